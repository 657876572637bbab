/*
 * Carries one customer record as a mutable bean with forty-six fields covering identity, address,
 * contact, credit and purchase-summary data. The long constructor fills every field except
 * clienteSincronizado, which keeps 0 until setClienteSincronizado is called. The no-argument
 * constructor leaves everything at Java defaults for setter-based filling. Getters and setters
 * read and write single fields with no checks or conversions, and toString builds a text dump of
 * only part of them. Monetary and count-like figures are stored as text, while three of the dates
 * are java.util.Date references.
 */
package com.bramerix.dds.zmobile.Model;

import java.util.Date;

public class Clientes {

	/**
	 * clienteBloqueioVendedor and clienteCelular2 are declared first but are the last two
	 * constructor arguments (44th and 45th), so field order does not match argument order.
	 */
	private String clienteBloqueioVendedor;

	private String clienteCelular2;

	/**
	 * This is the only field the full constructor never assigns; it changes only through
	 * setClienteSincronizado and does not appear in toString.
	 */
	private int clienteSincronizado;
	
	private int clienteID;

	private int clienteTabelaPrecoID;

	private int clienteVendedorID;

	private String clienteNome;

	/**
	 * CPF or CNPJ text is stored unchanged, with no validation or formatting of its digits.
	 */
	private String clienteCPFCNPJ;

	private String clienteSexo;

	/**
	 * The three Date fields are stored and returned as the same object passed in, with no copy, so
	 * a caller that later calls setTime on that Date changes this record too.
	 */
	private Date clienteDataNascimento;

	private Date clienteDataCadastro;

	private Date clienteUltimaAtualizacao;

	private String clienteEndereco;

	private String clienteNumero;

	private String clienteBairro;

	private String clienteCidade;

	private String clienteCEP;

	/**
	 * UF is free text; nothing here checks its length or value.
	 */
	private String clienteUF;

	private String clienteEmail;

	private String clienteTelResidencia;

	private String clienteTelComercial;

	private String clienteCelular;

	private String clienteOperadora;

	/**
	 * clienteUsaWhatsApp, clienteOK and clienteBloqueado, like clienteSincronizado, are plain
	 * ints, and nothing in this class limits them to particular values.
	 */
	private int clienteUsaWhatsApp;

	private int clienteOK;

	/**
	 * clienteIDZuma is a separate int from clienteID; neither is derived from the other here.
	 */
	private int clienteIDZuma;

	private String clienteOBS;

	private String clienteLocalEntrega;

	/**
	 * Credit, balance and total figures are held as strings, so no arithmetic or formatting
	 * happens here; whatever text the caller supplies, including null, is stored and returned as
	 * is.
	 */
	private String clienteLimCredito;

	private String clienteLimDisponivel;

	private String clienteTotalAberto;

	private String clienteTotalVencido;

	/**
	 * clienteQTDTitulos is text, not an int, so a count such as "3" must be parsed by the caller
	 * before any arithmetic.
	 */
	private String clienteQTDTitulos;
	
	private int clienteBloqueado;
	
	private String clienteComplemento;
	
	private String clientePontoReferencia;
	
	private String clienteRazaoSocial;

    private String clienteIE;
    
    private int clienteRamoAtividadeID;
    
    /**
     * Unlike the three Date fields above, the last-purchase date is kept as text and is never
     * parsed here.
     */
    private String dataUltimaCompra;
	
	/**
	 * The two ...QtdTitulos fields are text values separate from clienteTotalAberto,
	 * clienteTotalVencido and clienteQTDTitulos, and nothing here derives one from another.
	 */
	private String totalAbertoQtdTitulos;
	
	private String totalVencidoQtdTitulos;
	
	private String maiorCompra;
	
	private String periodoSemCompras;
	
	/**
	 * limiteCredito is a separate field from clienteLimCredito, filled from a different
	 * constructor argument (the 42nd versus the 26th), and nothing here keeps the two equal.
	 */
	private String limiteCredito;
	
	private String totalByFormaPagamento;

	
	/**
	 * Leaves int fields at 0 and Date and String fields at null; callers then fill what they need
	 * through the setters.
	 */
	public Clientes() {
		
	}

	
	
	/**
	 * Takes 45 arguments by position. Because long runs of them are String, two swapped text
	 * values still compile, so callers must match the order exactly: for example clienteCEP is
	 * 14th and clienteUF 15th, clienteLimCredito 26th and limiteCredito 42nd.
	 */
	public Clientes(int clienteID, int clienteTabelaPrecoID,
			int clienteVendedorID, String clienteNome, String clienteCPFCNPJ,
			String clienteSexo, Date clienteDataNascimento,
			Date clienteDataCadastro, Date clienteUltimaAtualizacao,
			String clienteEndereco, String clienteNumero,
			String clienteBairro, String clienteCidade, String clienteCEP,
			String clienteUF, String clienteEmail, String clienteTelResidencia,
			String clienteTelComercial, String clienteCelular,
			String clienteOperadora, int clienteUsaWhatsApp, int clienteOK,
			int clienteIDZuma, String clienteOBS, String clienteLocalEntrega,
			String clienteLimCredito, String clienteLimDisponivel,
			String clienteTotalAberto, String clienteTotalVencido,
			String clienteQTDTitulos, int clienteBloqueado, String clienteComplemento,
			String clientePontoReferencia, String clienteRazaoSocial, 
			String clienteIE, int clienteRamoAtividadeID,  String dataUltimaCompra,
			String totalAbertoQtdTitulos, String totalVencidoQtdTitulos,
			String maiorCompra,	String periodoSemCompras, String limiteCredito,
			String totalByFormaPagamento, String clienteBloqueioVendedor, String clienteCelular2) {
	
		super();
		// Each argument goes to the field of the same name with no copying, trimming or null
		// checks, so a null Date or String argument is stored as null.
		this.clienteID = clienteID;
		this.clienteTabelaPrecoID = clienteTabelaPrecoID;
		this.clienteVendedorID = clienteVendedorID;
		this.clienteNome = clienteNome;
		this.clienteCPFCNPJ = clienteCPFCNPJ;
		this.clienteSexo = clienteSexo;
		this.clienteDataNascimento = clienteDataNascimento;
		this.clienteDataCadastro = clienteDataCadastro;
		this.clienteUltimaAtualizacao = clienteUltimaAtualizacao;
		this.clienteEndereco = clienteEndereco;
		this.clienteNumero = clienteNumero;
		this.clienteBairro = clienteBairro;
		this.clienteCidade = clienteCidade;
		this.clienteCEP = clienteCEP;
		this.clienteUF = clienteUF;
		this.clienteEmail = clienteEmail;
		this.clienteTelResidencia = clienteTelResidencia;
		this.clienteTelComercial = clienteTelComercial;
		this.clienteCelular = clienteCelular;
		this.clienteOperadora = clienteOperadora;
		this.clienteUsaWhatsApp = clienteUsaWhatsApp;
		this.clienteOK = clienteOK;
		this.clienteIDZuma = clienteIDZuma;
		this.clienteOBS = clienteOBS;
		this.clienteLocalEntrega = clienteLocalEntrega;
		this.clienteLimCredito = clienteLimCredito;
		this.clienteLimDisponivel = clienteLimDisponivel;
		this.clienteTotalAberto = clienteTotalAberto;
		this.clienteTotalVencido = clienteTotalVencido;
		this.clienteQTDTitulos = clienteQTDTitulos;
		this.clienteBloqueado = clienteBloqueado;
		this.clienteComplemento = clienteComplemento;
		this.clientePontoReferencia = clientePontoReferencia;
		this.clienteRazaoSocial = clienteRazaoSocial;
		this.clienteIE = clienteIE;
		this.clienteRamoAtividadeID = clienteRamoAtividadeID;
		this.dataUltimaCompra = dataUltimaCompra;
		this.totalAbertoQtdTitulos = totalAbertoQtdTitulos;
		this.totalVencidoQtdTitulos = totalVencidoQtdTitulos;
		this.maiorCompra = maiorCompra;
		this.periodoSemCompras = periodoSemCompras;
		this.limiteCredito = limiteCredito;
		this.totalByFormaPagamento = totalByFormaPagamento;
		// The last two arguments go through their setters instead of direct assignment. The
		// setters only assign, so the result is the same, but because Clientes is not final, a
		// subclass that overrides either setter would have its override run from this constructor.
		this.setClienteCelular2(clienteCelular2);
		this.setClienteBloqueioVendedor(clienteBloqueioVendedor);
	}
	
	/**
	 * Accessor names use mixed casing (getClienteid, getClienteLimCredito,
	 * getclienteRamoAtividadeID), so property names taken from these accessors, such as clienteid
	 * for getClienteid, differ in case from the field names.
	 */
	public int getClienteid() {
		return clienteID;
	}

	public void setClienteid(int clienteID) {
		this.clienteID = clienteID;
	}

	public int getClientetabelaprecoid() {
		return clienteTabelaPrecoID;
	}

	public void setClientetabelaprecoid(int clienteTabelaPrecoID) {
		this.clienteTabelaPrecoID = clienteTabelaPrecoID;
	}

	public int getClientevendedorid() {
		return clienteVendedorID;
	}

	public void setClientevendedorid(int clienteVendedorID) {
		this.clienteVendedorID = clienteVendedorID;
	}

	public String getClientenome() {
		return clienteNome;
	}

	public void setClientenome(String clienteNome) {
		this.clienteNome = clienteNome;
	}

	public String getClientecpfcnpj() {
		return clienteCPFCNPJ;
	}

	public void setClientecpfcnpj(String clienteCPFCNPJ) {
		this.clienteCPFCNPJ = clienteCPFCNPJ;
	}

	public String getClientesexo() {
		return clienteSexo;
	}

	public void setClientesexo(String clienteSexo) {
		this.clienteSexo = clienteSexo;
	}

	public Date getClientedatanascimento() {
		return clienteDataNascimento;
	}

	public void setClientedatanascimento(Date clienteDataNascimento) {
		this.clienteDataNascimento = clienteDataNascimento;
	}

	public Date getClientedatacadastro() {
		return clienteDataCadastro;
	}

	public void setClientedatacadastro(Date clienteDataCadastro) {
		this.clienteDataCadastro = clienteDataCadastro;
	}	

	public Date getClienteultimaatualizacao() {
		return clienteUltimaAtualizacao;
	}

	public void setClienteultimaatualizacao(Date clienteUltimaAtualizacao) {
		this.clienteUltimaAtualizacao = clienteUltimaAtualizacao;
	}

	public String getClienteendereco() {
		return clienteEndereco;
	}

	public void setClienteendereco(String clienteEndereco) {
		this.clienteEndereco = clienteEndereco;
	}

	public String getClientenumero() {
		return clienteNumero;
	}

	public void setClientenumero(String clienteNumero) {
		this.clienteNumero = clienteNumero;
	}

	public String getClientebairro() {
		return clienteBairro;
	}

	public void setClientebairro(String clienteBairro) {
		this.clienteBairro = clienteBairro;
	}

	public String getClientecidade() {
		return clienteCidade;
	}

	public void setClientecidade(String clienteCidade) {
		this.clienteCidade = clienteCidade;
	}

	public String getClientecep() {
		return clienteCEP;
	}

	public void setClientecep(String clienteCEP) {
		this.clienteCEP = clienteCEP;
	}

	public String getClienteuf() {
		return clienteUF;
	}

	public void setClienteuf(String clienteUF) {
		this.clienteUF = clienteUF;
	}

	public String getClienteemail() {
		return clienteEmail;
	}

	public void setClienteemail(String clienteEmail) {
		this.clienteEmail = clienteEmail;
	}

	public String getClientetelresidencia() {
		return clienteTelResidencia;
	}

	public void setClientetelresidencia(String clienteTelResidencia) {
		this.clienteTelResidencia = clienteTelResidencia;
	}

	public String getClientetelcomercial() {
		return clienteTelComercial;
	}

	public void setClientetelcomercial(String clienteTelComercial) {
		this.clienteTelComercial = clienteTelComercial;
	}

	public String getClientecelular() {
		return clienteCelular;
	}

	public void setClientecelular(String clienteCelular) {
		this.clienteCelular = clienteCelular;
	}

	public String getClienteoperadora() {
		return clienteOperadora;
	}

	public void setClienteoperadora(String clienteOperadora) {
		this.clienteOperadora = clienteOperadora;
	}

	public int getClienteusawhatsapp() {
		return clienteUsaWhatsApp;
	}

	public void setClienteusawhatsapp(int clienteUsaWhatsApp) {
		this.clienteUsaWhatsApp = clienteUsaWhatsApp;
	}

	public int getClienteok() {
		return clienteOK;
	}

	public void setClienteok(int clienteOK) {
		this.clienteOK = clienteOK;
	}

	public int getClienteidzuma() {
		return clienteIDZuma;
	}

	public void setClienteidzuma(int clienteIDZuma) {
		this.clienteIDZuma = clienteIDZuma;
	}

	public String getClienteobs() {
		return clienteOBS;
	}

	public void setClienteobs(String clienteOBS) {
		this.clienteOBS = clienteOBS;
	}

	public String getClientelocalentrega() {
		return clienteLocalEntrega;
	}

	public void setClientelocalentrega(String clienteLocalEntrega) {
		this.clienteLocalEntrega = clienteLocalEntrega;
	}

	public String getClienteLimCredito() {
		return clienteLimCredito;
	}

	public void setClienteLimCredito(String clienteLimCredito) {
		this.clienteLimCredito = clienteLimCredito;
	}

	public String getClienteLimDisponivel() {
		return clienteLimDisponivel;
	}

	public void setClienteLimDisponivel(String clienteLimDisponivel) {
		this.clienteLimDisponivel = clienteLimDisponivel;
	}

	public String getClienteTotalAberto() {
		return clienteTotalAberto;
	}

	public void setClienteTotalAberto(String clienteTotalAberto) {
		this.clienteTotalAberto = clienteTotalAberto;
	}

	public String getClienteTotalVencido() {
		return clienteTotalVencido;
	}

	public void setClienteTotalVencido(String clienteTotalVencido) {
		this.clienteTotalVencido = clienteTotalVencido;
	}

	public String getClienteQTDTitulos() {
		return clienteQTDTitulos;
	}

	public void setClienteQTDTitulos(String clienteQTDTitulos) {
		this.clienteQTDTitulos = clienteQTDTitulos;
	}

	public int getClienteBloqueado() {
		return clienteBloqueado;
	}

	public void setClienteBloqueado(int clienteBloqueado) {
		this.clienteBloqueado = clienteBloqueado;
	}

	public String getClienteRazaoSocial() {
		return clienteRazaoSocial;
	}

	public void setClienteRazaoSocial(String clienteRazaoSocial) {
		this.clienteRazaoSocial = clienteRazaoSocial;
	}

	public String getClienteComplemento() {
		return clienteComplemento;
	}



	public void setClienteComplemento(String clienteComplemento) {
		this.clienteComplemento = clienteComplemento;
	}



	public String getClientePontoReferencia() {
		return clientePontoReferencia;
	}



	public void setClientePontoReferencia(String clientePontoReferencia) {
		this.clientePontoReferencia = clientePontoReferencia;
	}



	public int getClienteSincronizado() {
		return clienteSincronizado;
	}



	public void setClienteSincronizado(int clienteSincronizado) {
		this.clienteSincronizado = clienteSincronizado;
	}



	public String getClienteIE() {
		return clienteIE;
	}



	public void setClienteIE(String clienteIE) {
		this.clienteIE = clienteIE;
	}

	/**
	 * These accessors keep a lowercase letter right after get and set, unlike the others, so
	 * callers must spell them exactly as getclienteRamoAtividadeID and setclienteRamoAtividadeID.
	 */
	public int getclienteRamoAtividadeID() {
		return clienteRamoAtividadeID;
	}

	public void setclienteRamoAtividadeID(int clienteRamoAtividadeID) {
		this.clienteRamoAtividadeID = clienteRamoAtividadeID;
	}
	
	/**
	 * Returns the stored text unchanged, whereas the Date getters hand back Date objects.
	 */
	public String getDataUltimaCompra() {
        return dataUltimaCompra;
	}

	public void setDataUltimaCompra(String dataUltimaCompra) {
		this.dataUltimaCompra = dataUltimaCompra;
    }

	public String getTotalAbertoQtdTitulos() {
		return totalAbertoQtdTitulos;
	}

	public void setTotalAbertoQtdTitulos(String totalAbertoQtdTitulos) {
		this.totalAbertoQtdTitulos = totalAbertoQtdTitulos;
	}

	public String getTotalVencidoQtdTitulos() {
		return totalVencidoQtdTitulos;
	}

	public void setTotalVencidoQtdTitulos(String totalVencidoQtdTitulos) {
		this.totalVencidoQtdTitulos = totalVencidoQtdTitulos;
	}
	
	public String getMaiorCompra() {
		return maiorCompra;
	}

	public void setMaiorCompra(String maiorCompra) {
		this.maiorCompra = maiorCompra;
	}

	public String getPeriodoSemCompras() {
		return periodoSemCompras;
	}

	public void setPeriodoSemCompras(String periodoSemCompras) {
		this.periodoSemCompras = periodoSemCompras;
	}

	/**
	 * Returns limiteCredito, the field filled from the 42nd constructor argument, which may hold a
	 * different value than getClienteLimCredito.
	 */
	public String getLimiteCredito() {
		return limiteCredito;
	}

	public void setLimiteCredito(String limiteCredito) {
		this.limiteCredito = limiteCredito;
	}

	public String getTotalByFormaPagamento() {
		return totalByFormaPagamento;
	}

	public void setTotalByFormaPagamento(String totalByFormaPagamento) {
		this.totalByFormaPagamento = totalByFormaPagamento;
	}

	public String getClienteBloqueioVendedor() {
		return clienteBloqueioVendedor;
	}

	/**
	 * Also called from the full constructor for its 44th argument, so any logic added here runs
	 * during construction too.
	 */
	public void setClienteBloqueioVendedor(String clienteBloqueioVendedor) {
		this.clienteBloqueioVendedor = clienteBloqueioVendedor;
	}

	/**
	 * Lists the fields from clienteID through clienteRazaoSocial, plus clienteCelular2 read
	 * through its getter. clienteSincronizado, clienteIE, clienteRamoAtividadeID,
	 * clienteBloqueioVendedor and the summary fields from dataUltimaCompra to
	 * totalByFormaPagamento do not appear. Null fields print as "null", and Date fields use Date's
	 * own toString form.
	 */
	@Override
	public String toString() {
		return "Clientes [clienteID=" + clienteID + ", clienteTabelaPrecoID="
				+ clienteTabelaPrecoID + ", clienteVendedorID="
				+ clienteVendedorID + ", clienteNome=" + clienteNome
				+ ", clienteCPFCNPJ=" + clienteCPFCNPJ + ", clienteSexo="
				+ clienteSexo + ", clienteDataNascimento="
				+ clienteDataNascimento + ", clienteDataCadastro="
				+ clienteDataCadastro + ", clienteUltimaAtualizacao="
				+ clienteUltimaAtualizacao + ", clienteEndereco="
				+ clienteEndereco + ", clienteNumero=" + clienteNumero
				+ ", clienteBairro=" + clienteBairro + ", clienteCidade="
				+ clienteCidade + ", clienteCEP=" + clienteCEP
				+ ", clienteUF=" + clienteUF + ", clienteEmail="
				+ clienteEmail + ", clienteTelResidencia="
				+ clienteTelResidencia + ", clienteTelComercial="
				+ clienteTelComercial + ", clienteCelular=" + clienteCelular
				+ ", clienteOperadora=" + clienteOperadora
				+ ", clienteUsaWhatsApp=" + clienteUsaWhatsApp + ", clienteOK="
				+ clienteOK + ", clienteIDZuma=" + clienteIDZuma
				+ ", clienteOBS=" + clienteOBS + ", clienteLocalEntrega="
				+ clienteLocalEntrega + ", clienteLimCredito="
				+ clienteLimCredito + ", clienteLimDisponivel="
				+ clienteLimDisponivel + ", clienteTotalAberto="
				+ clienteTotalAberto + ", clienteTotalVencido="
				+ clienteTotalVencido + ", clienteQTDTitulos="
				+ clienteQTDTitulos + ", clienteBloqueado=" + clienteBloqueado + 
				", clienteComplemento=" + clienteComplemento + ", clientePontoReferencia=" + clientePontoReferencia +
				", clienteRazaoSocial=" + clienteRazaoSocial + ", clienteCelular2" + this.getClienteCelular2()
				+ "]";
	}

	public String getClienteCelular2() {
		return clienteCelular2;
	}

	/**
	 * Called both from the full constructor for its 45th argument and, through the getter, by
	 * toString, so a change here affects both paths.
	 */
	public void setClienteCelular2(String clienteCelular2) {
		this.clienteCelular2 = clienteCelular2;
	}	
}
