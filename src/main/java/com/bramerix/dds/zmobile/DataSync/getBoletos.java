/*
 * Downloads a customer's boletos from a server URL on a background thread. Each JSON object
 * becomes a Boletos, and the list is stored, sorted, in Global's shared BoletosClienteAtual.
 * onPreExecute checks Global.urlExists() and either shows a blocking progress dialog or cancels
 * the task. doInBackground does the network read, the empty and error checks and the parsing.
 * onPostExecute closes the dialog and opens BoletosActivity. The Global list is replaced only when
 * the response passes the empty and error checks.
 */
package com.bramerix.dds.zmobile.DataSync;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.bramerix.dds.zmobile.BoletosActivity;
import com.bramerix.dds.zmobile.Model.Boletos;
import com.bramerix.dds.zmobile.Util.Data;
import com.bramerix.dds.zmobile.Util.Global;
import com.bramerix.dds.zmobile.Util.uiUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class getBoletos extends AsyncTask<String, Void, String> {
    //Progress
    protected ProgressDialog mProgressDialog;
    private Context mContext;
    ArrayList<HashMap<String, String>> arrayBoletos;
    private getBoletos asyncObject;
    public Boletos mBoletos;
    private String _localURL;
    private Data datas;

    /**
     * A new dialog is built on each call and cannot be cancelled, so the user cannot close it
     * while the request runs. mContext must be able to host a dialog, such as an Activity.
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
     * dismiss() can throw IllegalArgumentException when the dialog's window is no longer attached,
     * for example after the Activity is gone, so that case is swallowed. The field is set to null
     * in every case, so a second call does nothing.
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


    public getBoletos(String url, Context ctx) {
        mContext = ctx;
        _localURL = url;
        arrayBoletos = new ArrayList<HashMap<String, String>>();
        datas = new Data();
        Log.d("sincproduto", "Iniciando objeto getTabelaPrecos.");
    }

    @Override
    protected void onPreExecute() {

        if(Global.getInstance().urlExists()){

            showProgress("Buscando boletos do cliente.\n" +
                    "Por favor aguarde...");

        }else{
            // If the task is cancelled before doInBackground starts, AsyncTask calls onCancelled
            // instead of onPostExecute. No request is made and BoletosActivity is not opened, so
            // the toast is the only feedback.
            asyncObject = this;
            asyncObject.cancel(false);
            Toast.makeText(mContext, "Não foi possível conectar ao servidor.", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onPostExecute(String s) {

        dismissProgress();

        // The result string s is not shown, so the activity opens after success and failure alike.
        // FLAG_ACTIVITY_NEW_TASK is required because the start goes through the application
        // context, which is not an Activity.
        Intent i = new Intent(mContext, BoletosActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.getApplicationContext().startActivity(i);
    }


    @Override
    protected String doInBackground(String... strings) {

        JSONParser jParser = new JSONParser();
        JSONArray json = null;
        String retornoErro = "";

        // Any exception from the parser leaves json null, which is reported below as a connection
        // failure.
        try {
            json = jParser.getJSONFromUrl(_localURL);
        } catch(Exception e){
        }

        String Error = "False";

        if(json==null) {
            //Não foi possível conectar no servidor
            return "Não foi possível conectar ao servidor.";
        } else {
            if(json.length()==0){
                return "Não há boletos disponíveis no ZUMA.";
            } else {
                // The first element doubles as an error envelope. {"Error":"true","Message":"x"}
                // returns "x", and the case-insensitive comparison also accepts "TRUE". If either
                // key is missing, the JSONException resets the flag and the element is parsed as
                // an ordinary record.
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
            // The list is cleared only after the checks above pass, so a failed, empty or error
            // response keeps the boletos loaded earlier.
            Global.getInstance().BoletosClienteAtual.clear();

            for (int i = 0; i < json.length(); i++){

                try {
                    JSONObject jsonObject = json.getJSONObject(i);

                    Boletos mBoletos;
                    mBoletos = new Boletos();
                    // indexRow is the position in the JSON array before sorting. The third element
                    // keeps 2 even if the sort moves it to the front.
                    mBoletos.setIndexRow(i);
                    mBoletos.setDocumento(jsonObject.getString("documento"));
                    if(jsonObject.getString("dataEmissao") != null){
                        mBoletos.setEmissao(jsonObject.getString("dataEmissao"));
                    }
                    if(jsonObject.getString("dataVencimento") != null){
                        mBoletos.setVencimento(jsonObject.getString("dataVencimento"));
                    }
                    if(jsonObject.getString("dataPagamento") != null) {
                        mBoletos.setPagamento(jsonObject.getString("dataPagamento"));
                    }
                    mBoletos.setValor(jsonObject.getString("valor"));
                    mBoletos.setSituacao(jsonObject.getString("situacao"));
                    // JSON null counts as no delay; a decimal such as "2.0" keeps its whole days.
                    mBoletos.setDiasAtraso((int) Double.parseDouble(uiUtils.replaceNullToStr0(jsonObject.getString("diasAtraso"))));

                    Global.getInstance().BoletosClienteAtual.add(mBoletos);

                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            // Due dates are compared as strings, so the order is lexicographic over their text,
            // not a parsed date comparison.
            Collections.sort(Global.getInstance().BoletosClienteAtual, new Comparator<Boletos>() {
                @Override
                public int compare(Boletos o1, Boletos o2) {
                    return o1.getVencimento().compareTo(o2.getVencimento());
                }
            });

        }

        return "Dados consultados com sucesso.";
    }
}
