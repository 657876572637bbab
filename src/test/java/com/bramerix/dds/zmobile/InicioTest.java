package com.bramerix.dds.zmobile;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InicioTest extends Palco {

    @Test
    public void primeiroInicioMostraVersaoEPedeAutenticacao() {
        Robolectric.buildActivity(actSplashscreen.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent principal = proximaTela();
        assertEquals(MainActivity.class.getName(), principal.getComponent().getClassName());

        MainActivity main = abrir(MainActivity.class, principal);
        assertEquals("Versão:3.0.0", ((TextView) main.findViewById(R.id.txtPendencias)).getText().toString());
        assertEquals(AutenticacaoActivity.class.getName(), proximaTela().getComponent().getClassName());
    }
}
