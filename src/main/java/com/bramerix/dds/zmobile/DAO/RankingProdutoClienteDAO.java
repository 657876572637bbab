/*
 * Builds, for one client, a ranking of the products the client ordered in a trailing 180-day
 * window, ranked by the total quantity bought. It also reports each product's price and quantity
 * on the client's most recent order, with an optional filter on product description. The query is
 * built as a single SQL string and run on a readable handle. Each result row is mapped into a
 * RankingProdutoCliente.
 */
package com.bramerix.dds.zmobile.DAO;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.format.DateFormat;
import android.util.Log;

import com.bramerix.dds.zmobile.Model.RankingProdutoCliente;
import com.bramerix.dds.zmobile.dbHelper.ConexaoSQLite;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class RankingProdutoClienteDAO {
    private ConexaoSQLite sqlLiteDataBase;

    public RankingProdutoClienteDAO(ConexaoSQLite sqlLiteDataBase) {
        this.sqlLiteDataBase = sqlLiteDataBase;
    }

    /**
     * Passing an empty filter means no description clause is added, so every product in the window
     * is returned.
     */
    public ArrayList<RankingProdutoCliente> getProdutosCliente(int clienteId) {
        return this.getProdutosCliente(clienteId, "");
    }

    public ArrayList<RankingProdutoCliente> getProdutosCliente(int clienteId, String filtro) {
        ArrayList<RankingProdutoCliente> retorno = new ArrayList<>();
        SQLiteDatabase leitura = null;
        Cursor c = null;

        // Both Calendar instances read the current time, so the window's two ends are computed at
        // almost the same moment. Adding -180 days rolls back across month and year boundaries.
        Date dataAtual = Calendar.getInstance().getTime();

        Calendar calDataAtual = Calendar.getInstance();

        // orders from the last 180 days only
        calDataAtual.add(Calendar.DAY_OF_MONTH, -180);

        Date dataInicial = calDataAtual.getTime();

        // The inner query groups items by client and product. It sums quantity and takes the
        // highest pedidoID as the latest order. It rearranges the day-first text in pedidoData
        // into yyyy-MM-dd so that BETWEEN compares dates in order. The outer query joins back to
        // that latest order's items for the product. It takes the unit price as net value over
        // quantity, for example 30.00 / 4 = 7.5, with casts forcing real rather than integer
        // division.
        String querySql = "select UltimosPedidos.pedidoClienteId, produtoIDZuma, produtoDescricao, produtoPathImagem, \n" +
                "       QtdeTotalVendido, UltimoPedido, MAX( cast(ITM.pedidoItemValorLiquido as real)  / cast(ITM.pedidoItemQuantidade as decimal(18,4)) ) as UltimoPreco, MAX(cast(ITM.pedidoItemQuantidade as decimal(18,4))) as UltimaQuantidade, \n" +
                "       PED.pedidoData \n" +
                "from ( \n" +
                "    select Pedidos.pedidoClienteID, Produtos.produtoIDZuma, Produtos.produtoDescricao, Produtos.produtoPathImagem, SUM(cast(PedidosItens.pedidoItemQuantidade as decimal(18,4))) as QtdeTotalVendido, MAX(Pedidos.pedidoID) as UltimoPedido \n" +
                "    from PedidosItens inner join Pedidos on (Pedidos.pedidoID = PedidosItens.pedidoItemPedidoID) \n" +
                "                      inner join Produtos on (Produtos.produtoIDZuma = PedidosItens.pedidoItemProdutoID) \n" +
                "    where --Pedidos.pedidoSincronizado = 1 and \n" +
                "          DATE(substr(Pedidos.pedidoData, 7, 4) || '-' || substr(Pedidos.pedidoData, 4, 2) || '-' || substr(Pedidos.pedidoData, 1, 2)) between '" + DateFormat.format("yyyy-MM-dd", dataInicial) + "' and '" + DateFormat.format("yyyy-MM-dd", dataAtual) + "' \n" +
                "    group by Pedidos.pedidoClienteID, Produtos.produtoIDZuma, Produtos.produtoDescricao, Produtos.produtoPathImagem ) as UltimosPedidos inner join PedidosItens ITM on ( ITM.pedidoItemPedidoID = UltimoPedido and ITM.pedidoItemProdutoID = produtoIDZuma ) \n" +
                "                                                                                                                                        inner join Pedidos PED on ( PED.pedidoID = UltimoPedido ) \n" +
                "where UltimosPedidos.pedidoClienteId = " + String.valueOf(clienteId) + "\n";

        String[] argumentos = null;
        // A null filter throws here, before the try block. The text is bound as a parameter and
        // wrapped in % so it matches anywhere in the description.
        if (!filtro.trim().isEmpty()) {
            querySql += " and produtoDescricao like ?\n";
            argumentos = new String[]{"%" + filtro + "%"};
        } else {
            querySql += "\n";
        }

        // Products with equal totals are ordered by ascending product ID, which keeps the ranking
        // order stable between calls.
        querySql += " group by UltimosPedidos.pedidoClienteId, produtoIDZuma, produtoDescricao, produtoPathImagem, QtdeTotalVendido, UltimoPedido, PED.pedidoData \n" +
                "order by QtdeTotalVendido desc, produtoIDZuma asc";

        try {
            leitura = sqlLiteDataBase.getReadableDatabase();
            c = leitura.rawQuery(querySql, argumentos);

            if (c.moveToFirst()) {

                do {
                    RankingProdutoCliente ranking = new RankingProdutoCliente();
                    // Columns are read by position in the SELECT order: 0 client, 1 product, 2
                    // description, 3 image path, 5 last order, 6 last price, 8 order date.
                    ranking.setClienteId(Integer.parseInt(c.getString(0)));
                    ranking.setProdutoIdZuma(Integer.parseInt(c.getString(1)));
                    ranking.setProdutoDescricao(c.getString(2));
                    ranking.setProdutoPathImagem(c.getString(3));
                    ranking.setQuantidadeVendida(Double.parseDouble(c.getString(7)));
                    ranking.setUltimoPedidoId(Integer.parseInt(c.getString(5)));
                    ranking.setUltimoPrecoProduto(Double.parseDouble(c.getString(6)));
                    ranking.setPedidoData(c.getString(8));

                    retorno.add(ranking);

                } while (c.moveToNext());
            }

        } catch (Exception e) {
            Log.d("DB_ERROR","NAO FOI POSSIVEL LISTAR OS ULTIMOS PEDIDOS DO CLIENTE");
        } finally {
            c.close();
            leitura.close();
        }

        return retorno;
    }
}
