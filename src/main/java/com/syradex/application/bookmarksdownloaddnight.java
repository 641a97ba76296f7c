/*
 * Binds the shared bookmarks logic to book d in night colours.
 */
package com.syradex.application;

/**
 * Bookmarks screen of book d, started by mainreadingdownloaddnight.
 */
public class bookmarksdownloaddnight extends bookmarks {

    public bookmarksdownloaddnight() {
        super("d", true);
    }
}
