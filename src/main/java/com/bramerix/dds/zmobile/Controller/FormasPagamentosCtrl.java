/*
 * Controller for payment forms that wraps a FormasPagamentosDAO built on the given ConexaoSQLite.
 * It offers two insert paths, lookups by int id or by a column-and-value pair, object and string
 * listings that both take a filter string, single and bulk delete, and a row-existence check, each
 * passed to the DAO as is.
 */
package com.bramerix.dds.zmobile.Controller;

import com.bramerix.dds.zmobile.DAO.FormasPagamentosDAO;
import com.bramerix.dds.zmobile.Model.FormasPagamentos;
import com.bramerix.dds.zmobile.dbHelper.ConexaoSQLite;

import java.util.ArrayList;

public class FormasPagamentosCtrl {
    private FormasPagamentosDAO daoFormasPagamentos;

    /**
     * Leaves daoFormasPagamentos null, so any other call on this instance throws
     * NullPointerException.
     */
    public FormasPagamentosCtrl() {

    }

    public FormasPagamentosCtrl(ConexaoSQLite conexaoSQLite) {
        daoFormasPagamentos = new FormasPagamentosDAO(conexaoSQLite);
    }

    public long salvarFormasPagamentosCtrl(FormasPagamentos formasPagamentos) {
        return daoFormasPagamentos.salvarFormasPagamentosDAO(formasPagamentos);
    }

    public FormasPagamentos getFormasPagamentosByIDCtrl(int id) {
        return daoFormasPagamentos.getFormasPagamentosByIDDAO(id);
    }

    /**
     * Unlike salvarFormasPagamentosCtrl, this insert path returns nothing to the caller.
     */
    public void InsertFormasPagamentosCtrl(FormasPagamentos formasPagamentos) {
        daoFormasPagamentos.InsertFormasPagamentosDAO(formasPagamentos);
    }

    /**
     * Both campo and id are strings passed to the DAO unchanged, unlike
     * getFormasPagamentosByIDCtrl, which takes an int.
     */
    public FormasPagamentos getFormasPagamentosCtrl(String campo, String id) {
        return daoFormasPagamentos.getFormasPagamentosDAO(campo, id);
    }

    public ArrayList<FormasPagamentos> getListaFormasPagamentosCtrl(String filtro) {
        return daoFormasPagamentos.getListaFormasPagamentosDAO(filtro);
    }

    /**
     * Takes the same kind of filtro string as getListaFormasPagamentosCtrl but returns strings
     * instead of entities.
     */
    public ArrayList<String> getListaFormasPagamentosCtrlString(String filtro) {
        return daoFormasPagamentos.getListaFormasPagamentosDAOString(filtro);
    }

    public boolean excluirFormasPagamentosCtrl(long id) {
        return daoFormasPagamentos.excluirFormasPagamentosDAO(id);
    }

    public void excluirTodasFormasPagamentosCtrl() {
        daoFormasPagamentos.excluirTodasFormasPagamentosDAO();
    }

    public Boolean existsFormasRows() {
        return daoFormasPagamentos.existsRows();
    }

}
