/*
 * Connects callers to a TabelaPrecosProdutosDAO over the given SQLite connection for save, insert,
 * fetch by ID, full list, single delete and delete-all. Nothing is cached or changed here, so each
 * call returns exactly what the DAO returns, and the DAO exists only after the connection-taking
 * constructor runs.
 */
package com.bramerix.dds.zmobile.Controller;

import com.bramerix.dds.zmobile.DAO.TabelaPrecosProdutosDAO;
import com.bramerix.dds.zmobile.Model.TabelaPrecosProdutos;
import com.bramerix.dds.zmobile.dbHelper.ConexaoSQLite;

import java.util.ArrayList;

public class TabelaPrecosProdutosCtrl {
    private TabelaPrecosProdutosDAO daoTabelaPrecosProdutos;

    public TabelaPrecosProdutosCtrl() {}

    public TabelaPrecosProdutosCtrl(ConexaoSQLite sqliteDataBase){
        daoTabelaPrecosProdutos = new TabelaPrecosProdutosDAO(sqliteDataBase);
    }

    /**
     * Returns the DAO's long, while the Insert variant discards any result, so only this path lets
     * the caller check what was written.
     */
    public long salvarTabelaPrecosProdutosCtrl(TabelaPrecosProdutos tabelaPrecosProdutos){
        return daoTabelaPrecosProdutos.salvarTabelaPrecosProdutosDAO(tabelaPrecosProdutos);
    }

    public void InsertTabelaPrecosProdutosCtrl(TabelaPrecosProdutos tabelaPrecosProdutos){
        daoTabelaPrecosProdutos.insertTabelaPrecosProdutosDAO(tabelaPrecosProdutos);
    }


    public TabelaPrecosProdutos getTabelaPrecosProdutosCtrl(int tabelaProdutoIDZuma){
        return daoTabelaPrecosProdutos.getTabelaPrecosProdutosDAO(tabelaProdutoIDZuma);
    }

    public ArrayList<TabelaPrecosProdutos> getListaTabelaPrecosProdutosCtrl(){
        return daoTabelaPrecosProdutos.getListaTabelaPrecosProdutosDAO();
    }

    public boolean excluirTabelaPrecosProdutosCtrl(long tabelaProdutoIDZuma){
        return daoTabelaPrecosProdutos.excluirTabelaPrecosProdutosDAO(tabelaProdutoIDZuma);
    }

    public void excluirTodasTabelaPrecosProdutosCtrl(){ daoTabelaPrecosProdutos.excluirTodasTabelaPrecosProdutosDAO();}

}
