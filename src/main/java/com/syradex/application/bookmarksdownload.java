/*
 * Binds the shared bookmarks logic to book b in day colours.
 */
package com.syradex.application;

/**
 * Bookmarks screen of book b, started by mainreadingdownload.
 */
public class bookmarksdownload extends bookmarks {

    public bookmarksdownload() {
        super("b", false);
    }
}
