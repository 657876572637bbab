/*
 * Product controller built on two DAOs that share one ConexaoSQLite. ProdutosDAO handles product
 * saves, lookups, filtered, top-ten and field searches, counts and deletes. PesquisaStorageDAO
 * keeps the product search state as a JSON string under the fixed key PESQUISA_PRODUTO, which the
 * save and load methods at the end must both use.
 */
package com.bramerix.dds.zmobile.Controller;

import com.bramerix.dds.zmobile.DAO.PesquisaStorageDAO;
import com.bramerix.dds.zmobile.DAO.ProdutosDAO;
import com.bramerix.dds.zmobile.Model.PesquisaStorage;
import com.bramerix.dds.zmobile.Model.Produtos;
import com.bramerix.dds.zmobile.Storages.PesquisaProdutoStorage;
import com.bramerix.dds.zmobile.dbHelper.ConexaoSQLite;

import java.util.ArrayList;

public class ProdutosCtrl {
    private ProdutosDAO daoProdutos;
    private PesquisaStorageDAO daoPesquisaStorage;

    /**
     * Leaves both DAO fields null, so no other method works on this instance.
     */
    public ProdutosCtrl() {

    }

    public ProdutosCtrl(ConexaoSQLite conexaoSQLite) {

        daoProdutos = new ProdutosDAO(conexaoSQLite);
        daoPesquisaStorage = new PesquisaStorageDAO(conexaoSQLite);
    }

    public long salvarProdutosCtrl(Produtos produtos) {
        return daoProdutos.salvarProdutosDAO(produtos);
    }

    public void InsertProdutosCtrl(Produtos produtos) {
        daoProdutos.InsertProdutosDAO(produtos);
    }

    public Produtos getProdutosCtrl(String campo, String id) {
        return daoProdutos.getProdutosDAO(campo, id);
    }

    public ArrayList<Produtos> getListaProdutosCtrl(String filtro) {
        return daoProdutos.getListaProdutosDAO(filtro);
    }

    public ArrayList<Produtos> getListaProdutosTop10Ctrl(String filtro) {
        return daoProdutos.getListaProdutosTOP10DAO(filtro);
    }

    /**
     * codbarras and parametro are passed to the DAO as two separate strings, in this order.
     */
    public ArrayList<Produtos> searchByFieldProdutosCtrl(String codbarras, String parametro) {

        return daoProdutos.searchByFieldProdutosDAO(codbarras, parametro);
    }

    public boolean excluirProdutosCtrl(long id) {
        return daoProdutos.excluirProdutosDAO(id);
    }

    public boolean excluirTodosProdutosCtrl() {
        return daoProdutos.excluirTodosProdutosDAO();
    }

    public Boolean existsProdutosRows() {
        return daoProdutos.existsRows();
    }

    public int getTotalProdutosCtrl() {
        return daoProdutos.countProdutos();
    }

    /**
     * Reads the row stored under PESQUISA_PRODUTO; it returns what savePesquisaStorageProduto
     * wrote only while both use the same key.
     */
    public PesquisaStorage getPesquisaStorageProdutos() {

        return daoPesquisaStorage.getPesquisaStorageById("PESQUISA_PRODUTO");

    }

    public void savePesquisaStorageProduto(PesquisaProdutoStorage pesquisaProdutoStorage) {

        // Turns the search state into JSON so the DAO stores it as a single string value.
        String pesquisaStorage = pesquisaProdutoStorage.toJson();

        PesquisaStorage pesquisa = new PesquisaStorage("PESQUISA_PRODUTO", pesquisaStorage);

        daoPesquisaStorage.savePesquisaStorage(pesquisa);

    }

}
