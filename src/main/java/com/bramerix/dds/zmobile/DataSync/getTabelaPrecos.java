/*
 * Replaces the local price tables with the server's list. The base class handles the connection
 * and error checks, then calls excluirTodos to wipe the table through TabelaPrecosCtrl. It then
 * calls inserir once per JSON object, mapping its fields onto a TabelaPrecos row.
 */
package com.bramerix.dds.zmobile.DataSync;

import android.content.Context;

import com.bramerix.dds.zmobile.Controller.TabelaPrecosCtrl;
import com.bramerix.dds.zmobile.Model.TabelaPrecos;
import com.bramerix.dds.zmobile.dbHelper.ConexaoSQLite;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Troca a tabela local de tabelas de preço pela lista do servidor.
 */
public class getTabelaPrecos extends SincronizaTabela {

    private final TabelaPrecosCtrl _ctrlTabelas;

    public getTabelaPrecos(String url, Context ctx) {
        super(url, ctx, "Sincronizando tabelas de preço.");
        _ctrlTabelas = new TabelaPrecosCtrl(ConexaoSQLite.getInstancia(ctx));
    }

    @Override
    protected void excluirTodos() {
        _ctrlTabelas.excluirTodasTabelaPrecosCtrl();
    }

    @Override
    protected void inserir(JSONObject jsonObject) throws JSONException {
        TabelaPrecos tabela = new TabelaPrecos();
        // Numbers arrive as strings: a missing key makes getString throw JSONException, and
        // non-integer text makes parseInt throw NumberFormatException; the base class skips the
        // record either way.
        tabela.setTabelaPrecoIDZuma(Integer.parseInt(jsonObject.getString("tabelaPrecoIDZuma")));
        tabela.setTabelaprecodescricao(jsonObject.getString("tabelaPrecoDescricao"));
        tabela.setTabelaprecopermitedesconto(Integer.parseInt(jsonObject.getString("tabelaPrecoPermiteDesconto")));
        // The maximum discount is stored as text, exactly as received.
        tabela.setTabelaPrecoDescontoMax(jsonObject.getString("tabelaPrecoDescontoMax"));
        _ctrlTabelas.InsertTabelaPrecosCtrl(tabela);
    }
}
