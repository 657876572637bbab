/*
 * Pairs a product id with a client id as a mutable two-field bean; the constructor and setters
 * store the ints as given, with no check that either id exists or is non-zero, and toString prints
 * both.
 */
package com.bramerix.dds.zmobile.Model;

public class ProdutosClientes {

    /**
     * identificação do produto
     */
    private int produtoID;

    /**
     * identificação do cliente
     */
    private int clienteID;

    /**
     * Construtor vazio
     */
    public ProdutosClientes() {}

    /**
     * Construtor preenchido
     */
    public ProdutosClientes(int produtoID, int clienteID) {
        super();
        this.produtoID = produtoID;
        this.clienteID = clienteID;
    }

    public int getProdutoid() {
        return produtoID;
    }

    public void setProdutoid(int produtoID) {
        this.produtoID = produtoID;
    }

    public int getClienteid() {
        return clienteID;
    }

    public void setClienteid(int clienteID) {
        this.clienteID = clienteID;
    }

    @Override
    public String toString() {
        return "ProdutosClientes [produtoID=" + produtoID + ", clienteID=" + clienteID + "]";
    }

}
