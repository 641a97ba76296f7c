/*
 * Binds the shared bookmarks logic to book d in day colours.
 */
package com.syradex.application;

/**
 * Bookmarks screen of book d, started by mainreadingdownloadd.
 */
public class bookmarksdownloadd extends bookmarks {

    public bookmarksdownloadd() {
        super("d", false);
    }
}
