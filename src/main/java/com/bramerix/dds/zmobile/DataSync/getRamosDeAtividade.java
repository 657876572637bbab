/*
 * Downloads business-activity branches as a JSON array and replaces the local branch table with
 * them. onPreExecute cancels the task when Global reports no reachable server, or shows a blocking
 * progress dialog. doInBackground parses every element into a list first, then clears the table
 * and saves the list. onPostExecute closes the dialog and shows the returned message as a toast.
 */
package com.bramerix.dds.zmobile.DataSync;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.bramerix.dds.zmobile.Controller.RamoAtividadeCtrl;
import com.bramerix.dds.zmobile.Model.RamoAtividade;
import com.bramerix.dds.zmobile.Util.Global;
import com.bramerix.dds.zmobile.dbHelper.ConexaoSQLite;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class getRamosDeAtividade extends AsyncTask<String, Void, String> {

    protected ProgressDialog mProgressDialog;

    /**
     * The dialog is indeterminate and not cancellable, so only dismissProgress closes it.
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
     * An IllegalArgumentException from dismiss is ignored, and the field is cleared in every case.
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
    private getRamosDeAtividade asyncObject;
    private String _localURL;

    ArrayList<HashMap<String, String>> arrayRamosAtividade;
    RamoAtividadeCtrl _ctrlRamosAtividade;

    // constructor
    public getRamosDeAtividade(String localURL, Context context) {
        mContext = context;
        _localURL = localURL;
        arrayRamosAtividade = new ArrayList<HashMap<String, String>>();

        _ctrlRamosAtividade = new RamoAtividadeCtrl(ConexaoSQLite.getInstancia(mContext));

    }

    @Override
    protected void onPreExecute() {
        if (!Global.getInstance().urlExists()) {
            asyncObject = this;
            // A cancelled AsyncTask ends through onCancelled, not onPostExecute, so this toast is
            // the only feedback.
            asyncObject.cancel(false);
            Toast.makeText(mContext, "Não foi possível conectar ao servidor.", Toast.LENGTH_LONG).show();
        } else {
            showProgress("Sincronizando ramos de atividade.\n Por favor aguarde...");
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
            // A failed fetch is swallowed and leaves json null, reported below as a connection
            // failure.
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
                // The error path needs a first element with both "Error" and "Message". Plain
                // branch records have no "Error", so ID becomes "False". Example:
                // {"Error":"true","Message":"X"} returns "X".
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

                    // Parsing is finished before the table is touched, so a malformed element only
                    // drops that branch from the list.
                    List<RamoAtividade> _ramosAtividade = new ArrayList<RamoAtividade>();

                    for (int i = 0; i < json.length(); i++) {
                        try {
                            JSONObject item = json.getJSONObject(i);

                            String _id = item.getString("ramoID");
                            String _ramo = item.getString("ramoDescricao");

                            RamoAtividade _ramoAtividade = new RamoAtividade();
                            // ramoID must be an integer string. "7" gives 7, while "7a" throws
                            // NumberFormatException and the element is skipped.
                            _ramoAtividade.setramoAtividadeID(Integer.parseInt(_id));
                            _ramoAtividade.setRamoAtividadeRamo(_ramo);

                            _ramosAtividade.add(_ramoAtividade);

                        } catch (JSONException | NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }

                    try {
                        // The table is cleared even when the list is empty. For example, an array
                        // where no element parses leaves the table with no rows.
                        _ctrlRamosAtividade.excluirTodosRamoAtividadeCtrl();

                        for (int j = 0; j < _ramosAtividade.size(); j++) {
                            RamoAtividade ramoAtividade = new RamoAtividade();
                            // Only the id and description are copied into a fresh object before
                            // saving.
                            ramoAtividade.setramoAtividadeID((_ramosAtividade.get(j).getramoAtividadeID()));
                            ramoAtividade.setRamoAtividadeRamo(_ramosAtividade.get(j).getRamoAtividadeRamo());

                            _ctrlRamosAtividade.salvarRamoAtividadeCtrl(ramoAtividade);
                        }
                    } catch (Exception ex) {
                        // A failure while deleting or saving stops the remaining saves. Rows
                        // already saved stay, and the success message below is still returned.
                        ex.printStackTrace();
                    }
                }

                return resultado;
            }
        }
    }
}
