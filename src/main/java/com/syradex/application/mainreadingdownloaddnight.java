/*
 * Shows a downloaded book in a night-themed PDF reader with page tracking, seventeen stored
 * bookmark slots, a go-to-page dialog, a paged or scrolling view, book deletion and ads. onCreate
 * styles the window and toolbar, wires every button in addListenerOnButton, requests a banner,
 * then calls loadAd. loadAd reloads the book by clicking whichever view button matches the flag in
 * "paginatedstring_d". Each view click reads the 0-based page from "intkey" in "sharefile_d",
 * reloads PDFView at that page, and resets the shared editor edit that onPageChanged uses to store
 * every new page. Leaving, switching to day mode and deleting the book show a loaded interstitial
 * first, and act once it is dismissed or fails to show.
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
import android.view.View.OnClickListener;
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
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * PDFView reports page turns to this activity through onPageChanged, because both view-mode loads
 * pass it to onPageChange.
 */
public class mainreadingdownloaddnight extends Activity implements OnPageChangeListener, OnLoadCompleteListener {
    /**
     * Several handlers reassign this field and edit to different preference files. A view-mode
     * click always points them back at "sharefile_d" before PDFView can report a page, so
     * onPageChanged writes "intkey" into the right file.
     */
    SharedPreferences sharePref;
    /**
     * Stays null until the first view-mode click, and onPageChanged dereferences it. Every book
     * load in this class assigns it just before PDFView is built, so it is set before any page
     * callback arrives.
     */
    SharedPreferences.Editor edit;
    AlertDialog.Builder alertDialog;
    AlertDialog alertDialogs;
    /**
     * Holds the 0-based index of the shown page. Bookmarks store pageNumber + 1, while "intkey"
     * stores the 0-based value itself.
     */
    int pageNumber = 0;
    PDFView pdfView;
	
    /**
     * Holds a loaded ad that has not been shown yet. It is set to null when the ad starts showing
     * or fails to show, which makes the next onResume request a new one.
     */
    InterstitialAd interstitial;
    Handler handler;
    Handler handler2;
    /**
     * Reused for several menu buttons in turn. After addListenerOnButton it refers only to the
     * last one assigned, and each listener is already attached to its own view.
     */
    FloatingActionButton fab;
	/**
	 * This button and paginatedview are also clicked from code, in loadAd, onResume and the
	 * go-to-page dialog, to reload the book in the current view mode.
	 */
	FloatingActionButton fabscrollingview;
    FloatingActionButton paginatedview;
	TextView tv;
    final Context context = this;
	
	/**
	 * The bookmark buttons form a chain. A click on slot N either stores the page in slot N or, if
	 * that slot is taken, clicks slot N + 1. Slot 18 only reports that the slots are full.
	 */
	Button bk_d1;
Button bk_d2;
Button bk_d3;
Button bk_d4;
Button bk_d5;
Button bk_d6;
Button bk_d7;
Button bk_d8;
Button bk_d9;
Button bk_d10;
Button bk_d11;
Button bk_d12;
Button bk_d13;
Button bk_d14;
Button bk_d15;
Button bk_d16;
Button bk_d17;
Button bk_d18;

	public static final String fragmentG = "g";
public static final String pathSeparator = "/";
	public static final String fragmentC = "c";
public static final String fragmentS = "s";
public static final String dotSeparator = ".";
public static final String fragmentIOne = "i";
public static final String fragmentU = "u";
public static final String fragmentA = "a";
public static final String fragmentITwo = "i";
public static final String extensionDot = ".";
public static final String fragmentEOne = "e";
public static final String fragmentETwo = "e";
public static final String fragmentD = "d";
	public static final String fragmentBh = "bh";
public static final String fragmentT = "t";
public static final String fragmentSevenA = "7A";
public static final String fragmentThreeC = "3c";
public static final String fragmentBOne = "b";
	public static final String fragmentO = "o";
public static final String fragmentLOne = "l";
public static final String fragmentBTwo = "b";
public static final String fragmentIThree = "i";
public static final String fragmentFourteen = "14";
public static final String fragmentAUpper = "A";
public static final String fragmentN = "n";
public static final String fragmentLTwo = "l";
public static final String fragmentR = "r";
public static final String fragmentFiftyTwo = "52";
public static final String fragmentM = "m";
public static final String fragmentY = "y";
public static final String fragmentF = "f";
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById call here or in addListenerOnButton, or
		// those lookups return null.
		setContentView(R.layout.mainreadinglayoutdownloadnight);
        Window window = mainreadingdownloaddnight.this.getWindow();

        // The status bar color set below only shows with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS on and
        // the translucent-status flag off.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(mainreadingdownloaddnight.this.getResources().getColor(R.color.darktop));		
		
        // Reads the optional toolbar title and color extras from the launching intent. A bad color
        // string is caught inside, so it cannot stop onCreate.
        setUserChanges(getIntent());

        // Toolbar settings
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back));
        // The back arrow behaves like onBackPressed and the home button. The activity finishes
        // either straight away or after the interstitial closes.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
				// With a loaded interstitial, leaving waits until the ad is dismissed or fails to show; the field
				// is cleared as soon as the ad shows so the same ad object is never shown twice.
				if (interstitial != null) {
            		interstitial.show(mainreadingdownloaddnight.this);
                    // This callback replaces the one attached in loadAd, so it is the one that
                    // decides when the screen finishes.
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
                } else {
                    finish();
                }
			}
		});
		
 

// Must run before loadAd and onResume. Both of them call performClick on paginatedview or
// fabscrollingview, and those fields are only assigned in here.
addListenerOnButton();
		
		// Prepare the Banner Ad
        final AdView adView = findViewById(R.id.bannerad);
        // Banner Ad Request
        AdRequest adRequest = new AdRequest.Builder().setRequestAgent("android_studio:ad_template").build();
        // The banner loads independently of the interstitial and of the shouldLoadAds flag.
        adView.loadAd(adRequest);
		
		// At this point onStart has not run yet, so shouldLoadAds is still false and no
		// interstitial is requested. The call still loads the book and checks its file size.
		// onResume requests the ad later while interstitial is null.
		loadAd();
    }

    /** Called when returning to the activity */
    @Override
    protected void onResume() {
        // Runs after onCreate and after every return from another screen.
        super.onResume();
		
		// Calling loadAd here also reloads the book in the current view mode and repeats the
		// file-size check.
		if (interstitial == null) {
            loadAd();
        }
		
		// Compares the stored page with the page held in pageNumber. For example, if "intkey"
		// holds 41 while pageNumber is 10, the book is reloaded at index 41 and the toast reads
		// "Navigated to Page # 42".
		sharePref = getSharedPreferences("sharefile_d", MODE_PRIVATE);
		int savedValue = sharePref.getInt("intkey", 0);
		
		if (savedValue != pageNumber) {
			// The presence of "paginatedputstring_d" selects the paged view. Its absence selects
			// the scrolling view.
			if (getSharedPreferences("paginatedstring_d", MODE_PRIVATE).contains("paginatedputstring_d")) {
				paginatedview.performClick();
            } else {
				fabscrollingview.performClick();
            }
			// Reads the value again after the reload so the toast shows the 1-based page that was
			// just opened.
			sharePref = getSharedPreferences("sharefile_d", MODE_PRIVATE);
			String pageof = String.valueOf(sharePref.getInt("intkey", 0) + 1);
			Toast.makeText(getApplicationContext(), "Navigated to Page # " + pageof , Toast.LENGTH_LONG).show();			
        }
		
    }
	
	/**
	 * True only between onStart and onStop, so an interstitial is requested only while the screen
	 * is visible.
	 */
	private boolean shouldLoadAds;

    /** Called when the activity is about to become visible */
    @Override
    public void onStart() {
        super.onStart();
        shouldLoadAds = true;
    }

    /** Called when the activity is no longer visible */
    @Override
    public void onStop() {
        shouldLoadAds = false;
        super.onStop();
    }
    
    /**
     * Requests an interstitial only while visible. Whatever the flag, it then reloads the book in
     * the stored view mode and closes the screen if the book file has the wrong size.
     */
    private void loadAd() {
        if (shouldLoadAds) {
            AdRequest interstitialAdRequest = new AdRequest.Builder().build();
            // The ad unit id comes from the string resource R.string.interstitial. The result
            // arrives later, on the callback.
            InterstitialAd.load(mainreadingdownloaddnight.this, getString(R.string.interstitial), interstitialAdRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    // Each successful load replaces any ad held before.
                    interstitial = interstitialAd;
                    // Clears the ad if it fails to show. The handlers that show an ad attach their
                    // own callback, which replaces this one.
                    interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            interstitial = null;
                        }
                    });
                }
            });
        }
// The reload runs outside the shouldLoadAds check, so it happens on every call, including the
// first one from onCreate.
if (getSharedPreferences("paginatedstring_d", MODE_PRIVATE).contains("paginatedputstring_d")) {
paginatedview.performClick();
} else {
fabscrollingview.performClick();
}

// A book file of any other size is treated as corrupted
File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/android/data/com.google.android.youtube/files/..iAbh523cb147A");
// File.length() returns 0 for a file that does not exist, so a missing book goes down this branch
// too. Only an exact byte count equal to this constant keeps the screen open.
if (file.length() != 3805486) {
file.delete();
Toast.makeText(getApplicationContext(), "Book was corrupted. Please Re-download...!\nLast reading page and bookmarks are saved.", Toast.LENGTH_LONG).show();
// Only "savefornovel_d" is removed here. "intkey" and the "bks_dN" bookmarks stay, which matches
// the toast text.
SharedPreferences shaf = getSharedPreferences("savenovel_d", MODE_PRIVATE);
SharedPreferences.Editor savenovel = shaf.edit();
savenovel.remove("savefornovel_d");
savenovel.apply();
savenovel.apply();
// Ends the screen right after the reload above. The user cannot keep reading a file that failed
// the size check.
finish();
}

    }

/**
 * Looks up and wires every button, menu action and bookmark slot. It must run once, before any
 * programmatic click, because the listeners click buttons that are assigned later in this same
 * method.
 */
public void addListenerOnButton() {
		// Shadows the context field with the same object, typed as this activity, for use inside
		// the anonymous listeners.
		final mainreadingdownloaddnight context = this;

		// Switches to the day-mode reader, mainreadingdownloadd, after any loaded interstitial is
		// dismissed or fails to show, and finishes this screen.
		fab = findViewById(R.id.gotonightmode);
        fab.setOnClickListener(new OnClickListener() {
			
					@Override
					public void onClick(View v) {
						
						if (interstitial != null) {
                            interstitial.show(mainreadingdownloaddnight.this);
                            interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdShowedFullScreenContent() {
                                    interstitial = null;
                                }

                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // The day-mode screen is started before this one finishes, so
                                    // the user moves straight to it and does not fall back to an
                                    // earlier screen.
                                    Intent intent = new Intent(context, mainreadingdownloadd.class);
									startActivity(intent);
				                    Spannable message = new SpannableString("Day/Light Mode Active\nThis will not impact the default theme");
                                    // Centers the two-line toast text.
                                    message.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, 59, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
                                    finish();
                                }
                                @Override
                                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                    interstitial = null;
                                    onAdDismissedFullScreenContent();
                                }
                            });
                        } else {
                            Intent intent = new Intent(context, mainreadingdownloadd.class);
							startActivity(intent);
				            Spannable message = new SpannableString("Day/Light Mode Active\nThis will not impact the default theme");
                            message.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, 59, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
                            finish();
                        }
			
					}
		
				});
		
		// Each slot has its own preference file named "bk_dN" holding the int key "bks_dN". These
		// handles are captured by the duplicate check below.
		final SharedPreferences pr1 = getSharedPreferences("bk_d1", MODE_PRIVATE);
final SharedPreferences pr2 = getSharedPreferences("bk_d2", MODE_PRIVATE);
final SharedPreferences pr3 = getSharedPreferences("bk_d3", MODE_PRIVATE);
final SharedPreferences pr4 = getSharedPreferences("bk_d4", MODE_PRIVATE);
final SharedPreferences pr5 = getSharedPreferences("bk_d5", MODE_PRIVATE);
final SharedPreferences pr6 = getSharedPreferences("bk_d6", MODE_PRIVATE);
final SharedPreferences pr7 = getSharedPreferences("bk_d7", MODE_PRIVATE);
final SharedPreferences pr8 = getSharedPreferences("bk_d8", MODE_PRIVATE);
final SharedPreferences pr9 = getSharedPreferences("bk_d9", MODE_PRIVATE);
final SharedPreferences pr10 = getSharedPreferences("bk_d10", MODE_PRIVATE);
final SharedPreferences pr11 = getSharedPreferences("bk_d11", MODE_PRIVATE);
final SharedPreferences pr12 = getSharedPreferences("bk_d12", MODE_PRIVATE);
final SharedPreferences pr13 = getSharedPreferences("bk_d13", MODE_PRIVATE);
final SharedPreferences pr14 = getSharedPreferences("bk_d14", MODE_PRIVATE);
final SharedPreferences pr15 = getSharedPreferences("bk_d15", MODE_PRIVATE);
final SharedPreferences pr16 = getSharedPreferences("bk_d16", MODE_PRIVATE);
final SharedPreferences pr17 = getSharedPreferences("bk_d17", MODE_PRIVATE);
// Clicking this card is the single entry point for adding a bookmark. addbookmarkfab forwards its
// clicks here.
final CardView usmania = findViewById(R.id.toolbartn);
// Refuses to bookmark a page that is already saved in any of slots 1 to 17. For example, on index
// 9 it looks for the value 10. An empty slot reads the default 0, and pageNumber + 1 is at least
// 1, so empty slots never match.
View.OnClickListener onClick_bookmark = new View.OnClickListener() {
			
					@Override
					public void onClick(View v) {
						
					if (pr1.getInt("bks_d1", 0) == pageNumber + 1) {
					String pageof = String.valueOf(pageNumber + 1);
					Toast.makeText(getApplicationContext(), "Page # " + pageof + " already added in Boookmarks.",Toast.LENGTH_SHORT).show();
					} else if (pr2.getInt("bks_d2", 0) == pageNumber + 1) {
					String pageof = String.valueOf(pageNumber + 1);
					Toast.makeText(getApplicationContext(), "Page # " + pageof + " already added in Boookmarks.",Toast.LENGTH_SHORT).show();
					} else if (pr3.getInt("bks_d3", 0) == pageNumber + 1) {
					String pageof = String.valueOf(pageNumber + 1);
					Toast.makeText(getApplicationContext(), "Page # " + pageof + " already added in Boookmarks.",Toast.LENGTH_SHORT).show();
					} else if (pr4.getInt("bks_d4", 0) == pageNumber + 1) {
					String pageof = String.valueOf(pageNumber + 1);
					Toast.makeText(getApplicationContext(), "Page # " + pageof + " already added in Boookmarks.",Toast.LENGTH_SHORT).show();
					} else if (pr5.getInt("bks_d5", 0) == pageNumber + 1) {
					String pageof = String.valueOf(pageNumber + 1);
					Toast.makeText(getApplicationContext(), "Page # " + pageof + " already added in Boookmarks.",Toast.LENGTH_SHORT).show();
					} else if (pr6.getInt("bks_d6", 0) == pageNumber + 1) {
					String pageof = String.valueOf(pageNumber + 1);
					Toast.makeText(getApplicationContext(), "Page # " + pageof + " already added in Boookmarks.",Toast.LENGTH_SHORT).show();
					} else if (pr7.getInt("bks_d7", 0) == pageNumber + 1) {
					String pageof = String.valueOf(pageNumber + 1);
					Toast.makeText(getApplicationContext(), "Page # " + pageof + " already added in Boookmarks.",Toast.LENGTH_SHORT).show();
					} else if (pr8.getInt("bks_d8", 0) == pageNumber + 1) {
					String pageof = String.valueOf(pageNumber + 1);
					Toast.makeText(getApplicationContext(), "Page # " + pageof + " already added in Boookmarks.",Toast.LENGTH_SHORT).show();
					} else if (pr9.getInt("bks_d9", 0) == pageNumber + 1) {
					String pageof = String.valueOf(pageNumber + 1);
					Toast.makeText(getApplicationContext(), "Page # " + pageof + " already added in Boookmarks.",Toast.LENGTH_SHORT).show();
					} else if (pr10.getInt("bks_d10", 0) == pageNumber + 1) {
					String pageof = String.valueOf(pageNumber + 1);
					Toast.makeText(getApplicationContext(), "Page # " + pageof + " already added in Boookmarks.",Toast.LENGTH_SHORT).show();
					} else if (pr11.getInt("bks_d11", 0) == pageNumber + 1) {
					String pageof = String.valueOf(pageNumber + 1);
					Toast.makeText(getApplicationContext(), "Page # " + pageof + " already added in Boookmarks.",Toast.LENGTH_SHORT).show();
					} else if (pr12.getInt("bks_d12", 0) == pageNumber + 1) {
					String pageof = String.valueOf(pageNumber + 1);
					Toast.makeText(getApplicationContext(), "Page # " + pageof + " already added in Boookmarks.",Toast.LENGTH_SHORT).show();
					} else if (pr13.getInt("bks_d13", 0) == pageNumber + 1) {
					String pageof = String.valueOf(pageNumber + 1);
					Toast.makeText(getApplicationContext(), "Page # " + pageof + " already added in Boookmarks.",Toast.LENGTH_SHORT).show();
					} else if (pr14.getInt("bks_d14", 0) == pageNumber + 1) {
					String pageof = String.valueOf(pageNumber + 1);
					Toast.makeText(getApplicationContext(), "Page # " + pageof + " already added in Boookmarks.",Toast.LENGTH_SHORT).show();
					} else if (pr15.getInt("bks_d15", 0) == pageNumber + 1) {
					String pageof = String.valueOf(pageNumber + 1);
					Toast.makeText(getApplicationContext(), "Page # " + pageof + " already added in Boookmarks.",Toast.LENGTH_SHORT).show();
					} else if (pr16.getInt("bks_d16", 0) == pageNumber + 1) {
					String pageof = String.valueOf(pageNumber + 1);
					Toast.makeText(getApplicationContext(), "Page # " + pageof + " already added in Boookmarks.",Toast.LENGTH_SHORT).show();
					} else if (pr17.getInt("bks_d17", 0) == pageNumber + 1) {
					String pageof = String.valueOf(pageNumber + 1);
					Toast.makeText(getApplicationContext(), "Page # " + pageof + " already added in Boookmarks.",Toast.LENGTH_SHORT).show();
					} else {
          // No slot holds this page, so the chain starts at slot 1. Each taken slot passes the
          // click on until it reaches a free slot or slot 18.
          bk_d1.performClick();
					}
				
					}
        };
		
        // Set before bk_d1 is assigned below. The listener only reads bk_d1 when clicked, and by
        // then the assignment has run.
        usmania.setOnClickListener(onClick_bookmark);
			
				bk_d1 = findViewById(R.id.bka1);
			
				bk_d1.setOnClickListener(new OnClickListener() {

			@Override

			public void onClick(View view) {

FloatingActionMenu menulayout = findViewById(R.id.menufloating);
// Closes the floating menu only when the chain starts at slot 1. Later slots are reached by
// performClick from here.
menulayout.close(true);

// Each bookmark slot passes the click on to the next one once it is taken
SharedPreferences shaf = getSharedPreferences("bk_d1", MODE_PRIVATE);
// Only whether the key exists matters. Any stored page, even an old one, marks the slot as taken.
if (shaf.contains("bks_d1")) {
bk_d2.performClick();
} else {
// The page goes through one editor and the date through a second editor on the same file. The page
// is written with commit, the date with apply.
SharedPreferences.Editor bookmark = shaf.edit();
bookmark.putInt("bks_d1", pageNumber + 1);
// The label is formatted as weekday, day, short month and year, then a 12-hour time with AM/PM, in
// the device locale.
String date = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault()).format(new Date());
shaf.edit().putString("bkd_d1", date).apply();
bookmark.commit();
String pageof = String.valueOf(pageNumber + 1);
Toast.makeText(getApplicationContext(), "Page # " + pageof + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
}

			}

		});

		
			// Slots 2 to 17 repeat slot 1 with their own file and keys. Each one forwards to the
			// next slot when its key is present.
			bk_d2 = findViewById(R.id.bka2);
			
				bk_d2.setOnClickListener(new OnClickListener() {

			@Override

			public void onClick(View view) {


SharedPreferences shaf = getSharedPreferences("bk_d2", MODE_PRIVATE);
if (shaf.contains("bks_d2")) {
// Forwarding runs synchronously inside this click, so a full chain of taken slots runs through
// every listener within one touch.
bk_d3.performClick();
} else {
SharedPreferences.Editor bookmark = shaf.edit();
bookmark.putInt("bks_d2", pageNumber + 1);
String date = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault()).format(new Date());
shaf.edit().putString("bkd_d2", date).apply();
bookmark.commit();
String pageof = String.valueOf(pageNumber + 1);
Toast.makeText(getApplicationContext(), "Page # " + pageof + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
}

			}

		});

			bk_d3 = findViewById(R.id.bka3);
			
				bk_d3.setOnClickListener(new OnClickListener() {

			@Override

			public void onClick(View view) {


SharedPreferences shaf = getSharedPreferences("bk_d3", MODE_PRIVATE);
if (shaf.contains("bks_d3")) {
// Only the file name, the key suffix and the next button change from slot to slot, so a change to
// one slot must be copied to all seventeen.
bk_d4.performClick();
} else {
SharedPreferences.Editor bookmark = shaf.edit();
bookmark.putInt("bks_d3", pageNumber + 1);
String date = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault()).format(new Date());
shaf.edit().putString("bkd_d3", date).apply();
bookmark.commit();
String pageof = String.valueOf(pageNumber + 1);
Toast.makeText(getApplicationContext(), "Page # " + pageof + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
}

			}

		});

			bk_d4 = findViewById(R.id.bka4);
			
				bk_d4.setOnClickListener(new OnClickListener() {

			@Override

			public void onClick(View view) {


SharedPreferences shaf = getSharedPreferences("bk_d4", MODE_PRIVATE);
if (shaf.contains("bks_d4")) {
bk_d5.performClick();
} else {
SharedPreferences.Editor bookmark = shaf.edit();
bookmark.putInt("bks_d4", pageNumber + 1);
String date = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault()).format(new Date());
shaf.edit().putString("bkd_d4", date).apply();
bookmark.commit();
String pageof = String.valueOf(pageNumber + 1);
Toast.makeText(getApplicationContext(), "Page # " + pageof + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
}

			}

		});

			bk_d5 = findViewById(R.id.bka5);
			
				bk_d5.setOnClickListener(new OnClickListener() {

			@Override

			public void onClick(View view) {


SharedPreferences shaf = getSharedPreferences("bk_d5", MODE_PRIVATE);
if (shaf.contains("bks_d5")) {
bk_d6.performClick();
} else {
SharedPreferences.Editor bookmark = shaf.edit();
bookmark.putInt("bks_d5", pageNumber + 1);
String date = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault()).format(new Date());
shaf.edit().putString("bkd_d5", date).apply();
bookmark.commit();
String pageof = String.valueOf(pageNumber + 1);
Toast.makeText(getApplicationContext(), "Page # " + pageof + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
}

			}

		});

			bk_d6 = findViewById(R.id.bka6);
			
				bk_d6.setOnClickListener(new OnClickListener() {

			@Override

			public void onClick(View view) {


SharedPreferences shaf = getSharedPreferences("bk_d6", MODE_PRIVATE);
if (shaf.contains("bks_d6")) {
bk_d7.performClick();
} else {
SharedPreferences.Editor bookmark = shaf.edit();
bookmark.putInt("bks_d6", pageNumber + 1);
String date = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault()).format(new Date());
shaf.edit().putString("bkd_d6", date).apply();
bookmark.commit();
String pageof = String.valueOf(pageNumber + 1);
Toast.makeText(getApplicationContext(), "Page # " + pageof + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
}

			}

		});

			bk_d7 = findViewById(R.id.bka7);
			
				bk_d7.setOnClickListener(new OnClickListener() {

			@Override

			public void onClick(View view) {


SharedPreferences shaf = getSharedPreferences("bk_d7", MODE_PRIVATE);
if (shaf.contains("bks_d7")) {
bk_d8.performClick();
} else {
SharedPreferences.Editor bookmark = shaf.edit();
bookmark.putInt("bks_d7", pageNumber + 1);
String date = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault()).format(new Date());
shaf.edit().putString("bkd_d7", date).apply();
bookmark.commit();
String pageof = String.valueOf(pageNumber + 1);
Toast.makeText(getApplicationContext(), "Page # " + pageof + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
}

			}

		});

			bk_d8 = findViewById(R.id.bka8);
			
				bk_d8.setOnClickListener(new OnClickListener() {

			@Override

			public void onClick(View view) {


SharedPreferences shaf = getSharedPreferences("bk_d8", MODE_PRIVATE);
if (shaf.contains("bks_d8")) {
// The chain relies on bk_d9 having been looked up already. All eighteen buttons are assigned in
// this method before any click can arrive.
bk_d9.performClick();
} else {
SharedPreferences.Editor bookmark = shaf.edit();
bookmark.putInt("bks_d8", pageNumber + 1);
String date = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault()).format(new Date());
shaf.edit().putString("bkd_d8", date).apply();
bookmark.commit();
String pageof = String.valueOf(pageNumber + 1);
Toast.makeText(getApplicationContext(), "Page # " + pageof + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
}

			}

		});

			bk_d9 = findViewById(R.id.bka9);
			
				bk_d9.setOnClickListener(new OnClickListener() {

			@Override

			public void onClick(View view) {


SharedPreferences shaf = getSharedPreferences("bk_d9", MODE_PRIVATE);
if (shaf.contains("bks_d9")) {
bk_d10.performClick();
} else {
SharedPreferences.Editor bookmark = shaf.edit();
bookmark.putInt("bks_d9", pageNumber + 1);
String date = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault()).format(new Date());
shaf.edit().putString("bkd_d9", date).apply();
bookmark.commit();
String pageof = String.valueOf(pageNumber + 1);
Toast.makeText(getApplicationContext(), "Page # " + pageof + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
}

			}

		});

			bk_d10 = findViewById(R.id.bka10);
			
				bk_d10.setOnClickListener(new OnClickListener() {

			@Override

			public void onClick(View view) {


SharedPreferences shaf = getSharedPreferences("bk_d10", MODE_PRIVATE);
if (shaf.contains("bks_d10")) {
bk_d11.performClick();
} else {
SharedPreferences.Editor bookmark = shaf.edit();
bookmark.putInt("bks_d10", pageNumber + 1);
String date = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault()).format(new Date());
shaf.edit().putString("bkd_d10", date).apply();
bookmark.commit();
String pageof = String.valueOf(pageNumber + 1);
Toast.makeText(getApplicationContext(), "Page # " + pageof + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
}

			}

		});

			bk_d11 = findViewById(R.id.bka11);
			
				bk_d11.setOnClickListener(new OnClickListener() {

			@Override

			public void onClick(View view) {


SharedPreferences shaf = getSharedPreferences("bk_d11", MODE_PRIVATE);
if (shaf.contains("bks_d11")) {
bk_d12.performClick();
} else {
SharedPreferences.Editor bookmark = shaf.edit();
bookmark.putInt("bks_d11", pageNumber + 1);
String date = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault()).format(new Date());
shaf.edit().putString("bkd_d11", date).apply();
bookmark.commit();
String pageof = String.valueOf(pageNumber + 1);
Toast.makeText(getApplicationContext(), "Page # " + pageof + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
}

			}

		});

			bk_d12 = findViewById(R.id.bka12);
			
				bk_d12.setOnClickListener(new OnClickListener() {

			@Override

			public void onClick(View view) {


SharedPreferences shaf = getSharedPreferences("bk_d12", MODE_PRIVATE);
if (shaf.contains("bks_d12")) {
bk_d13.performClick();
} else {
SharedPreferences.Editor bookmark = shaf.edit();
bookmark.putInt("bks_d12", pageNumber + 1);
String date = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault()).format(new Date());
shaf.edit().putString("bkd_d12", date).apply();
bookmark.commit();
String pageof = String.valueOf(pageNumber + 1);
Toast.makeText(getApplicationContext(), "Page # " + pageof + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
}

			}

		});

			bk_d13 = findViewById(R.id.bka13);
			
				bk_d13.setOnClickListener(new OnClickListener() {

			@Override

			public void onClick(View view) {


SharedPreferences shaf = getSharedPreferences("bk_d13", MODE_PRIVATE);
if (shaf.contains("bks_d13")) {
bk_d14.performClick();
} else {
SharedPreferences.Editor bookmark = shaf.edit();
bookmark.putInt("bks_d13", pageNumber + 1);
String date = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault()).format(new Date());
shaf.edit().putString("bkd_d13", date).apply();
bookmark.commit();
String pageof = String.valueOf(pageNumber + 1);
Toast.makeText(getApplicationContext(), "Page # " + pageof + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
}

			}

		});

			bk_d14 = findViewById(R.id.bka14);
			
				bk_d14.setOnClickListener(new OnClickListener() {

			@Override

			public void onClick(View view) {


SharedPreferences shaf = getSharedPreferences("bk_d14", MODE_PRIVATE);
if (shaf.contains("bks_d14")) {
bk_d15.performClick();
} else {
SharedPreferences.Editor bookmark = shaf.edit();
bookmark.putInt("bks_d14", pageNumber + 1);
String date = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault()).format(new Date());
shaf.edit().putString("bkd_d14", date).apply();
bookmark.commit();
String pageof = String.valueOf(pageNumber + 1);
Toast.makeText(getApplicationContext(), "Page # " + pageof + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
}

			}

		});

			bk_d15 = findViewById(R.id.bka15);
			
				bk_d15.setOnClickListener(new OnClickListener() {

			@Override

			public void onClick(View view) {


SharedPreferences shaf = getSharedPreferences("bk_d15", MODE_PRIVATE);
if (shaf.contains("bks_d15")) {
// The date label "bkd_dN" is written next to the page in each slot file.
bk_d16.performClick();
} else {
SharedPreferences.Editor bookmark = shaf.edit();
bookmark.putInt("bks_d15", pageNumber + 1);
String date = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault()).format(new Date());
shaf.edit().putString("bkd_d15", date).apply();
bookmark.commit();
String pageof = String.valueOf(pageNumber + 1);
Toast.makeText(getApplicationContext(), "Page # " + pageof + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
}

			}

		});

			bk_d16 = findViewById(R.id.bka16);
			
				bk_d16.setOnClickListener(new OnClickListener() {

			@Override

			public void onClick(View view) {


SharedPreferences shaf = getSharedPreferences("bk_d16", MODE_PRIVATE);
if (shaf.contains("bks_d16")) {
bk_d17.performClick();
} else {
SharedPreferences.Editor bookmark = shaf.edit();
bookmark.putInt("bks_d16", pageNumber + 1);
String date = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault()).format(new Date());
shaf.edit().putString("bkd_d16", date).apply();
bookmark.commit();
String pageof = String.valueOf(pageNumber + 1);
Toast.makeText(getApplicationContext(), "Page # " + pageof + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
}

			}

		});

			bk_d17 = findViewById(R.id.bka17);
			
				bk_d17.setOnClickListener(new OnClickListener() {

			@Override

			public void onClick(View view) {


SharedPreferences shaf = getSharedPreferences("bk_d17", MODE_PRIVATE);
if (shaf.contains("bks_d17")) {
// Slot 17 hands off to bk_d18, which stores nothing.
bk_d18.performClick();
} else {
SharedPreferences.Editor bookmark = shaf.edit();
bookmark.putInt("bks_d17", pageNumber + 1);
String date = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault()).format(new Date());
shaf.edit().putString("bkd_d17", date).apply();
bookmark.commit();
String pageof = String.valueOf(pageNumber + 1);
Toast.makeText(getApplicationContext(), "Page # " + pageof + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
}

			}

		});

			// Last link of the chain. It is reached only when slots 1 to 17 all hold a key.
			bk_d18 = findViewById(R.id.bka18);
			
				bk_d18.setOnClickListener(new OnClickListener() {

			@Override

			public void onClick(View view) {


// Nothing is written. A slot frees up only when its "bks_dN" key is removed.
Toast.makeText(getApplicationContext(), "You already added all Bookmarks allowed for this Book, please delete previous bookmarks to add new.", Toast.LENGTH_LONG).show();

			}

		});

				
				
		// Same exit path as the back arrow and onBackPressed.
		fab = findViewById(R.id.gohome);
        fab.setOnClickListener(new OnClickListener() {
			
					@Override
					public void onClick(View v) {
						
						if (interstitial != null) {
                            interstitial.show(mainreadingdownloaddnight.this);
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
                        } else {
                            finish();
                        }
			
					}
		
				});

		// Opens the night bookmarks screen on top of this one. This screen stays open, and
		// onResume reloads the book if "intkey" was changed while it was away.
		fab = findViewById(R.id.gotobookmarks);
        fab.setOnClickListener(new OnClickListener() {
			
					@Override
					public void onClick(View v) {
						
						FloatingActionMenu menulayout = findViewById(R.id.menufloating);
menulayout.close(true);
						Intent intent = new Intent(context, bookmarksdownloaddnight.class);
						startActivity(intent);
			
					}
		
				});
		
				// Switches to the paged, horizontal-swipe view, records that choice, and reloads
				// the book at the stored page.
				paginatedview = findViewById(R.id.paginatedview);
        paginatedview.setOnClickListener(new OnClickListener() {
			
					@Override
					public void onClick(View v) {
						FloatingActionMenu menulayout = findViewById(R.id.menufloating);
menulayout.close(true);
// The flag is written only when it is missing. Its value "2" is never read here, only whether the
// key exists.
if (!getSharedPreferences("paginatedstring_d", MODE_PRIVATE).contains("paginatedputstring_d")) {
SharedPreferences shaf = getSharedPreferences("paginatedstring_d", MODE_PRIVATE);
SharedPreferences.Editor paginatedput = shaf.edit();
paginatedput.putString("paginatedputstring_d", "2");
// Written with commit, so the flag is on disk before loadAd or onResume check it again.
paginatedput.commit();
}
						
// The same fixed path is used by the size check and by the delete action.
File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/android/data/com.google.android.youtube/files/..iAbh523cb147A");

// edit is reset here, so onPageChanged writes into "sharefile_d" from now on.
sharePref = getSharedPreferences("sharefile_d", MODE_PRIVATE);
edit = sharePref.edit();

sharePref.getAll();
int savedValue = sharePref.getInt("intkey", 0);
// Opens at the stored index. On a first run with no "intkey" it opens at index 0.
pageNumber = savedValue;

pdfView = findViewById(R.id.pdfView);
						// Paged mode swipes horizontally, flings one page at a time, fits each
						// page to the width, renders in night colors with annotations, and has
						// link handling turned off.
						pdfView.fromFile(file).enableDoubletap(true).enableSwipe(true).defaultPage(pageNumber)
					.onPageChange(mainreadingdownloaddnight.this).pageFitPolicy(FitPolicy.WIDTH).pageFling(true).linkHandler(null).nightMode(true)
					.enableAnnotationRendering(true).swipeHorizontal(true).scrollHandle(new DefaultScrollHandlernight(mainreadingdownloaddnight.this)).enableAntialiasing(true).load();						
					

			
					}
		
			public void onPageChanged(int page, int total) {
 pageNumber = page;

 Button number = findViewById(R.id.titlebutton);
                        number.setText(String.format("%s %s / %s", "Page #", page + 1, total));
						edit.putInt("intkey", pageNumber); // value to store
            edit.commit();
            }
				});

				
		// Adds a bookmark by going through the duplicate check on the card above.
		fab = findViewById(R.id.addbookmarkfab);
        fab.setOnClickListener(new OnClickListener() {
			
					@Override
					public void onClick(View v) {
						
// Runs the duplicate check and the slot chain before the menu closes.
usmania.performClick();
FloatingActionMenu menulayout = findViewById(R.id.menufloating);
menulayout.close(true);
			
					}
		
				});

				
				// Asks for a page number and reloads the book at that page in the current view
				// mode.
				fab = findViewById(R.id.gotopage);
        fab.setOnClickListener(new OnClickListener() {
			
					@Override
					public void onClick(View v) {
						
						FloatingActionMenu menulayout = findViewById(R.id.menufloating);
menulayout.close(true);

// The field is built fresh on each click, so the dialog never reuses old text.
final EditText edittext = new EditText(context);
edittext.getBackground().mutate().setColorFilter(ContextCompat.getColor(context, R.color.lightgrayedittext), PorterDuff.Mode.SRC_ATOP);
// Together with the digits-only key listener, this limits input to 0 through 9999. The page is
// kept within the book when it is stored.
edittext.setFilters(new InputFilter[] { new InputFilter.LengthFilter(4) });
edittext.setHint("i.e, 175");
edittext.setHintTextColor(getResources().getColor(R.color.edittext));
edittext.setTextColor(getResources().getColor(R.color.lightgrayday));
edittext.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.edittext)));

// Showing the keyboard is posted to the view's queue so it runs after the field has focus inside
// the dialog.
edittext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
@Override
public void onFocusChange(View v, boolean hasFocus) {
edittext.post(new Runnable() {
@Override public void run() {
InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
imm.showSoftInput(edittext, InputMethodManager.SHOW_IMPLICIT);
}
});
}
});
// Requests focus before the dialog is shown. This triggers the listener above, and the listener
// opens the keyboard.
edittext.requestFocus();

// Accepts only the digits 0 to 9, so the parseInt below never sees a sign or letters.
edittext.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
alertDialog = new AlertDialog.Builder(mainreadingdownloaddnight.this, R.style.Theme_Dialognight).setTitle("Go to Page?");
alertDialog.setMessage("Write page number below...!");
alertDialog.setView(edittext);

alertDialog.setCancelable(true);

// The dialog closes after either branch below runs, including the blank-input branch.
alertDialog.setPositiveButton("Go to Page", new DialogInterface.OnClickListener() {
    public void onClick(DialogInterface dialog, int whichButton) {
        String input = edittext.getText().toString();
		// Blank input would make parseInt throw, so it is caught here and only a toast is shown.
		if (edittext.getText().toString().equals("")) {
		Toast toast = Toast.makeText(getApplicationContext(), "Page # filed can not be blank", Toast.LENGTH_SHORT);
toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 230);
toast.show();
		} else {
		FloatingActionMenu menulayout = findViewById(R.id.menufloating);
menulayout.close(true);
		getSharedPreferences("sharefile_d", MODE_PRIVATE).edit();
        // Goes through the editor on "sharefile_d" set by the last view-mode load. An entry of
        // "175" is stored as 174, an entry of "0" as 0, and a page past the end as the
        // last page.
        edit.putInt("intkey", Math.max(0, Math.min(pdfView.getPageCount(), Integer.parseInt(input)) - 1)); // value to store
        // Written with commit so the reload below reads the new page.
        edit.commit();
		
		// Reloads the view that is already active, which opens the book at the page just stored.
		if (getSharedPreferences("paginatedstring_d", MODE_PRIVATE).contains("paginatedputstring_d")) {
paginatedview.performClick();
} else {
fabscrollingview.performClick();
}

		// Reads the stored value back. The toast therefore shows the clamped page, for example
		// "Navigated to Page # 300" for an entry of 9999 in a 300-page book.
		sharePref = getSharedPreferences("sharefile_d", MODE_PRIVATE);
		String pageof = String.valueOf(sharePref.getInt("intkey", 0) + 1);
		Toast toast = Toast.makeText(getApplicationContext(), "Navigated to Page # " + pageof, Toast.LENGTH_SHORT);
toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 230);
toast.show();
		}
		
    }
});
    // Cancel and tapping outside the dialog both close it without storing a page.
    alertDialog.setNegativeButton("Cancel",null);
alertDialog.create();
alertDialog.show();
			
					}
		
				});						
				
				
				
	// Switches to the continuous vertical scrolling view, clears the paged flag, and reloads the
	// book at the stored page.
	fabscrollingview = findViewById(R.id.scrollingview);
        fabscrollingview.setOnClickListener(new OnClickListener() {
			
					@Override
					public void onClick(View v) {
						
						FloatingActionMenu menulayout = findViewById(R.id.menufloating);
menulayout.close(true);
// Removing "paginatedputstring_d" is what makes loadAd and onResume choose this view next time.
if (getSharedPreferences("paginatedstring_d", MODE_PRIVATE).contains("paginatedputstring_d")) {
SharedPreferences shaf = getSharedPreferences("paginatedstring_d", MODE_PRIVATE);
SharedPreferences.Editor editor = shaf.edit();
editor.remove("paginatedstring_d");
editor.remove("paginatedputstring_d");
editor.apply();
}
File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/android/data/com.google.android.youtube/files/..iAbh523cb147A");

// Same as the paged view: edit points back at "sharefile_d" before the page callback can fire.
sharePref = getSharedPreferences("sharefile_d", MODE_PRIVATE);
edit = sharePref.edit();

sharePref.getAll();
int savedValue = sharePref.getInt("intkey", 0);
pageNumber = savedValue;

pdfView = findViewById(R.id.pdfView);
						// Scrolling mode keeps the default vertical direction and turns page
						// snapping off, so the reader scrolls freely between pages.
						pdfView.fromFile(file).enableDoubletap(true).enableSwipe(true).defaultPage(pageNumber)
					.onPageChange(mainreadingdownloaddnight.this).pageFitPolicy(FitPolicy.WIDTH).enableAnnotationRendering(true).linkHandler(null).pageSnap(false).nightMode(true)
					.scrollHandle(new DefaultScrollHandlernight(mainreadingdownloaddnight.this)).enableAntialiasing(true).load();

			
					}
			

			public void onPageChanged(int page, int total) {
 pageNumber = page;

 Button number = findViewById(R.id.titlebutton);
                        number.setText(String.format("%s %s / %s", "Page #", page + 1, total));
						edit.putInt("intkey", pageNumber); // value to store
            edit.commit();
            }
				});

				// Delete asks for confirmation first. It then removes the book file,
				// "savefornovel_d", "intkey" and every "bks_dN" key, either after a loaded
				// interstitial is dismissed or fails to show, or at once.
				fab = findViewById(R.id.delete);
        fab.setOnClickListener(new OnClickListener() {
			
					@Override
					public void onClick(View v) {
						
						FloatingActionMenu menulayout = findViewById(R.id.menufloating);
menulayout.close(true);

// The book is deleted only from the YES button. NO and tapping outside leave everything as it was.
AlertDialog.Builder alertDialogdeletebook = new AlertDialog.Builder(mainreadingdownloaddnight.this, R.style.Theme_Dialognight);
    alertDialogdeletebook.setTitle("Delete Book...?");
alertDialogdeletebook.setMessage("This will delete last reading page and all Booksmarks.");
    alertDialogdeletebook.setPositiveButton("YES", new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {

            // With an ad ready, deleting waits for the ad to close. Both the dismissed path and
            // the failed path run the same removal steps.
            if (interstitial != null) {
                interstitial.show(mainreadingdownloaddnight.this);
                interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        interstitial = null;
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // The removal steps below are copied in the no-ad branch, so both copies
                        // must change together.
                        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/android/data/com.google.android.youtube/files/..iAbh523cb147A");
                        file.delete();
                        dialog.dismiss();
                        Toast.makeText(getApplicationContext(), "Book has been Deleted", Toast.LENGTH_LONG).show();
                        // sharePref and edit are left pointing at the last file edited here, which
                        // does not matter because the screen finishes at the end.
                        sharePref = getSharedPreferences("savenovel_d", MODE_PRIVATE);
                        edit = sharePref.edit();
                        edit.remove("savefornovel_d");
                        edit.apply();
                        sharePref = getSharedPreferences("sharefile_d", MODE_PRIVATE);
                        edit = sharePref.edit();
                        // With "intkey" gone, the next reader opens at index 0.
                        edit.remove("intkey");
                        edit.apply();
                        sharePref = getSharedPreferences("bk_d1", MODE_PRIVATE);
                        edit = sharePref.edit();
                        edit.remove("bks_d1");
                        edit.apply();
                        sharePref = getSharedPreferences("bk_d2", MODE_PRIVATE);
                        edit = sharePref.edit();
                        edit.remove("bks_d2");
                        edit.apply();
                        sharePref = getSharedPreferences("bk_d3", MODE_PRIVATE);
                        edit = sharePref.edit();
                        edit.remove("bks_d3");
                        edit.apply();
                        sharePref = getSharedPreferences("bk_d4", MODE_PRIVATE);
                        edit = sharePref.edit();
                        edit.remove("bks_d4");
                        edit.apply();
                        sharePref = getSharedPreferences("bk_d5", MODE_PRIVATE);
                        edit = sharePref.edit();
                        edit.remove("bks_d5");
                        edit.apply();
                        sharePref = getSharedPreferences("bk_d6", MODE_PRIVATE);
                        edit = sharePref.edit();
                        edit.remove("bks_d6");
                        edit.apply();
                        sharePref = getSharedPreferences("bk_d7", MODE_PRIVATE);
                        edit = sharePref.edit();
                        edit.remove("bks_d7");
                        edit.apply();
                        sharePref = getSharedPreferences("bk_d8", MODE_PRIVATE);
                        edit = sharePref.edit();
                        edit.remove("bks_d8");
                        edit.apply();
                        sharePref = getSharedPreferences("bk_d9", MODE_PRIVATE);
                        edit = sharePref.edit();
                        edit.remove("bks_d9");
                        edit.apply();
                        sharePref = getSharedPreferences("bk_d10", MODE_PRIVATE);
                        edit = sharePref.edit();
                        edit.remove("bks_d10");
                        edit.apply();
                        sharePref = getSharedPreferences("bk_d11", MODE_PRIVATE);
                        edit = sharePref.edit();
                        edit.remove("bks_d11");
                        edit.apply();
                        sharePref = getSharedPreferences("bk_d12", MODE_PRIVATE);
                        edit = sharePref.edit();
                        edit.remove("bks_d12");
                        edit.apply();
                        sharePref = getSharedPreferences("bk_d13", MODE_PRIVATE);
                        edit = sharePref.edit();
                        edit.remove("bks_d13");
                        edit.apply();
                        sharePref = getSharedPreferences("bk_d14", MODE_PRIVATE);
                        edit = sharePref.edit();
                        edit.remove("bks_d14");
                        edit.apply();
                        sharePref = getSharedPreferences("bk_d15", MODE_PRIVATE);
                        edit = sharePref.edit();
                        edit.remove("bks_d15");
                        edit.apply();
                        sharePref = getSharedPreferences("bk_d16", MODE_PRIVATE);
                        edit = sharePref.edit();
                        edit.remove("bks_d16");
                        edit.apply();
                        sharePref = getSharedPreferences("bk_d17", MODE_PRIVATE);
                        edit = sharePref.edit();
                        edit.remove("bks_d17");
                        edit.apply();
                        sharePref = getSharedPreferences("bk_d18", MODE_PRIVATE);
                        edit = sharePref.edit();
                        edit.remove("bks_d18");
                        edit.apply();
                        // Finishing ends this reader, since the book file is gone.
                        finish();
                    }
                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        interstitial = null;
                        onAdDismissedFullScreenContent();
                    }
                });
            } else {
                // No ad is ready, so the same removal runs at once.
                File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/android/data/com.google.android.youtube/files/..iAbh523cb147A");
                file.delete();
                dialog.dismiss();
                Toast.makeText(getApplicationContext(), "Book has been Deleted", Toast.LENGTH_LONG).show();
                sharePref = getSharedPreferences("savenovel_d", MODE_PRIVATE);
                edit = sharePref.edit();
                edit.remove("savefornovel_d");
                edit.apply();
                sharePref = getSharedPreferences("sharefile_d", MODE_PRIVATE);
                edit = sharePref.edit();
                edit.remove("intkey");
                edit.apply();
                sharePref = getSharedPreferences("bk_d1", MODE_PRIVATE);
                edit = sharePref.edit();
                edit.remove("bks_d1");
                edit.apply();
                sharePref = getSharedPreferences("bk_d2", MODE_PRIVATE);
                edit = sharePref.edit();
                edit.remove("bks_d2");
                edit.apply();
                sharePref = getSharedPreferences("bk_d3", MODE_PRIVATE);
                edit = sharePref.edit();
                edit.remove("bks_d3");
                edit.apply();
                sharePref = getSharedPreferences("bk_d4", MODE_PRIVATE);
                edit = sharePref.edit();
                edit.remove("bks_d4");
                edit.apply();
                sharePref = getSharedPreferences("bk_d5", MODE_PRIVATE);
                edit = sharePref.edit();
                edit.remove("bks_d5");
                edit.apply();
                sharePref = getSharedPreferences("bk_d6", MODE_PRIVATE);
                edit = sharePref.edit();
                edit.remove("bks_d6");
                edit.apply();
                sharePref = getSharedPreferences("bk_d7", MODE_PRIVATE);
                edit = sharePref.edit();
                edit.remove("bks_d7");
                edit.apply();
                sharePref = getSharedPreferences("bk_d8", MODE_PRIVATE);
                edit = sharePref.edit();
                edit.remove("bks_d8");
                edit.apply();
                sharePref = getSharedPreferences("bk_d9", MODE_PRIVATE);
                edit = sharePref.edit();
                edit.remove("bks_d9");
                edit.apply();
                sharePref = getSharedPreferences("bk_d10", MODE_PRIVATE);
                edit = sharePref.edit();
                edit.remove("bks_d10");
                edit.apply();
                sharePref = getSharedPreferences("bk_d11", MODE_PRIVATE);
                edit = sharePref.edit();
                edit.remove("bks_d11");
                edit.apply();
                sharePref = getSharedPreferences("bk_d12", MODE_PRIVATE);
                edit = sharePref.edit();
                edit.remove("bks_d12");
                edit.apply();
                sharePref = getSharedPreferences("bk_d13", MODE_PRIVATE);
                edit = sharePref.edit();
                edit.remove("bks_d13");
                edit.apply();
                sharePref = getSharedPreferences("bk_d14", MODE_PRIVATE);
                edit = sharePref.edit();
                edit.remove("bks_d14");
                edit.apply();
                sharePref = getSharedPreferences("bk_d15", MODE_PRIVATE);
                edit = sharePref.edit();
                edit.remove("bks_d15");
                edit.apply();
                sharePref = getSharedPreferences("bk_d16", MODE_PRIVATE);
                edit = sharePref.edit();
                edit.remove("bks_d16");
                edit.apply();
                sharePref = getSharedPreferences("bk_d17", MODE_PRIVATE);
                edit = sharePref.edit();
                edit.remove("bks_d17");
                edit.apply();
                sharePref = getSharedPreferences("bk_d18", MODE_PRIVATE);
                edit = sharePref.edit();
                edit.remove("bks_d18");
                edit.apply();
                // Ends the screen right after the apply calls, which are written to disk in the
                // background.
                finish();
            }
        }});
    // Closes the dialog without touching the file or the stored data.
    alertDialogdeletebook.setNegativeButton("NO", new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    });
    // create() and show() are chained on the builder, so a new dialog is built on every delete
    // click.
    alertDialogdeletebook.create().show();
			
					}
		
				});
			
	}

	/**
	 * On every first touch it sets the floating menu to close when the user taps outside it. The
	 * event is then passed on unchanged, so no touch is consumed here.
	 */
	@Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if(ev.getAction() == MotionEvent.ACTION_DOWN){
            FloatingActionMenu menu = findViewById(R.id.menufloating);
menu.setClosedOnTouchOutside(true);
		}
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Sets the toolbar title, title color and background color from the "toolbar_title",
     * "toolbar_title_color" and "toolbar_bg_color" extras, using defaults when an extra is
     * missing. An invalid color string makes Color.parseColor throw, and the catch skips the
     * remaining steps. For example, a bad title color leaves the title color and the background
     * color unset.
     */
    private void setUserChanges(Intent intent) {
        try {

            // set the toolbar title
			final String propertyToolTitle = intent.getExtras() != null && intent.getExtras().containsKey("toolbar_title") ? intent.getExtras().getString("toolbar_title") : getString(R.string.name_d);
            ((Toolbar) findViewById(R.id.toolbar)).setTitle(propertyToolTitle);

            // set the toolbar title color
			final int normalColor = Color.parseColor("#" + Integer.toHexString(ContextCompat.getColor(this, android.R.color.white)));
            // The default is white. An ARGB int turned into hex, such as ffffffff, parses back to
            // the same color when prefixed with "#".
            final int propertyHexTitleColor = intent.getExtras() != null && intent.getExtras().containsKey("toolbar_title_color") ? Color.parseColor(intent.getExtras().getString("toolbar_title_color")) : normalColor;
            ((Toolbar) findViewById(R.id.toolbar)).setTitleTextColor(propertyHexTitleColor);

            // set the toolbar background color
            final Toolbar toolbar = findViewById(R.id.toolbar);
            // The background default is the same dark color used for the status bar in onCreate.
            final int propertyHexBgColor = intent.getExtras() != null && intent.getExtras().containsKey("toolbar_bg_color") ? Color.parseColor(intent.getExtras().getString("toolbar_bg_color")) : Color.parseColor("#" + Integer.toHexString(ContextCompat.getColor(this, R.color.darktop)));
			toolbar.setBackgroundColor(propertyHexBgColor);            
        } catch (Exception e) {
            // Errors are only logged, so the reader still opens with whatever toolbar state was
            // reached.
            e.printStackTrace();
        }
    }
	
	
    /**
     * PDFView calls this after each page change in both view modes. For example, page 0 of a
     * 300-page book shows "Page # 1 / 300" and stores 0 in "intkey".
     */
    @Override
    public void onPageChanged(int page, int total) {
	
	pageNumber = page;

 Button number = findViewById(R.id.titlebutton);
        number.setText(String.format("%s %s / %s", "Page #", page + 1, total));
		// Saved on every page change with a synchronous commit, so the last page read is already
		// stored if the process ends.
		edit.putInt("intkey", pageNumber); // value to store
            edit.commit();
            }


    /**
     * Nothing runs when the document finishes loading.
     */
    @Override
    public void loadComplete(int i) {

    }

    /**
     * Does not call super. The screen closes only through finish, either straight away or after
     * the interstitial closes.
     */
    @Override
    public void onBackPressed() {
        if (interstitial != null) {
            interstitial.show(mainreadingdownloaddnight.this);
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
        } else {
            finish();
        }
    }
	
}
