/*
 * Binds a list of order records to RecyclerView rows of the order-row layout and gives the
 * fast-scroll bar a one-letter section label per row. onCreateViewHolder inflates a row and wraps
 * it in a PedidosViewHolder, and onBindViewHolder fills that holder's public views from the record
 * at the same position. The adapter keeps the caller's list by reference, so positions index
 * straight into it. Each bind also tags the delete icon with the order key, so code that reads
 * that tag gets the key of the row it sits on.
 */
package com.bramerix.dds.zmobile.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;
import com.bramerix.dds.zmobile.Model.Pedidos;
import com.bramerix.dds.zmobile.R;
import com.bramerix.dds.zmobile.Util.uiUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class PedidosAdapter extends RecyclerView.Adapter<PedidosViewHolder> implements FastScrollRecyclerView.SectionedAdapter {
    /**
     * Held by reference, not copied; changes to it reach the screen only after the adapter is
     * notified.
     */
    private ArrayList<Pedidos> items;
    private Context context;

    public PedidosAdapter(Context context, ArrayList<Pedidos> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public String getSectionName(int position) {
        // Takes the first letter of the client name, upper-cased, so "maria" gives "M"; a null or
        // empty name throws inside the try and yields a blank label.
        try{
           return items.get(position).getPedidoClienteNome().substring(0,1).toUpperCase();
        }catch (Exception e){
            return " ";
        }
    }

    @Override
    public PedidosViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.content_pedidos_row, parent, false);
        return new PedidosViewHolder(context, view);
    }

    @Override
    public void onBindViewHolder(PedidosViewHolder holder, int position) {
        Pedidos pedidos = items.get(position);

        holder._id.setText(uiUtils.replaceNull(String.valueOf(pedidos.getPedidoid())));
        holder._lblDataPedido.setText(String.valueOf(pedidos.getPedidodata()));
        holder._lblChavePedido.setText(uiUtils.replaceNull(pedidos.getPedidoChave()));
        holder._lblClientePedido.setText(pedidos.getPedidoClienteNome());
        // Two fixed decimals with grouping, in the default locale's symbols: 1234.5 becomes
        // "1,234.50" in an English locale.
        DecimalFormat df = new DecimalFormat("#,##0.00");
        holder._lblPrecoPedido.setText("R$ "+df.format(pedidos.getPedidototalliquido()));
        holder._lblVendedorPedido.setText("Vendedor: "+pedidos.getPedidoVendedorNome());
        holder._lblTipoPedido.setText("Tipo: "+pedidos.getPedidoTipo());

        // Only the text "1" after conversion counts as synced (black); every other value shows as
        // pending in blue.
        if (uiUtils.replaceNullToStr0(String.valueOf(pedidos.getPedidoSincronizado())).equals("1")){
            holder._lblStatusPedido.setText("Sinc:Sincronizado");
            holder._lblStatusPedido.setTextColor(Color.parseColor("#000000"));
        }
        else{
            holder._lblStatusPedido.setText("Sinc:Pendente");
            holder._lblStatusPedido.setTextColor(Color.parseColor("#0063AB"));
        }

        // A server status, when present, replaces the sync text but keeps the colour chosen above.
        if (pedidos.getPedidoStatusServer() != null){
            holder._lblStatusPedido.setText(pedidos.getPedidoStatusServer());
        }

        //Tags do ViewHolder
        holder._imgPedidoDelete.setTag(pedidos.getPedidoChave());
    }

    /**
     * Loads the bounce animation resource with this adapter's context on each call and attaches it
     * to the holder's row view.
     */
    public void animate(RecyclerView.ViewHolder viewHolderEx) {
        final Animation animAnticipateOvershoot = AnimationUtils.loadAnimation(context , R.anim.bounce_interpolator);
        viewHolderEx.itemView.setAnimation(animAnticipateOvershoot);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
