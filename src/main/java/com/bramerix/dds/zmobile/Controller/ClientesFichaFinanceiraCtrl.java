/*
 * Passes the save, lookup by id, full listing and delete of financial-record entries to a
 * ClientesFichaFinanceiraDAO built on the given ConexaoSQLite, and returns each DAO result
 * unchanged.
 */
package com.bramerix.dds.zmobile.Controller;

import com.bramerix.dds.zmobile.DAO.ClientesFichaFinanceiraDAO;
import com.bramerix.dds.zmobile.Model.ClientesFichaFinanceira;
import com.bramerix.dds.zmobile.dbHelper.ConexaoSQLite;

import java.util.ArrayList;

public class ClientesFichaFinanceiraCtrl {
    private ClientesFichaFinanceiraDAO daoClientesFichaFinanceira;

    /**
     * Leaves the DAO field null; only instances built with a ConexaoSQLite can use the other
     * methods.
     */
    public ClientesFichaFinanceiraCtrl() {

    }

    public ClientesFichaFinanceiraCtrl(ConexaoSQLite conexaoSQLite) {
        daoClientesFichaFinanceira = new ClientesFichaFinanceiraDAO(conexaoSQLite);
    }

    public long salvarClientesFichaFinanceiraCtrl(ClientesFichaFinanceira clientesFichaFinanceira) {
        return daoClientesFichaFinanceira.salvarClientesFichaFinanceiraDAO(clientesFichaFinanceira);
    }

    /**
     * Takes an int id, while the delete method below takes a long.
     */
    public ClientesFichaFinanceira getClientesFichaFinanceiraCtrl(int id) {
        return daoClientesFichaFinanceira.getClientesFichaFinanceiraDAO(id);
    }

    public ArrayList<ClientesFichaFinanceira> getListaClientesFichaFinanceiraCtrl() {
        return daoClientesFichaFinanceira.getListaClientesFichaFinanceiraDAO();
    }

    public boolean excluirClientesFichaFinanceiraCtrl(long id) {
        return daoClientesFichaFinanceira.excluirClientesFichaFinanceiraDAO(id);
    }

}
