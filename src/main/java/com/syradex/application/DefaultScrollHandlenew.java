package com.syradex.application;

import android.content.Context;

import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

/**
 * Scroll handle of the day readers: the viewer's default handle, which shows the page number
 * while the book is scrolled.
 */
public class DefaultScrollHandlenew extends DefaultScrollHandle {

    public DefaultScrollHandlenew(Context context) {
        super(context);
    }
}
