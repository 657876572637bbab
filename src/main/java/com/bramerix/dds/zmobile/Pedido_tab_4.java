/*
 * Shows the closing page of an order screen: gross total, discount and net total, plus the chosen
 * payment condition and payment form. onCreateView writes the totals from PedidoActivity's order.
 * It falls back to "0.00" when there is no host activity or when reading them throws. The discount
 * icons are removed unless the system discount type is "P". onViewCreated then fills the payment
 * labels for an existing order (mode 1 or 2). In view-only mode (2) it also hides the search icons
 * and drops the row click listeners.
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

import com.bramerix.dds.zmobile.Util.Global;

import java.text.DecimalFormat;

public class Pedido_tab_4 extends Fragment {
    private TextView _txtValorPedidoFec;
    private RelativeLayout _rlDetalhesPedido3;
    private TextView _txtValorDesconto;
    private TextView _txtTotalPedidoValor;
    private EditText _edtValorDesconto;
    private ImageView _btnPesqDesc;
    private PedidoActivity _pedidoNovo;
    private ImageView _btnPesqDescPer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.pedido_tab_4, container, false);

        // A null host is handled below by showing zero values.
        _pedidoNovo = ((PedidoActivity)getActivity());
        _txtValorPedidoFec = (TextView) view.findViewById(R.id.txtValorPedidoFec);
        _txtValorDesconto = (TextView) view.findViewById(R.id.txtValorDesconto);
        _txtTotalPedidoValor = (TextView) view.findViewById(R.id.txtTotalPedidoValor);
        _btnPesqDesc = (ImageView) view.findViewById(R.id.btnPesqDesc);
        _btnPesqDescPer = (ImageView) view.findViewById(R.id.btnPesqDescPer);
        RelativeLayout rlDetalhesPedido3 = (RelativeLayout) view.findViewById(R.id.rlDetalhesPedido3);

        if (_pedidoNovo != null){
            try {
                // Two decimals with grouping, so a gross total of 1500 shows as 1,500.00 under an
                // English locale; any exception while reading the order puts 0.00 in all three
                // fields instead.
                DecimalFormat df = new DecimalFormat("#,##0.00");
                _txtValorPedidoFec.setText(df.format(_pedidoNovo._pedido.getPedidototalbruto()));
                _txtValorDesconto.setText(df.format(_pedidoNovo._pedido.getPedidodesconto()));
                _txtTotalPedidoValor.setText(df.format(_pedidoNovo._pedido.getPedidototalliquido()));
            }
            catch (Exception ex){
                _txtValorPedidoFec.setText("0.00");
                _txtValorDesconto.setText("0.00");
                _txtTotalPedidoValor.setText("0.00");
            }
        }else{
            _txtValorPedidoFec.setText("0.00");
            _txtValorDesconto.setText("0.00");
            _txtTotalPedidoValor.setText("0.00");
        }

        //Se o tipo de desconto nao for "P", esconde os icones de alteração do desconto
        if (!Global.getInstance().sisDescontoTipo.equals("P")){
            // GONE, unlike INVISIBLE, also frees the icons' space in the layout, and their click
            // listeners are removed too.
            _btnPesqDesc.setVisibility(View.GONE);
            _btnPesqDesc.setOnClickListener(null);
            _btnPesqDescPer.setVisibility(View.GONE);
            _btnPesqDescPer.setOnClickListener(null);
        }


        return view;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (Global.getInstance().modoEstadoPedido == 1 || Global.getInstance().modoEstadoPedido == 2) {
            //Exibe o nome da condição e da forma de pagamento
            _pedidoNovo = ((PedidoActivity) getActivity());
            TextView txpgto = (TextView) view.findViewById(R.id.txtCondicaoPagVal);
            // For existing orders the host must already hold _Condicao and _Forma, as both are
            // read here without a null check.
            txpgto.setText(_pedidoNovo._Condicao.getCondicoesDescricao());
            TextView txfrpgto = (TextView) view.findViewById(R.id.txtFormaPagto);
            txfrpgto.setText(_pedidoNovo._Forma.getFormasdescricao());
        }

        // Modo consulta
        if(Global.getInstance().modoEstadoPedido == 2) {
            // Desativa gets - View e onClick
            ImageView campoPesqCon = (ImageView) view.findViewById(R.id.btnPesqCon);
            campoPesqCon.setVisibility(View.INVISIBLE);
            RelativeLayout rlCondPagto = (RelativeLayout)view.findViewById(R.id.rlCondPagto);
            // Removing the listeners from the condition row and from the row with id rlTabelaPreco
            // stops taps on them from running any handler, matching the hidden icons.
            rlCondPagto.setOnClickListener(null);

            ImageView btnPesqForm = (ImageView) view.findViewById(R.id.btnPesqForm);
            btnPesqForm.setVisibility(View.INVISIBLE);
            RelativeLayout rlTabelaPreco = (RelativeLayout)view.findViewById(R.id.rlTabelaPreco);
            rlTabelaPreco.setOnClickListener(null);
        }
    }

}
