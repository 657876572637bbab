/*
 * Stores and reads rows of the SQLite table localBaixa, each an id and a name, through the
 * ConexaoSQLite helper given to the constructor. Each method opens its own handle and closes it in
 * finally, so calls can come in any order. Errors are caught and logged with Log.d rather than
 * thrown; reads then return an empty object or a shorter list, and the delete gives no sign of
 * failure.
 */
package com.bramerix.dds.zmobile.DAO;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.bramerix.dds.zmobile.Model.localBaixa;
import com.bramerix.dds.zmobile.dbHelper.ConexaoSQLite;

import java.util.ArrayList;

public class localBaixaDAO {

    private ConexaoSQLite sqliteDataBase;

    /**
     * The order fixes the indices used in getLocalBaixaDAO: 0 is localBaixaID and 1 is
     * localBaixaNome.
     */
    private final String[] COLUNAS_ARRAY = new String[]{
            "localBaixaID",
            "localBaixaNome"
    };

    public localBaixaDAO(ConexaoSQLite sqliteManager) {
        sqliteDataBase = sqliteManager;
    }

    /**
     * Unlike the sellers table, the caller supplies localBaixaID explicitly. Returns the new row
     * id, -1 if SQLite rejects the row, or 0 if an exception is thrown first.
     */
    public long salvarlocalBaixaDAO(localBaixa lb) {
        long valor = 0;

        SQLiteDatabase database = sqliteDataBase.getWritableDatabase();

        try {
            ContentValues objetoValores = new ContentValues();
            objetoValores.put("localBaixaID", lb.getLocalBaixaID());
            objetoValores.put("localBaixaNome", lb.getLocalBaixaNome());

            valor = database.insert("localBaixa", null, objetoValores);

        } catch (Exception e) {
            Log.d("DB_ERROR", "NAO FOI POSSIVEL INSERIR localBaixa");

        } finally {
            database.close();
        }
        return valor;
    }

    /**
     * Columns are read by their index in COLUNAS_ARRAY; with no matching id, getString throws, the
     * catch logs it, and an unfilled localBaixa is returned.
     */
    public localBaixa getLocalBaixaDAO(int localBaixaID) {
        localBaixa lb = new localBaixa();
        SQLiteDatabase database = sqliteDataBase.getReadableDatabase();
        Cursor cursor = null;
        try {
            cursor = database.query("localBaixa",
                    COLUNAS_ARRAY,
                    " localBaixaID = ?",
                    new String[]{String.valueOf(localBaixaID)},
                    null,
                    null,
                    null,
                    null);

            if (cursor != null) {
                cursor.moveToFirst();
            }
            lb.setLocalBaixaID(Integer.parseInt(cursor.getString(0)));
            lb.setLocalBaixaNome(cursor.getString(1));

        } catch (Exception e) {
            Log.d("DB_ERROR", "NAO FOI POSSIVEL RECUPERAR O localBaixa");

        } finally {
            cursor.close();
            database.close();
        }
        return lb;
    }

    /**
     * Lists all rows sorted by localBaixaID; SELECT * is read by position, which assumes the id is
     * column 0 and the name is column 1.
     */
    public ArrayList<localBaixa> getListaLocalBaixaDAO() {
        ArrayList<localBaixa> listaLocalBaixa = new ArrayList<localBaixa>();
        SQLiteDatabase database = null;
        Cursor cursor = null;
        try {

            database = sqliteDataBase.getReadableDatabase();
            cursor = database.rawQuery("SELECT * FROM localBaixa ORDER BY localBaixaID ", null);

            if (cursor.moveToFirst()) {

                do {

                    localBaixa lbx = new localBaixa();
                    lbx.setLocalBaixaID(Integer.parseInt(cursor.getString(0)));
                    lbx.setLocalBaixaNome(cursor.getString(1));

                    // Adicionando o objeto na lista
                    listaLocalBaixa.add(lbx);
                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            Log.d("DB_ERROR", "NAO FOI POSSIVEL LISTAR localBaixa");
        } finally {
            cursor.close();
            database.close();
        }
        return listaLocalBaixa;
    }

    /**
     * Each entry is "id - name", so id 3 with name "Loja" gives "3 - Loja"; if getLocalBaixaNome
     * returns null, toString throws and the returned list stops at the previous row.
     */
    public ArrayList<String> getListaLocalBaixaDAOString() {
        ArrayList<String> listaObj = new ArrayList<String>();
        SQLiteDatabase database = null;
        Cursor cursor = null;
        String aux;

        try {

        database = sqliteDataBase.getReadableDatabase();
        cursor = database.rawQuery("SELECT * FROM localBaixa ORDER BY localBaixaID ", null);

        if (cursor.moveToFirst()) {

            do {

                localBaixa lbx = new localBaixa();
                lbx.setLocalBaixaID(Integer.parseInt(cursor.getString(0)));
                lbx.setLocalBaixaNome(cursor.getString(1));

                aux = String.valueOf(lbx.getLocalBaixaID()) + " - " + lbx.getLocalBaixaNome().toString();

                // Adicionando o objeto na lista
                listaObj.add(aux);

            } while (cursor.moveToNext());
        }

    } catch (Exception e) {
        Log.d("DB_ERROR", "NAO FOI POSSIVEL LISTAR RAMOS");

    } finally {
        cursor.close();
        database.close();
    }
    return listaObj;
}

    /**
     * A null where clause deletes every row of localBaixa; the method returns void, so a failed
     * delete is seen only in the log.
     */
    public void excluirTodosLocalBaixaDAO() {
        SQLiteDatabase database = null;

        try {
            database = sqliteDataBase.getWritableDatabase();
            database.delete("localBaixa", null, null);

        } catch (Exception e) {
            Log.d("DB_ERROR", "NAO FOI POSSIVEL DELETAR localBaixa");
        } finally {
            database.close();
        }
    }
}
