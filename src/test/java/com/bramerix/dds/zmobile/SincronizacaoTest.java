package com.bramerix.dds.zmobile;

import com.bramerix.dds.zmobile.Controller.ClientesCtrl;
import com.bramerix.dds.zmobile.Controller.CondicoesCtrl;
import com.bramerix.dds.zmobile.Controller.ProdutosCtrl;
import com.bramerix.dds.zmobile.Controller.TabelaPrecosCtrl;
import com.bramerix.dds.zmobile.Controller.TabelaPrecosProdutosCtrl;
import com.bramerix.dds.zmobile.Controller.VendedoresCtrl;
import com.bramerix.dds.zmobile.dbHelper.ConexaoSQLite;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SincronizacaoTest extends Palco {

    private static ConexaoSQLite banco() {
        return ConexaoSQLite.getInstancia(RuntimeEnvironment.getApplication());
    }

    @Test
    public void receberComTodasAsChavesPreencheCadaTabela() throws Exception {
        configurar(1);
        receberTudo();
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
    public void respostaDeErroMantemATabelaEMostraAMensagem() throws Exception {
        configurar(1);
        receberTudo();
        backOffice.setDados("getVendedores", JsonParser.parseString("[{\"Error\":\"true\",\"Message\":\"Vendedores indisponíveis\"}]"));
        try {
            SynchActivity s = abrir(SynchActivity.class);
            s.SincronizarDadosDownload(null);
            confirmar();
            assertEquals(2, new VendedoresCtrl(banco()).getListaVendedoresCtrl().size());
            assertTrue(org.robolectric.shadows.ShadowToast.showedToast("Vendedores indisponíveis"));
        } finally {
            backOffice.setDados("getVendedores", JsonParser.parseString(
                    new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/server/backoffice.json")), "UTF-8"))
                    .getAsJsonObject().get("getVendedores"));
        }
    }
}
