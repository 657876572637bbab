/*
 * Reads and writes rows of the SQLite table Vendedores through the ConexaoSQLite helper given to
 * the constructor, mapping each row to and from a Vendedores model. Each method opens its own
 * database handle from the helper, and most close it in a finally block, so the calls need no
 * particular order. Failures are caught and logged with Log.d instead of thrown, so reads then
 * return an empty or partly filled object or list, salvarVendedoresDAO returns 0 or -1, and the
 * deletes return false. Lookups and deletes key on vendedorIDZuma or vendedorNome, while
 * vendedorID is only ever read back.
 */
package com.bramerix.dds.zmobile.DAO;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.bramerix.dds.zmobile.Model.Vendedores;
import com.bramerix.dds.zmobile.Util.Data;
import com.bramerix.dds.zmobile.Util.uiUtils;
import com.bramerix.dds.zmobile.dbHelper.ConexaoSQLite;

import java.util.ArrayList;

public class VendedoresDAO {

    private ConexaoSQLite sqliteDataBase;
    private Data datas;
    /**
     * The order here fixes the indices read in getVendedoresbyIDZumaDAO: 0 is vendedorID and 4 is
     * vendedorIDZuma, so reordering it changes what each getString returns.
     */
    private final String[] COLUNAS_ARRAY = new String[]{
            "vendedorID",
            "vendedorNome",
            "vendedorApelido",
            "vendedorIMEI",
            "vendedorIDZuma"
    };

    public VendedoresDAO(ConexaoSQLite sqliteManager) {
        sqliteDataBase = sqliteManager;
    }


    /**
     * Inserts one seller through ContentValues and closes the handle afterwards. vendedorID is
     * left out, so the table definition decides its value; the result is the row id from
     * SQLiteDatabase.insert, -1 when SQLite rejects the row, or 0 if an exception is thrown before
     * insert returns.
     */
    public long salvarVendedoresDAO(Vendedores vendedor) {
        long valor = 0;

        SQLiteDatabase database = sqliteDataBase.getWritableDatabase();

        try {
            ContentValues objetoValores = new ContentValues();
            objetoValores.put("vendedorNome", vendedor.getVendedornome());
            objetoValores.put("vendedorApelido", vendedor.getVendedorapelido());
            objetoValores.put("vendedorIMEI", vendedor.getVendedorIMEI());
            objetoValores.put("vendedorIDZuma", vendedor.getVendedorIDZuma());

            valor = database.insert("Vendedores", null, objetoValores);

        } catch (Exception e) {
            Log.d("DB_ERROR", "NAO FOI POSSIVEL INSERIR VENDEDOR 1");

        } finally {
            database.close();
        }
        return valor;
    }

    /**
     * Inserts the same four columns as salvarVendedoresDAO, but through a compiled statement
     * inside a transaction, and returns nothing, so the caller gets no signal of whether the row
     * was written.
     */
    public void InsertVendedoresDAO(Vendedores vendedor) {
        SQLiteDatabase database = sqliteDataBase.getWritableDatabase();

        try {
            String sql = " INSERT INTO Vendedores  ( "
                    + " vendedorNome,  "
                    + " vendedorApelido,  "
                    + " vendedorIMEI,  "
                    + " vendedorIDZuma "
                    + ")  VALUES  ( ?, ?, ?, ? ); ";

            database.beginTransaction();

            SQLiteStatement statement = database.compileStatement(sql);
            // Parameters are bound by position, 1 to 4 matching the column list in sql;
            // vendedorIDZuma is bound as a long.
            DatabaseUtils.bindObjectToProgram(statement, 1, vendedor.getVendedornome());
            DatabaseUtils.bindObjectToProgram(statement, 2, vendedor.getVendedorapelido());
            DatabaseUtils.bindObjectToProgram(statement, 3, vendedor.getVendedorIMEI());
            statement.bindLong(4, vendedor.getVendedorIDZuma());

            statement.execute();
            statement.clearBindings();

            // Marking success before endTransaction runs in finally makes the insert commit; when
            // execute throws, this step is skipped and endTransaction rolls the insert back.
            database.setTransactionSuccessful();
        } catch (Exception e) {
            Log.d("sql", e.getMessage());

        } finally {
            database.endTransaction();
        }
    }


    /**
     * Fetches the first row whose vendedorIDZuma equals the argument. With no match, moveToFirst
     * leaves no current row, getString throws, the catch logs it, and a new unfilled Vendedores is
     * returned, so a miss looks like a seller with default fields.
     */
    public Vendedores getVendedoresbyIDZumaDAO(int vendedorIDZuma) {
        Vendedores vendedor = new Vendedores();
        SQLiteDatabase database = sqliteDataBase.getReadableDatabase();
        Cursor cursor = null;
        try {
            cursor = database.query("Vendedores",
                    COLUNAS_ARRAY,
                    " vendedorIDZuma = ?",
                    new String[]{String.valueOf(vendedorIDZuma)},
                    null,
                    null,
                    null,
                    null);

            if (cursor != null) {
                cursor.moveToFirst();
            }
            vendedor.setVendedorid(Integer.parseInt(cursor.getString(0)));
            vendedor.setVendedornome(cursor.getString(1));
            vendedor.setVendedorapelido(cursor.getString(2));
            vendedor.setVendedorIMEI(cursor.getString(3));
            vendedor.setVendedorIDZuma(Integer.parseInt(uiUtils.replaceNullToStr0(cursor.getString(4))));

        } catch (Exception e) {
            Log.d("DB_ERROR", "NAO FOI POSSIVEL RECUPERAR O VENDEDOR 2");

        } finally {
            cursor.close();
            database.close();
        }
        return vendedor;
    }
    /**
     * Looks up a seller by exact vendedorNome after trimming the argument, reading columns by name
     * through getColumnIndex, so it does not depend on the table's column order. If a step throws
     * partway, for example parseInt on a null vendedorIDZuma, the fields set before it stay filled
     * in the returned object.
     */
    public Vendedores getVendedoresbyNomeDAO(String vendedorNome) {
        Vendedores vendedor = new Vendedores();
        SQLiteDatabase database = sqliteDataBase.getReadableDatabase();
        Cursor cursor = null;
        String sql = "SELECT * FROM Vendedores where vendedorNome = ? ";

        try {
                    cursor = database.rawQuery( sql,
                    new String[]{vendedorNome.trim()});

            if (cursor != null) {
                cursor.moveToFirst();
            }
            vendedor.setVendedorid(Integer.parseInt(cursor.getString(cursor.getColumnIndex("vendedorID"))));
            vendedor.setVendedornome(cursor.getString(cursor.getColumnIndex("vendedorNome")));
            vendedor.setVendedorapelido(cursor.getString(cursor.getColumnIndex("vendedorApelido")));
            vendedor.setVendedorIMEI(cursor.getString(cursor.getColumnIndex("vendedorIMEI")));
            vendedor.setVendedorIDZuma(Integer.parseInt(cursor.getString(cursor.getColumnIndex("vendedorIDZuma"))));

        } catch (Exception e) {
            Log.d("DB_ERROR", "NAO FOI POSSIVEL RECUPERAR O VENDEDOR 2");

        } finally {
            cursor.close();
            database.close();
        }
        return vendedor;
    }

    /**
     * count(*) always yields exactly one row, so moveToFirst needs no check; the count is read as
     * text and compared with 0. Any exception leaves existe false, which reads the same as an
     * empty table.
     */
    public Boolean existsRows(){
        Boolean existe = false;
        SQLiteDatabase database = sqliteDataBase.getReadableDatabase();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(
                    "SELECT count(*) as ct FROM Vendedores",
                    null);
            cursor.moveToFirst();
            if (Integer.valueOf(cursor.getString(cursor.getColumnIndex("ct"))) > 0){
                existe = true;
            }
        } catch (Exception e) {
            Log.d("DB_ERROR", "NAO FOI POSSIVEL RECUPERAR O VENDEDOR 3");

        } finally {
            cursor.close();
            database.close();
        }

        return existe;
    }

    /**
     * Returns every seller sorted by vendedorNome. SELECT * is read by position, so this relies on
     * the table's columns being in the order of COLUNAS_ARRAY. If a row fails to parse, the loop
     * stops and the sellers added so far are returned.
     */
    public ArrayList<Vendedores> getListaVendedoresDAO() {
        ArrayList<Vendedores> listaVendedores = new ArrayList<Vendedores>();
        SQLiteDatabase database = null;
        Cursor cursor = null;
        try {

            database = sqliteDataBase.getReadableDatabase();

            cursor = database.rawQuery("SELECT * FROM Vendedores ORDER BY vendedorNome ", null);

            if (cursor.moveToFirst()) {

                do {

                    Vendedores vend = new Vendedores();
                    vend.setVendedorid(Integer.parseInt(cursor.getString(0)));
                    vend.setVendedornome(cursor.getString(1));
                    vend.setVendedorapelido(cursor.getString(2));
                    vend.setVendedorIMEI(cursor.getString(3));
                    vend.setVendedorIDZuma(Integer.parseInt(uiUtils.replaceNullToStr0(cursor.getString(4))));

                    // Adicionando o objeto na lista
                    listaVendedores.add(vend);
                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            Log.d("DB_ERROR", "NAO FOI POSSIVEL LISTAR VENDEDOR 4");
        } finally {
            cursor.close();
            database.close();
        }
        return listaVendedores;
    }


    /**
     * Deletes by vendedorIDZuma, not vendedorID. Returns true whenever delete runs without
     * throwing, including when no row matched, and false only after an exception.
     */
    public boolean excluirVendedoresDAO(long id) {
        SQLiteDatabase database = null;

        try {
            database = sqliteDataBase.getWritableDatabase();
            database.delete("Vendedores", "vendedorIDZuma" + " = ?", new String[]{String.valueOf(id)});

        } catch (Exception e) {
            Log.d("DB_ERROR", "NAO FOI POSSIVEL DELETAR VENDEDOR 5");
            return false;

        } finally {
            database.close();
        }
        return true;
    }

    /**
     * A null where clause makes delete remove all rows of Vendedores; the boolean follows the same
     * rule as in excluirVendedoresDAO.
     */
    public boolean excluirTodosVendedoresDAO() {
        SQLiteDatabase database = null;

        try {
            database = sqliteDataBase.getWritableDatabase();
            database.delete("Vendedores", null, null);

        } catch (Exception e) {
            Log.d("DB_ERROR", "NAO FOI POSSIVEL DELETAR VENDEDOR 5");
            return false;

        } finally {
            database.close();
        }
        return true;
    }

    /**
     * Builds display strings from the same name-ordered query and positional reads as
     * getListaVendedoresDAO.
     */
    public ArrayList<String> getListaVendedoresDAOString() {
        ArrayList<String> listaObj = new ArrayList<String>();
        SQLiteDatabase database = null;
        Cursor cursor = null;
        String aux;

        try {

            database = sqliteDataBase.getReadableDatabase();

            cursor = database.rawQuery("SELECT * FROM Vendedores ORDER BY vendedorNome", null);


            if (cursor.moveToFirst()) {

                do {

                    Vendedores vend = new Vendedores();
                    vend.setVendedorid(Integer.parseInt(cursor.getString(0)));
                    vend.setVendedornome(cursor.getString(1));
                    vend.setVendedorapelido(cursor.getString(2));
                    vend.setVendedorIMEI(cursor.getString(3));
                    vend.setVendedorIDZuma(Integer.parseInt(uiUtils.replaceNullToStr0(cursor.getString(4))));

                    // The format is vendedorIDZuma, a spaced hyphen, then the name: 7 and "Carlos"
                    // give "7 - Carlos". If getVendedornome returns null, toString throws here and
                    // the list ends at the previous row.
                    aux = String.valueOf(vend.getVendedorIDZuma()) + " - " + vend.getVendedornome().toString();

                    // Adicionando o objeto na lista
                    listaObj.add(aux);

                } while (cursor.moveToNext());

            }

        } catch (Exception e) {
            Log.d("DB_ERROR", "NAO FOI POSSIVEL LISTAR VENDEDOR 6");

        } finally {
            cursor.close();
            database.close();
        }
        return listaObj;
    }
}
