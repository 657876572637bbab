/*
 * Shows online stock records in a RecyclerView. Each row gets the CNPJ, the local id, a shortened
 * trade name and the stock amount. The adapter reads the caller's list by reference at each bind.
 * Fast-scroll sections use the first letter of the trade name.
 */
package com.bramerix.dds.zmobile.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;
import com.bramerix.dds.zmobile.Model.EstoqueProduto;
import com.bramerix.dds.zmobile.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class EstoqueOnlineAdapter extends RecyclerView.Adapter<EstoqueOnlineViewHolder>
        implements FastScrollRecyclerView.SectionedAdapter
{

    private ArrayList<EstoqueProduto> items;
    private Context context;

    public EstoqueOnlineAdapter(Context context, ArrayList<EstoqueProduto> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public String getSectionName(int position) {
        try
        {
            // The trade name's first letter, uppercased. An exception, for example from a null or
            // empty name, falls back to " ".
            return items.get(position).getNomeFantasia().substring(0,1).toUpperCase();
        }
        catch (Exception ex)
        {

            return " ";
        }
    }

    @Override
    public EstoqueOnlineViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.content_estoque_online_row, parent, false);
        return new EstoqueOnlineViewHolder(context, view);
    }

    @Override
    public void onBindViewHolder(com.bramerix.dds.zmobile.Adapters.EstoqueOnlineViewHolder holder, int position)
    {
        //SET DATA

        EstoqueProduto item = items.get(position);

        //Convertendo o local para string
        String idLocal = new Integer(item.getIdLocal()).toString();

        //Definindo mascara de valor para o estoque
        DecimalFormat df = new DecimalFormat("#,##0.00");

        holder._cnpj.setText(item.getCnpj());
        // The int id is passed as a String, because TextView.setText(int) would treat a number as
        // a resource id.
        holder._idLocal.setText(idLocal);
        // Names longer than 35 characters are cut to their first 35. For example, a 40-character
        // name shows characters 0 to 34.
        holder._nomeFantasia.setText(item.getNomeFantasia().length()<=35?item.getNomeFantasia():item.getNomeFantasia().substring(0,35));
        // Formats with two decimals and grouping. For example, 1234.5 shows as "1,234.50" in an
        // English locale.
        holder._estoque.setText(df.format(item.getEstoque()));
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }
}
