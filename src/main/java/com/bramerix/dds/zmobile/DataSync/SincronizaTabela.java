/*
 * Runs the shared flow for every table download, while each subclass supplies excluirTodos and
 * inserir. onPreExecute checks the server on the UI thread and either shows a modal progress
 * dialog or cancels the task. doInBackground fetches the JSON array and returns a message for no
 * connection, an empty list or an error envelope; otherwise it deletes every local row and inserts
 * each record. onPostExecute closes the dialog and shows whatever message came back.
 */
package com.bramerix.dds.zmobile.DataSync;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.bramerix.dds.zmobile.Util.Global;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base das sincronizações de tabela (vendedores, tabelas de preço e seus produtos), com o mesmo
 * fluxo de getCondicoes: testa o servidor, lê a lista, trata o envelope de erro e a lista vazia,
 * e só então troca todos os registros da tabela pelos recebidos.
 */
public abstract class SincronizaTabela extends AsyncTask<String, Void, String> {

    protected ProgressDialog mProgressDialog;
    protected Context mContext;
    private final String _localURL;
    private final String _mensagemProgresso;

    protected SincronizaTabela(String url, Context ctx, String mensagemProgresso) {
        mContext = ctx;
        _localURL = url;
        _mensagemProgresso = mensagemProgresso;
    }

    /** Exclui todos os registros locais da tabela. */
    protected abstract void excluirTodos();

    /** Insere um registro lido do servidor. */
    protected abstract void inserir(JSONObject jsonObject) throws JSONException;

    @Override
    protected void onPreExecute() {
        if (Global.getInstance().urlExists()) {
            mProgressDialog = new ProgressDialog(mContext);
            mProgressDialog.setTitle("zMobile");
            mProgressDialog.setMessage(_mensagemProgresso + "\nPor favor aguarde...");
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();
        } else {
            // A cancelled task reports to onCancelled instead of onPostExecute, so only this toast
            // appears.
            cancel(false);
            Toast.makeText(mContext, "Não foi possível conectar ao servidor.", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onPostExecute(String s) {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = null;
        Toast.makeText(mContext, s, Toast.LENGTH_LONG).show();
    }

    @Override
    protected String doInBackground(String... strings) {
        JSONArray json = new JSONParser().getJSONFromUrl(_localURL);

        if (json == null) {
            return "Não foi possível conectar ao servidor.";
        }
        if (json.length() == 0) {
            return "Não há registros disponíveis no ZUMA.";
        }
        JSONObject primeiro = json.optJSONObject(0);
        // Only the first element is checked: an Error value of "True" or "true" matches because of
        // toLowerCase, its Message becomes the toast, and no row is deleted.
        if (primeiro != null && "true".equals(primeiro.optString("Error").toLowerCase())) {
            return primeiro.optString("Message");
        }

        // Deletion starts only after the list is known to be non-empty and error-free, so a failed
        // fetch keeps the old data; from here on the table is replaced even if some inserts fail.
        excluirTodos();
        for (int i = 0; i < json.length(); i++) {
            // Um registro com chave ausente é ignorado; os demais são inseridos.
            try {
                inserir(json.getJSONObject(i));
            } catch (JSONException | NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // The success message is returned even if every record was skipped.
        return "Sincronização efetuada com sucesso.";
    }
}
