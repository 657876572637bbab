/*
 * Forwards sync log operations (save, fetch by ID, list and delete) to a SincronizacaoLogDAO made
 * from the supplied SQLite connection, and returns the DAO's results unchanged. Only the
 * connection-taking constructor sets the DAO field; the no-argument one leaves it unset.
 */
package com.bramerix.dds.zmobile.Controller;

import com.bramerix.dds.zmobile.DAO.SincronizacaoLogDAO;
import com.bramerix.dds.zmobile.Model.SincronizacaoLog;
import com.bramerix.dds.zmobile.dbHelper.ConexaoSQLite;

import java.util.ArrayList;

public class SincronizacaoLogCtrl {
    private SincronizacaoLogDAO daoSincronizacaoLog;

    public SincronizacaoLogCtrl() {}

    public SincronizacaoLogCtrl(ConexaoSQLite sqliteDataBase){
        daoSincronizacaoLog = new SincronizacaoLogDAO(sqliteDataBase);
    }

    public long salvarSincronizacaoLogCtrl(SincronizacaoLog sincronizacaoLog){
        return daoSincronizacaoLog.salvarSincronizacaoLogDAO(sincronizacaoLog);
    }

    public SincronizacaoLog getSincronizacaoLogCtrl(int sincLogID){
        return daoSincronizacaoLog.getSincronizacaoLogDAO(sincLogID);
    }

    public ArrayList<SincronizacaoLog> getListaSincronizacaoLogCtrl(){
        return daoSincronizacaoLog.getListaSincronizacaoLogDAO();
    }

    public boolean excluirSincronizacaoLogCtrl(long sincLogID){
        return daoSincronizacaoLog.excluirSincronizacaoLogDAO(sincLogID);
    }
}
