/*
 * Manages delivery routes in the SQLite table RotasEntrega, each with a local ID, a description
 * and a separate integer code column. The class offers single and bulk inserts, lookup by ID, a
 * list ordered by description, deletes, and an emptiness check. Most methods open a handle through
 * ConexaoSQLite, log any exception under DB_ERROR instead of throwing it, and close the handle in
 * finally. The handle is obtained outside the try, so a failure to open the database reaches the
 * caller.
 */
package com.bramerix.dds.zmobile.DAO;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.bramerix.dds.zmobile.Model.RotaEntrega;
import com.bramerix.dds.zmobile.dbHelper.ConexaoSQLite;

import java.util.ArrayList;

public class RotasEntregaDAO {

    /**
     * Positions match the cursor indices used below: 0 ID, 1 description, 2 code.
     */
    private final String[] COLUNAS_ARRAY = new String[] {
            "rotasEntregaID",
            "rotasEntregaDescricao",
            "rotasEntregaIDZuma"
    };

    private ConexaoSQLite sqliteDataBase;

    public RotasEntregaDAO(ConexaoSQLite sqliteDataBase) {
        this.sqliteDataBase = sqliteDataBase;
    }

    /**
     * Unlike insertRotaEntregaDAO, this writes the caller's rotasEntregaID explicitly. Insert
     * returns -1 when SQLite rejects the row, for example on an ID already in use.
     */
    public long salvarRotaEntregaDAO(RotaEntrega rota) {
        long idInserido = 0;
        SQLiteDatabase escreve = sqliteDataBase.getWritableDatabase();

        try {
            ContentValues dados = new ContentValues();
            dados.put("rotasEntregaID", rota.getRotasEntregaID());
            dados.put("rotasEntregaDescricao", rota.getRotasEntregaDescricao());
            dados.put("rotasEntregaIDZuma", rota.getRotasEntregaIDZuma());

            idInserido = escreve.insert("RotasEntrega", null, dados);

        } catch (Exception e) {
            Log.d("DB_ERROR", "NAO FOI POSSIVEL INSERIR ROTA");
        } finally {
            escreve.close();
        }

        return idInserido;
    }

    /**
     * Inserts only the description and code through a precompiled statement, leaving the ID to the
     * table. It returns nothing, so a failure is visible only in the log.
     */
    public void insertRotaEntregaDAO(RotaEntrega rota) {
        SQLiteDatabase escreve = sqliteDataBase.getWritableDatabase();
        try {
            escreve.beginTransaction();
            SQLiteStatement stmt = escreve.compileStatement(
                    "INSERT INTO RotasEntrega (rotasEntregaDescricao, rotasEntregaIDZuma) VALUES (?, ?)");

            // bindString throws on a null description, which skips setTransactionSuccessful.
            stmt.bindString(1, rota.getRotasEntregaDescricao());
            stmt.bindLong(2, rota.getRotasEntregaIDZuma());

            stmt.execute();
            stmt.close();
            // Marks the transaction successful so that endTransaction commits it. Any exception
            // thrown before this point makes endTransaction roll the insert back.
            escreve.setTransactionSuccessful();
        } catch (Exception e) {
            Log.d("DB_ERROR", "NAO FOI POSSIVEL INSERIR ROTA: " + e.getMessage());
        } finally {

            escreve.endTransaction();
        }

    }

    /**
     * Returns a RotaEntrega filled from the row with the given ID.
     */
    public RotaEntrega getRotaEntrega(int idRota) {
        RotaEntrega rotaEncontrado = new RotaEntrega();
        SQLiteDatabase leitura = sqliteDataBase.getReadableDatabase();

        Cursor c = null;
        try {
            c = leitura.query(
                    "RotasEntrega",
                    COLUNAS_ARRAY,
                    "rotasEntregaID = ?",
                    new String[] {String.valueOf(idRota)},
                    null, null, null
            );

            // When no row matches, the object is returned unfilled and no exception is involved.
            if (c != null && c.moveToFirst()) {
                rotaEncontrado.setRotasEntregaID(c.getInt(0));
                rotaEncontrado.setRotasEntregaDescricao(c.getString(1));
                rotaEncontrado.setRotasEntregaIDZuma(c.getInt(2));
            }

        } catch (Exception e) {
            Log.d("DB_ERROR", "NAO FOI POSSIVEL RECUPERAR A ROTA");
        } finally {
            if (c != null) {
                c.close();
            }
            leitura.close();
        }

        return rotaEncontrado;
    }

    /**
     * Reads SELECT * by position, so the table's columns must be in COLUNAS_ARRAY order.
     */
    public ArrayList<RotaEntrega> getListaRotasEntregaDAO() {
        ArrayList<RotaEntrega> retorno = new ArrayList<>();
        SQLiteDatabase leitura = sqliteDataBase.getReadableDatabase();

        Cursor c = null;
        try {
            String sql = "SELECT * FROM RotasEntrega ORDER BY rotasEntregaDescricao";
            c = leitura.rawQuery(sql, null);

            if (c.moveToFirst()) {
                do {
                    RotaEntrega rota = new RotaEntrega();
                    rota.setRotasEntregaID(c.getInt(0));
                    rota.setRotasEntregaDescricao(c.getString(1));
                    rota.setRotasEntregaIDZuma(c.getInt(2));
                    retorno.add(rota);

                } while (c.moveToNext());
            }

        } catch (Exception e) {
            Log.d("DB_ERROR", "NAO FOI POSSIVEL LISTAR ROTAS");
        } finally {
            if (c != null) {
                c.close();
            }
            leitura.close();
        }

        return retorno;
    }

    /**
     * Returns true whenever delete does not throw, including when no row had that ID.
     */
    public boolean excluirRotaEntregaDAO(long idRotaEntrega) {
        SQLiteDatabase escreve = sqliteDataBase.getWritableDatabase();

        try {
            escreve.delete("RotasEntrega", "rotasEntregaID = ?", new String[]{String.valueOf(idRotaEntrega)});
            return true;

        } catch (Exception e) {
            Log.d("DB_ERROR", "NAO FOI POSSIVEL DELETAR ROTA");
        } finally {
            escreve.close();
        }
        return false;
    }

    /**
     * Removes every route, and reports failure only through the log.
     */
    public void excluirTodasRotasEntregaDAO() {
        SQLiteDatabase escreve = sqliteDataBase.getWritableDatabase();
        try {
            escreve.delete("RotasEntrega", null, null);
        } catch (Exception e) {
            Log.d("DB_ERROR", "NAO FOI POSSIVEL DELETAR TODAS AS ROTAS");
        } finally {
            escreve.close();
        }
    }

    public boolean existsRows() {
        SQLiteDatabase leitura = sqliteDataBase.getReadableDatabase();
        Cursor c = null;
        try {
            c =
                    leitura.rawQuery(
                            "SELECT COUNT(*) as ct FROM RotasEntrega", null);

            // COUNT(*) always yields one row, so moveToFirst guards only the read. The result is
            // true for any count of 1 or more.
            return c.moveToFirst() && c.getInt(0) > 0 ? true : false;

        } catch (Exception e) {
            Log.d("DB_ERROR", "NAO FOI POSSIVEL VERIFICAR EXISTÊNCIA DE LINHAS");
        } finally {
            if (c != null) {
                c.close();
            }
            leitura.close();
        }

        return false;
    }
}
