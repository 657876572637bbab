/*
 * Replaces the locally stored payment methods with the list from the server. onPreExecute first
 * checks Global.urlExists() on the main thread. If that fails, the task is cancelled before
 * doInBackground can start, AsyncTask then calls onCancelled instead of onPostExecute, and only
 * the connection toast appears. Otherwise a progress dialog is shown, doInBackground downloads and
 * stores the list and returns a message, and onPostExecute closes the dialog and shows that
 * message as a toast.
 */
package com.bramerix.dds.zmobile.DataSync;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.bramerix.dds.zmobile.Controller.FormasPagamentosCtrl;
import com.bramerix.dds.zmobile.Model.FormasPagamentos;
import com.bramerix.dds.zmobile.Util.Global;
import com.bramerix.dds.zmobile.dbHelper.ConexaoSQLite;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class getFormasPagamentos extends AsyncTask<String, Void, String> {
    private String _localURL;
    private getFormasPagamentos asyncObject;

    ArrayList<HashMap<String, String>> arrayFormasPgtos;
    FormasPagamentosCtrl _ctrlFormas;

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

    public getFormasPagamentos(String url, Context context) {
        this.mContext = context;
        _localURL = url;
        arrayFormasPgtos = new ArrayList<HashMap<String, String>>();
        _ctrlFormas = new FormasPagamentosCtrl(ConexaoSQLite.getInstancia(this.mContext));
    }

    @Override
    protected void onPreExecute() {
        if (!Global.getInstance().urlExists()) {
            this.asyncObject = this;
            this.cancel(false);
            Toast.makeText(this.mContext, "Não foi possível conectar ao servidor.", Toast.LENGTH_LONG).show();
        } else {
            showProgress("Sincronizando formas de pagamento.\nPor favor aguarde...");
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
        JSONArray jsonFormasArray = null;

        try {
            jsonFormasArray = JsonParser.getJSONFromUrl(_localURL);
        } catch (Exception e) {
            jsonFormasArray = null;
        }

        if (jsonFormasArray == null) {
            return "Não foi possível conectar ao servidor.";
        } else {
            if (jsonFormasArray.length() == 0) {
                return "Não há registros disponíveis no ZUMA.";
            }
        }


        // Reads the status from the first element. A missing Error or Message resets the flag to
        // "False", so the array is processed as data.
        try {
            JSONObject c = jsonFormasArray.getJSONObject(0);
            JSONerror = c.getString("Error");
            msg = c.getString("Message");
        } catch (JSONException e) {
            e.printStackTrace();
            msg = "";
            JSONerror = "False";
        }

        // Returning here, before the delete below, leaves the stored payment methods exactly as
        // they were.
        if ("true".equals(JSONerror.toLowerCase())) {
            return msg;
        }

        if (jsonFormasArray != null) {
            // All rows are deleted before any insert, so an entry that fails to parse is missing
            // afterwards rather than kept from an earlier sync.
            _ctrlFormas.excluirTodasFormasPagamentosCtrl();
            for (int i = 0; i < jsonFormasArray.length(); i++) {
                try {
                    JSONObject c = jsonFormasArray.getJSONObject(i);

                    // storing each json item in variable
                    final String formasDescricao = c.getString("formasDescricao");
                    final String formasCondicaoID = c.getString("formasCondicaoID");
                    final String formasIDZuma = c.getString("formasIDZuma");

                    FormasPagamentos fp = new FormasPagamentos();

                    fp.setFormasdescricao(formasDescricao);
                    fp.setFormascondicaoID(formasCondicaoID);
                    // formasIDZuma arrives as text and is converted with Integer.valueOf. A value
                    // such as "12a" throws NumberFormatException, which is caught below and skips
                    // only that entry.
                    fp.setFormasIDZuma(Integer.valueOf(formasIDZuma));

                    _ctrlFormas.InsertFormasPagamentosCtrl(fp);

                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }else{
            dismissProgress();
        }

        return "Sincronização efetuada com sucesso.";
    }
}
