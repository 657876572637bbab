/*
 * Routes seller operations from callers to a VendedoresDAO opened on the supplied SQLite
 * connection: save, insert, lookup by ID or by name, full and string lists, single and bulk
 * delete, and a row check. Nothing is cached or transformed here, and the DAO is created only by
 * the connection-taking constructor.
 */
package com.bramerix.dds.zmobile.Controller;

import com.bramerix.dds.zmobile.DAO.VendedoresDAO;
import com.bramerix.dds.zmobile.Model.Vendedores;
import com.bramerix.dds.zmobile.dbHelper.ConexaoSQLite;

import java.util.ArrayList;

public class VendedoresCtrl {
    private VendedoresDAO daoVendedores;

    public VendedoresCtrl() {

    }

    public VendedoresCtrl(ConexaoSQLite sqliteDataBase){
        daoVendedores = new VendedoresDAO(sqliteDataBase);
    }

    public long salvarVendedoresCtrl(Vendedores vendedores){
        return daoVendedores.salvarVendedoresDAO(vendedores);
    }

    public void InsertVendedoresCtrl(Vendedores vendedores){
        daoVendedores.InsertVendedoresDAO(vendedores);
    }

    public void excluirTodosVendedoresCtrl(){
        daoVendedores.excluirTodosVendedoresDAO();
    }

    public Vendedores getVendedoresbyIDZumaCtrl(int vendedorIDZuma){
        return daoVendedores.getVendedoresbyIDZumaDAO(vendedorIDZuma);
    }

    /**
     * The name lookup is delegated as a whole, so how matching works and what a miss returns
     * depend on the DAO.
     */
    public Vendedores getVendedoresbyNomeCtrl(String nome){
        return daoVendedores.getVendedoresbyNomeDAO(nome);
    }

    public ArrayList<Vendedores> getListaVendedoresCtrl(){
        return daoVendedores.getListaVendedoresDAO();
    }

    public ArrayList<String> getListaVendedoresCtrlString(){
        return daoVendedores.getListaVendedoresDAOString();
    }

    public boolean excluirVendedoresCtrl(long vendedorIDZuma){
        return daoVendedores.excluirVendedoresDAO(vendedorIDZuma);
    }

    public Boolean existsVendedoresRows() {return daoVendedores.existsRows();}

}
