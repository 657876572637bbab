/*
 * Passes configuration reads and writes to a ConfiguracoesDAO built on the given ConexaoSQLite.
 * Most writes return void, so callers cannot tell from here whether anything changed, and
 * getConfiguracoes is the way to read the stored state back.
 */
package com.bramerix.dds.zmobile.Controller;

import com.bramerix.dds.zmobile.DAO.ConfiguracoesDAO;
import com.bramerix.dds.zmobile.Model.Configuracoes;
import com.bramerix.dds.zmobile.dbHelper.ConexaoSQLite;

public class ConfiguracoesCtrl {
    private ConfiguracoesDAO daoConfiguracoes;

    /**
     * Leaves daoConfiguracoes null, so no other method works on an instance built this way.
     */
    public ConfiguracoesCtrl() {

    }

    public ConfiguracoesCtrl(ConexaoSQLite conexaoSQLite) {
        daoConfiguracoes = new ConfiguracoesDAO(conexaoSQLite);
    }

    public void insertConfiguracaoInicialCtrl(Configuracoes configuracoes) {
        daoConfiguracoes.insertConfiguracaoInicialDAO(configuracoes);
    }

    public void updateConfiguracaoInicialCtrl(Configuracoes configuracoes) {

        daoConfiguracoes.updateConfiguracaoInicialDAO(configuracoes);

    }

    public void setDispositivoAutenticadoCtrl(int id) {
        daoConfiguracoes.setDispositivoAutenticadoDAO(id);
    }

    public Configuracoes getConfiguracoes() {
        return daoConfiguracoes.getConfiguracoesDAO();
    }

    /**
     * Passes the object to setSystemConfigDefault, which is a different DAO call from the one the
     * String overload below makes.
     */
    public void setConfiguracoes(Configuracoes configuracoes) {

        daoConfiguracoes.setSystemConfigDefault(configuracoes);

    }


    public void setDatasincCtrl(Configuracoes configuracoes) {

        daoConfiguracoes.setDataSincDAO();

    }

    public int countDataSincCtrl(Configuracoes configuracoes) {
        return daoConfiguracoes.countDataSincToday();
    }

    /**
     * Same name as the Configuracoes overload, but this one passes the string to setIMEIDAO.
     */
    public void setConfiguracoes(String chaveDefault) {
        daoConfiguracoes.setIMEIDAO(chaveDefault);
    }

    /**
     * The DAO takes these six strings by position, so the argument order here must match
     * updateConfiguracaoFromServer's parameter order.
     */
    public void setConfiguracaoFromServer(String versaoDB, String versaoAPP, String PastaAPP, String PastaIMG, String TempoMaxCad, String mensagem) {

        daoConfiguracoes.updateConfiguracaoFromServer(versaoDB, versaoAPP, PastaAPP, PastaIMG, TempoMaxCad, mensagem);
    }

}
