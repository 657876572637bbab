/*
 * Holds the five TextViews of one boleto row. They are looked up once by id when the holder is
 * built, so that BoletosAdapter can fill them on each bind without searching the view tree again.
 */
package com.bramerix.dds.zmobile.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bramerix.dds.zmobile.R;

public class BoletosViewHolder extends RecyclerView.ViewHolder
{

    public TextView _Documento;
    public TextView _Emissao;
    public TextView _Vencimento;
    public TextView _Atrasos;
    public TextView _Valor;

    private Context context;

    public BoletosViewHolder(Context context, View itemView)
    {
        // Must come first, because RecyclerView.ViewHolder stores the row view as itemView.
        super(itemView);
        this.context = context;

        //Capturar controles da View
        _Documento = (TextView) itemView.findViewById(R.id.Documento);
        _Emissao = (TextView) itemView.findViewById(R.id.Emissao);
        _Vencimento = (TextView) itemView.findViewById(R.id.Vencimento);
        _Atrasos = (TextView) itemView.findViewById(R.id.Atrasos);
        _Valor = (TextView) itemView.findViewById(R.id.Valor);

    }



}
