/*
 * Robolectric tests that drive the client screens end to end, using helpers and a fake back-office
 * inherited from Palco. Each test calls configurar(1) first, and most call receberTudo so that
 * client 101 exists in the local database. The tests open activities, simulate typing, clicks and
 * results, then check three things: screen text, rows read back through ClientesCtrl, and what the
 * fake back-office received.
 */
package com.bramerix.dds.zmobile;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.ListView;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.bramerix.dds.zmobile.Controller.ClientesCtrl;
import com.bramerix.dds.zmobile.Model.Clientes;
import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.bramerix.dds.zmobile.Util.Global;
import com.bramerix.dds.zmobile.dbHelper.ConexaoSQLite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ClientesTest extends Palco {

    /**
     * Counts the adapter's items, which include rows that are not laid out, unlike getChildCount.
     */
    private static int itens(android.app.Activity a, int recycler) {
        return ((RecyclerView) a.findViewById(recycler)).getAdapter().getItemCount();
    }

    /**
     * Checks the initial counter, then runs one search per mode. Each pesquisas row gives the
     * radio button, the text typed and the fantasy name expected in the single result. The
     * razão-social row searches "Drogaria" and expects "Farmácia Saúde", so that search must match
     * the company name, not the displayed fantasy name.
     */
    @Test
    public void listaMostraOsDezPrimeirosECadaPesquisaAchaOCliente() throws Exception {
        configurar(1);
        receberTudo();
        ClienteActivity tela = abrir(ClienteActivity.class);
        // The test expects ten rows shown out of twelve clients in total.
        assertEquals("10/12", ((TextView) tela.findViewById(R.id.tvTotalClientesGeral)).getText().toString());
        Object[][] pesquisas = {
                {R.id.rbPesqFantasia, "Padaria", "Padaria Pão Quente"},
                {R.id.rbPesqRazaoSocial, "Drogaria", "Farmácia Saúde"},
                {R.id.rbPesqCodigo, "104", "Loja Central"},
                {R.id.rbPesqCPF, "52998224725", "Armazém do João"},
                {R.id.rbPesqCNPJ, "07526557000100", "Mercearia Aurora"}};
        cadaPesquisaAcha(tela, R.id.txtPesquisa, R.id.recycler_view_clientes, R.id.clienteFantasiaVW, pesquisas);

        // o CPF digitado com pontos e traço (ou ditado com espaços) também acha o cliente
        EditText campo = (EditText) tela.findViewById(R.id.txtPesquisa);
        // The field is emptied first so that the masked CPF is typed into a blank field, one
        // character at a time, through its text watchers.
        campo.setText("");
        digitar(campo, "529.982.247-25");
        idle();
        RecyclerView linhas = (RecyclerView) tela.findViewById(R.id.recycler_view_clientes);
        // A single match shows that the dots and dash do not stop the search from finding the
        // client.
        assertEquals(1, linhas.getAdapter().getItemCount());
        assertEquals("Armazém do João", ((TextView) linhas.getChildAt(0).findViewById(R.id.clienteFantasiaVW)).getText().toString());
        // Every search reloads the list, so a count of 1 shows that the divider is not added again
        // on each reload.
        assertEquals("um divisor depois de várias recargas", 1, linhas.getItemDecorationCount());
    }

    @Test
    public void detalheEDetalhesFinanceirosDoCliente() throws Exception {
        configurar(1);
        receberTudo();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ClienteDetalheActivity.class);
        // ID_CLIENTE must carry the local row id, which is looked up from server code 101, not the
        // server code itself.
        i.putExtra("ID_CLIENTE", String.valueOf(new ClientesCtrl(ConexaoSQLite.getInstancia(RuntimeEnvironment.getApplication()))
                .searchByFieldClientesCtrl("clienteIDZuma = 101").get(0).getClienteid()));
        i.putExtra("NOME_CLIENTE", "Mercado Bom Preço");
        ClienteDetalheActivity tela = abrir(ClienteDetalheActivity.class, i);
        assertEquals("Mercado Bom Preço", ((TextView) tela.findViewById(R.id.tvDCFantasia)).getText().toString());
        clicar(tela.findViewById(R.id.btnDetalhesFinan));
        confirmar();
        // os dois boletos em aberto desse cliente no back-office
        assertEquals(2, Global.getInstance().BoletosClienteAtual.size());
        BoletosActivity boletos = abrir(BoletosActivity.class, proximaTela());
        // The expected subtotal uses two spaces after R$ and comma grouping; a formatting change
        // breaks this assertion.
        assertEquals("Subtotal: R$  1,000.00", ((TextView) boletos.findViewById(R.id.tvTotal)).getText().toString());
        assertEquals(2, itens(boletos, R.id.recycler_view_boletos));
    }

    /**
     * The bills are loaded from the back-office into Global.BoletosClienteAtual by the
     * financial-details button, then listed by BoletosActivity through the intent the detail
     * screen started.
     */
    @Test
    public void boletosComAtrasoNuloOuDecimalEntramESoOsAtrasadosFicamEmVermelho() throws Exception {
        configurar(1);
        receberTudo();
        // Twelve bills of 100.00 make the subtotal 12 × 100 = 1,200.00. The varied diasAtraso
        // values require the parsing to accept JSON null and a decimal string.
        JsonArray boletos = new JsonArray();
        for (int i = 1; i <= 12; i++) {
            JsonObject b = new JsonObject();
            b.addProperty("idCliente", "101");
            b.addProperty("documento", "NF " + i);
            b.addProperty("dataEmissao", "2026-10-01");
            b.addProperty("dataVencimento", String.format("2026-11-%02d", i));
            b.addProperty("dataPagamento", "");
            b.addProperty("valor", "100.00");
            b.addProperty("situacao", "ABE");
            // os dois primeiros atrasados (um deles com dias decimais), o terceiro sem dias de atraso
            if (i == 3) b.add("diasAtraso", JsonNull.INSTANCE); else b.addProperty("diasAtraso", i == 1 ? "14" : i == 2 ? "3.0" : "0");
            boletos.add(b);
        }
        // setDados runs after receberTudo, so these twelve bills are the ones the later button
        // press receives.
        backOffice.setDados("getRecebimentos", boletos);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ClienteDetalheActivity.class);
        i.putExtra("ID_CLIENTE", String.valueOf(new ClientesCtrl(ConexaoSQLite.getInstancia(RuntimeEnvironment.getApplication()))
                .searchByFieldClientesCtrl("clienteIDZuma = 101").get(0).getClienteid()));
        clicar(abrir(ClienteDetalheActivity.class, i).findViewById(R.id.btnDetalhesFinan));
        confirmar();
        BoletosActivity tela = abrir(BoletosActivity.class, proximaTela());
        assertEquals("Subtotal: R$  1,200.00", ((TextView) tela.findViewById(R.id.tvTotal)).getText().toString());
        RecyclerView lista = (RecyclerView) tela.findViewById(R.id.recycler_view_boletos);
        assertEquals(12, lista.getAdapter().getItemCount());
        // Child 1 is the bill with delay "3.0", which must be read as overdue even though it is
        // written as a decimal.
        assertEquals(Color.RED, ((TextView) lista.getChildAt(1).findViewById(R.id.Documento)).getCurrentTextColor());
        // ao rolar até o fim, as linhas pintadas de vermelho são reaproveitadas para boletos em dia
        while (lista.canScrollVertically(1)) {
            // Scrolling 100 pixels at a time, and letting the looper run each time, makes the rows
            // laid out earlier get recycled.
            lista.scrollBy(0, 100);
            idle();
        }
        for (int v = 0; v < lista.getChildCount(); v++) {
            View linha = lista.getChildAt(v);
            // Every visible position must be past the three first bills, and no visible text may
            // be red. A recycled row that once showed an overdue bill must get its color reset
            // when it is bound to a bill that is on time.
            assertTrue(lista.getChildAdapterPosition(linha) > 2);
            assertTrue(Color.RED != ((TextView) linha.findViewById(R.id.Documento)).getCurrentTextColor());
        }
    }

    /** Digita um dígito por vez, como o teclado. */
    private static void digitar(EditText campo, String digitos) {
        // append fires the text watchers once per character, so the mask sees each keystroke as it
        // would from a keyboard.
        for (char d : digitos.toCharArray()) {
            campo.append(String.valueOf(d));
        }
    }

    /**
     * Typing 14 digits must switch to the CNPJ mask and check its radio button. After clearing the
     * field and switching to CPF, 11144477736 must be refused, because its last check digit should
     * be 5. Saving with 84620137553 then has to succeed and store the masked form.
     */
    @Test
    public void novoClienteTemAMascaraDaOpcaoMarcadaCpfInvalidoERecusadoEOSalvoEAchadoSemBotaoLigar() throws Exception {
        configurar(1);
        receberTudo();
        ClienteFormularioActivity tela = abrir(ClienteFormularioActivity.class);
        EditText cpfCnpj = (EditText) tela.findViewById(R.id.edtCPFCNPJ);
        digitar(cpfCnpj, "73921548000148");
        assertEquals("73.921.548/0001-48", cpfCnpj.getText().toString());
        assertTrue(((RadioButton) tela.findViewById(R.id.rbFormClienteCNPJ)).isChecked());
        cpfCnpj.setText("");
        clicar(tela.findViewById(R.id.rbFormClienteCNPJ));
        clicar(tela.findViewById(R.id.rbFormClienteCPF));
        digitar(cpfCnpj, "11144477736");
        ((EditText) tela.findViewById(R.id.edtNome)).setText("Cliente Novo");
        ((EditText) tela.findViewById(R.id.edtRazaoSocial)).setText("Cliente Novo Ltda");
        ((EditText) tela.findViewById(R.id.edtDataNascimento)).setText("10/10/1990");
        ((EditText) tela.findViewById(R.id.edtEndereco)).setText("Rua A");
        ((EditText) tela.findViewById(R.id.edtEnderecoNumero)).setText("1");
        ((EditText) tela.findViewById(R.id.edtEnderecoBairro)).setText("Centro");
        ((EditText) tela.findViewById(R.id.edtEnderecoCidade)).setText("São Paulo");
        ((EditText) tela.findViewById(R.id.edtEnderecoCEP)).setText("01001000");
        ((Spinner) tela.findViewById(R.id.spEnderecoUF)).setSelection(25);
        // The count taken before saving proves the refusal: the total must be unchanged afterward.
        int antes = new ClientesCtrl(ConexaoSQLite.getInstancia(tela)).getTotalClientes();
        shadowOf(tela).clickMenuItem(R.id.menu_formulario_ok);
        idle();
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("inválido"));
        assertEquals(antes, new ClientesCtrl(ConexaoSQLite.getInstancia(tela)).getTotalClientes());

        cpfCnpj.setText("");
        digitar(cpfCnpj, "84620137553");
        assertEquals("846.201.375-53", cpfCnpj.getText().toString());
        shadowOf(tela).clickMenuItem(R.id.menu_formulario_ok);
        idle();
        confirmar();
        assertEquals("Registro salvo com sucesso!", ShadowToast.getTextOfLatestToast());
        // The lookup uses the masked text and gets the masked text back, so the CPF is stored with
        // its punctuation.
        assertEquals("846.201.375-53", new ClientesCtrl(ConexaoSQLite.getInstancia(tela)).getClienteByCPFCNPJCtrl("846.201.375-53").getClientecpfcnpj());

        // achado pela pesquisa de CPF; sem telefone, sem o botão de ligar
        ClienteActivity lista = abrir(ClienteActivity.class);
        ((RadioButton) lista.findViewById(R.id.rbPesqCPF)).setChecked(true);
        ((EditText) lista.findViewById(R.id.txtPesquisa)).setText("84620137553");
        idle();
        RecyclerView achados = (RecyclerView) lista.findViewById(R.id.recycler_view_clientes);
        assertEquals(1, achados.getAdapter().getItemCount());
        assertEquals(android.view.View.GONE, achados.getChildAt(0).findViewById(R.id.btnCliLigar).getVisibility());
    }

    /**
     * Sends a check-in with no client chosen. The test only requires the alert message to contain
     * "[", so it does not fix the wording.
     */
    @Test
    public void checkInSemClienteDizOCampoQueFalta() throws Exception {
        configurar(1);
        CheckInActivity tela = abrir(CheckInActivity.class);
        tela.enviarCheckIN(null);
        idle();
        android.app.AlertDialog d = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(shadowOf(d).getMessage().toString().contains("["));
    }

    /**
     * Turns a server client code into the local row id that the screens expect in ID_CLIENTE.
     */
    private static String idLocal(int idZuma) {
        return String.valueOf(new ClientesCtrl(ConexaoSQLite.getInstancia(RuntimeEnvironment.getApplication()))
                .searchByFieldClientesCtrl("clienteIDZuma = " + idZuma).get(0).getClienteid());
    }

    /**
     * Edits client 101 and saves. The row must still be found by its server code with the new
     * name, and reopening it with the same intent must show the second cellphone. The phone is
     * compared by digits only, because the field may display a mask.
     */
    @Test
    public void edicaoMantemOClienteNaListaEOSegundoCelular() throws Exception {
        configurar(1);
        receberTudo();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ClienteFormularioActivity.class);
        i.putExtra("ID_CLIENTE", idLocal(101));
        ClienteFormularioActivity tela = abrir(ClienteFormularioActivity.class, i);
        ((EditText) tela.findViewById(R.id.edtNome)).setText("Mercado Bom Preço II");
        ((EditText) tela.findViewById(R.id.edtContatoCelular2)).setText("11977770001");
        shadowOf(tela).clickMenuItem(R.id.menu_formulario_ok);
        idle();
        confirmar();
        assertEquals("Registro salvo com sucesso!", ShadowToast.getTextOfLatestToast());

        // continua na lista (bloqueio de vendedor "F" mantido), com o código do servidor
        Clientes salvo = new ClientesCtrl(ConexaoSQLite.getInstancia(tela)).searchByFieldClientesCtrl("clienteIDZuma = 101").get(0);
        assertEquals("Mercado Bom Preço II", salvo.getClientenome());
        tela = abrir(ClienteFormularioActivity.class, i);
        assertEquals("11977770001", ((EditText) tela.findViewById(R.id.edtContatoCelular2)).getText().toString().replaceAll("\\D", ""));
    }

    @Test
    public void vozPreencheAPesquisaELigarChamaODiscador() throws Exception {
        configurar(1);
        receberTudo();
        ClienteActivity tela = abrir(ClienteActivity.class);
        ((RadioButton) tela.findViewById(R.id.rbPesqFantasia)).setChecked(true);
        // The voice button must start a speech-recognition activity, whose result the test then
        // feeds back by hand as a single phrase.
        clicar(tela.findViewById(R.id.btnPesquisaVozCli));
        Intent fala = shadowOf(tela).getNextStartedActivity();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, fala.getAction());
        Intent resposta = new Intent();
        resposta.putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("Mercado Bom")));
        shadowOf(tela).receiveResult(fala, Activity.RESULT_OK, resposta);
        idle();
        // The recognized phrases are offered in a dialog list. Clicking the first one copies it
        // into the search field, which narrows the list to one client.
        ListView frases = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listMatches);
        shadowOf(frases).performItemClick(0);
        idle();
        assertEquals("Mercado Bom", ((EditText) tela.findViewById(R.id.txtPesquisa)).getText().toString());
        RecyclerView lista = (RecyclerView) tela.findViewById(R.id.recycler_view_clientes);
        assertEquals(1, lista.getAdapter().getItemCount());

        // CALL_PHONE is granted before the click, so the call button is expected to start
        // ACTION_CALL with a tel: URI that holds digits only.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        clicar(lista.getChildAt(0).findViewById(R.id.btnCliLigar));
        Intent ligar = proximaTela();
        assertEquals(Intent.ACTION_CALL, ligar.getAction());
        assertEquals("tel:1133330001", ligar.getDataString());
    }

    /**
     * Sets a fake GPS last known location before the screen opens and picks the first visit type,
     * which must be "Entrada". It then chooses a client through ClienteActivity. The result comes
     * back with null data, and the clienteIDZuma that was sent is compared with
     * Global.resultadoClienteID, so the choice travels through Global.
     */
    @Test
    public void checkInRegistraAVisitaNoServidorComALocalizacao() throws Exception {
        configurar(1);
        receberTudo();
        vendedorETabelaPadrao();
        Location aqui = new Location(LocationManager.GPS_PROVIDER);
        aqui.setLatitude(-23.5);
        aqui.setLongitude(-46.6);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, aqui);

        CheckInActivity tela = abrir(CheckInActivity.class);
        tela.getTipo(null);
        shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        tela.getCliente(null);
        // Robolectric does not start the requested activity, so the test opens ClienteActivity
        // itself from the captured intent and taps its first row.
        Intent escolha = shadowOf(tela).getNextStartedActivityForResult().intent;
        ClienteActivity clientes = abrir(ClienteActivity.class, escolha);
        clicar(((RecyclerView) clientes.findViewById(R.id.recycler_view_clientes)).getChildAt(0));
        shadowOf(tela).receiveResult(escolha, Activity.RESULT_OK, null);

        // The sizes before and after prove that exactly one check-in reached the back-office, and
        // the new entry sits at the old size's index.
        int antes = backOffice.checkins.size();
        tela.enviarCheckIN(null);
        confirmar();
        assertEquals(antes + 1, backOffice.checkins.size());
        JsonObject visita = backOffice.checkins.get(antes).getAsJsonObject();
        assertEquals("7", visita.get("vendedorIDZuma").getAsString());
        assertEquals("Entrada", visita.get("tipo").getAsString());
        // The latitude is compared as text, so the value sent must render as -23.5, matching the
        // fake location.
        assertEquals("-23.5", visita.get("latitude").getAsString());
        assertEquals(String.valueOf(Global.getInstance().resultadoClienteID), visita.get("clienteIDZuma").getAsString());
    }
}
