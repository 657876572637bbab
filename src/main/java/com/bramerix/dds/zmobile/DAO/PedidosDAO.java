/*
 * Stores sales orders in the SQLite table Pedidos and maps its rows back into Pedidos objects.
 * Most methods take a fresh handle from the shared ConexaoSQLite, run one insert, update, delete
 * or query, and close the handle in a finally block. Failures are caught and logged under
 * DB_ERROR, and the method returns a default value (0, false, or an empty or partly filled object
 * or list) instead of throwing. Full-row reads map columns by position using the index order of
 * COLUNAS_ARRAY. List queries for screens join Clientes and Vendedores and read columns by name.
 * Cloning inserts a copy of an order header, then re-points the source order's items to the new id
 * through PedidosItensDAO.
 */
package com.bramerix.dds.zmobile.DAO;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.bramerix.dds.zmobile.Model.Pedidos;
import com.bramerix.dds.zmobile.Model.PedidosItens;
import com.bramerix.dds.zmobile.Util.Data;
import com.bramerix.dds.zmobile.Util.uiUtils;
import com.bramerix.dds.zmobile.dbHelper.ConexaoSQLite;

import java.math.BigDecimal;
import java.util.ArrayList;

public class PedidosDAO {

    /**
     * Shared connection helper. Each method asks it for a readable or writable database, so no
     * handle is held between calls.
     */
    private ConexaoSQLite sqliteDataBase;

    /**
     * The positions in this array are the cursor indexes the positional getters rely on. The query
     * methods pass it as the projection, and the SELECT * readers assume the table's column order
     * matches it. Inserting or reordering an entry shifts every getInt or getString index in those
     * readers.
     */
    private final String[] COLUNAS_ARRAY = {
            "pedidoID",                 //0
            "pedidoData",               //1
            "pedidoVendedorID",         //2
            "pedidoClienteID",          //3
            "pedidoCondicaoID",         //4
            "pedidoFormasID",           //5
            "pedidoTotalBruto",            //6
            "pedidoDesconto",           //7
            "pedidoTotalLiquido",          //8
            "pedidoSituacao",           //9
            "pedidoOBS",                //10
            "pedidoIDZuma",             //11
            "pedidoDataSincronizacao",  //12
            "pedidoSincronizado",       //13
            "pedidoPendente",           //14
            "pedidoDeviceVendedorID",   //15
            "pedidoVendedorIMEI",        //16
            "pedidoChave",              //17
            "pedidoTabelaPrecoID",      //18
            "pedidoLocalEntrega",       //19
            "pedidoCoordenadasGPS",      //20
            "pedidoTipo",                //21
            "pedidoStatus",                // 22
            "pedidoStatusServer",         // 23
            "pedidoRotaID"                // 24
    } ;

    /**
     * Date converter. It formats pedidoDataSincronizacao into the stored text form on writes, and
     * getListaPedidosDAOold uses it to parse that text back.
     */
    private Data datas;

    /**
     * Keeps the caller's connection helper instead of opening one, so every DAO built on the same
     * ConexaoSQLite works on the same database.
     */
    public PedidosDAO(ConexaoSQLite conexao) {

        this.sqliteDataBase = conexao;
        this.datas = new Data();

    }

    /**
     * Inserts a new order or updates an existing one, depending on idpedido. On insert it returns
     * the new row id. On update it returns the id parsed from idpedido. If an exception happens
     * before either step, it returns 0.
     */
    public long salvarPedidosDAO(Pedidos pedidos, String idpedido) {

        // Stays 0 if anything throws before insert or update assigns it, so 0 is the caller's
        // failure signal.
        long res = 0;
        SQLiteDatabase db = sqliteDataBase.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put("pedidoData", pedidos.getPedidodata());
            values.put("pedidoVendedorID", pedidos.getPedidovendedorid());
            values.put("pedidoClienteID", pedidos.getPedidoclienteid());
            values.put("pedidoCondicaoID", pedidos.getpedidoCondicaoID());
            values.put("pedidoFormasID", pedidos.getPedidoformasid());
            // The three money columns are written as BigDecimal.toString text, so a value such as
            // 12.50 keeps its scale and reads back exactly with new BigDecimal. A null total
            // throws here, before any write, and the method then returns 0.
            values.put("pedidoTotalBruto", pedidos.getPedidototalbruto().toString());
            values.put("pedidoDesconto", pedidos.getPedidodesconto().toString());
            values.put("pedidoTotalLiquido", pedidos.getPedidototalliquido().toString());
            values.put("pedidoSituacao", pedidos.getPedidosituacao());
            values.put("pedidoOBS", pedidos.getPedidoobs());
            values.put("pedidoIDZuma", pedidos.getPedidoidzuma());
            // The sync date is converted to its stored text form before saving. Every write path
            // in this class applies the same conversion.
            values.put("pedidoDataSincronizacao", datas.dateToEn(pedidos.getPedidodatasincronizacao()));
            values.put("pedidoSincronizado", pedidos.getPedidoSincronizado());
            values.put("pedidoPendente", pedidos.getPedidoPendente());
            values.put("pedidoDeviceVendedorID", pedidos.getPedidovendedorid());
            values.put("pedidoVendedorIMEI", pedidos.getPedidoVendedorIMEI());
            values.put("pedidoChave", pedidos.getPedidoChave());
            values.put("pedidoTabelaPrecoID", pedidos.getpedidoTabelaPrecoID());
            values.put("pedidoLocalEntrega", pedidos.getPedidoLocalEntrega());
            values.put("pedidoCoordenadasGPS", pedidos.getPedidoCoordenadasGPS());
            values.put("pedidoTipo", pedidos.getPedidoTipo());
            values.put("pedidoStatus", pedidos.getPedidoStatus());
            values.put("pedidoStatusServer", pedidos.getPedidoStatusServer());
            values.put("pedidoRotaID", pedidos.getPedidoRotaID());

            // An empty string or "-1" means the order has no row yet, so it is inserted. Any other
            // value is treated as an existing pedidoID. A null idpedido throws here, is caught,
            // and leaves res at 0.
            if ((idpedido.isEmpty()) || (idpedido.equals("-1"))) {
                // SQLiteDatabase.insert returns the new rowid, or -1 when the row could not be
                // inserted.
                res = db.insert("Pedidos", null, values);
            } else {
                // The id is bound as a parameter. Every column in values is overwritten, so the
                // caller must pass a fully populated object.
                res = db.update("Pedidos", values, "pedidoID=?", new String[]{idpedido});
                // The updated row count is replaced by the id itself, so "17" returns 17 even when
                // no row matched. If idpedido is not numeric, parseInt throws after the update has
                // run, and res keeps the row count from the line above.
                res = Integer.parseInt(idpedido);           // retorna o ID do pedido e nao a quantidade de linhas atualizadas
            }

        } catch (Exception e) {
            Log.d("DB_ERROR", "NAO FOI POSSIVEL INSERIR PEDIDO");
        } finally {
            // Runs on success and on failure, so the writable handle is released even when an
            // exception was logged.
            db.close();
        }

        return res;
    }

    /**
     * Recupera um Pedidos do banco a partir do seu ID
     *
     * @param Id - ID do pedido
     * @return - Resultado como Pedidos
     */

    public Pedidos getPedidosDAO(int Id) {

        // This empty object is what the caller gets back when no row has the given id or the read
        // fails.
        Pedidos pedidos = new Pedidos();
        SQLiteDatabase db = sqliteDataBase.getReadableDatabase();
        Cursor cursor = null;

        try {

            // The id is bound as a parameter, and the projection is COLUNAS_ARRAY, so cursor
            // indexes 0 to 24 follow that array's order.
            cursor = db.query("Pedidos", COLUNAS_ARRAY, "pedidoID = ?", new String[] { String.valueOf(Id) }, null, null, null, null);
            // Fields are filled only when a row exists. A missing id returns the default object
            // without raising an exception.
            if (cursor != null && cursor.moveToFirst()) {
                pedidos.setPedidoid(cursor.getInt(0));
                pedidos.setPedidodata(cursor.getString(1));
                pedidos.setPedidovendedorid(cursor.getInt(2));
                pedidos.setPedidoclienteid(cursor.getInt(3));
                pedidos.setpedidoCondicaoID(cursor.getInt(4));
                pedidos.setPedidoformasid(cursor.getInt(5));
                // new BigDecimal throws on a null or non-numeric text total. The catch then
                // returns the object with only the fields set before this line.
                pedidos.setPedidototalbruto(new BigDecimal(cursor.getString(6)));
                pedidos.setPedidodesconto(new BigDecimal(cursor.getString(7)));
                pedidos.setPedidototalliquido(new BigDecimal(cursor.getString(8)));
                pedidos.setPedidosituacao(cursor.getString(9));
                pedidos.setPedidoobs(cursor.getString(10));
                pedidos.setPedidoidzuma(cursor.getInt(11));
                // Index 12, pedidoDataSincronizacao, is selected but not copied into the object,
                // so the returned sync date keeps its default.
                pedidos.setPedidoSincronizado(cursor.getInt(13));
                pedidos.setPedidoPendente(cursor.getInt(14));
                pedidos.setPedidoDeviceVendedorID(cursor.getInt(15));
                pedidos.setPedidoVendedorIMEI(cursor.getString(16));
                pedidos.setPedidoChave(cursor.getString(17));
                pedidos.setpedidoTabelaPrecoID(cursor.getInt(18));
                pedidos.setPedidoLocalEntrega(cursor.getString(19));
                pedidos.setPedidoCoordenadasGPS(cursor.getString(20));
                pedidos.setPedidoTipo(cursor.getString(21));
                pedidos.setPedidoStatus(cursor.getString(22));
                pedidos.setPedidoStatusServer(cursor.getString(23));
                pedidos.setPedidoRotaID(cursor.getInt(24));

            }

        } catch (Exception e) {
            Log.d("DB_ERROR", "NAO FOI POSSIVEL RECUPERAR O PEDIDO");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        }

        return pedidos;
    }

    /**
     * Recupera uma lista com todos os Pedidos do banco
     *
     * @return - ArrayList<Pedidos> ordenada por pedidoData
     */

    public ArrayList<Pedidos> getListaPedidosDAO() {

        // The list is returned as-is on failure, so it may be empty or hold only the rows read
        // before an exception.
        ArrayList<Pedidos> PedidosList = new ArrayList<Pedidos>();
        SQLiteDatabase db = sqliteDataBase.getReadableDatabase();
        Cursor cursor = null;
        Pedidos pedidos = null;

        try {

            // SELECT * is read by position below, so the indexes depend on the table's physical
            // column order matching COLUNAS_ARRAY. Rows come back ordered by pedidoData as stored
            // text.
            cursor = db.rawQuery("SELECT * FROM Pedidos ORDER BY pedidoData", null);

            // Percorre todas as linhas e adiciona à lista
            if (cursor.moveToFirst()) {
                // moveToFirst has already placed the cursor on the first row, so a do-while reads
                // it before advancing. An empty table skips the loop and returns an empty list.
                do {

                    // A new object is created per row so list entries do not share state.
                    pedidos = new Pedidos();

                    pedidos.setPedidoid(cursor.getInt(0));
                    pedidos.setPedidodata(cursor.getString(1));
                    pedidos.setPedidovendedorid(cursor.getInt(2));
                    pedidos.setPedidoclienteid(cursor.getInt(3));
                    pedidos.setpedidoCondicaoID(cursor.getInt(4));
                    pedidos.setPedidoformasid(cursor.getInt(5));
                    // A null or non-numeric total throws here. The current row is then dropped,
                    // and the list keeps only the rows already added.
                    pedidos.setPedidototalbruto(new BigDecimal(cursor.getString(6)));
                    pedidos.setPedidodesconto(new BigDecimal(cursor.getString(7)));
                    pedidos.setPedidototalliquido(new BigDecimal(cursor.getString(8)));
                    pedidos.setPedidosituacao(cursor.getString(9));
                    pedidos.setPedidoobs(cursor.getString(10));
                    pedidos.setPedidoidzuma(cursor.getInt(11));
                    pedidos.setPedidoSincronizado(cursor.getInt(13));
                    pedidos.setPedidoPendente(cursor.getInt(14));
                    pedidos.setPedidoDeviceVendedorID(cursor.getInt(15));
                    pedidos.setPedidoVendedorIMEI(cursor.getString(16));
                    pedidos.setPedidoChave(cursor.getString(17));
                    pedidos.setpedidoTabelaPrecoID(cursor.getInt(18));
                    pedidos.setPedidoLocalEntrega(cursor.getString(19));
                    pedidos.setPedidoCoordenadasGPS(cursor.getString(20));
                    pedidos.setPedidoTipo(cursor.getString(21));
                    pedidos.setPedidoStatus(cursor.getString(22));
                    pedidos.setPedidoStatusServer(cursor.getString(23));
                    pedidos.setPedidoRotaID(cursor.getInt(24));

                    // A row is added only after all of its fields are set, so no half-filled
                    // object reaches the list.
                    PedidosList.add(pedidos);
                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            Log.d("DB_ERROR", "NAO FOI POSSIVEL LISTAR PEDIDOS");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        }

        return PedidosList;
    }

    /**
     * Inserts the given header as a new order and copies every item of order pedidoIDOrigem onto
     * it. Returns the new rowid, or 0 if nothing was inserted before a failure.
     */
    public long clonarPedidosDAO(Pedidos pedidos, int pedidoIDOrigem) {

        long res = 0;
        SQLiteDatabase db = sqliteDataBase.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            // pedidoID is taken from the object, so the caller chooses the new order's key rather
            // than letting SQLite assign one.
            values.put("pedidoID", pedidos.getPedidoid());
            values.put("pedidoData", pedidos.getPedidodata());
            values.put("pedidoVendedorID", pedidos.getPedidovendedorid());
            values.put("pedidoClienteID", pedidos.getPedidoclienteid());
            values.put("pedidoCondicaoID", pedidos.getpedidoCondicaoID());
            values.put("pedidoFormasID", pedidos.getPedidoformasid());
            values.put("pedidoRotaID", pedidos.getPedidoRotaID());
            values.put("pedidoTotalBruto", pedidos.getPedidototalbruto().toString());
            values.put("pedidoDesconto", pedidos.getPedidodesconto().toString());
            values.put("pedidoTotalLiquido", pedidos.getPedidototalliquido().toString());
            values.put("pedidoSituacao", pedidos.getPedidosituacao());
            values.put("pedidoOBS", pedidos.getPedidoobs());
            values.put("pedidoIDZuma", pedidos.getPedidoidzuma());
            values.put("pedidoDataSincronizacao", datas.dateToEn(pedidos.getPedidodatasincronizacao()));
            values.put("pedidoSincronizado", pedidos.getPedidoSincronizado());
            values.put("pedidoPendente", pedidos.getPedidoPendente());
            values.put("pedidoDeviceVendedorID", pedidos.getPedidovendedorid());
            values.put("pedidoVendedorIMEI", pedidos.getPedidoVendedorIMEI());
            values.put("pedidoChave", pedidos.getPedidoChave());
            values.put("pedidoTabelaPrecoID", pedidos.getpedidoTabelaPrecoID());
            values.put("pedidoLocalEntrega", pedidos.getPedidoLocalEntrega());
            values.put("pedidoCoordenadasGPS", pedidos.getPedidoCoordenadasGPS());
            values.put("pedidoTipo", pedidos.getPedidoTipo());
            values.put("pedidoStatus", pedidos.getPedidoStatus());
            values.put("pedidoRotaID", pedidos.getPedidoRotaID());

            // The header must be inserted first, because the items below need the rowid it returns
            // as their pedidoItemPedidoID.
            res = db.insert("Pedidos", null, values);

            // copia os itens do pedido de origem para o novo pedido
            PedidosItensDAO pdao = new PedidosItensDAO(this.sqliteDataBase);
            ArrayList<PedidosItens> listaPI = new ArrayList<PedidosItens>();
            listaPI.clear();
            // The source items are fetched with a where-fragment built by concatenating the
            // integer id, for example "pedidoItemPedidoID = 8".
            listaPI = pdao.getListaItensByParamDAO("pedidoItemPedidoID = " + String.valueOf(pedidoIDOrigem));

            PedidosItens itenspedido = new PedidosItens();

            for ( int i = 0; i < listaPI.size(); i++) {
                itenspedido = listaPI.get(i);
                // Each fetched item is re-pointed to the new order. The rowid is narrowed to int,
                // which holds for ids up to Integer.MAX_VALUE.
                itenspedido.setPedidoitempedidoid((int) res);
                // The items are written through PedidosItensDAO's own save method, so they get
                // whatever insert or update rules that method applies.
                pdao.salvarPedidosItensDAO(itenspedido);
            }

        } catch (Exception e) {
            Log.d("DB_ERROR", "NAO FOI POSSIVEL CLONAR PEDIDO");
            // If the header was already inserted when a later step failed, that header row is
            // deleted by its rowid. Any failure of the delete is ignored so the original error
            // stays the one logged.
            if (res > 0) {
                try {
                    excluirPedidosDAO(res);
                }
                catch (Exception e1) {}
            }
        } finally {
            db.close();
        }

        return res;
    }

    /**
     * Exclui um Pedidos baseado no seu ID
     *
     * @param id - Id do Pedidos para ser excluido
     * @return - true se a exclusao foi executada
     */
    public boolean excluirPedidosDAO(long id) {

        // Returns true whenever the delete runs without throwing, including when no row had that
        // id. Only an exception yields false.
        boolean result = false;
        SQLiteDatabase db = null;

        try {

            db = sqliteDataBase.getWritableDatabase();
            // Only the header row in Pedidos is targeted. This method issues no delete against
            // item rows.
            db.delete("Pedidos", "pedidoID = ?", new String[]{String.valueOf(id)});
            result = true;

        } catch (Exception e) {
            Log.d("DB_ERROR", "NAO FOI POSSIVEL DELETAR PEDIDO 5");
        } finally {
            db.close();
        }

        return result;
    }

    /**
     * Computes the next order id as one more than the current maximum pedidoID. An empty table
     * gives 1, and a maximum of 41 gives 42. Returns 0 if the query fails.
     */
    public int getIDProximoPedido() {
        int res = 0;
        SQLiteDatabase db = sqliteDataBase.getReadableDatabase();
        Cursor cursor = null;
        String sql;
        try {
            // coalesce turns the NULL that max() returns on an empty table into 0, so the +1 never
            // yields NULL.
            sql = " select coalesce(max(pedidoID),0)+1 as id from Pedidos ";
            cursor = db.rawQuery(sql, null);
            if (cursor != null)
                cursor.moveToFirst();
            // The single aggregate row is read as text and parsed, so a successful query always
            // produces a value of at least 1.
            res = Integer.parseInt(cursor.getString(0));
        } catch (Exception e) {
            Log.d("DB_ERROR", "NAO FOI POSSIVEL RECUPERAR PROXIMO PEDIDO");
        } finally {
            cursor.close();
            db.close();
        }
        return res;
    }

    /**
     * Writes back only the columns that change when an order is synchronized: situation, client
     * id, server id, sync date, sync flag and pending flag. All other columns are left untouched.
     */
    public void marcarPedidosSincronizadoDAO(Pedidos pedidos) {

        SQLiteDatabase db = sqliteDataBase.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put("pedidoSituacao", pedidos.getPedidosituacao());
            // pedidoClienteID is rewritten here because the list joins match it against clienteID
            // before sync and against clienteIDZuma after sync.
            values.put("pedidoClienteID", pedidos.getPedidoclienteid());
            values.put("pedidoIDZuma", pedidos.getPedidoidzuma());
            values.put("pedidoDataSincronizacao", datas.dateToEn(pedidos.getPedidodatasincronizacao()));
            values.put("pedidoSincronizado", pedidos.getPedidoSincronizado());
            values.put("pedidoPendente", pedidos.getPedidoPendente());

            // The where clause is built by concatenating the integer id, for example
            // "pedidoID=12", so no bind arguments are passed.
            db.update("Pedidos", values, "pedidoID=" + String.valueOf(pedidos.getPedidoid()), null);

        } catch (Exception e) {
            Log.d("DB_ERROR", "NAO FOI POSSIVEL ATUALIZAR PEDIDO");
        } finally {
            db.close();
        }
    }

    /**
     * Recupera uma lista de pedidos do banco resumida
     *
     * @return - ArrayList<Pedidos>
     */
    public ArrayList<Pedidos> getListaPedidosAdapter() {

        // Builds the summary rows for the order list screen, newest id first, with client and
        // seller names attached.
        ArrayList<Pedidos> PedidosList = new ArrayList<Pedidos>();
        SQLiteDatabase db = null;
        Cursor cursor = null;
        Pedidos pedidos = null;

        try {
            db = sqliteDataBase.getReadableDatabase();
            // The client join switches key on the sync flag. Unsynced orders (0) match
            // Clientes.clienteID, and synced orders (1) match clienteIDZuma. The seller is always
            // matched on vendedorIDZuma. Both are LEFT JOINs, so an order with no match still
            // appears, with null names.
            String sql = " select distinct " +
                    "   P.[pedidoID], P.[pedidoChave], P.[pedidoData], P.[pedidoVendedorID], " +
                    "   P.[pedidoClienteID], P.[pedidoTotalLiquido], P.[pedidoSincronizado], " +
                    "   C.[clienteNome], V.[vendedorNome], p.[pedidoTipo], p.[pedidoStatus], p.[pedidoStatusServer] " +
                    " from Pedidos P " +
                    "   LEFT JOIN Clientes C on ((C.clienteID = P.pedidoClienteID and P.pedidoSincronizado = 0) " +
                    "or (C.clienteIDZuma = P.pedidoClienteID and P.pedidoSincronizado = 1)) " +
                    "   LEFT JOIN Vendedores V on V.vendedorIDZuma = P.pedidoVendedorID " +
                    " order by " +
                    "   P.[pedidoID] desc ";
            cursor = db.rawQuery(sql, null);

            // Percorre todas as linhas e adiciona à lista
            if (cursor.moveToFirst()) {
                do {

                    pedidos = new Pedidos();

                    // Columns are looked up by name because the joined projection has its own
                    // order. Numeric fields are parsed from text, so a null value throws, and the
                    // list keeps only the rows read so far.
                    pedidos.setPedidoid(Integer.parseInt(cursor.getString(cursor.getColumnIndex("pedidoID"))));
                    pedidos.setPedidodata(cursor.getString(cursor.getColumnIndex("pedidoData")));
                    pedidos.setPedidovendedorid(Integer.parseInt(cursor.getString(cursor.getColumnIndex("pedidoVendedorID"))));
                    pedidos.setPedidoclienteid(Integer.parseInt(cursor.getString(cursor.getColumnIndex("pedidoClienteID"))));
                    pedidos.setPedidototalliquido(new BigDecimal(cursor.getString(cursor.getColumnIndex("pedidoTotalLiquido"))));
                    pedidos.setPedidoSincronizado(Integer.parseInt(cursor.getString(cursor.getColumnIndex("pedidoSincronizado"))));
                    pedidos.setPedidoChave(cursor.getString(cursor.getColumnIndex("pedidoChave")));
                    // clienteNome and vendedorNome are null when the LEFT JOIN found no matching
                    // client or seller.
                    pedidos.setPedidoClienteNome(cursor.getString(cursor.getColumnIndex("clienteNome")));
                    pedidos.setPedidoVendedorNome(cursor.getString(cursor.getColumnIndex("vendedorNome")));
                    pedidos.setPedidoTipo(cursor.getString(cursor.getColumnIndex("pedidoTipo")));
                    pedidos.setPedidoStatus(cursor.getString(cursor.getColumnIndex("pedidoStatus")));
                    pedidos.setPedidoStatusServer(cursor.getString(cursor.getColumnIndex("pedidoStatusServer")));
                    PedidosList.add(pedidos);

                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            Log.d("DB_ERROR", "NAO FOI POSSIVEL LISTAR PEDIDO 4");
        } finally {
            cursor.close();
            db.close();
        }

        return PedidosList;
    }

    /**
     * Recupera uma lista de pedidos do banco resumida
     *
     * @return - ArrayList<Pedidos>
     */
    public ArrayList<Pedidos> getListaPedidosAdapterLimit20() {

        // Same projection, joins and newest-first order as getListaPedidosAdapter, but capped by
        // the query at 2000 rows.
        ArrayList<Pedidos> PedidosList = new ArrayList<Pedidos>();
        SQLiteDatabase db = null;
        Cursor cursor = null;
        Pedidos pedidos = null;

        try {
            db = sqliteDataBase.getReadableDatabase();
            String sql = " select distinct " +
                    "   P.[pedidoID], P.[pedidoChave], P.[pedidoData], P.[pedidoVendedorID], " +
                    "   P.[pedidoClienteID], P.[pedidoTotalLiquido], P.[pedidoSincronizado], " +
                    "   C.[clienteNome], V.[vendedorNome], p.[pedidoTipo], p.[pedidoStatus], p.[pedidoStatusServer] " +
                    " from Pedidos P " +
                    "   LEFT JOIN Clientes C on ((C.clienteID = P.pedidoClienteID and P.pedidoSincronizado = 0) " +
                    "or (C.clienteIDZuma = P.pedidoClienteID and P.pedidoSincronizado = 1)) " +
                    "   LEFT JOIN Vendedores V on V.vendedorIDZuma = P.pedidoVendedorID " +
                    " order by " +
                    "   P.[pedidoID] desc " +
                 " limit 2000 ";
            cursor = db.rawQuery(sql, null);

            // Percorre todas as linhas e adiciona à lista
            if (cursor.moveToFirst()) {
                do {

                    pedidos = new Pedidos();

                    pedidos.setPedidoid(Integer.parseInt(cursor.getString(cursor.getColumnIndex("pedidoID"))));
                    pedidos.setPedidodata(cursor.getString(cursor.getColumnIndex("pedidoData")));
                    pedidos.setPedidovendedorid(Integer.parseInt(cursor.getString(cursor.getColumnIndex("pedidoVendedorID"))));
                    pedidos.setPedidoclienteid(Integer.parseInt(cursor.getString(cursor.getColumnIndex("pedidoClienteID"))));
                    pedidos.setPedidototalliquido(new BigDecimal(cursor.getString(cursor.getColumnIndex("pedidoTotalLiquido"))));
                    pedidos.setPedidoSincronizado(Integer.parseInt(cursor.getString(cursor.getColumnIndex("pedidoSincronizado"))));
                    pedidos.setPedidoChave(cursor.getString(cursor.getColumnIndex("pedidoChave")));
                    pedidos.setPedidoClienteNome(cursor.getString(cursor.getColumnIndex("clienteNome")));
                    pedidos.setPedidoVendedorNome(cursor.getString(cursor.getColumnIndex("vendedorNome")));
                    pedidos.setPedidoTipo(cursor.getString(cursor.getColumnIndex("pedidoTipo")));
                    pedidos.setPedidoStatus(cursor.getString(cursor.getColumnIndex("pedidoStatus")));
                    pedidos.setPedidoStatusServer(cursor.getString(cursor.getColumnIndex("pedidoStatusServer")));
                    PedidosList.add(pedidos);

                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            Log.d("DB_ERROR", "NAO FOI POSSIVEL LISTAR PEDIDO 4");
        } finally {
            cursor.close();
            db.close();
        }

        return PedidosList;
    }

    /**
     * Returns the number of rows in Pedidos, or 0 if the query fails.
     */
    public int countPedidos() {
        int pedidos = 0;
        SQLiteDatabase db = sqliteDataBase.getReadableDatabase();
        Cursor cursor = null;

        try {

            String sql = "SELECT count(*) as ct FROM Pedidos";
            cursor = db.rawQuery(sql, null);
            cursor.moveToFirst();
            // count(*) always returns exactly one row, so moveToFirst succeeds, and the text value
            // is parsed into the int result.
            pedidos = Integer.valueOf(cursor.getString(cursor.getColumnIndex("ct")));

        } catch (Exception e) {
            Log.d("DB_ERROR", "NAO FOI POSSIVEL LISTAR PEDIDOS 9");
        } finally {
            cursor.close();
            db.close();
        }

        return pedidos;
    }

    /**
     * Recupera uma lista de pedidos do banco resumida
     *
     * @param filtro - condicao usada na clausula where
     * @return - ArrayList<Pedidos>
     */
    public ArrayList<Pedidos> searchListaPedidosAdapter(String filtro) {

        // Runs the joined summary query restricted by the caller's condition, loading nearly every
        // header field except the sync date and the server id.
        ArrayList<Pedidos> PedidosList = new ArrayList<Pedidos>();
        SQLiteDatabase db = null;
        Cursor cursor = null;
        Pedidos pedidos = null;

        try {
            db = sqliteDataBase.getReadableDatabase();
            // filtro is pasted verbatim after "where", so it must be a complete SQL boolean
            // expression that uses the aliases P, C and V, for example "P.pedidoSincronizado = 0".
            // An empty filtro leaves "where order by", which fails to parse and returns an empty
            // list.
            String sql = " select distinct " +
                    "   P.[pedidoID], P.[pedidoChave], P.[pedidoData], P.[pedidoVendedorID], " +
                    "   P.[pedidoClienteID], P.[pedidoTotalBruto], P.[pedidoTotalLiquido], P.[pedidoSincronizado], " +
                    "   C.[clienteNome], V.[vendedorNome], p.[pedidoDesconto], p.[pedidoDeviceVendedorID], p.[pedidoVendedorIMEI], " +
                    "   p.[pedidoTabelaPrecoID], p.[pedidoCondicaoID], p.[pedidoFormasID], p.[pedidoOBS], p.[pedidoLocalEntrega], " +
                    "   p.[pedidoCoordenadasGPS], p.[pedidoTipo], p.[pedidoStatus], p.[pedidoStatusServer], p.[pedidoRotaID] " +
                    " from Pedidos P " +
                    "   LEFT JOIN Clientes C on ((C.clienteID = P.pedidoClienteID and P.pedidoSincronizado = 0) " +
                    "or (C.clienteIDZuma = P.pedidoClienteID and P.pedidoSincronizado = 1)) " +
                    "   Left Join Vendedores V on V.vendedorIDZuma = P.pedidoVendedorID " +
                    " where " + filtro +
                    " order by " +
                    "   P.[pedidoID] desc ";
            cursor = db.rawQuery(sql, null);

            // Percorre todas as linhas e adiciona à lista
            if (cursor.moveToFirst()) {
                do {

                    pedidos = new Pedidos();

                    pedidos.setPedidoid(Integer.parseInt(cursor.getString(cursor.getColumnIndex("pedidoID"))));
                    pedidos.setPedidodata(cursor.getString(cursor.getColumnIndex("pedidoData")));
                    pedidos.setPedidovendedorid(Integer.parseInt(cursor.getString(cursor.getColumnIndex("pedidoVendedorID"))));
                    pedidos.setPedidoclienteid(Integer.parseInt(cursor.getString(cursor.getColumnIndex("pedidoClienteID"))));
                    // The money columns are parsed with new BigDecimal, as in the positional
                    // readers. They are stored as text, so the exact scale is preserved.
                    pedidos.setPedidototalliquido(new BigDecimal(cursor.getString(cursor.getColumnIndex("pedidoTotalLiquido"))));
                    pedidos.setPedidototalbruto(new BigDecimal(cursor.getString(cursor.getColumnIndex("pedidoTotalBruto"))));
                    pedidos.setPedidodesconto(new BigDecimal(cursor.getString(cursor.getColumnIndex("pedidoDesconto"))));
                    pedidos.setPedidoSincronizado(Integer.parseInt(cursor.getString(cursor.getColumnIndex("pedidoSincronizado"))));
                    pedidos.setPedidoChave(cursor.getString(cursor.getColumnIndex("pedidoChave")));
                    pedidos.setPedidoClienteNome(cursor.getString(cursor.getColumnIndex("clienteNome")));
                    pedidos.setPedidoVendedorNome(cursor.getString(cursor.getColumnIndex("vendedorNome")));
                    // These integer columns are parsed from text. A null in any of them throws,
                    // which ends the loop and keeps only the earlier rows.
                    pedidos.setPedidoDeviceVendedorID(Integer.parseInt(cursor.getString(cursor.getColumnIndex("pedidoDeviceVendedorID"))));
                    pedidos.setPedidoVendedorIMEI(cursor.getString(cursor.getColumnIndex("pedidoVendedorIMEI")));
                    pedidos.setpedidoCondicaoID(Integer.parseInt(cursor.getString(cursor.getColumnIndex("pedidoCondicaoID"))));
                    pedidos.setpedidoTabelaPrecoID(Integer.parseInt(cursor.getString(cursor.getColumnIndex("pedidoTabelaPrecoID"))));
                    pedidos.setPedidoformasid(Integer.parseInt(cursor.getString(cursor.getColumnIndex("pedidoFormasID"))));
                    pedidos.setPedidoobs(cursor.getString(cursor.getColumnIndex("pedidoOBS")));
                    pedidos.setPedidoLocalEntrega(cursor.getString(cursor.getColumnIndex("pedidoLocalEntrega")));
                    pedidos.setPedidoCoordenadasGPS(cursor.getString(cursor.getColumnIndex("pedidoCoordenadasGPS")));
                    pedidos.setPedidoTipo(cursor.getString(cursor.getColumnIndex("pedidoTipo")));
                    pedidos.setPedidoStatus(cursor.getString(cursor.getColumnIndex("pedidoStatus")));
                    pedidos.setPedidoStatusServer(cursor.getString(cursor.getColumnIndex("pedidoStatusServer")));
                    pedidos.setPedidoRotaID(Integer.parseInt(cursor.getString(cursor.getColumnIndex("pedidoRotaID"))));

                    PedidosList.add(pedidos);

                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            Log.d("DB_ERROR", "NAO FOI POSSIVEL LISTAR PEDIDO 4");
        } finally {
            cursor.close();
            db.close();
        }

        return PedidosList;
    }

    /**
     * Clones an order the same way as clonarPedidosDAO, except that neither pedidoRotaID nor
     * pedidoStatusServer is written into the new header.
     */
    public long clonarPedidosDAOold(Pedidos pedidos, int pedidoIDOrigem) {

        long res = 0;
        SQLiteDatabase db = sqliteDataBase.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put("pedidoID", pedidos.getPedidoid());
            values.put("pedidoData", pedidos.getPedidodata());
            values.put("pedidoVendedorID", pedidos.getPedidovendedorid());
            values.put("pedidoClienteID", pedidos.getPedidoclienteid());
            values.put("pedidoCondicaoID", pedidos.getpedidoCondicaoID());
            values.put("pedidoFormasID", pedidos.getPedidoformasid());
            values.put("pedidoTotalBruto", pedidos.getPedidototalbruto().toString());
            values.put("pedidoDesconto", pedidos.getPedidodesconto().toString());
            values.put("pedidoTotalLiquido", pedidos.getPedidototalliquido().toString());
            values.put("pedidoSituacao", pedidos.getPedidosituacao());
            values.put("pedidoOBS", pedidos.getPedidoobs());
            values.put("pedidoIDZuma", pedidos.getPedidoidzuma());
            values.put("pedidoDataSincronizacao", datas.dateToEn(pedidos.getPedidodatasincronizacao()));
            values.put("pedidoSincronizado", pedidos.getPedidoSincronizado());
            values.put("pedidoPendente", pedidos.getPedidoPendente());
            values.put("pedidoDeviceVendedorID", pedidos.getPedidovendedorid());
            values.put("pedidoVendedorIMEI", pedidos.getPedidoVendedorIMEI());
            values.put("pedidoChave", pedidos.getPedidoChave());
            values.put("pedidoTabelaPrecoID", pedidos.getpedidoTabelaPrecoID());
            values.put("pedidoLocalEntrega", pedidos.getPedidoLocalEntrega());
            values.put("pedidoCoordenadasGPS", pedidos.getPedidoCoordenadasGPS());
            values.put("pedidoTipo", pedidos.getPedidoTipo());
            values.put("pedidoStatus", pedidos.getPedidoStatus());

            // The header is inserted before the items so its rowid can be assigned to them below.
            res = db.insert("Pedidos", null, values);

            // copia os itens do pedido de origem para o novo pedido
            PedidosItensDAO pdao = new PedidosItensDAO(this.sqliteDataBase);
            ArrayList<PedidosItens> listaPI = new ArrayList<PedidosItens>();
            listaPI.clear();
            listaPI = pdao.getListaItensByParamDAO("pedidoItemPedidoID = " + String.valueOf(pedidoIDOrigem));

            PedidosItens itenspedido = new PedidosItens();

            for ( int i = 0; i < listaPI.size(); i++) {
                itenspedido = listaPI.get(i);
                itenspedido.setPedidoitempedidoid((int) res);
                pdao.salvarPedidosItensDAO(itenspedido);
            }

        } catch (Exception e) {
            Log.d("DB_ERROR", "NAO FOI POSSIVEL CLONAR PEDIDO");
            // If the header was inserted, it is deleted after a failure. Errors from that delete
            // are swallowed.
            if (res > 0) {
                try {
                    excluirPedidosDAO(res);
                }
                catch (Exception e1) {}
            }
        } finally {
            db.close();
        }

        return res;
    }

    /**
     * Recupera um Pedidos do banco a partir do seu ID
     *
     * @param Id - ID do pedido
     * @return - Resultado como Pedidos
     */

    public Pedidos getPedidosDAOold(int Id) {

        // Reads one order by id with the positional layout. Unlike getPedidosDAO, it advances the
        // cursor without checking for a row.
        Pedidos pedidos = new Pedidos();
        SQLiteDatabase db = sqliteDataBase.getReadableDatabase();
        Cursor cursor = null;

        try {

            cursor = db.query("Pedidos", COLUNAS_ARRAY, " pedidoID = ?", new String[] { String.valueOf(Id) }, null, null, null, null);
            // moveToFirst's result is not checked. For a missing id, the next getString throws on
            // an empty cursor, and the caught exception returns the default object.
            if (cursor != null)
                cursor.moveToFirst();

            // Integer fields are read as text and parsed here, where getPedidosDAO uses getInt. A
            // null value therefore throws instead of becoming 0.
            pedidos.setPedidoid(Integer.parseInt(cursor.getString(0)));
            pedidos.setPedidodata(cursor.getString(1));
            pedidos.setPedidovendedorid(Integer.parseInt(cursor.getString(2)));
            pedidos.setPedidoclienteid(Integer.parseInt(cursor.getString(3)));
            pedidos.setpedidoCondicaoID(Integer.parseInt(cursor.getString(4)));
            pedidos.setPedidoformasid(Integer.parseInt(cursor.getString(5)));
            pedidos.setPedidototalbruto(new BigDecimal(cursor.getString(6)));
            pedidos.setPedidodesconto(new BigDecimal(cursor.getString(7)));
            pedidos.setPedidototalliquido(new BigDecimal(cursor.getString(8)));
            pedidos.setPedidosituacao(cursor.getString(9));
            pedidos.setPedidoobs(cursor.getString(10));
            pedidos.setPedidoidzuma(Integer.parseInt(cursor.getString(11)));
            pedidos.setPedidoSincronizado(cursor.getInt(13));
            pedidos.setPedidoPendente(cursor.getInt(14));
            pedidos.setPedidoDeviceVendedorID(cursor.getInt(15));
            pedidos.setPedidoVendedorIMEI(cursor.getString(16));
            pedidos.setPedidoChave(cursor.getString(17));
            pedidos.setpedidoTabelaPrecoID(cursor.getInt(18));
            pedidos.setPedidoLocalEntrega(cursor.getString(19));
            pedidos.setPedidoCoordenadasGPS(cursor.getString(20));
            pedidos.setPedidoTipo(cursor.getString(21));
            pedidos.setPedidoStatus(cursor.getString(22));
            // The read stops at index 23, so pedidoRotaID is not loaded by this variant.
            pedidos.setPedidoStatusServer(cursor.getString(23));

        } catch (Exception e) {
            Log.d("DB_ERROR", "NAO FOI POSSIVEL RECUPERAR O PEDIDO 2");
        } finally {
            cursor.close();
            db.close();
        }

        return pedidos;
    }

    /**
     * Recupera um Pedidos do banco a partir da sua chave
     *
     * @param chave - chave do pedido
     * @return - Resultado como Pedidos
     */

    public Pedidos getPedidosByChaveDAO(String chave) {

        // Looks up an order by its pedidoChave instead of its numeric id. The positional mapping
        // is the same as in getPedidosDAOold, and pedidoRotaID is included.
        Pedidos pedidos = new Pedidos();
        SQLiteDatabase db = sqliteDataBase.getReadableDatabase();
        Cursor cursor = null;

        try {

            // The key is bound as a parameter. If several rows share the key, the cursor starts on
            // the first one SQLite returns, and only that row is mapped.
            cursor = db.query("Pedidos", COLUNAS_ARRAY, " pedidoChave = ?", new String[] { chave }, null, null, null, null);
            if (cursor != null)
                cursor.moveToFirst();

            // When no row has this key, getString fails on the empty cursor. The catch then
            // returns the object with default values.
            pedidos.setPedidoid(Integer.parseInt(cursor.getString(0)));
            pedidos.setPedidodata(cursor.getString(1));
            pedidos.setPedidovendedorid(Integer.parseInt(cursor.getString(2)));
            pedidos.setPedidoclienteid(Integer.parseInt(cursor.getString(3)));
            pedidos.setpedidoCondicaoID(Integer.parseInt(cursor.getString(4)));
            pedidos.setPedidoformasid(Integer.parseInt(cursor.getString(5)));
            pedidos.setPedidototalbruto(new BigDecimal(cursor.getString(6)));
            pedidos.setPedidodesconto(new BigDecimal(cursor.getString(7)));
            pedidos.setPedidototalliquido(new BigDecimal(cursor.getString(8)));
            pedidos.setPedidosituacao(cursor.getString(9));
            pedidos.setPedidoobs(cursor.getString(10));
            pedidos.setPedidoidzuma(Integer.parseInt(cursor.getString(11)));
            pedidos.setPedidoSincronizado(cursor.getInt(13));
            pedidos.setPedidoPendente(cursor.getInt(14));
            pedidos.setPedidoDeviceVendedorID(cursor.getInt(15));
            pedidos.setPedidoVendedorIMEI(cursor.getString(16));
            pedidos.setPedidoChave(cursor.getString(17));
            pedidos.setpedidoTabelaPrecoID(cursor.getInt(18));
            pedidos.setPedidoLocalEntrega(cursor.getString(19));
            pedidos.setPedidoCoordenadasGPS(cursor.getString(20));
            pedidos.setPedidoTipo(cursor.getString(21));
            pedidos.setPedidoStatus(cursor.getString(22));
            pedidos.setPedidoStatusServer(cursor.getString(23));
            pedidos.setPedidoRotaID(cursor.getInt(24));

        } catch (Exception e) {
            Log.d("DB_ERROR", "NAO FOI POSSIVEL RECUPERAR O PEDIDO 2");
        } finally {
            cursor.close();
            db.close();
        }

        return pedidos;
    }

    /**
     * Loads every order ordered by pedidoData, like getListaPedidosDAO, but it parses the sync
     * date and does not load the money totals.
     */
    public ArrayList<Pedidos> getListaPedidosDAOold() {

        ArrayList<Pedidos> PedidosList = new ArrayList<Pedidos>();
        SQLiteDatabase db = null;
        Cursor cursor = null;
        Pedidos pedidos = null;

        try {
            db = sqliteDataBase.getReadableDatabase();
            cursor = db.rawQuery("SELECT * FROM Pedidos  ORDER BY pedidoData ", null);

            // Percorre todas as linhas e adiciona à lista
            if (cursor.moveToFirst()) {
                do {

                    pedidos = new Pedidos();

                    // Integer columns are parsed from text, so a null in any of them ends the loop
                    // early, and the list keeps the rows added before it.
                    pedidos.setPedidoid(Integer.parseInt(cursor.getString(0)));
                    pedidos.setPedidodata(cursor.getString(1));
                    pedidos.setPedidovendedorid(Integer.parseInt(cursor.getString(2)));
                    pedidos.setPedidoclienteid(Integer.parseInt(cursor.getString(3)));
                    pedidos.setpedidoCondicaoID(Integer.parseInt(cursor.getString(4)));
                    pedidos.setPedidoformasid(Integer.parseInt(cursor.getString(5)));
                    // Indexes 6 to 8, the three totals, are skipped, so the returned objects keep
                    // their default totals.
                    pedidos.setPedidosituacao(cursor.getString(9));
                    pedidos.setPedidoobs(cursor.getString(10));
                    pedidos.setPedidoidzuma(Integer.parseInt(cursor.getString(11)));
                    // This is the only reader that restores pedidoDataSincronizacao. string2Date
                    // parses the text that dateToEn wrote.
                    pedidos.setPedidodatasincronizacao(datas.string2Date(cursor.getString(12)));
                    pedidos.setPedidoSincronizado(Integer.parseInt(cursor.getString(13)));
                    pedidos.setPedidoPendente(Integer.parseInt(cursor.getString(14)));
                    pedidos.setPedidoDeviceVendedorID(cursor.getInt(15));
                    pedidos.setPedidoVendedorIMEI(cursor.getString(16));
                    pedidos.setPedidoChave(cursor.getString(17));
                    pedidos.setpedidoTabelaPrecoID(cursor.getInt(18));
                    pedidos.setPedidoLocalEntrega(cursor.getString(19));
                    pedidos.setPedidoCoordenadasGPS(cursor.getString(20));
                    pedidos.setPedidoTipo(cursor.getString(21));
                    pedidos.setPedidoStatus(cursor.getString(22));
                    pedidos.setPedidoStatusServer(cursor.getString(23));

                    PedidosList.add(pedidos);
                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            Log.d("DB_ERROR", "NAO FOI POSSIVEL LISTAR PEDIDO 3");
        } finally {
            cursor.close();
            db.close();
        }

        return PedidosList;
    }

    /**
     * Exclui um Pedidos baseado no seu ID
     *
     * @param id - Id do Pedidos para ser excluido
     * @return - true se a exclusao foi executada
     */
    public boolean excluirPedidosDAOold(long id) {

        // Same behaviour as excluirPedidosDAO: it returns true when the delete executes, whether
        // or not a row matched.
        boolean result = false;
        SQLiteDatabase db = null;

        try {

            db = sqliteDataBase.getWritableDatabase();
            db.delete("Pedidos", "pedidoID = ?", new String[]{String.valueOf(id)});
            result = true;

        } catch (Exception e) {
            Log.d("DB_ERROR", "NAO FOI POSSIVEL DELETAR PEDIDO 5");
        } finally {
            db.close();
        }

        return result;
    }

    /**
     * Same computation as getIDProximoPedido: the maximum pedidoID plus one, giving 1 on an empty
     * table.
     */
    public int getIDProximoPedidoold() {
        int res = 0;
        SQLiteDatabase db = sqliteDataBase.getReadableDatabase();
        Cursor cursor = null;
        String sql;
        try {
            sql = " select coalesce(max(pedidoID),0)+1 as id from Pedidos ";
            cursor = db.rawQuery(sql, null);
            if (cursor != null)
                cursor.moveToFirst();
            res = Integer.parseInt(cursor.getString(0));
        } catch (Exception e) {
            Log.d("DB_ERROR", "NAO FOI POSSIVEL RECUPERAR PROXIMO PEDIDO");
        } finally {
            cursor.close();
            db.close();
        }
        return res;
    }

    /**
     * Same column set and concatenated where clause as marcarPedidosSincronizadoDAO.
     */
    public void marcarPedidosSincronizadoDAOold(Pedidos pedidos) {

        SQLiteDatabase db = sqliteDataBase.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put("pedidoSituacao", pedidos.getPedidosituacao());
            values.put("pedidoClienteID", pedidos.getPedidoclienteid());
            values.put("pedidoIDZuma", pedidos.getPedidoidzuma());
            values.put("pedidoDataSincronizacao", datas.dateToEn(pedidos.getPedidodatasincronizacao()));
            values.put("pedidoSincronizado", pedidos.getPedidoSincronizado());
            values.put("pedidoPendente", pedidos.getPedidoPendente());

            db.update("Pedidos", values, "pedidoID=" + String.valueOf(pedidos.getPedidoid()), null);

        } catch (Exception e) {
            Log.d("DB_ERROR", "NAO FOI POSSIVEL ATUALIZAR PEDIDO");
        } finally {
            db.close();
        }
    }

    /**
     * Sets pedidoStatusServer on every order whose pedidoChave equals chave. Any failure is logged
     * under the "sql" tag and not returned to the caller.
     */
    public void setStatusServerByChave(String chave, String status) {

        SQLiteDatabase db = sqliteDataBase.getWritableDatabase();
        try {
            String sql =
                    " update " +
                            "   Pedidos " +
                            " set " +
                            "   pedidoStatusServer = ? " +
                            " where " +
                            "   pedidoChave = ? ";

            // The update runs inside a transaction. It commits only if setTransactionSuccessful is
            // reached before endTransaction; otherwise it rolls back.
            db.beginTransaction();
            SQLiteStatement statement = db.compileStatement(sql);
            // Bind positions are 1-based and follow the order of the ? placeholders, so status
            // comes first and chave second.
            statement.bindString(1, status);
            statement.bindString(2, chave);
            statement.execute();
            // The bindings are cleared after execution so the compiled statement holds no values.
            statement.clearBindings();
            db.setTransactionSuccessful();
            // Ending the transaction after it was marked successful commits the update.
            db.endTransaction();

        } catch (Exception e) {
            // The transaction is ended on the error path too. Because it was not marked
            // successful, the update is rolled back.
            db.endTransaction();
            Log.d("sql", e.getMessage());
        }
    }

    /**
     * Returns how many whole days old an unsynced order of type 'Pedido' or 'Bonificação' is, if
     * that age is at least dias. Returns 0 when no such order exists. With dias = 2 and an
     * unsynced order three days old, the result is 3.
     */
    public int getPedidoPendenteSincronizacaoByDias(int dias) {
        int res = 0;
        SQLiteDatabase db = sqliteDataBase.getReadableDatabase();
        Cursor cursor = null;
        String sql;
        try {
            // pedidoData is rebuilt from fixed character positions into year-month-day: characters
            // 7-10 become the year, 4-5 the month, and 1-2 the day. It is then subtracted from
            // today's date at midnight, using julianday on both. The alias Diferenca is reused in
            // WHERE, and LIMIT 1 keeps the first qualifying row, with no ORDER BY.
            sql = " SELECT \n" +
                    "   coalesce((julianday(datetime(strftime('%Y-%m-%d', datetime('now'))))-\n" +
                    "   julianday(substr(PedidoData,7,4) || '-' || substr(PedidoData,4,2) || '-' || substr(PedidoData, 1,2))) ,0) as Diferenca \n" +
                    " FROM Pedidos \n" +
                    " WHERE pedidoSincronizado = 0 and (pedidoTipo = 'Pedido' or pedidoTipo = 'Bonificação') and Diferenca >= " + String.valueOf(dias) + "\n limit 1";
            cursor = db.rawQuery(sql, null);
            if (cursor != null)
                cursor.moveToFirst();
            // Diferenca comes back as a real number, such as 3.0, so it is parsed as a double and
            // truncated to int. When no row qualifies, the empty cursor throws here, and the
            // caught exception leaves res at 0.
            res = (int) Double.parseDouble(cursor.getString(0));
        } catch (Exception e) {
            Log.d("DB_ERROR", "NAO FOI POSSIVEL RECUPERAR PROXIMO PEDIDO");
        } finally {
            cursor.close();
            db.close();
        }
        return res;
    }

}
