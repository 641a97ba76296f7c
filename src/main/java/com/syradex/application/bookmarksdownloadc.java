/*
 * Binds the shared bookmarks logic to book c in day colours.
 */
package com.syradex.application;

/**
 * Bookmarks screen of book c, started by mainreadingdownloadc.
 */
public class bookmarksdownloadc extends bookmarks {

    public bookmarksdownloadc() {
        super("c", false);
    }
}
