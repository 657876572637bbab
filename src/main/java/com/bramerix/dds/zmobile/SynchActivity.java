/*
 * Screen where the user picks data sets with one switch each, then sends orders to the sales
 * server or downloads reference data after a connectivity check and a yes/no dialog. Each service
 * address is the fixed path appended to Global's sistemaHostZuma, and each service class also
 * receives this activity. The download branches run in a fixed order inside one dialog handler,
 * each in its own try, so a failure shows a toast and the next branch still runs. Product images
 * arrive as a zip that DownloadTask fetches off the UI thread behind the progress dialog held in
 * mProgressDialog, and the zip is then extracted into the images folder. The settings loaded in
 * onCreate are reused to mark a finished product sync.
 */
package com.bramerix.dds.zmobile;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Switch;
import android.widget.Toast;

import com.bramerix.dds.zmobile.Controller.ConfiguracoesCtrl;
import com.bramerix.dds.zmobile.DataSync.DecompressZip;
import com.bramerix.dds.zmobile.DataSync.DownloadFile;
import com.bramerix.dds.zmobile.DataSync.ProdutosSync;
import com.bramerix.dds.zmobile.DataSync.getClientesByVendedor;
import com.bramerix.dds.zmobile.DataSync.getCondicoes;
import com.bramerix.dds.zmobile.DataSync.getFormasPagamentos;
import com.bramerix.dds.zmobile.DataSync.getLocaisBaixa;
import com.bramerix.dds.zmobile.DataSync.getProdutos;
import com.bramerix.dds.zmobile.DataSync.getRamosDeAtividade;
import com.bramerix.dds.zmobile.DataSync.getRotasEntregas;
import com.bramerix.dds.zmobile.DataSync.getTabelaPrecos;
import com.bramerix.dds.zmobile.DataSync.getTabelaPrecosProdutos;
import com.bramerix.dds.zmobile.DataSync.getVendedores;
import com.bramerix.dds.zmobile.DataSync.postPedidos;
import com.bramerix.dds.zmobile.Model.Configuracoes;
import com.bramerix.dds.zmobile.Util.Arquivo;
import com.bramerix.dds.zmobile.Util.Global;
import com.bramerix.dds.zmobile.Util.logoDownload;
import com.bramerix.dds.zmobile.dbHelper.ConexaoSQLite;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;

public class SynchActivity extends AppCompatActivity {

    /**
     * Each switch is bound in onCreate and read only when Sim is pressed in a confirmation dialog,
     * so its state at that moment decides which services run.
     */
    Switch _chRamoAtividade, _chClientes, _chProdutos, _chTabelaPreco, _chVendedores, _chCondPagamentos, _chRotasEntrega, _chFormasPagamento, _chPedidos, _chImagensProdutos;
    ConexaoSQLite banco;
    private Configuracoes _config;
    /**
     * Opened once in onCreate from the shared ConexaoSQLite instance; the image branch below uses
     * its own local db of the same name, not this field.
     */
    private SQLiteDatabase db;

    /**
     * Set by showProgress and cleared by dismissProgress; in this class DownloadTask is the one
     * caller of both.
     */
    protected ProgressDialog mProgressDialog;
    /**
     * Kept from onCreate so the product branch can later pass _config to setDatasincCtrl.
     */
    private ConfiguracoesCtrl _configCTRL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // permitAll lifts the StrictMode thread checks, so database and network calls made
        // directly on the UI thread, as in the dialog handlers below, are not flagged or rejected.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        setContentView(R.layout.activity_sincronizar);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("zMobile - Força de Vendas");
        setSupportActionBar(toolbar);
        // The up arrow arrives in onOptionsItemSelected as android.R.id.home, which closes this
        // screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        _chRamoAtividade = (Switch) findViewById(R.id.chRamoAtividade);
        _chClientes = (Switch) findViewById(R.id.chClientes);
        _chProdutos = (Switch) findViewById(R.id.chProdutos);
        _chTabelaPreco = (Switch) findViewById(R.id.chTabelaPreco);
        _chVendedores = (Switch) findViewById(R.id.chVendedores);
        _chCondPagamentos = (Switch) findViewById(R.id.chCondPagamentos);
        _chRotasEntrega = (Switch) findViewById(R.id.chRotasEntrega);
        _chFormasPagamento = (Switch) findViewById(R.id.chFormasPagamento);
        _chPedidos = (Switch) findViewById(R.id.chPedidos);
        _chImagensProdutos = (Switch) findViewById(R.id.chImagensProdutos);

        // _config holds the settings as read when the screen opens; the same object is written
        // straight back and later reused by the product branch.
        _configCTRL = new ConfiguracoesCtrl(ConexaoSQLite.getInstancia(this));
        _config = _configCTRL.getConfiguracoes();
        _configCTRL.setConfiguracoes(_config);

        banco = ConexaoSQLite.getInstancia(this);
        db = banco.getWritableDatabase();
    }

    /**
     * Connectivity is checked before any dialog, so an offline user gets only a toast. Orders are
     * sent only from the dialog's Sim button, and only when the order switch is on.
     */
    public void SincronizarDadosUpload(View view) {

        if (!Global.getInstance().isConnected(SynchActivity.this)) {
            Toast.makeText(getApplicationContext(), "Por favor conecte-se a internet", Toast.LENGTH_LONG).show();
            return;
        }

        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("Confirmação");
        alert.setMessage("Confirma enviar pedidos?");
        alert.setPositiveButton("Sim", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();

                // With the order switch off, Sim sends nothing and skips the logo check.
                if (_chPedidos.isChecked()) {

                    try {
                        // The address is sistemaHostZuma followed by the fixed order-sync path,
                        // and this activity is the second constructor argument.
                        postPedidos envioDadosZMOnline = new postPedidos(Global.getInstance().sistemaHostZuma + "/API/ZumaMobileSyncServices/startTransactionSyncPedidos", SynchActivity.this);
                        // The synchronized block is empty: it only takes and releases the monitor
                        // of the object returned by execute() and does no work of its own.
                        synchronized (envioDadosZMOnline.execute()) {
                        }

                    } catch (Exception e) {
                        Toast.makeText(SynchActivity.this, "Falha de comunicação: " + e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                    // Runs even when the order call threw, because the catch above only shows a
                    // toast.
                    BaixarLogoMarcaEmpresa();
                }

                // This second check only warns; it runs whether or not orders were sent and stops
                // nothing.
                boolean connected = Global.getInstance().isConnected(SynchActivity.this);
                if (!connected) {
                    Toast.makeText(SynchActivity.this.getApplicationContext(), "Por favor conecte-se a internet", Toast.LENGTH_LONG).show();
                }
            }

        });

        alert.setNegativeButton("Não", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        alert.create().show();

    }

    /**
     * Looks for the company logo in the report folder and constructs logoDownload only when that
     * file is missing.
     */
    private void BaixarLogoMarcaEmpresa() {

        try {
            // Keeps only the digits of the configured CNPJ, so 12.345.678/0001-90 becomes
            // 12345678000190 and the logo file is 12345678000190.png. A null setting throws here
            // and ends in the toast below.
            String CNPJ = new ConfiguracoesCtrl(ConexaoSQLite.getInstancia(this)).getConfiguracoes().getConfigCNPJ().replaceAll("\\D+", "");

            Arquivo arquivo = new Arquivo();
            File caminhoLogoMarcaCNPJ = arquivo.creteDirectory(arquivo.getCaminhoRelatorio());
            File arquivoLogoCNPJ = new File(caminhoLogoMarcaCNPJ, CNPJ + ".png");

            if (!arquivoLogoCNPJ.exists()) {
                // Only the constructor is called; the instance is not kept.
                new logoDownload(this);
            }

        } catch (Exception e) {
            Toast.makeText(SynchActivity.this, "Falha de comunicação: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns true only when a HEAD request to url answers exactly 200; any other status or any
     * exception gives false.
     */
    public boolean urlExists(String url) {

        boolean exists = false;
        try {
            // setFollowRedirects is static, so it turns off redirects for every HttpURLConnection
            // created afterwards in the process, not just this one; a 301 or 302 here is not
            // followed and counts as missing.
            HttpURLConnection.setFollowRedirects(false);
            HttpURLConnection huc = (HttpURLConnection) (new URL(url).openConnection());
            // HEAD asks only for the status line and headers, so no body is transferred.
            huc.setRequestMethod("HEAD");

            if (huc.getResponseCode() == HttpURLConnection.HTTP_OK) {
                exists = true;
            }

            return exists;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Same connectivity gate and confirmation as the upload. On Sim, each selected switch triggers
     * its services in the order written below.
     */
    public void SincronizarDadosDownload(View view) {

        if (!Global.getInstance().isConnected(SynchActivity.this)) {
            Toast.makeText(getApplicationContext(), "Por favor conecte-se a internet", Toast.LENGTH_LONG).show();
            return;
        }

        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("Confirmação");
        alert.setMessage("Confirma sincronizar os dados selecionados?");
        alert.setPositiveButton("Sim", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();

                // Unlike the upload handler, this second check stops the whole sync if the
                // connection dropped while the dialog was open.
                boolean connected = Global.getInstance().isConnected(SynchActivity.this);
                if (!connected) {
                    Toast.makeText(SynchActivity.this.getApplicationContext(), "Por favor conecte-se a internet", Toast.LENGTH_LONG).show();
                    return;
                }

                // Every branch has its own try, so a failing service shows a toast and the later
                // branches still run.
                if (_chRamoAtividade.isChecked()) {

                    try {
                        String service = "/API/ZumaMobileSyncServices/getRamoAtividade";
                        getRamosDeAtividade connectWebService = new getRamosDeAtividade(Global.getInstance().sistemaHostZuma + service, SynchActivity.this);
                        synchronized (connectWebService.execute()) {
                        }

                    } catch (Exception e) {
                        Toast.makeText(SynchActivity.this, "Falha de comunicação: " + e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                }

                // Price tables are requested before their per-product entries, both inside one
                // try, so an exception in the first call skips the second.
                if (_chTabelaPreco.isChecked()) {

                    try {
                        String service = "/API/ZumaMobileSyncServices/getTabelaPreco";
                        getTabelaPrecos connectWebService = new getTabelaPrecos(Global.getInstance().sistemaHostZuma + service, SynchActivity.this);
                        synchronized (connectWebService.execute()) {
                        }

                        service = "/API/ZumaMobileSyncServices/getTabelaPrecoProduto";
                        getTabelaPrecosProdutos connectWebService2 = new getTabelaPrecosProdutos(Global.getInstance().sistemaHostZuma + service, SynchActivity.this);
                        synchronized (connectWebService2.execute()) {
                        }

                    } catch (Exception e) {
                        Toast.makeText(SynchActivity.this, "Falha de comunicação: " + e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                }

                if (_chVendedores.isChecked()) {

                    try {
                        String service = "/API/ZumaMobileSyncServices/getVendedores";
                        getVendedores connectWebService = new getVendedores(Global.getInstance().sistemaHostZuma + service, SynchActivity.this);
                        synchronized (connectWebService.execute()) {
                        }

                    } catch (Exception e) {
                        Toast.makeText(SynchActivity.this, "Falha de comunicação: " + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }

                if (_chCondPagamentos.isChecked()) {

                    try {
                        String service = "/API/ZumaMobileSyncServices/getCondicao";
                        getCondicoes connectWebService = new getCondicoes(Global.getInstance().sistemaHostZuma + service, SynchActivity.this);
                        synchronized (connectWebService.execute()) {
                        }

                    } catch (Exception e) {
                        Toast.makeText(SynchActivity.this, "Falha de comunicação: " + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }

                if (_chRotasEntrega.isChecked()) {

                    try {
                        String service = "/API/ZumaMobileSyncServices/getRotas";
                        getRotasEntregas connectWebService = new getRotasEntregas(Global.getInstance().sistemaHostZuma + service, SynchActivity.this);
                        synchronized (connectWebService.execute()) {
                        }

                    } catch (Exception e) {
                        Toast.makeText(SynchActivity.this, "Falha de comunicação: " + e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                }

                // Image paths are updated in the database first, then the zip download starts on
                // DownloadTask, which returns at once and finishes in the background while the
                // later branches run.
                if (_chImagensProdutos.isChecked()) {

                    try {
                        ProdutosSync produtosSync = new ProdutosSync(SynchActivity.this);
                        // A local handle from the same shared instance; it hides the db field
                        // inside this block.
                        SQLiteDatabase db = ConexaoSQLite.getInstancia(SynchActivity.this).getWritableDatabase();
                        produtosSync.updateImagensProdutosSync(db);

                        DownloadTask asyncTask = new DownloadTask();
                        asyncTask.execute(Global.getInstance().sistemaHostZuma + "/Downloads/getImagensProdutos");

                    } catch (Exception e) {
                        // Shows only the exception message, without the communication prefix the
                        // other branches use.
                        Toast.makeText(SynchActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }

                if (_chFormasPagamento.isChecked()) {

                    try {
                        String service = "/API/ZumaMobileSyncServices/getFormasPagamentos";
                        getFormasPagamentos connectWebService = new getFormasPagamentos(Global.getInstance().sistemaHostZuma + service, SynchActivity.this);
                        synchronized (connectWebService.execute()) {
                        }

                    } catch (Exception e) {
                        Toast.makeText(SynchActivity.this, "Falha de comunicação: " + e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                }

                if (_chClientes.isChecked()) {

                    try {
                        String service = "/API/ZumaMobileSyncServices/getClientes";
                        getClientesByVendedor connectWebService = new getClientesByVendedor(Global.getInstance().sistemaHostZuma + service, SynchActivity.this);
                        synchronized (connectWebService.execute()) {
                        }

                    } catch (Exception e) {
                        Toast.makeText(SynchActivity.this, "Falha de comunicação: " + e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                }

                // Locais are fetched first in a separate try, so an exception there still lets
                // products be requested.
                if (_chProdutos.isChecked()) {

                    try {
                        String service = "/API/ZumaMobileSyncServices/getLocais";
                        getLocaisBaixa connectWebService = new getLocaisBaixa(Global.getInstance().sistemaHostZuma + service, SynchActivity.this);
                        synchronized (connectWebService.execute()) {
                        }

                    } catch (Exception e) {
                        Toast.makeText(SynchActivity.this, "Falha de comunicação: " + e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                    try {
                        String service = "/API/ZumaMobileSyncServices/getProdutos";
                        getProdutos connectWebService = new getProdutos(Global.getInstance().sistemaHostZuma + service, SynchActivity.this);
                        synchronized (connectWebService.execute()) {
                        }
                        // Products received after the image paths were set: link them again.
                        if (_chImagensProdutos.isChecked()) {
                            new ProdutosSync(SynchActivity.this).updateImagensProdutosSync(ConexaoSQLite.getInstancia(SynchActivity.this).getWritableDatabase());
                        }

                        // Reached only when neither product call above threw; it receives the
                        // settings object loaded in onCreate.
                        _configCTRL.setDatasincCtrl(_config);

                    } catch (Exception e) {
                        Toast.makeText(SynchActivity.this, "Falha de comunicação: " + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }

        });

        alert.setNegativeButton("Não", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        alert.create().show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Returning true lets the inflated menu be shown.
        getMenuInflater().inflate(R.menu.menu_res_main, menu);
        return true;
    }

    // Downloads the image zip to a temp file and extracts it into the product images folder
    private void downloadArquivoZip(String url) {

        Arquivo arquivo = new Arquivo();
        File caminhoArquivoZIP = arquivo.creteDirectory(arquivo.getCaminhoImagensProdutosTemp());
        // The fixed name means each download replaces the previous temp file.
        File arquivoTemp = new File(caminhoArquivoZIP.getPath() + "/temp.zip");
        File caminhoArquivodestino = arquivo.creteDirectory(arquivo.getCaminhoImagensProdutos());

        // Runs on DownloadTask's background thread. The finally deletes temp.zip on success and on
        // failure, while any exception from the download or the unzip still propagates to
        // doInBackground.
        try {
            DownloadFile.download(url, arquivoTemp, caminhoArquivoZIP);
            unzipFile(arquivoTemp, caminhoArquivodestino);
        } finally {
            arquivoTemp.delete();
        }
    }

    protected void unzipFile(File arquivoOrigem, File destino) {
        // A separator is appended so DecompressZip gets the destination as a folder path ending in
        // one; for example, /data/img becomes /data/img/.
        DecompressZip decompress = new DecompressZip(arquivoOrigem.getPath(), destino.getPath() + File.separator);
        decompress.unzip();
    }

    /**
     * Carries failure as its result: doInBackground returns the caught exception or null, and
     * onPostExecute, back on the UI thread, picks the toast from that value.
     */
    private class DownloadTask extends AsyncTask<String, Void, Exception> {
        /**
         * Runs on the UI thread before the background work, so the dialog is up before the
         * download begins.
         */
        protected void onPreExecute() {
            showProgress("Baixando imagens, aguarde...");
        }

        @Override
        protected Exception doInBackground(String... urls) {
            // Only the first URL is used; the caller passes exactly one.
            String url = urls[0];
            try {
                downloadArquivoZip(url);
            } catch (Exception e) {
                return e;
            }
            return null;
        }

        protected void onPostExecute(Exception e) {
            // Dismissed before either toast, on success and on failure alike.
            dismissProgress();
            if (e != null) {
                Toast.makeText(SynchActivity.this, e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                return;
            }
            Toast.makeText(getApplicationContext(), "Imagens atualizadas com sucesso!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds a new dialog on every call and stores it in mProgressDialog. setCancelable(false)
     * keeps back from closing it, so only dismissProgress does.
     */
    protected void showProgress(String mensagem) {
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setTitle("zMobile - Aguarde por favor...");
        mProgressDialog.setMessage(mensagem);
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
    }

    protected void dismissProgress() {
        // Dismisses only a dialog that is still showing and has a window; otherwise it just drops
        // the reference.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            if (mProgressDialog.getWindow() != null) {
                try {
                    // dismiss can throw IllegalArgumentException when the dialog's window is no
                    // longer attached; that exception is swallowed here.
                    mProgressDialog.dismiss();
                } catch (java.lang.IllegalArgumentException e) {
                    //IGNORAR MENSAGEM
                }
            }
        }
        // Cleared on every path, so a second call does nothing and the next showProgress starts
        // fresh.
        mProgressDialog = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Each id is compared in turn; any item matches at most one branch, and every branch
        // closes this screen first.
        int id = item.getItemId();

        //MENUS 4 TOOLBAR
        if (id == android.R.id.home) {
            this.finish();
        }
        if (id == R.id.action_settings1) {
            this.finish();
        }
        // The three navigation items close this screen and open another with
        // FLAG_ACTIVITY_NO_ANIMATION, which skips the transition animation.
        if (id == R.id.action_settings2) {
            this.finish();
            Intent intent = new Intent(getApplicationContext(), ClienteActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        }
        if (id == R.id.action_settings3) {
            this.finish();
            Intent intent = new Intent(getApplicationContext(), ProdutoActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        }
        if (id == R.id.action_settings4) {
            this.finish();
            Intent intent = new Intent(getApplicationContext(), PedidoActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        }
        if (id == R.id.action_settings5) {
            this.finish();
            Toast.makeText(getApplicationContext(), "Em desenvolvimento...", Toast.LENGTH_LONG).show();
        }
        if (id == R.id.action_settings7) {
            this.finish();
            Toast.makeText(getApplicationContext(), "Em desenvolvimento...", Toast.LENGTH_LONG).show();
        }

        // The item is always passed to the superclass as well, whatever branch ran.
        return super.onOptionsItemSelected(item);
    }

}
