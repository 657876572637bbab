package com.bramerix.dds.zmobile.Model;

/**
 * A price table keyed by tabelaPrecoIDZuma, which according to its comment links products,
 * product-client records and orders.
 */
public class TabelaPrecos {

    /**
     * CAMPO QUE RELACIONA AS TABELAS DE PRODUTOS COM A TABELA DE PRODUTOS CLIENTES E PEDIDOS
     */
    private int tabelaPrecoIDZuma;

    /**
     * descrição da tabela de preço
     */
    private String tabelaPrecoDescricao;

    /**
     * Indica que se a tabela definir o campo permitedesconto = 1 pode receber desconto, senão não
     * pode
     */
    private int tabelaPrecoPermiteDesconto;

    /**
     * Natureza de desconto para tabela de preco
     */
    private String tabelaPrecoDescontoMax;

    /**
     * Construtor vazio
     */
    public TabelaPrecos() {}

    /**
     * Construtor preenchido
     */
    public TabelaPrecos(int tabelaPrecoIDZuma, String tabelaPrecoDescricao,
            int tabelaPrecoPermiteDesconto, String tabelaPrecoDescontoMax) {
        super();
        this.tabelaPrecoIDZuma = tabelaPrecoIDZuma;
        this.tabelaPrecoDescricao = tabelaPrecoDescricao;
        this.tabelaPrecoPermiteDesconto = tabelaPrecoPermiteDesconto;
        this.tabelaPrecoDescontoMax = tabelaPrecoDescontoMax;
    }

    public int getTabelaPrecoIDZuma() {
        return tabelaPrecoIDZuma;
    }

    public void setTabelaPrecoIDZuma(int tabelaPrecoIDZuma) {
        this.tabelaPrecoIDZuma = tabelaPrecoIDZuma;
    }

    /**
     * Accessor spelling is mixed (getTabelaPrecoIDZuma beside getTabelaprecodescricao); callers
     * must match each one as written.
     */
    public String getTabelaprecodescricao() {
        return tabelaPrecoDescricao;
    }

    public void setTabelaprecodescricao(String tabelaPrecoDescricao) {
        this.tabelaPrecoDescricao = tabelaPrecoDescricao;
    }

    public int getTabelaprecopermitedesconto() {
        return tabelaPrecoPermiteDesconto;
    }

    /**
     * Stores any int without checking. According to the field's comment only 1 allows a discount,
     * so any other value, 0 or 2 alike, means no discount.
     */
    public void setTabelaprecopermitedesconto(int tabelaPrecoPermiteDesconto) {
        this.tabelaPrecoPermiteDesconto = tabelaPrecoPermiteDesconto;
    }

    /**
     * The discount nature is free text, as in Produtos.produtoDescontoMax; nothing here checks or
     * parses it.
     */
    public String getTabelaPrecoDescontoMax() {
        return tabelaPrecoDescontoMax;
    }

    public void setTabelaPrecoDescontoMax(String tabelaPrecoDescontoMax) {
        this.tabelaPrecoDescontoMax = tabelaPrecoDescontoMax;
    }

    @Override
    public String toString() {
        return "TabelaPrecos [tabelaPrecoIDZuma=" + tabelaPrecoIDZuma + ", tabelaPrecoDescricao="
                + tabelaPrecoDescricao + ", tabelaPrecoPermiteDesconto="
                + tabelaPrecoPermiteDesconto + ", tabelaPrecoDescontoMax=" + tabelaPrecoDescontoMax
                + "]";
    }

}
