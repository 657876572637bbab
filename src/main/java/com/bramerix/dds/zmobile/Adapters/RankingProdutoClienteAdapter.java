/*
 * Binds RankingProdutoCliente records to rows of the reposicao row layout: product id,
 * description, photo, quantity sold, last price and order date. The fast-scroll section name is
 * the first letter of the description. Both id views are filled from getProdutoIdZuma, so the
 * number RankingProdutoClienteViewHolder parses on a tap is the IDZuma.
 */
package com.bramerix.dds.zmobile.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;
import com.squareup.picasso.Picasso;
import com.bramerix.dds.zmobile.Model.RankingProdutoCliente;
import com.bramerix.dds.zmobile.R;
import com.bramerix.dds.zmobile.Util.uiUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class RankingProdutoClienteAdapter extends RecyclerView.Adapter<RankingProdutoClienteViewHolder> implements FastScrollRecyclerView.SectionedAdapter {
    private ArrayList<RankingProdutoCliente> items;
    private Context context;

    public RankingProdutoClienteAdapter(Context context, ArrayList<RankingProdutoCliente> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RankingProdutoClienteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.content_pedido_clientes_reposicao_row, parent, false);
        return new RankingProdutoClienteViewHolder(context, view);
    }

    @Override
    public void onBindViewHolder(RankingProdutoClienteViewHolder holder, int position) {
        RankingProdutoCliente rankingProdutoCliente = items.get(position);

        holder._produtoIdZuma.setText(uiUtils.replaceNull(String.valueOf(rankingProdutoCliente.getProdutoIdZuma()))); //IDZuma
        holder._produtoIdInvisible.setText(uiUtils.replaceNull(String.valueOf(rankingProdutoCliente.getProdutoIdZuma())));
        holder._produtoDescricao.setText(uiUtils.replaceNull(rankingProdutoCliente.getProdutoDescricao()));

        //Imagem do produto
        try {
            // Loads the image from the local path as a file URI, scaled to fit; thrown exceptions
            // are ignored so the rest of the row still binds.
            Picasso.with(context).load("file://"+rankingProdutoCliente.getProdutoPathImagem()).fit().into(holder._produtoImagem);
        }
        catch(Exception ex){
        }

        // The same three-decimal format serves quantity and price: 2 becomes "2.000", and 1234.5
        // becomes "1,234.500" in an English locale.
        DecimalFormat df = new DecimalFormat("#,##0.000");
        holder._produtoQuantidadeVendida.setText(df.format(rankingProdutoCliente.getQuantidadeVendida()));
        holder._produtoPreco.setText("R$ "+df.format(rankingProdutoCliente.getUltimoPrecoProduto()));
        // Keeps only the text before the first space, so "A B" shows "A"; the value must contain a
        // space, because indexOf returns -1 otherwise and substring(0, -1) throws, which nothing
        // here catches.
        holder._pedidoData.setText(rankingProdutoCliente.getPedidoData().substring(0, rankingProdutoCliente.getPedidoData().indexOf(' '))); //Substring Data
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public String getSectionName(int position) {
        try{
            // A null or empty description falls into the catch and gives a blank label.
            return items.get(position).getProdutoDescricao().substring(0,1).toUpperCase();
        }catch (Exception e){
            return " ";
        }
    }
}
