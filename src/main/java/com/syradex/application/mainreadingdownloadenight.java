/*
 * Shows a downloaded PDF book in night mode with PDFView. It remembers the reading page, keeps up
 * to seventeen page bookmarks, and shows an interstitial ad before the screen closes when one is
 * loaded. onCreate sets up the toolbar, wires every control in addListenerOnButton and then calls
 * loadAd, which reopens the book in the last chosen view mode and deletes the file if its size is
 * wrong. The current 0-based page lives in pageNumber and is committed to key intkey of
 * preferences sharefile_e on every page change, so onResume, the go-to-page dialog and both view
 * modes read the same value. The view mode is persisted as the presence of key
 * paginatedputstring_e in preferences paginatedstring_e.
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
 * Acts as its own OnPageChangeListener: each PDF load registers this activity, so the class-level
 * onPageChanged receives page changes in both view modes. loadComplete exists to satisfy
 * OnLoadCompleteListener.
 */
public class mainreadingdownloadenight extends Activity implements OnPageChangeListener, OnLoadCompleteListener {
	
	public static final String PATH_SEPARATOR = "/";
	public static final String CHAR_G = "g";
	public static final String CHAR_S = "s";
	public static final String CHAR_DOT = ".";
	public static final String CHAR_C = "c";
	public static final String CHAR_I = "i";
	public static final String CHAR_U = "u";
	public static final String CHAR_J = "j";
	public static final String CHAR_DOT_ALT = ".";
	public static final String CHAR_E = "e";
	public static final String CHAR_E_ALT = "e";
	public static final String CHAR_D = "d";
	public static final String PART_BH = "bh";
	public static final String CHAR_T = "t";
	public static final String PART_7A = "7A";
	public static final String PART_3C = "3c";
	public static final String CHAR_B = "b";
	public static final String CHAR_O = "o";
	public static final String CHAR_L = "l";
	public static final String CHAR_B_ALT = "b";
	public static final String CHAR_A = "a";
	public static final String CHAR_I_ALT = "i";
	public static final String PART_14 = "14";
	public static final String CHAR_UPPER_A = "A";
	public static final String CHAR_N = "n";
	public static final String CHAR_L_ALT = "l";
	public static final String CHAR_R = "r";
	public static final String PART_52 = "52";
	public static final String CHAR_M = "m";
	public static final String CHAR_Y = "y";
	public static final String CHAR_F = "f";
	
	FloatingActionButton fab;
	
	
	/**
	 * Reassigned to whichever preferences file the running code needs (sharefile_e, savenovel_e or
	 * a bk_eN file), so its value depends on the last assignment; read it only right after setting
	 * it.
	 */
	SharedPreferences sharePref;
	
	Handler handler2;
	Handler handler;
	
	/**
	 * Captured at construction so anonymous listeners can build intents and widgets without
	 * qualifying the outer instance.
	 */
	final Context context = this;

	/**
	 * Buttons for bookmark slots 1 to 18. Slot N keeps its 1-based page under bks_eN and a
	 * timestamp under bkd_eN, both in the preferences file bk_eN. Clicking an occupied slot
	 * forwards the click to slot N+1.
	 */
	Button bk_e1;
	Button bk_e2;
	Button bk_e3;
	Button bk_e4;
	Button bk_e5;
	Button bk_e6;
	Button bk_e7;
	Button bk_e8;
	Button bk_e9;
	Button bk_e10;
	Button bk_e11;
	Button bk_e12;
	Button bk_e13;
	Button bk_e14;
	Button bk_e15;
	Button bk_e16;
	Button bk_e17;
	Button bk_e18;

    AlertDialog alertDialogs;
	AlertDialog.Builder alertDialog;
	
	/**
	 * Set to true in onStart and to false in onStop; loadAd requests an interstitial only while it
	 * is true. The first loadAd call comes from onCreate, which runs before onStart, so that call
	 * requests no ad.
	 */
	private boolean shouldLoadAds;
    TextView tv;

	/**
	 * Each of these two buttons reloads the PDF at the stored page in its mode. Other code calls
	 * performClick on whichever one matches the saved mode to reopen the book.
	 */
	FloatingActionButton paginatedview;
	FloatingActionButton fabscrollingview;

	
	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	int  pageNumber = 0;
	/**
	 * An editor for sharefile_e, created anew by every paginated or scrolling load. onPageChanged
	 * and the go-to-page dialog write intkey through it, so a load must have run before either of
	 * them uses it.
	 */
	SharedPreferences.Editor edit;
	/**
	 * Assigned on each load; the go-to-page dialog reads its page count to clamp the typed page.
	 */
	PDFView pdfView;
	
    /**
     * Runs after onCreate and before onResume, so the loadAd call in onResume is the first one
     * that can request an ad.
     */
    public void onStart(){
          super.onStart();
         shouldLoadAds = true;
    }

    
    /**
     * Stops further ad requests while the screen is not visible; an ad that is already held stays
     * in interstitial.
     */
    public void onStop(){
          shouldLoadAds = false;
          super.onStop();
    }
    
    
	/**
	 * Back closes the screen. If an ad is loaded it is shown first, and the activity finishes from
	 * the dismissed callback or from the failure callback, which forwards to it. Without an ad the
	 * activity finishes at once.
	 */
	@Override 
	public void onBackPressed(){
		if(interstitial != null){
			interstitial.show(mainreadingdownloadenight.this);
			// Replaces the callback that loadAd installed, so dismissing this ad, or failing to
			// show it, ends in finish().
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
					// Called when fullscreen content is dismissed.
					
					finish();
				}
				@Override
				public void onAdFailedToShowFullScreenContent(AdError adError) {
					// Clearing the reference keeps the failed ad from being offered again; the
					// forwarded call then closes the screen the same way a dismissal does.
					interstitial = null;
					onAdDismissedFullScreenContent();
				}
			});
			
		}else{
			finish();
		}
		
	}

	
	 /**
	  * Loads a new interstitial if none is held, then reopens the book when the stored page
	  * differs from pageNumber. For example, another screen may have written a different intkey
	  * while this one was paused.
	  */
	 @Override
	protected void onResume() {
	super.onResume();
	 	
	 	// loadAd also reopens the book and rechecks the file size, whatever the page comparison
	 	// below decides.
	 	if (interstitial == null) {
	 	loadAd();
		}
		
	     sharePref = getSharedPreferences("sharefile_e", MODE_PRIVATE);
	     // The default 0 means the first page when nothing has been stored yet.
	     int pages = sharePref.getInt("intkey", 0);
	     
	     // Equal pages need no reload, so this branch is empty.
	     if (pages == pageNumber) {
	         
		 }else{
	      	 if (getSharedPreferences("paginatedstring_e", MODE_PRIVATE).contains("paginatedputstring_e")) {
			// performClick reruns the load for the saved mode, which reads intkey again and opens
			// at that page.
			paginatedview.performClick();  	 	
	      	 } else {
	     	fabscrollingview.performClick();
	  }
	 	 sharePref = getSharedPreferences("sharefile_e", MODE_PRIVATE);
	  // Read again so the toast reports the page that the reload starts at.
	  int saved = sharePref.getInt("intkey", 0);
	     
	     // intkey is 0-based; a stored 41 is shown to the reader as page 42.
	     String pgno=String.valueOf(saved+1);
	   
		   Toast.makeText(getApplicationContext(), "Navigated to Page # " + pgno, Toast.LENGTH_LONG).show();  
		   }
	 }		

	     
	 
	 //---------------------------------------------------------------
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		
		super.onCreate(savedInstanceState);
        // Everything below looks views up by ID, so the layout must be set first.
        setContentView(R.layout.mainreadinglayoutdownloadnight);
       
        
        Window window = getWindow();

        // draw the system bar background and clear FLAG_TRANSLUCENT_STATUS flag:
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Drawing the system bar background and clearing the translucent flag are both needed for
        // setStatusBarColor below to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // finally change the color
        window.setStatusBarColor(getResources().getColor(R.color.darktop));
        
       
        // Runs after setContentView because it looks up the toolbar view.
        setUserChanges(getIntent());

		Toolbar toolbar = findViewById(R.id.toolbar);
		toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back));
    	// The toolbar arrow follows the same ad-then-finish path as the back button.
    	toolbar.setNavigationOnClickListener(new View.OnClickListener() {
@Override
	public void onClick(View v) {
		if (interstitial != null) {
			// show() is called before the callback below is set; the callback set below replaces
			// the one from loadAd.
			interstitial.show(mainreadingdownloadenight.this);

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
					// Called when fullscreen content is dismissed.

					finish();
				}
				@Override
				public void onAdFailedToShowFullScreenContent(AdError adError) {
					// Clears the reference so the ad is not retried, then finishes through the
					// dismissal handler.
					interstitial = null;
					onAdDismissedFullScreenContent();
				}
			});

		} else {
			finish();
		}


    		}
		});
		
   
		// Must run before loadAd, because loadAd calls performClick on paginatedview or
		// fabscrollingview, and those fields are assigned only inside addListenerOnButton.
		addListenerOnButton();
		
		AdView mAdView = findViewById(R.id.bannerad);
        
        // The banner loads independently of the interstitial and of shouldLoadAds.
        AdRequest adRequest = new AdRequest.Builder().setRequestAgent("android_studio:ad_template").build();
    	mAdView.loadAd(adRequest);	
    	
    	// onStart has not run yet, so shouldLoadAds is false here. Only the book reopening and the
    	// file-size check in loadAd take effect on this call.
    	loadAd();

}
 
 
	/**
	 * Requests an interstitial when allowed, reopens the book in the saved mode, then deletes the
	 * book file and finishes if its size differs from the expected length. It runs from onCreate
	 * and again from onResume whenever no ad is held, so each of those calls reloads the PDF and
	 * rechecks the file.
	 */
	private void loadAd(){

    if(shouldLoadAds){
           AdRequest adRequest = new AdRequest.Builder().build();
           // Loading is asynchronous and interstitial stays null until onAdLoaded runs, so every
           // exit path checks for null and finishes directly when no ad is ready.
           InterstitialAd.load(this, getString(R.string.interstitial), adRequest,
        		    new InterstitialAdLoadCallback() {
        		        @Override
        		        public void onAdLoaded(InterstitialAd interstitialAd) {
        		            // The interstitial reference stays null until
        		            // an ad is loaded.
        		            interstitial = interstitialAd;
        		            
        		            // This default callback only clears the reference when showing fails.
        		            // Each exit handler installs its own callback when it shows the ad.
        		            interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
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
	// Reload the book in the last used view mode
	if (getSharedPreferences("paginatedstring_e", MODE_PRIVATE).contains("paginatedputstring_e")) {
		// Reopens the book at intkey in paginated mode; the else branch uses scrolling mode when
		// no marker key exists.
		paginatedview.performClick();
       	
  	 	
      	 } else {
     	fabscrollingview.performClick();
  }
  //-----------------Delete Broken Book---------------------------
  
  File file;
  // Points to the same book file that every load opens. File.length returns 0 for a missing file,
  // so an absent book also fails the size check below.
  file = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/android/data/com.google.android.youtube/files/"+"..jAbh523cb147A");
  		           
		// Any length other than exactly this byte count, including 0 for a missing file, deletes
		// the file, clears savefornovel_e and closes the screen. Bookmarks and intkey stay stored,
		// as the toast says.
		if(file.length() != 792447 ) {
  				file.delete();
  				
  				Toast.makeText(getApplicationContext(), "Book was corrupted. Please Re-download...!\nLast reading page and bookmarks are saved.", Toast.LENGTH_LONG).show();
  				
  				sharePref=getSharedPreferences("savenovel_e", MODE_PRIVATE);
				      SharedPreferences.Editor editor = sharePref.edit();
				      // Removing this key in savenovel_e is the same step the delete-book action
				      // takes.
				      editor.remove("savefornovel_e");
				      editor.apply();
						   // The first apply already queued the removal; this second call has no
						   // more edits to write.
						   editor.apply();
	
		// finish() ends the activity after the current lifecycle call returns; when it runs from
		// onCreate, onCreate still completes first.
		finish();
  
}
 

}



 /**
  * Holds a loaded interstitial or null. It is set in onAdLoaded and cleared when an ad is shown or
  * fails to show, so each loaded ad is shown at most once.
  */
 InterstitialAd interstitial;
 
 
 


 
 /**
  * Looks up and wires every control on the screen. fab is reused for several buttons, so after
  * this method it refers to the last one assigned. The view-mode buttons must be assigned before
  * loadAd or onResume call performClick on them.
  */
 public void addListenerOnButton() {

//-----------------Switch to day mode----------------------------------------------

final Context context = this;

 fab = findViewById(R.id.gotonightmode);
 // Switching to day mode waits for the interstitial in the same way the exit paths do.
 fab.setOnClickListener(new View.OnClickListener() {

@Override
public void onClick(View v) {
	// With an ad loaded, the switch to day mode happens only after the ad is dismissed or fails to show. Without
	// one, it happens immediately.
	if (interstitial != null) {
		interstitial.show(mainreadingdownloadenight.this);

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
				// Called when fullscreen content is dismissed.

				Intent intent = new Intent(context, mainreadingdownloade.class);
				// Starts the day-mode reader and then finishes this one, so the night and day
				// readers do not both stay open.
				startActivity(intent);

				Spannable centeredText = new SpannableString(
						"Day/Light Mode Active" + "\n" + "This will not impact the default theme");
				// The message has 60 characters (21, plus 1 for the newline, plus 38). The span
				// covers indices 0 to 59 with flag 18, which is
				// Spannable.SPAN_INCLUSIVE_INCLUSIVE, and centres the lines inside the toast.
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
		// This path runs without an ad and repeats the steps of the dismissal handler immediately.
		Intent intent = new Intent(context, mainreadingdownloade.class);
		startActivity(intent);

		Spannable centeredText = new SpannableString(
				"Day/Light Mode Active" + "\n" + "This will not impact the default theme");
		centeredText.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, 59, 18);
		Toast.makeText(getApplicationContext(), centeredText, Toast.LENGTH_LONG).show();

		finish();
	}



		}

 });

 // Opened once while wiring the buttons; the bookmark card listener captures these references to
 // compare the current page with slots 1 to 17.
 SharedPreferences pr1 = getSharedPreferences("bk_e1", MODE_PRIVATE);
 SharedPreferences pr2 = getSharedPreferences("bk_e2", MODE_PRIVATE);
 SharedPreferences pr3 = getSharedPreferences("bk_e3", MODE_PRIVATE);
 SharedPreferences pr4 = getSharedPreferences("bk_e4", MODE_PRIVATE);
 SharedPreferences pr5 = getSharedPreferences("bk_e5", MODE_PRIVATE);
 SharedPreferences pr6 = getSharedPreferences("bk_e6", MODE_PRIVATE);
 SharedPreferences pr7 = getSharedPreferences("bk_e7", MODE_PRIVATE);
 SharedPreferences pr8 = getSharedPreferences("bk_e8", MODE_PRIVATE);
 SharedPreferences pr9 = getSharedPreferences("bk_e9", MODE_PRIVATE);
 SharedPreferences pr10 = getSharedPreferences("bk_e10", MODE_PRIVATE);
 SharedPreferences pr11 = getSharedPreferences("bk_e11", MODE_PRIVATE);
 SharedPreferences pr12 = getSharedPreferences("bk_e12", MODE_PRIVATE);
 SharedPreferences pr13 = getSharedPreferences("bk_e13", MODE_PRIVATE);
 SharedPreferences pr14 = getSharedPreferences("bk_e14", MODE_PRIVATE);
 SharedPreferences pr15 = getSharedPreferences("bk_e15", MODE_PRIVATE);
 SharedPreferences pr16 = getSharedPreferences("bk_e16", MODE_PRIVATE);
 SharedPreferences pr17 = getSharedPreferences("bk_e17", MODE_PRIVATE);

 
 //----------bookmark card view start---------------
 
 CardView usmania = findViewById(R.id.toolbartn);
 // Adds a bookmark for the current page unless one of slots 1 to 17 already holds pageNumber+1. An
 // empty slot reads as 0, and pageNumber+1 is at least 1, so empty slots never match. When nothing
 // matches, it clicks bk_e1, which walks the slot chain to the first free slot.
 View.OnClickListener bookmarkListener = new View.OnClickListener() {
		
		public void onClick(View view) {
			
			// For example, on page index 9 the chain looks for a stored 10 in slot 1, then slot 2,
			// and so on, and stops at the first match.
			if(pr1.getInt("bks_e1", 0) == pageNumber+1) { 
				
				String pages=String.valueOf(pageNumber+1);
			              
		              Toast.makeText(getApplicationContext(), "Page # " + pages + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
				         } 
		else if (pr2.getInt("bks_e2", 0) == pageNumber+1 ){
				
				String pages=String.valueOf(pageNumber+1);
			              
		              Toast.makeText(getApplicationContext(), "Page # " + pages + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
		              
		              }  

		else if (pr3.getInt("bks_e3", 0) == pageNumber+1 ){
			
			String pages=String.valueOf(pageNumber+1);
			
		          Toast.makeText(getApplicationContext(), "Page # " + pages + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
		          
		          }    

        	else if (pr4.getInt("bks_e4", 0) == pageNumber+1 ){
			
			String pages=String.valueOf(pageNumber+1);
			
		          Toast.makeText(getApplicationContext(), "Page # " + pages + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
		          
		          }    

        	else if (pr5.getInt("bks_e5", 0) == pageNumber+1 ){
			
			String pages=String.valueOf(pageNumber+1);
			
		          Toast.makeText(getApplicationContext(), "Page # " + pages + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
		          
		          } 

        	else if (pr6.getInt("bks_e6", 0) == pageNumber+1 ){
			
			String pages=String.valueOf(pageNumber+1);
			
		          Toast.makeText(getApplicationContext(), "Page # " + pages + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
		          
		          }

		else if (pr7.getInt("bks_e7", 0) == pageNumber+1 ){
			
			String pages=String.valueOf(pageNumber+1);
			
		          Toast.makeText(getApplicationContext(), "Page # " + pages + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
		          
		          }

		else if (pr8.getInt("bks_e8", 0) == pageNumber+1 ){
			
			String pages=String.valueOf(pageNumber+1);
			
		          Toast.makeText(getApplicationContext(), "Page # " + pages + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
		          
		          }
		else if (pr9.getInt("bks_e9", 0) == pageNumber+1 ){
			
			String pages=String.valueOf(pageNumber+1);
			
		          Toast.makeText(getApplicationContext(), "Page # " + pages + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
		          
		          }
		else if (pr10.getInt("bks_e10", 0) == pageNumber+1 ){
			
			String pages=String.valueOf(pageNumber+1);
			
		          Toast.makeText(getApplicationContext(), "Page # " + pages + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
		          
		          }
		else if (pr11.getInt("bks_e11", 0) == pageNumber+1 ){
			
			String pages=String.valueOf(pageNumber+1);
			
		          Toast.makeText(getApplicationContext(), "Page # " + pages + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
		          
		          }
		else if (pr12.getInt("bks_e12", 0) == pageNumber+1 ){
			
			String pages=String.valueOf(pageNumber+1);
			
		          Toast.makeText(getApplicationContext(), "Page # " + pages + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
		          
		          }
		else if (pr13.getInt("bks_e13", 0) == pageNumber+1 ){
			
			String pages=String.valueOf(pageNumber+1);
			
		          Toast.makeText(getApplicationContext(), "Page # " + pages + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
		          
		          }
		else if (pr14.getInt("bks_e14", 0) == pageNumber+1 ){
			
			String pages=String.valueOf(pageNumber+1);
			
		          Toast.makeText(getApplicationContext(), "Page # " + pages + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
		          
		          }
		else if (pr15.getInt("bks_e15", 0) == pageNumber+1 ){
			
			String pages=String.valueOf(pageNumber+1);
			
		          Toast.makeText(getApplicationContext(), "Page # " + pages + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
		          
		          }
		else if (pr16.getInt("bks_e16", 0) == pageNumber+1 ){
			
			String pages=String.valueOf(pageNumber+1);
			
		          Toast.makeText(getApplicationContext(), "Page # " + pages + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
		          
		          }
		else if (pr17.getInt("bks_e17", 0) == pageNumber+1 ){
			
			String pages=String.valueOf(pageNumber+1);
			
		          Toast.makeText(getApplicationContext(), "Page # " + pages + " already added in Boookmarks.", Toast.LENGTH_SHORT).show();
		          
		          }
	
   else {		
			 
		    // bk_e1 is assigned later in this same method; that works because this code runs only
		    // on a click, after the method has returned.
		    bk_e1.performClick(); 
	      }
			
			}
	}; 
	
 // The same listener is reused by the add-bookmark button through performClick.
 usmania.setOnClickListener(bookmarkListener);
	
//-----------------bookmark card view END----------------------------------------------
		
			bk_e1 = findViewById(R.id.bka1);
			// Slot 1 closes the floating menu and starts the chain. A taken slot passes the click
			// to the next one, so one tap fills the lowest free slot up to 17. Reaching bk_e18
			// reports that every slot is used.
			bk_e1.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View view) {
			  
		com.github.clans.fab.FloatingActionMenu fabmenu = findViewById(R.id.menufloating);
		fabmenu.close(true);
			
			  SharedPreferences saves = getSharedPreferences("bk_e1", MODE_PRIVATE);
			    // A slot counts as taken when its key exists, whatever page value it holds.
			    if (saves.contains("bks_e1")){
			    	
			    	bk_e2.performClick();
			    	}
			    
			    else{
			    	
			    	SharedPreferences savebookmark=getSharedPreferences("bk_e1", MODE_PRIVATE);
				 	   SharedPreferences.Editor editor = savebookmark.edit();		
				 	   
				 	  // Stored 1-based, which matches the toast text and the values the duplicate
				 	  // check compares.
				 	  editor.putInt("bks_e1", pageNumber+1);
				 	  
				 	 // Formatted in the device locale as day name, day, month and year, then hour
				 	 // and minute with an AM/PM marker.
				 	 String timeStamp = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault()).format(new Date());
				 	// The timestamp goes through a second editor with apply. The page value is
				 	// written separately by the commit below.
				 	savebookmark.edit().putString("bkd_e1", timeStamp).apply();
				 	 
				 	   // commit writes bks_e1 synchronously, so a later contains check sees this
				 	   // slot as taken.
				 	   editor.commit();
			    	
			    	
			       String pages=String.valueOf(pageNumber+1);
				 	   
			           Toast.makeText(getApplicationContext(), "Page # " + pages + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
			     }
			 }
			});

//-----------------book marks 2----------------------------------------------	

			   bk_e2 = findViewById(R.id.bka2);
			    // Works like slot 1 without closing the menu, which slot 1 already did; a taken
			    // slot forwards the click to bk_e3.
			    bk_e2.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View view) {
				
				  
				   SharedPreferences saves = getSharedPreferences("bk_e2", MODE_PRIVATE);
					    if (saves.contains("bks_e2")){
					    	
					    	bk_e3.performClick();
					    	
					    	}
					    
					    else{
					    	
					    	SharedPreferences savebookmark=getSharedPreferences("bk_e2", MODE_PRIVATE);
						 	   SharedPreferences.Editor editor = savebookmark.edit();		
						 	   
						 	  editor.putInt("bks_e2", pageNumber+1);
						 	  
						 	 String timeStamp = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault()).format(new Date());
						 	savebookmark.edit().putString("bkd_e2", timeStamp).apply();
						 	  
						 	   editor.commit();
					    	
					    	
					       String pages=String.valueOf(pageNumber+1);
						 	   
					           Toast.makeText(getApplicationContext(), "Page # " + pages + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
					     }
					 }
			});
			 
//-----------------book marks 3----------------------------------------------	
		 
			  bk_e3 = findViewById(R.id.bka3);
			    // Slot 3 follows the same pattern and forwards to bk_e4 when it is taken.
			    bk_e3.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View view) {
				  
				   SharedPreferences saves = getSharedPreferences("bk_e3", MODE_PRIVATE);
					    if (saves.contains("bks_e3")){
					    	
					    	bk_e4.performClick();
					    	}
					    
					    else{
					    	
					    	SharedPreferences savebookmark=getSharedPreferences("bk_e3", MODE_PRIVATE);
						 	   SharedPreferences.Editor editor = savebookmark.edit();		
						 	   
						 	  editor.putInt("bks_e3", pageNumber+1);
						 	  
						 	 String timeStamp = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault()).format(new Date());
						 	savebookmark.edit().putString("bkd_e3", timeStamp).apply();
						 	  
						 	   editor.commit();
					    	
					    	
					       String pages=String.valueOf(pageNumber+1);
						 	   
					           Toast.makeText(getApplicationContext(), "Page # " + pages + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
					     }
					 }
			});

//-----------------book marks 4----------------------------------------------

	    bk_e4 = findViewById(R.id.bka4);
	    bk_e4.setOnClickListener(new View.OnClickListener() {
		
		public void onClick(View view) {
		  
		   // Each slot opens its own preferences file, so clearing one slot never touches another.
		   SharedPreferences saves = getSharedPreferences("bk_e4", MODE_PRIVATE);
			    if (saves.contains("bks_e4")){
			    	
			    	bk_e5.performClick();
			    	}
			    
			    else{
			    	
			    	SharedPreferences savebookmark=getSharedPreferences("bk_e4", MODE_PRIVATE);
				 	   SharedPreferences.Editor editor = savebookmark.edit();		
				 	   
				 	  editor.putInt("bks_e4", pageNumber+1);
				 	  
				 	 String timeStamp = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault()).format(new Date());
				 	savebookmark.edit().putString("bkd_e4", timeStamp).apply();
				 	  
				 	   editor.commit();
			    	
			    	
			       String pages=String.valueOf(pageNumber+1);
				 	   
			           Toast.makeText(getApplicationContext(), "Page # " + pages + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
			     }
			 }
	});

//-----------------book marks 5----------------------------------------------
 
	    bk_e5 = findViewById(R.id.bka5);
	    bk_e5.setOnClickListener(new View.OnClickListener() {
		
		public void onClick(View view) {
		  
		   SharedPreferences saves = getSharedPreferences("bk_e5", MODE_PRIVATE);
			    if (saves.contains("bks_e5")){
			    	
			    	bk_e6.performClick();
			    	}
			    
			    else{
			    	
			    	SharedPreferences savebookmark=getSharedPreferences("bk_e5", MODE_PRIVATE);
				 	   SharedPreferences.Editor editor = savebookmark.edit();		
				 	   
				 	  editor.putInt("bks_e5", pageNumber+1);
				 	  
				 	 String timeStamp = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault()).format(new Date());
				 	savebookmark.edit().putString("bkd_e5", timeStamp).apply();
				 	  
				 	   editor.commit();
			    	
			    	
			       String pages=String.valueOf(pageNumber+1);
				 	   
			           Toast.makeText(getApplicationContext(), "Page # " + pages + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
			     }
			 }
	});

//-----------------book marks 6----------------------------------------------

	    bk_e6 = findViewById(R.id.bka6);
	    bk_e6.setOnClickListener(new View.OnClickListener() {
		
		public void onClick(View view) {
		  
		   SharedPreferences saves = getSharedPreferences("bk_e6", MODE_PRIVATE);
			    if (saves.contains("bks_e6")){
			    	
			    	bk_e7.performClick();
			    	}
			    
			    else{
			    	
			    	SharedPreferences savebookmark=getSharedPreferences("bk_e6", MODE_PRIVATE);
				 	   SharedPreferences.Editor editor = savebookmark.edit();		
				 	   
				 	  editor.putInt("bks_e6", pageNumber+1);
				 	  
				 	 String timeStamp = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault()).format(new Date());
				 	savebookmark.edit().putString("bkd_e6", timeStamp).apply();
				 	  
				 	   editor.commit();
			    	
			    	
			       String pages=String.valueOf(pageNumber+1);
				 	   
			           Toast.makeText(getApplicationContext(), "Page # " + pages + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
			     }
			 }
	});

//-----------------book marks 7----------------------------------------------

	    bk_e7 = findViewById(R.id.bka7);
	    bk_e7.setOnClickListener(new View.OnClickListener() {
		
		public void onClick(View view) {
		  
		   SharedPreferences saves = getSharedPreferences("bk_e7", MODE_PRIVATE);
			    if (saves.contains("bks_e7")){
			    	
			    	bk_e8.performClick();
			    	}
			    
			    else{
			    	
			    	SharedPreferences savebookmark=getSharedPreferences("bk_e7", MODE_PRIVATE);
				 	   SharedPreferences.Editor editor = savebookmark.edit();		
				 	   
				 	  editor.putInt("bks_e7", pageNumber+1);
				 	  
				 	 String timeStamp = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault()).format(new Date());
				 	savebookmark.edit().putString("bkd_e7", timeStamp).apply();
				 	  
				 	   editor.commit();
			    	
			    	
			       String pages=String.valueOf(pageNumber+1);
				 	   
			           Toast.makeText(getApplicationContext(), "Page # " + pages + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
			     }
			 }
	});

//-----------------book marks 8----------------------------------------------

	    bk_e8 = findViewById(R.id.bka8);
	    bk_e8.setOnClickListener(new View.OnClickListener() {
		
		public void onClick(View view) {
		  
		   SharedPreferences saves = getSharedPreferences("bk_e8", MODE_PRIVATE);
			    if (saves.contains("bks_e8")){
			    	
			    	bk_e9.performClick();
			    	}
			    
			    else{
			    	
			    	SharedPreferences savebookmark=getSharedPreferences("bk_e8", MODE_PRIVATE);
				 	   SharedPreferences.Editor editor = savebookmark.edit();		
				 	   
				 	  editor.putInt("bks_e8", pageNumber+1);
				 	  
				 	 String timeStamp = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault()).format(new Date());
				 	savebookmark.edit().putString("bkd_e8", timeStamp).apply();
				 	  
				 	   editor.commit();
			    	
			    	
			       String pages=String.valueOf(pageNumber+1);
				 	   
			           Toast.makeText(getApplicationContext(), "Page # " + pages + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
			     }
			 }
	});

//-----------------book marks 9----------------------------------------------

	    bk_e9 = findViewById(R.id.bka9);
	    bk_e9.setOnClickListener(new View.OnClickListener() {
		
		public void onClick(View view) {
		  
		   SharedPreferences saves = getSharedPreferences("bk_e9", MODE_PRIVATE);
			    if (saves.contains("bks_e9")){
			    	
			    	bk_e10.performClick();
			    	}
			    
			    else{
			    	
			    	SharedPreferences savebookmark=getSharedPreferences("bk_e9", MODE_PRIVATE);
				 	   SharedPreferences.Editor editor = savebookmark.edit();		
				 	   
				 	  editor.putInt("bks_e9", pageNumber+1);
				 	  
				 	 String timeStamp = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault()).format(new Date());
				 	savebookmark.edit().putString("bkd_e9", timeStamp).apply();
				 	  
				 	   editor.commit();
			    	
			    	
			       String pages=String.valueOf(pageNumber+1);
				 	   
			           Toast.makeText(getApplicationContext(), "Page # " + pages + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
			     }
			 }
	});

//-----------------book marks 10----------------------------------------------	

	    bk_e10 = findViewById(R.id.bka10);
	    bk_e10.setOnClickListener(new View.OnClickListener() {
		
		public void onClick(View view) {
		  
		   SharedPreferences saves = getSharedPreferences("bk_e10", MODE_PRIVATE);
			    if (saves.contains("bks_e10")){
			    	
			    	bk_e11.performClick();
			    	}
			    
			    else{
			    	
			    	SharedPreferences savebookmark=getSharedPreferences("bk_e10", MODE_PRIVATE);
				 	   SharedPreferences.Editor editor = savebookmark.edit();		
				 	   
				 	  editor.putInt("bks_e10", pageNumber+1);
				 	  
				 	 String timeStamp = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault()).format(new Date());
				 	savebookmark.edit().putString("bkd_e10", timeStamp).apply();
				 	  
				 	   editor.commit();
			    	
			    	
			       String pages=String.valueOf(pageNumber+1);
				 	   
			           Toast.makeText(getApplicationContext(), "Page # " + pages + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
			     }
			 }
	});

//-----------------book marks 11----------------------------------------------

	    bk_e11 = findViewById(R.id.bka11);
	    bk_e11.setOnClickListener(new View.OnClickListener() {
		
		public void onClick(View view) {
		  
		   SharedPreferences saves = getSharedPreferences("bk_e11", MODE_PRIVATE);
			    if (saves.contains("bks_e11")){
			    	
			    	bk_e12.performClick();
			    	}
			    
			    else{
			    	
			    	SharedPreferences savebookmark=getSharedPreferences("bk_e11", MODE_PRIVATE);
				 	   SharedPreferences.Editor editor = savebookmark.edit();		
				 	   
				 	  editor.putInt("bks_e11", pageNumber+1);
				 	  
				 	 String timeStamp = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault()).format(new Date());
				 	savebookmark.edit().putString("bkd_e11", timeStamp).apply();
				 	  
				 	   editor.commit();
			    	
			    	
			       String pages=String.valueOf(pageNumber+1);
				 	   
			           Toast.makeText(getApplicationContext(), "Page # " + pages + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
			     }
			 }
	});

//-----------------book marks 12----------------------------------------------

	    bk_e12 = findViewById(R.id.bka12);
	    bk_e12.setOnClickListener(new View.OnClickListener() {
		
		public void onClick(View view) {
		  
		   SharedPreferences saves = getSharedPreferences("bk_e12", MODE_PRIVATE);
			    if (saves.contains("bks_e12")){
			    	
			    	bk_e13.performClick();
			    	}
			    
			    else{
			    	
			    	SharedPreferences savebookmark=getSharedPreferences("bk_e12", MODE_PRIVATE);
				 	   SharedPreferences.Editor editor = savebookmark.edit();		
				 	   
				 	  editor.putInt("bks_e12", pageNumber+1);
				 	  
				 	 String timeStamp = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault()).format(new Date());
				 	savebookmark.edit().putString("bkd_e12", timeStamp).apply();
				 	  
				 	   editor.commit();
			    	
			    	
			       String pages=String.valueOf(pageNumber+1);
				 	   
			           Toast.makeText(getApplicationContext(), "Page # " + pages + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
			     }
			 }
	});

//-----------------book marks 13----------------------------------------------

	    bk_e13 = findViewById(R.id.bka13);
	    bk_e13.setOnClickListener(new View.OnClickListener() {
		
		public void onClick(View view) {
		  
		   SharedPreferences saves = getSharedPreferences("bk_e13", MODE_PRIVATE);
			    if (saves.contains("bks_e13")){
			    	
			    	bk_e14.performClick();
			    	}
			    
			    else{
			    	
			    	SharedPreferences savebookmark=getSharedPreferences("bk_e13", MODE_PRIVATE);
				 	   SharedPreferences.Editor editor = savebookmark.edit();		
				 	   
				 	  editor.putInt("bks_e13", pageNumber+1);
				 	  
				 	 String timeStamp = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault()).format(new Date());
				 	savebookmark.edit().putString("bkd_e13", timeStamp).apply();
				 	  
				 	   editor.commit();
			    	
			    	
			       String pages=String.valueOf(pageNumber+1);
				 	   
			           Toast.makeText(getApplicationContext(), "Page # " + pages + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
			     }
			 }
	});

//-----------------book marks 14----------------------------------------------

	    bk_e14 = findViewById(R.id.bka14);
	    bk_e14.setOnClickListener(new View.OnClickListener() {
		
		public void onClick(View view) {
		  
		   SharedPreferences saves = getSharedPreferences("bk_e14", MODE_PRIVATE);
			    if (saves.contains("bks_e14")){
			    	
			    	bk_e15.performClick();
			    	}
			    
			    else{
			    	
			    	SharedPreferences savebookmark=getSharedPreferences("bk_e14", MODE_PRIVATE);
				 	   SharedPreferences.Editor editor = savebookmark.edit();		
				 	   
				 	  editor.putInt("bks_e14", pageNumber+1);
				 	  
				 	 String timeStamp = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault()).format(new Date());
				 	savebookmark.edit().putString("bkd_e14", timeStamp).apply();
				 	  
				 	   editor.commit();
			    	
			    	
			       String pages=String.valueOf(pageNumber+1);
				 	   
			           Toast.makeText(getApplicationContext(), "Page # " + pages + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
			     }
			 }
	});

//-----------------book marks 15----------------------------------------------

	    bk_e15 = findViewById(R.id.bka15);
	    bk_e15.setOnClickListener(new View.OnClickListener() {
		
		public void onClick(View view) {
		  
		   SharedPreferences saves = getSharedPreferences("bk_e15", MODE_PRIVATE);
			    if (saves.contains("bks_e15")){
			    	
			    	bk_e16.performClick();
			    	}
			    
			    else{
			    	
			    	SharedPreferences savebookmark=getSharedPreferences("bk_e15", MODE_PRIVATE);
				 	   SharedPreferences.Editor editor = savebookmark.edit();		
				 	   
				 	  editor.putInt("bks_e15", pageNumber+1);
				 	  
				 	 String timeStamp = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault()).format(new Date());
				 	savebookmark.edit().putString("bkd_e15", timeStamp).apply();
				 	  
				 	   editor.commit();
			    	
			    	
			       String pages=String.valueOf(pageNumber+1);
				 	   
			           Toast.makeText(getApplicationContext(), "Page # " + pages + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
			     }
			 }
	});

//-----------------book marks 16----------------------------------------------

	    bk_e16 = findViewById(R.id.bka16);
	    bk_e16.setOnClickListener(new View.OnClickListener() {
		
		public void onClick(View view) {
		  
		   SharedPreferences saves = getSharedPreferences("bk_e16", MODE_PRIVATE);
			    if (saves.contains("bks_e16")){
			    	
			    	// Slot 16 forwards to slot 17, the last slot that stores a page.
			    	bk_e17.performClick();
			    	}
			    
			    else{
			    	
			    	SharedPreferences savebookmark=getSharedPreferences("bk_e16", MODE_PRIVATE);
				 	   SharedPreferences.Editor editor = savebookmark.edit();		
				 	   
				 	  editor.putInt("bks_e16", pageNumber+1);
				 	  
				 	 String timeStamp = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault()).format(new Date());
				 	savebookmark.edit().putString("bkd_e16", timeStamp).apply();
				 	  
				 	   editor.commit();
			    	
			    	
			       String pages=String.valueOf(pageNumber+1);
				 	   
			           Toast.makeText(getApplicationContext(), "Page # " + pages + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
			     }
			 }
	});

//-----------------book marks 17----------------------------------------------

	    bk_e17 = findViewById(R.id.bka17);
	    bk_e17.setOnClickListener(new View.OnClickListener() {
		
		public void onClick(View view) {
		  
		   SharedPreferences saves = getSharedPreferences("bk_e17", MODE_PRIVATE);
			    if (saves.contains("bks_e17")){
			    	
			    	// With slots 1 to 17 all taken, the chain ends at bk_e18.
			    	bk_e18.performClick();
			    	}
			    
			    else{
			    	
			    	SharedPreferences savebookmark=getSharedPreferences("bk_e17", MODE_PRIVATE);
				 	   SharedPreferences.Editor editor = savebookmark.edit();		
				 	   
				 	  editor.putInt("bks_e17", pageNumber+1);
				 	  
				 	 String timeStamp = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a", Locale.getDefault()).format(new Date());
				 	savebookmark.edit().putString("bkd_e17", timeStamp).apply();
				 	  
				 	   editor.commit();
			    	
			    	
			       String pages=String.valueOf(pageNumber+1);
				 	   
			           Toast.makeText(getApplicationContext(), "Page # " + pages + " added to Bookmarks Successfully", Toast.LENGTH_LONG).show();
			     }
			 }
	});

//-----------------book marks 18----------------------------------------------

	    bk_e18 = findViewById(R.id.bka18);
	    // End of the chain: it stores nothing and only reports that every slot is used.
	    bk_e18.setOnClickListener(new View.OnClickListener() {
		
		public void onClick(View view) {
		  
			Toast.makeText(getApplicationContext(), "You already added all Bookmarks allowed for this Book, please delete previous bookmarks to add new.", Toast.LENGTH_LONG).show();
					     }
					 
			});

//-----------------Go Home---------------------------------------------------------
			 fab = findViewById(R.id.gohome);
			 // The home button follows the same ad-then-finish path as back and the toolbar arrow.
			 fab.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			if (interstitial != null) {
				interstitial.show(mainreadingdownloadenight.this);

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
						// Called when fullscreen content is dismissed.

						finish();
					}
					@Override
					public void onAdFailedToShowFullScreenContent(AdError adError) {
						// Clears the reference and finishes through the dismissal handler.
						interstitial = null;
						onAdDismissedFullScreenContent();
					}
				});

			} else {
				finish();
			}
			 			
		}

    		}) ;

//-----------------Go Bookmarks---------------------------------------------------------			    
			 fab = findViewById(R.id.gotobookmarks);
			 // Opens the bookmark list without finishing this screen. On return, onResume reloads
			 // the book if the stored page changed.
			 fab.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View v) {
				com.github.clans.fab.FloatingActionMenu fabmenu = findViewById(R.id.menufloating);
				fabmenu.close(true);

				Intent intent = new Intent(context, bookmarksdownloadenight.class);
			    startActivity(intent);
			   
    		}

 });
			    
//-----------------Start paginated view---------------------------------------------------------
			    
	 paginatedview = findViewById(R.id.paginatedview);
	// Sets the paginated-mode marker, then loads the book horizontally, one page at a time,
	// starting from the stored intkey.
	paginatedview.setOnClickListener(new View.OnClickListener() {
		
	public void onClick(View view) {
		com.github.clans.fab.FloatingActionMenu fabmenu = findViewById(R.id.menufloating);
		fabmenu.close(true);
			   
	    // The marker is written only when it is absent. Other code here checks only that the key
	    // exists, not its value.
	    if (getSharedPreferences("paginatedstring_e", MODE_PRIVATE).contains("paginatedputstring_e")) {
		
	       } else {
			   
			   SharedPreferences paginatedpref = getSharedPreferences("paginatedstring_e", MODE_PRIVATE);
			   SharedPreferences.Editor editor = paginatedpref.edit();
			   editor.putString("paginatedputstring_e", "2");
			   // commit writes synchronously, so onResume and loadAd see the new mode immediately.
			   editor.commit();
	       }
				 File file;
				 // Opens the same book file that loadAd checks and the delete action removes.
				 file = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/android/data/com.google.android.youtube/files/"+"..jAbh523cb147A");

				sharePref = getSharedPreferences("sharefile_e", Context.MODE_PRIVATE);
			     // edit is recreated on every load, so onPageChanged and the go-to-page dialog
			     // always write to sharefile_e.
			     edit = sharePref.edit();
			     sharePref.getAll();
					
					// Also syncs pageNumber with the stored page before the view reports any
					// change.
					pageNumber = sharePref.getInt("intkey", 0);
				 	
				 pdfView = findViewById(R.id.pdfView);

				  // defaultPage is 0-based like intkey. onPageChange sends page changes to the
				  // activity's onPageChanged, which stores them. nightMode inverts the page
				  // colours for the dark theme, and swipeHorizontal with pageFling gives
				  // page-by-page paging.
				  pdfView.fromFile(file)
					.enableDoubletap(true)
					.enableSwipe(true)
					.defaultPage(pageNumber)
					.onPageChange(mainreadingdownloadenight.this)
					.pageFitPolicy(FitPolicy.WIDTH)
					.pageFling(true)
					.linkHandler(null)
					.nightMode(true)
					.enableAnnotationRendering(true)
					.swipeHorizontal(true)
					.scrollHandle(new DefaultScrollHandlernight(mainreadingdownloadenight.this))
					.enableAntialiasing(true)
					.load();

					
	    	}

					public void onPageChanged(int page, int pageCount) {
				    	pageNumber = page;
						Button titlebutton = findViewById(R.id.titlebutton);
				        titlebutton.setText(String.format("%s %s / %s", "Page #", page + 1, pageCount));
				        
				        edit.putInt("intkey", pageNumber);
							edit.commit();
							
						}

						
				});
		
		//-----------------Live Scrolling View-----------------------------------------------------------------------------				
		 fabscrollingview = findViewById(R.id.scrollingview);
		 // Clears the paginated marker, then loads the book as a continuous vertical scroll with
		 // pageSnap off, again starting at intkey.
		 fabscrollingview.setOnClickListener(new View.OnClickListener() {
	        
		 public void onClick(View view) {
			FloatingActionMenu fabmenu = findViewById(R.id.menufloating);
			fabmenu.close(true);

			if (getSharedPreferences("paginatedstring_e", MODE_PRIVATE).contains("paginatedputstring_e")) {
				
		       SharedPreferences.Editor removestring = getSharedPreferences("paginatedstring_e", MODE_PRIVATE).edit();
		       removestring.remove("paginatedstring_e");
		       // Removing the marker key is what makes later reloads choose scrolling mode.
		       removestring.remove("paginatedputstring_e");
		       removestring.apply();
			}

				 File file;
				 file = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/android/data/com.google.android.youtube/files/"+"..jAbh523cb147A");

				sharePref = getSharedPreferences("sharefile_e", Context.MODE_PRIVATE);
			     edit = sharePref.edit();
			     sharePref.getAll();
					
					pageNumber = sharePref.getInt("intkey", 0);
				
					 pdfView = findViewById(R.id.pdfView);

					  // Uses the same settings as the paginated load except for the horizontal
					  // swipe and fling; it opens at the stored page.
					  pdfView.fromFile(file)
					        .enableDoubletap(true)
					        .enableSwipe(true)
					        .defaultPage(pageNumber)
					        .onPageChange(mainreadingdownloadenight.this)
					        .pageFitPolicy(FitPolicy.WIDTH)
					        .enableAnnotationRendering(true)
					        .linkHandler(null)
					        .pageSnap(false)
					        .nightMode(true)
					        .scrollHandle(new DefaultScrollHandlernight(mainreadingdownloadenight.this))
					        .enableAntialiasing(true)
					        .load();
			        }

					public void onPageChanged(int page, int pageCount) {
				    	pageNumber = page;
						Button titlebutton = findViewById(R.id.titlebutton);
				        titlebutton.setText(String.format("%s %s / %s", "Page #", page + 1, pageCount));
				        
				        edit.putInt("intkey", pageNumber);
							edit.commit();
						}
			 });
		 
//-----------------Add bookmark from floating button-----------------------------------------------------------------------------				
		     fab = findViewById(R.id.addbookmarkfab);
			 // Delegates to the bookmark card listener, so duplicate checking and slot filling
			 // happen in one place.
			 fab.setOnClickListener(new View.OnClickListener() {
	 
	@Override
	public void onClick(View v) {
			
		usmania.performClick();
		
		com.github.clans.fab.FloatingActionMenu fabmenu = findViewById(R.id.menufloating);
		fabmenu.close(true);
    }

});


//-----------------Goto page from floating button-----------------------------------------------------------------------------				
			 fab = findViewById(R.id.gotopage);
			 // Opens a dialog with a numeric field. Confirming stores the clamped page in intkey
			 // and reloads the book in the current mode.
			 fab.setOnClickListener(new View.OnClickListener() {
	 
	@Override
	public void onClick(View v) {
			
		
		com.github.clans.fab.FloatingActionMenu fabmenu = findViewById(R.id.menufloating);
		fabmenu.close(true);

final EditText edittext =new EditText(context);
// Mutating the background drawable keeps the colour filter from changing other views that share
// the same drawable.
edittext.getBackground().mutate().setColorFilter(ContextCompat.getColor(context, R.color.lightgrayedittext), PorterDuff.Mode.SRC_ATOP);
  // Allows at most four characters, so the largest page that can be typed is 9999.
  edittext.setFilters(new InputFilter[] { new InputFilter.LengthFilter(4) });  
  edittext.setHint("i.e, 175");
  edittext.setHintTextColor(getResources().getColor(R.color.edittext));
  edittext.setTextColor(getResources().getColor(R.color.lightgrayday));
  edittext.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.edittext)));

// open the keyboard when the field gains focus
edittext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// show the keyboard once the field has been laid out
		edittext.post(new Runnable() {
			@Override
			public void run() {
				// Posted to the field's queue so the keyboard request runs after the field is
				// attached to the dialog window.
				InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.showSoftInput(edittext, InputMethodManager.SHOW_IMPLICIT);
			}
		});
	}
});

// you must have to request focus to this element
edittext.requestFocus();
// Accepts only digits, with no sign or separator, so any non-empty entry parses as a non-negative
// int.
edittext.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
				
// The Builder is kept in a field and is rebuilt on every tap, so each dialog gets a fresh
// EditText.
alertDialog = new AlertDialog.Builder(mainreadingdownloadenight.this, R.style.Theme_Dialognight).setTitle("Go to Page?");
   
alertDialog.setMessage("Write page number below...!");
alertDialog.setView(edittext);
alertDialog.setCancelable(true);
    
// The positive button validates the input, writes intkey through edit, which the last load
// created, then reloads.
alertDialog.setPositiveButton("Go to Page",new DialogInterface.OnClickListener() {
 public void onClick(DialogInterface dialog, int which) {
			 
	String pages = edittext.getText().toString();
	
	 // Blank input shows a toast and leaves the page unchanged; the dialog still closes when the
	 // button is pressed.
	 if (edittext.getText().toString().equals("")) {
			 
			 	  Toast toast = Toast.makeText(getApplicationContext(), "Page # filed can not be blank", Toast.LENGTH_SHORT);
			 	  toast.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL, 0, 230);
			            toast.show();
			            
			 }else {
			 
	com.github.clans.fab.FloatingActionMenu fabmenu = findViewById(R.id.menufloating);
	fabmenu.close(true);
			 
	getSharedPreferences("sharefile_e", MODE_PRIVATE).edit();
    // Input is limited to four digits with no sign, so parseInt gets at most 9999 and cannot
    // overflow. The typed 1-based page is stored 0-based: typing 175 stores 174, and
    // defaultPage(174) then shows page 175. Typing 0 stores 0, and a page past
    // the end stores the last page.
    edit.putInt("intkey", Math.max(0, Math.min(pdfView.getPageCount(), Integer.parseInt(pages))-1));
    // commit writes synchronously, so the reload below reads the new intkey.
    edit.commit();
			 
	// Reloading in the current mode reopens the PDF at the stored page.
	if (getSharedPreferences("paginatedstring_e", MODE_PRIVATE).contains("paginatedputstring_e")) {
	paginatedview.performClick();
	} else {
			fabscrollingview.performClick();	
	}
			 
		sharePref = getSharedPreferences("sharefile_e", MODE_PRIVATE);
		int saved = sharePref.getInt("intkey", 0);
			 
		// Reports the clamped page; typing 9999 in a 300-page book stores 299 and shows 300.
		String pgno=String.valueOf(saved+1);
			   
		Toast toast = Toast.makeText(getApplicationContext(), "Navigated to Page # " + pgno, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL, 0, 230);
		toast.show();
			 }
	  }
});
// A null listener makes Cancel simply dismiss the dialog.
alertDialog.setNegativeButton("Cancel",null);

alertDialog.create();
alertDialog.show();

 }

 });


//delete book from floating button-----------------------------------------------------------------------------				
			 fab = findViewById(R.id.delete);
			 // Asks for confirmation and then deletes the book file, its last page and its
			 // bookmark pages before closing the screen.
			 fab.setOnClickListener(new View.OnClickListener() {
	 
	@Override
	public void onClick(View v) {
		
		com.github.clans.fab.FloatingActionMenu fabmenu = findViewById(R.id.menufloating);
		fabmenu.close(true);

		AlertDialog.Builder builder =new AlertDialog.Builder(mainreadingdownloadenight.this, R.style.Theme_Dialognight);
		    builder.setTitle("Delete Book...?");
		    builder.setMessage("This will delete last reading page and all Booksmarks.");
		    
		    builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
		               @Override
		               public void onClick(DialogInterface dialog, int which) {

						   // Without a loaded ad, the else branch runs the same deletion
						   // immediately.
						   if (interstitial != null) {
							   interstitial.show(mainreadingdownloadenight.this);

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
									   // Called when fullscreen content is dismissed.



									   File file;
									   file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/android/data/com.google.android.youtube/files/" + "..jAbh523cb147A");
									   // Deletion waits until the ad has been dismissed or failed to show. Then the
									   // file, the last page, "savefornovel_e" and every bks_e key
									   // are removed. The bkd_e timestamp keys remain in each
									   // bookmark file.
									   file.delete();

									   // dialog is the confirmation dialog passed to the enclosing
									   // onClick, captured by the callback.
									   dialog.dismiss();

									   Toast.makeText(getApplicationContext(), "Book has been Deleted", Toast.LENGTH_LONG).show();

									   sharePref = getSharedPreferences("savenovel_e", MODE_PRIVATE);
									   // edit is reassigned here, so the page-change editor no
									   // longer points at sharefile_e; the screen finishes right
									   // after.
									   edit = sharePref.edit();
									   edit.remove("savefornovel_e");
									   edit.apply();

									   sharePref = getSharedPreferences("sharefile_e", MODE_PRIVATE);
									   edit = sharePref.edit();
									   // Removing intkey makes the next open of the book start at
									   // page 0.
									   edit.remove("intkey");
									   edit.apply();

									   sharePref = getSharedPreferences("bk_e1", MODE_PRIVATE);
									   edit = sharePref.edit();
									   // Only the page keys are removed; each bk_eN file also
									   // holds a bkd_eN timestamp.
									   edit.remove("bks_e1");
									   edit.apply();

									   sharePref = getSharedPreferences("bk_e2", MODE_PRIVATE);
									   edit = sharePref.edit();
									   edit.remove("bks_e2");
									   edit.apply();

									   sharePref = getSharedPreferences("bk_e3", MODE_PRIVATE);
									   edit = sharePref.edit();
									   edit.remove("bks_e3");
									   edit.apply();

									   sharePref = getSharedPreferences("bk_e4", MODE_PRIVATE);
									   edit = sharePref.edit();
									   edit.remove("bks_e4");
									   edit.apply();
									   sharePref = getSharedPreferences("bk_e5", MODE_PRIVATE);

									   edit = sharePref.edit();
									   edit.remove("bks_e5");
									   edit.apply();

									   sharePref = getSharedPreferences("bk_e6", MODE_PRIVATE);
									   edit = sharePref.edit();
									   edit.remove("bks_e6");
									   edit.apply();

									   sharePref = getSharedPreferences("bk_e7", MODE_PRIVATE);
									   edit = sharePref.edit();
									   edit.remove("bks_e7");
									   edit.apply();

									   sharePref = getSharedPreferences("bk_e8", MODE_PRIVATE);
									   edit = sharePref.edit();
									   edit.remove("bks_e8");
									   edit.apply();

									   sharePref = getSharedPreferences("bk_e9", MODE_PRIVATE);
									   edit = sharePref.edit();
									   edit.remove("bks_e9");
									   edit.apply();

									   sharePref = getSharedPreferences("bk_e10", MODE_PRIVATE);
									   edit = sharePref.edit();
									   edit.remove("bks_e10");
									   edit.apply();
									   sharePref = getSharedPreferences("bk_e11", MODE_PRIVATE);

									   edit = sharePref.edit();
									   edit.remove("bks_e11");
									   edit.apply();

									   sharePref = getSharedPreferences("bk_e12", MODE_PRIVATE);
									   edit = sharePref.edit();
									   edit.remove("bks_e12");
									   edit.apply();

									   sharePref = getSharedPreferences("bk_e13", MODE_PRIVATE);
									   edit = sharePref.edit();
									   edit.remove("bks_e13");
									   edit.apply();

									   sharePref = getSharedPreferences("bk_e14", MODE_PRIVATE);
									   edit = sharePref.edit();
									   edit.remove("bks_e14");
									   edit.apply();
									   sharePref = getSharedPreferences("bk_e15", MODE_PRIVATE);

									   edit = sharePref.edit();
									   edit.remove("bks_e15");
									   edit.apply();

									   sharePref = getSharedPreferences("bk_e16", MODE_PRIVATE);
									   edit = sharePref.edit();
									   edit.remove("bks_e16");
									   edit.apply();

									   sharePref = getSharedPreferences("bk_e17", MODE_PRIVATE);
									   edit = sharePref.edit();
									   edit.remove("bks_e17");
									   edit.apply();

									   sharePref = getSharedPreferences("bk_e18", MODE_PRIVATE);
									   edit = sharePref.edit();
									   edit.remove("bks_e18");
									   edit.apply();

									   // Finishes once every removal has been queued with apply.
									   finish();
								   }
								   @Override
								   public void onAdFailedToShowFullScreenContent(AdError adError) {
								       interstitial = null;
								       // Clears the reference and still runs the deletion through
								       // the dismissal handler.
								       onAdDismissedFullScreenContent();
								   }
							   });

						   } else {
							   // Same steps as the post-ad path, run at once: delete the file,
							   // clear savefornovel_e, intkey and each bks_e key, then finish.
							   File file;
							   file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/android/data/com.google.android.youtube/files/" + "..jAbh523cb147A");
							   file.delete();

							   dialog.dismiss();

							   Toast.makeText(getApplicationContext(), "Book has been Deleted", Toast.LENGTH_LONG).show();

							   sharePref = getSharedPreferences("savenovel_e", MODE_PRIVATE);
							   edit = sharePref.edit();
							   edit.remove("savefornovel_e");
							   edit.apply();

							   sharePref = getSharedPreferences("sharefile_e", MODE_PRIVATE);
							   edit = sharePref.edit();
							   edit.remove("intkey");
							   edit.apply();

							   sharePref = getSharedPreferences("bk_e1", MODE_PRIVATE);
							   edit = sharePref.edit();
							   edit.remove("bks_e1");
							   edit.apply();

							   sharePref = getSharedPreferences("bk_e2", MODE_PRIVATE);
							   edit = sharePref.edit();
							   edit.remove("bks_e2");
							   edit.apply();

							   sharePref = getSharedPreferences("bk_e3", MODE_PRIVATE);
							   edit = sharePref.edit();
							   edit.remove("bks_e3");
							   edit.apply();

							   sharePref = getSharedPreferences("bk_e4", MODE_PRIVATE);
							   edit = sharePref.edit();
							   edit.remove("bks_e4");
							   edit.apply();
							   sharePref = getSharedPreferences("bk_e5", MODE_PRIVATE);

							   edit = sharePref.edit();
							   edit.remove("bks_e5");
							   edit.apply();

							   sharePref = getSharedPreferences("bk_e6", MODE_PRIVATE);
							   edit = sharePref.edit();
							   edit.remove("bks_e6");
							   edit.apply();

							   sharePref = getSharedPreferences("bk_e7", MODE_PRIVATE);
							   edit = sharePref.edit();
							   edit.remove("bks_e7");
							   edit.apply();

							   sharePref = getSharedPreferences("bk_e8", MODE_PRIVATE);
							   edit = sharePref.edit();
							   edit.remove("bks_e8");
							   edit.apply();

							   sharePref = getSharedPreferences("bk_e9", MODE_PRIVATE);
							   edit = sharePref.edit();
							   edit.remove("bks_e9");
							   edit.apply();

							   sharePref = getSharedPreferences("bk_e10", MODE_PRIVATE);
							   edit = sharePref.edit();
							   edit.remove("bks_e10");
							   edit.apply();
							   sharePref = getSharedPreferences("bk_e11", MODE_PRIVATE);

							   edit = sharePref.edit();
							   edit.remove("bks_e11");
							   edit.apply();

							   sharePref = getSharedPreferences("bk_e12", MODE_PRIVATE);
							   edit = sharePref.edit();
							   edit.remove("bks_e12");
							   edit.apply();

							   sharePref = getSharedPreferences("bk_e13", MODE_PRIVATE);
							   edit = sharePref.edit();
							   edit.remove("bks_e13");
							   edit.apply();

							   sharePref = getSharedPreferences("bk_e14", MODE_PRIVATE);
							   edit = sharePref.edit();
							   edit.remove("bks_e14");
							   edit.apply();
							   sharePref = getSharedPreferences("bk_e15", MODE_PRIVATE);

							   edit = sharePref.edit();
							   edit.remove("bks_e15");
							   edit.apply();

							   sharePref = getSharedPreferences("bk_e16", MODE_PRIVATE);
							   edit = sharePref.edit();
							   edit.remove("bks_e16");
							   edit.apply();

							   sharePref = getSharedPreferences("bk_e17", MODE_PRIVATE);
							   edit = sharePref.edit();
							   edit.remove("bks_e17");
							   edit.apply();

							   sharePref = getSharedPreferences("bk_e18", MODE_PRIVATE);
							   edit = sharePref.edit();
							   edit.remove("bks_e18");
							   edit.apply();

							   finish();
						   }

		               }
		           });
		    
		    // NO only closes the dialog; nothing is changed.
		    builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
		               @Override
		               public void onClick(DialogInterface dialog, int which) {
		                 dialog.dismiss();
		               }
		           });
		    
		    AlertDialog alertDialog = builder.create();
		    alertDialog.show();

    		}

 });
}

    /**
     * Runs for every touch before the child views get it. On each press it turns on closing the
     * floating menu by touching outside, then dispatches the event as usual.
     */
    public boolean dispatchTouchEvent(final MotionEvent ev) {
    		
    		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
    			com.github.clans.fab.FloatingActionMenu fabmenu = findViewById(R.id.menufloating);
                fabmenu.setClosedOnTouchOutside(true);
    		} 
    		
    		// Returning the superclass result keeps normal touch handling for every view.
    		return super.dispatchTouchEvent(ev);
    	}

    
    // Applies the toolbar title and colours passed through the intent
private void setUserChanges(Intent intent) {
	
	// Each intent extra is optional; missing ones fall back to the app name, white title text and
	// the darktop colour. A default is turned into "#" plus its ARGB hex; white, 0xFFFFFFFF, gives
	// "#ffffffff", which parseColor accepts. A malformed colour extra throws, is caught and
	// printed, and the toolbar settings after it in the block are skipped.
	try {
	    ((Toolbar) findViewById(R.id.toolbar)).setTitle(
	            intent.getExtras() != null && intent.getExtras().containsKey("toolbar_title") ?
	                    intent.getExtras().getString("toolbar_title") :
	                    	getString(R.string.name_e));
	    ((Toolbar) findViewById(R.id.toolbar)).setTitleTextColor(
	            intent.getExtras() != null && intent.getExtras().containsKey("toolbar_title_color") ?
	                    Color.parseColor(intent.getExtras().getString("toolbar_title_color")) :
	                    	Color.parseColor("#" + Integer.toHexString(ContextCompat.getColor(this, android.R.color.white))));
	    findViewById(R.id.toolbar).setBackgroundColor(
	            intent.getExtras() != null && intent.getExtras().containsKey("toolbar_bg_color") ?
	                    Color.parseColor(intent.getExtras().getString("toolbar_bg_color")) :
	                    	Color.parseColor("#" + Integer.toHexString(ContextCompat.getColor(this, R.color.darktop))));
	    
	  } catch (Exception e) {
	    e.printStackTrace();
	  }

}
    

	/**
	 * No work is done when a document finishes loading.
	 */
	@Override
	public void loadComplete(int nbPages) {
		
	}

	/**
	 * Called for each page change in both modes, with a 0-based page. It shows the page 1-based in
	 * the title; page 0 of 120 shows "Page # 1 / 120". It commits intkey so a reload or a return
	 * reopens here. edit is always set by then, because only a load registers this listener, and
	 * each load creates edit first.
	 */
	@Override
	public void onPageChanged(int page, int pageCount) {
		pageNumber = page;
		Button titlebutton = findViewById(R.id.titlebutton);
        titlebutton.setText(String.format("%s %s / %s", "Page #", page + 1, pageCount));
		edit.putInt("intkey", pageNumber);
		// A synchronous commit on every page turn means the stored page is already written if the
		// screen is left straight after.
		edit.commit();
}
 }
