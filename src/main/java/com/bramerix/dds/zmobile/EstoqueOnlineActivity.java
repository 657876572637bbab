/*
 * Shows online stock for one product. onCreate reads the product id and name from the launching
 * Intent, displays the name, and starts a getEstoqueOnline task that is handed the LinearLayout to
 * fill. Every options menu item finishes this screen, and some of them open another screen in its
 * place.
 */
package com.bramerix.dds.zmobile;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bramerix.dds.zmobile.DataSync.getEstoqueOnline;

public class EstoqueOnlineActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_estoque_online);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("zMobile - Força de Vendas");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Missing extras give id 0 and a null name, and both are passed on unchanged.
        int _produtoId = getIntent().getIntExtra("produtoId", 0);
        String _produtoNome = getIntent().getStringExtra("produtoNome");
        // carrega os dados da DataSync

        TextView tvwNomeProduto = (TextView) findViewById(R.id.tvwNomeProduto);
        tvwNomeProduto.setText(_produtoNome);

        LinearLayout llRecycler = (LinearLayout) findViewById(R.id.linearLayoutRecyclerView);
        try {
            // execute returns immediately, so the catch covers only errors raised while creating
            // or starting the task.
            AsyncTask<String, ?, ?> threadEstoque = new getEstoqueOnline(this, _produtoId, llRecycler).execute(new String[0]);

            synchronized (threadEstoque) {

            }
        } catch (Exception ex) {
            Toast.makeText(this, "Falha de comunicação: " + ex.getMessage(), Toast.LENGTH_LONG).show();
        }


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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home and item 1 only close the screen. Items 2, 3, 4 and 6 close it and open the client,
        // product, order or sync screen without a transition animation, while 5 and 7 close it and
        // show a notice.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        if (id == R.id.action_settings1) {
            finish();
        }
        if (id == R.id.action_settings2) {
            finish();
            Intent intent = new Intent(getApplicationContext(), ClienteActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        }
        if (id == R.id.action_settings3) {
            finish();
            Intent intent = new Intent(getApplicationContext(), ProdutoActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        }
        if (id == R.id.action_settings4) {
            finish();
            Intent intent = new Intent(getApplicationContext(), PedidoActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        }
        if (id == R.id.action_settings5) {
            finish();
            // The toast uses the application context, so it still appears after finish.
            Toast.makeText(getApplicationContext(), "Em desenvolvimento...", Toast.LENGTH_LONG).show();
        }
        if (id == R.id.action_settings6) {
            finish();
            Intent intent = new Intent(getApplicationContext(), SynchActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        }
        if (id == R.id.action_settings7) {
            finish();
            Toast.makeText(getApplicationContext(), "Em desenvolvimento...", Toast.LENGTH_LONG).show();
        }

        return super.onOptionsItemSelected(item);

    }


}
