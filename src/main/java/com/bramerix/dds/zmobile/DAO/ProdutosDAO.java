/*
 * Stores and reads product rows in the SQLite table Produtos through a ConexaoSQLite helper,
 * converting between table columns and Produtos objects. Products are written in one of two ways:
 * salvarProdutosDAO builds a ContentValues insert, and InsertProdutosDAO binds a compiled
 * statement inside a transaction. Every read runs the same select, left-joined to
 * TabelaDePrecosProdutos on produtoIDZuma and a given price-table id. The reads differ only in
 * their where clause or limit, and each copies every cursor row into a new Produtos. Each call
 * gets its own database handle from the helper, and most close it in finally, so the only shared
 * state is the column-name array and the Data converter. Failures are caught and logged, and the
 * method then returns its default result: 0, null, an empty or partial list, or false.
 */
package com.bramerix.dds.zmobile.DAO;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.bramerix.dds.zmobile.Model.Produtos;
import com.bramerix.dds.zmobile.Util.Data;
import com.bramerix.dds.zmobile.Util.uiUtils;
import com.bramerix.dds.zmobile.dbHelper.ConexaoSQLite;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Apart from its two fields, an instance holds no state between calls. Each method asks the helper
 * for a fresh handle, so one instance can be reused for any number of calls in any order.
 */
public class ProdutosDAO {


    /**
     * This is the source of every readable or writable handle. It is queried on each call instead
     * of keeping an open database, because most methods close the handle they received before
     * returning.
     */
    private ConexaoSQLite sqliteDataBase;
    /**
     * Converts Date fields to text when writing. When reading, it parses the stored date columns
     * back with the pattern yyyy-MM-dd.
     */
    private Data datas;

    /**
     * Table column names in a fixed order (32 entries, indexes 0 to 31). salvarProdutosDAO writes
     * by index, so index k must stay paired with the getter used at COLUNAS_ARRAY[k]; inserting or
     * reordering a name shifts every later value into the wrong column. Index 0, produtoID, is
     * never written and is the key used by excluirProdutosDAO.
     */
    private final String[] COLUNAS_ARRAY = new String[] { "produtoID", "produtoCodBarra", "produtoCodFabricante", "produtoTabelaPrecoID",
            "produtoCategoria", "produtoDescricao", "produtoCaracteristicas", "produtoFichaTecnica", "produtoGarantia",
            "produtoAcessoriosInclusos", "produtoUnidade", "produtoPrecoAV", "produtoPrecoAP", "produtoPesoLiquido",
            "produtoPesoBruto", "produtoCubagem", "produtoEstoqueOff", "produtoLinha", "produtoFabricante",
            "produtoQuantidadeEmbalagem", "produtoEmPromocao", "produtoEmLancamento", "produtoPathImagem", "produtoIDZuma",
            "produtoDataCadastro", "produtoUltimaAtualizacao", "produtoPrecoSugerido", "produtoDescontoMax", "produtoIQV", "produtoFatorM", "produtoFatorD", "produtoEmbalagem"};


    /**
     * Only stores the helper and creates the date converter. No database is opened until a method
     * runs.
     */
    public ProdutosDAO(ConexaoSQLite dataBase) {
        sqliteDataBase = dataBase;
        datas = new Data();
    }


    /**
     * Inserts one product with a ContentValues map covering indexes 1 to 31 and leaves produtoID
     * out. The result is the row id returned by SQLiteDatabase.insert, which is -1 when the insert
     * itself fails. If an exception is thrown while the map is being built, the result stays 0.
     * Numeric wrapper fields are written as their toString() text.
     */
    public long salvarProdutosDAO(Produtos Produtos) {
        long posicaoInserida = 0;

        // The handle is fetched outside the try, so a failure to open the database reaches the
        // caller instead of being logged here.
        SQLiteDatabase database = sqliteDataBase.getWritableDatabase();
        try {
            final ContentValues dadosParaInserir = new ContentValues();
            dadosParaInserir.put(COLUNAS_ARRAY[1], Produtos.getProdutocodbarra());
            dadosParaInserir.put(COLUNAS_ARRAY[2], Produtos.getProdutocodfabricante());
            dadosParaInserir.put(COLUNAS_ARRAY[3], Produtos.getProdutotabelaprecoid());
            dadosParaInserir.put(COLUNAS_ARRAY[4], Produtos.getProdutocategoria());
            dadosParaInserir.put(COLUNAS_ARRAY[5], Produtos.getProdutodescricao());
            dadosParaInserir.put(COLUNAS_ARRAY[6], Produtos.getProdutocaracteristicas());
            dadosParaInserir.put(COLUNAS_ARRAY[7], Produtos.getProdutofichatecnica());
            dadosParaInserir.put(COLUNAS_ARRAY[8], Produtos.getProdutogarantia());
            dadosParaInserir.put(COLUNAS_ARRAY[9], Produtos.getProdutoacessoriosinclusos());
            dadosParaInserir.put(COLUNAS_ARRAY[10], Produtos.getProdutounidade());
            // Both price columns (indexes 11 and 12) are always written as the text of a zero
            // BigDecimal, "0.0", whatever the product holds.
            dadosParaInserir.put(COLUNAS_ARRAY[11], (new BigDecimal( "0.0" )).toString() );
            dadosParaInserir.put(COLUNAS_ARRAY[12], (new BigDecimal( "0.0" )).toString() );
            // These .toString() calls, and the ones below on the other numeric fields, throw if
            // the getter returns null. Control then jumps to the catch, and insert is never
            // reached.
            dadosParaInserir.put(COLUNAS_ARRAY[13], Produtos.getProdutopesoliquido().toString());
            dadosParaInserir.put(COLUNAS_ARRAY[14], Produtos.getProdutopesobruto().toString());
            dadosParaInserir.put(COLUNAS_ARRAY[15], Produtos.getProdutocubagem().toString());
            dadosParaInserir.put(COLUNAS_ARRAY[16], Produtos.getProdutoestoqueoff());
            dadosParaInserir.put(COLUNAS_ARRAY[17], Produtos.getProdutolinha());
            dadosParaInserir.put(COLUNAS_ARRAY[18], Produtos.getProdutofabricante());
            dadosParaInserir.put(COLUNAS_ARRAY[19], Produtos.getProdutoquantidadeembalagem().toString());
            dadosParaInserir.put(COLUNAS_ARRAY[20], Produtos.getProdutoempromocao());
            dadosParaInserir.put(COLUNAS_ARRAY[21], Produtos.getProdutoemlancamento());
            // The image path column is always stored as an empty string on insert.
            dadosParaInserir.put(COLUNAS_ARRAY[22], "");
            dadosParaInserir.put(COLUNAS_ARRAY[23], Produtos.getProdutoidzuma());
            // Both dates pass through datas.dateToEn before storage. The readers later parse these
            // columns back with yyyy-MM-dd.
            dadosParaInserir.put(COLUNAS_ARRAY[24], datas.dateToEn(Produtos.getProdutodatacadastro()));
            dadosParaInserir.put(COLUNAS_ARRAY[25], datas.dateToEn(Produtos.getProdutoultimaatualizacao()));
            dadosParaInserir.put(COLUNAS_ARRAY[26], Produtos.getProdutoPrecoSugerido().toString() );
            dadosParaInserir.put(COLUNAS_ARRAY[27], Produtos.getProdutoDescontoMax().toString());
            dadosParaInserir.put(COLUNAS_ARRAY[28], Produtos.getProdutoIQV().toString());
            dadosParaInserir.put(COLUNAS_ARRAY[29], Produtos.getProdutoFatorM().toString());
            dadosParaInserir.put(COLUNAS_ARRAY[30], Produtos.getProdutoFatorD().toString());
            dadosParaInserir.put(COLUNAS_ARRAY[31], Produtos.getProdutoEmbalagem().toString());
            // The table name is given as a literal, separate from COLUNAS_ARRAY. A null
            // nullColumnHack is acceptable here because the map is never empty.
            posicaoInserida = database.insert("Produtos", null, dadosParaInserir);
        } catch (Exception e) {
            // The exception is swallowed and only a fixed message is logged. The caller sees the
            // initial 0 instead of a row id.
            Log.d("DB_ERROR", "NAO FOI POSSIVEL INSERIR PRODUTO");
        } finally {
            // Closing runs on every path, including after a failed insert.
            database.close();
        }

        return posicaoInserida;
    }

    /**
     * Inserts one product through a compiled statement with positional parameters, inside its own
     * transaction. It returns nothing, so success can only be seen in the table or the log. The
     * two price columns take the literal 0.0 in the VALUES list and have no placeholder: 30
     * columns are listed, but only 28 placeholders are bound.
     */
    @SuppressWarnings("Range")
    public void InsertProdutosDAO(Produtos Produtos) {
        // Declared outside the try so the text exists before the statement is compiled. It is
        // rebuilt on every call.
        String sql = "";
        // Fetched outside the try, so an open failure propagates. In the finally block only the
        // transaction is ended; this handle is not closed there.
        SQLiteDatabase database = sqliteDataBase.getWritableDatabase();
        try {
            // The column order here differs from COLUNAS_ARRAY: the two dates come before
            // produtoIDZuma, and produtoPrecoSugerido is not listed. The values array below
            // follows this list, not the array.
            sql = " INSERT INTO Produtos " +
                    " ( produtoCodBarra, " +
                    "   produtoCodFabricante, " +
                    "   produtoTabelaPrecoID, " +
                    "   produtoCategoria, " +
                    "   produtoDescricao, " +
                    "   produtoCaracteristicas, " +
                    "   produtoFichaTecnica, " +
                    "   produtoGarantia, " +
                    "   produtoAcessoriosInclusos, " +
                    "	produtoUnidade, " +
                    "	produtoPrecoAV, " +
                    "	produtoPrecoAP, " +
                    "	produtoPesoLiquido, " +
                    "   produtoPesoBruto, " +
                    "	produtoCubagem, " +
                    "	produtoEstoqueOff, " +
                    "	produtoLinha, " +
                    "	produtoFabricante, " +
                    "	produtoQuantidadeEmbalagem, " +
                    "	produtoEmPromocao, " +
                    "   produtoEmLancamento, " +
                    "	produtoPathImagem, " +
                    "	produtoDataCadastro, " +
                    "	produtoUltimaAtualizacao, " +
                    "	produtoIDZuma, " +
                    "  produtoDescontoMax, " +
                    "  produtoIQV, " +
                    "  produtoFatorM, " +
                    "  produtoFatorD, " +
                    "  produtoEmbalagem " +
                    "  ) " +
                    " VALUES " +
                    " ( ?, " +
                    "   ?, " +
                    "   ?, " +
                    "   ?, " +
                    "   ?, " +
                    "   ?, " +
                    "   ?, " +
                    "   ?, " +
                    "   ?, " +
                    "	?, " +
                    "	0.0, " +
                    "	0.0, " +
                    "	?, " +
                    "   ?, " +
                    "	?, " +
                    "	?, " +
                    "	?, " +
                    "	?, " +
                    "	?, " +
                    "	?, " +
                    "   ?, " +
                    "	?, " +
                    "	?, " +
                    "	?, " +
                    "	?, " +
                    "  ?, " +
                    "  ?, " +
                    "  ?, " +
                    "  ?, " +
                    "  ? " +
                    " ); ";

            // Must match the placeholders one-for-one and in order. valores[i] binds to
            // placeholder i+1. For example, valores[10], the net weight, binds to the 11th
            // placeholder, which is produtoPesoLiquido because the two price columns between
            // unidade and it are literals. The dates are formatted with yyyy-MM-dd, the same
            // pattern the readers parse. Discount goes through uiUtils.replaceNothingToStr0
            // instead of toString(), and embalagem is passed unconverted for bindValor to turn
            // into text.
            Object[] valores = new Object[] {
                    Produtos.getProdutocodbarra(),
                    Produtos.getProdutocodfabricante(),
                    Produtos.getProdutotabelaprecoid(),
                    Produtos.getProdutocategoria(),
                    Produtos.getProdutodescricao(),
                    Produtos.getProdutocaracteristicas(),
                    Produtos.getProdutofichatecnica(),
                    Produtos.getProdutogarantia(),
                    Produtos.getProdutoacessoriosinclusos(),
                    Produtos.getProdutounidade(),
                    Produtos.getProdutopesoliquido().toString(),
                    Produtos.getProdutopesobruto().toString(),
                    Produtos.getProdutocubagem().toString(),
                    Produtos.getProdutoestoqueoff(),
                    Produtos.getProdutolinha(),
                    Produtos.getProdutofabricante(),
                    Produtos.getProdutoquantidadeembalagem().toString(),
                    Produtos.getProdutoempromocao(),
                    Produtos.getProdutoemlancamento(),
                    "",
                    datas.getDateStrWithDefault( Produtos.getProdutodatacadastro(), "yyyy-MM-dd"),
                    datas.getDateStrWithDefault( Produtos.getProdutoultimaatualizacao(), "yyyy-MM-dd"),
                    Produtos.getProdutoidzuma(),
                    uiUtils.replaceNothingToStr0( Produtos.getProdutoDescontoMax() ),
                    Produtos.getProdutoIQV().toString(),
                    Produtos.getProdutoFatorM().toString(),
                    Produtos.getProdutoFatorD().toString(),
                    Produtos.getProdutoEmbalagem()
            };

            // The transaction starts only after the values array is complete. A null getter that
            // throws during array building therefore leaves no transaction open.
            database.beginTransaction();

            // Compiled inside the transaction so that execution and commit stay together. A syntax
            // error here goes to the catch, and endTransaction then rolls back.
            SQLiteStatement statement = database.compileStatement(sql);
            // SQLite parameters are 1-based, hence the i + 1.
            for (int i = 0; i < valores.length; i++) {
                bindValor(statement, i + 1, valores[i]);
            }

            // execute() is used because the statement returns no rows and the inserted row id is
            // not needed.
            statement.execute();
            // Bindings are cleared and the statement is closed before the commit is flagged. On an
            // exception before this point, the statement is not closed here.
            statement.clearBindings();
            statement.close();
            // Without this flag, the endTransaction in finally would roll the insert back. It is
            // reached only if every earlier step succeeded.
            database.setTransactionSuccessful();
        } catch (Exception e) {
            // String.valueOf turns a null exception message into the text "null" before it is
            // logged.
            Log.d("sql", String.valueOf(e.getMessage()));
        }finally {
            // A value that fails before beginTransaction leaves no transaction to end.
            if (database.inTransaction()) database.endTransaction();
        }
    }

    /**
     * Binds one parameter. A Java null becomes SQL NULL, and any other value is bound as its
     * toString() text, so Integer 5 is sent as "5". The column affinity in the table then decides
     * how the text is stored.
     */
    private static void bindValor(SQLiteStatement statement, int index, Object valor) {
        if (valor == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, valor.toString());
        }
    }


    /**
     * Returns the product whose produtoIDZuma equals ProdutoId, with its suggested price taken
     * from price table TabelaId. An empty TabelaId returns null without querying. When several
     * rows match, each pass of the loop replaces the object, so the last row in description order
     * is returned. No match also gives null.
     */
    @SuppressWarnings("Range")
    public Produtos getProdutosDAO(String ProdutoId,String TabelaId) {
        Produtos Produtos=null;

        // Guards only the empty string. A null TabelaId throws here, before any database work.
        if ( TabelaId.length() == 0 ) return null;

        // Two placeholders in text order: the first is the price-table id inside the join, the
        // second the product id in the where clause. Because the join is a left join, products
        // without a price row still appear, and ifnull turns their missing price into 0.
        String sql = " select distinct " +
                " 	p.produtoID, p.produtoCodBarra, p.produtoCodFabricante, p.produtoTabelaPrecoID, p.produtoCategoria, p.produtoDescricao, " +
                " p.produtoCaracteristicas, " +
                " 	p.produtoFichaTecnica, p.produtoGarantia, p.produtoAcessoriosInclusos, p.produtoUnidade, p.produtoPrecoAV, p.produtoPrecoAP, " +
                " 	p.produtoPesoLiquido, p.produtoPesoBruto, p.produtoCubagem, p.produtoEstoqueOff, p.produtoLinha, p.produtoFabricante, p.produtoQuantidadeEmbalagem, " +
                " 	p.produtoEmPromocao, p.produtoEmLancamento, p.produtoPathImagem, p.produtoIDZuma, p.produtoDataCadastro, p.produtoUltimaAtualizacao, " +
                " 	ifnull(t.tabPrePrecoPraticado,0) as tabPrePrecoPraticado, produtoDescontoMax, ifnull(produtoIQV,0) as produtoIQV, ifnull(produtoFatorM,0) as produtoFatorM, ifnull(produtoFatorD,0) as produtoFatorD, ifnull(produtoEmbalagem, \"\") as produtoEmbalagem " +
                " 	from " +
                " 	Produtos p " +
                " 	left join TabelaDePrecosProdutos t on t.produtoIDZuma = p.produtoIDZuma and t.tabelaPrecoIDZuma = ? " +
                " where " +
                "   p.produtoIDZuma = ? " +
                " order by " +
                " 	upper(p.produtoDescricao) ";

        SQLiteDatabase database = null;
        Cursor cursor = null;
        try {
            database = sqliteDataBase.getReadableDatabase();
            // The argument order TabelaId, ProdutoId matches the order of the two placeholders in
            // the text.
            cursor = database.rawQuery( sql, new String[] { TabelaId, ProdutoId });
            if (cursor.moveToFirst()) {
                do {
                    Produtos = new Produtos();
                    // The object is assigned before parsing starts. If a later parseInt meets a
                    // NULL or non-numeric column, the catch is reached and the caller receives
                    // this object with only the fields set so far.
                    Produtos.setProdutoid( Integer.parseInt(cursor.getString(cursor.getColumnIndex("produtoID"))));
                    Produtos.setProdutocodbarra( cursor.getString(cursor.getColumnIndex("produtoCodBarra")));
                    Produtos.setProdutocodfabricante( cursor.getString(cursor.getColumnIndex("produtoCodFabricante")));
                    Produtos.setProdutotabelaprecoid( Integer.parseInt(cursor.getString(cursor.getColumnIndex("produtoTabelaPrecoID"))));
                    Produtos.setProdutocategoria( cursor.getString(cursor.getColumnIndex("produtoCategoria")));
                    Produtos.setProdutodescricao( cursor.getString(cursor.getColumnIndex("produtoDescricao")));
                    Produtos.setProdutocaracteristicas( cursor.getString(cursor.getColumnIndex("produtoCaracteristicas")));
                    Produtos.setProdutofichatecnica( cursor.getString(cursor.getColumnIndex("produtoFichaTecnica")));
                    Produtos.setProdutogarantia( cursor.getString(cursor.getColumnIndex("produtoGarantia")));
                    Produtos.setProdutoacessoriosinclusos( cursor.getString(cursor.getColumnIndex("produtoAcessoriosInclusos")));
                    Produtos.setProdutounidade( cursor.getString(cursor.getColumnIndex("produtoUnidade")));
                    Produtos.setProdutoprecoav( cursor.getString(cursor.getColumnIndex("produtoPrecoAV")));
                    Produtos.setProdutoprecoap( cursor.getString(cursor.getColumnIndex("produtoPrecoAP")));
                    Produtos.setProdutopesoliquido( cursor.getString(cursor.getColumnIndex("produtoPesoLiquido")));
                    Produtos.setProdutopesobruto( cursor.getString(cursor.getColumnIndex("produtoPesoBruto")));
                    Produtos.setProdutocubagem( cursor.getString(cursor.getColumnIndex("produtoCubagem")));
                    Produtos.setProdutoestoqueoff( Integer.parseInt(cursor.getString(cursor.getColumnIndex("produtoEstoqueOff"))));
                    Produtos.setProdutolinha( cursor.getString(cursor.getColumnIndex("produtoLinha")));
                    Produtos.setProdutofabricante( cursor.getString(cursor.getColumnIndex("produtoFabricante")));
                    Produtos.setProdutoquantidadeembalagem( cursor.getString(cursor.getColumnIndex("produtoQuantidadeEmbalagem")));
                    Produtos.setProdutoempromocao( Integer.parseInt(cursor.getString(cursor.getColumnIndex("produtoEmPromocao"))));
                    Produtos.setProdutoemlancamento( Integer.parseInt(cursor.getString(cursor.getColumnIndex("produtoEmLancamento"))));
                    Produtos.setProdutopathimagem( cursor.getString(cursor.getColumnIndex("produtoPathImagem")));
                    Produtos.setProdutoidzuma( Integer.parseInt(cursor.getString(cursor.getColumnIndex("produtoIDZuma"))));
                    // The dates are parsed only when the column is non-null. A NULL date leaves
                    // that field as the new Produtos sets it.
                    if (cursor.getString(cursor.getColumnIndex("produtoDataCadastro")) != null )
                        Produtos.setProdutodatacadastro( datas.parseDate(cursor.getString(cursor.getColumnIndex("produtoDataCadastro")), "yyyy-MM-dd" ));
                    if (cursor.getString(cursor.getColumnIndex("produtoUltimaAtualizacao")) != null )
                        Produtos.setProdutoultimaatualizacao(datas.parseDate(cursor.getString(cursor.getColumnIndex("produtoUltimaAtualizacao")), "yyyy-MM-dd" ));

                    // The suggested price comes from the joined column tabPrePrecoPraticado, not
                    // from Produtos. It is 0 when the product has no row in the given price table.
                    Produtos.setProdutoPrecoSugerido( cursor.getString(cursor.getColumnIndex("tabPrePrecoPraticado")));
                    Produtos.setProdutoDescontoMax( cursor.getString(cursor.getColumnIndex("produtoDescontoMax")));
                    Produtos.setProdutoIQV( cursor.getString(cursor.getColumnIndex("produtoIQV")));
                    Produtos.setProdutoFatorM( cursor.getString(cursor.getColumnIndex("produtoFatorM")));
                    Produtos.setProdutoFatorD( cursor.getString(cursor.getColumnIndex("produtoFatorD")));
                    Produtos.setProdutoEmbalagem( cursor.getString(cursor.getColumnIndex("produtoEmbalagem")));
                } while (cursor.moveToNext());
            }
        } catch(Exception e){
            // After this log the method still returns whatever Produtos holds at the moment of the
            // failure.
            Log.d("DB_ERROR", "NAO FOI POSSIVEL LISTAR PRODUTO 1");
        } finally {
            // Both cursor and handle are closed even after an exception in the loop.
            cursor.close();
            database.close();
        }

        return Produtos;
    }


    /**
     * Returns every product ordered by upper-cased description, each priced from table TabelaId.
     * An empty TabelaId gives an empty list without querying. If a row fails to parse, the list
     * returned holds the rows added before that failure.
     */
    @SuppressWarnings("Range")
    public ArrayList<Produtos> getListaProdutosDAO(String TabelaId) {
        // The list is created before the guard, so callers receive an empty list, never null, when
        // TabelaId is empty.
        ArrayList<Produtos> nList = new ArrayList<Produtos>();

        if ( TabelaId.length() == 0 ) return nList;

        String sql = " select distinct " +
                " 	p.produtoID, p.produtoCodBarra, p.produtoCodFabricante, p.produtoTabelaPrecoID, p.produtoCategoria, p.produtoDescricao, " +
                " p.produtoCaracteristicas, " +
                " 	p.produtoFichaTecnica, p.produtoGarantia, p.produtoAcessoriosInclusos, p.produtoUnidade, p.produtoPrecoAV, p.produtoPrecoAP, " +
                " 	p.produtoPesoLiquido, p.produtoPesoBruto, p.produtoCubagem, p.produtoEstoqueOff, p.produtoLinha, p.produtoFabricante, p.produtoQuantidadeEmbalagem, " +
                " 	p.produtoEmPromocao, p.produtoEmLancamento, p.produtoPathImagem, p.produtoIDZuma, p.produtoDataCadastro, p.produtoUltimaAtualizacao, " +
                " 	ifnull(t.tabPrePrecoPraticado,0) as tabPrePrecoPraticado, produtoDescontoMax, ifnull(produtoIQV,0) as produtoIQV, ifnull(produtoFatorM,0) as produtoFatorM, ifnull(produtoFatorD,0) as produtoFatorD, ifnull(produtoEmbalagem, \"\") as produtoEmbalagem " +
                " 	from " +
                " 	Produtos p " +
                " 	left join TabelaDePrecosProdutos t on t.produtoIDZuma = p.produtoIDZuma and t.tabelaPrecoIDZuma = ? " +
                " order by " +
                " 	upper(p.produtoDescricao) ";

        SQLiteDatabase database = null;
        Cursor cursor = null;
        try {
            database = sqliteDataBase.getReadableDatabase();
            // Only one placeholder, the price-table id in the join condition. With no where
            // clause, every product row is returned.
            cursor = database.rawQuery( sql, new String[] { TabelaId });
            if (cursor.moveToFirst()) {
                do {
                    Produtos Produtos = new Produtos();
                    Produtos.setProdutoid( Integer.parseInt(cursor.getString(cursor.getColumnIndex("produtoID"))));
                    Produtos.setProdutocodbarra( cursor.getString(cursor.getColumnIndex("produtoCodBarra")));
                    Produtos.setProdutocodfabricante( cursor.getString(cursor.getColumnIndex("produtoCodFabricante")));
                    Produtos.setProdutotabelaprecoid( Integer.parseInt(cursor.getString(cursor.getColumnIndex("produtoTabelaPrecoID"))));
                    Produtos.setProdutocategoria( cursor.getString(cursor.getColumnIndex("produtoCategoria")));
                    Produtos.setProdutodescricao( cursor.getString(cursor.getColumnIndex("produtoDescricao")));
                    Produtos.setProdutocaracteristicas( cursor.getString(cursor.getColumnIndex("produtoCaracteristicas")));
                    Produtos.setProdutofichatecnica( cursor.getString(cursor.getColumnIndex("produtoFichaTecnica")));
                    Produtos.setProdutogarantia( cursor.getString(cursor.getColumnIndex("produtoGarantia")));
                    Produtos.setProdutoacessoriosinclusos( cursor.getString(cursor.getColumnIndex("produtoAcessoriosInclusos")));
                    Produtos.setProdutounidade( cursor.getString(cursor.getColumnIndex("produtoUnidade")));
                    Produtos.setProdutoprecoav( cursor.getString(cursor.getColumnIndex("produtoPrecoAV")));
                    Produtos.setProdutoprecoap( cursor.getString(cursor.getColumnIndex("produtoPrecoAP")));
                    Produtos.setProdutopesoliquido( cursor.getString(cursor.getColumnIndex("produtoPesoLiquido")));
                    Produtos.setProdutopesobruto( cursor.getString(cursor.getColumnIndex("produtoPesoBruto")));
                    Produtos.setProdutocubagem( cursor.getString(cursor.getColumnIndex("produtoCubagem")));
                    Produtos.setProdutoestoqueoff( Integer.parseInt(cursor.getString(cursor.getColumnIndex("produtoEstoqueOff"))));
                    Produtos.setProdutolinha( cursor.getString(cursor.getColumnIndex("produtoLinha")));
                    Produtos.setProdutofabricante( cursor.getString(cursor.getColumnIndex("produtoFabricante")));
                    Produtos.setProdutoquantidadeembalagem( cursor.getString(cursor.getColumnIndex("produtoQuantidadeEmbalagem")));
                    Produtos.setProdutoempromocao( Integer.parseInt(cursor.getString(cursor.getColumnIndex("produtoEmPromocao"))));
                    Produtos.setProdutoemlancamento( Integer.parseInt(cursor.getString(cursor.getColumnIndex("produtoEmLancamento"))));
                    Produtos.setProdutopathimagem( cursor.getString(cursor.getColumnIndex("produtoPathImagem")));
                    Produtos.setProdutoidzuma( Integer.parseInt(cursor.getString(cursor.getColumnIndex("produtoIDZuma"))));
                    if (cursor.getString(cursor.getColumnIndex("produtoDataCadastro")) != null )
                        Produtos.setProdutodatacadastro( datas.parseDate(cursor.getString(cursor.getColumnIndex("produtoDataCadastro")), "yyyy-MM-dd" ));
                    if (cursor.getString(cursor.getColumnIndex("produtoUltimaAtualizacao")) != null )
                        Produtos.setProdutoultimaatualizacao(datas.parseDate(cursor.getString(cursor.getColumnIndex("produtoUltimaAtualizacao")), "yyyy-MM-dd" ));
                    Produtos.setProdutoPrecoSugerido( cursor.getString(cursor.getColumnIndex("tabPrePrecoPraticado")));
                    Produtos.setProdutoDescontoMax( cursor.getString(cursor.getColumnIndex("produtoDescontoMax")));
                    Produtos.setProdutoIQV( cursor.getString(cursor.getColumnIndex("produtoIQV")));
                    Produtos.setProdutoFatorM( cursor.getString(cursor.getColumnIndex("produtoFatorM")));
                    Produtos.setProdutoFatorD( cursor.getString(cursor.getColumnIndex("produtoFatorD")));
                    Produtos.setProdutoEmbalagem( cursor.getString(cursor.getColumnIndex("produtoEmbalagem")));
                    // Each row gets its own Produtos instance, so the list holds no shared
                    // references.
                    nList.add(Produtos);
                } while (cursor.moveToNext());
            }
        } catch(Exception e){
            Log.d("DB_ERROR", "NAO FOI POSSIVEL LISTAR PRODUTO 2");
        } finally {
            cursor.close();
            database.close();
        }

        return nList;
    }

    /**
     * Same mapping as getListaProdutosDAO, but only the first ten products by upper-cased
     * description are returned. Fewer come back when the table holds fewer than ten rows.
     */
    @SuppressWarnings("Range")
    public ArrayList<Produtos> getListaProdutosTOP10DAO(String TabelaId) {
        ArrayList<Produtos> nList = new ArrayList<Produtos>();

        if ( TabelaId.length() == 0 ) return nList;


        // The limit applies after distinct and order by, so the ten rows are the alphabetically
        // first ones, not the first ten inserted.
        String sql = " select distinct " +
                " 	p.produtoID, p.produtoCodBarra, p.produtoCodFabricante, p.produtoTabelaPrecoID, p.produtoCategoria, p.produtoDescricao, " +
                " p.produtoCaracteristicas, " +
                " 	p.produtoFichaTecnica, p.produtoGarantia, p.produtoAcessoriosInclusos, p.produtoUnidade, p.produtoPrecoAV, p.produtoPrecoAP, " +
                " 	p.produtoPesoLiquido, p.produtoPesoBruto, p.produtoCubagem, p.produtoEstoqueOff, p.produtoLinha, p.produtoFabricante, p.produtoQuantidadeEmbalagem, " +
                " 	p.produtoEmPromocao, p.produtoEmLancamento, p.produtoPathImagem, p.produtoIDZuma, p.produtoDataCadastro, p.produtoUltimaAtualizacao, " +
                " 	ifnull(t.tabPrePrecoPraticado,0) as tabPrePrecoPraticado, produtoDescontoMax, ifnull(produtoIQV,0) as produtoIQV, ifnull(produtoFatorM,0) as produtoFatorM, ifnull(produtoFatorD,0) as produtoFatorD, ifnull(produtoEmbalagem, \"\") as produtoEmbalagem " +
                " 	from " +
                " 	Produtos p " +
                " 	left join TabelaDePrecosProdutos t on t.produtoIDZuma = p.produtoIDZuma and t.tabelaPrecoIDZuma = ? " +
                " order by " +
                " 	upper(p.produtoDescricao) limit 10 ";

        SQLiteDatabase database = null;
        Cursor cursor = null;
        try {
            database = sqliteDataBase.getReadableDatabase();
            cursor = database.rawQuery( sql, new String[] { TabelaId });
            if (cursor.moveToFirst()) {
                do {
                    Produtos Produtos = new Produtos();
                    Produtos.setProdutoid( Integer.parseInt(cursor.getString(cursor.getColumnIndex("produtoID"))));
                    Produtos.setProdutocodbarra( cursor.getString(cursor.getColumnIndex("produtoCodBarra")));
                    Produtos.setProdutocodfabricante( cursor.getString(cursor.getColumnIndex("produtoCodFabricante")));
                    Produtos.setProdutotabelaprecoid( Integer.parseInt(cursor.getString(cursor.getColumnIndex("produtoTabelaPrecoID"))));
                    Produtos.setProdutocategoria( cursor.getString(cursor.getColumnIndex("produtoCategoria")));
                    Produtos.setProdutodescricao( cursor.getString(cursor.getColumnIndex("produtoDescricao")));
                    Produtos.setProdutocaracteristicas( cursor.getString(cursor.getColumnIndex("produtoCaracteristicas")));
                    Produtos.setProdutofichatecnica( cursor.getString(cursor.getColumnIndex("produtoFichaTecnica")));
                    Produtos.setProdutogarantia( cursor.getString(cursor.getColumnIndex("produtoGarantia")));
                    Produtos.setProdutoacessoriosinclusos( cursor.getString(cursor.getColumnIndex("produtoAcessoriosInclusos")));
                    Produtos.setProdutounidade( cursor.getString(cursor.getColumnIndex("produtoUnidade")));
                    Produtos.setProdutoprecoav( cursor.getString(cursor.getColumnIndex("produtoPrecoAV")));
                    Produtos.setProdutoprecoap( cursor.getString(cursor.getColumnIndex("produtoPrecoAP")));
                    Produtos.setProdutopesoliquido( cursor.getString(cursor.getColumnIndex("produtoPesoLiquido")));
                    Produtos.setProdutopesobruto( cursor.getString(cursor.getColumnIndex("produtoPesoBruto")));
                    Produtos.setProdutocubagem( cursor.getString(cursor.getColumnIndex("produtoCubagem")));
                    Produtos.setProdutoestoqueoff( Integer.parseInt(cursor.getString(cursor.getColumnIndex("produtoEstoqueOff"))));
                    Produtos.setProdutolinha( cursor.getString(cursor.getColumnIndex("produtoLinha")));
                    Produtos.setProdutofabricante( cursor.getString(cursor.getColumnIndex("produtoFabricante")));
                    Produtos.setProdutoquantidadeembalagem( cursor.getString(cursor.getColumnIndex("produtoQuantidadeEmbalagem")));
                    Produtos.setProdutoempromocao( Integer.parseInt(cursor.getString(cursor.getColumnIndex("produtoEmPromocao"))));
                    Produtos.setProdutoemlancamento( Integer.parseInt(cursor.getString(cursor.getColumnIndex("produtoEmLancamento"))));
                    Produtos.setProdutopathimagem( cursor.getString(cursor.getColumnIndex("produtoPathImagem")));
                    Produtos.setProdutoidzuma( Integer.parseInt(cursor.getString(cursor.getColumnIndex("produtoIDZuma"))));
                    if (cursor.getString(cursor.getColumnIndex("produtoDataCadastro")) != null )
                        Produtos.setProdutodatacadastro( datas.parseDate(cursor.getString(cursor.getColumnIndex("produtoDataCadastro")), "yyyy-MM-dd" ));
                    if (cursor.getString(cursor.getColumnIndex("produtoUltimaAtualizacao")) != null )
                        Produtos.setProdutoultimaatualizacao(datas.parseDate(cursor.getString(cursor.getColumnIndex("produtoUltimaAtualizacao")), "yyyy-MM-dd" ));
                    Produtos.setProdutoPrecoSugerido( cursor.getString(cursor.getColumnIndex("tabPrePrecoPraticado")));
                    Produtos.setProdutoDescontoMax( cursor.getString(cursor.getColumnIndex("produtoDescontoMax")));
                    Produtos.setProdutoIQV( cursor.getString(cursor.getColumnIndex("produtoIQV")));
                    Produtos.setProdutoFatorM( cursor.getString(cursor.getColumnIndex("produtoFatorM")));
                    Produtos.setProdutoFatorD( cursor.getString(cursor.getColumnIndex("produtoFatorD")));
                    Produtos.setProdutoEmbalagem( cursor.getString(cursor.getColumnIndex("produtoEmbalagem")));
                    nList.add(Produtos);
                } while (cursor.moveToNext());
            }
        } catch(Exception e){
            Log.d("DB_ERROR", "NAO FOI POSSIVEL LISTAR PRODUTO 2");
        } finally {
            cursor.close();
            database.close();
        }

        return nList;
    }


    /**
     * Lists products matching a caller-supplied SQL condition, priced from table TabelaId. The
     * condition is pasted after the where keyword as raw SQL and may use the aliases p and t. Only
     * TabelaId is bound, so any literals in the condition must already be written as SQL literals.
     * For example, "p.produtoEmPromocao = 1" becomes "... where p.produtoEmPromocao = 1 order by
     * upper(p.produtoDescricao)".
     */
    @SuppressWarnings("Range")
    public ArrayList<Produtos> searchByFieldProdutosDAO(String wherecondition, String TabelaId) {

        ArrayList<Produtos> nList = new ArrayList<Produtos>();

        // Checked before wherecondition is read, so an empty table id returns early even when a
        // condition is given.
        if ( TabelaId.length() == 0 ) return nList;

        // An empty condition picks the second text, which has no where clause and so returns the
        // same rows as getListaProdutosDAO. A null condition throws at .length() before any query
        // runs.
        String sql =
                ( wherecondition.length() > 0 ) ? " select distinct " +
                        " 	p.produtoID, p.produtoCodBarra, p.produtoCodFabricante, p.produtoTabelaPrecoID, p.produtoCategoria, p.produtoDescricao, " +
                        " p.produtoCaracteristicas, " +
                        " 	p.produtoFichaTecnica, p.produtoGarantia, p.produtoAcessoriosInclusos, p.produtoUnidade, p.produtoPrecoAV, p.produtoPrecoAP, " +
                        " 	p.produtoPesoLiquido, p.produtoPesoBruto, p.produtoCubagem, p.produtoEstoqueOff, p.produtoLinha, p.produtoFabricante, p.produtoQuantidadeEmbalagem, " +
                        " 	p.produtoEmPromocao, p.produtoEmLancamento, p.produtoPathImagem, p.produtoIDZuma, p.produtoDataCadastro, p.produtoUltimaAtualizacao, " +
                        " 	ifnull(t.tabPrePrecoPraticado,0) as tabPrePrecoPraticado, produtoDescontoMax, ifnull(produtoIQV,0) as produtoIQV, ifnull(produtoFatorM,0) as produtoFatorM, ifnull(produtoFatorD,0) as produtoFatorD, ifnull(produtoEmbalagem, \"\") as produtoEmbalagem " +
                        " 	from " +
                        " 	Produtos p " +
                        " 	left join TabelaDePrecosProdutos t on t.produtoIDZuma = p.produtoIDZuma and t.tabelaPrecoIDZuma = ? " +
                        " where " +
                        "   " + wherecondition + " order by " +
                        " 	upper(p.produtoDescricao) " :
                        " select distinct " +
                                " 	p.produtoID, p.produtoCodBarra, p.produtoCodFabricante, p.produtoTabelaPrecoID, p.produtoCategoria, p.produtoDescricao, " +
                                " p.produtoCaracteristicas, " +
                                " 	p.produtoFichaTecnica, p.produtoGarantia, p.produtoAcessoriosInclusos, p.produtoUnidade, p.produtoPrecoAV, p.produtoPrecoAP, " +
                                " 	p.produtoPesoLiquido, p.produtoPesoBruto, p.produtoCubagem, p.produtoEstoqueOff, p.produtoLinha, p.produtoFabricante, p.produtoQuantidadeEmbalagem, " +
                                " 	p.produtoEmPromocao, p.produtoEmLancamento, p.produtoPathImagem, p.produtoIDZuma, p.produtoDataCadastro, p.produtoUltimaAtualizacao, " +
                                " 	ifnull(t.tabPrePrecoPraticado,0) as tabPrePrecoPraticado, produtoDescontoMax, ifnull(produtoIQV,0) as produtoIQV, ifnull(produtoFatorM,0) as produtoFatorM, ifnull(produtoFatorD,0) as produtoFatorD, ifnull(produtoEmbalagem, \"\") as produtoEmbalagem " +
                                " 	from " +
                                " 	Produtos p " +
                                " 	left join TabelaDePrecosProdutos t on t.produtoIDZuma = p.produtoIDZuma and t.tabelaPrecoIDZuma = ? " +
                                " order by " +
                                " 	upper(p.produtoDescricao) ";

        SQLiteDatabase database = null;
        Cursor cursor = null;
        try {
            database = sqliteDataBase.getReadableDatabase();
            // Both variants of the text contain exactly one placeholder, so the same one-element
            // argument array fits either branch.
            cursor = database.rawQuery( sql, new String[] { TabelaId });
            if (cursor.moveToFirst()) {
                do {
                    Produtos Produtos = new Produtos();
                    Produtos.setProdutoid( Integer.parseInt(cursor.getString(cursor.getColumnIndex("produtoID"))));
                    Produtos.setProdutocodbarra( cursor.getString(cursor.getColumnIndex("produtoCodBarra")));
                    Produtos.setProdutocodfabricante( cursor.getString(cursor.getColumnIndex("produtoCodFabricante")));
                    Produtos.setProdutotabelaprecoid( Integer.parseInt(cursor.getString(cursor.getColumnIndex("produtoTabelaPrecoID"))));
                    Produtos.setProdutocategoria( cursor.getString(cursor.getColumnIndex("produtoCategoria")));
                    Produtos.setProdutodescricao( cursor.getString(cursor.getColumnIndex("produtoDescricao")));
                    Produtos.setProdutocaracteristicas( cursor.getString(cursor.getColumnIndex("produtoCaracteristicas")));
                    Produtos.setProdutofichatecnica( cursor.getString(cursor.getColumnIndex("produtoFichaTecnica")));
                    Produtos.setProdutogarantia( cursor.getString(cursor.getColumnIndex("produtoGarantia")));
                    Produtos.setProdutoacessoriosinclusos( cursor.getString(cursor.getColumnIndex("produtoAcessoriosInclusos")));
                    Produtos.setProdutounidade( cursor.getString(cursor.getColumnIndex("produtoUnidade")));
                    Produtos.setProdutoprecoav( cursor.getString(cursor.getColumnIndex("produtoPrecoAV")));
                    Produtos.setProdutoprecoap( cursor.getString(cursor.getColumnIndex("produtoPrecoAP")));
                    Produtos.setProdutopesoliquido( cursor.getString(cursor.getColumnIndex("produtoPesoLiquido")));
                    Produtos.setProdutopesobruto( cursor.getString(cursor.getColumnIndex("produtoPesoBruto")));
                    Produtos.setProdutocubagem( cursor.getString(cursor.getColumnIndex("produtoCubagem")));
                    Produtos.setProdutoestoqueoff( Integer.parseInt(cursor.getString(cursor.getColumnIndex("produtoEstoqueOff"))));
                    Produtos.setProdutolinha( cursor.getString(cursor.getColumnIndex("produtoLinha")));
                    Produtos.setProdutofabricante( cursor.getString(cursor.getColumnIndex("produtoFabricante")));
                    Produtos.setProdutoquantidadeembalagem( cursor.getString(cursor.getColumnIndex("produtoQuantidadeEmbalagem")));
                    Produtos.setProdutoempromocao( Integer.parseInt(cursor.getString(cursor.getColumnIndex("produtoEmPromocao"))));
                    Produtos.setProdutoemlancamento( Integer.parseInt(cursor.getString(cursor.getColumnIndex("produtoEmLancamento"))));
                    Produtos.setProdutopathimagem( cursor.getString(cursor.getColumnIndex("produtoPathImagem")));
                    Produtos.setProdutoidzuma( Integer.parseInt(cursor.getString(cursor.getColumnIndex("produtoIDZuma"))));
                    if (cursor.getString(cursor.getColumnIndex("produtoDataCadastro")) != null )
                        Produtos.setProdutodatacadastro( datas.parseDate(cursor.getString(cursor.getColumnIndex("produtoDataCadastro")), "yyyy-MM-dd" ));
                    if (cursor.getString(cursor.getColumnIndex("produtoUltimaAtualizacao")) != null )
                        Produtos.setProdutoultimaatualizacao(datas.parseDate(cursor.getString(cursor.getColumnIndex("produtoUltimaAtualizacao")), "yyyy-MM-dd" ));
                    Produtos.setProdutoPrecoSugerido( cursor.getString(cursor.getColumnIndex("tabPrePrecoPraticado")));
                    Produtos.setProdutoDescontoMax( cursor.getString(cursor.getColumnIndex("produtoDescontoMax")));
                    Produtos.setProdutoIQV( cursor.getString(cursor.getColumnIndex("produtoIQV")));
                    Produtos.setProdutoFatorM( cursor.getString(cursor.getColumnIndex("produtoFatorM")));
                    Produtos.setProdutoFatorD( cursor.getString(cursor.getColumnIndex("produtoFatorD")));
                    Produtos.setProdutoEmbalagem( cursor.getString(cursor.getColumnIndex("produtoEmbalagem")));
                    nList.add(Produtos);
                } while (cursor.moveToNext());
            }
        } catch(Exception e){
            // After this log, the products mapped before the failure are still returned.
            Log.d("DB_ERROR", "NAO FOI POSSIVEL LISTAR PRODUTO 3");
        } finally {
            cursor.close();
            database.close();
        }

        return nList;
    }

    /**
     * Deletes the row whose produtoID equals PosicaoId. The number of deleted rows is ignored, so
     * true is also returned when no row matched. False means only that an exception was thrown.
     */
    public boolean excluirProdutosDAO( long PosicaoId) {
        SQLiteDatabase database = null;

        try {
            database = sqliteDataBase.getWritableDatabase();
            // The id is passed as a bound string argument, not concatenated into the where text.
            database.delete("Produtos", COLUNAS_ARRAY[0] + " = ?", new String[]{String.valueOf(PosicaoId)});
        } catch (Exception e) {
            Log.d("DB_ERROR", "NAO FOI POSSIVEL DELETAR PRODUTO");
            return false;
        } finally {
            database.close();
        }

        return true;
    }

    /**
     * Removes every product row. It returns true on success, even when the table was already
     * empty, and false only when an exception is caught.
     */
    public boolean excluirTodosProdutosDAO() {
        SQLiteDatabase database = null;

        try {
            database = sqliteDataBase.getWritableDatabase();
            // A null where clause with null arguments makes delete apply to all rows.
            database.delete("Produtos", null, null);
        } catch (Exception e) {
            Log.d("DB_ERROR", "NAO FOI POSSIVEL DELETAR PRODUTO");
            return false;
        } finally {
            database.close();
        }

        return true;
    }


    /**
     * Reports whether the product table has at least one row. It returns false when the table is
     * empty and also when the query fails, so the two cases cannot be told apart.
     */
    @SuppressWarnings("Range")
    public Boolean existsRows() {
        Boolean res = false;
        // Unlike the readers above, the handle is fetched outside the try, so an open failure
        // reaches the caller.
        SQLiteDatabase database = sqliteDataBase.getReadableDatabase();
        Cursor cursor = null;
        try {
            // count(*) always yields exactly one row, so moveToFirst needs no check here.
            cursor = database.rawQuery( "SELECT count(*) as ct" + " FROM Produtos", null);
            cursor.moveToFirst();
            // The count is read as text and converted with Integer.valueOf. A count of 3 becomes
            // "3", then 3, and since 3 > 0 the result is true.
            if (Integer.valueOf(cursor.getString(cursor.getColumnIndex("ct"))) > 0) res=true;

        } catch(Exception e){
            Log.d("DB_ERROR", "NAO FOI POSSIVEL LISTAR PRODUTO 4");
        } finally {
            cursor.close();
            database.close();
        }
        return res;
    }


    /**
     * Returns the number of product rows. A failed query also returns 0, the same as an empty
     * table.
     */
    @SuppressWarnings("Range")
    public int countProdutos() {
        int res = 0;
        SQLiteDatabase database = sqliteDataBase.getReadableDatabase();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery( "SELECT count(*) as ct" + " FROM Produtos", null);
            cursor.moveToFirst();
            // Integer.valueOf gives a boxed Integer that is unboxed into res. The count cannot be
            // null, because count(*) always returns a number.
            res = Integer.valueOf(cursor.getString(cursor.getColumnIndex("ct")));

        } catch(Exception e){
            Log.d("DB_ERROR", "NAO FOI POSSIVEL LISTAR PRODUTO 5");
        } finally {
            cursor.close();
            database.close();
        }
        return res;
    }

}
