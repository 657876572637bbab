/*
 * Downloads configuration settings and then company records from two server endpoints on a
 * background thread, and stores them through the configuration and company controllers.
 * onPreExecute shows a progress dialog that the user cannot cancel, doInBackground does both
 * downloads in order and returns a message for the user, and onPostExecute closes the dialog and
 * shows that message as a toast. The company step runs only after the configuration reply came
 * back non-empty and without a server error flag, so any early return leaves company data
 * untouched.
 */
package com.bramerix.dds.zmobile.DataSync;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.bramerix.dds.zmobile.Controller.ConfiguracoesCtrl;
import com.bramerix.dds.zmobile.Controller.EmpresaCtrl;
import com.bramerix.dds.zmobile.Model.Empresa;
import com.bramerix.dds.zmobile.Util.Data;
import com.bramerix.dds.zmobile.dbHelper.ConexaoSQLite;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Both URLs are fixed in the constructor, and doInBackground ignores its varargs, so execute can
 * be called with no arguments.
 */
public class getConfigFromServer extends AsyncTask<String, Void, String> {
    private String _localURL;
    private String _localURLEmpresa;

    ArrayList<HashMap<String, String>> arrayConfiguracoesServer;
    ConfiguracoesCtrl _ctrlConfiguracoes;
    EmpresaCtrl _ctrlEmpresa;
    private Data datas;

    private Context mContext;
    protected ProgressDialog mProgressDialog;

    /**
     * Builds a new dialog on mContext on each call, so the context must be able to show windows.
     * setCancelable(false) stops the back key from closing it while the sync runs.
     */
    protected void showProgress(String msg) {
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setTitle("zMobile");
        mProgressDialog.setMessage(msg);
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
    }

    /**
     * Closes the dialog only while it is still showing and attached to a window, and swallows the
     * IllegalArgumentException that dismiss can throw once that window is gone. The field is
     * cleared either way, so a second call does nothing.
     */
    protected void dismissProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing() && mProgressDialog.getWindow() != null) {
            try {
                mProgressDialog.dismiss();
            } catch (IllegalArgumentException e) {
                // Do nothing.
            }
        }
        mProgressDialog = null;
    }

    private getConfigFromServer asyncObject;

    public getConfigFromServer(String url, String urlEmpresa, Context context) {
        this.mContext = context;
        _localURL = url;
        _localURLEmpresa = urlEmpresa;
        arrayConfiguracoesServer = new ArrayList<HashMap<String, String>>();
        // Both controllers are built on the connection that ConexaoSQLite.getInstancia returns for
        // this context.
        _ctrlConfiguracoes = new ConfiguracoesCtrl(ConexaoSQLite.getInstancia(this.mContext));
        _ctrlEmpresa = new EmpresaCtrl(ConexaoSQLite.getInstancia(this.mContext));
        datas = new Data();
        Log.d("sincproduto", "Iniciando objeto getConfiguracoes.");
    }

    @Override
    protected void onPreExecute() {
        showProgress("Sincronizando configurações.\nPor favor aguarde...");
    }

    @Override
    protected void onPostExecute(String result) {
        dismissProgress();
        Toast.makeText(this.mContext, result, Toast.LENGTH_LONG).show();
    }

    @Override
    protected String doInBackground(String... string) {
        String msg = "";
        String JSONerror= "False";
        JSONParser JsonParser = new JSONParser();
        JSONArray jsonConfigArray = null;

        // Any exception from the fetch is treated as no reply, so a thrown error and a null result
        // both end with the connection-failure message.
        try {
            jsonConfigArray = JsonParser.getJSONFromUrl(_localURL, true, 3000, 5000);
        } catch (Exception e) {
            jsonConfigArray = null;
        }

        if (jsonConfigArray == null) {
            return "Não foi possível conectar ao servidor.";
        } else {
            if (jsonConfigArray.length() == 0) {
                return "Não há registros disponíveis no ZUMA.";
            }
        }

        // The first element also acts as a status record. If it lacks Error or Message, the
        // JSONException resets the flag to "False" and the whole array is treated as data.
        try {
            JSONObject c = jsonConfigArray.getJSONObject(0);
            JSONerror = c.getString("Error");
            msg = c.getString("Message");
        } catch (JSONException e) {
            e.printStackTrace();
            msg = "";
            JSONerror = "False";
        }

        // The flag is lowercased first, so "True" or "TRUE" makes the server's Message the toast
        // text. Any other value continues to the records.
        if ("true".equals(JSONerror.toLowerCase())) {
            return msg;
        }

        if (jsonConfigArray != null) {
            // Every element, the first one included, goes to setConfiguracaoFromServer in array
            // order. A JSONException on one element, such as a missing key, skips only that
            // element.
            for (int i = 0; i < jsonConfigArray.length(); i++) {
                try {
                    JSONObject c = jsonConfigArray.getJSONObject(i);

                    // storing each json item in variable
                    // A JSON null is passed on as null (getString would give the text "null").
                    String configQtdDiasBloq = JSONObject.NULL.equals(c.get("configQtdDiasBloq")) ? null : c.getString("configQtdDiasBloq");
                    String configSincPedidoSalvar = c.getString("configSincPedidoSalvar");
                    String configTipoDescontoMobile = c.getString("configTipoDescontoMobile");
                    String configInformaQuantidadeAoAdicionarItem = c.getString("configInformaQuantidadeAoAdicionarItem");
                    String configExibeLimiteCreditoClientePedido = c.getString("configExibeLimiteCreditoClientePedido");
                    String configUsaLocalBaixa = c.getString("configUsaLocalBaixa");
                    _ctrlConfiguracoes.setConfiguracaoFromServer(configQtdDiasBloq, configSincPedidoSalvar, configTipoDescontoMobile,
                                                                configInformaQuantidadeAoAdicionarItem, configExibeLimiteCreditoClientePedido,
                                                                configUsaLocalBaixa);
                    Log.d("****************************************************", c.getString("configUsaLocalBaixa"));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // A fresh parser fetches the company URL. The reply goes through the same null, empty and
        // error-flag checks as the configuration reply.
        JsonParser = new JSONParser();
        JSONArray jsonEmpresaArray = JsonParser.getJSONFromUrl(_localURLEmpresa, true, 3000, 5000);

        if (jsonEmpresaArray == null) {
            return "Não foi possível conectar ao servidor.";
        } else {
            if (jsonEmpresaArray.length() == 0) {
                return "Não há registros disponíveis no ZUMA.";
            }
        }

        // If the first company element has no Error or Message, JSONerror keeps its value from the
        // configuration step. That value cannot be "true" at this point, so processing continues.
        try {
            JSONObject c = jsonEmpresaArray.getJSONObject(0);
            String error = c.getString("Error");
            msg = c.getString("Message");
            JSONerror = error;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if ("true".equals(JSONerror.toLowerCase())) {
            return msg;
        }

        if (jsonEmpresaArray != null) {
            for (int i = 0; i < jsonEmpresaArray.length(); i++) {
                try {
                    JSONObject c = jsonEmpresaArray.getJSONObject(i);

                    // storing each json item in variable
                    String empresaCnpj = c.getString("cnpj");
                    String empresaNomeFantasia = c.getString("nomeFantasia");
                    String empresaEndereco = c.getString("endereco");
                    // The street number is always stored as an empty string, because the reply is
                    // not read for it.
                    String empresaNumero = "";
                    String empresaBairro = c.getString("bairro");
                    String empresaCidade = c.getString("municipio");
                    String empresaUF = c.getString("uf");
                    String empresaCEP = c.getString("cep");
                    String empresaTelefone = c.getString("telefone");
                    Empresa empresa = new Empresa(empresaCnpj, empresaNomeFantasia, empresaEndereco, empresaNumero,
                                        empresaBairro, empresaCidade, empresaUF, empresaCEP, empresaTelefone);
                    // Each parsed element is saved as an Empresa; an element with a missing key is
                    // skipped by the catch below.
                    _ctrlEmpresa.salvarEmpresa(empresa);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // This is returned even when some elements were skipped, so it does not mean every record
        // was stored.
        return "Sincronização efetuada com sucesso.";
    }
}
