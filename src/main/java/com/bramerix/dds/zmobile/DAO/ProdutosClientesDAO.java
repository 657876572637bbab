/*
 * Keeps product-client pairs in the ProdutosClientes table, where each row links a produtoID to a
 * clienteID. Lookup, delete and list ordering all key on clienteID, so one client can have many
 * rows while getProdutosClientesDAO maps only the first match. Each call opens and closes its own
 * database handle. Failures become a DB_ERROR log entry and a neutral return value: 0, a partly
 * filled object, an empty or partial list, or false.
 */
package com.bramerix.dds.zmobile.DAO;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.bramerix.dds.zmobile.Model.ProdutosClientes;
import com.bramerix.dds.zmobile.Util.Data;
import com.bramerix.dds.zmobile.dbHelper.ConexaoSQLite;

import java.util.ArrayList;

public class ProdutosClientesDAO {

    /**
     * Positions used by getProdutosClientesDAO: index 0 is produtoID and index 1 is clienteID.
     */
    private final String[] COLUNAS_ARRAY = new String[]{"produtoID", "clienteID"};
    private ConexaoSQLite sqliteDataBase;
    private Data datas;

    //construtor da classe
    public ProdutosClientesDAO(ConexaoSQLite conexao){
        sqliteDataBase = conexao;
    }

    /**
     * Inserts one pair and returns the new row id, -1 from insert when the row is rejected, or 0
     * if an exception is caught. Nothing here checks for an existing identical pair, so whether
     * duplicates are refused is left to the table definition.
     */
    public long salvarProdutosClientesDAO(ProdutosClientes produtosClientes){
        long retorno = 0;
        //conecta no banco para realizar operacoes
        SQLiteDatabase banco = sqliteDataBase.getWritableDatabase();

        try{

            ContentValues values = new ContentValues();
            values.put("produtoID", produtosClientes.getProdutoid());
            values.put("clienteID", produtosClientes.getClienteid());

            retorno = banco.insert("ProdutosClientes", null, values);

        } catch (Exception e) {
            Log.d("DB_ERROR","NAO FOI POSSIVEL INSERIR PRODUTOSCLIENTE");
            retorno = 0;
        } finally {
            //fecha banco dados
            banco.close();
        }
        return retorno;
    }

    /**
     * The int argument is matched against clienteID, and only the cursor's first row is mapped. If
     * the client has several products the rest are ignored. If it has none, parsing fails on the
     * empty cursor and an unfilled ProdutosClientes is returned after logging.
     */
    public ProdutosClientes getProdutosClientesDAO(int produtosClientes){

        ProdutosClientes produtosClientesAux = new ProdutosClientes();

        SQLiteDatabase banco = sqliteDataBase.getReadableDatabase();

        Cursor cursor = null;
        try{

            cursor = banco.query("ProdutosClientes", COLUNAS_ARRAY, " clienteID = ?", new String[]
                    {String.valueOf(produtosClientes)}, null, null, null, null);
            if (cursor != null){
                cursor.moveToFirst();
            }

            produtosClientesAux.setProdutoid(Integer.parseInt(cursor.getString(0)));
            produtosClientesAux.setClienteid(Integer.parseInt(cursor.getString(1)));

        } catch (Exception e) {
            Log.d("DB_ERROR","NAO FOI POSSIVEL RECUPERAR O PRODUTOSCLIENTE");
        } finally {
            //fecha o cursos e o banco de dados
            cursor.close();
            banco.close();
        }
        return produtosClientesAux;
    }


    /**
     * Lists every pair ordered by clienteID. SELECT * is read by position, so produtoID must be
     * the first table column and clienteID the second, or the two ids end up swapped. Rows read
     * before a failure are kept in the returned list.
     */
    public ArrayList<ProdutosClientes> getListaProdutosClientesDAO(){
        ArrayList<ProdutosClientes> lista = new ArrayList<>();
        String selectQuery = "SELECT * FROM ProdutosClientes  ORDER BY clienteID ";
        SQLiteDatabase banco = null;
        Cursor cursor = null;
        try{
            banco = sqliteDataBase.getReadableDatabase();
            cursor = banco.rawQuery(selectQuery, null);
            //percorrendo todas as linhas e adicionando à lista
            if (cursor.moveToFirst()) {
                do {
                    ProdutosClientes produtosClientes = new ProdutosClientes();
                    produtosClientes.setProdutoid(Integer.parseInt(cursor.getString(0)));
                    produtosClientes.setClienteid(Integer.parseInt(cursor.getString(1)));

                    lista.add(produtosClientes);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.d("DB_ERROR","NAO FOI POSSIVEL LISTAR PRODUTOSCLIENTE");
        } finally {
            cursor.close();
            banco.close();
        }
        return lista;
    }

    /**
     * The id passed is a client id, so every pair for that client is removed at once. Returns true
     * unless delete throws, even when nothing was deleted.
     */
    public boolean excluirProdutosClientesDAO(long id) {
        //banco de dados
        SQLiteDatabase database = null;
        try {
            //conecta no banco
            database = sqliteDataBase.getWritableDatabase();
            //exclui os registros pelo id do cliente
            database.delete(
                    "ProdutosClientes", "clienteID = ?",
                    new String[]{String.valueOf(id)});
            return true;
        } catch (Exception e) {
            Log.d("DB_ERROR", "NAO FOI POSSIVEL DELETAR PRODUTOSCLIENTE");
            return false;
        } finally {
            //fecha o banco de dados
            database.close();
        }
    }

}
