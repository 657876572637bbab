/* Stand-in for the iText 5 class of the same name (iText is AGPL and not used here): a thin layer
 * over OpenPDF (com.lowagie.text), which does the PDF work. Only what Reports/RelPedido calls. */
package com.itextpdf.text.pdf;

import com.itextpdf.text.Phrase;

/**
 * iText's Image and PdfPTable constructors are absent here.
 */
public class PdfPCell extends com.lowagie.text.pdf.PdfPCell {

    public PdfPCell() {
        super();
    }

    public PdfPCell(Phrase frase) {
        super(frase);
    }
}
