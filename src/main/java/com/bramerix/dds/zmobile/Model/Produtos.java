/*
 * Holds one product record as a mutable bean: identifiers, codes, descriptive texts, prices,
 * weights, stock, flags and dates, each in a private field with its own getter and setter. Values
 * come in either all at once through the full constructor, which stores every argument unchanged,
 * or one at a time through setters. Most numeric setters take text and parse it into a BigDecimal,
 * and only the suggested-price setter also rounds, to three decimals. No method validates or
 * cross-checks fields, and toString prints all of them in declaration order.
 */
package com.bramerix.dds.zmobile.Model;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

/**
 * Prices, weights, cubage, factors and the pack quantity are BigDecimal, so decimal values keep
 * their exact digits; flags and stock are plain int, dates are java.util.Date, and the remaining
 * attributes, including codes that point at other tables, are free text.
 */
public class Produtos {

    /**
     * produto ID.
     */
    private int produtoID;

    /*************************************************************
     * produto código de barras; com mais de 13 dígitos é etiqueta interna e não do fabricante
     *************************************************************/
    private String produtoCodBarra;

    /**
     * produto código fabricante
     */
    private String produtoCodFabricante;

    /**
     * relacionamento com Tabela Preços
     */
    private int produtoTabelaPrecoID;

    // produto categoria
    private String produtoCategoria;

    /**
     * produto descrição
     */
    private String produtoDescricao;

    /**
     * produto características
     */
    private String produtoCaracteristicas;

    /**
     * produto ficha técnica
     */
    private String produtoFichaTecnica;

    /**
     * produto garantia
     */
    private String produtoGarantia;

    /**
     * produto acessorios inclusos
     */
    private String produtoAcessoriosInclusos;

    /**
     * produto unidade
     */
    private String produtoUnidade;

    /**
     * produto preço de venda AV
     */
    private BigDecimal produtoPrecoAV;

    /**
     * produto preço de venda AP
     */
    private BigDecimal produtoPrecoAP;

    /**
     * produto peso liquido
     */
    private BigDecimal produtoPesoLiquido;

    /**
     * produto peso bruto
     */
    private BigDecimal produtoPesoBruto;

    /**
     * produto cubagem parcial ou total
     */
    private BigDecimal produtoCubagem;

    /**
     * estoque disponivel em produtos offline
     */
    private int produtoEstoqueOff;

    /**
     * codigo da linha relacionada com a tabela de linhas
     */
    private String produtoLinha;

    /**
     * codigo do fabricante relacionado com a tabela de fabricantes
     */
    private String produtoFabricante;

    /**
     * produto quantidade por embalagem padrao de fornecimento
     */
    private BigDecimal produtoQuantidadeEmbalagem;

    /*************************************************************
     * 1 = produto em promoção 0 = não esta em promoção
     *************************************************************/
    private int produtoEmPromocao;

    /*************************************************************
     * 1 = produto em lançamento 0 = não esta em lançamento
     *************************************************************/
    private int produtoEmLancamento;

    /**
     * produto nome da imagem
     */
    private String produtoPathImagem;

    /**
     * produto id zuma
     */
    private int produtoIDZuma;

    /**
     * produto data de cadastro na base zuma
     */
    private Date produtoDataCadastro;

    /**
     * produto data de atualizacao de cadastro
     */
    private Date produtoUltimaAtualizacao;

    /**
     * produto preço sugerido
     */
    private BigDecimal produtoPrecoSugerido;

    /**
     * Natureza de desconto para o produto
     */
    private String produtoDescontoMax;

    /**
     * Indice de quantidade da venda
     */
    private BigDecimal produtoIQV;

    /**
     * Fator de ajuste de TM
     */
    private BigDecimal produtoFatorM;

    /**
     * Fator de ajuste de Densidade
     */
    private BigDecimal produtoFatorD;

    /**
     * Packaging as free text, kept apart from produtoQuantidadeEmbalagem, which holds the numeric
     * quantity per pack; only the full constructor and its own setter fill it.
     */
    private String produtoEmbalagem;

    /**
     * Construtor vazio
     */
    public Produtos() {}

    /**
     * Construtor preenchido
     */
    public Produtos(int produtoID, String produtoCodBarra, String produtoCodFabricante,
            int produtoTabelaPrecoID, String produtoCategoria, String produtoDescricao,
            String produtoCaracteristicas, String produtoFichaTecnica, String produtoGarantia,
            String produtoAcessoriosInclusos, String produtoUnidade, BigDecimal produtoPrecoAV,
            BigDecimal produtoPrecoAP, BigDecimal produtoPesoLiquido, BigDecimal produtoPesoBruto,
            BigDecimal produtoCubagem, int produtoEstoqueOff, String produtoLinha,
            String produtoFabricante, BigDecimal produtoQuantidadeEmbalagem, int produtoEmPromocao,
            int produtoEmLancamento, String produtoPathImagem, int produtoIDZuma,
            Date produtoDataCadastro, Date produtoUltimaAtualizacao, BigDecimal produtoPrecoSugerido,
            String produtoDescontoMax, BigDecimal produtoIQV, BigDecimal produtoFatorM,
            BigDecimal produtoFatorD, String produtoEmbalagem) {
        // Every argument below is stored exactly as given, with no parsing, rounding or null
        // check, so a produtoPrecoSugerido passed here keeps its own scale; for example 12.5 stays
        // 12.5 here but becomes 12.500 through setProdutoPrecoSugerido.
        super();
        this.produtoID = produtoID;
        this.produtoCodBarra = produtoCodBarra;
        this.produtoCodFabricante = produtoCodFabricante;
        this.produtoTabelaPrecoID = produtoTabelaPrecoID;
        this.produtoCategoria = produtoCategoria;
        this.produtoDescricao = produtoDescricao;
        this.produtoCaracteristicas = produtoCaracteristicas;
        this.produtoFichaTecnica = produtoFichaTecnica;
        this.produtoGarantia = produtoGarantia;
        this.produtoAcessoriosInclusos = produtoAcessoriosInclusos;
        this.produtoUnidade = produtoUnidade;
        this.produtoPrecoAV = produtoPrecoAV;
        this.produtoPrecoAP = produtoPrecoAP;
        this.produtoPesoLiquido = produtoPesoLiquido;
        this.produtoPesoBruto = produtoPesoBruto;
        this.produtoCubagem = produtoCubagem;
        this.produtoEstoqueOff = produtoEstoqueOff;
        this.produtoLinha = produtoLinha;
        this.produtoFabricante = produtoFabricante;
        this.produtoQuantidadeEmbalagem = produtoQuantidadeEmbalagem;
        this.produtoEmPromocao = produtoEmPromocao;
        this.produtoEmLancamento = produtoEmLancamento;
        this.produtoPathImagem = produtoPathImagem;
        this.produtoIDZuma = produtoIDZuma;
        this.produtoDataCadastro = produtoDataCadastro;
        this.produtoUltimaAtualizacao = produtoUltimaAtualizacao;
        this.produtoPrecoSugerido = produtoPrecoSugerido;
        this.produtoDescontoMax = produtoDescontoMax;
        this.produtoIQV = produtoIQV;
        this.produtoFatorM = produtoFatorM;
        this.produtoFatorD = produtoFatorD;
        this.produtoEmbalagem = produtoEmbalagem;
    }

    /**
     * Names in this pair and most others lower-case everything after the prefix, while some, such
     * as getProdutoPrecoSugerido, keep camel case; by the JavaBeans naming rule the property read
     * here is therefore produtoid, not produtoID.
     */
    public int getProdutoid() {
        return produtoID;
    }

    public void setProdutoid(int produtoID) {
        this.produtoID = produtoID;
    }

    /**
     * The barcode is stored as given; nothing here checks its length or digits or tells an
     * internal label apart from a manufacturer code.
     */
    public String getProdutocodbarra() {
        return produtoCodBarra;
    }

    public void setProdutocodbarra(String produtoCodBarra) {
        this.produtoCodBarra = produtoCodBarra;
    }

    public String getProdutocodfabricante() {
        return produtoCodFabricante;
    }

    public void setProdutocodfabricante(String produtoCodFabricante) {
        this.produtoCodFabricante = produtoCodFabricante;
    }

    /**
     * Holds only the numeric key of a price table; no TabelaPrecos object is loaded or checked,
     * and the value is 0 until something sets it.
     */
    public int getProdutotabelaprecoid() {
        return produtoTabelaPrecoID;
    }

    public void setProdutotabelaprecoid(int produtoTabelaPrecoID) {
        this.produtoTabelaPrecoID = produtoTabelaPrecoID;
    }

    public String getProdutocategoria() {
        return produtoCategoria;
    }

    public void setProdutocategoria(String produtoCategoria) {
        this.produtoCategoria = produtoCategoria;
    }

    /**
     * The value has scale 3 when it came from the setter below but any scale when it came from the
     * constructor, and it is null until one of them sets it.
     */
    public BigDecimal getProdutoPrecoSugerido() {
        return produtoPrecoSugerido;
    }

    /**
     * Parses the text and rounds toward positive infinity at three decimals: "12.3451" becomes
     * 12.346, "12.3" becomes 12.300, and "-12.3451" becomes -12.345 because CEILING moves
     * negatives toward zero. Null throws NullPointerException and non-numeric text throws
     * NumberFormatException, both before the field changes.
     */
    public void setProdutoPrecoSugerido(String produtoPrecoSugerido) {
        this.produtoPrecoSugerido =
                new BigDecimal(produtoPrecoSugerido).setScale(3, RoundingMode.CEILING);
    }

    public String getProdutodescricao() {
        return produtoDescricao;
    }

    public void setProdutodescricao(String produtoDescricao) {
        this.produtoDescricao = produtoDescricao;
    }

    public String getProdutocaracteristicas() {
        return produtoCaracteristicas;
    }

    public void setProdutocaracteristicas(String produtoCaracteristicas) {
        this.produtoCaracteristicas = produtoCaracteristicas;
    }

    public String getProdutofichatecnica() {
        return produtoFichaTecnica;
    }

    public void setProdutofichatecnica(String produtoFichaTecnica) {
        this.produtoFichaTecnica = produtoFichaTecnica;
    }

    public String getProdutogarantia() {
        return produtoGarantia;
    }

    public void setProdutogarantia(String produtoGarantia) {
        this.produtoGarantia = produtoGarantia;
    }

    public String getProdutoacessoriosinclusos() {
        return produtoAcessoriosInclusos;
    }

    public void setProdutoacessoriosinclusos(String produtoAcessoriosInclusos) {
        this.produtoAcessoriosInclusos = produtoAcessoriosInclusos;
    }

    public String getProdutounidade() {
        return produtoUnidade;
    }

    public void setProdutounidade(String produtoUnidade) {
        this.produtoUnidade = produtoUnidade;
    }

    public BigDecimal getProdutoprecoav() {
        return produtoPrecoAV;
    }

    /**
     * Parsed without rounding, so the scale of the text is kept: "10.5" and "10.50" compare equal
     * with compareTo but not with equals. Null or malformed text throws before the field changes.
     */
    public void setProdutoprecoav(String produtoPrecoAV) {
        this.produtoPrecoAV = new BigDecimal(produtoPrecoAV);
    }

    public BigDecimal getProdutoprecoap() {
        return produtoPrecoAP;
    }

    /**
     * Same parsing as setProdutoprecoav: exact digits from the text, no rounding, and an exception
     * on null or malformed input.
     */
    public void setProdutoprecoap(String produtoPrecoAP) {
        this.produtoPrecoAP = new BigDecimal(produtoPrecoAP);
    }

    public BigDecimal getProdutopesoliquido() {
        return produtoPesoLiquido;
    }

    /**
     * Weights are parsed the same way; nothing checks that either is non-negative or that the net
     * weight stays at or below the gross weight.
     */
    public void setProdutopesoliquido(String produtoPesoLiquido) {
        this.produtoPesoLiquido = new BigDecimal(produtoPesoLiquido);
    }

    public BigDecimal getProdutopesobruto() {
        return produtoPesoBruto;
    }

    /**
     * Set independently of the net weight, so the two may be assigned in any order.
     */
    public void setProdutopesobruto(String produtoPesoBruto) {
        this.produtoPesoBruto = new BigDecimal(produtoPesoBruto);
    }

    public BigDecimal getProdutocubagem() {
        return produtoCubagem;
    }

    /**
     * Cubage is parsed from text as given; the value does not record whether it is partial or
     * total.
     */
    public void setProdutocubagem(String produtoCubagem) {
        this.produtoCubagem = new BigDecimal(produtoCubagem);
    }

    public int getProdutoestoqueoff() {
        return produtoEstoqueOff;
    }

    /**
     * Any int is accepted, including negatives.
     */
    public void setProdutoestoqueoff(int produtoEstoqueOff) {
        this.produtoEstoqueOff = produtoEstoqueOff;
    }

    public String getProdutolinha() {
        return produtoLinha;
    }

    public void setProdutolinha(String produtoLinha) {
        this.produtoLinha = produtoLinha;
    }

    public String getProdutofabricante() {
        return produtoFabricante;
    }

    public void setProdutofabricante(String produtoFabricante) {
        this.produtoFabricante = produtoFabricante;
    }

    public BigDecimal getProdutoquantidadeembalagem() {
        return produtoQuantidadeEmbalagem;
    }

    /**
     * Parsed from text, so fractional quantities such as "0.5" are kept exactly.
     */
    public void setProdutoquantidadeembalagem(String produtoQuantidadeEmbalagem) {
        this.produtoQuantidadeEmbalagem = new BigDecimal(produtoQuantidadeEmbalagem);
    }

    public int getProdutoempromocao() {
        return produtoEmPromocao;
    }

    /**
     * Per the field comment only 1 and 0 have a meaning, but any int is stored as given, so
     * readers should not assume the value is one of the two.
     */
    public void setProdutoempromocao(int produtoEmPromocao) {
        this.produtoEmPromocao = produtoEmPromocao;
    }

    public int getProdutoemlancamento() {
        return produtoEmLancamento;
    }

    /**
     * Like the promotion flag, any int is accepted, and a product may have both flags set at once.
     */
    public void setProdutoemlancamento(int produtoEmLancamento) {
        this.produtoEmLancamento = produtoEmLancamento;
    }

    public String getProdutopathimagem() {
        return produtoPathImagem;
    }

    /**
     * Stores only the image name text; nothing here checks that a file by that name exists.
     */
    public void setProdutopathimagem(String produtoPathImagem) {
        this.produtoPathImagem = produtoPathImagem;
    }

    /**
     * Kept alongside produtoID as a second identifier; nothing here keeps the two consistent.
     */
    public int getProdutoidzuma() {
        return produtoIDZuma;
    }

    public void setProdutoidzuma(int produtoIDZuma) {
        this.produtoIDZuma = produtoIDZuma;
    }

    /**
     * Returns the stored Date object itself, so calling setTime on it also changes this product's
     * registration date.
     */
    public Date getProdutodatacadastro() {
        return produtoDataCadastro;
    }

    /**
     * Keeps the caller's Date reference rather than a copy, so later changes to that object show
     * up here.
     */
    public void setProdutodatacadastro(Date produtoDataCadastro) {
        this.produtoDataCadastro = produtoDataCadastro;
    }

    public Date getProdutoultimaatualizacao() {
        return produtoUltimaAtualizacao;
    }

    public void setProdutoultimaatualizacao(Date produtoUltimaAtualizacao) {
        this.produtoUltimaAtualizacao = produtoUltimaAtualizacao;
    }

    /**
     * The discount rule stays text; unlike the prices it is never parsed into a number here.
     */
    public String getProdutoDescontoMax() {
        return produtoDescontoMax;
    }

    public void setProdutoDescontoMax(String produtoDescontoMax) {
        this.produtoDescontoMax = produtoDescontoMax;
    }

    public BigDecimal getProdutoIQV() {
        return produtoIQV;
    }

    /**
     * IQV and both adjustment factors are parsed from text with no rounding and no range check, so
     * zero or negative values are stored as given.
     */
    public void setProdutoIQV(String produtoIQV) {
        this.produtoIQV = new BigDecimal(produtoIQV);
    }

    public BigDecimal getProdutoFatorM() {
        return produtoFatorM;
    }

    public void setProdutoFatorM(String produtoFatorM) {
        this.produtoFatorM = new BigDecimal(produtoFatorM);
    }

    public BigDecimal getProdutoFatorD() {
        return produtoFatorD;
    }

    /**
     * Parsed the same way as setProdutoFatorM; the two factors are set independently.
     */
    public void setProdutoFatorD(String produtoFatorD) {
        this.produtoFatorD = new BigDecimal(produtoFatorD);
    }

    public String getProdutoEmbalagem() {
        return produtoEmbalagem;
    }

    public void setProdutoEmbalagem(String produtoEmbalagem) {
        this.produtoEmbalagem = produtoEmbalagem;
    }

    @Override
    public String toString() {
        // Null references print as null, dates use Date.toString in the default time zone, and
        // BigDecimal values use BigDecimal.toString, which can switch to exponent notation for
        // very small or very large values.
        return "Produtos [produtoID=" + produtoID + ", produtoCodBarra=" + produtoCodBarra
                + ", produtoCodFabricante=" + produtoCodFabricante + ", produtoTabelaPrecoID="
                + produtoTabelaPrecoID + ", produtoCategoria=" + produtoCategoria
                + ", produtoDescricao=" + produtoDescricao + ", produtoCaracteristicas="
                + produtoCaracteristicas + ", produtoFichaTecnica=" + produtoFichaTecnica
                + ", produtoGarantia=" + produtoGarantia + ", produtoAcessoriosInclusos="
                + produtoAcessoriosInclusos + ", produtoUnidade=" + produtoUnidade
                + ", produtoPrecoAV=" + produtoPrecoAV + ", produtoPrecoAP=" + produtoPrecoAP
                + ", produtoPesoLiquido=" + produtoPesoLiquido + ", produtoPesoBruto="
                + produtoPesoBruto + ", produtoCubagem=" + produtoCubagem + ", produtoEstoqueOff="
                + produtoEstoqueOff + ", produtoLinha=" + produtoLinha + ", produtoFabricante="
                + produtoFabricante + ", produtoQuantidadeEmbalagem=" + produtoQuantidadeEmbalagem
                + ", produtoEmPromocao=" + produtoEmPromocao + ", produtoEmLancamento="
                + produtoEmLancamento + ", produtoPathImagem=" + produtoPathImagem + ", produtoIDZuma="
                + produtoIDZuma + ", produtoDataCadastro=" + produtoDataCadastro
                + ", produtoUltimaAtualizacao=" + produtoUltimaAtualizacao
                + ", produtoPrecoSugerido=" + produtoPrecoSugerido + ", produtoDescontoMax="
                + produtoDescontoMax + ", produtoIQV=" + produtoIQV + ", produtoFatorM="
                + produtoFatorM + ", produtoFatorD=" + produtoFatorD + ", produtoEmbalagem="
                + produtoEmbalagem + "]";
    }

}
