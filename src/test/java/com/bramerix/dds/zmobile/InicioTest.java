/*
 * Exercises start-up, device authentication, the main menu, configuration, backup and restore, and
 * the about screen against the back-office that Palco runs. Each test writes a configuration row
 * with configurar, opens activities with abrir and follows the intents they start through
 * proximaTela. It then checks toasts, dialogs and rows read back through the controllers. Tests
 * that read sellers or price tables call receberTudo first, so those local tables are filled from
 * the back-office data before a screen uses them.
 */
package com.bramerix.dds.zmobile;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.os.Environment;
import android.widget.EditText;
import android.widget.ListView;

import com.bramerix.dds.zmobile.Controller.ConfiguracoesCtrl;
import com.bramerix.dds.zmobile.Controller.VendedoresCtrl;
import com.bramerix.dds.zmobile.Model.Configuracoes;
import com.bramerix.dds.zmobile.Model.Vendedores;
import com.google.gson.JsonNull;
import com.google.gson.JsonPrimitive;
import com.bramerix.dds.zmobile.dbHelper.ConexaoSQLite;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InicioTest extends Palco {

    @Test
    public void primeiroInicioMostraVersaoEPedeAutenticacao() {
        // No configuration row is written here, which is the first-start case. The three seconds
        // of looper time let the splash start MainActivity.
        Robolectric.buildActivity(actSplashscreen.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent principal = proximaTela();
        assertEquals(MainActivity.class.getName(), principal.getComponent().getClassName());

        MainActivity main = abrir(MainActivity.class, principal);
        assertEquals("Versão:3.0.0", ((TextView) main.findViewById(R.id.txtPendencias)).getText().toString());
        assertEquals(AutenticacaoActivity.class.getName(), proximaTela().getComponent().getClassName());
    }

    @Test
    public void botoesDoMenuPrincipalAbremSuasTelas() {
        configurar(1);
        MainActivity main = abrir(MainActivity.class);
        // This drains the intents started while MainActivity opened, so each later proximaTela
        // call sees only the one started by the click.
        while (proximaTela() != null) { }
        // The two arrays are paired by index, so button i must open screen i; for example,
        // imageView2 leads to AboutActivity.
        int[] botoes = {R.id.btnClientes, R.id.btnProdutos, R.id.btnPedidos, R.id.btnCheckin, R.id.btnSincronizar, R.id.btnConfig, R.id.imageView2};
        Class<?>[] telas = {ClienteActivity.class, ProdutoActivity.class, PedidosActivity.class, CheckInActivity.class, SynchActivity.class, ConfiguracoesActivity.class, AboutActivity.class};
        for (int i = 0; i < botoes.length; i++) {
            clicar(main.findViewById(botoes[i]));
            assertEquals(telas[i].getName(), proximaTela().getComponent().getClassName());
        }
        // btnGestao starts an ACTION_VIEW intent rather than one of the app's activities, so only
        // the action is checked.
        clicar(main.findViewById(R.id.btnGestao));
        assertEquals(Intent.ACTION_VIEW, proximaTela().getAction());
    }

    /**
     * Fills host, CPF and the fixed CNPJ, then calls the button handler directly with a null view
     * and presses the positive button of the latest dialog.
     */
    private static void autenticar(AutenticacaoActivity tela, String host, String cpf) throws Exception {
        ((EditText) tela.findViewById(R.id.edtHost)).setText(host);
        ((EditText) tela.findViewById(R.id.edtCPF)).setText(cpf);
        ((EditText) tela.findViewById(R.id.edtCNPJ)).setText(CNPJ);
        tela.AutenticarDispositivo(null);
        confirmar();
    }

    @Test
    public void autenticacaoDoDispositivoEErros() throws Exception {
        configurar(0);
        AutenticacaoActivity tela = abrir(AutenticacaoActivity.class);
        // The cases run in order on one screen: empty host, malformed CPF, a CPF the back-office
        // refuses, then the accepted CPF. showedToast matches any toast shown during the test, not
        // only the latest one.
        autenticar(tela, "", CPF);
        assertEquals("Campo HOST deve ser preenchido!", ShadowToast.getTextOfLatestToast());
        autenticar(tela, host, "123.456.789-00");
        assertEquals("CPF informado inválido!", ShadowToast.getTextOfLatestToast());
        // CPF válido que o back-office não autoriza
        autenticar(tela, host, "111.444.777-35");
        assertTrue(ShadowToast.showedToast("Dispositivo não autorizado para este CNPJ/CPF."));
        autenticar(tela, host, CPF);
        assertTrue(ShadowToast.showedToast("Dispositivo autenticado com sucesso!"));
        // The status 1 and the untouched launch type P are read back through new controllers after
        // the success toast.
        assertEquals(1, new ConfiguracoesCtrl(ConexaoSQLite.getInstancia(tela)).getConfiguracoes().getConfigDeviceStatus());
        // os campos que o formulário não mostra são mantidos
        assertEquals("P", new ConfiguracoesCtrl(ConexaoSQLite.getInstancia(tela)).getConfiguracoes().getConfigLancamentoTipo());
    }

    @Test
    public void diasDeBloqueioNulosNoServidorNaoApagamAsConfiguracoes() throws Exception {
        configurar(1);
        // The first getConfiguracaoMobile record gets an explicit JSON null for configQtdDiasBloq
        // before MainActivity opens. The asserts then expect the blocking days to read 5 and the
        // host to remain unchanged.
        comCampo("getConfiguracaoMobile", 0, "configQtdDiasBloq", JsonNull.INSTANCE);
        abrir(MainActivity.class);
        Configuracoes lida = new ConfiguracoesCtrl(ConexaoSQLite.getInstancia(RuntimeEnvironment.getApplication())).getConfiguracoes();
        assertEquals(5, lida.getConfigDiasBloqPP());
        assertEquals(host, lida.getConfigHostZuma());
    }

    /** Um aparelho cujo identificador não é decimal (hexadecimal), e não um IMEI. */
    private static void identificadorHexadecimal() {
        // The permission is granted before the shadow's device id is set, so the app can read the
        // hexadecimal id when the screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("A1000049B2C3D4");
    }

    @Test
    public void testarServidor() {
        configurar(1);
        identificadorHexadecimal();
        AutenticacaoActivity tela = abrir(AutenticacaoActivity.class);
        tela.TestarServidor(null);
        idle();
        assertEquals("Conexão efetuada com sucesso!", ShadowToast.getTextOfLatestToast());
        ((EditText) tela.findViewById(R.id.edtHost)).setText("http://127.0.0.1:1");
        tela.TestarServidor(null);
        idle();
        assertEquals("Não foi possível conectar ao servidor.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void configuracoesBackupERestauracao() throws Exception {
        configurar(1);
        receberTudo();
        abrir(MainActivity.class); // o início atualiza o banco e preenche os padrões da linha de configurações
        ConfiguracoesActivity tela = abrir(ConfiguracoesActivity.class);
        tela.TestarServidor(null);
        idle();
        // On this screen the success message ends with a period, unlike the one on
        // AutenticacaoActivity.
        assertEquals("Conexão efetuada com sucesso!.", ShadowToast.getTextOfLatestToast());
        tela.FazerBackup(null);
        confirmar();
        assertEquals("Backup realizado com sucesso!", ShadowToast.getTextOfLatestToast());
        Vendedores novo = new Vendedores();
        novo.setVendedornome("Depois do backup");
        novo.setVendedorIDZuma(99);
        VendedoresCtrl ctrl = new VendedoresCtrl(ConexaoSQLite.getInstancia(tela));
        ctrl.InsertVendedoresCtrl(novo);
        // receberTudo left two sellers, and the one inserted after the backup makes three.
        // Restoring brings the count back to two, which shows the copy was taken before the
        // insert.
        assertEquals(3, ctrl.getListaVendedoresCtrl().size());
        tela.RestaurarBackup(null);
        confirmar();
        assertEquals(2, new VendedoresCtrl(ConexaoSQLite.getInstancia(tela)).getListaVendedoresCtrl().size());
    }

    @Test
    public void sobreOfereceAtualizacaoMaisNova() throws Exception {
        configurar(1);
        AboutActivity tela = abrir(AboutActivity.class);
        clicar(tela.findViewById(R.id.btnVerificarAtualizacoes));
        android.app.AlertDialog d = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The offered version must appear in the dialog text. It is newer than the 3.0.0 the main
        // screen shows.
        assertTrue(shadowOf(d).getMessage().toString().contains("3.0.1"));
        confirmar();
        // "Sim": cópia do banco na pasta de backup e o APK baixado entregue ao instalador
        String[] copias = new File(Environment.getExternalStorageDirectory(), "zMobile/Backup").list();
        // Backup copy names start with the prefix and the offered version.
        assertTrue(Arrays.stream(copias).anyMatch(n -> n.startsWith("zMobile_v_3.0.1_")));
        Intent instalar = proximaTela();
        assertEquals(Intent.ACTION_VIEW, instalar.getAction());
        assertEquals("application/vnd.android.package-archive", instalar.getType());

        // mesma versão no servidor: nada é oferecido
        backOffice.setDados("lastVersion", new JsonPrimitive("3.0.0"));
        // ProgressDialog instances are left out of both counts, so only offer or message dialogs
        // are compared before and after the click.
        long ofertas = ShadowDialog.getShownDialogs().stream().filter(x -> !(x instanceof ProgressDialog)).count();
        clicar(tela.findViewById(R.id.btnVerificarAtualizacoes));
        assertEquals(ofertas, ShadowDialog.getShownDialogs().stream().filter(x -> !(x instanceof ProgressDialog)).count());
    }

    @Test
    public void configuracoesEscolhemVendedorETabelaESalvam() throws Exception {
        configurar(1);
        receberTudo();
        identificadorHexadecimal();
        MainActivity main = abrir(MainActivity.class);
        clicar(main.findViewById(R.id.btnConfig));
        // The screen is built from the intent the menu button started, and main stays alive so its
        // user label can be checked after saving.
        ConfiguracoesActivity tela = abrir(ConfiguracoesActivity.class, proximaTela());
        tela.getVendedor(null);
        ListView vendedores = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listVendedores);
        // Items read "id - name". The first seller is 8 and the first price table is 2, both
        // coming from the synced back-office data.
        assertEquals("8 - Ana Representante", vendedores.getItemAtPosition(0));
        shadowOf(vendedores).performItemClick(0);
        tela.getTabelaPreco(null);
        ListView tabelas = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listTabela);
        assertEquals("2 - Tabela Atacado (5%)", tabelas.getItemAtPosition(0));
        shadowOf(tabelas).performItemClick(0);
        // Saving is the toolbar menu item; idle lets its posted work and toast complete.
        shadowOf(tela).clickMenuItem(R.id.menu_formulario_ok);
        idle();
        assertEquals("Novas configurações salvas e aplicadas.", ShadowToast.getTextOfLatestToast());
        assertEquals("Usuário: Ana Representante", ((TextView) main.findViewById(R.id.txtUsuario)).getText().toString());
        Configuracoes salva = new ConfiguracoesCtrl(ConexaoSQLite.getInstancia(tela)).getConfiguracoes();
        // The stored row holds the chosen ids 8 and 2 and keeps launch type P from configurar.
        assertEquals(8, salva.getConfigVendedorIDDefault());
        assertEquals(2, salva.getConfigTabelaIDDefault());
        assertEquals("P", salva.getConfigLancamentoTipo());
    }
}
