/*
 * Fragment showing the header of the order held by its host PedidoActivity: number, date, key,
 * vendor, price table and client. It reads the host's _pedido, _vendedor, _tabela and controllers.
 * It writes back the loaded client and, when that client has its own price table, that table. In
 * order-state mode 2 it hides the three search icons and clears their rows' click listeners.
 */
package com.bramerix.dds.zmobile;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bramerix.dds.zmobile.Util.Global;

public class Pedido_tab_1 extends Fragment {
    private TextView _txtNumeroPedido;
    private TextView _txtVendedorPedido;
    private TextView _txtTabelaPreco;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.pedido_tab_1, container, false);

        // The cast requires the host to be PedidoActivity, and _pedido is used unchecked just
        // below, so it must be set before this view is created.
        PedidoActivity pa   =   (PedidoActivity) getActivity();

        //Trabalha o campo de número do pedido
        _txtNumeroPedido    =   (TextView) view.findViewById(R.id.txtNumPedido);
        _txtNumeroPedido.setText(String.valueOf(pa._pedido.getPedidoid()));

        //Trabalha o campo de data do pedido
        TextView _txtLabelDataPedido =   (TextView) view.findViewById(R.id.labelDataPedido);
        _txtLabelDataPedido.setText(pa._pedido.getPedidodata());

        TextView _txtLabelChavePedido =   (TextView) view.findViewById(R.id.edtChavePedido);
        _txtLabelChavePedido.setText(pa._pedido.getPedidoChave());

        //Trabalha o campo de vendedor
        try {
            // Vendor and table labels are filled only when present and non-empty; an exception in
            // either block leaves that label as inflated.
            if (pa._vendedor != null && pa._vendedor.getVendedornome().length() > 0) {
                _txtVendedorPedido  =    (TextView) view.findViewById(R.id.labelVendedorPedido);
                _txtVendedorPedido.setText(pa._vendedor.getVendedornome());
            }
        }
        catch (Exception e) { }

        //Trabalha o campo de tabela de preços do pedido
        try {
            if (pa._tabela != null && pa._tabela.getTabelaprecodescricao().toString().length() > 0) {
                _txtTabelaPreco =    (TextView) view.findViewById(R.id.txtTabelaPreco);
                _txtTabelaPreco.setText(pa._tabela.getTabelaprecodescricao().toString());
                _txtTabelaPreco.setEnabled(true);
            }
        }
        catch (Exception e) { Log.d("pedido", e.getMessage()); }

        if (pa._pedido != null && pa._pedido.getPedidoclienteid() > 0) {

            // Status 0 looks the client up with getClienteByIDCtrl, any other value with
            // getClienteByClienteIdZumaCtrl, both using the order's client id.
            if ( pa._pedido.getPedidoSincronizado() == 0) {
                pa._cliente =   pa._ctrlCli.getClienteByIDCtrl(pa._pedido.getPedidoclienteid());
            }
            else {
                // Buscar novas versões de clientes originarios no pedido!
                pa._cliente =   pa._ctrlCli.getClienteByClienteIdZumaCtrl(pa._pedido.getPedidoclienteid());
            }


            // Carrega nome do cliente no campo de cliente no layout
            TextView _txtLabelClientePedido =   (TextView) view.findViewById(R.id.labelClientePedido);
            // The looked-up client is dereferenced unchecked, so the lookup must return a client
            // for this id.
            _txtLabelClientePedido.setText(pa._cliente.getClientenome().toString());

            // A client with its own price table replaces the table shown earlier, overwrites the
            // host's _tabela and disables the field.
            if (pa._cliente.getClientetabelaprecoid() > 0) {
                pa._tabela      =    pa._ctrlTab.getTabelaPrecosCtrl(pa._cliente.getClientetabelaprecoid());
                _txtTabelaPreco =    (TextView) view.findViewById(R.id.txtTabelaPreco);
                _txtTabelaPreco.setText(pa._tabela.getTabelaprecodescricao().toString());
                _txtTabelaPreco.setEnabled(false);
            }
        }

        // Mode 2 makes vendor, client and table fixed on this tab: the rows lose any click
        // listener, and their search icons are hidden but keep their space (INVISIBLE).
        if (Global.getInstance().modoEstadoPedido == 2) {
            ((ImageView) view.findViewById(R.id.btnPesqVen)).setVisibility(ImageView.INVISIBLE);
            ((RelativeLayout) view.findViewById(R.id.rlVendedor)).setOnClickListener(null);
            ((ImageView) view.findViewById(R.id.btnPesqCli)).setVisibility(ImageView.INVISIBLE);
            ((RelativeLayout) view.findViewById(R.id.rlClientes)).setOnClickListener(null);
            ((ImageView) view.findViewById(R.id.btnPesqTab)).setVisibility(ImageView.INVISIBLE);
            ((RelativeLayout) view.findViewById(R.id.rlTabelaPreco)).setOnClickListener(null);
        }

        return view;
    }

}
