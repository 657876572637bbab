/*
 * Stores and reads business-line records in the SQLite table RamoAtividade, each an integer ID and
 * a name, through the shared ConexaoSQLite helper. Each method opens its own database handle and
 * closes it before returning. Any SQL failure is caught and logged under DB_ERROR rather than
 * thrown. After a failure the caller gets a default result: 0, an unfilled object, a list built
 * only up to the failure, or false.
 */
package com.bramerix.dds.zmobile.DAO;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.bramerix.dds.zmobile.Model.RamoAtividade;
import com.bramerix.dds.zmobile.dbHelper.ConexaoSQLite;

import java.util.ArrayList;

public class RamoAtividadeDAO {

    /**
     * The order here fixes the cursor indices read below: index 0 is the ID and index 1 is the
     * name.
     */
    private final String[] COLUNAS_ARRAY = new String[] { "RamoAtividadeID" , "RamoAtividadeRamo"};

    private ConexaoSQLite sqliteDataBase;

    public RamoAtividadeDAO(ConexaoSQLite sqliteDataBase) {
        this.sqliteDataBase = sqliteDataBase;
    }

    /**
     * Returns the new row ID from SQLiteDatabase.insert, which is -1 when SQLite rejects the row.
     * The result stays 0 only when an exception is thrown and caught.
     */
    public long salvarRamoAtividadeDAO(RamoAtividade ramo){
        long idInserido = 0;
        SQLiteDatabase escreve = sqliteDataBase.getWritableDatabase();

        try{

            ContentValues dados = new ContentValues();

            // Only the name is written, so the table must supply the ID itself.
            dados.put("ramoAtividadeRamo", ramo.getRamoAtividadeRamo());

            idInserido = escreve.insert("RamoAtividade", null, dados);

        }catch (Exception e){
            Log.d("DB_ERROR","NAO FOI POSSIVEL INSERIR RAMO");
        }finally {
            escreve.close();
        }
        return idInserido;
    }

    /**
     * Returns a new RamoAtividade filled from the row whose ID matches.
     */
    public RamoAtividade getRamoAtividadeDAO(int idRamo){

        RamoAtividade ramoEncontrado = new RamoAtividade();
        SQLiteDatabase leitura = sqliteDataBase.getReadableDatabase();

        Cursor c = null;
        try{
            c = leitura.query("RamoAtividade", COLUNAS_ARRAY , " RamoAtividadeID = ?" ,
                    new String[]{String.valueOf(idRamo)}, null, null, null,null);

            // The result of moveToFirst is not checked. When no row matches, getString throws, the
            // catch logs it, and the caller gets the empty object created above.
            if (c != null){
                c.moveToFirst();
            }

            ramoEncontrado.setramoAtividadeID(Integer.parseInt(c.getString(0)));
            ramoEncontrado.setRamoAtividadeRamo(c.getString(1));

        }catch (Exception e){
            Log.d("DB_ERROR","NAO FOI POSSIVEL RECUPERAR O RAMO");
        }finally {
            if (c != null) c.close();
            if (leitura != null) leitura.close();
        }

        return ramoEncontrado;

    }


    /**
     * Same lookup as getRamoAtividadeDAO, but by exact match on the name. When several rows share
     * the name, the first row the cursor returns is used.
     */
    public RamoAtividade getRamoAtividadeByRamoDAO(String ramoAtividade){

        RamoAtividade ramoEncontrado = new RamoAtividade();
        SQLiteDatabase leitura = sqliteDataBase.getReadableDatabase();

        Cursor c = null;
        try{
            c = leitura.query("RamoAtividade", COLUNAS_ARRAY , " RamoAtividadeRamo = ?" ,
                    new String[]{String.valueOf(ramoAtividade)}, null, null, null,null);

            if (c != null){
                c.moveToFirst();
            }

            ramoEncontrado.setramoAtividadeID(Integer.parseInt(c.getString(0)));
            ramoEncontrado.setRamoAtividadeRamo(c.getString(1));

        }catch (Exception e){
            Log.d("DB_ERROR","NAO FOI POSSIVEL RECUPERAR O RAMO");
        }finally {
            if (c != null) c.close();
            if (leitura != null) leitura.close();
        }

        return ramoEncontrado;

    }



    /**
     * Returns every business line ordered by name, or an empty list when the table is empty.
     */
    public ArrayList<RamoAtividade> getListaRamoAtividadeDAO(){

        ArrayList<RamoAtividade> retorno = new ArrayList<>();
        SQLiteDatabase leitura = null;
        Cursor c = null;

        try {

            leitura = sqliteDataBase.getReadableDatabase();

            String query =
                    "SELECT * " +
                            " FROM RamoAtividade " +
                            " ORDER BY ramoAtividadeRamo ";

            c = leitura.rawQuery(query,null);


            if (c.moveToFirst()){

                do {

                    RamoAtividade ramoES = new RamoAtividade();

                    // SELECT * is read by position, so the table's first column must hold the
                    // numeric ID and its second the name. A non-numeric ID makes parseInt throw,
                    // which ends the loop and keeps only the rows already added.
                    ramoES.setramoAtividadeID(Integer.parseInt(c.getString(0)));
                    ramoES.setRamoAtividadeRamo(c.getString(1));

                    retorno.add(ramoES);

                } while (c.moveToNext());

            }

        }catch (Exception e){
            Log.d("DB_ERROR","NAO FOI POSSIVEL LISTAR RAMOS");
        }finally {
            if (c != null) c.close();
            if (leitura != null) leitura.close();
        }

        return retorno;

    }


    /**
     * Builds the list of names used as selectable options, in name order.
     */
    public ArrayList<String> getListaRamoAtividadeDAOString() {

        ArrayList<String> retorno = new ArrayList<>();
        // Index 0 always holds this prompt entry, so stored names start at index 1. On an empty
        // table, or on failure, the list holds only this entry.
        retorno.add(" (Ramo de Atividade) ");
        SQLiteDatabase leitura = null;
        Cursor c = null;

        try {

            leitura = sqliteDataBase.getReadableDatabase();

            String query =
                    "SELECT * " +
                            " FROM RamoAtividade " +
                            " ORDER BY ramoAtividadeRamo ";

            c = leitura.rawQuery(query,null);

            if (c.moveToFirst()){

                do {

                    RamoAtividade ramoES = new RamoAtividade();

                    ramoES.setramoAtividadeID(Integer.parseInt(c.getString(0)));
                    ramoES.setRamoAtividadeRamo(c.getString(1));

                    retorno.add(ramoES.getRamoAtividadeRamo());

                } while (c.moveToNext());

            }

        }catch (Exception e){
            Log.d("DB_ERROR","NAO FOI POSSIVEL LISTAR RAMOS");
        }finally {
            if (c != null) c.close();
            if (leitura != null) leitura.close();
        }

        return retorno;

    }

    /**
     * A null where-clause deletes all rows. True means no exception occurred, not that any rows
     * were removed.
     */
    public boolean excluirTodosRamoAtividadeDAO(){
        SQLiteDatabase sqLiteDatabase = null;
        try {
            sqLiteDatabase = sqliteDataBase.getWritableDatabase();
            sqLiteDatabase.delete("RamoAtividade", null, null);
            return true;
        } catch (Exception e) {
            Log.d("DB_ERROR", "NAO FOI POSSIVEL DELETAR CLIENTE ");
        } finally {
            if (sqLiteDatabase != null) sqLiteDatabase.close();
        }
        return false;

    }





}
