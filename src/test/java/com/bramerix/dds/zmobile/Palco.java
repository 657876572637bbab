/*
 * Shared base for the Robolectric tests. The back-office server is kept in static fields, created
 * by the first test and reused afterwards. Before every test its data is reloaded from the JSON
 * file, its refused set and received arrays are emptied, and the ConexaoSQLite and Global static
 * instances are cleared by reflection. Helpers write the configuration row, open activities and
 * drain the main looper, follow started intents, press dialog buttons and run a full download
 * through SynchActivity.
 */
package com.bramerix.dds.zmobile;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bramerix.dds.zmobile.Controller.ConfiguracoesCtrl;
import com.bramerix.dds.zmobile.Model.Configuracoes;
import com.bramerix.dds.zmobile.Util.Global;
import com.bramerix.dds.zmobile.dbHelper.ConexaoSQLite;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;

import backoffice.BackOffice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base dos testes: o back-office (stand-in de stubs/server) no 127.0.0.1, o banco e o estado
 * global do aplicativo zerados a cada teste, e as AsyncTasks executadas na hora.
 */
public abstract class Palco {

    /**
     * Static, so one server and its base URL serve every test that runs in the same JVM.
     */
    protected static BackOffice backOffice;
    protected static String host;

    public static final String CPF = "529.982.247-25";
    public static final String CNPJ = "11.222.333/0001-81";

    @Before
    public void prepararPalco() throws Exception {
        // Only the first test creates and starts the server; later tests reuse the instance and
        // the host built from the returned port.
        if (backOffice == null) {
            backOffice = new BackOffice("stubs/server/backoffice.json");
            host = "http://127.0.0.1:" + backOffice.iniciar(0, 8186, 8286);
        }
        // cada teste começa com os dados do arquivo e um back-office que não recusa envios e ainda não
        // recebeu nada (as chaves dos pedidos se repetem entre testes)
        dadosDoArquivo().entrySet().forEach(e -> backOffice.setDados(e.getKey(), e.getValue()));
        backOffice.recusados.clear();
        // Elements are removed one by one from index 0, which empties each array in place while
        // backOffice keeps the same array objects.
        for (JsonArray guardados : new JsonArray[]{backOffice.clientesRecebidos, backOffice.pedidosRecebidos, backOffice.itensRecebidos, backOffice.checkins}) {
            while (guardados.size() > 0) {
                guardados.remove(0);
            }
        }
        // Clearing these static fields drops the connection and global object left by the previous
        // test.
        zerar(ConexaoSQLite.class, "INSTANCIA_CONEXAO");
        zerar(Global.class, "instancia");
        // AsyncTasks then run synchronously on the calling thread, which is what lets tests assert
        // right after calling a handler.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** Uma cópia nova dos dados do arquivo do back-office. */
    protected static JsonObject dadosDoArquivo() throws Exception {
        // The file is parsed again on every call, so edits made by comCampo never reach the file
        // or later calls.
        return JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/backoffice.json")), "UTF-8")).getAsJsonObject();
    }

    /** Troca no back-office um campo de um registro de uma lista do arquivo (null tira o campo). */
    protected static JsonArray comCampo(String lista, int indice, String campo, JsonElement valor) throws Exception {
        // Only this list is replaced in the back-office; other lists keep what prepararPalco
        // loaded. Passing JsonNull.INSTANCE keeps the field with a JSON null, while a Java null
        // removes it.
        JsonArray registros = dadosDoArquivo().getAsJsonArray(lista);
        JsonObject registro = registros.get(indice).getAsJsonObject();
        if (valor == null) registro.remove(campo); else registro.add(campo, valor);
        backOffice.setDados(lista, registros);
        return registros;
    }

    private static void zerar(Class<?> classe, String campo) throws Exception {
        Field f = classe.getDeclaredField(campo);
        f.setAccessible(true);
        f.set(null, null);
    }

    /** Grava a linha de configurações como um aparelho já configurado (status 1 = autenticado). */
    protected static Configuracoes configurar(int status) {
        Configuracoes c = new Configuracoes();
        c.setConfigID(1);
        c.setConfigHostZuma(host);
        c.setConfigCPF(CPF);
        c.setConfigCNPJ(CNPJ);
        c.setConfigDeviceIMEI("");
        c.setConfigVendedorIDDefault(-1);
        c.setConfigTabelaIDDefault(-1);
        c.setConfigDeviceStatus(status);
        c.setConfigLancamentoTipo("P");
        c.setConfigAlteraValorUnitario("N");
        ConexaoSQLite banco = ConexaoSQLite.getInstancia(RuntimeEnvironment.getApplication());
        // The app's upgrade from 1 to 3 runs before the insert, the same way IniciarApp prepares
        // the database.
        banco.onUpgrade(banco.getWritableDatabase(), 1, 3);
        ConfiguracoesCtrl ctrl = new ConfiguracoesCtrl(banco);
        ctrl.insertConfiguracaoInicialCtrl(c);
        // The row just inserted is read back and handed to setConfiguracoes, and the returned
        // object comes from one more read.
        ctrl.setConfiguracoes(ctrl.getConfiguracoes());
        return ctrl.getConfiguracoes();
    }

    /** Vendedor 7 e tabela 1 como padrões do aparelho (os do back-office). */
    protected static void vendedorETabelaPadrao() {
        ConfiguracoesCtrl ctrl = new ConfiguracoesCtrl(ConexaoSQLite.getInstancia(RuntimeEnvironment.getApplication()));
        Configuracoes c = ctrl.getConfiguracoes();
        c.setConfigTabelaIDDefault(1);
        c.setConfigVendedorIDDefault(7);
        // This updates the existing row, so configurar must already have inserted it.
        ctrl.updateConfiguracaoInicialCtrl(c);
        ctrl.setConfiguracoes(ctrl.getConfiguracoes());
    }

    /** Para cada {opção, texto, nome}: marca a opção, digita o texto e confere a única linha achada. */
    protected static void cadaPesquisaAcha(Activity tela, int campo, int lista, int nome, Object[][] pesquisas) {
        // Each p is {radio id, search text, expected name}. The search text doubles as the
        // assertion message, so a failing search shows its own text. Exactly one item must match,
        // and the first child view must show the expected name.
        for (Object[] p : pesquisas) {
            ((RadioButton) tela.findViewById((Integer) p[0])).setChecked(true);
            ((EditText) tela.findViewById(campo)).setText((String) p[1]);
            idle();
            RecyclerView linhas = (RecyclerView) tela.findViewById(lista);
            assertEquals((String) p[1], 1, linhas.getAdapter().getItemCount());
            assertEquals(p[2], ((TextView) linhas.getChildAt(0).findViewById(nome)).getText().toString());
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends Activity> T abrir(Class<T> tela) {
        return abrir(tela, new Intent(RuntimeEnvironment.getApplication(), tela));
    }

    protected static <T extends Activity> T abrir(Class<T> tela, Intent intent) {
        // Setup runs create through resume, and idle then runs anything posted during those steps.
        T a = Robolectric.buildActivity(tela, intent).setup().get();
        idle();
        return a;
    }

    protected static Intent proximaTela() {
        // Each call removes and returns one started intent, and null once none are left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static String ultimoToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Toca "Sim" (o botão positivo) do último diálogo aberto. */
    protected static void confirmar() throws Exception {
        responder(android.content.DialogInterface.BUTTON_POSITIVE);
    }

    protected static void responder(int botao) throws Exception {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((View) d.getClass().getMethod("getButton", int.class).invoke(d, botao)).performClick();
        idle();
    }

    /** Recebe todas as tabelas do back-office pela tela de sincronização, como o usuário faz. */
    protected static SynchActivity receberTudo() throws Exception {
        SynchActivity s = abrir(SynchActivity.class);
        // The download asks for confirmation first, and confirmar answers it.
        s.SincronizarDadosDownload(null);
        confirmar();
        return s;
    }

    protected static void clicar(View v) {
        // The main looper is drained after the click so that work posted by the click handler
        // finishes before the caller checks results.
        v.performClick();
        idle();
    }
}
