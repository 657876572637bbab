/*
 * Controller for customer records that sends each call straight to one ClientesDAO method with the
 * same arguments and returns the DAO's result as is, with no checks or conversion. The DAO is
 * built from the ConexaoSQLite given to the second constructor, so that constructor must be used
 * before any other method is called.
 */
package com.bramerix.dds.zmobile.Controller;

import com.bramerix.dds.zmobile.DAO.ClientesDAO;
import com.bramerix.dds.zmobile.Model.Clientes;
import com.bramerix.dds.zmobile.dbHelper.ConexaoSQLite;

import java.util.ArrayList;

public class ClientesCtrl {
    private ClientesDAO daoClientes;

    /**
     * Leaves daoClientes null, so calling any other method on an instance built this way throws
     * NullPointerException.
     */
    public ClientesCtrl() {

    }

    public ClientesCtrl(ConexaoSQLite conexaoSQLite) {
        daoClientes = new ClientesDAO(conexaoSQLite);
    }

    /**
     * The extra dados string goes to the DAO along with the entity; the long returned is whatever
     * salvarClientesDAO produces.
     */
    public long salvarClientesCtrl(Clientes clientes, String dados) {
        return daoClientes.salvarClientesDAO(clientes, dados);
    }

    public void marcarClientesSincronizadoCtrl(Clientes clientes) {
        daoClientes.marcarClientesSincronizadoDAO(clientes);
    }

    public Clientes getClienteByIDCtrl(int id) {
        return daoClientes.getClientesDAO(id);
    }

    /**
     * Looks up by the clienteIdZuma value, not by the local id that getClienteByIDCtrl uses.
     */
    public Clientes getClienteByClienteIdZumaCtrl(int clienteIdZuma) {
        return daoClientes.getClientesByIdZuma(clienteIdZuma);
    }

    public ArrayList<Clientes> getListaClientesCtrl() {
        return daoClientes.getListaClientesDAO();
    }

    public ArrayList<Clientes> getListaClientesCtrltop10() {
        return daoClientes.getListaClientesDAOtop10();
    }

    public int getTotalClientes() {
        return daoClientes.countClientes();
    }

    public ArrayList<Clientes> searchByFieldClientesCtrl(String parametro) {
        return daoClientes.searchByFieldClientesDAO(parametro);
    }

    public boolean excluirClientesCtrl(long id) {
        return daoClientes.excluirClientesDAO(id);
    }

    public boolean excluirTodosClientesCtrl() {
        return daoClientes.excluirTodosClientesDAO();
    }

    public Clientes getClienteByCPFCNPJCtrl(String cpfcnpj) {
        return daoClientes.getClientesByCPFCNPJ(cpfcnpj);
    }

    /**
     * Returns a boxed Boolean; unboxing it into a boolean throws if the DAO hands back null.
     */
    public Boolean existsClientesRows() {
        return daoClientes.existsRows();
    }

}
