/* Stand-in for the iText 5 class of the same name (iText is AGPL and not used here): a thin layer
 * over OpenPDF (com.lowagie.text), which does the PDF work. Only what Reports/RelPedido calls. */
package com.itextpdf.text;

/**
 * Not an Element here; unlike iText's Image, it only wraps an OpenPDF image.
 */
public class Image {

    final com.lowagie.text.Image imagem;

    private Image(com.lowagie.text.Image imagem) {
        this.imagem = imagem;
    }

    public static Image getInstance(byte[] dados) throws DocumentException, java.io.IOException {
        try {
            return new Image(com.lowagie.text.Image.getInstance(dados));
        } catch (com.lowagie.text.DocumentException e) {
            throw new DocumentException(e);
        }
    }
}
