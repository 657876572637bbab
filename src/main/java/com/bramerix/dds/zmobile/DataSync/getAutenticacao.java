/*
 * Asks the server to authenticate this device and records the answer. onPreExecute checks that the
 * server can be reached and shows a blocking dialog. doInBackground fetches the reply through
 * JSONParser, stores its message in Global and saves the authenticated flag through
 * ConfiguracoesCtrl. onPostExecute only closes the dialog.
 */
package com.bramerix.dds.zmobile.DataSync;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.bramerix.dds.zmobile.Controller.ConfiguracoesCtrl;
import com.bramerix.dds.zmobile.Util.Global;
import com.bramerix.dds.zmobile.dbHelper.ConexaoSQLite;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class getAutenticacao extends AsyncTask<String, Void, String> {

    private getAutenticacao asyncObject;
    private String _localURL;
    protected android.app.ProgressDialog mProgressDialog;
    private Context mContext;

    public getAutenticacao( String url, Context activity) {
        mContext = activity;
        _localURL = url;
    }

    @Override
    protected void onPreExecute() {
        if (!Global.getInstance().urlExists()) {
            this.asyncObject = this;
            // Cancelling makes AsyncTask call onCancelled instead of onPostExecute, so on this
            // path no dialog is shown and none is dismissed later.
            asyncObject.cancel(false);
            Toast.makeText(mContext, "Não foi possível conectar ao servidor.", Toast.LENGTH_LONG).show();
        } else {
            showProgress("Solicitando autenticacão.\n Por favor aguarde...");
        }
    }

    @Override
    protected void onPostExecute(String result) {
        dismissProgress();
    }

    @Override
    protected String doInBackground(String... params) {
        String _msgErroZuma = "";
        JSONParser jParser = new JSONParser();
        JSONObject json = null;
        JSONArray jsonArray = jParser.getJSONFromUrl(_localURL);

        /*
        jsonArray == null      : falha na conexão, retorna "900"
        jsonArray.length()==0  : Não há registros disponíveis no ZUMA
        jsonArray.length()>0   : Ok
        */


        if (jsonArray == null) {
            // When the result is "900" or the array is empty, the stored authenticated flag keeps
            // its old value.
            return "900";
        }else if (jsonArray.length() == 0) {
            return "Não há registros disponíveis no ZUMA.";
        }

        try {
            json = jsonArray.getJSONObject(0);
            // A missing errorCode leaves the code empty, which below marks the device as not
            // authenticated. A missing mensagem leaves Global unchanged.
            _msgErroZuma = json.getString("errorCode");
            Global.getInstance().resultaAutenticacao = json.getString("mensagem");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ConfiguracoesCtrl configCtrl;
        configCtrl = new ConfiguracoesCtrl(ConexaoSQLite.getInstancia(mContext));

        // Only the error codes "0" and "100" store 1, and any other code stores 0.
        if (_msgErroZuma.equals("0") || _msgErroZuma.equals("100") ) {
            configCtrl.setDispositivoAutenticadoCtrl(1);
        } else {
            configCtrl.setDispositivoAutenticadoCtrl(0);
        }

        return _msgErroZuma;
    }

    protected void showProgress(String _pmsg) {
        mProgressDialog = new android.app.ProgressDialog(mContext);
        mProgressDialog.setTitle("zMobile");
        mProgressDialog.setMessage(_pmsg);
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
    }

    protected void dismissProgress() {
        // Checks that the dialog exists, is showing and still has a window. It also ignores the
        // IllegalArgumentException that dismiss can throw once the window is gone.
        if (null != mProgressDialog && mProgressDialog.isShowing()) {
            if (null != mProgressDialog.getWindow()) {
                try {
                    mProgressDialog.dismiss();
                } catch (IllegalArgumentException ignored) {
                }
            }

        }
        // Clearing the field makes a repeated call do nothing.
        mProgressDialog = null;

    }

}
