package com.bramerix.dds.zmobile;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.bramerix.dds.zmobile.Util.Global;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PedidosTest extends Palco {

    @Test
    public void novoPedidoPelaListaAbasTrocamPeloToqueESalvarSemClienteEValidado() throws Exception {
        configurar(1);
        receberTudo();
        abrir(MainActivity.class); // o menu principal busca as configurações do servidor
        PedidosActivity lista = abrir(PedidosActivity.class);
        lista.novoPedido(null);
        Intent i = proximaTela();
        assertEquals(PedidoActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(0, Global.getInstance().modoEstadoPedido);

        PedidoActivity pedido = abrir(PedidoActivity.class, i);
        ViewPager pager = (ViewPager) pedido.findViewById(R.id.pager);
        ViewGroup abas = (ViewGroup) ((ViewGroup) pedido.findViewById(R.id.tabs)).getChildAt(0);
        assertEquals(4, abas.getChildCount());
        clicar(abas.getChildAt(3));
        assertEquals(3, pager.getCurrentItem());

        shadowOf(pedido).clickMenuItem(R.id.menu_formulario_ok);
        idle();
        android.app.AlertDialog d = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(shadowOf(d).getMessage().toString().contains("Campo obrigatório"));
    }
}
