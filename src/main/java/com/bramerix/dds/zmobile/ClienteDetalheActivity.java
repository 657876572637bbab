/*
 * Shows one client's stored record, found in the local SQLite database by the ID passed in the
 * launching intent, and lets the user request that client's financial data. onCreate reads the ID
 * and name extras, loads the client through ClientesCtrl, fills the text views, splits the
 * payment-type totals on '*', and records the client's sync flag. That flag decides in
 * onCreateOptionsMenu whether the edit menu appears. onOptionsItemSelected then opens the edit
 * form for the same ID or closes the screen on up. Confirming the financial dialog stores the
 * client in the Global singleton and starts a getBoletos request against the configured host.
 */
package com.bramerix.dds.zmobile;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.bramerix.dds.zmobile.Controller.ClientesCtrl;
import com.bramerix.dds.zmobile.DataSync.getBoletos;
import com.bramerix.dds.zmobile.Model.Clientes;
import com.bramerix.dds.zmobile.Util.Data;
import com.bramerix.dds.zmobile.Util.Global;
import com.bramerix.dds.zmobile.Util.uiUtils;
import com.bramerix.dds.zmobile.dbHelper.ConexaoSQLite;

public class ClienteDetalheActivity extends AppCompatActivity {

    private ClientesCtrl ctrl;
    private Data datas;

    /**
     * Both come from the intent extras. The ID stays a string for display and for passing on, but
     * the database lookup parses it with Integer.parseInt, so a missing or non-numeric ID throws
     * there.
     */
    private String _cliID, _cliNome;
    /**
     * Set near the end of onCreate from the client's sync flag, with a null value turned into 0.
     * Only 0 makes the edit menu appear.
     */
    private int _cliSinc;

    TextView
            cliTitulo,
            cliID,
            cliCodigoZuma,
            cliNome,
            cliRazaoSocial,
            cliCPFCNPJ,
            cliDataCad,
            cliDataNasc,
            cliDataAtua,
            cliEndereco,
            cliNumero,
            cliComplemento,
            cliPonto,
            cliBairro,
            cliCidade,
            cliCEP,
            cliUF,
            cliIE,
            cliEMail,
            cliTel1,
            cliTel2,
            cliCelular,
            cliStatus,
            cliOBS,
    dataUltimaCompra,
    maiorCompra,
    periodoSemCompras,
    limiteCredito,
    totalAbertoQtdTitulos,
    totalVencidoQtdTitulos,

    totalByFormaPagamentoString,
    edtotalByFormaPagamento;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cliente_detalhe);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("zMobile - Força de Vendas");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Bundle extras = getIntent().getExtras();
        // getExtras returns null when the intent carries no extras, so this screen must always be
        // started with at least ID_CLIENTE.
        _cliID = extras.getString("ID_CLIENTE");
        _cliNome = extras.getString("NOME_CLIENTE");

        datas = new Data();

        // The builder is configured once and reused. Each tap on the financial button creates and
        // shows a new dialog from it.
        final AlertDialog.Builder myAlertBuilder = new AlertDialog.Builder( this);
        myAlertBuilder.setTitle("Confirmação");
        myAlertBuilder.setMessage("Confirma buscar detalhes financeiros deste cliente?");
        myAlertBuilder.setPositiveButton("Sim", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {

                try {

                    // seta variaveis globais do aplicativo
                    Global.getInstance().boletoClienteSelecionado = _cliID;
                    Global.getInstance().boletoClienteSelecionadoNome = _cliNome;
                    Global.getInstance().boletoSituacaoBoleto = "ABE"; // por padrão iniciar com a lista de boletos abertos
                    // The shared version value is reset and the shared list emptied before the new
                    // request, so neither holds anything from an earlier lookup when the request
                    // starts.
                    Global.getInstance().versaoSistema = null;
                    Global.getInstance().BoletosClienteAtual.clear();

                    String url;
                    // The stored host is joined directly with the fixed API path, so whatever
                    // sistemaHostZuma holds becomes the start of the URL unchanged.
                    url = Global.getInstance().sistemaHostZuma + "/API/ZumaMobileSyncServices/getRecebimentos";
                    // The block body is empty, so the handler goes on to dismiss the dialog right
                    // after execute returns, without waiting for the request's result.
                    synchronized (new getBoletos(url, ClienteDetalheActivity.this).execute()) {

                    }

                } catch(Exception ex) {
                    // This catch covers only exceptions thrown while building the URL or starting
                    // the request inside this try.
                    Toast.makeText(ClienteDetalheActivity.this, "Falha de comunicação: " + ex.getMessage(), Toast.LENGTH_LONG).show();
                }

                // Runs whether the request started or failed, so the dialog always closes after
                // "Sim".
                dialog.dismiss();
            }
        });

        myAlertBuilder.setNegativeButton("Não", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        ImageButton imageDetalhesFinan = (ImageButton) findViewById(R.id.btnDetalhesFinan);
        imageDetalhesFinan.setOnClickListener(new View.OnClickListener() {
                                                 public void onClick(View view) {
                                                     AlertDialog alertDialog = myAlertBuilder.create();
                                                     alertDialog.show();
                                                 }
                                             }
        );

        // These lookups only succeed after setContentView, because the IDs refer to views in that
        // layout.
        cliTitulo = (TextView) findViewById(R.id.txtTituloCliente);
        cliID = (TextView) findViewById(R.id.tvDCId);
        cliCodigoZuma = (TextView) findViewById(R.id.lblCliCodigoZuma);
        cliNome = (TextView) findViewById(R.id.tvDCFantasia);
        cliRazaoSocial = (TextView) findViewById(R.id.tvDCRazaoSocial);
        cliCPFCNPJ = (TextView) findViewById(R.id.tvDCCPFCNPJ);
        cliDataCad = (TextView) findViewById(R.id.tvDCCadastro);
        cliDataNasc = (TextView) findViewById(R.id.tvDCNasc);
        cliDataAtua = (TextView) findViewById(R.id.tvDCUtualizacao);
        cliEndereco = (TextView) findViewById(R.id.tvDCEndereco);
        cliNumero = (TextView) findViewById(R.id.tvDCNumero);
        cliComplemento = (TextView) findViewById(R.id.tvDCComplemento);
        cliPonto = (TextView) findViewById(R.id.tvDCPontoRef);
        cliBairro = (TextView) findViewById(R.id.tvDCBairro);
        cliCidade = (TextView) findViewById(R.id.tvDCCidade);
        cliCEP = (TextView) findViewById(R.id.tvDCCep);
        cliUF = (TextView) findViewById(R.id.tvDCUF);
        cliIE = (TextView) findViewById(R.id.tvDCIE);
        cliEMail = (TextView) findViewById(R.id.tvDCEmailc);
        cliTel1 = (TextView) findViewById(R.id.tvDCNumeroTel1);
        cliTel2 = (TextView) findViewById(R.id.tvDCNumeroTel2);
        cliCelular = (TextView) findViewById(R.id.tvDCCelular);
        cliStatus = (TextView) findViewById(R.id.tvDCStatus);
        cliOBS = (TextView) findViewById(R.id.tvDCCliObsEdt);

        // dados adicionais de análise
        dataUltimaCompra = (TextView) findViewById(R.id.tvdataUltimaCompra);
        maiorCompra = (TextView) findViewById(R.id.tvmaiorCompra);
        periodoSemCompras = (TextView) findViewById(R.id.tvperiodoSemCompras);

        // dados financeiros
        limiteCredito = (TextView) findViewById(R.id.tvlimiteCredito);
        totalAbertoQtdTitulos = (TextView) findViewById(R.id.tvtotalAbertoQtdTitulos);
        totalVencidoQtdTitulos = (TextView) findViewById(R.id.tvtotalVencidoQtdTitulos);

        // valor total por forma de pagamento
        edtotalByFormaPagamento = (TextView) findViewById(R.id.edtotalByFormaPagamento);

        // Uses the shared connection returned by getInstancia rather than opening a new one.
        ctrl = new ClientesCtrl(ConexaoSQLite.getInstancia(this));

        // The result is used on the next line with no null check, so the ID must match a stored
        // client.
        Clientes cli = ctrl.getClienteByIDCtrl(Integer.parseInt(_cliID));

        cliTitulo.setText("Detalhe: " + cli.getClientenome());

        cliID.setText(_cliID);
        cliCodigoZuma.setText(uiUtils.replaceNullToStr0(String.valueOf(cli.getClienteidzuma())));
        cliNome.setText(cli.getClientenome());
        cliRazaoSocial.setText(cli.getClienteRazaoSocial());
        cliCPFCNPJ.setText(cli.getClientecpfcnpj());
        cliDataCad.setText(datas.dateToStringChangeFormat(cli.getClientedatacadastro()));
        cliDataNasc.setText(datas.dateToStringChangeFormat(cli.getClientedatanascimento()));
        cliDataAtua.setText(datas.dateToStringChangeFormat(cli.getClienteultimaatualizacao()));
        cliEndereco.setText(cli.getClienteendereco());
        cliNumero.setText(cli.getClientenumero());
        cliComplemento.setText(cli.getClienteComplemento());
        cliPonto.setText(cli.getClientePontoReferencia());
        cliBairro.setText(cli.getClientebairro());
        cliCidade.setText(cli.getClientecidade());
        cliCEP.setText(cli.getClientecep());
        cliUF.setText(cli.getClienteuf());
        cliIE.setText(cli.getClienteIE());
        cliEMail.setText(cli.getClienteemail());
        cliTel1.setText(cli.getClientetelresidencia());
        cliTel2.setText(cli.getClientetelcomercial());
        cliCelular.setText(cli.getClientecelular());

        // dados adicionais de análise
        dataUltimaCompra.setText(cli.getDataUltimaCompra());
        maiorCompra.setText(cli.getMaiorCompra());
        periodoSemCompras.setText(cli.getPeriodoSemCompras());

        // dados financeiros
        limiteCredito.setText(cli.getLimiteCredito());
        totalAbertoQtdTitulos.setText(cli.getTotalAbertoQtdTitulos());
        totalVencidoQtdTitulos.setText(cli.getTotalVencidoQtdTitulos());

        // total por forma de pagamento
        edtotalByFormaPagamento.setText("");

        // Observação
        cliOBS.setText(cli.getClienteobs());

        // valor total por forma de pagamento
        if(cli.getTotalByFormaPagamento() != null) {
            // split takes a regular expression, so the '*' is escaped. For example, "Dinheiro
            // 10*Cartao 20" yields two tokens, and trailing empty tokens are dropped.
            String[] tokens = cli.getTotalByFormaPagamento().split("\\*");
            for(int i=0; i < tokens.length; i++) {
                // Each token is appended after a newline to the text cleared above. The two-token
                // example ends as "\nDinheiro 10\nCartao 20", so the field always starts with a
                // blank line.
                edtotalByFormaPagamento.setText(edtotalByFormaPagamento.getText() + "\n" + tokens[i]);
            }
        }

        // A client without payment totals (one made on the device and then synchronized) gets
        // its flag too, so only an unsynchronized client shows the edit menu.
        _cliSinc = Integer.parseInt(uiUtils.replaceNullToStr0(String.valueOf(cli.getClienteSincronizado())));

        // Only an exact value of 1 shows "OK"; every other value, including 0, shows the pending
        // message.
        if(cli.getClienteok() == 1) {
            cliStatus.setText("OK");
        } else {
            cliStatus.setText("Possui pendências");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is inflated only for a flag of 0. The method still returns true, so for
        // synchronized clients the options menu simply has no items.
        if(_cliSinc == 0){
            getMenuInflater().inflate(R.menu.menu_detalhes, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.menu_formulario_editar) {
            // Only the ID is passed, so the form has to load the client itself. The detail screen
            // finishes right after, so leaving the form does not return here.
            Intent i = new Intent(getApplicationContext(), ClienteFormularioActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            i.putExtra("ID_CLIENTE", _cliID);
            startActivity(i);
            finish();
        }

        //Botão up navigation
        if (id == android.R.id.home) {
            // Up closes this screen instead of navigating to a declared parent, returning to
            // whatever screen started it.
            finish();
        }

        // The superclass handler is still called after either item is handled, and its result is
        // what this method returns.
        return super.onOptionsItemSelected(item);
    }
}
