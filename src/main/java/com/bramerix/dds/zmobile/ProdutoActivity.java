/*
 * Shows a product list read from a local SQLite database through ProdutosCtrl and filters it as
 * the user types into one search field. A radio group picks the field being searched: description,
 * code, barcode, reference or manufacturer. onRadioButtonClicked keeps that choice as a one-letter
 * code in Global, and both onCreate and the last-search button restore it from a stored code. Each
 * text change goes through the watcher from addTextChanged, which builds a SQL condition, reloads
 * the list through produtosCarregaLista and criarPopularprodutosArray, updates the "shown/total"
 * label and saves the search. Voice and barcode input both come back through onActivityResult and
 * write into the search field, so they run the same filter; ctrl must exist before the first load.
 */
package com.bramerix.dds.zmobile;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.bramerix.dds.zmobile.Adapters.DividerItemDecoration;
import com.bramerix.dds.zmobile.Adapters.ProdutoAdapter;
import com.bramerix.dds.zmobile.Controller.ProdutosCtrl;
import com.bramerix.dds.zmobile.Model.PesquisaStorage;
import com.bramerix.dds.zmobile.Model.Produtos;
import com.bramerix.dds.zmobile.Storages.PesquisaProdutoStorage;
import com.bramerix.dds.zmobile.Util.Global;
import com.bramerix.dds.zmobile.dbHelper.ConexaoSQLite;

import java.util.ArrayList;

public class ProdutoActivity extends AppCompatActivity {
    ImageButton btnStart;
    ImageButton btnBarCode;
    /**
     * Tags the speech recognition request so onActivityResult can tell its result from the barcode
     * scanner's, which uses the scanner library's own request code.
     */
    private static final int REQUEST_CODE = 1234;
    /**
     * Lists the recognizer's candidate phrases; a new dialog is built on every successful speech
     * result.
     */
    Dialog match_text_dialog;
    ListView textlist;
    /**
     * Candidate phrases from the recognizer, read by position when the user taps one in the
     * dialog.
     */
    ArrayList<String> matches_text;
    /**
     * Bound to the same view id as _txtPesquisaProd, so text set through it (from a scan or a
     * spoken phrase) fires the search watcher just like typing.
     */
    TextView Speech;
    EditText _txtPesquisaProd;

    // botão da última pesquisa
    ImageButton btnUltimaPesquisaProduto;

    /**
     * Count of all products from its own query, set once in onCreate; it is the right-hand side of
     * the "shown/total" label and is never refreshed by searches.
     */
    private Integer totalGeral;
    /**
     * Size of the list currently shown; recomputed after every reload and used as the left-hand
     * side of the label.
     */
    private Integer totalSelecao;

    private TextView lbltotalProdutosGer;
    /**
     * Replaced by a new list on every load; each load also builds a new adapter over it, so the
     * adapter never sees an old list.
     */
    public ArrayList<Produtos> produtosArray;
    private ProdutosCtrl ctrl;
    private RecyclerView produtoRecyclerView;
    private ProdutoAdapter produtoAdapter;
    /**
     * Holds the five search-field buttons; the watcher asks it which one is checked on every text
     * change.
     */
    RadioGroup grupo;
    /**
     * The checked button, looked up again on each text change; its visible label decides which
     * column is searched.
     */
    RadioButton pesquisa;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_produto);

        // speech
        btnStart = (ImageButton) findViewById(R.id.btnPesquisaVoz);
        // Shown only in barcode mode, where it swaps places with the voice button.
        btnBarCode = (ImageButton) findViewById(R.id.btnPesquisaBarra);
        Speech = (TextView)findViewById(R.id.txtPesquisaPro);

        // speech
        btnStart.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Recognition is started only with an active network; offline the user just gets a
                // toast and nothing is launched.
                if(isConnected()){
                    Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                    // The recognizer's answer returns to onActivityResult under REQUEST_CODE.
                    startActivityForResult(intent, REQUEST_CODE);
                }
                else{
                    Toast.makeText(getApplicationContext(), "Por favor conecte-se a internet", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The title is set before setSupportActionBar so the action bar shows it from the start.
        toolbar.setTitle("zMobile - Força de Vendas");
        setSupportActionBar(toolbar);
        // Para exibir o botão.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // atribui campos da tela
        lbltotalProdutosGer = (TextView)findViewById(R.id.tvTotalProtudosGeral);
        // atribui grupo do radiogroup
        grupo = (RadioGroup)findViewById(R.id.radioPesquisaProduto);

        // inicia
        ctrl = new ProdutosCtrl(ConexaoSQLite.getInstancia(this));

        // carrega os produtos
        produtosCarregaLista("#limit10", String.valueOf(Global.getInstance().sistemaTabelaID));
        // carrega total de produtos por outra consulta.
        totalGeral =  ctrl.getTotalProdutosCtrl();
        // The first load used the "#limit10" marker, so only the top products are listed; the
        // toast warns when the database holds more than ten, e.g. totalGeral 250 gives the label
        // "10/250" if the top query returns ten rows.
        if (totalGeral > 10) {
            // mensagem limite 10 registros
            Toast.makeText(getApplicationContext(), "Exibindo os 10 primeiros produtos...", Toast.LENGTH_LONG).show();
        }

        // preenche o total inicial da lista com o tamanho do array do sqlite
        totalSelecao = produtosArray.size();
        // coloca bonitinho o total.
        lbltotalProdutosGer.setText(totalSelecao + "/" + totalGeral);
        // cria evento digitar
        addTextChanged((EditText) findViewById(R.id.txtPesquisaPro));

        // Must be assigned before the restore block below, which changes its input type; the
        // watcher itself was already attached to this same view.
        _txtPesquisaProd = (EditText) findViewById(R.id.txtPesquisaPro);

        // ultima pesquisa realizada
        btnUltimaPesquisaProduto = (ImageButton) findViewById(R.id.btnUltimaPesquisa);
        // Restores the last saved search: it sets the radio mode first and only then writes the
        // value into the field, so the watcher that fires on that text sees the right field and
        // reruns the search.
        btnUltimaPesquisaProduto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty storage id means nothing was saved yet, which leads to the toast in the
                // else branch.
                PesquisaStorage result =  ctrl.getPesquisaStorageProdutos();
                if (!result.getPesquisaStorageId().equals("")) {
                    // The stored JSON is parsed back into the one-letter field code and the raw
                    // text that saveUltimaPesquisa recorded.
                    PesquisaProdutoStorage parametros = new PesquisaProdutoStorage(result.getPesquisaStorageParametrosJSON());
                    RadioButton rb01 = (RadioButton)findViewById(R.id.rbPesqDescricao);
                    RadioButton rb02 = (RadioButton)findViewById(R.id.rbPesqCodigoPro);
                    RadioButton rb03 = (RadioButton)findViewById(R.id.rbPesqBarraPro);
                    RadioButton rb04 = (RadioButton)findViewById(R.id.rbPesqRefePro);
                    RadioButton rb05 = (RadioButton)findViewById(R.id.rbPesqFabricante);

                    // marca valores da ultima pesquisa clicada
                    if (parametros.getCampoPesquisa().equals("D")) {
                        // Each branch styles the chosen button bold italic and the others normal,
                        // then sets keyboard type and which of the voice or scan buttons is
                        // visible for that field.
                        rb01.setTypeface(null, Typeface.BOLD_ITALIC);
                        rb02.setTypeface(null, Typeface.NORMAL);
                        rb03.setTypeface(null, Typeface.NORMAL);
                        rb04.setTypeface(null, Typeface.NORMAL);
                        rb05.setTypeface(null, Typeface.NORMAL);

                        Toast.makeText(getApplicationContext(), "Pesquisa por descrição", Toast.LENGTH_LONG).show();
                        _txtPesquisaProd.setInputType(InputType.TYPE_CLASS_TEXT);
                        btnBarCode.setVisibility(View.INVISIBLE);
                        btnStart.setVisibility(View.VISIBLE);
                        rb01.setChecked(true);
                        _txtPesquisaProd.setInputType(InputType.TYPE_CLASS_TEXT);

                    } else if (parametros.getCampoPesquisa().equals("C")) {
                        rb02.setTypeface(null, Typeface.BOLD_ITALIC);
                        rb01.setTypeface(null, Typeface.NORMAL);
                        rb03.setTypeface(null, Typeface.NORMAL);
                        rb04.setTypeface(null, Typeface.NORMAL);
                        rb05.setTypeface(null, Typeface.NORMAL);

                        Toast.makeText(getApplicationContext(), "Pesquisa por código", Toast.LENGTH_LONG).show();
                        // Code searches get a numeric keyboard; every other mode uses plain text.
                        _txtPesquisaProd.setInputType(InputType.TYPE_CLASS_NUMBER);
                        btnBarCode.setVisibility(View.INVISIBLE);
                        btnStart.setVisibility(View.VISIBLE);
                        rb02.setChecked(true);
                    } else if (parametros.getCampoPesquisa().equals("B")) {
                        rb03.setTypeface(null, Typeface.BOLD_ITALIC);
                        rb01.setTypeface(null,Typeface.NORMAL);
                        rb02.setTypeface(null,Typeface.NORMAL);
                        rb04.setTypeface(null,Typeface.NORMAL);
                        rb05.setTypeface(null,Typeface.NORMAL);

                        Toast.makeText(getApplicationContext(), "Pesquisa por barras", Toast.LENGTH_LONG).show();
                        _txtPesquisaProd.setInputType(InputType.TYPE_CLASS_TEXT);
                        // Barcode mode shows the scan button and hides the voice button; every
                        // other mode does the reverse.
                        btnBarCode.setVisibility(View.VISIBLE);
                        btnStart.setVisibility(View.INVISIBLE);
                        rb03.setChecked(true);
                    } else if (parametros.getCampoPesquisa().equals("R")) {
                        rb04.setTypeface(null, Typeface.BOLD_ITALIC);
                        rb01.setTypeface(null,Typeface.NORMAL);
                        rb02.setTypeface(null,Typeface.NORMAL);
                        rb03.setTypeface(null,Typeface.NORMAL);
                        rb05.setTypeface(null,Typeface.NORMAL);

                        Toast.makeText(getApplicationContext(), "Pesquisa por referência", Toast.LENGTH_LONG).show();
                        _txtPesquisaProd.setInputType(InputType.TYPE_CLASS_TEXT);
                        btnBarCode.setVisibility(View.INVISIBLE);
                        btnStart.setVisibility(View.VISIBLE);
                        rb04.setChecked(true);
                    } else if (parametros.getCampoPesquisa().equals("F")) {
                        rb04.setTypeface(null, Typeface.NORMAL);
                        rb01.setTypeface(null,Typeface.NORMAL);
                        rb02.setTypeface(null,Typeface.NORMAL);
                        rb03.setTypeface(null,Typeface.NORMAL);

                        // The manufacturer button is styled last here, after the other four are
                        // reset to normal.
                        rb05.setTypeface(null,Typeface.BOLD_ITALIC);

                        Toast.makeText(getApplicationContext(), "Pesquisa por fabricante", Toast.LENGTH_LONG).show();
                        _txtPesquisaProd.setInputType(InputType.TYPE_CLASS_TEXT);
                        btnBarCode.setVisibility(View.INVISIBLE);
                        btnStart.setVisibility(View.VISIBLE);
                        rb05.setChecked(true);
                    }

                    // insere ultima pesquisa no campo de pesquisa.
                    _txtPesquisaProd.setText(parametros.getValorPesquisa());
                } else {
                    // acao quando nenhum registro encontrado de ultima pesquisa.
                    Toast.makeText(ProdutoActivity.this, "Não há registro da última pesquisa no momento.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // This block reapplies the mode stored in Global by onRadioButtonClicked, so a new
        // instance of this screen opens in the last mode chosen while that Global instance lives.
        RadioButton rb01 = (RadioButton)findViewById(R.id.rbPesqDescricao);
        RadioButton rb02 = (RadioButton)findViewById(R.id.rbPesqCodigoPro);
        RadioButton rb03 = (RadioButton)findViewById(R.id.rbPesqBarraPro);
        RadioButton rb04 = (RadioButton)findViewById(R.id.rbPesqRefePro);
        RadioButton rb05 = (RadioButton)findViewById(R.id.rbPesqFabricante);

        // marca valores da ultima pesquisa clicada
        if (Global.getInstance().ultimaPesquisaProduto != "") {
            // The letters checked here are the same ones onRadioButtonClicked writes and the
            // watcher passes to saveUltimaPesquisa.
            if (Global.getInstance().ultimaPesquisaProduto.equals("D")) {
                rb01.setTypeface(null, Typeface.BOLD_ITALIC);
                rb02.setTypeface(null,Typeface.NORMAL);
                rb03.setTypeface(null,Typeface.NORMAL);
                rb04.setTypeface(null,Typeface.NORMAL);
                rb05.setTypeface(null,Typeface.NORMAL);

                Toast.makeText(getApplicationContext(), "Pesquisa por descrição", Toast.LENGTH_LONG).show();
                _txtPesquisaProd.setInputType(InputType.TYPE_CLASS_TEXT);
                btnBarCode.setVisibility(View.INVISIBLE);
                btnStart.setVisibility(View.VISIBLE);
                rb01.setChecked(true);
                _txtPesquisaProd.setInputType(InputType.TYPE_CLASS_TEXT);

            } else if (Global.getInstance().ultimaPesquisaProduto.equals("C")) {
                rb02.setTypeface(null, Typeface.BOLD_ITALIC);
                rb01.setTypeface(null,Typeface.NORMAL);
                rb03.setTypeface(null,Typeface.NORMAL);
                rb04.setTypeface(null,Typeface.NORMAL);
                rb05.setTypeface(null,Typeface.NORMAL);

                Toast.makeText(getApplicationContext(), "Pesquisa por código", Toast.LENGTH_LONG).show();
                // Same styling and input rules as the last-search button uses for code mode.
                _txtPesquisaProd.setInputType(InputType.TYPE_CLASS_NUMBER);
                btnBarCode.setVisibility(View.INVISIBLE);
                btnStart.setVisibility(View.VISIBLE);
                rb02.setChecked(true);
            } else if (Global.getInstance().ultimaPesquisaProduto.equals("B")) {
                rb03.setTypeface(null, Typeface.BOLD_ITALIC);
                rb01.setTypeface(null,Typeface.NORMAL);
                rb02.setTypeface(null,Typeface.NORMAL);
                rb04.setTypeface(null,Typeface.NORMAL);
                rb05.setTypeface(null,Typeface.NORMAL);

                Toast.makeText(getApplicationContext(), "Pesquisa por barras", Toast.LENGTH_LONG).show();
                _txtPesquisaProd.setInputType(InputType.TYPE_CLASS_TEXT);
                // Barcode mode again swaps the scan button in for the voice button.
                btnBarCode.setVisibility(View.VISIBLE);
                btnStart.setVisibility(View.INVISIBLE);
                rb03.setChecked(true);
            } else if (Global.getInstance().ultimaPesquisaProduto.equals("R")) {
                rb04.setTypeface(null, Typeface.BOLD_ITALIC);
                rb01.setTypeface(null,Typeface.NORMAL);
                rb02.setTypeface(null,Typeface.NORMAL);
                rb03.setTypeface(null,Typeface.NORMAL);
                rb05.setTypeface(null,Typeface.NORMAL);

                Toast.makeText(getApplicationContext(), "Pesquisa por referência", Toast.LENGTH_LONG).show();
                _txtPesquisaProd.setInputType(InputType.TYPE_CLASS_TEXT);
                btnBarCode.setVisibility(View.INVISIBLE);
                btnStart.setVisibility(View.VISIBLE);
                rb04.setChecked(true);
            } else if (Global.getInstance().ultimaPesquisaProduto.equals("F")) {
                rb04.setTypeface(null, Typeface.NORMAL);
                rb01.setTypeface(null,Typeface.NORMAL);
                rb02.setTypeface(null,Typeface.NORMAL);
                rb03.setTypeface(null,Typeface.NORMAL);

                rb05.setTypeface(null,Typeface.BOLD_ITALIC);

                Toast.makeText(getApplicationContext(), "Pesquisa por fabricante", Toast.LENGTH_LONG).show();
                _txtPesquisaProd.setInputType(InputType.TYPE_CLASS_TEXT);
                btnBarCode.setVisibility(View.INVISIBLE);
                btnStart.setVisibility(View.VISIBLE);
                // Only the radio state and styling change here; the field text is left empty, so
                // no search runs at startup.
                rb05.setChecked(true);
            }

        }

        // checa permissoes pra ler do sdcard
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // não deu.. pede...
            ActivityCompat.requestPermissions(this, new String[]
                    {Manifest.permission.READ_EXTERNAL_STORAGE}, 4123);
        }
    }

    // metodos radiobutton pesquisar produtos

    public void onRadioButtonClicked(View view) {
        // The five buttons are looked up on every click; the method styles the clicked one,
        // adjusts keyboard and button visibility, and records the mode letter in Global.
        RadioButton rb01 = (RadioButton)findViewById(R.id.rbPesqDescricao);
        RadioButton rb02 = (RadioButton)findViewById(R.id.rbPesqCodigoPro);
        RadioButton rb03 = (RadioButton)findViewById(R.id.rbPesqBarraPro);
        RadioButton rb04 = (RadioButton)findViewById(R.id.rbPesqRefePro);
        RadioButton rb05 = (RadioButton)findViewById(R.id.rbPesqFabricante);

        // Is the button now checked?
        boolean checked = ((RadioButton) view).isChecked();

        // Check which radio button was clicked
        switch(view.getId()) {
            // The bold style is applied only when the clicked button is checked, while the others
            // are reset either way.
            case R.id.rbPesqDescricao:
                // pesquisar por descrição
                if (checked) {
                    rb01.setTypeface(null, Typeface.BOLD_ITALIC);
                }
                rb02.setTypeface(null,Typeface.NORMAL);
                rb03.setTypeface(null,Typeface.NORMAL);
                rb04.setTypeface(null,Typeface.NORMAL);
                rb05.setTypeface(null,Typeface.NORMAL);

                Toast.makeText(getApplicationContext(), "Pesquisa por descrição", Toast.LENGTH_LONG).show();
                // Changing the input type does not rerun the search; only a later text change
                // does.
                _txtPesquisaProd.setInputType(InputType.TYPE_CLASS_TEXT);
                btnBarCode.setVisibility(View.INVISIBLE);
                btnStart.setVisibility(View.VISIBLE);
                // The stored letter is what onCreate reads next time to restore this mode.
                Global.getInstance().ultimaPesquisaProduto = "D";
                break;

            case R.id.rbPesqCodigoPro:
                if (checked) {
                    rb02.setTypeface(null, Typeface.BOLD_ITALIC);
                }
                rb01.setTypeface(null,Typeface.NORMAL);
                rb03.setTypeface(null,Typeface.NORMAL);
                rb04.setTypeface(null,Typeface.NORMAL);
                rb05.setTypeface(null,Typeface.NORMAL);

                Toast.makeText(getApplicationContext(), "Pesquisa por código", Toast.LENGTH_LONG).show();
                // Numeric keyboard for product codes, matching the exact-match code query in the
                // watcher.
                _txtPesquisaProd.setInputType(InputType.TYPE_CLASS_NUMBER);
                btnBarCode.setVisibility(View.INVISIBLE);
                btnStart.setVisibility(View.VISIBLE);
                Global.getInstance().ultimaPesquisaProduto = "C";
                break;

            case R.id.rbPesqBarraPro:
                // pesquisar por Barras
                if (checked) {
                    rb03.setTypeface(null, Typeface.BOLD_ITALIC);
                }
                rb01.setTypeface(null,Typeface.NORMAL);
                rb02.setTypeface(null,Typeface.NORMAL);
                rb04.setTypeface(null,Typeface.NORMAL);
                rb05.setTypeface(null,Typeface.NORMAL);

                Toast.makeText(getApplicationContext(), "Pesquisa por barras", Toast.LENGTH_LONG).show();
                _txtPesquisaProd.setInputType(InputType.TYPE_CLASS_TEXT);
                // The scan button becomes reachable only in this mode; scanCustomScanner is the
                // entry point it leads to.
                btnBarCode.setVisibility(View.VISIBLE);
                btnStart.setVisibility(View.INVISIBLE);
                // Barcode mode is stored as "B", the same letter the watcher saves with barcode
                // searches.
                Global.getInstance().ultimaPesquisaProduto = "B";
                break;

            case R.id.rbPesqRefePro:
                // pesquisar por Referência
                if (checked) {
                    rb04.setTypeface(null, Typeface.BOLD_ITALIC);
                }
                rb01.setTypeface(null,Typeface.NORMAL);
                rb02.setTypeface(null,Typeface.NORMAL);
                rb03.setTypeface(null,Typeface.NORMAL);
                rb05.setTypeface(null,Typeface.NORMAL);

                Toast.makeText(getApplicationContext(), "Pesquisa por referência", Toast.LENGTH_LONG).show();
                _txtPesquisaProd.setInputType(InputType.TYPE_CLASS_TEXT);
                btnBarCode.setVisibility(View.INVISIBLE);
                btnStart.setVisibility(View.VISIBLE);
                // Reference mode is stored as "R"; the watcher reaches it through its final else
                // branch.
                Global.getInstance().ultimaPesquisaProduto = "R";
                break;

            case R.id.rbPesqFabricante:
                // pesquisar por Fabricante
                if (checked) {
                    rb04.setTypeface(null, Typeface.NORMAL);
                }

                rb01.setTypeface(null,Typeface.NORMAL);
                rb02.setTypeface(null,Typeface.NORMAL);
                rb03.setTypeface(null,Typeface.NORMAL);


                // The manufacturer button is styled bold italic whether or not it reports being
                // checked.
                rb05.setTypeface(null,Typeface.BOLD_ITALIC);


                Toast.makeText(getApplicationContext(), "Pesquisa por fabricante", Toast.LENGTH_LONG).show();
                _txtPesquisaProd.setInputType(InputType.TYPE_CLASS_TEXT);
                btnBarCode.setVisibility(View.INVISIBLE);
                btnStart.setVisibility(View.VISIBLE);
                // Manufacturer mode is stored as "F", matching the letter saved by the watcher's
                // manufacturer branch.
                Global.getInstance().ultimaPesquisaProduto = "F";
                break;
        }
    }

    // verifica se esta conectado
    public boolean isConnected(){
        // True only when there is an active network that is both available and connected; with no
        // active network getActiveNetworkInfo returns null and the result is false.
        ConnectivityManager connMgr = (ConnectivityManager)getSystemService(Activity.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected())
            return true;
        else
            return false;
    }

    public void scanCustomScanner(View view) {
        // Starts a zxing scan with CustomScannerActivity as the capture screen and rotation
        // allowed; the scanned text comes back through onActivityResult.
        new IntentIntegrator(this).setOrientationLocked(false).setCaptureActivity(CustomScannerActivity.class).initiateScan();
    }

    // codigo do resultado do scanner
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // zxing returns null when the request code is not its own, which is how the speech result
        // skips the scanner branch.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if(result != null) {
            // A scanner result with no contents means the user backed out of the scan.
            if(result.getContents() == null) {
                Toast.makeText(this, "Cancelado", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, "Código: " + result.getContents(), Toast.LENGTH_LONG).show();
                // Writing the scan into the search field fires the watcher, so the list filters on
                // the scanned code in whatever mode is checked.
                Speech.setText(result.getContents());

                btnBarCode.setVisibility(View.VISIBLE);
                btnStart.setVisibility(View.INVISIBLE);
            }
        } else {
            // Dessa forma, você mantém o funcionamento
            // correto do restante do app
            super.onActivityResult(requestCode, resultCode, intent);
        }

        // voice
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            // The speech check is separate from the scanner check, so it runs for any result
            // carrying REQUEST_CODE and RESULT_OK.
            match_text_dialog = new Dialog(this);
            match_text_dialog.setContentView(R.layout.dialog_matches_frag);
            match_text_dialog.setTitle("O que você falou?");
            textlist = (ListView)match_text_dialog.findViewById(R.id.listMatches);

            // The recognizer's ranked candidate phrases, shown as a plain list in the dialog.
            matches_text = intent
                    .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_list_item_1, matches_text);
            textlist.setAdapter(adapter);
            textlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> arg0, View view,
                                        int position, long id) {
                    // The chosen phrase goes into the search field, which fires the watcher and
                    // filters the list.
                    Speech.setText(matches_text.get(position));
                    match_text_dialog.hide();

                }
            });
            match_text_dialog.show();
        }

        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    // abaixo tudo referente a lista de produtos.
    private void produtosCarregaLista(String queryFiltro, String tabelaID) {
        // Each call fetches a fresh list and builds a new adapter over it; the recycler view
        // itself is reused between calls.
        criarPopularprodutosArray(queryFiltro, tabelaID);
        produtoAdapter = new ProdutoAdapter(ProdutoActivity.this, produtosArray);
        produtoRecyclerView = (RecyclerView) findViewById(R.id.recycler_view_produtos);
        // The divider is added only the first time, since the same recycler view is reused on
        // every reload and would otherwise collect one divider per search.
        if (produtoRecyclerView.getItemDecorationCount() == 0)
            produtoRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        produtoRecyclerView.setAdapter(produtoAdapter);
        produtoRecyclerView.setItemAnimator(new DefaultItemAnimator());
        produtoRecyclerView.setLayoutManager(new LinearLayoutManager(ProdutoActivity.this));
    }

    /**
     * Chooses the query by the filter string: the "#limit10" marker from onCreate loads the top
     * products, any other non-empty string is used as a SQL condition from the watcher, and an
     * empty string loads every product.
     */
    private void criarPopularprodutosArray(String queryFiltro, String tabelaID) {
        produtosArray = new ArrayList<Produtos>();

        if (queryFiltro == "#limit10") {
            // muitos produtos, apenas 10 primeiros
            produtosArray = ctrl.getListaProdutosTop10Ctrl(tabelaID);
        } else if (!queryFiltro.equals("")) {
            // com pesquisa
            produtosArray = ctrl.searchByFieldProdutosCtrl(queryFiltro, tabelaID);
        } else {
            // selectAll
            produtosArray = ctrl.getListaProdutosCtrl(tabelaID);
        }
    }

    // menu

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_res_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home and the first item just close this screen; items 2, 3, 4 and 6 close it and open
        // another screen with no animation; items 5 and 7 close it and show a toast.
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
        }

        if (id == R.id.action_settings1) {
            finish();
        } else if (id == R.id.action_settings2) {
            finish();
            Intent OpenClienteActivity = new Intent(getApplicationContext(), ClienteActivity.class);
            OpenClienteActivity.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(OpenClienteActivity);
        }else if (id == R.id.action_settings3) {
            finish();
            // Opens a fresh instance of this same screen, which reloads the top products and
            // restores the mode from Global.
            Intent OpenProdutoActivity = new Intent(getApplicationContext(), ProdutoActivity.class);
            OpenProdutoActivity.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(OpenProdutoActivity);
        }else if (id == R.id.action_settings4) {
            finish();
            Intent OpenPedidoEmissao = new Intent(getApplicationContext(), PedidoActivity.class);
            OpenPedidoEmissao.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(OpenPedidoEmissao);
        }else if (id == R.id.action_settings5) {
            // Log de Eventos
            finish();
            // The toast uses the application context, so it still shows after finish() has been
            // called.
            Toast.makeText(getApplicationContext(),"Em desenvolvimento...", Toast.LENGTH_LONG).show();

        }else if (id == R.id.action_settings6) {
            //  Sincronizar
            finish();
            // Opens the sync screen after closing this one.
            Intent OpenSincronizar = new Intent(getApplicationContext(), SynchActivity.class);
            OpenSincronizar.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(OpenSincronizar);

        }else if (id == R.id.action_settings7) {
            //  Suporte
            finish();
            Toast.makeText(getApplicationContext(),"Em desenvolvimento...", Toast.LENGTH_LONG).show();

        }

        // Every selection still goes to the superclass, including the ones handled above.
        return super.onOptionsItemSelected(item);
    }

    // salva pesquisa anterior.
    private void saveUltimaPesquisa(String paramCampo, String paramValor) {

        // Packs the mode letter with the text exactly as typed, before quote doubling; the
        // last-search button later reads it back from storage as JSON.
        PesquisaProdutoStorage _produtoParametros = new PesquisaProdutoStorage(paramCampo, paramValor);

        ctrl.savePesquisaStorageProduto(_produtoParametros);
    }


    /**
     * Registers the search watcher; only afterTextChanged does work, running once per edit after
     * the field text has changed.
     */
    public void addTextChanged(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The id of the checked button in the group, then the button itself, so each
                // keystroke searches on the current mode.
                int selectedId = grupo.getCheckedRadioButtonId();
                // find the radiobutton by returned id
                pesquisa = (RadioButton) findViewById(selectedId);

                // Non-empty text filters by the chosen field; an empty field reloads the full
                // product list rather than the top products.
                if (!s.toString().equals("")) {
                    // The branch is chosen by comparing the button's visible label, so the labels
                    // in the layout must match these strings; any label not matched here falls
                    // through to the reference search at the end.
                    if (pesquisa.getText().toString().equals("Descrição")) {
                        // At least three characters are needed, e.g. "ab" leaves the list as it is
                        // while "abc" runs the query; the code search below has no such minimum.
                        if (s.length() > 2) {
                            // Single quotes are doubled so the typed value stays inside the SQL
                            // string literal, e.g. O'Neil becomes p.produtoDescricao like
                            // '%O''Neil%', a substring match anywhere in the description.
                            String queryDescricao = "p.produtoDescricao like '%" + s.toString().replace("'", "''") + "%'";
                            produtosCarregaLista(queryDescricao, String.valueOf(Global.getInstance().sistemaTabelaID));
                            // atualiza total
                            // preenche o total da lista de acordo com a query.
                            totalSelecao = produtosArray.size();
                            // coloca bonitinho o total.
                            lbltotalProdutosGer.setText(String.valueOf(totalSelecao) + "/" + String.valueOf(totalGeral));
                            // Saved on every keystroke that runs a query, so storage always holds
                            // the latest one.
                            saveUltimaPesquisa("D",s.toString());
                        }
                    } else if (pesquisa.getText().toString().equals("Código")) {
                        // Codes use exact equality, so partial input such as "12" matches only a
                        // product whose code is exactly 12.
                        String queryCodigo = "p.produtoIDZuma = '" + s.toString().replace("'", "''") + "'";
                        produtosCarregaLista(queryCodigo, String.valueOf(Global.getInstance().sistemaTabelaID));
                        // atualiza total
                        // preenche o total da lista de acordo com a query.
                        totalSelecao = produtosArray.size();
                        // coloca bonitinho o total.
                        lbltotalProdutosGer.setText(String.valueOf(totalSelecao) + "/" + String.valueOf(totalGeral));
                        // Code searches save as "C" from the first character, since there is no
                        // length minimum.
                        saveUltimaPesquisa("C",s.toString());
                    } else if (pesquisa.getText().toString().equals("Barra")) {
                        if (s.length() > 2) {
                            // Barcode text is matched as a substring, so a scanned or partly typed
                            // code of three or more characters can still match.
                            String queryBarras = "p.produtoCodBarra like '%" + s.toString().replace("'", "''") + "%'";
                            produtosCarregaLista(queryBarras, String.valueOf(Global.getInstance().sistemaTabelaID));
                            // atualiza total
                            // preenche o total da lista de acordo com a query.
                            totalSelecao = produtosArray.size();
                            // coloca bonitinho o total.
                            lbltotalProdutosGer.setText(String.valueOf(totalSelecao) + "/" + String.valueOf(totalGeral));
                            // Barcode searches save as "B", the letter that restores barcode mode
                            // and its scan button.
                            saveUltimaPesquisa("B",s.toString());
                        }
                    } else if (pesquisa.getText().toString().equals("Fabricante")) {
                        if (s.length() > 2) {
                            // Manufacturer names are matched as substrings, with quotes doubled as
                            // in the description search.
                            String queryFabricante = "p.produtoFabricante like '%" + s.toString().replace("'", "''") + "%'";
                            produtosCarregaLista(queryFabricante, String.valueOf(Global.getInstance().sistemaTabelaID));
                            // atualiza total
                            // preenche o total da lista de acordo com a query.
                            totalSelecao = produtosArray.size();
                            // coloca bonitinho o total.
                            lbltotalProdutosGer.setText(String.valueOf(totalSelecao) + "/" + String.valueOf(totalGeral));
                            saveUltimaPesquisa("F",s.toString());
                        }
                    } else {
                        // Reached for the reference button and for any other unmatched label; it
                        // needs three characters and matches the manufacturer code exactly.
                        if (s.length() > 2) {
                            String queryReferencia = "p.produtoCodFabricante = '" + s.toString().replace("'", "''") + "'";
                            produtosCarregaLista(queryReferencia, String.valueOf(Global.getInstance().sistemaTabelaID));
                            // atualiza total
                            // preenche o total da lista de acordo com a query.
                            totalSelecao = produtosArray.size();
                            // coloca bonitinho o total.
                            lbltotalProdutosGer.setText(String.valueOf(totalSelecao) + "/" + String.valueOf(totalGeral));
                            // Saved as "R" so the last-search button restores reference mode.
                            saveUltimaPesquisa("R",s.toString());
                        }
                    }

                } else {
                    // recarrega lista com tudo de novo.
                    if (s.length() == 0) {
                        // An empty filter string makes criarPopularprodutosArray load every
                        // product, so the label then reads the full count, e.g. 250/250.
                        String queryFiltro = "";
                        produtosCarregaLista(queryFiltro, String.valueOf(Global.getInstance().sistemaTabelaID));
                        // atualiza total
                        // preenche o total da lista de acordo com a query.
                        totalSelecao = produtosArray.size();
                        // coloca bonitinho o total.
                        lbltotalProdutosGer.setText(String.valueOf(totalSelecao) + "/" + String.valueOf(totalGeral));
                    }
                }
            }

        });
    }


}
