/*
 * Saves, fetches by id or by ramo string, lists as objects or strings, and bulk-deletes
 * RamoAtividade records, each through one call to a RamoAtividadeDAO built on the given
 * ConexaoSQLite.
 */
package com.bramerix.dds.zmobile.Controller;

import com.bramerix.dds.zmobile.DAO.RamoAtividadeDAO;
import com.bramerix.dds.zmobile.Model.RamoAtividade;
import com.bramerix.dds.zmobile.dbHelper.ConexaoSQLite;

import java.util.ArrayList;

public class RamoAtividadeCtrl {
    private RamoAtividadeDAO daoRamoAtividade;

    /**
     * Leaves daoRamoAtividade null, so every other method needs the ConexaoSQLite constructor.
     */
    public RamoAtividadeCtrl() {

    }

    public RamoAtividadeCtrl(ConexaoSQLite conexaoSQLite) {
        daoRamoAtividade = new RamoAtividadeDAO(conexaoSQLite);
    }

    public long salvarRamoAtividadeCtrl(RamoAtividade ramoAtividade) {
        return daoRamoAtividade.salvarRamoAtividadeDAO(ramoAtividade);
    }

    public RamoAtividade getRamoAtividadeCtrl(int id) {
        return daoRamoAtividade.getRamoAtividadeDAO(id);
    }

    /**
     * Looks up by the ramo text rather than by the int id that getRamoAtividadeCtrl uses.
     */
    public RamoAtividade getRamoAtividadeByRamoCtrl(String ramo) {
        return daoRamoAtividade.getRamoAtividadeByRamoDAO(ramo);
    }

    public ArrayList<RamoAtividade> getListaRamoAtividadeCtrl() {
        return daoRamoAtividade.getListaRamoAtividadeDAO();
    }

    /**
     * Returns strings from the DAO instead of RamoAtividade objects.
     */
    public ArrayList<String> getListaRamoAtividadeStringCtrl() {
        return daoRamoAtividade.getListaRamoAtividadeDAOString();
    }

    public void excluirTodosRamoAtividadeCtrl() {
        daoRamoAtividade.excluirTodosRamoAtividadeDAO();
    }

}
