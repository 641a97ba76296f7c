/*
 * Shows one downloaded PDF book in a dark night-mode reader. A floating menu offers bookmarks,
 * go-to-page, a choice between paginated and scrolling layout, a switch to the day-mode reader,
 * going home and deleting the book, and the screen also carries banner and interstitial ads. The
 * last reading page is kept in the "sharefile_c" preferences under "intkey" as a 0-based index.
 * Each load of the book reads that index, and onPageChanged writes it back on every page change
 * through the shared edit field. The layout choice is kept only as the presence of a key in
 * "paginatedstring_c", and loadAd, onResume and the go-to-page dialog click the matching layout
 * button from code to reopen the book. The toolbar arrow, Back, home, day-mode and delete all show
 * a loaded interstitial first and run their real action from the ad's dismissal or failure
 * callback, or at once when no ad is ready.
 */
package com.syradex.application;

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

import androidx.annotation.NonNull;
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
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The activity is its own OnPageChangeListener, and both layout loaders pass it to the PDF view,
 * so every page turn arrives at onPageChanged in this class. loadComplete is here because the
 * class implements OnLoadCompleteListener.
 */
public class mainreadingdownloadcnight extends Activity implements OnPageChangeListener, OnLoadCompleteListener {
    public static final String PATH_SEPARATOR = "/";
    public static final String LETTER_G = "g";
    public static final String LETTER_S = "s";
    public static final String DOT = ".";
    public static final String LETTER_C = "c";
    public static final String LETTER_I = "i";
    public static final String LETTER_U = "u";
    public static final String LETTER_H = "h";
    public static final String DOT_ALT = ".";
    public static final String LETTER_E = "e";
    public static final String LETTER_E_ALT = "e";
    public static final String LETTER_D = "d";
    public static final String STRING_BH = "bh";
    public static final String LETTER_T = "t";
    public static final String STRING_7A = "7A";
    public static final String STRING_3C = "3c";
    public static final String LETTER_B = "b";
    public static final String LETTER_O = "o";
    public static final String LETTER_L = "l";
    public static final String LETTER_B_ALT = "b";
    public static final String LETTER_A = "a";
    public static final String LETTER_I_ALT = "i";
    public static final String STRING_14 = "14";
    public static final String LETTER_UPPER_A = "A";
    public static final String LETTER_N = "n";
    public static final String LETTER_L_ALT = "l";
    public static final String LETTER_R = "r";
    public static final String STRING_52 = "52";
    public static final String LETTER_M = "m";
    public static final String LETTER_Y = "y";
    public static final String LETTER_F = "f";

    /**
     * fab is reassigned to one menu button after another in addListenerOnButton, each time after
     * the previous button already has its listener, so at the end it holds the delete button.
     * paginatedview and fabscrollingview keep their buttons because other code clicks them to
     * reload the book in a given layout.
     */
    FloatingActionButton fab, fabscrollingview, paginatedview;
    Handler handler, handler2;
    AlertDialog.Builder alertDialog;
    AlertDialog alertDialogs;
    /**
     * Bookmark slot buttons. Slots 1 to 17 each store one page. Slot 18 only reports that all
     * slots are full. Each slot's handler forwards the click to the next slot when its own slot is
     * taken, so the order of these buttons is the order in which slots fill.
     */
    Button bk_c1,bk_c2,bk_c3,bk_c4,bk_c5,bk_c6,bk_c7,bk_c8,bk_c9,bk_c10,bk_c11,bk_c12,bk_c13,bk_c14,bk_c15,bk_c16
            ,bk_c17,bk_c18;
    /**
     * Looked up again inside each layout handler just before loading. The go-to-page dialog reads
     * its page count, so it relies on a load having run first.
     */
    PDFView pdfView;
    /**
     * Current page as a 0-based index, the same base the PDF view reports and the same base stored
     * under "intkey". The user always sees pageNumber + 1, and bookmarks store that 1-based value.
     */
    int pageNumber = 0;
    /**
     * sharePref is reassigned to whichever preference file a handler is working on. edit is the
     * editor that onPageChanged and the go-to-page dialog use to write "intkey". It is assigned by
     * the two layout handlers just before they load the book, so page callbacks depend on a load
     * having set it.
     */
    SharedPreferences sharePref;
    SharedPreferences.Editor edit;
    TextView tv;
    final Context context = this;
    /**
     * Holds a loaded interstitial, or null when none is ready or the last one has been shown.
     * Every exit path checks it to decide whether to show the ad before acting.
     */
    InterstitialAd interstitial;
    /**
     * Set to true in onStart and to false in onStop. loadAd sends an interstitial request only
     * while it is true.
     */
    private boolean shouldLoadAds;

    /**
     * Runs after onCreate and again whenever the screen comes back to the foreground. On launch,
     * onStart has set shouldLoadAds by this point, so this call to loadAd is the one that actually
     * requests the first interstitial. loadAd also reloads the book in the saved layout and
     * re-checks the file size each time it runs.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //load a new interstitial ad if none is ready
        if (interstitial == null) {
            loadAd();
        }
        //reopen the book at the stored page if it differs from the current one
        sharePref = getSharedPreferences("sharefile_c", Context.MODE_PRIVATE);
        // A missing key reads as 0, the first page, so with no stored position and the book on
        // page 1 nothing is reloaded here. Example: if the stored value is 41 and pageNumber is
        // 12, they differ, so the layout button below reloads the book at index 41 and the toast
        // reads page 42.
        int oldpage = sharePref.getInt("intkey",0);

        if ( oldpage != pageNumber) {
            SharedPreferences modepref = getSharedPreferences("paginatedstring_c", Context.MODE_PRIVATE);
            // Paginated mode is recorded only by the presence of "paginatedputstring_c". The
            // stored value itself is never read.
            boolean paginated = modepref.contains("paginatedputstring_c");
            if (paginated) {
                // performClick runs the handler synchronously. The handler closes the menu,
                // re-reads "intkey" and rebuilds the PDF view at that index before the toast below
                // is built.
                paginatedview.performClick();
            } else {
                fabscrollingview.performClick();
            }
            //toast shows the user the page number navigated to
            sharePref = getSharedPreferences("sharefile_c", Context.MODE_PRIVATE);
            // The toast reads the stored index back after the reload and adds 1, because the index
            // is 0-based and the user sees 1-based pages.
            int numberlast = sharePref.getInt("intkey",0);
            String number = String.valueOf(numberlast +1);
            Toast.makeText(getApplicationContext(), "Navigated to Page # " + number, Toast.LENGTH_LONG).show();
        }
    }


    /**
     * The order of steps matters. setContentView must come before every findViewById, and
     * setUserChanges needs the toolbar to be inflated. addListenerOnButton must run before loadAd,
     * because loadAd clicks paginatedview or fabscrollingview, and those fields are assigned only
     * inside addListenerOnButton.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mainreadinglayoutdownloadnight);
        //set main color for status bar
        Window window = this.getWindow();
        // Drawing the system bar background and clearing the translucent-status flag are both
        // needed for setStatusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.darktop));

        // Applies the optional title and color extras from the launching intent. Any parse error
        // is caught inside setUserChanges, so a bad extra stops the remaining settings rather than
        // crashing the screen.
        setUserChanges(getIntent());

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The ad is shown first and finish is deferred to the ad's dismissal or failure,
                // so the activity stays alive while the ad is on screen. The field is cleared once
                // the ad has shown, so it is never shown twice.
                if (interstitial != null) {
                    interstitial.show(mainreadingdownloadcnight.this);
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
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            interstitial = null;
                            onAdDismissedFullScreenContent();
                        }
                    });
                }
                else {
                    finish();
                }
            }
        });
        addListenerOnButton();

        // loading ad for banner
        AdView mAdView = findViewById(R.id.bannerad);
        // The banner builds its own request with a request agent. It loads independently of the
        // interstitial and is not gated by shouldLoadAds.
        AdRequest adRequest = new AdRequest.Builder().setRequestAgent("android_studio:ad_template").build();
        mAdView.loadAd(adRequest);
        // shouldLoadAds is still false here because onStart has not run yet, so this call only
        // opens the book in the saved layout and checks its size. The interstitial is requested
        // later, from onResume.
        loadAd();
    }
    // loading Ad for interstitial
    private void loadAd() {
        if (shouldLoadAds) {
            AdRequest adRequest = new AdRequest.Builder().build();
            // The interstitial unit id comes from a string resource. Loading is asynchronous, so
            // interstitial stays null until onAdLoaded runs, and each exit path meanwhile takes
            // its no-ad branch.
            InterstitialAd.load(mainreadingdownloadcnight.this,getString(R.string.interstitial),adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    interstitial = interstitialAd;
                    // This default callback only clears the field when showing fails. Each exit
                    // path replaces it with its own callback, which also performs the exit.
                    interstitial.setFullScreenContentCallback(new FullScreenContentCallback(){
                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            interstitial = null;
                        }
                    });
                }
            });
        }
        //this is to take the reading position to last page during opening of document
        SharedPreferences modepref = getSharedPreferences("paginatedstring_c", Context.MODE_PRIVATE);
        // The reload happens before the size check below. A file of the wrong size is first handed
        // to the PDF view and only then deleted, after which the screen finishes.
        boolean paginated = modepref.contains("paginatedputstring_c");

        if (paginated) {
            paginatedview.performClick();
        } else {
            fabscrollingview.performClick();
        }

        // Fixed location of the downloaded book on shared external storage. The same path string
        // is built in both layout loaders and in both delete branches, so all of them must change
        // together.
        File file =  new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/android/data/com.google.android.youtube/files/..hAbh523cb147A");


        // File.length() returns 0 for a file that does not exist, so a missing book fails this
        // check just like a truncated or altered one.
        long size = file.length();
        // expected size of the downloaded book
        long expected = 12647471L;
        // below is to check book is corrupted or not
        if (size != expected) {
            // On a size mismatch the file is deleted and only the "savefornovel_c" key is removed.
            // The stored page "intkey" and the bookmark slots stay, which matches the toast text,
            // and the screen closes without showing an ad.
            file.delete();
            Toast.makeText(getApplicationContext(), "Book was corrupted. Please Re-download...!\nLast reading page and bookmarks are saved.", Toast.LENGTH_LONG).show();

            sharePref = getSharedPreferences("savenovel_c", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharePref.edit();
            editor.remove("savefornovel_c");
            editor.apply();
            editor.apply();
            finish();
        }
    }

    /**
     * Looks up every menu control and attaches its handler. It must run before anything clicks
     * paginatedview, fabscrollingview or bk_c1 from code. The local context shadows the field, and
     * the anonymous classes below use it to start intents and build views.
     */
    public void addListenerOnButton() {
        final mainreadingdownloadcnight context = this;

        fab = findViewById(R.id.gotonightmode);

        // Switches to the day-mode reader. After the interstitial, if there is one, closes or
        // fails to show, it starts mainreadingdownloadc, shows a centered toast and finishes this
        // screen, so the two readers replace each other instead of stacking up.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (interstitial != null) {
                    interstitial.show(mainreadingdownloadcnight.this);
                    interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdShowedFullScreenContent() {
                            interstitial = null;
                        }
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Intent intent = new Intent(context, mainreadingdownloadc.class);
                            startActivity(intent);
                            Spannable centeredText = new SpannableString(
                                    "Day/Light Mode Active"
                                            + "\n" + "This will not impact the default theme");
                            // The toast text is 21 + 1 + 38 = 60 characters long, and the span end
                            // 59 is tied to that length. AlignmentSpan is a paragraph style that
                            // centers the toast text. If the wording changes, recompute the end so
                            // it stays inside the string.
                            centeredText.setSpan(
                                    new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER),
                                    0,
                                    59,
                                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            Toast.makeText(getApplicationContext(), centeredText, Toast.LENGTH_LONG).show();
                            finish();
                        }
                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            interstitial = null;
                            onAdDismissedFullScreenContent();
                        }
                    });
                }
                else {
                    // The same steps as the dismissal callback above, run at once when no
                    // interstitial is loaded.
                    Intent intent = new Intent(context, mainreadingdownloadc.class);
                    startActivity(intent);
                    Spannable centeredText = new SpannableString(
                            "Day/Light Mode Active"
                                    + "\n" + "This will not impact the default theme");
                    centeredText.setSpan(
                            new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER),
                            0,
                            59,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    Toast.makeText(getApplicationContext(), centeredText, Toast.LENGTH_LONG).show();
                    finish();
                }
            }
        });

        // One preference file per bookmark slot. Each slot stores its page under "bks_cN" as a
        // 1-based number, so the duplicate checks below compare against pageNumber + 1.
        final SharedPreferences pr1 = getSharedPreferences("bk_c1", MODE_PRIVATE);
        final SharedPreferences pr2 = getSharedPreferences("bk_c2", MODE_PRIVATE);
        final SharedPreferences pr3 = getSharedPreferences("bk_c3", MODE_PRIVATE);
        final SharedPreferences pr4 = getSharedPreferences("bk_c4", MODE_PRIVATE);
        final SharedPreferences pr5 = getSharedPreferences("bk_c5", MODE_PRIVATE);
        final SharedPreferences pr6 = getSharedPreferences("bk_c6", MODE_PRIVATE);
        final SharedPreferences pr7 = getSharedPreferences("bk_c7", MODE_PRIVATE);
        final SharedPreferences pr8 = getSharedPreferences("bk_c8", MODE_PRIVATE);
        final SharedPreferences pr9 = getSharedPreferences("bk_c9", MODE_PRIVATE);
        final SharedPreferences pr10 = getSharedPreferences("bk_c10", MODE_PRIVATE);
        final SharedPreferences pr11 = getSharedPreferences("bk_c11", MODE_PRIVATE);
        final SharedPreferences pr12 = getSharedPreferences("bk_c12", MODE_PRIVATE);
        final SharedPreferences pr13 = getSharedPreferences("bk_c13", MODE_PRIVATE);
        final SharedPreferences pr14 = getSharedPreferences("bk_c14", MODE_PRIVATE);
        final SharedPreferences pr15 = getSharedPreferences("bk_c15", MODE_PRIVATE);
        final SharedPreferences pr16 = getSharedPreferences("bk_c16", MODE_PRIVATE);
        final SharedPreferences pr17 = getSharedPreferences("bk_c17", MODE_PRIVATE);
        // The toolbar card adds a bookmark. It first scans slots 1 to 17 for the current page, and
        // only if none holds it does it click bk_c1 to start the slot chain. getInt defaults to 0
        // while pageNumber + 1 is at least 1, so an empty slot never counts as a duplicate.
        final CardView bookmarkCard = findViewById(R.id.toolbartn);

        bookmarkCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: on index 41 the visible page is 42. If slot 5 stores 42, the scan stops
                // at slot 5, shows the duplicate toast and writes nothing. If no slot matches, the
                // final else hands the page to the chain.
                if (pr1.getInt("bks_c1", 0) == (pageNumber + 1)) {
                    String number = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + number + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
                } else if (pr2.getInt("bks_c2", 0) == (pageNumber + 1)) {
                    String number = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + number + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
                } else if (pr3.getInt("bks_c3", 0) == (pageNumber + 1)) {
                    String number = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + number + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
                } else if (pr4.getInt("bks_c4", 0) == (pageNumber + 1)) {
                    String number = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + number + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
                } else if (pr5.getInt("bks_c5", 0) == (pageNumber + 1)) {
                    String number = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + number + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
                } else if (pr6.getInt("bks_c6", 0) == (pageNumber + 1)) {
                    String number = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + number + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
                } else if (pr7.getInt("bks_c7", 0) == (pageNumber + 1)) {
                    String number = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + number + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
                } else if (pr8.getInt("bks_c8", 0) == (pageNumber + 1)) {
                    String number = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + number + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
                } else if (pr9.getInt("bks_c9", 0) == (pageNumber + 1)) {
                    String number = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + number + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
                } else if (pr10.getInt("bks_c10", 0) == (pageNumber + 1)) {
                    String number = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + number + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
                } else if (pr11.getInt("bks_c11", 0) == (pageNumber + 1)) {
                    String number = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + number + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
                } else if (pr12.getInt("bks_c12", 0) == (pageNumber + 1)) {
                    String number = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + number + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
                } else if (pr13.getInt("bks_c13", 0) == (pageNumber + 1)) {
                    String number = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + number + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
                } else if (pr14.getInt("bks_c14", 0) == (pageNumber + 1)) {
                    String number = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + number + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
                } else if (pr15.getInt("bks_c15", 0) == (pageNumber + 1)) {
                    String number = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + number + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
                } else if (pr16.getInt("bks_c16", 0) == (pageNumber + 1)) {
                    String number = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + number + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
                } else if (pr17.getInt("bks_c17", 0) == (pageNumber + 1)) {
                    String number = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + number + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
                } else {
                    bk_c1.performClick();
                }
            }
        });

        // Slot 1 is the head of the chain. A taken slot forwards the click to the next slot, so
        // one click walks forward to the first free slot. For example, with slots 1 to 3 taken,
        // the page goes into slot 4. When all seventeen are taken, the walk ends at bk_c18's full
        // message.
        bk_c1 = findViewById(R.id.bka1);

        bk_c1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //below line will Force Close the Floating Menu
                FloatingActionMenu menu = findViewById(R.id.menufloating);
                menu.close(true);
                // A slot counts as free only when its key is absent; the stored value is not
                // checked. The delete action removes these keys, which frees the slots again.
                SharedPreferences prefid = getSharedPreferences("bk_c1", MODE_PRIVATE);
                if (prefid.contains("bks_c1")) {
                    bk_c2.performClick();
                } else {
                    SharedPreferences shref = getSharedPreferences("bk_c1", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = shref.edit();
                    // The page and the date go through two separate editors on the same file,
                    // under keys "bks_c1" and "bkd_c1". The date's editor is applied
                    // asynchronously, and the page's editor is committed synchronously just after.
                    editor.putInt("bks_c1", pageNumber + 1);
                    // The date text is formatted in the device locale: short day name, day, short
                    // month name, year, a bar, then 12-hour time with an AM/PM marker.
                    DateFormat dateFormat = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault());
                    Date date = new Date();
                    String returnDate = dateFormat.format(date);
                    shref.edit().putString("bkd_c1", returnDate).apply();
                    editor.commit();
                    String number = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + number + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Slots 2 to 17 repeat slot 1's logic with their own file and keys, each forwarding to the
        // next slot. They do not close the menu again, because slot 1 already did so at the start
        // of the chain.
        bk_c2 = findViewById(R.id.bka2);

        bk_c2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                SharedPreferences prefid = getSharedPreferences("bk_c2", MODE_PRIVATE);
                if (prefid.contains("bks_c2")) {
                    bk_c3.performClick();
                } else {
                    SharedPreferences shref = getSharedPreferences("bk_c2", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = shref.edit();
                    editor.putInt("bks_c2", pageNumber + 1);
                    DateFormat dateFormat = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault());
                    Date date = new Date();
                    String returnDate = dateFormat.format(date);
                    shref.edit().putString("bkd_c2", returnDate).apply();
                    editor.commit();
                    String number = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + number + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                }
            }
        });

        bk_c3 = findViewById(R.id.bka3);

        bk_c3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                SharedPreferences prefid = getSharedPreferences("bk_c3", MODE_PRIVATE);
                if (prefid.contains("bks_c3")) {
                    bk_c4.performClick();
                } else {
                    SharedPreferences shref = getSharedPreferences("bk_c3", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = shref.edit();
                    editor.putInt("bks_c3", pageNumber + 1);
                    DateFormat dateFormat = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault());
                    Date date = new Date();
                    String returnDate = dateFormat.format(date);
                    shref.edit().putString("bkd_c3", returnDate).apply();
                    editor.commit();
                    String number = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + number + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                }
            }
        });

        bk_c4 = findViewById(R.id.bka4);

        bk_c4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                SharedPreferences prefid = getSharedPreferences("bk_c4", MODE_PRIVATE);
                if (prefid.contains("bks_c4")) {
                    bk_c5.performClick();
                } else {
                    SharedPreferences shref = getSharedPreferences("bk_c4", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = shref.edit();
                    editor.putInt("bks_c4", pageNumber + 1);
                    DateFormat dateFormat = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault());
                    Date date = new Date();
                    String returnDate = dateFormat.format(date);
                    shref.edit().putString("bkd_c4", returnDate).apply();
                    editor.commit();
                    String number = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + number + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                }
            }
        });

        bk_c5 = findViewById(R.id.bka5);

        bk_c5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                SharedPreferences prefid = getSharedPreferences("bk_c5", MODE_PRIVATE);
                if (prefid.contains("bks_c5")) {
                    bk_c6.performClick();
                } else {
                    SharedPreferences shref = getSharedPreferences("bk_c5", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = shref.edit();
                    editor.putInt("bks_c5", pageNumber + 1);
                    DateFormat dateFormat = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault());
                    Date date = new Date();
                    String returnDate = dateFormat.format(date);
                    shref.edit().putString("bkd_c5", returnDate).apply();
                    editor.commit();
                    String number = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + number + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                }
            }
        });

        bk_c6 = findViewById(R.id.bka6);

        bk_c6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                SharedPreferences prefid = getSharedPreferences("bk_c6", MODE_PRIVATE);
                if (prefid.contains("bks_c6")) {
                    bk_c7.performClick();
                } else {
                    SharedPreferences shref = getSharedPreferences("bk_c6", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = shref.edit();
                    editor.putInt("bks_c6", pageNumber + 1);
                    DateFormat dateFormat = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault());
                    Date date = new Date();
                    String returnDate = dateFormat.format(date);
                    shref.edit().putString("bkd_c6", returnDate).apply();
                    editor.commit();
                    String number = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + number + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                }
            }
        });

        bk_c7 = findViewById(R.id.bka7);

        bk_c7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                SharedPreferences prefid = getSharedPreferences("bk_c7", MODE_PRIVATE);
                if (prefid.contains("bks_c7")) {
                    bk_c8.performClick();
                } else {
                    SharedPreferences shref = getSharedPreferences("bk_c7", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = shref.edit();
                    editor.putInt("bks_c7", pageNumber + 1);
                    DateFormat dateFormat = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault());
                    Date date = new Date();
                    String returnDate = dateFormat.format(date);
                    shref.edit().putString("bkd_c7", returnDate).apply();
                    editor.commit();
                    String number = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + number + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                }
            }
        });

        bk_c8 = findViewById(R.id.bka8);

        bk_c8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                SharedPreferences prefid = getSharedPreferences("bk_c8", MODE_PRIVATE);
                if (prefid.contains("bks_c8")) {
                    bk_c9.performClick();
                } else {
                    SharedPreferences shref = getSharedPreferences("bk_c8", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = shref.edit();
                    editor.putInt("bks_c8", pageNumber + 1);
                    DateFormat dateFormat = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault());
                    Date date = new Date();
                    String returnDate = dateFormat.format(date);
                    shref.edit().putString("bkd_c8", returnDate).apply();
                    editor.commit();
                    String number = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + number + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                }
            }
        });

        bk_c9 = findViewById(R.id.bka9);

        bk_c9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                SharedPreferences prefid = getSharedPreferences("bk_c9", MODE_PRIVATE);
                if (prefid.contains("bks_c9")) {
                    bk_c10.performClick();
                } else {
                    SharedPreferences shref = getSharedPreferences("bk_c9", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = shref.edit();
                    editor.putInt("bks_c9", pageNumber + 1);
                    DateFormat dateFormat = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault());
                    Date date = new Date();
                    String returnDate = dateFormat.format(date);
                    shref.edit().putString("bkd_c9", returnDate).apply();
                    editor.commit();
                    String number = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + number + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                }
            }
        });

        bk_c10 = findViewById(R.id.bka10);

        bk_c10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                SharedPreferences prefid = getSharedPreferences("bk_c10", MODE_PRIVATE);
                if (prefid.contains("bks_c10")) {
                    bk_c11.performClick();
                } else {
                    SharedPreferences shref = getSharedPreferences("bk_c10", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = shref.edit();
                    editor.putInt("bks_c10", pageNumber + 1);
                    DateFormat dateFormat = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault());
                    Date date = new Date();
                    String returnDate = dateFormat.format(date);
                    shref.edit().putString("bkd_c10", returnDate).apply();
                    editor.commit();
                    String number = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + number + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                }
            }
        });

        bk_c11 = findViewById(R.id.bka11);

        bk_c11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                SharedPreferences prefid = getSharedPreferences("bk_c11", MODE_PRIVATE);
                if (prefid.contains("bks_c11")) {
                    bk_c12.performClick();
                } else {
                    SharedPreferences shref = getSharedPreferences("bk_c11", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = shref.edit();
                    editor.putInt("bks_c11", pageNumber + 1);
                    DateFormat dateFormat = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault());
                    Date date = new Date();
                    String returnDate = dateFormat.format(date);
                    shref.edit().putString("bkd_c11", returnDate).apply();
                    editor.commit();
                    String number = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + number + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                }
            }
        });

        bk_c12 = findViewById(R.id.bka12);

        bk_c12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                SharedPreferences prefid = getSharedPreferences("bk_c12", MODE_PRIVATE);
                if (prefid.contains("bks_c12")) {
                    bk_c13.performClick();
                } else {
                    SharedPreferences shref = getSharedPreferences("bk_c12", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = shref.edit();
                    editor.putInt("bks_c12", pageNumber + 1);
                    DateFormat dateFormat = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault());
                    Date date = new Date();
                    String returnDate = dateFormat.format(date);
                    shref.edit().putString("bkd_c12", returnDate).apply();
                    editor.commit();
                    String number = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + number + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                }
            }
        });

        bk_c13 = findViewById(R.id.bka13);

        bk_c13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                SharedPreferences prefid = getSharedPreferences("bk_c13", MODE_PRIVATE);
                if (prefid.contains("bks_c13")) {
                    bk_c14.performClick();
                } else {
                    SharedPreferences shref = getSharedPreferences("bk_c13", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = shref.edit();
                    editor.putInt("bks_c13", pageNumber + 1);
                    DateFormat dateFormat = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault());
                    Date date = new Date();
                    String returnDate = dateFormat.format(date);
                    shref.edit().putString("bkd_c13", returnDate).apply();
                    editor.commit();
                    String number = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + number + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                }
            }
        });

        bk_c14 = findViewById(R.id.bka14);

        bk_c14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                SharedPreferences prefid = getSharedPreferences("bk_c14", MODE_PRIVATE);
                if (prefid.contains("bks_c14")) {
                    bk_c15.performClick();
                } else {
                    SharedPreferences shref = getSharedPreferences("bk_c14", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = shref.edit();
                    editor.putInt("bks_c14", pageNumber + 1);
                    DateFormat dateFormat = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault());
                    Date date = new Date();
                    String returnDate = dateFormat.format(date);
                    shref.edit().putString("bkd_c14", returnDate).apply();
                    editor.commit();
                    String number = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + number + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                }
            }
        });

        bk_c15 = findViewById(R.id.bka15);

        bk_c15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                SharedPreferences prefid = getSharedPreferences("bk_c15", MODE_PRIVATE);
                if (prefid.contains("bks_c15")) {
                    bk_c16.performClick();
                } else {
                    SharedPreferences shref = getSharedPreferences("bk_c15", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = shref.edit();
                    editor.putInt("bks_c15", pageNumber + 1);
                    DateFormat dateFormat = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault());
                    Date date = new Date();
                    String returnDate = dateFormat.format(date);
                    shref.edit().putString("bkd_c15", returnDate).apply();
                    editor.commit();
                    String number = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + number + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                }
            }
        });

        bk_c16 = findViewById(R.id.bka16);

        bk_c16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                SharedPreferences prefid = getSharedPreferences("bk_c16", MODE_PRIVATE);
                if (prefid.contains("bks_c16")) {
                    bk_c17.performClick();
                } else {
                    SharedPreferences shref = getSharedPreferences("bk_c16", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = shref.edit();
                    editor.putInt("bks_c16", pageNumber + 1);
                    DateFormat dateFormat = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault());
                    Date date = new Date();
                    String returnDate = dateFormat.format(date);
                    shref.edit().putString("bkd_c16", returnDate).apply();
                    editor.commit();
                    String number = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + number + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                }
            }
        });

        bk_c17 = findViewById(R.id.bka17);

        bk_c17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                SharedPreferences prefid = getSharedPreferences("bk_c17", MODE_PRIVATE);
                if (prefid.contains("bks_c17")) {
                    // Slot 17 is the last slot that stores a page. When it is already taken, the
                    // click moves on to bk_c18, which stores nothing.
                    bk_c18.performClick();
                } else {
                    SharedPreferences shref = getSharedPreferences("bk_c17", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = shref.edit();
                    editor.putInt("bks_c17", pageNumber + 1);
                    DateFormat dateFormat = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault());
                    Date date = new Date();
                    String returnDate = dateFormat.format(date);
                    shref.edit().putString("bkd_c17", returnDate).apply();
                    editor.commit();
                    String number = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + number + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                }
            }
        });

        bk_c18 = findViewById(R.id.bka18);

        // Reached through the chain once slots 1 to 17 are all taken. It writes no preferences and
        // only tells the user to delete older bookmarks.
        bk_c18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(getApplicationContext(), "You already added all Bookmarks allowed for this Book, please delete previous bookmarks to add new.", Toast.LENGTH_LONG).show();
            }
        });


        // The home button uses the same ad-then-finish pattern as the toolbar arrow and Back. Its
        // action is only to close this screen.
        fab = findViewById(R.id.gohome);

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (interstitial != null) {
                    interstitial.show(mainreadingdownloadcnight.this);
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
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            interstitial = null;
                            onAdDismissedFullScreenContent();
                        }
                    });
                }
                else {
                    finish();
                }
            }
        });

        // Opens the night-mode bookmark list on top of this screen without finishing it. When the
        // user comes back, onResume compares "intkey" with pageNumber and reloads the book if the
        // stored value changed.
        fab = findViewById(R.id.gotobookmarks);

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //below line will Force Close the Floating Menu
                FloatingActionMenu menu = findViewById(R.id.menufloating);
                menu.close(true);

                Intent intent = new Intent(context, bookmarksdownloadcnight.class);
                startActivity(intent);
            }
        });

        // Loads the book in paginated layout. It records the mode once, re-reads "intkey" and
        // rebuilds the PDF view. Code clicks this button from loadAd, onResume and the go-to-page
        // dialog, not only the user, so any change here affects all of those paths.
        paginatedview = findViewById(R.id.paginatedview);
        paginatedview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //below line will Force Close the Floating Menu
                FloatingActionMenu menu = findViewById(R.id.menufloating);
                menu.close(true);
                //below statement will store in preference that user selected paginated view
                SharedPreferences shref = getSharedPreferences("paginatedstring_c", Context.MODE_PRIVATE);
                boolean paginated = shref.contains("paginatedputstring_c");
                if (!paginated) {
                    SharedPreferences.Editor editors = getSharedPreferences("paginatedstring_c", Context.MODE_PRIVATE).edit();
                    // Only the presence of this key matters; the value "2" is never read in this
                    // class.
                    editors.putString("paginatedputstring_c", "2");
                    editors.commit();
                }

                File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/android/data/com.google.android.youtube/files/..hAbh523cb147A");
                sharePref = getSharedPreferences("sharefile_c", Context.MODE_PRIVATE);
                // edit must be assigned before load. The first onPageChanged can arrive as soon as
                // the document opens, and it writes through this editor.
                edit = sharePref.edit();
                //This will get all data stored in Sharedpref
                sharePref.getAll();
                pageNumber = sharePref.getInt("intkey", 0);
                pdfView = findViewById(R.id.pdfView);
                // Paginated settings: horizontal swipe with page fling, width fit and night mode.
                // defaultPage opens the book at the stored 0-based index, so index 41 opens on
                // visible page 42.
                pdfView.fromFile(file)
                        .enableDoubletap(true)
                        .enableSwipe(true)
                        .defaultPage(pageNumber)
                        .onPageChange(mainreadingdownloadcnight.this)
                        .pageFitPolicy(FitPolicy.WIDTH)
                        .pageFling(true)
                        .linkHandler(null)
                        .nightMode(true)
                        .enableAnnotationRendering(true)
                        .swipeHorizontal(true)
                        .scrollHandle(new DefaultScrollHandlernight(mainreadingdownloadcnight.this))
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

        // Does the same thing as tapping the toolbar card, so the duplicate check and the slot
        // chain are shared rather than repeated here.
        fab = findViewById(R.id.addbookmarkfab);

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bookmarkCard.performClick();
                //below line will Force Close the Floating Menu
                FloatingActionMenu menu = findViewById(R.id.menufloating);
                menu.close(true);
            }
        });
        // Asks for a 1-based page number in a dialog. It stores the number as a clamped 0-based
        // index, then reloads the book in the saved layout, which opens at that index.
        fab = findViewById(R.id.gotopage);

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //below line will Force Close the Floating Menu
                FloatingActionMenu menu = findViewById(R.id.menufloating);
                menu.close(true);
                final EditText edittext = new EditText(context);
                edittext.getBackground().mutate().setColorFilter(ContextCompat.getColor(context, R.color.lightgrayedittext), PorterDuff.Mode.SRC_ATOP);
                // The length filter allows at most four characters and the key listener allows
                // only digits. parseInt below therefore never sees a sign or a value above 9999,
                // so it cannot overflow.
                edittext.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
                edittext.setHint("i.e, 175");
                edittext.setHintTextColor(getResources().getColor(R.color.edittext));
                edittext.setTextColor(getResources().getColor(R.color.lightgrayday));
                edittext.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.edittext)));
                edittext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        // Showing the keyboard is posted to the field's message queue, so it runs
                        // after the current pass. The field has just been created and is not yet
                        // shown in a dialog when it gains focus.
                        edittext.post(new Runnable() {
                            @Override
                            public void run() {
                                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.showSoftInput(edittext, InputMethodManager.SHOW_IMPLICIT);

                            }
                        });
                    }
                });
                edittext.requestFocus();
                edittext.setKeyListener(DigitsKeyListener.getInstance("0123456789"));

                // Uses the night dialog theme so the prompt matches the dark reader. Cancel has no
                // listener and only closes the dialog.
                alertDialog = new AlertDialog.Builder(mainreadingdownloadcnight.this, R.style.Theme_Dialognight)
                        .setTitle("Go to Page?");
                alertDialog.setMessage("Write page number below...!");
                alertDialog.setView(edittext);
                alertDialog.setCancelable(true);
                alertDialog.setPositiveButton("Go to Page", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        String input = edittext.getText().toString();
                        //below line will check that page field should not be blank
                        if (edittext.getText().toString().equals("")) {
                            Toast toast =  Toast.makeText(getApplicationContext(), "Page # filed can not be blank", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL, 0, 230);
                            toast.show();
                        } else {
                            //below line will Force Close the Floating Menu
                            FloatingActionMenu menu = findViewById(R.id.menufloating);
                            menu.close(true);
                            SharedPreferences prefid = getSharedPreferences("sharefile_c", Context.MODE_PRIVATE);
                            prefid.edit();
                            //store desired page number to sharedpreference
                            edit.putInt("intkey", Math.max(0, Math.min(pdfView.getPageCount(), Integer.parseInt(input)) - 1));
                            edit.commit();

                            SharedPreferences shref = getSharedPreferences("paginatedstring_c", Context.MODE_PRIVATE);
                            boolean paginated = shref.contains("paginatedputstring_c");
                            //this is to take the reading position to last page
                            if (paginated) {
                                // Clicking the saved layout's button reloads the book, and the
                                // reload reads the value just committed, so the view jumps to the
                                // chosen page.
                                paginatedview.performClick();
                            } else {
                                fabscrollingview.performClick();
                            }
                            //this will toast the desired page # number
                            sharePref = getSharedPreferences("sharefile_c", Context.MODE_PRIVATE);
                            // The toast reads back the stored index, so it shows the clamped page.
                            // For example, entering 175 in a 120-page book shows page 120.
                            int numberlast = sharePref.getInt("intkey",0);
                            String number = String.valueOf(numberlast +1);
                            Toast toast =  Toast.makeText(getApplicationContext(), "Navigated to Page # " + number, Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL, 0, 230);
                            toast.show();
                        }
                    }
                })
                        .setNegativeButton("Cancel", null);
                alertDialog.create();
                alertDialog.show();
            }
        });

        // Loads the book in vertical scrolling layout after removing the paginated marker. Like
        // paginatedview, it is also clicked from code, and it sets edit before the load.
        fabscrollingview = findViewById(R.id.scrollingview);

        fabscrollingview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //below line will Force Close the Floating Menu
                FloatingActionMenu menu = findViewById(R.id.menufloating);
                menu.close(true);
                //below Shared pref will remove information of paginated view, then the book is loaded in scrolling view.
                SharedPreferences shref = getSharedPreferences("paginatedstring_c", Context.MODE_PRIVATE);
                boolean paginated = shref.contains("paginatedputstring_c");
                //below will check that paginated view data is present or not, if data is present then remove the data.
                if (paginated){
                    SharedPreferences.Editor editor = getSharedPreferences("paginatedstring_c", Context.MODE_PRIVATE).edit();
                    editor.remove("paginatedstring_c");
                    editor.remove("paginatedputstring_c");
                    editor.apply();
                }
                File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/android/data/com.google.android.youtube/files/..hAbh523cb147A");
                sharePref = getSharedPreferences("sharefile_c", Context.MODE_PRIVATE);
                edit = sharePref.edit();
                //This will get all data stored in Sharedpref
                sharePref.getAll();

                pageNumber = sharePref.getInt("intkey", 0);
                pdfView = findViewById(R.id.pdfView);

                // Unlike the paginated loader, this one leaves out swipeHorizontal and pageFling
                // and turns pageSnap off, which gives continuous vertical scrolling.
                pdfView.fromFile(file)
                        .enableDoubletap(true)
                        .enableSwipe(true)
                        .defaultPage(pageNumber)
                        .onPageChange(mainreadingdownloadcnight.this)
                        .pageFitPolicy(FitPolicy.WIDTH)
                        .enableAnnotationRendering(true)
                        .linkHandler(null)
                        .pageSnap(false)
                        .nightMode(true)
                        .scrollHandle(new DefaultScrollHandlernight(mainreadingdownloadcnight.this))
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

        // Deleting needs confirmation. On YES, a loaded interstitial is shown first and the
        // removal runs from its callback; otherwise the removal runs at once in the else branch.
        fab = findViewById(R.id.delete);

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //below line will Force Close the Floating Menu
                FloatingActionMenu menu = findViewById(R.id.menufloating);
                menu.close(true);
                new AlertDialog.Builder(mainreadingdownloadcnight.this, R.style.Theme_Dialognight)
                        .setTitle("Delete Book...?")
                        .setMessage("This will delete last reading page and all Booksmarks.")
                        .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, int whichButton) {
                                if (interstitial != null) {
                                    interstitial.show(mainreadingdownloadcnight.this);
                                    interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                                        @Override
                                        public void onAdShowedFullScreenContent() {
                                            interstitial = null;
                                        }
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            // Delete waits for the ad to close or fail to show before
                                            // removing the file and the stored state, then finishes.
                                            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/android/data/com.google.android.youtube/files/..hAbh523cb147A");
                                            file.delete();
                                            dialog.dismiss();
                                            Toast.makeText(getApplicationContext(), "Book has been Deleted", Toast.LENGTH_LONG).show();

                                            // Clears the "savefornovel_c" key, the last page under
                                            // "intkey" and the "bks_cN" page key of slots 1 to 18.
                                            // The slots' contains checks then find them free
                                            // again. The paginated layout choice in
                                            // "paginatedstring_c" is kept.
                                            sharePref = getSharedPreferences("savenovel_c", Context.MODE_PRIVATE);
                                            edit = sharePref.edit();
                                            edit.remove("savefornovel_c");
                                            edit.apply();


                                            sharePref = getSharedPreferences("sharefile_c", Context.MODE_PRIVATE);
                                            edit = sharePref.edit();
                                            edit.remove("intkey");
                                            edit.apply();

                                            sharePref = getSharedPreferences("bk_c1", Context.MODE_PRIVATE);
                                            edit = sharePref.edit();
                                            edit.remove("bks_c1");
                                            edit.apply();

                                            sharePref = getSharedPreferences("bk_c2", Context.MODE_PRIVATE);
                                            edit = sharePref.edit();
                                            edit.remove("bks_c2");
                                            edit.apply();

                                            sharePref = getSharedPreferences("bk_c3", Context.MODE_PRIVATE);
                                            edit = sharePref.edit();
                                            edit.remove("bks_c3");
                                            edit.apply();

                                            sharePref = getSharedPreferences("bk_c4", Context.MODE_PRIVATE);
                                            edit = sharePref.edit();
                                            edit.remove("bks_c4");
                                            edit.apply();

                                            sharePref = getSharedPreferences("bk_c5", Context.MODE_PRIVATE);
                                            edit = sharePref.edit();
                                            edit.remove("bks_c5");
                                            edit.apply();

                                            sharePref = getSharedPreferences("bk_c6", Context.MODE_PRIVATE);
                                            edit = sharePref.edit();
                                            edit.remove("bks_c6");
                                            edit.apply();

                                            sharePref = getSharedPreferences("bk_c7", Context.MODE_PRIVATE);
                                            edit = sharePref.edit();
                                            edit.remove("bks_c7");
                                            edit.apply();

                                            sharePref = getSharedPreferences("bk_c8", Context.MODE_PRIVATE);
                                            edit = sharePref.edit();
                                            edit.remove("bks_c8");
                                            edit.apply();

                                            sharePref = getSharedPreferences("bk_c9", Context.MODE_PRIVATE);
                                            edit = sharePref.edit();
                                            edit.remove("bks_c9");
                                            edit.apply();

                                            sharePref = getSharedPreferences("bk_c10", Context.MODE_PRIVATE);
                                            edit = sharePref.edit();
                                            edit.remove("bks_c10");
                                            edit.apply();

                                            sharePref = getSharedPreferences("bk_c11", Context.MODE_PRIVATE);
                                            edit = sharePref.edit();
                                            edit.remove("bks_c11");
                                            edit.apply();

                                            sharePref = getSharedPreferences("bk_c12", Context.MODE_PRIVATE);
                                            edit = sharePref.edit();
                                            edit.remove("bks_c12");
                                            edit.apply();

                                            sharePref = getSharedPreferences("bk_c13", Context.MODE_PRIVATE);
                                            edit = sharePref.edit();
                                            edit.remove("bks_c13");
                                            edit.apply();

                                            sharePref = getSharedPreferences("bk_c14", Context.MODE_PRIVATE);
                                            edit = sharePref.edit();
                                            edit.remove("bks_c14");
                                            edit.apply();

                                            sharePref = getSharedPreferences("bk_c15", Context.MODE_PRIVATE);
                                            edit = sharePref.edit();
                                            edit.remove("bks_c15");
                                            edit.apply();

                                            sharePref = getSharedPreferences("bk_c16", Context.MODE_PRIVATE);
                                            edit = sharePref.edit();
                                            edit.remove("bks_c16");
                                            edit.apply();

                                            sharePref = getSharedPreferences("bk_c17", Context.MODE_PRIVATE);
                                            edit = sharePref.edit();
                                            edit.remove("bks_c17");
                                            edit.apply();

                                            sharePref = getSharedPreferences("bk_c18", Context.MODE_PRIVATE);
                                            edit = sharePref.edit();
                                            edit.remove("bks_c18");
                                            edit.apply();

                                            // Each apply updates the in-memory preferences at once
                                            // and writes to disk in the background. Any screen
                                            // opened next therefore already sees the removed keys,
                                            // even though finish runs right away.
                                            finish();
                                        }
                                        @Override
                                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                            interstitial = null;
                                            onAdDismissedFullScreenContent();
                                        }
                                    });
                                }
                                else {
                                    // The same removal as the ad callback above, run at once when
                                    // no ad is loaded. Keep the two lists of removed keys in step.
                                    File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/android/data/com.google.android.youtube/files/..hAbh523cb147A");
                                    file.delete();
                                    dialog.dismiss();
                                    Toast.makeText(getApplicationContext(), "Book has been Deleted", Toast.LENGTH_LONG).show();

                                    sharePref = getSharedPreferences("savenovel_c", Context.MODE_PRIVATE);
                                    edit = sharePref.edit();
                                    edit.remove("savefornovel_c");
                                    edit.apply();


                                    sharePref = getSharedPreferences("sharefile_c", Context.MODE_PRIVATE);
                                    edit = sharePref.edit();
                                    edit.remove("intkey");
                                    edit.apply();

                                    sharePref = getSharedPreferences("bk_c1", Context.MODE_PRIVATE);
                                    edit = sharePref.edit();
                                    edit.remove("bks_c1");
                                    edit.apply();

                                    sharePref = getSharedPreferences("bk_c2", Context.MODE_PRIVATE);
                                    edit = sharePref.edit();
                                    edit.remove("bks_c2");
                                    edit.apply();

                                    sharePref = getSharedPreferences("bk_c3", Context.MODE_PRIVATE);
                                    edit = sharePref.edit();
                                    edit.remove("bks_c3");
                                    edit.apply();

                                    sharePref = getSharedPreferences("bk_c4", Context.MODE_PRIVATE);
                                    edit = sharePref.edit();
                                    edit.remove("bks_c4");
                                    edit.apply();

                                    sharePref = getSharedPreferences("bk_c5", Context.MODE_PRIVATE);
                                    edit = sharePref.edit();
                                    edit.remove("bks_c5");
                                    edit.apply();

                                    sharePref = getSharedPreferences("bk_c6", Context.MODE_PRIVATE);
                                    edit = sharePref.edit();
                                    edit.remove("bks_c6");
                                    edit.apply();

                                    sharePref = getSharedPreferences("bk_c7", Context.MODE_PRIVATE);
                                    edit = sharePref.edit();
                                    edit.remove("bks_c7");
                                    edit.apply();

                                    sharePref = getSharedPreferences("bk_c8", Context.MODE_PRIVATE);
                                    edit = sharePref.edit();
                                    edit.remove("bks_c8");
                                    edit.apply();

                                    sharePref = getSharedPreferences("bk_c9", Context.MODE_PRIVATE);
                                    edit = sharePref.edit();
                                    edit.remove("bks_c9");
                                    edit.apply();

                                    sharePref = getSharedPreferences("bk_c10", Context.MODE_PRIVATE);
                                    edit = sharePref.edit();
                                    edit.remove("bks_c10");
                                    edit.apply();

                                    sharePref = getSharedPreferences("bk_c11", Context.MODE_PRIVATE);
                                    edit = sharePref.edit();
                                    edit.remove("bks_c11");
                                    edit.apply();

                                    sharePref = getSharedPreferences("bk_c12", Context.MODE_PRIVATE);
                                    edit = sharePref.edit();
                                    edit.remove("bks_c12");
                                    edit.apply();

                                    sharePref = getSharedPreferences("bk_c13", Context.MODE_PRIVATE);
                                    edit = sharePref.edit();
                                    edit.remove("bks_c13");
                                    edit.apply();

                                    sharePref = getSharedPreferences("bk_c14", Context.MODE_PRIVATE);
                                    edit = sharePref.edit();
                                    edit.remove("bks_c14");
                                    edit.apply();

                                    sharePref = getSharedPreferences("bk_c15", Context.MODE_PRIVATE);
                                    edit = sharePref.edit();
                                    edit.remove("bks_c15");
                                    edit.apply();

                                    sharePref = getSharedPreferences("bk_c16", Context.MODE_PRIVATE);
                                    edit = sharePref.edit();
                                    edit.remove("bks_c16");
                                    edit.apply();

                                    sharePref = getSharedPreferences("bk_c17", Context.MODE_PRIVATE);
                                    edit = sharePref.edit();
                                    edit.remove("bks_c17");
                                    edit.apply();

                                    sharePref = getSharedPreferences("bk_c18", Context.MODE_PRIVATE);
                                    edit = sharePref.edit();
                                    edit.remove("bks_c18");
                                    edit.apply();

                                    finish();
                                }

                            }
                        })
                        .setNegativeButton("NO", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                            }
                        }).create().show();
            }
        });
    }

    //below one will close the floating menu if you click anywhere outside the floating menu
    @Override
    public boolean dispatchTouchEvent(MotionEvent touchEvent){
        switch(touchEvent.getAction()){
            case MotionEvent.ACTION_DOWN:
                FloatingActionMenu menu = (FloatingActionMenu)
                        findViewById(R.id.menufloating);
                // Set again on every ACTION_DOWN before the event is dispatched, so a touch
                // outside the menu can close it. super still delivers the event to the views.
                menu.setClosedOnTouchOutside(true);
                break;
        }
        return super.dispatchTouchEvent(touchEvent);
    }

    /**
     * Reads the "toolbar_title", "toolbar_title_color" and "toolbar_bg_color" extras, falling back
     * to the name_c string, white and darktop. Color.parseColor throws IllegalArgumentException on
     * bad input. The catch then skips the remaining settings, so a bad title color leaves the
     * background as the layout set it.
     */
    private void setUserChanges(Intent intent) {
        try {
            ((Toolbar) findViewById(R.id.toolbar))
                    .setTitle(intent.getExtras() != null && intent.getExtras().containsKey("toolbar_title") ?
                            intent.getExtras().getString("toolbar_title") : getString(R.string.name_c));
            ((Toolbar) findViewById(R.id.toolbar)).setTitleTextColor(intent.getExtras() != null && intent.getExtras().containsKey("toolbar_title_color") ?
                    Color.parseColor(intent.getExtras().getString("toolbar_title_color")) :
                    Color.parseColor("#" + Integer.toHexString(ContextCompat.getColor(this, android.R.color.white))));
            findViewById(R.id.toolbar).setBackgroundColor(intent.getExtras() != null && intent.getExtras().containsKey("toolbar_bg_color") ?
                    Color.parseColor(intent.getExtras().getString("toolbar_bg_color")) :
                    Color.parseColor("#" + Integer.toHexString(ContextCompat.getColor(this, R.color.darktop))));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadComplete(int nbPages) {

    }

    /**
     * Called by the PDF view with a 0-based page on every page change. For example, page 41 of 250
     * shows "Page # 42 / 250" and stores 41. commit writes synchronously on each turn, so the
     * stored position is current when onResume or a reload reads it.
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
     * Allows interstitial requests. onStart always runs before onResume, so the loadAd call in
     * onResume is the first one that can send a request.
     */
    @Override
    public void onStart() {
        super.onStart();
        shouldLoadAds = true;
    }

    /**
     * Stops new interstitial requests while the screen is hidden. The flag is checked only before
     * a request is sent, so a load already in progress can still complete and set interstitial.
     */
    @Override
    public void onStop() {
        shouldLoadAds = false;
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // Back follows the same ad gate as the toolbar arrow. The screen closes after the ad is
        // dismissed or fails to show, or at once if no ad is loaded.
        if (interstitial != null) {
            interstitial.show(mainreadingdownloadcnight.this);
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
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    interstitial = null;
                    onAdDismissedFullScreenContent();
                }
            });
        }
        else {
            finish();
        }
    }

}
