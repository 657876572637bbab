/*
 * Holds a plan's integer id, description and condition text as a plain bean with getters, setters
 * and a toString that prints all three fields.
 */
package com.bramerix.dds.zmobile.Model;

public class Planos {

	private int planoID;
	private String planoDescricao;
	private String planoCondicao;
	

	/**
	 * Leaves planoID at 0 and both strings null.
	 */
	public Planos(){

	}	

	public Planos(int planoID, String planoDescricao, String planoCondicao) {
		// Explicit call to Object's constructor, same as the implicit one.
		super();
		this.planoID = planoID;
		this.planoDescricao = planoDescricao;
		this.planoCondicao = planoCondicao;
	}



	public int getPlanoid() {
		return planoID;
	}

	public void setPlanoid(int planoID) {
		this.planoID = planoID;
	}

	public String getPlanodescricao() {
		return planoDescricao;
	}

	public void setPlanodescricao(String planoDescricao) {
		this.planoDescricao = planoDescricao;
	}

	public String getPlanocondicao() {
		return planoCondicao;
	}

	public void setPlanocondicao(String planoCondicao) {
		this.planoCondicao = planoCondicao;
	}
	


	@Override
	public String toString() {
		return "Planos [planoID=" + planoID 
				+ ", planoDescricao=" + planoDescricao
				+ ", planoCondicao=" + planoCondicao + "]"; 
	}

}
