/*
 * Lets the user create or edit a client record on a form, then checks it and saves it through
 * ClientesCtrl. onCreate reads an optional ID_CLIENTE extra: with an id it loads the stored client
 * into the fields, and without one it attaches input masks and spinner listeners for a new record.
 * Focus listeners check CPF/CNPJ, date and e-mail as the user leaves each field, and fill defaults
 * for IE and Razão Social. The OK menu item runs validaCliFormulario, and only when it passes does
 * getDadosCliFormulario build a Clientes from the fields for SalvarCliente to write. The _cliID
 * field, set once in onCreate, decides in both of those later steps whether the record is new or
 * an edit.
 */
package com.bramerix.dds.zmobile;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import com.bramerix.dds.zmobile.Controller.ClientesCtrl;
import com.bramerix.dds.zmobile.Controller.RamoAtividadeCtrl;
import com.bramerix.dds.zmobile.Model.Clientes;
import com.bramerix.dds.zmobile.Model.RamoAtividade;
import com.bramerix.dds.zmobile.Util.Data;
import com.bramerix.dds.zmobile.Util.InscricaoEstadual;
import com.bramerix.dds.zmobile.Util.Mask;
import com.bramerix.dds.zmobile.Util.Validacoes;
import com.bramerix.dds.zmobile.dbHelper.ConexaoSQLite;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ClienteFormularioActivity extends AppCompatActivity {
    /**
     * Client data access, built in onCreate on the shared ConexaoSQLite instance; it loads the
     * record being edited and performs the save.
     */
    private ClientesCtrl ctrl;
    /**
     * Activity-sector data access, used both to fill the sector spinner and to turn a selected
     * label back into a sector record.
     */
    private RamoAtividadeCtrl ctrlRamos;
    /**
     * campo_data_nascimento and edtCliDataNasc are both looked up from R.id.edtDataNascimento, so
     * they refer to the same EditText.
     */
    private EditText edtCliNome, edtCliRazaoSocial, campo_cnpj_cpf, campo_data_nascimento, edtCliIE, edtCliEndEndereco, edtCliEndNumero,
            edtCliEndComplemento, edtCliEndPontoRef, edtCliEndBairro, edtCliEndCidade, edtCliEndCEP, edtCliConEmail,
            edtCliConTel1, edtCliConTel2, edtCliConCel, edtCliConCel2, edtCliObs, edtCliDataNasc;

    private Spinner spCliEndUF, spCliRamoAtividade;
    private RadioGroup radioGroup;
    private RadioButton rdCPF, rdCNPJ;
    /**
     * Each mask is kept as a field so that the same instance can later be passed to
     * removeTextChangedListener, which only removes a listener it was given before.
     */
    private TextWatcher CPFMask, CNPJMask, CEPMask, TelMask, TelMask2, CelMask, CelMask2;
    /**
     * Empty string marks a new record; otherwise it holds the client id as text and is parsed with
     * Integer.parseInt when the record is loaded.
     */
    private String _cliID;
    InputMethodManager imm;

    /**
     * Full sector records, loaded once in onCreate and searched by the sector spinner listener to
     * map a label to an id.
     */
    private ArrayList<RamoAtividade> listaDB;

    private Data datas;
    /**
     * Label of the sector most recently picked in the spinner, used as the search text over
     * listaDB.
     */
    String suf;
    /**
     * idRamo holds the stored client's sector id in edit mode; _ramoAtividadeIDselecionado starts
     * at 0 and is updated by the sector spinner listener.
     */
    int idRamo, _ramoAtividadeIDselecionado;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cliente_formulario);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle("zMobile - Força de Vendas");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        //Campo data novo cliente
        campo_data_nascimento = (EditText) findViewById(R.id.edtDataNascimento);
        // The ##/##/#### mask lets the user type digits only, so a date arrives in dd/MM/yyyy
        // form, the form getDadosCliFormulario later hands to datas.string3Date.
        campo_data_nascimento.addTextChangedListener(Mask.insert("##/##/####", campo_data_nascimento));
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The controller must exist before the edit branch below, because that branch loads the
        // client through it.
        ctrl = new ClientesCtrl(ConexaoSQLite.getInstancia(ClienteFormularioActivity.this));
        datas = new Data();

        edtCliNome = (EditText) findViewById(R.id.edtNome);
        edtCliRazaoSocial = (EditText) findViewById(R.id.edtRazaoSocial);
        campo_cnpj_cpf = (EditText) findViewById(R.id.edtCPFCNPJ);
        edtCliDataNasc = (EditText) findViewById(R.id.edtDataNascimento);
        edtCliIE = (EditText) findViewById(R.id.edttIE);

        //Spiner ramo de atividades
        ctrlRamos = new RamoAtividadeCtrl(ConexaoSQLite.getInstancia(ClienteFormularioActivity.this));
        // Two lists come from the controller: record objects kept in listaDB for id lookup, and
        // plain labels for the adapter, so spinner positions are matched by label text.
        listaDB = ctrlRamos.getListaRamoAtividadeCtrl();
        _ramoAtividadeIDselecionado = 0;
        ArrayList<String> listaDados = ctrlRamos.getListaRamoAtividadeStringCtrl();
        spCliRamoAtividade = (Spinner) findViewById(R.id.spRamoAtividade);
        // The adapter holds the label list, so getPosition and getSelectedItem work with the
        // sector text rather than with an id.
        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, listaDados);
        spCliRamoAtividade.setAdapter(adapter);

        edtCliEndEndereco = (EditText) findViewById(R.id.edtEndereco);
        edtCliEndNumero = (EditText) findViewById(R.id.edtEnderecoNumero);
        edtCliEndComplemento = (EditText) findViewById(R.id.edtEnderecoComplemento);
        edtCliEndPontoRef = (EditText) findViewById(R.id.edtEnderecoPontoRef);
        edtCliEndBairro = (EditText) findViewById(R.id.edtEnderecoBairro);
        edtCliEndCidade = (EditText) findViewById(R.id.edtEnderecoCidade);
        edtCliEndCEP = (EditText) findViewById(R.id.edtEnderecoCEP);
        spCliEndUF = (Spinner) findViewById(R.id.spEnderecoUF);
        edtCliConEmail = (EditText) findViewById(R.id.edtContatoEmail);
        edtCliConTel1 = (EditText) findViewById(R.id.edtContatoTelefone1);
        edtCliConTel2 = (EditText) findViewById(R.id.edtContatoTelefone2);
        edtCliConCel = (EditText) findViewById(R.id.edtContatoCelular);
        edtCliConCel2 = (EditText) findViewById(R.id.edtContatoCelular2);
        edtCliObs = (EditText) findViewById(R.id.edtObsObs);
        // Both masks are built for the same field but only one is attached at a time; the radio
        // buttons in new-record mode swap them.
        CPFMask = Mask.insert("###.###.###-##", campo_cnpj_cpf);
        CNPJMask = Mask.insert("##.###.###/####-##", campo_cnpj_cpf);

        //Recupera o id enviado na intent
        Bundle bundle = getIntent().getExtras();
        // getExtras returns null when the intent has no extras, so getString then throws and the
        // catch treats the screen as a new record.
        try {
            _cliID = bundle.getString("ID_CLIENTE");
        } catch (Exception ex) {
            _cliID = "";
        }

        // With an id the stored client fills the form; otherwise the masks and listeners for
        // typing a new client are attached.
        if (_cliID != "") {
            Clientes cli = ctrl.getClienteByIDCtrl(Integer.parseInt(_cliID));

            edtCliNome.setText(cli.getClientenome());
            edtCliRazaoSocial.setText(cli.getClienteRazaoSocial());
            campo_cnpj_cpf.setText(cli.getClientecpfcnpj());
            edtCliIE.setText(cli.getClienteIE());
            // The stored birth date is converted by the Data helper into the text placed in the
            // masked date field.
            edtCliDataNasc.setText(datas.dateToStringChangeFormat(cli.getClientedatanascimento()));

            //Recupera ramo de atividades
            idRamo = cli.getclienteRamoAtividadeID();
            // Sector ids of 0 or below leave the spinner at its default item; otherwise the
            // sector's label is looked up and its position in the adapter selected.
            if (idRamo > 0) {
                RamoAtividade ramo = ctrlRamos.getRamoAtividadeCtrl(idRamo);
                ArrayAdapter myAdap = (ArrayAdapter) spCliRamoAtividade.getAdapter();
                int spinnerPosition = myAdap.getPosition(ramo.getRamoAtividadeRamo());
                spCliRamoAtividade.setSelection(spinnerPosition);
            }

            edtCliEndEndereco.setText(cli.getClienteendereco());
            edtCliEndNumero.setText(cli.getClientenumero());
            edtCliEndComplemento.setText(cli.getClienteComplemento());
            edtCliEndPontoRef.setText(cli.getClientePontoReferencia());
            edtCliEndBairro.setText(cli.getClientebairro());
            edtCliEndCidade.setText(cli.getClientecidade());
            edtCliEndCEP.setText(cli.getClientecep());

            RamoAtividade r = ctrlRamos.getRamoAtividadeCtrl(idRamo);
            // The UF spinner's adapter is not set in this code, so it comes from the layout; its
            // entries are matched against the stored UF text.
            ArrayAdapter myAdap = (ArrayAdapter) spCliEndUF.getAdapter();
            int spinnerPosition = myAdap.getPosition(cli.getClienteuf());
            spCliEndUF.setSelection(spinnerPosition);


            edtCliConEmail.setText(cli.getClienteemail());
            edtCliConTel1.setText(cli.getClientetelresidencia());
            edtCliConTel2.setText(cli.getClientetelcomercial());
            edtCliConCel.setText(cli.getClientecelular());
            edtCliConCel2.setText(cli.getClienteCelular2());
            edtCliObs.setText(cli.getClienteobs());

            // The radio views are looked up in both branches because the CPF/CNPJ focus listener
            // and validaCliFormulario read radioGroup and rdCNPJ whichever mode is active.
            rdCPF = (RadioButton) findViewById(R.id.rbFormClienteCPF);
            rdCNPJ = (RadioButton) findViewById(R.id.rbFormClienteCNPJ);
            radioGroup = (RadioGroup) findViewById(R.id.radioFormCliente);

            // The masked CPF "###.###.###-##" is 14 characters long while the masked CNPJ is 18,
            // so length 14 picks the CPF mask and radio button and any other length picks CNPJ.
            if (campo_cnpj_cpf.getText().toString().length() == 14) {
                campo_cnpj_cpf.addTextChangedListener(CPFMask);
                rdCPF.setChecked(true);
            } else {
                campo_cnpj_cpf.addTextChangedListener(CNPJMask);
                rdCNPJ.setChecked(true);
            }
            // Focus goes to the name field and the keyboard is toggled so editing can start at
            // once.
            edtCliNome.requestFocus();
            //Exibe teclado
            if (imm != null)
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);        }

        //Novo registro
        else {

            // CNPJ is the mask attached first for a new record; the radio listener below swaps it
            // when the choice changes.
            campo_cnpj_cpf.addTextChangedListener(CNPJMask);

            rdCPF = (RadioButton) findViewById(R.id.rbFormClienteCPF);
            rdCNPJ = (RadioButton) findViewById(R.id.rbFormClienteCNPJ);

            radioGroup = (RadioGroup) findViewById(R.id.radioFormCliente);
            // The checked-change listener exists only in new-record mode; in edit mode the mask
            // chosen above stays attached.
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                public void onCheckedChanged(RadioGroup arg0, int arg1) {

                    // The mask for the other document type is removed before the new one is added,
                    // so only one formatter rewrites the text at a time.
                    if (radioGroup.getCheckedRadioButtonId() == rdCNPJ.getId()) {

                        campo_cnpj_cpf.removeTextChangedListener(CPFMask);
                        campo_cnpj_cpf.addTextChangedListener(CNPJMask);

                        campo_cnpj_cpf.requestFocus();

                    } else {
                        campo_cnpj_cpf.removeTextChangedListener(CNPJMask);
                        campo_cnpj_cpf.addTextChangedListener(CPFMask);

                        campo_cnpj_cpf.requestFocus();
                    }
                }
            });

            // These masks are attached only for a new record: CEP as ##.###-###, landlines as
            // (##)####-#### with eight digits, mobiles as (##)#####-#### with nine digits.
            CEPMask = Mask.insert("##.###-###", edtCliEndCEP);
            TelMask = Mask.insert("(##)####-####", edtCliConTel1);
            TelMask2 = Mask.insert("(##)####-####", edtCliConTel2);
            CelMask = Mask.insert("(##)#####-####", edtCliConCel);
            CelMask2 = Mask.insert("(##)#####-####", edtCliConCel2);
            edtCliEndCEP.addTextChangedListener(CEPMask);
            edtCliConTel1.addTextChangedListener(TelMask);
            edtCliConTel2.addTextChangedListener(TelMask2);
            edtCliConCel.addTextChangedListener(CelMask);
            edtCliConCel2.addTextChangedListener(CelMask2);

            spCliEndUF.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            // Maps the chosen sector label back to a sector id by scanning listaDB.
            spCliRamoAtividade.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                    suf = adapterView.getItemAtPosition(i).toString();


                    for (RamoAtividade r : listaDB) {

                        if (r.getRamoAtividadeRamo() != null) {
                            // The test is a substring match with no break, so every record whose
                            // label contains the chosen text overwrites the id and shows a toast;
                            // the last such record in listaDB wins.
                            if (r.getRamoAtividadeRamo().contains(suf)) {
                                _ramoAtividadeIDselecionado = r.getramoAtividadeID();
                                Toast.makeText(getApplicationContext(), "Selecionado: " + r.getRamoAtividadeRamo(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }

        // Checks the document as soon as focus leaves the field, using the radio choice to pick
        // CNPJ or CPF rules; red text marks a failure and black restores a pass.
        campo_cnpj_cpf.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (radioGroup.getCheckedRadioButtonId() == rdCNPJ.getId()) {
                        if (!Validacoes.validaCNPJ(campo_cnpj_cpf.getText().toString())) {
                            Toast.makeText(getApplicationContext(), "CNPJ informado inválido!", Toast.LENGTH_LONG).show();
                            campo_cnpj_cpf.setTextColor(Color.RED);
                        } else
                            campo_cnpj_cpf.setTextColor(Color.BLACK);
                    } else {
                        if (!Validacoes.validaCPF(campo_cnpj_cpf.getText().toString())) {
                            Toast.makeText(getApplicationContext(), "CPF informado inválido!", Toast.LENGTH_LONG).show();
                            campo_cnpj_cpf.setTextColor(Color.RED);
                        } else
                            campo_cnpj_cpf.setTextColor(Color.BLACK);
                    }
                }
            }
        });
        // Blurring the date field runs the same date check that validaCliFormulario repeats on
        // save.
        campo_data_nascimento.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {


                    if (!Validacoes.isValidDate(campo_data_nascimento.getText().toString())) {
                        Toast.makeText(getApplicationContext(), "Data inválida!", Toast.LENGTH_LONG).show();
                        campo_data_nascimento.setTextColor(Color.RED);
                    } else
                        campo_data_nascimento.setTextColor(Color.BLACK);
                }
            }
        });
        // An IE field left blank on blur becomes ISENTO, the value validaCliFormulario accepts
        // without running the state IE check.
        edtCliIE.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {

                    if (edtCliIE.getText().length() == 0) {

                        edtCliIE.setText("ISENTO");                   }
                }
            }
        });

        // When the name has text and Razão Social is empty, the name is copied over on blur, which
        // lets the Razão Social check in validaCliFormulario pass without extra typing.
        edtCliNome.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (edtCliNome.getText().length() > 0){
                        if (edtCliRazaoSocial.getText().length() == 0){
                            edtCliRazaoSocial.setText(edtCliNome.getText());
                        }
                    }
                }
            }
        });
        // The e-mail check runs on every blur, an empty field included, and only colours the text;
        // validaCliFormulario does not check e-mail again.
        edtCliConEmail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (!Validacoes.isValidEmail(edtCliConEmail.getText().toString())) {
                        Toast.makeText(getApplicationContext(), "E-mail inválido!", Toast.LENGTH_LONG).show();
                        edtCliConEmail.setTextColor(Color.RED);
                    } else
                        edtCliConEmail.setTextColor(Color.BLACK);
                }
            }
        });

    }

    /**
     * toggleSoftInput flips the keyboard's current visibility when the screen is destroyed.
     */
    @Override
    protected void onDestroy() {

        super.onDestroy();

        if (imm != null)
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
    }

    /**
     * Builds the client to save from the current field values; it reads fields without checking
     * them, so it is called only after validaCliFormulario returns true.
     */
    private Clientes getDadosCliFormulario() {
        // An edit starts from the stored record, so the columns this form doesn't show are kept.
        Clientes cli = _cliID == "" ? new Clientes() : ctrl.getClienteByIDCtrl(Integer.parseInt(_cliID));
        String itemSelecionado = "";

        cli.setClientenome(edtCliNome.getText().toString());
        cli.setClienteRazaoSocial(edtCliRazaoSocial.getText().toString());
        cli.setClientecpfcnpj(campo_cnpj_cpf.getText().toString());
        cli.setClienteIE(edtCliIE.getText().toString());

        // The spinner holds labels, so the sector record is fetched by its label text to get the
        // id that is stored on the client.
        itemSelecionado = spCliRamoAtividade.getSelectedItem().toString();
        if (itemSelecionado != "") {
            RamoAtividade r = ctrlRamos.getRamoAtividadeByRamoCtrl(itemSelecionado);
            cli.setclienteRamoAtividadeID(r.getramoAtividadeID());
        }

        // Today is formatted as dd/MM/yyyy so it goes through the same string3Date conversion as
        // the typed birth date.
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        Date date = new Date();
        String d = dateFormat.format(date);

        // Only a new record gets a registration date and the "F" seller lock. An edit keeps the
        // stored ones.
        if (_cliID == "") {
            cli.setClientedatacadastro(datas.string3Date(d));
            cli.setClienteBloqueioVendedor("F");

        }

        // The last-update date is set on every save, new record or edit.
        cli.setClienteultimaatualizacao(datas.string3Date(d));
        // The birth date is converted from the masked field text; validaCliFormulario only checks
        // it when the field is not empty.
        cli.setClientedatanascimento(datas.string3Date(edtCliDataNasc.getText().toString()));
        cli.setClienteendereco(edtCliEndEndereco.getText().toString());
        cli.setClientenumero(edtCliEndNumero.getText().toString());
        cli.setClienteComplemento(edtCliEndComplemento.getText().toString());
        cli.setClientePontoReferencia(edtCliEndPontoRef.getText().toString());
        cli.setClientebairro(edtCliEndBairro.getText().toString());
        cli.setClientecidade(edtCliEndCidade.getText().toString());
        cli.setClientecep(edtCliEndCEP.getText().toString());

        // itemSelecionado is reused here to carry the UF code.
        itemSelecionado = spCliEndUF.getSelectedItem().toString();
        cli.setClienteuf(itemSelecionado);


        cli.setClienteemail(edtCliConEmail.getText().toString());
        cli.setClientetelresidencia(edtCliConTel1.getText().toString());
        cli.setClientetelcomercial(edtCliConTel2.getText().toString());
        cli.setClientecelular(edtCliConCel.getText().toString());
        cli.setClienteCelular2(edtCliConCel2.getText().toString());
        cli.setClienteobs(edtCliObs.getText().toString());

        return cli;
    }

    /**
     * Writes the client through the controller, passing _cliID so the controller can tell an
     * insert from an update; a returned id above 0 counts as success.
     */
    private void SalvarCliente(Clientes cli) {

        try {
            long id = ctrl.salvarClientesCtrl(cli, _cliID);

            if (id > 0) {

                //Esconde teclado
                if (imm != null)
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);


                Toast.makeText(getApplicationContext(), "Registro salvo com sucesso!", Toast.LENGTH_SHORT).show();
                // finish() does not stop this method, so in edit mode the detail screen is still
                // started below and replaces this form.
                finish();

                //Ao editar, reabre a tela de detalhe do cliente
                if (_cliID != "") {
                    // The detail screen gets the same ID_CLIENTE extra key this form reads, plus
                    // the saved name, and opens without an animation.
                    Intent intent = new Intent(getApplicationContext(), ClienteDetalheActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    intent.putExtra("ID_CLIENTE", _cliID);
                    intent.putExtra("NOME_CLIENTE", cli.getClientenome());
                    startActivity(intent);
                }
            } else {
                //Esconde teclado
                if (imm != null)
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);


                Toast.makeText(getApplicationContext(), "Erro ao salvar registro", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(), "Erro ao salvar registro.", Toast.LENGTH_SHORT).show();
            Log.d("Erro", "Salvar cliente: " + ex.getStackTrace());
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, showing a toast and
     * moving focus to that field; true means all checks passed.
     */
    private boolean validaCliFormulario() {
        if (campo_cnpj_cpf.getText().toString().trim().length() == 0) {
            //Esconde teclado
            if (imm != null)
                imm.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);

            Toast.makeText(getApplicationContext(), "Campo CPF/CNPJ deve ser preenchido!", Toast.LENGTH_LONG).show();
            campo_cnpj_cpf.requestFocus();

            return false;
        }
        // Document rules follow the checked radio button; if neither button is checked, no format
        // check runs and only the non-empty test above applies.
        if (radioGroup.getCheckedRadioButtonId() == rdCNPJ.getId()) {
            if (!Validacoes.validaCNPJ(campo_cnpj_cpf.getText().toString())) {
                Toast.makeText(getApplicationContext(), "CNPJ informado inválido!", Toast.LENGTH_LONG).show();
                campo_cnpj_cpf.setTextColor(Color.RED);
                campo_cnpj_cpf.requestFocus();
                return false;
            }

        } else if (radioGroup.getCheckedRadioButtonId() == rdCPF.getId()) {
            if (!Validacoes.validaCPF(campo_cnpj_cpf.getText().toString())) {
                Toast.makeText(getApplicationContext(), "CPF informado inválido!", Toast.LENGTH_LONG).show();
                campo_cnpj_cpf.setTextColor(Color.RED);
                campo_cnpj_cpf.requestFocus();
                return false;
            }
        }
        if (edtCliNome.getText().toString().trim().length() == 0) {
            //Esconde teclado
            if (imm != null)
                imm.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);

            Toast.makeText(getApplicationContext(), "Campo Nome deve ser preenchido!", Toast.LENGTH_LONG).show();
            edtCliNome.requestFocus();
            return false;
        }
        if (edtCliRazaoSocial.getText().toString().trim().length() == 0) {
            //Esconde teclado
            if (imm != null)
                imm.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);

            Toast.makeText(getApplicationContext(), "Campo Razão Social deve ser preenchido!", Toast.LENGTH_LONG).show();
            edtCliRazaoSocial.requestFocus();
            return false;
        }

        if (edtCliEndEndereco.getText().toString().trim().length() == 0) {
            //Esconde teclado
            if (imm != null)
                imm.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);

            Toast.makeText(getApplicationContext(), "Campo Endereço deve ser preenchido!", Toast.LENGTH_LONG).show();
            edtCliEndEndereco.requestFocus();
            return false;
        }
        if (edtCliEndNumero.getText().toString().trim().length() == 0) {
            //Esconde teclado
            if (imm != null)
                imm.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);

            Toast.makeText(getApplicationContext(), "Campo Número deve ser preenchido!", Toast.LENGTH_LONG).show();
            edtCliEndNumero.requestFocus();
            return false;
        }
        if (edtCliEndBairro.getText().toString().trim().length() == 0) {
            //Esconde teclado
            if (imm != null)
                imm.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);

            Toast.makeText(getApplicationContext(), "Campo Bairro deve ser preenchido!", Toast.LENGTH_LONG).show();
            edtCliEndBairro.requestFocus();
            return false;
        }
        if (edtCliEndCidade.getText().toString().trim().length() == 0) {
            //Esconde teclado
            if (imm != null)
                imm.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);

            Toast.makeText(getApplicationContext(), "Campo Cidade deve ser preenchido!", Toast.LENGTH_LONG).show();
            edtCliEndCidade.requestFocus();
            return false;
        }
        if (edtCliEndCEP.getText().toString().trim().length() == 0) {
            //Esconde teclado
            if (imm != null)
                imm.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);

            Toast.makeText(getApplicationContext(), "Campo CEP deve ser preenchido!", Toast.LENGTH_LONG).show();
            edtCliEndCEP.requestFocus();
            return false;
        }
        // A two-letter UF code passes; any entry longer than two characters is treated as nothing
        // chosen.
        if (spCliEndUF.getSelectedItem().toString().length() > 2) {

            Toast.makeText(getApplicationContext(), "Campo UF deve ser preenchido!", Toast.LENGTH_LONG).show();
            //Esconde teclado
            if (imm != null)
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
            // The Handler is created here on the UI thread, so the delayed Runnable runs on the UI
            // thread; after 1500 ms it opens the UF dropdown, giving the toast time to be read.
            final android.os.Handler handler = new android.os.Handler();
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    /** Time Delay Here**/
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            spCliEndUF.performClick();
                        }
                    },1500);
                }
            });thread.start();

            return false;
        }
        // With a birth date typed, only the date is checked; the state IE checks in the else
        // branch run only when the date is empty.
        if (campo_data_nascimento.getText().toString().length() > 0) {
            if (!Validacoes.isValidDate(campo_data_nascimento.getText().toString())) {

                Toast.makeText(getApplicationContext(), "Data inválida!", Toast.LENGTH_LONG).show();
                campo_data_nascimento.requestFocus();
                return false;
            }
        } else {
            // Trimmed text compared in upper case, so " isento " also counts as exempt and skips
            // the state check.
            if (edtCliIE.getText().toString().trim().toUpperCase().equals("ISENTO") != Boolean.TRUE) {
                if (edtCliIE.getText().length() > 0) {
                    String uf = spCliEndUF.getSelectedItem().toString().toUpperCase();
                    // The IE is checked against the rules of the selected UF, upper-cased, so the
                    // UF must be valid first, which the earlier UF check ensures.
                    if (!InscricaoEstadual.valida(edtCliIE.getText().toString(), uf)) {
                        Toast.makeText(getApplicationContext(), "Inscrição estadual inválida!", Toast.LENGTH_LONG).show();
                        edtCliIE.setTextColor(Color.RED);
                        edtCliIE.requestFocus();
                        return false;
                    }
                }
            }
            // An empty IE is rejected here, even though the blur listener on the field would have
            // filled in ISENTO.
            if (edtCliIE.getText().toString().length() == 0) {
                Toast.makeText(getApplicationContext(), "Inscrição estadual não preenhida!", Toast.LENGTH_LONG).show();
                edtCliIE.requestFocus();
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_formulario, menu);
        // Returning true makes the inflated menu, with its OK item, visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();


        if (id == R.id.menu_formulario_ok) {

            // Building and saving happen only after validation passes, so getDadosCliFormulario
            // never sees a form that failed a check.
            if (validaCliFormulario()) {
                Clientes cli = new Clientes();
                cli = getDadosCliFormulario();
                SalvarCliente(cli);
            }
        }

        // The toolbar's up arrow, turned on in onCreate, closes the form without saving.
        if (id == android.R.id.home) {
            finish();
        }

        // Both handled items still fall through to the superclass, so its result is what the
        // framework receives.
        return super.onOptionsItemSelected(item);
    }
}
