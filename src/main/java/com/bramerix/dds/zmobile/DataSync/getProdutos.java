/*
 * Downloads the product catalogue as a JSON array and rebuilds the local product table from it,
 * one row per element. The lifecycle is the usual AsyncTask one. onPreExecute either cancels the
 * task when Global reports no reachable server or opens a blocking progress dialog. doInBackground
 * fetches, checks for a server error marker, clears the table and inserts each product, then
 * returns a message. onPostExecute closes the dialog and shows that message as a toast. The dialog
 * field is shared between the UI-thread callbacks, and the Data helper is used for the date
 * fields.
 */
package com.bramerix.dds.zmobile.DataSync;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.bramerix.dds.zmobile.Controller.ProdutosCtrl;
import com.bramerix.dds.zmobile.Model.Produtos;
import com.bramerix.dds.zmobile.Util.Data;
import com.bramerix.dds.zmobile.Util.Global;
import com.bramerix.dds.zmobile.dbHelper.ConexaoSQLite;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class getProdutos extends AsyncTask<String, Void, String> {

    private Data datas;

    protected ProgressDialog mProgressDialog;

    /**
     * The dialog is modal, indeterminate and not cancellable by the user, so it stays open until
     * dismissProgress runs in onPostExecute.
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
     * An IllegalArgumentException from dismiss is ignored. The field is nulled in every case, so
     * repeated calls do nothing.
     */
    protected void dismissProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            if (mProgressDialog.getWindow() != null) {
                try {
                    mProgressDialog.dismiss();
                } catch (IllegalArgumentException e) {
                }
            }
        }
        mProgressDialog = null;
    }

    private Context mContext;
    private getProdutos asyncObject;
    private String _localURL;

    ArrayList<HashMap<String, String>> arrayProdutos;
    ProdutosCtrl _ctrlProdutos;

    // constructor
    public getProdutos(String localURL, Context context) {
        mContext = context;
        _localURL = localURL;
        arrayProdutos = new ArrayList<HashMap<String, String>>();

        _ctrlProdutos = new ProdutosCtrl(ConexaoSQLite.getInstancia(mContext));
        // This helper turns the two date strings of each product into date values in
        // doInBackground.
        datas = new Data();

        Log.d("sincproduto", "Criando obj get.");

    }

    @Override
    protected void onPreExecute() {
        if (!Global.getInstance().urlExists()) {
            asyncObject = this;
            // Once cancelled, AsyncTask reports the end through onCancelled rather than
            // onPostExecute. So no dialog is opened and this toast is the only message shown.
            asyncObject.cancel(false);
            Toast.makeText(mContext, "Não foi possível conectar ao servidor.", Toast.LENGTH_LONG).show();
        } else {
            showProgress("Sincronizando produtos.\nPor favor aguarde...");
        }
    }

    @Override
    protected void onPostExecute(String result) {
        dismissProgress();
        Toast.makeText(mContext, result, Toast.LENGTH_LONG).show();
    }

    @Override
    protected String doInBackground(String... args) {
        String resultado = "Sincronização efetuada com sucesso.";
        String ID = "", TIPO = "";

        JSONParser jParser = new JSONParser();
        JSONArray json = null;
        try {
            // Any exception thrown by the fetch is swallowed and leaves json null, which the next
            // check reports as a connection failure.
            json = jParser.getJSONFromUrl(_localURL);
        } catch (Exception ex) {

        }

        if (json == null) {
            return "Não foi possível conectar ao servidor.";
        } else if (json.length() == 0) {
            return "Não há registros disponíveis no ZUMA.";
        } else {

            try {
                //Verificando se o servidor retornou erros
                JSONObject jsonObj = json.getJSONObject(0);
                // Only a first element carrying both "Error" and "Message" can produce the error
                // path. A normal product lacks "Error", so getString throws and ID becomes
                // "False". Example: [{"Error":"True","Message":"Sem acesso"}] returns "Sem
                // acesso", because the value is compared case-insensitively.
                ID = jsonObj.getString("Error");
                TIPO = jsonObj.getString("Message");
            } catch (JSONException e) {
                e.printStackTrace();
                ID = "False";
                // TIPO is reset so that it holds "" before the loop whenever the first element is
                // not an error marker.
                TIPO = "";
            }

            if ("true".equals(ID.toLowerCase())) {
                return TIPO;
            } else {
                if (json != null) {

                    // The table is cleared before the loop. A product that fails is skipped, the
                    // later ones are still inserted, and the first failure's message is returned.
                    _ctrlProdutos.excluirTodosProdutosCtrl();
                    String erroProduto = null;

                    for (int i = 0; i < json.length(); i++) {
                        try {
                            JSONObject item = json.getJSONObject(i);

                            // TIPO is set before any field is parsed, so a later failure in this
                            // product reports this product's id and description. Example: id 15
                            // "Mesa" with produtoEstoqueOff "abc" yields "Erro ao processar
                            // produto: 15 - Mesa.". If produtoID or produtoDescricao is itself
                            // missing, TIPO keeps its previous value.
                            TIPO = "Erro ao processar produto: " + item.getString("produtoID") + " - " + item.getString("produtoDescricao") + ".";

                            Produtos _produtos = new Produtos();
                            // produtoID, produtoTabelaPrecoID, produtoEstoqueOff,
                            // produtoEmPromocao, produtoEmLancamento and produtoIDZuma must be
                            // integer strings.
                            _produtos.setProdutoid(Integer.parseInt(item.getString("produtoID")));
                            _produtos.setProdutocodbarra(item.getString("produtoCodBarra"));
                            _produtos.setProdutocodfabricante(item.getString("produtoCodFabricante"));
                            _produtos.setProdutotabelaprecoid(Integer.parseInt(item.getString("produtoTabelaPrecoID")));
                            _produtos.setProdutocategoria(item.getString("produtoCategoria"));
                            _produtos.setProdutodescricao(item.getString("produtoDescricao"));
                            _produtos.setProdutocaracteristicas(item.getString("produtoCaracteristicas"));
                            _produtos.setProdutofichatecnica(item.getString("produtoFichaTecnica"));
                            _produtos.setProdutogarantia(item.getString("produtoGarantia"));
                            _produtos.setProdutoacessoriosinclusos(item.getString("produtoAcessoriosInclusos"));
                            _produtos.setProdutounidade(item.getString("produtoUnidade"));
                            _produtos.setProdutoprecoav(item.getString("produtoPrecoAV"));
                            _produtos.setProdutoprecoap(item.getString("produtoPrecoAP"));
                            _produtos.setProdutopesoliquido(item.getString("produtoPesoLiquido"));
                            _produtos.setProdutopesobruto(item.getString("produtoPesoBruto"));
                            _produtos.setProdutocubagem(item.getString("produtoCubagem"));
                            _produtos.setProdutoestoqueoff(Integer.parseInt(item.getString("produtoEstoqueOff")));
                            _produtos.setProdutolinha(item.getString("produtoLinha"));
                            _produtos.setProdutofabricante(item.getString("produtoFabricante"));
                            _produtos.setProdutoquantidadeembalagem(item.getString("produtoQuantidadeEmbalagem"));
                            _produtos.setProdutoempromocao(Integer.parseInt(item.getString("produtoEmPromocao")));
                            _produtos.setProdutoemlancamento(Integer.parseInt(item.getString("produtoEmLancamento")));
                            _produtos.setProdutopathimagem(item.getString("produtoPathImagem"));
                            _produtos.setProdutoidzuma(Integer.parseInt(item.getString("produtoIDZuma")));

                            if (item.getString("produtoDataCadastro") != null) {
                                // The date strings are parsed with the pattern yyyy-MM-dd, such as
                                // 2020-01-31.
                                _produtos.setProdutodatacadastro(datas.parseDate(item.getString("produtoDataCadastro"), "yyyy-MM-dd"));
                            }

                            if (item.getString("produtoUltimaAtualizacao") != null) {
                                _produtos.setProdutoultimaatualizacao(datas.parseDate(item.getString("produtoUltimaAtualizacao"), "yyyy-MM-dd"));
                            }

                            _produtos.setProdutoPrecoSugerido(item.getString("produtoPrecoSugerido"));
                            _produtos.setProdutoDescontoMax(item.getString("produtoDescontoMax"));
                            _produtos.setProdutoIQV(item.getString("produtoIQV"));
                            _produtos.setProdutoFatorM(item.getString("produtoFatorM"));
                            _produtos.setProdutoFatorD(item.getString("produtoFatorD"));
                            _produtos.setProdutoEmbalagem(item.getString("produtoEmbalagem"));

                            _ctrlProdutos.InsertProdutosCtrl(_produtos);
                        } catch (JSONException | NumberFormatException e) {
                            // Only the first failure is kept. Later failures leave erroProduto
                            // unchanged, so the toast names a single product.
                            if (erroProduto == null) erroProduto = TIPO;
                        }
                    }
                    if (erroProduto != null) return erroProduto;
                }

                // This is reached when every product inserted, or when the first element was not
                // an error marker and nothing failed.
                return resultado;
            }
        }
    }
}
