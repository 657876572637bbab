/*
 * Binds Clientes to RecyclerView rows. Each row shows the ids, the names, the phone and a one-line
 * address, plus a sync-status icon and a call button. onCreateViewHolder inflates
 * content_cliente_row into a ClienteViewHolder. onBindViewHolder then writes the text fields and
 * builds the address with getClienteEnderecoCompleto. The holder reads back the text written here:
 * the internal id when a client is picked, and the phone number when dialing. Section letters for
 * the fast scroller come from the first letter of the client name.
 */
package com.bramerix.dds.zmobile.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;
import com.bramerix.dds.zmobile.Model.Clientes;
import com.bramerix.dds.zmobile.R;
import com.bramerix.dds.zmobile.Util.uiUtils;

import java.util.ArrayList;

public class ClienteAdapter extends RecyclerView.Adapter<ClienteViewHolder>
        implements FastScrollRecyclerView.SectionedAdapter
{

    /**
     * The caller's list, held by reference. Every bind and count reads it directly.
     */
    private ArrayList<Clientes> items;
    private Context context;

    public ClienteAdapter(Context context, ArrayList<Clientes> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public String getSectionName(int position) {
        try
        {
            // The name's first character, uppercased, is the fast-scroll section. A null or empty
            // name, or any other exception, yields " ".
            return String.valueOf(items.get(position).getClientenome().substring(0,1).toUpperCase());
        }
        catch (Exception ex)
        {
            return " ";
        }
    }

    @Override
    public ClienteViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.content_cliente_row, parent, false);
        return new ClienteViewHolder(context, view);
    }

    @Override
    public void onBindViewHolder(ClienteViewHolder holder, int position)
    {
        //SET DATA
        Clientes item = items.get(position);
        // _idi receives the internal id. ClienteViewHolder later parses this text as the selected
        // client id, so it has to stay a plain integer string.
        holder._idi.setText(uiUtils.replaceNull(String.valueOf(item.getClienteid())));
        holder._id.setText(uiUtils.replaceNull(String.valueOf(item.getClienteidzuma())));
        holder._fantasia.setText(uiUtils.replaceNull(String.valueOf(item.getClientenome())));
        holder._razao.setText(uiUtils.replaceNull(item.getClienteRazaoSocial()));
        holder._tel.setText(uiUtils.replaceNull(item.getClientetelresidencia()));
        holder._endereco.setText(getClienteEnderecoCompleto(item));

        //Colocar icone no registro baseado no Status
        String status = uiUtils.replaceNullToStr0(String.valueOf(item.getClienteSincronizado()));

        if(status.equals("1")){
            holder._imgStatus.setBackgroundResource(R.drawable.star2icon30);
        }

        if(status.equals("2")){
            holder._imgStatus.setBackgroundResource(R.drawable.staricon30);
        }

        //Habilidar/Desabilitar -> Botão de Ligação Telefonica
        String ligacao = uiUtils.getPhoneNumberWinthoutMask(holder._tel.getText().toString());
        if(ligacao != "")
        {
            holder._btnLigar.setVisibility(View.VISIBLE);
        }
        else
        {
            holder._btnLigar.setVisibility(View.GONE);
        }
    }

    public void animate(RecyclerView.ViewHolder holder) {
        final Animation animAnticipateOvershoot = AnimationUtils.loadAnimation(context, R.anim.bounce_interpolator);
        holder.itemView.setAnimation(animAnticipateOvershoot);
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    /**
     * Builds the address line from the client fields, with null parts replaced through
     * uiUtils.replaceNull.
     */
    public String getClienteEnderecoCompleto(Clientes item)
    {
        uiUtils.isTablet(context);
        String tmpUF = uiUtils.replaceNull(item.getClienteuf());
        if(tmpUF != ""){ tmpUF = "UF:" + tmpUF; }

        String tmpComplemento = uiUtils.replaceNull(item.getClienteComplemento());
        if(tmpComplemento != ""){ tmpComplemento += ", "; }

        String tmpCep =  uiUtils.replaceNull(item.getClientecep());
        if(tmpCep !=""){ tmpCep = ", CEP:" + tmpCep; }

        // The fixed pieces are joined as state, city, neighborhood, street and number, each
        // followed by ", ". The complement and CEP pieces come last and carry the labels or
        // separators set above them.
        return  tmpUF + ", " +
                uiUtils.replaceNull(item.getClientecidade()) + ", " +
                uiUtils.replaceNull(item.getClientebairro()) + ", " +
                uiUtils.replaceNull(item.getClienteendereco()) + ", " +
                uiUtils.replaceNull(item.getClientenumero()) + ", " + tmpComplemento + tmpCep;
    }


}
