/*
 * Plain data holder for a salesperson: a local id, a name, a nickname, a device IMEI and an id
 * used by the other system. The four-argument constructor leaves vendedorIMEI null, so the IMEI is
 * present only after setVendedorIMEI is called. toString prints every field, including the IMEI.
 */
package com.bramerix.dds.zmobile.Model;

public class Vendedores {
	private String  vendedorIMEI;
	private int vendedorID;
	private String vendedorNome;
	private String vendedorApelido;
	private int vendedorIDZuma;
	
	
	public Vendedores() {
		
	}
	
	/**
	 * The IMEI is not a parameter, so it stays null until setVendedorIMEI is called.
	 */
	public Vendedores(int ID, String Nome, String Apelido, int IDZuma){
		vendedorID= ID;
		vendedorNome=Nome;
		vendedorApelido=Apelido;
		vendedorIDZuma= IDZuma;
	}
	
	public int getVendedorid() {
		return vendedorID;
	}

	public void setVendedorid(int vendedorid) {
		this.vendedorID = vendedorid;
	}


	public String getVendedornome() {
		return vendedorNome;
	}


	public void setVendedornome(String vendedornome) {
		this.vendedorNome = vendedornome;
	}


	public String getVendedorapelido() {
		return vendedorApelido;
	}


	public void setVendedorapelido(String vendedorapelido) {
		this.vendedorApelido = vendedorapelido;
	}
	
	public String getVendedorIMEI() {
		return vendedorIMEI;
	}
	
	public void setVendedorIMEI(String vendedorIMEI) {
		this.vendedorIMEI = vendedorIMEI;
	}
	
	public int getVendedorIDZuma() {
		return vendedorIDZuma;
	}
	
	public void setVendedorIDZuma(int vendedorIDZuma) {
		this.vendedorIDZuma = vendedorIDZuma;
	}
	
	@Override
	public String toString() {
		return "Vendedores [vendedorID=" + vendedorID + ", vendedorNome="
				+ vendedorNome + ", vendedorApelido=" + vendedorApelido
				+ ", vendedorIMEI=" + vendedorIMEI + ", vendedorIDZuma="
				+ vendedorIDZuma + "]";
	}
	
}
