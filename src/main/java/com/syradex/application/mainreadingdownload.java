/*
 * Displays a downloaded book held as a PDF file at one fixed path under external storage. The
 * screen offers two reading modes, seventeen bookmark slots, a go-to-page dialog, a night-mode
 * switch and a delete action, with a banner ad and interstitial ads alongside. The reading
 * position is kept as a zero-based page in the "sharefile_b" preferences under "intkey". The
 * viewer's page callback writes it through the shared edit field, and each mode button reloads the
 * viewer from it; the mode itself is remembered only by whether "paginatedputstring_b" exists in
 * "paginatedstring_b". loadAd, run from onCreate and onResume, also reloads the viewer in the
 * remembered mode and deletes the file and closes the screen when the file's length is not the
 * expected byte count. Toolbar, home, back, night mode and delete show a held interstitial first
 * and continue only when it is dismissed or fails to show.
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
 * Handles the PDF viewer's page changes itself: both mode loads pass this activity to
 * onPageChange, so the onPageChanged declared at class level is the one the viewer calls.
 */
public class mainreadingdownload extends Activity implements OnPageChangeListener, OnLoadCompleteListener {
	/**
	 * Activity reference for listeners that need a Context; addListenerOnButton declares a local
	 * of the same name and value that its own listeners capture instead.
	 */
	final Context context = this;
	public static final String SLASH = ("/");
	public static final String G_1 = ("g");
	public static final String S = ("s");
	public static final String DOT_1 = (".");
	public static final String C = ("c");
	public static final String I_1 = ("i");
	public static final String U = ("u");
	public static final String G_2 = ("g");
	public static final String DOT_2 = (".");
	public static final String E_1 = ("e");
	public static final String E_2 = ("e");
	public static final String D = ("d");
	public static final String BH = ("bh");
	public static final String T = ("t");
	public static final String SEVEN_A = ("7A");
	public static final String THREE_C = ("3c");
	public static final String B_1 = ("b");
	public static final String O = ("o");
	public static final String L_1 = ("l");
	public static final String B_2 = ("b");
	public static final String A_1 = ("a");
	public static final String I_2 = ("i");
	public static final String FOURTEEN = ("14");
	public static final String A_2 = ("A");
	public static final String N = ("n");
	public static final String L_2 = ("l");
	public static final String CHAR_R = ("r");
	public static final String FIFTY_TWO = ("52");
	public static final String M = ("m");
	public static final String Y = ("y");
	public static final String F = ("f");
	/**
	 * Builder for the go-to-page dialog, rebuilt on every click of that button, so no dialog state
	 * carries over between uses.
	 */
	AlertDialog.Builder alertDialog;
	AlertDialog alertDialogs;
	Handler handler, handler2;
	/**
	 * Zero-based index of the page on screen as the viewer reports it; bookmarks and toasts use it
	 * plus one, so index 0 is stored and shown as page 1.
	 */
	int pageNumber = 0;
	/**
	 * fab is reassigned for each floating button in addListenerOnButton and ends up holding the
	 * delete button; only paginatedview and fabscrollingview keep their own fields, because other
	 * code clicks them to reload the book.
	 */
	FloatingActionButton fab, fabscrollingview, paginatedview;
	/**
	 * sharePref is pointed at several different preference files in turn by onResume, loadAd, the
	 * mode loads and the delete paths, so read it only right after the line that assigns it.
	 */
	SharedPreferences sharePref;
	/**
	 * onPageChanged and the go-to-page dialog write "intkey" through this editor and expect it to
	 * target "sharefile_b"; each mode load assigns it that way before it starts the viewer, and
	 * the viewer callbacks only begin after a load.
	 */
	SharedPreferences.Editor edit;
	/**
	 * Looked up again on each mode load; the go-to-page dialog reads its page count to clamp the
	 * requested page.
	 */
	PDFView pdfView;
	TextView tv;
	/**
	 * Buttons for bookmark slots 1 to 18, joined as a chain: a click on slot N writes slot N when
	 * its key is absent and otherwise clicks slot N+1, and slot 18 only reports that all slots are
	 * full.
	 */
	Button bk_b1,
			bk_b2,
			bk_b3,
			bk_b4,
			bk_b5,
			bk_b6,
			bk_b7,
			bk_b8,
			bk_b9,
			bk_b10,
			bk_b11,
			bk_b12,
			bk_b13,
			bk_b14,
			bk_b15,
			bk_b16,
			bk_b17,
			bk_b18;

	// variables
	private boolean shouldLoadAds;
	/**
	 * Null while no interstitial is held; the load callback sets it, and it is cleared when an ad
	 * starts showing or fails to show, so one loaded ad is never shown twice.
	 */
	InterstitialAd interstitial;

	/**
	 * Reloads the book when the stored page no longer matches pageNumber, which happens when
	 * another screen wrote "intkey" while this one was in the background.
	 */
	@Override
	protected void onResume() {
		super.onResume();

		// loadAd also reloads the viewer and runs the file-length check, so whenever no ad is held
		// both of these run again on every resume.
		if (interstitial == null) loadAd();

		sharePref = getSharedPreferences(
				"sharefile_b", MODE_PRIVATE);
		// An absent key reads as 0, meaning the first page.
		int get_bookmark_number_changes = sharePref.getInt(
				"intkey", 0); // 0 is the default value.

		// Right after onCreate the mode load has already copied "intkey" into pageNumber, so the
		// values match and nothing reloads. Example: pageNumber 9 and stored 41 differ, the mode
		// button reloads the viewer at index 41 and the toast says "Navigated to Page # 42".
		if (get_bookmark_number_changes != pageNumber) {
			SharedPreferences pref =
					getSharedPreferences("paginatedstring_b",
							MODE_PRIVATE);
			// Only the presence of the key selects paginated mode; its stored value is never read.
			if (pref.contains("paginatedputstring_b")) {
				paginatedview.performClick();
			} else {
				fabscrollingview.performClick();

			}
			// Reads "intkey" again after the reload; the mode load opens at the same value, so the
			// toast names the page the viewer actually shows.
			sharePref = getSharedPreferences(
					"sharefile_b", MODE_PRIVATE);
			int display_page_number = sharePref.getInt(
					"intkey", 0); // 0 is the default value.
			// Converts the zero-based stored index to the page number shown to the reader.
			String p_n = String.valueOf(display_page_number + 1);
			Toast.makeText(
					getApplicationContext(),
					"Navigated to Page # " + p_n,
					Toast.LENGTH_LONG).show();

		}
	}

	/**
	 * Sets up the screen in this order: layout, status bar, toolbar from the intent extras, every
	 * listener, the banner, then loadAd. addListenerOnButton must come before loadAd, because
	 * loadAd clicks paginatedview or fabscrollingview and those fields are assigned there.
	 */
	@SuppressLint("SdCardPath")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainreadinglayoutdownload);
		Window window = this.getWindow();
		// setStatusBarColor takes effect only when the window draws the system bar backgrounds and
		// the translucent status flag is cleared, hence both flag changes first.
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		window.setStatusBarColor(this.getResources().getColor(R.color.abehayat));
		// Applies title, title colour and background colour from the launching intent, falling
		// back to resources when the extras are absent.
		setUserChanges(getIntent());

		// toolbar
		Toolbar toolbar = findViewById(R.id.toolbar);
		// The back arrow replaces the default navigation icon; the listener below decides whether
		// an ad shows before the screen closes.
		toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back));
		// Leaving via the toolbar shows the ad first when one is held; the screen closes only once
		// the ad is dismissed or fails to show.
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// if adds is ready
				if (interstitial != null) {
					// The callback is attached just after show, so it is in place before the
					// dismiss or failure events arrive.
					interstitial.show(mainreadingdownload.this);
					// Replaces the callback set in loadAd, which only cleared the reference on a
					// failed show, with one that also finishes the screen.
					interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
						@Override
						public void onAdShowedFullScreenContent() {
							// Set the ad reference to null so you don't show the ad a second time.
							interstitial = null;
						}

						@Override
						public void onAdDismissedFullScreenContent() {
							// Closing happens here, not in onClick, so the ad covers the screen
							// until the reader dismisses it.
							finish();
						}
						@Override
						public void onAdFailedToShowFullScreenContent(AdError adError) {
							// Clears the reference and takes the dismissal path, so a failed show
							// still closes the screen instead of leaving the reader on it.
							interstitial = null;
							onAdDismissedFullScreenContent();
						}
					});

					// if its not ready
				} else {
					// No ad held, so the screen closes at once.
					finish();
				}
			}
		});

		// bookmarks
		addListenerOnButton();

		// AdMob banner
		AdView adView = findViewById(R.id.bannerad);
		// The banner is requested once per creation and does not depend on shouldLoadAds, unlike
		// the interstitial.
		AdRequest adRequest = new AdRequest.Builder()
				.setRequestAgent("android_studio:ad_template").build();
		adView.loadAd(adRequest);

		// Google AdMob
		loadAd();
	}

	// *****************
	// Interstitial Ads
	// *****************
	private void loadAd() {
		// shouldLoadAds is set in onStart, which runs after onCreate, so the call from onCreate
		// requests nothing; the first interstitial request comes from onResume, where interstitial
		// is still null.
		if (shouldLoadAds) {
			// A fresh request is built on each call; load is asynchronous and only the callback
			// stores the ad.
			AdRequest adRequest = new AdRequest.Builder().build();

			// The ad unit comes from the "interstitial" string resource.
			InterstitialAd.load(this, getString(R.string.interstitial), adRequest,
					new InterstitialAdLoadCallback() {
						@Override
						public void onAdLoaded(InterstitialAd ad) {
							// Each exit handler later swaps in its own full-screen callback, so
							// the one set here matters only until such a handler runs.
							interstitial = ad;
							interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
								@Override
								public void onAdFailedToShowFullScreenContent(AdError adError) {
									// A failed show leaves nothing held, so the next onResume asks
									// for a new ad.
									interstitial = null;
								}
							});
						}
					});
		}

		// The viewer reload runs on every call, including calls from onResume, whether or not an
		// ad was requested.
		SharedPreferences pref =
				getSharedPreferences("paginatedstring_b",
						MODE_PRIVATE);
		// Same mode test as onResume: a present key means paginated, an absent key means
		// scrolling.
		if (pref.contains("paginatedputstring_b")) {
			paginatedview.performClick();
		} else {
			fabscrollingview.performClick();
		}
		// Fixed book location under the external storage root; every load and delete in this class
		// builds this same path.
		File savedfile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() +
				"/android/data/com.google.android.youtube/files/..gAbh523cb147A");
		// File.length returns 0 for a file that does not exist, so a missing book also takes the
		// branch below.
		long get_size = savedfile.length();
		// Expected length of the book file in bytes; the check compares lengths only, not content.
		long get_original = 2987499;

		// Any other length, for example 1500000 or 0, deletes the file and closes the screen. This
		// happens after the viewer has already started loading it.
		if (get_size != get_original) {
			File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() +
					"/android/data/com.google.android.youtube/files/..gAbh523cb147A");
			// Deletes only the book file; the reading page and the bookmarks stay, which matches
			// the toast text.
			file.delete();
			Toast.makeText(
					getApplicationContext(),
					"Book was corrupted. Please Re-download...!\n" +
							"Last reading page and bookmarks are saved.",
					Toast.LENGTH_LONG).show();
			// Removes "savefornovel_b" from "savenovel_b"; the "intkey" page and the bks_b
			// bookmark keys are left in place.
			sharePref = getSharedPreferences("savenovel_b",
					MODE_PRIVATE);
			SharedPreferences.Editor savefornovel_editor = sharePref.edit();
			savefornovel_editor.remove("savefornovel_b");
			savefornovel_editor.apply();
			savefornovel_editor.apply();
			// Ends the screen so the reader does not stay on a book that was just removed.
			finish();
		}
	}

	/**
	 * Wires every button and must run before anything calls performClick on the mode or bookmark
	 * buttons, since it assigns those fields. Listeners that refer to bk_b1 or later buttons may
	 * be registered before those fields are set, because they read them only when clicked.
	 */
	public void addListenerOnButton() {
		final Context context = this;

		// gotonightmode
		fab = findViewById(R.id.gotonightmode);
		// Opens the night-mode screen and finishes this one; when an ad is held, the switch waits
		// until the ad is dismissed or fails to show.
		fab.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// if adds is ready
				if (interstitial != null) {
					// Show first, then finish only when the ad is dismissed or fails to show, so
					// the night screen opens after the ad.
					interstitial.show(mainreadingdownload.this);
					interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
						@Override
						public void onAdShowedFullScreenContent() {
							// Set the ad reference to null so you don't show the ad a second time.
							interstitial = null;
						}

						@Override
						public void onAdDismissedFullScreenContent() {
							// The night screen starts before this one finishes, so the reader
							// moves straight from one to the other.
							Intent i = new Intent(context,
									mainreadingdownloadnight.class);
							startActivity(i);
							Spannable centeredText = new SpannableString(
									"Night/Dark Mode Active" + "\n" +
											"This will not impact the default theme");
							// Centres the first 60 characters of the two-line message with an
							// alignment span, applied inclusively at both ends.
							centeredText.setSpan(
									new AlignmentSpan.Standard(
											Layout.Alignment.ALIGN_CENTER), 0, 60,
									Spannable.SPAN_INCLUSIVE_INCLUSIVE);
							Toast.makeText(getApplicationContext(), centeredText,
									Toast.LENGTH_LONG
							).show();
							finish();
						}
						@Override
						public void onAdFailedToShowFullScreenContent(AdError adError) {
							// A failed show reuses the dismissal path, so the switch to night mode
							// still happens.
							interstitial = null;
							onAdDismissedFullScreenContent();
						}
					});

					// if its not ready
				} else {
					// No ad held: same switch as the dismissal path, run at once.
					Intent i = new Intent(context,
							mainreadingdownloadnight.class);
					startActivity(i);
					Spannable centeredText = new SpannableString(
							"Night/Dark Mode Active" + "\n" +
									"This will not impact the default theme");
					centeredText.setSpan(
							new AlignmentSpan.Standard(
									Layout.Alignment.ALIGN_CENTER), 0, 60,
							Spannable.SPAN_INCLUSIVE_INCLUSIVE);
					Toast.makeText(getApplicationContext(), centeredText,
							Toast.LENGTH_LONG
					).show();
					finish();
				}
			}
		});

		// addbookmark
		SharedPreferences pr1 = this.getSharedPreferences(
				"bk_b1", MODE_PRIVATE);
		// pr1 to pr17 each open the preference file of one bookmark slot; the card listener below
		// captures them and reads them on every click.
		SharedPreferences pr2 = this.getSharedPreferences(
				"bk_b2", MODE_PRIVATE);
		SharedPreferences pr3 = this.getSharedPreferences(
				"bk_b3", MODE_PRIVATE);
		SharedPreferences pr4 = this.getSharedPreferences(
				"bk_b4", MODE_PRIVATE);
		SharedPreferences pr5 = this.getSharedPreferences(
				"bk_b5", MODE_PRIVATE);
		SharedPreferences pr6 = this.getSharedPreferences(
				"bk_b6", MODE_PRIVATE);
		SharedPreferences pr7 = this.getSharedPreferences(
				"bk_b7", MODE_PRIVATE);
		SharedPreferences pr8 = this.getSharedPreferences(
				"bk_b8", MODE_PRIVATE);
		SharedPreferences pr9 = this.getSharedPreferences(
				"bk_b9", MODE_PRIVATE);
		SharedPreferences pr10 = this.getSharedPreferences(
				"bk_b10", MODE_PRIVATE);
		SharedPreferences pr11 = this.getSharedPreferences(
				"bk_b11", MODE_PRIVATE);
		SharedPreferences pr12 = this.getSharedPreferences(
				"bk_b12", MODE_PRIVATE);
		SharedPreferences pr13 = this.getSharedPreferences(
				"bk_b13", MODE_PRIVATE);
		SharedPreferences pr14 = this.getSharedPreferences(
				"bk_b14", MODE_PRIVATE);
		SharedPreferences pr15 = this.getSharedPreferences(
				"bk_b15", MODE_PRIVATE);
		SharedPreferences pr16 = this.getSharedPreferences(
				"bk_b16", MODE_PRIVATE);
		SharedPreferences pr17 = this.getSharedPreferences(
				"bk_b17", MODE_PRIVATE);
		// Adds a bookmark for the current page unless some slot already holds it. It checks slots
		// 1 to 17 in order for a stored value equal to pageNumber + 1, stops at the first match
		// with a toast, and otherwise clicks bk_b1, which walks the chain to the first free slot.
		final CardView bookmarkCard = findViewById(R.id.toolbartn);
		bookmarkCard.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// An empty slot reads 0 and pageNumber + 1 is at least 1, so an empty slot never
				// counts as a duplicate. Example: pageNumber 4 with slot 3 holding 5 gives "Page #
				// 5 already added in Boookmarks." and nothing is written.
				int get_bookmark = pr1.getInt(
						"bks_b1", 0); // 0 is the default value.
				// The comparison is one-based because the slot writers store 1 + pageNumber.
				if (get_bookmark == (1 + pageNumber)) {
					String pns = String.valueOf(pageNumber + 1);
					Toast.makeText(getApplicationContext(),
							"Page # " + pns + " already added in Boookmarks.",
							Toast.LENGTH_SHORT
					).show();
				} else {
					int get_bookmark2 = pr2.getInt(
							"bks_b2", 0); // 0 is the default value.
					// Slot 2 is checked only when slot 1 does not hold this page; every later
					// level of the nesting repeats the test for the next slot.
					if (get_bookmark2 == (1 + pageNumber)) {
						String pns = String.valueOf(pageNumber + 1);
						Toast.makeText(getApplicationContext(),
								"Page # " + pns +
										" already added in Boookmarks.",
								Toast.LENGTH_SHORT
						).show();
					} else {
						int get_bookmark3 = pr3.getInt(
								"bks_b3", 0); // 0 is the default value.
						if (get_bookmark3 == (1 + pageNumber)) {
							String pns = String.valueOf(pageNumber + 1);
							Toast.makeText(getApplicationContext(),
									"Page # " + pns
											+ " already added in Boookmarks.",
									Toast.LENGTH_SHORT
							).show();
						} else {
							int get_bookmark4 = pr4.getInt(
									"bks_b4", 0); // 0 is the default value.
							if (get_bookmark4 == (1 + pageNumber)) {
								String pns = String.valueOf(pageNumber + 1);
								Toast.makeText(getApplicationContext(),
										"Page # " + pns
												+ " already added in Boookmarks.",
										Toast.LENGTH_SHORT
								).show();
							} else {
								int get_bookmark5 = pr5.getInt(
										"bks_b5", 0); // 0 is the default value.
								if (get_bookmark5 == (1 + pageNumber)) {
									String pns = String.valueOf(pageNumber + 1);
									Toast.makeText(getApplicationContext(),
											"Page # " + pns
													+ " already added in Boookmarks.",
											Toast.LENGTH_SHORT
									).show();
								} else {
									int get_bookmark6 = pr6.getInt(
											"bks_b6", 0); // 0 is the default value.
									if (get_bookmark6 == (1 + pageNumber)) {
										String pns = String.valueOf(pageNumber + 1);
										Toast.makeText(getApplicationContext(),
												"Page # " + pns
														+ " already added in Boookmarks.",
												Toast.LENGTH_SHORT
										).show();
									} else {
										int get_bookmark7 = pr7.getInt(
												"bks_b7", 0); // 0 is the default value.
										if (get_bookmark7 == (1 + pageNumber)) {
											String pns = String.valueOf(pageNumber + 1);
											Toast.makeText(getApplicationContext(),
													"Page # " + pns
															+ " already added in Boookmarks.",
													Toast.LENGTH_SHORT
											).show();
										} else {
											int get_bookmark8 = pr8.getInt(
													"bks_b8", 0); // 0 is the default value.
											if (get_bookmark8 == (1 + pageNumber)) {
												String pns = String.valueOf(pageNumber + 1);
												Toast.makeText(getApplicationContext(),
														"Page # " + pns
																+ " already added in Boookmarks.",
														Toast.LENGTH_SHORT
												).show();
											} else {
												int get_bookmark9 = pr9.getInt(
														"bks_b9", 0); // 0 is the default value.
												if (get_bookmark9 == (1 + pageNumber)) {
													String pns = String.valueOf(pageNumber + 1);
													Toast.makeText(getApplicationContext(),
															"Page # " + pns
																	+ " already added in Boookmarks.",
															Toast.LENGTH_SHORT
													).show();
												} else {
													int get_bookmark10 = pr10.getInt(
															"bks_b10", 0); // 0 is the default value.
													if (get_bookmark10 == (1 + pageNumber)) {
														String pns = String.valueOf(pageNumber + 1);
														Toast.makeText(getApplicationContext(),
																"Page # " + pns
																		+ " already added in Boookmarks.",
																Toast.LENGTH_SHORT
														).show();
													} else {
														int get_bookmark11 = pr11.getInt(
																"bks_b11", 0); // 0 is the default value.
														if (get_bookmark11 == (1 + pageNumber)) {
															String pns = String.valueOf(pageNumber + 1);
															Toast.makeText(getApplicationContext(),
																	"Page # " + pns
																			+ " already added in Boookmarks.",
																	Toast.LENGTH_SHORT
															).show();
														} else {
															int get_bookmark12 = pr12.getInt(
																	"bks_b12", 0); // 0 is the default value.
															if (get_bookmark12 == (1 + pageNumber)) {
																String pns = String.valueOf(pageNumber + 1);
																Toast.makeText(getApplicationContext(),
																		"Page # " + pns
																				+ " already added in Boookmarks.",
																		Toast.LENGTH_SHORT
																).show();
															} else {
																int get_bookmark13 = pr13.getInt(
																		"bks_b13", 0); // 0 is the default value.
																if (get_bookmark13 == (1 + pageNumber)) {
																	String pns = String.valueOf(pageNumber + 1);
																	Toast.makeText(getApplicationContext(),
																			"Page # " + pns
																					+ " already added in Boookmarks.",
																			Toast.LENGTH_SHORT
																	).show();
																} else {
																	int get_bookmark14 = pr14.getInt(
																			"bks_b14", 0); // 0 is the default value.
																	if (get_bookmark14 == (1 + pageNumber)) {
																		String pns = String.valueOf(pageNumber + 1);
																		Toast.makeText(getApplicationContext(),
																				"Page # " + pns
																						+ " already added in Boookmarks.",
																				Toast.LENGTH_SHORT
																		).show();
																	} else {
																		int get_bookmark15 = pr15.getInt(
																				"bks_b15", 0); // 0 is the default value.
																		if (get_bookmark15 == (1 + pageNumber)) {
																			String pns = String.valueOf(pageNumber + 1);
																			Toast.makeText(getApplicationContext(),
																					"Page # " + pns
																							+ " already added in Boookmarks.",
																					Toast.LENGTH_SHORT
																			).show();
																		} else {
																			int get_bookmark16 = pr16.getInt(
																					"bks_b16", 0); // 0 is the default value.
																			if (get_bookmark16 == (1 + pageNumber)) {
																				String pns = String.valueOf(pageNumber + 1);
																				Toast.makeText(getApplicationContext(),
																						"Page # " + pns
																								+ " already added in Boookmarks.",
																						Toast.LENGTH_SHORT
																				).show();
																			} else {
																				int get_bookmark17 = pr17.getInt(
																						"bks_b17", 0); // 0 is the default value.
																				// Last duplicate check; slot 18 is never written, so
																				// checking slots 1 to 17 covers every stored
																				// bookmark.
																				if (get_bookmark17 == (1 + pageNumber)) {
																					String pns = String.valueOf(pageNumber + 1);
																					Toast.makeText(getApplicationContext(),
																							"Page # " + pns
																									+ " already added in Boookmarks.",
																							Toast.LENGTH_SHORT
																					).show();
																				} else {

																					// Reached only when no slot holds this page. bk_b1
																					// is assigned further down in this method, but this
																					// line runs at click time, after the field is set.
																					bk_b1.performClick();
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		});

		// b1
		bk_b1 = findViewById(R.id.bka1);
		// First link of the add chain. Example: with slots 1 and 2 filled, bk_b1 clicks bk_b2,
		// bk_b2 clicks bk_b3, and slot 3 stores the page.
		bk_b1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Only the first link closes the floating menu; the later slots are reached
				// through chained performClick calls while the menu is already closing.
				FloatingActionMenu menu = findViewById(R.id.menufloating);
				menu.close(true);

				SharedPreferences slot = mainreadingdownload.this.
						getSharedPreferences("bk_b1", MODE_PRIVATE);
				// The slot counts as filled whenever the key exists, whatever its value, so
				// removing "bks_b1" is what frees it.
				if (slot.contains(
						"bks_b1")) {
					bk_b2.performClick();
				} else {
					SharedPreferences pr = mainreadingdownload.this.getSharedPreferences(
							"bk_b1", MODE_PRIVATE);
					SharedPreferences.Editor editor = pr.edit();
					// Stored one-based, so page index 4 is saved as 5, the number the reader sees.
					editor.putInt("bks_b1",
							(1 + pageNumber));
					// Weekday, day, month name, four-digit year, then the 12-hour time with its
					// AM/PM marker, in the device locale.
					String date = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a",
							Locale.getDefault()).format(new Date());
					// This opens the same "bk_b1" file as pr; the two
					// editors write different keys.
					SharedPreferences date_time_saved = mainreadingdownload.this
							.getSharedPreferences(
									"bk_b1", MODE_PRIVATE);
					SharedPreferences.Editor editor_d = date_time_saved.edit();
					// apply stores the date asynchronously while the commit below writes the page
					// synchronously; both editors come from the same preference file, so both keys
					// end up in it.
					editor_d.putString ("bkd_b1", date).apply();

					// Synchronous write, so the slot reads as filled as soon as this click
					// returns.
					editor.commit();

					// Same one-based number as the stored value.
					String pn = String.valueOf(pageNumber + 1);
					Toast.makeText(
							getApplicationContext(),
							"Page # " +
									pn +
									" added to Bookmarks Successfully",
							Toast.LENGTH_LONG).show();
				}
			}
		});

		// b2
		bk_b2 = findViewById(R.id.bka2);
		// Slot 2 of the chain, the same as slot 1 except that it leaves the menu alone; when
		// filled it passes the click to bk_b3.
		bk_b2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				SharedPreferences slot = mainreadingdownload.this.
						getSharedPreferences("bk_b2", MODE_PRIVATE);
				// Occupancy again depends on the key existing, not on its value.
				if (slot.contains(
						"bks_b2")) {
					bk_b3.performClick();
				} else {
					SharedPreferences pr = mainreadingdownload.this.getSharedPreferences(
							"bk_b2", MODE_PRIVATE);
					SharedPreferences.Editor editor = pr.edit();
					// One-based page, matching the duplicate check in the card listener.
					editor.putInt("bks_b2",
							(1 + pageNumber));
					String date = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a",
							Locale.getDefault()).format(new Date());
					SharedPreferences date_time_saved = mainreadingdownload.this
							.getSharedPreferences(
									"bk_b2", MODE_PRIVATE);
					SharedPreferences.Editor editor_d = date_time_saved.edit();
					editor_d.putString ("bkd_b2", date).apply();

					editor.commit();

					String pn = String.valueOf(pageNumber + 1);
					Toast.makeText(
							getApplicationContext(),
							"Page # " +
									pn +
									" added to Bookmarks Successfully",
							Toast.LENGTH_LONG).show();
				}
			}
		});

		// b3
		bk_b3 = findViewById(R.id.bka3);
		// Slot 3: writes the page and time under "bks_b3" and "bkd_b3" when free, otherwise passes
		// the click to bk_b4.
		bk_b3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				SharedPreferences slot = mainreadingdownload.this.
						getSharedPreferences("bk_b3", MODE_PRIVATE);
				if (slot.contains(
						"bks_b3")) {
					bk_b4.performClick();
				} else {
					SharedPreferences pr = mainreadingdownload.this.getSharedPreferences(
							"bk_b3", MODE_PRIVATE);
					SharedPreferences.Editor editor = pr.edit();
					editor.putInt("bks_b3",
							(1 + pageNumber));
					String date = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a",
							Locale.getDefault()).format(new Date());
					SharedPreferences date_time_saved = mainreadingdownload.this
							.getSharedPreferences(
									"bk_b3", MODE_PRIVATE);
					SharedPreferences.Editor editor_d = date_time_saved.edit();
					editor_d.putString ("bkd_b3", date).apply();

					editor.commit();

					String pn = String.valueOf(pageNumber + 1);
					Toast.makeText(
							getApplicationContext(),
							"Page # " +
									pn +
									" added to Bookmarks Successfully",
							Toast.LENGTH_LONG).show();
				}
			}
		});

		// b4
		bk_b4 = findViewById(R.id.bka4);
		// Slot 4: writes "bks_b4" and "bkd_b4" when free, otherwise clicks bk_b5.
		bk_b4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				SharedPreferences slot = mainreadingdownload.this.
						getSharedPreferences("bk_b4", MODE_PRIVATE);
				if (slot.contains(
						"bks_b4")) {
					bk_b5.performClick();
				} else {
					SharedPreferences pr = mainreadingdownload.this.getSharedPreferences(
							"bk_b4", MODE_PRIVATE);
					SharedPreferences.Editor editor = pr.edit();
					editor.putInt("bks_b4",
							(1 + pageNumber));
					String date = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a",
							Locale.getDefault()).format(new Date());
					SharedPreferences date_time_saved = mainreadingdownload.this
							.getSharedPreferences(
									"bk_b4", MODE_PRIVATE);
					SharedPreferences.Editor editor_d = date_time_saved.edit();
					editor_d.putString ("bkd_b4", date).apply();

					editor.commit();

					String pn = String.valueOf(pageNumber + 1);
					Toast.makeText(
							getApplicationContext(),
							"Page # " +
									pn +
									" added to Bookmarks Successfully",
							Toast.LENGTH_LONG).show();
				}
			}
		});

		// b5
		bk_b5 = findViewById(R.id.bka5);
		// Slot 5: writes "bks_b5" and "bkd_b5" when free, otherwise clicks bk_b6.
		bk_b5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				SharedPreferences slot = mainreadingdownload.this.
						getSharedPreferences("bk_b5", MODE_PRIVATE);
				if (slot.contains(
						"bks_b5")) {
					bk_b6.performClick();
				} else {
					SharedPreferences pr = mainreadingdownload.this.getSharedPreferences(
							"bk_b5", MODE_PRIVATE);
					SharedPreferences.Editor editor = pr.edit();
					editor.putInt("bks_b5",
							(1 + pageNumber));
					String date = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a",
							Locale.getDefault()).format(new Date());
					SharedPreferences date_time_saved = mainreadingdownload.this
							.getSharedPreferences(
									"bk_b5", MODE_PRIVATE);
					SharedPreferences.Editor editor_d = date_time_saved.edit();
					editor_d.putString ("bkd_b5", date).apply();

					editor.commit();

					String pn = String.valueOf(pageNumber + 1);
					Toast.makeText(
							getApplicationContext(),
							"Page # " +
									pn +
									" added to Bookmarks Successfully",
							Toast.LENGTH_LONG).show();
				}
			}
		});

		// b6
		bk_b6 = findViewById(R.id.bka6);
		// Slot 6: writes "bks_b6" and "bkd_b6" when free, otherwise clicks bk_b7.
		bk_b6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				SharedPreferences slot = mainreadingdownload.this.
						getSharedPreferences("bk_b6", MODE_PRIVATE);
				if (slot.contains(
						"bks_b6")) {
					bk_b7.performClick();
				} else {
					SharedPreferences pr = mainreadingdownload.this.getSharedPreferences(
							"bk_b6", MODE_PRIVATE);
					SharedPreferences.Editor editor = pr.edit();
					editor.putInt("bks_b6",
							(1 + pageNumber));
					String date = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a",
							Locale.getDefault()).format(new Date());
					SharedPreferences date_time_saved = mainreadingdownload.this
							.getSharedPreferences(
									"bk_b6", MODE_PRIVATE);
					SharedPreferences.Editor editor_d = date_time_saved.edit();
					editor_d.putString ("bkd_b6", date).apply();

					editor.commit();

					String pn = String.valueOf(pageNumber + 1);
					Toast.makeText(
							getApplicationContext(),
							"Page # " +
									pn +
									" added to Bookmarks Successfully",
							Toast.LENGTH_LONG).show();
				}
			}
		});

		// b7
		bk_b7 = findViewById(R.id.bka7);
		// Slot 7: writes "bks_b7" and "bkd_b7" when free, otherwise clicks bk_b8.
		bk_b7.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				SharedPreferences slot = mainreadingdownload.this.
						getSharedPreferences("bk_b7", MODE_PRIVATE);
				if (slot.contains(
						"bks_b7")) {
					bk_b8.performClick();
				} else {
					SharedPreferences pr = mainreadingdownload.this.getSharedPreferences(
							"bk_b7", MODE_PRIVATE);
					SharedPreferences.Editor editor = pr.edit();
					editor.putInt("bks_b7",
							(1 + pageNumber));
					String date = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a",
							Locale.getDefault()).format(new Date());
					SharedPreferences date_time_saved = mainreadingdownload.this
							.getSharedPreferences(
									"bk_b7", MODE_PRIVATE);
					SharedPreferences.Editor editor_d = date_time_saved.edit();
					editor_d.putString ("bkd_b7", date).apply();

					editor.commit();

					String pn = String.valueOf(pageNumber + 1);
					Toast.makeText(
							getApplicationContext(),
							"Page # " +
									pn +
									" added to Bookmarks Successfully",
							Toast.LENGTH_LONG).show();
				}
			}
		});

		// b8
		bk_b8 = findViewById(R.id.bka8);
		// Slot 8: writes "bks_b8" and "bkd_b8" when free, otherwise clicks bk_b9.
		bk_b8.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				SharedPreferences slot = mainreadingdownload.this.
						getSharedPreferences("bk_b8", MODE_PRIVATE);
				if (slot.contains(
						"bks_b8")) {
					bk_b9.performClick();
				} else {
					SharedPreferences pr = mainreadingdownload.this.getSharedPreferences(
							"bk_b8", MODE_PRIVATE);
					SharedPreferences.Editor editor = pr.edit();
					editor.putInt("bks_b8",
							(1 + pageNumber));
					String date = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a",
							Locale.getDefault()).format(new Date());
					SharedPreferences date_time_saved = mainreadingdownload.this
							.getSharedPreferences(
									"bk_b8", MODE_PRIVATE);
					SharedPreferences.Editor editor_d = date_time_saved.edit();
					editor_d.putString ("bkd_b8", date).apply();

					editor.commit();

					String pn = String.valueOf(pageNumber + 1);
					Toast.makeText(
							getApplicationContext(),
							"Page # " +
									pn +
									" added to Bookmarks Successfully",
							Toast.LENGTH_LONG).show();
				}
			}
		});

		// b9
		bk_b9 = findViewById(R.id.bka9);
		// Slot 9: writes "bks_b9" and "bkd_b9" when free, otherwise clicks bk_b10.
		bk_b9.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				SharedPreferences slot = mainreadingdownload.this.
						getSharedPreferences("bk_b9", MODE_PRIVATE);
				if (slot.contains(
						"bks_b9")) {
					bk_b10.performClick();
				} else {
					SharedPreferences pr = mainreadingdownload.this.getSharedPreferences(
							"bk_b9", MODE_PRIVATE);
					SharedPreferences.Editor editor = pr.edit();
					editor.putInt("bks_b9",
							(1 + pageNumber));
					String date = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a",
							Locale.getDefault()).format(new Date());
					SharedPreferences date_time_saved = mainreadingdownload.this
							.getSharedPreferences(
									"bk_b9", MODE_PRIVATE);
					SharedPreferences.Editor editor_d = date_time_saved.edit();
					editor_d.putString ("bkd_b9", date).apply();

					editor.commit();

					String pn = String.valueOf(pageNumber + 1);
					Toast.makeText(
							getApplicationContext(),
							"Page # " +
									pn +
									" added to Bookmarks Successfully",
							Toast.LENGTH_LONG).show();
				}
			}
		});

		// b10
		bk_b10 = findViewById(R.id.bka10);
		// Slot 10: writes "bks_b10" and "bkd_b10" when free, otherwise clicks bk_b11.
		bk_b10.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				SharedPreferences slot = mainreadingdownload.this.
						getSharedPreferences("bk_b10", MODE_PRIVATE);
				if (slot.contains(
						"bks_b10")) {
					bk_b11.performClick();
				} else {
					SharedPreferences pr = mainreadingdownload.this.getSharedPreferences(
							"bk_b10", MODE_PRIVATE);
					SharedPreferences.Editor editor = pr.edit();
					editor.putInt("bks_b10",
							(1 + pageNumber));
					String date = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a",
							Locale.getDefault()).format(new Date());
					SharedPreferences date_time_saved = mainreadingdownload.this
							.getSharedPreferences(
									"bk_b10", MODE_PRIVATE);
					SharedPreferences.Editor editor_d = date_time_saved.edit();
					editor_d.putString ("bkd_b10", date).apply();

					editor.commit();

					String pn = String.valueOf(pageNumber + 1);
					Toast.makeText(
							getApplicationContext(),
							"Page # " +
									pn +
									" added to Bookmarks Successfully",
							Toast.LENGTH_LONG).show();
				}
			}
		});
		// b11
		bk_b11 = findViewById(R.id.bka11);
		// Slot 11: writes "bks_b11" and "bkd_b11" when free, otherwise clicks bk_b12.
		bk_b11.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				SharedPreferences slot = mainreadingdownload.this.
						getSharedPreferences("bk_b11", MODE_PRIVATE);
				if (slot.contains(
						"bks_b11")) {
					bk_b12.performClick();
				} else {
					SharedPreferences pr = mainreadingdownload.this.getSharedPreferences(
							"bk_b11", MODE_PRIVATE);
					SharedPreferences.Editor editor = pr.edit();
					editor.putInt("bks_b11",
							(1 + pageNumber));
					String date = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a",
							Locale.getDefault()).format(new Date());
					SharedPreferences date_time_saved = mainreadingdownload.this
							.getSharedPreferences(
									"bk_b11", MODE_PRIVATE);
					SharedPreferences.Editor editor_d = date_time_saved.edit();
					editor_d.putString ("bkd_b11", date).apply();

					editor.commit();

					String pn = String.valueOf(pageNumber + 1);
					Toast.makeText(
							getApplicationContext(),
							"Page # " +
									pn +
									" added to Bookmarks Successfully",
							Toast.LENGTH_LONG).show();
				}
			}
		});
		// b12
		bk_b12 = findViewById(R.id.bka12);
		// Slot 12: writes "bks_b12" and "bkd_b12" when free, otherwise clicks bk_b13.
		bk_b12.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				SharedPreferences slot = mainreadingdownload.this.
						getSharedPreferences("bk_b12", MODE_PRIVATE);
				if (slot.contains(
						"bks_b12")) {
					bk_b13.performClick();
				} else {
					SharedPreferences pr = mainreadingdownload.this.getSharedPreferences(
							"bk_b12", MODE_PRIVATE);
					SharedPreferences.Editor editor = pr.edit();
					editor.putInt("bks_b12",
							(1 + pageNumber));
					String date = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a",
							Locale.getDefault()).format(new Date());
					SharedPreferences date_time_saved = mainreadingdownload.this
							.getSharedPreferences(
									"bk_b12", MODE_PRIVATE);
					SharedPreferences.Editor editor_d = date_time_saved.edit();
					editor_d.putString ("bkd_b12", date).apply();

					editor.commit();

					String pn = String.valueOf(pageNumber + 1);
					Toast.makeText(
							getApplicationContext(),
							"Page # " +
									pn +
									" added to Bookmarks Successfully",
							Toast.LENGTH_LONG).show();
				}
			}
		});
		// b13
		bk_b13 = findViewById(R.id.bka13);
		// Slot 13: writes "bks_b13" and "bkd_b13" when free, otherwise clicks bk_b14.
		bk_b13.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				SharedPreferences slot = mainreadingdownload.this.
						getSharedPreferences("bk_b13", MODE_PRIVATE);
				if (slot.contains(
						"bks_b13")) {
					bk_b14.performClick();
				} else {
					SharedPreferences pr = mainreadingdownload.this.getSharedPreferences(
							"bk_b13", MODE_PRIVATE);
					SharedPreferences.Editor editor = pr.edit();
					editor.putInt("bks_b13",
							(1 + pageNumber));
					String date = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a",
							Locale.getDefault()).format(new Date());
					SharedPreferences date_time_saved = mainreadingdownload.this
							.getSharedPreferences(
									"bk_b13", MODE_PRIVATE);
					SharedPreferences.Editor editor_d = date_time_saved.edit();
					editor_d.putString ("bkd_b13", date).apply();

					editor.commit();

					String pn = String.valueOf(pageNumber + 1);
					Toast.makeText(
							getApplicationContext(),
							"Page # " +
									pn +
									" added to Bookmarks Successfully",
							Toast.LENGTH_LONG).show();
				}
			}
		});


		// b14
		bk_b14 = findViewById(R.id.bka14);
		// Slot 14: writes "bks_b14" and "bkd_b14" when free, otherwise clicks bk_b15.
		bk_b14.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				SharedPreferences slot = mainreadingdownload.this.
						getSharedPreferences("bk_b14", MODE_PRIVATE);
				if (slot.contains(
						"bks_b14")) {
					bk_b15.performClick();
				} else {
					SharedPreferences pr = mainreadingdownload.this.getSharedPreferences(
							"bk_b14", MODE_PRIVATE);
					SharedPreferences.Editor editor = pr.edit();
					editor.putInt("bks_b14",
							(1 + pageNumber));
					String date = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a",
							Locale.getDefault()).format(new Date());
					SharedPreferences date_time_saved = mainreadingdownload.this
							.getSharedPreferences(
									"bk_b14", MODE_PRIVATE);
					SharedPreferences.Editor editor_d = date_time_saved.edit();
					editor_d.putString ("bkd_b14", date).apply();

					editor.commit();

					String pn = String.valueOf(pageNumber + 1);
					Toast.makeText(
							getApplicationContext(),
							"Page # " +
									pn +
									" added to Bookmarks Successfully",
							Toast.LENGTH_LONG).show();
				}
			}
		});
		// b15
		bk_b15 = findViewById(R.id.bka15);
		// Slot 15: writes "bks_b15" and "bkd_b15" when free, otherwise clicks bk_b16.
		bk_b15.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				SharedPreferences slot = mainreadingdownload.this.
						getSharedPreferences("bk_b15", MODE_PRIVATE);
				if (slot.contains(
						"bks_b15")) {
					bk_b16.performClick();
				} else {
					SharedPreferences pr = mainreadingdownload.this.getSharedPreferences(
							"bk_b15", MODE_PRIVATE);
					SharedPreferences.Editor editor = pr.edit();
					editor.putInt("bks_b15",
							(1 + pageNumber));
					String date = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a",
							Locale.getDefault()).format(new Date());
					SharedPreferences date_time_saved = mainreadingdownload.this
							.getSharedPreferences(
									"bk_b15", MODE_PRIVATE);
					SharedPreferences.Editor editor_d = date_time_saved.edit();
					editor_d.putString ("bkd_b15", date).apply();

					editor.commit();

					String pn = String.valueOf(pageNumber + 1);
					Toast.makeText(
							getApplicationContext(),
							"Page # " +
									pn +
									" added to Bookmarks Successfully",
							Toast.LENGTH_LONG).show();
				}
			}
		});
		// b16
		bk_b16 = findViewById(R.id.bka16);
		// Slot 16: writes "bks_b16" and "bkd_b16" when free, otherwise clicks bk_b17.
		bk_b16.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				SharedPreferences slot = mainreadingdownload.this.
						getSharedPreferences("bk_b16", MODE_PRIVATE);
				if (slot.contains(
						"bks_b16")) {
					bk_b17.performClick();
				} else {
					SharedPreferences pr = mainreadingdownload.this.getSharedPreferences(
							"bk_b16", MODE_PRIVATE);
					SharedPreferences.Editor editor = pr.edit();
					editor.putInt("bks_b16",
							(1 + pageNumber));
					String date = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a",
							Locale.getDefault()).format(new Date());
					SharedPreferences date_time_saved = mainreadingdownload.this
							.getSharedPreferences(
									"bk_b16", MODE_PRIVATE);
					SharedPreferences.Editor editor_d = date_time_saved.edit();
					editor_d.putString ("bkd_b16", date).apply();

					editor.commit();

					String pn = String.valueOf(pageNumber + 1);
					Toast.makeText(
							getApplicationContext(),
							"Page # " +
									pn +
									" added to Bookmarks Successfully",
							Toast.LENGTH_LONG).show();
				}
			}
		});
		// b17
		bk_b17 = findViewById(R.id.bka17);
		// Last slot that stores anything; when filled it hands the click to bk_b18, which only
		// reports the limit.
		bk_b17.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				SharedPreferences slot = mainreadingdownload.this.
						getSharedPreferences("bk_b17", MODE_PRIVATE);
				if (slot.contains(
						"bks_b17")) {
					bk_b18.performClick();
				} else {
					SharedPreferences pr = mainreadingdownload.this.getSharedPreferences(
							"bk_b17", MODE_PRIVATE);
					SharedPreferences.Editor editor = pr.edit();
					editor.putInt("bks_b17",
							(1 + pageNumber));
					String date = new SimpleDateFormat("EEE dd MMM yyyy | h:mm a",
							Locale.getDefault()).format(new Date());
					SharedPreferences date_time_saved = mainreadingdownload.this
							.getSharedPreferences(
									"bk_b17", MODE_PRIVATE);
					SharedPreferences.Editor editor_d = date_time_saved.edit();
					editor_d.putString ("bkd_b17", date).apply();

					editor.commit();

					String pn = String.valueOf(pageNumber + 1);
					Toast.makeText(
							getApplicationContext(),
							"Page # " +
									pn +
									" added to Bookmarks Successfully",
							Toast.LENGTH_LONG).show();
				}
			}
		});
		// b18
		bk_b18 = findViewById(R.id.bka18);
		// End of the chain: it writes nothing, so this screen stores at most 17 bookmarks and a
		// reader must delete one before adding another.
		bk_b18.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Toast.makeText(
						getApplicationContext(),
						"You already added all Bookmarks allowed for this Book," +
								" please delete previous bookmarks to add new.",
						Toast.LENGTH_LONG).show();
			}
		});

		// gohome
		fab = findViewById(R.id.gohome);
		// Same exit rule as the toolbar: ad first when held, finish on dismissal or a failed show.
		fab.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// if adds is ready
				if (interstitial != null) {
					// Same pattern as the toolbar: show, attach the callback, clear the reference
					// once the ad appears.
					interstitial.show(mainreadingdownload.this);
					interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
						@Override
						public void onAdShowedFullScreenContent() {
							// Set the ad reference to null so you don't show the ad a second time.
							interstitial = null;
						}
						@Override
						public void onAdDismissedFullScreenContent() {
							// Finishes only after the ad is gone.
							finish();
						}
						@Override
						public void onAdFailedToShowFullScreenContent(AdError adError) {
							// A failed show still leads to the dismissal path and closes the
							// screen.
							interstitial = null;
							onAdDismissedFullScreenContent();
						}
					});

					// if its not ready
				} else {
					// No ad held, so the screen closes at once.
					finish();
				}
			}
		});

		// gotobookmark
		fab = findViewById(R.id.gotobookmarks);
		// Opens the bookmark list over this screen; if "intkey" changes while it is open, onResume
		// reloads the book at the new page on return.
		fab.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				FloatingActionMenu menu = findViewById(R.id.menufloating);
				menu.close(true);

				Intent go_to_bm = new Intent(context,
						bookmarksdownload.class);
				startActivity(go_to_bm);

			}
		});

		// paginatedview
		paginatedview = findViewById(R.id.paginatedview);
		// Paginated mode: records the choice, restores the stored page and loads the book with
		// horizontal one-page swipes.
		paginatedview.setOnClickListener(new View.OnClickListener() {
			public void onPageChanged(int page, int pageCount) {
				pageNumber = page;
				final Button bottom_btn = findViewById(R.id.titlebutton);
				bottom_btn.setText(String.format("%s %s / %s", "Page #", page + 1, pageCount));

				// save the page number
				edit.putInt("intkey", pageNumber);
				edit.commit();
			}

			@SuppressLint("SdCardPath")
			@Override
			public void onClick(View v) {

				FloatingActionMenu menu = findViewById(R.id.menufloating);
				menu.close(true);

				SharedPreferences pref =
						getSharedPreferences("paginatedstring_b",
								MODE_PRIVATE);
				// Writes the flag only when it is missing; any value marks paginated mode, because
				// readers test only whether the key exists.
				if (!pref.contains("paginatedputstring_b")) {

					SharedPreferences settings =
							getSharedPreferences("paginatedstring_b",
									MODE_PRIVATE);
					SharedPreferences.Editor pref_editor = settings.edit();
					pref_editor.putString("paginatedputstring_b",
							"2");
					// commit makes the flag visible before the viewer loads, so a resume right
					// after reads the new mode.
					pref_editor.commit();


				}
				File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() +
						"/android/data/com.google.android.youtube/files/..gAbh523cb147A");

				// get the page number
				sharePref = getSharedPreferences(
						"sharefile_b", MODE_PRIVATE);
				// From here on edit targets "sharefile_b", which onPageChanged and the go-to-page
				// dialog depend on.
				edit = sharePref.edit();
				sharePref.getAll();
				// Restores the page before loading, so defaultPage and any bookmark taken straight
				// after both use the stored page.
				pageNumber = sharePref.getInt("intkey", 0);  // 0 is the default value.

				pdfView = findViewById(R.id.pdfView);
				// swipeHorizontal with pageFling moves one page per sideways swipe; WIDTH fits
				// each page to the view width; a null link handler is passed for links; page
				// changes go to this activity's onPageChanged.
				pdfView.fromFile(file)
						.enableDoubletap(true)
						.enableSwipe(true)
						.defaultPage(pageNumber)
						.onPageChange(mainreadingdownload.this)
						.pageFitPolicy(FitPolicy.WIDTH)
						.pageFling(true)
						.linkHandler(null)
						.enableAnnotationRendering(true)
						.swipeHorizontal(true)
						.scrollHandle(new DefaultScrollHandle(mainreadingdownload.this))
						.enableAntialiasing(true)
						.load();
			}
		});

		// addbookmark floating
		fab = findViewById(R.id.addbookmarkfab);
		// Runs the same duplicate check and slot chain as the bookmark card, then closes the menu.
		fab.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				bookmarkCard.performClick();
				FloatingActionMenu menu = findViewById(R.id.menufloating);
				menu.close(true);

			}
		});

		// gotopage
		fab = findViewById(R.id.gotopage);
		// Asks for a page number and jumps there by storing it as "intkey" and reloading in the
		// current mode.
		fab.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				FloatingActionMenu menu = findViewById(R.id.menufloating);
				menu.close(true);

				final EditText inputfull = new EditText(context);
				// Caps the entry at four characters, so a typed page number stays within 0 to
				// 9999.
				inputfull.setFilters(new InputFilter[] {
						new InputFilter.LengthFilter(4) });
				inputfull.setHint("i.e, 175");
				inputfull.getBackground().mutate().setColorFilter(
						ContextCompat.getColor(context, R.color.lightgray),
						PorterDuff.Mode.SRC_ATOP);

				// Show soft keyboard if the EditText gets focus
				inputfull.setOnFocusChangeListener(new View.OnFocusChangeListener() {


					@Override
					public void onFocusChange(View v, boolean hasFocus) {
						// Posts the keyboard request to the view's queue so it runs after the
						// focus change finishes, when the field can receive input.
						inputfull.post(new Runnable() {
							@Override
							public void run() {
								InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
								imm.showSoftInput(inputfull, InputMethodManager.SHOW_IMPLICIT);
							}
						});
					}
				});
				// Requesting focus fires the listener above, so the keyboard opens with the
				// dialog.
				inputfull.requestFocus();
				// Accepts digit keys only, so typed input has no sign or separator.
				inputfull.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
				alertDialog = new AlertDialog.Builder(mainreadingdownload.this, R.style.Theme_Dialog)
						.setTitle("Go to Page?");
				alertDialog.setMessage("Write page number below...!");
				alertDialog.setView(inputfull);
				alertDialog.setCancelable(true);
				alertDialog.setPositiveButton(
						"Go to Page",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {

								String get_text = inputfull.
										getText().toString();

								// An empty field only shows a toast, and the dialog closes without
								// any navigation.
								if(inputfull.getText().toString().
										equals("")) {
									Toast text = Toast.makeText(
											getApplicationContext(),
											"Page # filed can not be blank",
											Toast.LENGTH_SHORT);
									text.setGravity(Gravity.BOTTOM
											| Gravity.CENTER, 0, 230);
									text.show();
								} else {

									// Closes the menu again, since the dialog was opened from it.
									FloatingActionMenu menu = findViewById(R.id.menufloating);
									menu.close(true);

									getSharedPreferences("sharefile_b", MODE_PRIVATE).edit();
									// Clamps to the document and converts to zero-based. Example:
									// entry 175 with 300 pages stores 174; entry 500 stores 299;
									// entry 0 stores max(0, -1), which is 0. It writes through the
									// shared edit field, which a mode load has pointed at
									// "sharefile_b".
									edit.putInt("intkey", Math.max(0, -1 + Math.min(pdfView.getPageCount(), Integer.parseInt(get_text))));
									// commit is synchronous, so the mode reload below reads the
									// new value.
									edit.commit();

									SharedPreferences pref_goto_page = getSharedPreferences(
											"paginatedstring_b", MODE_PRIVATE);
									// Reloads in whichever mode is remembered, so navigation never
									// switches mode.
									if (pref_goto_page.contains(
											"paginatedputstring_b")) {

										// The mode load reads "intkey" and opens the viewer at
										// that page.
										paginatedview.performClick();

									} else {

										fabscrollingview.performClick();
									}

									// Reads back what was just committed, so the toast shows the
									// stored page.
									sharePref = getSharedPreferences(
											"sharefile_b", MODE_PRIVATE);
									int get_page_number = sharePref.getInt(
											"intkey", 0); // 0 is the default value.
									String p_n = String.valueOf(get_page_number + 1);
									Toast text = Toast.makeText(
											getApplicationContext(),
											"Navigated to Page # " +
													p_n,
											Toast.LENGTH_SHORT);
									text.setGravity(Gravity.BOTTOM
											| Gravity.CENTER, 0, 230);
									text.show();

								}
							}
						});

				// A null listener on Cancel just closes the dialog.
				alertDialog.setNegativeButton(
						"Cancel",
						null);

				alertDialog.create();
				alertDialog.show();
			}});

		// scrollingview
		fabscrollingview = findViewById(R.id.scrollingview);
		// Scrolling mode: clears the paginated flag, restores the stored page and loads the book
		// as one continuous vertical scroll.
		fabscrollingview.setOnClickListener(new View.OnClickListener() {
			public void onPageChanged(int page, int pageCount) {
				pageNumber = page;
				final Button bottom_btn = findViewById(R.id.titlebutton);
				bottom_btn.setText(String.format("%s %s / %s", "Page #", page + 1, pageCount));

				// save the page number
				edit.putInt("intkey", pageNumber);
				edit.commit();
			}

			@SuppressLint("SdCardPath")
			@Override
			public void onClick(View v) {

				FloatingActionMenu menu = findViewById(R.id.menufloating);
				menu.close(true);

				SharedPreferences pref =
						getSharedPreferences("paginatedstring_b",
								MODE_PRIVATE);
				// Removes the flag only when present, so later checks fall through to scrolling
				// mode.
				if (pref.contains("paginatedputstring_b")) {

					SharedPreferences settings =
							mainreadingdownload.this.getSharedPreferences(
									"paginatedstring_b", MODE_PRIVATE);
					SharedPreferences.Editor editor = settings.edit();
					// The file name is also removed as a key; the mode check looks only at
					// "paginatedputstring_b".
					editor.remove("paginatedstring_b");
					editor.remove("paginatedputstring_b");
					// apply is asynchronous, but readers in this process see the removal at once
					// through the same preferences object.
					editor.apply();
				}
				File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() +
						"/android/data/com.google.android.youtube/files/..gAbh523cb147A");

				// get the page number
				sharePref = getSharedPreferences(
						"sharefile_b", MODE_PRIVATE);
				// As in paginated mode, edit must target "sharefile_b" before the viewer starts
				// reporting page changes.
				edit = sharePref.edit();
				sharePref.getAll();
				pageNumber = sharePref.getInt("intkey", 0);  // 0 is the default value.

				pdfView = findViewById(R.id.pdfView);
				// Without swipeHorizontal the pages stack vertically; pageSnap false lets
				// scrolling stop partway between pages.
				pdfView.fromFile(file)
						.enableDoubletap(true)
						.enableSwipe(true)
						.defaultPage(pageNumber)
						.onPageChange(mainreadingdownload.this)
						.pageFitPolicy(FitPolicy.WIDTH)
						.enableAnnotationRendering(true)
						.linkHandler(null)
						.pageSnap(false)
						.scrollHandle(new DefaultScrollHandle(mainreadingdownload.this))
						.enableAntialiasing(true)
						.load();
			}
		});

		// delete
		fab = findViewById(R.id.delete);
		// Asks for confirmation, then deletes the book file and clears the reading state. When an
		// ad is held, all of this waits until the ad is dismissed or fails to show.
		fab.setOnClickListener(new View.OnClickListener() {

			// The confirmation runs first; NO only closes it.
			@Override
			public void onClick(View v) {

				FloatingActionMenu menu = findViewById(R.id.menufloating);
				menu.close(true);

				new AlertDialog.Builder(mainreadingdownload.this)
						.setTitle("Delete Book...?")
						.setMessage(
								"This will delete last reading page and all Booksmarks.")
						.setPositiveButton( "YES",
								new DialogInterface
										.OnClickListener() {
									@SuppressLint("SdCardPath")
									public void onClick(
											final DialogInterface dialog,
											int which) {

										// if adds is ready
										if (interstitial != null) {
											// When an ad is held, the file is deleted and the
											// state cleared only once the ad ends.
											interstitial.show(mainreadingdownload.this);
											interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
												@Override
												public void onAdShowedFullScreenContent() {
													// Set the ad reference to null so you don't show the ad a second time.
													interstitial = null;
												}

												@Override
												public void onAdDismissedFullScreenContent() {
													// Cleanup runs on dismissal or a failed show, so the file stays
													// in place while the ad is on screen.
													File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() +
															"/android/data/com.google.android.youtube/files/..gAbh523cb147A");
													// Deletes the book; the next open fails the length
													// check in loadAd, because a missing file has length
													// 0.
													file.delete();
													dialog.dismiss();
													Toast.makeText(
															getApplicationContext(),
															"File has been Deleted",
															Toast.LENGTH_LONG).show();
													// Clears "savefornovel_b", the same key loadAd
													// removes when the length check fails.
													sharePref = getSharedPreferences(
															"savenovel_b", MODE_PRIVATE);
													edit = sharePref.edit();
													edit.remove(
															"savefornovel_b");
													edit.apply();


													// With "intkey" gone the page reads as 0, so a new
													// download opens at the first page.
													sharePref = getSharedPreferences(
															"sharefile_b", MODE_PRIVATE);
													edit = sharePref.edit();
													edit.remove(
															"intkey");
													edit.apply();
													// Removing bks_bN frees slot N, since the add chain
													// tests only for that key; the bkd_bN date keys are
													// left in the slot files.
													sharePref = getSharedPreferences(
															"bk_b1", MODE_PRIVATE);
													edit = sharePref.edit();
													edit.remove(
															"bks_b1");
													edit.apply();
													sharePref = getSharedPreferences(
															"bk_b2", MODE_PRIVATE);
													edit = sharePref.edit();
													edit.remove(
															"bks_b2");
													edit.apply();
													sharePref = getSharedPreferences(
															"bk_b3", MODE_PRIVATE);
													edit = sharePref.edit();
													edit.remove(
															"bks_b3");
													edit.apply();
													sharePref = getSharedPreferences(
															"bk_b4", MODE_PRIVATE);
													edit = sharePref.edit();
													edit.remove(
															"bks_b4");
													edit.apply();
													sharePref = getSharedPreferences(
															"bk_b5", MODE_PRIVATE);
													edit = sharePref.edit();
													edit.remove(
															"bks_b5");
													edit.apply();
													sharePref = getSharedPreferences(
															"bk_b6", MODE_PRIVATE);
													edit = sharePref.edit();
													edit.remove(
															"bks_b6");
													edit.apply();
													sharePref = getSharedPreferences(
															"bk_b7", MODE_PRIVATE);
													edit = sharePref.edit();
													edit.remove(
															"bks_b7");
													edit.apply();
													sharePref = getSharedPreferences(
															"bk_b8", MODE_PRIVATE);
													edit = sharePref.edit();
													edit.remove(
															"bks_b8");
													edit.apply();
													sharePref = getSharedPreferences(
															"bk_b9", MODE_PRIVATE);
													edit = sharePref.edit();
													edit.remove(
															"bks_b9");
													edit.apply();
													sharePref = getSharedPreferences(
															"bk_b10", MODE_PRIVATE);
													edit = sharePref.edit();
													edit.remove(
															"bks_b10");
													edit.apply();
													sharePref = getSharedPreferences(
															"bk_b11", MODE_PRIVATE);
													edit = sharePref.edit();
													edit.remove(
															"bks_b11");
													edit.apply();
													sharePref = getSharedPreferences(
															"bk_b12", MODE_PRIVATE);
													edit = sharePref.edit();
													edit.remove(
															"bks_b12");
													edit.apply();
													sharePref = getSharedPreferences(
															"bk_b13", MODE_PRIVATE);
													edit = sharePref.edit();
													edit.remove(
															"bks_b13");
													edit.apply();
													sharePref = getSharedPreferences(
															"bk_b14", MODE_PRIVATE);
													edit = sharePref.edit();
													edit.remove(
															"bks_b14");
													edit.apply();
													sharePref = getSharedPreferences(
															"bk_b15", MODE_PRIVATE);
													edit = sharePref.edit();
													edit.remove(
															"bks_b15");
													edit.apply();
													sharePref = getSharedPreferences(
															"bk_b16", MODE_PRIVATE);
													edit = sharePref.edit();
													edit.remove(
															"bks_b16");
													edit.apply();
													sharePref = getSharedPreferences(
															"bk_b17", MODE_PRIVATE);
													edit = sharePref.edit();
													edit.remove(
															"bks_b17");
													edit.apply();
													// Slot 18's key is removed too, although this screen
													// never writes it.
													sharePref = getSharedPreferences(
															"bk_b18", MODE_PRIVATE);
													edit = sharePref.edit();
													edit.remove(
															"bks_b18");
													edit.apply();
													// Closes the screen after all preference edits are
													// queued.
													finish();
												}
												@Override
												public void onAdFailedToShowFullScreenContent(AdError adError) {
													// A failed show still runs the whole deletion
													// through the dismissal path.
													interstitial = null;
													onAdDismissedFullScreenContent();
												}
											});

											// if its not ready
										} else {
											// No ad held: the same deletion and cleanup run at
											// once; only the toast text differs from the ad path.
											File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() +
													"/android/data/com.google.android.youtube/files/..gAbh523cb147A");
											file.delete();
											// Dismisses the confirmation dialog before the screen
											// finishes.
											dialog.dismiss();
											Toast.makeText(
													getApplicationContext(),
													"Book has been Deleted",
													Toast.LENGTH_LONG).show();
											sharePref = getSharedPreferences(
													"savenovel_b", MODE_PRIVATE);
											edit = sharePref.edit();
											edit.remove(
													"savefornovel_b");
											edit.apply();


											// Resets the reading position, as in the ad path.
											sharePref = getSharedPreferences(
													"sharefile_b", MODE_PRIVATE);
											edit = sharePref.edit();
											edit.remove(
													"intkey");
											edit.apply();
											// Frees bookmark slots 1 to 18 by removing each page
											// key from its own preference file.
											sharePref = getSharedPreferences(
													"bk_b1", MODE_PRIVATE);
											edit = sharePref.edit();
											edit.remove(
													"bks_b1");
											edit.apply();
											sharePref = getSharedPreferences(
													"bk_b2", MODE_PRIVATE);
											edit = sharePref.edit();
											edit.remove(
													"bks_b2");
											edit.apply();
											sharePref = getSharedPreferences(
													"bk_b3", MODE_PRIVATE);
											edit = sharePref.edit();
											edit.remove(
													"bks_b3");
											edit.apply();
											sharePref = getSharedPreferences(
													"bk_b4", MODE_PRIVATE);
											edit = sharePref.edit();
											edit.remove(
													"bks_b4");
											edit.apply();
											sharePref = getSharedPreferences(
													"bk_b5", MODE_PRIVATE);
											edit = sharePref.edit();
											edit.remove(
													"bks_b5");
											edit.apply();
											sharePref = getSharedPreferences(
													"bk_b6", MODE_PRIVATE);
											edit = sharePref.edit();
											edit.remove(
													"bks_b6");
											edit.apply();
											sharePref = getSharedPreferences(
													"bk_b7", MODE_PRIVATE);
											edit = sharePref.edit();
											edit.remove(
													"bks_b7");
											edit.apply();
											sharePref = getSharedPreferences(
													"bk_b8", MODE_PRIVATE);
											edit = sharePref.edit();
											edit.remove(
													"bks_b8");
											edit.apply();
											sharePref = getSharedPreferences(
													"bk_b9", MODE_PRIVATE);
											edit = sharePref.edit();
											edit.remove(
													"bks_b9");
											edit.apply();
											sharePref = getSharedPreferences(
													"bk_b10", MODE_PRIVATE);
											edit = sharePref.edit();
											edit.remove(
													"bks_b10");
											edit.apply();
											sharePref = getSharedPreferences(
													"bk_b11", MODE_PRIVATE);
											edit = sharePref.edit();
											edit.remove(
													"bks_b11");
											edit.apply();
											sharePref = getSharedPreferences(
													"bk_b12", MODE_PRIVATE);
											edit = sharePref.edit();
											edit.remove(
													"bks_b12");
											edit.apply();
											sharePref = getSharedPreferences(
													"bk_b13", MODE_PRIVATE);
											edit = sharePref.edit();
											edit.remove(
													"bks_b13");
											edit.apply();
											sharePref = getSharedPreferences(
													"bk_b14", MODE_PRIVATE);
											edit = sharePref.edit();
											edit.remove(
													"bks_b14");
											edit.apply();
											sharePref = getSharedPreferences(
													"bk_b15", MODE_PRIVATE);
											edit = sharePref.edit();
											edit.remove(
													"bks_b15");
											edit.apply();
											sharePref = getSharedPreferences(
													"bk_b16", MODE_PRIVATE);
											edit = sharePref.edit();
											edit.remove(
													"bks_b16");
											edit.apply();
											sharePref = getSharedPreferences(
													"bk_b17", MODE_PRIVATE);
											edit = sharePref.edit();
											edit.remove(
													"bks_b17");
											edit.apply();
											sharePref = getSharedPreferences(
													"bk_b18", MODE_PRIVATE);
											edit = sharePref.edit();
											edit.remove(
													"bks_b18");
											edit.apply();
											// Finishes after the cleanup, as in the ad path.
											finish();
										}
									}
								})
						.setNegativeButton("NO",
								new DialogInterface.
										OnClickListener() {
									public void onClick(
											DialogInterface dialog,
											int id) {
										// Declining leaves the file and all preferences untouched.
										dialog.dismiss();
									}
								}).create().show();
			}
		});
	}

	/**
	 * On every ACTION_DOWN it sets the floating menu to close when touched outside, then passes
	 * the event on unchanged, so normal touch handling is never blocked.
	 */
	@SuppressLint("RestrictedApi")
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {

		// close the floating menu when touching outside of it
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			FloatingActionMenu menu = findViewById(R.id.menufloating);
			menu.setClosedOnTouchOutside(true);

		}
		// Always delegates, so the viewer and buttons still receive every event.
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * Reads three optional extras: "toolbar_title", and "toolbar_title_color" and
	 * "toolbar_bg_color" as strings for Color.parseColor. The defaults are resource colours turned
	 * back into strings with "#" plus toHexString; for opaque white that gives "#ffffffff", which
	 * parseColor reads as alpha, red, green, blue. A malformed colour string throws and is caught
	 * below, so any setters that ran before it keep their values and the rest are skipped.
	 */
	private void setUserChanges(Intent intent){
		try{

			((Toolbar)findViewById(R.id.toolbar)).setTitle((intent.getExtras() != null && intent.getExtras().containsKey("toolbar_title")) ? intent.getExtras().getString("toolbar_title") :  getString(R.string.name_b));
			((Toolbar)findViewById(R.id.toolbar)).setTitleTextColor((intent.getExtras() != null && intent.getExtras().containsKey("toolbar_title_color")) ? Color.parseColor(intent.getExtras().getString("toolbar_title_color")) : Color.parseColor("#"+ Integer.toHexString(ContextCompat.getColor(this,android.R.color.white))));
			(findViewById(R.id.toolbar)).setBackgroundColor((intent.getExtras() != null && intent.getExtras().containsKey("toolbar_bg_color")) ? Color.parseColor(intent.getExtras().getString("toolbar_bg_color")) : Color.parseColor("#"+ Integer.toHexString(ContextCompat.getColor(this,R.color.abehayat))));


		}catch (Exception e){
			// The exception is only printed, so a bad extra never stops the screen from opening.
			e.printStackTrace();
		}
	}

	/**
	 * Called by the viewer for each page change. Example: page 0 of 300 makes the bottom button
	 * show "Page # 1 / 300" and stores 0.
	 */
	@Override
	public void onPageChanged(int page, int pageCount) {
		// Keeps pageNumber in step with the screen, so bookmarks and the resume check use the page
		// being read.
		pageNumber = page;
		Button bottom_btn = findViewById(R.id.titlebutton);
		bottom_btn.setText(String.format("%s %s / %s", "Page #", page + 1, pageCount));

		// save the page number
		edit.putInt("intkey", pageNumber);
		// A synchronous commit on every page change keeps "intkey" current even if the process
		// ends right after.
		edit.commit();
	}

	/**
	 * Required by OnLoadCompleteListener; nothing needs to happen when the document finishes
	 * loading.
	 */
	@Override
	public void loadComplete(int nbPages) {
	}

	@Override
	public void onStart() {
		super.onStart();
		// Allows interstitial requests from here until onStop; onCreate runs before this, so its
		// loadAd call requests nothing.
		shouldLoadAds = true;
	}

	@Override
	public void onStop() {
		// Only new requests are blocked: the flag is checked when a request starts, and a load
		// callback arriving later still stores the ad.
		shouldLoadAds = false;
		super.onStop();
	}

	/**
	 * Back follows the same rule as the other exits and never calls super.onBackPressed; the
	 * screen always ends through finish.
	 */
	@Override
	public void onBackPressed() {
		// If an interstitial ad is loaded.
		if (interstitial != null) {
			// Back shows the ad when held and finishes on dismissal or a failed show; otherwise it
			// finishes at once. super.onBackPressed is not called.
			interstitial.show(this);
			// Attached after show, like the other exit handlers, and replaces the failure-only
			// callback from loadAd.
			interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
				@Override
				public void onAdShowedFullScreenContent() {
					// Set the ad reference to null so you don't show the ad a second time.
					interstitial = null;
				}

				@Override
				public void onAdDismissedFullScreenContent() {
					// Finishes only after the ad closes.
					finish();
				}
				@Override
				public void onAdFailedToShowFullScreenContent(AdError adError) {
					// Clears the reference and reuses the dismissal path, so back still closes the
					// screen.
					interstitial = null;
					onAdDismissedFullScreenContent();
				}
			});

			// If no interstitial ad is loaded.
		} else {
			// No ad held: back closes the screen at once.
			finish();
		}
	}
}
