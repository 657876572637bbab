/*
 * Holds the four TextViews of one online-stock row. They are looked up by id once, at
 * construction, so EstoqueOnlineAdapter can fill them on each bind.
 */
package com.bramerix.dds.zmobile.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bramerix.dds.zmobile.R;

public class EstoqueOnlineViewHolder extends RecyclerView.ViewHolder
{
    private Context context;


    public TextView _idLocal;
    public TextView _cnpj;
    public TextView _nomeFantasia;
    public TextView _estoque;

    public EstoqueOnlineViewHolder(Context context, View itemView)
    {
        super(itemView);
        this.context = context;

        //Instanciae os objetos carregados no row para amostragem
        _idLocal = (TextView) itemView.findViewById(R.id.tvwLocal);
        _cnpj = (TextView) itemView.findViewById(R.id.tvwCNPJ);
        _nomeFantasia = (TextView) itemView.findViewById(R.id.tvwNomeFantasia);
        _estoque = (TextView) itemView.findViewById(R.id.tvwEstoque);
    }
}
