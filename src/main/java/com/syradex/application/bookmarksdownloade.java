/*
 * Binds the shared bookmarks logic to book e in day colours.
 */
package com.syradex.application;

/**
 * Bookmarks screen of book e, started by mainreadingdownloade.
 */
public class bookmarksdownloade extends bookmarks {

    public bookmarksdownloade() {
        super("e", false);
    }
}
