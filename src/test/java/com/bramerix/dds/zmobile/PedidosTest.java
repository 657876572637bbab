/*
 * Drives the order screens end to end under Robolectric, using helpers inherited from Palco to
 * open activities, click views, confirm dialogs and inspect a fake back office. The static helpers
 * build on one another. pronto prepares the device, and novoPedidoPara opens a new order and picks
 * a client through escolherNaTela. incluirProdutos and pagarAVista fill the item and payment tabs,
 * and lancar saves a complete order. The tests then check totals, the list's open modes, the PDF,
 * deletion, replenishment, discard on Back, failed sending and the per-item discount rules,
 * reading Global state such as modoEstadoPedido and pesquisandoProduto between steps.
 */
package com.bramerix.dds.zmobile;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bramerix.dds.zmobile.Controller.PedidosCtrl;
import com.bramerix.dds.zmobile.Controller.PedidosItensCtrl;
import com.bramerix.dds.zmobile.Util.Arquivo;
import com.lowagie.text.pdf.PdfDictionary;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import com.bramerix.dds.zmobile.Model.Pedidos;
import com.bramerix.dds.zmobile.dbHelper.ConexaoSQLite;

import com.bramerix.dds.zmobile.Util.Global;
import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PedidosTest extends Palco {

    /**
     * A new order started from the list must be in mode 0 and its four tabs must switch on touch.
     * Saving it without a client must show a validation dialog that names [Cliente], with the
     * pager back on tab 0.
     */
    @Test
    public void novoPedidoPelaListaAbasTrocamPeloToqueESalvarSemClienteEValidado() throws Exception {
        pronto();
        PedidosActivity lista = abrir(PedidosActivity.class);
        lista.novoPedido(null);
        Intent i = proximaTela();
        assertEquals(PedidoActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(0, Global.getInstance().modoEstadoPedido);

        PedidoActivity pedido = abrir(PedidoActivity.class, i);
        ViewPager pager = (ViewPager) pedido.findViewById(R.id.pager);
        // The tab strip's first child holds one view per tab, so its child count is the number of
        // tabs and child 3 is the payment tab.
        ViewGroup abas = (ViewGroup) ((ViewGroup) pedido.findViewById(R.id.tabs)).getChildAt(0);
        assertEquals(4, abas.getChildCount());
        clicar(abas.getChildAt(3));
        assertEquals(3, pager.getCurrentItem());

        shadowOf(pedido).clickMenuItem(R.id.menu_formulario_ok);
        idle();
        android.app.AlertDialog d = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(shadowOf(d).getMessage().toString().contains("[Cliente]"));
        assertEquals(0, pager.getCurrentItem());
    }

    /** Aparelho pronto: dados recebidos, vendedor 7 e tabela 1 nas configurações, menu aberto. */
    static void pronto() throws Exception {
        configurar(1);
        receberTudo();
        vendedorETabelaPadrao();
        abrir(MainActivity.class); // o menu principal busca as configurações do servidor
    }

    /** Toca a linha da lista de escolha que a tela abriu para resultado, depois de pesquisar. */
    @SuppressWarnings("unchecked")
    static void escolherNaTela(Activity origem, int radio, int pesquisa, String texto, int lista) throws Exception {
        // Takes the Intent the origin started for a result and opens the named Activity class by
        // reflection with that same Intent, so its extras reach the picking screen.
        ShadowActivity.IntentForResult pedida = shadowOf(origem).getNextStartedActivityForResult();
        Activity tela = abrir((Class<Activity>) Class.forName(pedida.intent.getComponent().getClassName()), pedida.intent);
        ((RadioButton) tela.findViewById(radio)).setChecked(true);
        ((EditText) tela.findViewById(pesquisa)).setText(texto);
        // Idling lets the typed filter run before the list is read, so clicking child 0 picks the
        // first match.
        idle();
        clicar(((RecyclerView) tela.findViewById(lista)).getChildAt(0));
        // The result arrives with RESULT_OK and a null data Intent, and only after the row click,
        // so the origin gets no extras from the result itself.
        shadowOf(origem).receiveResult(pedida.intent, Activity.RESULT_OK, null);
        idle();
    }

    /**
     * Selects the first item in the latest dialog's ListView whose toString contains texto, and
     * fails the test with that text when nothing matches.
     */
    static void escolher(int lista, String texto) {
        ListView l = (ListView) ShadowDialog.getLatestDialog().findViewById(lista);
        for (int i = 0; i < l.getCount(); i++) {
            if (l.getItemAtPosition(i).toString().contains(texto)) {
                shadowOf(l).performItemClick(i);
                idle();
                return;
            }
        }
        fail(texto);
    }

    /**
     * Types valor into a field of the most recent dialog, then calls confirmar so the dialog
     * applies it.
     */
    static void digitar(int campo, String valor) throws Exception {
        ((EditText) ShadowDialog.getLatestDialog().findViewById(campo)).setText(valor);
        confirmar();
    }

    /**
     * Finds a product row by the code in its tvidProdutos label and returns the requested view
     * inside it, throwing an AssertionError that names the product when no row matches.
     * findViewByPosition only returns rows that are laid out, which is why each position is
     * scrolled to and idled first.
     */
    static View botaoDoItem(PedidoActivity pedido, int produto, int botao) {
        RecyclerView itens = (RecyclerView) pedido.findViewById(R.id.recycler_view_produtos_pedido);
        for (int i = 0; i < itens.getAdapter().getItemCount(); i++) {
            itens.scrollToPosition(i); // a linha pode estar fora da tela
            idle();
            View linha = itens.getLayoutManager().findViewByPosition(i);
            if (((TextView) linha.findViewById(R.id.tvidProdutos)).getText().toString().equals(String.valueOf(produto))) {
                return linha.findViewById(botao);
            }
        }
        throw new AssertionError("item " + produto);
    }

    static String texto(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Sem rolagem suave: sem desenho, ela não termina, e as páginas fora do alcance não seriam refeitas. */
    static void mostrarAba(PedidoActivity pedido, int aba) {
        ((ViewPager) pedido.findViewById(R.id.pager)).setCurrentItem(aba, false);
        idle();
    }

    /** Abre um pedido novo pela lista, escolhe o cliente na tela de clientes e mostra a aba dos itens. */
    static PedidoActivity novoPedidoPara(String cliente) throws Exception {
        abrir(PedidosActivity.class).novoPedido(null);
        PedidoActivity pedido = abrir(PedidoActivity.class, proximaTela());
        // Touching the client row starts the client list for a result, which escolherNaTela serves
        // through the rbPesqFantasia option.
        clicar(pedido.findViewById(R.id.rlClientes));
        escolherNaTela(pedido, R.id.rbPesqFantasia, R.id.txtPesquisa, cliente, R.id.recycler_view_clientes);
        // Tab 1 holds the order items that the item helpers work on.
        mostrarAba(pedido, 1);
        return pedido;
    }

    /** Inclui cada produto pela pesquisa por código da tela de produtos. */
    static void incluirProdutos(PedidoActivity pedido, String... codigos) throws Exception {
        for (String codigo : codigos) {
            // Each code reopens the product list for a result; searching with rbPesqCodigoPro and
            // the code leaves that product in the first row.
            clicar(pedido.findViewById(R.id.btnIncluirProdutoPedido));
            escolherNaTela(pedido, R.id.rbPesqCodigoPro, R.id.txtPesquisaPro, codigo, R.id.recycler_view_produtos);
        }
    }

    /** Condição à vista e forma Dinheiro, na aba de pagamento. */
    static void pagarAVista(PedidoActivity pedido) {
        mostrarAba(pedido, 3);
        // The condition and form lists open as dialogs, so escolher reads them from the latest
        // dialog. The form picker is opened by clicking the parent view of btnPesqForm.
        clicar(pedido.findViewById(R.id.rlCondPagto));
        escolher(R.id.listCondicao, "vista");
        clicar((View) pedido.findViewById(R.id.btnPesqForm).getParent());
        escolher(R.id.listFormas, "Dinheiro");
    }

    @Test
    public void novoPedidoComItensTotaisEEnvioAoSalvar() throws Exception {
        pronto();
        PedidoActivity pedido = novoPedidoPara("Mercado Bom");
        assertTrue(texto(pedido, R.id.labelVendedorPedido).contains("Carlos Vendedor"));
        assertEquals("Mercado Bom Preço", texto(pedido, R.id.labelClientePedido));

        incluirProdutos(pedido, "201", "202", "203");
        // o Passo 4 já visto mostra os totais depois das mudanças no Passo 2
        mostrarAba(pedido, 3);
        mostrarAba(pedido, 1);
        // Removing 203 asks for confirmation; once it is confirmed the order keeps two items.
        clicar(botaoDoItem(pedido, 203, R.id.btnRemover));
        confirmar();
        assertEquals(2, pedido._ItensDoPedido.size());
        View barra = pedido.findViewById(R.id.llhBarraTop);
        // The top bar must end at or above the top of the list's container, so it does not cover
        // the first row.
        assertTrue("barra sobre a primeira linha", barra.getBottom() <= ((View) pedido.findViewById(R.id.recycler_view_produtos_pedido).getParent()).getTop());

        clicar(botaoDoItem(pedido, 201, R.id.btnQuantidade));
        digitar(R.id.input_quantidade, "3");
        clicar(botaoDoItem(pedido, 202, R.id.btnAcreMon));
        digitar(R.id.input_descontoval, "1");
        // outra quantidade não soma o acréscimo de novo: 8,49 + 1,00 por unidade
        clicar(botaoDoItem(pedido, 202, R.id.btnQuantidade));
        digitar(R.id.input_quantidade, "2");
        // 8.49 + 1.00 = 9.49 per unit, shown with three decimals as R$ 9.490, and 2 x 9.49 =
        // 18.98. A second addition of the increase would have made it 10.49.
        assertEquals("R$ 9.490", ((TextView) botaoDoItem(pedido, 202, R.id.tvPreco)).getText().toString());
        assertEquals("R$ 18.98", ((TextView) botaoDoItem(pedido, 202, R.id.tvSubTotal)).getText().toString());

        mostrarAba(pedido, 2);
        clicar(pedido.findViewById(R.id.rlTipoPedido));
        escolher(R.id.listTiposPedido, "Pedido");
        clicar(pedido.findViewById(R.id.rlRotaEntrega));
        escolher(R.id.listRotasPedido, "Rota Centro");

        pagarAVista(pedido);
        assertEquals("96.68", texto(pedido, R.id.txtTotalPedidoValor));
        mostrarAba(pedido, 1);
        mostrarAba(pedido, 3);
        assertTrue(texto(pedido, R.id.txtCondicaoPagVal).contains("vista")); // refeita, guarda a escolha
        // bruto 3 x 25,90 + 2 x 9,49 = 96,68; 15% passa do máximo da tabela (10%), 5% dá 4,83
        clicar(pedido.findViewById(R.id.btnPesqDescPer));
        digitar(R.id.input_descontoval, "15");
        // The 15% attempt is refused with a toast naming the table maximum, and the next entry of
        // 5% is then judged on its own.
        assertEquals("Desconto superior ao máximo permitido (10%).", ShadowToast.getTextOfLatestToast());
        clicar(pedido.findViewById(R.id.btnPesqDescPer));
        digitar(R.id.input_descontoval, "5");
        // 5% of 96.68 is 4.834, shown as 4.83, and 96.68 - 4.834 = 91.846, shown rounded as 91.85.
        // The stored total keeps 91.846.
        assertEquals("96.68", texto(pedido, R.id.txtValorPedidoFec));
        assertEquals("4.83", texto(pedido, R.id.txtValorDesconto));
        assertEquals("91.85", texto(pedido, R.id.txtTotalPedidoValor));

        // Counts are taken before saving, so the assertions below measure only what this save
        // sent.
        int enviados = backOffice.pedidosRecebidos.size();
        int itensEnviados = backOffice.itensRecebidos.size();
        String chave = pedido._pedido.getPedidoChave();
        shadowOf(pedido).clickMenuItem(R.id.menu_formulario_ok);
        idle();
        // The first confirmar answers the save question, and the success toast carries the key
        // that was read before saving.
        confirmar();
        assertTrue(ShadowToast.showedToast("Lançamento " + chave + " salvo com sucesso!"));
        confirmar(); // envio ao salvar (configuração do servidor)
        assertEquals(enviados + 1, backOffice.pedidosRecebidos.size());
        assertEquals(2, backOffice.itensRecebidos.size() - itensEnviados);
        // The saved row is read back by its key. It must be marked synchronized, hold the
        // pedidoIDZuma the back office received for this order, and keep the unrounded net total.
        Pedidos salvo = new PedidosCtrl(ConexaoSQLite.getInstancia(pedido)).getPedidosByChaveCtrl(chave);
        assertEquals(1, salvo.getPedidoSincronizado());
        assertEquals(backOffice.pedidosRecebidos.get(enviados).getAsJsonObject().get("pedidoIDZuma").getAsInt(), salvo.getPedidoidzuma());
        // compareTo ignores the BigDecimal scale, so 91.846 matches whatever scale the stored
        // value has, where equals would not.
        assertEquals(0, new BigDecimal("91.846").compareTo(salvo.getPedidototalliquido()));
    }

    /** Lança um pedido do tipo dado para o cliente com 10 x 201 e 1 x 202, à vista. */
    static String lancar(String tipo, String cliente, boolean enviar) throws Exception {
        PedidoActivity pedido = novoPedidoPara(cliente);
        incluirProdutos(pedido, "201", "202");
        // 10 x 201 at 25.90 gives 259.00, which the replenishment test divides back into a unit
        // price.
        clicar(botaoDoItem(pedido, 201, R.id.btnQuantidade));
        digitar(R.id.input_quantidade, "10");
        mostrarAba(pedido, 2);
        clicar(pedido.findViewById(R.id.rlTipoPedido));
        escolher(R.id.listTiposPedido, tipo);
        pagarAVista(pedido);
        shadowOf(pedido).clickMenuItem(R.id.menu_formulario_ok);
        idle();
        confirmar();
        if (!tipo.equals("Orçamento")) { // pedido e bonificação perguntam se já envia
            responder(enviar ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE);
        }
        // Returns the key of the order just saved, used later to find its row in the list and its
        // database record.
        return pedido._pedido.getPedidoChave();
    }

    /**
     * Searches only the rows currently attached to the RecyclerView, matching the key label
     * exactly. An id of 0 returns the whole row and any other id returns the view inside it; a
     * missing key throws an AssertionError naming it.
     */
    static View linhaDoPedido(Activity lista, String chave, int id) {
        RecyclerView pedidos = (RecyclerView) lista.findViewById(R.id.recycler_view_pedidos);
        for (int i = 0; i < pedidos.getChildCount(); i++) {
            View linha = pedidos.getChildAt(i);
            if (((TextView) linha.findViewById(R.id.lblChavePedido)).getText().toString().equals(chave)) {
                return id == 0 ? linha : linha.findViewById(id);
            }
        }
        throw new AssertionError("pedido " + chave);
    }

    @Test
    public void listaAbreNoModoCertoGeraPdfEExclui() throws Exception {
        pronto();
        String sincronizado = lancar("Pedido", "Mercado Bom", true);
        String aberto = lancar("Orçamento", "Mercado Bom", false);
        PedidosActivity lista = abrir(PedidosActivity.class);
        assertEquals(2, ((RecyclerView) lista.findViewById(R.id.recycler_view_pedidos)).getAdapter().getItemCount());

        clicar(linhaDoPedido(lista, sincronizado, 0));
        // A synchronized order opens in mode 2 and an open one in mode 1, where a new order was
        // mode 0.
        assertEquals(2, Global.getInstance().modoEstadoPedido);
        // The Intent started for the synchronized order is taken and not opened, so the next
        // proximaTela returns the one for the open order.
        proximaTela();
        clicar(linhaDoPedido(lista, aberto, 0));
        assertEquals(1, Global.getInstance().modoEstadoPedido);
        PedidoActivity editar = abrir(PedidoActivity.class, proximaTela());
        assertEquals(2, editar._ItensDoPedido.size());
        // formas da condição do pedido (à vista: Dinheiro e PIX)
        mostrarAba(editar, 3);
        clicar((View) editar.findViewById(R.id.btnPesqForm).getParent());
        assertEquals(2, ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listFormas)).getCount());

        clicar(linhaDoPedido(lista, aberto, R.id.imgPedidoPDF));
        // The PDF is expected under the report path from Arquivo, named Pedido_ plus the order
        // key.
        File pdf = new File(new Arquivo().getCaminhoRelatorio(), "Pedido_" + aberto + ".pdf");
        PdfReader leitor = new PdfReader(pdf.getPath());
        String textoPdf = new PdfTextExtractor(leitor).getTextFromPage(1);
        // o logo guarda a transparência (a imagem tem máscara)
        PdfDictionary imagens = leitor.getPageN(1).getAsDict(PdfName.RESOURCES).getAsDict(PdfName.XOBJECT);
        boolean transparente = false;
        for (Object nome : imagens.getKeys()) {
            PdfDictionary imagem = (PdfDictionary) PdfReader.getPdfObject(imagens.get((PdfName) nome));
            transparente |= imagem.get(PdfName.SMASK) != null || imagem.get(PdfName.MASK) != null;
        }
        leitor.close();
        assertTrue("logo transparente", transparente);
        assertTrue(textoPdf, textoPdf.contains(aberto) && textoPdf.contains("Mercado Bom Preço")
                && textoPdf.contains("Arroz Tipo 1 5kg") && textoPdf.contains("Feijão"));

        PedidosCtrl ctrl = new PedidosCtrl(ConexaoSQLite.getInstancia(lista));
        // The internal id is read before deletion, since the order can no longer be found by its
        // key afterwards; it then filters the item table.
        int id = ctrl.getPedidosByChaveCtrl(aberto).getPedidoid();
        clicar(linhaDoPedido(lista, aberto, R.id.imgPedidoDelete));
        confirmar();
        assertEquals(1, ((RecyclerView) lista.findViewById(R.id.recycler_view_pedidos)).getAdapter().getItemCount());
        // No item row may still have pedidoItemPedidoID pointing at the deleted order.
        assertEquals(0, new PedidosItensCtrl(ConexaoSQLite.getInstancia(lista)).getListaItensByParamCtrl("pedidoItemPedidoID = " + id).size());
    }

    @Test
    public void reposicaoMostraOPrecoUnitarioEVoltarSemEscolhaLiberaOsProdutos() throws Exception {
        pronto();
        lancar("Orçamento", "Mercado Bom", false); // 10 x 25,90 = 259,00
        PedidoActivity pedido = novoPedidoPara("Mercado Bom");

        clicar(pedido.findViewById(R.id.btnIncluirProdutoPedido));
        ShadowActivity.IntentForResult busca = shadowOf(pedido).getNextStartedActivityForResult();
        // pesquisandoProduto is 1 while the product search is pending and goes back to 0 when the
        // search returns RESULT_CANCELED with no choice.
        assertEquals(1, Global.getInstance().pesquisandoProduto);
        shadowOf(pedido).receiveResult(busca.intent, Activity.RESULT_CANCELED, null);
        assertEquals(0, Global.getInstance().pesquisandoProduto);

        clicar(pedido.findViewById(R.id.btnUltimosPedidos));
        ShadowActivity.IntentForResult pedida = shadowOf(pedido).getNextStartedActivityForResult();
        PedidoClientesReposicaoActivity reposicao = abrir(PedidoClientesReposicaoActivity.class, pedida.intent);
        RecyclerView ranking = (RecyclerView) reposicao.findViewById(R.id.recycler_view_pedido_clientes_reposicao);
        EditText filtro = (EditText) reposicao.findViewById(R.id.txtPesquisaProReposicao);
        filtro.append("A");
        filtro.append("r");
        filtro.setText("");
        idle();
        assertEquals("um divisor depois de várias recargas", 1, ranking.getItemDecorationCount());
        View arroz = null;
        for (int i = 0; i < ranking.getChildCount(); i++) {
            if (((TextView) ranking.getChildAt(i).findViewById(R.id.tvProdutoPrecoReposicao)).getText().toString().equals("R$ 25.900")) {
                arroz = ranking.getChildAt(i);
            }
        }
        assertTrue("preço unitário 259,00 / 10", arroz != null);
        clicar(arroz);
        // RESULT_OK is delivered after the row click, and the order must then have product 201 as
        // its first item.
        shadowOf(pedido).receiveResult(pedida.intent, Activity.RESULT_OK, null);
        idle();
        assertEquals(201, pedido._ItensDoPedido.get(0).getPedidoitemprodutoidZuma());
    }

    @Test
    public void voltarComSimDescartaEEnvioRecusadoAoSalvarAvisaAFalha() throws Exception {
        pronto();
        PedidoActivity pedido = novoPedidoPara("Mercado Bom");
        incluirProdutos(pedido, "201");
        // Counted before Back, so the assertion below sees only the dialogs that Back and its
        // confirmation opened.
        int dialogos = ShadowDialog.getShownDialogs().size();
        pedido.onBackPressed();
        confirmar();
        assertTrue(pedido.isFinishing());
        assertEquals("só a pergunta de cancelar", dialogos + 1, ShadowDialog.getShownDialogs().size());
        // The condition 1 = 1 matches every order, so an empty result means the discarded order
        // was never stored.
        assertEquals(0, new PedidosCtrl(ConexaoSQLite.getInstancia(pedido)).getPedidosAdapterCtrlByParam(" 1 = 1 ").size());

        // o servidor recusa os itens do pedido enviado ao salvar: nada é marcado e o aviso é de falha
        backOffice.recusados.add("sendPedidosItens");
        String chave = lancar("Pedido", "Mercado Bom", true);
        // Only the items call is refused, yet the order must keep sincronizado at 0: a partial
        // success counts as a failure.
        assertEquals("Falha ao enviar os dados ao servidor. Nada foi sincronizado.", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowToast.showedToast("Pedido sincronizado!"));
        assertEquals(0, new PedidosCtrl(ConexaoSQLite.getInstancia(pedido)).getPedidosByChaveCtrl(chave).getPedidoSincronizado());
    }

    /** Desconto por item ("I", do servidor) e alteração do valor unitário liberada nas configurações. */
    static void prontoComDescontoPorItem() throws Exception {
        // The server field is set before pronto, so the configuration received there already
        // carries I.
        comCampo("getConfiguracaoMobile", 0, "configTipoDescontoMobile", new JsonPrimitive("I"));
        pronto();
        MainActivity main = abrir(MainActivity.class);
        clicar(main.findViewById(R.id.btnConfig));
        // The settings screen is opened with the Intent that the main menu's btnConfig started.
        ConfiguracoesActivity configuracoes = abrir(ConfiguracoesActivity.class, proximaTela());
        ((RadioButton) configuracoes.findViewById(R.id.rbConfAltSim)).setChecked(true);
        shadowOf(configuracoes).clickMenuItem(R.id.menu_formulario_ok);
        idle();
    }

    @Test
    public void fatorDivideAQuantidadeDescontoEmReaisPorUnidadeEPrecoMenorDescartaODesconto() throws Exception {
        comCampo("getProdutos", 2, "produtoFatorD", new JsonPrimitive("3")); // o 203
        prontoComDescontoPorItem();
        PedidoActivity pedido = novoPedidoPara("Mercado Bom");
        incluirProdutos(pedido, "201", "202", "203");
        // com a alteração liberada, cada inclusão abriu a janela do valor unitário; a do 201 fica por baixo
        android.app.AlertDialog precoDo201 = null;
        // Keeps the last shown AlertDialog whose title contains 25.90, the unit price of 201.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof android.app.AlertDialog && String.valueOf(shadowOf((android.app.AlertDialog) d).getTitle()).contains("25.90")) precoDo201 = (android.app.AlertDialog) d;
        }
        // 10 digitados / fator 3
        clicar(botaoDoItem(pedido, 203, R.id.btnQuantidade));
        digitar(R.id.input_quantidade, "10");
        // 10 / 3 = 3.333..., shown with two decimals as 3.33.
        assertEquals("3.33", ((TextView) botaoDoItem(pedido, 203, R.id.edQuantidade)).getText().toString());

        clicar(botaoDoItem(pedido, 201, R.id.btnQuantidade));
        digitar(R.id.input_quantidade, "5");
        // R$ 3,00 em cada unidade de 25,90 são 11,6%: acima dos 10% da tabela
        clicar(botaoDoItem(pedido, 201, R.id.btnDescontoMon));
        digitar(R.id.input_descontoval, "3");
        assertEquals("Desconto superior ao máximo permitido (10%).", ShadowToast.getTextOfLatestToast());
        // After the refused discount, the unit price still reads R$ 25.900.
        assertEquals("R$ 25.900", ((TextView) botaoDoItem(pedido, 201, R.id.tvPreco)).getText().toString());

        // 10% = 12,95 de desconto; com o preço a 24,00 (na janela aberta ao incluir o 201, que não é o
        // último incluído) ele passaria de 10%, cai, e o item fica com 5 x 24,00
        clicar(botaoDoItem(pedido, 201, R.id.btnDescontoPer));
        digitar(R.id.input_descontoper, "10");
        // 5 x 25.90 = 129.50, less 10% (12.95), gives 116.55.
        assertEquals("R$ 116.55", ((TextView) botaoDoItem(pedido, 201, R.id.tvTotal)).getText().toString());
        ((EditText) precoDo201.findViewById(R.id.input_valunit)).setText("24");
        clicar(precoDo201.getButton(DialogInterface.BUTTON_POSITIVE));
        // At 24.00, the 12.95 discount on 120.00 would be about 10.8%, so the total is 5 x 24.00
        // with no discount.
        assertEquals("R$ 120.00", ((TextView) botaoDoItem(pedido, 201, R.id.tvTotal)).getText().toString());
    }

    @Test
    public void dialogosDoPedidoInflamComSeusCampos() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        int[][] dialogos = {
                {R.layout.dialog_locais_frag, R.id.listLocais},
                {R.layout.dialog_acre_per_produto, R.id.input_acreper},
                {R.layout.dialog_desconto_per_produto, R.id.input_descontoper},
                {R.layout.dialog_valunit_produto, R.id.input_valunit}};
        for (int[] d : dialogos) {
            assertNotNull(inflater.inflate(d[0], null).findViewById(d[1]));
        }
    }
}
