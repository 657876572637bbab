/*
 * Saves, fetches by id, lists and deletes Informativos records through an InformativosDAO created
 * from the given ConexaoSQLite, returning each DAO result unchanged.
 */
package com.bramerix.dds.zmobile.Controller;

import com.bramerix.dds.zmobile.DAO.InformativosDAO;
import com.bramerix.dds.zmobile.Model.Informativos;
import com.bramerix.dds.zmobile.dbHelper.ConexaoSQLite;

import java.util.ArrayList;

public class InformativosCtrl {
    private InformativosDAO daoInformativos;

    /**
     * Leaves daoInformativos null; only the ConexaoSQLite constructor gives a usable instance.
     */
    public InformativosCtrl() {

    }

    public InformativosCtrl(ConexaoSQLite conexaoSQLite) {
        daoInformativos = new InformativosDAO(conexaoSQLite);
    }

    public long salvarInformativosCtrl(Informativos informativos) {
        return daoInformativos.salvarInformativosDAO(informativos);
    }

    public Informativos getInformativosCtrl(int id) {
        return daoInformativos.getInformativosDAO(id);
    }

    public ArrayList<Informativos> getListaInformativosCtrl() {
        return daoInformativos.getListaInformativosDAO();
    }

    public boolean excluirInformativosCtrl(long id) {
        return daoInformativos.excluirInformativosDAO(id);
    }

}
