/*
 * Holds a company's registration number, trade name, address and phone as Strings. The only
 * derived value is the formatted CNPJ. The full constructor strips '.', '/' and '-' from the CNPJ
 * so that getEmpresaCNPJFormatado can cut fixed positions from a digits-only string.
 * setEmpresaCNPJ stores its argument unchanged. The no-argument constructor sets every field to
 * "".
 */
package com.bramerix.dds.zmobile.Model;

public class Empresa {

	public String getEmpresaCNPJ() {
		return empresaCNPJ;
	}

	public void setEmpresaCNPJ(String empresaCNPJ) {
		this.empresaCNPJ = empresaCNPJ;
	}

	/**
	 * Cuts the stored CNPJ at fixed offsets 2, 5, 8, 12 and 14, so it needs at least 14
	 * characters. For example, "12345678000195" becomes "12.345.678/0001-95". A shorter non-blank
	 * value throws StringIndexOutOfBoundsException, and characters past index 14 are dropped. The
	 * blank test uses trim() but the slicing uses the untrimmed value. A null CNPJ throws
	 * NullPointerException at trim().
	 */
	public String getEmpresaCNPJFormatado() {
		if (empresaCNPJ.trim().length() > 0){
			return empresaCNPJ.substring(0, 2)+"."+empresaCNPJ.substring(2, 5)+"."+empresaCNPJ.substring(5, 8)+"/"+empresaCNPJ.substring(8, 12)+"-"+empresaCNPJ.substring(12, 14);
		}else{
			// Reached for "" or whitespace-only values, including the default set by the
			// no-argument constructor.
			return "(N/A)";
		}

	}



	public String getEmpresaNomeFantasia() {
		return empresaNomeFantasia;
	}
	public void setEmpresaNomeFantasia(String empresaNomeFantasia) {
		this.empresaNomeFantasia = empresaNomeFantasia;
	}
	public String getEmpresaEndereco() {
		return empresaEndereco;
	}
	public void setEmpresaEndereco(String empresaEndereco) {
		this.empresaEndereco = empresaEndereco;
	}
	public String getEmpresaComplemento() {
		return empresaComplemento;
	}
	public void setEmpresaComplemento(String empresaComplemento) {
		this.empresaComplemento = empresaComplemento;
	}
	public String getEmpresaBairro() {
		return empresaBairro;
	}
	public void setEmpresaBairro(String empresaBairro) {
		this.empresaBairro = empresaBairro;
	}
	
	public String getEmpresaMunicipio() {
		return empresaMunicipio;
	}
	public void setEmpresaMunicipio(String empresaMunicipio) {
		this.empresaMunicipio = empresaMunicipio;
	}
	public String getEmpresaUF() {
		return empresaUF;
	}
	public void setEmpresaUF(String empresaUF) {
		this.empresaUF = empresaUF;
	}
	public String getEmpresaCEP() {
		return empresaCEP;
	}
	public void setEmpresaCEP(String empresaCEP) {
		this.empresaCEP = empresaCEP;
	}
	public String getEmpresaTelefone() {
		return empresaTelefone;
	}
	public void setEmpresaTelefone(String empresaTelefone) {
		this.empresaTelefone = empresaTelefone;
	}

	private String empresaCNPJ;
	private String empresaNomeFantasia;
	private String empresaEndereco;
	private String empresaComplemento;
	private String empresaBairro;
	private String empresaMunicipio;
	private String empresaUF;
	private String empresaCEP;
	private String empresaTelefone;


	/**
	 * Every field starts as "", so getEmpresaCNPJFormatado returns "(N/A)" instead of failing on
	 * null.
	 */
	public Empresa() {

		empresaCNPJ = "";
		empresaNomeFantasia = "";
		empresaEndereco = "";
		empresaComplemento = "";
		empresaBairro = "";
		empresaMunicipio = "";
		empresaUF = "";
		empresaCEP = "";
		empresaTelefone = "";

	}

	public Empresa (String empresaCNPJ, String empresaNomeFantasia, String empresaEndereco, String empresaComplemento, String empresaBairro, String empresaMunicipio, String empresaUF, String empresaCEP, String empresaTelefone) {

		// Removes the punctuation, so "12.345.678/0001-95" is stored as "12345678000195", the
		// layout getEmpresaCNPJFormatado slices. A null argument throws NullPointerException here.
		this.empresaCNPJ = empresaCNPJ.replace(".", "").replace("/", "").replace("-", "");
		this.empresaNomeFantasia = empresaNomeFantasia;
		this.empresaEndereco = empresaEndereco;
		this.empresaComplemento = empresaComplemento;
		this.empresaBairro = empresaBairro;
		this.empresaMunicipio = empresaMunicipio;
		this.empresaUF = empresaUF;
		this.empresaCEP = empresaCEP;
		this.empresaTelefone = empresaTelefone;

	}

}
