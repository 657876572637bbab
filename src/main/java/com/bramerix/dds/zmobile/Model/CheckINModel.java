/*
 * Holds one visit record as six strings, filled through the constructor and read by postCheckin to
 * build the JSON body. Every field is kept as text, including the ids and coordinates, so values
 * reach the server exactly as given; nothing is validated or converted here. The setters let a
 * caller change a field after construction.
 */
package com.bramerix.dds.zmobile.Model;

/**
 * Registro de visita (check-in / check-out) enviado ao servidor por postCheckin.
 */
public class CheckINModel {

    private String datahora;
    private String vendedorIDZuma;
    private String clienteIDZuma;
    private String tipo;
    private String latitude;
    private String longitude;

    public CheckINModel(String datahora, String vendedorIDZuma, String clienteIDZuma, String tipo,
                        String latitude, String longitude) {
        this.datahora = datahora;
        this.vendedorIDZuma = vendedorIDZuma;
        this.clienteIDZuma = clienteIDZuma;
        this.tipo = tipo;
        // Latitude and longitude are strings, so their precision and decimal separator are
        // whatever the caller formatted.
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getDatahora() { return datahora; }
    public void setDatahora(String datahora) { this.datahora = datahora; }
    public String getVendedorIDZuma() { return vendedorIDZuma; }
    public void setVendedorIDZuma(String vendedorIDZuma) { this.vendedorIDZuma = vendedorIDZuma; }
    public String getClienteIDZuma() { return clienteIDZuma; }
    public void setClienteIDZuma(String clienteIDZuma) { this.clienteIDZuma = clienteIDZuma; }
    public String getTipo() { return tipo; }
    public void setTipo(String tipo) { this.tipo = tipo; }
    public String getLatitude() { return latitude; }
    public void setLatitude(String latitude) { this.latitude = latitude; }
    public String getLongitude() { return longitude; }
    public void setLongitude(String longitude) { this.longitude = longitude; }
}
