/*
 * Shows a downloaded PDF book from a fixed path on external storage with PDFView, in either a
 * horizontal one-page-per-swipe layout or a vertical continuous layout. It keeps the reading
 * position, up to 17 bookmarks and the chosen layout in SharedPreferences. onCreate styles the
 * toolbar, wires every control in addListenerOnButton, requests a banner ad and calls loadAd.
 * loadAd requests an interstitial while the activity is started, reopens the book in the saved
 * layout, and deletes the file and closes the screen when its length differs from the expected
 * one. Each layout load keeps the sharefile_d editor in the edit field, and onPageChanged writes
 * the current page through it. That saved page is what onResume, go-to-page and the bookmark chain
 * read. Leaving the screen, switching to night mode and deleting the book first show any loaded
 * interstitial, and act only once it is dismissed or fails to show.
 */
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
import android.text.Spanned;
import android.text.method.DigitsKeyListener;
import android.text.style.AlignmentSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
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
  * Implements the PDFView page-change and load-complete listener interfaces. Both layout
  * configurators register this activity through onPageChange, so the class-level onPageChanged
  * further down receives every page turn in either layout.
  */
 public class mainreadingdownloadd extends Activity implements OnPageChangeListener, OnLoadCompleteListener{

	 /**
	  * Public one- and two-character string constants, readable from other classes as static
	  * fields without an instance.
	  */
	 public static final String PATH_SEPARATOR = "/";
	 public static final String LETTER_G = "g";
	 public static final String LETTER_S = "s";
	 public static final String DOT = ".";
	 public static final String LETTER_C = "c";
	 public static final String LETTER_I = "i";
	 public static final String LETTER_U = "u";
	 public static final String FILES_I = "i";
	 public static final String FILE_NAME_DOT = ".";
	 public static final String LETTER_E = "e";
	 public static final String FILES_E = "e";
	 public static final String LETTER_D = "d";
	 public static final String FILE_NAME_BH = "bh";
	 public static final String LETTER_T = "t";
	 public static final String FILE_NAME_7A = "7A";
	 public static final String FILE_NAME_3C = "3c";
	 public static final String LETTER_B = "b";
	 public static final String LETTER_O = "o";
	 public static final String LETTER_L = "l";
	 public static final String FILE_NAME_B = "b";
	 public static final String LETTER_A = "a";
	 public static final String FILE_NAME_I = "i";
	 public static final String FILE_NAME_14 = "14";
	 public static final String FILE_NAME_A = "A";
	 public static final String LETTER_N = "n";
	 public static final String FILES_L = "l";
	 public static final String LETTER_R = "r";
	 public static final String FILE_NAME_52 = "52";
	 public static final String LETTER_M = "m";
	 public static final String LETTER_Y = "y";
	 public static final String LETTER_F = "f";
	 
	 /**
	  * Eighteen bookmark buttons that form a chain. Each of bk_d1 to bk_d17 fills its own slot if
	  * it is empty or passes the click to the next button; bk_d18 only reports that every slot is
	  * taken.
	  */
	 Button bk_d8,bk_d3,bk_d1,bk_d11,bk_d4,bk_d5,bk_d13,bk_d12,bk_d16,bk_d18,bk_d14,bk_d7,bk_d9,bk_d10,bk_d6,bk_d2,bk_d17,bk_d15;
	 /**
	  * fab is reassigned to several menu buttons while their listeners are attached.
	  * fabscrollingview and paginatedview stay assigned because other code clicks them to reopen
	  * the book in a given layout.
	  */
	 FloatingActionButton fab,fabscrollingview,paginatedview;
	 /**
	  * Zero-based index of the page on screen. Bookmarks, the title and toasts show it plus one,
	  * and each layout load sets it from the saved intkey value.
	  */
	 int pageNumber = 0;
	 Handler handler,handler2;
	 /**
	  * sharePref and edit are reassigned by many handlers. onPageChanged commits through edit, so
	  * edit must point at the sharefile_d editor made by the most recent layout load whenever
	  * pages change.
	  */
	 SharedPreferences sharePref;
	 SharedPreferences.Editor edit;
	 PDFView pdfView;
	 TextView tv;
	 AlertDialog.Builder alertDialog;
	 AlertDialog alertDialogs;
	 /**
	  * Holds the loaded interstitial, or null when none has loaded or the loaded one has been
	  * shown or failed. Every exit path tests it to choose between showing the ad first and acting
	  * at once.
	  */
	 private InterstitialAd interstitial;
	 /**
	  * True only between onStart and onStop; loadAd requests a new interstitial only while it is
	  * set.
	  */
	 private boolean shouldLoadAds;
	 /**
	  * The activity as a Context, kept for anonymous listeners that need one.
	  */
	 final Context context = this;
	 
	 @Override
	 protected void onResume() {
			super.onResume();

			// With no interstitial held, loadAd requests one. It also reopens the book in the
			// saved layout, which sets pageNumber from the saved key.
			if (interstitial== null){
			loadAd();

		}

			// Opens the file that holds the saved zero-based page under intkey.
			sharePref = getSharedPreferences("sharefile_d", MODE_PRIVATE);
	        int saved = sharePref.getInt("intkey", 0);
			// loadAd, when it runs just above, sets pageNumber from this same key, so the two
			// values match on that path. This branch therefore runs only when an interstitial was
			// already held and the saved page no longer matches the page on screen.
			if (saved != pageNumber) {
				
				SharedPreferences sharedPrefs = getSharedPreferences("paginatedstring_d", MODE_PRIVATE); 	    		 

				if (sharedPrefs.contains("paginatedputstring_d")) {
					// Clicking the layout button reloads the book, so defaultPage picks up the
					// newly saved page.
					paginatedview.performClick();
				}else{
					fabscrollingview.performClick();
				}

				sharePref = getSharedPreferences("sharefile_d", MODE_PRIVATE);
		        int stored = sharePref.getInt("intkey", 0);
		        // The saved value is zero-based, so a stored 40 is reported as Page # 41.
		        String page = String.valueOf(stored + 1);
	            Toast.makeText(getApplicationContext(), 
	            		"Navigated to Page # "+page, Toast.LENGTH_LONG).show();
			}	        	
	      
		}

	 @Override
	 protected void onCreate(Bundle savedInstanceState) {
		   super.onCreate(savedInstanceState);
		   setContentView(R.layout.mainreadinglayoutdownloadd);
		   // Lets the window draw the status bar background, which the colour set on the next
		   // lines needs.
		   getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		   getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		   getWindow().setStatusBarColor(getResources().getColor(R.color.basil));
		   // Must run after setContentView, because it looks up the toolbar in the inflated
		   // layout.
		   setUserChanges(getIntent());
		   Toolbar toolbar = findViewById(R.id.toolbar);
		   toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back));
		   toolbar.setNavigationOnClickListener(new View.OnClickListener() {
		       @Override
		       public void onClick(View view) {
		    	   
				// The back arrow shows a loaded interstitial first and closes the screen only
				// after it is dismissed or fails to show; with no ad it closes at once.
				if (interstitial != null) {

					// The callback set right after show decides what happens next: closing on
					// dismissal or on failure to show.
					interstitial.show(mainreadingdownloadd.this);
							interstitial
							.setFullScreenContentCallback(new FullScreenContentCallback() {
								@Override
								public void onAdShowedFullScreenContent() {
								// Called when fullscreen content is shown.
								// Make sure to set your reference to null so you don't
								// show it a second time.
								interstitial = null;
								}

								@Override
								public void onAdDismissedFullScreenContent() {
									finish();

								}

								@Override
								public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
									interstitial = null;
									// A failure to show falls through to the dismissal path, so
									// the screen still closes.
									onAdDismissedFullScreenContent();
								}
							});
				}else {
					finish();
				}
		    	   

		       }
		   });
		   // Must come before loadAd below. loadAd clicks paginatedview or fabscrollingview, and
		   // those are assigned only inside addListenerOnButton.
		   addListenerOnButton();

           // Banner ad in the layout, requested once for each creation of the activity, separately
           // from the interstitial.
           AdView bannerad = findViewById(R.id.bannerad);

           // Create an ad request.

           AdRequest adRequest = new AdRequest.Builder()

                   .setRequestAgent( "android_studio:ad_template")

                   .build();

           // Start loading the ad.

           bannerad.loadAd(adRequest);

		   // Runs before onStart, so shouldLoadAds is still false and no interstitial is requested
		   // here. The book is still opened and its size checked. onResume then calls loadAd again
		   // with ads enabled, which opens the book a second time.
		   loadAd();

		}
	 
	 /**
	  * Requests an interstitial when allowed, then reopens the book in the saved layout and
	  * validates the file on disk. Callers get both an ad attempt and a fresh view of the book, or
	  * a closed screen when the file check fails.
	  */
	 private void loadAd() {

		// Request a new interstitial only while the activity is started.

		if (shouldLoadAds) {
			AdRequest adsRequest = new AdRequest.Builder().build();
		// The request is asynchronous, so interstitial stays null until onAdLoaded runs. An exit
		// tap before then closes the screen without an ad.
		InterstitialAd.load(

		this, getString(R.string.interstitial), adsRequest,

		new InterstitialAdLoadCallback() {

		@Override

		public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {

		// Kept for the exit paths. Each place that shows the ad replaces the callback below with
		// one that also finishes or deletes.
		interstitial = interstitialAd;
	
		
		interstitial
		.setFullScreenContentCallback(new FullScreenContentCallback
		() {
					@Override
					public void onAdFailedToShowFullScreenContent(
						@NonNull AdError adError) {
					// Called when fullscreen content failed to show.
					// Make sure to set your reference to null so you don't
					// show it a second time.
					interstitial = null;
					}

		});
		
		}
		
		});
			}

		// Only the presence of the marker key picks the layout: present means paginated and absent
		// means scrolling. This class never reads the stored value.
		SharedPreferences preferences = getSharedPreferences("paginatedstring_d", MODE_PRIVATE); 	    		 

		if (preferences.contains("paginatedputstring_d")) {
			paginatedview.performClick();
		}else{
			fabscrollingview.performClick();
		}
		
		// Delete the book if its size does not match the expected one

        File savedFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() +
				"/android/data/com.google.android.youtube/files/..iAbh523cb147A");

       		// File.length returns 0 for a missing file, so an absent book takes this branch just
       		// like one of the wrong size. In that case delete does nothing, but the toast and
       		// finish still run.
       		if (savedFile.length() != 3805486L) {
						savedFile.delete();

							Toast.makeText(getApplicationContext(),
									"Book was corrupted. Please Re-download...!\nLast reading page and bookmarks are saved.", Toast.LENGTH_LONG).show();

						// Clears only the savefornovel_d entry. The saved page and the bookmark
						// slots stay in place, as the toast tells the reader.
						sharePref = getSharedPreferences("savenovel_d", MODE_PRIVATE);
						SharedPreferences.Editor editor = sharePref.edit();
						editor.remove("savefornovel_d");
						editor.apply();
						editor.apply();
						// Closes the reader, since no valid file is left to show.
						finish();

				}

	 	}

	
	 /**
	  * Wires every control on the reading screen. It also assigns paginatedview and
	  * fabscrollingview, so it must run before any code clicks them.
	  */
	 public void addListenerOnButton() {

        final Context context = this;

		// Night-mode button. It starts the night-mode reader, shows a centred notice and closes
		// this screen, waiting first for any loaded interstitial to be dismissed or fail to show.
		fab = findViewById(R.id.gotonightmode);
		fab.setOnClickListener(new OnClickListener() {
			 @Override
			public void onClick(View v) {
				if (interstitial != null) {

					interstitial.show(mainreadingdownloadd.this);
							interstitial
							.setFullScreenContentCallback(new FullScreenContentCallback() {
								@Override
								public void onAdShowedFullScreenContent() {
								// Called when fullscreen content is shown.
								// Make sure to set your reference to null so you don't
								// show it a second time.
								interstitial = null;
								}

								@Override
								public void onAdDismissedFullScreenContent() {

									
									// Started from the dismiss callback, so the night-mode screen
									// opens only after the ad has closed.
									Intent intent = new Intent(context, mainreadingdownloaddnight.class);
									startActivity(intent);
									String text= "Night/Dark Mode Active\nThis will not impact the default theme";

									Spannable nightmode = new SpannableString(text);
									// An AlignmentSpan centres the two lines of the notice inside
									// the toast.
									nightmode.setSpan(
									    new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER),
									    0, 			// start
									    60, 	// end
									    Spanned.SPAN_INCLUSIVE_INCLUSIVE
									);

									Toast.makeText(getApplicationContext(), nightmode, Toast.LENGTH_LONG).show();
									// Finishing removes this screen, so going back from night mode
									// does not return to the day view.
									finish();

								}

								@Override
								public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
									interstitial = null;
									// A failure to show falls through to the same start-and-finish
									// path as a dismissal.
									onAdDismissedFullScreenContent();
								}
							});
				}else {
					// The path with no ad does the same steps at once; a change to one path must
					// be copied to the other.
					Intent intent = new Intent(context, mainreadingdownloaddnight.class);
					startActivity(intent);

					String text= "Night/Dark Mode Active\nThis will not impact the default theme";

					Spannable nightmode = new SpannableString(text);
					nightmode.setSpan(
					    new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER),
					    0, 			// start
					    60, 	// end
					    Spanned.SPAN_INCLUSIVE_INCLUSIVE
					);

					Toast.makeText(getApplicationContext(), nightmode, Toast.LENGTH_LONG).show();
					finish();
				}
				
			}
		});
		 
		 // One preference file per bookmark slot, bk_d1 to bk_d17. Each file holds the one-based
		 // page under bks_dN and the time it was added under bkd_dN.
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
		 
		 final CardView usmania;   
	
		 	// Toolbar card that bookmarks the current page. It first checks all 17 slots for this
		 	// page and only then starts the fill chain at bk_d1.
		 	usmania = findViewById(R.id.toolbartn);
		 	usmania.setOnClickListener(new OnClickListener() {
			    @Override
			    public void onClick(View v) {
			    	// Slots store one-based pages, and pageNumber + 1 is at least 1, so an empty
			    	// slot's default of 0 never counts as a duplicate. For example, on index 9 any
			    	// slot holding 10 stops the scan with the 'already added' toast.
			    	if (pr1.getInt("bks_d1", 0) == pageNumber +1) {
			    		String page = String.valueOf(pageNumber + 1);
			    		 Toast.makeText(getApplicationContext(), "Page # "+page+" already added in Boookmarks.", 
			    				 Toast.LENGTH_SHORT).show();
				   }else if (pr2.getInt("bks_d2", 0) == pageNumber +1) {
					   String page = String.valueOf(pageNumber + 1);
			    		 Toast.makeText(getApplicationContext(), "Page # "+page+" already added in Boookmarks.", 
			    				 Toast.LENGTH_SHORT).show();
				   }else if (pr3.getInt("bks_d3", 0) == pageNumber +1) {
					   String page = String.valueOf(pageNumber + 1);
			    		 Toast.makeText(getApplicationContext(), "Page # "+page+" already added in Boookmarks.", 
			    				 Toast.LENGTH_SHORT).show();
				   }else if (pr4.getInt("bks_d4", 0) == pageNumber +1) {
					   String page = String.valueOf(pageNumber + 1);
			    		 Toast.makeText(getApplicationContext(), "Page # "+page+" already added in Boookmarks.", 
			    				 Toast.LENGTH_SHORT).show();
				   }else if (pr5.getInt("bks_d5", 0) == pageNumber +1) {
					   String page = String.valueOf(pageNumber + 1);
			    		 Toast.makeText(getApplicationContext(), "Page # "+page+" already added in Boookmarks.", 
			    				 Toast.LENGTH_SHORT).show();
				   }else if (pr6.getInt("bks_d6", 0) == pageNumber +1) {
					   String page = String.valueOf(pageNumber + 1);
			    		 Toast.makeText(getApplicationContext(), "Page # "+page+" already added in Boookmarks.",
			    				 Toast.LENGTH_SHORT).show();
				   }else if (pr7.getInt("bks_d7", 0) == pageNumber +1) {
					   String page = String.valueOf(pageNumber + 1);
			    		 Toast.makeText(getApplicationContext(), "Page # "+page+" already added in Boookmarks.", 
			    				 Toast.LENGTH_SHORT).show();
				   }else if (pr8.getInt("bks_d8", 0) == pageNumber +1) {
					   String page = String.valueOf(pageNumber + 1);
			    		 Toast.makeText(getApplicationContext(), "Page # "+page+" already added in Boookmarks.", 
			    				 Toast.LENGTH_SHORT).show();
				   }else if (pr9.getInt("bks_d9", 0) == pageNumber +1) {
					   String page = String.valueOf(pageNumber + 1);
			    		 Toast.makeText(getApplicationContext(), "Page # "+page+" already added in Boookmarks.", 
			    				 Toast.LENGTH_SHORT).show();
				   }else if (pr10.getInt("bks_d10", 0) == pageNumber +1) {
					   String page = String.valueOf(pageNumber + 1);
			    		 Toast.makeText(getApplicationContext(), "Page # "+page+" already added in Boookmarks.", 
			    				 Toast.LENGTH_SHORT).show();
				   }else if (pr11.getInt("bks_d11", 0) == pageNumber +1) {
					   String page = String.valueOf(pageNumber + 1);
			    		 Toast.makeText(getApplicationContext(), "Page # "+page+" already added in Boookmarks.", 
			    				 Toast.LENGTH_SHORT).show();
				   }else if (pr12.getInt("bks_d12", 0) == pageNumber +1) {
					   String page = String.valueOf(pageNumber + 1);
			    		 Toast.makeText(getApplicationContext(), "Page # "+page+" already added in Boookmarks.", 
			    				 Toast.LENGTH_SHORT).show();
				   }else if (pr13.getInt("bks_d13", 0) == pageNumber +1) {
					   String page = String.valueOf(pageNumber + 1);
			    		 Toast.makeText(getApplicationContext(), "Page # "+page+" already added in Boookmarks.", 
			    				 Toast.LENGTH_SHORT).show();
				   }else if (pr14.getInt("bks_d14", 0) == pageNumber +1) {
					   String page = String.valueOf(pageNumber + 1);
			    		 Toast.makeText(getApplicationContext(), "Page # "+page+" already added in Boookmarks.",
			    				 Toast.LENGTH_SHORT).show();
				   }else if (pr15.getInt("bks_d15", 0) == pageNumber +1) {
					   String page = String.valueOf(pageNumber + 1);
			    		 Toast.makeText(getApplicationContext(), "Page # "+page+" already added in Boookmarks.", 
			    				 Toast.LENGTH_SHORT).show();
				   }else if (pr16.getInt("bks_d16", 0) == pageNumber +1) {
					   String page = String.valueOf(pageNumber + 1);
			    		 Toast.makeText(getApplicationContext(), "Page # "+page+" already added in Boookmarks.", 
			    				 Toast.LENGTH_SHORT).show();
				   }else if (pr17.getInt("bks_d17", 0) == pageNumber +1) {
					   String page = String.valueOf(pageNumber + 1);
			    		 Toast.makeText(getApplicationContext(), "Page # "+page+" already added in Boookmarks.", 
			    				 Toast.LENGTH_SHORT).show();
				   }else {
			    		// No slot holds this page, so bk_d1 starts the chain that writes the first
			    		// empty slot.
			    		bk_d1.performClick();
			    	}      
			    }
			}); 

		 	bk_d1 = findViewById(R.id.bka1);
		 	bk_d1.setOnClickListener(new OnClickListener() {
			 @Override
			public void onClick(View v) {
				 // The chain starts here, so this is the only link that closes the floating menu.
				 View FloatingActionMenu = findViewById(R.id.menufloating);
    			    ((FloatingActionMenu) FloatingActionMenu).close(true);
				 // An occupied slot passes the click on. With slots 1 and 2 full and page index 4,
				 // the chain stops at bk_d3 and stores 5 there.
				 if (pr1.contains("bks_d1")) {
						bk_d2.performClick(); 
					}else {
						SharedPreferences bookmarkPrefs = getSharedPreferences("bk_d1", MODE_PRIVATE); 
				        SharedPreferences.Editor bookmarkEditor = bookmarkPrefs.edit();
				        // Two editors write to the same file: the date goes in through apply on a
				        // fresh editor, and the page through commit on this one. Both keys are
				        // stored, and the presence of bks_d1 alone marks the slot as used.
				        bookmarkEditor.putInt("bks_d1", pageNumber +1);
				        // The time is formatted in the device locale, for example day name, day,
				        // month, year, then hour and minute with AM or PM.
				        final String dateTime = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault()).format(new Date());
				        bookmarkPrefs.edit().putString("bkd_d1",dateTime).apply();
				        bookmarkEditor.commit();
				        String page = String.valueOf(pageNumber + 1);
				        Toast.makeText(getApplicationContext(), "Page # "+page+" added to Bookmarks Successfully", Toast.LENGTH_LONG).show();	
						
					}
		    
			}
			 });

		 	bk_d2 = findViewById(R.id.bka2);
		 	bk_d2.setOnClickListener(new OnClickListener() {
			 @Override
			public void onClick(View v) {
				 // Same step as bk_d1 but without closing the menu: fill slot 2 if it is empty,
				 // otherwise pass the click to bk_d3.
				 if (pr2.contains("bks_d2")) {
						bk_d3.performClick(); 
					}else {
						SharedPreferences bookmarkPrefs = getSharedPreferences("bk_d2", MODE_PRIVATE); 
				        SharedPreferences.Editor bookmarkEditor = bookmarkPrefs.edit();
				        bookmarkEditor.putInt("bks_d2", pageNumber +1);
				        final String dateTime = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault()).format(new Date());
				        bookmarkPrefs.edit().putString("bkd_d2",dateTime).apply();
				        bookmarkEditor.commit();
				        String page = String.valueOf(pageNumber + 1);
				        Toast.makeText(getApplicationContext(), "Page # "+page+" added to Bookmarks Successfully", Toast.LENGTH_LONG).show();	
						
					}
			}
			 });

		 	bk_d3 = findViewById(R.id.bka3);
		 	bk_d3.setOnClickListener(new OnClickListener() {
				 @Override
				public void onClick(View v) {
					 // Each later link repeats this pattern with its own file and keys and points
					 // to the next button.
					 if (pr3.contains("bks_d3")) {
							bk_d4.performClick(); 
						}else {
							SharedPreferences bookmarkPrefs = getSharedPreferences("bk_d3", MODE_PRIVATE); 
					        SharedPreferences.Editor bookmarkEditor = bookmarkPrefs.edit();
					        bookmarkEditor.putInt("bks_d3", pageNumber +1);
					        final String dateTime = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault()).format(new Date());
					        bookmarkPrefs.edit().putString("bkd_d3",dateTime).apply();
					        bookmarkEditor.commit();
					        String page = String.valueOf(pageNumber + 1);
					        Toast.makeText(getApplicationContext(), "Page # "+page+" added to Bookmarks Successfully", Toast.LENGTH_LONG).show();	
							
						}
						}
				 });

		 	bk_d4 = findViewById(R.id.bka4);
		 	bk_d4.setOnClickListener(new OnClickListener() {
				 @Override
				public void onClick(View v) {
					 if (pr4.contains("bks_d4")) {
							bk_d5.performClick(); 
						}else {
							SharedPreferences bookmarkPrefs = getSharedPreferences("bk_d4", MODE_PRIVATE); 
					        SharedPreferences.Editor bookmarkEditor = bookmarkPrefs.edit();
					        bookmarkEditor.putInt("bks_d4", pageNumber +1);
					        final String dateTime = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault()).format(new Date());
					        bookmarkPrefs.edit().putString("bkd_d4",dateTime).apply();
					        bookmarkEditor.commit();
					        String page = String.valueOf(pageNumber + 1);
					        Toast.makeText(getApplicationContext(), "Page # "+page+" added to Bookmarks Successfully", Toast.LENGTH_LONG).show();	
							
						}
						}
				 });

		 	bk_d5 = findViewById(R.id.bka5);
		 	bk_d5.setOnClickListener(new OnClickListener() {
				 @Override
				public void onClick(View v) {
					 if (pr5.contains("bks_d5")) {
							bk_d6.performClick(); 
						}else {
							SharedPreferences bookmarkPrefs = getSharedPreferences("bk_d5", MODE_PRIVATE); 
					        SharedPreferences.Editor bookmarkEditor = bookmarkPrefs.edit();
					        bookmarkEditor.putInt("bks_d5", pageNumber +1);
					        final String dateTime = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault()).format(new Date());
					        bookmarkPrefs.edit().putString("bkd_d5",dateTime).apply();
					        bookmarkEditor.commit();
					        String page = String.valueOf(pageNumber + 1);
					        Toast.makeText(getApplicationContext(), "Page # "+page+" added to Bookmarks Successfully", Toast.LENGTH_LONG).show();	
							
						}
						}
				 });

		 	bk_d6 = findViewById(R.id.bka6);
		 	bk_d6.setOnClickListener(new OnClickListener() {
				 @Override
				public void onClick(View v) {
					 if (pr6.contains("bks_d6")) {
							bk_d7.performClick(); 
						}else {
							SharedPreferences bookmarkPrefs = getSharedPreferences("bk_d6", MODE_PRIVATE); 
					        SharedPreferences.Editor bookmarkEditor = bookmarkPrefs.edit();
					        bookmarkEditor.putInt("bks_d6", pageNumber +1);
					        final String dateTime = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault()).format(new Date());
					        bookmarkPrefs.edit().putString("bkd_d6",dateTime).apply();
					        bookmarkEditor.commit();
					        String page = String.valueOf(pageNumber + 1);
					        Toast.makeText(getApplicationContext(), "Page # "+page+" added to Bookmarks Successfully", Toast.LENGTH_LONG).show();	
							
						}
						}
				 });

		 	bk_d7 = findViewById(R.id.bka7);
		 	bk_d7.setOnClickListener(new OnClickListener() {
				 @Override
				public void onClick(View v) {
					 if (pr7.contains("bks_d7")) {
							bk_d8.performClick(); 
						}else {
							SharedPreferences bookmarkPrefs = getSharedPreferences("bk_d7", MODE_PRIVATE); 
					        SharedPreferences.Editor bookmarkEditor = bookmarkPrefs.edit();
					        bookmarkEditor.putInt("bks_d7", pageNumber +1);
					        final String dateTime = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault()).format(new Date());
					        bookmarkPrefs.edit().putString("bkd_d7",dateTime).apply();
					        bookmarkEditor.commit();
					        String page = String.valueOf(pageNumber + 1);
					        Toast.makeText(getApplicationContext(), "Page # "+page+" added to Bookmarks Successfully", Toast.LENGTH_LONG).show();	
							
						}
						}
				 });

		 	bk_d8 = findViewById(R.id.bka8);
		 	bk_d8.setOnClickListener(new OnClickListener() {
				 @Override
				public void onClick(View v) {
					 if (pr8.contains("bks_d8")) {
							bk_d9.performClick(); 
						}else {
							SharedPreferences bookmarkPrefs = getSharedPreferences("bk_d8", MODE_PRIVATE); 
					        SharedPreferences.Editor bookmarkEditor = bookmarkPrefs.edit();
					        bookmarkEditor.putInt("bks_d8", pageNumber +1);
					        final String dateTime = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault()).format(new Date());
					        bookmarkPrefs.edit().putString("bkd_d8",dateTime).apply();
					        bookmarkEditor.commit();
					        String page = String.valueOf(pageNumber + 1);
					        Toast.makeText(getApplicationContext(), "Page # "+page+" added to Bookmarks Successfully", Toast.LENGTH_LONG).show();	
							
						}
				 }
				 });

		 	bk_d9 = findViewById(R.id.bka9);
		 	bk_d9.setOnClickListener(new OnClickListener() {
				 @Override
				public void onClick(View v) {
					 if (pr9.contains("bks_d9")) {
							bk_d10.performClick(); 
						}else {
							SharedPreferences bookmarkPrefs = getSharedPreferences("bk_d9", MODE_PRIVATE); 
					        SharedPreferences.Editor bookmarkEditor = bookmarkPrefs.edit();
					        bookmarkEditor.putInt("bks_d9", pageNumber +1);
					        final String dateTime = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault()).format(new Date());
					        bookmarkPrefs.edit().putString("bkd_d9",dateTime).apply();
					        bookmarkEditor.commit();
					        String page = String.valueOf(pageNumber + 1);
					        Toast.makeText(getApplicationContext(), "Page # "+page+" added to Bookmarks Successfully", Toast.LENGTH_LONG).show();	
							
						}
					}
				 });

		 	bk_d10 = findViewById(R.id.bka10);
		 	bk_d10.setOnClickListener(new OnClickListener() {
				 @Override
				public void onClick(View v) {
					 if (pr10.contains("bks_d10")) {
							bk_d11.performClick(); 
						}else {
							SharedPreferences bookmarkPrefs = getSharedPreferences("bk_d10", MODE_PRIVATE); 
					        SharedPreferences.Editor bookmarkEditor = bookmarkPrefs.edit();
					        bookmarkEditor.putInt("bks_d10", pageNumber +1);
					        final String dateTime = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault()).format(new Date());
					        bookmarkPrefs.edit().putString("bkd_d10",dateTime).apply();
					        bookmarkEditor.commit();
					        String page = String.valueOf(pageNumber + 1);
					        Toast.makeText(getApplicationContext(), "Page # "+page+" added to Bookmarks Successfully",
					        		Toast.LENGTH_LONG).show();	
							
						}
				 }
				 });

		 	bk_d11 = findViewById(R.id.bka11);
		 	bk_d11.setOnClickListener(new OnClickListener() {
				 @Override
				public void onClick(View v) {
					 if (pr11.contains("bks_d11")) {
							bk_d12.performClick(); 
						}else {
							SharedPreferences bookmarkPrefs = getSharedPreferences("bk_d11", MODE_PRIVATE); 
					        SharedPreferences.Editor bookmarkEditor = bookmarkPrefs.edit();
					        bookmarkEditor.putInt("bks_d11", pageNumber +1);
					        final String dateTime = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault()).format(new Date());
					        bookmarkPrefs.edit().putString("bkd_d11",dateTime).apply();
					        bookmarkEditor.commit();
					        String page = String.valueOf(pageNumber + 1);
					        Toast.makeText(getApplicationContext(), "Page # "+page+" added to Bookmarks Successfully",
					        		Toast.LENGTH_LONG).show();	
							
						}
				 }
				 });

		 	bk_d12 = findViewById(R.id.bka12);
		 	bk_d12.setOnClickListener(new OnClickListener() {
				 @Override
				public void onClick(View v) {
					 if (pr12.contains("bks_d12")) {
							bk_d13.performClick(); 
						}else {
							SharedPreferences bookmarkPrefs = getSharedPreferences("bk_d12", MODE_PRIVATE); 
					        SharedPreferences.Editor bookmarkEditor = bookmarkPrefs.edit();
					        bookmarkEditor.putInt("bks_d12", pageNumber +1);
					        final String dateTime = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault()).format(new Date());
					        bookmarkPrefs.edit().putString("bkd_d12",dateTime).apply();
					        bookmarkEditor.commit();
					        String page = String.valueOf(pageNumber + 1);
					        Toast.makeText(getApplicationContext(), "Page # "+page+" added to Bookmarks Successfully",
					        		Toast.LENGTH_LONG).show();	
							
						}
					}
				 });

		 	bk_d13 = findViewById(R.id.bka13);
		 	bk_d13.setOnClickListener(new OnClickListener() {
				 @Override
				public void onClick(View v) {
					 if (pr13.contains("bks_d13")) {
							bk_d14.performClick(); 
						}else {
							SharedPreferences bookmarkPrefs = getSharedPreferences("bk_d13", MODE_PRIVATE); 
					        SharedPreferences.Editor bookmarkEditor = bookmarkPrefs.edit();
					        bookmarkEditor.putInt("bks_d13", pageNumber +1);
					        final String dateTime = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault()).format(new Date());
					        bookmarkPrefs.edit().putString("bkd_d13",dateTime).apply();
					        bookmarkEditor.commit();
					        String page = String.valueOf(pageNumber + 1);
					        Toast.makeText(getApplicationContext(), "Page # "+page+" added to Bookmarks Successfully",
					        		Toast.LENGTH_LONG).show();	
							
						}
				 }
				 });

		 	bk_d14 = findViewById(R.id.bka14);
		 	bk_d14.setOnClickListener(new OnClickListener() {
				 @Override
				public void onClick(View v) {
					 if (pr14.contains("bks_d14")) {
							bk_d15.performClick(); 
						}else {
							SharedPreferences bookmarkPrefs = getSharedPreferences("bk_d14", MODE_PRIVATE); 
					        SharedPreferences.Editor bookmarkEditor = bookmarkPrefs.edit();
					        bookmarkEditor.putInt("bks_d14", pageNumber +1);
					        final String dateTime = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault()).format(new Date());
					        bookmarkPrefs.edit().putString("bkd_d14",dateTime).apply();
					        bookmarkEditor.commit();
					        String page = String.valueOf(pageNumber + 1);
					        Toast.makeText(getApplicationContext(), "Page # "+page+" added to Bookmarks Successfully",Toast.LENGTH_LONG).show();	
							
						}
					}
				 });

		 	bk_d15 = findViewById(R.id.bka15);
		 	bk_d15.setOnClickListener(new OnClickListener() {
				 @Override
				public void onClick(View v) {
					 if (pr15.contains("bks_d15")) {
							bk_d16.performClick(); 
						}else {
							SharedPreferences bookmarkPrefs = getSharedPreferences("bk_d15", MODE_PRIVATE); 
					        SharedPreferences.Editor bookmarkEditor = bookmarkPrefs.edit();
					        bookmarkEditor.putInt("bks_d15", pageNumber +1);
					        final String dateTime = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault()).format(new Date());
					        bookmarkPrefs.edit().putString("bkd_d15",dateTime).apply();
					        bookmarkEditor.commit();
					        String page = String.valueOf(pageNumber + 1);
					        Toast.makeText(getApplicationContext(), "Page # "+page+" added to Bookmarks Successfully", 
					        		Toast.LENGTH_LONG).show();	
							
						}
					}
				 });

		 	bk_d16 = findViewById(R.id.bka16);
		 	bk_d16.setOnClickListener(new OnClickListener() {
				 @Override
				public void onClick(View v) {
					 if (pr16.contains("bks_d16")) {
							bk_d17.performClick(); 
						}else {
							SharedPreferences bookmarkPrefs = getSharedPreferences("bk_d16", MODE_PRIVATE); 
					        SharedPreferences.Editor bookmarkEditor = bookmarkPrefs.edit();
					        bookmarkEditor.putInt("bks_d16", pageNumber +1);
					        final String dateTime = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault()).format(new Date());
					        bookmarkPrefs.edit().putString("bkd_d16",dateTime).apply();
					        bookmarkEditor.commit();
					        String page = String.valueOf(pageNumber + 1);
					        Toast.makeText(getApplicationContext(), "Page # "+page+" added to Bookmarks Successfully", Toast.LENGTH_LONG).show();	
							
						}
					}
				 });

		 	bk_d17 = findViewById(R.id.bka17);
		 	bk_d17.setOnClickListener(new OnClickListener() {
				 @Override
				public void onClick(View v) {
					 // Last slot that can be written. When it is full the chain ends at bk_d18.
					 if (pr17.contains("bks_d17")) {
							bk_d18.performClick(); 
						}else {
							SharedPreferences bookmarkPrefs = getSharedPreferences("bk_d17", MODE_PRIVATE); 
					        SharedPreferences.Editor bookmarkEditor = bookmarkPrefs.edit();
					        bookmarkEditor.putInt("bks_d17", pageNumber +1);
					        final String dateTime = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault()).format(new Date());
					        bookmarkPrefs.edit().putString("bkd_d17",dateTime).apply();
					        bookmarkEditor.commit();
					        String page = String.valueOf(pageNumber + 1);
					        Toast.makeText(getApplicationContext(), "Page # "+page+" added to Bookmarks Successfully", Toast.LENGTH_LONG).show();	
							
						}
						}
				 });

		 	bk_d18 = findViewById(R.id.bka18);
		 	bk_d18.setOnClickListener(new OnClickListener() {
				 @Override
				public void onClick(View v) {
				     // Reached only when all 17 slots already hold a page.
				     Toast.makeText(getApplicationContext(), "You already added all Bookmarks allowed for this Book, please delete previous bookmarks to add new.", Toast.LENGTH_LONG).show();
				}
				 });

		// Home button. It closes this screen, waiting first for any loaded interstitial to be
		// dismissed or fail to show.
		fab = findViewById(R.id.gohome);
		fab.setOnClickListener(new OnClickListener() {
			 @Override
			public void onClick(View v) {
				if (interstitial != null) {
		        	interstitial.show(mainreadingdownloadd.this);
		      		interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
		      				
		      			@Override
		      			public void onAdShowedFullScreenContent() {
		      				// Called when fullscreen content is shown.
		      				// Make sure to set your reference to null so you don't
		      				// show it a second time.
		      				interstitial = null;
		      			}
		      				
		                @Override
		                public void onAdDismissedFullScreenContent() {
		                	finish();
		                	
		                }
		      				
		      			@Override
		      			public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
		      				interstitial = null;
		      				// A failure to show still closes the screen through the dismissal
		      				// path.
		      				onAdDismissedFullScreenContent();
		      			}
		      		});
		        }else {
		        	finish();
		        }
				
								
			}

			});
		 
		 // Opens the bookmark list over this screen without finishing it. On return, onResume
		 // compares the saved page with the page on screen.
		 fab = findViewById(R.id.gotobookmarks);
		 fab.setOnClickListener(new OnClickListener() {
			 @Override
			public void onClick(View v) {
				 View FloatingActionMenu = findViewById(R.id.menufloating);
	   			 ((FloatingActionMenu) FloatingActionMenu).close(true);
				 Intent intent = new Intent(context, bookmarksdownloadd.class);
	   			 startActivity(intent);

			}
			 });

		// Paginated layout: horizontal swiping with page fling, so each swipe moves a single page
		// fitted to the screen width.
		paginatedview = findViewById(R.id.paginatedview);
		paginatedview.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				 View FloatingActionMenu = findViewById(R.id.menufloating);
	   			 ((FloatingActionMenu) FloatingActionMenu).close(true);
	   			 SharedPreferences sharedPrefs = getSharedPreferences("paginatedstring_d", MODE_PRIVATE); 	    		 

    			 // Writes the marker key so later reloads from onResume, loadAd and go-to-page
    			 // choose this layout.
    			 if (!sharedPrefs.contains("paginatedputstring_d")) {
    				 SharedPreferences.Editor editors = getSharedPreferences("paginatedstring_d", MODE_PRIVATE).edit();
    					editors.putString("paginatedputstring_d", "2");
    					editors.commit();
    			 }
		   
		        	File savedFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() +
								"/android/data/com.google.android.youtube/files/..iAbh523cb147A");

		        	// Creates the editor that onPageChanged commits through. It has to exist
		        	// before config.load starts reporting page changes.
		        	sharePref = getSharedPreferences("sharefile_d", MODE_PRIVATE); 
		        	edit = sharePref.edit();
		        	sharePref.getAll();
		        	// Because the layout is rebuilt from the saved key here, other code moves to a
		        	// page by writing the key and clicking this button, which then opens at
		        	// defaultPage.
		        	pageNumber = sharePref.getInt("intkey", 0);
		        	pdfView = findViewById(R.id.pdfView);
		        	PDFView.Configurator config = pdfView.fromFile(savedFile)
                            .enableDoubletap(true)
                            .enableSwipe(true)
                            .defaultPage(pageNumber)
                            .onPageChange(mainreadingdownloadd.this)
                            .pageFitPolicy(FitPolicy.WIDTH)
                            .pageFling(true)
                            .linkHandler(null)
                            .enableAnnotationRendering(true)
                            .swipeHorizontal(true)
                            .scrollHandle(new DefaultScrollHandle(mainreadingdownloadd.this))
                            .enableAntialiasing(true);
	                    
	                    // Loading replaces whatever document the view was showing, so this click
	                    // also works as a reload at the saved page.
	                    config.load();
	                    
				}
				 
		public void onPageChanged(int page, int pageCount) {
				pageNumber = page;
				final Button titlebar = findViewById(R.id.titlebutton);
				titlebar.setText(String.format("%s %s / %s", "Page #", page + 1, pageCount));
				edit.putInt("intkey", pageNumber);
			    edit.commit();
			 }
			 
			});
		

		// The floating add-bookmark button reuses the toolbar card's duplicate check and fill
		// chain, then closes the menu.
		fab = findViewById(R.id.addbookmarkfab);
		fab.setOnClickListener(new OnClickListener() {
			 @Override
			public void onClick(View v) {
				usmania.performClick();  
				View FloatingActionMenu = findViewById(R.id.menufloating);
				 ((FloatingActionMenu) FloatingActionMenu).close(true);
	   			 
			}
			 });


		// Go-to-page button. It asks for a one-based page number, saves it as the zero-based key
		// and reopens the book in the current layout.
		fab = findViewById(R.id.gotopage);
		fab.setOnClickListener(new OnClickListener() {
			 @Override
			public void onClick(View v) {
				 View FloatingActionMenu = findViewById(R.id.menufloating);
	   			((FloatingActionMenu) FloatingActionMenu).close(true);

	   			final EditText edittext = new EditText((context));
	   			InputFilter[] FilterArray = new InputFilter[1];

				// The four-character limit, together with the digits-only key listener set below,
				// keeps typed input at 9999 or less.
				FilterArray[0] = new InputFilter.LengthFilter(4);
				edittext.setFilters(FilterArray);
				edittext.setHint("i.e, 175");
				// Mutates the background drawable before tinting it, so the tint applies only to
				// this EditText.
				edittext.getBackground().mutate().setColorFilter
					(ContextCompat.getColor(context,
							R.color.lightgray), PorterDuff.Mode.SRC_ATOP);

				edittext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
					@Override
					public void onFocusChange(View view, boolean b) {
						// Posted to the view's message queue, so the keyboard request runs after
						// the focus change has been handled.
						edittext.post(new Runnable() {
							@Override
							public void run() {
								InputMethodManager inputMethodManager = (InputMethodManager)
										getSystemService(INPUT_METHOD_SERVICE);
								inputMethodManager.showSoftInput(edittext, InputMethodManager.SHOW_IMPLICIT);
							}
						});
					}
				});
				edittext.requestFocus();
				edittext.setKeyListener(DigitsKeyListener.getInstance("0123456789"));

				alertDialog = new  AlertDialog.Builder(mainreadingdownloadd.this, R.style.Theme_Dialog)
				.setTitle("Go to Page?");
				alertDialog.setMessage("Write page number below...!");
				

				alertDialog.setView(edittext);

				alertDialog.setCancelable(true);

				    
				// The positive button's handler runs before AlertDialog dismisses the dialog, so
				// both branches below end with the dialog closed.
				alertDialog.setPositiveButton("Go to Page",
					new DialogInterface.OnClickListener() {
				    @Override
				    public void onClick(DialogInterface di, int i) {
				    	String input = edittext.getText().toString();
						
						// Blank input is rejected with a toast placed 230 pixels above the bottom
						// of the screen, and the page stays unchanged.
						if (edittext.getText().toString().equals("")) {
							Toast toast = Toast.makeText(getApplicationContext(), "Page # filed can not be blank", 
									 Toast.LENGTH_SHORT);
							toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 230);

							toast.show();
						} else {

							 View FloatingActionMenu = findViewById(R.id.menufloating);
							 ((FloatingActionMenu) FloatingActionMenu).close(true);

						   getSharedPreferences("sharefile_d", MODE_PRIVATE).edit();
					        // Converts to zero-based: typing 175 stores 174. 0 stores 0, and a page past
					        // the end stores the last page.
					        // Writes through the editor kept from the last layout load.
					        edit.putInt("intkey", Math.max(0, Math.min(pdfView.getPageCount(), Integer.parseInt(input)) - 1));
					        // Committed synchronously, because the layout click below reads the
					        // key straight away to set defaultPage.
					        edit.commit();

							
							SharedPreferences sharedPrefs = getSharedPreferences("paginatedstring_d", MODE_PRIVATE); 	    		 

							
			    			 
			    			 // Reopens the book in its current layout so it shows the newly stored
			    			 // page.
			    			 if (sharedPrefs.contains("paginatedputstring_d")) {
							    	paginatedview.performClick();    	
							 }else{
								 fabscrollingview.performClick();    
							 }
							 
				
				    		 sharePref = getSharedPreferences("sharefile_d", MODE_PRIVATE); 
				             // Reports the stored value plus one. On a 300-page book, typing 175
				             // stores 174 and shows 175; typing 9999 stores 299 and shows 300.
				             int stored = sharePref.getInt("intkey", 0);
				             String page = String.valueOf(stored + 1);
				             Toast toast = Toast.makeText(getApplicationContext(), "Navigated to Page # "+page, 
										 Toast.LENGTH_SHORT);
							toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 230);

							toast.show();

						}

			    }
			}).setNegativeButton("Cancel", null);                        
				alertDialog.create();
				alertDialog.show();	
	   			
	   			
			}
			 });
		
		 // Scrolling layout: the default vertical, continuous scroll with page snapping turned
		 // off, pages fitted to the screen width.
		 fabscrollingview = findViewById(R.id.scrollingview);
		 fabscrollingview.setOnClickListener(new OnClickListener() {
			 @Override
			public void onClick(View v) {
				 View FloatingActionMenu = findViewById(R.id.menufloating);
	   			 ((FloatingActionMenu) FloatingActionMenu).close(true);
				 SharedPreferences sharedPrefs = getSharedPreferences("paginatedstring_d", MODE_PRIVATE);
				 // Removing the marker makes later reloads choose this layout.
				 if (sharedPrefs.contains("paginatedputstring_d")) {
					 SharedPreferences.Editor editors = getSharedPreferences("paginatedstring_d", MODE_PRIVATE).edit();
					 editors.remove("paginatedstring_d");
					 editors.remove("paginatedputstring_d");
					 editors.apply();
				 }

				File savedFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() +
						"/android/data/com.google.android.youtube/files/..iAbh523cb147A");
  	
		        	sharePref = getSharedPreferences("sharefile_d", MODE_PRIVATE); 
		        	// A fresh sharefile_d editor for onPageChanged, made for the same reason as in
		        	// the paginated branch.
		        	edit = sharePref.edit();
		        	sharePref.getAll();
		        	pageNumber = sharePref.getInt("intkey", 0);
		        	pdfView = findViewById(R.id.pdfView);
		        	PDFView.Configurator config = pdfView.fromFile(savedFile)
                            .enableDoubletap(true)
                            .enableSwipe(true)
                            .defaultPage(pageNumber)
                            .onPageChange(mainreadingdownloadd.this)
                            .pageFitPolicy(FitPolicy.WIDTH)
                            .enableAnnotationRendering(true)
                            .linkHandler(null)
                            .pageSnap(false)
                            .scrollHandle(new DefaultScrollHandle(mainreadingdownloadd.this))
                            .enableAntialiasing(true);
	                    
	                    // Reloading here also opens the book at the saved page, the same way the
	                    // paginated branch does.
	                    config.load();
	                    
				}
				 
			public void onPageChanged(int page, int pageCount) {
					pageNumber = page;
					final Button titlebar = findViewById(R.id.titlebutton);
					titlebar.setText(String.format("%s" + " " + "%s" + " / " + "%s", "Page #", page + 1, pageCount));
					edit.putInt("intkey", pageNumber);
					edit.commit();
				 }
				 
				}); 
		 
		 
		// Delete button. After a confirmation dialog it deletes the book file, clears the saved
		// page, the savefornovel_d entry and the bks_d page keys, then closes the screen.
		fab = findViewById(R.id.delete);
		fab.setOnClickListener(new OnClickListener() {
			 @Override
			public void onClick(View v) {
				 View FloatingActionMenu = findViewById(R.id.menufloating);
	   			((FloatingActionMenu) FloatingActionMenu).close(true);
	   			    new AlertDialog.Builder(mainreadingdownloadd.this)
	   			        .setTitle("Delete Book...?")
	   			        .setMessage("This will delete last reading page and all Booksmarks.")
	   			        .setPositiveButton("YES", new DialogInterface.OnClickListener()
	   			        {
	   			            @Override
	   			            public void onClick(DialogInterface dialog, int which)
	   			            {
								// When an ad is loaded, the deletion waits until the ad is
								// dismissed or fails to show.
								if (interstitial != null) {
									// As on the exit paths, the callback set right after show
									// carries out the deletion.
									interstitial.show(mainreadingdownloadd.this);


									interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
										@Override
										public void onAdShowedFullScreenContent() {
											// Called when fullscreen content is shown.
											// Make sure to set your reference to null so you don't
											// show it a second time.
											interstitial = null;
										}

										@Override
										public void onAdDismissedFullScreenContent() {

											// This dismissal path repeats the no-ad deletion below
											// step by step; a change to one branch must be made in
											// both.
											File savedFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() +
													"/android/data/com.google.android.youtube/files/..iAbh523cb147A");
											savedFile.delete();

											dialog.dismiss();
											Toast.makeText(getApplicationContext(), "Book has been Deleted", Toast.LENGTH_LONG).show();

											sharePref = getSharedPreferences("savenovel_d", MODE_PRIVATE);
											edit = sharePref.edit();
											edit.remove("savefornovel_d");
											edit.apply();
											sharePref = getSharedPreferences("sharefile_d", MODE_PRIVATE);
											edit = sharePref.edit();
											// With intkey removed, a later open starts at page
											// index 0.
											edit.remove("intkey");
											edit.apply();
											// Only the bks_dN page keys are removed. The bkd_dN
											// date strings stay, but the slots count as free
											// because the fill chain checks bks_dN alone.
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

											// Finishes after clearing, because the file on screen
											// no longer exists.
											finish();

										}

										@Override
										public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
											interstitial = null;
											// A failure to show still runs the full deletion
											// through the dismissal path.
											onAdDismissedFullScreenContent();
										}
									});
								}else {

										File savedFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() +
												"/android/data/com.google.android.youtube/files/..iAbh523cb147A");
										savedFile.delete();

										// Dismisses the confirmation dialog before the toast and
										// the clearing steps.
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

										finish();
								}
	   			            }
	   			        })
	   			        .setNegativeButton("NO", new DialogInterface.OnClickListener() {
	   			            @Override
	   			            public void onClick(DialogInterface di, int i) {
	   			                // NO only closes the dialog and keeps the book and its saved data.
	   			                di.dismiss();
	   			            }
	   			        })
	   			    .create().show();
	   			
			}
			 });
		
		
 	   }

	 /**
	  * On each finger-down, sets the floating menu to close when the user touches outside it. The
	  * touch is then always passed on to normal dispatch, so every view still receives it.
	  */
	 @Override
	 public boolean dispatchTouchEvent(MotionEvent ev) {
		    if (ev.getAction() == MotionEvent.ACTION_DOWN) {
		    	Object FloatingActionMenu = findViewById(R.id.menufloating);
		        ((FloatingActionMenu) FloatingActionMenu).setClosedOnTouchOutside(true);
		       
		    }
		    return super.dispatchTouchEvent(ev);
		}
	 
	 /**
	  * Styles the toolbar from the optional intent extras toolbar_title, toolbar_title_color and
	  * toolbar_bg_color, falling back to the name_d string, white and basil.
	  */
	 private void setUserChanges(Intent changes) {
		    try {
		      ((Toolbar) findViewById(R.id.toolbar)).setTitle(changes.getExtras() != null && changes.getExtras().containsKey("toolbar_title") ?
		              changes.getExtras().getString("toolbar_title")
		              :getString(R.string.name_d));


			   ((Toolbar) findViewById(R.id.toolbar)) .setTitleTextColor(changes.getExtras() != null && changes.getExtras().containsKey("toolbar_title_color") ? Color.parseColor(changes.getExtras().getString("toolbar_title_color"))
					   : Color.parseColor("#" +  Integer.toHexString(ContextCompat.getColor(this, android.R.color.white))));



			  // The defaults go through a hex round trip: opaque white becomes ffffffff and is
			  // parsed back from #ffffffff. If Color.parseColor rejects a colour extra it throws,
			  // and the catch skips every later step, so a bad title colour also leaves the
			  // background colour unset.
			  findViewById(R.id.toolbar) .setBackgroundColor(changes.getExtras() != null && changes.getExtras()
					  .containsKey("toolbar_bg_color") ? Color.parseColor(changes.getExtras().getString("toolbar_bg_color"))
					  : Color.parseColor("#" +  Integer.toHexString(ContextCompat.getColor(this, R.color.basil))));


		    } catch (Exception ignored) { ignored.printStackTrace(); }
		  }
	 
	 /**
	  * Called by PDFView on every page change in either layout. It records the zero-based index,
	  * shows it one-based against the page count (index 0 of 320 reads Page # 1 / 320), and
	  * commits it as intkey so the position survives leaving the screen.
	  */
	 @Override
		public void onPageChanged(int page, int pageCount) {
			pageNumber = page;
			final Button titlebar = findViewById(R.id.titlebutton);
			titlebar.setText(String.format("%s %s / %s", "Page #", page + 1, pageCount));
			edit.putInt("intkey", pageNumber);
		    // The commit runs on every page turn, so the saved page is always the one last shown.
		    edit.commit();
		 }

		/**
		 * Nothing is done when loading completes; the page count reaches the title through
		 * onPageChanged.
		 */
		@Override
		public void loadComplete(int pages) {
			
		}


	 @Override
	 public void onStart() {
		 super.onStart();
		 // Allows interstitial requests. onResume, which runs next, calls loadAd when no ad is
		 // held.
		 shouldLoadAds = true;
	 }

	 @Override
	 public void onStop() {
		 // Cleared before super.onStop, so no new request starts while the activity is stopped. A
		 // request already in flight can still store an interstitial in onAdLoaded.
		 shouldLoadAds = false;
		 super.onStop();
	 }

	 @Override
	 public void onBackPressed()

	 {
		 // With a loaded ad the screen stays open until the ad is dismissed or fails to show;
		 // otherwise it closes at once.
		 if (interstitial != null) {
			// The callback installed right after show decides whether this screen closes on
			// dismissal or on failure to show.
			interstitial.show(this);
					interstitial
					.setFullScreenContentCallback(new FullScreenContentCallback() {
						@Override
						public void onAdShowedFullScreenContent() {
						// Called when fullscreen content is shown.
						// Make sure to set your reference to null so you don't
						// show it a second time.
						interstitial = null;
						}

						@Override
						public void onAdDismissedFullScreenContent() {
							finish();

						}

						@Override
						public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
							interstitial = null;
							// A failure to show falls through to the dismissal path, so back still
							// closes the screen.
							onAdDismissedFullScreenContent();
						}
					});
		}else {
			finish();
		}
	     } 
}
