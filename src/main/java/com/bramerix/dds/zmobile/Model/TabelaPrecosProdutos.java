/*
 * Holds one price-table entry: a price-table id, a product id and the price applied to that
 * product. The String setter parses and rounds the price to three decimals. The four-argument
 * constructor stores the given BigDecimal as it is, with no rescaling, so the two ways of setting
 * the price can leave values with different scales.
 */
package com.bramerix.dds.zmobile.Model;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class TabelaPrecosProdutos {

	private int tabPreID;
	private int tabelaPrecoIDZuma;
	private int produtoIDZuma;
	private BigDecimal tabPrePrecoPraticado;

	public int getTabpreid() {
		return tabPreID;
	}

	public void setTabpreid(int tabPreID) {
		this.tabPreID = tabPreID;
	}

	public int getTabelaPrecoIDZuma() {
		return tabelaPrecoIDZuma;
	}

	public void setTabelaPrecoIDZuma(int tabelaIDZuma) {
		this.tabelaPrecoIDZuma = tabelaIDZuma;
	}

	public int getProdutoIDZuma() {
		return produtoIDZuma;
	}

	public void setProdutoIDZuma(int produtoIDZuma) {
		this.produtoIDZuma = produtoIDZuma;
	}

	public BigDecimal getTabPrePrecoPraticado() {
		return tabPrePrecoPraticado;
	}

	public void setTabPrePrecoPraticado(String tabPrePrecoPraticado) {
		// The text is parsed, then set to scale 3 with CEILING, which rounds toward positive
		// infinity. For example, "12.3451" becomes 12.346 and "-1.2345" becomes -1.234. A null
		// argument throws NullPointerException, and non-numeric text throws NumberFormatException.
		this.tabPrePrecoPraticado = new BigDecimal(tabPrePrecoPraticado).setScale(3, RoundingMode.CEILING);
	}

	public TabelaPrecosProdutos() {

	}

	public TabelaPrecosProdutos(int tabpreid, int tabelaPrecoIDZuma,
			int produtoIDZuma, BigDecimal tabPrePrecoPraticado) {
		this.tabPreID = tabpreid;
		this.tabelaPrecoIDZuma = tabelaPrecoIDZuma;
		this.produtoIDZuma = produtoIDZuma;
		this.tabPrePrecoPraticado = tabPrePrecoPraticado;
	}

	@Override
	public String toString() {
		return "TabelaPrecosProdutos [tabPreID=" + tabPreID
				+ ", tabelaPrecoIDZuma=" + tabelaPrecoIDZuma
				+ ", produtoIDZuma=" + produtoIDZuma
				+ ", tabPrePrecoPraticado=" + tabPrePrecoPraticado + "]";
	}
	
	

}
