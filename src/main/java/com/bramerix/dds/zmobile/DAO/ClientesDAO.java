/*
 * Maps client records between Clientes objects and the Clientes table of an SQLite database.
 * Saving turns one object into ContentValues and either updates the row named by an ID string or
 * inserts a new one. Lookups read one row by clienteID, clienteIDZuma or clienteCPFCNPJ, and list
 * reads return every client whose clienteBloqueioVendedor is 'F', sorted by name, optionally
 * narrowed by a caller's condition or capped at ten. Other methods delete rows, count them or flag
 * one as synchronized. Each method opens its own handle from the shared helper and closes it
 * before returning, so calls need no set order.
 */
package com.bramerix.dds.zmobile.DAO;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.bramerix.dds.zmobile.Model.Clientes;
import com.bramerix.dds.zmobile.Util.Data;
import com.bramerix.dds.zmobile.Util.uiUtils;
import com.bramerix.dds.zmobile.dbHelper.ConexaoSQLite;

import java.util.ArrayList;

/**
 * Holds no per-call state: both fields are set once in the constructor and every method works
 * through a fresh database handle, so one instance can serve repeated calls. Errors raised inside
 * each method's try block are logged under the tag DB_ERROR and turned into a default return value
 * rather than thrown to the caller.
 */
public class ClientesDAO {

    /**
     * Source of every database handle; each method asks it for a readable or writable database and
     * closes that handle in its finally block, so no connection is held between calls.
     */
    private ConexaoSQLite sqliteDataBase;
    /**
     * Converts dates for storage with dateToEn and back with parseDate; the read methods parse the
     * three date columns with the pattern yyyy-MM-dd, so whatever dateToEn writes has to match
     * that pattern for a saved date to be read back.
     */
    private Data datas;

    /**
     * Projection for the three single-row lookups; the list methods use SELECT * instead. Every
     * column the lookups read by name must appear here, because getColumnIndex returns -1 for a
     * column outside the projection and reading that index fails inside the try, which stops the
     * mapping at that field. A new column therefore has to be added here as well as to the mapping
     * code.
     */
    private final String[] COLUNAS_ARRAY = {
            "clienteID", "clienteTabelaPrecoID", "clienteVendedorID", "clienteNome", "clienteCPFCNPJ",
            "clienteSexo", "clienteDataNascimento", "clienteDataCadastro", "clienteUltimaAtualizacao",
            "clienteEndereco", "clienteNumero", "clienteBairro", "clienteCidade", "clienteCEP",
            "clienteEmail", "clienteTelResidencia", "clienteTelComercial", "clienteCelular",
            "clienteOperadora", "clienteUsaWhatsApp", "clienteOK", "clienteIDZuma", "clienteOBS",
            "clienteSincronizado", "clienteLocalEntrega", "clienteLimCredito","clienteLimDisponivel",
            "clienteTotalAberto", "clienteTotalVencido", "clienteQTDTitulos", "clienteBloqueado",
            "clienteComplemento", "clientePontoReferencia","clienteRazaoSocial","clienteUF",
            "clienteIE","clienteRamoAtividadeID","dataUltimaCompra",
            "totalAbertoQtdTitulos","totalVencidoQtdTitulos","maiorCompra",
            "periodoSemCompras","limiteCredito","totalByFormaPagamento", "clienteBloqueioVendedor",
            "clienteCelular2"
    };

    /**
     * Does not open the database; the first handle is obtained by whichever method is called
     * first.
     */
    public ClientesDAO(ConexaoSQLite sqliteDataBase){
        this.sqliteDataBase = sqliteDataBase;
        datas = new Data();
    }

    /**
     * Writes one client and returns a number whose meaning depends on the branch: the count of
     * rows changed for an update, the new row ID from insert (or -1 if insert fails without
     * throwing), and 0 if an exception was caught. clienteID picks the branch: a real ID updates
     * that row, "-1" inserts a synchronized row keyed by the object's clienteIDZuma, and an empty
     * string inserts a row without clienteID.
     */
    public long salvarClientesDAO(Clientes clientes, String clienteID){
        // Stays 0 when anything inside the try throws, so a caller cannot tell a caught failure
        // from an update that matched no row, which also yields 0.
        long id = 0;
        // Opened before the try, so a failure to open the database is not caught here and reaches
        // the caller; on every other path the finally block closes it.
        SQLiteDatabase db = sqliteDataBase.getWritableDatabase();
        try {
            // Every column except clienteID and clienteSincronizado is filled below, so the update
            // branch rewrites all of them; those two are set only in the "-1" insert branch.
            ContentValues values = new ContentValues();
            values.put("clienteTabelaPrecoID", clientes.getClientetabelaprecoid());
            values.put("clienteVendedorID", clientes.getClientevendedorid());
            values.put("clienteNome", clientes.getClientenome());
            values.put("clienteCPFCNPJ", clientes.getClientecpfcnpj());
            values.put("clienteSexo", clientes.getClientesexo());
            // Each date is put only when non-null. On update a null date leaves the stored value
            // untouched instead of clearing it; on insert the column is simply left out of the new
            // row.
            if (clientes.getClientedatanascimento() != null) {
                values.put("clienteDataNascimento", datas.dateToEn(clientes.getClientedatanascimento()));
            }
            if (clientes.getClientedatacadastro() != null) {
                values.put("clienteDataCadastro", datas.dateToEn(clientes.getClientedatacadastro()));
            }
            if (clientes.getClienteultimaatualizacao() != null) {
                values.put("clienteUltimaAtualizacao", datas.dateToEn(clientes.getClienteultimaatualizacao()));
            }

            values.put("clienteEndereco", clientes.getClienteendereco());
            values.put("clienteNumero", clientes.getClientenumero());
            values.put("clienteBairro", clientes.getClientebairro());
            values.put("clienteCidade", clientes.getClientecidade());
            values.put("clienteCEP", clientes.getClientecep());
            values.put("clienteEmail", clientes.getClienteemail());
            values.put("clienteTelResidencia", clientes.getClientetelresidencia());
            values.put("clienteTelComercial", clientes.getClientetelcomercial());
            values.put("clienteCelular", clientes.getClientecelular());
            values.put("clienteOperadora", clientes.getClienteoperadora());
            values.put("clienteUsaWhatsApp", clientes.getClienteusawhatsapp());
            values.put("clienteOK", clientes.getClienteok());
            // Written on every branch; the "-1" branch below also reuses this same value as the
            // row's clienteID.
            values.put("clienteIDZuma", clientes.getClienteidzuma());
            values.put("clienteOBS", clientes.getClienteobs());
            values.put("clienteLocalEntrega", clientes.getClientelocalentrega());
            values.put("clienteLimCredito", clientes.getClienteLimCredito());
            values.put("clienteLimDisponivel", clientes.getClienteLimDisponivel());
            values.put("clienteTotalAberto", clientes.getClienteTotalAberto());
            values.put("clienteTotalVencido", clientes.getClienteTotalVencido());
            values.put("clienteQTDTitulos", clientes.getClienteQTDTitulos());
            values.put("clienteBloqueado", clientes.getClienteBloqueado());
            values.put("clienteRazaoSocial", clientes.getClienteRazaoSocial());
            values.put("clienteComplemento", clientes.getClienteComplemento());
            values.put("clientePontoReferencia", clientes.getClientePontoReferencia());
            values.put("clienteUF", clientes.getClienteuf());
            values.put("clienteIE", clientes.getClienteIE());
            values.put("clienteRamoAtividadeID", clientes.getclienteRamoAtividadeID());
            values.put("dataUltimaCompra", clientes.getDataUltimaCompra());
            values.put("totalAbertoQtdTitulos", clientes.getTotalAbertoQtdTitulos());
            values.put("totalVencidoQtdTitulos", clientes.getTotalVencidoQtdTitulos());
            values.put("maiorCompra", clientes.getMaiorCompra());
            values.put("periodoSemCompras", clientes.getPeriodoSemCompras());
            values.put("limiteCredito", clientes.getLimiteCredito());
            values.put("totalByFormaPagamento", clientes.getTotalByFormaPagamento());
            values.put("clienteBloqueioVendedor", clientes.getClienteBloqueioVendedor());
            values.put("clienteCelular2", clientes.getClienteCelular2());

            // Any other string, including null, reaches the update branch, since neither equals()
            // call matches it. The row is chosen by binding clienteID as a selection argument, and
            // the return value is how many rows matched, for example 0 when no row has clienteID
            // "15".
            if (!"".equals(clienteID) && !"-1".equals(clienteID)) {
                id = db.update("Clientes", values, "clienteID=?", new String[] {clienteID});
            } else if (clienteID.equals("-1")) {

                // A row created through "-1" is marked as already synchronized, unlike a row from
                // the empty-string branch, which gets no clienteSincronizado value here; the
                // lookups pass that column through replaceNullToStr0 before parsing it.
                values.put("clienteSincronizado", "1");
                // The local key is set equal to clienteIDZuma, so for rows from this branch
                // getClientesDAO and getClientesByIdZuma are searched with the same number.
                values.put("clienteID", clientes.getClienteidzuma());
                id = db.insert("Clientes", null, values);
            } else {
                // clienteID is not among the values here, so the key comes from whatever the table
                // definition supplies for a missing clienteID, and insert returns the SQLite row
                // ID of the new row.
                id = db.insert("Clientes", null, values);
            }
        } catch (Exception e) {
            Log.d("DB_ERROR", "NAO FOI POSSIVEL INSERIR CLIENTE 1");
        } finally {
            // Runs on both the success and the caught-failure path, so each save leaves no open
            // handle behind.
            db.close();
        }
        return id;
    }

    /**
     * Loads one client by local clienteID. It never returns null: if no row matches, or any column
     * fails to convert, the catch logs and the method returns the Clientes created at the start,
     * holding whatever fields were set before the failure. Callers therefore have to check a field
     * such as getClienteid() to know whether a row was found, unlike getClientesByCPFCNPJ, which
     * does that check itself.
     */
    public Clientes getClientesDAO(int clienteID){
        Clientes cliente = new Clientes();

        String selectQuery = " clienteID = ?";

        SQLiteDatabase db = sqliteDataBase.getReadableDatabase();
        Cursor cursorCliente = null;

        try {
            // Uses COLUNAS_ARRAY as projection and binds the ID as text, for example 42 becomes
            // the argument "42"; the trailing nulls mean no grouping, having, ordering or limit.
            cursorCliente = db.query("Clientes", COLUNAS_ARRAY, selectQuery, new String[] {String.valueOf(clienteID)}, null, null, null, null);

            // When no row matches, moveToFirst returns false and the first getString below throws,
            // so control goes to the catch with no field set.
            if (cursorCliente != null)
                cursorCliente.moveToFirst();

            // clienteID is parsed without replaceNullToStr0, unlike the other integer columns, so
            // a NULL here makes Integer.parseInt throw and ends the mapping before any other field
            // is filled.
            cliente.setClienteid(Integer.parseInt(cursorCliente.getString(cursorCliente.getColumnIndex("clienteID"))));
            // Nullable integer columns pass through uiUtils.replaceNullToStr0 before
            // Integer.parseInt; a value that is not a whole number still makes parseInt throw and
            // stops the mapping at that field.
            cliente.setClientetabelaprecoid(Integer.parseInt(uiUtils.replaceNullToStr0(cursorCliente.getString(cursorCliente.getColumnIndex("clienteTabelaPrecoID")))));
            cliente.setClientevendedorid(Integer.parseInt(uiUtils.replaceNullToStr0(cursorCliente.getString(cursorCliente.getColumnIndex("clienteVendedorID")))));
            cliente.setClientenome(cursorCliente.getString(cursorCliente.getColumnIndex("clienteNome")));
            cliente.setClientecpfcnpj(cursorCliente.getString(cursorCliente.getColumnIndex("clienteCPFCNPJ")));
            cliente.setClientesexo(cursorCliente.getString(cursorCliente.getColumnIndex("clienteSexo")));
            // A date is parsed only when the column is non-null, so a NULL date leaves that field
            // of the Clientes as constructed; the column is read twice, once for the test and once
            // for parsing.
            if(cursorCliente.getString(cursorCliente.getColumnIndex("clienteDataNascimento")) != null) {
                cliente.setClientedatanascimento(datas.parseDate(cursorCliente.getString(cursorCliente.getColumnIndex("clienteDataNascimento")), "yyyy-MM-dd"));
            }
            if(cursorCliente.getString(cursorCliente.getColumnIndex("clienteDataCadastro")) != null) {
                cliente.setClientedatacadastro(datas.parseDate(cursorCliente.getString(cursorCliente.getColumnIndex("clienteDataCadastro")), "yyyy-MM-dd"));
            }
            if(cursorCliente.getString(cursorCliente.getColumnIndex("clienteUltimaAtualizacao")) != null) {
                cliente.setClienteultimaatualizacao(datas.parseDate(cursorCliente.getString(cursorCliente.getColumnIndex("clienteUltimaAtualizacao")), "yyyy-MM-dd"));
            }

            // Text columns are copied exactly as getString returns them, NULL included, with no
            // conversion.
            cliente.setClienteendereco(cursorCliente.getString(cursorCliente.getColumnIndex("clienteEndereco")));
            cliente.setClientenumero(cursorCliente.getString(cursorCliente.getColumnIndex("clienteNumero")));
            cliente.setClientebairro(cursorCliente.getString(cursorCliente.getColumnIndex("clienteBairro")));
            cliente.setClientecidade(cursorCliente.getString(cursorCliente.getColumnIndex("clienteCidade")));
            cliente.setClientecep(cursorCliente.getString(cursorCliente.getColumnIndex("clienteCEP")));
            cliente.setClienteemail(cursorCliente.getString(cursorCliente.getColumnIndex("clienteEmail")));
            cliente.setClientetelresidencia(cursorCliente.getString(cursorCliente.getColumnIndex("clienteTelResidencia")));
            cliente.setClientetelcomercial(cursorCliente.getString(cursorCliente.getColumnIndex("clienteTelComercial")));
            cliente.setClientecelular(cursorCliente.getString(cursorCliente.getColumnIndex("clienteCelular")));
            cliente.setClienteoperadora(cursorCliente.getString(cursorCliente.getColumnIndex("clienteOperadora")));
            cliente.setClienteusawhatsapp(Integer.parseInt(uiUtils.replaceNullToStr0(cursorCliente.getString(cursorCliente.getColumnIndex("clienteUsaWhatsApp")))));
            cliente.setClienteok(Integer.parseInt(uiUtils.replaceNullToStr0(cursorCliente.getString(cursorCliente.getColumnIndex("clienteOK")))));
            cliente.setClienteidzuma(Integer.parseInt(uiUtils.replaceNullToStr0(cursorCliente.getString(cursorCliente.getColumnIndex("clienteIDZuma")))));
            cliente.setClienteobs(cursorCliente.getString(cursorCliente.getColumnIndex("clienteOBS")));
            // clienteSincronizado is written only by the "-1" save branch and by
            // marcarClientesSincronizadoDAO; for rows from other inserts this reads whatever the
            // table holds, passed through replaceNullToStr0 first.
            cliente.setClienteSincronizado(Integer.parseInt(uiUtils.replaceNullToStr0(cursorCliente.getString(cursorCliente.getColumnIndex("clienteSincronizado")))));
            cliente.setClientelocalentrega(cursorCliente.getString(cursorCliente.getColumnIndex("clienteLocalEntrega")));
            // The credit and totals columns are kept as strings; this class does no arithmetic on
            // them, so whatever number format the table holds reaches the Clientes unchanged.
            cliente.setClienteLimCredito(cursorCliente.getString(cursorCliente.getColumnIndex("clienteLimCredito")));
            cliente.setClienteLimDisponivel(cursorCliente.getString(cursorCliente.getColumnIndex("clienteLimDisponivel")));
            cliente.setClienteTotalAberto(cursorCliente.getString(cursorCliente.getColumnIndex("clienteTotalAberto")));
            cliente.setClienteTotalVencido(cursorCliente.getString(cursorCliente.getColumnIndex("clienteTotalVencido")));
            cliente.setClienteQTDTitulos(cursorCliente.getString(cursorCliente.getColumnIndex("clienteQTDTitulos")));
            // clienteBloqueado is the one field read with getInt instead of parsing a string, so
            // it does not go through replaceNullToStr0.
            cliente.setClienteBloqueado(cursorCliente.getInt(cursorCliente.getColumnIndex("clienteBloqueado")));
            cliente.setClienteComplemento(cursorCliente.getString(cursorCliente.getColumnIndex("clienteComplemento")));
            cliente.setClientePontoReferencia(cursorCliente.getString(cursorCliente.getColumnIndex("clientePontoReferencia")));
            cliente.setClienteRazaoSocial(cursorCliente.getString(cursorCliente.getColumnIndex("clienteRazaoSocial")));
            cliente.setClienteuf(cursorCliente.getString(cursorCliente.getColumnIndex("clienteUF")));
            cliente.setClienteIE(cursorCliente.getString(cursorCliente.getColumnIndex("clienteIE")));
            cliente.setclienteRamoAtividadeID(Integer.parseInt(uiUtils.replaceNullToStr0(cursorCliente.getString(cursorCliente.getColumnIndex("clienteRamoAtividadeID")))));
            cliente.setDataUltimaCompra(cursorCliente.getString(cursorCliente.getColumnIndex("dataUltimaCompra")));
            cliente.setTotalAbertoQtdTitulos(cursorCliente.getString(cursorCliente.getColumnIndex("totalAbertoQtdTitulos")));
            cliente.setTotalVencidoQtdTitulos(cursorCliente.getString(cursorCliente.getColumnIndex("totalVencidoQtdTitulos")));
            cliente.setMaiorCompra(cursorCliente.getString(cursorCliente.getColumnIndex("maiorCompra")));
            cliente.setPeriodoSemCompras(cursorCliente.getString(cursorCliente.getColumnIndex("periodoSemCompras")));
            cliente.setLimiteCredito(cursorCliente.getString(cursorCliente.getColumnIndex("limiteCredito")));
            cliente.setTotalByFormaPagamento(cursorCliente.getString(cursorCliente.getColumnIndex("totalByFormaPagamento")));
            cliente.setClienteBloqueioVendedor(cursorCliente.getString(cursorCliente.getColumnIndex("clienteBloqueioVendedor")));
            cliente.setClienteCelular2(cursorCliente.getString(cursorCliente.getColumnIndex("clienteCelular2")));
        } catch (Exception e){
            // Any exception from a missing row, a failed parse or a bad column index ends up here;
            // fields assigned before it stay set, so the returned object can be partly filled.
            Log.d("DB_ERROR", "NAO FOI POSSIVEL RECUPERAR O CLIENTE 2");
        } finally {
            // The cursor is closed before the database that produced it.
            cursorCliente.close();
            db.close();
        }

        return cliente;
    }

    /**
     * Same mapping as getClientesDAO but matched on clienteIDZuma; it also never returns null, and
     * a missing row gives back the untouched Clientes.
     */
    public Clientes getClientesByIdZuma(int clienteIdZuma){
        Clientes cliente = new Clientes();

        String selectQuery = " clienteIDZuma = ?";

        SQLiteDatabase db = sqliteDataBase.getReadableDatabase();
        Cursor cursorCliente = null;

        try {
            // The int is bound as its decimal text, so passing 0 looks up a row whose
            // clienteIDZuma is 0.
            cursorCliente = db.query("Clientes", COLUNAS_ARRAY, selectQuery, new String[] {String.valueOf(clienteIdZuma)}, null, null, null, null);

            // Only the first matching row is mapped; with no ORDER BY, which of several rows
            // sharing a clienteIDZuma comes first is left to SQLite.
            if (cursorCliente != null)
                cursorCliente.moveToFirst();

            cliente.setClienteid(Integer.parseInt(cursorCliente.getString(cursorCliente.getColumnIndex("clienteID"))));
            cliente.setClientetabelaprecoid(Integer.parseInt(uiUtils.replaceNullToStr0(cursorCliente.getString(cursorCliente.getColumnIndex("clienteTabelaPrecoID")))));
            cliente.setClientevendedorid(Integer.parseInt(uiUtils.replaceNullToStr0(cursorCliente.getString(cursorCliente.getColumnIndex("clienteVendedorID")))));
            cliente.setClientenome(cursorCliente.getString(cursorCliente.getColumnIndex("clienteNome")));
            cliente.setClientecpfcnpj(cursorCliente.getString(cursorCliente.getColumnIndex("clienteCPFCNPJ")));
            cliente.setClientesexo(cursorCliente.getString(cursorCliente.getColumnIndex("clienteSexo")));
            if(cursorCliente.getString(cursorCliente.getColumnIndex("clienteDataNascimento")) != null) {
                cliente.setClientedatanascimento(datas.parseDate(cursorCliente.getString(cursorCliente.getColumnIndex("clienteDataNascimento")), "yyyy-MM-dd"));
            }
            if(cursorCliente.getString(cursorCliente.getColumnIndex("clienteDataCadastro")) != null) {
                cliente.setClientedatacadastro(datas.parseDate(cursorCliente.getString(cursorCliente.getColumnIndex("clienteDataCadastro")), "yyyy-MM-dd"));
            }
            if(cursorCliente.getString(cursorCliente.getColumnIndex("clienteUltimaAtualizacao")) != null) {
                cliente.setClienteultimaatualizacao(datas.parseDate(cursorCliente.getString(cursorCliente.getColumnIndex("clienteUltimaAtualizacao")), "yyyy-MM-dd"));
            }

            cliente.setClienteendereco(cursorCliente.getString(cursorCliente.getColumnIndex("clienteEndereco")));
            cliente.setClientenumero(cursorCliente.getString(cursorCliente.getColumnIndex("clienteNumero")));
            cliente.setClientebairro(cursorCliente.getString(cursorCliente.getColumnIndex("clienteBairro")));
            cliente.setClientecidade(cursorCliente.getString(cursorCliente.getColumnIndex("clienteCidade")));
            cliente.setClientecep(cursorCliente.getString(cursorCliente.getColumnIndex("clienteCEP")));
            cliente.setClienteemail(cursorCliente.getString(cursorCliente.getColumnIndex("clienteEmail")));
            cliente.setClientetelresidencia(cursorCliente.getString(cursorCliente.getColumnIndex("clienteTelResidencia")));
            cliente.setClientetelcomercial(cursorCliente.getString(cursorCliente.getColumnIndex("clienteTelComercial")));
            cliente.setClientecelular(cursorCliente.getString(cursorCliente.getColumnIndex("clienteCelular")));
            cliente.setClienteoperadora(cursorCliente.getString(cursorCliente.getColumnIndex("clienteOperadora")));
            cliente.setClienteusawhatsapp(Integer.parseInt(uiUtils.replaceNullToStr0(cursorCliente.getString(cursorCliente.getColumnIndex("clienteUsaWhatsApp")))));
            cliente.setClienteok(Integer.parseInt(uiUtils.replaceNullToStr0(cursorCliente.getString(cursorCliente.getColumnIndex("clienteOK")))));
            cliente.setClienteidzuma(Integer.parseInt(uiUtils.replaceNullToStr0(cursorCliente.getString(cursorCliente.getColumnIndex("clienteIDZuma")))));
            cliente.setClienteobs(cursorCliente.getString(cursorCliente.getColumnIndex("clienteOBS")));
            cliente.setClienteSincronizado(Integer.parseInt(uiUtils.replaceNullToStr0(cursorCliente.getString(cursorCliente.getColumnIndex("clienteSincronizado")))));
            cliente.setClientelocalentrega(cursorCliente.getString(cursorCliente.getColumnIndex("clienteLocalEntrega")));
            cliente.setClienteLimCredito(cursorCliente.getString(cursorCliente.getColumnIndex("clienteLimCredito")));
            cliente.setClienteLimDisponivel(cursorCliente.getString(cursorCliente.getColumnIndex("clienteLimDisponivel")));
            cliente.setClienteTotalAberto(cursorCliente.getString(cursorCliente.getColumnIndex("clienteTotalAberto")));
            cliente.setClienteTotalVencido(cursorCliente.getString(cursorCliente.getColumnIndex("clienteTotalVencido")));
            cliente.setClienteQTDTitulos(cursorCliente.getString(cursorCliente.getColumnIndex("clienteQTDTitulos")));
            cliente.setClienteBloqueado(cursorCliente.getInt(cursorCliente.getColumnIndex("clienteBloqueado")));
            cliente.setClienteComplemento(cursorCliente.getString(cursorCliente.getColumnIndex("clienteComplemento")));
            cliente.setClientePontoReferencia(cursorCliente.getString(cursorCliente.getColumnIndex("clientePontoReferencia")));
            cliente.setClienteRazaoSocial(cursorCliente.getString(cursorCliente.getColumnIndex("clienteRazaoSocial")));
            cliente.setClienteuf(cursorCliente.getString(cursorCliente.getColumnIndex("clienteUF")));
            cliente.setClienteIE(cursorCliente.getString(cursorCliente.getColumnIndex("clienteIE")));
            cliente.setclienteRamoAtividadeID(Integer.parseInt(uiUtils.replaceNullToStr0(cursorCliente.getString(cursorCliente.getColumnIndex("clienteRamoAtividadeID")))));
            cliente.setDataUltimaCompra(cursorCliente.getString(cursorCliente.getColumnIndex("dataUltimaCompra")));
            cliente.setTotalAbertoQtdTitulos(cursorCliente.getString(cursorCliente.getColumnIndex("totalAbertoQtdTitulos")));
            cliente.setTotalVencidoQtdTitulos(cursorCliente.getString(cursorCliente.getColumnIndex("totalVencidoQtdTitulos")));
            cliente.setMaiorCompra(cursorCliente.getString(cursorCliente.getColumnIndex("maiorCompra")));
            cliente.setPeriodoSemCompras(cursorCliente.getString(cursorCliente.getColumnIndex("periodoSemCompras")));
            cliente.setLimiteCredito(cursorCliente.getString(cursorCliente.getColumnIndex("limiteCredito")));
            cliente.setTotalByFormaPagamento(cursorCliente.getString(cursorCliente.getColumnIndex("totalByFormaPagamento")));
            cliente.setClienteBloqueioVendedor(cursorCliente.getString(cursorCliente.getColumnIndex("clienteBloqueioVendedor")));
            cliente.setClienteCelular2(cursorCliente.getString(cursorCliente.getColumnIndex("clienteCelular2")));
        } catch (Exception e){
            // Reached when no row has this clienteIDZuma, among other failures; the object
            // returned is then as far as the mapping got.
            Log.d("DB_ERROR", "NAO FOI POSSIVEL RECUPERAR O CLIENTE 2");
        } finally {
            cursorCliente.close();
            db.close();
        }

        // Returned even when nothing matched; callers tell that case apart by the fields, for
        // example a clienteid that was never set.
        return cliente;
    }

    /**
     * Looks a client up by the clienteCPFCNPJ text exactly as stored, so a number written with
     * punctuation does not match one stored without it; the argument is bound as given, with no
     * trimming or reformatting.
     */
    public Clientes getClientesByCPFCNPJ(String clienteCPFCNPJ){
        Clientes cliente = new Clientes();

        String selectQuery = " clienteCPFCNPJ = ?";

        SQLiteDatabase db = sqliteDataBase.getReadableDatabase();
        Cursor cursorCliente = null;

        try {
            // Binding the argument instead of building the SQL text means every character of the
            // document number is compared literally.
            cursorCliente = db.query("Clientes", COLUNAS_ARRAY, selectQuery, new String[] {clienteCPFCNPJ}, null, null, null, null);

            if (cursorCliente != null)
                cursorCliente.moveToFirst();

            // When no row matches this throws before setClienteid runs, so the final check sees
            // whatever ID the new Clientes started with; a row whose clienteID is 0 or negative is
            // likewise reported as not found.
            cliente.setClienteid(Integer.parseInt(cursorCliente.getString(cursorCliente.getColumnIndex("clienteID"))));
            cliente.setClientetabelaprecoid(Integer.parseInt(uiUtils.replaceNullToStr0(cursorCliente.getString(cursorCliente.getColumnIndex("clienteTabelaPrecoID")))));
            cliente.setClientevendedorid(Integer.parseInt(uiUtils.replaceNullToStr0(cursorCliente.getString(cursorCliente.getColumnIndex("clienteVendedorID")))));
            cliente.setClientenome(cursorCliente.getString(cursorCliente.getColumnIndex("clienteNome")));
            cliente.setClientecpfcnpj(cursorCliente.getString(cursorCliente.getColumnIndex("clienteCPFCNPJ")));
            cliente.setClientesexo(cursorCliente.getString(cursorCliente.getColumnIndex("clienteSexo")));
            if(cursorCliente.getString(cursorCliente.getColumnIndex("clienteDataNascimento")) != null) {
                cliente.setClientedatanascimento(datas.parseDate(cursorCliente.getString(cursorCliente.getColumnIndex("clienteDataNascimento")), "yyyy-MM-dd"));
            }
            if(cursorCliente.getString(cursorCliente.getColumnIndex("clienteDataCadastro")) != null) {
                cliente.setClientedatacadastro(datas.parseDate(cursorCliente.getString(cursorCliente.getColumnIndex("clienteDataCadastro")), "yyyy-MM-dd"));
            }
            if(cursorCliente.getString(cursorCliente.getColumnIndex("clienteUltimaAtualizacao")) != null) {
                cliente.setClienteultimaatualizacao(datas.parseDate(cursorCliente.getString(cursorCliente.getColumnIndex("clienteUltimaAtualizacao")), "yyyy-MM-dd"));
            }

            cliente.setClienteendereco(cursorCliente.getString(cursorCliente.getColumnIndex("clienteEndereco")));
            cliente.setClientenumero(cursorCliente.getString(cursorCliente.getColumnIndex("clienteNumero")));
            cliente.setClientebairro(cursorCliente.getString(cursorCliente.getColumnIndex("clienteBairro")));
            cliente.setClientecidade(cursorCliente.getString(cursorCliente.getColumnIndex("clienteCidade")));
            cliente.setClientecep(cursorCliente.getString(cursorCliente.getColumnIndex("clienteCEP")));
            cliente.setClienteemail(cursorCliente.getString(cursorCliente.getColumnIndex("clienteEmail")));
            cliente.setClientetelresidencia(cursorCliente.getString(cursorCliente.getColumnIndex("clienteTelResidencia")));
            cliente.setClientetelcomercial(cursorCliente.getString(cursorCliente.getColumnIndex("clienteTelComercial")));
            cliente.setClientecelular(cursorCliente.getString(cursorCliente.getColumnIndex("clienteCelular")));
            cliente.setClienteoperadora(cursorCliente.getString(cursorCliente.getColumnIndex("clienteOperadora")));
            cliente.setClienteusawhatsapp(Integer.parseInt(uiUtils.replaceNullToStr0(cursorCliente.getString(cursorCliente.getColumnIndex("clienteUsaWhatsApp")))));
            cliente.setClienteok(Integer.parseInt(uiUtils.replaceNullToStr0(cursorCliente.getString(cursorCliente.getColumnIndex("clienteOK")))));
            cliente.setClienteidzuma(Integer.parseInt(uiUtils.replaceNullToStr0(cursorCliente.getString(cursorCliente.getColumnIndex("clienteIDZuma")))));
            cliente.setClienteobs(cursorCliente.getString(cursorCliente.getColumnIndex("clienteOBS")));
            cliente.setClienteSincronizado(Integer.parseInt(uiUtils.replaceNullToStr0(cursorCliente.getString(cursorCliente.getColumnIndex("clienteSincronizado")))));
            cliente.setClientelocalentrega(cursorCliente.getString(cursorCliente.getColumnIndex("clienteLocalEntrega")));
            cliente.setClienteLimCredito(cursorCliente.getString(cursorCliente.getColumnIndex("clienteLimCredito")));
            cliente.setClienteLimDisponivel(cursorCliente.getString(cursorCliente.getColumnIndex("clienteLimDisponivel")));
            cliente.setClienteTotalAberto(cursorCliente.getString(cursorCliente.getColumnIndex("clienteTotalAberto")));
            cliente.setClienteTotalVencido(cursorCliente.getString(cursorCliente.getColumnIndex("clienteTotalVencido")));
            cliente.setClienteQTDTitulos(cursorCliente.getString(cursorCliente.getColumnIndex("clienteQTDTitulos")));
            cliente.setClienteBloqueado(cursorCliente.getInt(cursorCliente.getColumnIndex("clienteBloqueado")));
            cliente.setClienteComplemento(cursorCliente.getString(cursorCliente.getColumnIndex("clienteComplemento")));
            cliente.setClientePontoReferencia(cursorCliente.getString(cursorCliente.getColumnIndex("clientePontoReferencia")));
            cliente.setClienteRazaoSocial(cursorCliente.getString(cursorCliente.getColumnIndex("clienteRazaoSocial")));
            cliente.setClienteuf(cursorCliente.getString(cursorCliente.getColumnIndex("clienteUF")));
            cliente.setClienteIE(cursorCliente.getString(cursorCliente.getColumnIndex("clienteIE")));
            cliente.setclienteRamoAtividadeID(Integer.parseInt(uiUtils.replaceNullToStr0(cursorCliente.getString(cursorCliente.getColumnIndex("clienteRamoAtividadeID")))));
            cliente.setDataUltimaCompra(cursorCliente.getString(cursorCliente.getColumnIndex("dataUltimaCompra")));
            cliente.setTotalAbertoQtdTitulos(cursorCliente.getString(cursorCliente.getColumnIndex("totalAbertoQtdTitulos")));
            cliente.setTotalVencidoQtdTitulos(cursorCliente.getString(cursorCliente.getColumnIndex("totalVencidoQtdTitulos")));
            cliente.setMaiorCompra(cursorCliente.getString(cursorCliente.getColumnIndex("maiorCompra")));
            cliente.setPeriodoSemCompras(cursorCliente.getString(cursorCliente.getColumnIndex("periodoSemCompras")));
            cliente.setLimiteCredito(cursorCliente.getString(cursorCliente.getColumnIndex("limiteCredito")));
            cliente.setTotalByFormaPagamento(cursorCliente.getString(cursorCliente.getColumnIndex("totalByFormaPagamento")));
            cliente.setClienteBloqueioVendedor(cursorCliente.getString(cursorCliente.getColumnIndex("clienteBloqueioVendedor")));
            cliente.setClienteCelular2(cursorCliente.getString(cursorCliente.getColumnIndex("clienteCelular2")));
        } catch (Exception e){
            // After a caught failure the object may hold some fields, but unless setClienteid ran
            // with a positive ID the method returns null.
            Log.d("DB_ERROR", "NAO FOI POSSIVEL RECUPERAR O CLIENTE 2");
        } finally {
            cursorCliente.close();
            db.close();
        }

        // No client with this CPF/CNPJ (or a failed read) gives null.
        return cliente.getClienteid() > 0 ? cliente : null;
    }

    /**
     * Lists every client whose clienteBloqueioVendedor equals 'F', sorted by upper-cased name,
     * mapping each row the same way as the single lookups. Returns an empty list when there is no
     * such row, and a shortened list if a row fails to map.
     */
    public ArrayList<Clientes> getListaClientesDAO(){
        ArrayList<Clientes> listaClientes = new ArrayList<>();

        SQLiteDatabase db = null;
        Cursor cursorClientes = null;

        try {
            db = sqliteDataBase.getReadableDatabase();
            // Rows where clienteBloqueioVendedor is NULL or any value other than 'F' are left out,
            // since NULL = 'F' is not true in SQL. Sorting on upper(clienteNome) puts names that
            // differ only in ASCII letter case next to each other, because SQLite's built-in upper
            // changes only ASCII letters.
            String query = " SELECT * FROM Clientes WHERE clienteBloqueioVendedor = 'F'  ORDER BY upper(clienteNome) ";

            // SELECT * returns every column of the table, so the mapping below depends on
            // getColumnIndex finding each name in the table itself rather than in COLUNAS_ARRAY.
            cursorClientes = db.rawQuery(query, null);

            // moveToFirst returns false for an empty result, which skips the loop and leaves the
            // list empty; otherwise the do-while maps the current row before each moveToNext.
            if (cursorClientes.moveToFirst()) {
                do {
                    Clientes cliente = new Clientes();
                    // Each row gets a fresh Clientes, so no field carries over from the previous
                    // row.
                    cliente.setClienteid(Integer.parseInt(cursorClientes.getString(cursorClientes.getColumnIndex("clienteID"))));
                    cliente.setClientetabelaprecoid(Integer.parseInt(uiUtils.replaceNullToStr0(cursorClientes.getString(cursorClientes.getColumnIndex("clienteTabelaPrecoID")))));
                    cliente.setClientevendedorid(Integer.parseInt(uiUtils.replaceNullToStr0(cursorClientes.getString(cursorClientes.getColumnIndex("clienteVendedorID")))));
                    cliente.setClientenome(cursorClientes.getString(cursorClientes.getColumnIndex("clienteNome")));
                    cliente.setClientecpfcnpj(cursorClientes.getString(cursorClientes.getColumnIndex("clienteCPFCNPJ")));
                    cliente.setClientesexo(cursorClientes.getString(cursorClientes.getColumnIndex("clienteSexo")));
                    if(cursorClientes.getString(cursorClientes.getColumnIndex("clienteDataNascimento")) != null) {
                        cliente.setClientedatanascimento(datas.parseDate(cursorClientes.getString(cursorClientes.getColumnIndex("clienteDataNascimento")), "yyyy-MM-dd"));
                    }
                    if(cursorClientes.getString(cursorClientes.getColumnIndex("clienteDataCadastro")) != null) {
                        cliente.setClientedatacadastro(datas.parseDate(cursorClientes.getString(cursorClientes.getColumnIndex("clienteDataCadastro")), "yyyy-MM-dd"));
                    }
                    if(cursorClientes.getString(cursorClientes.getColumnIndex("clienteUltimaAtualizacao")) != null) {
                        cliente.setClienteultimaatualizacao(datas.parseDate(cursorClientes.getString(cursorClientes.getColumnIndex("clienteUltimaAtualizacao")), "yyyy-MM-dd"));
                    }
                    cliente.setClienteendereco(cursorClientes.getString(cursorClientes.getColumnIndex("clienteEndereco")));
                    cliente.setClientenumero(cursorClientes.getString(cursorClientes.getColumnIndex("clienteNumero")));
                    cliente.setClientebairro(cursorClientes.getString(cursorClientes.getColumnIndex("clienteBairro")));
                    cliente.setClientecidade(cursorClientes.getString(cursorClientes.getColumnIndex("clienteCidade")));
                    cliente.setClientecep(cursorClientes.getString(cursorClientes.getColumnIndex("clienteCEP")));
                    cliente.setClienteemail(cursorClientes.getString(cursorClientes.getColumnIndex("clienteEmail")));
                    cliente.setClientetelresidencia(cursorClientes.getString(cursorClientes.getColumnIndex("clienteTelResidencia")));
                    cliente.setClientetelcomercial(cursorClientes.getString(cursorClientes.getColumnIndex("clienteTelComercial")));
                    cliente.setClientecelular(cursorClientes.getString(cursorClientes.getColumnIndex("clienteCelular")));
                    cliente.setClienteoperadora(cursorClientes.getString(cursorClientes.getColumnIndex("clienteOperadora")));
                    cliente.setClienteusawhatsapp(Integer.parseInt(uiUtils.replaceNullToStr0(cursorClientes.getString(cursorClientes.getColumnIndex("clienteUsaWhatsApp")))));
                    cliente.setClienteok(Integer.parseInt(uiUtils.replaceNullToStr0(cursorClientes.getString(cursorClientes.getColumnIndex("clienteOK")))));
                    cliente.setClienteidzuma(Integer.parseInt(uiUtils.replaceNullToStr0(cursorClientes.getString(cursorClientes.getColumnIndex("clienteIDZuma")))));
                    cliente.setClienteobs(cursorClientes.getString(cursorClientes.getColumnIndex("clienteOBS")));
                    cliente.setClienteSincronizado(Integer.parseInt(uiUtils.replaceNullToStr0(cursorClientes.getString(cursorClientes.getColumnIndex("clienteSincronizado")))));
                    cliente.setClientelocalentrega(cursorClientes.getString(cursorClientes.getColumnIndex("clienteLocalEntrega")));
                    cliente.setClienteLimCredito(cursorClientes.getString(cursorClientes.getColumnIndex("clienteLimCredito")));
                    cliente.setClienteLimDisponivel(cursorClientes.getString(cursorClientes.getColumnIndex("clienteLimDisponivel")));
                    cliente.setClienteTotalAberto(cursorClientes.getString(cursorClientes.getColumnIndex("clienteTotalAberto")));
                    cliente.setClienteTotalVencido(cursorClientes.getString(cursorClientes.getColumnIndex("clienteTotalVencido")));
                    cliente.setClienteQTDTitulos(cursorClientes.getString(cursorClientes.getColumnIndex("clienteQTDTitulos")));
                    cliente.setClienteBloqueado(cursorClientes.getInt(cursorClientes.getColumnIndex("clienteBloqueado")));
                    cliente.setClienteComplemento(cursorClientes.getString(cursorClientes.getColumnIndex("clienteComplemento")));
                    cliente.setClientePontoReferencia(cursorClientes.getString(cursorClientes.getColumnIndex("clientePontoReferencia")));
                    cliente.setClienteRazaoSocial(cursorClientes.getString(cursorClientes.getColumnIndex("clienteRazaoSocial")));
                    cliente.setClienteuf(cursorClientes.getString(cursorClientes.getColumnIndex("clienteUF")));
                    cliente.setClienteIE(cursorClientes.getString(cursorClientes.getColumnIndex("clienteIE")));
                    cliente.setDataUltimaCompra(cursorClientes.getString(cursorClientes.getColumnIndex("dataUltimaCompra")));
                    cliente.setTotalAbertoQtdTitulos(cursorClientes.getString(cursorClientes.getColumnIndex("totalAbertoQtdTitulos")));
                    cliente.setTotalVencidoQtdTitulos(cursorClientes.getString(cursorClientes.getColumnIndex("totalVencidoQtdTitulos")));
                    cliente.setMaiorCompra(cursorClientes.getString(cursorClientes.getColumnIndex("maiorCompra")));
                    cliente.setPeriodoSemCompras(cursorClientes.getString(cursorClientes.getColumnIndex("periodoSemCompras")));
                    cliente.setLimiteCredito(cursorClientes.getString(cursorClientes.getColumnIndex("limiteCredito")));
                    cliente.setTotalByFormaPagamento(cursorClientes.getString(cursorClientes.getColumnIndex("totalByFormaPagamento")));
                    cliente.setClienteBloqueioVendedor(cursorClientes.getString(cursorClientes.getColumnIndex("clienteBloqueioVendedor")));
                    // The setter order differs from the lookups, but columns are found by name, so
                    // the order of these calls has no effect on the result.
                    cliente.setclienteRamoAtividadeID(Integer.parseInt(uiUtils.replaceNullToStr0(cursorClientes.getString(cursorClientes.getColumnIndex("clienteRamoAtividadeID")))));
                    cliente.setClienteCelular2(cursorClientes.getString(cursorClientes.getColumnIndex("clienteCelular2")));
                    // A client is added only after every field converts; a row that throws is not
                    // added, and no later row is read.
                    listaClientes.add(cliente);
                } while (cursorClientes.moveToNext());
            }
        }catch (Exception e){
            // The returned list keeps every client added before the failing row, so a short list
            // can mean a conversion error rather than fewer clients.
            Log.d("DB_ERROR", "NAO FOI POSSIVEL LISTAR CLIENTE 3");
        } finally {
            cursorClientes.close();
            db.close();
        }

        return listaClientes;
    }

    /**
     * Same filter, sort and mapping as getListaClientesDAO but returns at most ten clients.
     */
    public ArrayList<Clientes> getListaClientesDAOtop10(){
        ArrayList<Clientes> listaClientes = new ArrayList<>();

        SQLiteDatabase db = null;
        Cursor cursorClientes = null;

        try {
            db = sqliteDataBase.getReadableDatabase();
            // LIMIT applies after ORDER BY, so these are the first ten rows by upper(clienteNome)
            // among the 'F' rows, not ten arbitrary ones.
            String query = " SELECT * FROM Clientes WHERE clienteBloqueioVendedor = 'F' ORDER BY upper(clienteNome) limit 10 ";

            cursorClientes = db.rawQuery(query, null);

            // As in the full list, an empty result skips the loop and returns an empty list.
            if (cursorClientes.moveToFirst()) {
                do {
                    Clientes cliente = new Clientes();
                    cliente.setClienteid(Integer.parseInt(cursorClientes.getString(cursorClientes.getColumnIndex("clienteID"))));
                    cliente.setClientetabelaprecoid(Integer.parseInt(uiUtils.replaceNullToStr0(cursorClientes.getString(cursorClientes.getColumnIndex("clienteTabelaPrecoID")))));
                    cliente.setClientevendedorid(Integer.parseInt(uiUtils.replaceNullToStr0(cursorClientes.getString(cursorClientes.getColumnIndex("clienteVendedorID")))));
                    cliente.setClientenome(cursorClientes.getString(cursorClientes.getColumnIndex("clienteNome")));
                    cliente.setClientecpfcnpj(cursorClientes.getString(cursorClientes.getColumnIndex("clienteCPFCNPJ")));
                    cliente.setClientesexo(cursorClientes.getString(cursorClientes.getColumnIndex("clienteSexo")));
                    if(cursorClientes.getString(cursorClientes.getColumnIndex("clienteDataNascimento")) != null) {
                        cliente.setClientedatanascimento(datas.parseDate(cursorClientes.getString(cursorClientes.getColumnIndex("clienteDataNascimento")), "yyyy-MM-dd"));
                    }
                    if(cursorClientes.getString(cursorClientes.getColumnIndex("clienteDataCadastro")) != null) {
                        cliente.setClientedatacadastro(datas.parseDate(cursorClientes.getString(cursorClientes.getColumnIndex("clienteDataCadastro")), "yyyy-MM-dd"));
                    }
                    if(cursorClientes.getString(cursorClientes.getColumnIndex("clienteUltimaAtualizacao")) != null) {
                        cliente.setClienteultimaatualizacao(datas.parseDate(cursorClientes.getString(cursorClientes.getColumnIndex("clienteUltimaAtualizacao")), "yyyy-MM-dd"));
                    }
                    cliente.setClienteendereco(cursorClientes.getString(cursorClientes.getColumnIndex("clienteEndereco")));
                    cliente.setClientenumero(cursorClientes.getString(cursorClientes.getColumnIndex("clienteNumero")));
                    cliente.setClientebairro(cursorClientes.getString(cursorClientes.getColumnIndex("clienteBairro")));
                    cliente.setClientecidade(cursorClientes.getString(cursorClientes.getColumnIndex("clienteCidade")));
                    cliente.setClientecep(cursorClientes.getString(cursorClientes.getColumnIndex("clienteCEP")));
                    cliente.setClienteemail(cursorClientes.getString(cursorClientes.getColumnIndex("clienteEmail")));
                    cliente.setClientetelresidencia(cursorClientes.getString(cursorClientes.getColumnIndex("clienteTelResidencia")));
                    cliente.setClientetelcomercial(cursorClientes.getString(cursorClientes.getColumnIndex("clienteTelComercial")));
                    cliente.setClientecelular(cursorClientes.getString(cursorClientes.getColumnIndex("clienteCelular")));
                    cliente.setClienteoperadora(cursorClientes.getString(cursorClientes.getColumnIndex("clienteOperadora")));
                    cliente.setClienteusawhatsapp(Integer.parseInt(uiUtils.replaceNullToStr0(cursorClientes.getString(cursorClientes.getColumnIndex("clienteUsaWhatsApp")))));
                    cliente.setClienteok(Integer.parseInt(uiUtils.replaceNullToStr0(cursorClientes.getString(cursorClientes.getColumnIndex("clienteOK")))));
                    cliente.setClienteidzuma(Integer.parseInt(uiUtils.replaceNullToStr0(cursorClientes.getString(cursorClientes.getColumnIndex("clienteIDZuma")))));
                    cliente.setClienteobs(cursorClientes.getString(cursorClientes.getColumnIndex("clienteOBS")));
                    cliente.setClienteSincronizado(Integer.parseInt(uiUtils.replaceNullToStr0(cursorClientes.getString(cursorClientes.getColumnIndex("clienteSincronizado")))));
                    cliente.setClientelocalentrega(cursorClientes.getString(cursorClientes.getColumnIndex("clienteLocalEntrega")));
                    cliente.setClienteLimCredito(cursorClientes.getString(cursorClientes.getColumnIndex("clienteLimCredito")));
                    cliente.setClienteLimDisponivel(cursorClientes.getString(cursorClientes.getColumnIndex("clienteLimDisponivel")));
                    cliente.setClienteTotalAberto(cursorClientes.getString(cursorClientes.getColumnIndex("clienteTotalAberto")));
                    cliente.setClienteTotalVencido(cursorClientes.getString(cursorClientes.getColumnIndex("clienteTotalVencido")));
                    cliente.setClienteQTDTitulos(cursorClientes.getString(cursorClientes.getColumnIndex("clienteQTDTitulos")));
                    cliente.setClienteBloqueado(cursorClientes.getInt(cursorClientes.getColumnIndex("clienteBloqueado")));
                    cliente.setClienteComplemento(cursorClientes.getString(cursorClientes.getColumnIndex("clienteComplemento")));
                    cliente.setClientePontoReferencia(cursorClientes.getString(cursorClientes.getColumnIndex("clientePontoReferencia")));
                    cliente.setClienteRazaoSocial(cursorClientes.getString(cursorClientes.getColumnIndex("clienteRazaoSocial")));
                    cliente.setClienteuf(cursorClientes.getString(cursorClientes.getColumnIndex("clienteUF")));
                    cliente.setClienteIE(cursorClientes.getString(cursorClientes.getColumnIndex("clienteIE")));
                    cliente.setDataUltimaCompra(cursorClientes.getString(cursorClientes.getColumnIndex("dataUltimaCompra")));
                    cliente.setTotalAbertoQtdTitulos(cursorClientes.getString(cursorClientes.getColumnIndex("totalAbertoQtdTitulos")));
                    cliente.setTotalVencidoQtdTitulos(cursorClientes.getString(cursorClientes.getColumnIndex("totalVencidoQtdTitulos")));
                    cliente.setMaiorCompra(cursorClientes.getString(cursorClientes.getColumnIndex("maiorCompra")));
                    cliente.setPeriodoSemCompras(cursorClientes.getString(cursorClientes.getColumnIndex("periodoSemCompras")));
                    cliente.setLimiteCredito(cursorClientes.getString(cursorClientes.getColumnIndex("limiteCredito")));
                    cliente.setTotalByFormaPagamento(cursorClientes.getString(cursorClientes.getColumnIndex("totalByFormaPagamento")));
                    cliente.setClienteBloqueioVendedor(cursorClientes.getString(cursorClientes.getColumnIndex("clienteBloqueioVendedor")));
                    cliente.setclienteRamoAtividadeID(Integer.parseInt(uiUtils.replaceNullToStr0(cursorClientes.getString(cursorClientes.getColumnIndex("clienteRamoAtividadeID")))));
                    cliente.setClienteCelular2(cursorClientes.getString(cursorClientes.getColumnIndex("clienteCelular2")));
                    listaClientes.add(cliente);
                } while (cursorClientes.moveToNext());
            }
        }catch (Exception e){
            Log.d("DB_ERROR", "NAO FOI POSSIVEL LISTAR CLIENTE 3");
        } finally {
            cursorClientes.close();
            db.close();
        }

        return listaClientes;
    }

    /**
     * Lists the 'F' clients that also satisfy an SQL condition passed as text in campo; for
     * example campo "clienteNome LIKE '%MAR%'" yields WHERE clienteNome LIKE '%MAR%' and
     * clienteBloqueioVendedor = 'F'. The text is pasted into the statement unchanged, so it must
     * be a complete SQL expression using real column names. An empty string lists all 'F' clients,
     * and null becomes the literal null, which matches no row.
     */
    public ArrayList<Clientes> searchByFieldClientesDAO(String campo){
        ArrayList<Clientes> listaClientes = new ArrayList<>();

        //verifica se veio o campo vazio e obtem todos os clientes.
        String query = "".equals(campo) ? "SELECT * FROM Clientes WHERE  clienteBloqueioVendedor = 'F' ORDER BY upper(clienteNome) " :
                "SELECT * FROM Clientes WHERE " + campo + "  and clienteBloqueioVendedor = 'F' ORDER BY upper(clienteNome) ";

        SQLiteDatabase db = null;
        Cursor cursorClientes = null;

        try {
            db = sqliteDataBase.getReadableDatabase();
            // Because AND binds tighter than OR, a campo such as "a OR b" is read as a OR (b and
            // clienteBloqueioVendedor = 'F'), so a caller passing an OR condition has to wrap it
            // in parentheses to keep the 'F' filter on every branch.
            cursorClientes = db.rawQuery(query, null);

            if (cursorClientes.moveToFirst()) {
                do {
                    Clientes cliente = new Clientes();
                    cliente.setClienteid(Integer.parseInt(cursorClientes.getString(cursorClientes.getColumnIndex("clienteID"))));
                    cliente.setClientetabelaprecoid(Integer.parseInt(uiUtils.replaceNullToStr0(cursorClientes.getString(cursorClientes.getColumnIndex("clienteTabelaPrecoID")))));
                    cliente.setClientevendedorid(Integer.parseInt(uiUtils.replaceNullToStr0(cursorClientes.getString(cursorClientes.getColumnIndex("clienteVendedorID")))));
                    cliente.setClientenome(cursorClientes.getString(cursorClientes.getColumnIndex("clienteNome")));
                    cliente.setClientecpfcnpj(cursorClientes.getString(cursorClientes.getColumnIndex("clienteCPFCNPJ")));
                    cliente.setClientesexo(cursorClientes.getString(cursorClientes.getColumnIndex("clienteSexo")));
                    if(cursorClientes.getString(cursorClientes.getColumnIndex("clienteDataNascimento")) != null) {
                        cliente.setClientedatanascimento(datas.parseDate(cursorClientes.getString(cursorClientes.getColumnIndex("clienteDataNascimento")), "yyyy-MM-dd"));
                    }
                    if(cursorClientes.getString(cursorClientes.getColumnIndex("clienteDataCadastro")) != null) {
                        cliente.setClientedatacadastro(datas.parseDate(cursorClientes.getString(cursorClientes.getColumnIndex("clienteDataCadastro")), "yyyy-MM-dd"));
                    }
                    if(cursorClientes.getString(cursorClientes.getColumnIndex("clienteUltimaAtualizacao")) != null) {
                        cliente.setClienteultimaatualizacao(datas.parseDate(cursorClientes.getString(cursorClientes.getColumnIndex("clienteUltimaAtualizacao")), "yyyy-MM-dd"));
                    }
                    cliente.setClienteendereco(cursorClientes.getString(cursorClientes.getColumnIndex("clienteEndereco")));
                    cliente.setClientenumero(cursorClientes.getString(cursorClientes.getColumnIndex("clienteNumero")));
                    cliente.setClientebairro(cursorClientes.getString(cursorClientes.getColumnIndex("clienteBairro")));
                    cliente.setClientecidade(cursorClientes.getString(cursorClientes.getColumnIndex("clienteCidade")));
                    cliente.setClientecep(cursorClientes.getString(cursorClientes.getColumnIndex("clienteCEP")));
                    cliente.setClienteemail(cursorClientes.getString(cursorClientes.getColumnIndex("clienteEmail")));
                    cliente.setClientetelresidencia(cursorClientes.getString(cursorClientes.getColumnIndex("clienteTelResidencia")));
                    cliente.setClientetelcomercial(cursorClientes.getString(cursorClientes.getColumnIndex("clienteTelComercial")));
                    cliente.setClientecelular(cursorClientes.getString(cursorClientes.getColumnIndex("clienteCelular")));
                    cliente.setClienteoperadora(cursorClientes.getString(cursorClientes.getColumnIndex("clienteOperadora")));
                    cliente.setClienteusawhatsapp(Integer.parseInt(uiUtils.replaceNullToStr0(cursorClientes.getString(cursorClientes.getColumnIndex("clienteUsaWhatsApp")))));
                    cliente.setClienteok(Integer.parseInt(uiUtils.replaceNullToStr0(cursorClientes.getString(cursorClientes.getColumnIndex("clienteOK")))));
                    cliente.setClienteidzuma(Integer.parseInt(uiUtils.replaceNullToStr0(cursorClientes.getString(cursorClientes.getColumnIndex("clienteIDZuma")))));
                    cliente.setClienteobs(cursorClientes.getString(cursorClientes.getColumnIndex("clienteOBS")));
                    cliente.setClienteSincronizado(Integer.parseInt(uiUtils.replaceNullToStr0(cursorClientes.getString(cursorClientes.getColumnIndex("clienteSincronizado")))));
                    cliente.setClientelocalentrega(cursorClientes.getString(cursorClientes.getColumnIndex("clienteLocalEntrega")));
                    cliente.setClienteLimCredito(cursorClientes.getString(cursorClientes.getColumnIndex("clienteLimCredito")));
                    cliente.setClienteLimDisponivel(cursorClientes.getString(cursorClientes.getColumnIndex("clienteLimDisponivel")));
                    cliente.setClienteTotalAberto(cursorClientes.getString(cursorClientes.getColumnIndex("clienteTotalAberto")));
                    cliente.setClienteTotalVencido(cursorClientes.getString(cursorClientes.getColumnIndex("clienteTotalVencido")));
                    cliente.setClienteQTDTitulos(cursorClientes.getString(cursorClientes.getColumnIndex("clienteQTDTitulos")));
                    cliente.setClienteBloqueado(cursorClientes.getInt(cursorClientes.getColumnIndex("clienteBloqueado")));
                    cliente.setClienteComplemento(cursorClientes.getString(cursorClientes.getColumnIndex("clienteComplemento")));
                    cliente.setClientePontoReferencia(cursorClientes.getString(cursorClientes.getColumnIndex("clientePontoReferencia")));
                    cliente.setClienteRazaoSocial(cursorClientes.getString(cursorClientes.getColumnIndex("clienteRazaoSocial")));
                    cliente.setClienteuf(cursorClientes.getString(cursorClientes.getColumnIndex("clienteUF")));
                    cliente.setClienteIE(cursorClientes.getString(cursorClientes.getColumnIndex("clienteIE")));
                    cliente.setDataUltimaCompra(cursorClientes.getString(cursorClientes.getColumnIndex("dataUltimaCompra")));
                    cliente.setTotalAbertoQtdTitulos(cursorClientes.getString(cursorClientes.getColumnIndex("totalAbertoQtdTitulos")));
                    cliente.setTotalVencidoQtdTitulos(cursorClientes.getString(cursorClientes.getColumnIndex("totalVencidoQtdTitulos")));
                    cliente.setMaiorCompra(cursorClientes.getString(cursorClientes.getColumnIndex("maiorCompra")));
                    cliente.setPeriodoSemCompras(cursorClientes.getString(cursorClientes.getColumnIndex("periodoSemCompras")));
                    cliente.setLimiteCredito(cursorClientes.getString(cursorClientes.getColumnIndex("limiteCredito")));
                    cliente.setTotalByFormaPagamento(cursorClientes.getString(cursorClientes.getColumnIndex("totalByFormaPagamento")));
                    cliente.setClienteBloqueioVendedor(cursorClientes.getString(cursorClientes.getColumnIndex("clienteBloqueioVendedor")));
                    cliente.setclienteRamoAtividadeID(Integer.parseInt(uiUtils.replaceNullToStr0(cursorClientes.getString(cursorClientes.getColumnIndex("clienteRamoAtividadeID")))));
                    cliente.setClienteCelular2(cursorClientes.getString(cursorClientes.getColumnIndex("clienteCelular2")));
                    listaClientes.add(cliente);
                } while (cursorClientes.moveToNext());
            }
        }catch (Exception e){
            // A row that fails to map ends the loop here; clients added before it stay in the
            // returned list.
            Log.d("DB_ERROR", "NAO FOI POSSIVEL LISTAR CLIENTE 4");
        } finally {
            cursorClientes.close();
            db.close();
        }

        return listaClientes;
    }

    /**
     * Deletes the row with this local clienteID and returns true whether or not such a row
     * existed; false means only that an exception was caught, because the count from delete is
     * discarded.
     */
    public boolean excluirClientesDAO(long clienteID){
        boolean retorno = true;
        SQLiteDatabase db = null;

        try {
            db = sqliteDataBase.getWritableDatabase();

            db.delete("Clientes", "clienteID = ?", new String[] {String.valueOf(clienteID)});
        } catch (Exception e){
            retorno = false;
            Log.d("DB_ERROR", "NAO FOI POSSIVEL DELETAR CLIENTE ");
        }  finally {
            // Closed on both the success and the failure path.
            db.close();
        }

        return retorno;
    }

    /**
     * Removes only rows whose clienteIDZuma is greater than 0; rows with 0, a negative value or
     * NULL there stay. Rows saved through the "-1" branch carry a clienteIDZuma, so they are
     * removed when it is positive. Returns false only when an exception is caught.
     */
    public boolean excluirTodosClientesDAO(){
        boolean retorno = true;
        SQLiteDatabase db = null;

        try {
            db = sqliteDataBase.getWritableDatabase();

            // The 0 is bound as the text "0"; since NULL compared with anything is NULL, a row
            // with no clienteIDZuma is never matched here.
            db.delete("Clientes", "clienteIDZuma > ?", new String[] {String.valueOf(0)});
        } catch (Exception e){
            retorno = false;
            Log.d("DB_ERROR", "NAO FOI POSSIVEL DELETAR CLIENTE ");
        }  finally {
            db.close();
        }

        return retorno;
    }

    /**
     * Returns true when the table holds at least one row of any kind, blocked ones included, for
     * example a count of 1 gives true; false is returned both for an empty table and for a caught
     * failure.
     */
    public Boolean existsRows(){
        Boolean isMoreThanOne = false;
        SQLiteDatabase db = sqliteDataBase.getReadableDatabase();
        Cursor cursor = null;

        try {
             // count(*) with no GROUP BY always yields exactly one row, so moveToFirst lands on it
             // and the alias ct is the one column to read.
             cursor = db.rawQuery("SELECT count(*) as ct FROM Clientes", null);
             cursor.moveToFirst();

             // The count comes back as text, is converted with Integer.valueOf and then unboxed
             // into the int.
             int quantidade = Integer.valueOf(cursor.getString(cursor.getColumnIndex("ct")));
             if(quantidade > 0){
                 isMoreThanOne = true;
             }

        } catch (Exception e){
            Log.d("DB_ERROR", "NAO FOI POSSIVEL LISTAR CLIENTE 5");
        } finally {
            cursor.close();
            db.close();

        }
        return isMoreThanOne;


    }

    /**
     * Counts every row in Clientes, including those the list methods hide because
     * clienteBloqueioVendedor is not 'F', so countClientes() can exceed
     * getListaClientesDAO().size().
     */
    public int countClientes(){
        int quantidade = 0;
        SQLiteDatabase db = sqliteDataBase.getReadableDatabase();
        Cursor cursor = null;

        try {
            cursor = db.rawQuery("SELECT count(*) as ct FROM Clientes", null);
            cursor.moveToFirst();

          // quantidade keeps 0 when this throws, so 0 stands for both an empty table and a caught
          // failure.
          quantidade = Integer.valueOf(cursor.getString(cursor.getColumnIndex("ct")));


        } catch (Exception e){
            Log.d("DB_ERROR", "NAO FOI POSSIVEL LISTAR CLIENTE 9");
        } finally {
            cursor.close();
            db.close();
        }

        return quantidade;
    }

    /**
     * Flags one client as synchronized: clienteSincronizado becomes "1", and clienteOK,
     * clienteIDZuma and, when set, clienteUltimaAtualizacao are copied from the object; no other
     * column changes. It returns nothing, so a failure shows only in the log, and an ID that
     * matches no row changes nothing without any signal.
     */
    public void marcarClientesSincronizadoDAO(Clientes cliente){
        SQLiteDatabase db = sqliteDataBase.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            // The ID is turned into text and appended to the WHERE clause, so an ID of 42 gives
            // the clause clienteID=42 with no bound arguments.
            String clienteID = String.valueOf(cliente.getClienteid());

            // A null date is skipped, keeping the stored clienteUltimaAtualizacao rather than
            // clearing it.
            if(cliente.getClienteultimaatualizacao() != null){
                values.put("clienteUltimaAtualizacao", datas.dateToEn(cliente.getClienteultimaatualizacao()));
            }
            values.put("clienteOK", cliente.getClienteok());
            // Storing clienteIDZuma here is what later lets getClientesByIdZuma find this row and
            // lets excluirTodosClientesDAO remove it when the value is positive.
            values.put("clienteIDZuma", cliente.getClienteidzuma());
            values.put("clienteSincronizado", "1");
            // Unlike the save method, the update's result is not read, so how many rows changed is
            // not reported.
            db.update("Clientes", values, "clienteID=" + clienteID, null);


        } catch (Exception e){
            // Only logged; the caller receives no sign that the flag was not written.
            Log.d("DB_ERROR", "NAO FOI POSSIVEL ATUALIZAR CLIENTE");
        }  finally {
            // Closed on both the success and the failure path, so repeated calls leave no handle
            // open.
            db.close();
        }
    }

}
