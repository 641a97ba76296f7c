package com.syradex.application;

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

public class mainreadingdownloade extends Activity implements
        OnPageChangeListener, OnLoadCompleteListener
 {
     InterstitialAd interstitial;
    FloatingActionButton fab, paginatedview, fabscrollingview;
    SharedPreferences sharePref;
    SharedPreferences.Editor edit;
    PDFView pdfView;
    int pageNumber = 0;
    Handler handler;
    Handler handler2;
    AlertDialog alertDialogs;
    AlertDialog.Builder alertDialog;
    final Context context = this;
    TextView tv;
    private boolean shouldLoadAds;
    @Override
    protected void onResume() {
        super.onResume();
        if (interstitial == null) {
            loadAd();
        }
        // The field is reassigned to other preference files elsewhere, so it is re-fetched here
        // before reading "intkey".
        sharePref = getSharedPreferences("sharefile_e", Context.MODE_PRIVATE);
        // "intkey" holds a 0-based page index. pageNumber is updated by the page-change listeners,
        // so the two differ when the page was changed elsewhere, such as through the go-to-page
        // dialog writing "intkey" directly.
        String pagestate = String.valueOf(sharePref.getInt("intkey", 0));
        if (pagestate.equals(String.valueOf(pageNumber))) {
            // Loaded page number is equal to saved page number. No need to load whole novel again.
        } else {
            // Loaded page number is not equal to saved page number. Need to load whole novel again.
            SharedPreferences paginatedloadpref = getSharedPreferences("paginatedstring_e", Context.MODE_PRIVATE);
            // The view-mode buttons must already be assigned here. They are set in
            // addListenerOnButton, which onCreate runs before the first onResume.
            if (paginatedloadpref.contains("paginatedputstring_e")) {
                // paginated load pref is available. Need to start in pagginated view
                paginatedview.performClick();
            } else {
                // paginated load pref is not available. Need to strat in Scrolling View
                fabscrollingview.performClick();
            }
            // Re-read after the reload so the toast shows the page the view was reset to.
            sharePref = getSharedPreferences("sharefile_e", Context.MODE_PRIVATE);
            // Adds 1 to show a 1-based page number: stored 174 is shown as "Page # 175".
            String page = String.valueOf(sharePref.getInt("intkey", 0) + 1);
            Toast.makeText(getApplicationContext(), "Navigated to Page # " + page , Toast.LENGTH_LONG).show();
        }
    }

    public static final String SLASH = "/";
    public static final String LETTER_G = "g";
    public static final String LETTER_S = "s";
    public static final String DOT = ".";
    public static final String LETTER_C = "c";
    public static final String LETTER_I = "i";
    public static final String LETTER_U = "u";
    public static final String LETTER_J = "j";
    public static final String PERIOD = ".";
    public static final String LETTER_E = "e";
    public static final String LETTER_E_2 = "e";
    public static final String LETTER_D = "d";
    public static final String TEXT_BH = "bh";
    public static final String LETTER_T = "t";
    public static final String TEXT_7A = "7A";
    public static final String TEXT_3C = "3c";
    public static final String LETTER_B = "b";
    public static final String LETTER_O = "o";
    public static final String LETTER_L = "l";
    public static final String LETTER_B_2 = "b";
    public static final String LETTER_A = "a";
    public static final String LETTER_I_2 = "i";
    public static final String TEXT_14 = "14";
    public static final String LETTER_A_UPPER = "A";
    public static final String LETTER_N = "n";
    public static final String LETTER_L_2 = "l";
    public static final String LETTER_R = "r";
    public static final String TEXT_52 = "52";
    public static final String LETTER_M = "m";
    public static final String LETTER_Y = "y";
    public static final String LETTER_F = "f";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mainreadinglayoutdownloade);

        Window window = this.getWindow();
        // Drawing system bar backgrounds without a translucent status bar is what lets
        // setStatusBarColor take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(this.getResources().getColor(R.color.peer));

        setUserChanges(getIntent());
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(ContextCompat.getDrawable(mainreadingdownloade.this, R.drawable.ic_arrow_back));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // show() comes before the callback is set. The callback set here replaces the one
                // attached in loadAd, and its dismissal and failure handlers close the activity. So
                // with an ad loaded, the activity stays open until the ad is dismissed or fails to show.
                if (interstitial != null) {
                    interstitial.show(mainreadingdownloade.this);
                    interstitial.setFullScreenContentCallback(new FullScreenContentCallback(){
                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                            // Make sure to set your reference to null so you don't
                            // show it a second time.
                            interstitial = null;
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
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

        AdView adView = findViewById(R.id.bannerad);
        AdRequest adRequest = new AdRequest.Builder()
                        .setRequestAgent("android_studio:ad_template").build();
        // The banner loads on every create, separately from the interstitial and the shouldLoadAds
        // flag.
        adView.loadAd(adRequest);
        loadAd();
    }
    private void loadAd(){
        // The onCreate call runs before onStart, while shouldLoadAds is still false, so no
        // interstitial is requested then. The request only happens when onResume calls this again
        // with interstitial still null. The load is asynchronous, so interstitial stays null until
        // onAdLoaded fires, and every show site must null-check it.
        if (shouldLoadAds) {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(mainreadingdownloade.this,getString(R.string.interstitial), adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            interstitial = interstitialAd;
                            interstitial.setFullScreenContentCallback(new FullScreenContentCallback(){
                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Called when fullscreen content failed to show.
                                    // Make sure to set your reference to null so you don't
                                    // show it a second time.
                                    interstitial = null;
                                }

                            });
                        }
                    });
        }
        // Everything from here runs on every call, even when no ad is requested. So each onCreate,
        // and each onResume with no loaded ad, reloads the book and repeats the size check below.
        SharedPreferences paginatedloadpref = getSharedPreferences("paginatedstring_e", Context.MODE_PRIVATE);
        if (paginatedloadpref.contains("paginatedputstring_e")) {
            // paginated load pref is available. Need to start in pagginated view
            paginatedview.performClick();
        } else {
            // paginated load pref is not available. Need to strat in Scrolling View
            fabscrollingview.performClick();
        }

        // This path must match the one built in both view-mode handlers and both delete branches.
        // The size check and the deletes must target the same file the viewer opens.
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                + SLASH + LETTER_A + LETTER_N +LETTER_D + LETTER_R + LETTER_O + LETTER_I + LETTER_D + SLASH + LETTER_D + LETTER_A + LETTER_T + LETTER_A + SLASH + LETTER_C +
                LETTER_O + LETTER_M + PERIOD + LETTER_G + LETTER_O + LETTER_O + LETTER_G + LETTER_L + LETTER_E + PERIOD + LETTER_A + LETTER_N + LETTER_D + LETTER_R + LETTER_O + LETTER_I + LETTER_D + PERIOD + LETTER_Y + LETTER_O + LETTER_U + LETTER_T + LETTER_U + LETTER_B + LETTER_E + SLASH + LETTER_F + LETTER_I + LETTER_L + LETTER_E + LETTER_S + SLASH + PERIOD + DOT + LETTER_J + LETTER_A_UPPER + TEXT_BH + TEXT_52 + TEXT_3C + LETTER_B_2 + TEXT_14 + TEXT_7A);
        // File.length() returns 0 for a missing file, so a missing book takes the same branch as a
        // wrong-sized one.
        long length = file.length();
        // The book file must be exactly this many bytes. Any other length, including 0, deletes
        // the file, clears the saved-book entry and closes the activity. The last page ("intkey")
        // and the bookmark slots are left in place, as the toast says.
        if (length != 792447) {
            file.delete();
            Toast.makeText(getApplicationContext(), "Book was corrupted. Please Re-download...!\nLast reading page and bookmarks are saved.", Toast.LENGTH_LONG).show();
            // Only the saved-book entry is removed. The first apply already queued it, so the
            // second has nothing new to write.
            sharePref = getSharedPreferences("savenovel_e", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharePref.edit();
            editor.remove("savefornovel_e");
            editor.apply();
            editor.apply();
            // When this runs during onCreate, the activity goes straight to onDestroy without
            // onStart or onResume. When it runs from onResume, the normal shutdown sequence
            // follows.
            finish();
        }
    }

    Button bk_e1, bk_e2, bk_e3, bk_e4, bk_e5, bk_e6, bk_e7, bk_e8, bk_e9, bk_e10, bk_e11, bk_e12,
            bk_e13, bk_e14, bk_e15, bk_e16, bk_e17, bk_e18;

    public void addListenerOnButton() {
        final Context context = this;
        fab = findViewById(R.id.gotonightmode);
        fab.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (interstitial != null) {
                    interstitial.show(mainreadingdownloade.this);
                    interstitial.setFullScreenContentCallback(new FullScreenContentCallback(){
                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                            // Make sure to set your reference to null so you don't
                            // show it a second time.
                            interstitial = null;
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            Intent intent = new Intent(context, mainreadingdownloadenight.class);
                            startActivity(intent);
                            // The span is fixed at 0 to 60, and the text is 61 characters. setSpan
                            // throws if the end passes the text length, so the text must stay at
                            // least 60 characters unless this bound changes with it.
                            Spannable centeredText = new SpannableString("Night/Dark Mode Active\nThis will not impact the default theme");
                            centeredText.setSpan(
                                    new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, 60,
                                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            Toast.makeText(getApplicationContext(), centeredText, Toast.LENGTH_LONG).show();
                            finish();
                        }
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            interstitial = null;
                            onAdDismissedFullScreenContent();
                        }
                    });
                }
                else {
                    Intent intent = new Intent(context, mainreadingdownloadenight.class);
                    startActivity(intent);
                    Spannable centeredText = new SpannableString("Night/Dark Mode Active\nThis will not impact the default theme");
                    centeredText.setSpan(
                            new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, 60,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    Toast.makeText(getApplicationContext(), centeredText, Toast.LENGTH_LONG).show();
                    finish();
                }
            }

        });


        // SharedPreferences objects are cached per file name, so these instances, captured once,
        // still see slots written or removed later by the bookmark buttons and the delete dialog.
        SharedPreferences bksave1 = getSharedPreferences("bk_e1", Context.MODE_PRIVATE);
        SharedPreferences bksave2 = getSharedPreferences("bk_e2", Context.MODE_PRIVATE);
        SharedPreferences bksave3 = getSharedPreferences("bk_e3", Context.MODE_PRIVATE);
        SharedPreferences bksave4 = getSharedPreferences("bk_e4", Context.MODE_PRIVATE);
        SharedPreferences bksave5 = getSharedPreferences("bk_e5", Context.MODE_PRIVATE);
        SharedPreferences bksave6 = getSharedPreferences("bk_e6", Context.MODE_PRIVATE);
        SharedPreferences bksave7 = getSharedPreferences("bk_e7", Context.MODE_PRIVATE);
        SharedPreferences bksave8 = getSharedPreferences("bk_e8", Context.MODE_PRIVATE);
        SharedPreferences bksave9 = getSharedPreferences("bk_e9", Context.MODE_PRIVATE);
        SharedPreferences bksave10 = getSharedPreferences("bk_e10", Context.MODE_PRIVATE);
        SharedPreferences bksave11 = getSharedPreferences("bk_e11", Context.MODE_PRIVATE);
        SharedPreferences bksave12 = getSharedPreferences("bk_e12", Context.MODE_PRIVATE);
        SharedPreferences bksave13 = getSharedPreferences("bk_e13", Context.MODE_PRIVATE);
        SharedPreferences bksave14 = getSharedPreferences("bk_e14", Context.MODE_PRIVATE);
        SharedPreferences bksave15 = getSharedPreferences("bk_e15", Context.MODE_PRIVATE);
        SharedPreferences bksave16 = getSharedPreferences("bk_e16", Context.MODE_PRIVATE);
        SharedPreferences bksave17 = getSharedPreferences("bk_e17", Context.MODE_PRIVATE);

        // The bookmark fab routes through this card, so duplicate checking only happens on this
        // path. Clicking bk_e1 directly would skip the check and take the next free slot.
        final CardView usmania = findViewById(R.id.toolbartn);
        usmania.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Stored bookmark pages are always 1-based (pageNumber + 1 is at least 1), so an
                // empty slot's default of 0 never counts as a duplicate. Only slots 1 to 17 are
                // checked because slot 18 never stores a page.
                if (bksave1.getInt("bks_e1", 0) == pageNumber + 1) {
                    String addedpage = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + addedpage + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
                } else if (bksave2.getInt("bks_e2", 0) == pageNumber + 1) {
                    String addedpage = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + addedpage + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
                } else if (bksave3.getInt("bks_e3", 0) == pageNumber + 1) {
                    String addedpage = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + addedpage + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
                } else if (bksave4.getInt("bks_e4", 0) == pageNumber + 1) {
                    String addedpage = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + addedpage + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
                } else if (bksave5.getInt("bks_e5", 0) == pageNumber + 1) {
                    String addedpage = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + addedpage + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
                } else if (bksave6.getInt("bks_e6", 0) == pageNumber + 1) {
                    String addedpage = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + addedpage + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
                } else if (bksave7.getInt("bks_e7", 0) == pageNumber + 1) {
                    String addedpage = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + addedpage + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
                } else if (bksave8.getInt("bks_e8", 0) == pageNumber + 1 ) {
                    String addedpage = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + addedpage + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
                } else if (bksave9.getInt("bks_e9", 0) == pageNumber + 1) {
                    String addedpage = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + addedpage + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
                } else if (bksave10.getInt("bks_e10", 0) == pageNumber + 1) {
                    String addedpage = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + addedpage + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
                } else if (bksave11.getInt("bks_e11", 0) == pageNumber + 1) {
                    String addedpage = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + addedpage + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
                } else if (bksave12.getInt("bks_e12", 0) == pageNumber + 1) {
                    String addedpage = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + addedpage + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
                } else if (bksave13.getInt("bks_e13", 0) == pageNumber + 1) {
                    String addedpage = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + addedpage + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
                } else if (bksave14.getInt("bks_e14", 0) == pageNumber + 1) {
                    String addedpage = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + addedpage + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
                } else if (bksave15.getInt("bks_e15", 0) == pageNumber + 1) {
                    String addedpage = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + addedpage + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
                } else if (bksave16.getInt("bks_e16", 0) == pageNumber + 1) {
                    String addedpage = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + addedpage + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
                } else if (bksave17.getInt("bks_e17", 0) == pageNumber + 1) {
                    String addedpage = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + addedpage + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
                } else {
                    // bk_e1 is assigned further down in this method. That works because the
                    // reference is only read when the card is clicked, after setup has finished.
                    bk_e1.performClick();
                }
            }
        });

        // Bookmarks form a chain of 17 slots. Each button fills its own slot if empty, otherwise
        // it clicks the next one, so a new bookmark lands in the lowest free slot. For example,
        // with slots 1 to 3 taken, bk_e1 goes to bk_e2, then bk_e3, and writes slot 4.
        bk_e1 = findViewById(R.id.bka1);
        bk_e1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                FloatingActionMenu menufloating = findViewById(R.id.menufloating);
                // Only the first link closes the menu. Every chain starts here, because the card
                // clicks bk_e1.
                menufloating.close(true);
                SharedPreferences bksave1 = getSharedPreferences("bk_e1", Context.MODE_PRIVATE);
                // A slot counts as taken when its page key exists, whatever its value. Each slot's
                // file "bk_eN" holds the page under "bks_eN" and the save time under "bkd_eN".
                if (!bksave1.contains("bks_e1")) {
                    bksave1 = getSharedPreferences("bk_e1", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = bksave1.edit();
                    // Stores the 1-based page: viewer index 0 is saved as 1.
                    editor.putInt("bks_e1", pageNumber + 1);
                    SimpleDateFormat dateFormat = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault());
                    String currentTime = dateFormat.format(new Date());
                    SharedPreferences bkdatesave1 = getSharedPreferences("bk_e1", Context.MODE_PRIVATE);
                    // The date is written through a second editor on the same "bk_eN" file. The
                    // page is then committed synchronously.
                    bkdatesave1.edit().putString("bkd_e1", currentTime).apply();
                    editor.commit();
                    String addedpage = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + addedpage + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                } else {
                    bk_e2.performClick();
                }
            }
        });
        bk_e2 = findViewById(R.id.bka2);
        bk_e2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                SharedPreferences bksave2 =  getSharedPreferences("bk_e2", Context.MODE_PRIVATE);
                if (!bksave2.contains("bks_e2") ) {
                    bksave2 =  getSharedPreferences("bk_e2", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = bksave2.edit();
                    editor.putInt("bks_e2", pageNumber + 1);
                    SimpleDateFormat dateFormat = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault());
                    String currentTime = dateFormat.format(new Date());
                    SharedPreferences bkdatesave2 =  getSharedPreferences("bk_e2", Context.MODE_PRIVATE);
                    bkdatesave2.edit().putString("bkd_e2", currentTime).apply();
                    editor.commit();
                    String addedpage = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + addedpage + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                } else {
                    bk_e3.performClick();
                }

            }
        });

        bk_e3 = findViewById(R.id.bka3);
        bk_e3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                SharedPreferences bksave3 =  getSharedPreferences("bk_e3", Context.MODE_PRIVATE);
                if (!bksave3.contains("bks_e3") ) {
                    bksave3 =  getSharedPreferences("bk_e3", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = bksave3.edit();
                    editor.putInt("bks_e3", pageNumber + 1);
                    SimpleDateFormat dateFormat = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault());
                    String currentTime = dateFormat.format(new Date());
                    SharedPreferences bkdatesave3 =  getSharedPreferences("bk_e3", Context.MODE_PRIVATE);
                    bkdatesave3.edit().putString("bkd_e3", currentTime).apply();
                    editor.commit();
                    String addedpage = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + addedpage + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                } else {
                    bk_e4.performClick();
                }

            }
        });

        bk_e4 = findViewById(R.id.bka4);
        bk_e4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                SharedPreferences bksave4 =  getSharedPreferences("bk_e4", Context.MODE_PRIVATE);
                if (!bksave4.contains("bks_e4")) {
                    bksave4 =  getSharedPreferences("bk_e4", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = bksave4.edit();
                    editor.putInt("bks_e4", pageNumber + 1);
                    SimpleDateFormat dateFormat = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault());
                    String currentTime = dateFormat.format(new Date());
                    SharedPreferences bkdatesave4 =  getSharedPreferences("bk_e4", Context.MODE_PRIVATE);
                    bkdatesave4.edit().putString("bkd_e4", currentTime).apply();
                    editor.commit();
                    String addedpage = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + addedpage + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                } else {
                    bk_e5.performClick();
                }

            }
        });

        bk_e5 = findViewById(R.id.bka5);
        bk_e5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                SharedPreferences bksave5 =  getSharedPreferences("bk_e5", Context.MODE_PRIVATE);
                if (!bksave5.contains("bks_e5")) {
                    bksave5 =  getSharedPreferences("bk_e5", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = bksave5.edit();
                    editor.putInt("bks_e5", pageNumber + 1);
                    SimpleDateFormat dateFormat = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault());
                    String currentTime = dateFormat.format(new Date());
                    SharedPreferences bkdatesave5 =  getSharedPreferences("bk_e5", Context.MODE_PRIVATE);
                    bkdatesave5.edit().putString("bkd_e5", currentTime).apply();
                    editor.commit();
                    String addedpage = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + addedpage + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                } else {
                    bk_e6.performClick();
                }

            }
        });

        bk_e6 = findViewById(R.id.bka6);
        bk_e6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                SharedPreferences bksave6 =  getSharedPreferences("bk_e6", Context.MODE_PRIVATE);
                if (!bksave6.contains("bks_e6")) {
                    bksave6 =  getSharedPreferences("bk_e6", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = bksave6.edit();
                    editor.putInt("bks_e6", pageNumber + 1);
                    SimpleDateFormat dateFormat = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault());
                    String currentTime = dateFormat.format(new Date());
                    SharedPreferences bkdatesave6 =  getSharedPreferences("bk_e6", Context.MODE_PRIVATE);
                    bkdatesave6.edit().putString("bkd_e6", currentTime).apply();
                    editor.commit();
                    String addedpage = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + addedpage + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                } else {
                    bk_e7.performClick();
                }

            }
        });

        bk_e7 = findViewById(R.id.bka7);
        bk_e7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                SharedPreferences bksave7 =  getSharedPreferences("bk_e7", Context.MODE_PRIVATE);
                if (!bksave7.contains("bks_e7")) {
                    bksave7 =  getSharedPreferences("bk_e7", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = bksave7.edit();
                    editor.putInt("bks_e7", pageNumber + 1);
                    SimpleDateFormat dateFormat = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault());
                    String currentTime = dateFormat.format(new Date());
                    SharedPreferences bkdatesave7 =  getSharedPreferences("bk_e7", Context.MODE_PRIVATE);
                    bkdatesave7.edit().putString("bkd_e7", currentTime).apply();
                    editor.commit();
                    String addedpage = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + addedpage + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                } else {
                    bk_e8.performClick();
                }

            }
        });

        bk_e8 = findViewById(R.id.bka8);
        bk_e8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                SharedPreferences bksave8 =  getSharedPreferences("bk_e8", Context.MODE_PRIVATE);
                if (!bksave8.contains("bks_e8") ) {
                    bksave8 =  getSharedPreferences("bk_e8", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = bksave8.edit();
                    editor.putInt("bks_e8", pageNumber + 1);
                    SimpleDateFormat dateFormat = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault());
                    String currentTime = dateFormat.format(new Date());
                    SharedPreferences bkdatesave8 =  getSharedPreferences("bk_e8", Context.MODE_PRIVATE);
                    bkdatesave8.edit().putString("bkd_e8", currentTime).apply();
                    editor.commit();
                    String addedpage = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + addedpage + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                } else {
                    bk_e9.performClick();
                }

            }
        });

        bk_e9 = findViewById(R.id.bka9);
        bk_e9.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                SharedPreferences bksave9 =  getSharedPreferences("bk_e9", Context.MODE_PRIVATE);
                if (!bksave9.contains("bks_e9") ) {
                    bksave9 =  getSharedPreferences("bk_e9", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = bksave9.edit();
                    editor.putInt("bks_e9", pageNumber + 1);
                    SimpleDateFormat dateFormat = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault());
                    String currentTime = dateFormat.format(new Date());
                    SharedPreferences bkdatesave9 =  getSharedPreferences("bk_e9", Context.MODE_PRIVATE);
                    bkdatesave9.edit().putString("bkd_e9", currentTime).apply();
                    editor.commit();
                    String addedpage = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + addedpage + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                } else {
                    bk_e10.performClick();
                }

            }
        });

        bk_e10 = findViewById(R.id.bka10);
        bk_e10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                SharedPreferences bksave10 =  getSharedPreferences("bk_e10", Context.MODE_PRIVATE);
                if (!bksave10.contains("bks_e10") ) {
                    bksave10 =  getSharedPreferences("bk_e10", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = bksave10.edit();
                    editor.putInt("bks_e10", pageNumber + 1);
                    SimpleDateFormat dateFormat = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault());
                    String currentTime = dateFormat.format(new Date());
                    SharedPreferences bkdatesave10 =  getSharedPreferences("bk_e10", Context.MODE_PRIVATE);
                    bkdatesave10.edit().putString("bkd_e10", currentTime).apply();
                    editor.commit();
                    String addedpage = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + addedpage + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                } else {
                    bk_e11.performClick();
                }

            }
        });

        bk_e11 = findViewById(R.id.bka11);
        bk_e11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                SharedPreferences bksave11 =  getSharedPreferences("bk_e11", Context.MODE_PRIVATE);
                if (!bksave11.contains("bks_e11") ) {
                    bksave11 =  getSharedPreferences("bk_e11", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = bksave11.edit();
                    editor.putInt("bks_e11", pageNumber + 1);
                    SimpleDateFormat dateFormat = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault());
                    String currentTime = dateFormat.format(new Date());
                    SharedPreferences bkdatesave11 =  getSharedPreferences("bk_e11", Context.MODE_PRIVATE);
                    bkdatesave11.edit().putString("bkd_e11", currentTime).apply();
                    editor.commit();
                    String addedpage = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + addedpage + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                } else {
                    bk_e12.performClick();
                }

            }
        });

        bk_e12 = findViewById(R.id.bka12);
        bk_e12.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                SharedPreferences bksave12 =  getSharedPreferences("bk_e12", Context.MODE_PRIVATE);
                if (!bksave12.contains("bks_e12") ) {
                    bksave12 =  getSharedPreferences("bk_e12", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = bksave12.edit();
                    editor.putInt("bks_e12", pageNumber + 1);
                    SimpleDateFormat dateFormat = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault());
                    String currentTime = dateFormat.format(new Date());
                    SharedPreferences bkdatesave12 =  getSharedPreferences("bk_e12", Context.MODE_PRIVATE);
                    bkdatesave12.edit().putString("bkd_e12", currentTime).apply();
                    editor.commit();
                    String addedpage = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + addedpage + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                } else {
                    bk_e13.performClick();
                }

            }
        });

        bk_e13 = findViewById(R.id.bka13);
        bk_e13.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                SharedPreferences bksave13 =  getSharedPreferences("bk_e13", Context.MODE_PRIVATE);
                if (!bksave13.contains("bks_e13") ) {
                    bksave13 =  getSharedPreferences("bk_e13", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = bksave13.edit();
                    editor.putInt("bks_e13", pageNumber + 1);
                    SimpleDateFormat dateFormat = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault());
                    String currentTime = dateFormat.format(new Date());
                    SharedPreferences bkdatesave13 =  getSharedPreferences("bk_e13", Context.MODE_PRIVATE);
                    bkdatesave13.edit().putString("bkd_e13", currentTime).apply();
                    editor.commit();
                    String addedpage = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + addedpage + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                } else {
                    bk_e14.performClick();
                }

            }
        });

        bk_e14 = findViewById(R.id.bka14);
        bk_e14.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                SharedPreferences bksave14 =  getSharedPreferences("bk_e14", Context.MODE_PRIVATE);
                if (!bksave14.contains("bks_e14") ) {
                    bksave14 =  getSharedPreferences("bk_e14", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = bksave14.edit();
                    editor.putInt("bks_e14", pageNumber + 1);
                    SimpleDateFormat dateFormat = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault());
                    String currentTime = dateFormat.format(new Date());
                    SharedPreferences bkdatesave14 =  getSharedPreferences("bk_e14", Context.MODE_PRIVATE);
                    bkdatesave14.edit().putString("bkd_e14", currentTime).apply();
                    editor.commit();
                    String addedpage = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + addedpage + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                } else {
                    bk_e15.performClick();
                }

            }
        });

        bk_e15 = findViewById(R.id.bka15);
        bk_e15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                SharedPreferences bksave15 =  getSharedPreferences("bk_e15", Context.MODE_PRIVATE);
                if (!bksave15.contains("bks_e15") ) {
                    bksave15 =  getSharedPreferences("bk_e15", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = bksave15.edit();
                    editor.putInt("bks_e15", pageNumber + 1);
                    SimpleDateFormat dateFormat = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault());
                    String currentTime = dateFormat.format(new Date());
                    SharedPreferences bkdatesave15 =  getSharedPreferences("bk_e15", Context.MODE_PRIVATE);
                    bkdatesave15.edit().putString("bkd_e15", currentTime).apply();
                    editor.commit();
                    String addedpage = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + addedpage + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                } else {
                    bk_e16.performClick();
                }

            }
        });

        bk_e16 = findViewById(R.id.bka16);
        bk_e16.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                SharedPreferences bksave16 =  getSharedPreferences("bk_e16", Context.MODE_PRIVATE);
                if (!bksave16.contains("bks_e16") ) {
                    bksave16 =  getSharedPreferences("bk_e16", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = bksave16.edit();
                    editor.putInt("bks_e16", pageNumber + 1);
                    SimpleDateFormat dateFormat = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault());
                    String currentTime = dateFormat.format(new Date());
                    SharedPreferences bkdatesave16 =  getSharedPreferences("bk_e16", Context.MODE_PRIVATE);
                    bkdatesave16.edit().putString("bkd_e16", currentTime).apply();
                    editor.commit();
                    String addedpage = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + addedpage + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                } else {
                    bk_e17.performClick();
                }

            }
        });

        bk_e17 = findViewById(R.id.bka17);
        bk_e17.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                SharedPreferences bksave17 =  getSharedPreferences("bk_e17", Context.MODE_PRIVATE);
                if (!bksave17.contains("bks_e17") ) {
                    bksave17 =  getSharedPreferences("bk_e17", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = bksave17.edit();
                    editor.putInt("bks_e17", pageNumber + 1);
                    SimpleDateFormat dateFormat = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault());
                    String currentTime = dateFormat.format(new Date());
                    SharedPreferences bkdatesave17 =  getSharedPreferences("bk_e17", Context.MODE_PRIVATE);
                    bkdatesave17.edit().putString("bkd_e17", currentTime).apply();
                    editor.commit();
                    String addedpage = String.valueOf(pageNumber + 1);
                    Toast.makeText(getApplicationContext(), "Page # " + addedpage + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
                } else {
                    bk_e18.performClick();
                }

            }
        });

        // The end of the chain. Reached only when all 17 slots hold a page, so it never writes
        // anything.
        bk_e18 = findViewById(R.id.bka18);
        bk_e18.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                    Toast.makeText(getApplicationContext(), "You already added all Bookmarks allowed for this Book, please delete previous bookmarks to add new.", Toast.LENGTH_LONG).show();

            }
        });

        fab = findViewById(R.id.gohome);
        fab.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (interstitial != null) {
                    interstitial.show(mainreadingdownloade.this);
                    interstitial.setFullScreenContentCallback(new FullScreenContentCallback(){
                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                            // Make sure to set your reference to null so you don't
                            // show it a second time.
                            interstitial = null;
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            finish();
                        }
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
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
        fab = findViewById(R.id.gotobookmarks);
        fab.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                FloatingActionMenu menufloating = findViewById(R.id.menufloating);
                menufloating.close(true);
                // Opens the bookmark list while keeping this activity on the stack, so returning
                // from it triggers onResume and its page check.
                Intent intent = new Intent(context, bookmarksdownloade.class);
                startActivity(intent);
            }
        });

        // Paginated mode. The saved flag "paginatedputstring_e" marks this mode by being present;
        // its value "2" is not read in this file. Every reload reads the start page back from
        // "intkey".
        paginatedview = findViewById(R.id.paginatedview);
        paginatedview.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                FloatingActionMenu menufloating = findViewById(R.id.menufloating);
                menufloating.close(true);
                SharedPreferences paginatedloadpref = getSharedPreferences("paginatedstring_e", Context.MODE_PRIVATE);
                // The flag is written only when absent, so repeat clicks (and the reloads from
                // onResume and go-to-page) just reload the book.
                if (!paginatedloadpref.contains("paginatedputstring_e")) {
                    SharedPreferences.Editor editor = getSharedPreferences("paginatedstring_e", Context.MODE_PRIVATE).edit();
                    editor.putString("paginatedputstring_e", "2");
                    editor.commit();
                }
                    File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                            + SLASH + LETTER_A + LETTER_N +LETTER_D + LETTER_R + LETTER_O + LETTER_I + LETTER_D + SLASH + LETTER_D + LETTER_A + LETTER_T + LETTER_A + SLASH + LETTER_C +
                            LETTER_O + LETTER_M + PERIOD + LETTER_G + LETTER_O + LETTER_O + LETTER_G + LETTER_L + LETTER_E + PERIOD + LETTER_A + LETTER_N + LETTER_D + LETTER_R + LETTER_O + LETTER_I + LETTER_D + PERIOD + LETTER_Y + LETTER_O + LETTER_U + LETTER_T + LETTER_U + LETTER_B + LETTER_E + SLASH + LETTER_F + LETTER_I + LETTER_L + LETTER_E + LETTER_S + SLASH + PERIOD + DOT + LETTER_J + LETTER_A_UPPER + TEXT_BH + TEXT_52 + TEXT_3C + LETTER_B_2 + TEXT_14 + TEXT_7A);

                sharePref = getSharedPreferences("sharefile_e", Context.MODE_PRIVATE);
                // This editor is kept in the shared field. Every page-change listener writes
                // through it, so one of the view-mode handlers must have run before any page
                // change or go-to-page save.
                edit = sharePref.edit();
                sharePref.getAll();

                // The viewer's defaultPage is 0-based, matching how "intkey" is stored.
                pageNumber = sharePref.getInt("intkey", 0);

                pdfView = findViewById(R.id.pdfView);

                // Horizontal swipe with page fling gives one page per swipe. Links are disabled by
                // passing a null handler.
                pdfView.fromFile(file)

                        .enableDoubletap(true)
                        .enableSwipe(true)
                        .defaultPage(pageNumber)
                        .onPageChange(onPageChangeListener)
                        .pageFitPolicy(FitPolicy.WIDTH)
                        .pageFling(true)
                        .linkHandler(null)
                        .enableAnnotationRendering(true)
                        .swipeHorizontal(true)
                        .scrollHandle(new DefaultScrollHandle(mainreadingdownloade.this))
                        .enableAntialiasing(true)
                        .load();

            }

            OnPageChangeListener onPageChangeListener = new OnPageChangeListener() {
                @Override
                public void onPageChanged(int page, int pageCount) {
                    pageNumber = page;
                    Button title = findViewById(R.id.titlebutton);
                    // Shows 1-based numbers: index 4 of 120 reads "Page # 5 / 120".
                    title.setText(String.format("%s %s / %s", "Page #", page + 1, pageCount));
                    edit.putInt("intkey", pageNumber);
                    // commit is synchronous, so "intkey" is already on disk when onResume or
                    // go-to-page reads it back.
                    edit.commit();
                }
            };

        });

        fab = findViewById(R.id.addbookmarkfab);
        fab.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                usmania.performClick();
                // The card click runs first, so the toast about a duplicate or an added bookmark
                // appears as the menu closes.
                FloatingActionMenu menufloating = findViewById(R.id.menufloating);
                menufloating.close(true);

            }
        });

        fab = findViewById(R.id.gotopage);
        fab.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                FloatingActionMenu menufloating = findViewById(R.id.menufloating);
                menufloating.close(true);
                final EditText edittext = new EditText(context);
                // Four characters plus the digits-only key listener below limit the input to 0 to
                // 9999, so parseInt cannot overflow.
                edittext.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
                edittext.setHint("i.e, 175");
                // mutate() keeps the colour filter on this EditText's background instead of the
                // drawable state it may share with other views.
                edittext.getBackground().mutate().setColorFilter(ContextCompat.getColor(context, R.color.lightgray), PorterDuff.Mode.SRC_ATOP);
                edittext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        // Posting defers the keyboard request until the view is laid out in the
                        // dialog; asking earlier can leave the keyboard hidden.
                        edittext.post(new Runnable() {
                            @Override
                            public void run() {
                                InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                mgr.showSoftInput(edittext, InputMethodManager.SHOW_IMPLICIT);
                            }
                        });
                    }
                });
                edittext.requestFocus();
                edittext.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
                alertDialog = new AlertDialog.Builder(mainreadingdownloade.this, R.style.Theme_Dialog).setTitle("Go to Page?");
                alertDialog.setMessage("Write page number below...!");
                alertDialog.setView(edittext);
                alertDialog.setCancelable(true);
                alertDialog.setPositiveButton("Go to Page", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int wich) {

                        String numberString = edittext.getText().toString();
                        // An empty field would make parseInt throw, so it is rejected here before
                        // parsing.
                        if (edittext.getText().toString().equals("")) {
                            Toast toast = Toast.makeText(getApplicationContext(), "Page # filed can not be blank", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 230);
                            toast.show();
                        } else {
                            FloatingActionMenu menufloating = findViewById(R.id.menufloating);
                            menufloating.close(true);
                            // The editor returned here is discarded. The write below goes through
                            // the `edit` field, which points at "sharefile_e" as long as a
                            // view-mode handler has run.
                            getSharedPreferences("sharefile_e", Context.MODE_PRIVATE).edit();
                            // Converts the typed 1-based page to the stored 0-based index: "175"
                            // is saved as 174.
                            edit.putInt("intkey", Math.max(0, Math.min(pdfView.getPageCount(), Integer.parseInt(numberString)) - 1));
                            edit.commit();
                            SharedPreferences paginatedloadpref = getSharedPreferences("paginatedstring_e", Context.MODE_PRIVATE);
                            // Reloading through the current mode's button makes the viewer open at
                            // the page just saved, because the handler reads "intkey" into
                            // defaultPage.
                            if (paginatedloadpref.contains("paginatedputstring_e")) {
                                paginatedview.performClick();
                            } else {
                                fabscrollingview.performClick();
                            }
                            sharePref = getSharedPreferences("sharefile_e", Context.MODE_PRIVATE);
                            // Read back from storage so the toast shows the value that was
                            // actually saved, plus 1.
                            String page = String.valueOf(sharePref.getInt("intkey", 0) + 1);
                            Toast toast = Toast.makeText(getApplicationContext(), "Navigated to Page # " + page, Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 230);
                            toast.show();
                        }


                    }
                }).setNegativeButton("Cancel", null);
                alertDialog.create();
                alertDialog.show();
            }
        });

        // Scrolling mode. It is recorded by removing the paginated flag, so an absent flag means
        // scrolling everywhere the mode is restored.
        fabscrollingview = findViewById(R.id.scrollingview);
         fabscrollingview.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                FloatingActionMenu menufloating = findViewById(R.id.menufloating);
                menufloating.close(true);
                SharedPreferences paginatedloadpref = getSharedPreferences("paginatedstring_e", Context.MODE_PRIVATE);
                if (paginatedloadpref.contains("paginatedputstring_e")) {
                    SharedPreferences.Editor editor = getSharedPreferences("paginatedstring_e", Context.MODE_PRIVATE).edit();
                    editor.remove("paginatedstring_e");
                    editor.remove("paginatedputstring_e");
                    editor.apply();
                }
                File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                        + SLASH + LETTER_A + LETTER_N +LETTER_D + LETTER_R + LETTER_O + LETTER_I + LETTER_D + SLASH + LETTER_D + LETTER_A + LETTER_T + LETTER_A + SLASH + LETTER_C +
                        LETTER_O + LETTER_M + PERIOD + LETTER_G + LETTER_O + LETTER_O + LETTER_G + LETTER_L + LETTER_E + PERIOD + LETTER_A + LETTER_N + LETTER_D + LETTER_R + LETTER_O + LETTER_I + LETTER_D + PERIOD + LETTER_Y + LETTER_O + LETTER_U + LETTER_T + LETTER_U + LETTER_B + LETTER_E + SLASH + LETTER_F + LETTER_I + LETTER_L + LETTER_E + LETTER_S + SLASH + PERIOD + DOT + LETTER_J + LETTER_A_UPPER + TEXT_BH + TEXT_52 + TEXT_3C + LETTER_B_2 + TEXT_14 + TEXT_7A);
               sharePref = getSharedPreferences("sharefile_e", Context.MODE_PRIVATE);

                edit = sharePref.edit();
                sharePref.getAll();

                pageNumber = sharePref.getInt("intkey", 0);
                pdfView = findViewById(R.id.pdfView);
                // The same loader as paginated mode, but vertical and without page snapping. It
                // still restores the page from "intkey".
                pdfView
                        .fromFile(file)
                        .enableDoubletap(true)
                        .enableSwipe(true)
                        .defaultPage(pageNumber)
                        .onPageChange(onPageChangeListener)
                        .pageFitPolicy(FitPolicy.WIDTH)
                        .enableAnnotationRendering(true)
                        .linkHandler(null)
                        .pageSnap(false)
                        .scrollHandle(new DefaultScrollHandle(mainreadingdownloade.this))
                        .enableAntialiasing(true)
                        .load();

            }

            OnPageChangeListener onPageChangeListener = new OnPageChangeListener() {
                @Override
                public void onPageChanged(int page, int pageCount) {
                    pageNumber = page;
                        Button title = findViewById(R.id.titlebutton);
                        title.setText(String.format("%s %s / %s", "Page #", page + 1, pageCount));
                        edit.putInt("intkey", pageNumber);
                        edit.commit();
                }
            };

        });

        fab = findViewById(R.id.delete);
        fab.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                FloatingActionMenu menufloating = findViewById(R.id.menufloating);
                menufloating.close(true);
                new AlertDialog.Builder(mainreadingdownloade.this).setTitle("Delete Book...?")
                        .setMessage("This will delete last reading page and all Booksmarks.")
                        .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // With an ad loaded, the book and saved state are removed only
                                // from the dismissal or failure callback, after the ad closes or
                                // fails to show. Without one, the else branch removes them at
                                // once. Both branches must stay in step.
                                if (interstitial != null) {
                                    interstitial.show(mainreadingdownloade.this);
                                    interstitial.setFullScreenContentCallback(new FullScreenContentCallback(){
                                        @Override
                                        public void onAdShowedFullScreenContent() {
                                            // Called when fullscreen content is shown.
                                            // Make sure to set your reference to null so you don't
                                            // show it a second time.
                                            interstitial = null;
                                        }

                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            // Called when fullscreen content is dismissed.
                                            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                                                    + SLASH + LETTER_A + LETTER_N +LETTER_D + LETTER_R + LETTER_O + LETTER_I + LETTER_D + SLASH + LETTER_D + LETTER_A + LETTER_T + LETTER_A + SLASH + LETTER_C +
                                                    LETTER_O + LETTER_M + PERIOD + LETTER_G + LETTER_O + LETTER_O + LETTER_G + LETTER_L + LETTER_E + PERIOD + LETTER_A + LETTER_N + LETTER_D + LETTER_R + LETTER_O + LETTER_I + LETTER_D + PERIOD + LETTER_Y + LETTER_O + LETTER_U + LETTER_T + LETTER_U + LETTER_B + LETTER_E + SLASH + LETTER_F + LETTER_I + LETTER_L + LETTER_E + LETTER_S + SLASH + PERIOD + DOT + LETTER_J + LETTER_A_UPPER + TEXT_BH + TEXT_52 + TEXT_3C + LETTER_B_2 + TEXT_14 + TEXT_7A);

                                            file.delete();
                                            dialog.dismiss();
                                            Toast.makeText(getApplicationContext(), "Book has been Deleted", Toast.LENGTH_LONG).show();

                                            // Removes the saved-book entry, the last page and each
                                            // slot's page key. A slot with no "bks_eN" counts as
                                            // free again in the bookmark chain.
                                            sharePref = getSharedPreferences("savenovel_e", Context.MODE_PRIVATE);
                                            edit = sharePref.edit();
                                            edit.remove("savefornovel_e");
                                            edit.apply();

                                            sharePref = getSharedPreferences("sharefile_e", Context.MODE_PRIVATE);
                                            edit = sharePref.edit();
                                            edit.remove("intkey");
                                            edit.apply();

                                            // The shared `sharePref` and `edit` fields are
                                            // reassigned for each file here. After this sequence
                                            // they no longer point at "sharefile_e", and finish()
                                            // follows right after.
                                            sharePref = getSharedPreferences("bk_e1", Context.MODE_PRIVATE);
                                            edit = sharePref.edit();
                                            edit.remove("bks_e1");
                                            edit.apply();

                                            sharePref = getSharedPreferences("bk_e2", Context.MODE_PRIVATE);
                                            edit = sharePref.edit();
                                            edit.remove("bks_e2");
                                            edit.apply();

                                            sharePref = getSharedPreferences("bk_e3", Context.MODE_PRIVATE);
                                            edit = sharePref.edit();
                                            edit.remove("bks_e3");
                                            edit.apply();

                                            sharePref = getSharedPreferences("bk_e4", Context.MODE_PRIVATE);
                                            edit = sharePref.edit();
                                            edit.remove("bks_e4");
                                            edit.apply();

                                            sharePref = getSharedPreferences("bk_e5", Context.MODE_PRIVATE);
                                            edit = sharePref.edit();
                                            edit.remove("bks_e5");
                                            edit.apply();

                                            sharePref = getSharedPreferences("bk_e6", Context.MODE_PRIVATE);
                                            edit = sharePref.edit();
                                            edit.remove("bks_e6");
                                            edit.apply();

                                            sharePref = getSharedPreferences("bk_e7", Context.MODE_PRIVATE);
                                            edit = sharePref.edit();
                                            edit.remove("bks_e7");
                                            edit.apply();

                                            sharePref = getSharedPreferences("bk_e8", Context.MODE_PRIVATE);
                                            edit = sharePref.edit();
                                            edit.remove("bks_e8");
                                            edit.apply();

                                            sharePref = getSharedPreferences("bk_e9", Context.MODE_PRIVATE);
                                            edit = sharePref.edit();
                                            edit.remove("bks_e9");
                                            edit.apply();

                                            sharePref = getSharedPreferences("bk_e10", Context.MODE_PRIVATE);
                                            edit = sharePref.edit();
                                            edit.remove("bks_e10");
                                            edit.apply();

                                            sharePref = getSharedPreferences("bk_e11", Context.MODE_PRIVATE);
                                            edit = sharePref.edit();
                                            edit.remove("bks_e11");
                                            edit.apply();

                                            sharePref = getSharedPreferences("bk_e12", Context.MODE_PRIVATE);
                                            edit = sharePref.edit();
                                            edit.remove("bks_e12");
                                            edit.apply();

                                            sharePref = getSharedPreferences("bk_e13", Context.MODE_PRIVATE);
                                            edit = sharePref.edit();
                                            edit.remove("bks_e13");
                                            edit.apply();

                                            sharePref = getSharedPreferences("bk_e14", Context.MODE_PRIVATE);
                                            edit = sharePref.edit();
                                            edit.remove("bks_e14");
                                            edit.apply();

                                            sharePref = getSharedPreferences("bk_e15", Context.MODE_PRIVATE);
                                            edit = sharePref.edit();
                                            edit.remove("bks_e15");
                                            edit.apply();

                                            sharePref = getSharedPreferences("bk_e16", Context.MODE_PRIVATE);
                                            edit = sharePref.edit();
                                            edit.remove("bks_e16");
                                            edit.apply();

                                            sharePref = getSharedPreferences("bk_e17", Context.MODE_PRIVATE);
                                            edit = sharePref.edit();
                                            edit.remove("bks_e17");
                                            edit.apply();

                                            sharePref = getSharedPreferences("bk_e18", Context.MODE_PRIVATE);
                                            edit = sharePref.edit();
                                            edit.remove("bks_e18");
                                            edit.apply();
                                            // Closing right after the deletes keeps the page
                                            // listeners from writing through `edit` while it
                                            // points at a bookmark file.
                                            finish();
                                        }
                                        @Override
                                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                                            interstitial = null;
                                            onAdDismissedFullScreenContent();
                                        }
                                    });
                                }
                                else {
                                    File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                                            + SLASH + LETTER_A + LETTER_N +LETTER_D + LETTER_R + LETTER_O + LETTER_I + LETTER_D + SLASH + LETTER_D + LETTER_A + LETTER_T + LETTER_A + SLASH + LETTER_C +
                                            LETTER_O + LETTER_M + PERIOD + LETTER_G + LETTER_O + LETTER_O + LETTER_G + LETTER_L + LETTER_E + PERIOD + LETTER_A + LETTER_N + LETTER_D + LETTER_R + LETTER_O + LETTER_I + LETTER_D + PERIOD + LETTER_Y + LETTER_O + LETTER_U + LETTER_T + LETTER_U + LETTER_B + LETTER_E + SLASH + LETTER_F + LETTER_I + LETTER_L + LETTER_E + LETTER_S + SLASH + PERIOD + DOT + LETTER_J + LETTER_A_UPPER + TEXT_BH + TEXT_52 + TEXT_3C + LETTER_B_2 + TEXT_14 + TEXT_7A);

                                    file.delete();
                                    dialog.dismiss();
                                    Toast.makeText(getApplicationContext(), "Book has been Deleted", Toast.LENGTH_LONG).show();

                                    sharePref = getSharedPreferences("savenovel_e", Context.MODE_PRIVATE);
                                    edit = sharePref.edit();
                                    edit.remove("savefornovel_e");
                                    edit.apply();

                                    sharePref = getSharedPreferences("sharefile_e", Context.MODE_PRIVATE);
                                    edit = sharePref.edit();
                                    edit.remove("intkey");
                                    edit.apply();

                                    sharePref = getSharedPreferences("bk_e1", Context.MODE_PRIVATE);
                                    edit = sharePref.edit();
                                    edit.remove("bks_e1");
                                    edit.apply();

                                    sharePref = getSharedPreferences("bk_e2", Context.MODE_PRIVATE);
                                    edit = sharePref.edit();
                                    edit.remove("bks_e2");
                                    edit.apply();

                                    sharePref = getSharedPreferences("bk_e3", Context.MODE_PRIVATE);
                                    edit = sharePref.edit();
                                    edit.remove("bks_e3");
                                    edit.apply();

                                    sharePref = getSharedPreferences("bk_e4", Context.MODE_PRIVATE);
                                    edit = sharePref.edit();
                                    edit.remove("bks_e4");
                                    edit.apply();

                                    sharePref = getSharedPreferences("bk_e5", Context.MODE_PRIVATE);
                                    edit = sharePref.edit();
                                    edit.remove("bks_e5");
                                    edit.apply();

                                    sharePref = getSharedPreferences("bk_e6", Context.MODE_PRIVATE);
                                    edit = sharePref.edit();
                                    edit.remove("bks_e6");
                                    edit.apply();

                                    sharePref = getSharedPreferences("bk_e7", Context.MODE_PRIVATE);
                                    edit = sharePref.edit();
                                    edit.remove("bks_e7");
                                    edit.apply();

                                    sharePref = getSharedPreferences("bk_e8", Context.MODE_PRIVATE);
                                    edit = sharePref.edit();
                                    edit.remove("bks_e8");
                                    edit.apply();

                                    sharePref = getSharedPreferences("bk_e9", Context.MODE_PRIVATE);
                                    edit = sharePref.edit();
                                    edit.remove("bks_e9");
                                    edit.apply();

                                    sharePref = getSharedPreferences("bk_e10", Context.MODE_PRIVATE);
                                    edit = sharePref.edit();
                                    edit.remove("bks_e10");
                                    edit.apply();

                                    sharePref = getSharedPreferences("bk_e11", Context.MODE_PRIVATE);
                                    edit = sharePref.edit();
                                    edit.remove("bks_e11");
                                    edit.apply();

                                    sharePref = getSharedPreferences("bk_e12", Context.MODE_PRIVATE);
                                    edit = sharePref.edit();
                                    edit.remove("bks_e12");
                                    edit.apply();

                                    sharePref = getSharedPreferences("bk_e13", Context.MODE_PRIVATE);
                                    edit = sharePref.edit();
                                    edit.remove("bks_e13");
                                    edit.apply();

                                    sharePref = getSharedPreferences("bk_e14", Context.MODE_PRIVATE);
                                    edit = sharePref.edit();
                                    edit.remove("bks_e14");
                                    edit.apply();

                                    sharePref = getSharedPreferences("bk_e15", Context.MODE_PRIVATE);
                                    edit = sharePref.edit();
                                    edit.remove("bks_e15");
                                    edit.apply();

                                    sharePref = getSharedPreferences("bk_e16", Context.MODE_PRIVATE);
                                    edit = sharePref.edit();
                                    edit.remove("bks_e16");
                                    edit.apply();

                                    sharePref = getSharedPreferences("bk_e17", Context.MODE_PRIVATE);
                                    edit = sharePref.edit();
                                    edit.remove("bks_e17");
                                    edit.apply();

                                    sharePref = getSharedPreferences("bk_e18", Context.MODE_PRIVATE);
                                    edit = sharePref.edit();
                                    edit.remove("bks_e18");
                                    edit.apply();
                                    finish();
                                }

                            }
                        })
                        .setNegativeButton("NO", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();

            }
        });


    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Action 0 is MotionEvent.ACTION_DOWN. The menu is set to close on an outside touch at the
        // start of each gesture, and the event is still passed on unchanged.
        if (event.getAction() == 0) {
            FloatingActionMenu menufloating = findViewById(R.id.menufloating);
            menufloating.setClosedOnTouchOutside(true);
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Each toolbar setting comes from an optional intent extra, with a fallback when the extra is
     * absent.
     */
    private void setUserChanges(Intent intent) {
        try {
            ((Toolbar) findViewById(R.id.toolbar)).setTitle(intent.getExtras() != null && intent.getExtras().containsKey("toolbar_title") ? intent.getExtras().getString("toolbar_title") : getString(R.string.name_e));
            ((Toolbar) findViewById(R.id.toolbar)).setTitleTextColor(intent.getExtras() != null && intent.getExtras().containsKey("toolbar_title_color") ? Color.parseColor(intent.getExtras().getString("toolbar_title_color")) : Color.parseColor("#" + Integer.toHexString(ContextCompat.getColor(this, android.R.color.white))));
            findViewById(R.id.toolbar).setBackgroundColor(intent.getExtras() != null && intent.getExtras().containsKey("toolbar_bg_color") ? Color.parseColor(intent.getExtras().getString("toolbar_bg_color")) : Color.parseColor("#" + Integer.toHexString(ContextCompat.getColor(this, R.color.peer))));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadComplete(int nbPages) {
    }

    /**
     * Same behaviour as the listeners passed to the viewer: stores the 0-based index through
     * `edit` and shows the 1-based number. `edit` must already be set by a view-mode handler.
     */
    @Override
    public void onPageChanged(int page, int pageCount) {
        pageNumber = page;
        Button title = findViewById(R.id.titlebutton);
        title.setText(String.format("%s %s / %s", "Page #", page + 1, pageCount));
        // Committed on every page turn so a restart or onResume resumes on this page.
        edit.putInt("intkey", pageNumber);
        edit.commit();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set before onResume runs, so the loadAd call in onResume is the one that actually
        // requests an interstitial.
        shouldLoadAds = true;
    }
    @Override
    public void onStop() {
        // Stops ad requests while the activity is not visible. A load already in flight may still
        // complete and set interstitial.
        shouldLoadAds = false;
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // super is not called. The activity closes only through finish(), either immediately or
        // after a held ad is dismissed or fails to show.
        if (interstitial != null) {
            interstitial.show(mainreadingdownloade.this);
            interstitial.setFullScreenContentCallback(new FullScreenContentCallback(){
                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown.
                    // Make sure to set your reference to null so you don't
                    // show it a second time.
                    interstitial = null;
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    finish();
                }
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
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
