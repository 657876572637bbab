/*
 * Registers the device with the sales server. On creation it loads the stored Configuracoes row
 * through ConfiguracoesCtrl, fills the host, CPF and CNPJ fields and shows the device id.
 * AutenticarDispositivo asks for confirmation, then validates the form and saves it as
 * configuration row 1. It then runs a getAutenticacao task against the host, waits for its code
 * and reads any message left in Global.resultaAutenticacao. TestarServidor saves the form the same
 * way and checks the server off the UI thread. Going back only offers to close the whole process.
 */
package com.bramerix.dds.zmobile;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.bramerix.dds.zmobile.Controller.ConfiguracoesCtrl;
import com.bramerix.dds.zmobile.DataSync.TaskCompleted;
import com.bramerix.dds.zmobile.DataSync.getAutenticacao;
import com.bramerix.dds.zmobile.Model.Configuracoes;
import com.bramerix.dds.zmobile.Util.Global;
import com.bramerix.dds.zmobile.Util.Validacoes;
import com.bramerix.dds.zmobile.dbHelper.ConexaoSQLite;

public class AutenticacaoActivity extends AppCompatActivity implements TaskCompleted {

    private Configuracoes _config;
    private ConfiguracoesCtrl _configCtrl;
    private TextView _lblIMEI;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // permitAll lifts StrictMode's thread checks, so disk or network work done on the main
        // thread is not flagged or penalised.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        setContentView(R.layout.activity_autenticacao);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("zMobile - Força de Vendas");
        setSupportActionBar(toolbar);

        loadConfiguracoes();
        // imm must be set before validaCliFormulario runs, because that method only toggles the
        // keyboard when imm is non-null.
        imm = (InputMethodManager)getSystemService(
                Context.INPUT_METHOD_SERVICE);

    }

    @Override
    public void onTaskComplete(String result) {
        Toast.makeText(this, "Processo concluido" + result, Toast.LENGTH_LONG).show();
    }

    private void loadConfiguracoes() {
        _configCtrl = new ConfiguracoesCtrl(ConexaoSQLite.getInstancia(this));

        _config = _configCtrl.getConfiguracoes();

        // On a first run there is no stored row, so the fields stay empty. Only the IMEI label is
        // filled.
        if (_config != null) {
            EditText edtCNPJ = (EditText) findViewById(R.id.edtCNPJ);
            edtCNPJ.setText(_config.getConfigCNPJ());

            EditText edtCPF = (EditText) findViewById(R.id.edtCPF);
            edtCPF.setText(_config.getConfigCPF());

            EditText edtHost = (EditText) findViewById(R.id.edtHost);
            edtHost.setText(_config.getConfigHostZuma());
        }

        _lblIMEI = (TextView) findViewById(R.id.lblIMEI);

        // A failure while reading the device id is ignored, which leaves the label with its layout
        // text.
        try {
            _lblIMEI.setText("IMEI: " + this.getIMEI());
        } catch (Exception ex) {
        }

    }

    /**
     * Back does not return to an earlier screen. Confirming finishes the activity, moves the task
     * to the background and kills the process, so the app cannot be used without authenticating.
     */
    @Override
    public void onBackPressed() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Confirmação");
        builder.setMessage("Fechar o zMobile sem autenticar?");
        builder.setPositiveButton("Sim",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                        moveTaskToBack(true);
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }
                });

        builder.setNegativeButton("Não",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    InputMethodManager imm;

    /**
     * Checks run in a fixed order and stop at the first failure: empty host, empty CPF, invalid
     * CPF, empty CNPJ, invalid CNPJ. Each failure shows a toast, focuses the field and returns
     * false. Only the emptiness checks trim, so a value of spaces fails as empty, not as invalid.
     */
    private boolean validaCliFormulario() {
        EditText pCliHOST = (EditText) findViewById(R.id.edtHost);
        if (pCliHOST.getText().toString().trim().length() == 0) {
            if (imm != null) {
                imm.toggleSoftInput(InputMethodManager.RESULT_UNCHANGED_SHOWN, InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
            Toast.makeText(getApplicationContext(), "Campo HOST deve ser preenchido!", Toast.LENGTH_LONG).show();
            imm = (InputMethodManager)getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            pCliHOST.requestFocus();
            return false;
        }

        EditText pCliCPF = (EditText) findViewById(R.id.edtCPF);
        if (pCliCPF.getText().toString().trim().length() == 0) {
            if (imm != null) {
                imm.toggleSoftInput(InputMethodManager.RESULT_UNCHANGED_SHOWN, InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
            Toast.makeText(getApplicationContext(), "Campo CPF deve ser preenchido!", Toast.LENGTH_LONG).show();
            imm = (InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            pCliCPF.requestFocus();
            return false;
        }

        if (!Validacoes.validaCPF(pCliCPF.getText().toString())) {
            Toast.makeText(getApplicationContext(), "CPF informado inválido!", Toast.LENGTH_LONG).show();
            pCliCPF.requestFocus();
            return false;
        }

        EditText pCliCNPJ = (EditText) findViewById(R.id.edtCNPJ);
        if (pCliCNPJ.getText().toString().trim().length() == 0) {
            if (imm != null) {
                imm.toggleSoftInput(InputMethodManager.RESULT_UNCHANGED_SHOWN, InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
            Toast.makeText(getApplicationContext(), "Campo CNPJ deve ser preenchido!", Toast.LENGTH_LONG).show();
            imm = (InputMethodManager)getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            pCliCNPJ.requestFocus();
            return false;
        }

        if (!Validacoes.validaCNPJ(pCliCNPJ.getText().toString())) {
            Toast.makeText(getApplicationContext(), "CNPJ informado inválido!", Toast.LENGTH_LONG).show();
            pCliCNPJ.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * The form values are written onto that row and the ID is always set to 1. Saving therefore
     * keeps one configuration record. The device id comes from getIMEI at save time, not from the
     * label.
     */
    private Configuracoes getDadosConfigFormulario() {
        Configuracoes mCliFiltered = new Configuracoes();

        // Starts from the stored row, so the fields this form doesn't show keep their values.
        Configuracoes mConfig = _configCtrl.getConfiguracoes() != null ? _configCtrl.getConfiguracoes() : new Configuracoes();
        mConfig.setConfigID(1);

        mConfig.setConfigHostZuma(((EditText) findViewById(R.id.edtHost)).getText().toString());
        mConfig.setConfigDeviceIMEI(getIMEI());
        mConfig.setConfigCPF(((EditText) findViewById(R.id.edtCPF)).getText().toString());
        mConfig.setConfigCNPJ(((EditText) findViewById(R.id.edtCNPJ)).getText().toString());

        return mConfig;
    }

    /**
     * getDeviceId can throw, for example without phone permission, or return null so that toString
     * throws. Both leave imei null, and the fallback below takes over.
     */
    private String getIMEI() {
        String imei = null;
        try {
            TelephonyManager mngr = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
            imei = mngr.getDeviceId().toString();
        } catch (Exception ex) {
        }

        if (!isValidImei(imei)) {
        /*
        * use the Android ID if the IMEI number is not valid.
        * */
            imei = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return imei;
    }

    /**
     * Accepts only 15 decimal digits that pass the Luhn check. Here i is the digit's position from
     * the left, and the digits in even positions are doubled. For example, "000000000000018" gives
     * 8 at i=15 and 1 doubled to 2 at i=14, so sum=10 and the id is valid. An all-zero id gives
     * sum 0 and is rejected by the sum != 0 test.
     */
    public boolean isValidImei(String imei) {

        if (imei == null)
            return false;
        long l;
        try {
            // Parsing comes before the length test, so anything Long cannot parse is rejected
            // before the digits are checked.
            l = Long.parseLong(imei);
        } catch (NumberFormatException e) {
            // A non-decimal id (hex, for example) is not an IMEI.
            return false;
        }
        if (imei.length() != 15)
            return false;
        int sum = 0;
        for (int i = 15; i >= 1; i--) {
            int x = (int) (l % 10);
            if (i % 2 == 0) {
                x = x * 2;
            }
            sum += sumDig(x);
            l = l / 10;
        }
        System.out.println("Output : Sum = " + sum);
        return sum % 10 == 0 && sum != 0;
    }

    // To return sum of digits of number
    int sumDig(int n) {
        int a = 0;
        while (n > 0) {
            a = a + n % 10;
            n = n / 10;
        }
        return a;
    }

    /**
     * Connectivity is checked before the dialog opens and again after confirmation, because the
     * network can drop while the dialog is open.
     */
    public void AutenticarDispositivo(View v) {


            if (!Global.getInstance().isConnected(this)) {
                Toast.makeText(getApplicationContext(), "Por favor conecte-se a internet", Toast.LENGTH_LONG).show();
                return;
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Confirmação");
            builder.setMessage("Confirma autenticar este dispositivo?");
            builder.setPositiveButton("Sim",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            if (validaCliFormulario()) {
                                if (!Global.getInstance().isConnected(AutenticacaoActivity.this)) {
                                    Toast.makeText(getApplicationContext(), "Por favor conecte-se a internet", Toast.LENGTH_LONG).show();
                                    return;
                                }
                                try {
                                    _config = getDadosConfigFormulario();
                                    // The configuration is saved and set on the controller before
                                    // the address is built, so the task runs with the values just
                                    // entered.
                                    _configCtrl.updateConfiguracaoInicialCtrl(_config);
                                    _configCtrl.setConfiguracoes(_config);
                                    final String urlServicos = Global.getInstance().sistemaHostZuma + "/API/ZumaMobileSyncServices/autenticaDispositivo";

                                    // Clearing the shared message first means any text found after
                                    // the task finishes comes from this request.
                                    Global.getInstance().resultaAutenticacao = "";
                                    AsyncTask s = new getAutenticacao(urlServicos, AutenticacaoActivity.this).execute();

                                    // get() blocks this click handler until the task returns its
                                    // code. A failure or interruption ends up in the catch below
                                    // as "Falha de comunicação".
                                    String result = (String) s.get();

                                    // Only the codes "0" and "100" count as success and close the
                                    // screen. Any other code is shown to the user.
                                    if (result.equals("0") || result.equals("100")) {
                                        Toast.makeText(getApplicationContext(), "Dispositivo autenticado com sucesso!", Toast.LENGTH_LONG).show();
                                        finish();
                                    } else
                                        Toast.makeText(getApplicationContext(), "Não foi possivel autenticar o dispositivo. (Código: " + result + ")", Toast.LENGTH_LONG).show();

                                    // A message the task left in Global is shown once and then
                                    // cleared, so it does not reappear on the next attempt.
                                    if (Global.getInstance().resultaAutenticacao.length() > 0) {
                                        String msg = Global.getInstance().resultaAutenticacao;
                                        Global.getInstance().resultaAutenticacao = "";
                                        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
                                    }

                                } catch (Exception ex) {
                                    Toast.makeText(AutenticacaoActivity.this, "Falha de comunicação: " + ex.getMessage(), Toast.LENGTH_LONG).show();
                                }

                            }

                        }
                    });

            builder.setNegativeButton("Não",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            builder.create().show();
        }



    /**
     * Unlike authentication, this saves the form without validating it, so a half-filled form is
     * stored before the test.
     */
    public void TestarServidor(View v) {

        Configuracoes config = getDadosConfigFormulario();
        _config = config;
        _configCtrl.updateConfiguracaoInicialCtrl(config);

        // verificando a conexão com o servidor, fora da thread da tela
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... nada) {
                // urlExists runs on the AsyncTask worker thread. The result goes to onPostExecute,
                // which runs on the UI thread and can show toasts.
                return Global.getInstance().urlExists();
            }

            @Override
            protected void onPostExecute(Boolean existe) {
                if (existe) {
                    Toast.makeText(AutenticacaoActivity.this, "Conexão efetuada com sucesso!", Toast.LENGTH_LONG).show();

                } else {
                    Toast.makeText(AutenticacaoActivity.this, "Não foi possível conectar ao servidor.", Toast.LENGTH_LONG).show();
                }
            }
        }.execute();
    }
}
