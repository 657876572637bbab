/*
 * Stores the links between price tables and products in TabelaDePrecosProdutos, one row per
 * tabelaPrecoIDZuma and produtoIDZuma pair with the price applied, keyed by a generated tabPreID.
 * The price is written as the toString of the model's value and read back as text passed to its
 * setter. Single rows can be inserted through ContentValues or a compiled statement, read by
 * tabPreID, listed in tabPreID order, and deleted one at a time or all together. The
 * compiled-statement insert and the delete-all run inside a transaction, so a failure leaves the
 * table as it was.
 */
package com.bramerix.dds.zmobile.DAO;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.bramerix.dds.zmobile.Model.TabelaPrecosProdutos;
import com.bramerix.dds.zmobile.Util.Data;
import com.bramerix.dds.zmobile.dbHelper.ConexaoSQLite;

import java.util.ArrayList;

public class TabelaPrecosProdutosDAO {

    private ConexaoSQLite sqliteDataBase;
    private Data datas;

    /**
     * Fixes the cursor indexes used in getTabelaPrecosProdutosDAO: 0 tabPreID, 1 price table id, 2
     * product id, 3 price.
     */
    private final String[] COLUNAS_ARRAY = new String[]{
            "tabPreID",
            "tabelaPrecoIDZuma",
            "produtoIDZuma",
            "tabPrePrecoPraticado"
    };

    public TabelaPrecosProdutosDAO(ConexaoSQLite conexaoSQLite){
        sqliteDataBase = conexaoSQLite;
    }

    public long salvarTabelaPrecosProdutosDAO(TabelaPrecosProdutos tabelaPrecosProdutos){
        SQLiteDatabase sqLiteDatabase = sqliteDataBase.getWritableDatabase();
        long id = 0;
        try {
            ContentValues   tabelaPrecosProdutosValues = new ContentValues();

            // tabPreID is not put, so the database assigns it; insert returns that id or -1 when
            // the row is rejected.
            tabelaPrecosProdutosValues.put("tabelaPrecoIDZuma",tabelaPrecosProdutos.getTabelaPrecoIDZuma());
            tabelaPrecosProdutosValues.put("produtoIDZuma",tabelaPrecosProdutos.getProdutoIDZuma());
            // A null price makes toString throw inside the try, so nothing is inserted and 0 is
            // returned.
            tabelaPrecosProdutosValues.put("tabPrePrecoPraticado",tabelaPrecosProdutos.getTabPrePrecoPraticado().toString());

            id = sqLiteDatabase.insert("TabelaDePrecosProdutos",null,tabelaPrecosProdutosValues);

        } catch (Exception erro){
            Log.d("DB_ERROR","NAO FOI POSSIVEL INSERIR TABELAPRECOSPRODUTO");
        } finally {
            sqLiteDatabase.close();
        }

        return id;
    }

    public void insertTabelaPrecosProdutosDAO(TabelaPrecosProdutos tabelaPrecosProdutos) {
        SQLiteDatabase sqLiteDatabase = sqliteDataBase.getWritableDatabase();
        try {

            String insertTabelaPrecosProdutos =  " INSERT INTO TabelaDePrecosProdutos "  +
                    " ( tabelaPrecoIDZuma," +
                    "    produtoIDZuma," +
                    "    tabPrePrecoPraticado ) " +
                    " VALUES " +
                    " ( ?, ?, ? ); ";

            // Commits only when execute succeeds; otherwise endTransaction in finally rolls the
            // insert back.
            sqLiteDatabase.beginTransaction();
            SQLiteStatement compile = sqLiteDatabase.compileStatement(insertTabelaPrecosProdutos);
            compile.bindLong(1, tabelaPrecosProdutos.getTabelaPrecoIDZuma());
            compile.bindLong(2, tabelaPrecosProdutos.getProdutoIDZuma());
            // The price is bound as the text from toString, matching how the ContentValues insert
            // stores it.
            compile.bindString(3, tabelaPrecosProdutos.getTabPrePrecoPraticado().toString());
            compile.execute();
            compile.clearBindings();
            sqLiteDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            Log.d("sql", e.getMessage());
        } finally {
            sqLiteDatabase.endTransaction();
        }
    }

    //recuprar tabelaPrecosProdutos
    public TabelaPrecosProdutos getTabelaPrecosProdutosDAO(int id){
        // Returned even when no row matches or reading fails, carrying default or partly set
        // fields rather than null.
        TabelaPrecosProdutos tabelaPrecosProdutos = new TabelaPrecosProdutos();
        SQLiteDatabase sqLiteDatabase = sqliteDataBase.getReadableDatabase();
        Cursor cursor = null;
        try {

            cursor = sqLiteDatabase.query("TabelaDePrecosProdutos",COLUNAS_ARRAY," tabPreID = ?",
                    new String[]{String.valueOf(id)},null,null,null,null);

            if (cursor != null){
                cursor.moveToFirst();
            }

            // Numeric columns are read as text and parsed; an empty cursor makes getString throw,
            // which is caught and logged.
            tabelaPrecosProdutos.setTabpreid( Integer.parseInt(cursor.getString(0)) );
            tabelaPrecosProdutos.setTabelaPrecoIDZuma(Integer.parseInt(cursor.getString(1)));
            tabelaPrecosProdutos.setProdutoIDZuma(Integer.parseInt(cursor.getString(2)));
            tabelaPrecosProdutos.setTabPrePrecoPraticado(cursor.getString(3));


        }catch (Exception erro){
            Log.d("DB_ERROR","NAO FOI POSSIVEL RECUPERAR O TABELAPRECOSPRODUTO");

        }finally {

            if (cursor != null) cursor.close();
            sqLiteDatabase.close();  // close database
        }
        return tabelaPrecosProdutos;
    }


    //lista tabela de preco x produto
    public ArrayList<TabelaPrecosProdutos> getListaTabelaPrecosProdutosDAO() {

        ArrayList<TabelaPrecosProdutos> listaTabelaPrecosProdutos = new ArrayList<>();

        // SELECT * is read by position below, so the table's columns must follow the order of
        // COLUNAS_ARRAY.
        String selectListaTabelaPrecosProdutos = "SELECT * FROM TabelaDePrecosProdutos ORDER BY tabPreID " ;

        SQLiteDatabase sqLiteDatabase = null;
        Cursor cursor = null;

        try{
            sqLiteDatabase = sqliteDataBase.getReadableDatabase();
            cursor = sqLiteDatabase.rawQuery(selectListaTabelaPrecosProdutos,null);

            // An empty table skips the loop and returns an empty list; rows read before an error
            // stay in it.
            if (cursor.moveToFirst()){
                do {
                    TabelaPrecosProdutos tabelaPrecosProdutos = new TabelaPrecosProdutos();
                    tabelaPrecosProdutos.setTabpreid( Integer.parseInt(cursor.getString(0)) );
                    tabelaPrecosProdutos.setTabelaPrecoIDZuma(Integer.parseInt(cursor.getString(1)));
                    tabelaPrecosProdutos.setProdutoIDZuma(Integer.parseInt(cursor.getString(2)));
                    tabelaPrecosProdutos.setTabPrePrecoPraticado(cursor.getString(3));

                    listaTabelaPrecosProdutos.add(tabelaPrecosProdutos);

                }while (cursor.moveToNext());
            }
        } catch (Exception erro){
            Log.d("DB_ERROR","NAO FOI POSSIVEL LISTAR TABELAPRECOSPRODUTO");
        } finally{
            if (cursor != null) cursor.close();
            if (sqLiteDatabase != null) sqLiteDatabase.close();  // close database
        }
        return listaTabelaPrecosProdutos;
    }


    //deletar tabelaPrecosProdutos
    public boolean excluirTabelaPrecosProdutosDAO(long id) {
        SQLiteDatabase sqLiteDatabase = null;
        // true unless an exception is thrown, even when no row has this tabPreID.
        boolean excluido = true;
        try {
            sqLiteDatabase = sqliteDataBase.getWritableDatabase();

            sqLiteDatabase.delete("TabelaDePrecosProdutos","tabPreID = ?",
                    new String[]{String.valueOf(id)});
        } catch (Exception erro){
            Log.d("DB_ERROR","NAO FOI POSSIVEL DELETAR TABELAPRECOSPRODUTO");
            excluido = false;
        } finally {
            sqLiteDatabase.close();
        }
        return excluido;
    }

    //deletar todos
    public void excluirTodasTabelaPrecosProdutosDAO() {
        // Returns nothing; a failure is only logged under the tag sql.
        SQLiteDatabase sqLiteDatabase = sqliteDataBase.getWritableDatabase();
        try {
            sqLiteDatabase.beginTransaction();
            // The delete has no where clause, so it removes every row; because it runs in a
            // transaction, a failure leaves all rows in place.
            SQLiteStatement compile = sqLiteDatabase.compileStatement(" delete from TabelaDePrecosProdutos; ");
            compile.execute();
            compile.clearBindings();
            compile.close();
            sqLiteDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            Log.d("sql", String.valueOf(e.getMessage()));
        } finally {
            sqLiteDatabase.endTransaction();
        }
    }

}
