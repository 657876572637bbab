/*
 * Pairs a stock quantity with a location id and a company CNPJ and trade name. The no-argument
 * constructor starts these at 0, zero and "" rather than null. Setters store whatever they
 * receive, including null.
 */
package com.bramerix.dds.zmobile.Model;

import java.math.BigDecimal;

public class EstoqueProduto {

	private int idLocal;
	private BigDecimal estoque;
	private String cnpj;
	private String nomeFantasia;

	public EstoqueProduto() {
		super();
		setIdLocal(0);
		this.cnpj = "";
		this.nomeFantasia = "";
		// new BigDecimal(0.0) gives an exact zero, so a freshly built object can be added to
		// without a null check.
		setEstoque(new BigDecimal(0.0));
	}
	
	public int getIdLocal() {
		return idLocal;
	}

	public void setIdLocal(int idLocal) {
		this.idLocal = idLocal;
	}

	public BigDecimal getEstoque() {
		return estoque;
	}

	public void setEstoque(BigDecimal estoque) {
		this.estoque = estoque;
	}

	public String getCnpj() {
		return cnpj;
	}

	public void setCnpj(String cnpj) {
		this.cnpj = cnpj;
	}

	public String getNomeFantasia() {
		return nomeFantasia;
	}

	public void setNomeFantasia(String nomeFantasia) {
		this.nomeFantasia = nomeFantasia;
	}
}
