/*
 * Builds a PDF copy of one stored sales order. pedidoPDF reads the configuration, company, order,
 * client, payment form, payment condition and items through controllers built on the SQLite
 * connection. It lays these out with iText paragraphs and a five-column item table, then writes
 * the file. getResizedBitmap shrinks the app logo that is embedded near the end. The document must
 * be opened before the first add and closed at the end. Each paragraph is rendered at the moment
 * it is added, so the order of the add calls is the page layout.
 */
package com.bramerix.dds.zmobile.Reports;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.widget.Toast;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;
import com.bramerix.dds.zmobile.Controller.ClientesCtrl;
import com.bramerix.dds.zmobile.Controller.CondicoesCtrl;
import com.bramerix.dds.zmobile.Controller.ConfiguracoesCtrl;
import com.bramerix.dds.zmobile.Controller.EmpresaCtrl;
import com.bramerix.dds.zmobile.Controller.FormasPagamentosCtrl;
import com.bramerix.dds.zmobile.Controller.PedidosCtrl;
import com.bramerix.dds.zmobile.Controller.PedidosItensCtrl;
import com.bramerix.dds.zmobile.Controller.ProdutosCtrl;
import com.bramerix.dds.zmobile.Model.Clientes;
import com.bramerix.dds.zmobile.Model.Condicao;
import com.bramerix.dds.zmobile.Model.Configuracoes;
import com.bramerix.dds.zmobile.Model.Empresa;
import com.bramerix.dds.zmobile.Model.FormasPagamentos;
import com.bramerix.dds.zmobile.Model.Pedidos;
import com.bramerix.dds.zmobile.Model.PedidosItens;
import com.bramerix.dds.zmobile.Model.Produtos;
import com.bramerix.dds.zmobile.R;
import com.bramerix.dds.zmobile.Util.Arquivo;
import com.bramerix.dds.zmobile.Util.OperacoesFinanceiras;
import com.bramerix.dds.zmobile.dbHelper.ConexaoSQLite;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class RelPedido extends PdfPageEventHelper{

    /**
     * Replaced with a new instance on every pedidoPDF call. It is used only to add up the item
     * subtotal, and because it is instance state, concurrent calls on one RelPedido would share
     * it.
     */
    private OperacoesFinanceiras opFinanceiras;

    /**
     * Writes getCaminhoRelatorio() + nomeArquivo + ".pdf" with the company header, client, payment
     * data, item table and totals. Returns false when FileNotFoundException or DocumentException
     * stopped it (after a Toast). Toast needs a thread with a Looper, such as the main thread.
     */
    public boolean pedidoPDF(Context contexto, String nomeArquivo, int codPedidoLocal) {

        // Formats money with a thousands grouping and two decimals using the default locale's
        // symbols. For example, 1234.5 becomes "1,234.50" with English symbols or "1.234,50" with
        // Brazilian ones.
        DecimalFormat decFormat = new DecimalFormat("#,##0.00");
        // Each controller is built on the connection that ConexaoSQLite.getInstancia returns for
        // this context.
        PedidosCtrl pedidosCtrl = new PedidosCtrl(ConexaoSQLite.getInstancia(contexto));
        ProdutosCtrl produtosCtrl = new ProdutosCtrl(ConexaoSQLite.getInstancia(contexto));
        PedidosItensCtrl pedidosItensCtrl = new PedidosItensCtrl(ConexaoSQLite.getInstancia(contexto));

        ClientesCtrl clientesCtrl = new ClientesCtrl(ConexaoSQLite.getInstancia(contexto));
        FormasPagamentosCtrl formasPagamentosCtrl = new FormasPagamentosCtrl(ConexaoSQLite.getInstancia(contexto));
        CondicoesCtrl condicoesCtrl = new CondicoesCtrl(ConexaoSQLite.getInstancia(contexto));
        EmpresaCtrl empresaCtrl = new EmpresaCtrl(ConexaoSQLite.getInstancia(contexto));
        ConfiguracoesCtrl configCtrl = new ConfiguracoesCtrl(ConexaoSQLite.getInstancia(contexto));

        Configuracoes configuracoes = configCtrl.getConfiguracoes();

        // The configuration is written back as it was read, and its CNPJ then selects the company
        // whose data fills the header.
        configCtrl.setConfiguracoes(configuracoes);
        Empresa empresa = empresaCtrl.getEmpresaByCNPJ(configuracoes.getConfigCNPJ());


        Arquivo arquivo = new Arquivo();
        com.itextpdf.text.Document relatorioPDF = new com.itextpdf.text.Document();
        opFinanceiras = new OperacoesFinanceiras();

        try {
            // The output path is the report directory plus nomeArquivo plus ".pdf". If the file
            // cannot be created, FileNotFoundException ends the method through the first catch,
            // and nothing is written.
            PdfWriter.getInstance(relatorioPDF, new FileOutputStream(arquivo.getCaminhoRelatorio() + nomeArquivo + ".pdf"));
            relatorioPDF.open();

            relatorioPDF.addTitle(nomeArquivo);
            // A page size set after open applies from the next new page onward. The no-argument
            // Document already starts at A4, so every page is A4.
            relatorioPDF.setPageSize(PageSize.A4);

            PdfPTable tabelaPrincipal = new PdfPTable(6);
            tabelaPrincipal.setHorizontalAlignment(Element.ALIGN_CENTER);

            final Font fontePadrao = new Font(Font.FontFamily.UNDEFINED, 10, Font.NORMAL);
            final Font fontePequena = new Font(Font.FontFamily.UNDEFINED, 8);
            final Font fonteNegrito = new Font(Font.FontFamily.UNDEFINED, 10, Font.BOLD);

            Paragraph logo = new Paragraph();

            // This paragraph is added twice. The first add, while it is still empty, produces only
            // its 15-point spacing. The footer text is appended near the end, and the paragraph is
            // added again so the text is printed there.
            Paragraph rodape   = new Paragraph();
            rodape.setSpacingAfter(15f);
            rodape.setSpacingBefore(15f);
            rodape.setAlignment(Element.ALIGN_LEFT);
            rodape.setIndentationLeft(8f);
            rodape.setIndentationRight(0f);
            rodape.setFont(fontePequena);

            Paragraph parEmpresaNome = new Paragraph();
            parEmpresaNome.setSpacingAfter(0f);
            parEmpresaNome.setSpacingBefore(0f);
            parEmpresaNome.setAlignment(Element.ALIGN_LEFT);
            parEmpresaNome.setIndentationLeft(10f);
            parEmpresaNome.setIndentationRight(10f);
            parEmpresaNome.setFont(fonteNegrito);
            parEmpresaNome.add(new Chunk(empresa.getEmpresaCNPJFormatado() + " - " + empresa.getEmpresaNomeFantasia()));

            Paragraph parEmpresaEndereco = new Paragraph();
            parEmpresaEndereco.setSpacingAfter(0f);
            parEmpresaEndereco.setSpacingBefore(0f);
            parEmpresaEndereco.setAlignment(Element.ALIGN_LEFT);
            parEmpresaEndereco.setIndentationLeft(10f);
            parEmpresaEndereco.setIndentationRight(10f);
            parEmpresaEndereco.setFont(fontePequena);
            parEmpresaEndereco.add(new Chunk("End.: " + empresa.getEmpresaEndereco()));

            Paragraph parEmpresaBairro = new Paragraph();
            parEmpresaBairro.setSpacingAfter(0f);
            parEmpresaBairro.setSpacingBefore(0f);
            parEmpresaBairro.setAlignment(Element.ALIGN_LEFT);
            parEmpresaBairro.setIndentationLeft(10f);
            parEmpresaBairro.setIndentationRight(10f);
            parEmpresaBairro.setFont(fontePequena);
            parEmpresaBairro.add(new Chunk("Bairro: " + empresa.getEmpresaBairro() + " - Cidade: " + empresa.getEmpresaMunicipio() + " - UF: " + empresa.getEmpresaUF()));

            Paragraph parEmpresaCEP = new Paragraph();
            parEmpresaCEP.setSpacingAfter(0f);
            parEmpresaCEP.setSpacingBefore(0f);
            parEmpresaCEP.setAlignment(Element.ALIGN_LEFT);
            parEmpresaCEP.setIndentationLeft(10f);
            parEmpresaCEP.setIndentationRight(10f);
            parEmpresaCEP.setFont(fontePequena);
            parEmpresaCEP.add(new Chunk("CEP: " + empresa.getEmpresaCEP() + " - Telefone: " + empresa.getEmpresaTelefone()));

            // This notice is added twice, once below the company header and once after the totals,
            // so it appears twice in the PDF.
            Paragraph parAviso = new Paragraph();
            parAviso.setSpacingAfter(15f);
            parAviso.setSpacingBefore(15f);
            parAviso.setAlignment(Element.ALIGN_LEFT);
            parAviso.setIndentationLeft(10f);
            parAviso.setIndentationRight(10f);
            parAviso.setFont(fontePequena);
            parAviso.add(new Chunk("**Não é documento fiscal - Não é válido como recibo e como garantia de " +
                    "mercadoria - Não comprova pagamento."));

            // Only the layout is set here; the label and observation text are added after the
            // items table is built.
            Paragraph parObservacao = new Paragraph();
            parObservacao.setSpacingAfter(15f);
            parObservacao.setSpacingBefore(15f);
            parObservacao.setAlignment(Element.ALIGN_LEFT);
            parObservacao.setIndentationLeft(10f);
            parObservacao.setIndentationRight(10f);
            parObservacao.setFont(fontePequena);

            Paragraph parBranco = new Paragraph();
            parBranco.setSpacingAfter(0f);
            parBranco.setSpacingBefore(0f);
            parBranco.setAlignment(Element.ALIGN_LEFT);
            parBranco.setIndentationLeft(10f);
            parBranco.setIndentationRight(10f);
            parBranco.setFont(fontePadrao);

            Paragraph parPedido = new Paragraph();
            parPedido.setSpacingAfter(15f);
            parPedido.setSpacingBefore(15f);
            parPedido.setAlignment(Element.ALIGN_LEFT);
            parPedido.setIndentationLeft(10f);
            parPedido.setIndentationRight(10f);
            parPedido.setFont(fontePadrao);

            // The cast assumes the logo resource is a bitmap. Any other drawable type would throw
            // ClassCastException, which this method does not catch.
            Bitmap bitMapLogo = ((BitmapDrawable) contexto.getResources().getDrawable(R.drawable.logotransparentenovo)).getBitmap();
            // The logo is scaled to 110x57 pixels on each axis independently, so the original
            // aspect ratio is not kept.
            bitMapLogo = getResizedBitmap(bitMapLogo, 110, 57);

            ByteArrayOutputStream bStream = new ByteArrayOutputStream();
            // PNG keeps the logo's transparency (JPEG would turn it black).
            bitMapLogo.compress(Bitmap.CompressFormat.PNG, 100, bStream);
            byte[] byteArray = bStream.toByteArray();

            Chunk figura = new Chunk();
            Image img = null;

            // If iText cannot read the PNG bytes, figura stays an empty Chunk and the logo
            // paragraph prints nothing while the report continues. Otherwise the image is placed
            // 100 points below its line's baseline.
            try {
                img = Image.getInstance(byteArray);
                figura = new Chunk(img, 0, -100f);

            } catch (IOException e) {

            }

            logo.add(figura);

            // The order is loaded by the local code. Its stored payment-form id and condition id
            // then select the rows printed under "Forma Pagto" and "Condição Pagto".
            Pedidos pedido = pedidosCtrl.getPedidosCtrl(codPedidoLocal);
            FormasPagamentos formaPagamento = formasPagamentosCtrl.getFormasPagamentosByIDCtrl(pedido.getPedidoformasid());
            Condicao condicao = condicoesCtrl.getCondicaoCtrl(pedido.getpedidoCondicaoID());

            Clientes cliente;

            // Any nonzero pedidoSincronizado value takes the else branch, which reads
            // pedidoclienteid as the client's Zuma id.
            if(pedido.getPedidoSincronizado() == 0) { //Cliente não sincronizado, busca pelo ID de cliente local.

                cliente = clientesCtrl.getClienteByIDCtrl(pedido.getPedidoclienteid());

            } else {

                cliente = clientesCtrl.getClienteByClienteIdZumaCtrl(pedido.getPedidoclienteid()); //Cliente sincronizado, busca pelo IdZuma do cliente.

            }

            Chunk parCliente = new Chunk();

            parCliente.append("Cliente: ");
            parCliente.setFont(fonteNegrito);

            Chunk parClienteNome = new Chunk();

            parClienteNome.append(cliente.getClientenome());
            parClienteNome.setFont(fontePadrao);

            // The paragraph combines a bold label chunk with a name chunk in the normal font. Each
            // chunk keeps its own font, so no font is set on the paragraph.
            Paragraph parClientePar = new Paragraph();
            parClientePar.setSpacingAfter(0f);
            parClientePar.setSpacingBefore(0f);
            parClientePar.setAlignment(Element.ALIGN_LEFT);
            parClientePar.setIndentationLeft(10f);
            parClientePar.setIndentationRight(10f);

            parClientePar.add(parCliente);
            parClientePar.add(parClienteNome);

            // Page order: company block, notice, footer spacing, client line, then the order
            // details paragraph.
            relatorioPDF.add(Chunk.NEWLINE);

            relatorioPDF.add(parEmpresaNome);
            relatorioPDF.add(parEmpresaEndereco);
            relatorioPDF.add(parEmpresaBairro);
            relatorioPDF.add(parEmpresaCEP);

            relatorioPDF.add(Chunk.NEWLINE);

            relatorioPDF.add(parAviso);
            relatorioPDF.add(rodape);

            relatorioPDF.add(parClientePar);

            // Order key, date, payment form and condition are each a bold label followed by a
            // normal-font value, separated by line breaks. The last line needs no break because
            // the paragraph ends there.
            parPedido.add(new Chunk("Cód. do Pedido: ", fonteNegrito));
            parPedido.add(new Chunk(pedido.getPedidoChave(), fontePadrao));
            parPedido.add(Chunk.NEWLINE);

            parPedido.add(new Chunk("Data: ", fonteNegrito));
            parPedido.add(new Chunk(pedido.getPedidodata(), fontePadrao));
            parPedido.add(Chunk.NEWLINE);

            parPedido.add(new Chunk("Forma Pagto: ", fonteNegrito));
            parPedido.add(new Chunk(formaPagamento.getFormasdescricao(), fontePadrao));
            parPedido.add(Chunk.NEWLINE);

            parPedido.add(new Chunk("Condição Pagto: ", fonteNegrito));
            parPedido.add(new Chunk(condicao.getCondicoesDescricao(), fontePadrao));

            relatorioPDF.add(Chunk.NEWLINE);

            relatorioPDF.add(parPedido);
            relatorioPDF.add(Chunk.NEWLINE);

            //Itens do pedido.******************************************

            ArrayList<PedidosItens> listaPedidosItens = pedidosItensCtrl.getListaItensByParamCtrl("pedidoItemPedidoID = " + String.valueOf(pedido.getPedidoid()));

            // Items are selected by the order's own id from getPedidoid, not by codPedidoLocal.
            // The table has five columns: one title cell spans all five, followed by one gray
            // header row.
            PdfPTable tabelaItens = new PdfPTable(5);
            tabelaItens.setWidthPercentage(95f);
            PdfPCell celula = new PdfPCell();

            celula.setColspan(5);
            celula.setBorderColor(BaseColor.BLACK);
            celula.setBorderWidthLeft(1f);
            celula.setBorderWidthRight(1f);
            // setBorder(NO_BORDER) runs after the width calls, so the title cell is drawn with no
            // border.
            celula.setBorder(Rectangle.NO_BORDER);
            celula.setPhrase(new Phrase("Itens do Pedido"));
            tabelaItens.addCell(celula);
            // PdfPTable.addCell stores a copy of the cell. Reusing this one gray cell with a new
            // phrase therefore yields five separate header cells.
            PdfPCell celulaCabecalho = new PdfPCell();
            celulaCabecalho.setBackgroundColor(BaseColor.LIGHT_GRAY);

            celulaCabecalho.setPhrase(new Phrase("Código"));
            tabelaItens.addCell(celulaCabecalho);
            celulaCabecalho.setPhrase(new Phrase("Descrição"));
            tabelaItens.addCell(celulaCabecalho);
            celulaCabecalho.setPhrase(new Phrase("Quant."));
            tabelaItens.addCell(celulaCabecalho);
            celulaCabecalho.setPhrase(new Phrase("Valor"));
            tabelaItens.addCell(celulaCabecalho);
            celulaCabecalho.setPhrase(new Phrase("Subtotal"));
            tabelaItens.addCell(celulaCabecalho);
            // The subtotal starts at 0. If the order has no items, the table shows only the title
            // and header rows, and the subtotal prints as "0.00".
            BigDecimal subtotal = new BigDecimal(0);
            for (int i = 0; i < listaPedidosItens.size(); i++) {

                // Each product is looked up by the item's Zuma product id and the order's
                // price-table id. Its Zuma id and description fill the first two columns.
                Produtos produto = produtosCtrl.getProdutosCtrl(String.valueOf(listaPedidosItens.get(i).getPedidoitemprodutoidZuma()), String.valueOf(pedido.getpedidoTabelaPrecoID()));
                PdfPCell pCell1 = new PdfPCell(new Phrase(String.valueOf(produto.getProdutoidzuma())));
                tabelaItens.addCell(pCell1);
                PdfPCell pCell2 = new PdfPCell(new Phrase(produto.getProdutodescricao()));
                tabelaItens.addCell(pCell2);
                PdfPCell pCell3 = new PdfPCell(new Phrase(String.valueOf(listaPedidosItens.get(i).getPedidoitemquantidade())));
                tabelaItens.addCell(pCell3);
                PdfPCell pCell4 = new PdfPCell(new Phrase("R$ " + decFormat.format(listaPedidosItens.get(i).getPedidoItemPrecoPraticado())));
                tabelaItens.addCell(pCell4);

                // The Subtotal column shows the item's stored total. The running subtotal below is
                // computed separately.
                PdfPCell pCell5 = new PdfPCell(new Phrase("R$ " + decFormat.format(listaPedidosItens.get(i).getPedidoItemTotalItem())));
                tabelaItens.addCell(pCell5);
                // The subtotal adds unit price times quantity rather than the stored item total.
                // For example, a price of 2.50 with quantity 3 adds 7.50.
                subtotal = opFinanceiras.somar(subtotal, ((listaPedidosItens.get(i).getPedidoItemPrecoPraticado()).multiply(listaPedidosItens.get(i).getPedidoitemquantidade())));
            }

            Paragraph parSubtotal = new Paragraph();
            parSubtotal.setSpacingAfter(0f);
            parSubtotal.setSpacingBefore(0f);
            parSubtotal.setAlignment(Element.ALIGN_RIGHT);
            parSubtotal.setIndentationLeft(10f);
            parSubtotal.setIndentationRight(10f);
            parSubtotal.setFont(fontePadrao);
            parSubtotal.add(new Chunk("Subtotal: R$ ", fonteNegrito));
            parSubtotal.add(new Chunk(decFormat.format(subtotal), fontePadrao));
            parSubtotal.add(Chunk.NEWLINE);

            // The discount and the final total come from the order's stored fields. They are not
            // derived from the subtotal computed above.
            Paragraph parTotal = new Paragraph();
            parTotal.setSpacingAfter(15f);
            parTotal.setSpacingBefore(15f);
            parTotal.setAlignment(Element.ALIGN_LEFT);
            parTotal.setIndentationLeft(10f);
            parTotal.setIndentationRight(10f);
            parTotal.setFont(fontePadrao);
            parTotal.add(new Chunk("Total do desconto: R$ ", fontePadrao));
            parTotal.add(new Chunk(decFormat.format(pedido.getPedidodesconto()), fontePadrao));
            parTotal.add(Chunk.NEWLINE);
            parTotal.add(new Chunk("Total: R$ ", fonteNegrito));
            parTotal.add(new Chunk(decFormat.format(pedido.getPedidototalliquido()), fonteNegrito));

            parObservacao.add(new Chunk("Observação: ", fonteNegrito));
            // A null observation adds an empty chunk, so the "Observação:" label is printed either
            // way.
            if(pedido.getPedidoobs() != null) {

                parObservacao.add(new Chunk(pedido.getPedidoobs(), fontePadrao));

            } else {

                parObservacao.add(new Chunk("", fontePadrao));

            }

            // These are relative widths out of a sum of 210. The description gets 90/210, about
            // 43% of the table's 95% page width. The widths must be set before the table is added
            // at the next line.
            tabelaItens.setWidths(new float[]{20, 90, 20, 40, 40});
            relatorioPDF.add(tabelaItens);

            relatorioPDF.add(parSubtotal);
            relatorioPDF.add(parTotal);
            relatorioPDF.add(parObservacao);

            relatorioPDF.add(parAviso);

            // The logo is added after the second notice. The five blank lines that follow leave
            // vertical space for the image, which sits 100 points below its line, before the
            // footer text is printed.
            relatorioPDF.add(logo);

            relatorioPDF.add(Chunk.NEWLINE);
            relatorioPDF.add(Chunk.NEWLINE);
            relatorioPDF.add(Chunk.NEWLINE);
            relatorioPDF.add(Chunk.NEWLINE);
            relatorioPDF.add(Chunk.NEWLINE);

            rodape.add(new Chunk("zMobile - Força de Vendas"));
            relatorioPDF.add(rodape);

            // Closing the document finishes the PDF file. With PdfWriter's default setting, it
            // also closes the FileOutputStream opened above.
            relatorioPDF.close();

        } catch (FileNotFoundException e) {
            // Only FileNotFoundException and DocumentException are caught here. Runtime
            // exceptions, such as those from missing data, propagate to the caller.
            Toast.makeText(contexto, "ERRO: Arquivo do relatório não encontrado!", Toast.LENGTH_LONG).show();
            return false;
        } catch (DocumentException e) {
            Toast.makeText(contexto, "ERRO: Erro ao processar documento!", Toast.LENGTH_LONG).show();
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * Each axis gets its own scale factor. For example, a 220x114 source gives factors of 0.5 and
     * 0.5, producing 110x57. Passing false turns off filtering when the scaled bitmap is created.
     */
    private Bitmap getResizedBitmap(Bitmap bitMap, int novaLargura, int novaAltura) {
        int largura = bitMap.getWidth();
        int altura = bitMap.getHeight();

        float escalaLargura = ((float) novaLargura) / largura;
        float escalaAltura = ((float) novaAltura) / altura;

        Matrix matrix = new Matrix();
        matrix.postScale(escalaLargura, escalaAltura);

        Bitmap bitMapFinal = Bitmap.createBitmap(bitMap, 0, 0, largura, altura, matrix, false);

        return bitMapFinal;
    }
}
