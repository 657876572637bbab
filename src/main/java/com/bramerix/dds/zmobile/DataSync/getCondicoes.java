/*
 * Replaces the stored payment conditions with the records returned by a server URL. onPreExecute
 * checks Global.urlExists() and either shows a blocking dialog or cancels the task. doInBackground
 * downloads the JSON array, applies the empty and error checks, deletes all conditions through
 * CondicoesCtrl and inserts each record. onPostExecute closes the dialog and toasts the returned
 * message.
 */
package com.bramerix.dds.zmobile.DataSync;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.bramerix.dds.zmobile.Controller.CondicoesCtrl;
import com.bramerix.dds.zmobile.Model.Condicao;
import com.bramerix.dds.zmobile.Util.Global;
import com.bramerix.dds.zmobile.dbHelper.ConexaoSQLite;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class getCondicoes extends AsyncTask<String, Void, String> {
    //Progress
    protected ProgressDialog mProgressDialog;
    private Context mContext;
    ArrayList<HashMap<String, String>> arrayCondicoes;
    private getCondicoes asyncObject;
    private String _localURL;
    CondicoesCtrl _ctrlCondicoes;

    /**
     * The dialog cannot be cancelled, so it stays up until dismissProgress runs in onPostExecute.
     * mContext must be able to host a dialog.
     */
    protected void showProgress(String message) {
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setTitle("zMobile");
        mProgressDialog.setMessage(message);
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
    }

    /**
     * A dialog whose window is already detached makes dismiss() throw IllegalArgumentException, so
     * that case is ignored. The field is always nulled afterwards.
     */
    protected void dismissProgress() {
        if (mProgressDialog != null
                && mProgressDialog.isShowing()
                && mProgressDialog.getWindow() != null) {
            try {
                mProgressDialog.dismiss();
            } catch (IllegalArgumentException e) {
                // nop
            }
        }
        mProgressDialog = null;
    }


    public getCondicoes(String url, Context ctx) {
        mContext = ctx;
        _localURL = url;
        arrayCondicoes = new ArrayList<HashMap<String, String>>();
        _ctrlCondicoes = new CondicoesCtrl(ConexaoSQLite.getInstancia(mContext));
    }

    @Override
    protected void onPreExecute() {

        if (Global.getInstance().urlExists()) {

            showProgress("Sincronizando condições de pagamentos.\n" +
                    "Por favor aguarde...");

        } else {
            // Cancelling before the task starts means onCancelled runs instead of onPostExecute.
            // The stored conditions are left untouched.
            asyncObject = this;
            asyncObject.cancel(false);
            Toast.makeText(mContext, "Não foi possível conectar ao servidor.", Toast.LENGTH_LONG).show();
        }

    }

    @Override
    protected void onPostExecute(String s) {

        dismissProgress();

        Toast.makeText(mContext, s, Toast.LENGTH_LONG).show();

    }

    @Override
    protected String doInBackground(String... strings) {

        JSONParser jParser = new JSONParser();
        JSONArray json = jParser.getJSONFromUrl(_localURL);

        String retornoErro = "";

        String Error = "False";

        if (json == null) {
            //Não foi possível conectar no servidor
            return "Não foi possível conectar ao servidor.";
        } else {
            if (json.length() == 0) {
                return "Não há registros disponíveis no ZUMA.";
            } else {
                // A first element whose "Error" equals "true", ignoring case, ends the sync with
                // its "Message". A first element without these keys is inserted like any other
                // record.
                try {
                    JSONObject jsonObject = json.getJSONObject(0);
                    Error = jsonObject.getString("Error");
                    retornoErro = jsonObject.getString("Message");
                } catch (JSONException e) {
                    e.printStackTrace();
                    Error = "False";
                    retornoErro = "";
                }
                if (Error.toLowerCase().equals("true")) {
                    return retornoErro;
                }
            }
        }

        if (json != null) {
            //Exclui todas
            _ctrlCondicoes.excluirTodasCondicaoCtrl();

            for (int i = 0; i < json.length(); i++) {

                // A record with a missing key or a non-numeric id is only logged and skipped, and
                // the remaining conditions are still inserted.
                try {
                    JSONObject jsonObject = json.getJSONObject(i);

                    Condicao _condicoes;
                    _condicoes = new Condicao();

                    // condicoesIDZuma is parsed with no null-to-zero step, so non-integer text
                    // such as "7.0" throws NumberFormatException and that condition is skipped.
                    _condicoes.setCondicoesIDZuma(Integer.parseInt(jsonObject.getString("condicoesIDZuma")));
                    _condicoes.setCondicoesDescricao(jsonObject.getString("condicoesDescricao"));
                    _condicoes.setCondicoesLimite(jsonObject.getString("condicoesLimite"));

                    _ctrlCondicoes.InsertCondicoesCtrl(_condicoes);

                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        } else {
            dismissProgress();
        }

        // The success message is returned even when records were skipped. For example, three
        // records that all fail leave the table empty and still report success.
        return "Sincronização efetuada com sucesso.";
    }
}
