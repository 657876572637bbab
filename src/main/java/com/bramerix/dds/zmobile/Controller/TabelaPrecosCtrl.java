/*
 * Forwards price-table operations to a TabelaPrecosDAO built from the supplied SQLite connection:
 * save, insert, lookup by ID or by name, a full list, a string list, single and bulk delete, and a
 * row-existence check. The DAO is created only by the connection-taking constructor, and each
 * result is passed back as the DAO gives it.
 */
package com.bramerix.dds.zmobile.Controller;

import com.bramerix.dds.zmobile.DAO.TabelaPrecosDAO;
import com.bramerix.dds.zmobile.Model.TabelaPrecos;
import com.bramerix.dds.zmobile.dbHelper.ConexaoSQLite;

import java.util.ArrayList;

public class TabelaPrecosCtrl {
    private TabelaPrecosDAO daoTabelaPrecos;

    public TabelaPrecosCtrl() {}

    public TabelaPrecosCtrl(ConexaoSQLite sqliteDataBase){
        daoTabelaPrecos = new TabelaPrecosDAO(sqliteDataBase);
    }

    public long salvarTabelaPrecosCtrl(TabelaPrecos tabelaPrecos){
        return daoTabelaPrecos.salvarTabelaPrecosDAO(tabelaPrecos);
    }

    public void InsertTabelaPrecosCtrl(TabelaPrecos tabelaPrecos){
        daoTabelaPrecos.insertTabelaPrecoDAO(tabelaPrecos);
    }

    public TabelaPrecos getTabelaPrecosCtrl(int tabelaIDZuma){
        return daoTabelaPrecos.getTabelaPrecosDAO(tabelaIDZuma);
    }

    public TabelaPrecos getTabelaPrecosByNomeCtrl(String tabelaNome){
        return daoTabelaPrecos.getTabelaPrecosByNomeDAO(tabelaNome);
    }

    public ArrayList<TabelaPrecos> getListaTabelaPrecosCtrl(){
        return daoTabelaPrecos.getListaTabelaPrecosDAO();
    }
    /**
     * Returns whatever labels the DAO builds, so here the string formatting lives in the DAO and
     * not in the controller, unlike the route list.
     */
    public ArrayList<String> getListaTabelaPrecosCtrlString(){
        return daoTabelaPrecos.getListaTabelaPrecosDAOString();
    }

    public boolean excluirTabelaPrecosCtrl(long tabelaIDZuma){
        return daoTabelaPrecos.excluirTabelaPrecosDAO(tabelaIDZuma);
    }

    /**
     * The bulk delete hands back the DAO's boolean, whereas the route and product-price
     * controllers discard theirs through void methods.
     */
    public boolean excluirTodasTabelaPrecosCtrl(){ return daoTabelaPrecos.excluirTodasTabelaPrecosDAO();}

    public Boolean existsTabelaPrecosTabelaPrecosRows() {return daoTabelaPrecos.existsRows();}

}
