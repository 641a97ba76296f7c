/*
 * Shows a locally stored PDF book in a PDFView, keeps the reader's last page, lets the reader save
 * up to 17 page bookmarks, and puts an interstitial ad in front of leaving the screen. onCreate
 * styles the window and toolbar, wires every button through addListenerOnButton, and then calls
 * loadAd. loadAd requests an ad only while the activity is started, reopens the book in paginated
 * or scrolling mode according to a stored flag, and then checks the file size. Both view-mode
 * listeners set the shared editor `edit` before loading the PDF, and onPageChanged then writes
 * each page move through it to "intkey". onResume reloads the book whenever that stored page
 * differs from the page in memory.
 */
package com.syradex.application;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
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
 * Implements OnPageChangeListener so that both PDF configurators can pass this activity to
 * onPageChange. Each page move then reaches the activity-level onPageChanged, which records the
 * page. The OnLoadCompleteListener side is the empty loadComplete.
 */
@SuppressLint("CommitPrefEdits")
public class mainreadingdownloadc extends Activity implements OnPageChangeListener, OnLoadCompleteListener {
    /**
     * Alias for the activity, used inside anonymous listeners where `this` would mean the
     * listener. It builds the night-mode and bookmarks intents and the go-to-page EditText.
     */
    final Context context = this;
    /**
     * Zero-based index of the page on screen, as PDFView reports it. Every place that shows or
     * bookmarks a page adds one. For example, index 4 is shown as "Page # 5" and saved as bookmark
     * value 5.
     */
    int pageNumber = 0;
    /**
     * `fab` is reused for several menu buttons, and each click listener is bound before the next
     * reassignment. paginatedview and fabscrollingview are kept as fields because onResume, loadAd
     * and the go-to-page dialog call performClick on them to reopen the book.
     */
    FloatingActionButton fab, paginatedview, fabscrollingview;
    /**
     * Bookmark slot buttons. Slots 1–17 each try to store the page and pass the click to the next
     * slot with performClick when their own slot is taken. bk_c18 ends that chain.
     */
    Button bk_c1, bk_c2, bk_c3, bk_c4, bk_c5, bk_c6, bk_c7, bk_c8, bk_c9, bk_c10,
            bk_c11, bk_c12, bk_c13, bk_c14, bk_c15, bk_c16, bk_c17, bk_c18;


    TextView tv;
    /**
     * The separator and the one- or two-character constants on the following lines are joined in a
     * fixed order to build the book file's path. The same expression is repeated wherever the file
     * is opened, checked or deleted, so every copy must stay identical for those steps to reach
     * the same file.
     */
    public static final String PATH_SEPARATOR = "/";
    public static final String LETTER_G = "g", LETTER_S = "s", DOT = ".", LETTER_C = "c";
    public static final String LETTER_I = "i", LETTER_U = "u", LETTER_H = "h", DOT_ALT = ".", LETTER_E = "e",
            LETTER_E_ALT = "e";
    public static final String LETTER_D = "d", STRING_BH = "bh", LETTER_T = "t", STRING_7A = "7A", STRING_3C = "3c",
            LETTER_B = "b", LETTER_O = "o", LETTER_L = "l", LETTER_B_ALT = "b";
    public static final String LETTER_A = "a", LETTER_I_ALT = "i", STRING_14 = "14", LETTER_UPPER_A = "A",
            LETTER_N = "n", LETTER_L_ALT = "l";
    public static final String LETTER_R = "r", STRING_52 = "52", LETTER_M = "m", LETTER_Y = "y", LETTER_F = "f";
    /**
     * Builder for the go-to-page dialog, rebuilt on each click of that button.
     */
    AlertDialog.Builder alertDialog;
    AlertDialog alertDialogs;
    /**
     * Editor on "sharefile_c" that onPageChanged and the go-to-page dialog write "intkey" through.
     * It is assigned only inside the two view-mode listeners, just before the PDF is loaded, so it
     * is set by the time PDFView reports a page.
     */
    SharedPreferences.Editor edit;
    PDFView pdfView;
    Handler handler, handler2;
    /**
     * The interstitial ready to show, or null when none has loaded or the last one has started
     * showing. Every exit path checks it to decide between showing the ad first and finishing at
     * once.
     */
    com.google.android.gms.ads.interstitial.InterstitialAd interstitial;
    /**
     * True only between onStart and onStop. loadAd requests an interstitial only while this is
     * true.
     */
    private boolean shouldLoadAds;
    /**
     * Handle that is reassigned in turn to several preference files: "sharefile_c", "savenovel_c"
     * and the bookmark files. What it points at depends on the last code that set it, so read it
     * only right after setting it.
     */
    SharedPreferences sharePref;

    /**
     * Runs after onStart on every return to the screen. It asks for an ad if none is held and
     * reopens the book when the stored page has moved away from pageNumber.
     */
    @SuppressLint("ApplySharedPref")
    @Override
    protected void onResume() {
        super.onResume();

        // loadAd also reopens the book and repeats the size check, so any resume without a held ad
        // reloads the PDF. On first launch, the loadAd call in onCreate ran before onStart with
        // ads disabled, so this call is the first one that actually requests an ad.
        if (interstitial == null) {
            loadAd();
        }

        sharePref = getSharedPreferences("sharefile_c", MODE_PRIVATE);
        // "intkey" holds the zero-based page, and 0 is the default when nothing has been saved
        // yet.
        int page = sharePref.getInt("intkey", 0);

        // When the stored page equals pageNumber, the view already shows it and nothing is
        // reloaded.
        if (page != pageNumber) {

            // The presence of "paginatedputstring_c" means paginated mode. Either click reloads
            // the PDF with "intkey" as its default page.
            SharedPreferences pref = getSharedPreferences("paginatedstring_c", MODE_PRIVATE);
            if (pref.contains("paginatedputstring_c")) {
                paginatedview.performClick();

            }
            else {
                fabscrollingview.performClick();
            }
            sharePref = getSharedPreferences("sharefile_c", MODE_PRIVATE);
            // Converts the stored zero-based page into the number the user sees. For example, a
            // stored 9 produces "Navigated to Page # 10".
            String number = String.valueOf(sharePref.getInt("intkey", 0) + 1);
            Toast.makeText(getApplicationContext(), "Navigated to Page # " + number, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Sets up the screen in a fixed order: layout, window colours, toolbar, button wiring, banner,
     * then the first loadAd.
     */
    @SuppressLint("CommitPrefEdits")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be in place before any findViewById below, including the lookups inside
        // setUserChanges.
        setContentView(R.layout.mainreadinglayoutdownloadc);

        // setStatusBarColor only takes effect when the window draws system bar backgrounds and the
        // translucent status flag is cleared. Both flags are therefore set before the colour.
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.jkp));
        // Applies the toolbar title and colours from the launching intent's extras, falling back
        // to defaults.
        setUserChanges(getIntent());

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back));
        // Back arrow: shows a loaded interstitial and finishes only after it is dismissed or fails
        // to show; with no ad it finishes at once.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (interstitial != null) {
                    interstitial.show(mainreadingdownloadc.this);
                    // This callback replaces the one set in onAdLoaded. From here on, the close
                    // action depends on this callback's dismissal and failure handlers.
                    interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Clearing the reference as the ad appears stops it from being shown
                            // twice, and later exits then finish directly.
                            interstitial = null;
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            finish();
                        }
                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            interstitial = null;
                            // A failed show is handled like a dismissal, so the close still
                            // happens without the ad.
                            onAdDismissedFullScreenContent();
                        }
                    });
                } else {
                    finish();
                }
            }
        });

        // Must run before loadAd, because loadAd calls performClick on paginatedview and
        // fabscrollingview, and those fields are only assigned inside addListenerOnButton.
        addListenerOnButton();

        AdView mAdView = findViewById(R.id.bannerad);
        // Banner request for the AdView in the layout, separate from the interstitial.
        AdRequest request = new AdRequest.Builder().setRequestAgent("android_studio:ad_template").build();
        mAdView.loadAd(request);
        // onStart has not run yet, so shouldLoadAds is still false here. This call requests no ad;
        // it only opens the book and checks its size.
        loadAd();
    }

    /**
     * Requests an interstitial when ads are allowed, then opens the book in the stored view mode,
     * then compares the book file's size with a fixed expected length. On a mismatch it deletes
     * the file and closes the screen.
     */
    private void loadAd() {
        if (shouldLoadAds) {
            AdRequest interstitialRequest = new AdRequest.Builder().build();
            // Loads asynchronously with the ad unit id from the string resources. The interstitial
            // field is set only later, in onAdLoaded.
            InterstitialAd.load(this, getString(R.string.interstitial), interstitialRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            // Stores the loaded ad for the exit handlers. This default callback
                            // only clears the field on a failed show. Every exit handler installs
                            // its own callback, which replaces this one.
                            interstitial = interstitialAd;
                            interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                    interstitial = null;
                                }
                            });
                        }
                    });
        }


        // The flag's presence selects paginated mode and its absence selects scrolling.
        // performClick runs the chosen listener at once, which loads the PDF from the saved page.
        SharedPreferences pref = getSharedPreferences("paginatedstring_c", MODE_PRIVATE);
        if (pref.contains("paginatedputstring_c")) {
            paginatedview.performClick();

        }
        else {
            fabscrollingview.performClick();
        }

        // Path of the book file, built from the class constants like every other copy.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + PATH_SEPARATOR + LETTER_A + LETTER_N + LETTER_D + LETTER_R + LETTER_O + LETTER_I + LETTER_D + PATH_SEPARATOR + LETTER_D + LETTER_A + LETTER_T + LETTER_A + PATH_SEPARATOR + LETTER_C + LETTER_O + LETTER_M + DOT + LETTER_G + LETTER_O + LETTER_O + LETTER_G + LETTER_L + LETTER_E + DOT + LETTER_A + LETTER_N + LETTER_D + LETTER_R + LETTER_O + LETTER_I + LETTER_D + DOT + LETTER_Y + LETTER_O + LETTER_U + LETTER_T + LETTER_U + LETTER_B + LETTER_E + PATH_SEPARATOR + LETTER_F + LETTER_I + LETTER_L + LETTER_E + LETTER_S + PATH_SEPARATOR + DOT + DOT + LETTER_H + LETTER_UPPER_A + STRING_BH + STRING_52 + STRING_3C + LETTER_B + STRING_14 + STRING_7A;
        File filepdf = new File(path);

        // File.length returns 0 for a file that does not exist, so a missing book also takes this
        // branch.
        if (filepdf.length() != 12647471L) {
            // Same path rebuilt for the deletion. The book has already been handed to PDFView by
            // the performClick above.
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + PATH_SEPARATOR + LETTER_A + LETTER_N + LETTER_D + LETTER_R + LETTER_O + LETTER_I + LETTER_D + PATH_SEPARATOR + LETTER_D + LETTER_A + LETTER_T + LETTER_A + PATH_SEPARATOR + LETTER_C + LETTER_O + LETTER_M + DOT + LETTER_G + LETTER_O + LETTER_O + LETTER_G + LETTER_L + LETTER_E + DOT + LETTER_A + LETTER_N + LETTER_D + LETTER_R + LETTER_O + LETTER_I + LETTER_D + DOT + LETTER_Y + LETTER_O + LETTER_U + LETTER_T + LETTER_U + LETTER_B + LETTER_E + PATH_SEPARATOR + LETTER_F + LETTER_I + LETTER_L + LETTER_E + LETTER_S + PATH_SEPARATOR + DOT + DOT + LETTER_H + LETTER_UPPER_A + STRING_BH + STRING_52 + STRING_3C + LETTER_B + STRING_14 + STRING_7A);
            file.delete();

            Toast.makeText(getApplicationContext(), "Book was corrupted. Please Re-download...!\nLast reading page and bookmarks are saved.", Toast.LENGTH_LONG).show();
            // Only the "savefornovel_c" entry of "savenovel_c" is removed here. "intkey" and the
            // bookmark files are left alone, which is what the toast promises.
            sharePref = getSharedPreferences("savenovel_c", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharePref.edit();
            editor.remove("savefornovel_c");
            editor.apply();
            editor.apply();
            // Closes the reader, so a mismatched file is never left open for reading.
            finish();
        }
    }

    /**
     * Binds every menu button, bookmark slot and dialog of the reader. It must run once before
     * anything calls performClick on these views, because until then their fields are null.
     */
    public void addListenerOnButton() {

        // Night mode opens the night reader and closes this one, after a loaded interstitial is
        // dismissed or fails to show, if there is one.
        fab = findViewById(R.id.gotonightmode);
        fab.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (interstitial != null) {
                    interstitial.show(mainreadingdownloadc.this);
                    interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Cleared as the ad appears, so the same ad is never shown twice.
                            interstitial = null;
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Opens the night reader first and finishes this activity afterwards,
                            // so only the night screen stays on the back stack.
                            Intent a = new Intent(context, mainreadingdownloadcnight.class);
                            startActivity(a);
                            // The span runs from 0 to 60 in this 61-character message. If the text
                            // is changed, the end must stay within its length, or setSpan throws.
                            Spannable centeredText = new SpannableString("Night/Dark Mode Active\nThis will not impact the default theme");
                            centeredText.setSpan(
                                    new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, 60,
                                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            Toast toast = Toast.makeText(getApplicationContext(), centeredText, Toast.LENGTH_LONG);
                            toast.show();
                            finish();
                        }
                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            interstitial = null;
                            // A failed show still switches to night mode.
                            onAdDismissedFullScreenContent();
                        }
                    });
                } else {
                    // With no ad loaded, the switch happens immediately, with the same steps as
                    // after a dismissal.
                    Intent a = new Intent(context, mainreadingdownloadcnight.class);
                    startActivity(a);
                    Spannable centeredText = new SpannableString("Night/Dark Mode Active\nThis will not impact the default theme");
                    centeredText.setSpan(
                            new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, 60,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    Toast toast = Toast.makeText(getApplicationContext(), centeredText, Toast.LENGTH_LONG);
                    toast.show();
                    finish();
                }
            }
        });

        // Preference handles for bookmark slots 1–17, captured for the bookmark card's duplicate
        // check below.
        final SharedPreferences pref = getSharedPreferences("bk_c1", MODE_PRIVATE);
        final SharedPreferences pref2 = getSharedPreferences("bk_c2", MODE_PRIVATE);
        final SharedPreferences pref3 = getSharedPreferences("bk_c3", MODE_PRIVATE);
        final SharedPreferences pref4 = getSharedPreferences("bk_c4", MODE_PRIVATE);
        final SharedPreferences pref5 = getSharedPreferences("bk_c5", MODE_PRIVATE);
        final SharedPreferences pref6 = getSharedPreferences("bk_c6", MODE_PRIVATE);
        final SharedPreferences pref7 = getSharedPreferences("bk_c7", MODE_PRIVATE);
        final SharedPreferences pref8 = getSharedPreferences("bk_c8", MODE_PRIVATE);
        final SharedPreferences pref9 = getSharedPreferences("bk_c9", MODE_PRIVATE);
        final SharedPreferences pref10 = getSharedPreferences("bk_c10", MODE_PRIVATE);
        final SharedPreferences pref11 = getSharedPreferences("bk_c11", MODE_PRIVATE);
        final SharedPreferences pref12 = getSharedPreferences("bk_c12", MODE_PRIVATE);
        final SharedPreferences pref13 = getSharedPreferences("bk_c13", MODE_PRIVATE);
        final SharedPreferences pref14 = getSharedPreferences("bk_c14", MODE_PRIVATE);
        final SharedPreferences pref15 = getSharedPreferences("bk_c15", MODE_PRIVATE);
        final SharedPreferences pref16 = getSharedPreferences("bk_c16", MODE_PRIVATE);
        final SharedPreferences pref17 = getSharedPreferences("bk_c17", MODE_PRIVATE);

        // Tapping the card adds the current page as a bookmark unless one of slots 1–17 already
        // holds it.
        final CardView bookmarkCard = findViewById(R.id.toolbartn);
        bookmarkCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Slots store one-based pages and an empty slot reads 0, which never equals
                // pageNumber + 1 because that is at least 1. For example, on index 0 the code
                // compares against 1, so empty slots never match.
                if (pref.getInt("bks_c1", 0) == pageNumber + 1) {
                    String number = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + number + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
                }
                else if (pref2.getInt("bks_c2", 0) == pageNumber + 1) {
                    String number = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + number + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
                }
                else if (pref3.getInt("bks_c3", 0) == pageNumber + 1) {
                    String number = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + number + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
                }
                else if (pref4.getInt("bks_c4", 0) == pageNumber + 1) {
                    String number = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + number + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
                }
                else if (pref5.getInt("bks_c5", 0) == pageNumber + 1) {
                    String number = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + number + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
                }
                else if (pref6.getInt("bks_c6", 0) == pageNumber + 1) {
                    String number = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + number + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
                }
                else if (pref7.getInt("bks_c7", 0) == pageNumber + 1) {
                    String number = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + number + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
                }
                else if (pref8.getInt("bks_c8", 0) == pageNumber + 1) {
                    String number = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + number + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
                }
                else if (pref9.getInt("bks_c9", 0) == pageNumber + 1) {
                    String number = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + number + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
                }
                else if (pref10.getInt("bks_c10", 0) == pageNumber + 1) {
                    String number = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + number + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
                }
                else if (pref11.getInt("bks_c11", 0) == pageNumber + 1) {
                    String number = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + number + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
                }
                else if (pref12.getInt("bks_c12", 0) == pageNumber + 1) {
                    String number = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + number + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
                }
                else if (pref13.getInt("bks_c13", 0) == pageNumber + 1) {
                    String number = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + number + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
                }
                else if (pref14.getInt("bks_c14", 0) == pageNumber + 1) {
                    String number = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + number + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
                }
                else if (pref15.getInt("bks_c15", 0) == pageNumber + 1) {
                    String number = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + number + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
                }
                else if (pref16.getInt("bks_c16", 0) == pageNumber + 1) {
                    String number = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + number + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
                }
                else if (pref17.getInt("bks_c17", 0) == pageNumber + 1) {
                    String number = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + number + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
                }
                else {
                    // No slot holds this page, so the slot chain starts at slot 1 to find the
                    // first free slot.
                    bk_c1.performClick();
                }
            }
        });

        // First link of the bookmark chain. Each slot either stores the page or passes the click
        // on. For example, with slots 1–3 filled and pageNumber 41, the click travels to slot 4,
        // which stores 42.
        bk_c1 = findViewById(R.id.bka1);
        bk_c1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The menu is closed only here at the start of the chain, which is enough because
                // later slots are reached through this click.
                FloatingActionMenu menu = findViewById(R.id.menufloating);
                menu.close(true);
                SharedPreferences pref = getSharedPreferences("bk_c1", MODE_PRIVATE);
                // A slot counts as occupied when its "bks" key is present, whatever value it
                // holds.
                if (pref.contains("bks_c1")) {
                    bk_c2.performClick();
                } else {
                    SharedPreferences timePreferences = getSharedPreferences("bk_c1", MODE_PRIVATE);
                    SharedPreferences.Editor editor = timePreferences.edit();
                    // Saves the one-based page under "bks_c1". The value is written to disk by the
                    // commit below.
                    editor.putInt("bks_c1", pageNumber + 1);
                    // Timestamp made of weekday, day, month, year and a 12-hour time with AM/PM,
                    // in the device locale.
                    String currentDateTimeString = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault()).format(new Date());
                    // The timestamp goes into the same "bk_c1" file under "bkd_c1" through a
                    // separate editor. Deletion later removes only the "bks" keys, so an old
                    // timestamp stays until the slot is reused and this line overwrites it.
                    timePreferences.edit().putString("bkd_c1", currentDateTimeString).apply();
                    editor.commit();
                    String number = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + number + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Slots 2 through 17 repeat slot 1's steps with their own file and keys ("bk_cN",
        // "bks_cN", "bkd_cN"). Each passes the click to slot N+1 when it is full.
        bk_c2 = findViewById(R.id.bka2);
        bk_c2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SharedPreferences pref = getSharedPreferences("bk_c2", MODE_PRIVATE);
                if (pref.contains("bks_c2")) {
                    bk_c3.performClick();
                } else {
                    SharedPreferences timePreferences = getSharedPreferences("bk_c2", MODE_PRIVATE);
                    SharedPreferences.Editor editor = timePreferences.edit();
                    editor.putInt("bks_c2", pageNumber + 1);
                    String currentDateTimeString = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault()).format(new Date());
                    timePreferences.edit().putString("bkd_c2", currentDateTimeString).apply();
                    editor.commit();
                    String number = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + number + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                }
            }
        });

        bk_c3 = findViewById(R.id.bka3);
        bk_c3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SharedPreferences pref = getSharedPreferences("bk_c3", MODE_PRIVATE);
                if (pref.contains("bks_c3")) {
                    bk_c4.performClick();
                } else {
                    SharedPreferences timePreferences = getSharedPreferences("bk_c3", MODE_PRIVATE);
                    SharedPreferences.Editor editor = timePreferences.edit();
                    editor.putInt("bks_c3", pageNumber + 1);
                    String currentDateTimeString = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault()).format(new Date());
                    timePreferences.edit().putString("bkd_c3", currentDateTimeString).apply();
                    editor.commit();
                    String number = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + number + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                }
            }
        });

        bk_c4 = findViewById(R.id.bka4);
        bk_c4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SharedPreferences pref = getSharedPreferences("bk_c4", MODE_PRIVATE);
                if (pref.contains("bks_c4")) {
                    bk_c5.performClick();
                } else {
                    SharedPreferences timePreferences = getSharedPreferences("bk_c4", MODE_PRIVATE);
                    SharedPreferences.Editor editor = timePreferences.edit();
                    editor.putInt("bks_c4", pageNumber + 1);
                    String currentDateTimeString = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault()).format(new Date());
                    timePreferences.edit().putString("bkd_c4", currentDateTimeString).apply();
                    editor.commit();
                    String number = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + number + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                }
            }
        });

        bk_c5 = findViewById(R.id.bka5);
        bk_c5.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SharedPreferences pref = getSharedPreferences("bk_c5", MODE_PRIVATE);
                if (pref.contains("bks_c5")) {
                    bk_c6.performClick();
                } else {
                    SharedPreferences timePreferences = getSharedPreferences("bk_c5", MODE_PRIVATE);
                    SharedPreferences.Editor editor = timePreferences.edit();
                    editor.putInt("bks_c5", pageNumber + 1);
                    String currentDateTimeString = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault()).format(new Date());
                    timePreferences.edit().putString("bkd_c5", currentDateTimeString).apply();
                    editor.commit();
                    String number = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + number + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                }
            }
        });

        bk_c6 = findViewById(R.id.bka6);
        bk_c6.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SharedPreferences pref = getSharedPreferences("bk_c6", MODE_PRIVATE);
                if (pref.contains("bks_c6")) {
                    bk_c7.performClick();
                } else {
                    SharedPreferences timePreferences = getSharedPreferences("bk_c6", MODE_PRIVATE);
                    SharedPreferences.Editor editor = timePreferences.edit();
                    editor.putInt("bks_c6", pageNumber + 1);
                    String currentDateTimeString = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault()).format(new Date());
                    timePreferences.edit().putString("bkd_c6", currentDateTimeString).apply();
                    editor.commit();
                    String number = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + number + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                }
            }
        });

        bk_c7 = findViewById(R.id.bka7);
        bk_c7.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SharedPreferences pref = getSharedPreferences("bk_c7", MODE_PRIVATE);
                if (pref.contains("bks_c7")) {
                    bk_c8.performClick();
                } else {
                    SharedPreferences timePreferences = getSharedPreferences("bk_c7", MODE_PRIVATE);
                    SharedPreferences.Editor editor = timePreferences.edit();
                    editor.putInt("bks_c7", pageNumber + 1);
                    String currentDateTimeString = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault()).format(new Date());
                    timePreferences.edit().putString("bkd_c7", currentDateTimeString).apply();
                    editor.commit();
                    String number = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + number + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                }
            }
        });

        bk_c8 = findViewById(R.id.bka8);
        bk_c8.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SharedPreferences pref = getSharedPreferences("bk_c8", MODE_PRIVATE);
                if (pref.contains("bks_c8")) {
                    bk_c9.performClick();
                } else {
                    SharedPreferences timePreferences = getSharedPreferences("bk_c8", MODE_PRIVATE);
                    SharedPreferences.Editor editor = timePreferences.edit();
                    editor.putInt("bks_c8", pageNumber + 1);
                    String currentDateTimeString = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault()).format(new Date());
                    timePreferences.edit().putString("bkd_c8", currentDateTimeString).apply();
                    editor.commit();
                    String number = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + number + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                }
            }
        });

        bk_c9 = findViewById(R.id.bka9);
        bk_c9.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SharedPreferences pref = getSharedPreferences("bk_c9", MODE_PRIVATE);
                if (pref.contains("bks_c9")) {
                    bk_c10.performClick();
                } else {
                    SharedPreferences timePreferences = getSharedPreferences("bk_c9", MODE_PRIVATE);
                    SharedPreferences.Editor editor = timePreferences.edit();
                    editor.putInt("bks_c9", pageNumber + 1);
                    String currentDateTimeString = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault()).format(new Date());
                    timePreferences.edit().putString("bkd_c9", currentDateTimeString).apply();
                    editor.commit();
                    String number = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + number + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                }
            }
        });

        bk_c10 = findViewById(R.id.bka10);
        bk_c10.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SharedPreferences pref = getSharedPreferences("bk_c10", MODE_PRIVATE);
                if (pref.contains("bks_c10")) {
                    bk_c11.performClick();
                } else {
                    SharedPreferences timePreferences = getSharedPreferences("bk_c10", MODE_PRIVATE);
                    SharedPreferences.Editor editor = timePreferences.edit();
                    editor.putInt("bks_c10", pageNumber + 1);
                    String currentDateTimeString = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault()).format(new Date());
                    timePreferences.edit().putString("bkd_c10", currentDateTimeString).apply();
                    editor.commit();
                    String number = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + number + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                }
            }
        });

        bk_c11 = findViewById(R.id.bka11);
        bk_c11.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SharedPreferences pref = getSharedPreferences("bk_c11", MODE_PRIVATE);
                if (pref.contains("bks_c11")) {
                    bk_c12.performClick();
                } else {
                    SharedPreferences timePreferences = getSharedPreferences("bk_c11", MODE_PRIVATE);
                    SharedPreferences.Editor editor = timePreferences.edit();
                    editor.putInt("bks_c11", pageNumber + 1);
                    String currentDateTimeString = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault()).format(new Date());
                    timePreferences.edit().putString("bkd_c11", currentDateTimeString).apply();
                    editor.commit();
                    String number = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + number + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                }
            }
        });

        bk_c12 = findViewById(R.id.bka12);
        bk_c12.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SharedPreferences pref = getSharedPreferences("bk_c12", MODE_PRIVATE);
                if (pref.contains("bks_c12")) {
                    bk_c13.performClick();
                } else {
                    SharedPreferences timePreferences = getSharedPreferences("bk_c12", MODE_PRIVATE);
                    SharedPreferences.Editor editor = timePreferences.edit();
                    editor.putInt("bks_c12", pageNumber + 1);
                    String currentDateTimeString = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault()).format(new Date());
                    timePreferences.edit().putString("bkd_c12", currentDateTimeString).apply();
                    editor.commit();
                    String number = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + number + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                }
            }
        });

        bk_c13 = findViewById(R.id.bka13);
        bk_c13.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SharedPreferences pref = getSharedPreferences("bk_c13", MODE_PRIVATE);
                if (pref.contains("bks_c13")) {
                    bk_c14.performClick();
                } else {
                    SharedPreferences timePreferences = getSharedPreferences("bk_c13", MODE_PRIVATE);
                    SharedPreferences.Editor editor = timePreferences.edit();
                    editor.putInt("bks_c13", pageNumber + 1);
                    String currentDateTimeString = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault()).format(new Date());
                    timePreferences.edit().putString("bkd_c13", currentDateTimeString).apply();
                    editor.commit();
                    String number = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + number + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                }
            }
        });

        bk_c14 = findViewById(R.id.bka14);
        bk_c14.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SharedPreferences pref = getSharedPreferences("bk_c14", MODE_PRIVATE);
                if (pref.contains("bks_c14")) {
                    bk_c15.performClick();
                } else {
                    SharedPreferences timePreferences = getSharedPreferences("bk_c14", MODE_PRIVATE);
                    SharedPreferences.Editor editor = timePreferences.edit();
                    editor.putInt("bks_c14", pageNumber + 1);
                    String currentDateTimeString = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault()).format(new Date());
                    timePreferences.edit().putString("bkd_c14", currentDateTimeString).apply();
                    editor.commit();
                    String number = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + number + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                }
            }
        });

        bk_c15 = findViewById(R.id.bka15);
        bk_c15.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SharedPreferences pref = getSharedPreferences("bk_c15", MODE_PRIVATE);
                if (pref.contains("bks_c15")) {
                    bk_c16.performClick();
                } else {
                    SharedPreferences timePreferences = getSharedPreferences("bk_c15", MODE_PRIVATE);
                    SharedPreferences.Editor editor = timePreferences.edit();
                    editor.putInt("bks_c15", pageNumber + 1);
                    String currentDateTimeString = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault()).format(new Date());
                    timePreferences.edit().putString("bkd_c15", currentDateTimeString).apply();
                    editor.commit();
                    String number = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + number + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                }
            }
        });

        bk_c16 = findViewById(R.id.bka16);
        bk_c16.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SharedPreferences pref = getSharedPreferences("bk_c16", MODE_PRIVATE);
                if (pref.contains("bks_c16")) {
                    bk_c17.performClick();
                } else {
                    SharedPreferences timePreferences = getSharedPreferences("bk_c16", MODE_PRIVATE);
                    SharedPreferences.Editor editor = timePreferences.edit();
                    editor.putInt("bks_c16", pageNumber + 1);
                    String currentDateTimeString = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault()).format(new Date());
                    timePreferences.edit().putString("bkd_c16", currentDateTimeString).apply();
                    editor.commit();
                    String number = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + number + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                }
            }
        });

        bk_c17 = findViewById(R.id.bka17);
        bk_c17.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SharedPreferences pref = getSharedPreferences("bk_c17", MODE_PRIVATE);
                if (pref.contains("bks_c17")) {
                    // Slot 17 is the last slot that can store a page. When it is full, the click
                    // reaches slot 18, which only reports the limit.
                    bk_c18.performClick();
                } else {
                    SharedPreferences timePreferences = getSharedPreferences("bk_c17", MODE_PRIVATE);
                    SharedPreferences.Editor editor = timePreferences.edit();
                    editor.putInt("bks_c17", pageNumber + 1);
                    String currentDateTimeString = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault()).format(new Date());
                    timePreferences.edit().putString("bkd_c17", currentDateTimeString).apply();
                    editor.commit();
                    String number = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + number + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                }
            }
        });

        // End of the chain. It never writes anything, so at most 17 bookmarks can exist at once.
        bk_c18 = findViewById(R.id.bka18);
        bk_c18.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only reached when slots 1–17 are all occupied.
                Toast.makeText(getApplicationContext(), "You already added all Bookmarks allowed for this Book, please delete previous bookmarks to add new.", Toast.LENGTH_LONG).show();
            }
        });

        // Home button. Like the back arrow, it finishes only after a shown interstitial is
        // dismissed or fails to show.
        fab = findViewById(R.id.gohome);
        fab.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (interstitial != null) {
                    interstitial.show(mainreadingdownloadc.this);
                    interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdShowedFullScreenContent() {
                            interstitial = null;
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Finishes only after the ad has been dismissed.
                            finish();
                        }
                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            interstitial = null;
                            onAdDismissedFullScreenContent();
                        }
                    });
                } else {
                    finish();
                }
            }
        });

        // Opens the bookmarks list without finishing this reader. On return, onResume reloads the
        // book if the stored page has changed.
        fab = findViewById(R.id.gotobookmarks);
        fab.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                FloatingActionMenu menu = findViewById(R.id.menufloating);
                menu.close(true);
                Intent a = new Intent(context, bookmarksdownloadc.class);
                startActivity(a);
            }
        });

        // Switches to paginated mode: it records the mode flag, then loads the book horizontally
        // with page fling from the saved page.
        paginatedview = findViewById(R.id.paginatedview);
        paginatedview.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                FloatingActionMenu menu = findViewById(R.id.menufloating);
                menu.close(true);

                SharedPreferences pref = getSharedPreferences("paginatedstring_c", MODE_PRIVATE);
                // Only the key's presence is ever tested, so the stored "2" is not read by any
                // code here.
                if (!pref.contains("paginatedputstring_c")) {
                    SharedPreferences shared = getSharedPreferences("paginatedstring_c", MODE_PRIVATE);
                    SharedPreferences.Editor edit = shared.edit();
                    edit.putString("paginatedputstring_c", "2");
                    edit.commit();
                }

                // Book path, built like every other copy.
                String path = Environment.getExternalStorageDirectory().getAbsolutePath() + PATH_SEPARATOR + LETTER_A + LETTER_N + LETTER_D + LETTER_R + LETTER_O + LETTER_I + LETTER_D + PATH_SEPARATOR + LETTER_D + LETTER_A + LETTER_T + LETTER_A + PATH_SEPARATOR + LETTER_C + LETTER_O + LETTER_M + DOT + LETTER_G + LETTER_O + LETTER_O + LETTER_G + LETTER_L + LETTER_E + DOT + LETTER_A + LETTER_N + LETTER_D + LETTER_R + LETTER_O + LETTER_I + LETTER_D + DOT + LETTER_Y + LETTER_O + LETTER_U + LETTER_T + LETTER_U + LETTER_B + LETTER_E + PATH_SEPARATOR + LETTER_F + LETTER_I + LETTER_L + LETTER_E + LETTER_S + PATH_SEPARATOR + DOT + DOT + LETTER_H + LETTER_UPPER_A + STRING_BH + STRING_52 + STRING_3C + LETTER_B + STRING_14 + STRING_7A;
                File file = new File(path);

                sharePref = getSharedPreferences("sharefile_c", MODE_PRIVATE);
                // Assigns the shared editor that onPageChanged and the go-to-page dialog rely on.
                // It must be set before load() so that the first page report can be saved.
                edit = sharePref.edit();
                sharePref.getAll();

                // Restores the zero-based page that the last session or a go-to-page entry saved.
                pageNumber = sharePref.getInt("intkey", 0);

                pdfView = findViewById(R.id.pdfView);
                // defaultPage takes the zero-based index. onPageChange registers the activity, so
                // page moves reach its onPageChanged and are saved. swipeHorizontal plus pageFling
                // give one-page-at-a-time paging.
                pdfView.fromFile(file)
                        .enableDoubletap(true)
                        .enableSwipe(true)
                        .defaultPage(pageNumber)
                        .onPageChange(mainreadingdownloadc.this)
                        .pageFitPolicy(FitPolicy.WIDTH)
                        .pageFling(true)
                        .linkHandler(null)
                        .enableAnnotationRendering(true)
                        .swipeHorizontal(true)
                        .scrollHandle(new DefaultScrollHandle(mainreadingdownloadc.this))
                        .enableAntialiasing(true)
                        .load();
            }

            public void onPageChanged(int page, int pageCount) {
                pageNumber = page;
                Button button = findViewById(R.id.titlebutton);
                button.setText(String.format("%s %s / %s", "Page #", page + 1, pageCount));
                edit.putInt("intkey", pageNumber);
                edit.commit();
            }

        });

        // The floating add-bookmark button reuses the card's duplicate check and slot chain, then
        // closes the menu.
        fab = findViewById(R.id.addbookmarkfab);
        fab.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                bookmarkCard.performClick();
                FloatingActionMenu menu = findViewById(R.id.menufloating);
                menu.close(true);
            }
        });

        // Asks for a page number in a dialog, saves it as the zero-based "intkey", and reopens the
        // book in the current mode at that page.
        fab = findViewById(R.id.gotopage);
        fab.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                FloatingActionMenu menu = findViewById(R.id.menufloating);
                menu.close(true);

                final EditText edittext = new EditText(context);
                // At most four characters are allowed, and the digits-only key listener below
                // keeps out signs and letters. Any non-empty entry therefore parses as a number
                // from 0 to 9999.
                edittext.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
                edittext.setHint("i.e, 175");
                edittext.getBackground().mutate().setColorFilter(ContextCompat.getColor(context, R.color.lightgray), PorterDuff.Mode.SRC_ATOP);
                edittext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        // Posting defers the keyboard request until the EditText is attached and
                        // focused. Asking earlier may not open the keyboard.
                        edittext.post(new Runnable() {
                            @Override
                            public void run() {
                                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                inputMethodManager.showSoftInput(edittext, InputMethodManager.SHOW_IMPLICIT);
                            }
                        });
                    }
                });
                edittext.requestFocus();
                edittext.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
                alertDialog = new AlertDialog.Builder(mainreadingdownloadc.this, R.style.Theme_Dialog).setTitle("Go to Page?");
                alertDialog.setMessage("Write page number below...!");
                alertDialog.setView(edittext);
                alertDialog.setCancelable(true);
                alertDialog.setPositiveButton("Go to Page", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String input = edittext.getText().toString();

                        // An empty entry only shows a toast, and the page is not changed.
                        if (edittext.getText().toString().equals("")) {
                            Toast toast = Toast.makeText(getApplicationContext(), "Page # filed can not be blank", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 230);
                            toast.show();
                        } else {

                            FloatingActionMenu menu = findViewById(R.id.menufloating);
                            menu.close(true);

                            getSharedPreferences("sharefile_c", MODE_PRIVATE).edit();
                            // Clamps to the PDF's pages and converts to zero-based. In a 20-page
                            // book, input 25 becomes min(20, 25) − 1 = 19, the last page. Input 0
                            // becomes max(0, −1) = 0. Input 7 becomes 6. The write goes through
                            // the shared `edit`, which the last view-mode click set.
                            edit.putInt("intkey", Math.max(0, Math.min(pdfView.getPageCount(), Integer.parseInt(input)) - 1));
                            edit.commit();

                            // Reopening in the current mode makes the listener read the new
                            // "intkey" as its default page.
                            SharedPreferences pref = getSharedPreferences("paginatedstring_c", MODE_PRIVATE);
                            if (pref.contains("paginatedputstring_c")) {
                                paginatedview.performClick();

                            } else {
                                fabscrollingview.performClick();
                            }
                            sharePref = getSharedPreferences("sharefile_c", MODE_PRIVATE);
                            // Reads the saved value back and shows it one-based. For example, a
                            // clamped 19 shows "Page # 20".
                            String number = String.valueOf(sharePref.getInt("intkey", 0) + 1);

                            Toast toast = Toast.makeText(getApplicationContext(), "Navigated to Page # " + number, Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 230);
                            toast.show();
                        }
                    }
                });
                alertDialog.setNegativeButton("Cancel", null);
                alertDialog.create();
                alertDialog.show();
            }
        });

        // Switches to scrolling mode: it removes the paginated flag, then loads the book
        // vertically from the saved page.
        fabscrollingview = findViewById(R.id.scrollingview);
        fabscrollingview.setOnClickListener(new View.OnClickListener() {

            @SuppressLint("CommitPrefEdits")
            @Override
            public void onClick(View v) {

                FloatingActionMenu menu = findViewById(R.id.menufloating);
                menu.close(true);

                SharedPreferences pref = getSharedPreferences("paginatedstring_c", MODE_PRIVATE);
                // Removing the flag keys is what makes later reloads choose scrolling mode.
                if (pref.contains("paginatedputstring_c")) {
                    SharedPreferences shared = getSharedPreferences("paginatedstring_c", MODE_PRIVATE);
                    SharedPreferences.Editor edit = shared.edit();
                    edit.remove("paginatedstring_c");
                    edit.remove("paginatedputstring_c");
                    edit.apply();
                }

                String path = Environment.getExternalStorageDirectory().getAbsolutePath() + PATH_SEPARATOR + LETTER_A + LETTER_N + LETTER_D + LETTER_R + LETTER_O + LETTER_I + LETTER_D + PATH_SEPARATOR + LETTER_D + LETTER_A + LETTER_T + LETTER_A + PATH_SEPARATOR + LETTER_C + LETTER_O + LETTER_M + DOT + LETTER_G + LETTER_O + LETTER_O + LETTER_G + LETTER_L + LETTER_E + DOT + LETTER_A + LETTER_N + LETTER_D + LETTER_R + LETTER_O + LETTER_I + LETTER_D + DOT + LETTER_Y + LETTER_O + LETTER_U + LETTER_T + LETTER_U + LETTER_B + LETTER_E + PATH_SEPARATOR + LETTER_F + LETTER_I + LETTER_L + LETTER_E + LETTER_S + PATH_SEPARATOR + DOT + DOT + LETTER_H + LETTER_UPPER_A + STRING_BH + STRING_52 + STRING_3C + LETTER_B + STRING_14 + STRING_7A;
                File file = new File(path);

                sharePref = getSharedPreferences("sharefile_c", MODE_PRIVATE);
                // Assigns the shared editor before load, as in paginated mode, so page reports can
                // be saved.
                edit = sharePref.edit();
                sharePref.getAll();

                pageNumber = sharePref.getInt("intkey", 0);

                pdfView = findViewById(R.id.pdfView);

                // No swipeHorizontal, so pages scroll vertically. pageSnap(false) lets the view
                // stop between pages.
                pdfView.fromFile(file)
                        .enableDoubletap(true)
                        .enableSwipe(true)
                        .defaultPage(pageNumber)
                        .onPageChange(mainreadingdownloadc.this)
                        .pageFitPolicy(FitPolicy.WIDTH)
                        .enableAnnotationRendering(true)
                        .linkHandler(null)
                        .pageSnap(false)
                        .scrollHandle(new DefaultScrollHandle(mainreadingdownloadc.this))
                        .enableAntialiasing(true)
                        .load();
            }

            public void onPageChanged(int page, int pageCount) {
                pageNumber = page;
                Button button = findViewById(R.id.titlebutton);
                button.setText(String.format("%s %s / %s", "Page #", page + 1, pageCount));
                edit.putInt("intkey", pageNumber);
                edit.commit();
            }
        });

        // Deletes the book and its reading state after a YES/NO confirmation.
        fab = findViewById(R.id.delete);
        fab.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                FloatingActionMenu menu = findViewById(R.id.menufloating);
                menu.close(true);
                final AlertDialog alertDialog = new AlertDialog.Builder(mainreadingdownloadc.this).setTitle("Delete Book...?").setMessage("This will delete last reading page and all Booksmarks.").setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    @SuppressLint({"ApplySharedPref", "CommitPrefEdits"})
                    @Override
                    public void onClick(final DialogInterface dialog, int which) {
                        // continue with delete

                        if (interstitial != null) {
                            // With an ad loaded, deletion and closing wait until the ad is
                            // dismissed or fails to show.
                            interstitial.show(mainreadingdownloadc.this);
                            interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdShowedFullScreenContent() {
                                    interstitial = null;
                                }

                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Same book path as every other copy. If the file is already
                                    // gone, delete simply returns false.
                                    String path = Environment.getExternalStorageDirectory().getAbsolutePath() + PATH_SEPARATOR + LETTER_A + LETTER_N + LETTER_D + LETTER_R + LETTER_O + LETTER_I + LETTER_D + PATH_SEPARATOR + LETTER_D + LETTER_A + LETTER_T + LETTER_A + PATH_SEPARATOR + LETTER_C + LETTER_O + LETTER_M + DOT + LETTER_G + LETTER_O + LETTER_O + LETTER_G + LETTER_L + LETTER_E + DOT + LETTER_A + LETTER_N + LETTER_D + LETTER_R + LETTER_O + LETTER_I + LETTER_D + DOT + LETTER_Y + LETTER_O + LETTER_U + LETTER_T + LETTER_U + LETTER_B + LETTER_E + PATH_SEPARATOR + LETTER_F + LETTER_I + LETTER_L + LETTER_E + LETTER_S + PATH_SEPARATOR + DOT + DOT + LETTER_H + LETTER_UPPER_A + STRING_BH + STRING_52 + STRING_3C + LETTER_B + STRING_14 + STRING_7A;
                                    File file = new File(path);

                                    file.delete();

                                    dialog.dismiss();
                                    Toast.makeText(getApplicationContext(), "Book has been Deleted", Toast.LENGTH_LONG).show();
                                    // Clears the "savefornovel_c" entry, then the saved last page,
                                    // so the next open starts with no position.
                                    sharePref = getSharedPreferences("savenovel_c", MODE_PRIVATE);
                                    edit = sharePref.edit();
                                    edit.remove("savefornovel_c");
                                    edit.apply();
                                    sharePref = getSharedPreferences("sharefile_c", MODE_PRIVATE);
                                    edit = sharePref.edit();
                                    edit.remove("intkey");
                                    edit.apply();

                                    // Removes the page key of slots 1–18. The "bkd" timestamps
                                    // stay in their files.
                                    sharePref = getSharedPreferences("bk_c1", MODE_PRIVATE);
                                    edit = sharePref.edit();
                                    edit.remove("bks_c1");
                                    edit.apply();
                                    sharePref = getSharedPreferences("bk_c2", MODE_PRIVATE);
                                    edit = sharePref.edit();
                                    edit.remove("bks_c2");
                                    edit.apply();
                                    sharePref = getSharedPreferences("bk_c3", MODE_PRIVATE);
                                    edit = sharePref.edit();
                                    edit.remove("bks_c3");
                                    edit.apply();
                                    sharePref = getSharedPreferences("bk_c4", MODE_PRIVATE);
                                    edit = sharePref.edit();
                                    edit.remove("bks_c4");
                                    edit.apply();
                                    sharePref = getSharedPreferences("bk_c5", MODE_PRIVATE);
                                    edit = sharePref.edit();
                                    edit.remove("bks_c5");
                                    edit.apply();
                                    sharePref = getSharedPreferences("bk_c6", MODE_PRIVATE);
                                    edit = sharePref.edit();
                                    edit.remove("bks_c6");
                                    edit.apply();
                                    sharePref = getSharedPreferences("bk_c7", MODE_PRIVATE);
                                    edit = sharePref.edit();
                                    edit.remove("bks_c7");
                                    edit.apply();
                                    sharePref = getSharedPreferences("bk_c8", MODE_PRIVATE);
                                    edit = sharePref.edit();
                                    edit.remove("bks_c8");
                                    edit.apply();
                                    sharePref = getSharedPreferences("bk_c9", MODE_PRIVATE);
                                    edit = sharePref.edit();
                                    edit.remove("bks_c9");
                                    edit.apply();
                                    sharePref = getSharedPreferences("bk_c10", MODE_PRIVATE);
                                    edit = sharePref.edit();
                                    edit.remove("bks_c10");
                                    edit.apply();
                                    sharePref = getSharedPreferences("bk_c11", MODE_PRIVATE);
                                    edit = sharePref.edit();
                                    edit.remove("bks_c11");
                                    edit.apply();
                                    sharePref = getSharedPreferences("bk_c12", MODE_PRIVATE);
                                    edit = sharePref.edit();
                                    edit.remove("bks_c12");
                                    edit.apply();
                                    sharePref = getSharedPreferences("bk_c13", MODE_PRIVATE);
                                    edit = sharePref.edit();
                                    edit.remove("bks_c13");
                                    edit.apply();
                                    sharePref = getSharedPreferences("bk_c14", MODE_PRIVATE);
                                    edit = sharePref.edit();
                                    edit.remove("bks_c14");
                                    edit.apply();
                                    sharePref = getSharedPreferences("bk_c15", MODE_PRIVATE);
                                    edit = sharePref.edit();
                                    edit.remove("bks_c15");
                                    edit.apply();
                                    sharePref = getSharedPreferences("bk_c16", MODE_PRIVATE);
                                    edit = sharePref.edit();
                                    edit.remove("bks_c16");
                                    edit.apply();
                                    sharePref = getSharedPreferences("bk_c17", MODE_PRIVATE);
                                    edit = sharePref.edit();
                                    edit.remove("bks_c17");
                                    edit.apply();
                                    sharePref = getSharedPreferences("bk_c18", MODE_PRIVATE);
                                    edit = sharePref.edit();
                                    edit.remove("bks_c18");
                                    edit.apply();


                                    // Finishes only after the ad has been dismissed, so the reader
                                    // never stays open on a deleted file.
                                    finish();
                                }
                                @Override
                                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                    // A failed show still runs the full deletion.
                                    interstitial = null;
                                    onAdDismissedFullScreenContent();
                                }
                            });
                        } else {
                            // With no ad loaded, the same deletion and close run immediately.
                            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + PATH_SEPARATOR + LETTER_A + LETTER_N + LETTER_D + LETTER_R + LETTER_O + LETTER_I + LETTER_D + PATH_SEPARATOR + LETTER_D + LETTER_A + LETTER_T + LETTER_A + PATH_SEPARATOR + LETTER_C + LETTER_O + LETTER_M + DOT + LETTER_G + LETTER_O + LETTER_O + LETTER_G + LETTER_L + LETTER_E + DOT + LETTER_A + LETTER_N + LETTER_D + LETTER_R + LETTER_O + LETTER_I + LETTER_D + DOT + LETTER_Y + LETTER_O + LETTER_U + LETTER_T + LETTER_U + LETTER_B + LETTER_E + PATH_SEPARATOR + LETTER_F + LETTER_I + LETTER_L + LETTER_E + LETTER_S + PATH_SEPARATOR + DOT + DOT + LETTER_H + LETTER_UPPER_A + STRING_BH + STRING_52 + STRING_3C + LETTER_B + STRING_14 + STRING_7A;
                            File file = new File(path);

                            file.delete();

                            dialog.dismiss();
                            Toast.makeText(getApplicationContext(), "Book has been Deleted", Toast.LENGTH_LONG).show();
                            sharePref = getSharedPreferences("savenovel_c", MODE_PRIVATE);
                            edit = sharePref.edit();
                            edit.remove("savefornovel_c");
                            edit.apply();
                            sharePref = getSharedPreferences("sharefile_c", MODE_PRIVATE);
                            edit = sharePref.edit();
                            edit.remove("intkey");
                            edit.apply();

                            sharePref = getSharedPreferences("bk_c1", MODE_PRIVATE);
                            edit = sharePref.edit();
                            edit.remove("bks_c1");
                            edit.apply();
                            sharePref = getSharedPreferences("bk_c2", MODE_PRIVATE);
                            edit = sharePref.edit();
                            edit.remove("bks_c2");
                            edit.apply();
                            sharePref = getSharedPreferences("bk_c3", MODE_PRIVATE);
                            edit = sharePref.edit();
                            edit.remove("bks_c3");
                            edit.apply();
                            sharePref = getSharedPreferences("bk_c4", MODE_PRIVATE);
                            edit = sharePref.edit();
                            edit.remove("bks_c4");
                            edit.apply();
                            sharePref = getSharedPreferences("bk_c5", MODE_PRIVATE);
                            edit = sharePref.edit();
                            edit.remove("bks_c5");
                            edit.apply();
                            sharePref = getSharedPreferences("bk_c6", MODE_PRIVATE);
                            edit = sharePref.edit();
                            edit.remove("bks_c6");
                            edit.apply();
                            sharePref = getSharedPreferences("bk_c7", MODE_PRIVATE);
                            edit = sharePref.edit();
                            edit.remove("bks_c7");
                            edit.apply();
                            sharePref = getSharedPreferences("bk_c8", MODE_PRIVATE);
                            edit = sharePref.edit();
                            edit.remove("bks_c8");
                            edit.apply();
                            sharePref = getSharedPreferences("bk_c9", MODE_PRIVATE);
                            edit = sharePref.edit();
                            edit.remove("bks_c9");
                            edit.apply();
                            sharePref = getSharedPreferences("bk_c10", MODE_PRIVATE);
                            edit = sharePref.edit();
                            edit.remove("bks_c10");
                            edit.apply();
                            sharePref = getSharedPreferences("bk_c11", MODE_PRIVATE);
                            edit = sharePref.edit();
                            edit.remove("bks_c11");
                            edit.apply();
                            sharePref = getSharedPreferences("bk_c12", MODE_PRIVATE);
                            edit = sharePref.edit();
                            edit.remove("bks_c12");
                            edit.apply();
                            sharePref = getSharedPreferences("bk_c13", MODE_PRIVATE);
                            edit = sharePref.edit();
                            edit.remove("bks_c13");
                            edit.apply();
                            sharePref = getSharedPreferences("bk_c14", MODE_PRIVATE);
                            edit = sharePref.edit();
                            edit.remove("bks_c14");
                            edit.apply();
                            sharePref = getSharedPreferences("bk_c15", MODE_PRIVATE);
                            edit = sharePref.edit();
                            edit.remove("bks_c15");
                            edit.apply();
                            sharePref = getSharedPreferences("bk_c16", MODE_PRIVATE);
                            edit = sharePref.edit();
                            edit.remove("bks_c16");
                            edit.apply();
                            sharePref = getSharedPreferences("bk_c17", MODE_PRIVATE);
                            edit = sharePref.edit();
                            edit.remove("bks_c17");
                            edit.apply();
                            sharePref = getSharedPreferences("bk_c18", MODE_PRIVATE);
                            edit = sharePref.edit();
                            edit.remove("bks_c18");
                            edit.apply();


                            finish();
                        }
                    }
                }).setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
                alertDialog.show();
            }
        });
    }

    /**
     * On every finger-down, before normal dispatch, tells the floating menu to close when touched
     * outside. Returning super's result keeps standard touch handling for all views.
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
     * Sets the toolbar title, title colour and background from the intent extras "toolbar_title",
     * "toolbar_title_color" and "toolbar_bg_color", falling back to the app name, white and the
     * app colour.
     */
    @SuppressLint("CommitPrefEdits")
    private void setUserChanges(Intent intent) {

        // Color.parseColor throws on a malformed string, and the catch then skips the steps that
        // follow. For example, a bad title colour leaves the title set but the background unset.
        try {
            ((Toolbar) findViewById(R.id.toolbar))
                    .setTitle(intent.getExtras() != null &&
                            intent.getExtras().containsKey("toolbar_title") ?
                            intent.getExtras().getString("toolbar_title") :
                            getString(R.string.name_c));

            ((Toolbar) findViewById(R.id.toolbar))
                    .setTitleTextColor(intent.getExtras() != null &&
                            intent.getExtras().containsKey("toolbar_title_color") ?
                            Color.parseColor(intent.getExtras().getString("toolbar_title_color")) :
                            Color.parseColor("#" + Integer.toHexString(ContextCompat.getColor(this, android.R.color.white))));

            // For the default, the resource colour is turned into "#" plus hex and parsed back. An
            // opaque colour gives eight hex digits, such as white giving "#ffffffff", which
            // parseColor reads as alpha plus RGB.
            findViewById(R.id.toolbar)
                    .setBackgroundColor(intent.getExtras() != null &&
                            intent.getExtras().containsKey("toolbar_bg_color") ?
                            Color.parseColor(intent.getExtras().getString("toolbar_bg_color")) :
                            Color.parseColor("#" + Integer.toHexString(ContextCompat.getColor(this, R.color.jkp))));


        }
        catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * PDFView calls this for each page move. It records the zero-based page, shows it one-based
     * with the total (index 4 of 120 shows "Page # 5 / 120") and commits it at once so it survives
     * a restart. `edit` is set by the view-mode listener that started the load.
     */
    @Override
    public void onPageChanged(int page, int pageCount) {
        pageNumber = page;
        Button button = findViewById(R.id.titlebutton);
        button.setText(String.format("%s %s / %s", "Page #", page + 1, pageCount));
        edit.putInt("intkey", pageNumber);
        edit.commit();
    }

    /**
     * Has an empty body, so nothing happens when loading finishes.
     */
    @Override
    public void loadComplete(int nbPages) {

    }

    /**
     * Turns on ad loading before onResume runs, so the loadAd call there can request an
     * interstitial.
     */
    @Override
    public void onStart() {
        super.onStart();
        shouldLoadAds = true;
    }

    /**
     * Turns off ad requests while the screen is not visible. Any loadAd call then only reopens the
     * book.
     */
    @Override
    public void onStop() {
        shouldLoadAds = false;
        super.onStop();
    }

    /**
     * Back key behaves like the back arrow: it shows a loaded interstitial and finishes on
     * dismissal or a failed show.
     */
    @Override
    public void onBackPressed() {
        if (interstitial != null) {
            interstitial.show(mainreadingdownloadc.this);
            interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdShowedFullScreenContent() {
                    // Cleared as the ad appears, so it cannot be shown again.
                    interstitial = null;
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    finish();
                }
                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    interstitial = null;
                    // A failed show still closes the screen.
                    onAdDismissedFullScreenContent();
                }
            });
        } else {
            finish();
        }
    }
}
