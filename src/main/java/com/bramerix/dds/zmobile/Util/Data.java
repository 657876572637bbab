/*
 * Converts between Date and text in the two date layouts the app uses. Each call creates its own
 * SimpleDateFormat with the device's default locale and time zone. Parsing goes through parseDate,
 * which is strict and returns null instead of throwing. string3Date tries the screen layout first
 * and falls back to the database layout.
 */
package com.bramerix.dds.zmobile.Util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Conversões de datas: "yyyy-MM-dd" no banco e no servidor, "dd/MM/yyyy" na tela.
 */
public class Data {

    private static final String FORMATO_EN = "yyyy-MM-dd";
    private static final String FORMATO_BR = "dd/MM/yyyy";

    /** Date para texto no formato do banco (yyyy-MM-dd); null fica null. */
    public String dateToEn(Date data) {
        return data == null ? null : new SimpleDateFormat(FORMATO_EN).format(data);
    }

    /** Date para texto no formato da tela (dd/MM/yyyy); null fica "". */
    public String dateToStringChangeFormat(Date data) {
        return getDateStrWithDefault(data, FORMATO_BR);
    }

    public String getDateStrWithDefault(Date data, String formato) {
        return data == null ? "" : new SimpleDateFormat(formato).format(data);
    }

    /** Texto no formato dado para Date; texto vazio, nulo ou inválido dá null. */
    public Date parseDate(String texto, String formato) {
        if (texto == null || texto.trim().isEmpty()) return null;
        SimpleDateFormat sdf = new SimpleDateFormat(formato);
        // Strict parsing rejects out-of-range fields, such as month 13 or day 32, instead of
        // rolling them into the next month or year.
        sdf.setLenient(false);
        try {
            // parse(String) stops at the end of a match, so trailing text after a valid date does
            // not cause a failure.
            return sdf.parse(texto.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /** Texto yyyy-MM-dd (o do banco) para Date. */
    public Date string2Date(String texto) {
        return parseDate(texto, FORMATO_EN);
    }

    /** Texto dd/MM/yyyy (o da tela) para Date; aceita também o yyyy-MM-dd do servidor. */
    public Date string3Date(String texto) {
        Date data = parseDate(texto, FORMATO_BR);
        // Text with dashes fails the dd/MM/yyyy pattern and is then tried as yyyy-MM-dd; text
        // matching neither pattern gives null.
        return data != null ? data : string2Date(texto);
    }
}
