/*
 * Seeds slot preference files directly, starts a real bookmarks screen under Robolectric and
 * drives it through the buttons it builds, reaching them by their position in the view tree. One
 * test walks through listing, deleting, opening and the empty heading in turn, so each step
 * depends on the stored state the step before it left.
 */
package com.syradex.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A bookmarks screen lists its book's filled slots in order, opens one and deletes one. */
@RunWith(RobolectricTestRunner.class)
public class bookmarkstest {

    private final Context context = RuntimeEnvironment.getApplication();

    private SharedPreferences slot(String book, int n) {
        return context.getSharedPreferences("bk_" + book + n, 0);
    }

    /**
     * The content frame holds the ScrollView, whose single child is the list. The list is fetched
     * again after a delete because the screen swaps in a new tree.
     */
    private static ViewGroup list(Activity screen) {
        ViewGroup scroll = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        return (ViewGroup) scroll.getChildAt(0);
    }

    /** The open (0) or delete (1) button of a row of the list; row 0 is the heading. */
    static Button button(Activity screen, int row, int which) {
        return (Button) ((ViewGroup) list(screen).getChildAt(row)).getChildAt(which);
    }

    @Test
    public void listsFilledSlotsInOrderOpensOneAndDeletesOne() {
        slot("d", 9).edit().putInt("bks_d9", 7).putString("bkd_d9", "Tue 15 Dec 2026 | 9:00 AM").commit();
        slot("d", 2).edit().putInt("bks_d2", 30).putString("bkd_d2", "Mon 14 Dec 2026 | 8:00 PM").commit();
        // Slot 4 has a date but no page, and slot c1 belongs to another book. So the d screen must
        // list only slots 2 and 9, with slot 2 first.
        slot("d", 4).edit().putString("bkd_d4", "left by a delete").commit();
        slot("c", 1).edit().putInt("bks_c1", 5).commit();

        Activity screen = Robolectric.buildActivity(bookmarksdownloaddnight.class).setup().get();
        assertEquals(3, list(screen).getChildCount());
        assertEquals("Page # 30\nMon 14 Dec 2026 | 8:00 PM", button(screen, 1, 0).getText().toString());
        assertEquals("Page # 7\nTue 15 Dec 2026 | 9:00 AM", button(screen, 2, 0).getText().toString());

        // Deleting row 1 removes slot 2, which leaves the slot-9 row as row 1 for the open step
        // below.
        button(screen, 1, 1).performClick();
        assertTrue(slot("d", 2).getAll().isEmpty());
        assertEquals(2, list(screen).getChildCount());
        assertFalse(screen.isFinishing());

        button(screen, 1, 0).performClick();
        // Slot 9 holds page 7, so the zero-based 6 lands in book d's file and nothing lands in
        // book c's.
        assertEquals(6, context.getSharedPreferences("sharefile_d", 0).getInt("intkey", -1));
        assertFalse(context.getSharedPreferences("sharefile_c", 0).contains("intkey"));
        assertTrue(screen.isFinishing());

        slot("d", 9).edit().clear().commit();
        screen = Robolectric.buildActivity(bookmarksdownloaddnight.class).setup().get();
        assertEquals("No bookmarks yet", ((TextView) list(screen).getChildAt(0)).getText().toString());
    }
}
