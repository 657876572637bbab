/* Stand-in for the iText 5 class of the same name (iText is AGPL and not used here): a thin layer
 * over OpenPDF (com.lowagie.text), which does the PDF work. Only what Reports/RelPedido calls. */
package com.itextpdf.text;

public class Font extends com.lowagie.text.Font {

    public enum FontFamily { COURIER, HELVETICA, TIMES_ROMAN, SYMBOL, ZAPFDINGBATS, UNDEFINED }

    public Font(FontFamily familia, float tamanho) {
        this(familia, tamanho, NORMAL);
    }

    public Font(FontFamily familia, float tamanho, int estilo) {
        super(familia == FontFamily.UNDEFINED ? UNDEFINED : familia.ordinal(), tamanho, estilo);
    }
}
