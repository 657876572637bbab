/*
 * Shows a client's product ranking, loaded through PedidosCtrl for the client id passed in the
 * CLIENTEID extra, and re-queries it on every edit of the search field. onCreate attaches the
 * search watcher, builds the controller, reads the client id and shows the unfiltered list.
 * carregaListaUltimosPedidosCliente builds a fresh adapter for each query. Menu items close this
 * screen and may open another one.
 */
package com.bramerix.dds.zmobile;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import com.bramerix.dds.zmobile.Adapters.DividerItemDecoration;
import com.bramerix.dds.zmobile.Adapters.RankingProdutoClienteAdapter;
import com.bramerix.dds.zmobile.Controller.PedidosCtrl;
import com.bramerix.dds.zmobile.Model.RankingProdutoCliente;
import com.bramerix.dds.zmobile.dbHelper.ConexaoSQLite;

import java.util.ArrayList;

public class PedidoClientesReposicaoActivity extends AppCompatActivity {

    private EditText                            twPesquisaProduto;
    /**
     * Client id from the CLIENTEID extra; Bundle.getInt yields 0 when that key is absent.
     */
    private int                                 _clienteId;
    private PedidosCtrl                         _ctrlPedidos;
    private RankingProdutoClienteAdapter        _rankingProdutoClienteAdapter;
    private RecyclerView                        _pedidoClienteReposicaoRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pedido_clientes_reposicao);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("zMobile - Força de Vendas");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        twPesquisaProduto = (EditText) findViewById(R.id.txtPesquisaProReposicao);
        // The watcher fires on text edits, so _ctrlPedidos and _clienteId, set just below, must be
        // in place before the first edit reaches the query.
        addTextChanged(twPesquisaProduto);

        _ctrlPedidos    =   new PedidosCtrl(ConexaoSQLite.getInstancia(this));
        // getExtras() must not be null: the starting intent has to carry extras with CLIENTEID.
        _clienteId      =   this.getIntent().getExtras().getInt("CLIENTEID");

        // An empty filter selects the unfiltered ranking for the first display.
        this.carregaListaUltimosPedidosCliente("");
        Toast.makeText(this, "Exibindo os produtos mais vendidos nos últimos 6 meses", Toast.LENGTH_LONG).show();
    }


    /**
     * Blank or whitespace-only text selects the unfiltered query; other text is passed untrimmed
     * as the product filter. Each call builds a new adapter and sets the layout manager and item
     * animator again.
     */
    private void carregaListaUltimosPedidosCliente (String produto) {

        ArrayList<RankingProdutoCliente> rankingProdutoCliente;

        if (!produto.trim().isEmpty()) {
            rankingProdutoCliente   =   _ctrlPedidos.getUltimosPedidosCliente(_clienteId, produto);
        }
        else {
            rankingProdutoCliente   =   _ctrlPedidos.getUltimosPedidosCliente(_clienteId);
        }

        _rankingProdutoClienteAdapter = new RankingProdutoClienteAdapter(this, rankingProdutoCliente);

        _pedidoClienteReposicaoRecyclerView = (RecyclerView) findViewById(R.id.recycler_view_pedido_clientes_reposicao);
        // The divider is added only on the first load; without this check each keystroke would
        // stack another divider on the list.
        if (_pedidoClienteReposicaoRecyclerView.getItemDecorationCount() == 0)
            _pedidoClienteReposicaoRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        _pedidoClienteReposicaoRecyclerView.setAdapter(_rankingProdutoClienteAdapter);
        _pedidoClienteReposicaoRecyclerView.setItemAnimator(new DefaultItemAnimator());
        _pedidoClienteReposicaoRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_res_main, menu);

        return true;
    }

    /**
     * Every handled item finishes this screen first and then opens the matching screen, or, for
     * items 5 and 7, only shows an in-development toast. finish() does not stop the code after it,
     * so the new activity still starts.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        Intent intent;

        if (id == android.R.id.home) {
            finish();
        }

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings1) {
            finish();
        }

        if (id == R.id.action_settings2) {
            finish();
            intent = new Intent(getApplicationContext(),ClienteActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        }

        if (id == R.id.action_settings3) {
            finish();
            intent = new Intent(getApplicationContext(),ProdutoActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        }

        if (id == R.id.action_settings4) {
            finish();
            intent = new Intent(getApplicationContext(),PedidoActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        }

        if (id == R.id.action_settings5) {
            finish();
            Toast.makeText(getApplicationContext(), "Em desenvolvimento...", Toast.LENGTH_LONG).show();
        }

        if (id == R.id.action_settings6) {
            finish();
            intent = new Intent(getApplicationContext(),SynchActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        }

        if (id == R.id.action_settings7) {
            finish();
            Toast.makeText(getApplicationContext(), "Em desenvolvimento...", Toast.LENGTH_LONG).show();
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Only afterTextChanged acts: each edit, deletions included, runs a new database query with
     * the whole current text, so clearing the box restores the unfiltered list.
     */
    public void addTextChanged (EditText campo) {
        campo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recarrega a lista filtrando pelo texto digitado
                carregaListaUltimosPedidosCliente(s.toString());
            }
        });
    }
}
