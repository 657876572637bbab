/*
 * Wraps a RotasEntregaDAO built on a shared SQLite connection so callers can save, insert, look
 * up, list, delete and check for delivery routes, and it also turns the route list into "id -
 * description" labels. Every method except the constructors forwards to the DAO, which only the
 * connection-taking constructor creates.
 */
package com.bramerix.dds.zmobile.Controller;

import com.bramerix.dds.zmobile.DAO.RotasEntregaDAO;
import com.bramerix.dds.zmobile.Model.RotaEntrega;
import com.bramerix.dds.zmobile.dbHelper.ConexaoSQLite;

import java.util.ArrayList;

public class RotasEntregaCtrl {
    private RotasEntregaDAO daoRotasEntrega;

    public RotasEntregaCtrl() {}

    public RotasEntregaCtrl(ConexaoSQLite sqliteDataBase){
        daoRotasEntrega = new RotasEntregaDAO(sqliteDataBase);
    }

    public long salvarRotaEntregaCtrl(RotaEntrega rotaEntrega){
        return daoRotasEntrega.salvarRotaEntregaDAO(rotaEntrega);
    }

    public void insertRotaEntregaCtrl(RotaEntrega rotaEntrega){
        daoRotasEntrega.insertRotaEntregaDAO(rotaEntrega);
    }

    public RotaEntrega getRotaEntregaCtrl(int rotaIDZuma){
        return daoRotasEntrega.getRotaEntrega(rotaIDZuma);
    }

    public ArrayList<RotaEntrega> getListaRotasEntregaCtrl(){
        return daoRotasEntrega.getListaRotasEntregaDAO();
    }

    public boolean excluirRotaEntregaCtrl(long rotaIDZuma){
        return daoRotasEntrega.excluirRotaEntregaDAO(rotaIDZuma);
    }

    public void excluirTodasRotasEntregaCtrl(){ daoRotasEntrega.excluirTodasRotasEntregaDAO();}

    public Boolean existsRotaEntregaRows() {return daoRotasEntrega.existsRows();}

    /**
     * Builds one label per route in the DAO's list order, so a route with ID 7 and description
     * "Centro" becomes "7 - Centro". An empty table gives an empty list.
     */
    public ArrayList<String> getListaRotasEntregaCtrlString(){
        ArrayList<RotaEntrega> listaRotasEntregas = daoRotasEntrega.getListaRotasEntregaDAO();
        ArrayList<String> listaRotas = new ArrayList<String>();
        for (RotaEntrega rota: listaRotasEntregas) {
            String id = String.valueOf(rota.getRotasEntregaIDZuma());
            String descricao = rota.getRotasEntregaDescricao();
            listaRotas.add(id + " - " + descricao);
        }
        return listaRotas;
    }
}
