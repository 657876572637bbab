/*
 * Syncs the product prices of each price table using the base class flow. excluirTodos clears all
 * rows through TabelaPrecosProdutosCtrl. inserir maps each JSON object to a TabelaPrecosProdutos
 * row, keyed by price-table id and product id.
 */
package com.bramerix.dds.zmobile.DataSync;

import android.content.Context;

import com.bramerix.dds.zmobile.Controller.TabelaPrecosProdutosCtrl;
import com.bramerix.dds.zmobile.Model.TabelaPrecosProdutos;
import com.bramerix.dds.zmobile.dbHelper.ConexaoSQLite;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Troca os preços locais dos produtos por tabela pela lista do servidor.
 */
public class getTabelaPrecosProdutos extends SincronizaTabela {

    private final TabelaPrecosProdutosCtrl _ctrlPrecos;

    public getTabelaPrecosProdutos(String url, Context ctx) {
        super(url, ctx, "Sincronizando preços das tabelas.");
        _ctrlPrecos = new TabelaPrecosProdutosCtrl(ConexaoSQLite.getInstancia(ctx));
    }

    @Override
    protected void excluirTodos() {
        _ctrlPrecos.excluirTodasTabelaPrecosProdutosCtrl();
    }

    @Override
    protected void inserir(JSONObject jsonObject) throws JSONException {
        TabelaPrecosProdutos preco = new TabelaPrecosProdutos();
        // Both ids must parse as integers; a missing key or non-numeric value makes the base class
        // skip this record.
        preco.setTabelaPrecoIDZuma(Integer.parseInt(jsonObject.getString("tabelaPrecoIDZuma")));
        preco.setProdutoIDZuma(Integer.parseInt(jsonObject.getString("produtoIDZuma")));
        // The price is kept as text, exactly as sent.
        preco.setTabPrePrecoPraticado(jsonObject.getString("tabPrePrecoPraticado"));
        _ctrlPrecos.InsertTabelaPrecosProdutosCtrl(preco);
    }
}
