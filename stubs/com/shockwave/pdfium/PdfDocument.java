/*
 * Stand-in for the PDF viewer's native renderer (com.shockwave.pdfium), which cannot load on this
 * JVM: an open document, holding what PdfiumCore read from it with PDFBox.
 */
package com.shockwave.pdfium;

import android.graphics.RectF;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.util.Size;

import java.util.List;

public class PdfDocument {
    /** Page sizes in pixels at the screen's density, one per page. */
    List<Size> pageSizes;
    /** The links of each page, in the PDF's own coordinates. */
    List<List<Link>> pageLinks;
    /** The PDF's page sizes in points, which the link coordinates refer to. */
    List<RectF> pageBoxes;
    /** The file the document was read from, closed with the document; null for a byte array. */
    ParcelFileDescriptor parcelFileDescriptor;

    /**
     * Holds no title, author or other metadata, unlike the library's Meta, which has getters for
     * them.
     */
    public static class Meta {
    }

    public static class Link {
        private final RectF bounds;
        private final Integer destPageIdx;
        private final String uri;

        Link(RectF bounds, Integer destPageIdx, String uri) {
            this.bounds = bounds;
            this.destPageIdx = destPageIdx;
            this.uri = uri;
        }

        public RectF getBounds() {
            return bounds;
        }

        public Integer getDestPageIdx() {
            return destPageIdx;
        }

        public String getUri() {
            return uri;
        }
    }
}
