/*
 * Launches the app under Robolectric as a prepared device would start it and saves a picture of
 * the last screen it reaches. A configuration row is first written through ConfiguracoesCtrl into
 * an upgraded database. The splash activity is then built from the launcher intent, and the main
 * looper is advanced past the splash delay. Every activity started after that is built in turn
 * until none remain, and the last one built is drawn into a PNG file.
 */
package com.bramerix.dds.zmobile;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.bramerix.dds.zmobile.Controller.ConfiguracoesCtrl;
import com.bramerix.dds.zmobile.Model.Configuracoes;
import com.bramerix.dds.zmobile.dbHelper.ConexaoSQLite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Inicia o aplicativo no Robolectric (o comando do README): grava o endereço do back-office
 * (-Dzmobile.host) na linha de configurações, abre a atividade LAUNCHER, deixa passar os 3 s do
 * splash e salva a tela que aparece em target/tela-inicial.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IniciarApp {

    @Test
    public void iniciar() throws Exception {
        // AsyncTasks then run synchronously on the calling thread, so background work is done
        // before the next line runs and any screens it starts are already queued when the loop
        // below reads them.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Configuracoes c = new Configuracoes();
        c.setConfigID(1);
        // Without the zmobile.host system property, the host falls back to a loopback address on
        // port 8080.
        c.setConfigHostZuma(System.getProperty("zmobile.host", "http://127.0.0.1:8080"));
        c.setConfigVendedorIDDefault(-1);
        c.setConfigTabelaIDDefault(-1);
        c.setConfigCPF("");
        c.setConfigCNPJ("");
        c.setConfigDeviceIMEI("");
        c.setConfigDeviceStatus(0);
        c.setConfigLancamentoTipo("P");
        c.setConfigAlteraValorUnitario("N");
        // Como o aparelho é preparado: banco criado e atualizado (como MainActivity faz), linha gravada
        ConexaoSQLite banco = ConexaoSQLite.getInstancia(RuntimeEnvironment.getApplication());
        // The app's own upgrade from 1 to 3 runs before the insert, so the table is in the shape
        // the app expects when the row is written.
        banco.onUpgrade(banco.getWritableDatabase(), 1, 3);
        new ConfiguracoesCtrl(banco).insertConfiguracaoInicialCtrl(c);
        banco.close(); // o aparelho preparado é reaberto pelo aplicativo

        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity tela = Robolectric.buildActivity(actSplashscreen.class, launcher).setup().get();
        // Three seconds of virtual time on the paused main looper lets the splash's delayed work
        // run and start the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Segue as telas abertas (splash -> principal -> autenticação, se for o caso)
        Intent proxima;
        // Each call removes one started intent and returns null once the queue is empty. Screens
        // started by a screen built inside the loop are queued too, so they are followed in order.
        while ((proxima = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (proxima.getComponent() == null) {
                continue; // pedido de permissão do sistema
            }
            // The class is resolved by name from the intent's component, so any activity of the
            // app can be followed without listing it. Setup runs create, start and resume before
            // the looper is drained.
            tela = Robolectric.buildActivity(Class.forName(proxima.getComponent().getClassName()).asSubclass(Activity.class), proxima).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
        }
        View raiz = tela.getWindow().getDecorView();
        // This relies on setup having laid out the window: createBitmap throws when the width or
        // height is zero.
        Bitmap bmp = Bitmap.createBitmap(raiz.getWidth(), raiz.getHeight(), Bitmap.Config.ARGB_8888);
        raiz.draw(new Canvas(bmp));
        // The relative path resolves against the working directory, and the target directory must
        // already exist for the stream to open.
        File png = new File("target/tela-inicial.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Tela exibida: " + tela.getClass().getSimpleName() + " -> " + png.getAbsolutePath());
    }
}
