/*
 * Sends the save, fetch by id, full listing and delete of ProdutosClientes records to a
 * ProdutosClientesDAO made from the given ConexaoSQLite, and hands back each DAO result as is.
 */
package com.bramerix.dds.zmobile.Controller;

import com.bramerix.dds.zmobile.DAO.ProdutosClientesDAO;
import com.bramerix.dds.zmobile.Model.ProdutosClientes;
import com.bramerix.dds.zmobile.dbHelper.ConexaoSQLite;

import java.util.ArrayList;

public class ProdutosClientesCtrl {
    private ProdutosClientesDAO daoProdutosClientes;

    /**
     * Leaves daoProdutosClientes null; only the ConexaoSQLite constructor gives a working
     * instance.
     */
    public ProdutosClientesCtrl() {

    }

    public ProdutosClientesCtrl(ConexaoSQLite conexaoSQLite) {
        daoProdutosClientes = new ProdutosClientesDAO(conexaoSQLite);
    }

    public long salvarProdutosClientesCtrl(ProdutosClientes produtosClientes) {
        return daoProdutosClientes.salvarProdutosClientesDAO(produtosClientes);
    }

    public ProdutosClientes getProdutosClientesCtrl(int id) {
        return daoProdutosClientes.getProdutosClientesDAO(id);
    }

    public ArrayList<ProdutosClientes> getListaProdutosClientesCtrl() {
        return daoProdutosClientes.getListaProdutosClientesDAO();
    }

    public boolean excluirProdutosClientesCtrl(long id) {
        return daoProdutosClientes.excluirProdutosClientesDAO(id);
    }

}
