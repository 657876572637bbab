/*
 * Downloads payment methods as a JSON array from the URL given to the constructor and replaces the
 * local payment-method table with them. onPreExecute runs on the UI thread and either cancels the
 * task when Global reports no reachable server or opens a progress dialog. doInBackground fetches
 * and stores the records on a worker thread and returns a message for the user. onPostExecute
 * closes the dialog and shows that message as a toast.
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

public class getPedidosStatus extends AsyncTask<String, Void, String> {

    protected ProgressDialog mProgressDialog;

    /**
     * The dialog is indeterminate and cannot be cancelled by the user, so it stays up until
     * dismissProgress runs.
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
     * An IllegalArgumentException from dismiss is ignored. The field is cleared in every case, so
     * a second call does nothing.
     */
    protected void dismissProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            if (mProgressDialog.getWindow() != null) {
                try {
                    mProgressDialog.dismiss();
                } catch (IllegalArgumentException e) {
                }
            }
        }
        mProgressDialog = null;
    }

    private Context mContext;
    private getPedidosStatus asyncObject;
    private String _localURL;

    ArrayList<HashMap<String, String>> arrayFormasPgtos;
    FormasPagamentosCtrl _ctrlFormas;

    // constructor
    public getPedidosStatus(String localURL, Context context) {
        mContext = context;
        _localURL = localURL;
        arrayFormasPgtos = new ArrayList<HashMap<String, String>>();

        _ctrlFormas = new FormasPagamentosCtrl(ConexaoSQLite.getInstancia(mContext));
    }

    @Override
    protected void onPreExecute() {
        if (!Global.getInstance().urlExists()) {
            asyncObject = this;
            // After cancel, AsyncTask calls onCancelled instead of onPostExecute. This toast is
            // then the only feedback, and no dialog is opened.
            asyncObject.cancel(false);
            Toast.makeText(mContext, "Não foi possível conectar ao servidor.", Toast.LENGTH_LONG).show();
        } else {
            showProgress("Sincronizando formas de pagamento.\nPor favor aguarde...");
        }
    }

    @Override
    protected void onPostExecute(String result) {
        dismissProgress();
        Toast.makeText(mContext, result, Toast.LENGTH_LONG).show();
    }

    @Override
    protected String doInBackground(String... args) {
        String resultado = "Sincronização efetuada com sucesso.";
        String ID = "", TIPO = "";

        JSONParser jParser = new JSONParser();
        JSONArray json = null;
        try {
            // Any exception from the fetch leaves json null, which is reported below as a
            // connection failure.
            json = jParser.getJSONFromUrl(_localURL);
        } catch (Exception ex) {

        }

        if (json == null) {
            return "Não foi possível conectar ao servidor.";
        } else if (json.length() == 0) {
            return "Não há registros disponíveis no ZUMA.";
        } else {

            try {
                //Verificando se o servidor retornou erros
                JSONObject jsonObj = json.getJSONObject(0);
                // A server error is signalled by a first element that has both keys. For ordinary
                // records "Error" is absent, getString throws and ID becomes "False". Example:
                // [{"Error":"TRUE","Message":"X"}] returns "X" because the comparison ignores
                // case. An element with "Error":"true" but no "Message" also ends as "False",
                // because the catch overwrites ID.
                ID = jsonObj.getString("Error");
                TIPO = jsonObj.getString("Message");
            } catch (JSONException e) {
                e.printStackTrace();
                ID = "False";
            }

            if ("true".equals(ID.toLowerCase())) {
                return TIPO;
            } else {
                if (json != null) {

                    // Existing rows are deleted before inserting. A record that fails to parse, or
                    // whose id is not a number, is skipped, so the table can end up with fewer rows
                    // than the server sent.
                    _ctrlFormas.excluirTodasFormasPagamentosCtrl();

                    for (int i = 0; i < json.length(); i++) {
                        try {
                            JSONObject item = json.getJSONObject(i);

                            FormasPagamentos _forma = new FormasPagamentos();
                            _forma.setFormasdescricao(item.getString("formasDescricao"));
                            _forma.setFormascondicaoID(item.getString("formasCondicaoID"));
                            // formasIDZuma arrives as a string. "12" becomes 12, while "" or "1.5"
                            // throws NumberFormatException and the record is skipped.
                            _forma.setFormasIDZuma(Integer.valueOf(item.getString("formasIDZuma")));

                            _ctrlFormas.InsertFormasPagamentosCtrl(_forma);
                        } catch (JSONException | NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    dismissProgress();
                }

                // The success text is returned even when records were skipped.
                return resultado;
            }
        }
    }
}
