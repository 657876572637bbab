/*
 * Order controller that holds two DAOs built on the same ConexaoSQLite: PedidosDAO for saving,
 * cloning, syncing, looking up, searching, counting and deleting orders, and
 * RankingProdutoClienteDAO for a client's product history. Every method forwards to one DAO call;
 * two of them turn the DAO's value into a String first.
 */
package com.bramerix.dds.zmobile.Controller;

import com.bramerix.dds.zmobile.DAO.PedidosDAO;
import com.bramerix.dds.zmobile.DAO.RankingProdutoClienteDAO;
import com.bramerix.dds.zmobile.Model.Pedidos;
import com.bramerix.dds.zmobile.Model.RankingProdutoCliente;
import com.bramerix.dds.zmobile.dbHelper.ConexaoSQLite;

import java.util.ArrayList;

public class PedidosCtrl {
    private PedidosDAO daoPedidos;
    private RankingProdutoClienteDAO daoRankingProdutoCliente;

    /**
     * Leaves both daoPedidos and daoRankingProdutoCliente null, so no other method works on this
     * instance.
     */
    public PedidosCtrl() {

    }

    public PedidosCtrl(ConexaoSQLite conexaoSQLite) {
        daoPedidos = new PedidosDAO(conexaoSQLite);
        daoRankingProdutoCliente = new RankingProdutoClienteDAO(conexaoSQLite);
    }

    /**
     * dadosPedido goes to the DAO together with the entity; the long result is whatever
     * salvarPedidosDAO returns.
     */
    public long salvarPedidosCtrl(Pedidos pedidos, String dadosPedido) {
        return daoPedidos.salvarPedidosDAO(pedidos, dadosPedido);
    }

    /**
     * Passes both the Pedidos object and the source order id to the DAO, which does the cloning.
     */
    public long clonarPedidosCtrl(Pedidos pedidos, int idPedido) {
        return daoPedidos.clonarPedidosDAO(pedidos, idPedido);
    }

    public void marcarPedidosSincronizadoCtrl(Pedidos pedidos) {
        daoPedidos.marcarPedidosSincronizadoDAO(pedidos);
    }

    public Pedidos getPedidosCtrl(int id) {
        return daoPedidos.getPedidosDAO(id);
    }

    public ArrayList<Pedidos> getListaPedidosCtrl() {
        return daoPedidos.getListaPedidosDAO();
    }

    public boolean excluirPedidosCtrl(long id) {
        return daoPedidos.excluirPedidosDAO(id);
    }

    /**
     * String.valueOf turns the DAO's value into text, so a next id of 42 reaches the caller as
     * "42".
     */
    public String getIDProximoPedidoCtrl() {

        return String.valueOf(daoPedidos.getIDProximoPedido());

    }

    public ArrayList<Pedidos> getPedidosAdapterCtrlLimit20() {
        return daoPedidos.getListaPedidosAdapterLimit20();
    }

    public int getTotalPedidos() {
        return daoPedidos.countPedidos();
    }

    public ArrayList<Pedidos> getPedidosAdapterCtrl() {
        return daoPedidos.getListaPedidosAdapter();
    }

    public ArrayList<Pedidos> getPedidosAdapterCtrlByParam(String param) {
        return daoPedidos.searchListaPedidosAdapter(param);
    }

    public Pedidos getPedidosByChaveCtrl(String chave) {
        return daoPedidos.getPedidosByChaveDAO(chave);
    }

    /**
     * qtdeDias is passed through as is, and the DAO's result is returned in string form through
     * String.valueOf.
     */
    public String getPedidoPendenteSincronizacaoByDiasCtrl(int qtdeDias) {
        return String.valueOf(daoPedidos.getPedidoPendenteSincronizacaoByDias(qtdeDias));
    }

    /**
     * Takes the local chave and the server-side chaveServer and passes both to the DAO in that
     * order.
     */
    public void setStatusServerByChaveCtrl(String chave, String chaveServer) {
        daoPedidos.setStatusServerByChave(chave, chaveServer);
    }

    /**
     * Reads from the ranking DAO rather than PedidosDAO, despite this controller's order-focused
     * methods.
     */
    public ArrayList<RankingProdutoCliente> getUltimosPedidosCliente(int idCliente) {
        return daoRankingProdutoCliente.getProdutosCliente(idCliente);
    }

    /**
     * Same as the one-argument overload, with filtro also passed to the ranking DAO.
     */
    public ArrayList<RankingProdutoCliente> getUltimosPedidosCliente(int idCliente, String filtro) {
        return daoRankingProdutoCliente.getProdutosCliente(idCliente, filtro);
    }

}
