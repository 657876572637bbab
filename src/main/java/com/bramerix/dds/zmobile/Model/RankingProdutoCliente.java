/*
 * Carries one row of a per-client product ranking: which client and product, how much was sold,
 * the id, unit price and date of the last order, and the product's description and image name. The
 * no-argument constructor fills every field with 0, 0.0 or an empty string, so a default object
 * returns no null from its getters until a setter or the full constructor stores one. There is no
 * toString override, so printing an instance shows only the class name and hash.
 */
package com.bramerix.dds.zmobile.Model;

public class RankingProdutoCliente {

    private int clienteId;
    private int produtoIdZuma;
    private String produtoDescricao;
    /**
     * Quantities and prices here are double rather than BigDecimal as in Produtos, so decimal
     * amounts such as 0.1 are held only approximately and sums may show rounding error.
     */
    private double quantidadeVendida;
    private int ultimoPedidoId;
    private double ultimoPrecoProduto;
    private String produtoPathImagem;
    /**
     * The order date is kept as text, not a Date; no format is enforced, and the default is an
     * empty string.
     */
    private String pedidoData;

    public RankingProdutoCliente() {
        super();
        this.clienteId = 0;
        this.produtoIdZuma = 0;
        this.produtoDescricao = "";
        this.quantidadeVendida = 0.0;
        this.ultimoPedidoId = 0;
        this.ultimoPrecoProduto = 0.0;
        this.produtoPathImagem = "";
        this.pedidoData = "";
    }

    /**
     * Stores every argument as given, so null strings are possible here even though the
     * no-argument constructor avoids them.
     */
    public RankingProdutoCliente(int clienteId, int produtoIdZuma, String produtoDescricao,
            double quantidadeVendida, int ultimoPedidoId, double ultimoPrecoProduto,
            String produtoPathImagem, String pedidoData) {
        super();
        this.clienteId = clienteId;
        this.produtoIdZuma = produtoIdZuma;
        this.produtoDescricao = produtoDescricao;
        this.quantidadeVendida = quantidadeVendida;
        this.ultimoPedidoId = ultimoPedidoId;
        this.ultimoPrecoProduto = ultimoPrecoProduto;
        this.produtoPathImagem = produtoPathImagem;
        this.pedidoData = pedidoData;
    }

    public int getClienteId() {
        return clienteId;
    }

    public void setClienteId(int clienteId) {
        this.clienteId = clienteId;
    }

    public int getProdutoIdZuma() {
        return produtoIdZuma;
    }

    public void setProdutoIdZuma(int produtoIdZuma) {
        this.produtoIdZuma = produtoIdZuma;
    }

    public String getProdutoDescricao() {
        return produtoDescricao;
    }

    public void setProdutoDescricao(String produtoDescricao) {
        this.produtoDescricao = produtoDescricao;
    }

    public double getQuantidadeVendida() {
        return quantidadeVendida;
    }

    public void setQuantidadeVendida(double quantidadeVendida) {
        this.quantidadeVendida = quantidadeVendida;
    }

    public int getUltimoPedidoId() {
        return ultimoPedidoId;
    }

    public void setUltimoPedidoId(int ultimoPedidoId) {
        this.ultimoPedidoId = ultimoPedidoId;
    }

    public double getUltimoPrecoProduto() {
        return ultimoPrecoProduto;
    }

    public void setUltimoPrecoProduto(double ultimoPrecoProduto) {
        this.ultimoPrecoProduto = ultimoPrecoProduto;
    }

    public String getProdutoPathImagem() {
        return produtoPathImagem;
    }

    public void setProdutoPathImagem(String produtoPathImagem) {
        this.produtoPathImagem = produtoPathImagem;
    }

    public String getPedidoData() {
        return pedidoData;
    }

    public void setPedidoData(String pedidoData) {
        this.pedidoData = pedidoData;
    }

}
