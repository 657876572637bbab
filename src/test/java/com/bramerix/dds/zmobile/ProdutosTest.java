/*
 * Exercises the product list, its search modes and the remembered last search, barcode and voice
 * input, the product detail and preview screens, and the online stock screen with and without a
 * reachable server. Each test prepares data with the inherited configurar, receberTudo and
 * vendedorETabelaPadrao helpers. The only exception is the empty last-search case, which receives
 * no data.
 */
package com.bramerix.dds.zmobile;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;


import com.bramerix.dds.zmobile.Util.Global;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProdutosTest extends Palco {

    @Test
    public void listaECadaPesquisaAchaOProduto() throws Exception {
        configurar(1);
        receberTudo();
        vendedorETabelaPadrao();
        ProdutoActivity tela = abrir(ProdutoActivity.class);
        assertEquals(10, ((RecyclerView) tela.findViewById(R.id.recycler_view_produtos)).getAdapter().getItemCount());
        // pesquisa por descrição: o botão de voz, não o de código de barras
        assertEquals(android.view.View.INVISIBLE, tela.findViewById(R.id.btnPesquisaBarra).getVisibility());
        // Each row gives a search radio, the text to type and the product name expected in the
        // results. cadaPesquisaAcha runs them in order, so the Fabricante search is the last one
        // stored.
        Object[][] pesquisas = {
                {R.id.rbPesqDescricao, "Espaguete", "Macarrão Espaguete 500g"},
                {R.id.rbPesqCodigoPro, "204", "Café Torrado 500g"},
                {R.id.rbPesqRefePro, "YPE-DT5", "Detergente 500ml"},
                {R.id.rbPesqFabricante, "Camil", "Arroz Tipo 1 5kg"}};
        cadaPesquisaAcha(tela, R.id.txtPesquisaPro, R.id.recycler_view_produtos, R.id.tvProdutoNome, pesquisas);

        // a última pesquisa, por fabricante, volta com a opção Fabricante
        ProdutoActivity outra = abrir(ProdutoActivity.class);
        clicar(outra.findViewById(R.id.btnUltimaPesquisa));
        assertTrue(((RadioButton) outra.findViewById(R.id.rbPesqFabricante)).isChecked());
        assertEquals(1, itens(outra));
    }

    @Test
    public void ultimaPesquisaVazia() throws Exception {
        configurar(1);
        ProdutoActivity tela = abrir(ProdutoActivity.class);
        // With no data received and no search ever stored, the last-search button only shows a
        // toast.
        clicar(tela.findViewById(R.id.btnUltimaPesquisa));
        assertEquals("Não há registro da última pesquisa no momento.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void detalheImagemAbrePreviewEEstoqueOnline() throws Exception {
        configurar(1);
        receberTudo();
        vendedorETabelaPadrao();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ProdutoDetalheActivity.class);
        // The detail screen takes the product code as a String extra, while the stock screen below
        // takes produtoId as an int.
        i.putExtra("ID_PRODUTO", "201");
        ProdutoDetalheActivity tela = abrir(ProdutoDetalheActivity.class, i);
        assertEquals("Arroz Tipo 1 5kg", ((TextView) tela.findViewById(R.id.lblProdutoDescricao)).getText().toString());
        assertNotNull(((Toolbar) tela.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_settings1));
        // Touching the product image starts the preview screen, which is then opened with that
        // Intent to check that it starts.
        clicar(tela.findViewById(R.id.imgProduto));
        Intent preview = proximaTela();
        assertEquals(ProdutoDetalhePreviewActivity.class.getName(), preview.getComponent().getClassName());
        abrir(ProdutoDetalhePreviewActivity.class, preview);

        Intent e = new Intent(RuntimeEnvironment.getApplication(), EstoqueOnlineActivity.class);
        e.putExtra("produtoId", 201);
        e.putExtra("produtoNome", "Arroz");
        EstoqueOnlineActivity estoque = abrir(EstoqueOnlineActivity.class, e);
        // The stock list is the first child of linearLayoutRecyclerView, and two stock lines are
        // expected for product 201.
        RecyclerView lista = (RecyclerView) ((LinearLayout) estoque.findViewById(R.id.linearLayoutRecyclerView)).getChildAt(0);
        assertEquals(2, lista.getAdapter().getItemCount());

        // servidor fora do ar: aviso de falha e nenhuma lista
        Global.getInstance().sistemaHostZuma = "http://127.0.0.1:1";
        EstoqueOnlineActivity semServidor = abrir(EstoqueOnlineActivity.class, e);
        assertEquals("Não foi possível consultar o estoque on-line.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((LinearLayout) semServidor.findViewById(R.id.linearLayoutRecyclerView)).getChildCount());
    }

    private static int itens(ProdutoActivity tela) {
        return ((RecyclerView) tela.findViewById(R.id.recycler_view_produtos)).getAdapter().getItemCount();
    }

    @Test
    public void leituraDoCodigoPesquisaPorBarraUltimaPesquisaRestauraELimparRecarrega() throws Exception {
        configurar(1);
        receberTudo();
        vendedorETabelaPadrao();
        ProdutoActivity tela = abrir(ProdutoActivity.class);
        ((RadioButton) tela.findViewById(R.id.rbPesqBarraPro)).setChecked(true);
        clicar(tela.findViewById(R.id.btnPesquisaBarra));
        // With the barcode option checked, btnPesquisaBarra starts CustomScannerActivity, and the
        // code read comes back in the SCAN_RESULT extra.
        Intent leitor = shadowOf(tela).getNextStartedActivity();
        assertEquals(CustomScannerActivity.class.getName(), leitor.getComponent().getClassName());
        Intent lido = new Intent();
        lido.putExtra("SCAN_RESULT", "7891000000002");
        shadowOf(tela).receiveResult(leitor, Activity.RESULT_OK, lido);
        idle();
        assertEquals("Código: 7891000000002", ShadowToast.getTextOfLatestToast());
        assertEquals(1, itens(tela));

        // apagar a pesquisa recarrega a lista inteira
        ((EditText) tela.findViewById(R.id.txtPesquisaPro)).setText("");
        idle();
        assertEquals(12, itens(tela));

        // The barcode search was stored as the last search. Restoring it checks rbPesqBarraPro,
        // refills the text and filters the list to one product.
        ProdutoActivity outra = abrir(ProdutoActivity.class);
        clicar(outra.findViewById(R.id.btnUltimaPesquisa));
        assertTrue(((RadioButton) outra.findViewById(R.id.rbPesqBarraPro)).isChecked());
        assertEquals("7891000000002", ((EditText) outra.findViewById(R.id.txtPesquisaPro)).getText().toString());
        assertEquals(1, itens(outra));

        // a frase escolhida da fala vira a pesquisa
        ((RadioButton) outra.findViewById(R.id.rbPesqDescricao)).setChecked(true);
        clicar(outra.findViewById(R.id.btnPesquisaVoz));
        Intent fala = shadowOf(outra).getNextStartedActivity();
        // The recognizer's EXTRA_RESULTS list is offered in the listMatches dialog. Clicking entry
        // 0 makes Feijão the search text, which leaves one product.
        Intent resposta = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("Feijão")));
        shadowOf(outra).receiveResult(fala, Activity.RESULT_OK, resposta);
        idle();
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listMatches)).performItemClick(0);
        idle();
        assertEquals(1, itens(outra));
    }
}
