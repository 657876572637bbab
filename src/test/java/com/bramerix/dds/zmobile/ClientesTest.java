package com.bramerix.dds.zmobile;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.bramerix.dds.zmobile.Controller.ClientesCtrl;
import com.bramerix.dds.zmobile.Util.Global;
import com.bramerix.dds.zmobile.dbHelper.ConexaoSQLite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ClientesTest extends Palco {

    private static int itens(android.app.Activity a, int recycler) {
        return ((RecyclerView) a.findViewById(recycler)).getAdapter().getItemCount();
    }

    @Test
    public void listaMostraOsDezPrimeirosEAPesquisaPorCpfAcha() throws Exception {
        configurar(1);
        receberTudo();
        ClienteActivity tela = abrir(ClienteActivity.class);
        assertEquals("10/12", ((TextView) tela.findViewById(R.id.tvTotalClientesGeral)).getText().toString());
        ((RadioButton) tela.findViewById(R.id.rbPesqCPF)).setChecked(true);
        ((EditText) tela.findViewById(R.id.txtPesquisa)).setText("52998224725");
        idle();
        assertEquals(1, itens(tela, R.id.recycler_view_clientes));
    }

    @Test
    public void detalheEDetalhesFinanceirosDoCliente() throws Exception {
        configurar(1);
        receberTudo();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ClienteDetalheActivity.class);
        i.putExtra("ID_CLIENTE", String.valueOf(new ClientesCtrl(ConexaoSQLite.getInstancia(RuntimeEnvironment.getApplication()))
                .searchByFieldClientesCtrl("clienteIDZuma = 101").get(0).getClienteid()));
        i.putExtra("NOME_CLIENTE", "Mercado Bom Preço");
        ClienteDetalheActivity tela = abrir(ClienteDetalheActivity.class, i);
        assertEquals("Mercado Bom Preço", ((TextView) tela.findViewById(R.id.tvDCFantasia)).getText().toString());
        clicar(tela.findViewById(R.id.btnDetalhesFinan));
        confirmar();
        // os dois boletos em aberto desse cliente no back-office
        assertEquals(2, Global.getInstance().BoletosClienteAtual.size());
    }

    @Test
    public void novoClienteValidoESalvoECpfInvalidoERecusado() throws Exception {
        configurar(1);
        receberTudo();
        ClienteFormularioActivity tela = abrir(ClienteFormularioActivity.class);
        ((RadioButton) tela.findViewById(R.id.rbFormClienteCPF)).setChecked(true);
        ((EditText) tela.findViewById(R.id.edtCPFCNPJ)).setText("111.444.777-36");
        ((EditText) tela.findViewById(R.id.edtNome)).setText("Cliente Novo");
        ((EditText) tela.findViewById(R.id.edtRazaoSocial)).setText("Cliente Novo Ltda");
        ((EditText) tela.findViewById(R.id.edtDataNascimento)).setText("10/10/1990");
        ((EditText) tela.findViewById(R.id.edtEndereco)).setText("Rua A");
        ((EditText) tela.findViewById(R.id.edtEnderecoNumero)).setText("1");
        ((EditText) tela.findViewById(R.id.edtEnderecoBairro)).setText("Centro");
        ((EditText) tela.findViewById(R.id.edtEnderecoCidade)).setText("São Paulo");
        ((EditText) tela.findViewById(R.id.edtEnderecoCEP)).setText("01001000");
        ((EditText) tela.findViewById(R.id.edtContatoTelefone1)).setText("1133330000");
        ((EditText) tela.findViewById(R.id.edtContatoEmail)).setText("novo@example.com");
        ((Spinner) tela.findViewById(R.id.spEnderecoUF)).setSelection(25);
        int antes = new ClientesCtrl(ConexaoSQLite.getInstancia(tela)).getTotalClientes();
        shadowOf(tela).clickMenuItem(R.id.menu_formulario_ok);
        idle();
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("inválido"));
        assertEquals(antes, new ClientesCtrl(ConexaoSQLite.getInstancia(tela)).getTotalClientes());

        ((EditText) tela.findViewById(R.id.edtCPFCNPJ)).setText("111.444.777-35");
        shadowOf(tela).clickMenuItem(R.id.menu_formulario_ok);
        idle();
        confirmar();
        assertEquals("Registro salvo com sucesso!", ShadowToast.getTextOfLatestToast());
        assertEquals(antes + 1, new ClientesCtrl(ConexaoSQLite.getInstancia(tela)).getTotalClientes());
    }

    @Test
    public void checkInSemClienteDizOCampoQueFalta() throws Exception {
        configurar(1);
        CheckInActivity tela = abrir(CheckInActivity.class);
        tela.enviarCheckIN(null);
        idle();
        android.app.AlertDialog d = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(shadowOf(d).getMessage().toString().contains("["));
    }
}
