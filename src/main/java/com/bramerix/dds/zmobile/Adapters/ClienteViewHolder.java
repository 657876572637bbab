/*
 * Holds one client row's views and handles clicks on the row and on its call button. One listener
 * serves both, and it branches first on the shared Global flag pesquisandoCliente. When that flag
 * is 1, any click picks the client: the text of _idi becomes Global.resultadoClienteID, and the
 * hosting ClienteActivity finishes. In that case the context must be a ClienteActivity. Otherwise
 * the call button starts a phone call, and a click elsewhere on the row opens
 * ClienteDetalheActivity with the row's id and name.
 */
package com.bramerix.dds.zmobile.Adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bramerix.dds.zmobile.ClienteActivity;
import com.bramerix.dds.zmobile.ClienteDetalheActivity;
import com.bramerix.dds.zmobile.R;
import com.bramerix.dds.zmobile.Util.Global;
import com.bramerix.dds.zmobile.Util.uiUtils;

public class ClienteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
{

    public TextView _id;
    public TextView _idi;
    public TextView _fantasia;
    public TextView _razao;
    public TextView _tel;
    public TextView _endereco;
    public ImageView _imgStatus;
    public ImageButton _btnLigar;
    public ImageButton _btnZapzap;

    private Context context;

    public ClienteViewHolder(Context context, View itemView)
    {
        super(itemView);
        this.context = context;

        //Capturar controles da View
        _id = (TextView) itemView.findViewById(R.id.clienteIDVW);
        _idi = (TextView) itemView.findViewById(R.id.clienteIDInterno);
        _fantasia = (TextView) itemView.findViewById(R.id.clienteFantasiaVW);
        _razao = (TextView) itemView.findViewById(R.id.clienteRazaoSocialVW);
        _tel = (TextView) itemView.findViewById(R.id.clienteTelefoneVW);
        _endereco = (TextView) itemView.findViewById(R.id.clienteEnderecoVW);
        _imgStatus = (ImageView) itemView.findViewById(R.id.imgStatus);

        _btnLigar = (ImageButton) itemView.findViewById(R.id.btnCliLigar);
        // The holder itself is the listener for both the button and the whole row. onClick tells
        // the two apart by view id.
        _btnLigar.setOnClickListener(this);

        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {

        // Picking mode is checked before the view id, so in this mode a tap on the call button
        // also selects the client instead of dialing.
        if(Global.getInstance().pesquisandoCliente == 1)
        {
            TextView val = (TextView) itemView.findViewById(R.id.clienteIDInterno);
            Toast.makeText(context, "Selecionado: " + _idi.getText().toString(), Toast.LENGTH_LONG).show();

            try
            {
                // If the internal-id text does not parse as an int, -1 is stored as the result
                // instead. The activity then finishes either way.
                Global.getInstance().resultadoClienteID = Integer.parseInt(_idi.getText().toString());
            }
            catch (NumberFormatException ex)
            {
                Global.getInstance().resultadoClienteID = -1;
            }

            ((ClienteActivity)context).finish();
        }
        else {

            if (v.getId()==R.id.btnCliLigar)
            {
                // ACTION_CALL dials at once, with no confirmation screen. It needs the CALL_PHONE
                // permission to have been granted.
                Intent call = new Intent(Intent.ACTION_CALL);
                _tel =  (TextView) itemView.findViewById(R.id.clienteTelefoneVW);
                // The same unmasking that ClienteAdapter used to decide whether to show this
                // button is applied here, and the digits are sent as a tel: URI.
                call.setData(Uri.parse("tel:" + uiUtils.getPhoneNumberWinthoutMask(_tel.getText().toString()) ));

                try
                {
                    // If the permission is missing, the SecurityException is caught and nothing
                    // else happens.
                    context.startActivity(call);
                }
                catch (SecurityException s)
                {
                }

            } else // Abrir o detalhe do cliente
            {
                TextView val = (TextView) itemView.findViewById(R.id.clienteIDInterno);
                TextView nome = (TextView) itemView.findViewById(R.id.clienteFantasiaVW);
                Toast.makeText(context, "Selecionado: " + nome.getText(), Toast.LENGTH_LONG).show();

                Intent intent = new Intent(context, ClienteDetalheActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                // The id and name are stored as the CharSequence values read from the row's
                // TextViews, under ID_CLIENTE and NOME_CLIENTE.
                intent.putExtra("ID_CLIENTE", val.getText());
                intent.putExtra("NOME_CLIENTE", nome.getText());
                context.startActivity(intent);

            }
        }

    }
}
