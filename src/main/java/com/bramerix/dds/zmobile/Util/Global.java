/*
 * Keeps one process-wide Global instance whose public fields screens read and write directly, to
 * pass configuration, search results and order mode between each other. The class also has static
 * helpers for connectivity, an alert dialog and a reachability probe of the URL currently held in
 * sistemaHostZuma.
 */
package com.bramerix.dds.zmobile.Util;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.bramerix.dds.zmobile.Model.Boletos;

import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * Estado global do aplicativo (singleton): configurações em uso, resultados das telas de
 * pesquisa e o modo do pedido aberto.
 */
public class Global {

    private static Global instancia;

    // Configurações do sistema (copiadas da tabela Configuracoes por ConfiguracoesDAO)
    public String sistemaHostZuma = "";
    public String CNPJ = "";
    public String CPF = "";
    public String IMEI = "";
    public int sistemaVendedorID = -1;
    public int sistemaTabelaID = -1;
    public BigDecimal sistemaDescontoMaxP = BigDecimal.ZERO;
    // Nenhuma tabela informa o acréscimo máximo: 100% até que algo o defina.
    public BigDecimal sistemaAcreMaxP = new BigDecimal(100);
    public int sistemaDiasBloqueio = 0;
    public String versaoSistema = "";
    public String LastversaoSistema = "";
    public String sisDescontoTipo = "I";
    public String sisLancamentoTipo = "P";
    public String sisSincronizarAoSalvar = null;
    public String sisAlteraValorUnitario = "N";
    public String sisInformaQuantidadeAoAdicionarItem = "0";
    public String sisInformaLocalBaixa = "0";
    public Context mContext;

    // Pesquisas: 1 = a tela foi aberta para escolher um registro
    public int pesquisandoCliente = 0;
    public int pesquisandoProduto = 0;
    /**
     * These fields start at -1 until a search screen stores the id of the record that was picked.
     */
    public int resultadoClienteID = -1;
    public int resultadoProdutoID = -1;
    public int resultadoTabelaID = -1;
    public int resultadoVendedorID = -1;
    public int resultadoLocalID = -1;
    public int resultadocondicaoID = -1;
    public String resultaAutenticacao = "";

    // Pedido: 0 = novo, 1 = editar, 2 = visualizar
    public int modoEstadoPedido = 0;
    public String chavePedidoEditar = "";
    public String ultimaPesquisaProduto = "";

    // Boletos do cliente selecionado
    public String boletoClienteSelecionado = "";
    public String boletoClienteSelecionadoNome = "";
    public String boletoSituacaoBoleto = "ABE";
    public ArrayList<Boletos> BoletosClienteAtual = new ArrayList<>();

    /**
     * getInstance is synchronized, so two threads calling it for the first time cannot each create
     * their own instance.
     */
    public static synchronized Global getInstance() {
        if (instancia == null) {
            instancia = new Global();
        }
        return instancia;
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity manager, or no active network, both give false.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Verifica se o servidor (sistemaHostZuma) responde. Roda na thread que chamar. */
    public static boolean urlExists() {
        // Os chamadores estão na thread principal, onde o Android não permite rede: o teste roda
        // em outra thread e o resultado é aguardado.
        final boolean[] existe = {false};
        // The probe thread writes into a one-element array because an anonymous Runnable can only
        // capture final locals. The join below makes that write visible here before it is read.
        Thread teste = new Thread(new Runnable() {
            public void run() {
                existe[0] = hostResponde();
            }
        });
        teste.start();
        try {
            // The caller blocks here until the probe ends, which the 5-second connect and read
            // timeouts in hostResponde bound. An interrupt gives false.
            teste.join();
        } catch (InterruptedException e) {
            return false;
        }
        return existe[0];
    }

    private static boolean hostResponde() {
        try {
            HttpURLConnection con = (HttpURLConnection) new URL(getInstance().sistemaHostZuma).openConnection();
            con.setConnectTimeout(5000);
            con.setReadTimeout(5000);
            // HEAD asks only for the headers, so no response body is downloaded.
            con.setRequestMethod("HEAD");
            int code = con.getResponseCode();
            con.disconnect();
            // Any status from 1 to 499 counts as reachable, so a 404 or a redirect still means the
            // server answered. A 5xx status, a malformed URL or a network error gives false.
            return code > 0 && code < 500;
        } catch (Exception e) {
            return false;
        }
    }

    public static void Mensagem(Context context, String mensagem) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setTitle("zMobile");
        dialog.setMessage(mensagem);
        dialog.setPositiveButton("OK", null);
        dialog.show();
    }

    /** Prefixo de letras da chave de um novo pedido: uma letra fixa por aparelho (IMEI). */
    public String getAlphaKey() {
        // hashCode % 26 falls in -25..25, and Math.abs maps it to 0..25, which is 'A'..'Z'. For
        // example, hash 27 gives 1 ('B') and hash -27 gives -1, then 1 ('B'). The same IMEI always
        // yields the same letter.
        return String.valueOf((char) ('A' + Math.abs(String.valueOf(IMEI).hashCode() % 26)));
    }

    public String getAndroidVersion() {
        return Build.VERSION.RELEASE;
    }
}
