/*
 * Holds one message with an int id and a java.util.Date. It is filled through the three-argument
 * constructor or through setters. The no-argument constructor leaves the date and message null and
 * the id 0.
 */
package com.bramerix.dds.zmobile.Model;

import java.util.Date;

public class Informativos {

	private int informativoID;
	private Date informativoData;
	private String informativoMensagem;
	
	public Informativos() {
		super();
	}
	
	/**
	 * The Date reference is stored as given, so later changes made to that Date object by the
	 * caller show through getInformativodata.
	 */
	public Informativos(int informativoid, Date informativodata, String informativomensagem) {
		super();
		this.informativoID = informativoid;
		this.informativoData = informativodata;
		this.informativoMensagem = informativomensagem;
	}
	
	public int getInformativoid() {
		return informativoID;
	}
	public void setInformativoid(int informativoid) {
		this.informativoID = informativoid;
	}
	public Date getInformativodata() {
		return informativoData;
	}
	public void setInformativodata(Date informativodata) {
		this.informativoData = informativodata;
	}
	public String getInformativomensagem() {
		return informativoMensagem;
	}
	public void setInformativomensagem(String informativomensagem) {
		this.informativoMensagem = informativomensagem;
	}

	/**
	 * The date is printed with Date.toString, which uses the JVM's default time zone.
	 */
	@Override
	public String toString() {
		return "Informativos [informativoID=" + informativoID + ", informativoData=" + informativoData + ", informativoMensagem=" + informativoMensagem + "]";
	}

}
