package com.bramerix.dds.zmobile.Util;

import android.content.Context;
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

    public logoDownload(Context context) {
        String cnpj = new ConfiguracoesCtrl(ConexaoSQLite.getInstancia(context)).getConfiguracoes().getConfigCNPJ().replaceAll("\\D+", "");
        Arquivo arquivo = new Arquivo();
        File pasta = arquivo.creteDirectory(arquivo.getCaminhoRelatorio());
        try {
            DownloadFile.download(Global.getInstance().sistemaHostZuma + "/Downloads/" + cnpj + ".png",
                    new File(pasta, cnpj + ".png"), pasta);
        } catch (RuntimeException e) {
            Toast.makeText(context, "Logotipo da empresa não disponível no servidor.", Toast.LENGTH_LONG).show();
        }
    }
}
