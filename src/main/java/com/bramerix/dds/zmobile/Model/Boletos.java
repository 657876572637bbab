/*
 * Holds one bill record as a mutable bean: its nine fields are filled at once by the full
 * constructor or one at a time by setters, and read back by getters. Dates are kept as text and
 * the amount as a BigDecimal. The date accessors drop the data prefix, so getEmissao reads
 * dataEmissao.
 */
package com.bramerix.dds.zmobile.Model;

import java.math.BigDecimal;

public class Boletos {

	private int indexRow;
	
	private int clienteID;
	
	private String documento;
	
	private String dataEmissao;
	
	private String dataVencimento;

	private String dataPagamento;

	private BigDecimal valor;
	
	private String situacao;
	
	private int diasAtraso;

	public Boletos() {
		
	}
	
	public Boletos(int indexRow, int clienteID, String documento,
			String dataEmissao, String dataVencimento, String dataPagamento,
			BigDecimal valor, String situacao, int diasAtraso) {
		super();
		this.indexRow = indexRow;
		this.clienteID = clienteID;
		this.documento = documento;
		this.dataEmissao = dataEmissao;
		this.dataVencimento = dataVencimento;
		this.dataPagamento = dataPagamento;
		this.valor = valor;
		this.situacao = situacao;
		this.diasAtraso = diasAtraso;
	}

	public int getIndexRow() {
		return indexRow;
	}

	public void setIndexRow(int indexRow) {
		this.indexRow = indexRow;
	}

	/**
	 * No setter exists for clienteID, so only the full constructor can set it; after the
	 * no-argument constructor it stays 0.
	 */
	public int getClienteID() {
		return clienteID;
	}

	public String getDocumento() {
		return documento;
	}

	public void setDocumento(String documento) {
		this.documento = documento;
	}

	public String getEmissao() {
		return dataEmissao;
	}

	public void setEmissao(String dataEmissao) {
		this.dataEmissao = dataEmissao;
	}

	public String getVencimento() {
		return dataVencimento;
	}

	public void setVencimento(String dataVencimento) {
		this.dataVencimento = dataVencimento;
	}

	public String getPagamento() {
		return dataPagamento;
	}

	public void setPagamento(String dataPagamento) {
		this.dataPagamento = dataPagamento;
	}

	public BigDecimal getValor() {
		return valor;
	}

	/**
	 * Parses text rather than taking a BigDecimal: "12.50" is stored with scale 2, while null or
	 * "12,50" throws and leaves the previous amount in place.
	 */
	public void setValor(String valor) {
		this.valor = new BigDecimal(valor);
	}

	public String getSituacao() {
		return situacao;
	}

	public void setSituacao(String situacao) {
		this.situacao = situacao;
	}

	public int getDiasAtraso() {
		return diasAtraso;
	}

	public void setDiasAtraso(int diasAtraso) {
		this.diasAtraso = diasAtraso;
	}

	
	
	
	
}
