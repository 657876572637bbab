/*
 * Stores, reads and deletes rows of the Planos table, each holding an id, a description and a
 * condition string. Every method opens its own handle from the shared ConexaoSQLite and closes it
 * in finally. Failures are logged under DB_ERROR and reported as 0, a partly filled Planos, an
 * empty or partial list, or false, and are never thrown. The full list is sorted by description,
 * not by id.
 */
package com.bramerix.dds.zmobile.DAO;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.bramerix.dds.zmobile.Model.Planos;
import com.bramerix.dds.zmobile.Util.Data;
import com.bramerix.dds.zmobile.dbHelper.ConexaoSQLite;

import java.util.ArrayList;

public class PlanosDAO {

    /**
     * query() returns columns in this order, and getPlanosDAO reads only indexes 0 to 2 (id,
     * description, condition).
     */
    private final String[] COLUNAS_ARRAY = new String[]{"planoID", "planoDescricao", "planoCondicao","planoCondicao"};
    private ConexaoSQLite sqliteDataBase;
    private Data datas;

    //construtor da classe
    public PlanosDAO(ConexaoSQLite conexao){
        sqliteDataBase = conexao;
    }

    /**
     * Inserts a plan and returns the row id from insert: -1 when SQLite rejects the row, or 0 when
     * an exception is caught. planoID is not supplied in the values.
     */
    public long salvarPlanosDAO(Planos planos){
        long retorno = 0;
        //conecta no banco para realizar operacoes
        SQLiteDatabase banco = sqliteDataBase.getWritableDatabase();

        try{

            ContentValues values = new ContentValues();
            values.put("planoDescricao", planos.getPlanodescricao());
            values.put("planoCondicao", planos.getPlanocondicao());
            values.put("planoCondicao", planos.getPlanocondicao());

            retorno = banco.insert("Planos", null, values);

        } catch (Exception e) {
            Log.d("DB_ERROR","NAO FOI POSSIVEL INSERIR PLANO");
            retorno = 0;
        } finally {
            //fecha banco dados
            banco.close();
        }
        return retorno;
    }

    /**
     * Fetches a plan by planoID. Without a matching row, getString throws on the empty cursor, the
     * error is logged and an unfilled Planos is returned. If the id column fails Integer.parseInt,
     * description and condition stay unset as well.
     */
    public Planos getPlanosDAO(int plano){

        Planos planosAux = new Planos();

        SQLiteDatabase banco = sqliteDataBase.getReadableDatabase();

        Cursor cursor = null;
        try{

            cursor = banco.query("Planos", COLUNAS_ARRAY, " planoID = ?", new String[]
                    {String.valueOf(plano)}, null, null, null, null);
            if (cursor != null){
                cursor.moveToFirst();
            }

                planosAux.setPlanoid(Integer.parseInt(cursor.getString(0)));
                planosAux.setPlanodescricao(cursor.getString(1));
                planosAux.setPlanocondicao(cursor.getString(2));

        } catch (Exception e) {
            Log.d("DB_ERROR","NAO FOI POSSIVEL RECUPERAR O PLANO");
        } finally {
            //fecha o cursos e o banco de dados
            cursor.close();
            banco.close();
        }
        return planosAux;
    }


    /**
     * Returns all plans ordered by planoDescricao. SELECT * is read by position, so the table's
     * first three columns must be id, description and condition. An exception partway through
     * keeps the plans already added.
     */
    public ArrayList<Planos> getListaPlanosDAO(){
        ArrayList<Planos> lista = new ArrayList<>();
        String selectQuery = "SELECT * FROM Planos  ORDER BY planoDescricao ";
        SQLiteDatabase banco = null;
        Cursor cursor = null;
        try{
            banco = sqliteDataBase.getReadableDatabase();
            cursor = banco.rawQuery(selectQuery, null);
            //percorrendo todas as linhas e adicionando à lista
            if (cursor.moveToFirst()) {
                do {
                    Planos planos = new Planos();
                    planos.setPlanoid(Integer.parseInt(cursor.getString(0)));
                    planos.setPlanodescricao(cursor.getString(1));
                    planos.setPlanocondicao(cursor.getString(2));

                    lista.add(planos);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.d("DB_ERROR","NAO FOI POSSIVEL LISTAR PLANO");
        } finally {
            cursor.close();
            banco.close();
        }
        return lista;
    }

    /**
     * Deletes by planoID and returns true whenever no exception is thrown, including when no row
     * matched.
     */
    public boolean excluirPlanosDAO(long id) {
        //banco de dados
        SQLiteDatabase database = null;
        try {
            //conecta no banco
            database = sqliteDataBase.getWritableDatabase();
            //exclui o plano pelo id
            database.delete(
                    "Planos", "planoID = ?",
                    new String[]{String.valueOf(id)});
            return true;
        } catch (Exception e) {
            Log.d("DB_ERROR", "NAO FOI POSSIVEL DELETAR PLANO");
            return false;
        } finally {
            //fecha o banco de dados
            database.close();
        }
    }

}
