/*
 * Downloads an APK in the background into the app's external files folder as zMobile.apk. Then, on
 * the UI thread, it opens that file with the package installer through a FileProvider URI.
 * setContext must be called before execute, because both phases use mContext.
 */
package com.bramerix.dds.zmobile.Util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import com.bramerix.dds.zmobile.DataSync.DownloadFile;

import java.io.File;

/**
 * Baixa o APK da nova versão para o armazenamento do aplicativo e o entrega ao instalador de
 * pacotes (ACTION_VIEW).
 */
public class UpdateApp extends AsyncTask<String, Void, File> {

    private Context mContext;
    /**
     * Holds the failure message from the background phase; onPostExecute reads it when the file is
     * null.
     */
    private String erro;

    public void setContext(Context context) {
        mContext = context;
    }

    @Override
    protected File doInBackground(String... urls) {
        File pasta = mContext.getExternalFilesDir(null);
        File apk = new File(pasta, "zMobile.apk");
        try {
            DownloadFile.download(urls[0], apk, pasta);
            return apk;
        } catch (RuntimeException e) {
            // Only a RuntimeException is caught here: its message is kept, and the null return
            // signals the failure.
            erro = e.getMessage();
            return null;
        }
    }

    @Override
    protected void onPostExecute(File apk) {
        if (apk == null) {
            Toast.makeText(mContext, "Falha ao baixar a atualização: " + erro, Toast.LENGTH_LONG).show();
            return;
        }
        // The authority is the package name plus ".fileprovider" and must match the provider
        // declared for the app. The read-permission flag lets the installer open the URI.
        Uri uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        mContext.startActivity(intent);
    }
}
