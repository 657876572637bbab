/*
 * Downloads one image on a background thread while a progress dialog shows the kilobytes received,
 * then hands the outcome to the launching context. onPreExecute opens the dialog. doInBackground
 * writes the file and posts progress text, which onProgressUpdate puts in the dialog.
 * onPostExecute closes the dialog and calls onTaskComplete with the local path, or with an empty
 * string on failure.
 */
package com.bramerix.dds.zmobile.DataSync;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.bramerix.dds.zmobile.Util.Arquivo;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public class AsyncDownloadFile extends AsyncTask<String, String, String> {

    private TaskCompleted mCallback;
    private Context mContext;
    ProgressDialog mProgress;
    private String localFilename;

    public AsyncDownloadFile( Context act) {
        mContext = act;
        // The context must implement TaskCompleted, or this cast throws ClassCastException as soon
        // as the task is constructed.
        this.mCallback = (TaskCompleted)act;
    }

    @Override
    public void onPreExecute() {

        mProgress = new ProgressDialog(mContext);
        String _local = "zMobile baixando imagens. \nPor favor aguarde...";
        mProgress.setMessage(_local);
        mProgress.show();

    }

    @Override
    protected void onProgressUpdate(String... text) {
        mProgress.setMessage(text[0]);
    }

    @Override
    protected String doInBackground(String... aurl) {

        int count;
        final String imageCaminhoFileImagens;
        final String remoteDownloadFilename = "http://images.example/arquivos/ids/266225-1000-1000/Piso-43x43cm-4980-Avare.jpg";
        final String result = "";

        try {

            Arquivo arquivosZuma = new Arquivo();
            imageCaminhoFileImagens = arquivosZuma.getCaminhoImagensProdutos();

            // The first argument only names the local file, while the remote address stays fixed.
            // With argument 42 the file is the product image folder, a separator and IDPRO_42.jpg,
            // which is the same name ProdutosSync stores.
            localFilename = arquivosZuma.getCaminhoImagensProdutos() + File.separator + "IDPRO_"
                    + (aurl != null && aurl.length > 0 ? aurl[0] : "") + ".jpg";
            File f = new File(localFilename);

            File f2 = new File(imageCaminhoFileImagens);
            // Creates the image folder and any missing parents before the file is opened for
            // writing.
            f2.mkdirs();

            try {

                URL url = new URL(remoteDownloadFilename);
                URLConnection conexao = url.openConnection();
                conexao.connect ( );
                // tamanho total do arquivo em KB
                int lengthOfFile = conexao.getContentLength()/1000;

                // stream para ler o arquivo

                InputStream input = new BufferedInputStream(url.openStream(), 8192);

                // stream para gravar arquivo
                OutputStream output = new BufferedOutputStream(new FileOutputStream(f));

                byte data[] = new byte[1024];
                int total = 0;


                // Sizes are divided by 1000, not 1024. If the server reports 250000 bytes, the
                // total reads 250, and after 5120 bytes the dialog says "5 of 250 KB downloaded."
                // An unknown length of -1 shows as 0.
                while ((count = input.read(data)) != -1) {
                    total += count;
                    output.write(data, 0, count);
                    publishProgress( Integer.toString(total/1000) +" of "+ Integer.toString(lengthOfFile) + " KB downloaded.");
                }

                output.close();
                input.close();

                return localFilename;

            } catch (MalformedURLException e) {
                Log.e("saveImage", e.getMessage());
            } catch (IOException e) {
                Log.e("saveImage", e.getMessage());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // This line is reached only after an exception, so the callback then receives an empty
        // string.
        return result;
    }

    @Override
    protected void onPostExecute(String unused) {
        mProgress.dismiss();
        mCallback.onTaskComplete(unused);
    }

}
