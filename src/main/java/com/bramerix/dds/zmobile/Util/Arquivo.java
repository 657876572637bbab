/*
 * Builds the app's folder paths under a "zMobile" folder at the external storage root, and copies
 * the app database to and from the backup folder. Only the report path ends with a separator, so
 * callers append a file name to it directly, while the other paths need a separator added.
 * exportDB and importDB both go through copiar, which streams with DownloadFile.copyStream and
 * rethrows I/O errors unchecked.
 */
package com.bramerix.dds.zmobile.Util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.bramerix.dds.zmobile.DataSync.DownloadFile;
import com.bramerix.dds.zmobile.dbHelper.ConexaoSQLite;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Pastas do aplicativo no armazenamento externo (relatórios, imagens dos produtos, backup) e
 * cópia do banco para o backup e de volta.
 */
public class Arquivo {

    private String getCaminhoBase() {
        // With a storage root of /storage/emulated/0, the base becomes
        // /storage/emulated/0/zMobile.
        return Environment.getExternalStorageDirectory() + File.separator + "zMobile";
    }

    /** Pasta dos relatórios, terminada pelo separador. */
    public String getCaminhoRelatorio() {
        return getCaminhoBase() + File.separator + "Relatorios" + File.separator;
    }

    public String getCaminhoImagensProdutos() {
        return getCaminhoBase() + File.separator + "ImagensProdutos";
    }

    public String getCaminhoImagensProdutosTemp() {
        return getCaminhoBase() + File.separator + "Temp";
    }

    private String getCaminhoBackup() {
        return getCaminhoBase() + File.separator + "Backup";
    }

    public File creteDirectory(String caminho) {
        File pasta = new File(caminho);
        // The result of mkdirs is ignored: an existing folder is fine, and the File is returned
        // whether or not it was created.
        pasta.mkdirs();
        return pasta;
    }

    public void CriarDiretorioReport() {
        creteDirectory(getCaminhoRelatorio());
    }

    public String getAtualVersionApk(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Copia o banco do aplicativo para a pasta de backup com o nome dado. */
    public void exportDB(Context context, String nomeArquivo) {
        // The backup folder is created on demand, and a backup with the same name is overwritten.
        copiar(context.getDatabasePath("zMobileD.db"), new File(creteDirectory(getCaminhoBackup()), nomeArquivo));
    }

    /** Restaura o banco a partir do arquivo de mesmo nome na pasta de backup. */
    public void importDB(Context context, String nomeArquivo) {
        File origem = new File(getCaminhoBackup(), nomeArquivo);
        // The check runs before the connection is closed, so a missing backup leaves the open
        // database untouched.
        if (!origem.exists()) {
            throw new RuntimeException("Backup não encontrado: " + origem.getPath());
        }
        // Fecha a conexão aberta; a próxima leitura reabre o banco restaurado.
        ConexaoSQLite.getInstancia(context).close();
        // The copy starts only after the close, and it overwrites the database file in place.
        copiar(origem, context.getDatabasePath("zMobileD.db"));
    }

    private void copiar(File origem, File destino) {
        // try-with-resources closes both streams even on failure; the destination is truncated as
        // soon as it is opened.
        try (InputStream in = new FileInputStream(origem); OutputStream out = new FileOutputStream(destino)) {
            DownloadFile.copyStream(in, out);
        } catch (IOException e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }
}
