/*
 * Holds the views of one order-item row: its labels, quantity field and action buttons. It decides
 * which buttons show from two values in Global, read only when the holder is built. When
 * modoEstadoPedido is 2, the whole toolbar row is hidden. When sisDescontoTipo is "P", both
 * discount buttons are hidden. Because these checks happen only in the constructor, holders
 * created before either value changes keep their earlier visibility until new ones are made.
 */
package com.bramerix.dds.zmobile.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import com.bramerix.dds.zmobile.R;
import com.bramerix.dds.zmobile.Util.Global;

public class PedidoItemViewHolder extends RecyclerView.ViewHolder
{
    private Context context;

    public TextView _idProduto;
    public TextView _DescricaoProdutos;
    public TextView _Quantidade;
    public TextView _lblLocalBaixa;
    public TextView _Preco;
    public TextView _SubTotal;
    public TextView _DescontoPerc;
    public TextView _DescontoValor;
    public TextView _Total;
    public TextView _btnQuantidade;
    public TextView _btnDescontoPer;
    public TextView _btnDescontoMon;
    public TextView _btnRemover;
    public TextView _btnAcrePer;
    public TextView _btnAcreMon;

    public PedidoItemViewHolder(Context context, View itemView)
    {
        super(itemView);
        this.context = context;

        //Capturar Controles da View
        _idProduto = (TextView) itemView.findViewById(R.id.tvidProdutos);
        _DescricaoProdutos = (TextView) itemView.findViewById(R.id.tvDescricaoProdutos);
        _Quantidade = (TextView) itemView.findViewById(R.id.edQuantidade);
        _lblLocalBaixa = (TextView) itemView.findViewById(R.id.tvLB);
        _Preco = (TextView) itemView.findViewById(R.id.tvPreco);
        _SubTotal = (TextView) itemView.findViewById(R.id.tvSubTotal);
        _DescontoPerc = (TextView) itemView.findViewById(R.id.tvDescontoPerc);
        _DescontoValor = (TextView) itemView.findViewById(R.id.tvDescontoValor);
        _Total = (TextView) itemView.findViewById(R.id.tvTotal);
        _btnQuantidade = (TextView) itemView.findViewById(R.id.btnQuantidade);
        _btnDescontoPer = (TextView) itemView.findViewById(R.id.btnDescontoPer);
        _btnDescontoMon = (TextView) itemView.findViewById(R.id.btnDescontoMon);
        _btnRemover = (TextView) itemView.findViewById(R.id.btnRemover);
        _btnAcrePer = (TextView) itemView.findViewById(R.id.btnAcrePer);
        _btnAcreMon = (TextView) itemView.findViewById(R.id.btnAcreMon);

        //No estado de pedido 2 esconder toda a barra de botões
        if(Global.getInstance().modoEstadoPedido==2)
        {
            TableRow barraFerramentas = (TableRow) itemView.findViewById(R.id.barraFerramentas);
            // The toolbar is looked up at this point, and it is hidden only if the inflated row
            // actually contains it.
            if(barraFerramentas != null)
            {
                barraFerramentas.setVisibility(View.GONE);
            }
        }

        // Only the two discount buttons are hidden here. The surcharge buttons stay visible.
        if(Global.getInstance().sisDescontoTipo.equals("P"))
        {
            _btnDescontoPer.setVisibility(View.GONE);
            _btnDescontoMon.setVisibility(View.GONE);
        }
    }
}
