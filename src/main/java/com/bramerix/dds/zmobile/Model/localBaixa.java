/*
 * Plain data holder pairing an integer id with a name. The two-argument constructor goes through
 * the setters rather than assigning the fields directly.
 */
package com.bramerix.dds.zmobile.Model;

public class localBaixa {

	private int localBaixaID;
	private String localBaixaNome;
	
	public localBaixa() {
	
	}
	
	public localBaixa(int id, String nome){
		
		setLocalBaixaID(id);
		setLocalBaixaNome(nome);
		
	}

	@Override
	public String toString() {
		return "localBaixa [localBaixaID=" + getLocalBaixaID()
				+ ", localBaixaNome=" + getLocalBaixaNome() + "]";
	}
	
	
	public int getLocalBaixaID() {
		return localBaixaID;
	}

	public void setLocalBaixaID(int localBaixaID) {
		this.localBaixaID = localBaixaID;
	}

	public String getLocalBaixaNome() {
		return localBaixaNome;
	}

	public void setLocalBaixaNome(String localBaixaNome) {
		this.localBaixaNome = localBaixaNome;
	}
	
	
}
