/*
 * Shows one product image at full size. The product name and id come from the launching Intent's
 * extras, and the product is loaded with the current price table from Global. Its stored image
 * path is drawn with Picasso, scaled to fit inside the view. If there is no product, no path or no
 * file at that path, a placeholder drawable is shown instead.
 */
package com.bramerix.dds.zmobile;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ImageView;

import com.bramerix.dds.zmobile.Controller.ProdutosCtrl;
import com.bramerix.dds.zmobile.Model.Produtos;
import com.bramerix.dds.zmobile.Util.Global;
import com.bramerix.dds.zmobile.dbHelper.ConexaoSQLite;
import com.squareup.picasso.Picasso;

import java.io.File;

/**
 * Imagem do produto em tamanho grande (extras ID_PRODUTO e NOME_PRODUTO de ProdutoDetalheActivity).
 */
public class ProdutoDetalhePreviewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_produto_detalhe_preview);

        // The Intent must carry extras; without any, getExtras returns null.
        Bundle extras = getIntent().getExtras();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(extras.getCharSequence("NOME_PRODUTO"));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Both arguments are passed as strings, and String.valueOf turns a missing ID_PRODUTO into
        // the text "null" instead of failing.
        Produtos produto = new ProdutosCtrl(ConexaoSQLite.getInstancia(this)).getProdutosCtrl(
                String.valueOf(extras.getCharSequence("ID_PRODUTO")), String.valueOf(Global.getInstance().sistemaTabelaID));
        ImageView imagem = (ImageView) findViewById(R.id.imgProdutoPreview);
        String caminho = produto == null ? null : produto.getProdutopathimagem();
        // The file is checked before Picasso is called, so a missing image falls straight to the
        // placeholder, which is set synchronously.
        if (caminho != null && new File(caminho).exists()) {
            Picasso.with(this).load("file://" + caminho).fit().centerInside().into(imagem);
        } else {
            imagem.setImageResource(R.drawable.semimagem);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
