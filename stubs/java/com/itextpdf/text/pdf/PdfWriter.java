/* Stand-in for the iText 5 class of the same name (iText is AGPL and not used here): a thin layer
 * over OpenPDF (com.lowagie.text), which does the PDF work. Only what Reports/RelPedido calls. */
package com.itextpdf.text.pdf;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;

import java.io.OutputStream;

public class PdfWriter {

    /**
     * Returns OpenPDF's writer rather than this class, which iText's getInstance returns.
     */
    public static com.lowagie.text.pdf.PdfWriter getInstance(Document documento, OutputStream saida) throws DocumentException {
        try {
            return com.lowagie.text.pdf.PdfWriter.getInstance(documento, saida);
        } catch (com.lowagie.text.DocumentException e) {
            throw new DocumentException(e);
        }
    }
}
