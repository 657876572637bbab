/*
 * Replaces the locally stored localBaixa records with the list from the server. onPreExecute
 * checks Global.urlExists() on the main thread and cancels the task on failure, so only the
 * connection toast appears. Otherwise a progress dialog is shown while doInBackground downloads
 * and stores the list. onPostExecute then closes the dialog and shows the returned message as a
 * toast.
 */
package com.bramerix.dds.zmobile.DataSync;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.bramerix.dds.zmobile.Controller.LocalBaixaCtrl;
import com.bramerix.dds.zmobile.Model.localBaixa;
import com.bramerix.dds.zmobile.Util.Global;
import com.bramerix.dds.zmobile.dbHelper.ConexaoSQLite;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class getLocaisBaixa extends AsyncTask<String, Void, String> {
    private String _localURL;
    private getLocaisBaixa asyncObject;

    ArrayList<HashMap<String, String>> arrayLocalBaixa;
    LocalBaixaCtrl _ctrlLocalBaixa;

    private Context mContext;
    protected ProgressDialog mProgressDialog;

    protected void showProgress(String msg) {
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setTitle("zMobile");
        mProgressDialog.setMessage(msg);
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
    }

    /**
     * Dismisses only a dialog still attached to a window, ignores IllegalArgumentException from a
     * window already gone, and always clears the field.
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

    public getLocaisBaixa(String url, Context context) {
        this.mContext = context;
        _localURL = url;
        arrayLocalBaixa = new ArrayList<HashMap<String, String>>();
        _ctrlLocalBaixa = new LocalBaixaCtrl(ConexaoSQLite.getInstancia(this.mContext));
    }

    @Override
    protected void onPreExecute() {
        if (!Global.getInstance().urlExists()) {
            this.asyncObject = this;
            this.cancel(false);
            Toast.makeText(this.mContext, "Não foi possível conectar ao servidor.", Toast.LENGTH_LONG).show();
        } else {
            showProgress("Sincronizando locais de baixa produtos.\nPor favor aguarde...");
        }
    }

    @Override
    protected void onPostExecute(String result) {
        dismissProgress();
        Toast.makeText(this.mContext, result, Toast.LENGTH_LONG).show();
    }

    @Override
    protected String doInBackground(String... string) {
        String msg;
        String JSONerror;
        JSONParser JsonParser = new JSONParser();
        JSONArray jsonLocalBaixaArray = null;

        jsonLocalBaixaArray = JsonParser.getJSONFromUrl(_localURL);

        if (jsonLocalBaixaArray == null) {
            return "Não foi possível conectar ao servidor.";
        } else {
            if (jsonLocalBaixaArray.length() == 0) {
                return "Não há registros disponíveis no ZUMA.";
            }
        }

        // Reads the status from the first element. A missing Error or Message resets the flag to
        // "False", so the array is processed as data.
        try {
            JSONObject c = jsonLocalBaixaArray.getJSONObject(0);
            JSONerror = c.getString("Error");
            msg = c.getString("Message");
        } catch (JSONException e) {
            e.printStackTrace();
            msg = "";
            JSONerror = "False";
        }

        // A server error flag, in any letter case, returns the server's Message before the delete
        // below, so the stored records stay unchanged.
        if ("true".equals(JSONerror.toLowerCase())) {
            return msg;
        }

        if (jsonLocalBaixaArray != null) {
            // Every stored record is deleted before any insert, so the table ends up holding
            // exactly the elements that parsed in this run.
            _ctrlLocalBaixa.excluirTodosLocalBaixaCtrl();
            for (int i = 0; i < jsonLocalBaixaArray.length(); i++) {
                try {
                    JSONObject c = jsonLocalBaixaArray.getJSONObject(i);
                    // Values are read with get and then cast, so idEmpresa must arrive as a JSON
                    // integer and nomeFantasia as a JSON string. idEmpresa becomes the record's
                    // id.
                    Integer idEmpresa = (Integer)c.get("idEmpresa");
                    String nomeFantasia = (String)c.get("nomeFantasia");
                    localBaixa lb = new localBaixa();
                    lb.setLocalBaixaID(idEmpresa);
                    lb.setLocalBaixaNome(nomeFantasia);
                    _ctrlLocalBaixa.salvarlocalBaixaCtrl(lb);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else{
            dismissProgress();
        }

        // This is returned even when some elements were skipped by the catch above.
        return "Sincronização efetuada com sucesso.";
    }
}
