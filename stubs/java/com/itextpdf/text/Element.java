/* Stand-in for the iText 5 class of the same name (iText is AGPL and not used here): a thin layer
 * over OpenPDF (com.lowagie.text), which does the PDF work. Only what Reports/RelPedido calls. */
package com.itextpdf.text;

public interface Element extends com.lowagie.text.Element {
}
