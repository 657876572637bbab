/*
 * Fills the delivery page of an order screen: route, order type, delivery place and notes. Routes
 * are loaded from SQLite through RotasEntregaCtrl as "ID - description" strings. For an existing
 * order (modoEstadoPedido 1 or 2), the route whose prefix matches the order's route ID supplies
 * the label. For a new order (mode 0), the type label comes from the system's launch type. In
 * view-only mode (2) the text fields are disabled and the type search is hidden.
 */
package com.bramerix.dds.zmobile;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bramerix.dds.zmobile.Controller.RotasEntregaCtrl;
import com.bramerix.dds.zmobile.Util.Global;
import com.bramerix.dds.zmobile.dbHelper.ConexaoSQLite;

import java.util.ArrayList;

public class Pedido_tab_3 extends Fragment {
    private PedidoActivity _pedidoNovo;
    private ArrayList<String> rotas_text;
    /**
     * Public, but only set in onViewCreated, so it is null until the view exists.
     */
    public RotasEntregaCtrl _ctrlRotasEntrega;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.pedido_tab_3, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // All work happens here rather than in onCreateView, once the inflated view is available
        // to findViewById.
        _ctrlRotasEntrega = new RotasEntregaCtrl(ConexaoSQLite.getInstancia(getContext()));
        rotas_text = _ctrlRotasEntrega.getListaRotasEntregaCtrlString();

        TextView labelTipoPedido = (TextView) view.findViewById(R.id.labelTipoPedido);

        if (Global.getInstance().modoEstadoPedido == 1 || Global.getInstance().modoEstadoPedido == 2) {
            _pedidoNovo = ((PedidoActivity) getActivity());

            //Inicializo tipo de pedido e Rota campo de rota
            int pedidoRotaID = _pedidoNovo._pedido.getPedidoRotaID();
            String strRota = null;
            for (String rota : rotas_text) {
                // Matching on the ID followed by " -" keeps ID 7 from matching "17 - Norte". With
                // ID 7, "7 - Centro" matches and the label gets "Centro", the trimmed text after
                // the first hyphen. If no route matches, the label keeps its layout text.
                if (rota.startsWith(pedidoRotaID + " -")) {
                    strRota = rota;
                    break;
                }
            }
            if (strRota != null) {
                String descRota = strRota.substring(strRota.indexOf("-") + 1).trim();
                TextView labelRota = (TextView) view.findViewById(R.id.labelRotaEntrega);
                labelRota.setText(descRota);
            }

            // A null type, place or notes leaves that view as inflated.
            if (_pedidoNovo._pedido.getPedidoTipo() != null)
                labelTipoPedido.setText(_pedidoNovo._pedido.getPedidoTipo());

            if (_pedidoNovo._pedido.getPedidoLocalEntrega() != null) {
                EditText campoLocalEntrega = (EditText) view.findViewById(R.id.edLocalEntrega);
                campoLocalEntrega.setText(_pedidoNovo._pedido.getPedidoLocalEntrega().toString());
            }

            if (_pedidoNovo._pedido.getPedidoobs() != null) {
                EditText campoObservacoes = (EditText) view.findViewById(R.id.edObservacoes);
                campoObservacoes.setText(_pedidoNovo._pedido.getPedidoobs().toString());
            }
        }else {
            if (Global.getInstance().modoEstadoPedido == 0) {
                // Only the codes P, O and B set a label; any other code leaves the layout text.
                if (Global.getInstance().sisLancamentoTipo.equals("P"))
                    labelTipoPedido.setText("Pedido");
                if (Global.getInstance().sisLancamentoTipo.equals("O"))
                    labelTipoPedido.setText("Orçamento");
                if (Global.getInstance().sisLancamentoTipo.equals("B"))
                    labelTipoPedido.setText("Bonificação");
            }
        }

        // Modo consulta
        if (Global.getInstance().modoEstadoPedido == 2) {
            // Desativa gets - View e onClick
            EditText edLocalEntrega = (EditText) view.findViewById(R.id.edLocalEntrega);
            edLocalEntrega.setEnabled(false);

            EditText edObservacoes = (EditText) view.findViewById(R.id.edObservacoes);
            edObservacoes.setEnabled(false);

            ImageView btnPesqTipoPedido = (ImageView) view.findViewById(R.id.btnPesqTipoPedido);
            btnPesqTipoPedido.setVisibility(View.INVISIBLE);
            RelativeLayout rlTipoPedido = (RelativeLayout) view.findViewById(R.id.rlTipoPedido);
            // Dropping the row's click listener stops taps on it from running any handler,
            // alongside the hidden icon.
            rlTipoPedido.setOnClickListener(null);
        }
    }
}
