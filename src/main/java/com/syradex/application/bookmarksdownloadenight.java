/*
 * Binds the shared bookmarks logic to book e in night colours.
 */
package com.syradex.application;

/**
 * Bookmarks screen of book e, started by mainreadingdownloadenight.
 */
public class bookmarksdownloadenight extends bookmarks {

    public bookmarksdownloadenight() {
        super("e", true);
    }
}
