/*
 * Shows one downloaded book PDF in night mode, restoring and saving the reading position as the
 * user pages through it. onCreate styles the window and toolbar, wires every control in
 * addListenerOnButton, and then calls loadAd. loadAd may request an ad, opens the book in the
 * stored view mode (paginated or scrolling), and closes the screen if the file length is wrong.
 * Each page turn goes through onPageChanged into the shared editor `edit`, and onResume reloads
 * the book when the stored page no longer matches `pageNumber`. Bookmarks are added by a chain of
 * hidden button clicks that stops at the first empty slot.
 */
package com.syradex.application;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.InputFilter;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.DigitsKeyListener;
import android.text.style.AlignmentSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Night-mode reader for a single book PDF. It keeps the reading position in "sharefile_b" under
 * "intkey" as a 0-based page and stores up to 17 bookmarks, one per preference file "bk_b1" to
 * "bk_b17". Leaving through any exit shows a pending interstitial first and finishes only after
 * the ad is dismissed or fails to show.
 */
public class mainreadingdownloadnight extends Activity implements OnPageChangeListener, OnLoadCompleteListener {

    /**
     * Reassigned by each findViewById call in addListenerOnButton. After wiring it refers to the
     * delete button, and every listener already attached keeps working on its own button.
     */
    FloatingActionButton fab;
    FloatingActionButton fabscrollingview;
    FloatingActionButton paginatedview;
    public static final String SLASH = "/";
    public static final String LETTER_G = "g";
    public static final String LETTER_S = "s";
    public static final String DOT = ".";
    public static final String LETTER_C = "c";
    public static final String LETTER_I = "i";
    public static final String LETTER_U = "u";
    public static final String LETTER_G_2 = "g";
    public static final String DOT_2 = ".";
    public static final String LETTER_E = "e";
    public static final String LETTER_E_2 = "e";
    public static final String LETTER_D = "d";
    /**
     * bk_b1 to bk_b17 form a fill chain. Each one stores the current page in its own preference
     * file when that slot is empty, and otherwise clicks the next button. bk_b18 stores nothing
     * and only reports that every slot is taken.
     */
    Button bk_b1;
    Button bk_b2;
    Button bk_b3;
    Button bk_b4;
    Button bk_b5;
    Button bk_b6;
    Button bk_b7;
    Button bk_b8;
    Button bk_b9;
    Button bk_b10;
    Button bk_b11;
    Button bk_b12;
    Button bk_b13;
    Button bk_b14;
    Button bk_b15;
    Button bk_b16;
    Button bk_b17;
    Button bk_b18;
    /**
     * sharePref and edit are reassigned by many handlers. onPageChanged and the go-to-page dialog
     * write through `edit`, so they rely on the latest view-mode load having pointed it at
     * "sharefile_b". The delete handler moves it to other files just before finish().
     */
    SharedPreferences sharePref;
    SharedPreferences.Editor edit;
    /**
     * 0-based index of the page on screen, as reported by the PDF view. Bookmarks and toasts use
     * pageNumber + 1, so index 4 is saved and shown as page 5. Each view-mode load overwrites it
     * from "intkey".
     */
    int pageNumber = 0;
    /**
     * Replaced by a new builder on every go-to-page click, so no dialog state carries over between
     * clicks.
     */
    AlertDialog.Builder alertDialog;
    AlertDialog alertDialogs;
    /**
     * Looked up again by each view-mode handler before loading. The go-to-page dialog reads its
     * page count to clamp the number typed in.
     */
    PDFView pdfView;
    public static final String PART_BH = "bh";
    public static final String LETTER_T = "t";
    public static final String PART_7A = "7A";
    public static final String PART_3C = "3c";
    public static final String LETTER_B = "b";
    public static final String LETTER_O = "o";
    public static final String LETTER_L = "l";
    public static final String LETTER_B_2 = "b";
    public static final String LETTER_A = "a";
    public static final String LETTER_I_2 = "i";
    public static final String PART_14 = "14";
    public static final String LETTER_CAPITAL_A = "A";
    public static final String LETTER_N = "n";
    public static final String LETTER_L_2 = "l";
    public static final String LETTER_R = "r";
    public static final String PART_52 = "52";
    public static final String LETTER_M = "m";
    public static final String LETTER_Y = "y";
    public static final String LETTER_F = "f";
    TextView tv;
    /**
     * Ad ready to show, or null when none has loaded or once one has started showing. Every exit
     * handler tests it to decide between showing the ad first and leaving at once. onResume
     * requests a new ad when it is null.
     */
    InterstitialAd interstitial;
    /**
     * True only between onStart and onStop. onCreate runs before onStart, so the loadAd call from
     * onCreate sees false and sends no ad request. The first request comes from onResume, which
     * runs after onStart.
     */
    private boolean shouldLoadAds;
    Handler handler;
    Handler handler2;
    /**
     * Refers to this activity. Listeners use it to build intents and views without naming the
     * outer class.
     */
    final Context context = this;
    /**
     * Runs after onStart. When no ad is pending, loadAd therefore requests one, and it also
     * reopens the book and rechecks the file. The saved page is then compared with pageNumber to
     * catch a change made to "intkey" while this screen was hidden. Example: "intkey" is 9 and
     * pageNumber is 3, so the book reloads at index 9 and the toast says Page # 10. On the first
     * resume, the load started from onCreate has already copied "intkey" into pageNumber, so this
     * branch is skipped.
     */
    @Override
    protected void onResume() { // run if back to app from any activity
        super.onResume();

        if (interstitial == null)
            loadAd();

        sharePref = getSharedPreferences("sharefile_b", MODE_PRIVATE);
        int pageno = sharePref.getInt("intkey", 0);
        // The values are equal after this screen's own page turns, because onPageChanged writes
        // both of them together.
        if (pageno != pageNumber) {
            SharedPreferences objPreferences = getSharedPreferences("paginatedstring_b", MODE_PRIVATE);
            if (objPreferences.contains("paginatedputstring_b")) {
                // Presence of the flag key selects the paginated reload, and absence selects the
                // scrolling one. Both handlers reread "intkey" as the page to open.
                paginatedview.performClick();
            } else {
                fabscrollingview.performClick();
            }
            sharePref = getSharedPreferences("sharefile_b", MODE_PRIVATE);
            // Read back after the reload and shifted by one for the 1-based label.
            String page = String.valueOf(sharePref.getInt("intkey", 0) + 1);
            Toast.makeText(getApplicationContext(), "Navigated to Page # " + page, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mainreadinglayoutdownloadnight);

        Window window = mainreadingdownloadnight.this.getWindow();
        // The status bar color only takes effect when the window draws system bar backgrounds and
        // the translucent status flag is off, so both flags are set before the color.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.darktop));

        // Applies the title and colors from the intent extras before the navigation listener and
        // the rest of the wiring.
        setUserChanges(getIntent());

        final Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back));
        // The back arrow in the toolbar follows the same ad-then-finish pattern as the other
        // exits.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (interstitial != null) {
                    interstitial.show(mainreadingdownloadnight.this);
                    interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Cleared as soon as the ad appears, so a later exit does not try to
                            // show the same ad again.
                            interstitial = null;
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            finish();
                        }
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // A failed show is treated like a dismissal, so the screen still
                            // closes when the ad cannot appear.
                            interstitial = null;
                            onAdDismissedFullScreenContent();
                        }
                    });
                } else {
                    finish();
                }
            }
        });

        // Must run before loadAd. loadAd clicks paginatedview or fabscrollingview, and those
        // fields are only assigned here.
        addListenerOnButton();

        AdView bannerad = findViewById(R.id.bannerad);
        // The banner loads on its own, without using shouldLoadAds or the interstitial field.
        bannerad.loadAd(new AdRequest.Builder().setRequestAgent("android_studio:ad_template").build());

        // shouldLoadAds is still false here because onStart has not run yet. This call therefore
        // only opens the book and checks the file size.
        loadAd();
    }

    /**
     * Does three things in order: it requests an interstitial when shouldLoadAds is true, then
     * always opens the book in the stored view mode, then checks the file length. onCreate calls
     * it and so does onResume when no ad is pending, so each of those calls reloads the PDF.
     */
    private void loadAd() {

        if (this.shouldLoadAds) {

            AdRequest adRequest = new AdRequest.Builder().build();

            // The load is asynchronous. interstitial stays null until onAdLoaded runs, so an exit
            // before then simply finishes.
            InterstitialAd.load(this, getString(R.string.interstitial), adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd ad) {
                    interstitial = ad;
                    // This callback only clears the field on a failed show. Each exit handler
                    // replaces it with a callback that also navigates or finishes.
                    interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            interstitial = null;
                        }
                    });
                }
            });
        }

        // The stored value is ignored; only the presence of "paginatedputstring_b" marks paginated
        // mode.
        SharedPreferences objPreferences = getSharedPreferences("paginatedstring_b", Context.MODE_PRIVATE);
        if (objPreferences.contains("paginatedputstring_b")) {
            paginatedview.performClick();
        } else {
            fabscrollingview.performClick();
        }

        // The book is read from this fixed external-storage path. Both view modes and the delete
        // handler build the same path.
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/android/data/com.google.android.youtube/files/..gAbh523cb147A");
        // File.length() returns 0 for a missing file, so a missing book takes this branch just
        // like a file of any other wrong size. Only an exact byte-for-byte length match passes.
        // The PDF load started above has already begun before this check.
        if (file.length() != 2987499L) {
            new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/android/data/com.google.android.youtube/files/..gAbh523cb147A").delete();
            Toast.makeText(getApplicationContext(), "Book was corrupted. Please Re-download...!\nLast reading page and bookmarks are saved.", Toast.LENGTH_LONG).show();
            // Only "savefornovel_b" is removed. "intkey" and the bookmark slots are left as they
            // are, which matches the toast.
            sharePref = getSharedPreferences("savenovel_b", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharePref.edit();
            editor.remove("savefornovel_b");
            editor.apply();
            editor.apply();
            // Ends the screen, but the method still returns to its caller. From onResume, the page
            // comparison that follows still runs.
            finish();
        }
    }

    /**
     * Looks up every control and attaches its listener, and is called once from onCreate. The
     * listeners share pageNumber, sharePref, edit and interstitial with the rest of the activity.
     * They are only invoked after onCreate returns, so a handler may safely use a button assigned
     * further down in this method.
     */
    public void addListenerOnButton() {
        final Context context = this;
        fab = findViewById(R.id.gotonightmode);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same exit pattern is used by every leaving action. If an ad is ready, it is
                // shown first. onAdShowedFullScreenContent clears the field so the ad is not shown
                // twice, and the navigation runs only after dismissal or a failed show.
                if (interstitial != null) {
                    interstitial.show(mainreadingdownloadnight.this);
                    interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdShowedFullScreenContent() {
                            interstitial = null;
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Opens the day-mode reader, then finishes so this night screen is
                            // closed once the other screen starts.
                            Intent intent = new Intent(context, mainreadingdownload.class);
                            startActivity(intent);
                            Spannable centeredText = new SpannableString("Day/Light Mode Active\nThis will not impact the default theme");
                            // The flag 18 is the raw value of Spanned.SPAN_INCLUSIVE_INCLUSIVE.
                            // The span centers the text from index 0 to index 59.
                            centeredText.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, 59, 18);
                            Toast.makeText(getApplicationContext(), centeredText, Toast.LENGTH_LONG).show();
                            finish();
                        }
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            interstitial = null;
                            onAdDismissedFullScreenContent();
                        }
                    });
                } else {
                    // With no ad ready, the same switch to day mode happens immediately.
                    Intent intent = new Intent(context, mainreadingdownload.class);
                    startActivity(intent);
                    Spannable centeredText = new SpannableString("Day/Light Mode Active\nThis will not impact the default theme");
                    centeredText.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, 59, 18);
                    Toast.makeText(getApplicationContext(), centeredText, Toast.LENGTH_LONG).show();
                    finish();
                }
            }
        });
        // One handle per slot file, used only by the duplicate check below. The slot handlers
        // reopen the same files by name. Slot 18 has no file here because bk_b18 stores nothing.
        final SharedPreferences pr1 = getSharedPreferences("bk_b1", Context.MODE_PRIVATE);
        final SharedPreferences pr2 = getSharedPreferences("bk_b2", Context.MODE_PRIVATE);
        final SharedPreferences pr3 = getSharedPreferences("bk_b3", Context.MODE_PRIVATE);
        final SharedPreferences pr4 = getSharedPreferences("bk_b4", Context.MODE_PRIVATE);
        final SharedPreferences pr5 = getSharedPreferences("bk_b5", Context.MODE_PRIVATE);
        final SharedPreferences pr6 = getSharedPreferences("bk_b6", Context.MODE_PRIVATE);
        final SharedPreferences pr7 = getSharedPreferences("bk_b7", Context.MODE_PRIVATE);
        final SharedPreferences pr8 = getSharedPreferences("bk_b8", Context.MODE_PRIVATE);
        final SharedPreferences pr9 = getSharedPreferences("bk_b9", Context.MODE_PRIVATE);
        final SharedPreferences pr10 = getSharedPreferences("bk_b10", Context.MODE_PRIVATE);
        final SharedPreferences pr11 = getSharedPreferences("bk_b11", Context.MODE_PRIVATE);
        final SharedPreferences pr12 = getSharedPreferences("bk_b12", Context.MODE_PRIVATE);
        final SharedPreferences pr13 = getSharedPreferences("bk_b13", Context.MODE_PRIVATE);
        final SharedPreferences pr14 = getSharedPreferences("bk_b14", Context.MODE_PRIVATE);
        final SharedPreferences pr15 = getSharedPreferences("bk_b15", Context.MODE_PRIVATE);
        final SharedPreferences pr16 = getSharedPreferences("bk_b16", Context.MODE_PRIVATE);
        final SharedPreferences pr17 = getSharedPreferences("bk_b17", Context.MODE_PRIVATE);
        // This card is the add-bookmark entry point. It rejects a page already stored in any of
        // the 17 slots, and otherwise starts the fill chain at bk_b1.
        final CardView usmania = findViewById(R.id.toolbartn);
        usmania.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getInt returns 0 for an empty slot, and pageNumber + 1 is at least 1, so an
                // empty slot never matches. Example: slot 2 holds 40 and the current index is 39.
                // Slot 1 does not match, slot 2 does, and the toast reports Page # 40.
                if (pr1.getInt("bks_b1", 0) == pageNumber + 1) {
                    String pageNum = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + pageNum + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
                } else if (pr2.getInt("bks_b2", 0) == pageNumber + 1) {
                    String pageNum = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + pageNum + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
                } else if (pr3.getInt("bks_b3", 0) == pageNumber + 1) {
                    String pageNum = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + pageNum + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
                } else if (pr4.getInt("bks_b4", 0) == pageNumber + 1) {
                    String pageNum = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + pageNum + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
                } else if (pr5.getInt("bks_b5", 0) == pageNumber + 1) {
                    String pageNum = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + pageNum + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
                } else if (pr6.getInt("bks_b6", 0) == pageNumber + 1) {
                    String pageNum = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + pageNum + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
                } else if (pr7.getInt("bks_b7", 0) == pageNumber + 1) {
                    String pageNum = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + pageNum + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
                } else if (pr8.getInt("bks_b8", 0) == pageNumber + 1) {
                    String pageNum = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + pageNum + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
                } else if (pr9.getInt("bks_b9", 0) == pageNumber + 1) {
                    String pageNum = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + pageNum + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
                } else if (pr10.getInt("bks_b10", 0) == pageNumber + 1) {
                    String pageNum = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + pageNum + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
                } else if (pr11.getInt("bks_b11", 0) == pageNumber + 1) {
                    String pageNum = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + pageNum + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
                } else if (pr12.getInt("bks_b12", 0) == pageNumber + 1) {
                    String pageNum = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + pageNum + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
                } else if (pr13.getInt("bks_b13", 0) == pageNumber + 1) {
                    String pageNum = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + pageNum + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
                } else if (pr14.getInt("bks_b14", 0) == pageNumber + 1) {
                    String pageNum = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + pageNum + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
                } else if (pr15.getInt("bks_b15", 0) == pageNumber + 1) {
                    String pageNum = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + pageNum + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
                } else if (pr16.getInt("bks_b16", 0) == pageNumber + 1) {
                    String pageNum = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + pageNum + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
                } else if (pr17.getInt("bks_b17", 0) == pageNumber + 1) {
                    String pageNum = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + pageNum + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
                } else {
                    // No slot holds this page, so the chain looks for the first empty slot.
                    // Example: slots 1 and 2 are full and the index is 5. bk_b1 passes to bk_b2,
                    // which passes to bk_b3, which stores 6.
                    bk_b1.performClick();
                }
            }
        });
        bk_b1 = findViewById(R.id.bka1);
        // The first link of the chain. It also closes the floating menu before either passing the
        // click on or storing the page.
        bk_b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FloatingActionMenu menuLabelsRight = findViewById(R.id.menufloating);
                menuLabelsRight.close(true);
                SharedPreferences objPreferences = getSharedPreferences("bk_b1", Context.MODE_PRIVATE);
                // A slot counts as full when "bks_b1" exists, whatever its value. The date key is
                // not consulted.
                if (objPreferences.contains("bks_b1")) {
                    // bk_b2 is assigned later in this method but before any click can arrive, so
                    // it is set by the time this runs.
                    bk_b2.performClick();
                } else {
                    SharedPreferences prefs = getSharedPreferences("bk_b1", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = prefs.edit();
                    // Stored as the 1-based page number, so index 0 becomes 1 and never equals
                    // getInt's default of 0.
                    edit.putInt("bks_b1", pageNumber + 1);
                    // The pattern yields the abbreviated weekday, day, month name, year and
                    // 12-hour time with an AM/PM marker, in the device locale. The result is saved
                    // as text next to the page.
                    SimpleDateFormat sdf = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault());
                    String currentDateandTime = sdf.format(new Date());
                    // The date goes through a second editor on the same file with apply().
                    // commit() on the first editor then writes the page synchronously. Each editor
                    // carries only its own key, so both keys end up in the file.
                    prefs.edit().putString("bkd_b1", currentDateandTime).apply();
                    edit.commit();
                    String pageNum = String.valueOf(pageNumber + 1);
                    // Shows the same 1-based number that was stored.
                    Toast.makeText(getApplicationContext(), "Page # " + pageNum + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                }
            }
        });
        bk_b2 = findViewById(R.id.bka2);
        bk_b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences objPreferences = getSharedPreferences("bk_b2", Context.MODE_PRIVATE);
                if (objPreferences.contains("bks_b2")) {
                    // A full slot hands the click to the next link, so one tap walks forward until
                    // it finds space.
                    bk_b3.performClick();
                } else {
                    SharedPreferences prefs = getSharedPreferences("bk_b2", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = prefs.edit();
                    edit.putInt("bks_b2", pageNumber + 1);
                    SimpleDateFormat sdf = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault());
                    String currentDateandTime = sdf.format(new Date());
                    prefs.edit().putString("bkd_b2", currentDateandTime).apply();

                    edit.commit();
                    String pageNum = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + pageNum + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Slot 3. It has the same structure as slot 1 but does not close the menu; from here on,
        // each slot that is full passes to the next button.
        bk_b3 = findViewById(R.id.bka3);
        bk_b3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences objPreferences = getSharedPreferences("bk_b3", Context.MODE_PRIVATE);
                if (objPreferences.contains("bks_b3")) {
                    bk_b4.performClick();
                } else {
                    SharedPreferences prefs = getSharedPreferences("bk_b3", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = prefs.edit();
                    edit.putInt("bks_b3", pageNumber + 1);
                    SimpleDateFormat sdf = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault());
                    String currentDateandTime = sdf.format(new Date());
                    prefs.edit().putString("bkd_b3", currentDateandTime).apply();

                    edit.commit();
                    String pageNum = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + pageNum + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                }
            }
        });
        bk_b4 = findViewById(R.id.bka4);
        bk_b4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences objPreferences = getSharedPreferences("bk_b4", Context.MODE_PRIVATE);
                if (objPreferences.contains("bks_b4")) {
                    bk_b5.performClick();
                } else {
                    SharedPreferences prefs = getSharedPreferences("bk_b4", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = prefs.edit();
                    edit.putInt("bks_b4", pageNumber + 1);
                    SimpleDateFormat sdf = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault());
                    String currentDateandTime = sdf.format(new Date());
                    prefs.edit().putString("bkd_b4", currentDateandTime).apply();

                    // commit() blocks until the page is written, so the next duplicate check sees
                    // this slot as full.
                    edit.commit();
                    String pageNum = String.valueOf((pageNumber + 1));
                    Toast.makeText(getApplicationContext(), "Page # " + pageNum + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                }
            }
        });
        bk_b5 = findViewById(R.id.bka5);
        bk_b5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences objPreferences = getSharedPreferences("bk_b5", Context.MODE_PRIVATE);
                if (objPreferences.contains("bks_b5")) {
                    bk_b6.performClick();
                } else {
                    SharedPreferences prefs = getSharedPreferences("bk_b5", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = prefs.edit();
                    edit.putInt("bks_b5", pageNumber + 1);
                    SimpleDateFormat sdf = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault());
                    String currentDateandTime = sdf.format(new Date());
                    prefs.edit().putString("bkd_b5", currentDateandTime).apply();

                    edit.commit();
                    String pageNum = String.valueOf((pageNumber + 1));
                    Toast.makeText(getApplicationContext(), "Page # " + pageNum + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                }
            }
        });
        bk_b6 = findViewById(R.id.bka6);
        bk_b6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences objPreferences = getSharedPreferences("bk_b6", Context.MODE_PRIVATE);
                if (objPreferences.contains("bks_b6")) {
                    bk_b7.performClick();
                } else {
                    SharedPreferences prefs = getSharedPreferences("bk_b6", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = prefs.edit();
                    edit.putInt("bks_b6", pageNumber + 1);
                    SimpleDateFormat sdf = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault());
                    String currentDateandTime = sdf.format(new Date());
                    prefs.edit().putString("bkd_b6", currentDateandTime).apply();

                    edit.commit();
                    String pageNum = String.valueOf((pageNumber + 1));
                    Toast.makeText(getApplicationContext(), "Page # " + pageNum + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                }
            }
        });
        bk_b7 = findViewById(R.id.bka7);
        bk_b7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences objPreferences = getSharedPreferences("bk_b7", Context.MODE_PRIVATE);
                if (objPreferences.contains("bks_b7")) {
                    bk_b8.performClick();
                } else {
                    SharedPreferences prefs = getSharedPreferences("bk_b7", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = prefs.edit();
                    edit.putInt("bks_b7", pageNumber + 1);
                    SimpleDateFormat sdf = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault());
                    String currentDateandTime = sdf.format(new Date());
                    prefs.edit().putString("bkd_b7", currentDateandTime).apply();

                    edit.commit();
                    String pageNum = String.valueOf((pageNumber + 1));
                    Toast.makeText(getApplicationContext(), "Page # " + pageNum + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                }
            }
        });
        bk_b8 = findViewById(R.id.bka8);
        bk_b8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences objPreferences = getSharedPreferences("bk_b8", Context.MODE_PRIVATE);
                if (objPreferences.contains("bks_b8")) {
                    bk_b9.performClick();
                } else {
                    SharedPreferences prefs = getSharedPreferences("bk_b8", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = prefs.edit();
                    edit.putInt("bks_b8", pageNumber + 1);
                    SimpleDateFormat sdf = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault());
                    String currentDateandTime = sdf.format(new Date());
                    prefs.edit().putString("bkd_b8", currentDateandTime).apply();

                    edit.commit();
                    String pageNum = String.valueOf((pageNumber + 1));
                    Toast.makeText(getApplicationContext(), "Page # " + pageNum + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                }
            }
        });
        bk_b9 = findViewById(R.id.bka9);
        bk_b9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences objPreferences = getSharedPreferences("bk_b9", Context.MODE_PRIVATE);
                // Slot 9 of the chain. A tap that reaches here has found slots 1 to 8 full.
                if (objPreferences.contains("bks_b9")) {
                    bk_b10.performClick();
                } else {
                    SharedPreferences prefs = getSharedPreferences("bk_b9", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = prefs.edit();
                    edit.putInt("bks_b9", pageNumber + 1);
                    SimpleDateFormat sdf = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault());
                    String currentDateandTime = sdf.format(new Date());
                    prefs.edit().putString("bkd_b9", currentDateandTime).apply();

                    edit.commit();
                    String pageNum = String.valueOf((pageNumber + 1));
                    Toast.makeText(getApplicationContext(), "Page # " + pageNum + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                }
            }
        });
        bk_b10 = findViewById(R.id.bka10);
        bk_b10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences objPreferences = getSharedPreferences("bk_b10", Context.MODE_PRIVATE);
                if (objPreferences.contains("bks_b10")) {
                    bk_b11.performClick();
                } else {
                    SharedPreferences prefs = getSharedPreferences("bk_b10", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = prefs.edit();
                    edit.putInt("bks_b10", pageNumber + 1);
                    SimpleDateFormat sdf = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault());
                    String currentDateandTime = sdf.format(new Date());
                    prefs.edit().putString("bkd_b10", currentDateandTime).apply();

                    edit.commit();
                    String pageNum = String.valueOf((pageNumber + 1));
                    Toast.makeText(getApplicationContext(), "Page # " + pageNum + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                }
            }
        });
        bk_b11 = findViewById(R.id.bka11);
        bk_b11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences objPreferences = getSharedPreferences("bk_b11", Context.MODE_PRIVATE);
                if (objPreferences.contains("bks_b11")) {
                    bk_b12.performClick();
                } else {
                    SharedPreferences prefs = getSharedPreferences("bk_b11", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = prefs.edit();
                    edit.putInt("bks_b11", pageNumber + 1);
                    SimpleDateFormat sdf = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault());
                    String currentDateandTime = sdf.format(new Date());
                    prefs.edit().putString("bkd_b11", currentDateandTime).apply();

                    edit.commit();
                    String pageNum = String.valueOf((pageNumber + 1));
                    Toast.makeText(getApplicationContext(), "Page # " + pageNum + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                }
            }
        });
        bk_b12 = findViewById(R.id.bka12);
        bk_b12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences objPreferences = getSharedPreferences("bk_b12", Context.MODE_PRIVATE);
                if (objPreferences.contains("bks_b12")) {
                    bk_b13.performClick();
                } else {
                    // Each link opens its file by name, using the same "bk_bN" file the duplicate
                    // check reads through prN.
                    SharedPreferences prefs = getSharedPreferences("bk_b12", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = prefs.edit();
                    edit.putInt("bks_b12", pageNumber + 1);
                    SimpleDateFormat sdf = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault());
                    String currentDateandTime = sdf.format(new Date());
                    prefs.edit().putString("bkd_b12", currentDateandTime).apply();

                    edit.commit();
                    String pageNum = String.valueOf((pageNumber + 1));
                    Toast.makeText(getApplicationContext(), "Page # " + pageNum + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                }
            }
        });
        bk_b13 = findViewById(R.id.bka13);
        bk_b13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences objPreferences = getSharedPreferences("bk_b13", Context.MODE_PRIVATE);
                if (objPreferences.contains("bks_b13")) {
                    bk_b14.performClick();
                } else {
                    SharedPreferences prefs = getSharedPreferences("bk_b13", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = prefs.edit();
                    edit.putInt("bks_b13", pageNumber + 1);
                    SimpleDateFormat sdf = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault());
                    String currentDateandTime = sdf.format(new Date());
                    prefs.edit().putString("bkd_b13", currentDateandTime).apply();
                    edit.commit();
                    String pageNum = String.valueOf((pageNumber + 1));
                    Toast.makeText(getApplicationContext(), "Page # " + pageNum + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                }
            }
        });
        bk_b14 = findViewById(R.id.bka14);
        bk_b14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences objPreferences = getSharedPreferences("bk_b14", Context.MODE_PRIVATE);
                if (objPreferences.contains("bks_b14")) {
                    bk_b15.performClick();
                } else {
                    SharedPreferences prefs = getSharedPreferences("bk_b14", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = prefs.edit();
                    edit.putInt("bks_b14", pageNumber + 1);
                    SimpleDateFormat sdf = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault());
                    String currentDateandTime = sdf.format(new Date());
                    prefs.edit().putString("bkd_b14", currentDateandTime).apply();

                    edit.commit();
                    String pageNum = String.valueOf((pageNumber + 1));
                    Toast.makeText(getApplicationContext(), "Page # " + pageNum + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                }
            }
        });
        bk_b15 = findViewById(R.id.bka15);
        bk_b15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences objPreferences = getSharedPreferences("bk_b15", Context.MODE_PRIVATE);
                if (objPreferences.contains("bks_b15")) {
                    bk_b16.performClick();
                } else {
                    SharedPreferences prefs = getSharedPreferences("bk_b15", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = prefs.edit();
                    edit.putInt("bks_b15", pageNumber + 1);
                    SimpleDateFormat sdf = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault());
                    String currentDateandTime = sdf.format(new Date());
                    prefs.edit().putString("bkd_b15", currentDateandTime).apply();

                    edit.commit();
                    String pageNum = String.valueOf((pageNumber + 1));
                    Toast.makeText(getApplicationContext(), "Page # " + pageNum + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                }
            }
        });
        bk_b16 = findViewById(R.id.bka16);
        bk_b16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences objPreferences = getSharedPreferences("bk_b16", Context.MODE_PRIVATE);
                if (objPreferences.contains("bks_b16")) {
                    bk_b17.performClick();
                } else {
                    SharedPreferences prefs = getSharedPreferences("bk_b16", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = prefs.edit();
                    edit.putInt("bks_b16", pageNumber + 1);
                    SimpleDateFormat sdf = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault());
                    String currentDateandTime = sdf.format(new Date());
                    prefs.edit().putString("bkd_b16", currentDateandTime).apply();

                    edit.commit();
                    String pageNum = String.valueOf((pageNumber + 1));
                    Toast.makeText(getApplicationContext(), "Page # " + pageNum + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                }
            }
        });
        bk_b17 = findViewById(R.id.bka17);
        bk_b17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences objPreferences = getSharedPreferences("bk_b17", Context.MODE_PRIVATE);
                if (objPreferences.contains("bks_b17")) {
                    // Slot 17 is the last one that stores anything. When it is full, the click
                    // ends at bk_b18.
                    bk_b18.performClick();
                } else {
                    SharedPreferences prefs = getSharedPreferences("bk_b17", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = prefs.edit();
                    edit.putInt("bks_b17", pageNumber + 1);
                    SimpleDateFormat sdf = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault());
                    String currentDateandTime = sdf.format(new Date());
                    prefs.edit().putString("bkd_b17", currentDateandTime).apply();

                    edit.commit();
                    String pageNum = String.valueOf((pageNumber + 1));
                    Toast.makeText(getApplicationContext(), "Page # " + pageNum + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                }
            }
        });
        // End of the chain. It is reached only when all 17 slots hold a page, and it writes
        // nothing.
        bk_b18 = findViewById(R.id.bka18);
        bk_b18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(getApplicationContext(), "You already added all Bookmarks allowed for this Book, please delete previous bookmarks to add new.", Toast.LENGTH_LONG).show();
            }
        });
        // The home button uses the same ad-then-finish exit and starts no new screen.
        fab = findViewById(R.id.gohome);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (interstitial != null) {
                    interstitial.show(mainreadingdownloadnight.this);
                    interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdShowedFullScreenContent() {
                            interstitial = null;
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            finish();
                        }
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            interstitial = null;
                            onAdDismissedFullScreenContent();
                        }
                    });
                } else {
                    finish();
                }
            }
        });
        // Opens the bookmarks list without showing an ad and without finishing. When the user
        // returns, onResume reloads the book if "intkey" changed meanwhile.
        fab = findViewById(R.id.gotobookmarks);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FloatingActionMenu menuLabelsRight = findViewById(R.id.menufloating);
                menuLabelsRight.close(true);
                Intent intent = new Intent(context, bookmarksdownloadnight.class);
                startActivity(intent);
            }
        });
        paginatedview = findViewById(R.id.paginatedview);
        // Paginated mode: it records the mode, then reopens the book at the stored page with
        // horizontal, page-by-page swiping.
        paginatedview.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ApplySharedPref")
            @Override
            public void onClick(View v) {
                FloatingActionMenu menuLabelsRight = findViewById(R.id.menufloating);
                menuLabelsRight.close(true);
                SharedPreferences objPreferences = getSharedPreferences("paginatedstring_b", Context.MODE_PRIVATE);
                // The flag is written only when missing. Its value "2" is never read; only the
                // key's presence matters. commit() makes it visible at once to the mode checks in
                // loadAd, onResume and the go-to-page dialog.
                if (!objPreferences.contains("paginatedputstring_b")) {
                    SharedPreferences prefs = getSharedPreferences("paginatedstring_b", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = prefs.edit();
                    edit.putString("paginatedputstring_b", "2");
                    edit.commit();
                }
                // The same fixed path that loadAd checks and the delete handler removes.
                File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/android/data/com.google.android.youtube/files/..gAbh523cb147A");
                sharePref = getSharedPreferences("sharefile_b", MODE_PRIVATE);
                // Points the shared editor at "sharefile_b" before loading. onPageChanged writes
                // through it on every page turn.
                edit = sharePref.edit();
                sharePref.getAll();
                // A missing key yields 0, so a book with no saved position opens at its first
                // page.
                pageNumber = sharePref.getInt("intkey", 0);
                pdfView = findViewById(R.id.pdfView);
                // Horizontal swiping with fling and fit-to-width in night mode. onPageChange(this)
                // sends page events to the activity's own onPageChanged.
                pdfView.fromFile(file)
                        .enableDoubletap(true)
                        .enableSwipe(true)
                        .defaultPage(pageNumber)
                        .onPageChange(mainreadingdownloadnight.this)
                        .pageFitPolicy(FitPolicy.WIDTH)
                        .pageFling(true)
                        .linkHandler(null)
                        .nightMode(true)
                        .enableAnnotationRendering(true)
                        .swipeHorizontal(true)
                        .scrollHandle(new DefaultScrollHandlernight(mainreadingdownloadnight.this))
                        .enableAntialiasing(true) // improve rendering a little bit on low-res screens
                        .load();
            }

            @SuppressLint("SetTextI18n")
            public void onPageChanged(int page, int pageCount) {
                pageNumber = page;
                Button button = findViewById(R.id.titlebutton);
                button.setText(String.format("%s %s / %s", "Page #", page + 1, pageCount));
                edit.putInt("intkey", pageNumber);
                edit.commit();
            }
        });
        fab = findViewById(R.id.addbookmarkfab);
        // Reuses the card's duplicate check and fill chain, then closes the menu. bk_b1 also
        // closes it when the chain is entered.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                usmania.performClick();
                FloatingActionMenu menuLabelsRight = findViewById(R.id.menufloating);
                menuLabelsRight.close(true);
            }
        });
        fab = findViewById(R.id.gotopage);
        // Opens a dialog that asks for a page number, stores it as the reading position, and
        // reloads the book there in the current view mode.
        fab.setOnClickListener(new View.OnClickListener() {
            @SuppressLint({"InflateParams", "SetTextI18n"})
            @Override
            public void onClick(View v) {
                FloatingActionMenu menuLabelsRight = findViewById(R.id.menufloating);
                menuLabelsRight.close(true);
                final EditText edittext = new EditText(context);
                edittext.getBackground().mutate().setColorFilter(ContextCompat.getColor(context, R.color.lightgrayedittext), PorterDuff.Mode.SRC_ATOP);
                // The length filter and the digits-only key listener limit input to 0 to 9999.
                // parseInt therefore never overflows or sees a sign.
                edittext.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
                edittext.setHint("i.e, 175");
                edittext.setHintTextColor(getResources().getColor(R.color.edittext));
                edittext.setTextColor(getResources().getColor(R.color.lightgrayday));
                edittext.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.edittext)));
                edittext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        // Posting moves the keyboard request to a later pass of the main thread's
                        // queue, after this click handler has shown the dialog. It runs on every
                        // focus change, whether focus is gained or lost.
                        edittext.post(new Runnable() {
                            @Override
                            public void run() {
                                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                imm.showSoftInput(edittext, InputMethodManager.SHOW_IMPLICIT);
                            }
                        });
                    }
                });
                // Focus is requested before the dialog exists, which fires the focus listener
                // above.
                edittext.requestFocus();
                edittext.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
                // Uses the night dialog theme. Tapping outside or pressing back closes it without
                // any change.
                alertDialog = new AlertDialog.Builder(mainreadingdownloadnight.this, R.style.Theme_Dialognight).setTitle("Go to Page?");
                alertDialog.setMessage("Write page number below...!");
                alertDialog.setView(edittext);
                alertDialog.setCancelable(true);
                alertDialog.setPositiveButton("Go to Page", new DialogInterface.OnClickListener() {
                    @SuppressLint("ShowToast")
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String name = edittext.getText().toString();
                        // Blank input only shows a toast. The dialog still closes, because the
                        // positive button dismisses it.
                        if (edittext.getText().toString().equals("")) {
                            Toast toast = Toast.makeText(getApplicationContext(), "Page # filed can not be blank", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 230);
                            toast.show();
                        } else {
                            FloatingActionMenu menuLabelsRight = findViewById(R.id.menufloating);
                            menuLabelsRight.close(true);
                            SharedPreferences objPreferences = getSharedPreferences("sharefile_b", Context.MODE_PRIVATE);
                            objPreferences.edit();
                            // The input is clamped to the page count, shifted to 0-based, and
                            // floored at 0. For a 300-page book: 175 stores 174; 9999 gives
                            // min(300, 9999) - 1 = 299, the last page; 0 gives max(0, -1) = 0, the
                            // first page. This writes through the field `edit`, which the last
                            // view-mode load pointed at "sharefile_b".
                            edit.putInt("intkey", Math.max(0, Math.min(pdfView.getPageCount(), Integer.parseInt(name)) - 1));
                            // commit() is synchronous, so the reload below reads the new position.
                            edit.commit();
                            objPreferences = getSharedPreferences("paginatedstring_b", Context.MODE_PRIVATE);
                            // Reopens the book in whichever mode is stored, starting at the new
                            // "intkey".
                            if (objPreferences.contains("paginatedputstring_b")) {
                                paginatedview.performClick();
                            } else {
                                fabscrollingview.performClick();
                            }
                            sharePref = getSharedPreferences("sharefile_b", MODE_PRIVATE);
                            // The stored value is read back for the toast. For 9999 in a 300-page
                            // book it reads Page # 300.
                            String page = String.valueOf(sharePref.getInt("intkey", 0) + 1);
                            Toast toast = Toast.makeText(getApplicationContext(), "Navigated to Page # " + page, Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 230);
                            toast.show();
                        }
                    }
                })
                        .setNegativeButton("Cancel", null);
                // A new dialog is built and shown on each click from the builder prepared above.
                AlertDialog mAlertDialog = alertDialog.create();
                mAlertDialog.show();
            }
        });
        fabscrollingview = findViewById(R.id.scrollingview);
        // Scrolling mode: it clears the paginated flag, then reopens the book at the stored page
        // with vertical, continuous scrolling.
        fabscrollingview.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                FloatingActionMenu menuLabelsRight = findViewById(R.id.menufloating);
                menuLabelsRight.close(true);
                SharedPreferences objPreferences = getSharedPreferences("paginatedstring_b", Context.MODE_PRIVATE);
                // apply() updates the in-memory preferences at once. Later contains() checks in
                // this process therefore see the flag as gone, even before it reaches disk.
                if (objPreferences.contains("paginatedputstring_b")) {
                    SharedPreferences prefs = getSharedPreferences("paginatedstring_b", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = prefs.edit();
                    edit.remove("paginatedstring_b");
                    edit.remove("paginatedputstring_b");
                    edit.apply();
                }
                File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/android/data/com.google.android.youtube/files/..gAbh523cb147A");
                sharePref = getSharedPreferences("sharefile_b", MODE_PRIVATE);
                // As in paginated mode, the shared editor is pointed at "sharefile_b" before the
                // load, so page turns are saved.
                edit = sharePref.edit();
                sharePref.getAll();
                pageNumber = sharePref.getInt("intkey", 0);
                pdfView = findViewById(R.id.pdfView);
                // Without swipeHorizontal the pages scroll vertically. pageSnap(false) lets a page
                // stop part-way on screen, and page events still go to the activity.
                pdfView.fromFile(file)
                        .enableDoubletap(true)
                        .enableSwipe(true)
                        .defaultPage(pageNumber)
                        .onPageChange(mainreadingdownloadnight.this)
                        .pageFitPolicy(FitPolicy.WIDTH)
                        .enableAnnotationRendering(true)
                        .linkHandler(null)
                        .pageSnap(false)
                        .nightMode(true)
                        .scrollHandle(new DefaultScrollHandlernight(mainreadingdownloadnight.this))
                        .enableAntialiasing(true) // improve rendering a little bit on low-res screens
                        .load();
            }

            @SuppressLint("SetTextI18n")
            public void onPageChanged(int page, int pageCount) {
                pageNumber = page;
                Button button = findViewById(R.id.titlebutton);
                button.setText(String.format("%s %s / %s", "Page #", page + 1, pageCount));
                edit.putInt("intkey", pageNumber);
                edit.commit();
            }
        });
        fab = findViewById(R.id.delete);
        // Asks for confirmation, then removes the book file, the saved flag, the reading position
        // and the stored page of every bookmark slot, and closes the screen.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FloatingActionMenu menuLabelsRight = findViewById(R.id.menufloating);
                menuLabelsRight.close(true);
                // The NO button and dismissing the dialog leave everything unchanged.
                AlertDialog.Builder builder1 = new AlertDialog.Builder(mainreadingdownloadnight.this, R.style.Theme_Dialognight);
                builder1.setTitle("Delete Book...?");
                builder1.setMessage("This will delete last reading page and all Booksmarks.");
                builder1.setPositiveButton("YES",
                        new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, int id) {
                                // The ad is shown first. Deleting the book and clearing state
                                // waits until the ad is dismissed or fails to show, so the deletion
                                // never happens while the ad is on screen.
                                if (interstitial != null) {
                                    interstitial.show(mainreadingdownloadnight.this);
                                    interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                                        @Override
                                        public void onAdShowedFullScreenContent() {
                                            interstitial = null;
                                        }

                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            // The dialog is dismissed from inside the ad callback,
                                            // after the ad has closed or failed to show.
                                            new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/android/data/com.google.android.youtube/files/..gAbh523cb147A").delete();
                                            dialog.dismiss();
                                            Toast.makeText(getApplicationContext(), "Book has been Deleted", Toast.LENGTH_LONG).show();
                                            // Clears "savefornovel_b", the key that loadAd also
                                            // clears when it rejects the file.
                                            sharePref = getSharedPreferences("savenovel_b", MODE_PRIVATE);
                                            edit = sharePref.edit();
                                            edit.remove("savefornovel_b");
                                            edit.apply();
                                            // Removing "intkey" means the next time the book is
                                            // opened it starts at page 0.
                                            sharePref = getSharedPreferences("sharefile_b", MODE_PRIVATE);
                                            edit = sharePref.edit();
                                            edit.remove("intkey");
                                            edit.apply();
                                            // Only the page keys "bks_bN" are removed; the date
                                            // keys "bkd_bN" stay. The fill chain tests only the
                                            // page keys, so each slot counts as empty again.
                                            sharePref = getSharedPreferences("bk_b1", MODE_PRIVATE);
                                            edit = sharePref.edit();
                                            edit.remove("bks_b1");
                                            edit.apply();
                                            sharePref = getSharedPreferences("bk_b2", MODE_PRIVATE);
                                            edit = sharePref.edit();
                                            edit.remove("bks_b2");
                                            edit.apply();
                                            sharePref = getSharedPreferences("bk_b3", MODE_PRIVATE);
                                            edit = sharePref.edit();
                                            edit.remove("bks_b3");
                                            edit.apply();
                                            sharePref = getSharedPreferences("bk_b4", MODE_PRIVATE);
                                            edit = sharePref.edit();
                                            edit.remove("bks_b4");
                                            edit.apply();
                                            sharePref = getSharedPreferences("bk_b5", MODE_PRIVATE);
                                            edit = sharePref.edit();
                                            edit.remove("bks_b5");
                                            edit.apply();
                                            sharePref = getSharedPreferences("bk_b6", MODE_PRIVATE);
                                            edit = sharePref.edit();
                                            edit.remove("bks_b6");
                                            edit.apply();
                                            sharePref = getSharedPreferences("bk_b7", MODE_PRIVATE);
                                            edit = sharePref.edit();
                                            edit.remove("bks_b7");
                                            edit.apply();
                                            sharePref = getSharedPreferences("bk_b8", MODE_PRIVATE);
                                            edit = sharePref.edit();
                                            edit.remove("bks_b8");
                                            edit.apply();
                                            sharePref = getSharedPreferences("bk_b9", MODE_PRIVATE);
                                            edit = sharePref.edit();
                                            edit.remove("bks_b9");
                                            edit.apply();
                                            sharePref = getSharedPreferences("bk_b10", MODE_PRIVATE);
                                            edit = sharePref.edit();
                                            edit.remove("bks_b10");
                                            edit.apply();
                                            sharePref = getSharedPreferences("bk_b11", MODE_PRIVATE);
                                            edit = sharePref.edit();
                                            edit.remove("bks_b11");
                                            edit.apply();
                                            sharePref = getSharedPreferences("bk_b12", MODE_PRIVATE);
                                            edit = sharePref.edit();
                                            edit.remove("bks_b12");
                                            edit.apply();
                                            sharePref = getSharedPreferences("bk_b13", MODE_PRIVATE);
                                            edit = sharePref.edit();
                                            edit.remove("bks_b13");
                                            edit.apply();
                                            sharePref = getSharedPreferences("bk_b14", MODE_PRIVATE);
                                            edit = sharePref.edit();
                                            edit.remove("bks_b14");
                                            edit.apply();
                                            sharePref = getSharedPreferences("bk_b15", MODE_PRIVATE);
                                            edit = sharePref.edit();
                                            edit.remove("bks_b15");
                                            edit.apply();
                                            sharePref = getSharedPreferences("bk_b16", MODE_PRIVATE);
                                            edit = sharePref.edit();
                                            edit.remove("bks_b16");
                                            edit.apply();
                                            sharePref = getSharedPreferences("bk_b17", MODE_PRIVATE);
                                            edit = sharePref.edit();
                                            edit.remove("bks_b17");
                                            edit.apply();
                                            sharePref = getSharedPreferences("bk_b18", MODE_PRIVATE);
                                            edit = sharePref.edit();
                                            edit.remove("bks_b18");
                                            edit.apply();
                                            // Finishes only after every key has been queued for
                                            // removal with apply().
                                            finish();
                                        }
                                        @Override
                                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                                            interstitial = null;
                                            onAdDismissedFullScreenContent();
                                        }
                                    });
                                } else {
                                    // With no ad ready, the same deletion and clearing run
                                    // immediately.
                                    new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/android/data/com.google.android.youtube/files/..gAbh523cb147A").delete();
                                    dialog.dismiss();
                                    Toast.makeText(getApplicationContext(), "Book has been Deleted", Toast.LENGTH_LONG).show();
                                    sharePref = getSharedPreferences("savenovel_b", MODE_PRIVATE);
                                    edit = sharePref.edit();
                                    edit.remove("savefornovel_b");
                                    edit.apply();
                                    sharePref = getSharedPreferences("sharefile_b", MODE_PRIVATE);
                                    edit = sharePref.edit();
                                    edit.remove("intkey");
                                    edit.apply();
                                    sharePref = getSharedPreferences("bk_b1", MODE_PRIVATE);
                                    edit = sharePref.edit();
                                    edit.remove("bks_b1");
                                    edit.apply();
                                    sharePref = getSharedPreferences("bk_b2", MODE_PRIVATE);
                                    edit = sharePref.edit();
                                    edit.remove("bks_b2");
                                    edit.apply();
                                    sharePref = getSharedPreferences("bk_b3", MODE_PRIVATE);
                                    edit = sharePref.edit();
                                    edit.remove("bks_b3");
                                    edit.apply();
                                    sharePref = getSharedPreferences("bk_b4", MODE_PRIVATE);
                                    edit = sharePref.edit();
                                    edit.remove("bks_b4");
                                    edit.apply();
                                    sharePref = getSharedPreferences("bk_b5", MODE_PRIVATE);
                                    edit = sharePref.edit();
                                    edit.remove("bks_b5");
                                    edit.apply();
                                    sharePref = getSharedPreferences("bk_b6", MODE_PRIVATE);
                                    edit = sharePref.edit();
                                    edit.remove("bks_b6");
                                    edit.apply();
                                    sharePref = getSharedPreferences("bk_b7", MODE_PRIVATE);
                                    edit = sharePref.edit();
                                    edit.remove("bks_b7");
                                    edit.apply();
                                    sharePref = getSharedPreferences("bk_b8", MODE_PRIVATE);
                                    edit = sharePref.edit();
                                    edit.remove("bks_b8");
                                    edit.apply();
                                    sharePref = getSharedPreferences("bk_b9", MODE_PRIVATE);
                                    edit = sharePref.edit();
                                    edit.remove("bks_b9");
                                    edit.apply();
                                    sharePref = getSharedPreferences("bk_b10", MODE_PRIVATE);
                                    edit = sharePref.edit();
                                    edit.remove("bks_b10");
                                    edit.apply();
                                    sharePref = getSharedPreferences("bk_b11", MODE_PRIVATE);
                                    edit = sharePref.edit();
                                    edit.remove("bks_b11");
                                    edit.apply();
                                    sharePref = getSharedPreferences("bk_b12", MODE_PRIVATE);
                                    edit = sharePref.edit();
                                    edit.remove("bks_b12");
                                    edit.apply();
                                    sharePref = getSharedPreferences("bk_b13", MODE_PRIVATE);
                                    edit = sharePref.edit();
                                    edit.remove("bks_b13");
                                    edit.apply();
                                    sharePref = getSharedPreferences("bk_b14", MODE_PRIVATE);
                                    edit = sharePref.edit();
                                    edit.remove("bks_b14");
                                    edit.apply();
                                    sharePref = getSharedPreferences("bk_b15", MODE_PRIVATE);
                                    edit = sharePref.edit();
                                    edit.remove("bks_b15");
                                    edit.apply();
                                    sharePref = getSharedPreferences("bk_b16", MODE_PRIVATE);
                                    edit = sharePref.edit();
                                    edit.remove("bks_b16");
                                    edit.apply();
                                    sharePref = getSharedPreferences("bk_b17", MODE_PRIVATE);
                                    edit = sharePref.edit();
                                    edit.remove("bks_b17");
                                    edit.apply();
                                    sharePref = getSharedPreferences("bk_b18", MODE_PRIVATE);
                                    edit = sharePref.edit();
                                    edit.remove("bks_b18");
                                    edit.apply();
                                    finish();
                                }
                            }
                        });
                builder1.setNegativeButton("NO",
                        new DialogInterface.OnClickListener() {
                            // Closes the confirmation and keeps the book and its state.
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });
                AlertDialog alert11 = builder1.create();
                alert11.show();
            }
        });
    }

    /**
     * On every touch-down, the floating menu is set to close on outside touches. Setting the same
     * value again has no further effect. The event is then dispatched normally and the superclass
     * result is returned.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            FloatingActionMenu menu = findViewById(R.id.menufloating);
            menu.setClosedOnTouchOutside(true);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Each toolbar property comes from an intent extra when its key is present, and otherwise from
     * a default. Color.parseColor throws on a malformed color string; the catch then skips the
     * remaining steps, so a bad title color also leaves the background unset. Default example:
     * opaque white is 0xFFFFFFFF, toHexString gives "ffffffff", and "#ffffffff" parses back to
     * white.
     */
    @SuppressLint("ResourceType")
    private void setUserChanges(Intent intent) {
        try {
            Toolbar toolbar = findViewById(R.id.toolbar);

            //Set Toolbar Title
            toolbar.setTitle(intent.getExtras() != null && intent.getExtras().containsKey("toolbar_title") ? intent.getExtras().getString("toolbar_title") : getString(R.string.name_b));

            //Set Toolbar Title Text Color
            toolbar.setTitleTextColor(intent.getExtras() != null && intent.getExtras().containsKey("toolbar_title_color") ? Color.parseColor(intent.getExtras().getString("toolbar_title_color")) : Color.parseColor("#" + Integer.toHexString(ContextCompat.getColor(this, android.R.color.white))));

            //Set Toolbar Background Color
            findViewById(R.id.toolbar).setBackgroundColor(intent.getExtras() != null && intent.getExtras().containsKey("toolbar_bg_color") ? Color.parseColor(intent.getExtras().getString("toolbar_bg_color")) : Color.parseColor("#" + Integer.toHexString(ContextCompat.getColor(this, R.color.darktop))));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Present to satisfy the interface. The load chains in this activity register only
     * onPageChange, not a load listener.
     */
    @Override
    public void loadComplete(int nbPages) {

    }

    /**
     * The PDF view calls this with a 0-based page. Example: page 4 of 300 sets the label to "Page
     * # 5 / 300". commit() saves the index synchronously on every turn, so onResume's comparison
     * finds it equal to pageNumber. It writes through the shared `edit`, which the view-mode
     * handlers set before loading.
     */
    @SuppressLint({"SetTextI18n", "ApplySharedPref"})
    @Override
    public void onPageChanged(int page, int pageCount) {
        pageNumber = page;
        Button button = findViewById(R.id.titlebutton);
        button.setText(String.format("%s %s / %s", "Page #", page + 1, pageCount));
        edit.putInt("intkey", pageNumber);
        edit.commit();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set before onResume runs, which lets onResume's loadAd call send an ad request.
        shouldLoadAds = true;
    }

    @Override
    public void onStop() {
        // Cleared before the superclass call. It only stops new requests; a load already sent can
        // still complete and set interstitial.
        shouldLoadAds = false;
        super.onStop();
    }

    /**
     * super.onBackPressed() is not called. Closing happens only through finish(), which is delayed
     * until a pending ad is dismissed or fails to show.
     */
    @Override
    public void onBackPressed() {
        if (interstitial != null) {
            interstitial.show(this);
            interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdShowedFullScreenContent() {
                    // Cleared on display, so a second back press while the ad is up does not show
                    // the same ad again.
                    interstitial = null;
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    finish();
                }
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    interstitial = null;
                    // A failed show leads to finish(), just like a dismissal.
                    onAdDismissedFullScreenContent();
                }
            });
        } else {
            // With no ad ready, back closes the screen at once.
            finish();
        }
    }
}
