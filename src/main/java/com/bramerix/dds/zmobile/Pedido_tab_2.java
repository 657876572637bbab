/*
 * Shows the product page of an order screen hosted by PedidoActivity: one button starts a product
 * pick, another opens a customer's earlier orders, and the view shows item count, quantity and net
 * total. The pick hands its result back through shared Global fields rather than the Intent. The
 * button clears Global.resultadoProdutoID and launches with request code 12, and onActivityResult
 * reads the picked ID and adds it to the order. In view-only mode (modoEstadoPedido 2) both
 * buttons are hidden, and the layout margins are tuned by Android major version.
 */
package com.bramerix.dds.zmobile;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bramerix.dds.zmobile.Util.Global;

import java.text.DecimalFormat;

public class Pedido_tab_2 extends Fragment{
    private FloatingActionButton fab;
    private PedidoActivity _pedidoNovo;
    private ImageView _btnPesqDesc;
    private ImageView _btnPesqDescPer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pedido_tab_2, container, false);
        // The host must be a PedidoActivity, or the cast throws; the order (_pedido), the pager
        // and the saved table ID are all reached through this reference.
        _pedidoNovo = ((PedidoActivity)getActivity());

        FloatingActionButton fab = (FloatingActionButton) view.findViewById(R.id.btnIncluirProdutoPedido);
        FloatingActionButton fab2 = (FloatingActionButton) view.findViewById(R.id.btnUltimosPedidos);
        _btnPesqDesc = (ImageView) view.findViewById(R.id.btnPesqDesc);
        _btnPesqDescPer = (ImageView) view.findViewById(R.id.btnPesqDescPer);

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A price table ID of zero or below counts as none chosen: the user gets a
                // message, the pager jumps to page 0 and no pick starts.
                if (_pedidoNovo._pedido.getpedidoTabelaPrecoID() <= 0){
                    Global.Mensagem(getContext(), "Por favor selecione uma tabela de preço antes de incluir um produto!");
                    _pedidoNovo.pager.setCurrentItem(0);
                }else{
                    // Saves the system-wide table ID before replacing it with the order's table.
                    // onActivityResult puts it back on return, with or without a product.
                    _pedidoNovo._tabelaAtual = Global.getInstance().sistemaTabelaID;
                    Global.getInstance().sistemaTabelaID = _pedidoNovo._pedido.getpedidoTabelaPrecoID();
                    Intent intent = new Intent(getActivity().getApplicationContext(), ProdutoActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    // pesquisandoProduto 1 marks the product screen as open for picking;
                    // resultadoProdutoID goes back to -1 so an ID left from an earlier pick is not
                    // added when nothing is picked this time.
                    Global.getInstance().pesquisandoProduto = 1;
                    Global.getInstance().resultadoProdutoID = -1;
                    // Code 12 is the one onActivityResult checks; the earlier-orders button below
                    // uses the same code, so returning from either screen runs the same restore
                    // and add steps.
                    startActivityForResult(intent, 12);
                }
            }
        });

        fab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int idCliente = _pedidoNovo._pedido.getPedidoclienteid();
                if (idCliente > 0) {
                    Intent intent = new Intent(getActivity().getApplicationContext(), PedidoClientesReposicaoActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    intent.putExtra("CLIENTEID", idCliente);
                    startActivityForResult(intent, 12);
                } else {
                    Toast.makeText(_pedidoNovo, "Cliente não selecionado!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Modo consulta: esconde os botoes de inclusao
        if (Global.getInstance().modoEstadoPedido == 2){
            fab.setVisibility(View.INVISIBLE);
            fab2.setVisibility(View.INVISIBLE);
        }

        // Teste para ajustar o layout em versão antiga do android
        try {
            // Only the major version (before the first dot) is parsed, so "4.4" gives 4 and "15"
            // gives 15. An empty or non-numeric version throws, and the catch below leaves the
            // inflated margins unchanged.
            String version = Global.getInstance().getAndroidVersion();
            LinearLayout barraTopo = (LinearLayout) view.findViewById(R.id.llhBarraTop);

            //1º caso
            if (Integer.parseInt(version.split("\\.")[0]) <= 4) {
                //Corrige o fab principal
                ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) fab.getLayoutParams();
                // setMargins takes raw pixels, so these offsets are not scaled by screen density;
                // a layout params object of another type would throw on the cast and land in the
                // catch below.
                marginParams.setMargins(0, -10, 0, 10);
                fab.setLayoutParams(marginParams);

                //corrige o layout do topo (grid sup.)
                LinearLayout.LayoutParams layoutParamsBarraTop = (LinearLayout.LayoutParams)barraTopo.getLayoutParams();
                layoutParamsBarraTop.setMargins(5,0,5,-30);
                barraTopo.setLayoutParams(layoutParamsBarraTop);
            }else{
                //Corrige o fab principal
                ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) fab.getLayoutParams();
                marginParams.setMargins(0, 2, 0, 10);
                fab.setLayoutParams(marginParams);

                //corrige o layout do topo (grid sup.)
                LinearLayout.LayoutParams layoutParamsBarraTop = (LinearLayout.LayoutParams)barraTopo.getLayoutParams();
                layoutParamsBarraTop.setMargins(3,2,3,2);
                barraTopo.setLayoutParams(layoutParamsBarraTop);
            }
        }
        catch (Exception ex){
            Log.d("versao", ex.getMessage());
        }

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs on return from either screen launched with code 12, whatever the resultCode; the
        // picked product is read from Global, not from data.
        if (requestCode == 12) {
            // Back from the pick, with or without a product: the products screen opens normally again.
            Global.getInstance().pesquisandoProduto = 0;
            //Restaura a tabela que o sistema estava anteriormente
            if (_pedidoNovo._tabelaAtual > 0)
                Global.getInstance().sistemaTabelaID = _pedidoNovo._tabelaAtual;
            // Only a positive ID is added, priced with the order's table; it is then set back to
            // -1 so a later return with code 12 cannot add the same product twice.
            if (Global.getInstance().resultadoProdutoID > 0) {
                _pedidoNovo.addProdutoSelecionadoPedido(Global.getInstance().resultadoProdutoID, _pedidoNovo._pedido.getpedidoTabelaPrecoID());

                _pedidoNovo.totalizaPedidoTab2();

                Global.getInstance().resultadoProdutoID = -1;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        _pedidoNovo = (PedidoActivity)getActivity();

        int totalItens = _pedidoNovo._ItensDoPedido.size();
        // With an empty item list nothing is reloaded and the three labels keep the text from the
        // layout.
        if (totalItens > 0) {

            // The list is rebuilt in mode "alt" and the totals recomputed before the labels read
            // them, so the labels show fresh values.
            _pedidoNovo.pedidoCarregaListaProdutos("alt");
            _pedidoNovo.totalizaPedido();
            // Two decimals with grouping, in the default locale's symbols: a quantity of 1234.5
            // shows as 1,234.50 under an English locale and 1.234,50 under a Brazilian one.
            DecimalFormat df = new DecimalFormat("#,##0.00");

            TextView labelTotalItens = (TextView)view.findViewById(R.id.labelQuantItens);
            String labelTotalItensStr = String.valueOf(_pedidoNovo._pedido.get_TotalItens());
            labelTotalItens.setText(labelTotalItensStr);

            TextView labelTotalQuantidade = (TextView)view.findViewById(R.id.labelQuantProdutos);
            String labelTotalQuantidadeStr = df.format(_pedidoNovo._pedido.get_TotalQuantidade());
            labelTotalQuantidade.setText(labelTotalQuantidadeStr);

            TextView txtPedidototalliquido = (TextView) view.findViewById(R.id.labelTotalProdutos);
            String totalLiquido = "R$ " + df.format(_pedidoNovo._pedido.get_TotalProdutosLiquido());
            txtPedidototalliquido.setText(totalLiquido);

        }
    }

}
