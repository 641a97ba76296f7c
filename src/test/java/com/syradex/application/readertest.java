/*
 * Each test runs ten times, once per reader descriptor from books, and reaches the reader only
 * through its views, its preference files and, for ads, a field read by reflection. Before each
 * test, AsyncTask work is made synchronous and the downloaded book's file is written at its exact
 * size, so every reader opens. A page appears in three places that must agree: the 1-based title,
 * the zero-based stored page and the viewer's current page. Several static helpers here are reused
 * by downloadtest.
 */
package com.syradex.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.function.Consumer;

/** The jobs that every reader has, each run through all ten readers as the app joins them. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class readertest {

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> readers() {
        return books.readers(false);
    }

    private final books book;
    private final Context context = RuntimeEnvironment.getApplication();

    public readertest(String name, books book) {
        this.book = book;
    }

    @Before
    public void writeBook() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Book a has no file name and reads its bundled book, so only the eight download readers
        // get a file.
        if (book.fileName != null) {
            book.writeFile(book.size);
        }
    }

    /**
     * The main looper is paused under Robolectric, so anything the reader posts runs only when
     * this is called. Most helpers call it after each action.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private SharedPreferences prefs(String name) {
        return context.getSharedPreferences(name, 0);
    }

    /**
     * -1 marks a missing key, so it cannot be mistaken for a stored first page, which is 0.
     */
    private int storedPage() {
        return prefs("sharefile_" + book.letter).getInt("intkey", -1);
    }

    /**
     * Only the key's presence is checked, since switching back to scrolling is expected to remove
     * the key.
     */
    private boolean paginated() {
        return prefs("paginatedstring_" + book.letter).contains("paginatedputstring_" + book.letter);
    }

    private Activity open() {
        return open(new Intent(context, book.reader));
    }

    private Activity open(Intent intent) {
        // setup takes the reader through create, start and resume, and the idle afterwards runs
        // what those steps posted.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(book.reader, intent).setup();
        idle();
        return controller.get();
    }

    private static String title(Activity reader) {
        return ((Button) reader.findViewById(R.id.titlebutton)).getText().toString();
    }

    private static PDFView pdf(Activity reader) {
        return reader.findViewById(R.id.pdfView);
    }

    /**
     * For example, page 3 of book a expects the title Page # 3 / 5, stored page 2 and viewer page
     * 2.
     */
    private void assertAt(Activity reader, int page) {
        assertEquals("Page # " + page + " / " + book.pages(), title(reader));
        assertEquals(page - 1, storedPage());
        assertEquals(page - 1, pdf(reader).getCurrentPage());
    }

    private static void click(Activity reader, int id) {
        reader.findViewById(id).performClick();
        idle();
    }

    /**
     * Looks the field up by type, not by name, and returns the first declared InterstitialAd field
     * of the concrete reader class; inherited fields are not searched.
     */
    private static Field adField(Activity reader) {
        for (Field field : reader.getClass().getDeclaredFields()) {
            if (field.getType() == InterstitialAd.class) {
                field.setAccessible(true);
                return field;
            }
        }
        throw new AssertionError("no interstitial field");
    }

    static InterstitialAd heldAd(Activity reader) throws Exception {
        return (InterstitialAd) adField(reader).get(reader);
    }

    static void dropAd(Activity reader) throws Exception {
        // A null field stands for a reader that holds no interstitial at all.
        adField(reader).set(reader, null);
    }

    /** Lets the held ad expire, so that showing it fails. */
    static void expireAd() {
        // idleFor also runs every task that falls due within the two hours, not only the ad
        // expiry.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(2));
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast().toString();
    }

    static <T extends View> T find(View root, Class<T> type) {
        // Searches depth-first, root first, and returns the first match; it returns null when
        // nothing under root has the type.
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void goToPage(Activity reader, String typed) {
        click(reader, R.id.gotopage);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The text goes into the dialog's first EditText, so an empty string submits a blank
        // entry.
        find(dialog.getWindow().getDecorView(), EditText.class).setText(typed);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void opensAtTheStoredPageInTheStoredModeAndStoresEachPageTurn() {
        // Stored page 2 is zero-based, so the reader must open on page 3, and the
        // paginatedputstring key selects horizontal paging.
        prefs("sharefile_" + book.letter).edit().putInt("intkey", 2).commit();
        prefs("paginatedstring_" + book.letter).edit().putString("paginatedputstring_" + book.letter, "1").commit();
        Activity reader = open();
        assertAt(reader, 3);
        assertFalse(pdf(reader).isSwipeVertical());

        // jumpTo takes a zero-based index, so 4 is page 5, the last page of book a.
        pdf(reader).jumpTo(4);
        idle();
        assertAt(reader, 5);
    }

    @Test
    public void viewButtonsSetTheModeAndReopenAtTheSamePage() {
        prefs("sharefile_" + book.letter).edit().putInt("intkey", 1).commit();
        Activity reader = open();
        // With no paginated key, the reader defaults to vertical scrolling.
        assertTrue(pdf(reader).isSwipeVertical());

        // Each view button must keep the reader on page 2 while it swaps the swipe direction and
        // the stored key.
        click(reader, R.id.paginatedview);
        assertTrue(paginated());
        assertFalse(pdf(reader).isSwipeVertical());
        assertAt(reader, 2);

        click(reader, R.id.scrollingview);
        assertFalse(paginated());
        assertTrue(pdf(reader).isSwipeVertical());
        assertAt(reader, 2);
    }

    @Test
    public void goToPageStoresTheTypedPageAndABlankEntryNothing() {
        Activity reader = open();
        goToPage(reader, "3");
        assertEquals("Navigated to Page # 3", toast());
        assertAt(reader, 3);

        // A blank entry shows its toast and leaves the page, title and stored value at 3.
        goToPage(reader, "");
        assertEquals("Page # filed can not be blank", toast());
        assertAt(reader, 3);
    }

    private SharedPreferences slot(int n) {
        return prefs("bk_" + book.letter + n);
    }

    private int slotPage(int n) {
        return slot(n).getInt("bks_" + book.letter + n, 0);
    }

    @Test
    public void addsBookmarksToTheFirstFreeSlotRefusingDuplicatesAndAFullList() {
        prefs("sharefile_" + book.letter).edit().putInt("intkey", 1).commit();
        Activity reader = open();
        for (int n = 1; n <= 17; n++) {
            // Odd slots add through the toolbar button and even ones through the floating button,
            // and each duplicate check uses the other button, so both paths are tested for adding
            // and refusing.
            click(reader, n % 2 == 1 ? R.id.toolbartn : R.id.addbookmarkfab);
            assertEquals("Page # 2 added to Bookmarks Successfully", toast());
            assertEquals(2, slotPage(n));
            assertFalse(slot(n).getString("bkd_" + book.letter + n, "").isEmpty());

            click(reader, n % 2 == 1 ? R.id.addbookmarkfab : R.id.toolbartn);
            assertEquals("Page # 2 already added in Boookmarks.", toast());
            // Slot n keeps another page, so the next bookmark of page 2 goes to slot n + 1.
            slot(n).edit().putInt("bks_" + book.letter + n, 100 + n).commit();
        }

        // All 17 slots now hold pages 101 to 117, so this add must be refused and leave them
        // unchanged, and slot 18 must never be created.
        click(reader, R.id.toolbartn);
        assertTrue(toast().contains("all Bookmarks allowed"));
        for (int n = 1; n <= 17; n++) {
            assertEquals(100 + n, slotPage(n));
        }
        assertTrue(slot(18).getAll().isEmpty());
    }

    @Test
    public void bookmarkChosenOnItsScreenBringsTheReaderToThatPage() {
        // Slot 3 holds 1-based page 4, which the screen turns into stored page 3.
        slot(3).edit().putInt("bks_" + book.letter + 3, 4).putString("bkd_" + book.letter + 3, "then").commit();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(book.reader).setup();
        idle();
        Activity reader = controller.get();
        click(reader, R.id.gotobookmarks);
        Intent started = shadowOf(reader).getNextStartedActivity();
        assertEquals(book.bookmarksScreen.getName(), started.getComponent().getClassName());

        // The reader is paused and stopped before the screen runs, and brought back through
        // restart and resume afterwards, because it reads the stored page when it resumes.
        controller.pause().stop();
        Activity screen = Robolectric.buildActivity(book.bookmarksScreen, started).setup().get();
        bookmarkstest.button(screen, 1, 0).performClick();
        assertTrue(screen.isFinishing());

        controller.restart().start().resume();
        idle();
        assertAt(reader, 4);
    }

    @Test
    public void nightModeButtonStartsTheTwinReaderAndClosesThisOne() throws Exception {
        Activity reader = open();
        // There are three passes: a held ad, an expired ad whose show fails, and no ad. Every pass
        // must start the twin and finish the reader.
        click(reader, R.id.gotonightmode);
        assertEquals(book.twin.getName(), shadowOf(reader).getNextStartedActivity().getComponent().getClassName());
        assertTrue(reader.isFinishing());

        reader = open();
        expireAd();
        click(reader, R.id.gotonightmode);
        // After the failed show, the ad field is cleared.
        assertNull(heldAd(reader));
        assertEquals(book.twin.getName(), shadowOf(reader).getNextStartedActivity().getComponent().getClassName());
        assertTrue(reader.isFinishing());

        reader = open();
        dropAd(reader);
        // With no ad, the switch happens without idling the looper.
        reader.findViewById(R.id.gotonightmode).performClick();
        assertEquals(book.twin.getName(), shadowOf(reader).getNextStartedActivity().getComponent().getClassName());
        assertTrue(reader.isFinishing());
    }

    @Test
    public void homeBackAndToolbarArrowCloseTheReaderAfterAHeldAdHasShownOrFailedToShow() throws Exception {
        // The three ways out are the home button, back, and the toolbar's navigation arrow, found
        // as the toolbar's first ImageButton.
        List<Consumer<Activity>> exits = Arrays.asList(
                reader -> reader.findViewById(R.id.gohome).performClick(),
                Activity::onBackPressed,
                reader -> find(reader.findViewById(R.id.toolbar), ImageButton.class).performClick());
        for (Consumer<Activity> exit : exits) {
            Activity reader = open();
            assertNotNull(heldAd(reader));
            exit.accept(reader);
            // With a held ad, the reader stays open until the looper runs; then the ad field is
            // cleared and the reader finishes.
            assertFalse(reader.isFinishing());
            idle();
            assertNull(heldAd(reader));
            assertTrue(reader.isFinishing());

            reader = open();
            expireAd();
            exit.accept(reader);
            idle();
            assertNull(heldAd(reader));
            assertTrue(reader.isFinishing());

            reader = open();
            dropAd(reader);
            exit.accept(reader);
            // Without an ad, each exit finishes the reader at once, with no idle.
            assertTrue(reader.isFinishing());
        }
    }

    @Test
    public void toolbarTakesTheExtrasOrTheBookDefaultsAndSurvivesAMalformedColour() {
        // The extras override the title, the title colour and the background; #FF0000 parses to
        // opaque 0xFFFF0000.
        Activity reader = open(new Intent(context, book.reader).putExtra("toolbar_title", "Chapter")
                .putExtra("toolbar_title_color", "#FF0000").putExtra("toolbar_bg_color", "#00FF00"));
        Toolbar toolbar = reader.findViewById(R.id.toolbar);
        assertEquals("Chapter", toolbar.getTitle().toString());
        assertEquals(0xFFFF0000, titleView(toolbar).getCurrentTextColor());
        assertEquals(0xFF00FF00, ((ColorDrawable) toolbar.getBackground()).getColor());

        reader = open();
        toolbar = reader.findViewById(R.id.toolbar);
        assertEquals(context.getString(book.titleRes), toolbar.getTitle().toString());
        // Without extras, the title is the book's own string in white and the background is the
        // book's colour.
        assertEquals(0xFFFFFFFF, titleView(toolbar).getCurrentTextColor());
        int bookColour = context.getResources().getColor(book.colorRes);
        assertEquals(bookColour, ((ColorDrawable) toolbar.getBackground()).getColor());

        // An unparsable title colour makes the reader fall back to the book colour even for the
        // valid background extra, and the reader does not close.
        reader = open(new Intent(context, book.reader).putExtra("toolbar_title_color", "red-ish")
                .putExtra("toolbar_bg_color", "#00FF00"));
        toolbar = reader.findViewById(R.id.toolbar);
        assertEquals(bookColour, ((ColorDrawable) toolbar.getBackground()).getColor());
        assertFalse(reader.isFinishing());
    }

    private static TextView titleView(Toolbar toolbar) {
        // The title view is found among the toolbar's children by matching its text to getTitle;
        // if none matches, the test fails.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof TextView && ((TextView) child).getText().equals(toolbar.getTitle())) {
                return (TextView) child;
            }
        }
        throw new AssertionError("no title view");
    }

    @Test
    public void bannerIsAskedForAnAdAndAnInterstitialIsHeldAfterResume() throws Exception {
        Activity reader = open();
        // The banner's text is checked as a sign that it was asked for an ad, and the interstitial
        // field must be filled once setup has resumed the reader.
        assertEquals("Ad", ((AdView) reader.findViewById(R.id.bannerad)).getText().toString());
        assertNotNull(heldAd(reader));
    }
}
