/*
 * Binds a list of Boletos to RecyclerView rows and gives the fast-scroll bar a section letter for
 * each row. The adapter keeps the caller's list by reference and reads it on every bind, so the
 * list and this adapter share state. onCreateViewHolder inflates a content_boletos_row and wraps
 * it in a BoletosViewHolder. onBindViewHolder then fills that holder's five TextViews and colors
 * the whole row by the delay in days.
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
import com.bramerix.dds.zmobile.Model.Boletos;
import com.bramerix.dds.zmobile.R;
import com.bramerix.dds.zmobile.Util.Data;
import com.bramerix.dds.zmobile.Util.uiUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class BoletosAdapter extends RecyclerView.Adapter<BoletosViewHolder>
        implements FastScrollRecyclerView.SectionedAdapter
{

    /**
     * The same list object the caller passed in. Positions in it map one to one to adapter
     * positions, and both getItemCount and each bind read it directly.
     */
    private ArrayList<Boletos> items;
    private Context context;
    private Data datas;

    public BoletosAdapter(Context context, ArrayList<Boletos> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public String getSectionName(int position) {
        try
        {
            // The first character of the document, uppercased, is shown in the fast-scroll bubble.
            // Any exception, such as a null document, an empty string or a bad position, gives " "
            // instead.
            return items.get(position).getDocumento().substring(0,1).toUpperCase();
        }
        catch (Exception ex)
        {
            return " ";
        }
    }

    @Override
    public BoletosViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.content_boletos_row, parent, false);
        return new BoletosViewHolder(context, view);
    }

    @Override
    public void onBindViewHolder(BoletosViewHolder holder, int position)
    {

        //SET DATA
        Boletos item = items.get(position);

        holder._Documento.setText(uiUtils.replaceNull(String.valueOf(item.getDocumento())));
        // Keeps only the first ten characters of the string form. A value that starts with a
        // yyyy-MM-dd date therefore shows only that date part.
        holder._Emissao.setText(uiUtils.replaceNull(String.valueOf(item.getEmissao())).substring(0,10));
        holder._Vencimento.setText(uiUtils.replaceNull(String.valueOf(item.getVencimento())).substring(0,10));
        holder._Atrasos.setText(uiUtils.replaceNull(String.valueOf(item.getDiasAtraso())));

        // The quoted "R$ " prefix is followed by one more literal space, then the grouped number.
        // For example, 1234.5 becomes "R$  1,234.50" in an English locale, because the separators
        // come from the default locale.
        DecimalFormat df = new DecimalFormat("'R$ ' #,###,##0.00");
        holder._Valor.setText(uiUtils.replaceNull(String.valueOf(df.format(item.getValor()))));


        int atraso = 0;
        // If reading the delay throws NumberFormatException, atraso stays 0 and the row is drawn
        // in the normal color.
        try { atraso = item.getDiasAtraso(); } catch (NumberFormatException ex) { }

        //Boletos em atraso ficam em vermelho; os demais voltam à cor do layout (a linha pode ser reaproveitada)
        if((atraso) > 0){
            holder._Documento.setTextColor(Color.RED);
            holder._Emissao.setTextColor(Color.RED);
            holder._Vencimento.setTextColor(Color.RED);
            holder._Atrasos.setTextColor(Color.RED);
            holder._Valor.setTextColor(Color.RED);
        } else {
            holder._Documento.setTextColor(Color.parseColor("#212121"));
            holder._Emissao.setTextColor(Color.parseColor("#212121"));
            holder._Vencimento.setTextColor(Color.parseColor("#212121"));
            holder._Atrasos.setTextColor(Color.parseColor("#212121"));
            holder._Valor.setTextColor(Color.parseColor("#212121"));
        }

    }

    public void animate(RecyclerView.ViewHolder holder) {
        // Attaches the bounce animation resource to the row view of whichever holder the caller
        // passes.
        final Animation animAnticipateOvershoot = AnimationUtils.loadAnimation(context, R.anim.bounce_interpolator);
        holder.itemView.setAnimation(animAnticipateOvershoot);
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

}
