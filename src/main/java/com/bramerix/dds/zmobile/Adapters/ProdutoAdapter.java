/*
 * Binds product records to rows of the product-row layout and gives the fast-scroll bar the first
 * letter of each description. onBindViewHolder formats price, unit, stock, barcode, IQV,
 * conversion factor and packaging into labelled text and loads the product photo from a local file
 * path through Picasso. The visible id view gets the IDZuma value, which ProdutoViewHolder reads
 * back when a row is tapped, while the product id goes into _idInvisivel.
 */
package com.bramerix.dds.zmobile.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;
import com.squareup.picasso.Picasso;
import com.bramerix.dds.zmobile.Model.Produtos;
import com.bramerix.dds.zmobile.R;
import com.bramerix.dds.zmobile.Util.uiUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class ProdutoAdapter extends RecyclerView.Adapter<ProdutoViewHolder> implements FastScrollRecyclerView.SectionedAdapter
{
    private ArrayList<Produtos> items;
    private Context context;

    public ProdutoAdapter(Context context, ArrayList<Produtos> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public String getSectionName(int position) {
        try{
            // A null or empty description throws and falls back to a blank label.
            return items.get(position).getProdutodescricao().substring(0,1).toUpperCase();
        }catch (Exception e){
            return " ";
        }
    }

    @Override
    public ProdutoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.content_produto_row, parent, false);
        return new ProdutoViewHolder(context, view);
    }

    @Override
    public void onBindViewHolder(ProdutoViewHolder holder, int position) {
        Produtos produtos = items.get(position);

        holder._id.setText(uiUtils.replaceNull(String.valueOf(produtos.getProdutoidzuma()))); //IDZuma
        holder._idInvisivel.setText(String.valueOf(produtos.getProdutoid())); //ID Produto
        holder._nome.setText(uiUtils.replaceNull(String.valueOf(produtos.getProdutodescricao())));

        // Three decimals with grouping, so 12.5 shows as "12.500" in an English locale.
        DecimalFormat df = new DecimalFormat("#,##0.000");
        holder._preco.setText("R$ "+df.format(produtos.getProdutoPrecoSugerido()));
        holder._unidade.setText("Un: "+uiUtils.replaceNull(produtos.getProdutounidade()));
        holder._estoque.setText("Estoque: "+uiUtils.replaceNull(String.valueOf(produtos.getProdutoestoqueoff())));
        holder._ProdutoCBarras.setText("Barra: "+uiUtils.replaceNull(produtos.getProdutocodbarra()));
        holder._ProdutoIQV.setText("IQV: "+uiUtils.replaceNull(produtos.getProdutoIQV().toString()));

        // compareTo ignores scale, so 0.00 counts as zero here where equals would not; a zero
        // FatorD falls back to showing FatorM.
        if (produtos.getProdutoFatorD().compareTo(BigDecimal.ZERO) != 0){
            holder._tvProdutoUE.setText("Equiv "+uiUtils.replaceNull(produtos.getProdutoFatorD().toString()));
        }else{
            holder._tvProdutoUE.setText("Equiv: "+uiUtils.replaceNull(produtos.getProdutoFatorM().toString()));
        }

        // An empty packaging string shows "Emb: - " instead of a bare label.
        if (produtos.getProdutoEmbalagem().length() > 0){
            holder._tvProdutoEmbalagem.setText("Emb: "+uiUtils.replaceNull(produtos.getProdutoEmbalagem().toString()));
        }
        else{
            holder._tvProdutoEmbalagem.setText("Emb: - ");
        }

        //Imagem do produto
        try {
            // The stored path becomes a file URI; fit() scales the image to the ImageView's size,
            // and a thrown exception is swallowed so the rest of the row still binds.
            Picasso.with(context).load("file://"+produtos.getProdutopathimagem()).fit().into(holder._profile_pic);
        }
        catch(Exception ex){
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
