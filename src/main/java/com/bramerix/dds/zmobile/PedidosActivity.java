/*
 * Order list screen backed by PedidosCtrl. onCreate wires the toolbar and RecyclerView, and
 * onResume rebuilds the adapter every time the screen comes back, so changes made in
 * PedidoActivity appear. The row buttons call the public View handlers, which look the order up by
 * its key. The handlers then set the mode and key in the shared Global singleton before starting
 * PedidoActivity, which is the only data handed over. Deleting removes the items before the order,
 * and the options menu closes this screen when switching to another.
 */
package com.bramerix.dds.zmobile;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bramerix.dds.zmobile.Adapters.PedidosAdapter;
import com.bramerix.dds.zmobile.Controller.PedidosCtrl;
import com.bramerix.dds.zmobile.Controller.PedidosItensCtrl;
import com.bramerix.dds.zmobile.Model.Pedidos;
import com.bramerix.dds.zmobile.Reports.RelPedido;
import com.bramerix.dds.zmobile.Util.Arquivo;
import com.bramerix.dds.zmobile.Util.Global;
import com.bramerix.dds.zmobile.dbHelper.ConexaoSQLite;

/**
 * Lista de pedidos (os 20 mais recentes): abre um pedido (editável enquanto não sincronizado,
 * só visualização depois), cria um novo, exclui e gera o PDF de um pedido.
 */
public class PedidosActivity extends AppCompatActivity {

    private PedidosCtrl ctrl;
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pedidos);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("zMobile - Força de Vendas");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ctrl = new PedidosCtrl(ConexaoSQLite.getInstancia(this));
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view_pedidos);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recarrega ao voltar de um pedido salvo ou excluído
        recyclerView.setAdapter(new PedidosAdapter(this, ctrl.getPedidosAdapterCtrlLimit20()));
    }

    /**
     * Walks up from the clicked view through its parents until one contains lblChavePedido, which
     * is the row, and returns that label's text; the button must sit inside a row that has the
     * label.
     */
    private String getChavePedido(View view) {
        View linha = view;
        // findViewById searches a view and its descendants, so the loop stops at the first
        // ancestor holding the label.
        while (linha.findViewById(R.id.lblChavePedido) == null) {
            linha = (View) linha.getParent();
        }
        return ((TextView) linha.findViewById(R.id.lblChavePedido)).getText().toString();
    }

    public void abrirPedido(View view) {
        Pedidos pedido = ctrl.getPedidosByChaveCtrl(getChavePedido(view));
        // 1 = editar pedido local em aberto; 2 = somente visualizar pedido já sincronizado
        Global.getInstance().modoEstadoPedido = pedido.getPedidoSincronizado() == 1 ? 2 : 1;
        // Both Global fields are set before startActivity because the Intent carries no extras.
        Global.getInstance().chavePedidoEditar = pedido.getPedidoChave();
        startActivity(new Intent(this, PedidoActivity.class));
    }

    public void novoPedido(View view) {
        int dias = Global.getInstance().sistemaDiasBloqueio;
        // With sistemaDiasBloqueio at 3, one or more orders pending sync for 3 days or more blocks
        // a new order, and a value of 0 turns the check off; the count arrives as text and must be
        // numeric.
        if (dias > 0 && Integer.parseInt(ctrl.getPedidoPendenteSincronizacaoByDiasCtrl(dias)) > 0) {
            Global.Mensagem(this, "Existe pedido não sincronizado há " + dias + " dia(s) ou mais. Sincronize os pedidos antes de lançar um novo.");
            return;
        }
        // Mode 0 with an empty key marks a new order and clears whatever an earlier abrirPedido
        // left in Global.
        Global.getInstance().modoEstadoPedido = 0;
        Global.getInstance().chavePedidoEditar = "";
        startActivity(new Intent(this, PedidoActivity.class));
    }

    public void excluirPedido(View view) {
        // Unlike the other handlers, this one reads the key from the button's tag, so the layout
        // must tag the delete button with the order key.
        final String chave = view.getTag().toString();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Confirmação");
        builder.setMessage("Confirma excluir o pedido " + chave + "?");
        builder.setPositiveButton("Sim", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Pedidos pedido = ctrl.getPedidosByChaveCtrl(chave);
                // The items are deleted first, by order id, and then the order itself, so no items
                // are left pointing at a removed order.
                new PedidosItensCtrl(ConexaoSQLite.getInstancia(PedidosActivity.this)).excluirPedidosItensByPedidoCtrl(pedido.getPedidoid());
                ctrl.excluirPedidosCtrl(pedido.getPedidoid());
                Toast.makeText(PedidosActivity.this, "Pedido " + chave + " excluído.", Toast.LENGTH_LONG).show();
                // Calling onResume directly just rebuilds the adapter from the database, so the
                // deleted row disappears.
                onResume();
            }
        });
        builder.setNegativeButton("Não", null);
        builder.create().show();
    }

    public void gerarPDFPedido(View view) {
        Pedidos pedido = ctrl.getPedidosByChaveCtrl(getChavePedido(view));
        Arquivo arquivo = new Arquivo();
        // The report folder is created before writing; the toast path is that folder plus the name
        // plus ".pdf", which gives Pedido_ followed by the key.
        arquivo.CriarDiretorioReport();
        String nome = "Pedido_" + pedido.getPedidoChave();
        // The toast appears only when pedidoPDF returns true; a false result shows nothing here.
        if (new RelPedido().pedidoPDF(this, nome, pedido.getPedidoid())) {
            Toast.makeText(this, "PDF gerado em " + arquivo.getCaminhoRelatorio() + nome + ".pdf", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_res_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        Class<?> tela = null;
        if (id == R.id.action_settings2) tela = ClienteActivity.class;
        if (id == R.id.action_settings3) tela = ProdutoActivity.class;
        if (id == R.id.action_settings5) tela = CheckInActivity.class;
        if (id == R.id.action_settings6) tela = SynchActivity.class;
        if (id == R.id.action_settings7) tela = ConfiguracoesActivity.class;
        // Home, action_settings1 and every item that opens another screen finish this one, so it
        // is not left underneath the next screen.
        if (id == android.R.id.home || id == R.id.action_settings1 || tela != null) {
            finish();
        }
        if (tela != null) {
            Intent nextScreen = new Intent(getApplicationContext(), tela);
            // NO_ANIMATION makes the switch between menu screens instant.
            nextScreen.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(nextScreen);
        }
        return super.onOptionsItemSelected(item);
    }
}
