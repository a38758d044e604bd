/*
 * Renders one order as a PDF and offers it through the system share sheet. generateOrderPdf stores
 * the order and writes files/share/share.pdf with a logo and order-number header, customer name
 * and address rows, a five-column product table and a total row, then calls shareFile. The cell
 * builders read the context, customer and order fields, so createOrderNumberCell works only after
 * generateOrderPdf has set order. A DocumentException or IOException is printed and skips the
 * share step.
 */
package com.zennera.smartretail.ui.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.itextpdf.text.BadElementException;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.zennera.smartretail.R;

import app.model.Client;
import app.model.Company;
import app.model.Order;
import app.model.OrderProduct;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PdfCustom {

    public Context context;
    public Client customer;
    /**
     * Set by generateOrderPdf and read by createOrderNumberCell and by the product and total rows.
     */
    public Order order;

    public PdfCustom(Context context, Company company, Client customer) {
        this.context = context;
        this.customer = customer;
    }

    /**
     * Each call replaces the same share.pdf, so only the latest order's PDF exists at any time.
     */
    public void generateOrderPdf(Order order) {
        this.order = order;
        StringBuilder stringBuilder = new StringBuilder();
        File dir = new File(context.getFilesDir(), "share");
        // mkdir creates only this single level under the app's files directory; if it fails,
        // opening the output stream below throws an IOException that the catch handles.
        if (!dir.exists()) {
            dir.mkdir();
        }
        String pdfname = "share.pdf";
        String path = stringBuilder.append(dir.getPath() + File.separator).append(pdfname).toString();
        File pdfFile = new File(path);
        if (pdfFile.exists()) {
            pdfFile.delete();
        }
        try {
            // Loads the font by resource path with ISO-8859-1 encoding and embeds it in the PDF;
            // if it cannot be loaded, the catch ends the call before any output file is opened.
            BaseFont baseFont = BaseFont.createFont("res/font/librefranklin_regular.ttf", "iso-8859-1", true);
            Document document = new Document();
            // The writer must be attached before open(); the stream it wraps is closed when the
            // document is closed.
            PdfWriter.getInstance(document, new FileOutputStream(path));
            document.open();
            document.addCreationDate();
            document.addAuthor(context.getString(R.string.pdf_author));
            document.addCreator(context.getString(R.string.pdf_create));

            // header
            PdfPTable headerTable = createTable(2, 100f);
            // The header table has two columns, so the logo and order-number cells form exactly
            // one row; iText leaves out a row that is never completed.
            PdfPCell logoCell = createLogoCell();
            headerTable.addCell(logoCell);
            PdfPCell orderNoCell = createOrderNumberCell(baseFont);
            headerTable.addCell(orderNoCell);
            PdfPTable customerNameTable = createTable(1, 100f);
            PdfPCell customerNameCell = createCustomerNameCell(baseFont);
            customerNameTable.addCell(customerNameCell);
            PdfPTable customerAddressTable = createTable(1, 100f);
            PdfPCell addressCell = createAddressCell(baseFont);
            customerAddressTable.addCell(addressCell);
            document.add(headerTable);
            document.add(customerNameTable);
            document.add(customerAddressTable);

            // Productos section
            PdfPTable productosTable = createTableWithColumnWidths(new float[]{17f, 38f, 15f, 15f, 15f}, 100f);
            // Both fonts use the embedded base font at 11 pt; bold serves the header row and the
            // total, normal the product lines.
            com.itextpdf.text.Font fontBold = new com.itextpdf.text.Font(baseFont, 11f, com.itextpdf.text.Font.BOLD, BaseColor.BLACK);
            com.itextpdf.text.Font fontNormal = new com.itextpdf.text.Font(baseFont, 11f, com.itextpdf.text.Font.NORMAL, BaseColor.BLACK);
            int leftAlignment = Element.ALIGN_LEFT;
            // The first header cell is left-aligned and the other four centered; every label is
            // upper-cased from its string resource.
            productosTable.addCell(createPaddedTextCell(context.getString(R.string.product_col_1).toUpperCase(), fontBold, leftAlignment));
            int centerAlignment = Element.ALIGN_CENTER;
            int rightAlignment = Element.ALIGN_RIGHT;
            productosTable.addCell(createPaddedTextCell(context.getString(R.string.product_col_2).toUpperCase(), fontBold, centerAlignment));
            productosTable.addCell(createPaddedTextCell(context.getString(R.string.product_col_3).toUpperCase(), fontBold, centerAlignment));
            productosTable.addCell(createPaddedTextCell(context.getString(R.string.product_col_4).toUpperCase(), fontBold, centerAlignment));
            productosTable.addCell(createPaddedTextCell(context.getString(R.string.product_col_5).toUpperCase(), fontBold, centerAlignment));

            // Each product adds exactly five cells, which keeps the rows aligned with the five
            // column widths; an empty product list leaves only the header row.
            for (int i = 0; i < this.order.getProductos().size(); i++) {
                OrderProduct productoDetalle = this.order.getProductos().get(i);
                int alignStart = Element.ALIGN_LEFT;
                productosTable.addCell(createTextCell(productoDetalle.getClave(), fontNormal, alignStart));
                productosTable.addCell(createTextCell(productoDetalle.getNombreProducto(), fontNormal, alignStart));
                productosTable.addCell(createTextCell(productoDetalle.getCantidadStrProductos(), fontNormal, rightAlignment));
                // The unit price is concatenated as getPrecio returns it, while the subtotal goes
                // through Utils.formatCurrency, so a subtotal of 1234.5 appears as 1,234.50.
                productosTable.addCell(createTextCell("$ " + productoDetalle.getPrecio(), fontNormal, rightAlignment));
                productosTable.addCell(createTextCell("$ " + Utils.formatCurrency(productoDetalle.getSubTotal()), fontNormal, rightAlignment));
            }

            document.add(productosTable);
            // Two blank lines separate the product table from the total row.
            document.add(new Paragraph("\n\n"));

            // Total section
            PdfPTable totalTable = createTableWithColumnWidths(new float[]{17f, 38f, 15f, 15f, 15f}, 100f);
            // The total table reuses the product widths, so three empty cells fill the first
            // columns and the label and amount sit under the price and subtotal columns.
            totalTable.addCell(createEmptyCell());
            totalTable.addCell(createEmptyCell());
            totalTable.addCell(createEmptyCell());
            totalTable.addCell(createTextCell(context.getString(R.string.pdf_total).toUpperCase(), fontBold, rightAlignment));
            totalTable.addCell(createTextCell("$ " + Utils.formatCurrency(this.order.getTotalOrder()), fontBold, rightAlignment));
            document.add(totalTable);

            // Closing completes and flushes the file, which has to happen before another app
            // receives it in shareFile.
            document.close();
            shareFile(pdfFile);

        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps the file in a content URI and opens a chooser for an ACTION_SEND intent typed as PDF.
     */
    public final void shareFile(File pdfFile) {
        File fileWithinMyDir;
        Uri uri;
        fileWithinMyDir = pdfFile;
        // The file must lie in a path configured for the FileProvider with this authority,
        // otherwise getUriForFile throws IllegalArgumentException.
        uri = FileProvider.getUriForFile(context, "com.zennera.smartretail", fileWithinMyDir);

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.setType("application/pdf");
        // Grants the receiving app read access to the content URI, which it could not open
        // otherwise.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // No FLAG_ACTIVITY_NEW_TASK is set, so an Activity context is expected here.
        context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.pdf_share_whith)));
    }

    /**
     * Creates a table spanning the given percentage of the page's text width, with a borderless
     * default cell.
     */
    public final PdfPTable createTable(int numColumns, float widthPercentage) {
        PdfPTable table = new PdfPTable(numColumns);
        try {
            table.setWidthPercentage(widthPercentage);
            // The default cell only styles cells added from text or phrases; PdfPCell objects
            // passed to addCell keep their own settings, which is why every cell builder below
            // clears its own border.
            table.getDefaultCell().setBorder(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return table;
    }

    /**
     * The array length sets the column count and the values are relative, so {17, 38, 15, 15, 15}
     * sums to 100 and each value reads as a percentage of the table.
     */
    public final PdfPTable createTableWithColumnWidths(float[] columnWidths, float widthPercentage) {
        PdfPTable table = new PdfPTable(columnWidths);
        try {
            table.setWidthPercentage(widthPercentage);
            table.getDefaultCell().setBorder(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return table;
    }

    public final PdfPCell createLogoCell() {
        PdfPCell cell = new PdfPCell();
        cell.setBorderWidth(0);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        Image logoImg = null;
        try {
            // The logo drawable must be a BitmapDrawable, otherwise the cast throws a
            // ClassCastException that these catches do not handle.
            BitmapDrawable bitmapDrawable = (BitmapDrawable)context.getResources().getDrawable(R.drawable.logo);
            Bitmap bitmap = bitmapDrawable.getBitmap();
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // Re-encodes the bitmap as maximum-quality JPEG so that iText can read it from bytes.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            byte[] byteArray = stream.toByteArray();
            logoImg = Image.getInstance(byteArray);
            // Scaled to a fixed 148 by 50 points regardless of the bitmap's own aspect ratio.
            logoImg.scaleAbsoluteWidth(148);
            logoImg.scaleAbsoluteHeight(50);
        } catch (BadElementException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        cell.addElement(logoImg);
        return cell;
    }

    /**
     * Right- and bottom-aligned so the text sits at the lower right beside the logo; it reads
     * order, so generateOrderPdf must have set it.
     */
    public final PdfPCell createOrderNumberCell(BaseFont baseFont) {
        PdfPCell cell = new PdfPCell();
        cell.setBorderWidth(0);
        cell.setVerticalAlignment(Element.ALIGN_BOTTOM);
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        com.itextpdf.text.Font font = new com.itextpdf.text.Font(baseFont, 12f, com.itextpdf.text.Font.NORMAL, BaseColor.BLACK);
        // Produces text such as "<pdf_order> # 42" from the order's primary key.
        cell.setPhrase(new Phrase(String.format("%s # %s", context.getString(R.string.pdf_order), order.getIdPk()), font));
        return cell;
    }

    /**
     * Upper-cases the customer's name in 12 pt bold; customer and its name must be non-null.
     */
    public final PdfPCell createCustomerNameCell(BaseFont baseFont) {
        PdfPCell cell = new PdfPCell();
        cell.setBorderWidth(0);
        cell.setPaddingTop(10f);
        com.itextpdf.text.Font font = new com.itextpdf.text.Font(baseFont, 12f, com.itextpdf.text.Font.BOLD, BaseColor.BLACK);
        Chunk chunk = new Chunk(customer.getNombre().toUpperCase(), font);
        Paragraph name = new Paragraph(chunk);
        // A cell filled with addElement ignores the cell's horizontal alignment, so the alignment
        // is set on the paragraph instead.
        name.setAlignment(Element.ALIGN_LEFT);
        cell.addElement(name);
        return cell;
    }

    public final PdfPCell createAddressCell(BaseFont baseFont) {
        PdfPCell cell = new PdfPCell();
        cell.setBorderWidth(0);
        cell.setPaddingTop(7f);
        cell.setPaddingBottom(15f);
        com.itextpdf.text.Font font = new com.itextpdf.text.Font(baseFont, 10f, com.itextpdf.text.Font.ITALIC, BaseColor.BLACK);
        // String.format renders a null address as the text "null" after the label.
        Chunk address = new Chunk(String.format("%s %s", context.getString(R.string.pdf_address), customer.getDireccion()), font);
        Paragraph paragraph = new Paragraph(address);
        paragraph.setAlignment(Element.ALIGN_LEFT);
        cell.addElement(paragraph);
        return cell;
    }

    /**
     * Used for the header row; it matches createTextCell except for the 10 pt bottom padding that
     * separates the headers from the products.
     */
    public PdfPCell createPaddedTextCell(String text, com.itextpdf.text.Font font, int alignment) {
        PdfPCell cell = new PdfPCell();
        cell.setPaddingBottom(10f);
        cell.setBorderWidth(0);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setHorizontalAlignment(alignment);
        cell.setPhrase(new Phrase(text, font));
        return cell;
    }

    public PdfPCell createTextCell(String text, com.itextpdf.text.Font font, int alignment) {
        PdfPCell cell = new PdfPCell();
        cell.setBorderWidth(0);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setHorizontalAlignment(alignment);
        cell.setPhrase(new Phrase(text, font));
        return cell;
    }

    /**
     * Borderless spacer that only occupies a column position.
     */
    public PdfPCell createEmptyCell() {
        PdfPCell cell = new PdfPCell();
        cell.setBorderWidth(0);
        return cell;
    }
}
