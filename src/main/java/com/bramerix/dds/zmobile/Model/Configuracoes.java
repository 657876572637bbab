/*
 * Holds one set of application settings as plain int and String values, filled either all at once
 * through the long constructor or one by one through setters. Nothing here checks or converts
 * values except getConfigUsaLocalBaixa, which passes its field through uiUtils.replaceNullToStr0
 * before returning it. Three settings (configAlteraValorUnitario,
 * configInformaQuantidadeAoAdicionarItem, configLancamentoTipo) are left out of the long
 * constructor, so they must be set separately. toString shows only the id, the registration date
 * and the host, so other settings never appear in text built from it.
 */
package com.bramerix.dds.zmobile.Model;

import com.bramerix.dds.zmobile.Util.uiUtils;

public class Configuracoes {

	/**
	 * Only configID, configDataCadastro and configHostZuma are printed, so two objects that differ
	 * in any other setting print the same text.
	 */
	@Override
	public String toString() {
		return "Configuracoes [configID=" + configID + ", configDataCadastro=" + configDataCadastro + ", configHostZuma=" + configHostZuma + "]";
	}
	
	public String getConfigLancamentoTipo() {
		return configLancamentoTipo;
	}

	/**
	 * The parameter name differs from the field, but the value is stored unchanged in
	 * configLancamentoTipo, which neither constructor sets.
	 */
	public void setConfigLancamentoTipo(String lancamentoTipo) {
		this.configLancamentoTipo = lancamentoTipo;
	}

	public int getConfigID() {
		return configID;
	}
	public void setConfigID(int configID) {
		this.configID = configID;
	}
	public String getConfigAlteraValorUnitario() {
		return configAlteraValorUnitario;
	}
	public void setConfigAlteraValorUnitario(String configAlteraValorUnitario) {
		this.configAlteraValorUnitario = configAlteraValorUnitario;
	}
	public String getConfigDataCadastro() {
		return configDataCadastro;
	}
	public void setConfigDataCadastro(String configDataCadastro) {
		this.configDataCadastro = configDataCadastro;
	}
	public String getConfigHostZuma() {
		return configHostZuma;
	}
	public void setConfigHostZuma(String configHostZuma) {
		this.configHostZuma = configHostZuma;
	}
	public int getConfigVendedorIDDefault() {
		return configVendedorIDDefault;
	}
	public void setConfigVendedorIDDefault(int configVendedorIDDefault) {
		this.configVendedorIDDefault = configVendedorIDDefault;
	}
	public int getConfigTabelaIDDefault() {
		return configTabelaIDDefault;
	}
	public void setConfigTabelaIDDefault(int configTabelaIDDefault) {
		this.configTabelaIDDefault = configTabelaIDDefault;
	}
	
	public int getConfigDiasBloqPP() {
		return configDiasBloqPP;
	}
	public void setConfigDiasBloqPP(int configDiasBloqPP) {
		this.configDiasBloqPP = configDiasBloqPP;
	}
	public String getConfigDeviceIMEI() {
		return configDeviceIMEI;
	}
	public void setConfigDeviceIMEI(String configDeviceIMEI) {
		this.configDeviceIMEI = configDeviceIMEI;
	}
	public String getConfigDeviceVendedor() {
		return configDeviceVendedor;
	}
	public void setConfigDeviceVendedor(String configDeviceVendedor) {
		this.configDeviceVendedor = configDeviceVendedor;
	}
	public String getConfigDeviceNome() {
		return configDeviceNome;
	}
	public void setConfigDeviceNome(String configDeviceNome) {
		this.configDeviceNome = configDeviceNome;
	}
	public int getConfigDeviceStatus() {
		return configDeviceStatus;
	}
	public void setConfigDeviceStatus(int configDeviceStatus) {
		this.configDeviceStatus = configDeviceStatus;
	}
	public String getConfigDataLiberado() {
		return configDataLiberado;
	}
	public void setConfigDataLiberado(String configDataLiberado) {
		this.configDataLiberado = configDataLiberado;
	}
	public String getConfigVersaoAPK() {
		return configVersaoAPK;
	}
	public void setConfigVersaoAPK(String configVersaoAPK) {
		this.configVersaoAPK = configVersaoAPK;
	}
	public String getConfigVersaoBanco() {
		return configVersaoBanco;
	}
	public void setConfigVersaoBanco(String configVersaoBanco) {
		this.configVersaoBanco = configVersaoBanco;
	}
	
	/**
	 * Leaves every int field at 0 and every String field at null until its setter is called.
	 */
	public Configuracoes() {
		
	}
	
	public String getConfigCPF() {
		return configCPF;
	}
	public void setConfigCPF(String configCPF) {
		this.configCPF = configCPF;
	}

	public String getConfigCNPJ() {
		return configCNPJ;
	}

	public void setConfigCNPJ(String configCNPJ) {
		this.configCNPJ = configCNPJ;
	}


	public String getConfigDescontoTipo() {
		return configDescontoTipo;
	}

	public void setConfigDescontoTipo(String configDescontoTipo) {
		this.configDescontoTipo = configDescontoTipo;
	}

	public String getConfigSincPedidoSalvar() {
		return configSincPedidoSalvar;
	}

	public void setConfigSincPedidoSalvar(String configSincPedidoSalvar) {
		this.configSincPedidoSalvar = configSincPedidoSalvar;
	}

	/**
	 * This is the only getter that does not return its field directly. The stored value goes
	 * through uiUtils.replaceNullToStr0, so callers get that helper's result, while
	 * setConfigUsaLocalBaixa further down stores the raw value.
	 */
	public String getConfigUsaLocalBaixa() {
		return uiUtils.replaceNullToStr0(configUsaLocalBaixa);
	}

	public String getConfigInformaQuantidadeAoAdicionarItem() {
		return configInformaQuantidadeAoAdicionarItem;
	}

	public void setConfigInformaQuantidadeAoAdicionarItem(String configInformaQuantidadeAoAdicionarItem) {
		this.configInformaQuantidadeAoAdicionarItem = configInformaQuantidadeAoAdicionarItem;
	}

	public String getConfigExibeLimiteCreditoPedido() {
		return configExibeLimiteCreditoPedido;
	}

	public void setConfigExibeLimiteCreditoPedido(String configExibeLimiteCreditoPedido) {
		this.configExibeLimiteCreditoPedido = configExibeLimiteCreditoPedido;
	}

	/**
	 * Fields are declared after the accessors. Ints default to 0 and Strings to null when an
	 * object is built with the no-argument constructor.
	 */
	private int configID;
	private String configDataCadastro;
	private String configHostZuma;
	private int configVendedorIDDefault;
	private int configTabelaIDDefault;
	private int configDiasBloqPP;
	private String configDeviceIMEI;
	private String configDeviceVendedor;
	private String configDeviceNome;
	private int configDeviceStatus;
	private String configDataLiberado;
	private String configVersaoAPK;
	private String configVersaoBanco;
	private String configCPF;
	private String configCNPJ;
	private String configDescontoTipo;
	private String configSincPedidoSalvar;
	private String configExibeLimiteCreditoPedido;
	private String configUsaLocalBaixa;


	/**
	 * The long constructor has no parameters for these three fields. They stay null after either
	 * constructor until their setters run.
	 */
	private String configAlteraValorUnitario;
	private String configInformaQuantidadeAoAdicionarItem;
	private String configLancamentoTipo;


	public void setConfigUsaLocalBaixa(String configUsaLocalBaixa) {
		this.configUsaLocalBaixa = configUsaLocalBaixa;
	}
	
	/**
	 * Arguments are positional and copied into the fields in declaration order. Many neighbouring
	 * parameters are Strings, such as configDeviceIMEI, configDeviceVendedor and configDeviceNome,
	 * so swapping two of them at a call site still compiles and silently stores values in the
	 * wrong fields.
	 */
	public Configuracoes(int configID, String configDataCadastro, String configHostZuma, int configVendedorIDDefault,
			int configTabelaIDDefault, int configDiasBloqPP, String configDeviceIMEI, String configDeviceVendedor,
			String configDeviceNome, int configDeviceStatus, String configDataLiberado, String configVersaoAPK,
			String configVersaoBanco, String configCPF, String configCNPJ, String configDescontoTipo, String configSincPedidoSalvar, String configExibeLimiteCreditoPedido,String configUsaLocalBaixa) {
		super();
		this.configID = configID;
		this.configDataCadastro = configDataCadastro;
		this.configHostZuma = configHostZuma;
		this.configVendedorIDDefault = configVendedorIDDefault;
		this.configTabelaIDDefault = configTabelaIDDefault;
		this.configDiasBloqPP = configDiasBloqPP;
		this.configDeviceIMEI = configDeviceIMEI;
		this.configDeviceVendedor = configDeviceVendedor;
		this.configDeviceNome = configDeviceNome;
		this.configDeviceStatus = configDeviceStatus;
		this.configDataLiberado = configDataLiberado;
		this.configVersaoAPK = configVersaoAPK;
		this.configVersaoBanco = configVersaoBanco;
		this.configCPF = configCPF;
		this.configCNPJ = configCNPJ;
		this.configDescontoTipo = configDescontoTipo;
		this.configSincPedidoSalvar = configSincPedidoSalvar;
		this.configExibeLimiteCreditoPedido = configExibeLimiteCreditoPedido;
		this.configUsaLocalBaixa = configUsaLocalBaixa;
	}

}
