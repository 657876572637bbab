/*
 * Reads and writes rows of the SQLite table SincronizacaoLog and maps each row to a
 * SincronizacaoLog object holding an id, a date and an observation text. Dates go through the Data
 * helper: dateToEn when writing, string2Date when reading. Each method gets its own database
 * handle from the shared ConexaoSQLite helper and closes it in finally, so no call depends on
 * another having run first. Errors are caught and logged under DB_ERROR, and the method then
 * returns a default value instead of throwing.
 */
package com.bramerix.dds.zmobile.DAO;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.bramerix.dds.zmobile.Model.SincronizacaoLog;
import com.bramerix.dds.zmobile.Util.Data;
import com.bramerix.dds.zmobile.dbHelper.ConexaoSQLite;

import java.util.ArrayList;

public class SincronizacaoLogDAO {

    private ConexaoSQLite sqliteDataBase;
    private Data datas;

    /**
     * The column order here sets the cursor indexes read in getSincronizacaoLogDAO: 0 is the id, 1
     * the date text and 2 the observation.
     */
    private final String[] COLUNAS_ARRAY = new String[]{
            "sincID",
            "sincData",
            "sincOBS"
    };

    public SincronizacaoLogDAO(ConexaoSQLite conexaoSQLite){
        sqliteDataBase = conexaoSQLite;
        datas = new Data();
    }

    //salva sincronizacaoLog
    public long salvarSincronizacaoLogDAO(SincronizacaoLog sincronizacaoLog){
        SQLiteDatabase sqLiteDatabase = sqliteDataBase.getWritableDatabase();
        long id = 0;
        try {
            ContentValues   sincronizacaoLogValues = new ContentValues();

            // sincID is not put, so the database picks the key; the date is stored as the text
            // returned by datas.dateToEn.
            sincronizacaoLogValues.put("sincData",datas.dateToEn(sincronizacaoLog.getSincdata()));
            sincronizacaoLogValues.put("sincOBS",sincronizacaoLog.getSincobs());

            // insert returns the new row id, or -1 when SQLite rejects the row; if an exception is
            // thrown instead, id stays 0.
            id = sqLiteDatabase.insert("SincronizacaoLog",null,sincronizacaoLogValues);

        } catch (Exception erro){
            Log.d("DB_ERROR","NAO FOI POSSIVEL INSERIR SINCRONIZACAOLO");
        } finally {
            sqLiteDatabase.close();
        }

        return id;
    }

    //recuprar sincronizacaoLog
    public SincronizacaoLog getSincronizacaoLogDAO(int id){
        // This object is returned even when no row matches or reading fails, so a missing id gives
        // default field values, not null.
        SincronizacaoLog sincronizacaoLog = new SincronizacaoLog();
        SQLiteDatabase sqLiteDatabase = sqliteDataBase.getReadableDatabase();
        Cursor cursor = null;
        try {

            cursor = sqLiteDatabase.query("SincronizacaoLog",COLUNAS_ARRAY," sincID = ?",
                    new String[]{String.valueOf(id)},null,null,null,null);

            if (cursor != null){
                cursor.moveToFirst();
            }

            // On an empty cursor getString throws, which lands in the catch and returns the object
            // as filled so far.
            sincronizacaoLog.setSincid(Integer.parseInt(cursor.getString(0)) );
            sincronizacaoLog.setSincdata(datas.string2Date(cursor.getString(1)));
            sincronizacaoLog.setSincobs(cursor.getString(2));

        }catch (Exception erro){
            Log.d("DB_ERROR","NAO FOI POSSIVEL RECUPERAR O SINCRONIZACAOLO");

        }finally {

            cursor.close();
            sqLiteDatabase.close();  // close database
        }
        return sincronizacaoLog;
    }

    //lista sincronizacaoLog
    public ArrayList<SincronizacaoLog> getListaSincronizacaoLogDAO() {

        ArrayList<SincronizacaoLog> listaSincronizacaoLog = new ArrayList<>();

        // SELECT * is read by position below, so the table's column order must be sincID,
        // sincData, sincOBS; rows come back sorted by the stored date text.
        String selectListaSincronizacaoLog = "SELECT * FROM SincronizacaoLog ORDER BY sincData " ;

        SQLiteDatabase sqLiteDatabase = null;
        Cursor cursor = null;

        try{
            sqLiteDatabase = sqliteDataBase.getReadableDatabase();
            cursor = sqLiteDatabase.rawQuery(selectListaSincronizacaoLog,null);

            // moveToFirst is false on an empty table, so the loop is skipped and an empty list is
            // returned.
            if (cursor.moveToFirst()){
                do {
                    SincronizacaoLog sincronizacaoLog = new SincronizacaoLog();
                    sincronizacaoLog.setSincid(Integer.parseInt(cursor.getString(0)) );
                    sincronizacaoLog.setSincdata(datas.string2Date(cursor.getString(1)));
                    sincronizacaoLog.setSincobs(cursor.getString(2));

                    listaSincronizacaoLog.add(sincronizacaoLog);

                }while (cursor.moveToNext());
            }
        } catch (Exception erro){
            Log.d("DB_ERROR","NAO FOI POSSIVEL LISTAR SINCRONIZACAOLO");
        } finally{
            cursor.close();
            sqLiteDatabase.close();  // close database
        }
        return listaSincronizacaoLog;
    }

    //deletar sincronizacaoLog
    public boolean excluirSincronizacaoLogDAO(long id) {
        SQLiteDatabase sqLiteDatabase = null;
        // Starts true, so deleting an id that matches no row still reports true; only an exception
        // turns it false.
        boolean excluido = true;
        try {
            sqLiteDatabase = sqliteDataBase.getWritableDatabase();

            sqLiteDatabase.delete("SincronizacaoLog","sincID = ?",
                    new String[]{String.valueOf(id)});
        } catch (Exception erro){
            Log.d("DB_ERROR","NAO FOI POSSIVEL DELETAR SINCRONIZACAOLO");
            excluido = false;
        } finally {
            sqLiteDatabase.close();
        }
        return excluido;
    }

}
