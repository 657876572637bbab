/*
 * Pushes the device's unsynced orders of type 'Pedido' or 'Bonificação' to a remote sync service,
 * together with their clients and items, all read from the local SQLite store. The work runs as an
 * AsyncTask inside a server-side transaction, behind a progress dialog that cannot be cancelled.
 * doInBackground first calls StartTransactionServer on the URL given to the constructor to get a
 * transaction id, then builds three JSON payloads that all carry that id and posts them in a fixed
 * order through uploadToServer. Only when every upload reports success does it post a commit
 * through CommitTransactionServer; otherwise it posts a rollback. The commit reply sets the shared
 * sincronizado flag and drives the local marking of clients and orders, and onPostExecute shows
 * the message chosen from that flag as a toast.
 */
package com.bramerix.dds.zmobile.DataSync;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.bramerix.dds.zmobile.Controller.ClientesCtrl;
import com.bramerix.dds.zmobile.Controller.ConfiguracoesCtrl;
import com.bramerix.dds.zmobile.Controller.PedidosCtrl;
import com.bramerix.dds.zmobile.Controller.PedidosItensCtrl;
import com.bramerix.dds.zmobile.Model.Clientes;
import com.bramerix.dds.zmobile.Model.Pedidos;
import com.bramerix.dds.zmobile.Model.PedidosItens;
import com.bramerix.dds.zmobile.Util.Data;
import com.bramerix.dds.zmobile.Util.Global;
import com.bramerix.dds.zmobile.Util.uiUtils;
import com.bramerix.dds.zmobile.dbHelper.ConexaoSQLite;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs as AsyncTask<String, Void, String>. doInBackground never reads the String arguments given
 * to execute: the start URL comes from the constructor and the other endpoints from the host in
 * Global. The String result is the toast text. Like every AsyncTask, an instance can be executed
 * only once, so each sync needs a new postPedidos.
 */
public class postPedidos extends AsyncTask<String, Void, String> {

    /**
     * Created by showProgress on the UI thread in onPreExecute and released by dismissProgress in
     * onPostExecute; it is null before the task starts and after it ends.
     */
    protected ProgressDialog mProgressDialog;
    /**
     * Read only by StartTransactionServer. The upload, commit and rollback endpoints are built
     * from Global's host instead, so changing this URL moves only the transaction start.
     */
    private String _localURL;
    private postPedidos asyncObject;
    /**
     * Used to build the dialog and the toast and to fetch the shared ConexaoSQLite instance for
     * every controller. Because a dialog is shown on it, it needs to be a context that can host
     * windows, such as an Activity.
     */
    private Context mContext;
    private ConexaoSQLite sqliteDataBase;
    /**
     * All three controllers wrap the same ConexaoSQLite.getInstancia result. The client and item
     * controllers are only queried while payloads are built; the order controller is also replaced
     * with a fresh one when the commit reply is applied.
     */
    ClientesCtrl _ctrlClientes;
    PedidosCtrl _ctrlPedidos;
    PedidosItensCtrl _ctrlPedidosItens;
    /**
     * Shared date helper: it formats the client and order dates sent in payloads and parses the
     * dates that come back in the commit reply.
     */
    private Data datas;
    // Set from the commit reply: true only when the server confirmed the transaction.
    private boolean sincronizado = false;

    /**
     * Builds a new indeterminate dialog on each call. setCancelable(false) keeps back presses from
     * closing it, so it stays up until dismissProgress runs at the end of the task.
     */
    protected void showProgress(String progressMessage) {
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setTitle("zMobile");
        mProgressDialog.setMessage(progressMessage);
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
    }

    protected void dismissProgress() {
        // Dismisses only a dialog that is still showing and still has a window. dismiss can throw
        // IllegalArgumentException when the window is already detached, for example after the
        // hosting screen went away, so that exception is swallowed and the field is cleared either
        // way.
        if (mProgressDialog != null && mProgressDialog.isShowing() && mProgressDialog.getWindow() != null) {
            try {
                mProgressDialog.dismiss();
            } catch (final IllegalArgumentException e) {
            }
        }
        mProgressDialog = null;
    }

    /**
     * Only stores the context and start URL and builds the controllers and the date helper. No
     * network or database work happens until execute is called, which leads to onPreExecute and
     * then doInBackground.
     */
    public postPedidos(String localURL,
                       Context mContext) {

        this.mContext = mContext;

        _localURL = localURL;

        _ctrlClientes = new ClientesCtrl(ConexaoSQLite.getInstancia(this.mContext));
        _ctrlPedidos = new PedidosCtrl(ConexaoSQLite.getInstancia(this.mContext));
        _ctrlPedidosItens = new PedidosItensCtrl(ConexaoSQLite.getInstancia(this.mContext));
        datas = new Data();
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before doInBackground starts, so the dialog is up for the whole
        // transaction.
        showProgress("Sincronizando pedidos. \n Por favor aguarde...");
    }

    // onPostExecute displays the results of the AsyncTask.
    @Override
    protected void onPostExecute(String result) {
        // Runs on the UI thread with doInBackground's return value. That value is either the
        // server's start-failure text or one of the two final messages chosen from sincronizado.
        dismissProgress();
        Toast.makeText(mContext, result, Toast.LENGTH_LONG).show();
    }

    /**
     * Runs on a worker thread, so every call below blocks in sequence: start the transaction,
     * build the three payloads, upload them, then commit or roll back. The same transaction id
     * string is carried through all of them in messageReturn.
     */
    @Override
    protected String doInBackground(String... urls) {
        String messageReturn = "";

        // Reads the stored configuration through a controller on the shared database and passes it
        // straight back to setConfiguracoes before any payload is built.
        ConfiguracoesCtrl mConfigCtrl = new ConfiguracoesCtrl(ConexaoSQLite.getInstancia(mContext));

        mConfigCtrl.setConfiguracoes(mConfigCtrl.getConfiguracoes());

        // StartTransactionServer always returns a non-null result. Its messageReturn holds the
        // error text when isOK is false, or the server's transaction id when it is true.
        startResult startResultTransaction =  StartTransactionServer();

        // A failed start returns at once with the error text as the toast. No payload is built and
        // no rollback is posted, because there is no transaction id to finalize.
        if (!startResultTransaction.isOK) {
            messageReturn = startResultTransaction.messageReturn;
            return  messageReturn;
        } else {
            // From here on, messageReturn is the transaction id; it is copied verbatim into every
            // payload and into the finalize request.
            messageReturn = startResultTransaction.messageReturn;
        }


        //******************************************************************************************************
        //                Clientes - Manda a listta de Clientes modificados
        //******************************************************************************************************
        // busca os clientes dos pedidos não enviados.
        ArrayList<com.bramerix.dds.zmobile.Model.Clientes> listClientes = new ArrayList<com.bramerix.dds.zmobile.Model.Clientes>();
        // Only clients referenced by unsynced orders of type 'Pedido' or 'Bonificação' (the types
        // sent on save too) are sent, not every client the device has changed.
        listClientes = _ctrlClientes.searchByFieldClientesCtrl("clienteId in ( select pedidoClienteID from pedidos where pedidoSincronizado = 0 and (pedidoTipo = 'Pedido' or pedidoTipo = 'Bonificação') )");

        // Builds the wrapper by hand as text: { IdTransaction: "<id>",ClientesList:[ followed by
        // one Gson object per client.
        String clientesList = "{ IdTransaction: \"" + messageReturn + "\",ClientesList:[";

        // One map serves every client. Each pass puts the same set of keys, so every key is
        // overwritten and no value from one client carries into the next.
        Map<String, String> paramsClientes = new HashMap<String, String>();

        // With two clients the text grows to ...ClientesList:[{...}, {...}, and the trim below
        // removes the final ", " before "]}" closes it. With no clients nothing is appended, and
        // the payload ends as ClientesList:[]}.
        for (int i = 0; i < listClientes.size(); i++) {
            paramsClientes.put("clienteID", String.valueOf(listClientes.get(i).getClienteid()));
            // The price table id is always sent as "0", whatever the local record holds.
            paramsClientes.put("clienteTabelaPrecoID", "0");
            paramsClientes.put("clienteVendedorID", String.valueOf(listClientes.get(i).getClientevendedorid()));
            paramsClientes.put("clienteNome", listClientes.get(i).getClientenome());
            paramsClientes.put("clienteRazaoSocial", listClientes.get(i).getClienteRazaoSocial());
            paramsClientes.put("clienteCPFCNPJ", listClientes.get(i).getClientecpfcnpj());
            paramsClientes.put("clienteSexo", listClientes.get(i).getClientesexo());
            // Dates go out as strings produced by datas.dateToStringChangeFormat, in whatever
            // format that helper writes.
            paramsClientes.put("clienteDataNascimento", datas.dateToStringChangeFormat(listClientes.get(i).getClientedatanascimento()));
            paramsClientes.put("clienteDataCadastro", datas.dateToStringChangeFormat(listClientes.get(i).getClientedatacadastro()));
            paramsClientes.put("clienteUltimaAtualizacao", datas.dateToStringChangeFormat(listClientes.get(i).getClienteultimaatualizacao()));
            paramsClientes.put("clienteEndereco", listClientes.get(i).getClienteendereco());
            paramsClientes.put("clienteNumero", listClientes.get(i).getClientenumero());
            paramsClientes.put("clienteComplemento", listClientes.get(i).getClienteComplemento());
            paramsClientes.put("clienteBairro", listClientes.get(i).getClientebairro());
            paramsClientes.put("clienteCidade", listClientes.get(i).getClientecidade());
            paramsClientes.put("clienteCEP", listClientes.get(i).getClientecep());
            paramsClientes.put("clienteUF", listClientes.get(i).getClienteuf());
            paramsClientes.put("clientePontoReferencia", listClientes.get(i).getClientePontoReferencia());
            paramsClientes.put("clienteEmail", listClientes.get(i).getClienteemail());
            paramsClientes.put("clienteTelResidencia", listClientes.get(i).getClientetelresidencia());
            paramsClientes.put("clienteTelComercial", listClientes.get(i).getClientetelcomercial());
            paramsClientes.put("clienteCelular", listClientes.get(i).getClientecelular());
            paramsClientes.put("clienteOperadora", listClientes.get(i).getClienteoperadora());
            paramsClientes.put("clienteUsaWhatsApp", String.valueOf(listClientes.get(i).getClienteusawhatsapp()));
            paramsClientes.put("clienteOK", String.valueOf(listClientes.get(i).getClienteok()));
            paramsClientes.put("clienteIDZuma", String.valueOf(listClientes.get(i).getClienteidzuma()));
            paramsClientes.put("clienteOBS", listClientes.get(i).getClienteobs());
            paramsClientes.put("clienteSincronizado", String.valueOf(listClientes.get(i).getClienteSincronizado()));
            paramsClientes.put("clienteLocalEntrega", listClientes.get(i).getClientelocalentrega());
            paramsClientes.put("clienteLimCredito", listClientes.get(i).getClienteLimCredito());
            paramsClientes.put("clienteLimDisponivel", listClientes.get(i).getClienteLimDisponivel());
            paramsClientes.put("clienteTotalAberto", listClientes.get(i).getClienteTotalAberto());
            paramsClientes.put("clienteTotalVencido", listClientes.get(i).getClienteTotalVencido());
            paramsClientes.put("clienteQTDTitulos", listClientes.get(i).getClienteQTDTitulos());
            paramsClientes.put("clienteBloqueado", String.valueOf(listClientes.get(i).getClienteBloqueado()));
            paramsClientes.put("clienteIE", listClientes.get(i).getClienteIE());
            paramsClientes.put("clienteRamoAtividadeID", String.valueOf(listClientes.get(i).getclienteRamoAtividadeID()));

            // Gson writes the map as a JSON object, quoting and escaping the values itself. Key
            // order follows the HashMap's iteration, not the order of the put calls.
            Gson gson = new GsonBuilder().create();
            String json = gson.toJson(paramsClientes, Map.class);
            clientesList += json + ", ";
        }

        // Drops the ", " written after the last object before the array and object are closed;
        // an empty list has none, and keeps its "[".
        if (listClientes.size() > 0)
            clientesList = clientesList.substring(0, clientesList.length() - 2);
        clientesList += "]}";

        //******************************************************************************************************
        //                Pedidos - Manda a listta de pedidos modificados
        //******************************************************************************************************

        ArrayList<Pedidos> listPedidos = new ArrayList<Pedidos>();
        // Uses the same condition as the client subquery above and the item subquery below. The
        // three payloads therefore describe the same set of orders, as long as the local tables do
        // not change in between.
        listPedidos = _ctrlPedidos.getPedidosAdapterCtrlByParam(" pedidoSincronizado = 0 and (pedidoTipo = 'Pedido' or pedidoTipo = 'Bonificação') ");

        // Same hand-built wrapper as the client payload, under the PedidosList key.
        String pedidosList = "{ IdTransaction: \"" + messageReturn + "\",PedidosList:[";

        ConfiguracoesCtrl mConfiguracoesCtrl = new ConfiguracoesCtrl(ConexaoSQLite.getInstancia(mContext));
        // Read once and attached to every order as pedidoVendedorIMEI. It comes from the stored
        // configuration, not from the Global.IMEI value sent in the request headers.
        String deviceIMEI = mConfiguracoesCtrl.getConfiguracoes().getConfigDeviceIMEI();

        // Reused like the client map: every iteration puts the same keys, so each order fully
        // replaces the previous one.
        Map<String, String> paramsPedidos = new HashMap<String, String>();

        for (int i = 0; i < listPedidos.size(); i++) {
            paramsPedidos.put("pedidoID", String.valueOf(listPedidos.get(i).getPedidoid()));
            paramsPedidos.put("pedidoData", listPedidos.get(i).getPedidodata());
            paramsPedidos.put("pedidoVendedorID", String.valueOf(listPedidos.get(i).getPedidovendedorid()));
            paramsPedidos.put("pedidoClienteID", String.valueOf(listPedidos.get(i).getPedidoclienteid()));
            paramsPedidos.put("pedidoCondicaoID", String.valueOf(listPedidos.get(i).getpedidoCondicaoID()));
            paramsPedidos.put("pedidoFormasID", String.valueOf(listPedidos.get(i).getPedidoformasid()));
            paramsPedidos.put("pedidoTotalBruto", listPedidos.get(i).getPedidototalbruto().toString());
            paramsPedidos.put("pedidoDesconto", listPedidos.get(i).getPedidodesconto().toString());
            paramsPedidos.put("pedidoTotalLiquido", listPedidos.get(i).getPedidototalliquido().toString());
            paramsPedidos.put("pedidoSituacao", listPedidos.get(i).getPedidosituacao());
            // The order type has no key of its own in this payload, so a 'Bonificação' order is
            // marked by appending "(Bonificação) " to its note. A null note becomes "" first,
            // giving "(Bonificação) "; a note "entregar cedo" becomes "entregar cedo(Bonificação)
            // ", with no separator. A 'Pedido' order's note is sent as is, with null turned into
            // "".
            String tipoPedido = "";
            if (listPedidos.get(i).getPedidoTipo().equals("Bonificação")) {tipoPedido = "(Bonificação) ";}
            paramsPedidos.put("pedidoOBS", (Objects.toString(listPedidos.get(i).getPedidoobs(), ""))+tipoPedido);
            paramsPedidos.put("pedidoIDZuma", String.valueOf(listPedidos.get(i).getPedidoidzuma()));
            paramsPedidos.put("pedidoDataSincronizacao", datas.dateToStringChangeFormat(listPedidos.get(i).getPedidodatasincronizacao()));
            paramsPedidos.put("pedidoSincronizado", String.valueOf(listPedidos.get(i).getPedidoSincronizado()));
            paramsPedidos.put("pedidoPendente", String.valueOf(listPedidos.get(i).getPedidoPendente()));
            paramsPedidos.put("pedidoDeviceVendedorID", String.valueOf(listPedidos.get(i).getPedidoDeviceVendedorID()));
            paramsPedidos.put("pedidoVendedorIMEI", deviceIMEI);

            paramsPedidos.put("pedidoChave", listPedidos.get(i).getPedidoChave());

            paramsPedidos.put("pedidoTabelaPrecoID", String.valueOf(listPedidos.get(i).getpedidoTabelaPrecoID()));
            paramsPedidos.put("pedidoLocalEntrega", listPedidos.get(i).getPedidoLocalEntrega());
            paramsPedidos.put("pedidoCoordenadasGPS", listPedidos.get(i).getPedidoCoordenadasGPS());
            paramsPedidos.put("pedidoRotaID", String.valueOf(listPedidos.get(i).getPedidoRotaID()));

            Gson gson = new GsonBuilder().create();
            String json = gson.toJson(paramsPedidos, Map.class);
            pedidosList += json + ", ";
        }

        // Same trailing ", " trim as for clients; an empty order list leaves PedidosList:[]}.
        if (listPedidos.size() > 0)
            pedidosList = pedidosList.substring(0, pedidosList.length() - 2);
        pedidosList += "]}";


        //******************************************************************************************************
        //                Pedidos - Manda a listta de Itens Pedidos modificados
        //******************************************************************************************************
        ArrayList<PedidosItens> listPedidosItens = new ArrayList<PedidosItens>();
        // Selects the items whose order matches the same unsynced 'Pedido' or 'Bonificação'
        // filter; pedidoItemPedidoID links each item to its order.
        listPedidosItens = _ctrlPedidosItens.getListaItensByParamCtrl(" pedidoItemPedidoID in ( select pedidoID from Pedidos where pedidoSincronizado = 0 and (pedidoTipo = 'Pedido' or pedidoTipo = 'Bonificação') ) ");

        String pedidosItensList = "{ IdTransaction: \"" + messageReturn + "\",PedidosItensList:[";
        // Reused across items with the same key set each time, like the other two maps.
        Map<String, String> paramsItens = new HashMap<String, String>();

        for (int i = 0; i < listPedidosItens.size(); i++) {
            paramsItens.put("pedidoItemID", String.valueOf(listPedidosItens.get(i).getPedidoitemid()));
            paramsItens.put("pedidoItemPedidoID", String.valueOf(listPedidosItens.get(i).getPedidoitempedidoid()));
            paramsItens.put("pedidoItemProdutoIDzuma", String.valueOf(listPedidosItens.get(i).getPedidoitemprodutoidZuma()));
            // Quantities and money values are sent as the toString text of the model's values, not
            // as JSON numbers.
            paramsItens.put("pedidoItemQuantidade", String.valueOf(listPedidosItens.get(i).getPedidoitemquantidade().toString()));
            paramsItens.put("pedidoItemValorBruto", String.valueOf(listPedidosItens.get(i).getPedidoitemvalorbruto().toString()));
            paramsItens.put("pedidoItemDesconto", String.valueOf(listPedidosItens.get(i).getPedidoitemdesconto().toString()));
            paramsItens.put("pedidoItemTotalItem", String.valueOf(listPedidosItens.get(i).getPedidoItemTotalItem().toString()));
            paramsItens.put("pedidoItemPrecoPraticado", String.valueOf(listPedidosItens.get(i).getPedidoItemPrecoPraticado().toString()));

            Gson gson = new GsonBuilder().create();
            String json = gson.toJson(paramsItens, Map.class);
            pedidosItensList += json + ", ";
        }

        // Same trim; no items yields PedidosItensList:[]}.
        if (listPedidosItens.size() > 0)
            pedidosItensList = pedidosItensList.substring(0, pedidosItensList.length() - 2);
        pedidosItensList += "]}";

        String finalResult = "";
        try {
            // Uploads run strictly in the order clients, orders, items, and each runs only if the
            // previous call returned true. A false skips the remaining uploads and leads to the
            // rollback below.
            Boolean resUpload = uploadToServer(Global.getInstance().sistemaHostZuma + "/API/ZumaMobileSyncServices/sendClientes", clientesList);
            if (resUpload) {
                resUpload = uploadToServer(Global.getInstance().sistemaHostZuma + "/API/ZumaMobileSyncServices/sendPedidos", pedidosList);
            }
            if (resUpload) {
                resUpload = uploadToServer(Global.getInstance().sistemaHostZuma + "/API/ZumaMobileSyncServices/sendPedidosItens", pedidosItensList);
            }
            // The commit is sent only when all three uploads returned true; any failed upload
            // posts one rollback.
            if (resUpload) {
                // finaliza a transação
                String finalizeTransaction = "{ \"TransactionId\": \"#transactionId\", \"CommitTransaction\": #commitTransaction }";
                // Fills the two placeholders, giving text such as { "TransactionId": "<id>",
                // "CommitTransaction": true }; the boolean is inserted unquoted.
                finalizeTransaction = finalizeTransaction.replace("#transactionId", messageReturn);
                finalizeTransaction = finalizeTransaction.replace("#commitTransaction", "true");

                // CommitTransactionServer is the only place that sets sincronizado, and it also
                // marks the local clients and orders from the reply.
                CommitTransactionServer(Global.getInstance().sistemaHostZuma + "/API/ZumaMobileSyncServices/finalizeTransaction", finalizeTransaction);
            } else {
                // finaliza a transação
                String finalizeTransaction = "{ \"TransactionId\": \"#transactionId\", \"CommitTransaction\": #commitTransaction }";
                finalizeTransaction = finalizeTransaction.replace("#transactionId", messageReturn);
                finalizeTransaction = finalizeTransaction.replace("#commitTransaction", "false");

                // Same body with false. The rollback reply is not inspected, so sincronizado stays
                // false and the toast reports that nothing was synced.
                RollbackTransactionServer(Global.getInstance().sistemaHostZuma + "/API/ZumaMobileSyncServices/finalizeTransaction", finalizeTransaction);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The returned message depends only on the commit reply, not directly on the upload
        // results.
        finalResult = sincronizado ? "Sincronização efetuada com sucesso." : "Falha ao enviar os dados ao servidor. Nada foi sincronizado.";

        return finalResult;
    }


    /**
     * Follows the same start and payload steps as doInBackground, with these differences. It also
     * sends clienteCelular2 for clients and pedidoItemLocalBaixa for items. It sends the order
     * note unchanged. It posts rollback requests from inside the upload chain.
     */
    protected String doInBackgroundteste(String... urls) {
        String messageReturn = "";

        ConfiguracoesCtrl mConfigCtrl = new ConfiguracoesCtrl(ConexaoSQLite.getInstancia(mContext));

        mConfigCtrl.setConfiguracoes(mConfigCtrl.getConfiguracoes());

        startResult startResultTransaction =  StartTransactionServer();

        if (!startResultTransaction.isOK) {
            messageReturn = startResultTransaction.messageReturn;
            return  messageReturn;
        } else {
            messageReturn = startResultTransaction.messageReturn;
        }


        //******************************************************************************************************
        //                Clientes - Manda a listta de Clientes modificados
        //******************************************************************************************************
        // busca os clientes dos pedidos não enviados.
        ArrayList<com.bramerix.dds.zmobile.Model.Clientes> listClientes = new ArrayList<com.bramerix.dds.zmobile.Model.Clientes>();
        listClientes = _ctrlClientes.searchByFieldClientesCtrl("clienteId in ( select pedidoClienteID from pedidos where pedidoSincronizado = 0 and (pedidoTipo = 'Pedido' or pedidoTipo = 'Bonificação') )");

        String clientesList = "{ IdTransaction: \"" + messageReturn + "\",ClientesList:[";

        Map<String, String> paramsClientes = new HashMap<String, String>();

        for (int i = 0; i < listClientes.size(); i++) {
            paramsClientes.put("clienteID", String.valueOf(listClientes.get(i).getClienteid()));
            paramsClientes.put("clienteTabelaPrecoID", "0");
            paramsClientes.put("clienteVendedorID", String.valueOf(listClientes.get(i).getClientevendedorid()));
            paramsClientes.put("clienteNome", listClientes.get(i).getClientenome());
            paramsClientes.put("clienteRazaoSocial", listClientes.get(i).getClienteRazaoSocial());
            paramsClientes.put("clienteCPFCNPJ", listClientes.get(i).getClientecpfcnpj());
            paramsClientes.put("clienteSexo", listClientes.get(i).getClientesexo());
            paramsClientes.put("clienteDataNascimento", datas.dateToStringChangeFormat(listClientes.get(i).getClientedatanascimento()));
            paramsClientes.put("clienteDataCadastro", datas.dateToStringChangeFormat(listClientes.get(i).getClientedatacadastro()));
            paramsClientes.put("clienteUltimaAtualizacao", datas.dateToStringChangeFormat(listClientes.get(i).getClienteultimaatualizacao()));
            paramsClientes.put("clienteEndereco", listClientes.get(i).getClienteendereco());
            paramsClientes.put("clienteNumero", listClientes.get(i).getClientenumero());
            paramsClientes.put("clienteComplemento", listClientes.get(i).getClienteComplemento());
            paramsClientes.put("clienteBairro", listClientes.get(i).getClientebairro());
            paramsClientes.put("clienteCidade", listClientes.get(i).getClientecidade());
            paramsClientes.put("clienteCEP", listClientes.get(i).getClientecep());
            paramsClientes.put("clienteUF", listClientes.get(i).getClienteuf());
            paramsClientes.put("clientePontoReferencia", listClientes.get(i).getClientePontoReferencia());
            paramsClientes.put("clienteEmail", listClientes.get(i).getClienteemail());
            paramsClientes.put("clienteTelResidencia", listClientes.get(i).getClientetelresidencia());
            paramsClientes.put("clienteTelComercial", listClientes.get(i).getClientetelcomercial());
            paramsClientes.put("clienteCelular", listClientes.get(i).getClientecelular());
            // Second mobile number, a key the main method does not send.
            paramsClientes.put("clienteCelular2", listClientes.get(i).getClienteCelular2());
            paramsClientes.put("clienteOperadora", listClientes.get(i).getClienteoperadora());
            paramsClientes.put("clienteUsaWhatsApp", String.valueOf(listClientes.get(i).getClienteusawhatsapp()));
            paramsClientes.put("clienteOK", String.valueOf(listClientes.get(i).getClienteok()));
            paramsClientes.put("clienteIDZuma", String.valueOf(listClientes.get(i).getClienteidzuma()));
            paramsClientes.put("clienteOBS", listClientes.get(i).getClienteobs());
            paramsClientes.put("clienteSincronizado", String.valueOf(listClientes.get(i).getClienteSincronizado()));
            paramsClientes.put("clienteLocalEntrega", listClientes.get(i).getClientelocalentrega());
            paramsClientes.put("clienteLimCredito", listClientes.get(i).getClienteLimCredito());
            paramsClientes.put("clienteLimDisponivel", listClientes.get(i).getClienteLimDisponivel());
            paramsClientes.put("clienteTotalAberto", listClientes.get(i).getClienteTotalAberto());
            paramsClientes.put("clienteTotalVencido", listClientes.get(i).getClienteTotalVencido());
            paramsClientes.put("clienteQTDTitulos", listClientes.get(i).getClienteQTDTitulos());
            paramsClientes.put("clienteBloqueado", String.valueOf(listClientes.get(i).getClienteBloqueado()));
            paramsClientes.put("clienteIE", listClientes.get(i).getClienteIE());
            paramsClientes.put("clienteRamoAtividadeID", String.valueOf(listClientes.get(i).getclienteRamoAtividadeID()));

            Gson gson = new GsonBuilder().create();
            String json = gson.toJson(paramsClientes, Map.class);
            clientesList += json + ", ";
        }

        clientesList = clientesList.substring(0, clientesList.length() - 2);
        clientesList += "]}";

        //******************************************************************************************************
        //                Pedidos - Manda a listta de pedidos modificados
        //******************************************************************************************************

        ArrayList<Pedidos> listPedidos = new ArrayList<Pedidos>();
        listPedidos = _ctrlPedidos.getPedidosAdapterCtrlByParam(" pedidoSincronizado = 0 and (pedidoTipo = 'Pedido' or pedidoTipo = 'Bonificação') ");

        String pedidosList = "{ IdTransaction: \"" + messageReturn + "\",PedidosList:[";

        ConfiguracoesCtrl mConfiguracoesCtrl = new ConfiguracoesCtrl(ConexaoSQLite.getInstancia(mContext));
        String deviceIMEI = mConfiguracoesCtrl.getConfiguracoes().getConfigDeviceIMEI();

        Map<String, String> paramsPedidos = new HashMap<String, String>();

        for (int i = 0; i < listPedidos.size(); i++) {
            paramsPedidos.put("pedidoID", String.valueOf(listPedidos.get(i).getPedidoid()));
            paramsPedidos.put("pedidoData", listPedidos.get(i).getPedidodata());
            paramsPedidos.put("pedidoVendedorID", String.valueOf(listPedidos.get(i).getPedidovendedorid()));
            paramsPedidos.put("pedidoClienteID", String.valueOf(listPedidos.get(i).getPedidoclienteid()));
            paramsPedidos.put("pedidoCondicaoID", String.valueOf(listPedidos.get(i).getpedidoCondicaoID()));
            paramsPedidos.put("pedidoFormasID", String.valueOf(listPedidos.get(i).getPedidoformasid()));
            paramsPedidos.put("pedidoTotalBruto", listPedidos.get(i).getPedidototalbruto().toString());
            paramsPedidos.put("pedidoDesconto", listPedidos.get(i).getPedidodesconto().toString());
            paramsPedidos.put("pedidoTotalLiquido", listPedidos.get(i).getPedidototalliquido().toString());
            paramsPedidos.put("pedidoSituacao", listPedidos.get(i).getPedidosituacao());
            // The note goes out as stored, so this variant's payload does not carry the
            // 'Bonificação' marker that the main method adds.
            paramsPedidos.put("pedidoOBS", listPedidos.get(i).getPedidoobs());
            paramsPedidos.put("pedidoIDZuma", String.valueOf(listPedidos.get(i).getPedidoidzuma()));
            paramsPedidos.put("pedidoDataSincronizacao", datas.dateToStringChangeFormat(listPedidos.get(i).getPedidodatasincronizacao()));
            paramsPedidos.put("pedidoSincronizado", String.valueOf(listPedidos.get(i).getPedidoSincronizado()));
            paramsPedidos.put("pedidoPendente", String.valueOf(listPedidos.get(i).getPedidoPendente()));
            paramsPedidos.put("pedidoDeviceVendedorID", String.valueOf(listPedidos.get(i).getPedidoDeviceVendedorID()));
            paramsPedidos.put("pedidoVendedorIMEI", deviceIMEI);

            paramsPedidos.put("pedidoChave", listPedidos.get(i).getPedidoChave());

            paramsPedidos.put("pedidoTabelaPrecoID", String.valueOf(listPedidos.get(i).getpedidoTabelaPrecoID()));
            paramsPedidos.put("pedidoLocalEntrega", listPedidos.get(i).getPedidoLocalEntrega());
            paramsPedidos.put("pedidoCoordenadasGPS", listPedidos.get(i).getPedidoCoordenadasGPS());
            paramsPedidos.put("pedidoRotaID", String.valueOf(listPedidos.get(i).getPedidoRotaID()));

            Gson gson = new GsonBuilder().create();
            String json = gson.toJson(paramsPedidos, Map.class);
            pedidosList += json + ", ";
        }

        pedidosList = pedidosList.substring(0, pedidosList.length() - 2);
        pedidosList += "]}";


        //******************************************************************************************************
        //                Pedidos - Manda a listta de Itens Pedidos modificados
        //******************************************************************************************************
        ArrayList<PedidosItens> listPedidosItens = new ArrayList<PedidosItens>();
        listPedidosItens = _ctrlPedidosItens.getListaItensByParamCtrl(" pedidoItemPedidoID in ( select pedidoID from Pedidos where pedidoSincronizado = 0 and (pedidoTipo = 'Pedido' or pedidoTipo = 'Bonificação') ) ");

        String pedidosItensList = "{ IdTransaction: \"" + messageReturn + "\",PedidosItensList:[";
        Map<String, String> paramsItens = new HashMap<String, String>();

        for (int i = 0; i < listPedidosItens.size(); i++) {
            paramsItens.put("pedidoItemID", String.valueOf(listPedidosItens.get(i).getPedidoitemid()));
            paramsItens.put("pedidoItemPedidoID", String.valueOf(listPedidosItens.get(i).getPedidoitempedidoid()));
            paramsItens.put("pedidoItemProdutoIDzuma", String.valueOf(listPedidosItens.get(i).getPedidoitemprodutoidZuma()));
            paramsItens.put("pedidoItemQuantidade", String.valueOf(listPedidosItens.get(i).getPedidoitemquantidade().toString()));
            paramsItens.put("pedidoItemValorBruto", String.valueOf(listPedidosItens.get(i).getPedidoitemvalorbruto().toString()));
            paramsItens.put("pedidoItemDesconto", String.valueOf(listPedidosItens.get(i).getPedidoitemdesconto().toString()));
            paramsItens.put("pedidoItemTotalItem", String.valueOf(listPedidosItens.get(i).getPedidoItemTotalItem().toString()));
            paramsItens.put("pedidoItemPrecoPraticado", String.valueOf(listPedidosItens.get(i).getPedidoItemPrecoPraticado().toString()));

            // The item's stock location is passed through uiUtils.replaceNullToStr1 before being
            // sent; the main method's item payload has no such key.
            paramsItens.put("pedidoItemLocalBaixa", String.valueOf(uiUtils.replaceNullToStr1(listPedidosItens.get(i).getpedidoItempLocalBaixa())));

            Gson gson = new GsonBuilder().create();
            String json = gson.toJson(paramsItens, Map.class);
            pedidosItensList += json + ", ";
        }

        pedidosItensList = pedidosItensList.substring(0, pedidosItensList.length() - 2);
        pedidosItensList += "]}";

        String finalResult = "";
        try {
            // Same client, order, item upload order as the main method. When an upload returns
            // false, the else branch that follows posts a rollback at that point, rather than once
            // after the whole chain.
            Boolean resUpload = uploadToServer(Global.getInstance().sistemaHostZuma + "/API/ZumaMobileSyncServices/sendClientes", clientesList);
            if (resUpload) {
                resUpload = uploadToServer(Global.getInstance().sistemaHostZuma + "/API/ZumaMobileSyncServices/sendPedidos", pedidosList);
            } else {
                // finaliza a transação
                String finalizeTransaction = "{ \"TransactionId\": \"#transactionId\", \"CommitTransaction\": #commitTransaction }";
                finalizeTransaction = finalizeTransaction.replace("#transactionId", messageReturn);
                finalizeTransaction = finalizeTransaction.replace("#commitTransaction", "false");

                RollbackTransactionServer(Global.getInstance().sistemaHostZuma + "/API/ZumaMobileSyncServices/finalizeTransaction", finalizeTransaction);
            }
            if (resUpload) {
                resUpload = uploadToServer(Global.getInstance().sistemaHostZuma + "/API/ZumaMobileSyncServices/sendPedidosItens", pedidosItensList);
            } else {
                // finaliza a transação
                String finalizeTransaction = "{ \"TransactionId\": \"#transactionId\", \"CommitTransaction\": #commitTransaction }";
                finalizeTransaction = finalizeTransaction.replace("#transactionId", messageReturn);
                finalizeTransaction = finalizeTransaction.replace("#commitTransaction", "false");

                RollbackTransactionServer(Global.getInstance().sistemaHostZuma + "/API/ZumaMobileSyncServices/finalizeTransaction", finalizeTransaction);
            }
            // The commit is posted only when all three uploads returned true, as in the main
            // method.
            if (resUpload) {
                // finaliza a transação
                String finalizeTransaction = "{ \"TransactionId\": \"#transactionId\", \"CommitTransaction\": #commitTransaction }";
                finalizeTransaction = finalizeTransaction.replace("#transactionId", messageReturn);
                finalizeTransaction = finalizeTransaction.replace("#commitTransaction", "true");

                CommitTransactionServer(Global.getInstance().sistemaHostZuma + "/API/ZumaMobileSyncServices/finalizeTransaction", finalizeTransaction);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        finalResult = "Sincronização efetuada com sucesso.";

        return finalResult;
    }


    // Método para iniiar a transação no servidor, retorno o ID único da transação  -----------------------
    private startResult StartTransactionServer() {
        JSONParser mJson = new JSONParser();
        JSONObject json = null;
        startResult mResult = new startResult();

        String retorno = "";
        mResult.isOK = false;
        mResult.messageReturn = "Falha ao tentar iniciar transação no servidor.";

        try {

            String errorNoJSON = "";
            String message = "";

            try {

                // json is assigned before the key lookups, so a reply that lacks "Error" or
                // "Message" still keeps json for the id lookup below.
                json = mJson.getJSONFromUrl(_localURL).getJSONObject(0);
                // Error is read before Message, and errorNoJSON is set only after both lookups
                // succeed. A reply with Error "true" but no Message key is therefore not treated
                // as an error; it falls through to the id lookup.
                String error = json.getString("Error");
                message = json.getString("Message");
                errorNoJSON = error;

            } catch (JSONException e) {
            }

            // The comparison ignores case, so "True" or "TRUE" in Error returns the server's
            // Message as the failure text. For example, {"Error":"True","Message":"X"} gives isOK
            // false and messageReturn "X".
            if (errorNoJSON.toLowerCase().equals("true")) {
                mResult.isOK = false;
                mResult.messageReturn = message;
                return mResult;
            } else {
                // With no error flag, the transaction id is taken from "id". A reply
                // {"Error":"false","Message":"","id":"42"} gives isOK true and messageReturn "42";
                // a missing id leaves the default failure result.
                if (json != null) {
                    try {
                        retorno = json.getString("id");

                        mResult.isOK = true;
                        mResult.messageReturn = retorno;
                    } catch (JSONException e) {
                    }
                }
            }
        } catch (Exception e) {
        }

        return mResult;
    } // -------------------------------------------------------------------------------------------------


    // Método para finalizar a transação no servidor  -----------
    private void RollbackTransactionServer(String URL, String postData) {

        try {
            HttpURLConnection conn = null;
            OutputStream os = null;
            InputStream is = null;

            JSONObject jsonJ = null;

            try {
                URL url = new URL(URL);
                conn = (HttpURLConnection) url.openConnection();

                // Limits only the time to connect, to 5000 ms; no read timeout is set here.
                conn.setConnectTimeout(5000);
                // Same JSON content type, and the same CNPJ, CPF and IMEI headers from Global, as
                // the commit and upload requests, so the server receives all three values with
                // each call.
                conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                conn.setDoOutput(true);
                conn.setDoInput(true);
                conn.setRequestMethod("POST");
                conn.setRequestProperty("CNPJ", Global.getInstance().CNPJ);
                conn.setRequestProperty("CPF", Global.getInstance().CPF);
                conn.setRequestProperty("IMEI", Global.getInstance().IMEI);

                // Redirects are not followed. A 3xx status still falls in the accepted range
                // below, and its body is read as the reply.
                conn.setInstanceFollowRedirects(false);
                conn.setRequestProperty("Accept", "*/*");

                // Writing to the output stream sends the request as a POST; the body is the UTF-8
                // bytes of postData.
                os = conn.getOutputStream();
                os.write(postData.getBytes("UTF-8"));
                os.close();

                int responseCode = conn.getResponseCode();

                // Accepts statuses 200 to 399 before reading the body.
                if (responseCode >= 200 && conn.getResponseCode() < 400) {
                    is = new BufferedInputStream(conn.getInputStream());

                    int limite;
                    byte[] buffer = new byte[1000];

                    StringBuilder builder = new StringBuilder();
                    // read returns -1 at end of stream. Each chunk is turned into a String on its
                    // own, with the platform default charset.
                    while ((limite = is.read(buffer)) >= 0) {
                        builder.append(new String(buffer, 0, limite));
                    }

                    jsonJ = new JSONObject(builder.toString());
                }

                is.close();
                conn.disconnect();
            } catch (Exception e) {
                String message = e.getMessage();
            }
        } catch (Exception ex) {
            throw ex;
        }
    }
    // ----------------------------------
    // Método para confirmar a transação no servidor e marcar clientes e pedidos como sincronizados
    private void CommitTransactionServer(String URL, String postData) {
        HttpURLConnection conn = null;
        OutputStream os = null;
        InputStream is = null;

        JSONObject jsonJ = null;

        try {
            URL url = new URL(URL);
            conn = (HttpURLConnection) url.openConnection();

            conn.setConnectTimeout(5000);
            conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("CNPJ", Global.getInstance().CNPJ);
            conn.setRequestProperty("CPF", Global.getInstance().CPF);
            conn.setRequestProperty("IMEI", Global.getInstance().IMEI);

            conn.setInstanceFollowRedirects(false);
            conn.setRequestProperty("Accept", "*/*");

            os = conn.getOutputStream();
            os.write(postData.getBytes("UTF-8"));
            os.close();

            int responseCode = conn.getResponseCode();

            // Only a reply with status 200 to 399 has its body parsed. Any other status leaves
            // jsonJ null, and the finally block then changes nothing.
            if (responseCode >= 200 && conn.getResponseCode() < 400) {
                is = new BufferedInputStream(conn.getInputStream());

                int limite;
                byte[] buffer = new byte[1000];

                // Decoded as UTF-8 only once whole, so a character split between two chunks stays
                // intact.
                ByteArrayOutputStream builder = new ByteArrayOutputStream();
                while ((limite = is.read(buffer)) >= 0) {
                    builder.write(buffer, 0, limite);
                }

                // This is the only assignment of jsonJ, so it is non-null exactly when an in-range
                // reply parsed as a JSON object.
                jsonJ = new JSONObject(builder.toString("UTF-8"));
            }

            is.close();
            conn.disconnect();
        } catch (Exception e) {
            String message = e.getMessage();
        } finally {

            // Defaults to false, so a reply without a readable isCommitOK counts as not committed.
            Boolean getOK = false;

            if (jsonJ != null) {
                try {
                    // A missing or non-boolean isCommitOK throws JSONException, which is printed.
                    // getOK stays false, and sincronizado is set to false.
                    getOK = jsonJ.getBoolean("isCommitOK");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                sincronizado = getOK;

                if (getOK) {
                    try {

                        JSONArray mJsonArray;
                        // getJSONArray throws when the key is missing or not an array, which jumps
                        // to the outer catch for clients; the orders block below still runs.
                        mJsonArray = jsonJ.getJSONArray("clientesList");

                        JSONObject mJsonObject;
                        ClientesCtrl clientes = new ClientesCtrl(ConexaoSQLite.getInstancia(this.mContext));

                        if (mJsonArray != null) {
                            for (int i = 0; i < mJsonArray.length(); i++) {

                                // Each client has its own try, so a JSONException from one missing
                                // key skips only that client, and the loop goes on with the next.
                                try {
                                    mJsonObject = mJsonArray.getJSONObject(i);

                                    Clientes itemClientes = new Clientes();
                                    itemClientes.setClienteid(Integer.parseInt(mJsonObject.getString("clienteID")));

                                    // The integer fields other than clienteID pass through
                                    // uiUtils.replaceNullToStr0 before Integer.parseInt; clienteID
                                    // is parsed directly.
                                    itemClientes.setClientetabelaprecoid(Integer.parseInt(uiUtils.replaceNullToStr0(mJsonObject.getString("clienteTabelaPrecoID"))));
                                    itemClientes.setClientevendedorid(Integer.parseInt(uiUtils.replaceNullToStr0(mJsonObject.getString("clienteVendedorID"))));
                                    itemClientes.setClientenome(mJsonObject.getString("clienteNome"));
                                    itemClientes.setClientecpfcnpj(mJsonObject.getString("clienteCPFCNPJ"));
                                    itemClientes.setClientesexo(mJsonObject.getString("clienteSexo"));

                                    if (mJsonObject.getString("clienteDataNascimento") != null) {
                                        // Birth, registration and last-update dates are parsed by
                                        // datas.parseDate with the fixed pattern yyyy-MM-dd.
                                        itemClientes.setClientedatanascimento(datas.parseDate(mJsonObject.getString("clienteDataNascimento"), "yyyy-MM-dd"));
                                    }

                                    if (mJsonObject.getString("clienteDataCadastro") != null) {
                                        itemClientes.setClientedatacadastro(datas.parseDate(mJsonObject.getString("clienteDataCadastro"), "yyyy-MM-dd"));
                                    }

                                    if (mJsonObject.getString("clienteUltimaAtualizacao") != null) {
                                        itemClientes.setClienteultimaatualizacao(datas.parseDate(mJsonObject.getString("clienteUltimaAtualizacao"), "yyyy-MM-dd"));
                                    }

                                    itemClientes.setClienteendereco(mJsonObject.getString("clienteEndereco"));
                                    itemClientes.setClientenumero(mJsonObject.getString("clienteNumero"));
                                    itemClientes.setClienteComplemento(mJsonObject.getString("clienteComplemento"));
                                    itemClientes.setClientebairro(mJsonObject.getString("clienteBairro"));
                                    itemClientes.setClientecidade(mJsonObject.getString("clienteCidade"));
                                    itemClientes.setClientecep(mJsonObject.getString("clienteCEP"));
                                    itemClientes.setClienteemail(mJsonObject.getString("clienteEmail"));
                                    itemClientes.setClientetelresidencia(mJsonObject.getString("clienteTelResidencia"));
                                    itemClientes.setClientetelcomercial(mJsonObject.getString("clienteTelComercial"));
                                    itemClientes.setClientecelular(mJsonObject.getString("clienteCelular"));
                                    itemClientes.setClienteoperadora(mJsonObject.getString("clienteOperadora"));
                                    itemClientes.setClienteusawhatsapp(Integer.parseInt(uiUtils.replaceNullToStr0(mJsonObject.getString("clienteUsaWhatsApp"))));
                                    itemClientes.setClienteok(Integer.parseInt(uiUtils.replaceNullToStr0(mJsonObject.getString("clienteOK"))));
                                    itemClientes.setClienteidzuma(Integer.parseInt(uiUtils.replaceNullToStr0(mJsonObject.getString("clienteIDZuma"))));
                                    itemClientes.setClienteobs(mJsonObject.getString("clienteOBS"));
                                    itemClientes.setClienteSincronizado(Integer.parseInt(uiUtils.replaceNullToStr0(mJsonObject.getString("clienteSincronizado"))));
                                    itemClientes.setClientelocalentrega(mJsonObject.getString("clienteLocalEntrega"));
                                    itemClientes.setClienteLimCredito(mJsonObject.getString("clienteLimCredito"));
                                    itemClientes.setClienteLimDisponivel(mJsonObject.getString("clienteLimDisponivel"));
                                    itemClientes.setClienteTotalAberto(mJsonObject.getString("clienteTotalAberto"));
                                    itemClientes.setClienteTotalVencido(mJsonObject.getString("clienteTotalVencido"));
                                    itemClientes.setClienteQTDTitulos(mJsonObject.getString("clienteQTDTitulos"));
                                    itemClientes.setClienteBloqueado(Integer.parseInt(uiUtils.replaceNullToStr0(mJsonObject.getString("clienteBloqueado"))));

                                    itemClientes.setClientePontoReferencia(mJsonObject.getString("clientePontoReferencia"));
                                    itemClientes.setClienteRazaoSocial(mJsonObject.getString("clienteRazaoSocial"));
                                    itemClientes.setClienteuf(mJsonObject.getString("clienteUF"));
                                    itemClientes.setClienteIE(mJsonObject.getString("clienteIE"));
                                    itemClientes.setclienteRamoAtividadeID(Integer.parseInt(uiUtils.replaceNullToStr0(mJsonObject.getString("clienteRamoAtividadeID"))));

                                    // Hands the rebuilt client, filled from the server's copy, to
                                    // the controller so it is recorded as synced in the local
                                    // database.
                                    clientes.marcarClientesSincronizadoCtrl(itemClientes);

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    try {
                        JSONArray mJsonArray;
                        mJsonArray = jsonJ.getJSONArray("pedidosList");

                        JSONObject mJsonObject;
                        // Replaces the field with a new controller over the same database instance
                        // before the orders are marked.
                        this._ctrlPedidos = new PedidosCtrl(ConexaoSQLite.getInstancia(this.mContext));

                        if (mJsonArray != null) { // Trata caso o json venha vazio
                            for (int i = 0; i < mJsonArray.length(); i++) {

                                try {
                                    mJsonObject = mJsonArray.getJSONObject(i);

                                    Pedidos itemPedidos = new Pedidos();
                                    // Each order supplies only its id, status, client id,
                                    // server-side order id, sync date, synced flag and pending
                                    // flag. These are all that reach
                                    // marcarPedidosSincronizadoCtrl.
                                    itemPedidos.setPedidoid(Integer.parseInt(mJsonObject.getString("pedidoID")));
                                    itemPedidos.setPedidosituacao(mJsonObject.getString("pedidoSituacao"));
                                    itemPedidos.setPedidoclienteid(Integer.parseInt(mJsonObject.getString("pedidoClienteID")));
                                    itemPedidos.setPedidoidzuma(Integer.parseInt(mJsonObject.getString("pedidoIDZuma")));

                                    // The sync date goes through datas.string3Date, a different
                                    // parser from the yyyy-MM-dd one used for client dates.
                                    itemPedidos.setPedidodatasincronizacao(datas.string3Date(mJsonObject.getString("pedidoDataSincronizacao")));

                                    itemPedidos.setPedidoSincronizado(Integer.parseInt(mJsonObject.getString("pedidoSincronizado")));
                                    itemPedidos.setPedidoPendente(Integer.parseInt(mJsonObject.getString("pedidoPendente")));

                                    _ctrlPedidos.marcarPedidosSincronizadoCtrl(itemPedidos);

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    // Método para enviar uma lista ao servidor  -----------
    private Boolean uploadToServer(String URL, String postData) throws IOException, JSONException {
        HttpURLConnection conn = null;
        OutputStream os = null;
        InputStream is = null;

        JSONObject jsonJ = null;

        try {
            URL url = new URL(URL);
            conn = (HttpURLConnection) url.openConnection();

            // Sets only a connect timeout, as the finalize requests do. Unlike those, it leaves
            // redirects at the connection's default.
            conn.setConnectTimeout(5000);
            conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setRequestMethod("POST");

            conn.setRequestProperty("CNPJ", Global.getInstance().CNPJ);
            conn.setRequestProperty("CPF", Global.getInstance().CPF);
            conn.setRequestProperty("IMEI", Global.getInstance().IMEI);

            os = conn.getOutputStream();
            os.write(postData.getBytes("UTF-8"));
            os.close();

            is = new BufferedInputStream(conn.getInputStream());
            int limite;
            byte[] buffer = new byte[1000];
            StringBuilder builder = new StringBuilder();
            while ((limite = is.read(buffer)) >= 0) {
                // Each chunk is decoded separately, with the platform default charset, before
                // being appended.
                builder.append(new String(buffer, 0, limite));
            }

            jsonJ = new JSONObject(builder.toString());

            is.close();
            conn.disconnect();

        } catch (Exception e) {

            String msg = e.getMessage();

        } finally {

            if (jsonJ == null) {
                return false;
            } else {
                // getBoolean also accepts the strings "true" and "false" in any case, so
                // {"isok":"TRUE"} returns true.
                return jsonJ.getBoolean("isok");
            }
        }
    }// ----------------------------------

    /**
     * Holds the two values StartTransactionServer returns together. isOK is always set to a
     * non-null Boolean before that method returns. messageReturn is the error text when isOK is
     * false and the transaction id when it is true.
     */
    private class startResult {
        Boolean isOK;
        String messageReturn;
    }

}
