/*
 * Binds the shared bookmarks logic to book b in night colours.
 */
package com.syradex.application;

/**
 * Bookmarks screen of book b, started by mainreadingdownloadnight.
 */
public class bookmarksdownloadnight extends bookmarks {

    public bookmarksdownloadnight() {
        super("b", true);
    }
}
