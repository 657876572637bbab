/*
 * Holds one product row's views and decides what a tap does, based on the shared Global flag
 * pesquisandoProduto. When the flag is 1 the tapped row's IDZuma text is parsed into
 * Global.resultadoProdutoID and the host ProdutoActivity is finished, leaving the value in the
 * shared Global instance. Otherwise the tap opens ProdutoDetalheActivity for that product. The
 * constructor registers the holder as the row's click listener, which is what routes taps to
 * onClick.
 */
package com.bramerix.dds.zmobile.Adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bramerix.dds.zmobile.ProdutoActivity;
import com.bramerix.dds.zmobile.ProdutoDetalheActivity;
import com.bramerix.dds.zmobile.R;
import com.bramerix.dds.zmobile.Util.Global;

public class ProdutoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public TextView _id,_nome,_unidade,_preco,_estoque,_idInvisivel,_ProdutoCBarras,_ProdutoIQV,
            _tvProdutoUE,_tvProdutoEmbalagem;
    public ImageView _profile_pic;
    private Context context;

    public ProdutoViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        _id = (TextView) itemView.findViewById(R.id.tvProdutoID);
        _idInvisivel = (TextView) itemView.findViewById(R.id.tvProdutoIDPut);
        _nome = (TextView) itemView.findViewById(R.id.tvProdutoNome);
        _preco = (TextView) itemView.findViewById(R.id.tvProdutoPreco);
        _unidade = (TextView) itemView.findViewById(R.id.tvProdutoUnidade);
        _estoque = (TextView) itemView.findViewById(R.id.tvProdutoEstoque);
        _profile_pic = (ImageView) itemView.findViewById(R.id.tvProdutoImagem);
        _ProdutoCBarras = (TextView) itemView.findViewById(R.id.tvProdutoCBarras);
        _ProdutoIQV = (TextView) itemView.findViewById(R.id.tvProdutoIQV);
        _tvProdutoUE = (TextView) itemView.findViewById(R.id.tvProdutoUE);
        _tvProdutoEmbalagem = (TextView) itemView.findViewById(R.id.tvProdutoEmbalagem);

        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) { //Ao clicar no myViewHolder será retornado a mensagem abaixo
        // In this branch the context is cast to ProdutoActivity before finish(), so it must be
        // one; any other context throws ClassCastException.
        if (Global.getInstance().pesquisandoProduto == 1) {

            TextView _produtoId = (TextView) this.itemView.findViewById(R.id.tvProdutoID);
            Toast.makeText(context, "Selecionado: " + _produtoId.getText().toString(), Toast.LENGTH_LONG).show();
            //Passando por parâmetro o clicar do produtoID ao ProdutoActivity
            try{
                // Text that is empty or not a whole number stores -1 instead of throwing; "123"
                // stores 123.
                Global.getInstance().resultadoProdutoID = Integer.parseInt(_produtoId.getText().toString());
            }catch (NumberFormatException nfe){
                Global.getInstance().resultadoProdutoID = -1;
            }

            ((ProdutoActivity)context).finish();
        }
        else {
            TextView _produtoId = (TextView) this.itemView.findViewById(R.id.tvProdutoID);
            TextView _produtoNome = (TextView) this.itemView.findViewById(R.id.tvProdutoNome);
            Toast.makeText(context, "Selecionado: " + _produtoNome.getText(), Toast.LENGTH_LONG).show();

            Intent intent = new Intent(context, ProdutoDetalheActivity.class);
            // setFlags replaces any flags already set; NO_ANIMATION suppresses the transition into
            // the detail screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

            // getText() returns a CharSequence, so both extras are stored as CharSequence and the
            // receiver must read them that way, not as int or String.
            intent.putExtra("ID_PRODUTO", _produtoId.getText());
            intent.putExtra("NOME_PRODUTO", _produtoNome.getText());

            context.startActivity(intent);
        }
    }
}
