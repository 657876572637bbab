/*
 * Exercises the app's synchronization with the back-office server under Robolectric, in both
 * directions. Downloads are checked three ways: every list fills its table, an error or unreadable
 * reply leaves a table as it was, and one bad record is skipped while the rest are stored. The
 * upload of pending orders and a new client is also covered. Each test drives SynchActivity's
 * SincronizarDadosDownload or SincronizarDadosUpload with a null argument, calls confirmar, and
 * then reads the outcome back through the Ctrl classes and the counters on backOffice. Rows
 * written by one step stay in the database for the next step of the same test, so the order of
 * steps inside a test matters.
 */
package com.bramerix.dds.zmobile;

import com.bramerix.dds.zmobile.Controller.ClientesCtrl;
import com.bramerix.dds.zmobile.Controller.PedidosCtrl;
import com.bramerix.dds.zmobile.Model.Clientes;
import com.bramerix.dds.zmobile.Model.Pedidos;
import com.bramerix.dds.zmobile.Util.Arquivo;
import com.bramerix.dds.zmobile.Controller.ConfiguracoesCtrl;
import com.bramerix.dds.zmobile.Model.Configuracoes;
import com.bramerix.dds.zmobile.Controller.CondicoesCtrl;
import com.bramerix.dds.zmobile.Controller.FormasPagamentosCtrl;
import com.bramerix.dds.zmobile.Controller.ProdutosCtrl;
import com.bramerix.dds.zmobile.Controller.RotasEntregaCtrl;
import com.bramerix.dds.zmobile.Controller.TabelaPrecosCtrl;
import com.bramerix.dds.zmobile.Controller.TabelaPrecosProdutosCtrl;
import com.bramerix.dds.zmobile.Controller.VendedoresCtrl;
import com.bramerix.dds.zmobile.dbHelper.ConexaoSQLite;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SincronizacaoTest extends Palco {

    /**
     * A connection is fetched for the Robolectric application each time it is needed, and every
     * controller below reads through it, so assertions see whatever the preceding sync step wrote.
     */
    private static ConexaoSQLite banco() {
        return ConexaoSQLite.getInstancia(RuntimeEnvironment.getApplication());
    }

    @Test
    public void receberComTodasAsChavesPreencheCadaTabela() throws Exception {
        configurar(1);
        receberTudo();
        // These expected counts are the sizes of the lists served for this configuration, for
        // example two sellers and twelve clients.
        assertEquals(2, new VendedoresCtrl(banco()).getListaVendedoresCtrl().size());
        assertEquals(2, new TabelaPrecosCtrl(banco()).getListaTabelaPrecosCtrl().size());
        assertEquals(24, new TabelaPrecosProdutosCtrl(banco()).getListaTabelaPrecosProdutosCtrl().size());
        assertEquals(2, new CondicoesCtrl(banco()).getListaCondicaoCtrlString().size());
        assertEquals(12, new ProdutosCtrl(banco()).getListaProdutosCtrl("1").size());
        assertEquals(12, new ClientesCtrl(banco()).getTotalClientes());
        // imagens e produtos na mesma sincronização: as imagens ficam ligadas aos produtos
        assertTrue(new ProdutosCtrl(banco()).getListaProdutosCtrl("1").get(0).getProdutopathimagem().endsWith(".jpg"));
    }

    @Test
    public void respostaDeErroOuIlegivelMantemATabela() throws Exception {
        // A full successful download runs first, so there are two seller rows that the failing
        // replies must leave untouched.
        configurar(1);
        receberTudo();
        // The seller list becomes a one-element array carrying Error and Message; the Message text
        // is expected as a toast and the two existing rows must survive.
        backOffice.setDados("getVendedores", JsonParser.parseString("[{\"Error\":\"true\",\"Message\":\"Vendedores indisponíveis\"}]"));
        SynchActivity s = abrir(SynchActivity.class);
        s.SincronizarDadosDownload(null);
        confirmar();
        assertEquals(2, new VendedoresCtrl(banco()).getListaVendedoresCtrl().size());
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast("Vendedores indisponíveis"));

        // resposta ilegível: não reaproveita a lista da chamada anterior
        backOffice.setDados("getVendedores", new JsonPrimitive("fora do ar"));
        // A bare JSON string instead of an array must not change the table; keeping both the count
        // and the first seller's name shows the rows were neither emptied nor rewritten.
        s.SincronizarDadosDownload(null);
        confirmar();
        assertEquals("Ana Representante", new VendedoresCtrl(banco()).getListaVendedoresCtrl().get(0).getVendedornome());
        assertEquals(2, new VendedoresCtrl(banco()).getListaVendedoresCtrl().size());
    }

    @Test
    public void umRegistroRuimEPuladoEOsDemaisFicam() throws Exception {
        configurar(1);
        // The modified client record is kept so that the expected toast can be built from its own
        // clienteID and clienteNome.
        JsonObject cliente = comCampo("getClientes", 3, "clienteSexo", null).get(3).getAsJsonObject();
        comCampo("getCondicao", 0, "condicoesIDZuma", new JsonPrimitive(""));
        comCampo("getFormasPagamentos", 0, "formasIDZuma", new JsonPrimitive(""));
        comCampo("getProdutos", 2, "produtoEstoqueOff", new JsonPrimitive(""));
        comCampo("getRotas", 0, "RT_NOMROT", null);
        // All five lists are altered before a single download, so one run meets every bad record
        // at once.
        receberTudo();
        // Twelve clients with one null clienteSexo leaves 11; in the same way products drop from
        // 12 to 11 and conditions from 2 to 1, and the altered payment form and route are the ones
        // left out.
        assertEquals(11, new ClientesCtrl(banco()).getTotalClientes());
        assertTrue(ShadowToast.showedToast("Erro ao processar cliente: " + cliente.get("clienteID").getAsString() + " - " + cliente.get("clienteNome").getAsString() + "."));
        assertEquals(1, new CondicoesCtrl(banco()).getListaCondicaoCtrlString().size());
        assertEquals(1, new FormasPagamentosCtrl(banco()).getListaFormasPagamentosCtrl("1").size());
        assertEquals(11, new ProdutosCtrl(banco()).getListaProdutosCtrl("1").size());
        assertEquals(1, new RotasEntregaCtrl(banco()).getListaRotasEntregaCtrl().size());
    }

    /**
     * Stores a new configHostZuma through ConfiguracoesCtrl, so the next upload goes to endereco;
     * the test moves it to an unreachable address and then back to host.
     */
    private static void apontarPara(String endereco) {
        ConfiguracoesCtrl ctrl = new ConfiguracoesCtrl(banco());
        Configuracoes c = ctrl.getConfiguracoes();
        c.setConfigHostZuma(endereco);
        ctrl.updateConfiguracaoInicialCtrl(c);
    }

    /**
     * A fresh SynchActivity is opened for every upload, and confirmar follows the call just as it
     * does after downloads.
     */
    private static void enviar() throws Exception {
        SynchActivity s = abrir(SynchActivity.class);
        s.SincronizarDadosUpload(null);
        confirmar();
    }

    @Test
    public void enviarMandaOsPedidosPendentesEBaixaOLogo() throws Exception {
        // After this setup, one new client without a server code and two unsent orders are created
        // below; these are the records the upload must deliver.
        PedidosTest.pronto();
        Clientes novo = new Clientes();
        novo.setClientenome("Cliente Novo Balcão");
        novo.setClientecpfcnpj("846.201.375-53");
        novo.setClienteBloqueioVendedor("F");
        new ClientesCtrl(banco()).salvarClientesCtrl(novo, "");
        String primeiro = PedidosTest.lancar("Pedido", "Mercado Bom", false);
        String segundo = PedidosTest.lancar("Bonificação", "Cliente Novo", false);
        // The logo is deleted first, so its presence after the successful upload shows that step
        // fetched it again.
        File logo = new File(new Arquivo().getCaminhoRelatorio(), "11222333000181.png");
        logo.delete();

        // sem conexão com o servidor: nada é marcado
        apontarPara("http://127.0.0.1:1");
        // Baselines are taken from the server's lists, which may already hold records, so later
        // checks compare growth rather than absolute sizes.
        int pedidos = backOffice.pedidosRecebidos.size();
        int clientes = backOffice.clientesRecebidos.size();
        enviar();
        assertEquals(0, new PedidosCtrl(banco()).getPedidosByChaveCtrl(primeiro).getPedidoSincronizado());

        // o servidor recusa os itens: a transação é desfeita, nada é marcado e o aviso é de falha
        apontarPara(host);
        backOffice.recusados.add("sendPedidosItens");
        // Counted before the refused upload; the same count afterwards shows the refused
        // transaction was finalized rather than left open.
        int abertas = backOffice.transacoesAbertas();
        enviar();
        assertTrue(ShadowToast.showedToast("Falha ao enviar os dados ao servidor. Nada foi sincronizado."));
        assertEquals(abertas, backOffice.transacoesAbertas());
        assertEquals(0, new PedidosCtrl(banco()).getPedidosByChaveCtrl(primeiro).getPedidoSincronizado());
        // Without clearing, every later upload would also be refused.
        backOffice.recusados.clear();

        // Earlier toasts are cleared so the success message below cannot match one shown before.
        ShadowToast.reset();
        enviar();
        assertTrue(ShadowToast.showedToast("Sincronização efetuada com sucesso."));
        // Exactly the two pending orders and the one new client arrive, so nothing from the failed
        // attempts was stored twice.
        assertEquals(pedidos + 2, backOffice.pedidosRecebidos.size());
        assertEquals(clientes + 1, backOffice.clientesRecebidos.size());
        for (String chave : new String[]{primeiro, segundo}) {
            Pedidos p = new PedidosCtrl(banco()).getPedidosByChaveCtrl(chave);
            assertEquals(1, p.getPedidoSincronizado());
            // A positive pedidoIDZuma shows the code assigned by the server was written back into
            // the local order.
            assertTrue(p.getPedidoidzuma() > 0);
        }
        assertTrue(logo.exists());
        // o cliente novo fica com o código do servidor, e o pedido sincronizado mostra o seu nome
        Clientes guardado = new ClientesCtrl(banco()).getClienteByCPFCNPJCtrl("846.201.375-53");
        assertEquals(1, guardado.getClienteSincronizado());
        assertTrue(guardado.getClienteidzuma() > 0);
        // já sincronizado, o cliente não se edita mais no detalhe (não tem totais por forma de pagamento)
        android.content.Intent detalhe = new android.content.Intent(RuntimeEnvironment.getApplication(), ClienteDetalheActivity.class);
        detalhe.putExtra("ID_CLIENTE", String.valueOf(guardado.getClienteid()));
        ClienteDetalheActivity tela = abrir(ClienteDetalheActivity.class, detalhe);
        // A null menu item means the edit action is absent for a client that has already been
        // synchronized.
        assertEquals(null, ((android.support.v7.widget.Toolbar) tela.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_formulario_editar));
        // The order made for the new client now lists that client's name, so the order and the
        // client stay linked after the server codes are applied.
        assertEquals("Cliente Novo Balcão", ((android.widget.TextView) PedidosTest.linhaDoPedido(abrir(PedidosActivity.class), segundo, R.id.lblClientePedido)).getText().toString());

        // nada pendente: o envio vazio também é aceito
        ShadowToast.reset();
        // With nothing pending the upload still succeeds, adds no orders and leaves no transaction
        // open.
        enviar();
        assertEquals(pedidos + 2, backOffice.pedidosRecebidos.size());
        assertTrue(ShadowToast.showedToast("Sincronização efetuada com sucesso."));
        assertEquals(abertas, backOffice.transacoesAbertas());
    }
}
