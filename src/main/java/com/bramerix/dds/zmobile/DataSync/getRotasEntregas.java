/*
 * Downloads delivery routes with a direct HTTP GET, parses the body as a JSON array and replaces
 * the local route table with one row per route. onPreExecute cancels the task when Global reports
 * no reachable server, or opens a blocking progress dialog. doInBackground reads the whole
 * response into a string, closes the connection and then parses. Routes are stored only after the
 * body has parsed as a non-empty array. onPostExecute closes the dialog and shows the returned
 * message as a toast.
 */
package com.bramerix.dds.zmobile.DataSync;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.bramerix.dds.zmobile.Controller.RotasEntregaCtrl;
import com.bramerix.dds.zmobile.Model.RotaEntrega;
import com.bramerix.dds.zmobile.Util.Global;
import com.bramerix.dds.zmobile.dbHelper.ConexaoSQLite;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class getRotasEntregas extends AsyncTask<String, Void, String> {

    protected ProgressDialog mProgressDialog;

    /**
     * The dialog is indeterminate and not cancellable, so it stays until dismissProgress.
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
     * An IllegalArgumentException from dismiss is ignored, and the field is always cleared.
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
    private getRotasEntregas asyncObject;
    private String _localURL;

    ArrayList<HashMap<String, String>> arrayRotas;
    RotasEntregaCtrl _ctrlRotasEntrega;

    // constructor
    public getRotasEntregas(String localURL, Context context) {
        mContext = context;
        _localURL = localURL;
        arrayRotas = new ArrayList<HashMap<String, String>>();

        _ctrlRotasEntrega = new RotasEntregaCtrl(ConexaoSQLite.getInstancia(mContext));
    }

    @Override
    protected void onPreExecute() {

        if (!Global.getInstance().urlExists()) {
            asyncObject = this;
            // A cancelled AsyncTask ends through onCancelled, not onPostExecute, so no dialog
            // opens and only this toast appears.
            asyncObject.cancel(false);
            Toast.makeText(mContext, "Não foi possível conectar ao servidor.", Toast.LENGTH_LONG).show();
        } else {
            showProgress("Sincronizando rotas de entrega.\nPor favor aguarde...");
        }
    }

    @Override
    protected void onPostExecute(String result) {
        dismissProgress();
        Toast.makeText(mContext, result, Toast.LENGTH_LONG).show();
    }

    @Override
    protected String doInBackground(String... args) {
        HttpURLConnection urlConnection = null;
        BufferedReader reader = null;
        String jsonString;

        try {
            URL url = new URL(_localURL);
            urlConnection = (HttpURLConnection) url.openConnection();

            // Configurar a requisição
            urlConnection.setRequestMethod("GET");
            urlConnection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            urlConnection.setDoInput(true);

            // Ler a resposta
            InputStream inputStream = urlConnection.getInputStream();
            StringBuilder buffer = new StringBuilder();

            if (inputStream == null) {
                return "Erro ao conectar ao servidor.";
            }

            reader = new BufferedReader(new InputStreamReader(inputStream));
            String line;

            while ((line = reader.readLine()) != null) {
                // The body is joined line by line with "\n" as the separator, so a one-line body
                // of length 10 becomes 11 characters.
                buffer.append(line).append("\n");
            }

            if (buffer.length() == 0) {
                return "Resposta vazia do servidor.";
            }

            // jsonString is assigned only here, and every other path in the try returns, so the
            // parse below always has a body.
            jsonString = buffer.toString();

        } catch (Exception e) {
            e.printStackTrace();
            // Connection, read and URL errors all end here with the exception text, before any
            // database work.
            return "Erro: " + e.getMessage();
        } finally {
            // The connection and reader are released on every return path of the try, including
            // the early ones.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Processar o JSON de resposta
        try {
            // A body that is not a JSON array, such as an object, throws here. The result is "Erro
            // ao processar os dados." and the table is not cleared.
            JSONArray json = new JSONArray(jsonString);

            if (json.length() == 0) {
                return "Não há registros disponíveis no servidor.";
            }

            // The table is cleared only after the body has parsed as a non-empty array. A route
            // that fails is skipped, the later ones are still inserted, and "Erro ao processar os
            // dados." is returned at the end.
            _ctrlRotasEntrega.excluirTodasRotasEntregaCtrl();
            boolean rotaComErro = false;

            for (int i = 0; i < json.length(); i++) {
                try {
                    JSONObject item = json.getJSONObject(i);

                    RotaEntrega _rota = new RotaEntrega();

                    // Verificar se os campos existem
                    int _id = 0;
                    String _nome = "";

                    // Both "RT_CODROT" and "rT_CODROT" are accepted, and likewise for the name
                    // key. If neither is present, getInt or getString throws and this route is
                    // skipped.
                    if (item.has("RT_CODROT")) {
                        // getInt also accepts a numeric string, so "RT_CODROT":"12" stores 12.
                        _id = item.getInt("RT_CODROT");
                    } else {
                        _id = item.getInt("rT_CODROT");
                    }

                    if (item.has("RT_NOMROT")) {
                        _nome = item.getString("RT_NOMROT");
                    } else {
                        _nome = item.getString("rT_NOMROT");
                    }

                    _rota.setRotasEntregaIDZuma(_id);
                    _rota.setRotasEntregaDescricao(_nome);

                    _ctrlRotasEntrega.insertRotaEntregaCtrl(_rota);
                } catch (JSONException e) {
                    e.printStackTrace();
                    rotaComErro = true;
                }
            }

            // The error text is returned if any route was skipped, even though the other routes
            // were inserted.
            return rotaComErro ? "Erro ao processar os dados." : "Sincronização efetuada com sucesso.";

        } catch (JSONException e) {
            e.printStackTrace();
            return "Erro ao processar os dados.";
        }
    }
}
