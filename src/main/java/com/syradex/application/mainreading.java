/*
 * Shows a bundled PDF in a reader screen that remembers the current page, switches between a
 * horizontal paged display and a vertical scrolling display, jumps to a typed page number and
 * stores bookmarks in up to 17 slots. The current zero-based page index lives in pageNumber and is
 * mirrored into the "intkey" entry of the "sharefile_a" preferences by onPageChanged. Each
 * view-mode button reloads the document at that stored index, so every jump is done by writing the
 * key and then clicking the active mode button. Whether the "paginatedputstring_a" marker exists
 * decides which mode that is. Interstitial ads are requested only between onStart and onStop, and
 * leaving the screen passes through a held ad first when one is ready.
 */
package com.syradex.application;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The activity registers itself as the viewer's page-change listener in both view-mode loads, so
 * onPageChanged runs for every page the user reaches.
 */
public class mainreading extends Activity implements OnPageChangeListener, OnLoadCompleteListener {

    /**
     * Handle on the "sharefile_a" preferences. It is reassigned just before each read, so it
     * always points at that same file.
     */
    SharedPreferences sharePref;

    /**
     * Found by id inside the view-mode listeners, so it is null until one of them has run. loadAd
     * clicks one of them during onCreate, before the go-to-page dialog can read the page count
     * from it.
     */
    PDFView pdfView;
    /**
     * Zero-based index of the shown page, and the same number that is stored under "intkey".
     * Bookmarks and toasts add one, so index 41 is saved and shown as page 42.
     */
    int pageNumber = 0;
    /**
     * Asset name that both view modes open through fromAsset.
     */
    public static final String pdffile = "nooraniaqaida.pdf";

    
    TextView tv;
    /**
     * Builder for the go-to-page dialog. A new one is made on every click of that button.
     */
    AlertDialog.Builder alertDialog;
    AlertDialog alertDialogs;

    /**
     * Editor for "sharefile_a", created by the most recent view-mode click. onPageChanged and the
     * go-to-page dialog write "intkey" through it, so a mode click must have run before any page
     * change is reported.
     */
    SharedPreferences.Editor edit;

    final Context context = this;
    /**
     * True only between onStart and onStop. loadAd requests an interstitial only while it is set.
     */
    private boolean shouldLoadAds;
    /**
     * The interstitial ready to show. It is null when none has loaded, after one has been shown,
     * or after showing failed, and every exit path checks it before calling show.
     */
    InterstitialAd interstitial;
    private Activity m_activity;

    @Override
    protected void onResume() {
        super.onResume();
        if (interstitial == null){
            loadAd();
        }
        // Re-reads the stored index. When loadAd ran just above, its mode click has already set
        // pageNumber from this same key.
        sharePref = getSharedPreferences("sharefile_a", MODE_PRIVATE);
        int sharebkpagenumber = sharePref.getInt("intkey", 0);
        // Reloads only when the two values differ. For example, a stored 9 with pageNumber 3
        // reopens at index 9 and shows "Navigated to Page # 10".
        if (sharebkpagenumber != pageNumber){
            // Same mode choice as in loadAd: the marker being present selects paged view, and its
            // absence selects scrolling view.
            if (getSharedPreferences("paginatedstring_a", MODE_PRIVATE).contains("paginatedputstring_a")) {
                paginatedview.performClick();
            } else {
                fabscrollingview.performClick();
            }
            // Read again after the click so the toast reports the index the reload started from,
            // plus one.
            sharePref = getSharedPreferences("sharefile_a", MODE_PRIVATE);
            int newly_sharebkpagenumber = sharePref.getInt("intkey", 0);
            String theString = String.valueOf(newly_sharebkpagenumber+1);
            Toast.makeText(getApplicationContext(),"Navigated to Page # "+theString,Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mainreadinglayout);

        Window window = this.getWindow();
        // The window has to draw the system bar backgrounds, without the translucent status flag,
        // for the status bar color set below to show.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));

        // Applies the toolbar title and colors from the intent before the navigation icon and
        // listener are added to the same toolbar.
        setUserChanges(getIntent());

        Toolbar toolbar = findViewById(R.id.toolbar);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_arrow_back);
        toolbar.setNavigationIcon(drawable);
        // Toolbar back arrow. It shows a ready interstitial first and otherwise finishes at once.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (interstitial != null) {
                    interstitial.show(mainreading.this);
                    // The callback is set after show and replaces the failure callback from
                    // loadAd. Clearing interstitial once it is shown makes each ad display once,
                    // and leaving the screen waits for the ad to be dismissed or to fail to show. The
                    // menu buttons and onBackPressed follow the same pattern.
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

        addListenerOnButton();

        //BANNER
        AdView mAdView = findViewById(R.id.bannerad);
        // The banner is requested on every creation, whatever the value of shouldLoadAds, which
        // only governs interstitials.
        AdRequest adRequest = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template").build();
        mAdView.loadAd(adRequest);

        loadAd();
    }

    /* Interstitial*/
    private void loadAd() {
        if (shouldLoadAds){
            AdRequest adRequests = new AdRequest.Builder().build();
            InterstitialAd.load(this,getString(R.string.interstitial), adRequests, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd ad) {
                    interstitial = ad;
                    // This default callback only clears the ad when it cannot be shown. The exit
                    // handlers replace it with their own callback after calling show.
                    interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            interstitial = null;
                        }
                    });
                }
            });
        }

        // A mode click reads "intkey" and reloads the document there, so this also brings the
        // viewer back to the saved page.
        if (getSharedPreferences("paginatedstring_a", MODE_PRIVATE).contains("paginatedputstring_a")) {
            paginatedview.performClick();
        } else {
            fabscrollingview.performClick();
        }
    }

    /*Add Listener On Floating Buttons*/
    FloatingActionButton fabscrollingview,paginatedview;
    /**
     * Reused for several menu buttons whose listeners are never needed again after setup.
     */
    FloatingActionButton fab;

    /**
     * Bookmark slot buttons. Slots 1 to 17 each write one slot, and bk_a18 only reports that every
     * slot is taken.
     */
    Button bk_a1;
    Button bk_a2;
    Button bk_a3;
    Button bk_a4;
    Button bk_a5;
    Button bk_a6;
    Button bk_a7;
    Button bk_a8;
    Button bk_a9;
    Button bk_a10;
    Button bk_a11;
    Button bk_a12;
    Button bk_a13;
    Button bk_a14;
    Button bk_a15;
    Button bk_a16;
    Button bk_a17;
    Button bk_a18;

    /**
     * Finds and wires every menu control. The add-bookmark card checks all 17 slots for the
     * current page and, if none holds it, clicks bk_a1, which passes the click along the slot
     * buttons until it reaches the first empty slot. The view-mode buttons record the chosen mode
     * and reload the PDF at the stored page.
     */
    public void addListenerOnButton() {

        final Context context = this;

        fab = findViewById(R.id.gotonightmode);
        // Night-mode button. It opens mainreadingnight and finishes this screen, after a ready
        // interstitial is closed or fails to show.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (interstitial != null) {
                    interstitial.show(mainreading.this);
                    interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdShowedFullScreenContent() {
                            interstitial = null;
                        }
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // The night-mode activity starts only after the ad is closed or fails to show.
                            // This one finishes so it is not left in the back stack.
                            Intent intent = new Intent(context, mainreadingnight.class);
                            startActivity(intent);
                            // Builds the centered two-line toast message that confirms the switch.
                            Spannable s = new SpannableString("Night/Dark Mode Active\nThis will not impact the default theme");
                            s.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, 60, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            Toast.makeText(getApplicationContext(), s, Toast.LENGTH_LONG).show();
                            finish();
                        }
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            interstitial = null;
                            onAdDismissedFullScreenContent();
                        }
                    });
                } else {
                    // With no ad held, the switch, the toast and finish happen immediately and in
                    // the same order as the ad path.
                    Intent intent = new Intent(context, mainreadingnight.class);
                    startActivity(intent);
                    Spannable s = new SpannableString("Night/Dark Mode Active\nThis will not impact the default theme");
                    s.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, 60, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    Toast.makeText(getApplicationContext(), s, Toast.LENGTH_LONG).show();
                    finish();
                }
            }
        });

        // One preferences file per bookmark slot. Slot N keeps the one-based page under "bks_aN"
        // and the time it was saved under "bkd_aN".
        final SharedPreferences prefs1 = getSharedPreferences("bk_a1", MODE_PRIVATE);
        final SharedPreferences prefs2 = getSharedPreferences("bk_a2", MODE_PRIVATE);
        final SharedPreferences prefs3 = getSharedPreferences("bk_a3", MODE_PRIVATE);
        final SharedPreferences prefs4 = getSharedPreferences("bk_a4", MODE_PRIVATE);
        final SharedPreferences prefs5 = getSharedPreferences("bk_a5", MODE_PRIVATE);
        final SharedPreferences prefs6 = getSharedPreferences("bk_a6", MODE_PRIVATE);
        final SharedPreferences prefs7 = getSharedPreferences("bk_a7", MODE_PRIVATE);
        final SharedPreferences prefs8 = getSharedPreferences("bk_a8", MODE_PRIVATE);
        final SharedPreferences prefs9 = getSharedPreferences("bk_a9", MODE_PRIVATE);
        final SharedPreferences prefs10 = getSharedPreferences("bk_a10", MODE_PRIVATE);
        final SharedPreferences prefs11 = getSharedPreferences("bk_a11", MODE_PRIVATE);
        final SharedPreferences prefs12 = getSharedPreferences("bk_a12", MODE_PRIVATE);
        final SharedPreferences prefs13 = getSharedPreferences("bk_a13", MODE_PRIVATE);
        final SharedPreferences prefs14 = getSharedPreferences("bk_a14", MODE_PRIVATE);
        final SharedPreferences prefs15 = getSharedPreferences("bk_a15", MODE_PRIVATE);
        final SharedPreferences prefs16 = getSharedPreferences("bk_a16", MODE_PRIVATE);
        final SharedPreferences prefs17 = getSharedPreferences("bk_a17", MODE_PRIVATE);

        // Add-bookmark action, also reached from addbookmarkfab. A slot that already holds the
        // current one-based page blocks a duplicate. Empty slots read the default 0 and never
        // match, because pageNumber+1 is at least 1.
        final CardView usmaniab = findViewById(R.id.toolbartn);
        usmaniab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the slots in order and stops at the first match. For example, index 41
                // already stored in slot 5 gives "Page # 42 already added" and no slot is touched.
                if ((prefs1.getInt("bks_a1",0) == pageNumber+1))
                {
                    String theString2 = String.valueOf(pageNumber+1);
                    Toast.makeText(getApplicationContext(),"Page # "+theString2+" already added in Boookmarks.",Toast.LENGTH_SHORT).show();
                }
                else if ((prefs2.getInt("bks_a2",0) == pageNumber+1))
                {
                    String theString2 = String.valueOf(pageNumber+1);
                    Toast.makeText(getApplicationContext(),"Page # "+theString2+" already added in Boookmarks.",Toast.LENGTH_SHORT).show();
                }
                else if ((prefs3.getInt("bks_a3",0) == pageNumber+1))
                {
                    String theString2 = String.valueOf(pageNumber+1);
                    Toast.makeText(getApplicationContext(),"Page # "+theString2+" already added in Boookmarks.",Toast.LENGTH_SHORT).show();
                }
                else if ((prefs4.getInt("bks_a4",0) == pageNumber+1))
                {
                    String theString2 = String.valueOf(pageNumber+1);
                    Toast.makeText(getApplicationContext(),"Page # "+theString2+" already added in Boookmarks.",Toast.LENGTH_SHORT).show();
                }
                else if ((prefs5.getInt("bks_a5",0) == pageNumber+1))
                {
                    String theString2 = String.valueOf(pageNumber+1);
                    Toast.makeText(getApplicationContext(),"Page # "+theString2+" already added in Boookmarks.",Toast.LENGTH_SHORT).show();
                }
                else if ((prefs6.getInt("bks_a6",0) == pageNumber+1))
                {
                    String theString2 = String.valueOf(pageNumber+1);
                    Toast.makeText(getApplicationContext(),"Page # "+theString2+" already added in Boookmarks.",Toast.LENGTH_SHORT).show();
                }
                else if ((prefs7.getInt("bks_a7",0) == pageNumber+1))
                {
                    String theString2 = String.valueOf(pageNumber+1);
                    Toast.makeText(getApplicationContext(),"Page # "+theString2+" already added in Boookmarks.",Toast.LENGTH_SHORT).show();
                }
                else if ((prefs8.getInt("bks_a8",0) == pageNumber+1))
                {
                    String theString2 = String.valueOf(pageNumber+1);
                    Toast.makeText(getApplicationContext(),"Page # "+theString2+" already added in Boookmarks.",Toast.LENGTH_SHORT).show();
                }
                else if ((prefs9.getInt("bks_a9",0) == pageNumber+1))
                {
                    String theString2 = String.valueOf(pageNumber+1);
                    Toast.makeText(getApplicationContext(),"Page # "+theString2+" already added in Boookmarks.",Toast.LENGTH_SHORT).show();
                }
                else if ((prefs10.getInt("bks_a10",0) == pageNumber+1))
                {
                    String theString2 = String.valueOf(pageNumber+1);
                    Toast.makeText(getApplicationContext(),"Page # "+theString2+" already added in Boookmarks.",Toast.LENGTH_SHORT).show();
                }
                else if ((prefs11.getInt("bks_a11",0) == pageNumber+1))
                {
                    String theString2 = String.valueOf(pageNumber+1);
                    Toast.makeText(getApplicationContext(),"Page # "+theString2+" already added in Boookmarks.",Toast.LENGTH_SHORT).show();
                }
                else if ((prefs12.getInt("bks_a12",0) == pageNumber+1))
                {
                    String theString2 = String.valueOf(pageNumber+1);
                    Toast.makeText(getApplicationContext(),"Page # "+theString2+" already added in Boookmarks.",Toast.LENGTH_SHORT).show();
                }
                else if ((prefs13.getInt("bks_a13",0) == pageNumber+1))
                {
                    String theString2 = String.valueOf(pageNumber+1);
                    Toast.makeText(getApplicationContext(),"Page # "+theString2+" already added in Boookmarks.",Toast.LENGTH_SHORT).show();
                }
                else if ((prefs14.getInt("bks_a14",0) == pageNumber+1))
                {
                    String theString2 = String.valueOf(pageNumber+1);
                    Toast.makeText(getApplicationContext(),"Page # "+theString2+" already added in Boookmarks.",Toast.LENGTH_SHORT).show();
                }
                else if ((prefs15.getInt("bks_a15",0) == pageNumber+1))
                {
                    String theString2 = String.valueOf(pageNumber+1);
                    Toast.makeText(getApplicationContext(),"Page # "+theString2+" already added in Boookmarks.",Toast.LENGTH_SHORT).show();
                }
                else if ((prefs16.getInt("bks_a16",0) == pageNumber+1))
                {
                    String theString2 = String.valueOf(pageNumber+1);
                    Toast.makeText(getApplicationContext(),"Page # "+theString2+" already added in Boookmarks.",Toast.LENGTH_SHORT).show();
                }
                else if ((prefs17.getInt("bks_a17",0) == pageNumber+1))
                {
                    String theString2 = String.valueOf(pageNumber+1);
                    Toast.makeText(getApplicationContext(),"Page # "+theString2+" already added in Boookmarks.",Toast.LENGTH_SHORT).show();
                }
                else{
                    // No slot holds this page, so the slot chain starts at slot 1 and moves on
                    // until it finds a free slot.
                    bk_a1.performClick();
                }
            }
        });

        // Only slot 1 closes the floating menu. Slots 2 to 18 are reached through performClick
        // from the slot before, by which time the menu is already closed.
        bk_a1 = findViewById(R.id.bka1);
        bk_a1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { ((FloatingActionMenu) findViewById(R.id.menufloating)).close(true);

                // A slot counts as taken when its key exists, whatever value it holds, and a taken
                // slot passes the click to the next slot. With slots 1 to 3 filled and index 41,
                // slots 1, 2 and 3 pass it on, and slot 4 stores 42 with the current time.
                if (getSharedPreferences("bk_a1", MODE_PRIVATE).contains("bks_a1")) {
                    bk_a2.performClick();
                } else {
                    SharedPreferences settings = getSharedPreferences("bk_a1", MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    // Stored one-based, unlike "intkey", so index 41 is stored as 42.
                    editor.putInt("bks_a1",pageNumber+1);
                    // Formats the save time in the device's default locale as weekday, day, month
                    // and year, then the hour and minute with an AM/PM marker.
                    SimpleDateFormat sdf = new SimpleDateFormat ("EEE dd MMM yyyy | h:mm a", java.util.Locale.getDefault());
                    String currentDateTimeString = sdf.format(new Date());
                    // The time string goes through a second editor on the same file. apply saves
                    // that change, and commit below saves the page number held by the first
                    // editor.
                    settings.edit().putString("bkd_a1", currentDateTimeString).apply();
                    editor.commit();
                    String theString = String.valueOf(pageNumber+1);
                    Toast.makeText(getApplicationContext(), "Page # "+theString+" added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                }
            }
        });

        bk_a2 = findViewById(R.id.bka2);
        bk_a2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same taken-slot test as slot 1. A taken slot 2 hands the click to bk_a3.
                if (getSharedPreferences("bk_a2", MODE_PRIVATE).contains("bks_a2")) {
                    bk_a3.performClick();
                } else {
                    SharedPreferences settings = getSharedPreferences("bk_a2", MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("bks_a2",pageNumber+1);
                    SimpleDateFormat sdf = new SimpleDateFormat ("EEE dd MMM yyyy | h:mm a", java.util.Locale.getDefault());
                    String currentDateTimeString = sdf.format(new Date());
                    settings.edit().putString("bkd_a2", currentDateTimeString).apply();
                    editor.commit();
                    String theString = String.valueOf(pageNumber+1);
                    Toast.makeText(getApplicationContext(), "Page # "+theString+" added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                }
            }
        });

        bk_a3 = findViewById(R.id.bka3);
        bk_a3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Slots 3 to 17 repeat this pattern, each with its own file and key suffix, and
                // each forwards to the next button.
                if (getSharedPreferences("bk_a3", MODE_PRIVATE).contains("bks_a3")) {
                    bk_a4.performClick();
                } else {
                    SharedPreferences settings = getSharedPreferences("bk_a3", MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("bks_a3",pageNumber+1);
                    SimpleDateFormat sdf = new SimpleDateFormat ("EEE dd MMM yyyy | h:mm a", java.util.Locale.getDefault());
                    String currentDateTimeString = sdf.format(new Date());
                    settings.edit().putString("bkd_a3", currentDateTimeString).apply();
                    editor.commit();
                    String theString = String.valueOf(pageNumber+1);
                    Toast.makeText(getApplicationContext(), "Page # "+theString+" added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                }
            }
        });

        bk_a4 = findViewById(R.id.bka4);
        bk_a4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (getSharedPreferences("bk_a4", MODE_PRIVATE).contains("bks_a4")) {
                    bk_a5.performClick();
                } else {
                    SharedPreferences settings = getSharedPreferences("bk_a4", MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("bks_a4",pageNumber+1);
                    SimpleDateFormat sdf = new SimpleDateFormat ("EEE dd MMM yyyy | h:mm a", java.util.Locale.getDefault());
                    String currentDateTimeString = sdf.format(new Date());
                    settings.edit().putString("bkd_a4", currentDateTimeString).apply();
                    editor.commit();
                    String theString = String.valueOf(pageNumber+1);
                    Toast.makeText(getApplicationContext(), "Page # "+theString+" added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                }
            }
        });

        bk_a5 = findViewById(R.id.bka5);
        bk_a5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (getSharedPreferences("bk_a5", MODE_PRIVATE).contains("bks_a5")) {
                    bk_a6.performClick();
                } else {
                    SharedPreferences settings = getSharedPreferences("bk_a5", MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("bks_a5",pageNumber+1);
                    SimpleDateFormat sdf = new SimpleDateFormat ("EEE dd MMM yyyy | h:mm a", java.util.Locale.getDefault());
                    String currentDateTimeString = sdf.format(new Date());
                    settings.edit().putString("bkd_a5", currentDateTimeString).apply();
                    editor.commit();
                    String theString = String.valueOf(pageNumber+1);
                    Toast.makeText(getApplicationContext(), "Page # "+theString+" added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                }
            }
        });

        bk_a6 = findViewById(R.id.bka6);
        bk_a6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (getSharedPreferences("bk_a6", MODE_PRIVATE).contains("bks_a6")) {
                    bk_a7.performClick();
                } else {
                    SharedPreferences settings = getSharedPreferences("bk_a6", MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("bks_a6",pageNumber+1);
                    SimpleDateFormat sdf = new SimpleDateFormat ("EEE dd MMM yyyy | h:mm a", java.util.Locale.getDefault());
                    String currentDateTimeString = sdf.format(new Date());
                    settings.edit().putString("bkd_a6", currentDateTimeString).apply();
                    editor.commit();
                    String theString = String.valueOf(pageNumber+1);
                    Toast.makeText(getApplicationContext(), "Page # "+theString+" added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                }
            }
        });

        bk_a7 = findViewById(R.id.bka7);
        bk_a7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (getSharedPreferences("bk_a7", MODE_PRIVATE).contains("bks_a7")) {
                    bk_a8.performClick();
                } else {
                    SharedPreferences settings = getSharedPreferences("bk_a7", MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("bks_a7",pageNumber+1);
                    SimpleDateFormat sdf = new SimpleDateFormat ("EEE dd MMM yyyy | h:mm a", java.util.Locale.getDefault());
                    String currentDateTimeString = sdf.format(new Date());
                    settings.edit().putString("bkd_a7", currentDateTimeString).apply();
                    editor.commit();
                    String theString = String.valueOf(pageNumber+1);
                    Toast.makeText(getApplicationContext(), "Page # "+theString+" added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                }
            }
        });

        bk_a8 = findViewById(R.id.bka8);
        bk_a8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (getSharedPreferences("bk_a8", MODE_PRIVATE).contains("bks_a8")) {
                    bk_a9.performClick();
                } else {
                    SharedPreferences settings = getSharedPreferences("bk_a8", MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("bks_a8",pageNumber+1);
                    SimpleDateFormat sdf = new SimpleDateFormat ("EEE dd MMM yyyy | h:mm a", java.util.Locale.getDefault());
                    String currentDateTimeString = sdf.format(new Date());
                    settings.edit().putString("bkd_a8", currentDateTimeString).apply();
                    editor.commit();
                    String theString = String.valueOf(pageNumber+1);
                    Toast.makeText(getApplicationContext(), "Page # "+theString+" added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                }
            }
        });

        bk_a9 = findViewById(R.id.bka9);
        bk_a9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (getSharedPreferences("bk_a9", MODE_PRIVATE).contains("bks_a9")) {
                    bk_a10.performClick();
                } else {
                    SharedPreferences settings = getSharedPreferences("bk_a9", MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("bks_a9",pageNumber+1);
                    SimpleDateFormat sdf = new SimpleDateFormat ("EEE dd MMM yyyy | h:mm a", java.util.Locale.getDefault());
                    String currentDateTimeString = sdf.format(new Date());
                    settings.edit().putString("bkd_a9", currentDateTimeString).apply();
                    editor.commit();
                    String theString = String.valueOf(pageNumber+1);
                    Toast.makeText(getApplicationContext(), "Page # "+theString+" added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                }
            }
        });

        bk_a10 = findViewById(R.id.bka10);
        bk_a10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (getSharedPreferences("bk_a10", MODE_PRIVATE).contains("bks_a10")) {
                    bk_a11.performClick();
                } else {
                    SharedPreferences settings = getSharedPreferences("bk_a10", MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("bks_a10",pageNumber+1);
                    SimpleDateFormat sdf = new SimpleDateFormat ("EEE dd MMM yyyy | h:mm a", java.util.Locale.getDefault());
                    String currentDateTimeString = sdf.format(new Date());
                    settings.edit().putString("bkd_a10", currentDateTimeString).apply();
                    editor.commit();
                    String theString = String.valueOf(pageNumber+1);
                    Toast.makeText(getApplicationContext(), "Page # "+theString+" added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                }
            }
        });

        bk_a11 = findViewById(R.id.bka11);
        bk_a11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (getSharedPreferences("bk_a11", MODE_PRIVATE).contains("bks_a11")) {
                    bk_a12.performClick();
                } else {
                    SharedPreferences settings = getSharedPreferences("bk_a11", MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("bks_a11",pageNumber+1);
                    SimpleDateFormat sdf = new SimpleDateFormat ("EEE dd MMM yyyy | h:mm a", java.util.Locale.getDefault());
                    String currentDateTimeString = sdf.format(new Date());
                    settings.edit().putString("bkd_a11", currentDateTimeString).apply();
                    editor.commit();
                    String theString = String.valueOf(pageNumber+1);
                    Toast.makeText(getApplicationContext(), "Page # "+theString+" added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                }
            }
        });

        bk_a12 = findViewById(R.id.bka12);
        bk_a12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (getSharedPreferences("bk_a12", MODE_PRIVATE).contains("bks_a12")) {
                    bk_a13.performClick();
                } else {
                    SharedPreferences settings = getSharedPreferences("bk_a12", MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("bks_a12",pageNumber+1);
                    SimpleDateFormat sdf = new SimpleDateFormat ("EEE dd MMM yyyy | h:mm a", java.util.Locale.getDefault());
                    String currentDateTimeString = sdf.format(new Date());
                    settings.edit().putString("bkd_a12", currentDateTimeString).apply();
                    editor.commit();
                    String theString = String.valueOf(pageNumber+1);
                    Toast.makeText(getApplicationContext(), "Page # "+theString+" added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                }
            }
        });

        bk_a13 = findViewById(R.id.bka13);
        bk_a13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (getSharedPreferences("bk_a13", MODE_PRIVATE).contains("bks_a13")) {
                    bk_a14.performClick();
                } else {
                    SharedPreferences settings = getSharedPreferences("bk_a13", MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("bks_a13",pageNumber+1);
                    SimpleDateFormat sdf = new SimpleDateFormat ("EEE dd MMM yyyy | h:mm a", java.util.Locale.getDefault());
                    String currentDateTimeString = sdf.format(new Date());
                    settings.edit().putString("bkd_a13", currentDateTimeString).apply();
                    editor.commit();
                    String theString = String.valueOf(pageNumber+1);
                    Toast.makeText(getApplicationContext(), "Page # "+theString+" added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                }
            }
        });

        bk_a14 = findViewById(R.id.bka14);
        bk_a14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (getSharedPreferences("bk_a14", MODE_PRIVATE).contains("bks_a14")) {
                    bk_a15.performClick();
                } else {
                    SharedPreferences settings = getSharedPreferences("bk_a14", MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("bks_a14",pageNumber+1);
                    SimpleDateFormat sdf = new SimpleDateFormat ("EEE dd MMM yyyy | h:mm a", java.util.Locale.getDefault());
                    String currentDateTimeString = sdf.format(new Date());
                    settings.edit().putString("bkd_a14", currentDateTimeString).apply();
                    editor.commit();
                    String theString = String.valueOf(pageNumber+1);
                    Toast.makeText(getApplicationContext(), "Page # "+theString+" added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                }
            }
        });

        bk_a15 = findViewById(R.id.bka15);
        bk_a15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (getSharedPreferences("bk_a15", MODE_PRIVATE).contains("bks_a15")) {
                    bk_a16.performClick();
                } else {
                    SharedPreferences settings = getSharedPreferences("bk_a15", MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("bks_a15",pageNumber+1);
                    SimpleDateFormat sdf = new SimpleDateFormat ("EEE dd MMM yyyy | h:mm a", java.util.Locale.getDefault());
                    String currentDateTimeString = sdf.format(new Date());
                    settings.edit().putString("bkd_a15", currentDateTimeString).apply();
                    editor.commit();
                    String theString = String.valueOf(pageNumber+1);
                    Toast.makeText(getApplicationContext(), "Page # "+theString+" added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                }
            }
        });

        bk_a16 = findViewById(R.id.bka16);
        bk_a16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (getSharedPreferences("bk_a16", MODE_PRIVATE).contains("bks_a16")) {
                    bk_a17.performClick();
                } else {
                    SharedPreferences settings = getSharedPreferences("bk_a16", MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("bks_a16",pageNumber+1);
                    SimpleDateFormat sdf = new SimpleDateFormat ("EEE dd MMM yyyy | h:mm a", java.util.Locale.getDefault());
                    String currentDateTimeString = sdf.format(new Date());
                    settings.edit().putString("bkd_a16", currentDateTimeString).apply();
                    editor.commit();
                    String theString = String.valueOf(pageNumber+1);
                    Toast.makeText(getApplicationContext(), "Page # "+theString+" added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                }
            }
        });

        bk_a17 = findViewById(R.id.bka17);
        bk_a17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Last real slot. When it is taken, the chain ends at bk_a18 with the message that
                // all slots are full.
                if (getSharedPreferences("bk_a17", MODE_PRIVATE).contains("bks_a17")) {
                    bk_a18.performClick();
                } else {
                    SharedPreferences settings = getSharedPreferences("bk_a17", MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("bks_a17",pageNumber+1);
                    SimpleDateFormat sdf = new SimpleDateFormat ("EEE dd MMM yyyy | h:mm a", java.util.Locale.getDefault());
                    String currentDateTimeString = sdf.format(new Date());
                    settings.edit().putString("bkd_a17", currentDateTimeString).apply();
                    editor.commit();
                    String theString = String.valueOf(pageNumber+1);
                    Toast.makeText(getApplicationContext(), "Page # "+theString+" added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Reached only when all 17 slot keys exist. It stores nothing, so a slot's key has to be
        // removed before another bookmark can be added.
        bk_a18 = findViewById(R.id.bka18);
        bk_a18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text says "Novel" even though this screen shows the asset named by pdffile.
                Toast.makeText(getApplicationContext(), "You already added all Bookmarks allowed for this Novel, please delete previous bookmarks to add new.", Toast.LENGTH_LONG).show();
            }
        });

        //Go To Home Activity
        fab = findViewById(R.id.gohome);
        // Home button. It follows the same ad-then-finish path as the toolbar back arrow.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                
                if (interstitial != null) {
                    interstitial.show(mainreading.this);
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

        //Go To Bookmarks Activity
        fab = findViewById(R.id.gotobookmarks);
        // Opens the bookmarks screen without finishing this one. On return, onResume runs and
        // reopens the stored page if "intkey" no longer matches pageNumber.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                ((FloatingActionMenu) findViewById(R.id.menufloating)).close(true);
                Intent intent = new Intent(context, bookmarks.class);
                startActivity(intent);
            }
        });

        /*PAGINATED & SCROLLING VIEWS*/
        paginatedview = findViewById(R.id.paginatedview);
        // Paged mode. It records the marker, copies the stored index into pageNumber, and reloads
        // the document as horizontal pages that move one per fling.
        paginatedview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                ((FloatingActionMenu) findViewById(R.id.menufloating)).close(true);
                // The marker is written only once. Its value is never read, only whether it
                // exists.
                if (!getSharedPreferences("paginatedstring_a", MODE_PRIVATE).contains("paginatedputstring_a")) {
                    SharedPreferences settings =  getSharedPreferences("paginatedstring_a", MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putString("paginatedputstring_a", "1");
                    editor.commit();
                }

                sharePref = getSharedPreferences("sharefile_a", MODE_PRIVATE);
                edit = sharePref.edit();
                sharePref.getAll();
                // The stored index becomes the start page, so an "intkey" of 9 opens the tenth
                // page. With no stored value the document starts at index 0.
                pageNumber = sharePref.getInt("intkey" , 0);
                pdfView = findViewById(R.id.pdfView);
                // Every load reports pages through onPageChanged, which keeps "intkey" current
                // from then on.
                pdfView.fromAsset(pdffile)
                        .enableDoubletap(true)
                        .enableSwipe(true)
                        .defaultPage(pageNumber)
                        .onPageChange(mainreading.this)
                        .pageFitPolicy(FitPolicy.WIDTH)
                        .pageFling(true)
                        .linkHandler(null)
                        .enableAnnotationRendering(true)
                        .swipeHorizontal(true)
                        .scrollHandle(new DefaultScrollHandle(mainreading.this))
                        .enableAntialiasing(true)
                        .load();
            }
        });

        fab = findViewById(R.id.addbookmarkfab);
        // The floating add-bookmark button hands off to the card's duplicate check and then closes
        // the menu.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                usmaniab.performClick();
                ((FloatingActionMenu) findViewById(R.id.menufloating)).close(true);
            }
        });

        fab = findViewById(R.id.gotopage);
        // Go-to-page. A dialog asks for a one-based page number, the matching zero-based index is
        // stored, and the document reloads through the active mode button.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                ((FloatingActionMenu) findViewById(R.id.menufloating)).close(true);
                final EditText edittext = new EditText(context);
                // Allows at most four characters, so any number typed here stays between 0 and
                // 9999 and fits in an int.
                edittext.setFilters(new InputFilter[] { new InputFilter.LengthFilter(4) });
                edittext.setHint("i.e, 175");
                edittext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        // Posting defers the keyboard request until the view's queue runs it,
                        // after the focus change has been handled.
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
                // Limits typed keys to the decimal digits, matching the parseInt below.
                edittext.setKeyListener(DigitsKeyListener.getInstance("0123456789"));

                alertDialog = new AlertDialog.Builder(mainreading.this,R.style.Theme_Dialog).setTitle("Go to Page?");
                alertDialog.setMessage("Write page number below...!");

                alertDialog.setView(edittext);
                alertDialog.setCancelable(true);
                // The dialog uses R.style.Theme_Dialog, and Cancel simply closes it without
                // changing anything.
                alertDialog.setPositiveButton("Go to Page", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int which) {
                        String input = edittext.getText().toString();
                        // Blank input leaves the stored page untouched and only shows a toast near
                        // the bottom, 230 pixels up.
                        if (edittext.getText().toString().equals("")) {
                            Toast toastnotify = Toast.makeText(getApplicationContext(),
                                    "Page # filed can not be blank", Toast.LENGTH_SHORT);
                            toastnotify.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,230);
                            toastnotify.show();
                        } else {
                            ((FloatingActionMenu) findViewById(R.id.menufloating)).close(true);
                            getSharedPreferences("sharefile_a", MODE_PRIVATE).edit();
                            // Clamps the input to a valid zero-based index. Typing 175 on a
                            // 120-page document gives min(120, 175) - 1 = 119, the last page;
                            // typing 0 gives max(0, -1) = 0; typing 5 gives 4. The write goes
                            // through the shared editor for "sharefile_a", and commit saves it
                            // before the reload reads it.
                            edit.putInt("intkey",Math.max(0,Math.min(pdfView.getPageCount(),Integer.parseInt(input))-1));
                            edit.commit();

                            // Reloads through the active mode so the viewer opens at the newly
                            // stored index.
                            if (getSharedPreferences("paginatedstring_a", MODE_PRIVATE).contains("paginatedputstring_a")) {
                                paginatedview.performClick();
                            } else {
                                fabscrollingview.performClick();
                            }

                            // Reads the stored index back and reports it plus one, so 119 is shown
                            // as page 120.
                            sharePref=getSharedPreferences("sharefile_a", MODE_PRIVATE);
                            int newly_sharebkpagenumber=sharePref.getInt("intkey",0);
                            String theString = String.valueOf(newly_sharebkpagenumber+1);
                            Toast toastnotify = Toast.makeText(getApplicationContext(),"Navigated to Page # "+theString,Toast.LENGTH_SHORT);
                            toastnotify.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,230);
                            toastnotify.show();
                        }
                    }
                }).setNegativeButton("Cancel", null);

                alertDialog.create();
                alertDialog.show();
            }
        });

        fabscrollingview = findViewById(R.id.scrollingview);
        // Scrolling mode. It drops the paged marker so later reloads choose this mode, then
        // reloads the document vertically with page snapping turned off.
        fabscrollingview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                ((FloatingActionMenu) findViewById(R.id.menufloating)).close(true);
                // Only the absence of "paginatedputstring_a" matters to the mode checks, so
                // removing that key is what switches the saved mode.
                if (getSharedPreferences("paginatedstring_a", MODE_PRIVATE).contains("paginatedputstring_a")) {
                    SharedPreferences settings =  getSharedPreferences("paginatedstring_a", MODE_PRIVATE);
                    SharedPreferences.Editor editor=settings.edit();
                    editor.remove("paginatedstring_a");
                    editor.remove("paginatedputstring_a");
                    editor.apply();
                }

                sharePref = getSharedPreferences("sharefile_a", MODE_PRIVATE);
                edit = sharePref.edit();
                sharePref.getAll();
                // As in paged mode, the stored index becomes the start page of the reload.
                pageNumber = sharePref.getInt("intkey" , 0);
                pdfView = findViewById(R.id.pdfView);

                // Without swipeHorizontal or pageFling the viewer scrolls through the pages
                // continuously, unlike the paged mode.
                pdfView.fromAsset(pdffile)
                        .enableDoubletap(true)
                        .enableSwipe(true)
                        .defaultPage(pageNumber)
                        .onPageChange(mainreading.this)
                        .pageFitPolicy(FitPolicy.WIDTH)
                        .enableAnnotationRendering(true)
                        .linkHandler(null)
                        .pageSnap(false)
                        .scrollHandle(new DefaultScrollHandle(mainreading.this))
                        .enableAntialiasing(true)
                        .load();
            }
        });
    }
    /*Add Floating Button Listener ENDS*/


    /*Dispatch Touch Event*/
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev){
        // On every touch-down the floating menu is told to close when a touch lands outside it.
        // The event then goes through normal dispatch, so the views under the finger still receive
        // it.
        int action = ev.getAction();
        if(action == MotionEvent.ACTION_DOWN){
            ((FloatingActionMenu) findViewById(R.id.menufloating)).setClosedOnTouchOutside(true);
        }
        return super.dispatchTouchEvent(ev);
    }
    /*Dispatch Touch Event END*/

    /*Set Userchanges*/
    private void setUserChanges(Intent intent){

        try {

            // get toolbar title
            final Toolbar toolbar = findViewById(R.id.toolbar);
            toolbar.setTitle(intent.getExtras() != null && intent.getExtras().containsKey("toolbar_title") ? intent.getExtras().getString("toolbar_title") : getString(R.string.app_name));

            // get title color
            final int titleColor = intent.getExtras() != null && intent.getExtras().containsKey("toolbar_title_color") ? Color.parseColor(intent.getExtras().getString("toolbar_title_color")) : Color.parseColor("#" + Integer.toHexString(ContextCompat.getColor(this, android.R.color.white)));
            toolbar.setTitleTextColor(titleColor);

            // set toolbar background color
            int backgroundColor = intent.getExtras() != null && intent.getExtras().containsKey("toolbar_bg_color") ? (Color.parseColor(intent.getExtras().getString("toolbar_bg_color"))) : Color.parseColor("#" + Integer.toHexString(ContextCompat.getColor(this, R.color.colorPrimary)));

            // Looks the toolbar up again by id, which gives the same view as the local toolbar
            // above.
            findViewById(R.id.toolbar).setBackgroundColor(backgroundColor);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /*end*/

    /*Page Changes & Load Complete*/
    @Override
    public void onPageChanged(int page, int pageCount) {

        // set current page
        this.pageNumber = page;

        // set the title / current page number
        final Button button = findViewById(R.id.titlebutton);
        button.setText(String.format("%s %s / %s", "Page #", page + 1, pageCount));
        edit.putInt("intkey", pageNumber);
        // commit writes to storage synchronously, once for every reported page change.
        edit.commit();

    }
    /*Page Changes & Load Complete ENDS*/

    @Override
    public void loadComplete(int nbPages) {}


    @Override
    public void onStart() {
        super.onStart();
        shouldLoadAds = true;
    }

    @Override
    public void onStop() {
        // Cleared before the superclass call, so loadAd calls made from now on skip the
        // interstitial request until onStart sets the flag again.
        shouldLoadAds = false;
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // Back does not call super. The activity finishes either directly or after the
        // interstitial is dismissed or fails to show.
        if (interstitial != null) {
            // show is called first and the callback is replaced right after, the same order used
            // by the toolbar, home and night-mode buttons.
            interstitial.show(mainreading.this);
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
}
