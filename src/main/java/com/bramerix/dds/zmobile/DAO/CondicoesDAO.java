/*
 * Reads and writes rows of the SQLite table CondicoesdePagamentos, mapping each row to and from a
 * Condicao model. Every method opens the database through the shared ConexaoSQLite helper and runs
 * one statement or query. Each method catches exceptions from its statement and logs them, so
 * callers usually get a default or partial result (0, an unfilled object, a short list, false)
 * instead of an exception. Reads map cursor columns by position in the order ID, description, Zuma
 * ID, limit.
 */
package com.bramerix.dds.zmobile.DAO;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.bramerix.dds.zmobile.Model.Condicao;
import com.bramerix.dds.zmobile.Util.Data;
import com.bramerix.dds.zmobile.dbHelper.ConexaoSQLite;

import java.util.ArrayList;

public class CondicoesDAO {

    /**
     * The helper from which every method obtains its database handle; it is set once by the
     * constructor.
     */
    private ConexaoSQLite sqliteDataBase;
    private Data datas;

    public CondicoesDAO(ConexaoSQLite sqliteDataBase) {
        this.sqliteDataBase = sqliteDataBase;
    }

    /**
     * Projection used by getCondicoes; its order fixes the cursor positions 0 to 3 read back into
     * the model.
     */
    private final String[] COLUNAS_ARRAY = new String[] {
            "condicoesID",
            "condicoesDescricao",
            "condicoesIDZuma",
            "condicoesLimite",
    };

    /**
     * Inserts all four fields, including the local condicoesID, through ContentValues. It returns
     * the new row ID from insert, which is -1 when SQLite rejects the row, or 0 when an exception
     * is caught before insert returns.
     */
    public long salvarCondicoesDAO(Condicao condicoes){
        SQLiteDatabase banco = sqliteDataBase.getWritableDatabase();
        long result = 0;
        try {
            ContentValues values = new ContentValues();
            values.put("condicoesID", condicoes.getCondicoesID());
            values.put("condicoesDescricao", condicoes.getCondicoesDescricao());
            values.put("condicoesIDZuma", condicoes.getCondicoesIDZuma());
            values.put("condicoesLimite", condicoes.getCondicoesLimite());
            result = banco.insert("CondicoesdePagamentos", null, values);
        } catch (Exception e){
            Log.d("DB_ERROR", "NAO FOI POSSIVEL INSERIR PLANO");
        } finally {
            // Closing in finally releases the handle on both the success and the failure path.
            banco.close();
        }
        return result;
    }

    /**
     * Inserts only description, Zuma ID and limit, leaving condicoesID out of the statement so its
     * value comes from the table definition. The insert runs inside a transaction, so the row is
     * committed only if setTransactionSuccessful is reached.
     */
    public void InsertCondicoesDAO(Condicao condicao) {

        SQLiteDatabase banco = sqliteDataBase.getWritableDatabase();
        try {

           String sql = " INSERT INTO " +
                   "CondicoesdePagamentos" +
                   "  (" +
                   " condicoesDescricao, " +
                   "   condicoesIDZuma, " +
                   "   condicoesLimite " +
                   ") " +
                   " VALUES " +
                   " ( ?, ?, ? );" +
                   " ";

            banco.beginTransaction();

            SQLiteStatement stmt = banco.compileStatement(sql);

            // values are bound as parameters instead of being concatenated into the SQL
            String descricao = condicao.getCondicoesDescricao();
            // bindString does not accept null, so a missing description is bound as SQL NULL
            // instead.
            if (descricao == null) {
                stmt.bindNull(1);
            } else {
                stmt.bindString(1, descricao);
            }
            stmt.bindLong(2, condicao.getCondicoesIDZuma());
            String limite = condicao.getCondicoesLimite();
            if (limite == null) {
                stmt.bindNull(3);
            } else {
                stmt.bindString(3, limite);
            }

            stmt.execute();
            stmt.clearBindings();

            // Marking success before endTransaction commits the row; if an exception skips this
            // line, endTransaction rolls the insert back.
            banco.setTransactionSuccessful();

        } catch (Exception e) {
            Log.d("sql", e.getMessage());
        } finally {

            banco.endTransaction();
        }

    }

    /**
     * Copies the first row whose condicoesIDZuma matches into a new Condicao. With no match,
     * moveToFirst fails, reading column 0 throws, and the exception is logged, so the caller
     * receives the unfilled Condicao.
     */
    public Condicao getCondicoes(int IDCondicoesZuma) {
        Condicao condicoes = new Condicao();
        SQLiteDatabase banco = sqliteDataBase.getReadableDatabase();
        Cursor cursor = null;

        try {
            // The ID is passed as a selection argument, so for IDCondicoesZuma 15 the placeholder
            // receives the string "15".
            cursor = banco.query("CondicoesdePagamentos", this.COLUNAS_ARRAY, " condicoesIDZuma = ?", new String[] {String.valueOf(IDCondicoesZuma)}, null, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
            }
            // Columns are read as strings and parsed, so an ID column holding NULL or non-numeric
            // text ends the mapping with an exception.
            condicoes.setCondicoesID(Integer.parseInt(cursor.getString(0)));
            condicoes.setCondicoesDescricao(cursor.getString(1));
            condicoes.setCondicoesIDZuma(Integer.parseInt(cursor.getString(2)));
            condicoes.setCondicoesLimite(cursor.getString(3));

        } catch(Exception e){
            Log.d("DB_ERROR", "NAO FOI POSSIVEL RECUPERAR O PLANO");
        } finally {
            cursor.close();
            banco.close();
        }
        return condicoes;
    }

    /**
     * Returns every row ordered by description. The SELECT * result is read by position, so the
     * table's columns must be in the order ID, description, Zuma ID, limit.
     */
    public ArrayList<Condicao> getListaCondicaoDAO() {
        ArrayList<Condicao> condicoes_Lista = new ArrayList<Condicao>();
        SQLiteDatabase banco = null;
        Cursor cursor = null;

        try {
            banco = sqliteDataBase.getReadableDatabase();
            String query = "SELECT * FROM CondicoesdePagamentos ORDER BY condicoesDescricao ";
            cursor = banco.rawQuery(query, null);

            // moveToFirst returns false on an empty table, leaving the list empty.
            if(cursor.moveToFirst()) {
                do {
                    Condicao condicoes = new Condicao();

                    condicoes.setCondicoesID(Integer.parseInt(cursor.getString(0)));
                    condicoes.setCondicoesDescricao(cursor.getString(1));
                    condicoes.setCondicoesIDZuma(Integer.parseInt(cursor.getString(2)));
                    condicoes.setCondicoesLimite(cursor.getString(3));

                    condicoes_Lista.add(condicoes);
                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            Log.d("DB_ERROR", "NAO FOI POSSIVEL LISTAR PLANO 1");
        } finally {
            cursor.close();
            banco.close();
        }

        return condicoes_Lista;
    }

    /**
     * Deletes by the local condicoesID, not the Zuma ID. The delete count is ignored, so the
     * method returns true even when no row matched, and false when the delete throws.
     */
    public boolean excluirCondicoesDAO(long _id) {
        SQLiteDatabase banco = null;
        try {

            banco = sqliteDataBase.getWritableDatabase();
            banco.delete("CondicoesdePagamentos", "condicoesID = ?", new String[] {String.valueOf(_id)});
        } catch(Exception e){
            Log.d("DB_ERROR", "NAO FOI POSSIVEL DELETAR PLANO");
            return false;
        } finally {
            banco.close();
        }
        return true;
    }

    /**
     * Passing a null where clause deletes every row of the table.
     */
    public void excluirTodosCondicoesDAO() {
        SQLiteDatabase banco = null;
        try {
            banco = sqliteDataBase.getWritableDatabase();

            banco.delete("CondicoesdePagamentos", null, null);

        } catch(Exception e){
            Log.d("DB_ERROR", "NAO FOI POSSIVEL DELETAR PLANO");
        } finally {
            banco.close();
        }
        return;
    }

    /**
     * Builds display labels of the form "Zuma ID - description - limit"; for example, 15, "30
     * dias" and "500" give "15 - 30 dias - 500". A null description or limit appears as the text
     * null.
     */
    public ArrayList<String> getListaCondicaoDAOString() {
        ArrayList<String> condicoes_Lista = new ArrayList<String>();
        SQLiteDatabase banco = null;
        Cursor cursor = null;

        try {
            banco = sqliteDataBase.getReadableDatabase();
            String query = "SELECT * FROM CondicoesdePagamentos ORDER BY condicoesDescricao ";
            cursor = banco.rawQuery(query, null);

            if(cursor.moveToFirst()) {
                do {
                    Condicao condicoes = new Condicao();

                    condicoes.setCondicoesID(Integer.parseInt(cursor.getString(0)));
                    condicoes.setCondicoesDescricao(cursor.getString(1));
                    condicoes.setCondicoesIDZuma(Integer.parseInt(cursor.getString(2)));
                    condicoes.setCondicoesLimite(cursor.getString(3));

                    condicoes_Lista.add(
                            condicoes.getCondicoesIDZuma() + " - " + condicoes.getCondicoesDescricao() + " - " + condicoes.getCondicoesLimite()
                    );
                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            Log.d("DB_ERROR", "NAO FOI POSSIVEL LISTAR PLANO 2");
        } finally {
            cursor.close();
            banco.close();
        }

        return condicoes_Lista;
    }

    /**
     * Counts the rows and reports whether at least one exists. The count is read through its alias
     * ct and parsed, so 0 gives false and 3 gives true; on a caught exception, existe keeps its
     * initial false.
     */
    public Boolean existsRows(){

        SQLiteDatabase banco = sqliteDataBase.getReadableDatabase();
        Cursor cursor = null;

        Boolean existe = false;

        try {
            String sql = "SELECT count(*) as ct FROM CondicoesdePagamentos";
            cursor = banco.rawQuery(sql, null);
            cursor.moveToFirst();

            if (Integer.valueOf(cursor.getString(cursor.getColumnIndex("ct"))) > 0)
            {
                existe = true;
            }
            else
            {
                existe = false;
            }

        } catch(Exception e){
            Log.d("DB_ERROR", "NAO FOI POSSIVEL LISTAR PLANO '3");
        } finally {
            cursor.close();
            banco.close();
        }

        return existe;

    }


}
