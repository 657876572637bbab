/*
 * Shows the client list screen: it loads clients through a controller built on the SQLite
 * connection, fills a fast-scroll list and shows a "shown/total" counter. Each edit of the search
 * box builds a filter from the checked search option, reloads the list and refreshes the counter.
 * Every load replaces clientesArray and sets a new adapter on it. A voice button starts speech
 * recognition when a network is up, and the phrase the user picks is written into the search box,
 * which runs the same search. The toolbar menu closes this screen and may open another one.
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
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;
import com.bramerix.dds.zmobile.Adapters.ClienteAdapter;
import com.bramerix.dds.zmobile.Adapters.DividerItemDecoration;
import com.bramerix.dds.zmobile.Controller.ClientesCtrl;
import com.bramerix.dds.zmobile.Model.Clientes;
import com.bramerix.dds.zmobile.dbHelper.ConexaoSQLite;

import java.util.ArrayList;

public class ClienteActivity extends AppCompatActivity {
    private ClienteAdapter clienteAdapter;
    private ClientesCtrl ctrl;
    private EditText _txtPesquisa;
    /**
     * Total number of clients, read once in onCreate. It is the right-hand side of the counter and
     * is not recounted after searches.
     */
    private Integer totalGeral;
    /**
     * Size of the list from the most recent load. It is the left-hand side of the counter.
     */
    private Integer totalSelecao;
    private TextView lbltotalClientesGer;
    private TextWatcher cnpjMask;
    private TextWatcher cpfMask;
    /**
     * Replaced by a new list on every load, not cleared in place. The adapter is rebuilt on the
     * new list each time.
     */
    public ArrayList<Clientes> clientesArray;
    private FastScrollRecyclerView clienteRecyclerView;
    RadioGroup grupo;
    RadioButton pesquisa;


    //Suporte para voz
    InputMethodManager imm;
    Dialog match_text_dialog;
    ListView textlist;
    ArrayList<String> matches_text;
    ImageButton Start;
    TextView Speech;
    /**
     * Links the recognizer launch to its result in onActivityResult. Other request codes only
     * reach super.
     */
    private static  final int REQUEST_CODE =1234;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cliente);

        Start = (ImageButton)findViewById(R.id.btnPesquisaVozCli);
        // Speech and _txtPesquisa look up the same view id, so writing a recognized phrase here
        // fires the search watcher.
        Speech = (TextView) findViewById(R.id.txtPesquisa);

        Start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Recognition is only launched when isConnected reports an active, connected
                // network. Otherwise a toast asks the user to connect.
                if (isConnected()) {
                    Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                    startActivityForResult(intent, REQUEST_CODE);

                } else {
                    Toast.makeText(getApplicationContext(), "Por favor conecte-se a internet", Toast.LENGTH_LONG).show();
                }
            }
        });
        //Teclado
        if (imm != null) {
            imm.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("zMobile - Força de Vendas");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

         lbltotalClientesGer = (TextView)findViewById(R.id.tvTotalClientesGeral);
         grupo = (RadioGroup) findViewById(R.id.radioPesquisaCliente);
        _txtPesquisa= (EditText) findViewById(R.id.txtPesquisa);
        // The watcher uses ctrl, which is assigned a few lines below. Searches only run when the
        // text changes, so ctrl is set before the user can type.
        addTextChanged((EditText) findViewById(R.id.txtPesquisa));



        // Must be created before the first load, because criarPopularclientesArray calls the
        // controller.
        ctrl = new ClientesCtrl(ConexaoSQLite.getInstancia(this));

        // The "#limit10" marker makes criarPopularclientesArray take the top-10 query instead of a
        // filter.
        clientesCarregaLista("#limit10");

        // The total is counted separately from the shown list. With 250 clients the toast warns
        // that only 10 are shown, and the counter reads "10/250".
        totalGeral= ctrl.getTotalClientes();
        if(totalGeral > 10){
            Toast.makeText(getApplicationContext(), "Exibindo os 10 primeiros clientes..." , Toast.LENGTH_LONG).show();
        }
        totalSelecao = clientesArray.size();
        lbltotalClientesGer.setText(totalSelecao +"/"+totalGeral);








        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent nextScreen = new Intent(getApplicationContext(), ClienteFormularioActivity.class);
                nextScreen.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(nextScreen);



            }
        });

        // Each permission is requested on its own, with its own request code, and only when it is
        // not already granted.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CALL_PHONE}, 6123);
        }

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.READ_PHONE_STATE}, 7123);
        }

    }



    /**
     * Keeps the radio options in step with the search mode. The tapped option becomes bold italic
     * if it is checked, and the other four are reset to normal. A toast names the mode, and the
     * input type is changed.
     */
    public void onRadioButtonClicked(View view) {

        final RadioButton pesFantasia = (RadioButton) findViewById(R.id.rbPesqFantasia);
        final RadioButton pesRazaoSocial = (RadioButton) findViewById(R.id.rbPesqRazaoSocial);
        final RadioButton pesCodigo = (RadioButton) findViewById(R.id.rbPesqCodigo);
        final RadioButton pesCPF = (RadioButton) findViewById(R.id.rbPesqCPF);
        final RadioButton pesCNPJ = (RadioButton) findViewById(R.id.rbPesqCNPJ);
        // Is the button now checked?
        boolean checked = ((RadioButton) view).isChecked();

        // Check which radio button was clicked
        switch(view.getId()) {
            case R.id.rbPesqFantasia:
                if (checked) {
                    pesFantasia.setTypeface(null, Typeface.BOLD_ITALIC);
                }
                    pesRazaoSocial.setTypeface(null, Typeface.NORMAL);
                    pesCodigo.setTypeface(null, Typeface.NORMAL);
                    pesCPF.setTypeface(null, Typeface.NORMAL);
                    pesCNPJ.setTypeface(null, Typeface.NORMAL);

                Toast.makeText(getApplicationContext(), "Pesquisa por nome fantasia" , Toast.LENGTH_LONG).show();
                // Name searches use a text keyboard. Code, CPF and CNPJ use a number keyboard,
                // which keeps entry to digits for the digit counts in the watcher.
                _txtPesquisa.setInputType(InputType.TYPE_CLASS_TEXT);

                break;

            case R.id.rbPesqRazaoSocial:
                if (checked) {
                    pesRazaoSocial.setTypeface(null, Typeface.BOLD_ITALIC);
                }
                pesFantasia.setTypeface(null, Typeface.NORMAL);
                pesCodigo.setTypeface(null, Typeface.NORMAL);
                pesCPF.setTypeface(null, Typeface.NORMAL);
                pesCNPJ.setTypeface(null, Typeface.NORMAL);
                Toast.makeText(getApplicationContext(), "Pesquisa por razão social" , Toast.LENGTH_LONG).show();
                _txtPesquisa.setInputType(InputType.TYPE_CLASS_TEXT);

                break;

            case R.id.rbPesqCodigo:
                if (checked) {
                    pesCodigo.setTypeface(null, Typeface.BOLD_ITALIC);
                }
                pesFantasia.setTypeface(null, Typeface.NORMAL);
                pesRazaoSocial.setTypeface(null, Typeface.NORMAL);
                pesCPF.setTypeface(null, Typeface.NORMAL);
                pesCNPJ.setTypeface(null, Typeface.NORMAL);
                Toast.makeText(getApplicationContext(), "Pesquisa por código" , Toast.LENGTH_LONG).show();
                _txtPesquisa.setInputType(InputType.TYPE_CLASS_NUMBER);

                break;
            case R.id.rbPesqCPF:
                if (checked) {
                    pesCPF.setTypeface(null, Typeface.BOLD_ITALIC);
                }
                pesCodigo.setTypeface(null, Typeface.NORMAL);
                pesFantasia.setTypeface(null, Typeface.NORMAL);
                pesRazaoSocial.setTypeface(null, Typeface.NORMAL);
                pesCNPJ.setTypeface(null, Typeface.NORMAL);
                Toast.makeText(getApplicationContext(), "Pesquisa por CPF" , Toast.LENGTH_LONG).show();
                _txtPesquisa.setInputType(InputType.TYPE_CLASS_NUMBER);

                break;
            case R.id.rbPesqCNPJ:
                if (checked) {
                    pesCNPJ.setTypeface(null, Typeface.BOLD_ITALIC);
                }
                pesCPF.setTypeface(null, Typeface.NORMAL);
                pesCodigo.setTypeface(null, Typeface.NORMAL);
                pesFantasia.setTypeface(null, Typeface.NORMAL);
                pesRazaoSocial.setTypeface(null, Typeface.NORMAL);
                Toast.makeText(getApplicationContext(), "Pesquisa por CNPJ" , Toast.LENGTH_LONG).show();
                _txtPesquisa.setInputType(InputType.TYPE_CLASS_NUMBER);

                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only a successful result of this screen's voice request opens the choice dialog.
        // Cancelled or other results skip it.
        if (requestCode==REQUEST_CODE &&resultCode==Activity.RESULT_OK){
            match_text_dialog = new Dialog(ClienteActivity.this);
            match_text_dialog.setContentView(R.layout.dialog_matches_frag);
            match_text_dialog.setTitle("O que você falou?");
            textlist =(ListView)match_text_dialog.findViewById(R.id.listMatches);
            // The recognizer returns a list of candidate phrases, which are shown one per row.
            matches_text =data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            ArrayAdapter<String>adapter = new ArrayAdapter<String>(ClienteActivity.this,android.R.layout.simple_list_item_1,matches_text );
            textlist.setAdapter(adapter);
            textlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Writing the chosen phrase into the search box triggers afterTextChanged, so
                    // the list is filtered by it right away.
                    Speech.setText(matches_text.get(i));
                    match_text_dialog.hide();
                }
            });
            match_text_dialog.show();

        }

        // Called for every result, including the voice one handled above.
        super.onActivityResult(requestCode,resultCode,data);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();


    }

    /**
     * Rebuilds the list for a search string and rebinds the recycler view. A new adapter, animator
     * and layout manager are set on each call.
     */
    private void clientesCarregaLista(String txtPesquisa) {
        criarPopularclientesArray(txtPesquisa);
        clienteRecyclerView = (FastScrollRecyclerView) findViewById(R.id.recycler_view_clientes);

        // The divider is only added when none exists yet, so repeated searches do not stack
        // dividers.
        if (clienteRecyclerView.getItemDecorationCount() == 0)
            clienteRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));

        clienteAdapter = new ClienteAdapter(this, clientesArray);
        clienteRecyclerView.setAdapter(clienteAdapter);
        clienteRecyclerView.setItemAnimator(new DefaultItemAnimator());
        clienteRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    }


    /**
     * Chooses the query. The "#limit10" marker gets the first 10 clients, any other non-empty
     * string is passed to the controller as a filter, and an empty string gets every client.
     */
    private void criarPopularclientesArray(String txtPesquisado) {
        clientesArray = new ArrayList<>();
        if(txtPesquisado == "#limit10"){
            clientesArray = ctrl.getListaClientesCtrltop10();
        }else if(!txtPesquisado.equals("") )
        {
            // The string is a filter clause built by the text watcher, for example "clienteNome
            // like '%abc%'".
            clientesArray = ctrl.searchByFieldClientesCtrl(txtPesquisado);
        }
        else{
            // An empty search loads the full list, not the top 10.
            clientesArray = ctrl.getListaClientesCtrl();
        }


    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_res_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();
        // The Up arrow and each menu item close this screen first. The ids are distinct, so only
        // one of these blocks runs.
        if (id == android.R.id.home) {
            finish();

        }
        if (id == R.id.action_settings1) {
            finish();

        }

        if (id == R.id.action_settings2) {
            finish();
            // Reopens this same screen, which starts again with the top-10 list and a fresh
            // counter.
            Intent nextScreen = new Intent(getApplicationContext(), ClienteActivity.class);
            nextScreen.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(nextScreen);

        }
        if (id == R.id.action_settings3) {
            finish();
            Intent nextScreen = new Intent(getApplicationContext(), ProdutoActivity.class);
            nextScreen.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(nextScreen);

        }
        if (id == R.id.action_settings4) {
            finish();
            Intent nextScreen = new Intent(getApplicationContext(), PedidoActivity.class);
            nextScreen.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(nextScreen);

        }
        if (id == R.id.action_settings5) {
            finish();
            // These items only close the screen and show a toast.
            Toast.makeText(getApplicationContext(), "Em desenvolvimento..." , Toast.LENGTH_LONG).show();

        }
        if (id == R.id.action_settings6) {
            finish();
            Intent nextScreen = new Intent(getApplicationContext(), SynchActivity.class);
            nextScreen.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(nextScreen);

        }

        if (id == R.id.action_settings7) {
            finish();
            Toast.makeText(getApplicationContext(), "Em desenvolvimento..." , Toast.LENGTH_LONG).show();

        }

        // Every selection still goes to super, and its result is returned.
        return super.onOptionsItemSelected(item);
    }



    /**
     * Inserts CPF punctuation into an 11-digit string: "12345678901" becomes "123.456.789-01". It
     * needs at least 11 characters, which the caller ensures by counting digits.
     */
    private String formatarCpf(String txtPesquisa) {
        String  cpf = txtPesquisa.substring(0,3) + '.' + txtPesquisa.substring(3,6)+'.'+
                txtPesquisa.substring(6,9) + '-' + txtPesquisa.substring(9,11);

        return cpf;
    }


    /**
     * Inserts CNPJ punctuation into a 14-digit string: "12345678000195" becomes
     * "12.345.678/0001-95". It needs at least 14 characters.
     */
    private String formatarCnpj(String txtPesquisa) {
        String cnpj = txtPesquisa.substring(0,2) + '.' + txtPesquisa.substring(2,5) + '.'+
                txtPesquisa.substring(5,8) + '/' +
                txtPesquisa.substring(8,12) + '-' + txtPesquisa.substring(12,14);

        return cnpj;
    }


    /**
     * Attaches the search logic. Only afterTextChanged does work: it reloads the list for the
     * current text and mode, then refreshes the counter.
     */
    public void addTextChanged(EditText edittext){
        edittext.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The checked option is read again on every change. The branches compare its
                // visible label, so the label text in the layout must match these literals
                // exactly.
                int id= grupo.getCheckedRadioButtonId();
                pesquisa = (RadioButton)findViewById(id);
                if (!s.toString().equals("")) {
                    // Aspas simples duplicadas para o literal SQL
                    String termo = s.toString().replace("'", "''");
                    if (pesquisa.getText().toString().equals("Razão Social")) {
                        // Name searches wait for at least 3 characters. With "ab" the list stays
                        // as it was.
                        if (s.length() > 2) {
                            clientesCarregaLista("clienteRazaoSocial like '%" + termo + "%'");
                            totalSelecao = clientesArray.size();
                            lbltotalClientesGer.setText(String.valueOf(totalSelecao) + "/" + String.valueOf(totalGeral));
                        }
                    } else if (pesquisa.getText().toString().equals("CPF") || pesquisa.getText().toString().equals("CNPJ")) {
                        // 11 digits are taken as a CPF and 14 as a CNPJ, whichever option is
                        // checked; dots, dashes and spaces are not counted. Other counts leave the
                        // list as it was.
                        if (s.toString().replaceAll("[^0-9]", "").length() == 11) {
                            String parteCpf = s.toString();
                            parteCpf = parteCpf.replaceAll("[^0-9]", "");
                            // Punctuation in the input is ignored. Both "123.456.789-01" and
                            // "12345678901" search for the punctuated "123.456.789-01" with an
                            // exact equality match.
                            parteCpf = formatarCpf(parteCpf);
                            Toast.makeText(getApplicationContext(), "CPF: " + parteCpf, Toast.LENGTH_LONG).show();
                            clientesCarregaLista("clienteCPFCNPJ = '" + parteCpf + "'");
                            totalSelecao = clientesArray.size();
                            lbltotalClientesGer.setText(String.valueOf(totalSelecao) + "/" + String.valueOf(totalGeral));

                        } else if (s.toString().replaceAll("[^0-9]", "").length() == 14) {
                            String parteCnpj = s.toString();
                            parteCnpj = parteCnpj.replaceAll("[^0-9]", "");
                            // As with CPF, the 14 digits are reformatted and matched exactly, so
                            // "12345678000195" searches for "12.345.678/0001-95".
                            parteCnpj = formatarCnpj(parteCnpj);
                            Toast.makeText(getApplicationContext(), "CNPJ: " + parteCnpj, Toast.LENGTH_LONG).show();
                            clientesCarregaLista("clienteCPFCNPJ = '" + parteCnpj + "'");
                            totalSelecao = clientesArray.size();
                            lbltotalClientesGer.setText(String.valueOf(totalSelecao) + "/" + String.valueOf(totalGeral));

                        }
                    } else if (pesquisa.getText().toString().equals("Fantasia")) {
                        if (s.length() > 2) {
                            clientesCarregaLista("clienteNome like '%" + termo + "%'");
                            totalSelecao = clientesArray.size();
                            lbltotalClientesGer.setText(String.valueOf(totalSelecao) + "/" + String.valueOf(totalGeral));
                        }
                    } else {
                        // This covers any other label, such as the code option. The code is
                        // matched with like, so "123" also finds codes that contain it, such as
                        // "41230".
                        if (s.length() > 2) {
                            clientesCarregaLista("clienteIdZuma like '%" + termo + "%'");
                            totalSelecao = clientesArray.size();
                            lbltotalClientesGer.setText(String.valueOf(totalSelecao) + "/" + String.valueOf(totalGeral));
                        } else {
                            // Código curto: volta para a lista completa
                            clientesCarregaLista("");
                            totalSelecao = clientesArray.size();
                            lbltotalClientesGer.setText(String.valueOf(totalSelecao) + "/" + String.valueOf(totalGeral));
                        }
                    }
                } else {
                    // Clearing the box reloads the full list, not the first 10.
                    clientesCarregaLista("");
                    totalSelecao = clientesArray.size();
                    lbltotalClientesGer.setText(String.valueOf(totalSelecao) + "/" + String.valueOf(totalGeral));
                }
            }
        });
    }

    /**
     * Returns true only when there is an active network that is both available and connected. With
     * no active network, getActiveNetworkInfo gives null and the result is false.
     */
    public boolean isConnected(){
        ConnectivityManager connMgr=(ConnectivityManager)getSystemService(Activity.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo= connMgr.getActiveNetworkInfo();
        if(networkInfo != null && networkInfo.isAvailable()&& networkInfo.isConnected())
            return true;
        else
            return  false;
    }


}
