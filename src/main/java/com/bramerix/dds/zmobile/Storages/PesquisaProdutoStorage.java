/*
 * Holds the field and value of the last product search and round-trips them through Gson: toJson
 * serializes both fields, and the String constructor parses that text back.
 */
package com.bramerix.dds.zmobile.Storages;

import com.google.gson.Gson;

/**
 * Parâmetros da última pesquisa de produtos (campo e valor), guardados como JSON em
 * PesquisaStorage.
 */
public class PesquisaProdutoStorage {

    private String campoPesquisa;
    private String valorPesquisa;

    public PesquisaProdutoStorage(String campoPesquisa, String valorPesquisa) {
        this.campoPesquisa = campoPesquisa;
        this.valorPesquisa = valorPesquisa;
    }

    /** Lê os parâmetros do JSON gravado por toJson(). */
    public PesquisaProdutoStorage(String json) {
        // Gson builds a separate instance, and its two fields are copied into this one, because a
        // constructor cannot return the parsed object.
        PesquisaProdutoStorage lido = new Gson().fromJson(json, PesquisaProdutoStorage.class);
        this.campoPesquisa = lido.campoPesquisa;
        this.valorPesquisa = lido.valorPesquisa;
    }

    public String getCampoPesquisa() {
        return campoPesquisa;
    }

    public String getValorPesquisa() {
        return valorPesquisa;
    }

    /** Escreve os parâmetros como JSON. */
    public String toJson() {
        return new Gson().toJson(this);
    }
}
