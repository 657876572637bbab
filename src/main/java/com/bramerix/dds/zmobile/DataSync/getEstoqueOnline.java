/*
 * Fetches a product's stock per location from the server in the background and, on success, adds a
 * vertical RecyclerView listing it to the given LinearLayout. doInBackground only calls
 * getEstoqueProduto with the id given to the constructor, and a progress dialog is shown and
 * closed around it. A null result, from a failed request or any parse error, ends in an error
 * toast and adds nothing. An empty list still adds an empty list view and shows the success toast.
 */
package com.bramerix.dds.zmobile.DataSync;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bramerix.dds.zmobile.Adapters.DividerItemDecoration;
import com.bramerix.dds.zmobile.Adapters.EstoqueOnlineAdapter;
import com.bramerix.dds.zmobile.Model.EstoqueProduto;
import com.bramerix.dds.zmobile.Util.Global;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class getEstoqueOnline extends AsyncTask<String, Void, ArrayList<EstoqueProduto>> {
    private getEstoqueOnline asyncObject;
    private int produtoId;

    private Context context;
    private ProgressDialog progressDialog;

    private LinearLayout linearLayoutRecyclerView;

    /**
     * The layout is kept so that onPostExecute, on the main thread, can append the list to it once
     * the data arrives.
     */
    public getEstoqueOnline(Context context, int produtoId, LinearLayout linearLayoutRecyclerView) {
        this.produtoId = produtoId;
        this.context = context;
        this.linearLayoutRecyclerView = linearLayoutRecyclerView;
    }

    private void showProgress(String msg) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setTitle("zMobile");
        progressDialog.setMessage(msg);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Dismisses only a dialog still attached to a window, ignores IllegalArgumentException from a
     * window already gone, and always clears the field.
     */
    protected void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing() && progressDialog.getWindow() != null) {
            try {
                progressDialog.dismiss();
            } catch (IllegalArgumentException e) {
                // Do nothing.
            }
        }
        progressDialog = null;
    }

    /**
     * Builds the request from the host held in the Global singleton plus the id; id 42 gives
     * "/api/ZumaMobileSyncServices/getEstoqueProduto?idProduto=42" after the host. Each element
     * must carry idLocal, cnpj, nomeFantasia and estoque. Any exception, from a missing or
     * mistyped key or from the request, is caught below and returns null for the whole call rather
     * than a partial list.
     */
    private ArrayList<EstoqueProduto> getEstoqueProduto(int idProduto) {
        try {
            String url = Global.getInstance().sistemaHostZuma + "/api/ZumaMobileSyncServices/getEstoqueProduto?idProduto=" + idProduto;
            JSONParser jsonParser = new JSONParser();
            JSONArray jsonArray = jsonParser.getJSONFromUrl(url);

            // null means the stock could not be read; an empty reply gives an empty list.
            if(jsonArray == null) {
                return null;
            }
            ArrayList<EstoqueProduto> estoqueProdutos = new ArrayList<EstoqueProduto>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                int idLocal = jsonObject.getInt("idLocal");
                String cnpj = jsonObject.getString("cnpj");
                String nomeFantasia = jsonObject.getString("nomeFantasia");
                BigDecimal estoque = new BigDecimal(jsonObject.getDouble("estoque"));

                EstoqueProduto estoqueProduto = new EstoqueProduto();
                estoqueProduto.setIdLocal(idLocal);
                estoqueProduto.setCnpj(cnpj);
                estoqueProduto.setNomeFantasia(nomeFantasia);
                estoqueProduto.setEstoque(estoque);
                estoqueProdutos.add(estoqueProduto);
            }
            return estoqueProdutos;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPreExecute() {
        showProgress("Consultando estoque on-line.\nPor favor aguarde...");
    }

    @Override
    protected void onPostExecute(ArrayList<EstoqueProduto> result) {
        dismissProgress();
        if (result == null) {
            Toast.makeText(context, "Não foi possível consultar o estoque on-line.", Toast.LENGTH_LONG).show();
            return;
        }
        // A new RecyclerView is built on every successful run and appended, so two runs on the
        // same layout leave two lists in it.
        RecyclerView mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.MATCH_PARENT));

        EstoqueOnlineAdapter mEstoqueOnlineAdapter = new EstoqueOnlineAdapter(context, result);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));

        mRecyclerView.setAdapter(mEstoqueOnlineAdapter);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Without a layout manager the RecyclerView lays out no rows, so this must be set before
        // the view is shown.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        linearLayoutRecyclerView.addView(mRecyclerView);
        Toast.makeText(context, "Estoque on-line sincronizado com sucesso!", Toast.LENGTH_LONG).show();
    }

    @Override
    protected ArrayList<EstoqueProduto> doInBackground(String... string) {
        return getEstoqueProduto(produtoId);
    }

}
