/*
 * Holds one order line: product id and description, price table id, quantities, gross value,
 * discount and surcharge amounts and percents, weight, line total and applied price, all as plain
 * fields with getters and setters. No method computes one value from another; totals and
 * percentages are stored exactly as given. The two surcharge getters differ from the rest: they
 * replace a null field with zero before returning it, so they never return null, while the public
 * fields can still be read directly and may be null.
 */
package com.bramerix.dds.zmobile.Model;

import java.math.BigDecimal;

public class PedidosItens {

	private int pedidoItemID;
	private int pedidoItemPedidoID;
	private int pedidoItemProdutoIDzuma;
	private String pedidoItemprodutoDescricao;
	private int pedidoItemTabelaPrecoID;
	private BigDecimal pedidoItemQuantidade;
	private BigDecimal pedidoItemQuantidadeInfo;
	private BigDecimal pedidoItemValorBruto;
	private BigDecimal pedidoItemDesconto;
	private BigDecimal pedidoItemDescontoPercent;
	private BigDecimal pedidoItemPeso;
	private BigDecimal pedidoItemTotalItem;
	private BigDecimal pedidoItemPrecoPraticado;
	private String pedidoItempLocalBaixa;

	/**
	 * Public as well as wrapped by getPedidoitemAcre, so direct reads skip the null-to-zero
	 * default that the getter applies.
	 */
	public BigDecimal pedidoItemAcre;
	public BigDecimal pedidoItemAcrePercent;
	// The part of pedidoItemPrecoPraticado that the last calculation added as surcharge.
	public BigDecimal pedidoItemAcreAplicado;

	public PedidosItens() {

	} 

	/**
	 * Argument order differs from field order: pedidoItemDescontoPercent comes after
	 * pedidoItemTotalItem, and pedidoItemQuantidadeInfo after pedidoItemPrecoPraticado; with eight
	 * BigDecimal parameters in a row, a swap compiles without error. pedidoItemAcreAplicado is not
	 * a parameter and stays null.
	 */
	public PedidosItens(int pedidoItemID, int pedidoItemPedidoID, int pedidoItemProdutoIDzuma,
		String pedidoItemprodutoDescricao, int pedidoItemTabelaPrecoID,
		BigDecimal pedidoItemQuantidade, BigDecimal pedidoItemValorBruto,
		BigDecimal pedidoItemDesconto,BigDecimal pedidoItemPeso, BigDecimal pedidoItemTotalItem, BigDecimal pedidoItemDescontoPercent,BigDecimal pedidoItemPrecoPraticado,BigDecimal pedidoItemQuantidadeInfo, String pedidoItempLocalBaixa,
	    BigDecimal pedidoItemAcre,BigDecimal pedidoItemAcrePercent) 
	{
		this.pedidoItemID = pedidoItemID; 
		this.pedidoItemPedidoID = pedidoItemPedidoID;
		this.pedidoItemProdutoIDzuma = pedidoItemProdutoIDzuma;
		this.pedidoItemprodutoDescricao = pedidoItemprodutoDescricao;
		this.pedidoItemTabelaPrecoID = pedidoItemTabelaPrecoID;
		this.pedidoItemQuantidade = pedidoItemQuantidade;
		this.pedidoItemQuantidadeInfo = pedidoItemQuantidadeInfo;
		this.pedidoItemValorBruto = pedidoItemValorBruto;
		this.pedidoItemDesconto = pedidoItemDesconto;
		this.pedidoItemDescontoPercent = pedidoItemDescontoPercent;
		this.pedidoItemPeso = pedidoItemPeso;
		this.pedidoItemTotalItem = pedidoItemTotalItem;
		this.pedidoItemPrecoPraticado= pedidoItemPrecoPraticado;
		this.pedidoItempLocalBaixa = pedidoItempLocalBaixa;
	    this.pedidoItemAcre = pedidoItemAcre;
		this.pedidoItemAcrePercent = pedidoItemAcrePercent;
	}

	public int getPedidoitemid() {
		return pedidoItemID;
	}

	public void setPedidoitemid(int pedidoItemID) {
		this.pedidoItemID = pedidoItemID;
	}

	public int getPedidoitempedidoid() {
		return pedidoItemPedidoID;
	}

	public void setPedidoitempedidoid(int pedidoItemPedidoID) {
		this.pedidoItemPedidoID = pedidoItemPedidoID;
	}

	public int getPedidoitemprodutoidZuma() {
		return pedidoItemProdutoIDzuma;
	}

	public void setPedidoitemprodutoidZuma(int pedidoItemProdutoIDzuma) {
		this.pedidoItemProdutoIDzuma = pedidoItemProdutoIDzuma;
	}
	
	public String getpedidoItempLocalBaixa() {
		return pedidoItempLocalBaixa;
	}

	public void setpedidoItempLocalBaixa(String pedidoItempLocalBaixa ) {
		this.pedidoItempLocalBaixa = pedidoItempLocalBaixa;
	}

	public String getPedidoItemprodutoDescricao() {
		return pedidoItemprodutoDescricao;
	}

	public void setPedidoItemprodutoDescricao(String pedidoItemprodutoDescricao) {
		this.pedidoItemprodutoDescricao = pedidoItemprodutoDescricao;
	}

	public int getPedidoitemtabelaprecoid() {
		return pedidoItemTabelaPrecoID;
	}

	public void setPedidoitemtabelaprecoid(int pedidoItemTabelaPrecoID) {
		this.pedidoItemTabelaPrecoID = pedidoItemTabelaPrecoID;
	}

	public BigDecimal getPedidoitemquantidade() {
		return pedidoItemQuantidade;
	}

	public void setPedidoitemquantidade(BigDecimal pedidoItemQuantidade) {
		this.pedidoItemQuantidade = pedidoItemQuantidade;
	}

	public BigDecimal getPedidoitemvalorbruto() {
		return pedidoItemValorBruto;
	}

	public void setPedidoitemvalorbruto(BigDecimal pedidoItemValorBruto) {
		this.pedidoItemValorBruto = pedidoItemValorBruto;
	}

	public BigDecimal getPedidoitemdesconto() {
		return pedidoItemDesconto;
	}

	public void setPedidoitemdesconto(BigDecimal pedidoItemDesconto) {
		this.pedidoItemDesconto = pedidoItemDesconto;
	}
	   
	/**
	 * Writes a zero into the field when it is null, so the first call changes state and later
	 * calls return that same object. new BigDecimal(0) has scale 0, so equals against a value such
	 * as 0.00 is false; use compareTo for zero checks.
	 */
	public BigDecimal getPedidoitemAcre() {
		if(pedidoItemAcre == null)
		{
		pedidoItemAcre = new BigDecimal(0);
		}
		return pedidoItemAcre;
	}

	public void setPedidoitemAcre(BigDecimal pedidoItemAcre) {
		this.pedidoItemAcre = pedidoItemAcre;
	}

	   /**
	    * Same null-to-zero default as getPedidoitemAcre, applied to the percent field.
	    */
	   public BigDecimal getPedidoItemAcrePercent() {
		   if(pedidoItemAcrePercent == null)
		   {
			   pedidoItemAcrePercent = new BigDecimal(0);
		   }
	   		return pedidoItemAcrePercent;
	   	}

	   	public void setPedidoItemAcrePercent(BigDecimal pedidoItemAcrePercent) {
	   		this.pedidoItemAcrePercent = pedidoItemAcrePercent;
	   	}

	public BigDecimal getPedidoitempeso() {
		return pedidoItemPeso;
	}

	public void setPedidoitempeso (BigDecimal pedidoItemPeso ) {
		this.pedidoItemPeso  = pedidoItemPeso;
	}

	public BigDecimal getPedidoItemTotalItem() {
		return pedidoItemTotalItem;
	}

	public void setPedidoItemTotalItem (BigDecimal pedidoItemTotalItem) {
		this.pedidoItemTotalItem  = pedidoItemTotalItem;
	}
	
	public BigDecimal getPedidoItemDescontoPercent() {
		return pedidoItemDescontoPercent;
	}

	public void setPedidoItemDescontoPercent (BigDecimal pedidoItemDescontoPercent) {
		this.pedidoItemDescontoPercent  = pedidoItemDescontoPercent;
	}
	
	public BigDecimal getPedidoItemPrecoPraticado() {
		return pedidoItemPrecoPraticado;
	}

	public void setPedidoItemPrecoPraticado (BigDecimal pedidoItemPrecoPraticado) {
		this.pedidoItemPrecoPraticado  = pedidoItemPrecoPraticado;
	}
	
	public BigDecimal getPedidoItemQuantidadeInfo() {
		return pedidoItemQuantidadeInfo;
	}

	public void setPedidoItemQuantidadeInfo (BigDecimal pedidoItemQuantidadeInfo) {
		this.pedidoItemQuantidadeInfo  = pedidoItemQuantidadeInfo;
	}

	/**
	 * Leaves out the product description, pedidoItempLocalBaixa and all three surcharge fields, so
	 * a logged line shows no surcharge.
	 */
	@Override
	public String toString() {
		return "PedidosItens [pedidoItemID=" + pedidoItemID
				+ ", pedidoItemPedidoID=" + pedidoItemPedidoID
				+ ", pedidoItemProdutoIDzuma=" + pedidoItemProdutoIDzuma
				+ ", pedidoItemTabelaPrecoID=" + pedidoItemTabelaPrecoID
				+ ", pedidoItemQuantidade=" + pedidoItemQuantidade
				+ ", pedidoItemValorBruto=" + pedidoItemValorBruto						
				+ ", pedidoItemDesconto=" + pedidoItemDesconto 
				+ ", pedidoItemPeso=" + pedidoItemPeso 
				+ ", pedidoItemTotalItem=" + pedidoItemTotalItem
				+ ", pedidoItemDescontoPercent=" + pedidoItemDescontoPercent
				+ ", pedidoItemPrecoPraticado=" + pedidoItemPrecoPraticado 
				+ ", pedidoItemQuantidadeInfo=" + pedidoItemQuantidadeInfo + "]";
	}

}
