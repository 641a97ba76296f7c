/*
 * Stand-in for the PDF viewer's native renderer (com.shockwave.pdfium), which cannot load on this
 * JVM. It reads the real PDF with PDFBox: page count, page sizes and links. Pages are not drawn:
 * renderPageBitmap leaves them plain white. The outline (table of contents) and the metadata are
 * not read, as nothing in the app asks for them.
 */
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.util.Size;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.interactive.action.PDAction;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionGoTo;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionURI;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDDestination;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageDestination;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PdfiumCore {
    private final int densityDpi;

    public PdfiumCore(Context context) {
        densityDpi = context.getResources().getDisplayMetrics().densityDpi;
    }

    public PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        // The stream is left open: the descriptor belongs to the document and closeDocument closes it.
        PdfDocument document = read(PDDocument.load(new FileInputStream(fd.getFileDescriptor()), password));
        document.parcelFileDescriptor = fd;
        return document;
    }

    public PdfDocument newDocument(byte[] data, String password) throws IOException {
        return read(PDDocument.load(data, password));
    }

    private PdfDocument read(PDDocument pdf) throws IOException {
        PdfDocument document = new PdfDocument();
        document.pageSizes = new ArrayList<>();
        document.pageLinks = new ArrayList<>();
        document.pageBoxes = new ArrayList<>();
        try {
            for (PDPage page : pdf.getPages()) {
                PDRectangle box = page.getCropBox();
                document.pageSizes.add(new Size(Math.round(box.getWidth() * densityDpi / 72f),
                        Math.round(box.getHeight() * densityDpi / 72f)));
                document.pageBoxes.add(rect(box));
                List<PdfDocument.Link> links = new ArrayList<>();
                for (PDAnnotation annotation : page.getAnnotations()) {
                    if (annotation instanceof PDAnnotationLink) {
                        links.add(link(pdf, (PDAnnotationLink) annotation));
                    }
                }
                document.pageLinks.add(links);
            }
        } finally {
            pdf.close();
        }
        return document;
    }

    private static PdfDocument.Link link(PDDocument pdf, PDAnnotationLink annotation) throws IOException {
        RectF bounds = rect(annotation.getRectangle());
        PDAction action = annotation.getAction();
        PDDestination destination = action instanceof PDActionGoTo
                ? ((PDActionGoTo) action).getDestination() : annotation.getDestination();
        Integer page = null;
        if (destination instanceof PDPageDestination) {
            PDPageDestination pageDestination = (PDPageDestination) destination;
            int index = pageDestination.getPage() != null
                    ? pdf.getPages().indexOf(pageDestination.getPage()) : pageDestination.getPageNumber();
            page = index >= 0 ? index : null;
        }
        String uri = action instanceof PDActionURI ? ((PDActionURI) action).getURI() : null;
        return new PdfDocument.Link(bounds, page, uri);
    }

    /** A PDF rectangle as a RectF whose top is the PDF's upper edge, as the links and page boxes use. */
    private static RectF rect(PDRectangle r) {
        return new RectF(r.getLowerLeftX(), r.getUpperRightY(), r.getUpperRightX(), r.getLowerLeftY());
    }

    public void closeDocument(PdfDocument document) {
        try {
            if (document.parcelFileDescriptor != null) {
                document.parcelFileDescriptor.close();
            }
        } catch (IOException ignored) {
            // already closed
        }
    }

    public int getPageCount(PdfDocument document) {
        return document.pageSizes.size();
    }

    /**
     * Opens nothing and returns the index as the handle, while the library loads the page natively
     * and returns its pointer.
     */
    public long openPage(PdfDocument document, int pageIndex) {
        return pageIndex;
    }

    public Size getPageSize(PdfDocument document, int index) {
        return document.pageSizes.get(index);
    }

    public void renderPageBitmap(PdfDocument document, Bitmap bitmap, int pageIndex, int startX, int startY,
                                 int drawSizeX, int drawSizeY, boolean renderAnnot) {
        bitmap.eraseColor(Color.WHITE);
    }

    public PdfDocument.Meta getDocumentMeta(PdfDocument document) {
        return new PdfDocument.Meta();
    }

    /**
     * Typed as a list of Object, where the library returns a list of PdfDocument.Bookmark.
     */
    public List<Object> getTableOfContents(PdfDocument document) {
        return Collections.emptyList();
    }

    public List<PdfDocument.Link> getPageLinks(PdfDocument document, int pageIndex) {
        return document.pageLinks.get(pageIndex);
    }

    /** Maps a rectangle in the page's PDF coordinates to the device area where the page is drawn. */
    public RectF mapRectToDevice(PdfDocument document, int pageIndex, int startX, int startY, int sizeX,
                                 int sizeY, int rotate, RectF coords) {
        // The rotate argument is ignored, so a rotated page maps as if it were upright; the
        // library applies the rotation.
        RectF box = document.pageBoxes.get(pageIndex);
        float scaleX = sizeX / box.width();
        float scaleY = sizeY / (box.top - box.bottom);
        return new RectF(startX + (coords.left - box.left) * scaleX, startY + (box.top - coords.top) * scaleY,
                startX + (coords.right - box.left) * scaleX, startY + (box.top - coords.bottom) * scaleY);
    }
}
