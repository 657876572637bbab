/*
 * Pairs a string id with a string of JSON parameters; nothing here parses or validates the JSON.
 * The no-argument constructor starts both fields as empty strings, while the two-argument one
 * stores its arguments as given, null included.
 */
package com.bramerix.dds.zmobile.Model;

public class PesquisaStorage {
    
    private String pesquisaStorageId;
	
	private String pesquisaStorageParametrosJSON;
	
	public String getPesquisaStorageId() {
		return pesquisaStorageId;
	}
	public void setPesquisaStorageId(String pesquisaStorageId) {
		this.pesquisaStorageId = pesquisaStorageId;
	}
	
	public String getPesquisaStorageParametrosJSON() {
		return pesquisaStorageParametrosJSON;
	}
	public void setPesquisaStorageParametrosJSON(String pesquisaStorageParametrosJSON) {
		this.pesquisaStorageParametrosJSON = pesquisaStorageParametrosJSON;
	}
	
	
	public PesquisaStorage() {
		
		pesquisaStorageId = "";
		pesquisaStorageParametrosJSON = "";
	}

	public PesquisaStorage(String pesquisaStorageId, String pesquisaStorageParametrosJSON) {
		
		this.pesquisaStorageId = pesquisaStorageId;
		this.pesquisaStorageParametrosJSON = pesquisaStorageParametrosJSON;

	}

}
