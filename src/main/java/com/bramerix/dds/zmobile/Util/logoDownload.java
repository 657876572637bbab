/*
 * Starts the logo download as soon as the object is constructed. It reads the CNPJ from the stored
 * configuration and strips it to digits. It builds the URL from Global.sistemaHostZuma and fetches
 * the file into the report folder inside an AsyncTask. Only failure is reported, as a toast, and
 * success is silent.
 */
package com.bramerix.dds.zmobile.Util;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.bramerix.dds.zmobile.Controller.ConfiguracoesCtrl;
import com.bramerix.dds.zmobile.DataSync.DownloadFile;
import com.bramerix.dds.zmobile.dbHelper.ConexaoSQLite;

import java.io.File;

/**
 * Baixa o logotipo da empresa ({host}/Downloads/<CNPJ>.png) para a pasta de relatórios como
 * <CNPJ somente dígitos>.png, onde os relatórios o procuram.
 */
public class logoDownload {

    public logoDownload(final Context context) {
        // Removing non-digits means the same bare CNPJ names both the server file and the local
        // file.
        String cnpj = new ConfiguracoesCtrl(ConexaoSQLite.getInstancia(context)).getConfiguracoes().getConfigCNPJ().replaceAll("\\D+", "");
        Arquivo arquivo = new Arquivo();
        final File pasta = arquivo.creteDirectory(arquivo.getCaminhoRelatorio());
        final String endereco = Global.getInstance().sistemaHostZuma + "/Downloads/" + cnpj + ".png";
        final File destino = new File(pasta, cnpj + ".png");
        // A rede fica fora da thread principal.
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... nada) {
                try {
                    DownloadFile.download(endereco, destino, pasta);
                    return true;
                } catch (RuntimeException e) {
                    // Only a RuntimeException from the download counts as failure.
                    return false;
                }
            }

            @Override
            protected void onPostExecute(Boolean baixado) {
                if (!baixado) {
                    Toast.makeText(context, "Logotipo da empresa não disponível no servidor.", Toast.LENGTH_LONG).show();
                }
            }
        }.execute();
    }
}
