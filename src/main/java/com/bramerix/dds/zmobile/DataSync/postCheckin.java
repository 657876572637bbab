/*
 * Sends one CheckINModel as a JSON POST on a background thread and shows the outcome as a toast.
 * doInBackground builds the body from the model's six fields and adds CNPJ, CPF and IMEI from
 * Global as request headers. It then writes the body and reads the HTTP status. It never throws:
 * every failure becomes a message string, which onPostExecute shows on the UI thread.
 */
package com.bramerix.dds.zmobile.DataSync;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.bramerix.dds.zmobile.Model.CheckINModel;
import com.bramerix.dds.zmobile.Util.Global;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Envia o registro de visita (check-in / check-out) ao servidor e informa o resultado.
 */
public class postCheckin extends AsyncTask<String, Void, String> {

    private final String _localURL;
    private final CheckINModel _checkin;
    private final Context mContext;

    public postCheckin(String url, CheckINModel checkin, Context ctx) {
        _localURL = url;
        _checkin = checkin;
        mContext = ctx;
    }

    @Override
    protected String doInBackground(String... strings) {
        try {
            // Every value comes from the model as a string, so the JSON carries text; a null
            // getter leaves that key out, because org.json put with a null value removes the key.
            JSONObject json = new JSONObject();
            json.put("dataHora", _checkin.getDatahora());
            json.put("vendedorIDZuma", _checkin.getVendedorIDZuma());
            json.put("clienteIDZuma", _checkin.getClienteIDZuma());
            json.put("tipo", _checkin.getTipo());
            json.put("latitude", _checkin.getLatitude());
            json.put("longitude", _checkin.getLongitude());

            HttpURLConnection connection = (HttpURLConnection) new URL(_localURL).openConnection();
            // The 5000 ms limit applies only to opening the connection.
            connection.setConnectTimeout(5000);
            connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            connection.setRequestProperty("CNPJ", Global.getInstance().CNPJ);
            connection.setRequestProperty("CPF", Global.getInstance().CPF);
            connection.setRequestProperty("IMEI", Global.getInstance().IMEI);
            // setDoOutput lets the body be written; the request is sent only when the body stream
            // is written and the response is read.
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.toString().getBytes("UTF-8"));
            }
            // getResponseCode waits for the server's reply; any 2xx counts as success, for example
            // 201, while a 400 produces the message ending in "(HTTP 400)."
            int status = connection.getResponseCode();
            connection.disconnect();
            return status >= 200 && status < 300
                    ? "Registro de visita enviado com sucesso!"
                    : "Servidor recusou o registro de visita (HTTP " + status + ").";
        } catch (Exception e) {
            // JSON, URL and I/O errors all end up here; an exception without a message gives text
            // ending in "null".
            return "Falha de comunicação: " + e.getMessage();
        }
    }

    @Override
    protected void onPostExecute(String mensagem) {
        Toast.makeText(mContext, mensagem, Toast.LENGTH_LONG).show();
    }
}
