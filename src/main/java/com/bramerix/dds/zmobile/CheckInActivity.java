/*
 * Collects a salesperson, a client and an entry-or-exit type, stamps them with the current time
 * and GPS coordinates, and posts them as a CheckINModel to the sync endpoint on the configured
 * host. onCreate loads the stored configuration, pre-fills the salesperson when a default is
 * configured and asks for location permissions. getTipo and getCliente fill in the remaining
 * fields. enviarCheckIN then validates, checks connectivity, asks for confirmation and starts a
 * postCheckin task. The fields _idZumaVendedor, _idCliente and the _txtTipo label carry the user's
 * choices between these calls.
 */
package com.bramerix.dds.zmobile;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bramerix.dds.zmobile.Controller.ClientesCtrl;
import com.bramerix.dds.zmobile.Controller.ConfiguracoesCtrl;
import com.bramerix.dds.zmobile.Controller.VendedoresCtrl;
import com.bramerix.dds.zmobile.DataSync.postCheckin;
import com.bramerix.dds.zmobile.Model.CheckINModel;
import com.bramerix.dds.zmobile.Model.Clientes;
import com.bramerix.dds.zmobile.Model.Configuracoes;
import com.bramerix.dds.zmobile.Model.Vendedores;
import com.bramerix.dds.zmobile.Util.GPSTracker;
import com.bramerix.dds.zmobile.Util.Global;
import com.bramerix.dds.zmobile.dbHelper.ConexaoSQLite;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CheckInActivity extends AppCompatActivity {

    Toolbar toolbar;
    /**
     * The label text of _txtTipo is what gets validated and sent, so it must keep the exact
     * strings written by getTipo.
     */
    private TextView _txtVendedorPedido, _txtClientePedido, _txtTipo;

    public Vendedores _vendedor;
    public Clientes _cliente;
    public ClientesCtrl _ctrlCli;

    private String _EntradaSaida;
    /**
     * Both ids are kept as strings because CheckINModel receives them that way. "0" means nothing
     * has been chosen yet.
     */
    private String _idZumaVendedor, _idCliente;

    private Configuracoes _config;
    private ConfiguracoesCtrl _configCTRL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_in);
        toolbar = (Toolbar) findViewById(R.id.tool_bar2);
        toolbar.setTitle("zMobile - Força de Vendas");
        setSupportActionBar(toolbar);
        // Shows the up arrow, which onOptionsItemSelected handles as android.R.id.home by closing
        // the screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Pattern gives day/month/year with 24-hour hours and minutes, shown only for display
        // here. The time sent is taken again at confirmation.
        String CurrentDate = new SimpleDateFormat("dd/MM/yyyy HH:mm").format(new Date());

        _configCTRL = new ConfiguracoesCtrl(ConexaoSQLite.getInstancia(this));
        _config = _configCTRL.getConfiguracoes();
        _configCTRL.setConfiguracoes(_config);


        _vendedor = new Vendedores();
        _cliente = new Clientes();
        _ctrlCli = new ClientesCtrl(ConexaoSQLite.getInstancia(this));

        // These "0" placeholders are what validarChecIN tests to reject a check-in with no
        // salesperson or client.
        _idZumaVendedor = "0";
        _idCliente = "0";

        TextView txtData = (TextView) findViewById(R.id.labelDataCI);
        txtData.setText(CurrentDate);

        _txtVendedorPedido = (TextView) findViewById(R.id.labelVendedorPedido);
        _txtClientePedido = (TextView) findViewById(R.id.labelClientePedido);
        _txtTipo = (TextView) findViewById((R.id.txtTipo));


        // Only a positive configured default replaces the "0" placeholder. In that case the name
        // is looked up by that id and shown, so the user does not pick a salesperson.
        if (_config.getConfigVendedorIDDefault() > 0) {
            _idZumaVendedor = String.valueOf(_config.getConfigVendedorIDDefault());
            Vendedores vendedorDefault = new VendedoresCtrl(ConexaoSQLite.getInstancia(this)).getVendedoresbyIDZumaCtrl(_config.getConfigVendedorIDDefault());
            _txtVendedorPedido.setText(vendedorDefault.getVendedornome());
        }

        // Location permissions are requested up front because GPSTracker reads coordinates when
        // the check-in is confirmed.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 2123);
        }
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION}, 3123);
        }


    }

    public void getTipo(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Tipo de registro");
        // add a list
        String[] tipos = {"Entrada", "Saída"};
        builder.setItems(tipos, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Index 0 of tipos is "Entrada", and any other pick is treated as "Saída", giving
                // codes "E" and "S" and matching label text.
                if (which == 0)
                {
                    _EntradaSaida = "E";
                    _txtTipo.setText("Entrada");
                } else
                {
                    _EntradaSaida = "S";
                    _txtTipo.setText("Saída");
                }
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();

    }

    public void getCliente(View view)
    {
        Intent intent;
        intent = new Intent(this, ClienteActivity.class);
        // The search flag and the reset result id live in the shared Global singleton rather than
        // in the Intent. Resetting the id to -1 keeps an id left over from an earlier search from
        // being read as a new choice.
        Global.getInstance().pesquisandoCliente = 1;
        Global.getInstance().resultadoClienteID = -1;
        // Request code 11 is the value onActivityResult matches to recognise this client search.
        startActivityForResult(intent, 11);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 11)
        {
            // The outcome is read from Global, not from resultCode or data, so a positive id
            // counts as a selection even when the activity returns normally. Any value of 0 or
            // less leaves the previous client in place.
            if (Global.getInstance().resultadoClienteID > 0) {
            _cliente = _ctrlCli.getClienteByIDCtrl(Global.getInstance().resultadoClienteID);
            _txtClientePedido.setText(_cliente.getClientenome().toString());
            _idCliente = String.valueOf(Global.getInstance().resultadoClienteID);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public void enviarCheckIN(View v)
    {
        if (validarChecIN()) {
            // Connectivity is checked before the dialog opens and again inside the "Sim" handler,
            // since the connection can drop while the user decides.
            if (!Global.getInstance().isConnected(this)) {
                Toast.makeText(getApplicationContext(), "Por favor conecte-se a internet",
                        Toast.LENGTH_LONG).show();
                return;
            }


        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setTitle("Confirmação");
            dialog.setMessage("Confirma sincronizar os dados selecionados?");
            dialog.setPositiveButton("Sim", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                    if (!Global.getInstance().isConnected(CheckInActivity.this)) {
                        Toast.makeText(getApplicationContext(), "Por favor conecte-se a internet",
                                Toast.LENGTH_LONG).show();
                        return;
                    }

                    try {
                        String CurrentDate = new SimpleDateFormat("dd/MM/yyyy HH:mm").format(new Date());
                        GPSTracker gps;
                        // Coordinates start at 0 and are overwritten by whatever GPSTracker
                        // reports. String.valueOf then turns a reading such as -23.5 into "-23.5"
                        // for the model.
                        double latitude = 0;
                        double longitude = 0;
                        gps = new GPSTracker(CheckInActivity.this);

                        latitude = gps.getLatitude();
                        longitude = gps.getLongitude();

                        // The model is built empty and filled through setters. The tipo is the
                        // label text "Entrada" or "Saída", not the one-letter _EntradaSaida code.
                        CheckINModel checkModel = new CheckINModel(null, null,null,null,null,null);
                        checkModel.setDatahora(CurrentDate);
                        checkModel.setVendedorIDZuma(_idZumaVendedor);
                        checkModel.setClienteIDZuma(_idCliente);
                        checkModel.setTipo(_txtTipo.getText().toString());
                        checkModel.setLatitude(String.valueOf(latitude));
                        checkModel.setLongitude(String.valueOf(longitude));


                        postCheckin taskCheckin = null;
                        // The endpoint URL is the host stored in Global with the fixed service
                        // path appended. The task receives this activity as its context.
                        taskCheckin = new postCheckin(Global.getInstance().sistemaHostZuma + "/API/ZumaMobileSyncServices/saveControleVisitaVendedor",
                                checkModel, CheckInActivity.this);
                        synchronized (taskCheckin.execute()) {
                        }


                    } catch (Exception e) {
                        // Any exception while reading GPS or starting the task is reported with
                        // its message, and nothing is sent.
                        Toast.makeText(CheckInActivity.this, "Falha de comunicação: " + e.getMessage(),
                                Toast.LENGTH_LONG).show();
                    }

                }
            });

            dialog.setNegativeButton("Não", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            // Only reached after validarChecIN passes and the first connectivity check succeeds.
            dialog.create().show();


        }
    }

    /**
     * Checks run in order: salesperson, then client, then type. Only the first missing field is
     * reported through Global.Mensagem, and the method returns false.
     */
    public Boolean validarChecIN()
    {
        // _idZumaVendedor stays at the "0" set in onCreate unless a positive default salesperson
        // was configured.
        if (_idZumaVendedor == "0") {
            Global.Mensagem(this, "Campo obrigatório não preenchido: [Vendedor]. Por favor preencha e tente novamente!");
            return false;
        }

        // _idCliente stays at "0" until onActivityResult receives a positive client id.
        if (_idCliente == "0") {
            Global.Mensagem(this, "Campo obrigatório não preenchido: [Cliente]. Por favor preencha e tente novamente!");
            return false;
        }

        if (_txtTipo.getText().toString() != "Saída" && _txtTipo.getText().toString() != "Entrada") {
            Global.Mensagem(this, "Campo obrigatório não preenchido: [Tipo de registro]. Por favor preencha e tente novamente!");
            return  false;
        }

        return true;

    }

}
