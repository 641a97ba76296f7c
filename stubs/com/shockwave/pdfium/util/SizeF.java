/*
 * Stand-in for the PDF viewer's native renderer (com.shockwave.pdfium), which cannot load on this
 * JVM: a page size scaled to the view.
 */
package com.shockwave.pdfium.util;

/**
 * No toSize, equals or hashCode, unlike the library's SizeF.
 */
public class SizeF {
    private final float width;
    private final float height;

    public SizeF(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
