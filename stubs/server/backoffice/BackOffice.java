/*
 * Stand-in for the company's back-office server (it can't be had here). It answers the app's
 * calls (../shared/SERVER.md) from the data file backoffice.json, computes each reply from that
 * data and the request's headers and parameters, and keeps what the app sends (order-upload
 * transactions, visit check-ins); GET /estado shows what it holds. It listens on 127.0.0.1 on the
 * port given, and on 8186 and 8286 for the fixed update and download addresses of the code.
 */
package backoffice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public class BackOffice {

    private static final String API = "/API/ZumaMobileSyncServices/";
    private final JsonObject dados;
    private final List<HttpServer> servidores = new ArrayList<>();
    private final Map<String, JsonObject> transacoes = new HashMap<>();
    private int proximaTransacao = 1;

    /** O que o servidor guardou: clientes e pedidos confirmados, itens e check-ins. */
    public final JsonArray clientesRecebidos = new JsonArray();
    public final JsonArray pedidosRecebidos = new JsonArray();
    public final JsonArray itensRecebidos = new JsonArray();
    public final JsonArray checkins = new JsonArray();
    /** Envios (sendClientes, sendPedidos, sendPedidosItens) que o servidor recusa com isok false. */
    public final Set<String> recusados = new HashSet<>();

    public BackOffice(String arquivoDados) throws IOException {
        dados = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(arquivoDados)), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    public static void main(String[] args) throws IOException {
        String arquivo = args.length > 1 ? args[1] : "stubs/server/backoffice.json";
        BackOffice bo = new BackOffice(arquivo);
        bo.iniciar(Integer.parseInt(args[0]), 8186, 8286);
        System.out.println("Back-office (stand-in) em http://127.0.0.1:" + args[0] + " (e 8186, 8286), dados: " + arquivo);
    }

    /** Escuta em 127.0.0.1 em cada porta dada (0 = uma porta livre); devolve a primeira. */
    public int iniciar(int... portas) throws IOException {
        for (int porta : portas) {
            HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", porta), 0);
            s.createContext("/", this::atender);
            s.start();
            servidores.add(s);
        }
        return servidores.get(0).getAddress().getPort();
    }

    public void parar() {
        for (HttpServer s : servidores) s.stop(0);
    }

    /** Transações iniciadas e ainda não confirmadas nem desfeitas. */
    public int transacoesAbertas() {
        return transacoes.size();
    }

    /** Troca uma lista do arquivo de dados (por exemplo para simular uma resposta de erro). */
    public void setDados(String chave, JsonElement valor) {
        dados.add(chave, valor);
    }

    private synchronized void atender(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String caminho = uri.getPath();
            String nome = caminho.substring(caminho.lastIndexOf('/') + 1);
            String corpo = new String(readAll(ex), StandardCharsets.UTF_8);
            if (caminho.toLowerCase().startsWith(API.toLowerCase())) {
                responder(ex, 200, api(nome, ex, uri, corpo).toString(), "application/json");
            } else if (caminho.equals("/estado")) {
                JsonObject estado = new JsonObject();
                estado.add("clientes", clientesRecebidos);
                estado.add("pedidos", pedidosRecebidos);
                estado.add("itens", itensRecebidos);
                estado.add("checkins", checkins);
                responder(ex, 200, estado.toString(), "application/json");
            } else if (nome.equals("lastVersion.json")) {
                JsonObject v = new JsonObject();
                v.addProperty("lastVersion", dados.get("lastVersion").getAsString());
                JsonArray a = new JsonArray();
                a.add(v);
                responder(ex, 200, a.toString(), "application/json");
            } else if (nome.equals("app.apk")) {
                responder(ex, 200, zip(Map.of("AndroidManifest.xml", ("zMobile " + dados.get("lastVersion").getAsString()).getBytes())), "application/vnd.android.package-archive");
            } else if (nome.equals("getImagensProdutos") || nome.equals("ProdutosZuma.zip")) {
                Map<String, byte[]> imagens = new HashMap<>();
                for (JsonElement p : dados.getAsJsonArray("getProdutos")) {
                    int id = p.getAsJsonObject().get("produtoIDZuma").getAsInt();
                    imagens.put("IDPRO_" + id + ".jpg", imagem(new Color(0x40 + id * 37 % 0xA0, 0x80, 0xC0), "jpg"));
                }
                responder(ex, 200, zip(imagens), "application/zip");
            } else if (nome.equals(dados.getAsJsonArray("getDadosEmpresa").get(0).getAsJsonObject().get("cnpj").getAsString().replaceAll("\\D", "") + ".png")) {
                responder(ex, 200, imagem(new Color(0x15, 0x65, 0xC0), "png"), "image/png");
            } else if (caminho.equals("/")) {
                responder(ex, 200, "Back-office (stand-in)", "text/plain");
            } else {
                responder(ex, 404, "", "text/plain");
            }
        } catch (Exception e) {
            e.printStackTrace();
            responder(ex, 500, "", "text/plain");
        } finally {
            ex.close();
        }
    }

    private JsonElement api(String nome, HttpExchange ex, URI uri, String corpo) {
        String idCliente = ex.getRequestHeaders().getFirst("IDCLIENTE");
        switch (nome) {
            case "autenticaDispositivo": return autenticar(ex);
            case "getRecebimentos": {
                JsonArray r = new JsonArray();
                String situacao = ex.getRequestHeaders().getFirst("SITUACAO");
                // O aplicativo envia o código interno do cliente; o servidor o traduz para o seu.
                for (JsonElement c : dados.getAsJsonArray("getClientes")) {
                    if (c.getAsJsonObject().get("clienteID").getAsString().equals(idCliente)) idCliente = c.getAsJsonObject().get("clienteIDZuma").getAsString();
                }
                for (JsonElement e : dados.getAsJsonArray("getRecebimentos")) {
                    JsonObject b = e.getAsJsonObject();
                    if (b.get("idCliente").getAsString().equals(idCliente) && b.get("situacao").getAsString().equals(situacao)) r.add(b);
                }
                return r;
            }
            case "getEstoqueProduto": {
                String idProduto = uri.getQuery() == null ? "" : uri.getQuery().replaceAll(".*idProduto=([^&]*).*", "$1");
                JsonArray r = new JsonArray();
                for (JsonElement e : dados.getAsJsonArray("getEstoqueProduto")) {
                    JsonObject s = e.getAsJsonObject();
                    if (s.get("idProduto").getAsString().equals(idProduto)) r.add(s);
                }
                return r;
            }
            case "startTransactionSyncPedidos": {
                String tx = "TX" + proximaTransacao++;
                JsonObject t = new JsonObject();
                t.add("ClientesList", new JsonArray());
                t.add("PedidosList", new JsonArray());
                t.add("PedidosItensList", new JsonArray());
                transacoes.put(tx, t);
                JsonObject id = new JsonObject();
                id.addProperty("id", tx);
                JsonArray r = new JsonArray();
                r.add(id);
                return r;
            }
            case "sendClientes": case "sendPedidos": case "sendPedidosItens": {
                JsonReader leitor = new JsonReader(new StringReader(corpo));
                leitor.setLenient(true);
                JsonObject envio = JsonParser.parseReader(leitor).getAsJsonObject();
                JsonObject t = transacoes.get(envio.get("IdTransaction").getAsString());
                JsonObject ok = new JsonObject();
                ok.addProperty("isok", t != null && !recusados.contains(nome));
                if (t != null && !recusados.contains(nome)) {
                    for (String lista : envio.keySet()) {
                        if (t.has(lista)) t.getAsJsonArray(lista).addAll(envio.getAsJsonArray(lista));
                    }
                }
                return ok;
            }
            case "finalizeTransaction": return finalizar(JsonParser.parseString(corpo).getAsJsonObject());
            case "saveControleVisitaVendedor": {
                checkins.add(JsonParser.parseString(corpo));
                JsonObject ok = new JsonObject();
                ok.addProperty("isok", true);
                return ok;
            }
            default: {
                JsonElement lista = dados.get(nome);
                if (lista == null) {
                    return erro("Serviço " + nome + " não encontrado.");
                }
                return lista;
            }
        }
    }

    private JsonArray autenticar(HttpExchange ex) {
        String cnpj = ex.getRequestHeaders().getFirst("CNPJ");
        String cpf = ex.getRequestHeaders().getFirst("CPF");
        String imei = ex.getRequestHeaders().getFirst("IMEI");
        JsonObject r = new JsonObject();
        r.addProperty("errorCode", "1");
        r.addProperty("mensagem", "Dispositivo não autorizado para este CNPJ/CPF.");
        for (JsonElement e : dados.getAsJsonArray("dispositivos")) {
            JsonObject d = e.getAsJsonObject();
            if (digitos(d.get("cnpj")).equals(digitos(cnpj)) && digitos(d.get("cpf")).equals(digitos(cpf))
                    && (d.get("imei").getAsString().isEmpty() || d.get("imei").getAsString().equals(imei))) {
                r.addProperty("errorCode", "0");
                r.addProperty("mensagem", "Dispositivo autenticado com sucesso!");
            }
        }
        JsonArray a = new JsonArray();
        a.add(r);
        return a;
    }

    private JsonObject finalizar(JsonObject pedido) {
        JsonObject t = transacoes.remove(pedido.get("TransactionId").getAsString());
        JsonObject r = new JsonObject();
        if (t == null || !pedido.get("CommitTransaction").getAsBoolean()) {
            r.addProperty("isCommitOK", false);
            return r;
        }
        Map<String, String> idZumaPorCliente = new HashMap<>();
        JsonArray clientes = new JsonArray();
        for (JsonElement e : t.getAsJsonArray("ClientesList")) {
            // A resposta leva o registro inteiro do servidor: as chaves dos seus clientes, null onde
            // nada foi enviado (o aplicativo omite os campos nulos).
            JsonObject c = new JsonObject();
            for (String chave : dados.getAsJsonArray("getClientes").get(0).getAsJsonObject().keySet()) c.add(chave, JsonNull.INSTANCE);
            e.getAsJsonObject().entrySet().forEach(campo -> c.add(campo.getKey(), campo.getValue()));
            c.addProperty("clienteSincronizado", "1");
            if (c.get("clienteIDZuma").getAsString().matches("0?")) {
                c.addProperty("clienteIDZuma", String.valueOf(proximoId("clienteIDZuma", clientesRecebidos, "getClientes")));
                clientesRecebidos.add(c);
            }
            idZumaPorCliente.put(c.get("clienteID").getAsString(), c.get("clienteIDZuma").getAsString());
            clientes.add(c);
        }
        JsonArray pedidos = new JsonArray();
        for (JsonElement e : t.getAsJsonArray("PedidosList")) {
            JsonObject p = e.getAsJsonObject();
            String chave = p.get("pedidoChave").getAsString();
            JsonObject guardado = null;
            for (JsonElement g : pedidosRecebidos) {
                if (g.getAsJsonObject().get("pedidoChave").getAsString().equals(chave)) guardado = g.getAsJsonObject();
            }
            if (guardado == null) {
                guardado = p.deepCopy();
                String cliente = p.get("pedidoClienteID").getAsString();
                guardado.addProperty("pedidoClienteID", idZumaPorCliente.getOrDefault(cliente, cliente));
                guardado.addProperty("pedidoIDZuma", String.valueOf(proximoId("pedidoIDZuma", pedidosRecebidos, null)));
                guardado.addProperty("pedidoDataSincronizacao", LocalDate.now().toString());
                guardado.addProperty("pedidoSincronizado", "1");
                guardado.addProperty("pedidoPendente", "0");
                pedidosRecebidos.add(guardado);
                for (JsonElement i : t.getAsJsonArray("PedidosItensList")) {
                    if (i.getAsJsonObject().get("pedidoItemPedidoID").getAsString().equals(p.get("pedidoID").getAsString())) itensRecebidos.add(i);
                }
            }
            JsonObject resposta = new JsonObject();
            for (String k : new String[]{"pedidoSituacao", "pedidoClienteID", "pedidoIDZuma", "pedidoDataSincronizacao", "pedidoSincronizado", "pedidoPendente"}) {
                resposta.add(k, guardado.get(k));
            }
            resposta.add("pedidoID", p.get("pedidoID"));
            pedidos.add(resposta);
        }
        r.addProperty("isCommitOK", true);
        r.add("clientesList", clientes);
        r.add("pedidosList", pedidos);
        return r;
    }

    private int proximoId(String campo, JsonArray recebidos, String listaDados) {
        int maior = 1000;
        List<JsonElement> todos = new ArrayList<>();
        recebidos.forEach(todos::add);
        if (listaDados != null) dados.getAsJsonArray(listaDados).forEach(todos::add);
        for (JsonElement e : todos) maior = Math.max(maior, e.getAsJsonObject().get(campo).getAsInt());
        return maior + 1;
    }

    private static JsonArray erro(String mensagem) {
        JsonObject e = new JsonObject();
        e.addProperty("Error", "true");
        e.addProperty("Message", mensagem);
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    private static String digitos(Object valor) {
        if (valor instanceof JsonElement) valor = ((JsonElement) valor).getAsString();
        return valor == null ? "" : valor.toString().replaceAll("\\D", "");
    }

    private static byte[] readAll(HttpExchange ex) throws IOException {
        return ex.getRequestBody().readAllBytes();
    }

    private static byte[] imagem(Color cor, String formato) throws IOException {
        BufferedImage img = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 32; x++) for (int y = 0; y < 32; y++) img.setRGB(x, y, cor.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, formato, out);
        return out.toByteArray();
    }

    private static byte[] zip(Map<String, byte[]> arquivos) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(out)) {
            for (Map.Entry<String, byte[]> a : arquivos.entrySet()) {
                z.putNextEntry(new ZipEntry(a.getKey()));
                z.write(a.getValue());
                z.closeEntry();
            }
        }
        return out.toByteArray();
    }

    private static void responder(HttpExchange ex, int status, Object corpo, String tipo) throws IOException {
        byte[] bytes = corpo instanceof byte[] ? (byte[]) corpo : corpo.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", tipo);
        if (ex.getRequestMethod().equals("HEAD")) {
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
