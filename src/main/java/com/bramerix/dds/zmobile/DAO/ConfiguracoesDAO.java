/*
 * Keeps the app's settings in the Configuracoes table and mirrors them into the Global singleton;
 * most methods address the row with configID 1. Each write opens a transaction on the writable
 * database, compiles one statement, binds text values through bindText, commits and ends the
 * transaction. A failure inside the transaction is caught, logged and discarded by ending it
 * without marking it successful. After the insert and the two settings updates commit,
 * setSystemConfigDefault copies the settings into Global so other code can read them from memory.
 * setDataSincDAO and countDataSincToday share a day-only date string to tell whether a sync was
 * recorded today.
 */
package com.bramerix.dds.zmobile.DAO;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.bramerix.dds.zmobile.Model.Configuracoes;
import com.bramerix.dds.zmobile.Util.Global;
import com.bramerix.dds.zmobile.Util.uiUtils;
import com.bramerix.dds.zmobile.dbHelper.ConexaoSQLite;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ConfiguracoesDAO {


    /**
     * Helper that hands out database handles; each method asks it for a readable or writable
     * database on every call.
     */
    private ConexaoSQLite sqliteDataBase;
    public ConfiguracoesDAO(ConexaoSQLite _sqliteDataBase){
        sqliteDataBase = _sqliteDataBase;
    }

    /**
     * Projection for getConfiguracoesDAO, which reads the cursor by position, so each column's
     * index here must match the getString index used there; for example configDiasBloqPP sits at
     * 10 and configAlteraValorUnitario at 16.
     */
    private final String[] COLUNAS_ARRAY = {
            "configID" ,
            "configDataCadastro" ,
            "configHostZuma" ,
            "configVendedorIDDefault" ,
            "configTabelaIDDefault" ,
            "configDeviceIMEI" ,
            "configCPF" ,
            "configCNPJ" ,
            "configDeviceStatus" ,
            "configDescontoTipo" ,
            "configDiasBloqPP",
            "configSincPedidoSalvar",
            "configInformaQuantidadeAoAdicionarItem",
            "configLancamentoTipo",
            "configExibeLimiteCreditoPedido",
            "configUsaLocalBaixa",
            "configAlteraValorUnitario"
    };


    /**
     * Inserts the initial settings row. configID, the seller and price-table ids and the device
     * status are written into the SQL as numbers, while the eight text values go through
     * placeholders 1 to 8 in the order of the column list. Columns left out, such as
     * configDiasBloqPP or configSincPedidoSalvar, get whatever the table defines for them.
     */
    public void insertConfiguracaoInicialDAO(Configuracoes _config ) {

        // Stored as configDataCadastro: day/month/year plus hours and minutes, in the device's
        // default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        String currentDateandTime = sdf.format(new Date());

        SQLiteDatabase sqliteDatabase = sqliteDataBase.getWritableDatabase();

        try{
            String str_sql ;


            str_sql =  " INSERT INTO Configuracoes "
                    +      " ( "
                    +      " configID, "
                    +      "   configDataCadastro, "
                    +      "   configHostZuma, "
                    +      "   configVendedorIDDefault, "
                    +      "   configTabelaIDDefault,  "
                    +      "  configDeviceIMEI,  "
                    +      "  configCPF,  "
                    +      "  configCNPJ,  "
                    +      "  configDeviceStatus,  "
                    +      "  configDescontoTipo,  "
                    +      "  configLancamentoTipo,  "
                    +      "  configUsaLocalBaixa  "
                    +      " ) "
                    +      " VALUES "
                    +      " ( "
                    +      String.valueOf(_config.getConfigID() ) + ",   "
                    +      "?,   "
                    +      "?,   "
                    +             String.valueOf(_config.getConfigVendedorIDDefault() ) + ",   "
                    +             String.valueOf(_config.getConfigTabelaIDDefault() ) + ",   "
                    +      "?,   "
                    +      "?,   "
                    +      "?,   "
                    +             String.valueOf(_config.getConfigDeviceStatus() ) + ",   "
                    +      "?,   "
                    +      "?,   "
                    +      "?  "
                    +      "); ";

            // The statement runs inside a transaction so the catch block can end it without
            // setTransactionSuccessful, which drops the insert.
            sqliteDatabase.beginTransaction();
            SQLiteStatement stmt = sqliteDatabase.compileStatement(str_sql);
            bindText(stmt, 1, currentDateandTime);
            bindText(stmt, 2, _config.getConfigHostZuma());
            bindText(stmt, 3, _config.getConfigDeviceIMEI());
            bindText(stmt, 4, _config.getConfigCPF());
            bindText(stmt, 5, _config.getConfigCNPJ());
            bindText(stmt, 6, _config.getConfigDescontoTipo());
            bindText(stmt, 7, _config.getConfigLancamentoTipo());
            bindText(stmt, 8, _config.getConfigUsaLocalBaixa());
            stmt.execute();
            stmt.clearBindings();
            sqliteDatabase.setTransactionSuccessful();  //commit your changes
            sqliteDatabase.endTransaction();
            // Runs only after the commit, so on failure Global keeps its previous values.
            setSystemConfigDefault( _config );
        }catch (Exception ex){
            sqliteDatabase.endTransaction();
            Log.d("sql", ex.getMessage());

        }



    }

    /**
     * Rewrites the editable settings of the row whose configID matches the given object. Unlike
     * the insert, it leaves configDescontoTipo and configDeviceStatus alone and also writes
     * configAlteraValorUnitario. Placeholders are bound 1 to 8 in SET order: date, host, IMEI,
     * CPF, CNPJ, LancamentoTipo, UsaLocalBaixa, AlteraValorUnitario.
     */
    public void updateConfiguracaoInicialDAO(Configuracoes _config ) {

        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        String currentDateandTime = sdf.format(new Date());

        SQLiteDatabase sqliteDatabase = sqliteDataBase.getWritableDatabase();

        try {
            String str_sql;

            String str_VendedorID = String.valueOf(_config.getConfigVendedorIDDefault());
            String str_TabelaID = String.valueOf(_config.getConfigTabelaIDDefault());

            if(str_VendedorID.length() <= 0) str_VendedorID = "0";
            if(str_VendedorID.length() <= 0) str_TabelaID = "0";

            str_sql = " update "
                    + "     Configuracoes "
                    + "   set "
                    + "     configDataCadastro =  ?, "
                    + "     configHostZuma = ?, "
                    + "     configVendedorIDDefault = " + str_VendedorID + ", "
                    + "     configTabelaIDDefault = " + str_TabelaID + ", "
                    + "     configDeviceIMEI = ?, "
                    + "     configCPF = ?, "
                    + "     configCNPJ = ?, "
                    + "     configLancamentoTipo = ?, "
                    + "     configUsaLocalBaixa = ?, "
                    + "     configAlteraValorUnitario = ? "
                    + "   where "
                    + "     configID = " + String.valueOf(_config.getConfigID());

            sqliteDatabase.beginTransaction();
            SQLiteStatement stmt = sqliteDatabase.compileStatement(str_sql);
            bindText(stmt, 1, currentDateandTime);
            bindText(stmt, 2, _config.getConfigHostZuma());
            bindText(stmt, 3, _config.getConfigDeviceIMEI());
            bindText(stmt, 4, _config.getConfigCPF());
            bindText(stmt, 5, _config.getConfigCNPJ());
            // String.valueOf turns a null getter result into the text "null", so this column gets
            // that text rather than the SQL NULL that a direct bindText call would store.
            bindText(stmt, 6, String.valueOf(_config.getConfigLancamentoTipo()));
            bindText(stmt, 7, uiUtils.replaceNullToStr0(String.valueOf(_config.getConfigUsaLocalBaixa())));
            bindText(stmt, 8, uiUtils.replaceNullToStr0(String.valueOf(_config.getConfigAlteraValorUnitario())));
            stmt.execute();
            stmt.clearBindings();
            sqliteDatabase.setTransactionSuccessful();  //commit your changes
            sqliteDatabase.endTransaction();

            // Global is refreshed from the passed object, not from the stored row, so fields this
            // update does not write, such as configDescontoTipo or configDiasBloqPP, are also
            // taken from the object.
            setSystemConfigDefault( _config );

        }catch (Exception ex){
            sqliteDatabase.endTransaction();
            Log.d("sql", ex.getMessage());
        }


    }

    /**
     * Applies settings that arrive as strings to row 1, binding each as text so that a null
     * becomes SQL NULL. It then re-reads the whole row through getConfiguracoesDAO and hands it to
     * setSystemConfigDefault, so Global reflects both these values and the ones set locally. If
     * that re-read returns null, setSystemConfigDefault leaves most Global fields as they were and
     * only resets sisInformaQuantidadeAoAdicionarItem and sisInformaLocalBaixa to "0".
     */
    public void updateConfiguracaoFromServer
        ( String DiasBloqPP,
          String SincPedidoSalvar,
          String DescontoTipo,
          String InformaQuantidade,
          String ExibeLimiteCredito,
          String UsaLocalBaixa ){




        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        String currentDateandTime = sdf.format(new Date());

        SQLiteDatabase sqliteDatabase = sqliteDataBase.getWritableDatabase();
        try{
            String str_sql ;
            str_sql = " update Configuracoes "
                    + " set "
                    + "     configDataCadastro =  ?, "
                    + "     configDescontoTipo = ?, "
                    + "     configSincPedidoSalvar = ?, "
                    + "     configDiasBloqPP = ?, "
                    + "     configInformaQuantidadeAoAdicionarItem = ?, "
                    + "     configExibeLimiteCreditoPedido = ?, "
                    + "     configUsaLocalBaixa = ? "
                    + " where "
                    + "  configID = 1 ";

            sqliteDatabase.beginTransaction();
            SQLiteStatement stmt = sqliteDatabase.compileStatement(str_sql);
            bindText(stmt, 1, currentDateandTime);
            bindText(stmt, 2, DescontoTipo);
            bindText(stmt, 3, SincPedidoSalvar);
            // A null argument is stored as SQL NULL, never as the text "null"; a NULL
            // configDiasBloqPP is read back as 5.
            bindText(stmt, 4, DiasBloqPP);
            bindText(stmt, 5, InformaQuantidade);
            bindText(stmt, 6, ExibeLimiteCredito);
            bindText(stmt, 7, UsaLocalBaixa);
            stmt.execute();
            stmt.clearBindings();
            sqliteDatabase.setTransactionSuccessful();  //commit your changes
            sqliteDatabase.endTransaction();
            // The transaction has already ended here; getConfiguracoesDAO closes the database
            // handle it obtains before returning.
            setSystemConfigDefault(getConfiguracoesDAO());
        }catch (Exception ex){
            sqliteDatabase.endTransaction();
            Log.d("sql", ex.getMessage());

        }

    }

    //resgata as configurações gravadas no registro configID = 1
    public Configuracoes getConfiguracoesDAO(){

        // Stays null, and is returned as null, when no row with configID 1 exists or any column
        // fails to convert.
        Configuracoes _configuracoes = null;

        SQLiteDatabase sqliteDatabase = sqliteDataBase.getReadableDatabase();
        Cursor cursor = null;

        try {
            // Selects the COLUNAS_ARRAY columns of row 1 with the id bound as a parameter. On an
            // empty result moveToFirst returns false, and the first getString then throws into the
            // catch.
            cursor = sqliteDatabase.query("Configuracoes", COLUNAS_ARRAY, " configID = ?", new String[]{String.valueOf(1)}, null, null, null, null);

            if (cursor != null)
                cursor.moveToFirst();

            _configuracoes = new Configuracoes();
            // Numeric columns are read as text and parsed, so a NULL or non-numeric value in
            // configID, configVendedorIDDefault, configTabelaIDDefault or configDeviceStatus
            // throws and makes the whole read return null.
            _configuracoes.setConfigID( Integer.parseInt( cursor.getString(0) ) );
            _configuracoes.setConfigDataCadastro(cursor.getString(1));
            _configuracoes.setConfigHostZuma(cursor.getString(2));
            _configuracoes.setConfigVendedorIDDefault( Integer.parseInt(cursor.getString(3)));
            _configuracoes.setConfigTabelaIDDefault( Integer.parseInt(cursor.getString(4)));
            _configuracoes.setConfigDeviceIMEI(cursor.getString(5));
            _configuracoes.setConfigCPF(cursor.getString(6));
            _configuracoes.setConfigCNPJ(cursor.getString(7));
            _configuracoes.setConfigDeviceStatus( Integer.parseInt(cursor.getString(8)));
            _configuracoes.setConfigDescontoTipo(cursor.getString(9));
            // Unlike the other integer columns, a NULL here does not fail the read.
            if(cursor.getString(10) != null){
                _configuracoes.setConfigDiasBloqPP( Integer.parseInt(cursor.getString(10)));
            }else{
                _configuracoes.setConfigDiasBloqPP(5);
            }

            _configuracoes.setConfigSincPedidoSalvar(cursor.getString(11));

            _configuracoes.setConfigInformaQuantidadeAoAdicionarItem(cursor.getString(12));
            _configuracoes.setConfigLancamentoTipo(cursor.getString(13));

            _configuracoes.setConfigExibeLimiteCreditoPedido(cursor.getString(14));

            _configuracoes.setConfigUsaLocalBaixa(cursor.getString(15)) ;

            _configuracoes.setConfigAlteraValorUnitario(cursor.getString(16));


        }catch ( Exception e ){
            _configuracoes = null;
            Log.d("DB_ERROR","NAO FOI POSSIVEL RECUPERAR CONFIGURACOES");
        }finally {
            cursor.close();
            // Closes the handle after each read; every method in this class fetches a fresh handle
            // from the helper when it starts.
            sqliteDatabase.close();
        }
        return _configuracoes;

    }

    /**
     * Marks row 1 with the release timestamp, the given device status and the app version held in
     * Global.versaoSistema. The values are joined into the SQL through uiUtils.setdoubleQuote, so
     * nothing is bound. setSystemConfigDefault is not called here.
     */
    public void setDispositivoAutenticadoDAO(int _status){

        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        String currentDateandTime = sdf.format(new Date());
        SQLiteDatabase sqliteDatabase = sqliteDataBase.getWritableDatabase();

        try{
            String str_sql ;

            //MONTA SQL CONFIGURACOES LOCAL
            str_sql = " update " +
                    "    Configuracoes " +
                    "  set " +
                    "    configDataLiberado =  " + uiUtils.setdoubleQuote(currentDateandTime) + ", " +
                    "    configDeviceStatus = " + String.valueOf(_status) + ", " +
                    "    configVersaoAPK = " + uiUtils.setdoubleQuote(Global.getInstance().versaoSistema) + " " +
                    " where " +
                    "    configID = 1 ";

            sqliteDatabase.beginTransaction();
            SQLiteStatement stmt = sqliteDatabase.compileStatement(str_sql);
            stmt.execute();
            stmt.clearBindings();
            sqliteDatabase.setTransactionSuccessful();  //commit your changes
            sqliteDatabase.endTransaction();

        }catch (Exception ex){
            sqliteDatabase.endTransaction();
            Log.d("sql", ex.getMessage());
        }
    }



    /**
     * Stores the given device identifier in configDeviceIMEI of row 1, bound as text so that null
     * is stored as NULL. Global.IMEI changes only on the next setSystemConfigDefault call.
     */
    public void setIMEIDAO(String _device){

        SQLiteDatabase sqliteDatabase = sqliteDataBase.getWritableDatabase();

        try{
            String str_sql ;
            //MONTA SQL CONFIGURACOES LOCAL
            str_sql =    " update " +
                    "    Configuracoes " +
                    "  set " +
                    "    configDeviceIMEI =  ? " +
                    " where " +
                    "    configID = 1 ";

            sqliteDatabase.beginTransaction();
            SQLiteStatement stmt = sqliteDatabase.compileStatement(str_sql);
            bindText(stmt, 1, _device);
            stmt.execute();
            stmt.clearBindings();
            sqliteDatabase.setTransactionSuccessful();  //commit your changes
            sqliteDatabase.endTransaction();

        }catch (Exception ex){
            sqliteDatabase.endTransaction();
            Log.d("sql", ex.getMessage());
        }
    }


    /**
     * Records today's date without the time in configDataSinc of row 1. countDataSincToday builds
     * the same day-only string, so both must keep the same pattern for its comparison to match.
     */
    public void setDataSincDAO()  {

        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        String currentDateandTime = sdf.format(new Date());

        SQLiteDatabase sqliteDatabase = sqliteDataBase.getWritableDatabase();

        try{
            String str_sql ;

            //MONTA SQL CONFIGURACOES LOCAL
             str_sql = " update " +
                    "    Configuracoes " +
                    "  set " +
                    "    configDataSinc =  " + uiUtils.setdoubleQuote(currentDateandTime) + " " +
                    " where " +
                    "    configID = 1 ";

            sqliteDatabase.beginTransaction();
            SQLiteStatement stmt = sqliteDatabase.compileStatement(str_sql);
            stmt.execute();
            stmt.clearBindings();
            sqliteDatabase.setTransactionSuccessful();  //commit your changes
            sqliteDatabase.endTransaction();

        }catch (Exception ex){
            sqliteDatabase.endTransaction();
            Log.d("sql", ex.getMessage());
        }

    }

    /**
     * Counts the settings rows whose configDataSinc equals today's day-only string, across all
     * rows rather than only configID 1. With a single row this is 1 after setDataSincDAO ran today
     * and 0 from the next day on. Any query failure yields 0.
     */
    public int countDataSincToday(){

        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        String currentDateandTime = sdf.format(new Date());

        int qtd = 0;

        SQLiteDatabase sqliteDatabase = sqliteDataBase.getReadableDatabase();
        String sql = "SELECT count(*) as ct FROM Configuracoes where configDataSinc = '" + currentDateandTime + "'";
        Cursor cursor = null;



        try {
            cursor = sqliteDatabase.rawQuery(sql, null);
            cursor.moveToFirst();
            // count(*) always produces one non-null row; it is read as text through its alias ct
            // and then converted.
            qtd = Integer.valueOf(cursor.getString(cursor.getColumnIndex("ct")));

        }catch ( Exception e ){
            qtd = 0;
            Log.d("DB_ERROR","NAO FOI POSSIVEL LISTAR CLIENTE 9");
        }finally {
            cursor.close();
            sqliteDatabase.close();
        }


        return qtd;

    }



    /**
     * Android's bindString rejects null with IllegalArgumentException, so nulls are bound with
     * bindNull and stored as SQL NULL.
     */
    private static void bindText(SQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    /**
     * Copies the settings into the Global singleton. Ids of zero or below become -1; for example,
     * a configVendedorIDDefault of 0 sets sistemaVendedorID to -1. With a null config the two id
     * blocks throw, and the exception is caught and logged, leaving those Global ids unchanged.
     * The string fields are then skipped, while the two flags further down fall back to "0".
     */
    public void setSystemConfigDefault( Configuracoes _config ){

        try {
            try {
                if (_config.getConfigVendedorIDDefault() > 0) {
                    Global.getInstance().sistemaVendedorID = _config.getConfigVendedorIDDefault();
                } else {
                    Global.getInstance().sistemaVendedorID = -1;
                }
            } catch (Exception e) {
                Log.d("Permissão", e.getMessage());
            }
        }finally {
        }

        try {
            try {
                if (_config.getConfigTabelaIDDefault() > 0) {
                    Global.getInstance().sistemaTabelaID = _config.getConfigTabelaIDDefault();
                } else {
                    Global.getInstance().sistemaTabelaID = -1;
                }
            } catch (Exception e) {
                Log.d("Permissão", e.getMessage());
            }
        }
        finally {
        }


        // Validação defensiva para evitar erro quando _config é null
        if (_config != null) {
            // Copied as they are, nulls included; only the blank checks at the end replace empty
            // sisDescontoTipo and sisLancamentoTipo values.
            Global.getInstance().sistemaHostZuma = _config.getConfigHostZuma();
            Global.getInstance().CNPJ = _config.getConfigCNPJ();
            Global.getInstance().CPF = _config.getConfigCPF();
            Global.getInstance().IMEI = _config.getConfigDeviceIMEI();
            Global.getInstance().sisDescontoTipo = _config.getConfigDescontoTipo();
            Global.getInstance().sisSincronizarAoSalvar = _config.getConfigSincPedidoSalvar();
            Global.getInstance().sistemaDiasBloqueio = _config.getConfigDiasBloqPP();
        } else {
            // Log de erro para debugging
            Log.e("CONFIG_ERROR", "Erro: _config é nulo. Configurações não foram carregadas.");
        }

        // Validação para evitar erro quando configInformaQuantidadeAoAdicionarItem é nulo
        if(_config != null && _config.getConfigInformaQuantidadeAoAdicionarItem() != null) {

                // A null config or a null value falls back to "0" in the else branch.
                Global.getInstance().sisInformaQuantidadeAoAdicionarItem = _config.getConfigInformaQuantidadeAoAdicionarItem();

        } else {
                Global.getInstance().sisInformaQuantidadeAoAdicionarItem = "0"; // valor padrão
        }

        // Validação para evitar erro quando configUsaLocalBaixa é nulo
        if(_config != null && _config.getConfigUsaLocalBaixa() != null){
                Global.getInstance().sisInformaLocalBaixa =  _config.getConfigUsaLocalBaixa();
        }else{
            Global.getInstance().sisInformaLocalBaixa = "0";
        }

        // Validação defensiva para evitar erro quando _config é null
        if(_config != null){
                // Reads the Global value set in the block above, so it must stay after that copy.
                // An empty string becomes "I"; null is left unchanged because equals on the
                // literal is false for null.
                if ("".equals(Global.getInstance().sisDescontoTipo)) Global.getInstance().sisDescontoTipo = "I";

                Global.getInstance().sisLancamentoTipo = _config.getConfigLancamentoTipo();

                // An empty sisLancamentoTipo becomes "P"; as with the discount type, null stays
                // null.
                if ("".equals(Global.getInstance().sisLancamentoTipo)) Global.getInstance().sisLancamentoTipo = "P";
        }

    }



}
