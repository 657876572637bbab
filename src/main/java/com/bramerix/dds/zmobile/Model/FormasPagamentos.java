/*
 * Describes one payment method by a local id, a description, a condition id kept as a String, and
 * a second int id, formasIDZuma. The full constructor sets all four fields. The no-argument
 * constructor leaves the ids at 0 and the strings null.
 */
package com.bramerix.dds.zmobile.Model;

public class FormasPagamentos {

    private int formasID;
    private String formasDescricao;
    private String formasCondicaoID;
    private int formasIDZuma;

	public FormasPagamentos() {
		super();
	}
	
	/**
	 * The two int ids are set independently, and nothing here ties formasID to formasIDZuma.
	 */
	public FormasPagamentos(int id, String descricao, String condicao, int formasIDZuma) {
		super();
		this.formasID = id;
		this.formasDescricao = descricao;
		this.formasCondicaoID = condicao;
		this.formasIDZuma = formasIDZuma;
	}
	
	/**
	 * The accessor names lowercase the part after "Formas" (getFormasid, getFormasdescricao), so
	 * they do not mirror the field names exactly.
	 */
	public int getFormasid() {
		return formasID;
	}

	public void setFormasid(int id) {
		this.formasID = id;
	}

	public String getFormasdescricao() {
		return formasDescricao;
	}

	public void setFormasdescricao(String descricao) {
		this.formasDescricao = descricao;
	}

	public String getFormascondicaoID() {
		return formasCondicaoID;
	}
	
	public void setFormascondicaoID(String formasCondicaoID) {
		this.formasCondicaoID = formasCondicaoID;
	}
	
	public int getFormasIDZuma() {
		return formasIDZuma;
	}
	public void setFormasIDZuma(int formasIDZuma) {
		this.formasIDZuma = formasIDZuma;
	}

	/**
	 * The condition id is printed under the label "formasCondicao", not its field name.
	 */
	@Override
	public String toString() {
		return "FormasPagamentos [formasID=" + formasID + ", formasDescricao=" + formasDescricao + ", formasCondicao=" + formasCondicaoID + ", formasIDZuma=" + formasIDZuma + "]";
	}
    
    
	
}
