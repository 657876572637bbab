/*
 * Holds one entry of a customer's financial record as a mutable bean. The full constructor or the
 * setters store an id, the owning customer id, type and document text, issue and due dates, three
 * Money amounts and the int fichaPago. Nothing computes or checks values: fichaSaldo is stored as
 * given rather than worked out from fichaValor and fichaValorPago, so callers must keep the three
 * consistent.
 */
package com.bramerix.dds.zmobile.Model;

import com.bramerix.dds.zmobile.Util.Money;

import java.util.Date;

public class ClientesFichaFinanceira {

	private int fichaID;
	
	private int fichaClienteID;
	
	private String fichaTipo;

	private String fichaDocumento;

	private Date fichaEmissao;

	private Date fichaVencimento;
	
	private Money fichaValor;
	
	private Money fichaValorPago;
	
	private Money fichaSaldo;
	
	/**
	 * Plain int; nothing here ties its value to fichaSaldo or fichaValorPago.
	 */
	private int fichaPago;
	
	public ClientesFichaFinanceira() {
		
	}
	
	/**
	 * The second argument, named clienteid, fills fichaClienteID, and setFichaclienteid uses the
	 * same parameter name. The Money and Date arguments are stored as the same objects passed in,
	 * not copies.
	 */
	public ClientesFichaFinanceira(int fichaID, int clienteid, String fichaTipo,
			String fichaDocumento, Date fichaEmissao, Date fichaVencimento,
			Money fichaValor, Money fichaValorPago, Money fichaSaldo, int fichaPago) {
		super();
		this.fichaID = fichaID;
		this.fichaClienteID = clienteid;
		this.fichaTipo = fichaTipo;
		this.fichaDocumento = fichaDocumento;
		this.fichaEmissao = fichaEmissao;
		this.fichaVencimento = fichaVencimento;
		this.fichaValor = fichaValor;
		this.fichaValorPago = fichaValorPago;
		this.fichaSaldo = fichaSaldo;
		this.fichaPago = fichaPago;
	}


	public int getFichaid() {
		return fichaID;
	}


	public void setFichaid(int fichaID) {
		this.fichaID = fichaID;
	}


	public int getFichaclienteid() {
		return fichaClienteID;
	}


	public void setFichaclienteid(int clienteid) {
		this.fichaClienteID = clienteid;
	}


	public String getFichatipo() {
		return fichaTipo;
	}


	public void setFichatipo(String fichaTipo) {
		this.fichaTipo = fichaTipo;
	}


	public String getFichadocumento() {
		return fichaDocumento;
	}


	public void setFichadocumento(String fichaDocumento) {
		this.fichaDocumento = fichaDocumento;
	}


	public Date getFichaemissao() {
		return fichaEmissao;
	}


	public void setFichaemissao(Date fichaEmissao) {
		this.fichaEmissao = fichaEmissao;
	}


	public Date getFichavencimento() {
		return fichaVencimento;
	}


	public void setFichavencimento(Date fichaVencimento) {
		this.fichaVencimento = fichaVencimento;
	}


	public Money getFichavalor() {
		return fichaValor;
	}


	public void setFichavalor(Money fichaValor) {
		this.fichaValor = fichaValor;
	}


	public Money getFichavalorpago() {
		return fichaValorPago;
	}


	public void setFichavalorpago(Money fichaValorPago) {
		this.fichaValorPago = fichaValorPago;
	}


	public Money getFichasaldo() {
		return fichaSaldo;
	}


	public void setFichasaldo(Money fichaSaldo) {
		this.fichaSaldo = fichaSaldo;
	}


	public int getFichapago() {
		return fichaPago;
	}


	public void setFichapago(int fichaPago) {
		this.fichaPago = fichaPago;
	}


	/**
	 * Prints all ten fields, using the Money and Date objects' own toString output; null fields
	 * appear as "null".
	 */
	@Override
	public String toString() {
		return "ClientesFichaFinanceira [fichaID=" + fichaID
				+ ", fichaClienteID=" + fichaClienteID + ", fichaTipo="
				+ fichaTipo + ", fichaDocumento=" + fichaDocumento
				+ ", fichaEmissao=" + fichaEmissao + ", fichaVencimento="
				+ fichaVencimento + ", fichaValor=" + fichaValor
				+ ", fichaValorPago=" + fichaValorPago + ", fichaSaldo="
				+ fichaSaldo + ", fichaPago=" + fichaPago + "]";
	}
	
}
