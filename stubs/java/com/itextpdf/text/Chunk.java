/* Stand-in for the iText 5 class of the same name (iText is AGPL and not used here): a thin layer
 * over OpenPDF (com.lowagie.text), which does the PDF work. Only what Reports/RelPedido calls. */
package com.itextpdf.text;

public class Chunk extends com.lowagie.text.Chunk {

    public static final Chunk NEWLINE = new Chunk("\n");

    public Chunk() {
        super();
    }

    public Chunk(String texto) {
        super(texto);
    }

    public Chunk(String texto, Font fonte) {
        super(texto, fonte);
    }

    public Chunk(Image imagem, float offsetX, float offsetY) {
        super(imagem.imagem, offsetX, offsetY);
    }
}
