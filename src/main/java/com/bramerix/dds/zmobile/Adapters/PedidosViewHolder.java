/*
 * Holds the views of one order row, looked up once by id when the holder is built so that every
 * later bind can fill them without searching again. The fields are public because PedidosAdapter
 * writes to them directly. onClick shows the row's date text in a long toast.
 */
package com.bramerix.dds.zmobile.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bramerix.dds.zmobile.R;

public class PedidosViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Field names follow the layout ids they are found by; _lblStatusPedido ends up showing either
     * the sync state or the server status.
     */
    public TextView _id, _lblDataPedido, _lblChavePedido, _lblClientePedido,_lblPrecoPedido,
            _lblStatusPedido, _lblVendedorPedido,_lblTipoPedido;
    public ImageView  _imgPedidoDelete;
    private Context context;

    public PedidosViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;

        _id = (TextView) itemView.findViewById(R.id.lblID);
        _lblDataPedido = (TextView) itemView.findViewById(R.id.lblDataPedido);
        _lblChavePedido = (TextView) itemView.findViewById(R.id.lblChavePedido);
        _lblClientePedido = (TextView) itemView.findViewById(R.id.lblClientePedido);
        _lblVendedorPedido = (TextView) itemView.findViewById(R.id.lblVendedorPedido);
        _lblPrecoPedido = (TextView) itemView.findViewById(R.id.lblPrecoPedido);
        _lblStatusPedido = (TextView) itemView.findViewById(R.id.lblStatusPedido);
        _imgPedidoDelete = (ImageView) itemView.findViewById(R.id.imgPedidoDelete);
        _lblTipoPedido = (TextView) itemView.findViewById(R.id.lblTipoPedido);
    }

    @Override
    public void onClick(View view) { //Ao clicar no myViewHolder será retornado a mensagem abaixo
        // Reads the label's current text, so the toast shows whatever the last bind put there.
        Toast.makeText(context, "Selecionado: " + _lblDataPedido.getText().toString(), Toast.LENGTH_LONG).show();
    }
}
