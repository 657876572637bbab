/*
 * Asks the server for the latest app version and, if it is higher than the running one, offers to
 * back up the database and download the new APK. onPreExecute shows a progress dialog and starts a
 * ten-second timer that cancels the task if it is still running. doInBackground stores the
 * reported version in the Global singleton and returns it. onPostExecute compares that version
 * with Global.versaoSistema and shows a yes/no dialog; a task cancelled by the timer never reaches
 * onPostExecute, so no prompt appears.
 */
package com.bramerix.dds.zmobile.DataSync;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.widget.Toast;

import com.bramerix.dds.zmobile.Util.Arquivo;
import com.bramerix.dds.zmobile.Util.Global;
import com.bramerix.dds.zmobile.Util.UpdateApp;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class getLastVersionApk extends AsyncTask<String, Void, String> {
    private String _localURL;
    /**
     * This is public and set in onPreExecute so that the timer's anonymous class can check this
     * task's status and cancel it.
     */
    public getLastVersionApk asyncObject;

    private Context mContext;
    protected ProgressDialog mProgressDialog;

    public getLastVersionApk(String url, Context context) {
        this.mContext = context;
        _localURL = url;
    }

    @Override
    protected void onPreExecute() {
        showProgress("Verificando atualizações.\n Por favor aguarde...");
        asyncObject = this;

        // Cancels the check if it is still running after 10 seconds.
        CountDownTimer cdTimer = new CountDownTimer(10000, 10000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Do nothing.
            }

            @Override
            public void onFinish() {
                if (asyncObject.getStatus() == AsyncTask.Status.RUNNING) {
                    dismissProgress();
                    asyncObject.cancel(false);
                    android.widget.Toast.makeText(mContext, "Não foi possível verificar por novas versões.", Toast.LENGTH_LONG).show();
                }
            }
        };
        cdTimer.start();
    }

    @Override
    protected void onPostExecute(String result) {

        dismissProgress();
        // The result is stored even when it is the connection-failure message; that text then
        // fails to parse below, and no prompt follows.
        Global.getInstance().LastversaoSistema = result;

        if (Global.isConnected(this.mContext)) {
            int versaoSistema = 0, lastVersionSistema = 0;
            // Versions are compared by deleting the dots and parsing the digits: "2.1.4" becomes
            // 214 and "2.1.5" becomes 215, and because 215 > 214 the update is offered. Any parse
            // failure sets both numbers to 0, so no dialog is shown.
            try {
                versaoSistema = Integer.parseInt(Global.getInstance().versaoSistema.replace(".", ""));
                lastVersionSistema = Integer.parseInt(Global.getInstance().LastversaoSistema.replace(".", ""));
            } catch (Exception e) {
                versaoSistema = 0;
                lastVersionSistema = 0;
            }

            if (lastVersionSistema > versaoSistema) {
                AlertDialog.Builder alert = new AlertDialog.Builder(this.mContext);
                alert.setTitle("Confirmação");
                alert.setMessage("Nova versão disponível (" + Global.getInstance().LastversaoSistema + "). Deseja atualizar o zMobile agora?");
                alert.setPositiveButton("Sim", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The database is exported first, under a name built from the new version
                        // and the current time in ddMMyyyyHHmm form, and only then does the
                        // UpdateApp download task start.
                        Arquivo arquivo = new Arquivo();
                        SimpleDateFormat dtFormat = new SimpleDateFormat("ddMMyyyyHHmm");
                        Date dDataAtual = new Date();
                        String dataAtual = dtFormat.format(dDataAtual);
                        String _nomeArquivoBackup = "zMobile_v_" + Global.getInstance().LastversaoSistema + "_" + dataAtual.toString()  +  ".db";
                        arquivo.exportDB(mContext, _nomeArquivoBackup);
                        dialog.dismiss();
                        UpdateApp atualizaApp = new UpdateApp();
                        atualizaApp.setContext(mContext);
                        atualizaApp.execute("http://updates.example:8186/MobileAdmin/Downloads/app.apk");
                    }
                });

                alert.setNegativeButton("Não", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                AlertDialog alertDialog = alert.create();
                alertDialog.show();
            }
        }
    }

    @Override
    protected String doInBackground(String... string) {
        JSONParser JsonParser = new JSONParser();
        JSONArray jsonLastVersionArray = null;

        try {
            jsonLastVersionArray = JsonParser.getJSONFromUrl(_localURL);
        } catch (Exception e) {
            jsonLastVersionArray = null;
        }

        if (jsonLastVersionArray == null) {
            return "Não foi possível conectar ao servidor.";
        }

        // When several elements are returned, the last lastVersion wins. An empty array returns
        // whatever LastversaoSistema already held.
        if (jsonLastVersionArray != null) {
            for (int i = 0; i < jsonLastVersionArray.length(); i++) {
                try {
                    JSONObject c = jsonLastVersionArray.getJSONObject(i);
                    Global.getInstance().LastversaoSistema = c.getString("lastVersion");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        return Global.getInstance().LastversaoSistema;
    }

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
}
