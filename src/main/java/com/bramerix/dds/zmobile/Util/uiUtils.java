/*
 * Small static helpers for turning missing values into defaults, quoting SQL literals, stripping
 * phone masks and detecting large screens.
 */
package com.bramerix.dds.zmobile.Util;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Utilitários de tela: troca de valores nulos por textos padrão, aspas para SQL e telefone.
 */
public class uiUtils {

    /**
     * Both Java null and the four-character text "null" count as missing.
     */
    private static boolean vazio(String valor) {
        return valor == null || valor.equals("null");
    }

    public static String replaceNull(String valor) {
        return vazio(valor) ? "" : valor;
    }

    /**
     * null, "null" and "" become "0"; text made only of whitespace is kept, unlike in
     * replaceNothingToStr0.
     */
    public static String replaceNullToStr0(String valor) {
        return vazio(valor) || valor.isEmpty() ? "0" : valor;
    }

    public static String replaceNullToStr1(String valor) {
        return vazio(valor) || valor.isEmpty() ? "1" : valor;
    }

    /**
     * Whitespace-only text becomes "0", but the text "null" is returned unchanged.
     */
    public static String replaceNothingToStr0(String valor) {
        return valor == null || valor.trim().isEmpty() ? "0" : valor;
    }

    /** Literal SQL: o texto entre aspas simples, com as aspas internas dobradas. */
    public static String setdoubleQuote(String valor) {
        // Example: O'Brien becomes 'O''Brien', and null becomes the bare keyword NULL with no
        // quotes.
        return valor == null ? "NULL" : "'" + valor.replace("'", "''") + "'";
    }

    public static String getPhoneNumberWinthoutMask(String telefone) {
        // Every non-digit is removed, so "(11) 3333-0001" gives "1133330001".
        String numero = replaceNull(telefone).replaceAll("\\D", "");
        return numero.isEmpty() ? "" : numero; // o literal "" que os chamadores comparam com !=
    }

    public static boolean isTablet(Context context) {
        // True for the LARGE and XLARGE size classes, since the masked size value is compared with
        // >=.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
