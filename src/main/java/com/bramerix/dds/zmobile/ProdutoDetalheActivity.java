/*
 * Shows the details of one product: codes, description, category, barcode, suggested price, stock,
 * unit, cubage, IQV, dates and photo. The product ID and name arrive as string extras. onCreate
 * loads the record from SQLite through ProdutosCtrl, using the price table in
 * Global.sistemaTabelaID, and fills the views from it. Tapping the photo opens a preview screen
 * and the stock button opens an online stock screen; both read the code and description back from
 * the filled labels. Each handled menu item closes this screen, and some also open another one.
 */
package com.bramerix.dds.zmobile;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.bramerix.dds.zmobile.Controller.ProdutosCtrl;
import com.bramerix.dds.zmobile.Model.Produtos;
import com.bramerix.dds.zmobile.Util.Data;
import com.bramerix.dds.zmobile.Util.Global;
import com.bramerix.dds.zmobile.Util.uiUtils;
import com.bramerix.dds.zmobile.dbHelper.ConexaoSQLite;

import java.io.File;
import java.text.DecimalFormat;

public class ProdutoDetalheActivity extends AppCompatActivity {

    /**
     * Views are bound once in onCreate and keep the values written there; the click handlers look
     * two of them up again by id.
     */
    TextView proProdutoCodigo;
    TextView proProdutoCodigoZuma;
    TextView proNome;
    TextView proProdutoDescricao;
    TextView proProdutoCategoria;
    TextView proProdutoCodBarra;
    TextView proProdutoCodFabrica;
    TextView proProdutoPrecoSugerido;
    TextView proProdutoEstoque;
    TextView proProdutoUnidade;
    TextView proProdutoCubagem;
    TextView proCadastrado;
    TextView proAtualizado;
    ImageView proFoto;
    TextView proedEspecificacoes;
    TextView proID;
    TextView proProdutoIQV;
    ImageButton ibtEstoqueOnline;
    /**
     * Hold the extras this screen was started with.
     */
    private String _proNome;
    private String _proID;
    private Data datas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_produto_detalhe);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("zMobile - Força de Vendas");

        //Setando Toolbar
        setSupportActionBar(toolbar);

        //Habilita o botão voltar no toolbar
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Recebe variáveis da activity anterior
        Bundle extras = getIntent().getExtras();
        // getExtras is read without a null check, so the screen must be started with a bundle; a
        // missing key gives a null string.
        _proID = extras.getString("ID_PRODUTO");
        _proNome = extras.getString("NOME_PRODUTO");

        datas = new Data();



        proProdutoCodigo = (TextView) findViewById(R.id.lblProdutoCodigo);
        proProdutoCodigoZuma = (TextView) findViewById(R.id.lblProdutoCodigoZuma);
        proNome = (TextView) findViewById(R.id.txtTituloProduto);
        proProdutoDescricao = (TextView) findViewById(R.id.lblProdutoDescricao);
        proProdutoCategoria = (TextView) findViewById(R.id.lblProdutoCategoria);
        proProdutoCodBarra = (TextView) findViewById(R.id.lblProdutoCodBarra);
        proProdutoCodFabrica = (TextView) findViewById(R.id.lblProdutoCodFabrica);
        proProdutoPrecoSugerido = (TextView) findViewById(R.id.lblProdutoPrecoSugerido);
        proProdutoEstoque = (TextView) findViewById(R.id.lblProdutoEstoque);
        proProdutoUnidade = (TextView) findViewById(R.id.lblProdutoUnidade);
        proProdutoCubagem = (TextView) findViewById(R.id.lblProdutoCubagem);
        proCadastrado = (TextView) findViewById(R.id.lblProdutoCadastro);
        proAtualizado = (TextView) findViewById(R.id.lblProdutoAtualizacao);
        proFoto = (ImageView) findViewById(R.id.imgProduto);
        proedEspecificacoes = (TextView) findViewById(R.id.edEspecificacoes);
        proProdutoIQV = (TextView) findViewById(R.id.lblProdutoIQV);

        proNome.setText(_proNome);

        ProdutosCtrl listaProd = new ProdutosCtrl(ConexaoSQLite.getInstancia(this));
        // The record is loaded for whatever table Global.sistemaTabelaID holds at this moment;
        // while Pedido_tab_2 is picking a product, that is the order's price table.
        Produtos Produto = listaProd.getProdutosCtrl(_proID,String.valueOf(Global.getInstance().sistemaTabelaID));

        File file = new File(Produto.getProdutopathimagem());
        boolean exists = file.exists(); // Verifica se a foto existe, senão exibe imagem padrao
        // Any exception while starting either load is swallowed, so the text fields below are
        // still filled.
        try {
            if (exists) {
                Picasso.with(this)
                        .load("file://" + Produto.getProdutopathimagem())
                        .fit()
                        .into(proFoto);
            } else {
                Picasso.with(this)
                        .load(R.drawable.semimagem)
                        .fit()
                        .into(proFoto);
            }
        } catch (Exception ex) {
        }

        proFoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read from the labels at tap time, after onCreate has filled them: the Zuma code
                // goes out as ID_PRODUTO and the description as NOME_PRODUTO, both as CharSequence
                // extras.
                TextView cID = (TextView) findViewById(R.id.lblProdutoCodigoZuma);
                TextView cNome = (TextView) findViewById(R.id.lblProdutoDescricao);

                String txtProdutoSelecionado = cNome.getText() + "";
                Toast.makeText(ProdutoDetalheActivity.this, "Selecionado: " + txtProdutoSelecionado, Toast.LENGTH_LONG).show();
                Intent intent = new Intent(ProdutoDetalheActivity.this, ProdutoDetalhePreviewActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent.putExtra("ID_PRODUTO", cID.getText());
                intent.putExtra("NOME_PRODUTO", cNome.getText());
                startActivity(intent);
            }
        });

        proProdutoCodigo.setText(String.valueOf(Produto.getProdutoid()));
        proProdutoCodigoZuma.setText(String.valueOf(Produto.getProdutoidzuma()));

        proProdutoDescricao.setText(Produto.getProdutodescricao());
        proProdutoCategoria.setText(Produto.getProdutocategoria());
        proProdutoCodBarra.setText(Produto.getProdutocodbarra());
        proProdutoCodFabrica.setText(Produto.getProdutocodfabricante());
        // The specifications show the category, a blank line, then the characteristics.
        proedEspecificacoes.setText(Produto.getProdutocategoria() + "\n \n " + Produto.getProdutocaracteristicas());

        // A null date leaves the label as inflated; otherwise Data reformats it for display.
        if (Produto.getProdutodatacadastro() != null) {
            proCadastrado.setText(datas.dateToStringChangeFormat(Produto.getProdutodatacadastro()));
        }

        if (Produto.getProdutoultimaatualizacao() != null) {
            proAtualizado.setText(datas.dateToStringChangeFormat(Produto.getProdutoultimaatualizacao()));
        }

        DecimalFormat df = new DecimalFormat("#,##0.00");
        // Two decimals with grouping in the default locale, so 1234.5 shows as R$ 1,234.50 under
        // an English locale.
        proProdutoPrecoSugerido.setText("R$ " + df.format(Produto.getProdutoPrecoSugerido()));
        proProdutoEstoque.setText(uiUtils.replaceNull(String.valueOf(Produto.getProdutoestoqueoff())));
        proProdutoUnidade.setText(Produto.getProdutounidade());

        DecimalFormat myDecimal = new DecimalFormat("#,##0.00");
        // Cubage and IQV use the same two-decimal pattern, so 0.5 shows as 0.50.
        proProdutoCubagem.setText(myDecimal.format(Produto.getProdutocubagem()));

        proProdutoIQV.setText(myDecimal.format(Produto.getProdutoIQV()));

        this.ibtEstoqueOnline = (ImageButton) findViewById(R.id.btnEstoqueOnline);
        this.ibtEstoqueOnline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView cID = (TextView) findViewById(R.id.lblProdutoCodigoZuma);
                TextView cNome = (TextView) findViewById(R.id.lblProdutoDescricao);

                Intent intent = new Intent(ProdutoDetalheActivity.this, EstoqueOnlineActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                // The stock screen gets the Zuma code label parsed as an integer, so that label
                // must hold only digits; the description goes as a CharSequence extra.
                intent.putExtra("produtoId", new Integer(cID.getText().toString()));
                intent.putExtra("produtoNome", cNome.getText());

                startActivity(intent);
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_res_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The checks are separate ifs, but each compares against a distinct id, so at most one
        // branch runs; in every case the superclass result is returned.
        int id = item.getItemId();

        // Seleciona ícone principal - retorna para activity anterior
        if (id == android.R.id.home) {
            finish();
        }

        // action_settings1 behaves like the home icon and only closes this screen.
        if (id == R.id.action_settings1) {
            finish();
        }

        if (id == R.id.action_settings2) {
            // finish() only marks this screen to close, so the context still serves startActivity,
            // and pressing back from the new screen skips this one.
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
            // Items 5 and 7 close the screen and show a toast through the application context,
            // which outlives this activity.
            finish();
            Toast.makeText(getApplicationContext(),
                    "Em desenvolvimento...", Toast.LENGTH_LONG).show();

        }

        if (id == R.id.action_settings6) {
            finish();
            Intent intent = new Intent(getApplicationContext(), SynchActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        }

        if (id == R.id.action_settings7) {
            finish();
            Toast.makeText(getApplicationContext(),
                    "Em desenvolvimento...", Toast.LENGTH_LONG).show();
        }

        return super.onOptionsItemSelected(item);
    }
}
