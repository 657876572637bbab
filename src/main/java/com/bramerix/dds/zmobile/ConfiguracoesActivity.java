/*
 * Edits the app's single stored configuration row. onCreate reads it through ConfiguracoesCtrl and
 * fills the form. The seller and price-table pickers write the chosen records into the labels, the
 * public fields and the Global singleton. The OK menu item rebuilds a Configuracoes from the
 * widgets and saves it. The load and save paths share the seller label, the price-table label and
 * the two radio groups, and a label whose text still contains "Pesquisar" counts as no choice. The
 * remaining buttons confirm and then run device authentication, database export or import, or a
 * background server check, each reporting through a Toast.
 */
package com.bramerix.dds.zmobile;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.telephony.TelephonyManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bramerix.dds.zmobile.Controller.ConfiguracoesCtrl;
import com.bramerix.dds.zmobile.Controller.TabelaPrecosCtrl;
import com.bramerix.dds.zmobile.Controller.VendedoresCtrl;
import com.bramerix.dds.zmobile.DataSync.getAutenticacao;
import com.bramerix.dds.zmobile.Model.Configuracoes;
import com.bramerix.dds.zmobile.Model.TabelaPrecos;
import com.bramerix.dds.zmobile.Model.Vendedores;
import com.bramerix.dds.zmobile.Util.Arquivo;
import com.bramerix.dds.zmobile.Util.Global;
import com.bramerix.dds.zmobile.dbHelper.ConexaoSQLite;

import java.math.BigDecimal;
import java.util.ArrayList;

public class ConfiguracoesActivity extends AppCompatActivity {
    private ConfiguracoesCtrl _configCtrl;
    private VendedoresCtrl _vendCtrl;
    private TabelaPrecosCtrl _ctrlTab;
    /**
     * The seller and price table currently picked. They are set when the form loads, by the two
     * picker dialogs, and again when the form is read back for saving.
     */
    public TabelaPrecos _tabela;
    public Vendedores _vendedor;

    private Configuracoes _config;

    private TextView _lblIMEI;

    private RadioButton _tipoPedido;
    private RadioButton _tipoOrcamento;
    private RadioButton _AlteraValUnitSim;
    private RadioButton _AlteraValUnitNao;

    private MainActivity activity;

    /**
     * Fills every widget from the stored row. It returns early when no row exists, which leaves
     * the layout's own values in place.
     */
    private void loadCongifuracoesToForm(Configuracoes configs) {
        // the configuration is read again from the controller
        Configuracoes config = _configCtrl.getConfiguracoes();
        if (config == null) {
            return;
        }
        // load vendedor
        _vendedor = null;
        // A default seller id of 0 or less means none is set, so the seller label keeps its layout
        // text.
        if (config.getConfigVendedorIDDefault() > 0) {
            _vendedor = _vendCtrl.getVendedoresbyIDZumaCtrl(config.getConfigVendedorIDDefault());
            if (_vendedor.getVendedorIDZuma() > 0) {
                TextView textView = (TextView) findViewById(R.id.labelVendedorPedido);
                textView.setText(_vendedor.getVendedornome().toString());
            }
        }
        //load tabela preco
        _tabela = _ctrlTab.getTabelaPrecosCtrl(config.getConfigTabelaIDDefault());

        TextView textView = (TextView) findViewById(R.id.txtTabelaPreco);
        if (_tabela != null)
            textView.setText(_tabela.getTabelaprecodescricao().toString());

        EditText edtCNPJ = (EditText) findViewById(R.id.edtCNPJ);
        edtCNPJ.setText(config.getConfigCNPJ());

        EditText edtCPF = (EditText) findViewById(R.id.edtCPF);
        edtCPF.setText(config.getConfigCPF());

        EditText edtHost = (EditText) findViewById(R.id.edtHost);
        edtHost.setText(config.getConfigHostZuma());

        _lblIMEI = (TextView) findViewById(R.id.lblIMEI);
        // Any failure while reading the device id is swallowed, so the IMEI label is simply not
        // filled.
        try {
            _lblIMEI.setText("IMEI: " + getIMEI());
        } catch (Exception e) {
        }

        // radio button para o tipo de lancamento de pedido.
        _tipoPedido = (RadioButton) findViewById(R.id.rbConfPedido);
        _tipoOrcamento = (RadioButton) findViewById(R.id.rbConfOrc);
        // Only "P" checks Pedido; any other stored value checks Orçamento. In the same way, below,
        // only "N" checks Não and everything else checks Sim.
        if (config.getConfigLancamentoTipo().equals("P")) {
            _tipoPedido.setChecked(true);
        } else {
            _tipoOrcamento.setChecked(true);
        }

        _AlteraValUnitNao = (RadioButton) findViewById(R.id.rbConfAltNao);
        _AlteraValUnitSim = (RadioButton) findViewById(R.id.rbConfAltSim);
        if (config.getConfigAlteraValorUnitario().equals("N")) {
            _AlteraValUnitNao.setChecked(true);
        } else {
            _AlteraValUnitSim.setChecked(true);
        }

    }

    // obtem os dados do formulario para usar no objeto
    private Configuracoes getDadosConfigFormulario() {
        // Starts from the stored row, so the fields this form doesn't show keep their values.
        Configuracoes retorno = _configCtrl.getConfiguracoes() != null ? _configCtrl.getConfiguracoes() : new Configuracoes();
        // The id is set to 1 here on every save, so each save targets the same single row.
        retorno.setConfigID(1);

        EditText edtHost = (EditText) findViewById(R.id.edtHost);
        retorno.setConfigHostZuma(edtHost.getText().toString());

        TextView txtvendedorNome = (TextView) findViewById(R.id.labelVendedorPedido);
        // While the label text contains "Pesquisar", no seller is looked up and the stored default
        // id is kept. Otherwise the seller is found by the displayed name and its Zuma id is
        // stored.
        if (!txtvendedorNome.getText().toString().contains("Pesquisar")) {
            _vendedor = _vendCtrl.getVendedoresbyNomeCtrl(txtvendedorNome.getText().toString());
            retorno.setConfigVendedorIDDefault(_vendedor.getVendedorIDZuma());
        }

        TextView txtNomeTabela = (TextView) findViewById(R.id.txtTabelaPreco);
        // Same rule as the seller: the table is looked up by its displayed description only when
        // the label no longer contains "Pesquisar".
        if (!txtNomeTabela.getText().toString().contains("Pesquisar")) {
            _tabela = _ctrlTab.getTabelaPrecosByNomeCtrl(txtNomeTabela.getText().toString());
            retorno.setConfigTabelaIDDefault(_tabela.getTabelaPrecoIDZuma());
        }

        // The value from getIMEI, either the telephony id or the ANDROID_ID fallback, is written
        // on every save.
        String imei = getIMEI();
        retorno.setConfigDeviceIMEI(imei);

        EditText edtCPF = (EditText) findViewById(R.id.edtCPF);
        retorno.setConfigCPF(edtCPF.getText().toString());

        EditText edtCNPJ = (EditText) findViewById(R.id.edtCNPJ);
        retorno.setConfigCNPJ(edtCNPJ.getText().toString());

        // verifica os RadioButons
        _tipoPedido = (RadioButton) findViewById(R.id.rbConfPedido);
        _tipoOrcamento = (RadioButton) findViewById(R.id.rbConfOrc);
        // If neither button is checked, the stored value stays, because retorno started as the
        // stored row. The same holds for the unit-price pair below.
        if (_tipoPedido.isChecked()) {
            retorno.setConfigLancamentoTipo("P");
        } else if (_tipoOrcamento.isChecked()) {
            retorno.setConfigLancamentoTipo("O");
        }

        _AlteraValUnitNao = (RadioButton) findViewById(R.id.rbConfAltNao);
        _AlteraValUnitSim = (RadioButton) findViewById(R.id.rbConfAltSim);
        if (_AlteraValUnitNao.isChecked()) {
            retorno.setConfigAlteraValorUnitario("N");
        } else if (_AlteraValUnitSim.isChecked()) {
            retorno.setConfigAlteraValorUnitario("S");
        }


        return retorno;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // permitAll lifts StrictMode checks for this thread. That lets the handlers below read the
        // database and export files on the UI thread without StrictMode penalties; the server test
        // runs in the background.
        StrictMode.ThreadPolicy policy;
        policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        setContentView(R.layout.activity_configuracoes);
        // set the title, icon, etc.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("zMobile - Força de Vendas");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // All three controllers are built on ConexaoSQLite.getInstancia(this). They must exist
        // before loadCongifuracoesToForm runs, because it queries them.
        _configCtrl = new ConfiguracoesCtrl(ConexaoSQLite.getInstancia(this));
        _vendCtrl = new VendedoresCtrl(ConexaoSQLite.getInstancia(this));
        _ctrlTab = new TabelaPrecosCtrl(ConexaoSQLite.getInstancia(this));

        _config = _configCtrl.getConfiguracoes();
        loadCongifuracoesToForm(_config);
        // The row just read is written straight back, before the user has changed anything.
        _configCtrl.updateConfiguracaoInicialCtrl(_config);

        // mostra/nao mostra dependendo do tipo do desconto.
        TextView txtLabelAlteraValorUnitario = (TextView) findViewById(R.id.labelValorUnitPedido);
        RadioGroup rgAlteraValorUnitario = (RadioGroup) findViewById(R.id.radioFormAlteraValorUnit);
        RadioButton rbAltNao = (RadioButton) findViewById(R.id.rbConfAltNao);
        RadioButton rbAltSim = (RadioButton) findViewById(R.id.rbConfAltSim);
        // The unit-price controls are shown only when the global discount type is "I". For any
        // other value, including null, they are GONE, but their checked state is still read back
        // on save.
        if ("I".equals(Global.getInstance().sisDescontoTipo)) {
            txtLabelAlteraValorUnitario.setVisibility(View.VISIBLE);
            rgAlteraValorUnitario.setVisibility(View.VISIBLE);
            rbAltNao.setVisibility(View.VISIBLE);
            rbAltSim.setVisibility(View.VISIBLE);

        } else {
            txtLabelAlteraValorUnitario.setVisibility(View.GONE);
            rgAlteraValorUnitario.setVisibility(View.GONE);
            rbAltNao.setVisibility(View.GONE);
            rbAltSim.setVisibility(View.GONE);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_formulario, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_formulario_ok) {
            // OK rebuilds the row from the form and saves it, then hands it to the activity held
            // in Global.mContext. That reference must be a MainActivity at this point or the cast
            // throws. It is cleared only after setVendedorSistema has used it.
            _config = getDadosConfigFormulario();
            _configCtrl.updateConfiguracaoInicialCtrl(_config);

            Toast.makeText(getApplicationContext(), "Novas configurações salvas e aplicadas.",
                    Toast.LENGTH_LONG).show();
            ((MainActivity) Global.getInstance().mContext).setVendedorSistema(_config);
            Global.getInstance().mContext = null;
            // Copies the saved unit-price flag into Global, where other code can read it.
            Global.getInstance().sisAlteraValorUnitario = _config.getConfigAlteraValorUnitario();
            // Both OK and home finish the screen, and both still fall through to the superclass
            // handler.
            finish();
        }
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns the telephony device id when it passes isValidImei, otherwise the ANDROID_ID. A
     * missing permission, a null telephony service or a null id each throw inside the try, which
     * nulls the id and leads to the fallback.
     */
    private String getIMEI() {
        String deviceId = null;
        try {
            deviceId = ((TelephonyManager) this.getSystemService(
                    Context.TELEPHONY_SERVICE)).getDeviceId().toString();
        } catch (Exception ex) {
            deviceId = null;
        }

        if (!isValidImei(deviceId)) {
            deviceId = Settings.Secure.getString(getApplicationContext().getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        }

        return deviceId;
    }

    /**
     * Accepts only a string of exactly 15 characters that parses as a long and whose Luhn sum is a
     * nonzero multiple of 10.
     */
    public boolean isValidImei(String imei) {
        /**
         * Check whether a IMEI is valid using the formula by Luhn.
         */
        if (imei == null) {
            return false;
        } else {
            // Initialize variables
            int sum = 0, digit;
            int digit_count = 15;
            long _imei;
            try {
                // The parse comes before the length test, so any non-numeric id is rejected first.
                // Fifteen digits fit easily within a long.
                _imei = Long.parseLong(imei);
            } catch (NumberFormatException e) {
                // A non-decimal id (hex, for example) is not an IMEI.
                return false;
            }
            if (imei.length() != digit_count) {
                return false;
            } else {
                // Traversing through the digits one by one
                for (int i = digit_count; i >= 1; i--) {
                    // Obtain the last digit of the current number
                    digit = (int) (_imei % 10);
                    // Double the digit at even positions
                    if (i % 2 == 0) {
                        // i counts positions from the left while digits are taken from the right.
                        // So position 15, the last digit, is kept as is, and positions 14, 12,
                        // down to 2 are doubled. For example, a 7 at position 14 becomes 14, which
                        // sumDig reduces to 1 + 4 = 5.
                        digit = digit * 2;
                    }
                    // Add the calculated digit to the sum
                    sum += sumDig(digit);
                    // Trim the last digit now
                    _imei /= 10;
                }
            }
            System.out.println("Output : Sum = " + sum);
            // A string of fifteen zeros sums to 0, and the sum != 0 test rejects it even though 0
            // is a multiple of 10.
            if (sum % 10 == 0 && sum != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    // Function which return
    // the sum of digits of a numbers.
    int sumDig(int n) {
        // Adds the decimal digits of n; for example, a doubled 9 gives 18, which becomes 1 + 8 =
        // 9. An input of zero or below returns 0.
        int sum = 0;
        while (n > 0) {
            sum += n % 10;
            n /= 10;
        }
        return sum;
    }


    /**
     * Opens a dialog listing every seller as text. Tapping one parses its id, loads that seller
     * into _vendedor, shows the name in the label and closes the dialog. The global result id is
     * reset to -1 first, so it stays -1 if the dialog closes without a choice.
     */
    public void getVendedor(View view) {
        final TextView _txtVendedorPedido = (TextView) findViewById(R.id.labelVendedorPedido);
        final VendedoresCtrl _ctrlVen = new VendedoresCtrl(ConexaoSQLite.getInstancia(this));
        // show the alert dialog for data selection

        Global.getInstance().resultadoVendedorID = -1;
        final Dialog vendedores_dialog = new Dialog(this);
        vendedores_dialog.setContentView(R.layout.dialog_vendedores_frag);
        vendedores_dialog.setTitle("Lista de Vendedores");
        ListView listVendedores;
        listVendedores = (ListView) vendedores_dialog.findViewById(R.id.listVendedores);

        // The click handler reads this same list by position, so the adapter rows and the list
        // entries line up one to one.
        final ArrayList vendedores_text = _ctrlVen.getListaVendedoresCtrlString();

        listVendedores.setAdapter(
                new ArrayAdapter(this, android.R.layout.simple_list_item_1, vendedores_text));
        listVendedores.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View viewClicked,
                                    int position, long id) {
                // item format: "<id> - <nome>"
                String item = (String) vendedores_text.get(position);
                // Parses the item text: for "12 - Ana", indexOf("-") is 3, so parte1 is
                // substring(0, 2), which is "12", and parte2 is " Ana" with its leading space
                // kept.
                String parte1 = item.substring(0, item.indexOf("-") - 1);
                String parte2 = item.substring(item.indexOf("-") + 1, item.length());
                parte1 = parte1.trim();
                // parseInt throws if the trimmed text before the dash is not an integer.
                Global.getInstance().resultadoVendedorID = Integer.parseInt(parte1);
                _vendedor = _ctrlVen.getVendedoresbyIDZumaCtrl(Global.getInstance().resultadoVendedorID);

                Toast.makeText(getApplicationContext(), item,
                        Toast.LENGTH_LONG).show();
                _txtVendedorPedido.setText(parte2);
                vendedores_dialog.dismiss();
            }
        });
        vendedores_dialog.show();
    }

    /**
     * Same pattern as getVendedor, but for price tables. The dialog is dismissed before parsing,
     * and the label shows the description read from the database rather than the text after the
     * dash.
     */
    public void getTabelaPreco(View view) {
        final TextView _txtTabelaPreco = (TextView) findViewById(R.id.txtTabelaPreco);
        // Replaces the controller created in onCreate, so a later save looks up the table through
        // this instance.
        _ctrlTab = new TabelaPrecosCtrl(ConexaoSQLite.getInstancia(this));
        // show the alert dialog for data selection


        final Dialog tabela_dialog = new Dialog(this);
        tabela_dialog.setContentView(R.layout.dialog_tabela_frag);
        tabela_dialog.setTitle("Tabelas de Preço");
        ListView listTabela;
        listTabela = (ListView) tabela_dialog.findViewById(R.id.listTabela);
        final ArrayList tabela_text = _ctrlTab.getListaTabelaPrecosCtrlString();

        listTabela.setAdapter(
                new ArrayAdapter(this, android.R.layout.simple_list_item_1, tabela_text));

        listTabela.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View viewClicked,
                                    int position, long id) {
                // dismiss(), as in the seller list, so no window is left behind when the screen closes.
                tabela_dialog.dismiss();
                // item format: "<id> - <descricao>"
                String item = (String) tabela_text.get(position);
                String parte1 = item.substring(0, item.indexOf("-") - 1);
                String parte2 = item.substring(item.indexOf("-") + 1, item.length());
                parte1 = parte1.trim();
                Global.getInstance().resultadoTabelaID = Integer.parseInt(parte1);
                // sincroniza a tabela do pedido, para ver os produtos de acordo com a tabela selecionada.
                Global.getInstance().sistemaTabelaID = Global.getInstance().resultadoTabelaID;
                // obter o desconto maximo para uso no pedido item
                _tabela = _ctrlTab.getTabelaPrecosCtrl(Global.getInstance().resultadoTabelaID);
                // Global gets the table id and its maximum discount as soon as a row is tapped,
                // whether or not the form is later saved with OK.
                Global.getInstance().sistemaDescontoMaxP = new BigDecimal(_tabela.getTabelaPrecoDescontoMax());

                Toast.makeText(getApplicationContext(), item,
                        Toast.LENGTH_LONG).show();
                _txtTabelaPreco.setText(_tabela.getTabelaprecodescricao());
            }
        });
        tabela_dialog.show();
    }

    /**
     * Connectivity is checked before the confirmation dialog and again on "Sim", since the
     * connection can drop while the dialog is open.
     */
    public void AutenticarDispositivo(View view) {
        Global.getInstance();
        if (!Global.isConnected(ConfiguracoesActivity.this)) {
            Toast.makeText(getApplicationContext(), "Por favor conecte-se a internet", Toast.LENGTH_LONG).show();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("Confirmação");
        builder.setMessage("Confirma autenticar este dispositivo?");

        builder.setPositiveButton("Sim", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Global.getInstance();
                if (!Global.isConnected(ConfiguracoesActivity.this)) {
                    Toast.makeText(getApplicationContext(), "Por favor conecte-se a internet", Toast.LENGTH_LONG).show();
                    return;
                }
                try {
                    // The URL is the global host plus a fixed path. execute returns at once, so
                    // the catch only sees errors raised while creating or starting the task, not
                    // failures of the request itself.
                    AsyncTask<String, ?, ?> threadAutenticar = new getAutenticacao(Global.getInstance().sistemaHostZuma + "/API/ZumaMobileSyncServices/autenticaDispositivo", ConfiguracoesActivity.this).execute(new String[0]);
                    synchronized (threadAutenticar) {

                    }
                } catch (Exception ex) {
                    Toast.makeText(ConfiguracoesActivity.this, "Falha de comunicação: " + ex.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        });

        builder.setNegativeButton("Não", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog alert = builder.create();
        alert.show();


    }

    /**
     * The export runs on the UI thread, which the permitAll policy set in onCreate allows. The
     * success toast shows only if exportDB returns without throwing.
     */
    public void FazerBackup(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("Confirmação");
        builder.setMessage("Confirma fazer o backup agora?");

        builder.setPositiveButton("Sim", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                try {
                    Arquivo file = new Arquivo();
                    file.exportDB(ConfiguracoesActivity.this, "zMobileD.db");
                    Toast.makeText(ConfiguracoesActivity.this, "Backup realizado com sucesso!", Toast.LENGTH_LONG).show();
                } catch (Exception ex) {
                    Toast.makeText(ConfiguracoesActivity.this, "Falha ao tentar exportar dados: " + ex.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        });

        builder.setNegativeButton("Não", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog alert = builder.create();
        alert.show();


    }

    /**
     * Same confirm-then-run flow as FazerBackup, but it calls importDB with the same file name,
     * and any exception becomes a failure toast carrying its message.
     */
    public void RestaurarBackup(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("Confirmação");
        builder.setMessage("Confirma RESTAURAR o backup agora?");

        builder.setPositiveButton("Sim", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                try {
                    Arquivo file = new Arquivo();
                    file.importDB(ConfiguracoesActivity.this, "zMobileD.db");
                    Toast.makeText(ConfiguracoesActivity.this, "Restauração realizada com sucesso!", Toast.LENGTH_LONG).show();
                } catch (Exception ex) {
                    Toast.makeText(ConfiguracoesActivity.this, "Falha ao tentar importar dados: " + ex.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        });

        builder.setNegativeButton("Não", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    public void TestarServidor(View view) {
        // Estamos testando o servidor propriamente dito, entao precisamos primeiro salvar os dados.
        _config = getDadosConfigFormulario();
        // Saving first puts the host typed in the form into the stored row before the check
        // starts.
        _configCtrl.updateConfiguracaoInicialCtrl(_config);

        Global.getInstance();
        // verificando a conexão com o servidor, fora da thread da tela
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... nada) {
                // Runs on a worker thread; the Boolean result goes to onPostExecute on the UI
                // thread, which shows the toast.
                return Global.urlExists();
            }

            @Override
            protected void onPostExecute(Boolean existe) {
                if (!existe) {
                    Toast.makeText(ConfiguracoesActivity.this, "Não foi possível conectar ao servidor.", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(ConfiguracoesActivity.this, "Conexão efetuada com sucesso!.", Toast.LENGTH_LONG).show();
                }
            }
        }.execute();

    }


}
