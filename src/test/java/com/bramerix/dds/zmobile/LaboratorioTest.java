package com.bramerix.dds.zmobile;

import android.app.Activity;
import android.content.Intent;

import com.bramerix.dds.zmobile.Controller.VendedoresCtrl;
import com.bramerix.dds.zmobile.Util.Arquivo;
import com.bramerix.dds.zmobile.dbHelper.ConexaoSQLite;
import com.google.zxing.client.android.Intents;
import com.google.zxing.integration.android.IntentIntegrator;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaboratorioTest extends Palco {

    @Test
    public void semearVendedoresEBaixarOZipDeImagens() throws Exception {
        configurar(1);
        Lab001Activity lab = abrir(Lab001Activity.class);
        lab.InsertVendedor(null);
        lab.startDownload(null);
        idle();
        assertTrue(new VendedoresCtrl(ConexaoSQLite.getInstancia(lab)).getListaVendedoresCtrl().size() > 0);
        assertTrue(new File(new Arquivo().getCaminhoImagensProdutos(), "IDPRO_201.jpg").exists());
    }

    @Test
    public void leituraDoCodigoEEmailDeTeste() throws Exception {
        configurar(1);
        Lab001Activity lab = abrir(Lab001Activity.class);
        lab.scanCustomScanner(null);
        Intent scan = proximaTela();
        assertEquals(CustomScannerActivity.class.getName(), scan.getComponent().getClassName());
        Intent resultado = new Intent().putExtra(Intents.Scan.RESULT, "7891000000012");
        shadowOf(lab).receiveResult(scan, Activity.RESULT_OK, resultado);
        assertEquals("Código: 7891000000012", ShadowToast.getTextOfLatestToast());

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
            smtp.stop();
        }
    }
}
