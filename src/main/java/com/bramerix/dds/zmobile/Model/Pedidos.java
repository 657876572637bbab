/*
 * Holds one order header as a mutable bean: integer ids for seller, client, condition, forms,
 * route and price table, BigDecimal totals, int sync fields and free-text fields, with no logic
 * beyond getters, setters and toString. The full constructor fills every field except
 * pedidoStatusServer and the three underscore totals, which stay 0 or null until their setters
 * run. No setter checks its argument, so nulls and negative values are stored as given. Accessor
 * names keep their own casing (getPedidoid, getpedidoCondicaoID, get_TotalItens), so callers must
 * match each one exactly.
 */
package com.bramerix.dds.zmobile.Model;

import java.math.BigDecimal;
import java.util.Date;

public class Pedidos {
	private int pedidoID;
	/**
	 * Kept as a String, unlike pedidoDataSincronizacao which is a Date; the class does no parsing
	 * or format check on it.
	 */
	private String pedidoData;
	private int pedidoVendedorID;
	private int pedidoClienteID;
	private int pedidoCondicaoID;
	private int pedidoFormasID;
	private int pedidoRotaID; 
	private BigDecimal pedidoTotalBruto;
	private BigDecimal pedidoDesconto;
	private BigDecimal pedidoTotalLiquido;
	private String pedidoSituacao;
	private String pedidoOBS;
	private int pedidoIDZuma;
	private Date pedidoDataSincronizacao;
	/**
	 * Stored as int, not boolean, and no range is enforced here; the same holds for
	 * pedidoPendente.
	 */
	private int pedidoSincronizado;
	private int pedidoPendente;
	private int pedidoDeviceVendedorID;
	private String pedidoVendedorIMEI;
	private String pedidoChave;
	private int pedidoTabelaPrecoID;
	private String pedidoLocalEntrega;
	private String pedidoClienteNome;
	private String pedidoVendedorNome;
	private String pedidoCoordenadasGPS;
	private String pedidoTipo;
	private String pedidoStatus;
	/**
	 * Not a constructor parameter and not printed by toString; it is reachable only through its
	 * getter and setter.
	 */
	private String pedidoStatusServer;
	/**
	 * The three underscore totals are set by neither constructor and left out of toString, so a
	 * new Pedidos reports 0 items and a null quantity and net total until set_TotalItens,
	 * set_TotalQuantidade and set_TotalProdutosLiquido are called.
	 */
	private int _TotalItens;    
	private BigDecimal _TotalQuantidade;	
	private BigDecimal _TotalProdutosLiquido;


	/**
	 * Leaves every int at 0 and every String, Date and BigDecimal at null, so the total getters
	 * return null rather than zero on a bean built this way.
	 */
	public Pedidos(){
		
	}

	/**
	 * Takes 26 arguments in field order; many neighbouring parameters share a type (five ints from
	 * pedidoVendedorID to pedidoRotaID, then pedidoSincronizado, pedidoPendente and
	 * pedidoDeviceVendedorID), so swapped arguments still compile and land in the wrong field.
	 */
	public Pedidos(int pedidoID, String pedidoData, int pedidoVendedorID, int pedidoClienteID,
			int pedidoCondicaoID, int pedidoFormasID, int pedidoRotaID,  BigDecimal pedidoTotalBruto,
			BigDecimal pedidoDesconto, BigDecimal pedidoTotalLiquido,
			String pedidoSituacao, String pedidoOBS, int pedidoIDZuma,
			Date pedidoDataSincronizacao, int pedidoSincronizado,int pedidoPendente ,int pedidoDeviceVendedorID, String pedidoVendedorIMEI,
			String pedidoChave, int pedidoTabelaPrecoID, 
			String pedidoLocalEntrega, String pedidoClienteNome, String pedidoVendedorNome,
			String pedidoCoordenadasGPS, String pedidoTipo, String pedidoStatus) {
		 
		this.pedidoID = pedidoID;
		this.pedidoData = pedidoData;
		this.pedidoVendedorID = pedidoVendedorID;
		this.pedidoClienteID = pedidoClienteID;
		this.pedidoCondicaoID = pedidoCondicaoID;
		this.pedidoFormasID = pedidoFormasID;
		this.pedidoRotaID = pedidoRotaID;
		// Totals are stored as passed; nothing here derives pedidoTotalLiquido from
		// pedidoTotalBruto and pedidoDesconto or checks that the three agree.
		this.pedidoTotalBruto = pedidoTotalBruto;
		this.pedidoDesconto = pedidoDesconto;
		this.pedidoTotalLiquido = pedidoTotalLiquido;
		this.pedidoSituacao = pedidoSituacao;
		this.pedidoOBS = pedidoOBS;
		this.pedidoIDZuma = pedidoIDZuma;
		this.pedidoDataSincronizacao = pedidoDataSincronizacao;
		this.pedidoSincronizado = pedidoSincronizado;
		this.pedidoPendente = pedidoPendente;
		this.pedidoDeviceVendedorID = pedidoDeviceVendedorID;
		this.pedidoVendedorIMEI = pedidoVendedorIMEI;
		this.pedidoChave = pedidoChave;
		this.pedidoTabelaPrecoID = pedidoTabelaPrecoID;
		this.pedidoLocalEntrega = pedidoLocalEntrega;
		this.pedidoClienteNome = pedidoClienteNome;
		this.pedidoVendedorNome = pedidoVendedorNome;
		this.pedidoCoordenadasGPS = pedidoCoordenadasGPS;
		this.pedidoTipo = pedidoTipo;
		this.pedidoStatus = pedidoStatus;
	}


	public int getPedidoid() {
		return pedidoID;
	}

	public void setPedidoid(int pedidoID) {
		this.pedidoID = pedidoID;
	}

	public String getPedidodata() {
		return pedidoData;
	}

	public void setPedidodata(String pedidoData) {
		this.pedidoData = pedidoData;
	}

	public int getPedidovendedorid() {
		return pedidoVendedorID;
	}

	public void setPedidovendedorid(int pedidoVendedorID) {
		this.pedidoVendedorID = pedidoVendedorID;
	}

	public int getPedidoclienteid() {
		return pedidoClienteID;
	}

	public void setPedidoclienteid(int pedidoClienteID) {
		this.pedidoClienteID = pedidoClienteID;
	}

	/**
	 * Prefix is a lower-case get here and in the pedidoTabelaPrecoID pair, unlike most accessors
	 * in this class.
	 */
	public int getpedidoCondicaoID() {
		return pedidoCondicaoID;
	}

	public void setpedidoCondicaoID(int pedidoCondicaoID) {
		this.pedidoCondicaoID = pedidoCondicaoID;
	}

	public int getPedidoformasid() {
		return pedidoFormasID;
	}

	public void setPedidoformasid(int pedidoFormasID) {
		this.pedidoFormasID = pedidoFormasID;
	}
	public void setPedidoRotaID(int pedidoRotaID) {
		this.pedidoRotaID = pedidoRotaID;
	}
	public int getPedidoRotaID() {
		return pedidoRotaID;
	}

	public BigDecimal getPedidototalbruto() {
		return pedidoTotalBruto;
	}

	public void setPedidototalbruto(BigDecimal pedidoTotalBruto) {
		this.pedidoTotalBruto = pedidoTotalBruto;
	}

	public BigDecimal getPedidodesconto() {
		return pedidoDesconto;
	}

	public void setPedidodesconto(BigDecimal pedidoDesconto) {
		this.pedidoDesconto = pedidoDesconto;
	}

	public BigDecimal getPedidototalliquido() {
		return pedidoTotalLiquido;
	}

	public void setPedidototalliquido(BigDecimal pedidoTotalLiquido) {
		this.pedidoTotalLiquido = pedidoTotalLiquido;
	}

	public String getPedidosituacao() {
		return pedidoSituacao;
	}

	public void setPedidosituacao(String pedidoSituacao) {
		this.pedidoSituacao = pedidoSituacao;
	}

	public String getPedidoobs() {
		return pedidoOBS;
	}

	public void setPedidoobs(String pedidoOBS) {
		this.pedidoOBS = pedidoOBS;
	}

	public int getPedidoidzuma() {
		return pedidoIDZuma;
	}

	public void setPedidoidzuma(int pedidoIDZuma) {
		this.pedidoIDZuma = pedidoIDZuma;
	}

	/**
	 * Returns the stored Date object itself, and the setter keeps the caller's object, so mutating
	 * that Date afterwards changes this order's value too.
	 */
	public Date getPedidodatasincronizacao() {
		return pedidoDataSincronizacao;
	}

	public void setPedidodatasincronizacao(Date pedidoDataSincronizacao) {
		this.pedidoDataSincronizacao = pedidoDataSincronizacao;
	}

	public int getPedidoSincronizado() {
		return pedidoSincronizado;
	}

	public void setPedidoSincronizado(int pedidoSincronizado) {
		this.pedidoSincronizado = pedidoSincronizado;
	}
	public int getPedidoPendente() {
		return pedidoPendente;
	}

	public void setPedidoPendente(int pedidoPendente) {
		this.pedidoPendente = pedidoPendente;
	}

	public int getPedidoDeviceVendedorID() {
		return pedidoDeviceVendedorID;
	}

	public void setPedidoDeviceVendedorID(int pedidoDeviceVendedorID) {
		this.pedidoDeviceVendedorID = pedidoDeviceVendedorID;
	}

	public String getPedidoVendedorIMEI() {
		return pedidoVendedorIMEI;
	}

	public void setPedidoVendedorIMEI(String pedidoVendedorIMEI) {
		this.pedidoVendedorIMEI = pedidoVendedorIMEI;
	}
	public String getPedidoChave() {
		return pedidoChave;
	}

	public void setPedidoChave(String pedidoChave) {
		this.pedidoChave = pedidoChave;
	}

	public int getpedidoTabelaPrecoID() {
		return pedidoTabelaPrecoID;
	}

	public void setpedidoTabelaPrecoID(int pedidoTabelaPrecoID) {
		this.pedidoTabelaPrecoID = pedidoTabelaPrecoID;
	}

	public String getPedidoLocalEntrega() {
		return pedidoLocalEntrega;
	}

	public void setPedidoLocalEntrega(String pedidoLocalEntrega) {
		this.pedidoLocalEntrega = pedidoLocalEntrega;
	}
	public String getPedidoClienteNome() {
		return pedidoClienteNome;
	}

	public void setPedidoClienteNome(String pedidoClienteNome) {
		this.pedidoClienteNome = pedidoClienteNome;
	}
	public String getPedidoVendedorNome() {
		return pedidoVendedorNome;
	}

	public void setPedidoVendedorNome(String pedidoVendedorNome) {
		this.pedidoVendedorNome = pedidoVendedorNome;
	}
	public String getPedidoCoordenadasGPS() {
		return pedidoCoordenadasGPS;
	}

	public void setPedidoCoordenadasGPS(String pedidoCoordenadasGPS) {
		this.pedidoCoordenadasGPS = pedidoCoordenadasGPS;
	}

	public int get_TotalItens() {
		return _TotalItens;
	}

	public void set_TotalItens(int _TotalItens) {
		this._TotalItens = _TotalItens;
	}

	public BigDecimal get_TotalQuantidade() {
		return _TotalQuantidade;
	}

	public void set_TotalQuantidade(BigDecimal _TotalQuantidade) {
		this._TotalQuantidade = _TotalQuantidade;
	}

	public BigDecimal get_TotalProdutosLiquido() {
		return _TotalProdutosLiquido;
	}

	public void set_TotalProdutosLiquido(BigDecimal _TotalProdutosLiquido) {
		this._TotalProdutosLiquido = _TotalProdutosLiquido;
	}

	public String getPedidoStatus() {
		return pedidoStatus;
	}

	public void setPedidoStatus(String pedidoStatus) {
		this.pedidoStatus = pedidoStatus;
	}

	public String getPedidoTipo() {
		return pedidoTipo;
	}

	public void setPedidoTipo(String pedidoTipo) {
		this.pedidoTipo = pedidoTipo;
	}
	
	

	public String getPedidoStatusServer() {
		return pedidoStatusServer;
	}

	public void setPedidoStatusServer(String pedidoStatusServer) {
		this.pedidoStatusServer = pedidoStatusServer;
	}

	@Override
	public String toString() {
		// Prints most fields but omits pedidoClienteNome, pedidoVendedorNome, pedidoStatus,
		// pedidoStatusServer and the three underscore totals; null references appear as the text
		// null through string concatenation.
		return "Pedidos [pedidoID=" + pedidoID + ", pedidoData="
				+ pedidoData + ", pedidoVendedorID=" + pedidoVendedorID
				+ ", pedidoClienteID=" + pedidoClienteID
				+ ", pedidoCondicaoID=" + pedidoCondicaoID 
				+ ", pedidoFormasID=" + pedidoFormasID 
				+ ", pedidoRotaID=" + pedidoRotaID 
				+ ", " + " pedidoTotalBruto=" + pedidoTotalBruto			
				+ ", pedidoDesconto=" + pedidoDesconto
				+ ", pedidoTotalLiquido=" + pedidoTotalLiquido
				+ ", pedidoSituacao=" + pedidoSituacao + ", pedidoOBS="
				+ pedidoOBS + ", pedidoIDZuma=" + pedidoIDZuma
				+ ", pedidoDataSincronizacao=" + pedidoDataSincronizacao
				+ ", pedidoSincronizado=" + pedidoSincronizado 
				+ ", pedidoPendente=" + pedidoPendente
				+ ", pedidoDeviceVendedorID=" + pedidoDeviceVendedorID 
				+ ", pedidoVendedorIMEI=" + pedidoVendedorIMEI
				+ ", pedidoChave = " + pedidoChave
				+ ", pedidoTabelaPrecoID = " + pedidoTabelaPrecoID 
				+ ", pedidoLocalEntrega= " + pedidoLocalEntrega 
				+ ", pedidoCoordenadasGPS=" + pedidoCoordenadasGPS 
				+ ", pedidoTipo=" + pedidoTipo + "]";

	}

}
