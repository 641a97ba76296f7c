/*
 * Restyles the PDF viewer's stock scroll handle for night reading. The text colour is set once
 * when the handle is built, and the background tint is applied again each time the viewer lays the
 * handle out.
 */
package com.syradex.application;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.core.content.ContextCompat;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

/**
 * Scroll handle of the night readers: the viewer's default handle in the night colours, light
 * text on the dark top colour.
 */
public class DefaultScrollHandlernight extends DefaultScrollHandle {

    public DefaultScrollHandlernight(Context context) {
        super(context);
        setTextColor(ContextCompat.getColor(context, R.color.lightgrayday));
    }

    @Override
    public void setupLayout(PDFView pdfView) {
        // The viewer gives the handle its background here, so the night tint follows it.
        super.setupLayout(pdfView);
        // This reads the handle's inherited context field. Tinting only recolours the background
        // drawable that the viewer set in the call above.
        setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.darktop)));
    }
}
