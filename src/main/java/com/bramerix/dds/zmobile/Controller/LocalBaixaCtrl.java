/*
 * Wraps a localBaixaDAO built on the given ConexaoSQLite for saving, fetching by id, listing as
 * objects or strings, and bulk-deleting localBaixa records. The DAO and model names begin with a
 * lowercase letter as declared.
 */
package com.bramerix.dds.zmobile.Controller;

import com.bramerix.dds.zmobile.DAO.localBaixaDAO;
import com.bramerix.dds.zmobile.Model.localBaixa;
import com.bramerix.dds.zmobile.dbHelper.ConexaoSQLite;

import java.util.ArrayList;

public class LocalBaixaCtrl {
    private localBaixaDAO daolocalBaixa;

    /**
     * Leaves daolocalBaixa null, so other calls fail on this instance.
     */
    public LocalBaixaCtrl() {

    }

    public LocalBaixaCtrl(ConexaoSQLite conexaoSQLite) {
        daolocalBaixa = new localBaixaDAO(conexaoSQLite);
    }

    public long salvarlocalBaixaCtrl(localBaixa local) {
        return daolocalBaixa.salvarlocalBaixaDAO(local);
    }

    public localBaixa getLocalBaixaCtrl(int id) {
        return daolocalBaixa.getLocalBaixaDAO(id);
    }

    public ArrayList<localBaixa> getListaLocalBaixaCtrl() {
        return daolocalBaixa.getListaLocalBaixaDAO();
    }

    /**
     * Returns strings from the DAO, not localBaixa objects.
     */
    public ArrayList<String> getStrListaLocalBaixaCtrl() {
        return daolocalBaixa.getListaLocalBaixaDAOString();
    }

    public void excluirTodosLocalBaixaCtrl() {
        daolocalBaixa.excluirTodosLocalBaixaDAO();
    }
}
