/*
 * Replaces the device's stored clients with the clients returned by a server URL, running the
 * download and the database writes on a background thread. onPreExecute checks Global.urlExists()
 * and either shows a blocking progress dialog or cancels the task. doInBackground reads the JSON
 * array, applies the empty and error checks, deletes all stored clients through ClientesCtrl and
 * saves each record. onPostExecute closes the dialog and toasts the string doInBackground
 * returned. That string is a connection, empty or server error message, the first per-client
 * failure, or the success message.
 */
package com.bramerix.dds.zmobile.DataSync;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.bramerix.dds.zmobile.Controller.ClientesCtrl;
import com.bramerix.dds.zmobile.Model.Clientes;
import com.bramerix.dds.zmobile.Util.Data;
import com.bramerix.dds.zmobile.Util.Global;
import com.bramerix.dds.zmobile.Util.uiUtils;
import com.bramerix.dds.zmobile.dbHelper.ConexaoSQLite;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class getClientesByVendedor extends AsyncTask<String, Void, String> {
    //Progress
    protected ProgressDialog mProgressDialog;
    private Context mContext;
    ArrayList<HashMap<String, String>> arrayClientes;
    /**
     * Built in the constructor on the connection from ConexaoSQLite.getInstancia. It is used for
     * the delete-all, the CPF/CNPJ lookups and every save.
     */
    ClientesCtrl _ctrlClientes;
    private getClientesByVendedor asyncObject;
    private String _localURL;
    private Data datas;

    /**
     * A new dialog is built on each call and cannot be cancelled, so the user cannot close it
     * mid-sync. mContext must be able to host a dialog, such as an Activity.
     */
    protected void showProgress(String message) {
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setTitle("zMobile");
        mProgressDialog.setMessage(message);
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
    }

    /**
     * dismiss() can throw IllegalArgumentException when the window is no longer attached, so that
     * case is swallowed. The field is nulled either way, which makes a repeated call harmless.
     */
    protected void dismissProgress() {
        if (mProgressDialog != null
                && mProgressDialog.isShowing()
                && mProgressDialog.getWindow() != null) {
            try {
                mProgressDialog.dismiss();
            } catch (IllegalArgumentException e) {
                // nop
            }
        }
        mProgressDialog = null;
    }


    public getClientesByVendedor(String url, Context ctx) {
        mContext = ctx;
        _localURL = url;
        arrayClientes = new ArrayList<HashMap<String, String>>();
        _ctrlClientes = new ClientesCtrl(ConexaoSQLite.getInstancia(mContext));
        datas = new Data();
    }

    @Override
    protected void onPreExecute() {

        if(Global.getInstance().urlExists()){

            showProgress("Sincronizando clientes.\n" +
                    "Por favor aguarde...");

        }else{
            // A task cancelled before it starts gets onCancelled rather than onPostExecute.
            // Nothing is downloaded, no clients are deleted, and only this toast reports the
            // problem.
            asyncObject = this;
            asyncObject.cancel(false);
            Toast.makeText(mContext, "Não foi possível conectar ao servidor.", Toast.LENGTH_LONG).show();
        }

    }

    @Override
    protected void onPostExecute(String s) {

        dismissProgress();

        // Shows whichever message doInBackground returned, whether it is success, a server error
        // or the first failed client.
        Toast.makeText(mContext, s, Toast.LENGTH_LONG).show();

    }

    @Override
    protected String doInBackground(String... strings) {

        JSONParser jParser = new JSONParser();
        // A null array is reported below as a connection failure.
        JSONArray json = jParser.getJSONFromUrl(_localURL);

        String retornoErro = "";

        String Error = "False";

        if(json==null) {
            //Não foi possível conectar no servidor
            return "Não foi possível conectar ao servidor.";
        } else {
            if(json.length()==0){
                return "Não há registros disponíveis no ZUMA.";
            } else {
                // The first element may be an error envelope: with "Error" equal to "true" in any
                // case, its "Message" is returned before anything is deleted. If either key is
                // missing, the element is treated as a normal client record.
                try {
                    JSONObject jsonObject = json.getJSONObject(0);
                    Error = jsonObject.getString("Error");
                    retornoErro = jsonObject.getString("Message");
                } catch (JSONException e) {
                    e.printStackTrace();
                    Error = "False";
                    retornoErro = "";
                }
                if (Error.toLowerCase().equals("true")) {
                    return retornoErro;
                }
            }
        }

        // Deleting happens only after the checks above, so failed, empty or error responses keep
        // the existing clients. A bad record below is skipped, the later clients are still saved,
        // and the first bad record's message is returned at the end.
        String erroCliente = null;
        if (json != null) {
            //Exclui todos
            _ctrlClientes.excluirTodosClientesCtrl();

            for (int i = 0; i < json.length(); i++) {

                try {
                    JSONObject jsonObject = json.getJSONObject(i);

                    boolean cliAlreadyInTheDevice = false;

                    Clientes _cliente;
                    // The existing client is looked up by CPF/CNPJ, and a null result or a
                    // clienteid of 0 counts as a new client. A new client is saved with "-1" as
                    // the id argument, and an existing one with its own clienteid as text, e.g. 57
                    // becomes "57".
                    _cliente = _ctrlClientes.getClienteByCPFCNPJCtrl(jsonObject.getString("clienteCPFCNPJ"));

                    if(_cliente == null || _cliente.getClienteid() == 0){
                        _cliente = new Clientes();
                    } else {
                        cliAlreadyInTheDevice = true;
                    }

                    // This message is prepared before the numeric fields are parsed, so a failure
                    // further down is reported with this client's id and name.
                    retornoErro = "Erro ao processar cliente: " + jsonObject.getString("clienteID") + " - " + jsonObject.getString("clienteNome") + ".";

                    // Each integer field goes through replaceNullToStr0 and then Integer.parseInt.
                    // A decimal such as "3.0" throws NumberFormatException, and the whole client
                    // is skipped.
                    _cliente.setClientetabelaprecoid(Integer.parseInt(uiUtils.replaceNullToStr0(jsonObject.getString("clienteTabelaPrecoID"))));
                    _cliente.setClientevendedorid(Integer.parseInt(uiUtils.replaceNullToStr0(jsonObject.getString("clienteVendedorID"))));
                    _cliente.setClientenome(jsonObject.getString("clienteNome"));
                    _cliente.setClientecpfcnpj(jsonObject.getString("clienteCPFCNPJ"));
                    _cliente.setClientesexo(jsonObject.getString("clienteSexo"));
                    if(jsonObject.getString("clienteDataNascimento") != null){
                        // Date fields are parsed with the "yyyy-MM-dd" pattern through
                        // Data.parseDate.
                        _cliente.setClientedatanascimento(datas.parseDate(jsonObject.getString("clienteDataNascimento"), "yyyy-MM-dd"));
                    }
                    if(jsonObject.getString("clienteDataCadastro") != null){
                        _cliente.setClientedatacadastro(datas.parseDate(jsonObject.getString("clienteDataCadastro"), "yyyy-MM-dd"));
                    }
                    if(jsonObject.getString("clienteUltimaAtualizacao") != null) {
                        _cliente.setClienteultimaatualizacao(datas.parseDate(jsonObject.getString("clienteUltimaAtualizacao"), "yyyy-MM-dd"));
                    }
                    _cliente.setClienteendereco(jsonObject.getString("clienteEndereco"));
                    _cliente.setClientenumero(jsonObject.getString("clienteNumero"));
                    _cliente.setClienteComplemento(jsonObject.getString("clienteComplemento"));
                    _cliente.setClientebairro(jsonObject.getString("clienteBairro"));
                    _cliente.setClientecidade(jsonObject.getString("clienteCidade"));
                    _cliente.setClientecep(jsonObject.getString("clienteCEP"));
                    _cliente.setClienteemail(jsonObject.getString("clienteEmail"));
                    _cliente.setClientetelresidencia(jsonObject.getString("clienteTelResidencia"));
                    _cliente.setClientetelcomercial(jsonObject.getString("clienteTelComercial"));
                    _cliente.setClientecelular(jsonObject.getString("clienteCelular"));
                    _cliente.setClienteoperadora(jsonObject.getString("clienteOperadora"));
                    _cliente.setClienteusawhatsapp(Integer.parseInt(uiUtils.replaceNullToStr0(jsonObject.getString("clienteUsaWhatsApp"))));
                    _cliente.setClienteok(Integer.parseInt(uiUtils.replaceNullToStr0(jsonObject.getString("clienteOK"))));
                    _cliente.setClienteidzuma(Integer.parseInt(uiUtils.replaceNullToStr0(jsonObject.getString("clienteIDZuma"))));
                    _cliente.setClienteobs(jsonObject.getString("clienteOBS"));
                    // The flag is set to 1 because the record comes straight from the server.
                    _cliente.setClienteSincronizado(1);
                    _cliente.setClientelocalentrega(jsonObject.getString("clienteLocalEntrega"));
                    _cliente.setClienteLimCredito(jsonObject.getString("clienteLimCredito"));
                    _cliente.setClienteLimDisponivel(jsonObject.getString("clienteLimDisponivel"));
                    _cliente.setClienteTotalAberto(jsonObject.getString("clienteTotalAberto"));
                    _cliente.setClienteTotalVencido(jsonObject.getString("clienteTotalVencido"));
                    _cliente.setClienteQTDTitulos(jsonObject.getString("clienteQTDTitulos"));
                    _cliente.setClienteBloqueado(Integer.parseInt(uiUtils.replaceNullToStr0(jsonObject.getString("clienteBloqueado"))));
                    _cliente.setClientePontoReferencia(jsonObject.getString("clientePontoReferencia"));
                    _cliente.setClienteRazaoSocial(jsonObject.getString("clienteRazaoSocial"));
                    _cliente.setClienteuf(jsonObject.getString("clienteUF"));
                    _cliente.setClienteIE(jsonObject.getString("clienteIE"));
                    _cliente.setDataUltimaCompra(jsonObject.getString("dataUltimaCompra"));
                    _cliente.setTotalAbertoQtdTitulos(jsonObject.getString("totalAbertoQtdTitulos"));
                    _cliente.setTotalVencidoQtdTitulos(jsonObject.getString("totalVencidoQtdTitulos"));
                    _cliente.setMaiorCompra(jsonObject.getString("maiorCompra"));
                    _cliente.setPeriodoSemCompras(jsonObject.getString("periodoSemCompras"));
                    _cliente.setLimiteCredito(jsonObject.getString("limiteCredito"));
                    _cliente.setTotalByFormaPagamento(jsonObject.getString("totalByFormaPagamento"));
                    _cliente.setClienteBloqueioVendedor(jsonObject.getString("bloqueioVendedor"));
                    _cliente.setclienteRamoAtividadeID(Integer.parseInt(uiUtils.replaceNullToStr0(jsonObject.getString("clienteRamoAtividadeID"))));

                    // The second argument tells salvarClientesCtrl which id to save under: "-1"
                    // for a record not found locally, or the found client's id.
                    if (cliAlreadyInTheDevice==false) {
                        _ctrlClientes.salvarClientesCtrl(_cliente, "-1");
                    } else { //Cliente já existe
                        _ctrlClientes.salvarClientesCtrl(_cliente, String.valueOf(_cliente.getClienteid()));
                    }

                } catch (JSONException | NumberFormatException e) {
                    // Only the first failure message is kept. Later failures still skip their
                    // records but do not replace it.
                    if (erroCliente == null) erroCliente = retornoErro;
                }

            }

        }

        return erroCliente != null ? erroCliente : "Sincronização efetuada com sucesso.";
    }
}
