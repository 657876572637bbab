/*
 * Points the image path of every product row at the file name that AsyncDownloadFile writes.
 */
package com.bramerix.dds.zmobile.DataSync;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.app.AppCompatActivity;

import com.bramerix.dds.zmobile.Util.Arquivo;

import java.io.File;

public class ProdutosSync extends AppCompatActivity {
    private Context context;

    public ProdutosSync(Context context) {
        this.context = context;
    }

    public void updateImagensProdutosSync(SQLiteDatabase db) {
        String _imageProdutoPathNovo;

        Arquivo arquivosZuma = new Arquivo();
        _imageProdutoPathNovo = arquivosZuma.getCaminhoImagensProdutos() + File.separator + "IDPRO_";
        // SQLite concatenation builds the path for each row. With produtoIDZuma 42 it becomes the
        // image folder, a separator and IDPRO_42.jpg.
        db.execSQL("update produtos set produtoPathImagem = \""+ _imageProdutoPathNovo + "\" || Cast(produtoIDZuma as varchar) || \".jpg\"");

    }
}
