/*
 * Shows a bundled PDF with night-mode rendering and keeps the reader's place in shared
 * preferences. It also lets the reader bookmark pages, jump to a typed page and switch between a
 * paginated and a scrolling layout, with banner and interstitial ads. The zero-based current page
 * lives in pageNumber and under "intkey" in the "sharefile_a" file. The activity's onPageChanged
 * writes it back on each page change, and each reload of the PDF starts from it. The layout choice
 * is stored only as the presence of "paginatedputstring_a" in the "paginatedstring_a" file, so
 * several flows end by clicking whichever layout button matches that flag, which reloads the
 * document. Bookmarks fill up to seventeen numbered slots, each in its own preference file,
 * through a chain of buttons that passes a tap on until a free slot takes it.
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
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Registers itself with PDFView as the page-change listener, so its own onPageChanged is the one
 * that records progress; loadComplete has an empty body.
 */
public class mainreadingnight extends Activity implements OnPageChangeListener,OnLoadCompleteListener {

    /**
     * Asset path handed to fromAsset by both the paginated and the scrolling load.
     */
    public  static final String pdffile = "nooraniaqaida.pdf";
    /**
     * Zero-based index of the page on screen; values shown to the reader or stored as bookmarks
     * add one to it. Set from "intkey" before each load and from onPageChanged afterwards.
     */
    int pageNumber = 0;
    /**
     * bk_a1 to bk_a17 each own one bookmark slot with the same number; bk_a18 ends the chain and
     * only reports that no slot is free.
     */
    Button bk_a4, bk_a1, bk_a2, bk_a3, bk_a5, bk_a6, bk_a7, bk_a8, bk_a9, bk_a10, bk_a11, bk_a12, bk_a13, bk_a14, bk_a15, bk_a16, bk_a17, bk_a18;
    /**
     * Holds a loaded interstitial, or null when none is ready or the last one has been shown or
     * failed. Null makes onResume request a new one and makes the exit buttons finish at once.
     */
    InterstitialAd interstitial;
    FloatingActionButton fab, paginatedview, fabscrollingview;
    AlertDialog.Builder alertDialog;
    /**
     * Editor on "sharefile_a" created anew by each layout load. onPageChanged and the go-to-page
     * dialog write through it, so a layout load must have run before either is reached.
     */
    SharedPreferences.Editor edit;
    /**
     * Reassigned in several places, each time to the same "sharefile_a" file.
     */
    SharedPreferences sharePref;
    PDFView pdfView;
    AlertDialog alertDialogs;
    TextView tv;
    Handler handler, handler2;
    /**
     * The activity as a Context, used by the listeners below to build intents and the dialog's
     * input field.
     */
    final Context context = this;
    /**
     * True only between onStart and onStop, and loadAd requests an interstitial only while it is
     * set.
     */
    private boolean shouldLoadAds;

    /**
     * If no interstitial is held, loadAd requests one and reloads the PDF, which also sets
     * pageNumber from "intkey". After that the stored page and pageNumber match, so the
     * reload-and-toast branch below runs only when an ad was already held and the stored page
     * moved while this activity was away.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (interstitial == null) {
            loadAd();
        }
        // Read fresh here because the stored page may have changed while another screen was in
        // front.
        sharePref = getSharedPreferences("sharefile_a", MODE_PRIVATE);
        // Unequal values mean the document is on a different page from the stored one, so the
        // document is reloaded in its saved layout to open on the stored page.
        if (sharePref.getInt("intkey", 0) != pageNumber) {
            if (getSharedPreferences("paginatedstring_a", MODE_PRIVATE).contains("paginatedputstring_a")) {
                paginatedview.performClick();
            } else {
                fabscrollingview.performClick();
            }
            // "intkey" is zero-based, so a stored 9 is reported as page 10.
            String strI = String.valueOf(sharePref.getInt("intkey", 0) + 1);
            Toast.makeText(getApplicationContext(), "Navigated to Page # " + strI, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mainreadinglayoutnight);

        // The window must draw system bar backgrounds and the translucent status flag must be off
        // for setStatusBarColor to take effect.
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.darktop));

        // Applies title and colors from intent extras before the navigation icon and its listener
        // are set on the same toolbar.
        setUserChanges(getIntent());
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(ContextCompat.getDrawable(mainreadingnight.this, R.drawable.ic_arrow_back));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This callback replaces the one set in loadAd. Clearing the field once the ad
                // shows makes later taps finish at once. Dismissal or a failed show finishes the
                // activity.
                if (interstitial != null) {
                    interstitial.show(mainreadingnight.this);
                    interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            finish();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            interstitial = null;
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
        // Binds every button, including paginatedview and fabscrollingview, before loadAd clicks
        // one of them. Calling loadAd before this would click a null field.
        addListenerOnButton();
        // The banner is requested once per creation and does not depend on shouldLoadAds.
        AdView mAdView = findViewById(R.id.bannerad);
        AdRequest request = new AdRequest.Builder().setRequestAgent("android_studio:ad_template").build();
        mAdView.loadAd(request);
        // onStart has not yet run here, so shouldLoadAds is false and this call only loads the PDF
        // in the saved layout; onResume then requests the interstitial.
        loadAd();
    }

    /**
     * Starts an asynchronous interstitial request when allowed, then always reloads the PDF in the
     * stored layout without waiting for the ad. Callers rely on that reload as well as on the
     * request.
     */
    private void loadAd() {
        if (shouldLoadAds) {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(mainreadingnight.this,
                    getString(R.string.interstitial),
                    adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            // Stored for the exit buttons. The callback set here only clears the
                            // field on a failed show; each exit path replaces it with one that
                            // also finishes or switches screens.
                            interstitial = interstitialAd;
                            interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    interstitial = null;
                                }
                            });
                        }
                    });
        }
        // Only the key's presence selects the paginated layout; its stored value is never read.
        if (getSharedPreferences("paginatedstring_a", MODE_PRIVATE).contains("paginatedputstring_a")) {
            paginatedview.performClick();
        } else {
            fabscrollingview.performClick();
        }
    }

    /**
     * Binds the menu buttons, the bookmark-slot chain and the two layout buttons. It runs once,
     * from onCreate.
     */
    public void addListenerOnButton() {
        final Context context = this;
        fab = findViewById(R.id.gotonightmode);
        // The day-mode button opens the day-mode reader and finishes this one, after a loaded
        // interstitial is dismissed or fails to show, or at once if none is held.
        fab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (interstitial != null) {
                    interstitial.show(mainreadingnight.this);
                    interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Intent intent = new Intent(context, mainreading.class);
                            startActivity(intent);
                            // A two-line toast whose whole text gets a center AlignmentSpan.
                            Spannable centeredText = new SpannableString("Day/Light Mode Active\nThis will not impact the default theme");
                            centeredText.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, 59, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            Toast.makeText(getApplicationContext(), centeredText, Toast.LENGTH_LONG).show();
                            finish();

                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Clearing the field once the ad shows makes a second tap switch
                            // screens without trying to show it again.
                            interstitial = null;
                        }
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            interstitial = null;
                            // A failed show takes the dismissal path, so the screen switch still
                            // happens.
                            onAdDismissedFullScreenContent();
                        }
                    });
                } else {
                    // No ad held: the same switch, open the day reader, toast, finish, happens at
                    // once.
                    Intent intent = new Intent(context, mainreading.class);
                    startActivity(intent);
                    Spannable centeredText = new SpannableString("Day/Light Mode Active\nThis will not impact the default theme");
                    centeredText.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, 59, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    Toast.makeText(getApplicationContext(), centeredText, Toast.LENGTH_LONG).show();
                    finish();
                }
            }
        });
        // Handles on the seventeen slot files, read by the duplicate check below. Each slot keeps
        // a one-based page under "bks_aN" with default 0, so an empty slot never matches a real
        // page.
        final SharedPreferences pr1, pr2, pr3, pr4, pr5, pr6, pr7, pr8, pr9, pr10, pr11, pr12, pr13, pr14, pr15, pr16, pr17;
        pr1 = getSharedPreferences("bk_a1", MODE_PRIVATE);
        pr2 = getSharedPreferences("bk_a2", MODE_PRIVATE);
        pr3 = getSharedPreferences("bk_a3", MODE_PRIVATE);
        pr4 = getSharedPreferences("bk_a4", MODE_PRIVATE);
        pr5 = getSharedPreferences("bk_a5", MODE_PRIVATE);
        pr6 = getSharedPreferences("bk_a6", MODE_PRIVATE);
        pr7 = getSharedPreferences("bk_a7", MODE_PRIVATE);
        pr8 = getSharedPreferences("bk_a8", MODE_PRIVATE);
        pr9 = getSharedPreferences("bk_a9", MODE_PRIVATE);
        pr10 = getSharedPreferences("bk_a10", MODE_PRIVATE);
        pr11 = getSharedPreferences("bk_a11", MODE_PRIVATE);
        pr12 = getSharedPreferences("bk_a12", MODE_PRIVATE);
        pr13 = getSharedPreferences("bk_a13", MODE_PRIVATE);
        pr14 = getSharedPreferences("bk_a14", MODE_PRIVATE);
        pr15 = getSharedPreferences("bk_a15", MODE_PRIVATE);
        pr16 = getSharedPreferences("bk_a16", MODE_PRIVATE);
        pr17 = getSharedPreferences("bk_a17", MODE_PRIVATE);
        // Adds a bookmark for the current page. The add-bookmark menu button also triggers it, so
        // both entry points share the duplicate check.
        final CardView usmaniab = findViewById(R.id.toolbartn);
        usmaniab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Compares slots 1 to 17 in order with the one-based current page. A match only
                // shows a toast, so this path never stores the same page in two slots.
                if ((pr1.getInt("bks_a1", 0)) == pageNumber+1) {
                    String strI = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + strI + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
                } else if ((pr2.getInt("bks_a2", 0)) == pageNumber+1) {
                    String strI = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + strI + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
                } else if ((pr3.getInt("bks_a3", 0)) == pageNumber+1) {
                    String strI = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + strI + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
                } else if ((pr4.getInt("bks_a4", 0)) == pageNumber+1) {
                    String strI = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + strI + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
                } else if ((pr5.getInt("bks_a5", 0)) == pageNumber+1) {
                    String strI = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + strI + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
                } else if ((pr6.getInt("bks_a6", 0)) == pageNumber+1) {
                    String strI = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + strI + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
                } else if ((pr7.getInt("bks_a7", 0)) == pageNumber+1) {
                    String strI = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + strI + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
                } else if ((pr8.getInt("bks_a8", 0)) == pageNumber+1) {
                    String strI = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + strI + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
                } else if ((pr9.getInt("bks_a9", 0)) == pageNumber+1) {
                    String strI = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + strI + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
                } else if ((pr10.getInt("bks_a10", 0)) == pageNumber+1) {
                    String strI = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + strI + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
                } else if ((pr11.getInt("bks_a11", 0)) == pageNumber+1) {
                    String strI = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + strI + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
                } else if ((pr12.getInt("bks_a12", 0)) == pageNumber+1) {
                    String strI = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + strI + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
                } else if ((pr13.getInt("bks_a13", 0)) == pageNumber+1) {
                    String strI = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + strI + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
                } else if ((pr14.getInt("bks_a14", 0)) == pageNumber+1) {
                    String strI = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + strI + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
                } else if ((pr15.getInt("bks_a15", 0)) == pageNumber+1) {
                    String strI = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + strI + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
                } else if ((pr16.getInt("bks_a16", 0)) == pageNumber+1) {
                    String strI = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + strI + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
                } else if ((pr17.getInt("bks_a17", 0)) == pageNumber+1) {
                    String strI = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + strI + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
                } else {
                    // No slot holds this page, so the chain starts at slot 1. Example: slots 1 and
                    // 2 hold pages 10 and 30 and the reader is on index 4. No slot equals 5, slots
                    // 1 and 2 pass the tap on, and slot 3 stores 5.
                    bk_a1.performClick();
                }
            }
        });
        // Slot 1 heads the chain and is the only slot that closes the floating menu. Additions
        // through the card start here, so the menu closes on those paths.
        bk_a1 = findViewById(R.id.bka1);
        bk_a1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                FloatingActionMenu fam = findViewById(R.id.menufloating);
                fam.close(true);
                // A slot counts as taken while its "bks_a1" key exists, whatever page it holds.
                if (getSharedPreferences("bk_a1", MODE_PRIVATE).contains("bks_a1")) {
                    bk_a2.performClick();
                } else {
                    final SharedPreferences sp1 = getSharedPreferences("bk_a1", MODE_PRIVATE);
                    SharedPreferences.Editor ed1 = sp1.edit();
                    // Stores the one-based page through ed1. The date goes through a second editor
                    // with apply, and ed1's commit then saves the page.
                    ed1.putInt("bks_a1", pageNumber+1);
                    // Weekday, day, month and year, then 12-hour time with an AM/PM marker, in the
                    // device locale.
                    String strDate = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault()).format(new Date());
                    sp1.edit().putString("bkd_a1", strDate).apply();
                    ed1.commit();
                    String strI = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + strI + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Slot 2 takes the page if its key is absent; otherwise it passes the tap to slot 3.
        bk_a2 = findViewById(R.id.bka2);
        bk_a2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getSharedPreferences("bk_a2", MODE_PRIVATE).contains("bks_a2")) {
                    bk_a3.performClick();
                } else {
                    // Same write pattern as slot 1: page under "bks_a2", date under "bkd_a2".
                    final SharedPreferences sp1 = getSharedPreferences("bk_a2", MODE_PRIVATE);
                    SharedPreferences.Editor ed1 = sp1.edit();
                    ed1.putInt("bks_a2", pageNumber+1);
                    String strDate = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault()).format(new Date());
                    sp1.edit().putString("bkd_a2", strDate).apply();
                    ed1.commit();
                    String strI = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + strI + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Slot 3 stores the page or passes the tap to slot 4.
        bk_a3 = findViewById(R.id.bka3);
        bk_a3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getSharedPreferences("bk_a3", MODE_PRIVATE).contains("bks_a3")) {
                    bk_a4.performClick();
                } else {
                    final SharedPreferences sp1 = getSharedPreferences("bk_a3", MODE_PRIVATE);
                    SharedPreferences.Editor ed1 = sp1.edit();
                    ed1.putInt("bks_a3", pageNumber+1);
                    String strDate = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault()).format(new Date());
                    sp1.edit().putString("bkd_a3", strDate).apply();
                    ed1.commit();
                    String strI = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + strI + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Slot 4 stores the page or passes the tap to slot 5.
        bk_a4 = findViewById(R.id.bka4);
        bk_a4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getSharedPreferences("bk_a4", MODE_PRIVATE).contains("bks_a4")) {
                    bk_a5.performClick();
                } else {
                    final SharedPreferences sp1 = getSharedPreferences("bk_a4", MODE_PRIVATE);
                    SharedPreferences.Editor ed1 = sp1.edit();
                    ed1.putInt("bks_a4", pageNumber+1);
                    String strDate = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault()).format(new Date());
                    sp1.edit().putString("bkd_a4", strDate).apply();
                    ed1.commit();
                    String strI = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + strI + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Slot 5 stores the page or passes the tap to slot 6.
        bk_a5 = findViewById(R.id.bka5);
        bk_a5.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getSharedPreferences("bk_a5", MODE_PRIVATE).contains("bks_a5")) {
                    bk_a6.performClick();
                } else {
                    final SharedPreferences sp1 = getSharedPreferences("bk_a5", MODE_PRIVATE);
                    SharedPreferences.Editor ed1 = sp1.edit();
                    ed1.putInt("bks_a5", pageNumber+1);
                    String strDate = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault()).format(new Date());
                    sp1.edit().putString("bkd_a5", strDate).apply();
                    ed1.commit();
                    String strI = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + strI + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Slot 6 stores the page or passes the tap to slot 7.
        bk_a6 = findViewById(R.id.bka6);
        bk_a6.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getSharedPreferences("bk_a6", MODE_PRIVATE).contains("bks_a6")) {
                    bk_a7.performClick();
                } else {
                    final SharedPreferences sp1 = getSharedPreferences("bk_a6", MODE_PRIVATE);
                    SharedPreferences.Editor ed1 = sp1.edit();
                    ed1.putInt("bks_a6", pageNumber+1);
                    String strDate = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault()).format(new Date());
                    sp1.edit().putString("bkd_a6", strDate).apply();
                    ed1.commit();
                    String strI = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + strI + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Slot 7 stores the page or passes the tap to slot 8.
        bk_a7 = findViewById(R.id.bka7);
        bk_a7.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getSharedPreferences("bk_a7", MODE_PRIVATE).contains("bks_a7")) {
                    bk_a8.performClick();
                } else {
                    final SharedPreferences sp1 = getSharedPreferences("bk_a7", MODE_PRIVATE);
                    SharedPreferences.Editor ed1 = sp1.edit();
                    ed1.putInt("bks_a7", pageNumber+1);
                    String strDate = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault()).format(new Date());
                    sp1.edit().putString("bkd_a7", strDate).apply();
                    ed1.commit();
                    String strI = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + strI + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Slot 8 stores the page or passes the tap to slot 9.
        bk_a8 = findViewById(R.id.bka8);
        bk_a8.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getSharedPreferences("bk_a8", MODE_PRIVATE).contains("bks_a8")) {
                    bk_a9.performClick();
                } else {
                    final SharedPreferences sp1 = getSharedPreferences("bk_a8", MODE_PRIVATE);
                    SharedPreferences.Editor ed1 = sp1.edit();
                    ed1.putInt("bks_a8", pageNumber+1);
                    String strDate = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault()).format(new Date());
                    sp1.edit().putString("bkd_a8", strDate).apply();
                    ed1.commit();
                    String strI = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + strI + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Slot 9 stores the page or passes the tap to slot 10.
        bk_a9 = findViewById(R.id.bka9);
        bk_a9.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getSharedPreferences("bk_a9", MODE_PRIVATE).contains("bks_a9")) {
                    bk_a10.performClick();
                } else {
                    final SharedPreferences sp1 = getSharedPreferences("bk_a9", MODE_PRIVATE);
                    SharedPreferences.Editor ed1 = sp1.edit();
                    ed1.putInt("bks_a9", pageNumber+1);
                    String strDate = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault()).format(new Date());
                    sp1.edit().putString("bkd_a9", strDate).apply();
                    ed1.commit();
                    String strI = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + strI + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Slot 10 stores the page or passes the tap to slot 11.
        bk_a10 = findViewById(R.id.bka10);
        bk_a10.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getSharedPreferences("bk_a10", MODE_PRIVATE).contains("bks_a10")) {
                    bk_a11.performClick();
                } else {
                    final SharedPreferences sp1 = getSharedPreferences("bk_a10", MODE_PRIVATE);
                    SharedPreferences.Editor ed1 = sp1.edit();
                    ed1.putInt("bks_a10", pageNumber+1);
                    String strDate = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault()).format(new Date());
                    sp1.edit().putString("bkd_a10", strDate).apply();
                    ed1.commit();
                    String strI = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + strI + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Slot 11 stores the page or passes the tap to slot 12.
        bk_a11 = findViewById(R.id.bka11);
        bk_a11.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getSharedPreferences("bk_a11", MODE_PRIVATE).contains("bks_a11")) {
                    bk_a12.performClick();
                } else {
                    final SharedPreferences sp1 = getSharedPreferences("bk_a11", MODE_PRIVATE);
                    SharedPreferences.Editor ed1 = sp1.edit();
                    ed1.putInt("bks_a11", pageNumber+1);
                    String strDate = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault()).format(new Date());
                    sp1.edit().putString("bkd_a11", strDate).apply();
                    ed1.commit();
                    String strI = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + strI + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Slot 12 stores the page or passes the tap to slot 13.
        bk_a12 = findViewById(R.id.bka12);
        bk_a12.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getSharedPreferences("bk_a12", MODE_PRIVATE).contains("bks_a12")) {
                    bk_a13.performClick();
                } else {
                    final SharedPreferences sp1 = getSharedPreferences("bk_a12", MODE_PRIVATE);
                    SharedPreferences.Editor ed1 = sp1.edit();
                    ed1.putInt("bks_a12", pageNumber+1);
                    String strDate = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault()).format(new Date());
                    sp1.edit().putString("bkd_a12", strDate).apply();
                    ed1.commit();
                    String strI = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + strI + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Slot 13 stores the page or passes the tap to slot 14.
        bk_a13 = findViewById(R.id.bka13);
        bk_a13.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getSharedPreferences("bk_a13", MODE_PRIVATE).contains("bks_a13")) {
                    bk_a14.performClick();
                } else {
                    final SharedPreferences sp1 = getSharedPreferences("bk_a13", MODE_PRIVATE);
                    SharedPreferences.Editor ed1 = sp1.edit();
                    ed1.putInt("bks_a13", pageNumber+1);
                    String strDate = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault()).format(new Date());
                    sp1.edit().putString("bkd_a13", strDate).apply();
                    ed1.commit();
                    String strI = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + strI + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Slot 14 stores the page or passes the tap to slot 15.
        bk_a14 = findViewById(R.id.bka14);
        bk_a14.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getSharedPreferences("bk_a14", MODE_PRIVATE).contains("bks_a14")) {
                    bk_a15.performClick();
                } else {
                    final SharedPreferences sp1 = getSharedPreferences("bk_a14", MODE_PRIVATE);
                    SharedPreferences.Editor ed1 = sp1.edit();
                    ed1.putInt("bks_a14", pageNumber+1);
                    String strDate = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault()).format(new Date());
                    sp1.edit().putString("bkd_a14", strDate).apply();
                    ed1.commit();
                    String strI = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + strI + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Slot 15 stores the page or passes the tap to slot 16.
        bk_a15 = findViewById(R.id.bka15);
        bk_a15.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getSharedPreferences("bk_a15", MODE_PRIVATE).contains("bks_a15")) {
                    bk_a16.performClick();
                } else {
                    final SharedPreferences sp1 = getSharedPreferences("bk_a15", MODE_PRIVATE);
                    SharedPreferences.Editor ed1 = sp1.edit();
                    ed1.putInt("bks_a15", pageNumber+1);
                    String strDate = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault()).format(new Date());
                    sp1.edit().putString("bkd_a15", strDate).apply();
                    ed1.commit();
                    String strI = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + strI + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Slot 16 stores the page or passes the tap to slot 17.
        bk_a16 = findViewById(R.id.bka16);
        bk_a16.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getSharedPreferences("bk_a16", MODE_PRIVATE).contains("bks_a16")) {
                    bk_a17.performClick();
                } else {
                    final SharedPreferences sp1 = getSharedPreferences("bk_a16", MODE_PRIVATE);
                    SharedPreferences.Editor ed1 = sp1.edit();
                    ed1.putInt("bks_a16", pageNumber+1);
                    String strDate = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault()).format(new Date());
                    sp1.edit().putString("bkd_a16", strDate).apply();
                    ed1.commit();
                    String strI = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + strI + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Slot 17 is the last real slot; when taken it passes the tap to bk_a18.
        bk_a17 = findViewById(R.id.bka17);
        bk_a17.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getSharedPreferences("bk_a17", MODE_PRIVATE).contains("bks_a17")) {
                    bk_a18.performClick();
                } else {
                    final SharedPreferences sp1 = getSharedPreferences("bk_a17", MODE_PRIVATE);
                    SharedPreferences.Editor ed1 = sp1.edit();
                    ed1.putInt("bks_a17", pageNumber+1);
                    String strDate = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault()).format(new Date());
                    sp1.edit().putString("bkd_a17", strDate).apply();
                    ed1.commit();
                    String strI = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + strI + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                }
            }
        });
        // End of the chain, reached only when slots 1 to 17 all have their page keys. It shows a
        // toast and stores nothing.
        bk_a18 = findViewById(R.id.bka18);
        bk_a18.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getApplicationContext(), "You already added all Bookmarks allowed for this Novel, please delete previous bookmarks to add new.", Toast.LENGTH_LONG).show();
            }
        });
        // Home leaves this activity the same way as back: after the interstitial is dismissed or
        // fails to show, or at once if none is loaded.
        fab = findViewById(R.id.gohome);
        fab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (interstitial != null) {
                    interstitial.show(mainreadingnight.this);
                    interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            finish();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Clearing here keeps a second tap from showing the same ad again.
                            interstitial = null;
                        }
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            interstitial = null;
                            // A failed show still leaves through the dismissal path.
                            onAdDismissedFullScreenContent();
                        }
                    });
                } else {
                    finish();
                }
            }
        });
        // Opens the night bookmarks screen after closing the menu; this activity stays underneath.
        fab = findViewById(R.id.gotobookmarks);
        fab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                FloatingActionMenu fam = findViewById(R.id.menufloating);
                fam.close(true);
                Intent intent = new Intent(context, bookmarksnight.class);
                startActivity(intent);
            }
        });
        // The paginated layout sets the flag if it is absent, reads the stored page and reloads
        // the PDF with horizontal swipes and page fling.
        paginatedview = findViewById(R.id.paginatedview);
        paginatedview.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                FloatingActionMenu fam = findViewById(R.id.menufloating);
                fam.close(true);
                // The flag is written with commit only when missing, so repeated clicks do not
                // rewrite it.
                if (!getSharedPreferences("paginatedstring_a", MODE_PRIVATE).contains("paginatedputstring_a")) {
                    SharedPreferences.Editor editor = getSharedPreferences("paginatedstring_a", MODE_PRIVATE).edit();
                    editor.putString("paginatedputstring_a", "1");
                    editor.commit();
                }
                // A fresh editor per load; onPageChanged writes through it from the first page
                // event of this load on.
                sharePref = getSharedPreferences("sharefile_a", MODE_PRIVATE);
                edit = sharePref.edit();
                sharePref.getAll();
                // Defaults to 0, so a first run with nothing stored opens the first page.
                pageNumber = sharePref.getInt("intkey", 0);
                pdfView = findViewById(R.id.pdfView);
                // The page-change listener is the activity, which keeps "intkey" and the title
                // button current. FitPolicy.WIDTH scales pages to the view's width, and
                // nightMode(true) renders the PDF in night-mode colors.
                pdfView.fromAsset(pdffile)
                        .enableDoubletap(true)
                        .enableSwipe(true)
                        .defaultPage(pageNumber)
                        .onPageChange(mainreadingnight.this)
                        .pageFitPolicy(FitPolicy.WIDTH)
                        .pageFling(true)
                        .linkHandler(null)
                        .enableAnnotationRendering(true)
                        .swipeHorizontal(true)
                        .nightMode(true)
                        .scrollHandle(new DefaultScrollHandlernight(mainreadingnight.this))
                        .enableAntialiasing(true)
                        .load();
            }

            public void onPageChanged(int page, int pageCount) {
                pageNumber = page;
                Button button = findViewById(R.id.titlebutton);
                // Zero-based page 0 of 120 reads "Page # 1 / 120".
                button.setText(String.format("%s %s / %s", "Page #", page + 1, pageCount));
                edit.putInt("intkey", pageNumber);
                edit.commit();
            }
        });
        // Delegates to the bookmark card so the duplicate check and the slot chain apply, then
        // closes the menu.
        fab = findViewById(R.id.addbookmarkfab);
        fab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                usmaniab.performClick();
                FloatingActionMenu fam = findViewById(R.id.menufloating);
                fam.close(true);
            }
        });
        // Builds a new numeric input field and dialog on every tap, so no text carries over from
        // earlier tries.
        fab = findViewById(R.id.gotopage);
        fab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                FloatingActionMenu fam = findViewById(R.id.menufloating);
                fam.close(true);
                final EditText edittext = new EditText(context);
                // mutate gives this field its own background state, so the color filter does not
                // reach other fields sharing the drawable.
                edittext.getBackground().mutate().setColorFilter(ContextCompat.getColor(context, R.color.lightgrayedittext),
                        PorterDuff.Mode.SRC_ATOP);
                // At most four characters, so the largest number that can be typed is 9999.
                edittext.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
                edittext.setHint("i.e, 175");
                edittext.setHintTextColor(getResources().getColor(R.color.edittext));
                edittext.setTextColor(getResources().getColor(R.color.lightgrayday));
                edittext.setBackgroundTintList(ColorStateList.valueOf(
                        getResources().getColor(R.color.edittext)));
                edittext.setOnFocusChangeListener(new OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        // The keyboard request is posted to run after the current focus handling,
                        // once the field can take input.
                        edittext.post(new Runnable() {
                            @Override
                            public void run() {
                                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                imm.showSoftInput(edittext, InputMethodManager.SHOW_IMPLICIT);
                            }
                        });
                    }
                });
                // Focus is requested before the field joins the dialog; the focus listener above
                // then asks for the keyboard.
                edittext.requestFocus();
                // The key listener accepts digits only, so no sign or separator can be typed.
                edittext.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
                // The dialog uses the night dialog style to match this screen.
                alertDialog = new AlertDialog.Builder(mainreadingnight.this, R.style.Theme_Dialognight).setTitle("Go to Page?");
                alertDialog.setMessage("Write page number below...!");
                alertDialog.setView(edittext);
                alertDialog.setCancelable(true);
                alertDialog.setPositiveButton("Go to Page", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        String input = edittext.getText().toString();
                        // Empty input only shows a toast; the positive button still closes the
                        // dialog, and the stored page is untouched.
                        if (edittext.getText().toString().equals("")) {
                            Toast toast = Toast.makeText(getApplicationContext(), "Page # filed can not be blank", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER, 0, 230);
                            toast.show();
                        } else {
                            FloatingActionMenu fam = findViewById(R.id.menufloating);
                            fam.close(true);
                            getSharedPreferences("sharefile_a", MODE_PRIVATE).edit();
                            // Typed pages are one-based: "175" stores 174, "0" stores 0, and a page
                            // past the end the last page. The write goes through the edit field,
                            // which the last view-mode load set.
                            edit.putInt("intkey", Math.max(0, Math.min(pdfView.getPageCount(), Integer.parseInt(input)) - 1));
                            edit.commit();

                            // Reloads in the stored layout so the PDF opens at the page just
                            // written.
                            if (getSharedPreferences("paginatedstring_a", MODE_PRIVATE).contains("paginatedputstring_a")) {
                                paginatedview.performClick();
                            } else {
                                fabscrollingview.performClick();
                            }
                            sharePref = getSharedPreferences("sharefile_a", MODE_PRIVATE);
                            // Reads back the clamped value, so the toast names the page actually
                            // opened: typing 500 in a 120-page document reports page 120.
                            String strI = String.valueOf(sharePref.getInt("intkey", 0) + 1);
                            Toast toast = Toast.makeText(getApplicationContext(), "Navigated to Page # " + strI, Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER, 0, 230);
                            toast.show();
                        }
                    }
                }).setNegativeButton("Cancel", null);
                alertDialog.create();
                alertDialog.show();
            }
        });
        // The scrolling layout clears the paginated flag and reloads the PDF scrolling vertically
        // and continuously.
        fabscrollingview = findViewById(R.id.scrollingview);
        fabscrollingview.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                FloatingActionMenu fam = findViewById(R.id.menufloating);
                fam.close(true);
                if (getSharedPreferences("paginatedstring_a", MODE_PRIVATE).contains("paginatedputstring_a")) {
                    SharedPreferences.Editor settings = getSharedPreferences("paginatedstring_a", MODE_PRIVATE).edit();
                    // Removing "paginatedputstring_a" is what clears the flag. apply updates the
                    // in-memory preferences at once, so a contains check right after sees it gone.
                    settings.remove("paginatedstring_a");
                    settings.remove("paginatedputstring_a");
                    settings.apply();
                }
                // Same stored-page read and fresh editor as the paginated load, so both layouts
                // open where the reader left off.
                sharePref = getSharedPreferences("sharefile_a", MODE_PRIVATE);
                edit = sharePref.edit();
                sharePref.getAll();
                pageNumber = sharePref.getInt("intkey", 0);
                pdfView = findViewById(R.id.pdfView);
                // Leaves out swipeHorizontal and pageFling and turns pageSnap off, so pages scroll
                // as one vertical strip without snapping to page edges.
                pdfView.fromAsset(pdffile)
                        .enableDoubletap(true)
                        .enableSwipe(true)
                        .defaultPage(pageNumber)
                        .onPageChange(mainreadingnight.this)
                        .pageFitPolicy(FitPolicy.WIDTH)
                        .enableAnnotationRendering(true)
                        .linkHandler(null)
                        .pageSnap(false)
                        .nightMode(true)
                        .scrollHandle(new DefaultScrollHandlernight(mainreadingnight.this))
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
    }

    /**
     * On each touch-down, sets the floating menu to close on touches outside it, then passes the
     * event on unchanged.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            FloatingActionMenu fam = findViewById(R.id.menufloating);
            fam.setClosedOnTouchOutside(true);
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Takes the toolbar title and colors from the extras "toolbar_title", "toolbar_title_color"
     * and "toolbar_bg_color", with the app name, white and the dark top color as defaults.
     * Color.parseColor throws IllegalArgumentException on unparsable text.
     */
    private void setUserChanges(Intent intent) {
        try {
            Toolbar toolbar = findViewById(R.id.toolbar);
            // Set toolbar title
            toolbar.setTitle(intent.getExtras() != null && intent.getExtras().containsKey("toolbar_title") ? intent.getExtras().getString("toolbar_title") : getString(R.string.app_name));

            // Set toolbar title color
            toolbar.setTitleTextColor(intent.getExtras() != null && intent.getExtras().containsKey("toolbar_title_color") ?
                    Color.parseColor(intent.getExtras().getString("toolbar_title_color")) : Color.parseColor("#" + Integer.toHexString(ContextCompat.getColor(this, android.R.color.white))));

            // Set toolbar background color
            findViewById(R.id.toolbar).setBackgroundColor(intent.getExtras() != null && intent.getExtras().containsKey("toolbar_bg_color") ?
                    Color.parseColor(intent.getExtras().getString("toolbar_bg_color")) : Color.parseColor("#" + Integer.toHexString(ContextCompat.getColor(this, R.color.darktop))));
        } catch (Exception e) {
            // The catch only prints; steps after the one that threw are skipped, so a bad title
            // color also leaves the default background unset.
            e.printStackTrace();
        }
    }

    /**
     * Empty; the page count is taken from onPageChanged's pageCount instead.
     */
    @Override
    public void loadComplete(int nbPages) {

    }

    /**
     * Called by PDFView with a zero-based page and the total page count. It updates pageNumber and
     * the title button, then commits the page so the next load, resume or go-to-page reads it.
     */
    @Override
    public void onPageChanged(int page, int pageCount) {
        pageNumber = page;
        Button button = findViewById(R.id.titlebutton);
        button.setText(String.format("%s %s / %s", "Page #", page + 1, pageCount));
        // Relies on edit having been created by the layout load that started these events.
        edit.putInt("intkey", pageNumber);
        // commit writes synchronously on each page change, so the stored page is on disk before
        // the next event.
        edit.commit();
    }

    /**
     * Turns ad requests on before onResume, which runs next and calls loadAd when no ad is held.
     */
    @Override
    public void onStart() {
        super.onStart();
        shouldLoadAds = true;
    }

    /**
     * Stops new requests while the activity is not visible; an interstitial already held is kept
     * for the next exit.
     */
    @Override
    public void onStop() {
        shouldLoadAds = false;
        super.onStop();

    }

    // To Show interstitial Ad on back pressed
    @Override
    public void onBackPressed() {
        // Back shows a loaded interstitial before leaving. The activity finishes when the ad is
        // dismissed or fails to show, or at once if none is loaded.
        if (interstitial != null) {
            // The callback is set right after show; dismissal finishes, and a failed show clears
            // the field and finishes too.
            interstitial.show(this);
            interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    finish();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Cleared on show so a repeated back press finishes at once instead of showing
                    // the same ad again.
                    interstitial = null;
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
