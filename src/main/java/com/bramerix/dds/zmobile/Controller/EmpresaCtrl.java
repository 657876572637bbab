/*
 * Finds a company by a CNPJ string and saves a company, each through a direct call to an
 * EmpresaDAO built from the given ConexaoSQLite.
 */
package com.bramerix.dds.zmobile.Controller;

import com.bramerix.dds.zmobile.DAO.EmpresaDAO;
import com.bramerix.dds.zmobile.Model.Empresa;
import com.bramerix.dds.zmobile.dbHelper.ConexaoSQLite;

public class EmpresaCtrl {
    private EmpresaDAO daoEmpresa;

    /**
     * Leaves daoEmpresa null; use the ConexaoSQLite constructor.
     */
    public EmpresaCtrl() {

    }

    public EmpresaCtrl(ConexaoSQLite conexaoSQLite) {
        daoEmpresa = new EmpresaDAO(conexaoSQLite);
    }

    public Empresa getEmpresaByCNPJ(String cnpj) {
        return daoEmpresa.getEmpresaByCNPJ(cnpj);
    }

    public void salvarEmpresa(Empresa empresa) {
        daoEmpresa.saveEmpresa(empresa);
    }

}
