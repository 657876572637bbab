/*
 * Saves, fetches by id, lists and deletes Planos records by calling a PlanosDAO built on the given
 * ConexaoSQLite, returning each result unchanged.
 */
package com.bramerix.dds.zmobile.Controller;

import com.bramerix.dds.zmobile.DAO.PlanosDAO;
import com.bramerix.dds.zmobile.Model.Planos;
import com.bramerix.dds.zmobile.dbHelper.ConexaoSQLite;

import java.util.ArrayList;

/**
 * Facade over PlanosDAO, separate from the condition list in CondicoesCtrl.getListaCondicaoCtrl.
 */
public class PlanosCtrl {
    private PlanosDAO daoPlanos;

    /**
     * Leaves daoPlanos null, so other methods need the ConexaoSQLite constructor.
     */
    public PlanosCtrl() {

    }

    public PlanosCtrl(ConexaoSQLite conexaoSQLite) {
        daoPlanos = new PlanosDAO(conexaoSQLite);
    }

    public long salvarPlanosCtrl(Planos planos) {
        return daoPlanos.salvarPlanosDAO(planos);
    }

    public Planos getPlanosCtrl(int id) {
        return daoPlanos.getPlanosDAO(id);
    }

    public ArrayList<Planos> getListaPlanosCtrl() {
        return daoPlanos.getListaPlanosDAO();
    }

    public boolean excluirPlanosCtrl(long id) {
        return daoPlanos.excluirPlanosDAO(id);
    }

}
