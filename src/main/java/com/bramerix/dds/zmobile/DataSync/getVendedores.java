/*
 * Syncs the salespeople list using the base class flow. excluirTodos wipes the table through
 * VendedoresCtrl, and inserir copies the id, name, nickname and IMEI of each JSON object into a
 * Vendedores row.
 */
package com.bramerix.dds.zmobile.DataSync;

import android.content.Context;

import com.bramerix.dds.zmobile.Controller.VendedoresCtrl;
import com.bramerix.dds.zmobile.Model.Vendedores;
import com.bramerix.dds.zmobile.dbHelper.ConexaoSQLite;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Troca a tabela local de vendedores pela lista do servidor.
 */
public class getVendedores extends SincronizaTabela {

    private final VendedoresCtrl _ctrlVendedores;

    public getVendedores(String url, Context ctx) {
        super(url, ctx, "Sincronizando vendedores.");
        _ctrlVendedores = new VendedoresCtrl(ConexaoSQLite.getInstancia(ctx));
    }

    @Override
    protected void excluirTodos() {
        _ctrlVendedores.excluirTodosVendedoresCtrl();
    }

    @Override
    protected void inserir(JSONObject jsonObject) throws JSONException {
        Vendedores vendedor = new Vendedores();
        // Only the id is parsed; a missing key in any of the four fields throws before
        // InsertVendedoresCtrl, so the whole record is skipped.
        vendedor.setVendedorIDZuma(Integer.parseInt(jsonObject.getString("vendedorIDZuma")));
        vendedor.setVendedornome(jsonObject.getString("vendedorNome"));
        vendedor.setVendedorapelido(jsonObject.getString("vendedorApelido"));
        vendedor.setVendedorIMEI(jsonObject.getString("vendedorIMEI"));
        _ctrlVendedores.InsertVendedoresCtrl(vendedor);
    }
}
