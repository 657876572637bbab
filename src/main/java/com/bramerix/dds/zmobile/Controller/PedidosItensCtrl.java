/*
 * Forwards order-item saves, lookups by id, full and per-order listings, and deletes by item id or
 * by order id to a PedidosItensDAO created from the given ConexaoSQLite.
 */
package com.bramerix.dds.zmobile.Controller;

import com.bramerix.dds.zmobile.DAO.PedidosItensDAO;
import com.bramerix.dds.zmobile.Model.PedidosItens;
import com.bramerix.dds.zmobile.dbHelper.ConexaoSQLite;

import java.util.ArrayList;

public class PedidosItensCtrl {
    private PedidosItensDAO daoPedidosItens;

    /**
     * Leaves daoPedidosItens null; use the ConexaoSQLite constructor.
     */
    public PedidosItensCtrl() {

    }

    public PedidosItensCtrl(ConexaoSQLite conexaoSQLite) {
        daoPedidosItens = new PedidosItensDAO(conexaoSQLite);
    }

    public long salvarPedidosItensCtrl(PedidosItens pedidosItens) {
        return daoPedidosItens.salvarPedidosItensDAO(pedidosItens);
    }

    public PedidosItens getPedidosItensCtrl(int id) {
        return daoPedidosItens.getPedidosItensDAO(id);
    }

    public ArrayList<PedidosItens> getListaPedidosItensCtrl() {
        return daoPedidosItens.getListaPedidosItensDAO();
    }

    /**
     * The order id is taken as a String here but as a long in excluirPedidosItensByPedidoCtrl, so
     * callers convert between the two.
     */
    public ArrayList<PedidosItens> getListaItensByParamCtrl(String idPedido) {
        return daoPedidosItens.getListaItensByParamDAO(idPedido);
    }

    public boolean excluirPedidosItensCtrl(long id) {
        return daoPedidosItens.excluirPedidosItensDAO(id);
    }

    /**
     * Deletes by the parent order's id, not by an item id as excluirPedidosItensCtrl does.
     */
    public boolean excluirPedidosItensByPedidoCtrl(long idPedido) {
        return daoPedidosItens.excluirPedidosItensByPedidoDAO(idPedido);
    }

}
