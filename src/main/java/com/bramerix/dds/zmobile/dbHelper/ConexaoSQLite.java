/*
 * Creates and migrates the app's local SQLite file zMobileD.db through Android's SQLiteOpenHelper,
 * and offers two ways to ask whether a table has a given column. getInstancia hands out one shared
 * helper and opens the database at once, so the helper's version check runs then: a new file goes
 * to onCreate, and an older stored version goes to onUpgrade, which simply calls onCreate again.
 * onCreate issues CREATE TABLE IF NOT EXISTS for each table and then calls AtualizaCampos.
 * AtualizaCampos adds later columns only when existsColumnInTable reports them absent, fills
 * defaults into NULLs, builds indexes, drops leftover tables and back-fills a few values. Because
 * the whole chain runs again on each version bump, each step either checks first, is harmless to
 * repeat, or has its error caught and logged.
 */
package com.bramerix.dds.zmobile.dbHelper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * Extends SQLiteOpenHelper, so the framework compares the stored version number with VERSAO_DB
 * when the database is first opened through this helper, and from that picks onCreate or
 * onUpgrade.
 */
public class ConexaoSQLite extends SQLiteOpenHelper {

    // Versão do banco de dados
    private static final int VERSAO_DB = 4;

    // Nome do banco de dados.
    private static final String NOME_DB = "zMobileD.db";

    // Instancia estática dessa classe
    private static ConexaoSQLite INSTANCIA_CONEXAO;

    // Construtor público
    public ConexaoSQLite (Context context)
    {
        // A null cursor factory gives the default cursors. Nothing is opened here; the file is
        // opened lazily on the first getWritableDatabase or getReadableDatabase. On that open, a
        // missing file calls onCreate and a lower stored version calls onUpgrade. A higher stored
        // version goes to onDowngrade, which this class does not override and which by default
        // throws.
        super(context, NOME_DB,null,VERSAO_DB);
    }

    //Método que inclui na classe apenas uma instancia.
    // Isto é, evita que a classe seja instanciada mais de uma vez.
    public static synchronized ConexaoSQLite getInstancia(Context ctx)
    {
        // The check and the assignment both run under the class lock of this synchronized static
        // method, so two threads calling at once cannot each build a helper. The Context from the
        // first call is the one kept; ctx arguments on later calls are ignored.
        if (INSTANCIA_CONEXAO == null)
        {
            INSTANCIA_CONEXAO = new ConexaoSQLite(ctx);
            // Opening the database here makes create or upgrade run during the first getInstancia
            // call instead of at the first query elsewhere, so a failing migration throws from
            // this call. The returned SQLiteDatabase is not stored because SQLiteOpenHelper caches
            // its open database, and later getWritableDatabase calls reuse it.
            INSTANCIA_CONEXAO.getWritableDatabase();
        }
        return INSTANCIA_CONEXAO;
    }

    public boolean isFieldExist(String tableName, String fieldName)
    {
        boolean isExist = false;
        // Goes through the helper's own connection, which opens or upgrades the file first if that
        // has not happened yet.
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        Cursor res = sqLiteDatabase.rawQuery( "PRAGMA table_info(" + tableName + ")", null );
        // Each row of PRAGMA table_info describes one column; its name is in the "name" column
        int i = -1;
        // getColumnIndex gives -1 if the cursor has no "name" column; the loop condition below
        // then reads no rows, and the method returns false instead of reading column -1.
        int nameIndex = res.getColumnIndex("name");
        while (nameIndex != -1 && res.moveToNext())
        {
            // For a table with columns (id, nome) and fieldName "nome", the first row does not
            // match and the second does.
            if (res.getString(nameIndex).equals(fieldName))
            {
                // i keeps the 0-based row position of the match, 1 in the example above;
                // afterwards only its difference from -1 matters.
                i = res.getPosition();
                break;
            }
        }
        // The cursor is closed once the scan ends, whether a match was found or not.
        res.close();
        // i is still -1 when no row matched or the name column was absent, which gives false.
        if( i == -1)
        {
            // Field Not Exist
            isExist = false;
        }
        else
        {
            // Field Exist
            isExist = true;
        }
        return isExist;
    }

    /**
     * Answers the same question as isFieldExist by another route: it reads the column names of a
     * SELECT that returns no rows. The database comes in as a parameter because this runs inside
     * onCreate, where calling getWritableDatabase, as isFieldExist does, would be a recursive open
     * that SQLiteOpenHelper rejects with an exception. Any exception, such as a missing table, is
     * logged and becomes false, so callers cannot tell "no such column" from "no such table".
     * After AtualizaCampos adds a column, a later call returns true, and that is what keeps each
     * ALTER to one run.
     */
    private  boolean existsColumnInTable(SQLiteDatabase mDatabase, String inTable, String columnToCheck)
    {
        // Declared outside the try so that finally can reach it; it stays null when rawQuery
        // throws.
        Cursor mCursor = null;
        try
        {
            // Query no rows, only the column layout
            mCursor = mDatabase.rawQuery("SELECT * FROM " + inTable + " LIMIT 0", null);
            // getColumnIndex() gives us the index (0 to ...) of the column - otherwise we get a -1
            if (mCursor.getColumnIndex(columnToCheck) != -1)
                return true;
            else
                return false;
        }
        catch (Exception Exp)
        {
            // Something went wrong. Missing the database? The table?
            Log.d("Erro","When checking whether a column exists in the table, an error occurred: " + Exp.getMessage());
            // Nothing is rethrown, so the migration keeps going; the false result is the only
            // signal the caller gets.
            return false;
        }
        finally
        {
            // Runs on all three exits, true, false and the exception path, so the schema cursor is
            // closed on each of them.
            if (mCursor != null) mCursor.close();
        }
    }

    /**
     * Called when the file has no stored version, and again from onUpgrade. In both cases it runs
     * inside the transaction SQLiteOpenHelper opens around the migration. An uncaught exception
     * anywhere here rolls back every table and column made in this run, and the stored version is
     * not updated, so the next open tries again. IF NOT EXISTS on each CREATE makes the repeat run
     * from onUpgrade leave existing tables and their rows as they are.
     */
    @Override
    public void onCreate(SQLiteDatabase database) {

        // Each table block below assigns a fresh StringBuilder, so no text from the previous
        // CREATE carries into the next.
        StringBuilder sql;

        Log.i("banco","Criando tabela Clientes.");
        sql = new StringBuilder();

        // Amounts, dates and counts in Clientes are declared VARCHAR, which SQLite stores with
        // TEXT affinity, so readers get strings and must convert them. Fields such as
        // clienteUsaWhatsApp and clienteBloqueado are INTEGER. The columns that AtualizaCampos
        // adds later are appended after clienteBloqueado in column order.
        sql.append("CREATE TABLE IF NOT EXISTS Clientes (");
        // AUTOINCREMENT makes SQLite record the highest id in sqlite_sequence and never hand out
        // an id twice, even after the row holding the highest id is deleted.
        sql.append(" \tclienteID INTEGER PRIMARY KEY AUTOINCREMENT,");
        sql.append(" \tclienteTabelaPrecoID INTEGER,");
        sql.append(" \tclienteVendedorID INTEGER,");
        sql.append(" \tclienteNome VARCHAR,");
        sql.append(" \tclienteCPFCNPJ VARCHAR,");
        sql.append(" \tclienteSexo VARCHAR,");
        sql.append(" \tclienteDataNascimento VARCHAR,");
        sql.append(" \tclienteDataCadastro VARCHAR,");
        sql.append(" \tclienteUltimaAtualizacao VARCHAR,");
        sql.append(" \tclienteEndereco VARCHAR,");
        sql.append(" \tclienteNumero VARCHAR,");
        sql.append(" \tclienteBairro VARCHAR,");
        sql.append(" \tclienteCidade VARCHAR,");
        sql.append(" \tclienteCEP VARCHAR,");
        sql.append(" \tclienteEmail VARCHAR,");
        sql.append(" \tclienteTelResidencia VARCHAR,");
        sql.append(" \tclienteTelComercial VARCHAR,");
        sql.append(" \tclienteCelular VARCHAR,");
        sql.append(" \tclienteOperadora VARCHAR,");
        sql.append(" \tclienteUsaWhatsApp INTEGER,");
        sql.append(" \tclienteOK INTEGER,");
        sql.append(" \tclienteIDZuma INTEGER,");
        sql.append(" \tclienteOBS VARCHAR,");
        sql.append(" \tclienteSincronizado INTEGER,");
        sql.append(" \tclienteLocalEntrega VARCHAR,");
        sql.append(" \tclienteLimCredito VARCHAR,");
        sql.append(" \tclienteLimDisponivel VARCHAR,");
        sql.append(" \tclienteTotalAberto VARCHAR,");
        sql.append(" \tclienteTotalVencido VARCHAR,");
        sql.append(" \tclienteQTDTitulos VARCHAR,");
        sql.append(" \tclienteBloqueado INTEGER );");

        // execSQL runs one statement and returns no result; a syntax error here throws, and inside
        // the migration transaction that undoes the whole run.
        database.execSQL(sql.toString());

        Log.i("banco","Criando tabela Ficha.");
        sql = new StringBuilder();
        // fichaClienteID has no declared foreign key, so SQLite does not check its values against
        // Clientes.
        sql.append("CREATE TABLE IF NOT EXISTS ClientesFichaFinanceira (");
        sql.append(" \tfichaID INTEGER PRIMARY KEY AUTOINCREMENT,");
        sql.append(" \tfichaClienteID INTEGER,");
        sql.append(" \tfichaTipo VARCHAR,");
        sql.append(" \tfichaDocumento VARCHAR,");
        sql.append(" \tfichaEmissao VARCHAR,");
        sql.append(" \tfichaVencimento VARCHAR,");
        sql.append(" \tfichaValor VARCHAR,");
        sql.append(" \tfichaValorPago VARCHAR,");
        sql.append(" \tfichaSaldo VARCHAR,");
        sql.append(" \tfichaPago INTEGER );");

        database.execSQL(sql.toString());

        Log.i("banco","Criando tabela sqlTabelaInformativos.");
        sql = new StringBuilder();
        sql.append("CREATE TABLE IF NOT EXISTS Informativos (");
        sql.append(" \tinformativoID INTEGER PRIMARY KEY AUTOINCREMENT,");
        sql.append(" \tinformativoData VARCHAR,");
        sql.append(" \tinformativoMensagem VARCHAR );");

        database.execSQL(sql.toString());

        Log.i("banco","Criando tabela configurações.");
        sql = new StringBuilder();
        sql.append("CREATE TABLE IF NOT EXISTS Configuracoes (");
        // Without AUTOINCREMENT, configID is an alias for the rowid: an insert with a null
        // configID gets the next rowid, and after deletes an earlier id can be handed out again.
        sql.append(" \tconfigID INTEGER PRIMARY KEY,");
        sql.append(" \tconfigDataCadastro VARCHAR,");
        sql.append(" \tconfigHostZuma VARCHAR,");
        sql.append(" \tconfigCPF VARCHAR,");
        sql.append(" \tconfigCNPJ VARCHAR,");
        sql.append(" \tconfigVendedorIDDefault INTEGER,");
        sql.append(" \tconfigTabelaIDDefault INTEGER,");
        sql.append(" \tconfigDiasBloqPP INTEGER,");
        sql.append(" \tconfigDeviceIMEI VARCHAR,");
        sql.append(" \tconfigDeviceVendedor VARCHAR,");
        sql.append(" \tconfigDeviceNome VARCHAR,");
        sql.append(" \tconfigDeviceStatus INTEGER,");
        sql.append(" \tconfigDataLiberado VARCHAR,");
        sql.append(" \tconfigVersaoAPK VARCHAR, ");
        sql.append("   configVersaoBanco VARCHAR );");

        database.execSQL(sql.toString());

        Log.i("banco","Criando tabela sqlTabelaPedidos.");
        sql = new StringBuilder();
        // Pedidos starts with thirteen columns; AtualizaCampos adds the rest, such as pedidoChave,
        // pedidoStatus and pedidoTipo, on new installs and upgrades alike.
        sql.append("CREATE TABLE IF NOT EXISTS Pedidos (");
        sql.append(" \tpedidoID INTEGER PRIMARY KEY AUTOINCREMENT,");
        sql.append(" \tpedidoData VARCHAR,");
        sql.append(" \tpedidoVendedorID INTEGER,");
        sql.append(" \tpedidoClienteID INTEGER,");
        sql.append(" \tpedidoPlanoID INTEGER,");
        sql.append(" \tpedidoFormasID INTEGER,");
        sql.append(" \tpedidoTotalBruto VARCHAR,");
        sql.append(" \tpedidoDesconto VARCHAR,");
        sql.append(" \tpedidoTotalLiquido VARCHAR,");
        sql.append(" \tpedidoSituacao VARCHAR,");
        sql.append(" \tpedidoOBS VARCHAR,");
        sql.append(" \tpedidoIDZuma INTEGER,");
        sql.append(" \tpedidoDataSincronizacao VARCHAR );");

        database.execSQL(sql.toString());

        Log.i("banco","Criando tabela sqlTabelaPedidosItens.");
        sql = new StringBuilder();
        // pedidoItemQuantidade and pedidoItemValorBruto are text columns; the back-fill at the end
        // of AtualizaCampos divides one by the other to fill pedidoItemPrecoPraticado.
        sql.append("CREATE TABLE IF NOT EXISTS PedidosItens (");
        sql.append(" \tpedidoItemID INTEGER PRIMARY KEY AUTOINCREMENT,");
        sql.append(" \tpedidoItemPedidoID INTEGER,");
        sql.append(" \tpedidoItemProdutoID INTEGER,");
        sql.append(" \tpedidoItemTabelaPrecoID INTEGER,");
        sql.append(" \tpedidoItemQuantidade VARCHAR,");
        sql.append(" \tpedidoItemValorBruto VARCHAR,");
        sql.append(" \tpedidoItemDesconto VARCHAR,");
        sql.append(" \tpedidoItemValorLiquido VARCHAR,");
        sql.append(" \tpedidoItemPeso VARCHAR );");

        database.execSQL(sql.toString());

        Log.i("banco","Criando tabela sqlTabelaPlanos.");
        sql = new StringBuilder();
        sql.append("CREATE TABLE IF NOT EXISTS Planos (");
        sql.append(" \tplanoID INTEGER PRIMARY KEY AUTOINCREMENT,");
        sql.append(" \tplanoDescricao VARCHAR,");
        sql.append(" \tplanoCondicao VARCHAR );");

        database.execSQL(sql.toString());

        Log.i("banco","Criando tabela sqlTabelaProdutos.");
        sql = new StringBuilder();
        // produtoIDZuma and produtoDescricao, declared here, each get an index in AtualizaCampos.
        sql.append("CREATE TABLE IF NOT EXISTS Produtos (");
        sql.append(" \tprodutoID INTEGER PRIMARY KEY AUTOINCREMENT,");
        sql.append(" \tprodutoCodBarra VARCHAR,");
        sql.append(" \tprodutoCodFabricante VARCHAR,");
        sql.append(" \tprodutoTabelaPrecoID INTEGER,");
        sql.append(" \tprodutoCategoria VARCHAR,");
        sql.append(" \tprodutoDescricao VARCHAR,");
        sql.append(" \tprodutoCaracteristicas VARCHAR,");
        sql.append(" \tprodutoFichaTecnica VARCHAR,");
        sql.append(" \tprodutoGarantia VARCHAR,");
        sql.append(" \tprodutoAcessoriosInclusos VARCHAR,");
        sql.append(" \tprodutoUnidade VARCHAR,");
        sql.append(" \tprodutoPrecoAV VARCHAR,");
        sql.append(" \tprodutoPrecoAP VARCHAR,");
        sql.append(" \tprodutoPesoLiquido VARCHAR,");
        sql.append(" \tprodutoPesoBruto VARCHAR,");
        sql.append(" \tprodutoCubagem VARCHAR,");
        sql.append(" \tprodutoEstoqueOff INTEGER,");
        sql.append(" \tprodutoLinha VARCHAR,");
        sql.append(" \tprodutoFabricante VARCHAR,");
        sql.append(" \tprodutoQuantidadeEmbalagem VARCHAR,");
        sql.append(" \tprodutoEmPromocao INTEGER,");
        sql.append(" \tprodutoEmLancamento INTEGER,");
        sql.append(" \tprodutoPathImagem VARCHAR,");
        sql.append(" \tprodutoIDZuma INTEGER,");
        sql.append(" \tprodutoDataCadastro VARCHAR,");
        sql.append(" \tprodutoUltimaAtualizacao VARCHAR );");

        database.execSQL(sql.toString());

        Log.i("banco","Criando tabela sqlTabelaProdutosClientes.");
        sql = new StringBuilder();
        // The only key is the implicit rowid, so nothing prevents the same produtoID and clienteID
        // pair from being stored twice.
        sql.append("CREATE TABLE IF NOT EXISTS ProdutosClientes (");
        sql.append(" \tprodutoID INTEGER,");
        sql.append(" \tclienteID INTEGER );");

        database.execSQL(sql.toString());

        Log.i("banco","Criando tabela sqlTabelaSincronizacaoLog.");
        sql = new StringBuilder();
        sql.append("CREATE TABLE IF NOT EXISTS SincronizacaoLog (");
        sql.append(" \tsincID INTEGER PRIMARY KEY AUTOINCREMENT,");
        sql.append(" \tsincData VARCHAR,");
        sql.append(" \tsincOBS VARCHAR );");

        database.execSQL(sql.toString());

        Log.i("banco","Criando tabela sqlTabelaTabelaPrecos.");

        sql = new StringBuilder();
        sql.append("CREATE TABLE IF NOT EXISTS TabelaDePrecos (");
        // tabelaPrecoIDZuma is both primary key and rowid alias, so inserting a price table whose
        // id is already present fails with a constraint error unless the insert uses a conflict
        // strategy such as REPLACE.
        sql.append(" \ttabelaPrecoIDZuma INTEGER PRIMARY KEY,");
        sql.append(" \ttabelaPrecoDescricao VARCHAR,");
        sql.append(" \ttabelaPrecoPermiteDesconto INTEGER );");

        database.execSQL(sql.toString());

        Log.i("banco","Criando tabela sqlTabelaTabelaPrecosProdutos.");
        sql = new StringBuilder();
        sql.append("CREATE TABLE IF NOT EXISTS TabelaDePrecosProdutos (");
        // Rows refer to a price table and a product through the tabelaPrecoIDZuma and
        // produtoIDZuma columns; AtualizaCampos indexes each of the two separately.
        sql.append(" \ttabPreID INTEGER PRIMARY KEY AUTOINCREMENT,");
        sql.append(" \ttabelaPrecoIDZuma INTEGER,");
        sql.append(" \tprodutoIDZuma INTEGER,");
        sql.append(" \ttabPrePrecoPraticado VARCHAR );");

        database.execSQL(sql.toString());

        Log.i("banco","Criando tabela sqlTabelaVendedores.");
        sql = new StringBuilder();
        sql.append("CREATE TABLE IF NOT EXISTS Vendedores (");
        sql.append(" \tvendedorID INTEGER PRIMARY KEY AUTOINCREMENT,");
        sql.append(" \tvendedorNome VARCHAR,");
        sql.append(" \tvendedorApelido VARCHAR,");
        sql.append(" \tvendedorIMEI VARCHAR );");

        database.execSQL(sql.toString());

        Log.i("banco","Criando tabela sqlTabelaRamoAtividade.");
        sql = new StringBuilder();
        sql.append("CREATE TABLE IF NOT EXISTS RamoAtividade (");
        sql.append(" \tRamoAtividadeID INTEGER PRIMARY KEY AUTOINCREMENT,");
        sql.append(" \tRamoAtividadeRamo VARCHAR );");

        database.execSQL(sql.toString());

        Log.i("banco","Criando tabela Formas.");
        sql = new StringBuilder();
        // This name differs from the FormasPagamentos table that AtualizaCampos drops, so that
        // drop does not touch this table.
        sql.append("CREATE TABLE IF NOT EXISTS FormasDePagamentos (");
        sql.append(" \tformasID INTEGER PRIMARY KEY AUTOINCREMENT,");
        sql.append(" \tformasDescricao VARCHAR,");
        sql.append(" \tformasIDZuma INTEGER );");

        database.execSQL(sql.toString());

        Log.i("banco","Criando tabela Condicoes.");

        sql = new StringBuilder();
        sql.append("CREATE TABLE IF NOT EXISTS CondicoesdePagamentos (");
        sql.append(" \tcondicoesID INTEGER PRIMARY KEY AUTOINCREMENT,");
        sql.append(" \tcondicoesDescricao VARCHAR,");
        sql.append(" \tcondicoesIDZuma INTEGER );");

        database.execSQL(sql.toString());

        Log.i("banco","Criando tabela Rotas de entresa.");

        sql = new StringBuilder();
        sql.append("CREATE TABLE IF NOT EXISTS RotasEntrega (");
        sql.append(" \trotasEntregaID INTEGER PRIMARY KEY AUTOINCREMENT,");
        sql.append(" \trotasEntregaDescricao VARCHAR,");
        sql.append(" \trotasEntregaIDZuma INTEGER );");

        database.execSQL(sql.toString());

        Log.i("banco","Criando tabela LocalBaixa.");

        sql = new StringBuilder();
        // localBaixaID is a plain INTEGER with no key, so duplicate ids are accepted.
        sql.append("CREATE TABLE IF NOT EXISTS localBaixa (");
        sql.append(" \tlocalBaixaID INTEGER,");
        sql.append(" \tlocalBaixaNome VARCHAR );");

        database.execSQL(sql.toString());

        Log.i("banco","Criando tabela PesquisaStorage.");

        sql = new StringBuilder();
        sql.append("CREATE TABLE IF NOT EXISTS PesquisaStorage (");
        // The text primary key makes PesquisaStorageID unique: a second row with the same id fails
        // unless it is inserted with a replace strategy. This statement has no trailing semicolon,
        // and execSQL does not need one.
        sql.append("   PesquisaStorageID VARCHAR PRIMARY KEY, ");
        sql.append("   PesquisaStorageParametrosJSON VARCHAR ");
        sql.append(")");

        database.execSQL(sql.toString());

        Log.i("banco","Criando tabela Empresa.");

        sql = new StringBuilder();
        sql.append("CREATE TABLE IF NOT EXISTS Empresa (");
        // EmpresaCNPJ is a unique text key, so the table holds at most one row per CNPJ value.
        sql.append("   EmpresaCNPJ VARCHAR PRIMARY KEY,");
        sql.append("   EmpresaNomeFantasia VARCHAR,");
        sql.append("   EmpresaEndereco VARCHAR,");
        sql.append("   EmpresaComplemento VARCHAR,");
        sql.append("   EmpresaBairro VARCHAR,");
        sql.append("   EmpresaMunicipio VARCHAR,");
        sql.append("   EmpresaUF VARCHAR,");
        // SQLite derives affinity from substrings of the declared type; "VACHAR" contains "CHAR",
        // so this column gets TEXT affinity like the VARCHAR ones.
        sql.append("   EmpresaCEP VACHAR,");
        sql.append("   EmpresaTelefone VARCHAR ");
        sql.append(") ");

        database.execSQL(sql.toString());

        Log.i("banco","Criando tabela Local de Baixa.");

        sql = new StringBuilder();
        sql.append("CREATE TABLE IF NOT EXISTS localBaixa (");
        sql.append(" \tlocalBaixaID INTEGER,");
        sql.append(" \tlocalBaixaNome VARCHAR );");

        database.execSQL(sql.toString());

        // The columns added after these CREATE statements come from AtualizaCampos, so a new
        // install gets the same structure as an upgraded one.
        AtualizaCampos(database);

    }

    /**
     * The helper calls this when the file's stored version is below VERSAO_DB, for example 3
     * against 4, and writes 4 only after this returns without an exception.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // oldVersion and newVersion are ignored. Every upgrade runs the full sequence, so each
        // step must be safe to repeat. onCreate makes every table exist before it calls
        // AtualizaCampos, which checks and alters them. A check against a missing table reports
        // false, and the ALTER that follows would then throw.
        onCreate( database);
    }

    /**
     * Adds columns that were introduced after the CREATE statements in onCreate. Each ALTER is
     * guarded by an existence check, so the method can run any number of times. onCreate calls
     * it last, on a new install and on every onUpgrade. ALTER TABLE ADD gives existing rows NULL
     * in the new column, and the UPDATEs further down fill in defaults for those NULLs.
     */
    private void AtualizaCampos(SQLiteDatabase database)
    {
        // SQLite accepts ADD without the word COLUMN; the new column is appended after the
        // existing ones.
        if (!existsColumnInTable(database, "Pedidos", "pedidoSincronizado")) {
            Log.i("banco", "Atualizando tabela pedidos.... ");
            database.execSQL("ALTER TABLE Pedidos ADD pedidoSincronizado INTEGER;");
        }

        if (!existsColumnInTable(database, "Pedidos", "pedidoPendente")) {
            Log.i("banco", "Atualizando tabela pedidos.... ");
            database.execSQL("ALTER TABLE Pedidos ADD pedidoPendente INTEGER;");
        }

        if (!existsColumnInTable(database, "Pedidos", "pedidoRotaID")) {
            Log.i("banco", "Atualizando tabela pedidos.... ");
            database.execSQL("ALTER TABLE Pedidos ADD pedidoRotaID INTEGER;");
        }


        // Clientes columns follow. Because each name is checked on its own, a database that got
        // some of them in an earlier run receives only the ones still missing.
        if (!existsColumnInTable(database, "Clientes", "clienteComplemento")) {
            Log.i("banco","Atualizando tabela clientes.... ");
            database.execSQL("ALTER TABLE Clientes ADD clienteComplemento VARCHAR;");
        }


        if (!existsColumnInTable(database, "Clientes", "clientePontoReferencia")) {
            Log.i("banco","Atualizando tabela clientes.... ");
            database.execSQL("ALTER TABLE Clientes ADD clientePontoReferencia VARCHAR;");
        }

        if (!existsColumnInTable(database, "Clientes", "clienteRazaoSocial")) {
            Log.i("banco","Atualizando tabela clientes.... ");
            database.execSQL("ALTER TABLE Clientes ADD clienteRazaoSocial VARCHAR;");
        }

        if (!existsColumnInTable(database, "Clientes", "clienteUF")) {
            Log.i("banco","Atualizando tabela clientes.... ");
            database.execSQL("ALTER TABLE Clientes ADD clienteUF VARCHAR;");
        }

        if (!existsColumnInTable(database, "Clientes", "clienteIE")) {
            Log.i("banco","Atualizando tabela clientes.... ");
            database.execSQL("ALTER TABLE Clientes ADD clienteIE VARCHAR;");
        }


        if (!existsColumnInTable(database, "Clientes", "dataUltimaCompra")) {
            Log.i("banco","Atualizando tabela clientes.... ");
            database.execSQL("ALTER TABLE Clientes ADD dataUltimaCompra VARCHAR;");
        }

        if (!existsColumnInTable(database, "Clientes", "totalAbertoQtdTitulos")) {
            Log.i("banco","Atualizando tabela clientes.... ");
            database.execSQL("ALTER TABLE Clientes ADD totalAbertoQtdTitulos VARCHAR;");
        }

        if (!existsColumnInTable(database, "Clientes", "totalVencidoQtdTitulos")) {
            Log.i("banco","Atualizando tabela clientes.... ");
            database.execSQL("ALTER TABLE Clientes ADD totalVencidoQtdTitulos VARCHAR;");
        }

        if (!existsColumnInTable(database, "Clientes", "maiorCompra")) {
            Log.i("banco","Atualizando tabela clientes.... ");
            database.execSQL("ALTER TABLE Clientes ADD maiorCompra VARCHAR;");
        }

        if (!existsColumnInTable(database, "Clientes", "periodoSemCompras")) {
            Log.i("banco","Atualizando tabela clientes.... ");
            database.execSQL("ALTER TABLE Clientes ADD periodoSemCompras VARCHAR;");
        }

        if (!existsColumnInTable(database, "Clientes", "limiteCredito")) {
            Log.i("banco","Atualizando tabela clientes.... ");
            database.execSQL("ALTER TABLE Clientes ADD limiteCredito VARCHAR;");
        }

        if (!existsColumnInTable(database, "Clientes", "totalByFormaPagamento")) {
            Log.i("banco","Atualizando tabela clientes.... ");
            database.execSQL("ALTER TABLE Clientes ADD totalByFormaPagamento VARCHAR;");
        }

        if (!existsColumnInTable(database, "Clientes", "clienteRamoAtividadeID")) {
            Log.i("banco","Atualizando tabela clientes.... ");
            database.execSQL("ALTER TABLE Clientes ADD clienteRamoAtividadeID INTEGER;");
        }

        if (!existsColumnInTable(database, "Clientes", "clienteBloqueioVendedor")) {
            Log.i("banco","Atualizando tabela clientes.... ");
            database.execSQL("ALTER TABLE Clientes ADD clienteBloqueioVendedor VARCHAR;");
        }



        // This must run before the index block further down; on an older database that block's
        // existence check on vendedorIDZuma would otherwise fail and skip the index.
        if (!existsColumnInTable(database, "Vendedores", "vendedorIDZuma")) {
            Log.i("banco","Atualizando tabela vendedores.... ");
            database.execSQL("ALTER TABLE Vendedores ADD vendedorIDZuma INTEGER;");
        }

        if (!existsColumnInTable(database, "Pedidos", "pedidoDeviceVendedorID")) {
            Log.i("banco","Atualizando tabela pedidos.... ");
            database.execSQL("ALTER TABLE Pedidos ADD pedidoDeviceVendedorID INTEGER;");
        }

        if (!existsColumnInTable(database, "Pedidos", "pedidoVendedorIMEI")) {
            Log.i("banco","Atualizando tabela pedidos.... ");
            database.execSQL("ALTER TABLE Pedidos ADD pedidoVendedorIMEI VARCHAR;");
        }

        // pedidoChave is added here so that the index on it further down can be built in the same
        // run.
        if (!existsColumnInTable(database, "Pedidos", "pedidoChave")) {
            Log.i("banco","Atualizando tabela pedidos.... ");
            database.execSQL("ALTER TABLE Pedidos ADD pedidoChave VARCHAR;");
        }


        if (!existsColumnInTable(database, "Pedidos", "pedidoStatus")) {
            Log.i("banco","Atualizando tabela pedidos.... ");
            database.execSQL("ALTER TABLE Pedidos ADD pedidoStatus VARCHAR;");
        }

        if (!existsColumnInTable(database, "Pedidos", "pedidoLocalEntrega")) {
            Log.i("banco","Atualizando tabela pedidos.... ");
            database.execSQL("ALTER TABLE Pedidos ADD pedidoLocalEntrega VARCHAR;");
        }

        if (!existsColumnInTable(database, "Pedidos", "pedidoTabelaPrecoID")) {
            Log.i("banco","Atualizando tabela pedidos.... ");
            database.execSQL("ALTER TABLE Pedidos ADD pedidoTabelaPrecoID INTEGER;");
        }

        if (!existsColumnInTable(database, "Pedidos", "pedidoCondicaoID")) {
            Log.i("banco","Atualizando tabela pedidos.... ");
            database.execSQL("ALTER TABLE Pedidos ADD pedidoCondicaoID INTEGER;");
        }

        if (!existsColumnInTable(database, "FormasDePagamentos", "formascondicoesID")) {
            Log.i("banco","Atualizando tabela condicoes de pagamento.... ");
            database.execSQL("ALTER TABLE FormasDePagamentos ADD formascondicoesID INTEGER;");
        }

        if (!existsColumnInTable(database, "TabelaDePrecos", "tabelaPrecoDescontoMax")) {
            Log.i("banco","Atualizando tabela de precos.... ");
            database.execSQL("ALTER TABLE TabelaDePrecos ADD tabelaPrecoDescontoMax VARCHAR;");
        }

        if (!existsColumnInTable(database, "Produtos", "produtoDescontoMax")) {
            Log.i("banco","Atualizando tabela produtos.... ");
            database.execSQL("ALTER TABLE Produtos ADD produtoDescontoMax VARCHAR;");
        }


        if (!existsColumnInTable(database, "Produtos", "produtoIQV")) {
            Log.i("banco","Atualizando tabela produtos.... ");
            database.execSQL("ALTER TABLE Produtos ADD produtoIQV VARCHAR;");
        }

        if (!existsColumnInTable(database, "Produtos", "produtoFatorM")) {
            Log.i("banco","Atualizando tabela produtos.... ");
            database.execSQL("ALTER TABLE Produtos ADD produtoFatorM VARCHAR;");
        }

        if (!existsColumnInTable(database, "Produtos", "produtoFatorD")) {
            Log.i("banco","Atualizando tabela produtos.... ");
            database.execSQL("ALTER TABLE Produtos ADD produtoFatorD VARCHAR;");
        }

        if (!existsColumnInTable(database, "Produtos", "produtoEmbalagem")) {
            Log.i("banco","Atualizando tabela produtos.... ");
            database.execSQL("ALTER TABLE Produtos ADD produtoEmbalagem VARCHAR;");
        }

        if (!existsColumnInTable(database, "Pedidos", "pedidoCoordenadasGPS")) {
            Log.i("banco","Atualizando tabela pedidos.... ");
            database.execSQL("ALTER TABLE Pedidos ADD pedidoCoordenadasGPS VARCHAR;");
        }

        if (!existsColumnInTable(database, "Pedidos", "pedidoTipo")) {
            Log.i("banco","Atualizando tabela pedidos.... ");
            database.execSQL("ALTER TABLE Pedidos ADD pedidoTipo VARCHAR;");
        }


        if (!existsColumnInTable(database, "Pedidos", "pedidoStatusServer")) {
            Log.i("banco","Atualizando tabela pedidos.... ");
            database.execSQL("ALTER TABLE Pedidos ADD pedidoStatusServer VARCHAR;");
        }

        // The Configuracoes setting columns follow; some get a default through the UPDATEs below.
        if (!existsColumnInTable(database, "Configuracoes", "configDescontoTipo")) {
            Log.i("banco","Atualizando tabela Configuracoes.... ");
            database.execSQL("ALTER TABLE Configuracoes ADD configDescontoTipo VARCHAR;");
        }

        if (!existsColumnInTable(database, "Configuracoes", "configAlteraValorUnitario")) {
            Log.i("banco","Atualizando tabela Configuracoes.... ");
            database.execSQL("ALTER TABLE Configuracoes ADD configAlteraValorUnitario VARCHAR;");
        }

        if (!existsColumnInTable(database, "Configuracoes", "configInformaQuantidadeAoAdicionarItem")) {
            Log.i("banco","Atualizando tabela Configuracoes.... ");
            database.execSQL("ALTER TABLE Configuracoes ADD configInformaQuantidadeAoAdicionarItem VARCHAR;");
        }

        if (!existsColumnInTable(database, "Configuracoes", "configSincPedidoSalvar")) {
            Log.i("banco","Atualizando tabela pedidos.... ");
            database.execSQL("ALTER TABLE Configuracoes ADD configSincPedidoSalvar VARCHAR;");
        }

        if (!existsColumnInTable(database, "Configuracoes", "configLancamentoTipo")) {
            Log.i("banco","Atualizando tabela Configuracoes.... ");
            database.execSQL("ALTER TABLE Configuracoes ADD configLancamentoTipo VARCHAR;");
        }

        // The column was added just above if it was missing, so this check passes on each run. The
        // UPDATE changes only rows where the value is NULL, such as rows that existed before the
        // ALTER, and leaves saved settings as they are. In SQLite a double-quoted "P" is an
        // identifier first; it is read as the text P only because Configuracoes has no column
        // named P.
        if (existsColumnInTable(database, "Configuracoes", "configLancamentoTipo")) {
            Log.i("banco","Atualizando tabela Configuracoes.... ");
            database.execSQL("UPDATE Configuracoes SET configLancamentoTipo = \"P\" where configLancamentoTipo is null ");
        }

        // This runs after the ALTER near the top of the Configuracoes group, so rows saved before
        // that column existed get "N" in place of NULL.
        if (existsColumnInTable(database, "Configuracoes", "configAlteraValorUnitario")) {
            Log.i("banco","Atualizando tabela Configuracoes.... ");
            database.execSQL("UPDATE Configuracoes SET configAlteraValorUnitario = \"N\" where configAlteraValorUnitario is null ");
        }


        if (!existsColumnInTable(database, "Configuracoes", "configExibeLimiteCreditoPedido")) {
            Log.i("banco","Atualizando tabela Configuracoes.... ");
            database.execSQL("ALTER TABLE Configuracoes ADD configExibeLimiteCreditoPedido VARCHAR;");
        }

        // Because the column is VARCHAR, the default is stored as the text "0"; settings already
        // saved are not NULL and keep their value.
        if (existsColumnInTable(database, "Configuracoes", "configExibeLimiteCreditoPedido")) {
            Log.i("banco","Atualizando tabela Configuracoes.... ");
            database.execSQL("UPDATE Configuracoes SET configExibeLimiteCreditoPedido = \"0\" where configExibeLimiteCreditoPedido is null ");
        }

        // The PedidosItens columns follow; pedidoItemPrecoPraticado, added below, is back-filled
        // by the division near the end of this method.
        if (!existsColumnInTable(database, "PedidosItens", "pedidoItemQuantidadeInfo")) {
            Log.i("banco","Atualizando tabela PedidosItens.... ");
            database.execSQL("ALTER TABLE PedidosItens ADD pedidoItemQuantidadeInfo VARCHAR;");
        }

        if (!existsColumnInTable(database, "PedidosItens", "pedidoItemPrecoPraticado")) {
            Log.i("banco","Atualizando tabela PedidosItens.... ");
            database.execSQL("ALTER TABLE PedidosItens ADD pedidoItemPrecoPraticado VARCHAR;");
        }

        if (!existsColumnInTable(database, "Configuracoes", "configDataSinc")) {
            Log.i("banco","Atualizando tabela PedidosItens.... ");
            database.execSQL("ALTER TABLE Configuracoes ADD configDataSinc VARCHAR;");
        }

        if (!existsColumnInTable(database, "Configuracoes", "configUsaLocalBaixa")) {
            Log.i("banco","Atualizando tabela PedidosItens.... ");
            database.execSQL("ALTER TABLE Configuracoes ADD configUsaLocalBaixa VARCHAR;");
        }

        // CondicoesdePagamentos is created in onCreate before this method runs, so the check sees
        // the table and only the column decides.
        if (!existsColumnInTable(database, "CondicoesdePagamentos", "condicoesLimite")) {
            Log.i("banco","Atualizando tabela CondicoesPagto.... ");
            database.execSQL("ALTER TABLE CondicoesdePagamentos ADD condicoesLimite VARCHAR;");
        }

        if (!existsColumnInTable(database, "PedidosItens", "pedidoItemLocalBaixa")) {
            Log.i("banco","Atualizando tabela PedidosItens.... ");
            database.execSQL("ALTER TABLE PedidosItens ADD pedidoItemLocalBaixa VARCHAR;");
        }

        // Index

        if(existsColumnInTable(database, "Vendedores", "vendedorIDZuma"))
        {
            // CREATE INDEX has no IF NOT EXISTS, so on each run after the index is first built it
            // throws because the index already exists; the catch logs that and lets the remaining
            // steps run.
            try {
                Log.i("banco","Atualizando tabela vendedores criando indice.... ");
                database.execSQL("CREATE INDEX idxVendedorIDZuma ON Vendedores (vendedorIDZuma);");
            }
            catch (Exception ex)
            {
                Log.e("banco","Erro em indice idxvendedorIDZuma.... "+ ex.getMessage());
            }
        }

        // Speeds lookups of Pedidos by pedidoChave; the index is not UNIQUE, so repeated key
        // values are still accepted.
        if(existsColumnInTable(database, "Pedidos", "pedidoChave"))
        {
            try {
                Log.i("banco","Atualizando tabela pedidos criando indice.... ");
                database.execSQL("CREATE INDEX idxpedidoChave ON Pedidos (pedidoChave);");
            }
            catch (Exception ex)
            {
                Log.e("banco","Erro em indice idxpedidoChave.... "+ ex.getMessage());
            }
        }


        if(existsColumnInTable(database, "Vendedores", "vendedorIDZuma"))
        {
            try {
                Log.i("banco","Atualizando tabela vendedores criando indice.... ");
                database.execSQL("CREATE INDEX idxVendedorIDZuma ON Vendedores (vendedorIDZuma);");
            }
            catch (Exception ex)
            {
                Log.e("banco","Erro em indice idxvendedorIDZuma.... "+ ex.getMessage());
            }
        }

        // produtoIDZuma is in the CREATE for Produtos, so on a new install this check passes and
        // the index is attempted.
        if(existsColumnInTable(database, "Produtos", "produtoIDZuma"))
        {
            try {
                Log.i("banco","Atualizando tabela Produtos criando indice.... ");
                database.execSQL("CREATE INDEX idxProdutosIDZuma ON Produtos (produtoIDZuma);");
            }
            catch (Exception ex)
            {
                Log.e("banco","Erro em indice tabPrePrecoIDZuma.... "+ ex.getMessage());
            }
        }

        // One of two single-column indexes on TabelaDePrecosProdutos; the other, on produtoIDZuma,
        // follows. No index covers the pair.
        if(existsColumnInTable(database, "TabelaDePrecosProdutos", "tabelaPrecoIDZuma"))
        {
            try {
                Log.i("banco","Atualizando tabela TabelaPrecosProdutos criando indice.... ");
                database.execSQL("CREATE INDEX idxtabelaPrecoIDZuma ON TabelaDePrecosProdutos (tabelaPrecoIDZuma);");
            }
            catch (Exception ex)
            {
                Log.e("banco","Erro em indice tabPrePrecoIDZuma.... "+ ex.getMessage());
            }
        }

        if(existsColumnInTable(database, "TabelaDePrecosProdutos", "produtoIDZuma"))
        {
            try {
                Log.i("banco","Atualizando tabela TabelaPrecosProdutos criando indice.... ");
                database.execSQL("CREATE INDEX idxtabelaPrecoprodutoIDZuma ON TabelaDePrecosProdutos (produtoIDZuma);");
            }
            catch (Exception ex)
            {
                Log.e("banco","Erro em indice tabPrePrecoIDZuma.... "+ ex.getMessage());
            }
        }

        // Helps equality and range comparisons on produtoDescricao; a LIKE pattern that starts
        // with a wildcard cannot use it.
        if(existsColumnInTable(database, "Produtos", "produtoDescricao"))
        {
            try {
                Log.i("banco","Atualizando tabela produtos criando indice.... ");
                database.execSQL("CREATE INDEX idxDescricaoProduto ON Produtos (produtoDescricao);");
            }
            catch (Exception ex)
            {
                Log.e("banco","Erro em indice idxDescricaoProduto.... "+ ex.getMessage());
            }
        }

        // Placed after the index block; the position does not matter because no later step reads
        // clienteCelular2.
        if (!existsColumnInTable(database, "Clientes", "clienteCelular2")) {
            Log.i("banco","Atualizando tabela clientes.... ");
            database.execSQL("ALTER TABLE Clientes ADD clienteCelular2 VARCHAR;");
        }

        //Exclusao de tabelas sujas
        Log.i("banco","Excluindo lixo.... ");
        // DROP TABLE IF EXISTS does nothing when the table is gone, so these drops are harmless to
        // repeat. Dropping also deletes the table's rows and indexes. FormasPagamentos,
        // TabelaPrecos and TabelaPrecosProdutos lack the "De" found in the kept
        // FormasDePagamentos, TabelaDePrecos and TabelaDePrecosProdutos, so the kept tables are
        // not touched.
        database.execSQL("DROP TABLE IF EXISTS FormasPagamentos; ");

        Log.i("banco","Excluindo lixo.... ");
        database.execSQL("DROP TABLE IF EXISTS TabelaPrecos; ");

        Log.i("banco","Excluindo lixo.... ");
        database.execSQL("DROP TABLE IF EXISTS TabelaPrecosProdutos; ");

        Log.i("banco","Excluindo lixo.... ");
        // Runs at the end of onCreate, after Planos was created, so Planos does not exist once
        // onCreate or onUpgrade returns.
        database.execSQL("DROP TABLE IF EXISTS Planos; ");

        Log.i("banco","Excluindo lixo.... ");
        // parametros is not created anywhere in this class; this drop removes it from databases
        // that still have it.
        database.execSQL("DROP TABLE IF EXISTS parametros; ");

        // Each back-fill has its own try with an empty catch, so an error in one is discarded and
        // the next one still runs.
        try {
            Log.i("banco","Atualizando registros.... ");
            // Both columns are VARCHAR; the gross value is cast to real, so "10" / "4" gives 2.5
            // and not an integer quotient. A quantity of "0" or empty text makes the result NULL,
            // so that row stays NULL and is tried again on the next upgrade.
            database.execSQL(" update PedidosItens set pedidoItemPrecoPraticado = cast(pedidoItemValorBruto as real) / pedidoItemQuantidade where pedidoItemPrecoPraticado is null ");
        }catch (Exception ex)
        {

        }

        try {
            Log.i("banco","Atualizando registros.... ");
            // pedidoTipo was added above as a nullable column; orders saved before that get the
            // text 'Pedido', and orders that already have a type keep it. The single quotes make
            // it a plain string literal.
            database.execSQL(" update Pedidos set pedidoTipo = 'Pedido' where pedidoTipo is null ");
        }catch (Exception ex)
        {

        }

    }
}
