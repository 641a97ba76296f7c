/*
 * Builds the whole view tree in code each time the list is shown: it reads the seventeen slot
 * files of its book and adds one row per filled slot under a heading. Subclasses differ only in
 * the letter and night flag they pass to the protected constructor, and every preference name is
 * formed from that letter. Both row actions commit before going on: opening writes the reader's
 * page and finishes, and deleting clears the slot and rebuilds the screen from what is stored.
 */
package com.syradex.application;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Bookmarks screen of book a, and the logic of every book's bookmarks screen: the other nine only
 * name their book letter and whether they take the night colours. The readers keep bookmark slot
 * N (1 to 17) of book X in prefs file "bk_XN": the 1-based page under "bks_XN" and the time it was
 * added under "bkd_XN". The filled slots are listed in slot order. Choosing one stores its page
 * zero-based under "intkey" in "sharefile_X", where the reader's onResume finds it, and closes the
 * screen; Delete empties the slot.
 */
public class bookmarks extends Activity {

    private final String book;
    private final boolean night;

    /**
     * Android creates activities through a public no-argument constructor, so every screen
     * supplies one that fixes its book and colours.
     */
    public bookmarks() {
        this("a", false);
    }

    protected bookmarks(String book, boolean night) {
        this.book = book;
        this.night = night;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showBookmarks();
    }

    /**
     * Called again after every delete, so a fresh list replaces the old content view instead of
     * one row being removed.
     */
    private void showBookmarks() {
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(getResources().getColor(night ? R.color.darktop : R.color.white));
        TextView heading = new TextView(this);
        heading.setTextColor(getResources().getColor(night ? R.color.lightgrayday : R.color.darktop));
        heading.setTextSize(20);
        heading.setPadding(24, 24, 24, 24);
        list.addView(heading);

        for (int slot = 1; slot <= 17; slot++) {
            final SharedPreferences prefs = getSharedPreferences("bk_" + book + slot, MODE_PRIVATE);
            final String pageKey = "bks_" + book + slot;
            final String dateKey = "bkd_" + book + slot;
            // Only the page key counts, so a slot that holds just a date is skipped. Other books'
            // files are never read, since every name carries this book's letter.
            if (!prefs.contains(pageKey)) {
                continue;
            }
            final int page = prefs.getInt(pageKey, 0);

            Button open = new Button(this);
            open.setText("Page # " + page + "\n" + prefs.getString(dateKey, ""));
            open.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Converts to zero-based, so page 7 is stored as 6. The commit writes the
                    // value before finish(), and the reader reads it when it resumes.
                    getSharedPreferences("sharefile_" + book, MODE_PRIVATE).edit().putInt("intkey", page - 1).commit();
                    finish();
                }
            });
            Button delete = new Button(this);
            delete.setText("Delete");
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    prefs.edit().remove(pageKey).remove(dateKey).commit();
                    showBookmarks();
                }
            });
            LinearLayout row = new LinearLayout(this);
            // Zero width with weight 1 lets the open button take whatever width the Delete button
            // leaves.
            row.addView(open, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            row.addView(delete);
            list.addView(row);
        }
        // The heading is always child 0, so more than one child means at least one slot row was
        // added.
        heading.setText(list.getChildCount() > 1 ? "Bookmarks" : "No bookmarks yet");

        ScrollView screen = new ScrollView(this);
        screen.setFillViewport(true);
        screen.addView(list);
        setContentView(screen);
    }
}
