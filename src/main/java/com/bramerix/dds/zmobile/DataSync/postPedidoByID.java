/*
 * Uploads one local order of type Pedido or Bonificação that is still unsynchronized to an
 * integration server, off the UI thread, and hands what the server returns back to the local
 * controllers. doInBackground first fetches a transaction id from the URL given to the
 * constructor. It then reads the order's client, the order and its items from SQLite through the
 * controller classes, turns each set into a JSON payload, and posts them in turn with
 * uploadToServer. Depending on those replies it posts a commit or a rollback to the finalize
 * endpoint. CommitTransactionServer sets the shared _sincronizado flag, doInBackground turns that
 * flag into the message onPostExecute shows in a Toast, and a non-cancelable progress dialog stays
 * open from onPreExecute until then.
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
 * The String arguments passed to execute are not read; the URL and order id come from the
 * constructor, and the String result is the text shown when the task ends.
 */
public class postPedidoByID extends AsyncTask<String, Void, String> {

	/**
	 * Created by showProgress and set back to null by dismissProgress, so each run shows and
	 * closes its own dialog.
	 */
	protected ProgressDialog mProgressDialog;

	/**
	 * Used only by StartTransactionServer to obtain the transaction id; the upload, commit and
	 * rollback URLs are built from the host held by Global.
	 */
	private String _localURL;
	/**
	 * Concatenated straight into the three SQL filters in doInBackground, so it must hold a
	 * numeric order id for those queries to parse.
	 */
	private String _localIDPedido;
	private postPedidoByID asyncObject;
	// Set from the commit reply: true only when the server confirmed the transaction.
	private boolean _sincronizado = false;

	private ConexaoSQLite sqliteDataBase;
	/**
	 * Converts dates to strings for the outgoing payloads and parses the dates in the commit
	 * reply.
	 */
	private Data datas;
	private Context mContext;


	/**
	 * Built once in the constructor on the shared database instance; _ctrlPedidos is replaced by a
	 * new controller in CommitTransactionServer.
	 */
	ClientesCtrl _ctrlClientes;
	PedidosCtrl _ctrlPedidos;
	PedidosItensCtrl _ctrlPedidosItens;

	//================================================================================
	// Show Progress
	//================================================================================

	protected void showProgress(String message) {
		// A dialog needs the Context passed to the constructor; showProgress runs from
		// onPreExecute, on the UI thread.
		mProgressDialog = new ProgressDialog(mContext);
		mProgressDialog.setTitle("zMobile");
		mProgressDialog.setMessage(message);
		mProgressDialog.setIndeterminate(true);
		// Not cancelable, so the user cannot close it while the sync runs; only dismissProgress
		// closes it.
		mProgressDialog.setCancelable(false);
		mProgressDialog.show();
	}

	//================================================================================
	// Dismiss Progress
	//================================================================================
	protected void dismissProgress() {
		// The isShowing and window checks, plus the caught IllegalArgumentException, cover a
		// dialog whose window is no longer attached when the task ends.
		if (mProgressDialog != null && mProgressDialog.isShowing() && mProgressDialog.getWindow() != null) {
			try {
				mProgressDialog.dismiss();
			} catch (IllegalArgumentException e) {
			}
		}
		// Cleared even when nothing was dismissed, so a later showProgress always starts from a
		// new dialog.
		mProgressDialog = null;
	}

	//================================================================================
	// Construtor
	//================================================================================
	public postPedidoByID(String uri, String pedidoID, Context m) {
		mContext = m;
		_localURL = uri;
		_localIDPedido = pedidoID;
		// All three controllers receive the same instance returned by ConexaoSQLite.getInstancia
		// for this Context.
		_ctrlClientes = new ClientesCtrl(ConexaoSQLite.getInstancia(mContext));
		_ctrlPedidos = new PedidosCtrl(ConexaoSQLite.getInstancia(mContext));
		_ctrlPedidosItens = new PedidosItensCtrl(ConexaoSQLite.getInstancia(mContext));

		datas = new Data();
	}

	@Override
	protected void onPreExecute() {
		showProgress("Sincronizando pedidos. \n Por favor aguarde...");
	}

	//================================================================================
	// onPostExecute
	//================================================================================
	@Override
	protected void onPostExecute(String result) {

		// Hide the progress bar
		dismissProgress();
		// result is the start error from StartTransactionServer, or the success or failure text
		// chosen from _sincronizado at the end of doInBackground.
		Toast.makeText(mContext, result, Toast.LENGTH_LONG).show();

	}

	//================================================================================
	// doInBackground
	//================================================================================
	@Override
	protected String doInBackground(String... args) {

		// Loads the stored configuration and passes it straight back to setConfiguracoes before
		// any sync step runs.
		ConfiguracoesCtrl _ctrlConfig = new ConfiguracoesCtrl(ConexaoSQLite.getInstancia(mContext));
		_ctrlConfig.setConfiguracoes(_ctrlConfig.getConfiguracoes());

		//####################################################################
		// Tenta iniciar uma transacao com o servidor de integração
		// caso dê algum problema, encerra o procedimento de envio por aqui
		//####################################################################
		startResult sResult = StartTransactionServer();
		// On failure messageReturn holds the text to show, and nothing is read from the database
		// or sent to the server.
		if(!sResult.isOK){
			return sResult.messageReturn;
		}
		// On success messageReturn holds the transaction id, which goes into all three payloads
		// and into the finalize request.
		String transactionId = sResult.messageReturn;
		//####################################################################

		//####################################################################
		// Clientes
		//####################################################################
		ArrayList<Clientes> listarClientes = new ArrayList<Clientes>();
		// The client is selected only while its order is unsynchronized and typed Pedido or
		// Bonificação; otherwise the list is empty and ClientesList is sent as an empty array.
		listarClientes = _ctrlClientes.searchByFieldClientesCtrl("clienteId in ( select pedidoClienteID from pedidos where pedidoSincronizado = 0 and (pedidoTipo = 'Pedido' or pedidoTipo = 'Bonificação') and pedidoID = "+ _localIDPedido +" )");

		//Inicia o payload pros clientes
		String jsonStringClientes ="{ IdTransaction: \"" + transactionId + "\",ClientesList:[";

		// One map is reused for every client; each pass rewrites every key before Gson serializes
		// it, so no value from an earlier client survives.
		Map<String, String> clienteMap = new HashMap<String, String>();

		for(int i = 0; i < listarClientes.size(); i++) {
			clienteMap.put("clienteID", String.valueOf(listarClientes.get(i).getClienteid()));
			// The price table is always sent as "0", whatever the client row holds.
			clienteMap.put("clienteTabelaPrecoID","0");
			clienteMap.put("clienteVendedorID",String.valueOf(listarClientes.get(i).getClientevendedorid()));
			clienteMap.put("clienteNome",listarClientes.get(i).getClientenome());
			clienteMap.put("clienteRazaoSocial",listarClientes.get(i).getClienteRazaoSocial());
			clienteMap.put("clienteCPFCNPJ",listarClientes.get(i).getClientecpfcnpj());
			clienteMap.put("clienteSexo",listarClientes.get(i).getClientesexo());
			// Dates are turned into text by Data.dateToStringChangeFormat before serialization.
			clienteMap.put("clienteDataNascimento",datas.dateToStringChangeFormat(listarClientes.get(i).getClientedatanascimento()));
			clienteMap.put("clienteDataCadastro",datas.dateToStringChangeFormat(listarClientes.get(i).getClientedatacadastro()));
			clienteMap.put("clienteUltimaAtualizacao",datas.dateToStringChangeFormat(listarClientes.get(i).getClienteultimaatualizacao()));
			clienteMap.put("clienteEndereco",listarClientes.get(i).getClienteendereco());
			clienteMap.put("clienteNumero",listarClientes.get(i).getClientenumero());
			clienteMap.put("clienteComplemento",listarClientes.get(i).getClienteComplemento());
			clienteMap.put("clienteBairro",listarClientes.get(i).getClientebairro());
			clienteMap.put("clienteCidade",listarClientes.get(i).getClientecidade());
			clienteMap.put("clienteCEP",listarClientes.get(i).getClientecep());
			clienteMap.put("clienteUF",listarClientes.get(i).getClienteuf());
			clienteMap.put("clientePontoReferencia",listarClientes.get(i).getClientePontoReferencia());
			clienteMap.put("clienteEmail",listarClientes.get(i).getClienteemail());
			clienteMap.put("clienteTelResidencia",listarClientes.get(i).getClientetelresidencia());
			clienteMap.put("clienteTelComercial",listarClientes.get(i).getClientetelcomercial());
			clienteMap.put("clienteCelular",listarClientes.get(i).getClientecelular());
			clienteMap.put("clienteCelular2",listarClientes.get(i).getClienteCelular2());
			clienteMap.put("clienteOperadora",listarClientes.get(i).getClienteoperadora());
			clienteMap.put("clienteUsaWhatsApp", String.valueOf(listarClientes.get(i).getClienteusawhatsapp()));
			clienteMap.put("clienteOK", String.valueOf(listarClientes.get(i).getClienteok()));
			clienteMap.put("clienteIDZuma", String.valueOf(listarClientes.get(i).getClienteidzuma()));
			clienteMap.put("clienteOBS",listarClientes.get(i).getClienteobs());
			clienteMap.put("clienteSincronizado", String.valueOf(listarClientes.get(i).getClienteSincronizado()));
			clienteMap.put("clienteLocalEntrega",listarClientes.get(i).getClientelocalentrega());
			clienteMap.put("clienteLimCredito",listarClientes.get(i).getClienteLimCredito());
			clienteMap.put("clienteLimDisponivel",listarClientes.get(i).getClienteLimDisponivel());
			clienteMap.put("clienteTotalAberto",listarClientes.get(i).getClienteTotalAberto());
			clienteMap.put("clienteTotalVencido",listarClientes.get(i).getClienteTotalVencido());
			clienteMap.put("clienteQTDTitulos",listarClientes.get(i).getClienteQTDTitulos());
			clienteMap.put("clienteBloqueado", String.valueOf(listarClientes.get(i).getClienteBloqueado()));
			clienteMap.put("clienteIE",listarClientes.get(i).getClienteIE());
			clienteMap.put("clienteRamoAtividadeID",String.valueOf(listarClientes.get(i).getclienteRamoAtividadeID()));

			Gson _clienteJSON = new GsonBuilder().create();
			// Each entry is followed by ", "; with two clients the text ends "{...}, {...}, " and
			// the last two characters are cut below.
			jsonStringClientes += _clienteJSON.toJson(clienteMap,Map.class) + ", ";

		}

		//Remove o ", " (an empty list keeps its "[")
		if (listarClientes.size() > 0)
			jsonStringClientes = jsonStringClientes.substring(0,jsonStringClientes.length() -2);
		jsonStringClientes = jsonStringClientes +"]}";

		//####################################################################
		// Pedidos
		//####################################################################

		ArrayList<Pedidos> listarPedidos = new ArrayList<Pedidos>();
		// Same filter as the client query, so only rows with this pedidoID that are still
		// unsynchronized and of an accepted type are sent.
		listarPedidos = _ctrlPedidos.getPedidosAdapterCtrlByParam(" pedidoSincronizado = 0 and (pedidoTipo = 'Pedido' or pedidoTipo = 'Bonificação') and pedidoID = "+ _localIDPedido +" ");

		//==============================================
		//Inicia o payload pros pedidos
		String jsonStringPedidos ="{ IdTransaction: \"" + transactionId + "\",PedidosList:[";

		// A second configuration controller, used here only to read the device IMEI stored
		// locally.
		ConfiguracoesCtrl _ctrlConfiguracoes = new ConfiguracoesCtrl(ConexaoSQLite.getInstancia(mContext));

		String _deviceIMEI = "";

		// The stored IMEI is placed in every order as pedidoVendedorIMEI, separately from the IMEI
		// header taken from Global.
		_deviceIMEI = _ctrlConfiguracoes.getConfiguracoes().getConfigDeviceIMEI();

		Map<String, String> pedidoMap = new HashMap<String, String>();
		String modifyTipoPedido;
		for(int i = 0; i < listarPedidos.size(); i++) {

			pedidoMap.put("pedidoID", String.valueOf(listarPedidos.get(i).getPedidoid()));
			pedidoMap.put("pedidoData",listarPedidos.get(i).getPedidodata());
			pedidoMap.put("pedidoVendedorID", String.valueOf(listarPedidos.get(i).getPedidovendedorid()));
			pedidoMap.put("pedidoClienteID",String.valueOf(listarPedidos.get(i).getPedidoclienteid()));
			pedidoMap.put("pedidoCondicaoID",String.valueOf(listarPedidos.get(i).getpedidoCondicaoID()));
			pedidoMap.put("pedidoFormasID", String.valueOf(listarPedidos.get(i).getPedidoformasid()));
			// The three totals are serialized with toString, so they must be non-null for the
			// payload to be built.
			pedidoMap.put("pedidoTotalBruto",listarPedidos.get(i).getPedidototalbruto().toString());
			pedidoMap.put("pedidoDesconto",listarPedidos.get(i).getPedidodesconto().toString());
			pedidoMap.put("pedidoTotalLiquido",listarPedidos.get(i).getPedidototalliquido().toString());
			pedidoMap.put("pedidoSituacao",listarPedidos.get(i).getPedidosituacao());
			// A Bonificação order gets a marker appended to its observation: "entregar cedo"
			// becomes "entregar cedo(Bonificação) ", and a null observation becomes just
			// "(Bonificação) " through Objects.toString.
			modifyTipoPedido = listarPedidos.get(i).getPedidoTipo().equals("Bonificação") ? "(Bonificação) " : "";
			pedidoMap.put("pedidoOBS",Objects.toString(listarPedidos.get(i).getPedidoobs(), "") + modifyTipoPedido);
			pedidoMap.put("pedidoIDZuma", String.valueOf(listarPedidos.get(i).getPedidoidzuma()));
			pedidoMap.put("pedidoDataSincronizacao",datas.dateToStringChangeFormat(listarPedidos.get(i).getPedidodatasincronizacao()));
			pedidoMap.put("pedidoSincronizado",String.valueOf(listarPedidos.get(i).getPedidoSincronizado()));
			pedidoMap.put("pedidoPendente",String.valueOf(listarPedidos.get(i).getPedidoPendente()));
			pedidoMap.put("pedidoDeviceVendedorID",String.valueOf(listarPedidos.get(i).getPedidoDeviceVendedorID()));
			pedidoMap.put("pedidoVendedorIMEI",_deviceIMEI);
			pedidoMap.put("pedidoChave",listarPedidos.get(i).getPedidoChave());
			pedidoMap.put("pedidoTabelaPrecoID",String.valueOf(listarPedidos.get(i).getpedidoTabelaPrecoID()));
			pedidoMap.put("pedidoLocalEntrega",listarPedidos.get(i).getPedidoLocalEntrega());
			pedidoMap.put("pedidoCoordenadasGPS",listarPedidos.get(i).getPedidoCoordenadasGPS());
			pedidoMap.put("pedidoRotaID",String.valueOf(listarPedidos.get(i).getPedidoRotaID()));

			Gson _pedidoJSON = new GsonBuilder().create();
			jsonStringPedidos += _pedidoJSON.toJson(pedidoMap,Map.class) + ", ";

		}
		//Remove o ", " (an empty list keeps its "[")
		if (listarPedidos.size() > 0)
			jsonStringPedidos = jsonStringPedidos.substring(0,jsonStringPedidos.length() -2);
		jsonStringPedidos = jsonStringPedidos +"]}";

		//==============================================
		//####################################################################
		// Pedidos Itens
		//####################################################################
		ArrayList<PedidosItens> listarPedidosItens = new ArrayList<PedidosItens>();
		// Items are selected through the same order subquery, so an order that is already
		// synchronized or of another type yields an empty PedidosItensList.
		listarPedidosItens = _ctrlPedidosItens.getListaItensByParamCtrl(" pedidoItemPedidoID in ( select pedidoID from Pedidos where pedidoSincronizado = 0 and (pedidoTipo = 'Pedido' or pedidoTipo = 'Bonificação') and pedidoID = "+ _localIDPedido +" ) ");

		//==============================================
		//Inicia o payload pros itens do pedido
		String jsonStringPedidosItens ="{ IdTransaction: \"" + transactionId + "\",PedidosItensList:[";

		Map<String, String> itemPedidoMap = new HashMap<String, String>();

		// As with clients and orders, one map is reused and all nine keys are rewritten on each
		// pass.
		for(int i = 0; i < listarPedidosItens.size(); i++) {

			itemPedidoMap.put("pedidoItemID", String.valueOf(listarPedidosItens.get(i).getPedidoitemid()));
			itemPedidoMap.put("pedidoItemPedidoID", String.valueOf(listarPedidosItens.get(i).getPedidoitempedidoid()));
			itemPedidoMap.put("pedidoItemProdutoIDzuma", String.valueOf(listarPedidosItens.get(i).getPedidoitemprodutoidZuma()));
			itemPedidoMap.put("pedidoItemQuantidade",String.valueOf(listarPedidosItens.get(i).getPedidoitemquantidade().toString()));
			itemPedidoMap.put("pedidoItemValorBruto",String.valueOf(listarPedidosItens.get(i).getPedidoitemvalorbruto().toString()));
			itemPedidoMap.put("pedidoItemDesconto", String.valueOf(listarPedidosItens.get(i).getPedidoitemdesconto().toString()));
			itemPedidoMap.put("pedidoItemTotalItem",String.valueOf(listarPedidosItens.get(i).getPedidoItemTotalItem().toString()));
			itemPedidoMap.put("pedidoItemPrecoPraticado",String.valueOf(listarPedidosItens.get(i).getPedidoItemPrecoPraticado().toString()));
			// A null local baixa value is passed through uiUtils.replaceNullToStr1 before being
			// sent.
			itemPedidoMap.put("pedidoItemLocalBaixa",String.valueOf(uiUtils.replaceNullToStr1(listarPedidosItens.get(i).getpedidoItempLocalBaixa())));

			Gson _pedidoItemJSON = new GsonBuilder().create();
			jsonStringPedidosItens += _pedidoItemJSON.toJson(itemPedidoMap,Map.class) + ", ";

		}
		//Remove o ", " (an empty list keeps its "[")
		if (listarPedidosItens.size() > 0)
			jsonStringPedidosItens = jsonStringPedidosItens.substring(0,jsonStringPedidosItens.length() -2);
		// Closes the array and the wrapper object, giving "...PedidosItensList:[]}" when there are
		// no items.
		jsonStringPedidosItens = jsonStringPedidosItens +"]}";

		//#################################################################
		// Subindo as informações.
		//#################################################################
		try {

			// Clients, orders and items are sent in that order on one transaction id.
			// _responseSend carries a failure forward, so each later upload is skipped.
			Boolean _responseSend = uploadToServer(Global.getInstance().sistemaHostZuma + "/API/ZumaMobileSyncServices/sendClientes",jsonStringClientes);
			if(_responseSend) {
				_responseSend = uploadToServer(Global.getInstance().sistemaHostZuma + "/API/ZumaMobileSyncServices/sendPedidos",jsonStringPedidos);
			}

			if(_responseSend) {
				_responseSend = uploadToServer(Global.getInstance().sistemaHostZuma + "/API/ZumaMobileSyncServices/sendPedidosItens",jsonStringPedidosItens);
			}

			// The commit is sent only when all three uploads replied isok true; any failed upload
			// posts one rollback. Local rows are marked as synchronized only from the commit reply,
			// never from the uploads.
			if(_responseSend) {
				// The finalize body is filled in from a template: with id abc and true it becomes
				// { "TransactionId": "abc", "CommitTransaction": true }, with the boolean left
				// unquoted.
				String finalizeTransaction = "{ \"TransactionId\": \"#transactionId\", \"CommitTransaction\": #commitTransaction }";
				finalizeTransaction = finalizeTransaction.replace("#transactionId", transactionId);
				finalizeTransaction = finalizeTransaction.replace("#commitTransaction", "true");
				// Sets _sincronizado from the reply's isCommitOK; if the server cannot be reached
				// or answers with an error status, the flag stays false.
				CommitTransactionServer(Global.getInstance().sistemaHostZuma + "/API/ZumaMobileSyncServices/finalizeTransaction", finalizeTransaction);
			}else{

				String POSTRollback = "{ \"TransactionId\": \"#transactionId\", \"CommitTransaction\": #commitTransaction }";
				POSTRollback = POSTRollback.replace("#transactionId",transactionId);
				POSTRollback = POSTRollback.replace("#commitTransaction","false");
				// Same body with false; _sincronizado is not touched on this path, so the failure
				// text is returned.
				RollbackTransactionServer(Global.getInstance().sistemaHostZuma + "/API/ZumaMobileSyncServices/finalizeTransaction",POSTRollback);

			}

		} catch (IOException e) {
			// A JSONException raised while reading isok in uploadToServer lands here; in that case
			// neither commit nor rollback is posted and _sincronizado stays false.
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// The outcome rests only on the commit reply, not on whether the uploads or the rollback
		// succeeded.
		return _sincronizado ? "Sincronização efetuada com sucesso." : "Falha ao enviar os dados ao servidor. Nada foi sincronizado.";

	}

	/**
	 * Tenta iniciar uma nova transacao com o servidor de integração
	 * @return startResult com o id da transação ou a mensagem de erro
	 */
	private startResult StartTransactionServer() {

		String jsonTempError = "";
		String jsonTempMessage = "";

		JSONParser jParser = new JSONParser();

		JSONArray jArr = null;
		JSONObject json = null;

		// Starts as a failure with a generic message, so any path that finds no id returns this
		// default.
		startResult _startResult = new startResult();
		_startResult.isOK = false;
		_startResult.messageReturn = "Falha ao tentar iniciar transação no servidor.";

		try {

			//Tenta conectar no servidor
			try {

				// JSONParser fetches the start URL and returns an array, and only its first object
				// is read; a null array ends in the outer catch with the default failure.
				jArr = jParser.getJSONFromUrl(_localURL);
				json = jArr.getJSONObject(0);
				// Error is read before Message and only copied after both reads succeed, so a
				// missing key leaves jsonTempError empty and control goes on to look for the id.
				String errorValue = json.getString("Error");

				jsonTempMessage = json.getString("Message");
				jsonTempError = errorValue;

			} catch (JSONException e1) {
				jsonTempMessage = "";
			}

			// The error flag is compared as lowercase text: "True" or "TRUE" take this branch,
			// while "false" or an empty value fall through to the id lookup.
			if ("true".equals(jsonTempError.toLowerCase())) {

				_startResult.isOK = false;
				_startResult.messageReturn = jsonTempMessage;

				return _startResult;

			} else {

				if (json != null) {

					try {

						// The server's id field becomes the transaction id; without it the default
						// failure result is returned.
						String transactionId = json.getString("id");

						//Return OK
						_startResult.isOK = true;
						_startResult.messageReturn = transactionId;

					} catch (JSONException e) {
						//Erro não sabido
					}

				}

			}

		} catch (Exception e) {
			//Algum erro desconhecido
		}

		return _startResult;
	}


	/**
	 * Pairs a success flag with a single string whose meaning depends on it: the transaction id
	 * when isOK is true, the message to show otherwise.
	 */
	private class startResult {

		Boolean isOK;
		String messageReturn;

	}

	//Envia o payload anterior e finaliza a transação no servidor de integração
	private void CommitTransactionServer(String targetURL, String urlParameters) {
		HttpURLConnection connection = null;
		InputStream responseStream = null;
		JSONObject resultObj = null;
		OutputStream outputStream;
		int statusCode;

		try {

			URL url = new URL(targetURL);
			connection = (HttpURLConnection) url.openConnection();
			connection.setConnectTimeout(5000);
			connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
			// Redirects are not followed, so a 3xx reply is read as-is; its status still passes
			// the 200 to 399 check below.
			connection.setInstanceFollowRedirects( false );
			connection.setRequestProperty( "Accept", "*/*" );
			// The CNPJ, CPF and IMEI headers are read from the Global singleton, the same three
			// sent by the upload and rollback requests.
			connection.setRequestProperty( "CNPJ", Global.getInstance().CNPJ);
			connection.setRequestProperty( "CPF", Global.getInstance().CPF );
			connection.setRequestProperty( "IMEI", Global.getInstance().IMEI );
			connection.setDoOutput(true);
			connection.setDoInput(true);
			connection.setRequestMethod("POST");

			// Send request
			outputStream = connection.getOutputStream();
			// The body is written as UTF-8 to match the charset declared in Content-Type.
			outputStream.write(urlParameters.getBytes("UTF-8"));
			outputStream.close();

			// Get Response
			statusCode = connection.getResponseCode();

			// Statuses from 200 to 399 count as an answer; the second getResponseCode call returns
			// the status already read for the same response.
			if ((statusCode >= 200 && connection.getResponseCode() < 400)) {
				responseStream = new BufferedInputStream(connection.getInputStream());

				// The reply is read in 1000-byte chunks until read returns -1, and decoded as UTF-8
				// only once whole, so a character split between two chunks stays intact.
				byte[] respBuffer = new byte[1000];
				ByteArrayOutputStream strBuff = new ByteArrayOutputStream();
				int bytesReaded;

				while ((bytesReaded = responseStream.read(respBuffer)) >= 0) {
					strBuff.write(respBuffer, 0, bytesReaded);
				}

				// resultObj stays null on any other status or on any exception, and the finally
				// block then changes nothing.
				resultObj = new JSONObject((strBuff.toString("UTF-8")));
			}
			responseStream.close();
			connection.disconnect();

		} catch (Exception e) {
			e.getMessage();
		} finally {

			// Proccess Result
			JSONArray jArr;
			JSONObject jsonParams;
			Boolean _isCommitOK = false;

			if (resultObj != null) {

				try {
					// A missing isCommitOK key leaves _isCommitOK false, so _sincronizado is set
					// to false and no local row is handed to the controllers.
					_isCommitOK = resultObj.getBoolean("isCommitOK");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// Besides the initializer, this is the only place _sincronizado is written, and
				// the result string of doInBackground depends on it.
				_sincronizado = _isCommitOK;

				if(_isCommitOK) {

					//Sincroniza dados dos CLIENTES
					try {

						// clientesList holds the clients as returned by the server; each is
						// rebuilt field by field into a Clientes and passed to
						// marcarClientesSincronizadoCtrl.
						jArr = resultObj.getJSONArray("clientesList");
						ClientesCtrl _clientesCtrl = new ClientesCtrl(ConexaoSQLite.getInstancia(mContext));
						if (jArr != null) {
							for (int i = 0; i < jArr.length(); i++) {
								// A JSONException inside one entry skips only that entry; the loop
								// continues with the next client.
								try {

									jsonParams = jArr.getJSONObject(i);

									Clientes _clientes = new Clientes();

									_clientes.setClienteid(Integer.parseInt(jsonParams.getString("clienteID")));
									// Numeric fields go through uiUtils.replaceNullToStr0 before
									// Integer.parseInt, while clienteID is parsed directly and so
									// must be a number.
									_clientes.setClientetabelaprecoid(Integer.parseInt(uiUtils.replaceNullToStr0(jsonParams.getString("clienteTabelaPrecoID"))));
									_clientes.setClientevendedorid(Integer.parseInt(uiUtils.replaceNullToStr0(jsonParams.getString("clienteVendedorID"))));
									_clientes.setClientenome(jsonParams.getString("clienteNome"));
									_clientes.setClientecpfcnpj(jsonParams.getString("clienteCPFCNPJ"));
									_clientes.setClientesexo(jsonParams.getString("clienteSexo"));

									if (jsonParams.getString("clienteDataNascimento") != null) {
										// Dates are parsed with the yyyy-MM-dd pattern; a missing
										// date key makes getString throw JSONException, which
										// skips this client.
										_clientes.setClientedatanascimento(datas.parseDate(jsonParams.getString("clienteDataNascimento"), "yyyy-MM-dd"));
									}
									if (jsonParams.getString("clienteDataCadastro") != null) {
										_clientes.setClientedatacadastro(datas.parseDate(jsonParams.getString("clienteDataCadastro"), "yyyy-MM-dd"));
									}
									if (jsonParams.getString("clienteUltimaAtualizacao") != null) {
										_clientes.setClienteultimaatualizacao(datas.parseDate(jsonParams.getString("clienteUltimaAtualizacao"), "yyyy-MM-dd"));
									}

									_clientes.setClienteendereco(jsonParams.getString("clienteEndereco"));
									_clientes.setClientenumero(jsonParams.getString("clienteNumero"));
									_clientes.setClienteComplemento(jsonParams.getString("clienteComplemento"));
									_clientes.setClientebairro(jsonParams.getString("clienteBairro"));
									_clientes.setClientecidade(jsonParams.getString("clienteCidade"));
									_clientes.setClientecep(jsonParams.getString("clienteCEP"));
									_clientes.setClienteemail(jsonParams.getString("clienteEmail"));

									_clientes.setClientetelresidencia(jsonParams.getString("clienteTelResidencia"));
									_clientes.setClientetelcomercial(jsonParams.getString("clienteTelComercial"));
									_clientes.setClientecelular(jsonParams.getString("clienteCelular"));

									_clientes.setClienteoperadora(jsonParams.getString("clienteOperadora"));
									_clientes.setClienteusawhatsapp(Integer.parseInt(uiUtils.replaceNullToStr0(jsonParams.getString("clienteUsaWhatsApp"))));

									_clientes.setClienteok(Integer.parseInt(uiUtils.replaceNullToStr0(jsonParams.getString("clienteOK"))));
									_clientes.setClienteidzuma(Integer.parseInt(uiUtils.replaceNullToStr0(jsonParams.getString("clienteIDZuma"))));
									_clientes.setClienteobs(jsonParams.getString("clienteOBS"));
									_clientes.setClienteSincronizado(Integer.parseInt(uiUtils.replaceNullToStr0(jsonParams.getString("clienteSincronizado"))));

									_clientes.setClientelocalentrega(jsonParams.getString("clienteLocalEntrega"));

									_clientes.setClienteLimCredito(jsonParams.getString("clienteLimCredito"));
									_clientes.setClienteLimDisponivel(jsonParams.getString("clienteLimDisponivel"));
									_clientes.setClienteTotalAberto(jsonParams.getString("clienteTotalAberto"));
									_clientes.setClienteTotalVencido(jsonParams.getString("clienteTotalVencido"));
									_clientes.setClienteQTDTitulos(jsonParams.getString("clienteQTDTitulos"));

									_clientes.setClienteBloqueado(Integer.parseInt(uiUtils.replaceNullToStr0(jsonParams.getString("clienteBloqueado"))));

									_clientes.setClientePontoReferencia(jsonParams.getString("clientePontoReferencia"));
									_clientes.setClienteRazaoSocial(jsonParams.getString("clienteRazaoSocial"));
									_clientes.setClienteuf(jsonParams.getString("clienteUF"));

									_clientes.setClienteIE(jsonParams.getString("clienteIE"));
									_clientes.setclienteRamoAtividadeID(Integer.parseInt(uiUtils.replaceNullToStr0(jsonParams.getString("clienteRamoAtividadeID"))));

									// The controller receives the rebuilt client with the values
									// returned by the server.
									_clientesCtrl.marcarClientesSincronizadoCtrl(_clientes);

								} catch (JSONException e) {
									e.printStackTrace();
								}
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}

					//Sincronia dos pedidos

					try {

						// Each list has its own try, so a missing clientesList key skips only the
						// clients block and the orders are still processed.
						jArr = resultObj.getJSONArray("pedidosList");
						// Replaces the controller built in the constructor with a new one on the
						// same database instance.
						_ctrlPedidos = new PedidosCtrl(ConexaoSQLite.getInstancia(mContext));

						if (jArr != null) {
							for (int i = 0; i < jArr.length(); i++) {
								try {
									jsonParams = jArr.getJSONObject(i);

									Pedidos _pedido = new Pedidos();
									// Only the id, status, client, server id, sync date, sync flag
									// and pending flag are set on this Pedidos object before it is
									// passed on.
									_pedido.setPedidoid(Integer.parseInt(jsonParams.getString("pedidoID")));
									_pedido.setPedidosituacao(jsonParams.getString("pedidoSituacao"));
									_pedido.setPedidoclienteid(Integer.parseInt(jsonParams.getString("pedidoClienteID")));
									_pedido.setPedidoidzuma(Integer.parseInt(jsonParams.getString("pedidoIDZuma")));
									// The sync date is converted with Data.string3Date rather than
									// with the yyyy-MM-dd parsing used for client dates.
									_pedido.setPedidodatasincronizacao(datas.string3Date(jsonParams.getString("pedidoDataSincronizacao")));
									_pedido.setPedidoSincronizado(Integer.parseInt(jsonParams.getString("pedidoSincronizado")));
									_pedido.setPedidoPendente(Integer.parseInt(jsonParams.getString("pedidoPendente")));

									_ctrlPedidos.marcarPedidosSincronizadoCtrl(_pedido); //Marca o Pedido como SINCRONIZADO.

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

	private void RollbackTransactionServer(String targetURL, String urlParameters) {

		HttpURLConnection connection = null;
		InputStream responseStream = null;

		try {

			URL url = new URL(targetURL);
			connection = (HttpURLConnection) url.openConnection();
			connection.setConnectTimeout(5000);
			connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
			connection.setDoOutput(true);
			connection.setDoInput(true);
			connection.setRequestMethod("POST");

			connection.setRequestProperty( "CNPJ", Global.getInstance().CNPJ);
			connection.setRequestProperty( "CPF", Global.getInstance().CPF );
			connection.setRequestProperty( "IMEI", Global.getInstance().IMEI );

			connection.setInstanceFollowRedirects( false );
			connection.setRequestProperty( "Accept", "*/*" );

			// Send the request
			OutputStream outputStream = connection.getOutputStream();
			// Sends the same body as the commit, with CommitTransaction false, and the same
			// identifying headers.
			outputStream.write(urlParameters.getBytes("UTF-8"));
			outputStream.close();

			int statusCode = connection.getResponseCode();

			// Same 200 to 399 status rule as the commit; any other status leaves the reply unread.
			if ((statusCode >= 200 && connection.getResponseCode() < 400)) {
				responseStream = new BufferedInputStream(connection.getInputStream());

				byte[] respBuffer = new byte[1000];
				StringBuilder strBuff = new StringBuilder();
				int bytesReaded;

				while ((bytesReaded = responseStream.read(respBuffer)) >= 0) {
					// Each 1000-byte chunk is turned into a String with the platform default
					// charset before being appended.
					strBuff.append(new String(respBuffer, 0, bytesReaded));
				}

				// Only checks that the response is valid JSON
				new JSONObject((strBuff.toString()));
			}
			responseStream.close();
			connection.disconnect();

		} catch (Exception e) {
			// Errors are swallowed; the caller gets no result either way, and _sincronizado keeps
			// its value.
			e.getMessage();
		}

	}

	/**
	 * Posts one payload and returns the reply's isok flag. A failure to connect, send, read or
	 * parse gives false, while a parsed reply without isok throws JSONException to the caller.
	 */
	private Boolean uploadToServer(String targetURL, String urlParameters) throws IOException, JSONException {

		JSONObject resultObj = null;
		HttpURLConnection connection = null;
		InputStream responseStream = null;

		try {

			URL url = new URL(targetURL);
			connection = (HttpURLConnection) url.openConnection();
			// There is no status check here: getInputStream throws IOException for an error
			// status, and the catch turns that into a false result.
			connection.setConnectTimeout(5000);
			connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
			connection.setDoOutput(true);
			connection.setDoInput(true);
			connection.setRequestMethod("POST");

			connection.setRequestProperty( "CNPJ", Global.getInstance().CNPJ);
			connection.setRequestProperty( "CPF", Global.getInstance().CPF );
			connection.setRequestProperty( "IMEI", Global.getInstance().IMEI );

			// Send the request
			OutputStream outputStream = connection.getOutputStream();
			outputStream.write(urlParameters.getBytes("UTF-8"));
			outputStream.close();

			// Get Response
			responseStream = new BufferedInputStream(connection.getInputStream());
			// Read response
			byte[] respBuffer = new byte[1000];
			StringBuilder strBuff = new StringBuilder();
			int bytesReaded;

			while ((bytesReaded = responseStream.read(respBuffer)) >= 0) {
				strBuff.append(new String(respBuffer, 0, bytesReaded));
			}

			// The whole reply must be a single JSON object; an array or plain text leaves
			// resultObj null and the result false.
			resultObj = new JSONObject((strBuff.toString()));

			responseStream.close();
			connection.disconnect();

		} catch (Exception e) {
			// Swallowed so that the finally block decides the result from resultObj alone.
			e.getMessage();
		} finally {

			if(resultObj != null) {

				// The key is lowercase isok here, unlike isCommitOK in the commit reply.
				return resultObj.getBoolean("isok");

			}else{

				return false;

			}

		}



	}

}
