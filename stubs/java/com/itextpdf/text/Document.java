/* Stand-in for the iText 5 class of the same name (iText is AGPL and not used here): a thin layer
 * over OpenPDF (com.lowagie.text), which does the PDF work. Only what Reports/RelPedido calls. */
package com.itextpdf.text;

public class Document extends com.lowagie.text.Document {

    @Override
    public boolean add(com.lowagie.text.Element element) throws DocumentException {
        try {
            return super.add(element);
        } catch (com.lowagie.text.DocumentException e) {
            throw new DocumentException(e);
        }
    }
}
