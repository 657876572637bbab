/*
 * Holds one line-of-business entry, an int id and its description text, filled by the full
 * constructor or by setters and printed by toString, with nothing validated.
 */
package com.bramerix.dds.zmobile.Model;

public class RamoAtividade {

    /**
     * identificação do ramo de atividade
     */
    private int ramoAtividadeID;

    /**
     * descrição do ramo de atividade
     */
    private String ramoAtividadeRamo;

    /**
     * CONSTRUTOR VAZIO
     */
    public RamoAtividade() {}

    /**
     * CONSTRUTOR PREENCHIDO
     */
    public RamoAtividade(int ramoAtividadeID, String ramoAtividadeRamo) {
        super();
        this.ramoAtividadeID = ramoAtividadeID;
        this.ramoAtividadeRamo = ramoAtividadeRamo;
    }

    /**
     * The id accessors start lowercase right after get and set, which still yields the JavaBeans
     * property name ramoAtividadeID, while the description pair uses ordinary camel case.
     */
    public int getramoAtividadeID() {
        return ramoAtividadeID;
    }

    public void setramoAtividadeID(int ramoAtividadeID) {
        this.ramoAtividadeID = ramoAtividadeID;
    }

    public String getRamoAtividadeRamo() {
        return ramoAtividadeRamo;
    }

    public void setRamoAtividadeRamo(String ramoAtividadeRamo) {
        this.ramoAtividadeRamo = ramoAtividadeRamo;
    }

    @Override
    public String toString() {
        return "RamoAtividade [ramoAtividadeID=" + ramoAtividadeID + ", ramoAtividadeRamo="
                + ramoAtividadeRamo + "]";
    }

}
