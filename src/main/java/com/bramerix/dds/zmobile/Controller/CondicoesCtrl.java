/*
 * Sends each condition operation to one CondicoesDAO method over the given ConexaoSQLite. The
 * operations are two insert paths, lookup by id, object and string listings, single and bulk
 * delete, and a row-existence check.
 */
package com.bramerix.dds.zmobile.Controller;

import com.bramerix.dds.zmobile.DAO.CondicoesDAO;
import com.bramerix.dds.zmobile.Model.Condicao;
import com.bramerix.dds.zmobile.dbHelper.ConexaoSQLite;

import java.util.ArrayList;

public class CondicoesCtrl {
    private CondicoesDAO daoCondicoes;

    /**
     * Leaves daoCondicoes null; every other method needs the ConexaoSQLite constructor.
     */
    public CondicoesCtrl() {

    }

    public CondicoesCtrl(ConexaoSQLite conexaoSQLite) {
        daoCondicoes = new CondicoesDAO(conexaoSQLite);
    }

    public long salvarCondicoesCtrl(Condicao condicao) {
        return daoCondicoes.salvarCondicoesDAO(condicao);
    }

    /**
     * Returns nothing, unlike salvarCondicoesCtrl, so callers cannot see the DAO result.
     */
    public void InsertCondicoesCtrl(Condicao condicao) {
        daoCondicoes.InsertCondicoesDAO(condicao);
    }

    public Condicao getCondicaoCtrl(int id) {
        return daoCondicoes.getCondicoes(id);
    }

    public ArrayList<Condicao> getListaCondicaoCtrl() {
        return daoCondicoes.getListaCondicaoDAO();
    }

    public boolean excluirCondicaoCtrl(long id) {
        return daoCondicoes.excluirCondicoesDAO(id);
    }

    /**
     * Returns nothing, so a caller that must confirm the table is empty can call
     * existsCondicaoRows afterwards.
     */
    public void excluirTodasCondicaoCtrl() {
        daoCondicoes.excluirTodosCondicoesDAO();
    }

    /**
     * Returns plain strings from the DAO rather than the Condicao objects that
     * getListaCondicaoCtrl gives.
     */
    public ArrayList<String> getListaCondicaoCtrlString() {
        return daoCondicoes.getListaCondicaoDAOString();
    }

    public Boolean existsCondicaoRows() {
        return daoCondicoes.existsRows();
    }
}
