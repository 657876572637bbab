/*
 * Maps client financial-sheet rows between the ClientesFichaFinanceira model and the SQLite table
 * of the same name. It offers an insert, a fetch by ID, a full list ordered by document, and a
 * delete by ID. Dates go through the Data helper on write and read, and money is stored as
 * BigDecimal text and parsed back into Money. Each method opens its own database handle from the
 * shared ConexaoSQLite and closes it in finally. Errors are logged under DB_ERROR and not thrown,
 * so callers get a default result instead of an exception.
 */
package com.bramerix.dds.zmobile.DAO;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.bramerix.dds.zmobile.Model.ClientesFichaFinanceira;
import com.bramerix.dds.zmobile.Util.Data;
import com.bramerix.dds.zmobile.Util.Money;
import com.bramerix.dds.zmobile.dbHelper.ConexaoSQLite;

import java.math.BigDecimal;
import java.util.ArrayList;

public class ClientesFichaFinanceiraDAO {

    /**
     * This order sets the cursor indexes 0 to 9 used when reading, so reordering the array means
     * changing every getString index to match.
     */
    private final String COLUNAS_ARRAY[] = new String[]{"fichaID", "fichaClienteID", "fichaTipo", "fichaDocumento", "fichaEmissao",
                                                        "fichaVencimento", "fichaValor", "fichaValorPago", "fichaSaldo", "fichaPago"};
    private ConexaoSQLite sqliteDataBase;
    private Data datas;

    public ClientesFichaFinanceiraDAO(ConexaoSQLite sqliteDataBase){
        this.sqliteDataBase = sqliteDataBase;
        datas = new Data();
    }

    public long salvarClientesFichaFinanceiraDAO(ClientesFichaFinanceira clientesFichaFinanceira){
        SQLiteDatabase db = sqliteDataBase.getWritableDatabase();
        // Stays 0 if an exception is thrown before the insert runs. Otherwise it holds what insert
        // returns: the new row ID, or -1 when the row could not be written.
        long id = 0;
        try{
            // fichaID is never put, so the new row's ID is left to the database.
            ContentValues valores = new ContentValues();
            valores.put("fichaClienteID", clientesFichaFinanceira.getFichaclienteid());
            valores.put("fichaTipo", clientesFichaFinanceira.getFichatipo());
            valores.put("fichaDocumento", clientesFichaFinanceira.getFichadocumento());
            valores.put("fichaEmissao", datas.dateToEn(clientesFichaFinanceira.getFichaemissao()));
            valores.put("fichaVencimento", datas.dateToEn(clientesFichaFinanceira.getFichavencimento()));
            // BigDecimal text keeps the exact scale, so 12.50 is stored as "12.50" and parsed back
            // to the same value.
            valores.put("fichaValor", clientesFichaFinanceira.getFichavalor().getMoney().toString());
            valores.put("fichaValorPago", clientesFichaFinanceira.getFichavalorpago().getMoney().toString());
            valores.put("fichaSaldo", clientesFichaFinanceira.getFichasaldo().getMoney().toString());
            valores.put("fichaPago", clientesFichaFinanceira.getFichapago());
            id = db.insert("ClientesFichaFinanceira",null,valores);
        }catch (Exception ex){
            Log.d("DB_ERROR", "NAO FOI POSSIVEL INSERIR CLIENTESFICHAFINANCEIR");
        }finally {
            // Closing in finally frees the handle whether or not the insert worked, and the next
            // call opens a new one.
            db.close();
        }
        return id;
    }

    public ClientesFichaFinanceira getClientesFichaFinanceiraDAO(int clientesFichaFinanceiraID){
        ClientesFichaFinanceira clientesFichaFinanceira = new ClientesFichaFinanceira();
        SQLiteDatabase db = sqliteDataBase.getReadableDatabase();
        Cursor cursor = null;
        try{
            cursor = db.query("ClientesFichaFinanceira", COLUNAS_ARRAY ," fichaID = ?",
                    new String[]{ String.valueOf(clientesFichaFinanceiraID)}, null, null, null, null);
            if(cursor != null ){
                cursor.moveToFirst();
            }
            // If no row has this fichaID, the cursor is empty and this read throws. The catch logs
            // it, so the caller gets a model with no fields set.
            clientesFichaFinanceira.setFichaid(Integer.parseInt(cursor.getString(0)));
            clientesFichaFinanceira.setFichaclienteid(Integer.parseInt(cursor.getString(1)));
            clientesFichaFinanceira.setFichatipo(cursor.getString(2));
            clientesFichaFinanceira.setFichadocumento(cursor.getString(3));
            clientesFichaFinanceira.setFichaemissao(datas.string2Date(cursor.getString(4)));
            clientesFichaFinanceira.setFichavencimento(datas.string2Date(cursor.getString(5)));
            clientesFichaFinanceira.setFichavalor(new Money(new BigDecimal(cursor.getString(6))));
            clientesFichaFinanceira.setFichavalorpago(new Money(new BigDecimal(cursor.getString(7))));
            clientesFichaFinanceira.setFichasaldo(new Money(new BigDecimal(cursor.getString(8))));
            clientesFichaFinanceira.setFichapago(Integer.parseInt(cursor.getString(9)));

        }catch (Exception ex){
            // A failure part way through keeps the fields set before it, so the returned object
            // can be only partly filled.
            Log.d("DB_ERROR", "NAO FOI POSSIVEL RECUPERAR O CLIENTESFICHAFINANCEIR");
        }finally {
            cursor.close();
            db.close();
        }
        return clientesFichaFinanceira;
    }

    public ArrayList<ClientesFichaFinanceira> getListaClientesFichaFinanceiraDAO(){
        SQLiteDatabase db = null;
        ArrayList<ClientesFichaFinanceira> listaClientesFichaFinanceira = new ArrayList<ClientesFichaFinanceira>();
        Cursor cursor = null;
        try{
            db = sqliteDataBase.getReadableDatabase();
            // SELECT * is also read by index, so the table's own column order must match
            // COLUNAS_ARRAY for each value to reach the right setter.
            cursor = db.rawQuery("SELECT * FROM ClientesFichaFinanceira  ORDER BY fichaDocumento ",null);

            // moveToFirst is false on an empty table, so the loop is skipped and an empty list is
            // returned.
            if(cursor.moveToFirst()){
                do{

                    ClientesFichaFinanceira clientesFichaFinanceira = new ClientesFichaFinanceira();

                    clientesFichaFinanceira.setFichaid(Integer.parseInt(cursor.getString(0)));
                    clientesFichaFinanceira.setFichaclienteid(Integer.parseInt(cursor.getString(1)));
                    clientesFichaFinanceira.setFichatipo(cursor.getString(2));
                    clientesFichaFinanceira.setFichadocumento(cursor.getString(3));
                    clientesFichaFinanceira.setFichaemissao(datas.string2Date(cursor.getString(4)));
                    clientesFichaFinanceira.setFichavencimento(datas.string2Date(cursor.getString(5)));
                    clientesFichaFinanceira.setFichavalor(new Money(new BigDecimal(cursor.getString(6))));
                    clientesFichaFinanceira.setFichavalorpago(new Money(new BigDecimal(cursor.getString(7))));
                    clientesFichaFinanceira.setFichasaldo(new Money(new BigDecimal(cursor.getString(8))));
                    clientesFichaFinanceira.setFichapago(Integer.parseInt(cursor.getString(9)));

                    listaClientesFichaFinanceira.add(clientesFichaFinanceira);

                }while (cursor.moveToNext());
            }
        }catch (Exception ex){
            // A bad row stops the loop, and the rows already added stay in the returned list.
            Log.d("DB_ERROR", "NAO FOI POSSIVEL LISTAR CLIENTESFICHAFINANCEIR");
        }finally {
            cursor.close();
            db.close();
        }
        return listaClientesFichaFinanceira;
    }

    public boolean excluirClientesFichaFinanceiraDAO(long clientesFichaFinanceiraID){
        SQLiteDatabase db = null;
        try{
            db = sqliteDataBase.getWritableDatabase();
            // The number of deleted rows is discarded, so true only means no exception occurred,
            // and an ID with no matching row still returns true.
            db.delete("ClientesFichaFinanceira", "fichaID = ?" ,new String[]{String.valueOf(clientesFichaFinanceiraID)} );
        }catch (Exception ex){
            Log.d("DB_ERROR", "NAO FOI POSSIVEL DELETAR CLIENTESFICHAFINANCEIR");
            return false;
        }finally {
            db.close();
        }
        return true;
    }
}
