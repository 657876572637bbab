/*
 * Drives the Lab001Activity screen and a few auxiliary screens. It covers seeding tables,
 * downloading an image zip, answering a barcode scan, sending mail to a local SMTP server, the
 * shared toolbar menu, and the WebView hand-off. Most tests write a configuration row, call the
 * screen's handlers directly with a null view, and drain the main looper so their work and toasts
 * finish before the database or files are checked.
 */
package com.bramerix.dds.zmobile;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;

import com.bramerix.dds.zmobile.Controller.ClientesCtrl;
import com.bramerix.dds.zmobile.Controller.CondicoesCtrl;
import com.bramerix.dds.zmobile.Controller.RamoAtividadeCtrl;
import com.bramerix.dds.zmobile.Controller.VendedoresCtrl;
import com.bramerix.dds.zmobile.Util.Arquivo;
import com.bramerix.dds.zmobile.dbHelper.ConexaoSQLite;
import com.google.zxing.client.android.Intents;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaboratorioTest extends Palco {

    @Test
    public void semearVendedoresEBaixarOZipDeImagens() throws Exception {
        configurar(1);
        Lab001Activity lab = abrir(Lab001Activity.class);
        lab.InsertVendedor(null);
        // The executor override from Palco makes the download run immediately; idle then delivers
        // its main-thread results before the extracted IDPRO_201.jpg is looked for.
        lab.startDownload(null);
        idle();
        assertTrue(new VendedoresCtrl(ConexaoSQLite.getInstancia(lab)).getListaVendedoresCtrl().size() > 0);
        assertTrue(new File(new Arquivo().getCaminhoImagensProdutos(), "IDPRO_201.jpg").exists());
    }

    @Test
    public void numaInstalacaoNovaOLaboratorioIncluiClientesComTodasAsColunas() {
        // sem passar pelo menu principal: o banco recém-criado já tem as colunas acrescentadas depois
        Lab001Activity lab = abrir(Lab001Activity.class);
        clicar(lab.findViewById(R.id.btnIncluirClientes));
        assertEquals("Clientes inseridos com sucesso!", ShadowToast.getTextOfLatestToast());
        // Client id 1 is the first seeded row, read back through the controller.
        assertEquals("Comercial ME", new ClientesCtrl(ConexaoSQLite.getInstancia(lab)).getClienteByIDCtrl(1).getClienteRazaoSocial());
    }

    @Test
    public void leituraDoCodigoEEmailDeTeste() throws Exception {
        configurar(1);
        Lab001Activity lab = abrir(Lab001Activity.class);
        // No scanner activity runs, so each scan intent is answered by hand with receiveResult.
        // RESULT_OK with the RESULT extra gives the code toast, and RESULT_CANCELED gives
        // Cancelado.
        lab.scanCustomScanner(null);
        Intent scan = proximaTela();
        assertEquals(CustomScannerActivity.class.getName(), scan.getComponent().getClassName());
        Intent resultado = new Intent().putExtra(Intents.Scan.RESULT, "7891000000012");
        shadowOf(lab).receiveResult(scan, Activity.RESULT_OK, resultado);
        assertEquals("Código: 7891000000012", ShadowToast.getTextOfLatestToast());
        lab.scanCustomScanner(null);
        shadowOf(lab).receiveResult(proximaTela(), Activity.RESULT_CANCELED, new Intent());
        assertEquals("Cancelado", ShadowToast.getTextOfLatestToast());

        // Port 0 lets GreenMail pick a free port, which is passed to the app through the
        // zmobile.smtp.host and zmobile.smtp.port properties.
        GreenMail smtp = new GreenMail(new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
        smtp.start();
        try {
            System.setProperty("zmobile.smtp.host", "127.0.0.1");
            System.setProperty("zmobile.smtp.port", String.valueOf(smtp.getSmtp().getPort()));
            lab.SendEmailGMail(null);
            idle();
            assertEquals(1, smtp.getReceivedMessages().length);
            assertEquals("E-mail enviado com sucesso!", ShadowToast.getTextOfLatestToast());
        } finally {
            // Stopping in finally keeps the server from outliving a failed assertion.
            smtp.stop();
        }
    }

    @Test
    public void botoesDeSemearEDeManutencao() throws Exception {
        configurar(1);
        Lab001Activity lab = abrir(Lab001Activity.class);
        lab.InsertRamos(null);
        lab.InsertCondicao(null);
        lab.InsertFormas(null);
        lab.InsertClientes2(null);
        lab.InsertProdutos2(null);
        ((EditText) lab.findViewById(R.id.edtcodCli)).setText("1");
        ((EditText) lab.findViewById(R.id.edtcodSinc)).setText("6");
        // Client 1 gets sync flag 6 from edtcodSinc. setIQV is then expected to put the same 6 in
        // produtoIQV of product 1, and a raw query checks that value.
        clicar(lab.findViewById(R.id.btnMarcarSinc));
        assertEquals("Atualizado cliente código 1", ShadowToast.getTextOfLatestToast());
        lab.setIQV(null);
        assertEquals("Atualizado produto código 1", ShadowToast.getTextOfLatestToast());

        ConexaoSQLite banco = ConexaoSQLite.getInstancia(lab);
        assertTrue(new RamoAtividadeCtrl(banco).getListaRamoAtividadeCtrl().size() > 0);
        assertTrue(new CondicoesCtrl(banco).getListaCondicaoCtrlString().size() > 0);
        assertEquals(6, new ClientesCtrl(banco).getClienteByIDCtrl(1).getClienteSincronizado());
        Cursor iqv = banco.getReadableDatabase().rawQuery("SELECT produtoIQV FROM Produtos WHERE produtoID = ?", new String[]{"1"});
        iqv.moveToFirst();
        assertEquals(6, iqv.getInt(0));
        iqv.close();

        // Deletion runs from a fresh instance, and the client total must then drop to zero.
        Lab001Activity outra = abrir(Lab001Activity.class);
        clicar(outra.findViewById(R.id.btnExCli));
        assertEquals(0, new ClientesCtrl(ConexaoSQLite.getInstancia(outra)).getTotalClientes());
    }

    @Test
    public void modeloTemOMenuCompartilhadoEWebViewEntregaOEndereco() {
        configurar(1);
        // a tarefa em primeiro plano que o sistema informa
        ActivityManager.RunningTaskInfo tarefa = new ActivityManager.RunningTaskInfo();
        // The shadow reports one running task whose top activity is Modelo, and it is set before
        // the screen opens.
        tarefa.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), Modelo.class);
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(tarefa));
        Modelo modelo = abrir(Modelo.class);
        // The shared menu must contain action_settings7, and action_settings2 must open
        // ClienteActivity.
        assertNotNull(((Toolbar) modelo.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_settings7));
        shadowOf(modelo).clickMenuItem(R.id.action_settings2);
        assertEquals(ClienteActivity.class.getName(), proximaTela().getComponent().getClassName());

        // Opening WebViewActivity starts an ACTION_VIEW intent, and the test checks that intent's
        // data string.
        abrir(WebViewActivity.class);
        Intent navegador = proximaTela();
        assertEquals(Intent.ACTION_VIEW, navegador.getAction());
        assertEquals("https://web.vendas.example/relatorios", navegador.getDataString());
    }
}
