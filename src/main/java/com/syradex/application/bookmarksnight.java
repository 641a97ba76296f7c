/*
 * Binds the shared bookmarks logic to book a in night colours.
 */
package com.syradex.application;

/**
 * Bookmarks screen of book a, started by mainreadingnight.
 */
public class bookmarksnight extends bookmarks {

    public bookmarksnight() {
        super("a", true);
    }
}
