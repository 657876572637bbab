/*
 * Holds one row of the reposicao product list and turns a tap into a selection. The constructor
 * looks up the row views and registers the holder as the row's click listener. onClick reads the
 * IDZuma text from the row, stores it as an int in Global.resultadoProdutoID and finishes the host
 * activity, so the value stays in the shared Global instance after the screen closes.
 */
package com.bramerix.dds.zmobile.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bramerix.dds.zmobile.PedidoClientesReposicaoActivity;
import com.bramerix.dds.zmobile.R;
import com.bramerix.dds.zmobile.Util.Global;

public class RankingProdutoClienteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public TextView _produtoIdZuma, _produtoIdInvisible, _produtoDescricao, _pedidoData, _produtoQuantidadeVendida, _produtoPreco;
    public ImageView _produtoImagem;
    private Context context;

    public RankingProdutoClienteViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;

        _produtoIdZuma = (TextView) itemView.findViewById(R.id.tvProdutoIDReposicao);
        _produtoIdInvisible = (TextView) itemView.findViewById(R.id.tvProdutoIDPutReposicao);
        _produtoDescricao = (TextView) itemView.findViewById(R.id.tvProdutoNomeReposicao);
        _produtoImagem = (ImageView) itemView.findViewById(R.id.tvProdutoImagemReposicao);
        _produtoPreco = (TextView) itemView.findViewById(R.id.tvProdutoPrecoReposicao);
        _produtoQuantidadeVendida = (TextView) itemView.findViewById(R.id.tvQuantidadeVendidaReposicao);
        _pedidoData = (TextView) itemView.findViewById(R.id.tvPedidoDataReposicao);

        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) { //Ao clicar no myViewHolder será retornado a mensagem abaixo
        // Looks the view up again by the same id as _produtoIdZuma, so it gets that same view.
        TextView _produtoId = (TextView) this.itemView.findViewById(R.id.tvProdutoIDReposicao);
        Toast.makeText(context, "Selecionado: " + _produtoId.getText().toString(), Toast.LENGTH_LONG).show();

        //Passando por parâmetro o clicar do produtoID via Global
        try{
            // Unparseable text, such as an empty string, stores -1 instead of throwing, and "42"
            // stores 42; the context is then cast to PedidoClientesReposicaoActivity, so any other
            // host throws ClassCastException.
            Global.getInstance().resultadoProdutoID = Integer.parseInt(_produtoId.getText().toString());
        }catch (NumberFormatException nfe){
            Global.getInstance().resultadoProdutoID = -1;
        }

        ((PedidoClientesReposicaoActivity)context).finish();
    }
}
