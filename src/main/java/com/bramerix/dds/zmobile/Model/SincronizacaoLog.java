/*
 * Records one sync event as an id, a Date and an observation text, filled by the constructor or
 * setters and printed by toString.
 */
package com.bramerix.dds.zmobile.Model;

import java.util.Date;

public class SincronizacaoLog {

    /**
     * identificação da sincronização
     */
    private int sincID;

    /**
     * data da sincronização
     */
    private Date sincData;

    /**
     * observação da sincronização
     */
    private String sincOBS;

    /**
     * CONSTRUTOR VAZIO
     */
    public SincronizacaoLog() {}

    /**
     * CONSTRUTOR PREENCHIDO
     */
    public SincronizacaoLog(int sincID, Date sincData, String sincOBS) {
        super();
        this.sincID = sincID;
        // Keeps the caller's Date reference, not a copy, so changing that object later also
        // changes this log entry's date.
        this.sincData = sincData;
        this.sincOBS = sincOBS;
    }

    public int getSincid() {
        return sincID;
    }

    public void setSincid(int sincID) {
        this.sincID = sincID;
    }

    /**
     * Returns the stored Date itself; a caller that modifies it alters this entry.
     */
    public Date getSincdata() {
        return sincData;
    }

    public void setSincdata(Date sincData) {
        this.sincData = sincData;
    }

    public String getSincobs() {
        return sincOBS;
    }

    public void setSincobs(String sincOBS) {
        this.sincOBS = sincOBS;
    }

    @Override
    public String toString() {
        return "SincronizacaoLog [sincID=" + sincID + ", sincData=" + sincData + ", sincOBS="
                + sincOBS + "]";
    }

}
