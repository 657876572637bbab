/* Stand-in for the iText 5 class of the same name (iText is AGPL and not used here): a thin layer
 * over OpenPDF (com.lowagie.text), which does the PDF work. Only what Reports/RelPedido calls. */
package com.itextpdf.text.pdf;

import com.itextpdf.text.DocumentException;

public class PdfPTable extends com.lowagie.text.pdf.PdfPTable {

    public PdfPTable(int colunas) {
        super(colunas);
    }

    @Override
    public void setWidths(float[] larguras) throws DocumentException {
        try {
            super.setWidths(larguras);
        } catch (com.lowagie.text.DocumentException e) {
            throw new DocumentException(e);
        }
    }
}
