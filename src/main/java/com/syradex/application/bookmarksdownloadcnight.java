/*
 * Binds the shared bookmarks logic to book c in night colours.
 */
package com.syradex.application;

/**
 * Bookmarks screen of book c, started by mainreadingdownloadcnight.
 */
public class bookmarksdownloadcnight extends bookmarks {

    public bookmarksdownloadcnight() {
        super("c", true);
    }
}
