/*
 * Seeds, resets and patches the app's local SQLite data, and runs a few device-side checks.
 * Buttons and click handlers fill the clientes, Produtos, Vendedores, RamoAtividade, price-table
 * and payment tables with fixed sample rows, empty or zero them, or update one client or product
 * by the IDs typed into two fields. Every handler uses the one writable SQLiteDatabase that
 * onCreate stores in db, so onCreate must run before any of them. Separately, the screen downloads
 * a product-image zip on an AsyncTask behind a blocking progress dialog, unpacks it into the image
 * folder, launches a barcode scan that reports through onActivityResult, and starts a fixed test
 * e-mail.
 */
package com.bramerix.dds.zmobile;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.bramerix.dds.zmobile.DataSync.DecompressZip;
import com.bramerix.dds.zmobile.DataSync.DownloadFile;
import com.bramerix.dds.zmobile.DataSync.ProdutosSync;
import com.bramerix.dds.zmobile.Util.Arquivo;
import com.bramerix.dds.zmobile.Util.SendMail;
import com.bramerix.dds.zmobile.dbHelper.ConexaoSQLite;

import java.io.File;

/**
 * Besides the view references, the activity's state is the shared database handle and the progress
 * dialog currently shown. A recreated activity runs onCreate again and takes the handle again
 * through ConexaoSQLite.getInstancia.
 */
public class Lab001Activity extends AppCompatActivity {

    /**
     * These button references are only needed to attach listeners in onCreate; no other method
     * reads them.
     */
    Button _btnIncluirClientes;
    Button _btnIncluirProdutos;
    Button _btnCorrigirCli;
    Button _btnExPro;
    Button _btnExCli;
    Button _btnSetarSinc;
    TextView _txtStatus;
    ProgressBar _progress;
    /**
     * Holds the dialog from the latest showProgress call, or null after dismissProgress. Each
     * showProgress call overwrites it with a new dialog rather than reusing the old one.
     */
    protected ProgressDialog mProgressDialog;

    /**
     * The helper returned by ConexaoSQLite.getInstancia for this context; db below is the writable
     * database taken from it.
     */
    ConexaoSQLite banco;
    /**
     * The single connection that every insert, update and delete on this screen uses, from both
     * the anonymous listeners and the public View handlers. It is null until onCreate assigns it,
     * so no handler may run before then.
     */
    private SQLiteDatabase db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lab001);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        toolbar.setTitle("zMobile - Força de Vendas");

        // Getting the helper and opening the writable database both happen here on the main
        // thread, before any listener that reads db exists.
        banco = ConexaoSQLite.getInstancia(this);
        db = banco.getWritableDatabase();

        _btnIncluirClientes = (Button) findViewById(R.id.btnIncluirClientes);
        // Anonymous listeners read the db field when the click happens, not when the listener is
        // created, so they see whatever onCreate assigned.
        _btnIncluirClientes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Inserts 3000 identical client rows in one transaction on the main thread.
                InsertClientes(3000, db);
            }
        });

        _btnIncluirProdutos = (Button) findViewById(R.id.btnIncluirProdutos);
        _btnIncluirProdutos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Inserts 3000 identical product rows in one transaction, on the main thread, the
                // same way as the client button.
                InsertProdutos(3000, db);
            }
        });

        _btnCorrigirCli = (Button) findViewById(R.id.btnCorrigir);
        _btnCorrigirCli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Zeroes the flag and link columns on every client row, with no row filter and no
                // confirmation.
                CorrigeCli(db);
            }
        });

        _btnExPro = (Button) findViewById(R.id.btnExPro);
        _btnExPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletes every row in Produtos without asking first.
                excluiPro(db);
            }
        });

        _btnExCli = (Button) findViewById(R.id.btnExCli);
        _btnExCli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletes every row in clientes without asking first.
                excluiCli(db);
            }
        });

        _btnSetarSinc = (Button) findViewById(R.id.btnMarcarSinc);
        _btnSetarSinc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both fields are looked up on each click, so the update always uses the text as
                // it is at tap time.
                EditText codCli = (EditText) findViewById(R.id.edtcodCli);
                EditText codSinc = (EditText) findViewById(R.id.edtcodSinc);
                // Only the client-code field is checked. An empty sync field still runs the update
                // and binds an empty string as the new clienteSincronizado value.
                if (!codCli.getText().toString().isEmpty()){
                    // The two ? placeholders are filled in order from the array: first the new
                    // clienteSincronizado value, then the clienteID to match. For example, client
                    // field 15 and sync field 1 set clienteSincronizado to 1 on the row whose
                    // clienteID is 15. If no row matches, nothing changes and the Toast below
                    // still reports the update.
                    String SQL = "update clientes set clienteSincronizado = ? where clienteID = ?";
                    // The typed text is passed as bind arguments, not concatenated into the SQL
                    // string. Both values are bound as strings, and SQLite applies the column's
                    // type affinity when it stores them.
                    db.execSQL(SQL, new Object[]{codSinc.getText().toString(), codCli.getText().toString()});
                    Toast.makeText(getApplicationContext(), "Atualizado cliente código " + codCli.getText().toString(), Toast.LENGTH_LONG).show();
                }
            }
        });

        // The screen stays on for as long as this window is shown, including during the image
        // download and the 3000-row inserts.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Has the public void (View) signature that an android:onClick attribute needs; no listener in
     * onCreate points to it. It first calls ProdutosSync.updateImagensProdutosSync on the shared
     * db, synchronously on the main thread. Only after that call returns does it start the
     * download task, so the two never overlap.
     */
    public void startDownload(View view) {
        ProdutosSync produtosSync = new ProdutosSync(this);
        produtosSync.updateImagensProdutosSync(db);

        // A new DownloadTask is created on every tap because an AsyncTask instance can be executed
        // only once. The fixed URL reaches doInBackground as args[0].
        new DownloadTask().execute("http://downloads.example:8286/ZMobileAdmin/Downloads/ProdutosZuma.zip");
    }

    /**
     * Downloads and unpacks the image zip off the main thread. The type arguments mean it takes
     * String URLs, publishes no progress, and returns an Exception that is null on success.
     * Returning the exception lets a worker-thread failure be shown on the main thread instead of
     * escaping the task.
     */
    private class DownloadTask extends AsyncTask<String, Void, Exception> {

        @Override
        protected void onPreExecute() {
            // Runs on the main thread before doInBackground starts, so the blocking dialog is
            // already visible when network work begins.
            showProgress("Baixando imagens, aguarde...");
        }

        @Override
        protected Exception doInBackground(String... args) {
            // Only the first argument is read; any further URLs passed to execute are ignored.
            // With no argument at all, this line throws ArrayIndexOutOfBoundsException outside the
            // try below.
            String urlPath = args[0];

            // downloadArquivoZip declares no checked exceptions, so this catch receives unchecked
            // ones from the directory, download or unzip steps. By the time one arrives here, the
            // finally block in downloadArquivoZip has already deleted the zip file.
            try {
                downloadArquivoZip(urlPath);
            } catch (Exception e) {
                return e;
            }
            // null is the success signal that onPostExecute tests.
            return null;
        }

        @Override
        protected void onPostExecute(Exception e) {
            // The dialog is dismissed before the outcome is checked, so the non-cancelable dialog
            // never outlives the task, whether it failed or succeeded.
            dismissProgress();
            if (e != null) {
                // Uses Lab001Activity.this because inside the inner class a plain this is the
                // task, not a Context. The Toast shows the exception's localized message, and the
                // method returns so the success Toast is skipped.
                Toast.makeText(Lab001Activity.this, e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                return;
            }

            Toast.makeText(getApplicationContext(), "Imagens atualizadas com sucesso!", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Starts the ZXing scan flow with CustomScannerActivity as the capture screen and the
     * orientation left unlocked. The result comes back through onActivityResult.
     */
    public void scanCustomScanner(View view) {
        new IntentIntegrator(this).setOrientationLocked(false).setCaptureActivity(CustomScannerActivity.class).initiateScan();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // parseActivityResult returns null when the request code is not the one IntentIntegrator
        // used. That null is how this method tells scan results apart from any other activity
        // result.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            // A non-null result with null contents means the scan screen closed without reading a
            // code. Otherwise the decoded text is shown; a scanned code 7891234, for example,
            // appears as "Código: 7891234".
            if (result.getContents() == null) Toast.makeText(this, "Cancelado", Toast.LENGTH_LONG).show();
            else Toast.makeText(this, "Código: " + result.getContents(), Toast.LENGTH_LONG).show();
        } else {
            // Only results that did not come from the scanner reach the superclass, so other
            // request codes still get normal handling.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Runs on the AsyncTask worker thread. It creates the temp and image directories, downloads
     * into temp.zip in the temp directory, unpacks into the image directory, and removes the zip
     * in every case. Any exception from these steps propagates to doInBackground.
     */
    private void downloadArquivoZip(String urlPath) {

        // Arquivo supplies both directory paths, and creteDirectory returns the File used for each
        // of them below.
        Arquivo arquivo = new Arquivo();

        //Cria diretorio temp para salvar o arquivo .zip baixado
        File pathTargetTemp = arquivo.creteDirectory(arquivo.getCaminhoImagensProdutosTemp());
        // The name is fixed, so every run writes to the same temp.zip path inside the temp
        // directory.
        File arquivoZip = new File(pathTargetTemp.getPath() + "/temp.zip");

        //Cria diretorio para salvar as imagens resultantes da descompactação
        File pathTargetImagens = arquivo.creteDirectory(arquivo.getCaminhoImagensProdutos());

        // The try has no catch, so failures pass on to the caller while the finally still deletes
        // the archive. File.delete only returns false when the file is absent or cannot be
        // removed, and that result is not read.
        try {
            //Efetua o download do arquivo zip
            DownloadFile.download(urlPath, arquivoZip, pathTargetTemp);
            //Efetua a descompactação do arquivo baixado
            unzipFile(arquivoZip, pathTargetImagens);
        } finally {
            //Destroi o arquivo .zip
            arquivoZip.delete();
        }
    }

    /**
     * Builds a new ProgressDialog on every call and stores it in mProgressDialog, replacing any
     * earlier reference without dismissing it. The dialog is indeterminate and not cancelable, so
     * back presses and outside taps cannot close it; only dismissProgress does. It must be called
     * on the main thread, as onPreExecute does.
     */
    protected void showProgress(String msg) {
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setTitle("zMobile - Aguarde por favor...");
        mProgressDialog.setMessage(msg);
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
    }

    /**
     * Closes the current dialog only when it exists, is showing and still has a window. An
     * IllegalArgumentException from dismiss is swallowed; the framework throws it when the
     * dialog's view is no longer attached to the window manager, for example after the activity
     * went away while the download ran.
     */
    protected void dismissProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            if (mProgressDialog.getWindow() != null) {
                try {
                    mProgressDialog.dismiss();
                } catch (IllegalArgumentException ignore) {}
            }
        }
        // The field is cleared in every case, so calling this twice is harmless and the next
        // showProgress starts from null.
        mProgressDialog = null;
    }

    /**
     * Inserts qtd copies of one fixed client row. The statement is compiled once and executed qtd
     * times inside a single transaction, so SQLite commits every row together at endTransaction
     * rather than once per row. With qtd 3000, that is 3000 executions and one commit, all on the
     * main thread.
     */
    private void InsertClientes(Integer qtd, SQLiteDatabase db) {

        db.beginTransaction();

        // The column list and the VALUES list match by position, 22 entries each, so adding a
        // column means adding its value at the same place. clienteIDZuma, clienteTabelaPrecoID and
        // clienteVendedorID are all 0, which matches none of the price-table or seller IDs the
        // seed methods below insert.
        String SQL = "insert into clientes " +
                "  ( clienteNome, clienteRazaoSocial, clienteCPFCNPJ, clienteDataCadastro, clienteDataNascimento, " +
                "   clienteEndereco, clienteNumero, clienteBairro, clienteCidade, clienteCEP, clienteUF, " +
                "   clienteTelResidencia, clienteOBS, clienteIE, clienteUsaWhatsApp, clienteIDZuma, clienteOK, clienteSincronizado, " +
                "   clienteTabelaPrecoID, clienteVendedorID, clienteSincronizado, clienteBloqueado) values " +
                "  ( 'Comercial dos pisos', 'Comercial ME', '86.245.271/0001-22', '2010-04-11', '2010-04-11', " +
                "    'Rua Onze de Setembro', 'SN', 'Avenida Paulista', 'São Paulo', '27.010-312', 'SP', " +
                "    '11-2233-2211', 'TESTE', '888', 0, 0, 0, 0, 0, 0, 0, 0);";

        // compileStatement parses the SQL once, and the loop reuses the same SQLiteStatement for
        // every row.
        SQLiteStatement sql = db.compileStatement(SQL);

        for (int i = 0; i < qtd; ++i) {
            // execute() runs a statement that returns no rows. The SQL has no ? placeholders, so
            // nothing is bound.
            sql.execute();
            sql.clearBindings();
        }

        // endTransaction commits only because setTransactionSuccessful was called first; without
        // that call, all qtd inserted rows would be rolled back.
        db.setTransactionSuccessful();
        db.endTransaction();

        Toast.makeText(getApplicationContext(), "Clientes inseridos com sucesso!", Toast.LENGTH_LONG).show();
    }

    /**
     * Follows the InsertClientes pattern for Produtos: one compiled statement, qtd executions, one
     * transaction, one commit. Every row has produtoCodBarra '900000' and produtoIDZuma 585, so
     * the inserted rows do not differ in any column written here.
     */
    private void InsertProdutos(Integer qtd, SQLiteDatabase db) {

        db.beginTransaction();

        // 25 columns match 25 values by position. Here produtoIDZuma sits before the two dates,
        // while the InsertProdutos2 template puts it last, so VALUES lists cannot be copied
        // between the two without reordering.
        String SQL = " INSERT INTO Produtos " +
                " ( produtoCodBarra, produtoCodFabricante, produtoTabelaPrecoID, produtoCategoria, produtoDescricao, produtoCaracteristicas, " +
                "   produtoFichaTecnica, produtoGarantia, produtoAcessoriosInclusos, produtoUnidade, produtoPrecoAV, produtoPrecoAP, produtoPesoLiquido, " +
                "   produtoPesoBruto, produtoCubagem, produtoEstoqueOff, produtoLinha, produtoFabricante, produtoQuantidadeEmbalagem, produtoEmPromocao, " +
                "   produtoEmLancamento, produtoPathImagem, produtoIDZuma, produtoDataCadastro, produtoUltimaAtualizacao) " +
                " VALUES " +
                " ( '900000','223', 1, 1, 'PISO TESTE 00', '44CM X 48CM', '', '', '', 'CX', 11.22, 152.56, 15.10, 15.10, 555, 250, 'Linha X', 'BIANCO', 11, 0, 0, '', 585, '2010-04-11', '2010-04-12'); ";

        SQLiteStatement sql = db.compileStatement(SQL);

        for (int i = 0; i < qtd; ++i) {
            sql.execute();
            sql.clearBindings();
        }

        // All qtd product rows become visible together when this commit runs.
        db.setTransactionSuccessful();
        db.endTransaction();

        Toast.makeText(getApplicationContext(), "Produtos inseridos com sucesso!", Toast.LENGTH_LONG).show();
    }

    /**
     * Runs one UPDATE with no WHERE clause, so all seven listed columns become 0 on every client
     * row. For example, after InsertClientes2 the 23 rows with clienteIDZuma 212 to 234 all end up
     * with clienteIDZuma 0, and a client marked through the sync field returns to
     * clienteSincronizado 0. The transaction wraps just this one statement.
     */
    private void CorrigeCli( SQLiteDatabase db) {
    db.beginTransaction();

    // The SQL is built in three pieces; the trailing spaces keep the pieces from running together,
    // as with "0, " followed by "clienteUsaWhatsApp".
    String SQL = "update clientes set clienteTabelaPrecoID = 0, clienteVendedorID = 0, ";
    SQL = SQL + "clienteUsaWhatsApp = 0, clienteIDZuma = 0, clienteOK = 0, clienteSincronizado = 0, ";
    SQL = SQL + "clienteBloqueado = 0 ";

    SQLiteStatement sql = db.compileStatement(SQL);

    // The count of updated rows is not read; execute() returns nothing.
    sql.execute();
    sql.clearBindings();

    db.setTransactionSuccessful();
    db.endTransaction();

    Toast.makeText(getApplicationContext(), "Correção efetuada com sucesso!", Toast.LENGTH_LONG).show();
    }

    /**
     * Deletes every row in Produtos inside a transaction, so the InsertProdutos copies, the
     * InsertProdutos2 items and any other products all go together.
     */
    private void excluiPro (SQLiteDatabase db) {
        db.beginTransaction();

        String SQL = "delete from Produtos";

        SQLiteStatement sql = db.compileStatement(SQL);
        sql.execute();
        sql.clearBindings();

        db.setTransactionSuccessful();
        db.endTransaction();

        Toast.makeText(getApplicationContext(), "Exclusão efetuada com sucesso!", Toast.LENGTH_LONG).show();
    }

    /**
     * Deletes every client row. The table is spelled Clientes here and clientes elsewhere; SQLite
     * matches table names without regard to case, so both refer to the same table.
     */
    private void excluiCli (SQLiteDatabase db) {
        db.beginTransaction();

        String SQL = "delete from Clientes";

        SQLiteStatement sql = db.compileStatement(SQL);
        sql.execute();
        sql.clearBindings();

        db.setTransactionSuccessful();
        db.endTransaction();

        Toast.makeText(getApplicationContext(), "Exclusão efetuada com sucesso!", Toast.LENGTH_LONG).show();
    }

    /**
     * Called from downloadArquivoZip on the worker thread. It builds a DecompressZip from the zip
     * path and the target directory path, appending File.separator so the directory string passed
     * on ends in a separator, then calls unzip().
     */
    protected void unzipFile(File zipfile, File pathTarget) {

        DecompressZip d = new DecompressZip(zipfile.getPath(), pathTarget.getPath() + File.separator);

        d.unzip();

    }

    /**
     * Adds six fixed RamoAtividade rows, each through its own execSQL with no transaction, so each
     * insert commits on its own. Nothing is deleted first, so every tap adds the six descriptions
     * again.
     */
    public void InsertRamos(View view ) {
        String SQL;
        SQL = " INSERT INTO RamoAtividade ( RamoAtividadeRamo ) VALUES ( 'Alimentos e Bebidas'); ";
        db.execSQL(SQL);
        SQL = " INSERT INTO RamoAtividade ( RamoAtividadeRamo ) VALUES ( 'Construção e Ferramentas'); ";
        db.execSQL(SQL);
        SQL = " INSERT INTO RamoAtividade ( RamoAtividadeRamo ) VALUES ( 'Material de Construção'); ";
        db.execSQL(SQL);
        SQL = " INSERT INTO RamoAtividade ( RamoAtividadeRamo ) VALUES ( 'Moda e Acessórios'); ";
        db.execSQL(SQL);
        SQL = " INSERT INTO RamoAtividade ( RamoAtividadeRamo ) VALUES ( 'Papelaria e Escritório'); ";
        db.execSQL(SQL);
        SQL = " INSERT INTO RamoAtividade ( RamoAtividadeRamo ) VALUES ( 'Pet Shop'); ";
        db.execSQL(SQL);
        Toast.makeText(getApplicationContext(), "Ramos de atividade inseridos com sucesso!", Toast.LENGTH_LONG).show();
    }

    /**
     * Inserts 85 sellers, one for each i from 215 to 299 inclusive, each committed separately. The
     * value of i is concatenated into the SQL; i = 215, for example, gives vendedorNome 'Ven.
     * Zuma215', vendedorApelido 'VEM215' and vendedorIDZuma 215, all with the same fixed IMEI
     * text. No delete runs first, so a second tap adds another 85 rows with the same IDs.
     */
    public void InsertVendedor(View view ) {

        String SQL = "";
        // The upper bound is exclusive, so 299 is the last ID inserted and 300 is not.
        for (int i = 215; i < 300; i++) {
            SQL = " INSERT INTO Vendedores " +
                    " ( vendedorNome, vendedorApelido, vendedorIMEI, vendedorIDZuma ) " +
                    " VALUES ( 'Ven. Zuma" + String.valueOf(i) + "', 'VEM" + String.valueOf(i) + "', '000000000000000', " + String.valueOf(i) +" ); ";
            db.execSQL(SQL);
        }

        Toast.makeText(getApplicationContext(), "Vendedores inseridos com sucesso!", Toast.LENGTH_LONG).show();
    }

    /**
     * Inserts eleven named products from one template, each committed by its own execSQL. Each
     * block rebuilds the template and then swaps placeholder words for values with String.replace,
     * which replaces every literal, case-sensitive occurrence. That case sensitivity is what
     * leaves the column names produtoIDZuma and produtoUnidade intact while the placeholders
     * IDZUMA and UNIDADE are replaced.
     */
    public void InsertProdutos2(View view) {

        // Placeholders are NOMEPRODUTO for the description, UNIDADE for the unit, PV and PP for
        // produtoPrecoAV and produtoPrecoAP, and IDZUMA for produtoIDZuma, the last column here.
        // PV, PP and IDZUMA are unquoted in VALUES, so their replacements must be numeric text.
        // Everything else, including produtoCodBarra '900000', is the same for all eleven rows.
        String SQL = " INSERT INTO Produtos " +
        " ( produtoCodBarra, produtoCodFabricante, produtoTabelaPrecoID, produtoCategoria, produtoDescricao, produtoCaracteristicas, " +
               "   produtoFichaTecnica, produtoGarantia, produtoAcessoriosInclusos, produtoUnidade, produtoPrecoAV, produtoPrecoAP, produtoPesoLiquido, " +
               "   produtoPesoBruto, produtoCubagem, produtoEstoqueOff, produtoLinha, produtoFabricante, produtoQuantidadeEmbalagem, produtoEmPromocao, " +
               "   produtoEmLancamento, produtoPathImagem, produtoDataCadastro, produtoUltimaAtualizacao, produtoIDZuma) " +
               " VALUES " +
               " ( '900000','223', 1, 1, 'NOMEPRODUTO', '44CM X 48CM', '', '', '', 'UNIDADE', PV, PP, 15.10, 15.10, 555, 250, 'Linha X', 'BIANCO', 11, 0, 0, '', '2010-04-11', '2010-04-12', IDZUMA); ";

        // The replacements run in order on the text produced so far, so a product name containing
        // PV, PP, UNIDADE or IDZUMA would be altered by the later calls. None of the names used
        // here contain these.
        SQL = SQL.replace("NOMEPRODUTO", "PIA INOX JUMARELI");
        SQL = SQL.replace("UNIDADE", "UN");
        SQL = SQL.replace("PV", "111.22");
        SQL = SQL.replace("PP", "152.22");
        // produtoIDZuma 101. InsertTabelas prices this ID at 111.23 in table 301 and 152.23 in
        // table 302, one cent above the PV and PP set here.
        SQL = SQL.replace("IDZUMA", "101");
        db.execSQL(SQL);

        // The template is rebuilt from the literal because the previous replace calls consumed
        // every placeholder in SQL. Running them on the old string would change nothing and insert
        // the previous product again.
        SQL = " INSERT INTO Produtos " +
                " ( produtoCodBarra, produtoCodFabricante, produtoTabelaPrecoID, produtoCategoria, produtoDescricao, produtoCaracteristicas, " +
                "   produtoFichaTecnica, produtoGarantia, produtoAcessoriosInclusos, produtoUnidade, produtoPrecoAV, produtoPrecoAP, produtoPesoLiquido, " +
                "   produtoPesoBruto, produtoCubagem, produtoEstoqueOff, produtoLinha, produtoFabricante, produtoQuantidadeEmbalagem, produtoEmPromocao, " +
                "   produtoEmLancamento, produtoPathImagem, produtoDataCadastro, produtoUltimaAtualizacao, produtoIDZuma) " +
                " VALUES " +
                " ( '900000','223', 1, 1, 'NOMEPRODUTO', '44CM X 48CM', '', '', '', 'UNIDADE', PV, PP, 15.10, 15.10, 555, 250, 'Linha X', 'BIANCO', 11, 0, 0, '', '2010-04-11', '2010-04-12', IDZUMA); ";

        SQL = SQL.replace("NOMEPRODUTO", "TORNEIRA INOX BIANO");
        SQL = SQL.replace("UNIDADE", "UN");
        SQL = SQL.replace("PV", "45.00");
        SQL = SQL.replace("PP", "53.00");
        SQL = SQL.replace("IDZUMA", "102");
        db.execSQL(SQL);

        SQL = " INSERT INTO Produtos " +
                " ( produtoCodBarra, produtoCodFabricante, produtoTabelaPrecoID, produtoCategoria, produtoDescricao, produtoCaracteristicas, " +
                "   produtoFichaTecnica, produtoGarantia, produtoAcessoriosInclusos, produtoUnidade, produtoPrecoAV, produtoPrecoAP, produtoPesoLiquido, " +
                "   produtoPesoBruto, produtoCubagem, produtoEstoqueOff, produtoLinha, produtoFabricante, produtoQuantidadeEmbalagem, produtoEmPromocao, " +
                "   produtoEmLancamento, produtoPathImagem, produtoDataCadastro, produtoUltimaAtualizacao, produtoIDZuma) " +
                " VALUES " +
                " ( '900000','223', 1, 1, 'NOMEPRODUTO', '44CM X 48CM', '', '', '', 'UNIDADE', PV, PP, 15.10, 15.10, 555, 250, 'Linha X', 'BIANCO', 11, 0, 0, '', '2010-04-11', '2010-04-12', IDZUMA); ";

        SQL = SQL.replace("NOMEPRODUTO", "MANGUEIRA FERREREZ");
        SQL = SQL.replace("UNIDADE", "UN");
        SQL = SQL.replace("PV", "15.00");
        SQL = SQL.replace("PP", "19.00");
        SQL = SQL.replace("IDZUMA", "103");
        db.execSQL(SQL);

        SQL = " INSERT INTO Produtos " +
                " ( produtoCodBarra, produtoCodFabricante, produtoTabelaPrecoID, produtoCategoria, produtoDescricao, produtoCaracteristicas, " +
                "   produtoFichaTecnica, produtoGarantia, produtoAcessoriosInclusos, produtoUnidade, produtoPrecoAV, produtoPrecoAP, produtoPesoLiquido, " +
                "   produtoPesoBruto, produtoCubagem, produtoEstoqueOff, produtoLinha, produtoFabricante, produtoQuantidadeEmbalagem, produtoEmPromocao, " +
                "   produtoEmLancamento, produtoPathImagem, produtoDataCadastro, produtoUltimaAtualizacao, produtoIDZuma) " +
                " VALUES " +
                " ( '900000','223', 1, 1, 'NOMEPRODUTO', '44CM X 48CM', '', '', '', 'UNIDADE', PV, PP, 15.10, 15.10, 555, 250, 'Linha X', 'BIANCO', 11, 0, 0, '', '2010-04-11', '2010-04-12', IDZUMA); ";

        SQL = SQL.replace("NOMEPRODUTO", "COLA DE SILICONE");
        SQL = SQL.replace("UNIDADE", "UN");
        SQL = SQL.replace("PV", "8.00");
        SQL = SQL.replace("PP", "9.50");
        // The ID jumps from 103 to 105. InsertTabelas also has no rows for 104, so product IDs and
        // price rows still line up.
        SQL = SQL.replace("IDZUMA", "105");
        db.execSQL(SQL);

        SQL = " INSERT INTO Produtos " +
                " ( produtoCodBarra, produtoCodFabricante, produtoTabelaPrecoID, produtoCategoria, produtoDescricao, produtoCaracteristicas, " +
                "   produtoFichaTecnica, produtoGarantia, produtoAcessoriosInclusos, produtoUnidade, produtoPrecoAV, produtoPrecoAP, produtoPesoLiquido, " +
                "   produtoPesoBruto, produtoCubagem, produtoEstoqueOff, produtoLinha, produtoFabricante, produtoQuantidadeEmbalagem, produtoEmPromocao, " +
                "   produtoEmLancamento, produtoPathImagem, produtoDataCadastro, produtoUltimaAtualizacao, produtoIDZuma) " +
                " VALUES " +
                " ( '900000','223', 1, 1, 'NOMEPRODUTO', '44CM X 48CM', '', '', '', 'UNIDADE', PV, PP, 15.10, 15.10, 555, 250, 'Linha X', 'BIANCO', 11, 0, 0, '', '2010-04-11', '2010-04-12', IDZUMA); ";

        SQL = SQL.replace("NOMEPRODUTO", "PISO LAMINADO BIANCO");
        // The only product here sold by CX; the other ten use UN.
        SQL = SQL.replace("UNIDADE", "CX");
        SQL = SQL.replace("PV", "78.90");
        SQL = SQL.replace("PP", "85.40");
        SQL = SQL.replace("IDZUMA", "106");
        db.execSQL(SQL);

        SQL = " INSERT INTO Produtos " +
                " ( produtoCodBarra, produtoCodFabricante, produtoTabelaPrecoID, produtoCategoria, produtoDescricao, produtoCaracteristicas, " +
                "   produtoFichaTecnica, produtoGarantia, produtoAcessoriosInclusos, produtoUnidade, produtoPrecoAV, produtoPrecoAP, produtoPesoLiquido, " +
                "   produtoPesoBruto, produtoCubagem, produtoEstoqueOff, produtoLinha, produtoFabricante, produtoQuantidadeEmbalagem, produtoEmPromocao, " +
                "   produtoEmLancamento, produtoPathImagem, produtoDataCadastro, produtoUltimaAtualizacao, produtoIDZuma) " +
                " VALUES " +
                " ( '900000','223', 1, 1, 'NOMEPRODUTO', '44CM X 48CM', '', '', '', 'UNIDADE', PV, PP, 15.10, 15.10, 555, 250, 'Linha X', 'BIANCO', 11, 0, 0, '', '2010-04-11', '2010-04-12', IDZUMA); ";

        SQL = SQL.replace("NOMEPRODUTO", "SERRA ELETRICA MAKITA");
        SQL = SQL.replace("UNIDADE", "UN");
        // PV 879.99 here; InsertTabelas stores 880.00 for ID 107 in table 301, which is 879.99
        // plus 0.01.
        SQL = SQL.replace("PV", "879.99");
        SQL = SQL.replace("PP", "915.20");
        SQL = SQL.replace("IDZUMA", "107");
        db.execSQL(SQL);

        SQL = " INSERT INTO Produtos " +
                " ( produtoCodBarra, produtoCodFabricante, produtoTabelaPrecoID, produtoCategoria, produtoDescricao, produtoCaracteristicas, " +
                "   produtoFichaTecnica, produtoGarantia, produtoAcessoriosInclusos, produtoUnidade, produtoPrecoAV, produtoPrecoAP, produtoPesoLiquido, " +
                "   produtoPesoBruto, produtoCubagem, produtoEstoqueOff, produtoLinha, produtoFabricante, produtoQuantidadeEmbalagem, produtoEmPromocao, " +
                "   produtoEmLancamento, produtoPathImagem, produtoDataCadastro, produtoUltimaAtualizacao, produtoIDZuma) " +
                " VALUES " +
                " ( '900000','223', 1, 1, 'NOMEPRODUTO', '44CM X 48CM', '', '', '', 'UNIDADE', PV, PP, 15.10, 15.10, 555, 250, 'Linha X', 'BIANCO', 11, 0, 0, '', '2010-04-11', '2010-04-12', IDZUMA); ";

        SQL = SQL.replace("NOMEPRODUTO", "MARTELO BELFORT");
        SQL = SQL.replace("UNIDADE", "UN");
        SQL = SQL.replace("PV", "18.70");
        SQL = SQL.replace("PP", "23.80");
        SQL = SQL.replace("IDZUMA", "108");
        db.execSQL(SQL);

        SQL = " INSERT INTO Produtos " +
                " ( produtoCodBarra, produtoCodFabricante, produtoTabelaPrecoID, produtoCategoria, produtoDescricao, produtoCaracteristicas, " +
                "   produtoFichaTecnica, produtoGarantia, produtoAcessoriosInclusos, produtoUnidade, produtoPrecoAV, produtoPrecoAP, produtoPesoLiquido, " +
                "   produtoPesoBruto, produtoCubagem, produtoEstoqueOff, produtoLinha, produtoFabricante, produtoQuantidadeEmbalagem, produtoEmPromocao, " +
                "   produtoEmLancamento, produtoPathImagem, produtoDataCadastro, produtoUltimaAtualizacao, produtoIDZuma) " +
                " VALUES " +
                " ( '900000','223', 1, 1, 'NOMEPRODUTO', '44CM X 48CM', '', '', '', 'UNIDADE', PV, PP, 15.10, 15.10, 555, 250, 'Linha X', 'BIANCO', 11, 0, 0, '', '2010-04-11', '2010-04-12', IDZUMA); ";

        SQL = SQL.replace("NOMEPRODUTO", "LAMPADA LED TASCHIBRA 60W");
        SQL = SQL.replace("UNIDADE", "UN");
        SQL = SQL.replace("PV", "19.99");
        SQL = SQL.replace("PP", "28.30");
        SQL = SQL.replace("IDZUMA", "109");
        db.execSQL(SQL);

        SQL = " INSERT INTO Produtos " +
                " ( produtoCodBarra, produtoCodFabricante, produtoTabelaPrecoID, produtoCategoria, produtoDescricao, produtoCaracteristicas, " +
                "   produtoFichaTecnica, produtoGarantia, produtoAcessoriosInclusos, produtoUnidade, produtoPrecoAV, produtoPrecoAP, produtoPesoLiquido, " +
                "   produtoPesoBruto, produtoCubagem, produtoEstoqueOff, produtoLinha, produtoFabricante, produtoQuantidadeEmbalagem, produtoEmPromocao, " +
                "   produtoEmLancamento, produtoPathImagem, produtoDataCadastro, produtoUltimaAtualizacao, produtoIDZuma) " +
                " VALUES " +
                " ( '900000','223', 1, 1, 'NOMEPRODUTO', '44CM X 48CM', '', '', '', 'UNIDADE', PV, PP, 15.10, 15.10, 555, 250, 'Linha X', 'BIANCO', 11, 0, 0, '', '2010-04-11', '2010-04-12', IDZUMA); ";

        SQL = SQL.replace("NOMEPRODUTO", "TRENA STARRETT 8M 26P");
        SQL = SQL.replace("UNIDADE", "UN");
        SQL = SQL.replace("PV", "14.50");
        SQL = SQL.replace("PP", "17.00");
        SQL = SQL.replace("IDZUMA", "110");
        db.execSQL(SQL);

        SQL = " INSERT INTO Produtos " +
                " ( produtoCodBarra, produtoCodFabricante, produtoTabelaPrecoID, produtoCategoria, produtoDescricao, produtoCaracteristicas, " +
                "   produtoFichaTecnica, produtoGarantia, produtoAcessoriosInclusos, produtoUnidade, produtoPrecoAV, produtoPrecoAP, produtoPesoLiquido, " +
                "   produtoPesoBruto, produtoCubagem, produtoEstoqueOff, produtoLinha, produtoFabricante, produtoQuantidadeEmbalagem, produtoEmPromocao, " +
                "   produtoEmLancamento, produtoPathImagem, produtoDataCadastro, produtoUltimaAtualizacao, produtoIDZuma) " +
                " VALUES " +
                " ( '900000','223', 1, 1, 'NOMEPRODUTO', '44CM X 48CM', '', '', '', 'UNIDADE', PV, PP, 15.10, 15.10, 555, 250, 'Linha X', 'BIANCO', 11, 0, 0, '', '2010-04-11', '2010-04-12', IDZUMA); ";

        // Uses the same PV and PP as ID 110, and InsertTabelas gives both IDs the same table
        // prices, 14.51 and 17.01.
        SQL = SQL.replace("NOMEPRODUTO", "ALICATE INOX SIDUX");
        SQL = SQL.replace("UNIDADE", "UN");
        SQL = SQL.replace("PV", "14.50");
        SQL = SQL.replace("PP", "17.00");
        SQL = SQL.replace("IDZUMA", "111");
        db.execSQL(SQL);

        SQL = " INSERT INTO Produtos " +
                " ( produtoCodBarra, produtoCodFabricante, produtoTabelaPrecoID, produtoCategoria, produtoDescricao, produtoCaracteristicas, " +
                "   produtoFichaTecnica, produtoGarantia, produtoAcessoriosInclusos, produtoUnidade, produtoPrecoAV, produtoPrecoAP, produtoPesoLiquido, " +
                "   produtoPesoBruto, produtoCubagem, produtoEstoqueOff, produtoLinha, produtoFabricante, produtoQuantidadeEmbalagem, produtoEmPromocao, " +
                "   produtoEmLancamento, produtoPathImagem, produtoDataCadastro, produtoUltimaAtualizacao, produtoIDZuma) " +
                " VALUES " +
                " ( '900000','223', 1, 1, 'NOMEPRODUTO', '44CM X 48CM', '', '', '', 'UNIDADE', PV, PP, 15.10, 15.10, 555, 250, 'Linha X', 'BIANCO', 11, 0, 0, '', '2010-04-11', '2010-04-12', IDZUMA); ";

        SQL = SQL.replace("NOMEPRODUTO", "ABRACADEIRA CORT 8MM");
        SQL = SQL.replace("UNIDADE", "UN");
        // The lowest prices in the set; InsertTabelas stores 0.81 and 1.00 for ID 112, one cent
        // above 0.80 and 0.99.
        SQL = SQL.replace("PV", "0.80");
        SQL = SQL.replace("PP", "0.99");
        SQL = SQL.replace("IDZUMA", "112");
        db.execSQL(SQL);

        Toast.makeText(getApplicationContext(), "Produtos inseridos com sucesso!", Toast.LENGTH_LONG).show();
    }

    /**
     * Rebuilds the price tables from scratch. TabelaDePrecos and TabelaDePrecosProdutos are each
     * emptied before being filled, so repeated taps leave the same content instead of duplicates.
     * The statements run one by one without a transaction, so a failure part-way leaves the tables
     * partly filled.
     */
    public void InsertTabelas(View view ){

        String SQL = " DELETE FROM TabelaDePrecos; ";
        db.execSQL(SQL);

        // Table 301 allows discounts up to 10.00; table 302 allows none and stores 0.00. The
        // maximum is written as a quoted literal.
        SQL = " INSERT INTO TabelaDePrecos ( tabelaPrecoIDZuma, tabelaPrecoDescricao, tabelaPrecoPermiteDesconto, tabelaPrecoDescontoMax ) VALUES ( 301, 'ATACADO AV', 1, '10.00'); ";
        db.execSQL(SQL);

        SQL = " INSERT INTO TabelaDePrecos ( tabelaPrecoIDZuma, tabelaPrecoDescricao, tabelaPrecoPermiteDesconto, tabelaPrecoDescontoMax ) VALUES ( 302, 'ATACADO AP', 0, '0.00'); ";
        db.execSQL(SQL);

        // Each of the eleven product IDs from InsertProdutos2 gets two rows below, one per table,
        // 22 rows in all. Rows link to products and tables only by equal tabelaPrecoIDZuma and
        // produtoIDZuma values; nothing in this code checks that those IDs exist.
        SQL = " DELETE FROM TabelaDePrecosProdutos; ";
        db.execSQL(SQL);

        // Every price here is the InsertProdutos2 price plus 0.01: table 301 follows PV and table
        // 302 follows PP. For ID 101, 111.22 becomes 111.23 and 152.22 becomes 152.23.
        SQL = " INSERT INTO TabelaDePrecosProdutos ( tabelaPrecoIDZuma, produtoIDZuma, tabPrePrecoPraticado ) VALUES ( 301, 101, '111.23'); ";
        db.execSQL(SQL);
        SQL = " INSERT INTO TabelaDePrecosProdutos ( tabelaPrecoIDZuma, produtoIDZuma, tabPrePrecoPraticado ) VALUES ( 302, 101, '152.23'); ";
        db.execSQL(SQL);
        SQL = " INSERT INTO TabelaDePrecosProdutos ( tabelaPrecoIDZuma, produtoIDZuma, tabPrePrecoPraticado ) VALUES ( 301, 102, '45.01'); ";
        db.execSQL(SQL);
        SQL = " INSERT INTO TabelaDePrecosProdutos ( tabelaPrecoIDZuma, produtoIDZuma, tabPrePrecoPraticado ) VALUES ( 302, 102, '53.01'); ";
        db.execSQL(SQL);
        SQL = " INSERT INTO TabelaDePrecosProdutos ( tabelaPrecoIDZuma, produtoIDZuma, tabPrePrecoPraticado ) VALUES ( 301, 103, '15.01'); ";
        db.execSQL(SQL);
        SQL = " INSERT INTO TabelaDePrecosProdutos ( tabelaPrecoIDZuma, produtoIDZuma, tabPrePrecoPraticado ) VALUES ( 302, 103, '19.01'); ";
        db.execSQL(SQL);

        SQL = " INSERT INTO TabelaDePrecosProdutos ( tabelaPrecoIDZuma, produtoIDZuma, tabPrePrecoPraticado ) VALUES ( 301, 105, '8.01'); ";
        db.execSQL(SQL);
        SQL = " INSERT INTO TabelaDePrecosProdutos ( tabelaPrecoIDZuma, produtoIDZuma, tabPrePrecoPraticado ) VALUES ( 302, 105, '9.51'); ";
        db.execSQL(SQL);
        SQL = " INSERT INTO TabelaDePrecosProdutos ( tabelaPrecoIDZuma, produtoIDZuma, tabPrePrecoPraticado ) VALUES ( 301, 106, '78.91'); ";
        db.execSQL(SQL);
        SQL = " INSERT INTO TabelaDePrecosProdutos ( tabelaPrecoIDZuma, produtoIDZuma, tabPrePrecoPraticado ) VALUES ( 302, 106, '85.41'); ";
        db.execSQL(SQL);
        SQL = " INSERT INTO TabelaDePrecosProdutos ( tabelaPrecoIDZuma, produtoIDZuma, tabPrePrecoPraticado ) VALUES ( 301, 107, '880.00'); ";
        db.execSQL(SQL);
        SQL = " INSERT INTO TabelaDePrecosProdutos ( tabelaPrecoIDZuma, produtoIDZuma, tabPrePrecoPraticado ) VALUES ( 302, 107, '915.21'); ";
        db.execSQL(SQL);
        SQL = " INSERT INTO TabelaDePrecosProdutos ( tabelaPrecoIDZuma, produtoIDZuma, tabPrePrecoPraticado ) VALUES ( 301, 108, '18.71'); ";
        db.execSQL(SQL);
        SQL = " INSERT INTO TabelaDePrecosProdutos ( tabelaPrecoIDZuma, produtoIDZuma, tabPrePrecoPraticado ) VALUES ( 302, 108, '23.81'); ";
        db.execSQL(SQL);
        SQL = " INSERT INTO TabelaDePrecosProdutos ( tabelaPrecoIDZuma, produtoIDZuma, tabPrePrecoPraticado ) VALUES ( 301, 109, '20.00'); ";
        db.execSQL(SQL);
        SQL = " INSERT INTO TabelaDePrecosProdutos ( tabelaPrecoIDZuma, produtoIDZuma, tabPrePrecoPraticado ) VALUES ( 302, 109, '28.31'); ";
        db.execSQL(SQL);
        SQL = " INSERT INTO TabelaDePrecosProdutos ( tabelaPrecoIDZuma, produtoIDZuma, tabPrePrecoPraticado ) VALUES ( 301, 110, '14.51'); ";
        db.execSQL(SQL);
        SQL = " INSERT INTO TabelaDePrecosProdutos ( tabelaPrecoIDZuma, produtoIDZuma, tabPrePrecoPraticado ) VALUES ( 302, 110, '17.01'); ";
        db.execSQL(SQL);
        SQL = " INSERT INTO TabelaDePrecosProdutos ( tabelaPrecoIDZuma, produtoIDZuma, tabPrePrecoPraticado ) VALUES ( 301, 111, '14.51'); ";
        db.execSQL(SQL);
        SQL = " INSERT INTO TabelaDePrecosProdutos ( tabelaPrecoIDZuma, produtoIDZuma, tabPrePrecoPraticado ) VALUES ( 302, 111, '17.01'); ";
        db.execSQL(SQL);
        SQL = " INSERT INTO TabelaDePrecosProdutos ( tabelaPrecoIDZuma, produtoIDZuma, tabPrePrecoPraticado ) VALUES ( 301, 112, '0.81'); ";
        db.execSQL(SQL);
        SQL = " INSERT INTO TabelaDePrecosProdutos ( tabelaPrecoIDZuma, produtoIDZuma, tabPrePrecoPraticado ) VALUES ( 302, 112, '1.00'); ";
        db.execSQL(SQL);
        Toast.makeText(getApplicationContext(), "Tabelas de preco inseridas com sucesso!", Toast.LENGTH_LONG).show();

    }

    /**
     * Inserts 23 named clients with clienteIDZuma 212 to 234, each committed by its own execSQL,
     * using the rebuild-then-replace pattern of InsertProdutos2. NOMEFANTASIA, NOMERAZAO,
     * DOCPESSOA and IDZUMA are the placeholders; the case-sensitive replace leaves the column name
     * clienteIDZuma untouched. Address, phone and the other flags are the same for every row, with
     * clienteTabelaPrecoID and clienteVendedorID at 0. No delete runs first, so a second tap adds
     * another 23 rows with the same IDs.
     */
    public void InsertClientes2( View view  ){

        // IDZUMA is unquoted in VALUES, so its replacement must be numeric text. The other three
        // placeholders sit inside single quotes, so their replacements must not contain a single
        // quote.
        String SQL = "insert into clientes " +
            "  ( clienteNome, clienteRazaoSocial, clienteCPFCNPJ, clienteDataCadastro, clienteDataNascimento, " +
            "   clienteEndereco, clienteNumero, clienteBairro, clienteCidade, clienteCEP, clienteUF, " +
            "   clienteTelResidencia, clienteOBS, clienteIE, clienteUsaWhatsApp, clienteIDZuma, clienteOK, clienteSincronizado, " +
            "   clienteTabelaPrecoID, clienteVendedorID, clienteSincronizado, clienteBloqueado) values " +
            "  ( 'NOMEFANTASIA', 'NOMERAZAO', 'DOCPESSOA', '2010-04-11', '2008-05-31', " +
            "    'Rua Onze de Setembro', 'SN', 'Avenida Paulista', 'São Paulo', '27.010-312', 'SP', " +
            "    '11-2233-2211', 'TESTE', '888', 0, IDZUMA, 0, 0, 0, 0, 0, 0);";

        SQL = SQL.replace("NOMEFANTASIA", "CLIENTE EXEMPLO A");
        SQL = SQL.replace("NOMERAZAO", "CLIENTE EXEMPLO A LTDA");
        SQL = SQL.replace("DOCPESSOA", "00.000.000/0001-01");
        SQL = SQL.replace("IDZUMA", "212");
        db.execSQL(SQL);

        // The template is rebuilt because SQL now holds the finished statement for client 212,
        // with no placeholders left to replace.
        SQL = "insert into clientes " +
             "  ( clienteNome, clienteRazaoSocial, clienteCPFCNPJ, clienteDataCadastro, clienteDataNascimento, " +
             "   clienteEndereco, clienteNumero, clienteBairro, clienteCidade, clienteCEP, clienteUF, " +
             "   clienteTelResidencia, clienteOBS, clienteIE, clienteUsaWhatsApp, clienteIDZuma, clienteOK, clienteSincronizado, " +
             "   clienteTabelaPrecoID, clienteVendedorID, clienteSincronizado, clienteBloqueado) values " +
             "  ( 'NOMEFANTASIA', 'NOMERAZAO', 'DOCPESSOA', '2010-04-11', '2008-05-31', " +
             "    'Rua Onze de Setembro', 'SN', 'Avenida Paulista', 'São Paulo', '27.010-312', 'SP', " +
             "    '11-2233-2211', 'TESTE', '888', 0, IDZUMA, 0, 0, 0, 0, 0, 0);";

        SQL = SQL.replace("NOMEFANTASIA", "CLIENTE EXEMPLO B");
        SQL = SQL.replace("NOMERAZAO", "CLIENTE EXEMPLO B LTDA");
        SQL = SQL.replace("DOCPESSOA", "00.000.000/0001-02");
        SQL = SQL.replace("IDZUMA", "213");
        db.execSQL(SQL);

        SQL = "insert into clientes " +
                "  ( clienteNome, clienteRazaoSocial, clienteCPFCNPJ, clienteDataCadastro, clienteDataNascimento, " +
                "   clienteEndereco, clienteNumero, clienteBairro, clienteCidade, clienteCEP, clienteUF, " +
                "   clienteTelResidencia, clienteOBS, clienteIE, clienteUsaWhatsApp, clienteIDZuma, clienteOK, clienteSincronizado, " +
                "   clienteTabelaPrecoID, clienteVendedorID, clienteSincronizado, clienteBloqueado) values " +
                "  ( 'NOMEFANTASIA', 'NOMERAZAO', 'DOCPESSOA', '2010-04-11', '2008-05-31', " +
                "    'Rua Onze de Setembro', 'SN', 'Avenida Paulista', 'São Paulo', '27.010-312', 'SP', " +
                "    '11-2233-2211', 'TESTE', '888', 0, IDZUMA, 0, 0, 0, 0, 0, 0);";

        SQL = SQL.replace("NOMEFANTASIA", "CLIENTE EXEMPLO C");
        SQL = SQL.replace("NOMERAZAO", "CLIENTE EXEMPLO C LTDA");
        SQL = SQL.replace("DOCPESSOA", "00.000.000/0001-03");
        SQL = SQL.replace("IDZUMA", "214");
        db.execSQL(SQL);

        SQL = "insert into clientes " +
                "  ( clienteNome, clienteRazaoSocial, clienteCPFCNPJ, clienteDataCadastro, clienteDataNascimento, " +
                "   clienteEndereco, clienteNumero, clienteBairro, clienteCidade, clienteCEP, clienteUF, " +
                "   clienteTelResidencia, clienteOBS, clienteIE, clienteUsaWhatsApp, clienteIDZuma, clienteOK, clienteSincronizado, " +
                "   clienteTabelaPrecoID, clienteVendedorID, clienteSincronizado, clienteBloqueado) values " +
                "  ( 'NOMEFANTASIA', 'NOMERAZAO', 'DOCPESSOA', '2010-04-11', '2008-05-31', " +
                "    'Rua Onze de Setembro', 'SN', 'Avenida Paulista', 'São Paulo', '27.010-312', 'SP', " +
                "    '11-2233-2211', 'TESTE', '888', 0, IDZUMA, 0, 0, 0, 0, 0, 0);";

        SQL = SQL.replace("NOMEFANTASIA", "CLIENTE EXEMPLO D");
        SQL = SQL.replace("NOMERAZAO", "CLIENTE EXEMPLO D LTDA");
        SQL = SQL.replace("DOCPESSOA", "00.000.000/0001-04");
        SQL = SQL.replace("IDZUMA", "215");
        db.execSQL(SQL);

        SQL = "insert into clientes " +
                "  ( clienteNome, clienteRazaoSocial, clienteCPFCNPJ, clienteDataCadastro, clienteDataNascimento, " +
                "   clienteEndereco, clienteNumero, clienteBairro, clienteCidade, clienteCEP, clienteUF, " +
                "   clienteTelResidencia, clienteOBS, clienteIE, clienteUsaWhatsApp, clienteIDZuma, clienteOK, clienteSincronizado, " +
                "   clienteTabelaPrecoID, clienteVendedorID, clienteSincronizado, clienteBloqueado) values " +
                "  ( 'NOMEFANTASIA', 'NOMERAZAO', 'DOCPESSOA', '2010-04-11', '2008-05-31', " +
                "    'Rua Onze de Setembro', 'SN', 'Avenida Paulista', 'São Paulo', '27.010-312', 'SP', " +
                "    '11-2233-2211', 'TESTE', '888', 0, IDZUMA, 0, 0, 0, 0, 0, 0);";

        SQL = SQL.replace("NOMEFANTASIA", "CLIENTE EXEMPLO E");
        SQL = SQL.replace("NOMERAZAO", "CLIENTE EXEMPLO E");
        SQL = SQL.replace("DOCPESSOA", "00.000.000/0001-05");
        SQL = SQL.replace("IDZUMA", "216");
        db.execSQL(SQL);

        SQL = "insert into clientes " +
                "  ( clienteNome, clienteRazaoSocial, clienteCPFCNPJ, clienteDataCadastro, clienteDataNascimento, " +
                "   clienteEndereco, clienteNumero, clienteBairro, clienteCidade, clienteCEP, clienteUF, " +
                "   clienteTelResidencia, clienteOBS, clienteIE, clienteUsaWhatsApp, clienteIDZuma, clienteOK, clienteSincronizado, " +
                "   clienteTabelaPrecoID, clienteVendedorID, clienteSincronizado, clienteBloqueado) values " +
                "  ( 'NOMEFANTASIA', 'NOMERAZAO', 'DOCPESSOA', '2010-04-11', '2008-05-31', " +
                "    'Rua Onze de Setembro', 'SN', 'Avenida Paulista', 'São Paulo', '27.010-312', 'SP', " +
                "    '11-2233-2211', 'TESTE', '888', 0, IDZUMA, 0, 0, 0, 0, 0, 0);";

        SQL = SQL.replace("NOMEFANTASIA", "CLIENTE EXEMPLO E");
        SQL = SQL.replace("NOMERAZAO", "CLIENTE EXEMPLO E");
        SQL = SQL.replace("DOCPESSOA", "00.000.000/0001-05");
        SQL = SQL.replace("IDZUMA", "217");
        db.execSQL(SQL);

        SQL = "insert into clientes " +
                "  ( clienteNome, clienteRazaoSocial, clienteCPFCNPJ, clienteDataCadastro, clienteDataNascimento, " +
                "   clienteEndereco, clienteNumero, clienteBairro, clienteCidade, clienteCEP, clienteUF, " +
                "   clienteTelResidencia, clienteOBS, clienteIE, clienteUsaWhatsApp, clienteIDZuma, clienteOK, clienteSincronizado, " +
                "   clienteTabelaPrecoID, clienteVendedorID, clienteSincronizado, clienteBloqueado) values " +
                "  ( 'NOMEFANTASIA', 'NOMERAZAO', 'DOCPESSOA', '2010-04-11', '2008-05-31', " +
                "    'Rua Onze de Setembro', 'SN', 'Avenida Paulista', 'São Paulo', '27.010-312', 'SP', " +
                "    '11-2233-2211', 'TESTE', '888', 0, IDZUMA, 0, 0, 0, 0, 0, 0);";

        SQL = SQL.replace("NOMEFANTASIA", "CLIENTE EXEMPLO F");
        SQL = SQL.replace("NOMERAZAO", "CLIENTE EXEMPLO F LTDA");
        SQL = SQL.replace("DOCPESSOA", "00.000.000/0001-06");
        SQL = SQL.replace("IDZUMA", "218");
        db.execSQL(SQL);

        SQL = "insert into clientes " +
                "  ( clienteNome, clienteRazaoSocial, clienteCPFCNPJ, clienteDataCadastro, clienteDataNascimento, " +
                "   clienteEndereco, clienteNumero, clienteBairro, clienteCidade, clienteCEP, clienteUF, " +
                "   clienteTelResidencia, clienteOBS, clienteIE, clienteUsaWhatsApp, clienteIDZuma, clienteOK, clienteSincronizado, " +
                "   clienteTabelaPrecoID, clienteVendedorID, clienteSincronizado, clienteBloqueado) values " +
                "  ( 'NOMEFANTASIA', 'NOMERAZAO', 'DOCPESSOA', '2010-04-11', '2008-05-31', " +
                "    'Rua Onze de Setembro', 'SN', 'Avenida Paulista', 'São Paulo', '27.010-312', 'SP', " +
                "    '11-2233-2211', 'TESTE', '888', 0, IDZUMA, 0, 0, 0, 0, 0, 0);";

        SQL = SQL.replace("NOMEFANTASIA", "CLIENTE EXEMPLO G");
        SQL = SQL.replace("NOMERAZAO", "CLIENTE EXEMPLO G LTDA");
        SQL = SQL.replace("DOCPESSOA", "00.000.000/0001-07");
        SQL = SQL.replace("IDZUMA", "219");
        db.execSQL(SQL);

        SQL = "insert into clientes " +
                "  ( clienteNome, clienteRazaoSocial, clienteCPFCNPJ, clienteDataCadastro, clienteDataNascimento, " +
                "   clienteEndereco, clienteNumero, clienteBairro, clienteCidade, clienteCEP, clienteUF, " +
                "   clienteTelResidencia, clienteOBS, clienteIE, clienteUsaWhatsApp, clienteIDZuma, clienteOK, clienteSincronizado, " +
                "   clienteTabelaPrecoID, clienteVendedorID, clienteSincronizado, clienteBloqueado) values " +
                "  ( 'NOMEFANTASIA', 'NOMERAZAO', 'DOCPESSOA', '2010-04-11', '2008-05-31', " +
                "    'Rua Onze de Setembro', 'SN', 'Avenida Paulista', 'São Paulo', '27.010-312', 'SP', " +
                "    '11-2233-2211', 'TESTE', '888', 0, IDZUMA, 0, 0, 0, 0, 0, 0);";

        SQL = SQL.replace("NOMEFANTASIA", "CLIENTE EXEMPLO H");
        SQL = SQL.replace("NOMERAZAO", "CLIENTE EXEMPLO H LTDA");
        SQL = SQL.replace("DOCPESSOA", "00.000.000/0001-08");
        SQL = SQL.replace("IDZUMA", "220");
        db.execSQL(SQL);

        SQL = "insert into clientes " +
                "  ( clienteNome, clienteRazaoSocial, clienteCPFCNPJ, clienteDataCadastro, clienteDataNascimento, " +
                "   clienteEndereco, clienteNumero, clienteBairro, clienteCidade, clienteCEP, clienteUF, " +
                "   clienteTelResidencia, clienteOBS, clienteIE, clienteUsaWhatsApp, clienteIDZuma, clienteOK, clienteSincronizado, " +
                "   clienteTabelaPrecoID, clienteVendedorID, clienteSincronizado, clienteBloqueado) values " +
                "  ( 'NOMEFANTASIA', 'NOMERAZAO', 'DOCPESSOA', '2010-04-11', '2008-05-31', " +
                "    'Rua Onze de Setembro', 'SN', 'Avenida Paulista', 'São Paulo', '27.010-312', 'SP', " +
                "    '11-2233-2211', 'TESTE', '888', 0, IDZUMA, 0, 0, 0, 0, 0, 0);";

        SQL = SQL.replace("NOMEFANTASIA", "CLIENTE EXEMPLO I");
        SQL = SQL.replace("NOMERAZAO", "CLIENTE EXEMPLO I LTDA");
        SQL = SQL.replace("DOCPESSOA", "00.000.000/0001-09");
        SQL = SQL.replace("IDZUMA", "221");
        db.execSQL(SQL);

        SQL = "insert into clientes " +
                "  ( clienteNome, clienteRazaoSocial, clienteCPFCNPJ, clienteDataCadastro, clienteDataNascimento, " +
                "   clienteEndereco, clienteNumero, clienteBairro, clienteCidade, clienteCEP, clienteUF, " +
                "   clienteTelResidencia, clienteOBS, clienteIE, clienteUsaWhatsApp, clienteIDZuma, clienteOK, clienteSincronizado, " +
                "   clienteTabelaPrecoID, clienteVendedorID, clienteSincronizado, clienteBloqueado) values " +
                "  ( 'NOMEFANTASIA', 'NOMERAZAO', 'DOCPESSOA', '2010-04-11', '2008-05-31', " +
                "    'Rua Onze de Setembro', 'SN', 'Avenida Paulista', 'São Paulo', '27.010-312', 'SP', " +
                "    '11-2233-2211', 'TESTE', '888', 0, IDZUMA, 0, 0, 0, 0, 0, 0);";

        SQL = SQL.replace("NOMEFANTASIA", "CLIENTE EXEMPLO J");
        SQL = SQL.replace("NOMERAZAO", "CLIENTE EXEMPLO J LTDA");
        SQL = SQL.replace("DOCPESSOA", "00.000.000/0001-10");
        SQL = SQL.replace("IDZUMA", "222");
        db.execSQL(SQL);

        SQL = "insert into clientes " +
                "  ( clienteNome, clienteRazaoSocial, clienteCPFCNPJ, clienteDataCadastro, clienteDataNascimento, " +
                "   clienteEndereco, clienteNumero, clienteBairro, clienteCidade, clienteCEP, clienteUF, " +
                "   clienteTelResidencia, clienteOBS, clienteIE, clienteUsaWhatsApp, clienteIDZuma, clienteOK, clienteSincronizado, " +
                "   clienteTabelaPrecoID, clienteVendedorID, clienteSincronizado, clienteBloqueado) values " +
                "  ( 'NOMEFANTASIA', 'NOMERAZAO', 'DOCPESSOA', '2010-04-11', '2008-05-31', " +
                "    'Rua Onze de Setembro', 'SN', 'Avenida Paulista', 'São Paulo', '27.010-312', 'SP', " +
                "    '11-2233-2211', 'TESTE', '888', 0, IDZUMA, 0, 0, 0, 0, 0, 0);";

        SQL = SQL.replace("NOMEFANTASIA", "CLIENTE EXEMPLO K");
        SQL = SQL.replace("NOMERAZAO", "CLIENTE EXEMPLO K LTDA");
        SQL = SQL.replace("DOCPESSOA", "00.000.000/0001-11");
        SQL = SQL.replace("IDZUMA", "223");
        db.execSQL(SQL);

        SQL = "insert into clientes " +
                "  ( clienteNome, clienteRazaoSocial, clienteCPFCNPJ, clienteDataCadastro, clienteDataNascimento, " +
                "   clienteEndereco, clienteNumero, clienteBairro, clienteCidade, clienteCEP, clienteUF, " +
                "   clienteTelResidencia, clienteOBS, clienteIE, clienteUsaWhatsApp, clienteIDZuma, clienteOK, clienteSincronizado, " +
                "   clienteTabelaPrecoID, clienteVendedorID, clienteSincronizado, clienteBloqueado) values " +
                "  ( 'NOMEFANTASIA', 'NOMERAZAO', 'DOCPESSOA', '2010-04-11', '2008-05-31', " +
                "    'Rua Onze de Setembro', 'SN', 'Avenida Paulista', 'São Paulo', '27.010-312', 'SP', " +
                "    '11-2233-2211', 'TESTE', '888', 0, IDZUMA, 0, 0, 0, 0, 0, 0);";

        SQL = SQL.replace("NOMEFANTASIA", "CLIENTE EXEMPLO L");
        SQL = SQL.replace("NOMERAZAO", "CLIENTE EXEMPLO L LTDA");
        SQL = SQL.replace("DOCPESSOA", "00.000.000/0001-12");
        SQL = SQL.replace("IDZUMA", "224");
        db.execSQL(SQL);

        SQL = "insert into clientes " +
                "  ( clienteNome, clienteRazaoSocial, clienteCPFCNPJ, clienteDataCadastro, clienteDataNascimento, " +
                "   clienteEndereco, clienteNumero, clienteBairro, clienteCidade, clienteCEP, clienteUF, " +
                "   clienteTelResidencia, clienteOBS, clienteIE, clienteUsaWhatsApp, clienteIDZuma, clienteOK, clienteSincronizado, " +
                "   clienteTabelaPrecoID, clienteVendedorID, clienteSincronizado, clienteBloqueado) values " +
                "  ( 'NOMEFANTASIA', 'NOMERAZAO', 'DOCPESSOA', '2010-04-11', '2008-05-31', " +
                "    'Rua Onze de Setembro', 'SN', 'Avenida Paulista', 'São Paulo', '27.010-312', 'SP', " +
                "    '11-2233-2211', 'TESTE', '888', 0, IDZUMA, 0, 0, 0, 0, 0, 0);";

        SQL = SQL.replace("NOMEFANTASIA", "CLIENTE EXEMPLO M");
        SQL = SQL.replace("NOMERAZAO", "CLIENTE EXEMPLO M LTDA");
        SQL = SQL.replace("DOCPESSOA", "00.000.000/0001-13");
        SQL = SQL.replace("IDZUMA", "225");
        db.execSQL(SQL);

        SQL = "insert into clientes " +
                "  ( clienteNome, clienteRazaoSocial, clienteCPFCNPJ, clienteDataCadastro, clienteDataNascimento, " +
                "   clienteEndereco, clienteNumero, clienteBairro, clienteCidade, clienteCEP, clienteUF, " +
                "   clienteTelResidencia, clienteOBS, clienteIE, clienteUsaWhatsApp, clienteIDZuma, clienteOK, clienteSincronizado, " +
                "   clienteTabelaPrecoID, clienteVendedorID, clienteSincronizado, clienteBloqueado) values " +
                "  ( 'NOMEFANTASIA', 'NOMERAZAO', 'DOCPESSOA', '2010-04-11', '2008-05-31', " +
                "    'Rua Onze de Setembro', 'SN', 'Avenida Paulista', 'São Paulo', '27.010-312', 'SP', " +
                "    '11-2233-2211', 'TESTE', '888', 0, IDZUMA, 0, 0, 0, 0, 0, 0);";

        SQL = SQL.replace("NOMEFANTASIA", "CLIENTE EXEMPLO N");
        SQL = SQL.replace("NOMERAZAO", "CLIENTE EXEMPLO N LTDA");
        SQL = SQL.replace("DOCPESSOA", "00.000.000/0001-14");
        SQL = SQL.replace("IDZUMA", "226");
        db.execSQL(SQL);

        SQL = "insert into clientes " +
                "  ( clienteNome, clienteRazaoSocial, clienteCPFCNPJ, clienteDataCadastro, clienteDataNascimento, " +
                "   clienteEndereco, clienteNumero, clienteBairro, clienteCidade, clienteCEP, clienteUF, " +
                "   clienteTelResidencia, clienteOBS, clienteIE, clienteUsaWhatsApp, clienteIDZuma, clienteOK, clienteSincronizado, " +
                "   clienteTabelaPrecoID, clienteVendedorID, clienteSincronizado, clienteBloqueado) values " +
                "  ( 'NOMEFANTASIA', 'NOMERAZAO', 'DOCPESSOA', '2010-04-11', '2008-05-31', " +
                "    'Rua Onze de Setembro', 'SN', 'Avenida Paulista', 'São Paulo', '27.010-312', 'SP', " +
                "    '11-2233-2211', 'TESTE', '888', 0, IDZUMA, 0, 0, 0, 0, 0, 0);";

        SQL = SQL.replace("NOMEFANTASIA", "CLIENTE EXEMPLO O");
        SQL = SQL.replace("NOMERAZAO", "CLIENTE EXEMPLO O LTDA");
        SQL = SQL.replace("DOCPESSOA", "00.000.000/0001-15");
        SQL = SQL.replace("IDZUMA", "227");
        db.execSQL(SQL);

        SQL = "insert into clientes " +
                "  ( clienteNome, clienteRazaoSocial, clienteCPFCNPJ, clienteDataCadastro, clienteDataNascimento, " +
                "   clienteEndereco, clienteNumero, clienteBairro, clienteCidade, clienteCEP, clienteUF, " +
                "   clienteTelResidencia, clienteOBS, clienteIE, clienteUsaWhatsApp, clienteIDZuma, clienteOK, clienteSincronizado, " +
                "   clienteTabelaPrecoID, clienteVendedorID, clienteSincronizado, clienteBloqueado) values " +
                "  ( 'NOMEFANTASIA', 'NOMERAZAO', 'DOCPESSOA', '2010-04-11', '2008-05-31', " +
                "    'Rua Onze de Setembro', 'SN', 'Avenida Paulista', 'São Paulo', '27.010-312', 'SP', " +
                "    '11-2233-2211', 'TESTE', '888', 0, IDZUMA, 0, 0, 0, 0, 0, 0);";

        SQL = SQL.replace("NOMEFANTASIA", "CLIENTE EXEMPLO P");
        SQL = SQL.replace("NOMERAZAO", "CLIENTE EXEMPLO P LTDA");
        SQL = SQL.replace("DOCPESSOA", "00.000.000/0001-16");
        SQL = SQL.replace("IDZUMA", "228");
        db.execSQL(SQL);

        SQL = "insert into clientes " +
                "  ( clienteNome, clienteRazaoSocial, clienteCPFCNPJ, clienteDataCadastro, clienteDataNascimento, " +
                "   clienteEndereco, clienteNumero, clienteBairro, clienteCidade, clienteCEP, clienteUF, " +
                "   clienteTelResidencia, clienteOBS, clienteIE, clienteUsaWhatsApp, clienteIDZuma, clienteOK, clienteSincronizado, " +
                "   clienteTabelaPrecoID, clienteVendedorID, clienteSincronizado, clienteBloqueado) values " +
                "  ( 'NOMEFANTASIA', 'NOMERAZAO', 'DOCPESSOA', '2010-04-11', '2008-05-31', " +
                "    'Rua Onze de Setembro', 'SN', 'Avenida Paulista', 'São Paulo', '27.010-312', 'SP', " +
                "    '11-2233-2211', 'TESTE', '888', 0, IDZUMA, 0, 0, 0, 0, 0, 0);";

        // This row uses the shorter individual-person document layout, and its trade and legal
        // names are the same. The clienteCPFCNPJ column receives both layouts as quoted text.
        SQL = SQL.replace("NOMEFANTASIA", "PESSOA EXEMPLO Q");
        SQL = SQL.replace("NOMERAZAO", "PESSOA EXEMPLO Q");
        SQL = SQL.replace("DOCPESSOA", "000.000.000-17");
        SQL = SQL.replace("IDZUMA", "229");
        db.execSQL(SQL);

        SQL = "insert into clientes " +
                "  ( clienteNome, clienteRazaoSocial, clienteCPFCNPJ, clienteDataCadastro, clienteDataNascimento, " +
                "   clienteEndereco, clienteNumero, clienteBairro, clienteCidade, clienteCEP, clienteUF, " +
                "   clienteTelResidencia, clienteOBS, clienteIE, clienteUsaWhatsApp, clienteIDZuma, clienteOK, clienteSincronizado, " +
                "   clienteTabelaPrecoID, clienteVendedorID, clienteSincronizado, clienteBloqueado) values " +
                "  ( 'NOMEFANTASIA', 'NOMERAZAO', 'DOCPESSOA', '2010-04-11', '2008-05-31', " +
                "    'Rua Onze de Setembro', 'SN', 'Avenida Paulista', 'São Paulo', '27.010-312', 'SP', " +
                "    '11-2233-2211', 'TESTE', '888', 0, IDZUMA, 0, 0, 0, 0, 0, 0);";

        SQL = SQL.replace("NOMEFANTASIA", "CLIENTE EXEMPLO R");
        SQL = SQL.replace("NOMERAZAO", "CLIENTE EXEMPLO R LTDA");
        SQL = SQL.replace("DOCPESSOA", "00.000.000/0001-18");
        SQL = SQL.replace("IDZUMA", "230");
        db.execSQL(SQL);

        SQL = "insert into clientes " +
                "  ( clienteNome, clienteRazaoSocial, clienteCPFCNPJ, clienteDataCadastro, clienteDataNascimento, " +
                "   clienteEndereco, clienteNumero, clienteBairro, clienteCidade, clienteCEP, clienteUF, " +
                "   clienteTelResidencia, clienteOBS, clienteIE, clienteUsaWhatsApp, clienteIDZuma, clienteOK, clienteSincronizado, " +
                "   clienteTabelaPrecoID, clienteVendedorID, clienteSincronizado, clienteBloqueado) values " +
                "  ( 'NOMEFANTASIA', 'NOMERAZAO', 'DOCPESSOA', '2010-04-11', '2008-05-31', " +
                "    'Rua Onze de Setembro', 'SN', 'Avenida Paulista', 'São Paulo', '27.010-312', 'SP', " +
                "    '11-2233-2211', 'TESTE', '888', 0, IDZUMA, 0, 0, 0, 0, 0, 0);";

        SQL = SQL.replace("NOMEFANTASIA", "CLIENTE EXEMPLO S");
        SQL = SQL.replace("NOMERAZAO", "CLIENTE EXEMPLO S LTDA");
        SQL = SQL.replace("DOCPESSOA", "00.000.000/0001-19");
        SQL = SQL.replace("IDZUMA", "231");
        db.execSQL(SQL);

        SQL = "insert into clientes " +
                "  ( clienteNome, clienteRazaoSocial, clienteCPFCNPJ, clienteDataCadastro, clienteDataNascimento, " +
                "   clienteEndereco, clienteNumero, clienteBairro, clienteCidade, clienteCEP, clienteUF, " +
                "   clienteTelResidencia, clienteOBS, clienteIE, clienteUsaWhatsApp, clienteIDZuma, clienteOK, clienteSincronizado, " +
                "   clienteTabelaPrecoID, clienteVendedorID, clienteSincronizado, clienteBloqueado) values " +
                "  ( 'NOMEFANTASIA', 'NOMERAZAO', 'DOCPESSOA', '2010-04-11', '2008-05-31', " +
                "    'Rua Onze de Setembro', 'SN', 'Avenida Paulista', 'São Paulo', '27.010-312', 'SP', " +
                "    '11-2233-2211', 'TESTE', '888', 0, IDZUMA, 0, 0, 0, 0, 0, 0);";

        SQL = SQL.replace("NOMEFANTASIA", "CLIENTE EXEMPLO T");
        SQL = SQL.replace("NOMERAZAO", "CLIENTE EXEMPLO T LTDA");
        SQL = SQL.replace("DOCPESSOA", "00.000.000/0001-20");
        SQL = SQL.replace("IDZUMA", "232");
        db.execSQL(SQL);

        SQL = "insert into clientes " +
                "  ( clienteNome, clienteRazaoSocial, clienteCPFCNPJ, clienteDataCadastro, clienteDataNascimento, " +
                "   clienteEndereco, clienteNumero, clienteBairro, clienteCidade, clienteCEP, clienteUF, " +
                "   clienteTelResidencia, clienteOBS, clienteIE, clienteUsaWhatsApp, clienteIDZuma, clienteOK, clienteSincronizado, " +
                "   clienteTabelaPrecoID, clienteVendedorID, clienteSincronizado, clienteBloqueado) values " +
                "  ( 'NOMEFANTASIA', 'NOMERAZAO', 'DOCPESSOA', '2010-04-11', '2008-05-31', " +
                "    'Rua Onze de Setembro', 'SN', 'Avenida Paulista', 'São Paulo', '27.010-312', 'SP', " +
                "    '11-2233-2211', 'TESTE', '888', 0, IDZUMA, 0, 0, 0, 0, 0, 0);";

        SQL = SQL.replace("NOMEFANTASIA", "CLIENTE EXEMPLO U");
        SQL = SQL.replace("NOMERAZAO", "CLIENTE EXEMPLO U LTDA");
        SQL = SQL.replace("DOCPESSOA", "00.000.000/0001-21");
        SQL = SQL.replace("IDZUMA", "233");
        db.execSQL(SQL);

        SQL = "insert into clientes " +
                "  ( clienteNome, clienteRazaoSocial, clienteCPFCNPJ, clienteDataCadastro, clienteDataNascimento, " +
                "   clienteEndereco, clienteNumero, clienteBairro, clienteCidade, clienteCEP, clienteUF, " +
                "   clienteTelResidencia, clienteOBS, clienteIE, clienteUsaWhatsApp, clienteIDZuma, clienteOK, clienteSincronizado, " +
                "   clienteTabelaPrecoID, clienteVendedorID, clienteSincronizado, clienteBloqueado) values " +
                "  ( 'NOMEFANTASIA', 'NOMERAZAO', 'DOCPESSOA', '2010-04-11', '2008-05-31', " +
                "    'Rua Onze de Setembro', 'SN', 'Avenida Paulista', 'São Paulo', '27.010-312', 'SP', " +
                "    '11-2233-2211', 'TESTE', '888', 0, IDZUMA, 0, 0, 0, 0, 0, 0);";

        SQL = SQL.replace("NOMEFANTASIA", "CLIENTE EXEMPLO V");
        SQL = SQL.replace("NOMERAZAO", "CLIENTE EXEMPLO V LTDA");
        SQL = SQL.replace("DOCPESSOA", "00.000.000/0002-22");
        SQL = SQL.replace("IDZUMA", "234");
        db.execSQL(SQL);

        Toast.makeText(getApplicationContext(), "Clientes inseridos com sucesso!", Toast.LENGTH_LONG).show();
    }

    /**
     * Replaces all payment conditions with four rows, condicoesIDZuma 401 to 404, each committed
     * separately. InsertFormas refers to these same numbers through formascondicoesID; nothing
     * here enforces that link.
     */
    public void InsertCondicao (View view) {

        String SQL = " DELETE FROM CondicoesdePagamentos; ";
        db.execSQL(SQL);

        SQL = " INSERT INTO CondicoesdePagamentos ( condicoesDescricao, condicoesIDZuma ) VALUES ('A VISTA', 401 ); ";
        db.execSQL(SQL);
        SQL = " INSERT INTO CondicoesdePagamentos ( condicoesDescricao, condicoesIDZuma ) VALUES ('2X SEM ENTRADA 30/60', 402 ); ";
        db.execSQL(SQL);
        SQL = " INSERT INTO CondicoesdePagamentos ( condicoesDescricao, condicoesIDZuma ) VALUES ('3 X ENTRADA/30/60', 403 ); ";
        db.execSQL(SQL);
        SQL = " INSERT INTO CondicoesdePagamentos ( condicoesDescricao, condicoesIDZuma ) VALUES ('4X SEM ENTRADA 30/60/90/120', 404 ); ";
        db.execSQL(SQL);

        Toast.makeText(getApplicationContext(), "Condicoes inseridas com sucesso!", Toast.LENGTH_LONG).show();
    }

    /**
     * Replaces all payment methods with eight rows grouped by formascondicoesID: two for condition
     * 401, four for 402, and one each for 403 and 404. formasIDZuma 301 appears for DINHEIRO under
     * all four conditions and also for CARTAO DEBITO under 401, so formasIDZuma alone does not
     * identify a row.
     */
    public void InsertFormas (View view) {

        String SQL = " DELETE FROM FormasDePagamentos; ";
        db.execSQL(SQL);

        SQL = " INSERT INTO FormasDePagamentos ( formasDescricao, formasIDZuma, formascondicoesID ) VALUES ('DINHEIRO', 301, 401 ); ";
        db.execSQL(SQL);
        SQL = " INSERT INTO FormasDePagamentos ( formasDescricao, formasIDZuma, formascondicoesID ) VALUES ('CARTAO DEBITO', 301, 401 ); ";
        db.execSQL(SQL);

        SQL = " INSERT INTO FormasDePagamentos ( formasDescricao, formasIDZuma, formascondicoesID ) VALUES ('DINHEIRO', 301, 402 ); ";
        db.execSQL(SQL);
        SQL = " INSERT INTO FormasDePagamentos ( formasDescricao, formasIDZuma, formascondicoesID ) VALUES ('CARTAO DEBITO', 302, 402 ); ";
        db.execSQL(SQL);
        SQL = " INSERT INTO FormasDePagamentos ( formasDescricao, formasIDZuma, formascondicoesID ) VALUES ('CARTAO CREDITO', 303, 402 ); ";
        db.execSQL(SQL);
        SQL = " INSERT INTO FormasDePagamentos ( formasDescricao, formasIDZuma, formascondicoesID ) VALUES ('CHEQUE', 304, 402 ); ";
        db.execSQL(SQL);

        SQL = " INSERT INTO FormasDePagamentos ( formasDescricao, formasIDZuma, formascondicoesID ) VALUES ('DINHEIRO', 301, 403 ); ";
        db.execSQL(SQL);

        SQL = " INSERT INTO FormasDePagamentos ( formasDescricao, formasIDZuma, formascondicoesID ) VALUES ('DINHEIRO', 301, 404 ); ";
        db.execSQL(SQL);

        Toast.makeText(getApplicationContext(), "Formas inseridas com sucesso!", Toast.LENGTH_LONG).show();
    }

    /**
     * View-signature handler that only forwards to sendEmail.
     */
    public void SendEmailGMail(View view) {
        sendEmail();
    }

    /**
     * Builds a SendMail with this activity as context and a fixed recipient, subject and body,
     * then calls execute(). This method neither waits for nor reads any outcome.
     */
    private void sendEmail() {
        String mail    = "usuario@example.com";
        String subject = "Assunto";
        String message = "mensagem do corpo";

        SendMail sm = new SendMail(this, mail, subject, message);

        sm.execute();
    }

    /**
     * Reuses the client and sync fields for products: the first is read as produtoID and the
     * second as the new produtoIQV value. The guard checks only the value field, so an empty ID
     * field still runs the update with an empty string bound as produtoID, and the Toast still
     * appears.
     */
    public void setIQV(View view) {
        EditText codCli = (EditText) findViewById(R.id.edtcodCli);
        EditText codSinc = (EditText) findViewById(R.id.edtcodSinc);
        if (!codSinc.getText().toString().isEmpty()){
            // Bound in order, the value text first and the ID text second; fields 42 and 3 set
            // produtoIQV to 3 on the product whose produtoID is 42.
            String SQL = "update produtos set produtoIQV = ? where produtoID = ?";
            db.execSQL(SQL, new Object[]{codSinc.getText().toString(), codCli.getText().toString()});
            Toast.makeText(getApplicationContext(), "Atualizado produto código " + codCli.getText().toString(), Toast.LENGTH_LONG).show();
        }

    }

    public void GerarPDF(View view) {
    }

}
