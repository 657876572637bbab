/*
 * Holds one condition record as a mutable bean with an id, a description, a second int id and a
 * limit kept as text. The four-argument constructor or the setters fill these fields, and no
 * values are checked or converted.
 */
package com.bramerix.dds.zmobile.Model;

public class Condicao{

	private int condicoesID;

	private String condicoesDescricao;

	private int condicoesIDZuma;

	/**
	 * The limit is text, not a number, so any numeric use needs parsing by the caller.
	 */
	private String condicoesLimite;
		
	public Condicao(){
		
	}
	
	public int getCondicoesID() {
		return condicoesID;
	}

	public void setCondicoesID(int condicoesID) {
		this.condicoesID = condicoesID;
	}

	public String getCondicoesDescricao() {
		return condicoesDescricao;
	}

	public void setCondicoesDescricao(String condicoesDescricao) {
		this.condicoesDescricao = condicoesDescricao;
	}
	
	public int getCondicoesIDZuma() {
		return condicoesIDZuma;
	}

	public void setCondicoesIDZuma(int condicoesIDZuma) {
		this.condicoesIDZuma = condicoesIDZuma;
	}
	

	public Condicao(int condicoesID, String condicoesDescricao, int condicoesIDZuma, String condicoesLimite) {
		super();
		this.condicoesID = condicoesID;
		this.condicoesDescricao = condicoesDescricao;
		this.condicoesIDZuma = condicoesIDZuma;
		this.condicoesLimite = condicoesLimite;
		
	}

	/**
	 * The output starts with the label Planos rather than Condicao, so searches in logs must look
	 * for that label.
	 */
	@Override
	public String toString() {
		return "Planos [condicoesID=" + condicoesID
				+ ", condicoesDescricao=" + condicoesDescricao 
				+ ", condicoesIDZuma=" + condicoesIDZuma
				+ ", condicoesLimite=" + condicoesLimite + "]";
	}

	public String getCondicoesLimite() {
		return condicoesLimite;
	}

	public void setCondicoesLimite(String condicoesLimite) {
		this.condicoesLimite = condicoesLimite;
	}


	
	
	
}
