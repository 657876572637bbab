/*
 * Keeps the local TabelaDePrecos table of price tables, keyed by the tabelaPrecoIDZuma value the
 * caller supplies rather than one the database generates. Each record holds a description, an
 * integer discount-permission flag and a maximum discount read back as text. Rows are added either
 * through a ContentValues insert that returns the row id or through a compiled statement inside a
 * transaction. Lookups by id or by description return null when no record can be read, lists come
 * sorted by description, and existsRows reports whether the table has any row. Every method opens
 * and closes its own database handle and logs failures instead of throwing.
 */
package com.bramerix.dds.zmobile.DAO;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.bramerix.dds.zmobile.Model.TabelaPrecos;
import com.bramerix.dds.zmobile.Util.uiUtils;
import com.bramerix.dds.zmobile.dbHelper.ConexaoSQLite;

import java.util.ArrayList;

public class TabelaPrecosDAO {

    private ConexaoSQLite sqliteDataBase;

    /**
     * Fixes the cursor indexes used in getTabelaPrecosDAO: 0 id, 1 description, 2 discount flag, 3
     * maximum discount.
     */
    private final String[] COLUNAS_ARRAY = new String[]{
            "tabelaPrecoIDZuma",
            "tabelaPrecoDescricao",
            "tabelaPrecoPermiteDesconto",
            "tabelaPrecoDescontoMax"
    };

    public TabelaPrecosDAO(ConexaoSQLite conexaoSQLite){
        sqliteDataBase = conexaoSQLite;
    }

    public long salvarTabelaPrecosDAO(TabelaPrecos tabelaPrecos){
        SQLiteDatabase sqLiteDatabase = sqliteDataBase.getWritableDatabase();
        // Stays 0 if an exception is thrown; insert itself returns -1 when SQLite rejects the row.
        long id = 0;
        try {
            ContentValues   tabelaPrecosValues = new ContentValues();

            tabelaPrecosValues.put("tabelaPrecoIDZuma",tabelaPrecos.getTabelaPrecoIDZuma());
            tabelaPrecosValues.put("tabelaPrecoDescricao",tabelaPrecos.getTabelaprecodescricao());
            tabelaPrecosValues.put("tabelaPrecoPermiteDesconto",tabelaPrecos.getTabelaprecopermitedesconto());
            tabelaPrecosValues.put("tabelaPrecoDescontoMax",tabelaPrecos.getTabelaPrecoDescontoMax());

            id = sqLiteDatabase.insert("TabelaDePrecos",null,tabelaPrecosValues);

        } catch (Exception erro){
            Log.d("DB_ERROR","NAO FOI POSSIVEL INSERIR TABELAPRECO 1");
        } finally {
            sqLiteDatabase.close();
        }

        return id;
    }

    /**
     * Returns nothing; a failure only shows up as a log line under the tag sql.
     */
    public void insertTabelaPrecoDAO(TabelaPrecos tabelaPrecos) {
        SQLiteDatabase sqLiteDatabase = sqliteDataBase.getWritableDatabase();
        try {

            String insertTabelaPreco =  " INSERT INTO TabelaDePrecos "  +
                            " ( tabelaPrecoIDZuma," +
                            "    tabelaPrecoDescricao," +
                            "    tabelaPrecoPermiteDesconto," +
                            "    tabelaPrecoDescontoMax ) " +
                            " VALUES " +
                            " ( ?, ?, ?, ? ); ";

            // The transaction wraps one insert: setTransactionSuccessful is reached only after
            // every bind and execute succeed, otherwise endTransaction in finally rolls the insert
            // back.
            sqLiteDatabase.beginTransaction();
            SQLiteStatement compile = sqLiteDatabase.compileStatement(insertTabelaPreco);
            compile.bindLong(1, tabelaPrecos.getTabelaPrecoIDZuma());
            // bindString does not accept null, so a missing description is bound as SQL NULL
            // instead.
            if (tabelaPrecos.getTabelaprecodescricao() == null) {
                compile.bindNull(2);
            } else {
                compile.bindString(2, tabelaPrecos.getTabelaprecodescricao());
            }
            compile.bindLong(3, tabelaPrecos.getTabelaprecopermitedesconto());
            // The maximum discount is passed through uiUtils.replaceNothingToStr0 and then
            // String.valueOf, so it is always bound as text.
            compile.bindString(4, String.valueOf( uiUtils.replaceNothingToStr0( tabelaPrecos.getTabelaPrecoDescontoMax() ) ));
            compile.execute();
            compile.clearBindings();
            compile.close();
            sqLiteDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            Log.d("sql", String.valueOf(e.getMessage()));
        } finally {
            sqLiteDatabase.endTransaction();
            sqLiteDatabase.close();
        }
    }

    //recuprar tabelaPrecos Zuma ID
    public TabelaPrecos getTabelaPrecosDAO(int id){
        // null is the not-found result: on an empty cursor getString throws and the catch below
        // puts null back.
        TabelaPrecos tabelaPrecos = null;
        SQLiteDatabase sqLiteDatabase = sqliteDataBase.getReadableDatabase();
        Cursor cursor = null;
        try {

            cursor = sqLiteDatabase.query("TabelaDePrecos",COLUNAS_ARRAY," tabelaPrecoIDZuma = ?",
                    new String[]{String.valueOf(id)},null,null,null,null);

            if (cursor != null){
                cursor.moveToFirst();
            }

            tabelaPrecos = new TabelaPrecos();
            tabelaPrecos.setTabelaPrecoIDZuma(Integer.parseInt(cursor.getString(0)));
            tabelaPrecos.setTabelaprecodescricao(cursor.getString(1));
            // The flag is read as text and parsed; a NULL column makes parseInt throw, which also
            // ends in a null result.
            tabelaPrecos.setTabelaprecopermitedesconto( Integer.parseInt(cursor.getString(2)) );
            tabelaPrecos.setTabelaPrecoDescontoMax(cursor.getString(3));

        }catch (Exception erro){
            // a partially filled record is not returned
            tabelaPrecos = null;
            Log.d("DB_ERROR","NAO FOI POSSIVEL RECUPERAR O TABELAPRECO 2");

        }finally {

            cursor.close();
            sqLiteDatabase.close();  // close database
        }
        return tabelaPrecos;
    }

    public TabelaPrecos getTabelaPrecosByNomeDAO(String nome){
        TabelaPrecos tabelaPrecos = null;
        SQLiteDatabase sqLiteDatabase = sqliteDataBase.getReadableDatabase();
        String TbPrcNome =  "SELECT * FROM TabelaDePrecos where tabelaPrecoDescricao = ? ";
        // nome must not be null, since trim runs before the try; only the argument is trimmed, so
        // a stored description with extra spaces will not match.
        String[] TbPrcArgs = new String[]{nome.trim()};
        Cursor cursor = null;
        try {

            cursor = sqLiteDatabase.rawQuery(TbPrcNome,TbPrcArgs);

            if (cursor != null){
                cursor.moveToFirst();
            }

            tabelaPrecos = new TabelaPrecos();
            // Columns are looked up by name here because SELECT * does not pin their positions the
            // way COLUNAS_ARRAY does.
            tabelaPrecos.setTabelaPrecoIDZuma(Integer.parseInt (cursor.getString( cursor.getColumnIndex("tabelaPrecoIDZuma")) ) );
            tabelaPrecos.setTabelaprecodescricao(cursor.getString( cursor.getColumnIndex("tabelaPrecoDescricao") ));
            tabelaPrecos.setTabelaprecopermitedesconto( Integer.parseInt(cursor.getString( cursor.getColumnIndex("tabelaPrecoPermiteDesconto") ) ) );
            tabelaPrecos.setTabelaPrecoDescontoMax(cursor.getString( cursor.getColumnIndex("tabelaPrecoDescontoMax") ));

        }catch (Exception erro){
            // a partially filled record is not returned
            tabelaPrecos = null;
            Log.d("DB_ERROR","NAO FOI POSSIVEL RECUPERAR O TABELAPRECO 2");

        }finally {

            cursor.close();
            sqLiteDatabase.close();  // close database
        }
        return tabelaPrecos;
    }

    //lista tabelaPreco
    public ArrayList<TabelaPrecos> getListaTabelaPrecosDAO() {

        ArrayList<TabelaPrecos> listaTabelaPrecos = new ArrayList<>();

        // Read by position below, so the table's columns must be in the same order as
        // COLUNAS_ARRAY; rows are sorted by description.
        String selectListaTabelaPrecos = "SELECT * FROM TabelaDePrecos  ORDER BY tabelaPrecoDescricao " ;

        SQLiteDatabase sqLiteDatabase = null;
        Cursor cursor = null;

        try{
            sqLiteDatabase = sqliteDataBase.getReadableDatabase();
            cursor = sqLiteDatabase.rawQuery(selectListaTabelaPrecos,null);

            // An empty table skips the loop and returns an empty list; rows read before an error
            // stay in the list.
            if (cursor.moveToFirst()){
                do {
                    TabelaPrecos tabelaPrecos = new TabelaPrecos();
                    tabelaPrecos.setTabelaPrecoIDZuma(Integer.parseInt(cursor.getString(0)));
                    tabelaPrecos.setTabelaprecodescricao(cursor.getString(1));
                    tabelaPrecos.setTabelaprecopermitedesconto( Integer.parseInt(cursor.getString(2)) );
                    tabelaPrecos.setTabelaPrecoDescontoMax(cursor.getString(3));

                    listaTabelaPrecos.add(tabelaPrecos);

                }while (cursor.moveToNext());
            }
        } catch (Exception erro){
            Log.d("DB_ERROR","NAO FOI POSSIVEL LISTAR TABELAPRECO 3");
        } finally{
            cursor.close();
            sqLiteDatabase.close();  // close database
        }
        return listaTabelaPrecos;
    }

    /**
     * Runs the same query as getListaTabelaPrecosDAO but returns one display label per row.
     */
    public ArrayList<String> getListaTabelaPrecosDAOString() {

        ArrayList<String> listaTabelaPrecos = new ArrayList<>();

        String selectListaTabelaPrecos = "SELECT * FROM TabelaDePrecos  ORDER BY tabelaPrecoDescricao" ;

        SQLiteDatabase sqLiteDatabase = null;
        Cursor cursor = null;

        try{
            sqLiteDatabase = sqliteDataBase.getReadableDatabase();
            cursor = sqLiteDatabase.rawQuery(selectListaTabelaPrecos,null);

            if (cursor.moveToFirst()){
                do {
                    TabelaPrecos tabelaPrecos = new TabelaPrecos();
                    tabelaPrecos.setTabelaPrecoIDZuma(Integer.parseInt(cursor.getString(0)));
                    tabelaPrecos.setTabelaprecodescricao(cursor.getString(1));
                    tabelaPrecos.setTabelaprecopermitedesconto( Integer.parseInt(cursor.getString(2)) );
                    tabelaPrecos.setTabelaPrecoDescontoMax(cursor.getString(3));

                    // For example id 3, description Varejo and maximum discount 10 give the label
                    // "3 - Varejo (10%)"; a null description appears as the text null.
                    listaTabelaPrecos.add( tabelaPrecos.getTabelaPrecoIDZuma() + " - " + tabelaPrecos.getTabelaprecodescricao() + " (" + tabelaPrecos.getTabelaPrecoDescontoMax() + "%)" );

                }while (cursor.moveToNext());
            }
        } catch (Exception erro){
            Log.d("DB_ERROR","NAO FOI POSSIVEL LISTAR TABELAPRECO 4");
        } finally{
            cursor.close();
            sqLiteDatabase.close();  // close database
        }
        return listaTabelaPrecos;
    }

     //deletar tabela de preco
    public boolean excluirTabelaPrecosDAO(long id) {
        SQLiteDatabase sqLiteDatabase = null;
        // true unless an exception is thrown, even when no row has this id.
        boolean excluido = true;
        try {
            sqLiteDatabase = sqliteDataBase.getWritableDatabase();

            sqLiteDatabase.delete("TabelaDePrecos","tabelaPrecoIDZuma = ?",
                    new String[]{String.valueOf(id)});
        } catch (Exception erro){
            Log.d("DB_ERROR","NAO FOI POSSIVEL DELETAR TABELAPRECO 5");
            excluido = false;
        } finally {
            sqLiteDatabase.close();
        }
        return excluido;
    }

    public boolean excluirTodasTabelaPrecosDAO() {
        SQLiteDatabase sqLiteDatabase = null;
        boolean excluido = true;
        try {
            sqLiteDatabase = sqliteDataBase.getWritableDatabase();

            // A null where clause deletes every row of the table.
            sqLiteDatabase.delete("TabelaDePrecos",null,null);
        } catch (Exception erro){
            Log.d("DB_ERROR","NAO FOI POSSIVEL DELETAR TABELAPRECO 5");
            excluido = false;
        } finally {
            sqLiteDatabase.close();
        }
        return excluido;
    }

    /**
     * Returns false both for an empty table and when the count query fails.
     */
    public Boolean existsRows()
    {
        Boolean result = false;
        SQLiteDatabase sqLiteDatabase = sqliteDataBase.getReadableDatabase();
        Cursor cursor = null;
        try {

            // The alias ct lets the count be found by column name with getColumnIndex.
            cursor = sqLiteDatabase.rawQuery("SELECT count(*) as ct FROM TabelaDePrecos", null);

            cursor.moveToFirst();
            int count= Integer.valueOf(cursor.getString(cursor.getColumnIndex("ct")));
            if(count > 0)
            {
                result = true;
            }
        }catch (Exception erro){
            Log.d("DB_ERROR","NAO FOI POSSIVEL DELETAR TABELAPRECO 6");
        }finally {
            cursor.close();
            sqLiteDatabase.close();
        }
        return result;
    }
}
