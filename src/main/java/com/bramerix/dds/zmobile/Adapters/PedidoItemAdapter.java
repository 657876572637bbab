/*
 * Binds PedidosItens to order-item rows. Each row shows the product code, description, stock
 * location, quantity, unit price, subtotal, discounts and total. Quantities and money use two
 * decimals, and the unit price uses three. After the text is set, every row control is tagged with
 * the product id so that a click on it can be traced back to the item. The only exception is the
 * product-code label, which is tagged with the adapter position.
 */
package com.bramerix.dds.zmobile.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;
import com.bramerix.dds.zmobile.Model.PedidosItens;
import com.bramerix.dds.zmobile.R;
import com.bramerix.dds.zmobile.Util.uiUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class PedidoItemAdapter extends RecyclerView.Adapter<PedidoItemViewHolder>
        implements FastScrollRecyclerView.SectionedAdapter
{

    private ArrayList<PedidosItens> items;
    private Context context;

    public PedidoItemAdapter(Context context, ArrayList<PedidosItens> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public String getSectionName(int position) {
        try
        {
            // The description's first letter, uppercased, labels the fast-scroll section. Any
            // exception falls back to " ".
            return String.valueOf(items.get(position).getPedidoItemprodutoDescricao().substring(0,1).toUpperCase());
        }
        catch (Exception ex)
        {
            return " ";
        }
    }

    @Override
    public PedidoItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.content_pedido_tab_2_row, parent, false);
        return new PedidoItemViewHolder(context, view);
    }

    @Override
    public void onBindViewHolder(PedidoItemViewHolder holder, int position)
    {
        //SET DATA
        PedidosItens item = items.get(position);

        holder._idProduto.setText(uiUtils.replaceNull(String.valueOf(item.getPedidoitemprodutoidZuma())));
        // This label alone is tagged with the adapter position. The other tagged controls below
        // carry the product id instead.
        holder._idProduto.setTag(position);
        holder._DescricaoProdutos.setText(" - " + item.getPedidoItemprodutoDescricao());
        //Definindo mascara de valor para a quantidade e o preço
        DecimalFormat df = new DecimalFormat("#,##0.00");
        DecimalFormat dfp = new DecimalFormat("#,##0.000");
        holder._lblLocalBaixa.setText(item.getpedidoItempLocalBaixa());
        holder._Quantidade.setText(df.format(item.getPedidoitemquantidade()));
        // The charged price is shown when it is set. Otherwise the gross value is shown. For
        // example, a null charged price and a gross value of 12.5 show "R$ 12.500" in an English
        // locale.
        if(item.getPedidoItemPrecoPraticado()!=null)
        {
            holder._Preco.setText("R$ " + dfp.format(item.getPedidoItemPrecoPraticado()));
        }
        else
        {
            holder._Preco.setText("R$ " + dfp.format(item.getPedidoitemvalorbruto()));
        }
        holder._Preco.setTag(item.getPedidoitemprodutoidZuma());
        // The subtotal always shows the gross value, with two decimals.
        holder._SubTotal.setText("R$ " + df.format(item.getPedidoitemvalorbruto()));
        // A set percentage shows as "% " plus two decimals, so 5 becomes "% 5.00". A null
        // percentage shows "%0", with no space.
        if(item.getPedidoItemDescontoPercent()!=null)
        {
            holder._DescontoPerc.setText("% " + df.format(item.getPedidoItemDescontoPercent()));
        }
        else
        {
            holder._DescontoPerc.setText("%" + 0);
        }
        holder._DescontoValor.setText("R$ " + df.format((item.getPedidoitemdesconto())));
        holder._Total.setText("R$ " + df.format((item.getPedidoItemTotalItem())));
        // Each action button stores the product id as its tag. A click on any of them can be tied
        // back to this item through getTag().
        holder._btnQuantidade.setTag(item.getPedidoitemprodutoidZuma());
        holder._btnDescontoPer.setTag(item.getPedidoitemprodutoidZuma());
        holder._btnDescontoMon.setTag(item.getPedidoitemprodutoidZuma());
        holder._btnRemover.setTag(item.getPedidoitemprodutoidZuma());
        holder._Quantidade.setTag(item.getPedidoitemprodutoidZuma());
        holder._btnAcrePer.setTag(item.getPedidoitemprodutoidZuma());
        holder._btnAcreMon.setTag(item.getPedidoitemprodutoidZuma());

    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

}
