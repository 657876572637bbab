/*
 * Reads, writes and deletes order-item rows in the PedidosItens SQLite table. Each method opens
 * its own database handle from the shared ConexaoSQLite and closes it in a finally block before
 * returning. Inserts turn BigDecimal amounts into strings and store the optional amounts only when
 * they are set. The parameter-filtered list reads those amounts back with a zero fallback, while
 * the by-id and full-list reads fill only the four identifier fields. Errors are logged under
 * DB_ERROR and become a neutral return value (0, a partly filled object, an empty or partial list,
 * or false) instead of being thrown, so callers must check the result.
 */
package com.bramerix.dds.zmobile.DAO;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.bramerix.dds.zmobile.Model.PedidosItens;
import com.bramerix.dds.zmobile.Util.Data;
import com.bramerix.dds.zmobile.Util.uiUtils;
import com.bramerix.dds.zmobile.dbHelper.ConexaoSQLite;

import java.math.BigDecimal;
import java.util.ArrayList;

public class PedidosItensDAO {

    /**
     * Column order handed to query(); getPedidosItensDAO reads by position, so indexes 0 to 3 must
     * stay the item id, order id, product id and price-table id.
     */
    private final String[] COLUNAS_ARRAY = new String[]{"pedidoItemID", "pedidoItemPedidoID", "pedidoItemProdutoID", "pedidoItemTabelaPrecoID","pedidoItemQuantidade", "pedidoItemQuantidadeInfo", "pedidoItemValorBruto", "pedidoItemDesconto", "pedidoItemValorLiquido","pedidoItemPeso","pedidoItemLocalBaixa"};
    private ConexaoSQLite sqliteDataBase;
    private Data datas;

    //construtor da classe
    public PedidosItensDAO(ConexaoSQLite conexao){
        sqliteDataBase = conexao;
        datas = new Data();
    }

    /**
     * Inserts one item and returns the row id from SQLiteDatabase.insert, which is -1 when SQLite
     * rejects the row; any thrown exception gives 0 instead. pedidoItemID is never put into the
     * values.
     */
    public long salvarPedidosItensDAO(PedidosItens pedidositens){
        long retorno = 0;
        //conecta no banco para realizar operacoes
        SQLiteDatabase banco = sqliteDataBase.getWritableDatabase();

        try{

            ContentValues values = new ContentValues();
            values.put("pedidoItemPedidoID", pedidositens.getPedidoitempedidoid());
            values.put("pedidoItemProdutoID", pedidositens.getPedidoitemprodutoidZuma());
            values.put("pedidoItemTabelaPrecoID", pedidositens.getPedidoitemtabelaprecoid());
            // Precondition: quantity and quantity info are put without a null check, so a null in
            // either throws on toString and the method returns 0 with nothing inserted.
            values.put("pedidoItemQuantidade", pedidositens.getPedidoitemquantidade().toString());
            values.put("pedidoItemQuantidadeInfo", pedidositens.getPedidoItemQuantidadeInfo().toString());
            // Each optional amount is put only when non-null, so an unset amount leaves its column
            // without a value on insert.
            if (pedidositens.getPedidoitemvalorbruto() !=null){  values.put("pedidoItemValorBruto", pedidositens.getPedidoitemvalorbruto().toString()); };
            if (pedidositens.getPedidoItemPrecoPraticado() !=null){ values.put("pedidoItemPrecoPraticado", pedidositens.getPedidoItemPrecoPraticado().toString());};
            if (pedidositens.getPedidoitemdesconto() !=null){ values.put("pedidoItemDesconto", pedidositens.getPedidoitemdesconto().toString());};
            // The item total is stored in the pedidoItemValorLiquido column, and
            // getListaItensByParamDAO reads that column back into setPedidoItemTotalItem.
            if (pedidositens.getPedidoItemTotalItem() !=null){ values.put("pedidoItemValorLiquido", pedidositens.getPedidoItemTotalItem().toString());};

            if (pedidositens.getPedidoitempeso() !=null){ values.put("pedidoItemPeso", pedidositens.getPedidoitempeso().toString());};
            if (pedidositens.getpedidoItempLocalBaixa() !=null){ values.put("pedidoItemLocalBaixa", pedidositens.getpedidoItempLocalBaixa());};

            retorno = banco.insert("PedidosItens", null, values);

        } catch (Exception e) {
            Log.d("DB_ERROR","NAO FOI POSSIVEL INSERIR PEDIDOSITENNS");
            retorno = 0;
        } finally {
            //fecha banco dados
            banco.close();
        }
        return retorno;
    }

    /**
     * Looks up one item by pedidoItemID and fills only its id, order id, product id and
     * price-table id, so quantities and amounts keep the model's defaults. If no row matches,
     * getString fails on the empty cursor, the error is logged and a mostly unset PedidosItens is
     * returned.
     */
    public PedidosItens getPedidosItensDAO(int pedidositens){

        PedidosItens pedidositensAux = new PedidosItens();

        SQLiteDatabase banco = sqliteDataBase.getReadableDatabase();

        Cursor cursor = null;
        try{

            cursor = banco.query("PedidosItens", COLUNAS_ARRAY, " pedidoItemID = ?", new String[]
                    {String.valueOf(pedidositens)}, null, null, null, null);
            if (cursor != null){
                cursor.moveToFirst();
            }

                pedidositensAux.setPedidoitemid(Integer.parseInt(cursor.getString(0)));
                pedidositensAux.setPedidoitempedidoid(Integer.parseInt(cursor.getString(1)));
                pedidositensAux.setPedidoitemprodutoidZuma(Integer.parseInt(cursor.getString(2)));
                pedidositensAux.setPedidoitemtabelaprecoid(Integer.parseInt(cursor.getString(3)));

        } catch (Exception e) {
            Log.d("DB_ERROR","NAO FOI POSSIVEL RECUPERAR O PEDIDOSITENS");
        } finally {
            //fecha o cursos e o banco de dados
            cursor.close();
            banco.close();
        }
        return pedidositensAux;
    }


    /**
     * Returns every item ordered by pedidoItemID and fills the same four id fields as
     * getPedidosItensDAO. SELECT * is read by position, so the table's first four columns must be
     * those ids. A failure partway through the loop keeps the rows already added, so a partial
     * list can come back.
     */
    public ArrayList<PedidosItens> getListaPedidosItensDAO(){
        ArrayList<PedidosItens> lista = new ArrayList<>();
        String selectQuery = "SELECT * FROM PedidosItens  ORDER BY pedidoItemID ";
        SQLiteDatabase banco = null;
        Cursor cursor = null;
        try{
            banco = sqliteDataBase.getReadableDatabase();
            cursor = banco.rawQuery(selectQuery, null);
            //percorrendo todas as linhas e adicionando à lista
            if (cursor.moveToFirst()) {
                do {
                    PedidosItens pedidosItens = new  PedidosItens();
                    pedidosItens.setPedidoitemid(Integer.parseInt(cursor.getString(0)));
                    pedidosItens.setPedidoitempedidoid(Integer.parseInt(cursor.getString(1)));
                    pedidosItens.setPedidoitemprodutoidZuma(Integer.parseInt(cursor.getString(2)));
                    pedidosItens.setPedidoitemtabelaprecoid(Integer.parseInt(cursor.getString(3)));
                    lista.add(pedidosItens);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.d("DB_ERROR","NAO FOI POSSIVEL LISTAR PEDIDOSITENS");
        } finally {
            cursor.close();
            banco.close();
        }
        return lista;
    }

    /**
     * Lists the columns explicitly, so the positions read below (0 to 9) follow this list and not
     * the table layout; pedidoItemTabelaPrecoID is not selected and stays unset on the results.
     * parametros becomes the whole WHERE body, for example "pedidoItemPedidoID = 12". It must be a
     * complete condition, or the query fails and an empty list is returned.
     */
    public ArrayList<PedidosItens> getListaItensByParamDAO(String parametros){
        ArrayList<PedidosItens> lista = new ArrayList<>();
        String selectQuery = " SELECT ";
        selectQuery += "    pedidoItemID, pedidoItemPedidoID, pedidoItemProdutoID, ";
        selectQuery += "    pedidoItemQuantidade, pedidoItemQuantidadeInfo, pedidoItemValorBruto, pedidoItemDesconto, pedidoItemValorLiquido, pedidoItemPrecoPraticado, pedidoItemLocalBaixa ";
        selectQuery += " FROM ";
        selectQuery += "    PedidosItens ";
        selectQuery += " where " + parametros ;
        selectQuery += " ORDER BY pedidoItemID ";
        SQLiteDatabase banco = null;
        Cursor cursor = null;
        try{
            banco = sqliteDataBase.getReadableDatabase();
            cursor = banco.rawQuery(selectQuery, null);
            //percorrendo todas as linhas e adicionando à lista
            if (cursor.moveToFirst()) {
                do {

                    PedidosItens pedidosItens = new  PedidosItens();
                    pedidosItens.setPedidoitemid(Integer.parseInt(cursor.getString(0)));
                    pedidosItens.setPedidoitempedidoid(Integer.parseInt(cursor.getString(1)));
                    pedidosItens.setPedidoitemprodutoidZuma(Integer.parseInt(cursor.getString(2)));
                    // The quantities have no zero fallback, so a NULL in either column makes new
                    // BigDecimal throw and ends the loop with only the rows read so far.
                    pedidosItens.setPedidoitemquantidade(new BigDecimal(cursor.getString(3)));
                    pedidosItens.setPedidoItemQuantidadeInfo(new BigDecimal(cursor.getString(4)));
                    // These four columns are written only when set; an empty one reads as 0.
                    pedidosItens.setPedidoitemvalorbruto(new BigDecimal(uiUtils.replaceNullToStr0(cursor.getString(5))));
                    pedidosItens.setPedidoitemdesconto(new BigDecimal(uiUtils.replaceNullToStr0(cursor.getString(6))));
                    pedidosItens.setPedidoItemTotalItem(new BigDecimal(uiUtils.replaceNullToStr0(cursor.getString(7))));
                    pedidosItens.setPedidoItemPrecoPraticado(new BigDecimal(uiUtils.replaceNullToStr0(cursor.getString(8))));
                    // This value can come back null, because the insert writes
                    // pedidoItemLocalBaixa only when it is set.
                    pedidosItens.setpedidoItempLocalBaixa( cursor.getString(9));
                    Log.d("DB_LOCALBAIXA", String.valueOf(cursor.getString(9)) );

                    lista.add(pedidosItens);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.d("DB_ERROR","NAO FOI POSSIVEL LISTAR PEDIDOSITENS");
        } finally {
            cursor.close();
            banco.close();
        }
        return lista;
    }

    /**
     * Deletes one item by pedidoItemID. It returns true whenever delete does not throw, even if no
     * row matched, because the count of affected rows is discarded.
     */
    public boolean excluirPedidosItensDAO(long id) {
        //banco de dados
        SQLiteDatabase database = null;
        try {
            //conecta no banco
            database = sqliteDataBase.getWritableDatabase();
            //exclui o item pelo id
            database.delete("PedidosItens", "pedidoItemID = ?",
                    new String[]{String.valueOf(id)});
            return true;
        } catch (Exception e) {
            Log.d("DB_ERROR", "NAO FOI POSSIVEL DELETAR PEDIDOSITENS");
            return false;
        } finally {
            //fecha o banco de dados
            database.close();
        }
    }

    /**
     * Deletes every item of one order by pedidoItemPedidoID and follows the same rule as
     * excluirPedidosItensDAO: true unless an exception occurs, even when zero rows were removed.
     */
    public boolean excluirPedidosItensByPedidoDAO(long id) {
        //banco de dados
        SQLiteDatabase database = null;
        try {
            //conecta no banco
            database = sqliteDataBase.getWritableDatabase();
            //exclui os itens pelo id do pedido
            database.delete("PedidosItens", "pedidoItemPedidoID = ?",
                    new String[]{String.valueOf(id)});
            return true;
        } catch (Exception e) {
            Log.d("DB_ERROR", "NAO FOI POSSIVEL DELETAR PEDIDOSITENS");
            return false;
        } finally {
            //fecha o banco de dados
            database.close();
        }


    }

}
