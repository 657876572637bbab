/*
 * Holds one delivery route: a local id, a description and a separate IDZuma value, set through the
 * full constructor or setters and printed by toString.
 */
package com.bramerix.dds.zmobile.Model;

public class RotaEntrega {

    /**
     * identificação da rota de entrega
     */
    private int rotasEntregaID;

    /**
     * descrição da rota de entrega
     */
    private String rotasEntregaDescricao;

    /**
     * id zuma da rota de entrega
     */
    private int rotasEntregaIDZuma;

    /**
     * Construtor vazio
     */
    public RotaEntrega() {}

    /**
     * Construtor preenchido
     */
    public RotaEntrega(int rotasEntregaID, String rotasEntregaDescricao, int rotasEntregaIDZuma) {
        // Both ids are stored independently; nothing checks that either is positive or that they
        // refer to the same route.
        super();
        this.rotasEntregaID = rotasEntregaID;
        this.rotasEntregaDescricao = rotasEntregaDescricao;
        this.rotasEntregaIDZuma = rotasEntregaIDZuma;
    }

    public int getRotasEntregaID() {
        return rotasEntregaID;
    }

    public void setRotasEntregaID(int rotasEntregaID) {
        this.rotasEntregaID = rotasEntregaID;
    }

    public String getRotasEntregaDescricao() {
        return rotasEntregaDescricao;
    }

    public void setRotasEntregaDescricao(String rotasEntregaDescricao) {
        this.rotasEntregaDescricao = rotasEntregaDescricao;
    }

    public int getRotasEntregaIDZuma() {
        return rotasEntregaIDZuma;
    }

    public void setRotasEntregaIDZuma(int rotasEntregaIDZuma) {
        this.rotasEntregaIDZuma = rotasEntregaIDZuma;
    }

    @Override
    public String toString() {
        // Prints all three fields; a null description appears as the text null.
        return "RotaEntrega [rotasEntregaID=" + rotasEntregaID + ", rotasEntregaDescricao="
                + rotasEntregaDescricao + ", rotasEntregaIDZuma=" + rotasEntregaIDZuma + "]";
    }

}
