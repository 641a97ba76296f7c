/*
 * Runs over the eight download readers only, writing each book file at chosen sizes and checking
 * how the reader reacts on open and on delete. A marker key in the savenovel preferences is set
 * before every open. The tests expect the reader to remove it whenever it rejects or deletes the
 * book, and to keep it otherwise. Ad states are forced through readertest's helpers, so delete is
 * checked with a held, an expired and a missing interstitial.
 */
package com.syradex.application;

import static com.syradex.application.readertest.dropAd;
import static com.syradex.application.readertest.expireAd;
import static com.syradex.application.readertest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.Collection;

/** The jobs of the eight readers of the downloaded books b to e: the size check and delete. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class downloadtest {

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> readers() {
        return books.readers(true);
    }

    private final books book;
    private final Context context = RuntimeEnvironment.getApplication();

    public downloadtest(String name, books book) {
        this.book = book;
    }

    @Before
    public void runDecodingInline() {
        // Makes AsyncTask work run at once on the calling thread, so the reader's background
        // loading is done by the time setup and idle return.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private SharedPreferences savedNovel() {
        return context.getSharedPreferences("savenovel_" + book.letter, 0);
    }

    private Activity open() {
        // Set before each open, so a later assertion can tell whether this open removed it.
        savedNovel().edit().putString("savefornovel_" + book.letter, "1").commit();
        Activity reader = Robolectric.buildActivity(book.reader).setup().get();
        idle();
        return reader;
    }

    private void assertClosedAsCorrupted(Activity reader) {
        assertTrue(reader.isFinishing());
        assertEquals("Book was corrupted. Please Re-download...!\nLast reading page and bookmarks are saved.",
                ShadowToast.getTextOfLatestToast());
        assertFalse(savedNovel().contains("savefornovel_" + book.letter));
    }

    @Test
    public void onlyTheBookFileOfTheExactSizeOpens() throws Exception {
        // No file has been written yet in this test, so the first open meets a missing file and
        // must close the same way as for a wrong size.
        assertClosedAsCorrupted(open());

        // One byte short is enough for the file to be rejected; only book.size itself is accepted.
        book.writeFile(book.size - 1);
        assertClosedAsCorrupted(open());

        book.writeFile(book.size);
        Activity reader = open();
        assertFalse(reader.isFinishing());
        assertTrue(savedNovel().contains("savefornovel_" + book.letter));
    }

    @Test
    public void deleteConfirmedWithYesRemovesTheBookItsPageAndBookmarksWhateverTheAd() throws Exception {
        for (String ad : new String[] {"held", "expired", "none"}) {
            // Each pass starts again from the full state, because the previous pass's delete
            // removed the file, the page and every slot.
            book.writeFile(book.size);
            context.getSharedPreferences("sharefile_" + book.letter, 0).edit().putInt("intkey", 3).commit();
            for (int n = 1; n <= 17; n++) {
                context.getSharedPreferences("bk_" + book.letter + n, 0).edit()
                        .putInt("bks_" + book.letter + n, n).commit();
            }
            Activity reader = open();
            if (ad.equals("expired")) {
                expireAd();
            } else if (ad.equals("none")) {
                dropAd(reader);
            }
            // Delete opens a confirmation dialog, found as the latest dialog after idling, and its
            // positive button must read YES.
            reader.findViewById(R.id.delete).performClick();
            idle();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("YES", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();

            assertTrue(reader.isFinishing());
            assertTrue(ShadowToast.getTextOfLatestToast().endsWith("has been Deleted"));
            assertFalse(book.file().exists());
            assertFalse(savedNovel().contains("savefornovel_" + book.letter));
            assertFalse(context.getSharedPreferences("sharefile_" + book.letter, 0).contains("intkey"));
            for (int n = 1; n <= 17; n++) {
                assertFalse(context.getSharedPreferences("bk_" + book.letter + n, 0).contains("bks_" + book.letter + n));
            }
        }
    }
}
