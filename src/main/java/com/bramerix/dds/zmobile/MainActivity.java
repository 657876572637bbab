/*
 * Home screen: on creation it upgrades the local SQLite schema, requests storage permissions,
 * creates the report directory, loads or seeds the device configuration, and puts vendor,
 * price-table and version values into the Global singleton. getIMEI supplies the device id used
 * for the configuration. It prefers a telephony id that passes the Luhn check in isValidImei and
 * otherwise falls back to ANDROID_ID. setVendedorSistema turns the configured default vendor into
 * the user label and global ids. Buttons then open the other screens, a server configuration fetch
 * is started, and a device whose locally stored status is 0 is sent to the authentication screen.
 */
package com.bramerix.dds.zmobile;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bramerix.dds.zmobile.Controller.ConfiguracoesCtrl;
import com.bramerix.dds.zmobile.Controller.VendedoresCtrl;
import com.bramerix.dds.zmobile.DataSync.getConfigFromServer;
import com.bramerix.dds.zmobile.Model.Configuracoes;
import com.bramerix.dds.zmobile.Model.Vendedores;
import com.bramerix.dds.zmobile.Util.Arquivo;
import com.bramerix.dds.zmobile.Util.Global;
import com.bramerix.dds.zmobile.dbHelper.ConexaoSQLite;

public class MainActivity extends AppCompatActivity {

    /**
     * Shared helper from ConexaoSQLite.getInstancia; onCreate uses it to run the schema upgrade.
     */
    ConexaoSQLite banco;
    private String urlZuma;
    /**
     * Created in setVendedorSistema only when a positive default vendor id has to be looked up.
     */
    private VendedoresCtrl _ctrlVend;

    /**
     * Controller and configuration object set in onCreate; _config is read again for device status
     * and the unit-price flag.
     */
    ConfiguracoesCtrl _configCTRL;
    Configuracoes _config;

    public MainActivity() {
        // Target of the Gestão button, which opens it in an external viewer through ACTION_VIEW.
        urlZuma = "https://portal.example/relatorios";
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }


    // function to get sum of digits
    int sumDig(int n)
    {
        // Adds the decimal digits of n, e.g. 14 gives 1+4=5, and returns 0 for zero or negative n;
        // isValidImei only passes it a digit or a doubled digit, 0 to 18.
        int a = 0;
        while (n > 0) {
            a = a + n % 10;
            n = n / 10;
        }
        return a;
    }


    /**
     * A positive default vendor id whose vendor is found sets the label to the vendor name and
     * copies vendor and price-table ids into Global. Zero, negative or any exception instead sets
     * the label to not informed and both globals to -1. Example: the -1 seeded in onCreate takes
     * the else branch.
     */
    public void setVendedorSistema (Configuracoes configuracoes) {

        int vendedorID = 0;

        TextView _txtUsuario = (TextView) findViewById(R.id.txtUsuario);

        try {
            // If reading the default id throws, vendedorID stays 0 and the "not informed" branch below
            // runs.
            vendedorID = configuracoes.getConfigVendedorIDDefault();
        }
        catch (Exception e) {
            vendedorID = 0;
            Log.d("inicial", e.getMessage());
        }


        try {
            if (vendedorID > 0) {

                // The controller is built only here, when there is an id to look up.
                _ctrlVend   =   new VendedoresCtrl(ConexaoSQLite.getInstancia(this));
                Vendedores vendedor = _ctrlVend.getVendedoresbyIDZumaCtrl(vendedorID);

                if (!vendedor.equals(null)) {
                    _txtUsuario.setText("Usuário: " + vendedor.getVendedornome());
                    // These ids are read again from the configuration rather than taken from vendedorID.
                    Global.getInstance().sistemaVendedorID  =   configuracoes.getConfigVendedorIDDefault();
                    // The table id is copied only together with a found vendor; otherwise the
                    // globals keep whatever they held before.
                    Global.getInstance().sistemaTabelaID    =   configuracoes.getConfigTabelaIDDefault();
                }
            }
            else {
                // -1 in both globals is the marker for no default vendor and no default table.
                _txtUsuario.setText("Usuário: (Não informado)");
                Global.getInstance().sistemaVendedorID  =   -1;
                Global.getInstance().sistemaTabelaID    =   -1;
            }
        } catch (Exception e) {
            // Any failure in the lookup, including a missing vendor, ends up here with the same
            // not-informed state as the else branch.
            Log.d("inicial", e.getMessage());
            _txtUsuario.setText("Usuário: (Não informado)");
            Global.getInstance().sistemaVendedorID  =   -1;
            Global.getInstance().sistemaTabelaID    =   -1;
        }
    }


    /**
     * Returns the telephony device id when it passes isValidImei, otherwise the Settings.Secure
     * ANDROID_ID. Any exception from the telephony call, such as no service, no id or no
     * permission, leaves imei null so the fallback is used.
     */
    private String getIMEI(){

        String imei = null;

        try {
            TelephonyManager telephonyManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
            imei = telephonyManager.getDeviceId().toString();
        }
        catch (Exception e) {
            imei = null;
        }

        if (!isValidImei(imei))  {
            // Fallback for null, non-numeric, wrong-length or checksum-failing ids.
            imei = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return imei;
    }


    /**
     * Accepts only 15-digit numeric strings whose Luhn digit sum is a nonzero multiple of 10; null
     * is rejected at once.
     */
    public boolean isValidImei(String imei){

        if (imei == null)
            return false;

        long c;
        try {
            // Parsing rejects non-digit text before the length check; a 15-digit value fits in a
            // long.
            c = Long.parseLong(imei);
        }
        catch (NumberFormatException e) {
            return false;
        }
        int p = 15;       // 15 digits
        int a = 0;

        // A 14- or 16-digit number parses but is rejected here.
        if (imei.length() != 15) {
            return false;
        }

        // Walks the digits from the right with p counting down from 15: the last digit (p=15) is
        // added as is and the one before it (p=14) is doubled. Alternating this way, each doubled
        // digit contributes its digit sum, e.g. 7 becomes 14, which adds 5.
        while (p >= 1)
        {
            int b = (int)(c % 10);	// extract last digit

            if (p % 2 == 0)
            {
                b *= 2;		// double every second digit
            }
            a = a + sumDig(b);
            c = c / 10;
            p--;
        }
        // Writes the computed sum to standard output on every call.
        System.out.println("Output : "+"Sum = " + a);

        // Example: 100000000000009 gives 1 (position 1, not doubled) plus 9, a sum of 10, so it is
        // valid. 000000000000000 sums to 0 and is rejected only by the a != 0 test.
        if (a % 10 == 0 && a != 0)
        {
            return true;
        }
        else
        {
            return false;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbarMain);
        toolbar.setTitle("zMobile - Força de Vendas");

        setSupportActionBar(toolbar);

        banco = ConexaoSQLite.getInstancia(this);
        // A writable handle is opened so onUpgrade can be applied from version 1 to 3 on every
        // onCreate; the finally block after the report-directory step closes it.
        SQLiteDatabase db = banco.getWritableDatabase();
        // Aplicar alterações de estrutura de banco!
        banco.onUpgrade(db,1,3);

        ImageButton     btnClientes     = (ImageButton) findViewById(R.id.btnClientes);
        ImageButton     btnProdutos     = (ImageButton) findViewById(R.id.btnProdutos);
        ImageButton     btnPedidos      = (ImageButton) findViewById(R.id.btnPedidos);
        ImageButton     btnCheckin      = (ImageButton) findViewById(R.id.btnCheckin);
        ImageButton     btnSincronizar  = (ImageButton) findViewById(R.id.btnSincronizar);
        ImageButton     btnConfig       = (ImageButton) findViewById(R.id.btnConfig);
        ImageButton     btnGestao       = (ImageButton) findViewById(R.id.btnGestao);
        ImageView       imageView2      = (ImageView)   findViewById(R.id.imageView2);

        // The request is asynchronous: the directory creation below runs at once, before the user
        // answers, and a failure there is only logged.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            // request the permission.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);

        }

        // ---------------------------------------------------------------------------------------------
        //  Criação de diretório para relatórios (require permissions) se não existir
        // ---------------------------------------------------------------------------------------------
        Arquivo arquivo = new Arquivo();
        try {
            // Without storage permission this may throw; the error is only logged and the finally
            // block still closes the database handle.
            arquivo.CriarDiretorioReport();
        }
        catch (Exception e) {
            Log.d("Permissão", e.getMessage());
        }
        finally { db.close(); }

        //  Obtem versão do aplicativo instalado no device - global
        Global.getInstance().versaoSistema      =   arquivo.getAtualVersionApk(this);

        //  Exibe a versão no layout
        TextView _txtPendencias                 =   (TextView) findViewById(R.id.txtPendencias);
        // Shown in the pendências text view, which here carries the installed version read just
        // above.
        _txtPendencias.setText("Versão:" + Global.getInstance().versaoSistema);

        //  Obter IMEI
        String ImeiString                       =   this.getIMEI();

        //  Carregar dados de configuração
        _configCTRL = new ConfiguracoesCtrl(ConexaoSQLite.getInstancia(this));

        // The controller receives the device id before getConfiguracoes reads the stored
        // configuration; a null result is handled below by seeding defaults.
        _configCTRL.setConfiguracoes(ImeiString);
        _config                                 =   _configCTRL.getConfiguracoes();

        if (_config == null) {

            // Seeds a first configuration with no default vendor or table (-1), status 0 so the
            // device is sent to authentication at the end of onCreate, and placeholder host, CPF
            // and CNPJ.
            _config = new Configuracoes();

            _config.setConfigID(1);
            _config.setConfigHostZuma("http://0.0.0.0:1111");
            _config.setConfigVendedorIDDefault(-1);
            _config.setConfigTabelaIDDefault(-1);
            _config.setConfigDeviceIMEI(ImeiString);
            _config.setConfigCPF("99999999999");
            _config.setConfigCNPJ("99999999999999");
            _config.setConfigDeviceStatus(0);
            _config.setConfigLancamentoTipo("P");
            _config.setConfigAlteraValorUnitario("N");
            // The seeded configuration is inserted through the controller before it is handed back
            // below.
            _configCTRL.insertConfiguracaoInicialCtrl(_config);

            // Only this branch sets the global host here; the server URLs below are built from it.
            Global.getInstance().sistemaHostZuma    =   "http://0.0.0.0:1111";
        }

        // Hands the final configuration, loaded or seeded, back to the controller.
        _configCTRL.setConfiguracoes(_config);
        //--------------------------------------------------------------------------------------------

        int     NOT_AUTENTICADO = 0;

        // Read before the server fetch below, so the authentication check at the end uses the
        // status stored locally at this point.
        int deviceStatus    =   _config.getConfigDeviceStatus();

        Global.getInstance().sisAlteraValorUnitario = _config.getConfigAlteraValorUnitario();

        // Must run after _config is settled, since it fills the user label and global ids from it.
        setVendedorSistema(_config);

        imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), AboutActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
            }
        });

        btnClientes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), ClienteActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                // Resets the client-search flag in Global before the client list opens.
                Global.getInstance().pesquisandoCliente = 0;
                startActivity(intent);
            }
        });


        btnProdutos.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), ProdutoActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                // Resets the product-search flag in Global before the product list opens.
                Global.getInstance().pesquisandoProduto = 0;
                startActivity(intent);
            }
        });


        btnPedidos.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), PedidosActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
            }
        });


        btnCheckin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), CheckInActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
            }
        });


        btnSincronizar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), SynchActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
            }
        });


        btnConfig.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Global.mContext points at this activity from here on; it is set again on each
                // settings click.
                Global.getInstance().mContext   =   MainActivity.this;

                Intent intent = new Intent(getApplicationContext(), ConfiguracoesActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
            }
        });


        btnGestao.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlZuma));
                startActivity(intent);
            }
        });


        // Obter configuração do dispositivo e dados da empresa no servidor
       try {
            // Both endpoints are API paths appended to Global.sistemaHostZuma as it stands now,
            // e.g. the placeholder host after first-run seeding.
            getConfigFromServer configFromServer = new getConfigFromServer(Global.getInstance().sistemaHostZuma +
                            "/API/ZumaMobileSyncServices/getConfiguracaoMobile", Global.getInstance().sistemaHostZuma +
                            "/API/ZumaMobileSyncServices/getDadosEmpresa", this);

            // The empty synchronized block only takes and releases the monitor of the object
            // execute() returns; no result is read here, and the empty catch drops any exception.
            synchronized (configFromServer.execute()) { }
        }
        catch (Exception e) { }


        // NOT_AUTENTICADO is 0, the status seeded above; since this activity is not finished, it
        // stays under the authentication screen.
        if (deviceStatus == NOT_AUTENTICADO) {

            Toast.makeText(getApplicationContext(), "Dispositivo não autenticado!", Toast.LENGTH_SHORT).show();

            Intent intent = new Intent(getApplicationContext(), AutenticacaoActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);

        }
    }

}
