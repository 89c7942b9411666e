package com.RalriNor.QuotesLibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.RalriNor.Feedback.FeedbackActivity;
import com.RalriNor.MoreAppsByDeveloper.MoreAppsByDeveloperActivity;
import com.RalriNor.ShareDataSocial.ShareDataSocial;
import com.RalriNor.quotes.Author;
import com.RalriNor.quotes.Category;
import com.RalriNor.quotes.CategoryDatabase;
import com.RalriNor.quotes.CategoryList;
import com.google.android.gms.ads.AdView;
import com.google.android.vending.licensing.AESObfuscator;
import com.google.android.vending.licensing.LicenseChecker;
import com.google.android.vending.licensing.LicenseCheckerCallback;
import com.google.android.vending.licensing.Policy;
import com.google.android.vending.licensing.ServerManagedPolicy;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Quotes extends Activity implements QuoteGestureListener.OnGestureActionListener {
	final private static String TAG = Quotes.class.getSimpleName();
	private TextView authorView0;
	private TextView authorView1;
	ImageView backgroundImage0;
	ImageView backgroundImage1;
	ViewFlipper backgroundFlipper;

	private Button favoriteButton;
	
	ViewFlipper quoteFlipper;
	ViewFlipper authorFlipper;
	

	private TextView quoteView0;
	private TextView quoteView1;
	
	Button userDefinedButton;
	
	public enum SwipeDirection {
		LEFT, RIGHT
	};
	
	private Animation leftAnimation;	
	private Animation rightAnimation;
	
	private ScrollView quoteScrollView;
	
	/** Handle to application context. */
	Context context;		
	
	/** Checks the number of times the image view has flipped */
	int flipCount;
	
	/**
	 * Creates a new CategoryList object in order to store categories.
	 */
	CategoryList widgetCategories;
	
	/** Adds banners and interstitials to activities that contain views with an AdView. */
	AdManager adManager;
	
	private LicenseCheckerCallback licenseCallback;
	
	/** Whether the license check has allowed access. */
	private boolean licensed = false;

	/** Used by the licensing verifier to check the application license. */
	private LicenseChecker licenseChecker = null;

	/** Used to ensure all runnables are run in the UI thread. */
	private Handler uiHandler;

	/** Lets us use gestures to control the swipe of the quote. */
	private QuoteGestureListener gestureHandler;
	
	int spareCounter = 0;
	
	/** Database Object for all operations. Provides access to initialize, open, close
	 * and public methods.*/
	QuoteDatabase quoteDatabase = null;

	/** For widget create quote**/
	/** When the activity launched through widget - passed as extrat */ 
	String pendingQuote=null;
	String pendingAuthor=null;
	int pendingShowFavorites=0;
	boolean notWidgetLaunch = true;
	int appWidgetId = -1;
	
	/** QuoteSettings object which is used throughout the application. */	  
	QuoteSettings settings = null;

	/** Dialog ids of the license dialog: buy and retry. */
	final int licenseDialogId = 0;
	final int licenseRetryDialogId = 1;

	/** Whether the first run upgrade prompt is still pending. */
	private boolean promptPending = true;

	/**
	 * Starts a check of the application license.
	 */
	private void checkLicense() {
		licenseChecker.checkAccess(licenseCallback);
	}

	/**
	 * Displays the license check dialog box in the UI thread so that it is not affected by
	 * activity state.
	 * @param retry Indicates whether it should display the retry or buy version of the dialog box.
	 */
	private void showLicenseDialog(final boolean retry) {
		// The dialog is posted to the UI thread because license callbacks can arrive on another
		// thread, and showDialog has to run on the UI thread.
		uiHandler.post(new Runnable() {
			@Override
			public void run() {
				// Id 1 is the retry dialog and 0 is the buy dialog, matching licenseRetryDialogId
				// and licenseDialogId.
				showDialog(retry ? 1 : 0);
			}
		});
	}

	/** Used by the licensing verifier to listen for license check results. */
	private class LicenseCallback implements LicenseCheckerCallback {
		@Override
		public void allow(int policyReason) {
			// Results that come in after the activity has started finishing are ignored, so no
			// dialog is shown for a closing window.
			if (!isFinishing()) {
				licensed = true;
			}
		}
		
		@Override
		public void dontAllow(int policyReason) {
			if (!isFinishing()) {
				// Only a RETRY policy reason gets the retry dialog. Any other refusal gets the buy
				// dialog.
				showLicenseDialog(policyReason == Policy.RETRY);
				licensed = false;
			}
		}

		@Override
		public void applicationError(int errorCode) {
			// Application errors are treated as not licensed; the user may retry the check.
			licensed = false;
			if (!isFinishing()) {
				showLicenseDialog(true);
			}
		}
	}
	
	/** 
	 * Applies a database filter to the quotes.
	 * @param useFilters	Boolean value indicates whether to use author and category filters.
	 * @param showFavorites	Integer value that controls the mode to display: 0=quote, 1=favorite, 2=user defined
	 * @param authorSelectionList List of author objects that holds the filter state for authors.
	 * @param categorySelectionList	List of category objects that holds the filter state for the categories.
	 * @param quoteSortOrder Integer value that specifies sort order for quotes (Default = 0, Alphabetical = 1).
	 * @param context	Application context.
	 * @return Boolean value indicates whether filters were successfully applied. 
	 */
	public boolean applyFilters(Boolean useFilters, int showFavorites, List<Author> authorSelectionList, 
			List<Category> categorySelectionList, int quoteSortOrder, Context context) {

		boolean returnCode = true;
		
		// initialize cursor, statements and arrays (count of quotes that can be displayed).
		if(!quoteDatabase.initQuoteEngine(useFilters, showFavorites, authorSelectionList, 
				categorySelectionList, quoteSortOrder, this.context)) {		
			Toast.makeText(this, "There are no quotes to display, resetting your filters.", Toast.LENGTH_LONG).show();
			clearFilters();

			// Reset the show all quotes mode, no mode and default authors / categories.
			returnCode = quoteDatabase.initQuoteEngine(useFilters, settings.getShowFavorites(), null, null,
					quoteSortOrder, this.context);
		}
		
		return returnCode;
	}
	
	/** Used to flip through the quotes and update the display */
	private void advanceQuote(SwipeDirection direction) {
		
		// With ads on (non-Pro builds with show_ads), every swipe or button step counts against the ad counters.
		// The check comes before the increment, so an interstitial is due on the step after the
		// counter passes its limit.
		if(adManager != null) {
			// If the secondary counter is higher than set time, display ad
	    	adManager.checkSecondaryCounter();
	    	adManager.incrementSecondaryCounter();
		}

		// Quote is different, update the view.
		if(quoteDatabase.swipe(direction))	
			// A different quote has been found.
			displayQuote(direction);
		else {
			Toast.makeText(this, "Whoa! For some reason I can't get the next quote!  Try to " +
				"exit (Menu->Exit) and restart app.  If that doesn't work you may have to reinstall me.", 
				Toast.LENGTH_LONG).show();

		}

	}

	/**
	 * Displays the quote, author and background details. Uses the quote cursor in order to find the
	 * currently displayed quote.
	 */
	private void displayQuote(SwipeDirection direction) {
		
		// With an empty cursor nothing is flipped or recoloured, and a toast names the filters as
		// the likely cause.
		if(quoteDatabase.getCursorCount() > 0) {

		    String[] textColors = context.getResources().getStringArray(R.array.text_colors_array);
			if( settings.getRandomBackground()) {
				// The count goes up on every displayed quote, and the background changes only once
				// it passes the stored maximum. With a maximum of 5, quotes 1 to 5 keep the
				// current image and the 6th switches it.
				int count = settings.getRandomBackgroundCount() + 1;
				if( count > settings.getRandomBackgroundMax()) {
					
				    Random generator = new Random();

                    // Pick the number of quotes to show before the next background change
				    settings.setRandomBackgroundMax(generator.nextInt(7) + 5);
					settings.saveRandomBackgroundMax(context);
					
					// Switch to the next background
					settings.setRandomBackgroundCount(0);
					settings.saveRandomBackgroundCount(context);

					int backgroundLength = context.getResources().getStringArray(R.array.backgrounds_array).length; 
                    int backgroundIndex = generator.nextInt( backgroundLength );
					settings.setQuoteBackgroundIndex(backgroundIndex);
					settings.saveQuoteBackgroundIndex(context);

					// The back child of the background flipper gets the new image and colours
					// before showNext, so the new background slides in already styled while the
					// visible one slides out.
					if(backgroundFlipper.getDisplayedChild() == 0) {
						// Send the current image view to the back, then bring in the next image
						backgroundImage1.setImageResource(settings.getBackgroundResourceId(context) );
						quoteView1.setTextColor(Color.parseColor(textColors[backgroundIndex]));
						authorView1.setTextColor(Color.parseColor(textColors[backgroundIndex]));
					}
					else {
						backgroundImage0.setImageResource(settings.getBackgroundResourceId(context) );              			                      
						quoteView0.setTextColor(Color.parseColor(textColors[backgroundIndex]));
						authorView0.setTextColor(Color.parseColor(textColors[backgroundIndex]));
					}										
					backgroundFlipper.setInAnimation(AnimationUtils.loadAnimation(context,
							R.anim.translateright));
					backgroundFlipper.setOutAnimation(AnimationUtils.loadAnimation(context,
							R.anim.translaterightout));
					backgroundFlipper.showNext();
					// flipCount restarts at 1 after a background flip so that the next quote, at
					// 2, copies the current background into both image views.
					flipCount = 1;
				}
				else {
					// Update the counter
					settings.setRandomBackgroundCount(count);
					settings.saveRandomBackgroundCount(context);
					flipCount++;
					
					// The view flipper starts from scratch every time.  Need to set image views with same background when 
					// so when flipping back and forth the back view does not show.
					if(flipCount == 2) {
						// Set the views so they see the correct background
						backgroundImage0.setImageResource(settings.getBackgroundResourceId(context) );
						backgroundImage1.setImageResource(settings.getBackgroundResourceId(context) );
					}
				}

				// textColors is indexed by the background index, so text_colors_array needs at
				// least as many entries as backgrounds_array, or parseColor reads past the end.
				int color = Color.parseColor(textColors[settings.getQuoteBackgroundIndex()]);
				// The colour goes on the child the quote flipper is about to show, which is the
				// one not displayed now.
				if(quoteFlipper.getDisplayedChild() == 0) {
					quoteView1.setTextColor(color);
					authorView1.setTextColor(color);						
				}
				else {
					quoteView0.setTextColor(color);
					authorView0.setTextColor(color);						
				}
			}
		
			String quoteString = quoteDatabase.getCurrentQuoteText();
			String authorString = quoteDatabase.getCurrentAuthorName();
			
			if(quoteDatabase.isCurrentFavorite()) {
				userDefinedButton.setVisibility(Button.VISIBLE);
			}
			else {
				userDefinedButton.setVisibility(Button.GONE);
			}
			
			updateFavoriteButton();

			// New text is always written into the hidden child, and showNext then brings that
			// child into view.
			if(quoteFlipper.getDisplayedChild() == 0) {
				if( quoteString.contains("<center>") )
					// Centers html text
					quoteView1.setGravity(Gravity.CENTER_HORIZONTAL);
				quoteView1.setText(Html.fromHtml(quoteString));
			}
			else {
				if( quoteString.contains("<center>") )
					// Centers html text
					quoteView0.setGravity(Gravity.CENTER_HORIZONTAL);
				quoteView0.setText(Html.fromHtml(quoteString));	
			}
			
			// Quote and author flippers animate in opposite directions for the same swipe, so the
			// author line moves against the quote text.
			if(direction == SwipeDirection.RIGHT) {
				quoteFlipper.setInAnimation(AnimationUtils.loadAnimation(context,
						R.anim.translateright));
				quoteFlipper.setOutAnimation(AnimationUtils.loadAnimation(context,
						R.anim.translaterightout));

				quoteFlipper.showNext();
			}
			else {
				quoteFlipper.setInAnimation(AnimationUtils.loadAnimation(context,
						R.anim.translateleft));
				quoteFlipper.setOutAnimation(AnimationUtils.loadAnimation(context,
						R.anim.translateleftout));
				quoteFlipper.showNext();
			}

			// set the not displayed child
			if(quoteFlipper.getDisplayedChild() == 0)
				quoteView1.setText("");
			else
				quoteView0.setText("");			

			if(authorFlipper.getDisplayedChild() == 0) {
				authorView1.setText(Html.fromHtml(authorString));
				authorView1.setText(authorString + " ");
			}
			else {
				authorView0.setText(Html.fromHtml(authorString));	
				authorView0.setText(authorString + " ");
			}
			
			if(direction == SwipeDirection.RIGHT) {
				authorFlipper.setInAnimation(AnimationUtils.loadAnimation(context,
						R.anim.translateleft));
				authorFlipper.setOutAnimation(AnimationUtils.loadAnimation(context,
						R.anim.translateleftout));

				authorFlipper.showNext();
			}
			else {
				authorFlipper.setInAnimation(AnimationUtils.loadAnimation(context,
						R.anim.translateright));
				authorFlipper.setOutAnimation(AnimationUtils.loadAnimation(context,
						R.anim.translaterightout));
				authorFlipper.showNext();
			}
			
			// Set the scrollview to the top.
        	quoteScrollView.scrollTo(0, 0);
		}

		else {
			Toast.makeText(this, "No quotes to display. You may have filtered out " +
				"all of the quotes. Check your favorite flag, and the category and " +
				"author filters.", Toast.LENGTH_LONG).show();
		}
			
	}
	
	@Override
	public void onDoubleTapped() {
	}

	@Override
	public void onSwipe(int direction) {
		// If the app is unlicensed, retry the license check.
		if (getPackageName().contains(".Pro") && !licensed && getString(R.string.app_store).equalsIgnoreCase("Android")) {
			 checkLicense();
		}
		else if (direction == 3) {
			advanceQuote(SwipeDirection.LEFT);
		}
		else if (direction == 4) {
			advanceQuote(SwipeDirection.RIGHT);
		}
	}
	

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {		
		// Check for gestures.
		if (gestureHandler != null) {
			gestureHandler.filterTouchEvent(event);
		}
		
		return super.dispatchTouchEvent(event);
	}
	
	/**
	 * Method that updates the quotes main menu configuration settings: fonts, colors, etc.
	 * Invoked on creation and after the customize screen returns.
	 */
	private void applyTextStyle() {
		backgroundImage0.setImageResource(settings.getBackgroundResourceId(context) );
		backgroundImage1.setImageResource(settings.getBackgroundResourceId(context) );			                      
		
		// Set quote text font.
		int fontName = settings.getQuoteTextFontName();
		String[] fontNames = context.getResources().getStringArray(R.array.fontName_array);
		
		if(fontNames[fontName].equalsIgnoreCase("default")) {
			// Set fonts style
			int fontStyle = settings.getFontStyle();

			quoteView0.setTypeface(null, fontStyle);
			authorView0.setTypeface(null, fontStyle);
			quoteView1.setTypeface(null, fontStyle);
			authorView1.setTypeface(null, fontStyle);
		}
		else {
			Typeface currentTypeFace = Typeface.createFromAsset(getAssets(), fontNames[fontName]);
			
			// Set fonts style
			int fontStyle = settings.getFontStyle();

			quoteView0.setTypeface(currentTypeFace, fontStyle);
			authorView0.setTypeface(currentTypeFace, fontStyle);
			quoteView1.setTypeface(currentTypeFace, fontStyle);
			authorView1.setTypeface(currentTypeFace, fontStyle);
		}		
		
		// Set quote text color
		quoteView0.setTextColor(settings.getQuoteTextColorIndex());

		// Set author text color
		authorView0.setTextColor(settings.getQuoteTextColor());
		
		// Set the text size.
		quoteView0.setTextSize(settings.getTextSize());
		
		// Set the font size for author
		authorView0.setTextSize(settings.getTextPadding());

		// Set quote text color
		quoteView1.setTextColor(settings.getQuoteTextColorIndex());

		// Set author text color
		authorView1.setTextColor(settings.getQuoteTextColor());
		
		// Set the text size.
		quoteView1.setTextSize(settings.getTextSize());
		
		// Set the font size for author
		authorView1.setTextSize(settings.getTextPadding());
	}
	

	@Override
	protected Dialog onCreateDialog(int id) {
		// The dialog id decides which variant is built. 1 is retry, and any other id builds the
		// buy dialog.
		final boolean retry = (id == 1);
		return new AlertDialog.Builder(this)
				.setTitle(R.string.unlicensed_dialog_title)
				.setMessage(retry ? R.string.unlicensed_dialog_retry_body : R.string.unlicensed_dialog_body)
				.setPositiveButton(retry ? R.string.retry_button : R.string.buy_button,
						new DialogInterface.OnClickListener() {
							boolean mRetry = retry;
							public void onClick(DialogInterface dialog, int which) {
								// Retry runs the license check again and keeps the activity open.
								// Buy opens the Pro store page and closes this activity.
								if (mRetry) {
									checkLicense();
								} else {
									Intent marketIntent = new Intent(Intent.ACTION_VIEW,            							
											Uri.parse(context.getString(R.string.url_android_pro)));
									startActivity(marketIntent);
									finish();					
								}
							}
						})
				.setNegativeButton(R.string.quit_button,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								finish();
							}
						})
						.create();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)  {
		// Any result other than RESULT_OK is ignored. Request codes are 1 for customize, 2 for the
		// quote list, 3 for the author filter, 4 for the category filter and 5 for creating or
		// editing a quote.
		if(resultCode == RESULT_OK ) {
			 // Re-get the settings values and update the quote view.
			if( requestCode == 1) {
				// The settings are read again from storage because the customize screen saved its
				// changes there, and then the text style is applied again.
				settings = new QuoteSettings(this);
				applyTextStyle();	
			}
			// Menu activity finished
			else if (requestCode == 2) {
				// The quote list can ask for the whole application to exit by returning
				// EXIT_APPLICATION set to true.
				if(data.getBooleanExtra("EXIT_APPLICATION", false))
					// Exit application
					finish();						
			}
			// View all quotes from filter dialog
			else if (requestCode == 4) {
				if(!applyFilters(true, settings.getShowFavorites(), 
						null, null, settings.getQuoteOrder(), context)) {
					Toast.makeText(this, "Quote Database Error - Cannot initialize database", Toast.LENGTH_LONG).show();
				}
				else
					displayQuote(SwipeDirection.RIGHT);
			}
			// View all quotes from filter dialog
			else if (requestCode == 3) {
				if(!applyFilters(true, settings.getShowFavorites(), 
						null, null, settings.getQuoteOrder(), context)) {
					Toast.makeText(this, "Quote Database Error - Cannot initialize database", Toast.LENGTH_LONG).show();
				}
				else
					displayQuote(SwipeDirection.RIGHT);
			}
			// Add quote dialog to quotes database has returned - found new quote.
			else if (requestCode == 5) {
				// The returned quote from editing / adding in internal database 
				// Force the quotes to be displayed if they are not already being viewed.
				pendingQuote = data.getStringExtra("Quote");
				pendingAuthor = data.getStringExtra("Author");
				
				if(!applyFilters(true, settings.getShowFavorites(), 
						null, null, settings.getQuoteOrder(), context)) {
					Toast.makeText(this, "Quote Database Error - Cannot initialize database", Toast.LENGTH_LONG).show();
				}
				else {
					// Populate quote cursor to the appropriate quote.
					// This function will fire a cursor requery.
					if(quoteDatabase.findQuote(pendingQuote, pendingAuthor) == 0) {
						// Failed to find quote - which should not occur!!!
						Toast.makeText(this, "Quote Database Error - Cannot set cursor to quote created", Toast.LENGTH_LONG).show();
						Log.e(TAG, "Quote Database Error - Cannot set cursor to quote created");
					}
					// Display the quote.
					displayQuote(SwipeDirection.RIGHT);
					
					// The pending values are cleared so that a later reload does not jump back to
					// this quote.
					pendingQuote = null;
					pendingAuthor = null; 
				}
			}
		}
	}

	/**
	 * The onCreate() method contains the initialization logic for when the activity is
	 * first created. Initializes components at the properties they will need and restores
	 * any stored data that is necessary.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		// The content view has to be set before any findViewById call below.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
		// Save the context object
		context = this;
		
		// Load the initial background, font and color preferences.  These will be saved
		// whenever the user changes preferences.
		
		userDefinedButton = (Button) findViewById(R.id.buttonUserDefined);

		backgroundImage0 = (ImageView) findViewById(R.id.mainBackground0);
		backgroundImage1 = (ImageView) findViewById(R.id.mainBackground1);	                      

		quoteView0 = (TextView) findViewById(R.id.textQuote0);
		quoteView1 = (TextView) findViewById(R.id.textQuote1);
		
		authorView0 = (TextView) findViewById(R.id.textAuthor0);
		authorView1 = (TextView) findViewById(R.id.textAuthor1);

		backgroundFlipper = (ViewFlipper) findViewById(R.id.viewFlipperBackground);
		quoteFlipper = (ViewFlipper) findViewById(R.id.viewFlipperQuote);
		authorFlipper = (ViewFlipper) findViewById(R.id.viewFlipperAuthor);

		// Check the license of the Pro version.
		if (this.getPackageName().contains(".Pro") && !licensed && getString(R.string.app_store).equalsIgnoreCase("Android")) {
			uiHandler = new Handler();
			String deviceId = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
			
			licenseCallback = new LicenseCallback();
			
			// The licensing public key is built from three string resources joined in this order.
			String BASE64_PUBLIC_KEY = getString(R.string.license_key_start) + getString(R.string.license_key_middle) + 
					getString(R.string.license_key_end);

			String[] pepperArray = getApplicationContext().getResources().getStringArray(R.array.pepper);
			// Each entry of the pepper array is parsed as an int and cast to a byte, so entries
			// above 127 wrap to negative byte values.
			byte[] salt1 = new byte[pepperArray.length];
			for (int i = 0; i < salt1.length; i++) {
				salt1[i] = (byte) Integer.parseInt (pepperArray[i]);
			}

			licenseChecker = new LicenseChecker(this,
					new ServerManagedPolicy(this,
							new AESObfuscator(salt1, this.getPackageName(), deviceId)), 
							BASE64_PUBLIC_KEY  // Your public licensing key.
					);
			checkLicense();
		}
		
        // Create and assign the gesture listener that allows the user to control the swipe of the quotes.
        gestureHandler = new QuoteGestureListener(this, this);		

		favoriteButton = (Button) findViewById(R.id.buttonFavorite);  
		quoteScrollView = (ScrollView) findViewById(R.id.ScrollView01);

		// The settings have to be loaded before applyTextStyle and before the ad manager, which
		// both read from them.
		settings = new QuoteSettings(this);
		applyTextStyle();
   
		if(!this.getPackageName().contains(".Pro") ) {
			// Initialize Ad manager and set the interstitial counter.
			TextView statusView = (TextView) findViewById(R.id.tvLoading); 
		    AdView adView = (AdView) findViewById(R.id.adViewAdMob);
			// The AdManager is created only when show_ads is "true"; without it no ad is counted
			// or shown.
			if( !getString(R.string.show_ads).equals("true") ) {
				adView.setVisibility(View.GONE);
			}
			else {		    
				adView.setVisibility(View.VISIBLE);
				adManager = new AdManager( context, adView, settings, statusView );
			}
	    }
		
		// Initialize the animation objects previous/next buttons
		leftAnimation = AnimationUtils.loadAnimation(this, R.anim.translateleft);  
	    leftAnimation.reset(); 
	  
		rightAnimation = AnimationUtils.loadAnimation(this, R.anim.translateright);  
	    rightAnimation.reset(); 
	    
		// The database has to be open before readIntentExtras, saveWidgetPrefs and reloadQuotes,
		// which all query it.
		quoteDatabase = new QuoteDatabase(this);
		quoteDatabase.open();

		// Restore user selections from intent extras
		readIntentExtras();
		// Save any new widget prefs
		saveWidgetPrefs();
		
		// Get the available quotes into cursor on startup.
		reloadQuotes();
		
		// If the application screen was rotated while quotes were being displayed 
		// Restore state - saved the quote and author for current display.
		if (savedInstanceState != null) {
			restoreQuote(savedInstanceState);
		}
		
		// Display the quote, use direction as auto scroll will not be available.
		displayQuote(SwipeDirection.RIGHT);
		
		if(!this.getPackageName().contains(".Pro") ) {
			// Read the next reminder time (in ms) -- set next reminder to 2 weeks if zero or passed
			long time = System.currentTimeMillis();			
			// promptPending holds the first-run flag. The Yes and No handlers only clear it when
			// it was set.
			promptPending = settings.getFirstTimeAppRun(); 
			
			long nextReminderTime = settings.getNextReminderTime();
			// If it's not time to prompt the user (or noprompt)
			if( nextReminderTime != 0 && time < nextReminderTime) {

				// If the primary counter is high enough display ad immediately - closing interstitial if shown
				if(adManager != null)
		    		adManager.checkPrimaryCounter();
		    }
			else {
				// Check that a reminder should be checked.	
				settings.setNextReminderTime(time + 1000*60*60*24*14); // two weeks 	
				settings.saveNextReminderTime(context);
				
				// Prompt the user to upgrade to the Pro version
	            new AlertDialog.Builder(this)
				  .setTitle("Reminder")
				  .setMessage(getString(R.string.reminder_pro)).setIcon(android.R.drawable.ic_dialog_alert)
				  .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
	                public void onClick(DialogInterface dialog, int whichButton) {	                	
	          		  	
	          		  	if(promptPending) {
		                	// Disable prompt for first time again
		                	settings.setFirstTimeAppRun(false);
		                	settings.saveFirstTimeAppRun(context);
	          		  	}
        		  
	                	openProVersion();        		                                          
	                 }})
	                 .setNegativeButton("No", new DialogInterface.OnClickListener() {
	                	public void onClick(DialogInterface dialog, int whichButton) {
	                		
	                		if(promptPending) {

	                			// Disable prompt for first time again
	    	                	settings.setFirstTimeAppRun(false);
	    	                	settings.saveFirstTimeAppRun(context);
	                		}
	                		else if(adManager != null) {
	    	                	adManager.showInterstitialIfEnabled();
	                		}
	                	 }
                }).show();
			}
			// Set the ad timing counters.
			if(adManager != null)
				adManager.incrementPrimaryCounter();
		}
	
		// All previous button
		Button previousButton = (Button) findViewById(R.id.buttonPrevious);
		previousButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// If the app is unlicensed, retry the license check.
				if (getPackageName().contains(".Pro") && !licensed && getString(R.string.app_store).equalsIgnoreCase("Android")) {
					 checkLicense();
				}
				else if(  quoteDatabase.getCursorCount() <= 0 ) {
					Toast.makeText(Quotes.this, "No quotes to display. You may have filtered out " +
							"all of the quotes. Check your favorite flag, and the category and " +
							"author filters.", Toast.LENGTH_LONG).show();
				}
				else {
					// Previous animates to the RIGHT and Next to the LEFT, the same mapping used
					// by the swipe codes.
					advanceQuote(SwipeDirection.RIGHT);
				}
			}

		});		
		
		Button nextButton = (Button) findViewById(R.id.buttonNext);
		nextButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {		

				// If the app is unlicensed, retry the license check.
				if (getPackageName().contains(".Pro") && !licensed && getString(R.string.app_store).equalsIgnoreCase("Android")) {
					 checkLicense();
				}
				else if(  quoteDatabase.getCursorCount() <= 0 ) {
					Toast.makeText(Quotes.this, "No quotes to display. You may have filtered out " +
							"all of the quotes. Check your favorite flag, and the category and " +
							"author filters.", Toast.LENGTH_LONG).show();
				}
				else {
					advanceQuote(SwipeDirection.LEFT);
				}
			}
		});


		// Share button
		Button shareButton = (Button) findViewById(R.id.buttonShare);
		shareButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {     	

				// If the app is unlicensed, retry the license check.
				if (getPackageName().contains(".Pro") && !licensed && getString(R.string.app_store).equalsIgnoreCase("Android")) {
					 checkLicense();
				}
				else {
					Intent intent = new Intent(v.getContext(),ShareDataSocial.class);
					// The quote text is HTML, so it goes through Html.fromHtml before being
					// shared, which keeps the formatting and leaves out the tags.
					ShareIntentHelper.putShareExtrasForSpanned(Html.fromHtml(quoteDatabase.getCurrentQuoteText()),
						quoteDatabase.getCurrentAuthorName(), intent, v.getContext());
					startActivity(intent);
				}
			}

		});			

		// Display user defined quotes using couple of buttons
		userDefinedButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// If the app is unlicensed, retry the license check.
				if (getPackageName().contains(".Pro") && !licensed && getString(R.string.app_store).equalsIgnoreCase("Android")) {
					 checkLicense();
				}
				else {
					// Ony display options if there are user created quotes avaialble
					if( quoteDatabase.isCurrentFavorite() )					
						showEditDeleteDialog();
					else
						Toast.makeText(Quotes.this, "Must be a user created quote", Toast.LENGTH_LONG).show();
				}
			}
		});

	
		// Slide in menu from right or left
		Button slideInButton = (Button) findViewById(R.id.buttonSlideIn);
		slideInButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// If the app is unlicensed, retry the license check.
				if (getPackageName().contains(".Pro") && !licensed && getString(R.string.app_store).equalsIgnoreCase("Android")) {
					 checkLicense();
				}
				else {
				
					// custom dialog
					final Dialog menuDialog = new Dialog(context);
					
					// No title bar, remove default background square focus
					menuDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					menuDialog.setContentView(R.layout.custom_menu);
					
					// Slide in from right
					menuDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
					menuDialog.getWindow().getAttributes().gravity = Gravity.TOP|Gravity.RIGHT;
								
					// The checkmarks start out all visible, and every entry that does not match
					// the current sort order or view mode is hidden.
					menuDialog.findViewById(R.id.menuViewListCheckmark).setVisibility(View.INVISIBLE);

					if(settings.getQuoteOrder() == 0)
						// default
						menuDialog.findViewById(R.id.menuSortAlphaCheckmark).setVisibility(View.INVISIBLE);
					else
						// alphabetically
						menuDialog.findViewById(R.id.menuSortNoneCheckmark).setVisibility(View.INVISIBLE);

					if(settings.getShowFavorites() == 0) {
						// ALL
						menuDialog.findViewById(R.id.menuViewFavoriteCheckmark).setVisibility(View.INVISIBLE);
						menuDialog.findViewById(R.id.menuViewUserDefinedCheckmark).setVisibility(View.INVISIBLE);
					}
					else if(settings.getShowFavorites() == 1) {
						// FAVORITES
						menuDialog.findViewById(R.id.menuViewAllCheckmark).setVisibility(View.INVISIBLE);
						menuDialog.findViewById(R.id.menuViewUserDefinedCheckmark).setVisibility(View.INVISIBLE);
	
					}
					else {
						// USER DEFINED QUOTES
						menuDialog.findViewById(R.id.menuViewAllCheckmark).setVisibility(View.INVISIBLE);
						menuDialog.findViewById(R.id.menuViewFavoriteCheckmark).setVisibility(View.INVISIBLE);

					}
					// Dismiss button
					Button menuViewNormalButton = (Button) menuDialog.findViewById(R.id.menuViewNormal);
					menuViewNormalButton.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							menuDialog.dismiss();
						}
					});		  

					// View list of quotes
					Button menuViewListButton = (Button) menuDialog.findViewById(R.id.menuViewList);
					menuViewListButton.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
					           menuDialog.dismiss();
					           Intent intent = new Intent(v.getContext(), QuoteList.class);
					           intent.putExtra("Quote", quoteDatabase.getCurrentQuoteText());
					           intent.putExtra("Author", quoteDatabase.getCurrentAuthorName());
					           // Request code 2 lets the list return EXIT_APPLICATION to
					           // onActivityResult.
					           startActivityForResult(intent, 2);
						}
					});		 								

					// Filter by author stuff
					Button menuFilterAuthorButton = (Button) menuDialog.findViewById(R.id.menuFilterAuthor);
					menuFilterAuthorButton.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {						
				            Intent intent = new Intent(v.getContext(),FilterAuthor.class);
				            // EFQW is passed to both filter screens. Their results come back as
				            // request codes 3 and 4, and both reapply the filters.
				            intent.putExtra("EFQW", true);
				            startActivityForResult(intent, 3);
				            menuDialog.dismiss();
						}
					});	

					// View category
					Button menuFilterCategoryButton = (Button) menuDialog.findViewById(R.id.menuFilterCategory);
					menuFilterCategoryButton.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
				            Intent intent = new Intent(v.getContext(),FilterCategory.class);
				            intent.putExtra("EFQW", true);
				            startActivityForResult(intent, 4);
				            menuDialog.dismiss();
						}
					});		

		        // Sort the quotes by id
			    Button menuSortNoneButton = (Button) menuDialog.findViewById(R.id.menuSortNone);
			        menuSortNoneButton.setOnClickListener(new View.OnClickListener() {
			            public void onClick(View v) {
			            		// Picking the sort order that is already active does nothing but
			            		// close the menu. A change keeps the current quote in the pending
			            		// fields so that reloadQuotes shows it again in the new order.
			            		if(settings.getQuoteOrder() != 0) {
			            			settings.setQuoteOrder(0);
			            			settings.saveQuoteOrder(context);

					    		    // Keep the current quote so it is shown again after reloading.
			            			pendingQuote=quoteDatabase.getCurrentQuoteText();
			            			pendingAuthor=quoteDatabase.getCurrentAuthorName();
			            			pendingShowFavorites = settings.getShowFavorites();

					    		    reloadQuotes();	
			            		}
				            	menuDialog.dismiss();
				            }
				         });  	                    

				        // Sort the quotes alphabetically
					    Button menuSortAlphaButton = (Button) menuDialog.findViewById(R.id.menuSortAlpha);
					        menuSortAlphaButton.setOnClickListener(new View.OnClickListener() {
					            public void onClick(View v) {
					            		if(settings.getQuoteOrder() != 1) {
					            			settings.setQuoteOrder(1);
					            			settings.saveQuoteOrder(context);
					            			

							    		    // Keep the current quote so it is shown again after reloading.
					            			pendingQuote=quoteDatabase.getCurrentQuoteText();
					            			pendingAuthor=quoteDatabase.getCurrentAuthorName();
					            			pendingShowFavorites = settings.getShowFavorites();

							    		    reloadQuotes();	
					            		}
						            	menuDialog.dismiss();
					            }
					         });  


							// User defined quotes display mode quote
							Button menuViewUserDefinedButton = (Button) menuDialog.findViewById(R.id.menuViewUserDefined);
							menuViewUserDefinedButton.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									showUserQuotes();
									menuDialog.dismiss();
								}
							});	

							// Favorite display mode quote
							Button menuViewFavoriteButton = (Button) menuDialog.findViewById(R.id.menuViewFavorite);
							menuViewFavoriteButton.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									showFavoriteQuotes();
									menuDialog.dismiss();
								}
							});	

					  		// All display mode quote - removes favorite and user defined quote list
		  					Button menuViewAllButton = (Button) menuDialog.findViewById(R.id.menuViewAll);
		  					menuViewAllButton.setOnClickListener(new View.OnClickListener() {
		  						public void onClick(View v) {
		  							showAllQuotes();
		  							menuDialog.dismiss();
		  						}
		  					});	
		  					
		  					
		  				 // Jump to a random quote
		    					Button menuSelectRandomQuote = (Button) menuDialog.findViewById(R.id.menuSelectRandomQuote);
		    					menuSelectRandomQuote.setOnClickListener(new View.OnClickListener() {
		    						public void onClick(View v) {
		    							// Jumping to a random quote bypasses advanceQuote, so the
		    							// ad counters are not touched.
		    							quoteDatabase.moveToRandomQuote();
		    							displayQuote(SwipeDirection.RIGHT);
		    							menuDialog.dismiss();
		    						}
		    					});	
					
		    				// Customize preferences for font, font color etc.
		    				Button menuCustomizeButton = (Button) menuDialog.findViewById(R.id.menuCustomize);
		    				menuCustomizeButton.setOnClickListener(new View.OnClickListener() {
		    					public void onClick(View v) {

		    						// Allow the user to change the text prefs
		    						Intent intent = new Intent(context, BackgroundSelector.class);
		    						startActivityForResult(intent, 1);
		    						menuDialog.dismiss();
		    					}
		    				});

		            		// Upgrade to Pro version, remove button when showing the licensed Pro version or the Amazon Pro version.
		            		if(getPackageName().contains(".Pro") && licensed && getString(R.string.app_store).equalsIgnoreCase("Android")) 
		            			menuDialog.findViewById(R.id.menuUpgradePro).setVisibility(View.INVISIBLE);            		
		            		else if(getPackageName().contains(".Pro") && getString(R.string.app_store).equalsIgnoreCase("Amazon"))
		            			menuDialog.findViewById(R.id.menuUpgradePro).setVisibility(View.INVISIBLE);       
		            		else {		            			            			
		            			Button menuUpgradeProButton = (Button) menuDialog.findViewById(R.id.menuUpgradePro);
		            			menuUpgradeProButton.setOnClickListener(new View.OnClickListener() {
		            				public void onClick(View v) {
		            					openProVersion();
		                                menuDialog.dismiss();
		            					
		            				}
		            			});
		            		}
		            		
		    				// Search quotes
		    				Button menuSearchButton = (Button) menuDialog.findViewById(R.id.menuSearch);
		    				menuSearchButton.setOnClickListener(new View.OnClickListener() {
		    					public void onClick(View v) {
		    						menuDialog.dismiss();
		    						Intent intent = new Intent(context, Search.class);
		    						startActivity(intent);
		    					}
		    				});	
		    				
			    			// Dismiss menu button - android default behavior
			    			Button	 menuDismissButton = (Button) menuDialog.findViewById(R.id.menuDismiss);
			    			menuDismissButton.setOnClickListener(new View.OnClickListener() {
			    				public void onClick(View v) {
			    					menuDialog.dismiss();
			    				}
			    			});

					// now that the dialog is set up, show it
					menuDialog.show();
				}
			}         
		});
		
		
		// Favorite quote indicator button - shows check if quote is a favorite, hide if off
		Button favoriteButton = (Button) findViewById(R.id.buttonFavorite);
		favoriteButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// If the app is unlicensed, retry the license check.
				if (getPackageName().contains(".Pro") && !licensed && getString(R.string.app_store).equalsIgnoreCase("Android")) {
					 checkLicense();
				}
				
				else {	
					// Don't allow favorites to be switched on when not in favorite mode or when displaying user quotes
					if( settings.getShowFavorites() == 0 ||  settings.getShowFavorites() == 2 ) {
						quoteDatabase.updateFavorite(settings.getShowFavorites(), settings.getQuoteOrder(), context);
						updateFavoriteButton();
					}
					else {
						// The favorite state is read before updateFavorite, because only removing
						// a favorite (old value 1) can shrink the favorites list.
						int oldFavorite = quoteDatabase.getCurrentFavorite();
						
						// Update the current favorite quote
						quoteDatabase.updateFavorite(settings.getShowFavorites(), settings.getQuoteOrder(), context);
					
						if(oldFavorite == 1) {
							// Quote Database was set to Favorite - and one quote has been removed
							// Check for any remaining favorites.
							
							// Count remaining quotes.
							if(quoteDatabase.countFavorites() == 0) {
								// Inform user that quote mode will be changed.
								AlertDialog.Builder builder = new AlertDialog.Builder(Quotes.this);
								builder.setMessage("There are no more favorites to display (Note - may be due to author and/or category filter).  Switching back to displaying quotes.");
								builder.setPositiveButton("OK", null);
								builder.show();
								
								// Reset to show mode without favorite and update cursor.
								resetMode();
								if(!applyFilters(true, settings.getShowFavorites(), 
										null, null, settings.getQuoteOrder(), context)) {
									Toast.makeText(Quotes.this, "Quote Database Error - Cannot initialize database", Toast.LENGTH_LONG).show();
									Log.e(TAG, "Quote Database Error - Cannot initialize database4");
								}
								// Display the quote.
								displayQuote(SwipeDirection.RIGHT);
							}		
							else if(quoteDatabase.countPossibleQuotes(true, settings.getShowFavorites(), null, null, context) > 0) {
								// Display the quote.
								displayQuote(SwipeDirection.RIGHT);
							}
							else {
								Toast.makeText(Quotes.this, "When I apply your filters, there are no quotes to display, resetting your filters.", Toast.LENGTH_LONG).show();
								clearFilters();
								if(quoteDatabase.countPossibleQuotes(true, settings.getShowFavorites(), null, null, context) <= 0) {
									Toast.makeText(Quotes.this, "There are no quotes to display, try to exit and re-enter application, may have to reinstall.", Toast.LENGTH_LONG).show();
									Log.e(TAG, "Error - After clearing all filters there are still no quotes to display");
									finish();
								}
								else {
									if(!applyFilters(true, settings.getShowFavorites(), 
											null, null, settings.getQuoteOrder(), context)) {
										Toast.makeText(Quotes.this, "Quote Database Error - Cannot initialize database", Toast.LENGTH_LONG).show();
										Log.e(TAG, "Quote Database Error - Cannot initialize database4");
									}
									// Display the quote.
									displayQuote(SwipeDirection.RIGHT);
								}
							}
						}
					}
				}
			}
		});
	}

	/** Reloads the quotes with the current mode and filters and displays the current quote. */
	private void reloadQuotes() {

		// If quotes are being retrieved from widget, set with the parameters so only widget quotes are loaded.
		if(pendingQuote != null && pendingQuote.length() > 0) {

			// Set the favorites mode only when pending quote is set - skip otherwise.
			settings.setShowFavorites(pendingShowFavorites);
			settings.saveShowFavorites(context);
		}		
		
		// A mode with no matching quotes (favorites or user quotes) falls back to all quotes
		// before the count check below.
		if(settings.getShowFavorites() == 1) {
			if(quoteDatabase.countFavorites() == 0) {
				settings.setShowFavorites(0);
				settings.saveShowFavorites(context);
				Toast.makeText(this, "Quotes are set to view favorites but there are none.  Resetting mode to display all quotes.", Toast.LENGTH_LONG).show();
			}
		}
		
		else if(settings.getShowFavorites() == 2) {
			if(quoteDatabase.countUserQuotes() == 0) {
				settings.setShowFavorites(0);
				settings.saveShowFavorites(context);
				Toast.makeText(this, "Quotes are set to view user created quotes but there are none.  Resetting mode to display all quotes.", Toast.LENGTH_LONG).show();
			}
		}
	

		
		// Reset the widget quote data to prevent jumping back to widget quote.
		pendingShowFavorites=0;
		
		// Check to make sure possible quotes exist before trying to initialize quote engine.
		if(quoteDatabase.countPossibleQuotes(true, settings.getShowFavorites(), null, null, context) <= 0) {
			Toast.makeText(Quotes.this, "When I apply your filters, there are no quotes to display, resetting your filters1.", Toast.LENGTH_LONG).show();
			clearFilters();
			if(quoteDatabase.countPossibleQuotes(true, settings.getShowFavorites(), null, null, context) <= 0) {
				Toast.makeText(Quotes.this, "There are no quotes to display, try to exit and re-enter application, may have to reinstall.", Toast.LENGTH_LONG).show();
				Log.e(TAG, "Error - After clearing all filters there are still no quotes to display");
				finish();
				return;
			}
		}	
		
		// Possible quotes exist with or without filters, initialize quote engine - with filters
		if(!applyFilters(true, settings.getShowFavorites(), 
				null, null, settings.getQuoteOrder(), context)) {
			Toast.makeText(this, "Quote Database Error - Cannot initialize database", Toast.LENGTH_LONG).show();
			Log.e(TAG, "Quote Database Error - Cannot initialize database2");
		}

		// The returned quote for editing / adding in internal database 
		// Force the quotes to be displayed if they are not already being viewed.								
		if(pendingQuote != null && pendingQuote.length() > 0) {

			// Populate quote cursor to the appropriate quote.
			int foundPosition = quoteDatabase.findQuote(pendingQuote, pendingAuthor);
			if(foundPosition == 0) {
				// Failed to find quote - which should not occur!!!
				Toast.makeText(Quotes.this, "Quote Database Error - Cannot set cursor to quote passed in widget", Toast.LENGTH_LONG).show();
				Log.e(TAG, "Quote Database Error - Cannot set cursor to quote passed in widget");
			}
			else if(foundPosition == -1) {
				// Quotes are being filtered, but they are filtered out from filter
				Toast.makeText(Quotes.this, "When I apply your filters, there are no quotes to display, resetting your filters.", Toast.LENGTH_LONG).show();
				// When the quote is filtered out, the filters are cleared and the engine restarted
				// so that moveToQuote can reach the quote.
				clearFilters();
				if(!applyFilters(true, settings.getShowFavorites(), 
						null, null, settings.getQuoteOrder() , context)) {
					Toast.makeText(this, "Quote Database Error - Cannot initialize database", Toast.LENGTH_LONG).show();
					Log.e(TAG, "Quote Database Error - Cannot initialize database3");
				}	
				
				// Now position to the quote we created earlier
				if(!quoteDatabase.moveToQuote(pendingQuote, pendingAuthor)) {
					Toast.makeText(this, "Quote Database Error - Cannot set cursor to quote passed in widget", Toast.LENGTH_LONG).show();
					Log.e(TAG, "Quote Database Error - Cannot set cursor to quote passed in widget");
				}
			}		
		}
		
		// Reset the activity values, once to a new activity is launched to avoid jumping back.
		pendingQuote=null;
		pendingAuthor=null;				
		
		// Display the quote, use direction as auto scroll will not be available.
		displayQuote(SwipeDirection.RIGHT);		
	}		
	
	private void resetMode() {
		settings.setShowFavorites(0);
		settings.saveShowFavorites(context);
	}
	
	/**
	 * clearFilters resets the mode to all quotes and clears both author and category filters.
	 */
	private void clearFilters() {
		// Reset the show all quotes mode, no mode and default authors / categories.
		resetMode();
		
		// Remove any selected author and category filters - in case the author and/or categories are kept.
	    quoteDatabase.resetAuthorFilters(true);
	    CategoryList.setCategoriesEnabled(true, context);
	}		
	
	/** Displays a list box with various options for user created quotes. */
	private void showEditDeleteDialog() {
		final CharSequence[] items = {"Edit", "Delete"};

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(R.string.user_defined_title)
		.setItems(items, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				if (which == 0) {
					// Edit
					
					Intent intent = new Intent(context, CreateQuote.class);
					intent.putExtra("QuoteId", quoteDatabase.getCurrentQuoteId());
					intent.putExtra("AuthorId", quoteDatabase.getCurrentAuthorId());
					intent.putExtra("Quote", quoteDatabase.getCurrentQuoteText());
					intent.putExtra("Author", quoteDatabase.getCurrentAuthorName());

					startActivityForResult(intent, 5);
				} else {
					// Delete
					// Delete quote prompt
					AlertDialog.Builder deleteDialog = new AlertDialog.Builder(context);
					deleteDialog.setTitle("Reminder");
					deleteDialog.setMessage(R.string.delete_quote);
					deleteDialog.setIcon(android.R.drawable.ic_dialog_alert);
					deleteDialog.setPositiveButton(getString(R.string.ok),
							new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							long quoteId = quoteDatabase.getCurrentQuoteId();
							long authorId = quoteDatabase.getCurrentAuthorId();
							// A quote id or author id of -1 means there is no valid current quote,
							// so the user gets a toast and nothing is deleted.
							if( quoteId == -1 || authorId == -1) {
								Toast.makeText(Quotes.this.context, "Can't delete quote, try again", Toast.LENGTH_LONG).show();
								Log.e(TAG, "Can't delete quote, try again");
								return;
							}
							
							// Delete the current quote at the cursor.
							quoteDatabase.deleteQuote(quoteId, authorId);

		    				// Remember the next quote so it is shown after reloading.
		    				if(quoteDatabase.moveToNext()) {
    							pendingQuote=quoteDatabase.getCurrentQuoteText();
    							pendingAuthor=quoteDatabase.getCurrentAuthorName();
    							pendingShowFavorites = settings.getShowFavorites();
    	    				}		    				
		    				else {
    							pendingQuote=null;
    							pendingAuthor=null;	
    							pendingShowFavorites = settings.getShowFavorites();
    	    				}

							// Reload the quotes after the deletion.
		    				reloadQuotes();
						}
					});
					deleteDialog.setNegativeButton(getString(R.string.cancel),
							new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();
						}
					});
					deleteDialog.show();				
				}}});
		AlertDialog menu = builder.create();
		menu.show();
	}
	
	/** Switches to displaying all quotes. */
	private void showAllQuotes() {
		
		// Check if all quotes are being displayed
		if(settings.getShowFavorites() != 0) {
			// Don't reset the author and category filters.
			settings.setShowFavorites(0);
			settings.saveShowFavorites(context);
			
			if(!applyFilters(true, settings.getShowFavorites(), 
					null, null, settings.getQuoteOrder(), context)) {
				Toast.makeText(this, "Quote Database Error - Cannot initialize database", Toast.LENGTH_LONG).show();
			}
			else
				displayQuote(SwipeDirection.RIGHT);

		}		
	}
	
	/** Switches to displaying favorite quotes. */
	private void showFavoriteQuotes() {
		
		// Check if in favorite mode
		if(settings.getShowFavorites() != 1) {
			// Check if favorite quotes are shown
			if(quoteDatabase.countFavorites() != 0) {
		
				// Check quotes exist using filters supplied for favorites.
				if(quoteDatabase.countPossibleQuotes(true, 1, null, null, context) <= 0) {
					// Clear filters and retry if quotes don't exist.
					Toast.makeText(Quotes.this, "When I apply your filters, there are no favorite quotes to display, resetting your filters (author and category).", Toast.LENGTH_LONG).show();
					clearFilters();							

					// If the filters are cleared and favorites still match nothing, the code tests
					// whether any quote exists at all before falling back to all-quotes mode.
					if(quoteDatabase.countPossibleQuotes(true, 1, null, null, context) <= 0) {
						if(quoteDatabase.countPossibleQuotes(true, 0, null, null, context) <= 0) {
							// No quotes exist even without filters
							Toast.makeText(Quotes.this, "There are no quotes to display, try to exit and re-enter application, may have to reinstall.", Toast.LENGTH_LONG).show();
							Log.e(TAG, "Error - After clearing all filters there are still no quotes to display");
						}
						else {
							// No quotes exist with filters, reset mode and all quotes to be displayed
							settings.setShowFavorites(0);
							settings.saveShowFavorites(context);

							// Used default authors / categories.
							if(!applyFilters(true, settings.getShowFavorites(), 
									null, null, settings.getQuoteOrder(), context)) {
								Toast.makeText(this, "Quote Database Error - Cannot initialize database", Toast.LENGTH_LONG).show();
							}
							else
								displayQuote(SwipeDirection.RIGHT);
						}
					}

				}
				
				// Quotes exist using first filters
				settings.setShowFavorites(1);
				settings.saveShowFavorites(context);

				// Used default authors / categories.
				if(!applyFilters(true, settings.getShowFavorites(), 
						null, null, settings.getQuoteOrder(), context)) {
					Toast.makeText(this, "Quote Database Error - Cannot initialize database", Toast.LENGTH_LONG).show();
				}
				else
					displayQuote(SwipeDirection.RIGHT);
			}
			else {
				Toast.makeText(this, "There are no favorites to show.  Use 'star' button to add a favorite.\n\n", Toast.LENGTH_LONG).show();			
			}
		}	
	}
	
	/** Switches to displaying user created quotes. */
	private void showUserQuotes() {
		// Check if in user defined mode
		if(settings.getShowFavorites() != 2) {
			// Check that user created quotes exist
			if(quoteDatabase.countUserQuotes() != 0) {
	
				// Check quotes exist using first filters
				if(quoteDatabase.countPossibleQuotes(true, 2, null, null, context) <= 0) {
					// Clear filters and retry if quotes don't exist.
					Toast.makeText(Quotes.this, "When I apply your filters, there are no user created quotes to display, resetting your filters (author and category).", Toast.LENGTH_LONG).show();
					clearFilters();
					if(quoteDatabase.countPossibleQuotes(true, 2, null, null, context) <= 0) {
						if(quoteDatabase.countPossibleQuotes(true, 0, null, null, context) <= 0) {
							Toast.makeText(Quotes.this, "There are no user created quotes to display, try to exit and re-enter application, may have to reinstall.", Toast.LENGTH_LONG).show();
							Log.e(TAG, "Error - After clearing all filters there are still no quotes to display");
							finish();
						}
						else {
							// No quotes exist with filters, reset mode and all quotes to be displayed
							settings.setShowFavorites(0);
							settings.saveShowFavorites(context);
							
							// Used default authors / categories.
							if(!applyFilters(true, settings.getShowFavorites(), 
									null, null, settings.getQuoteOrder(), context)) {
								Toast.makeText(this, "Quote Database Error - Cannot initialize database", Toast.LENGTH_LONG).show();
							}
							else
								displayQuote(SwipeDirection.RIGHT);
						}
					}
				}
				
				// Quotes can be displayed using first filters
				settings.setShowFavorites(2);
				settings.saveShowFavorites(context);
				
				// Used default authors / categories.
				if(!applyFilters(true, settings.getShowFavorites(), 
						null, null, settings.getQuoteOrder(), context)) {
					Toast.makeText(this, "Quote Database Error - Cannot initialize database", Toast.LENGTH_LONG).show();
				}
				else
					displayQuote(SwipeDirection.RIGHT);
			}
			else {
				Toast.makeText(this, "There are no user created quotes to show.", Toast.LENGTH_LONG).show();			
			}
		}	
	}		
	
	
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
	    MenuInflater inflater = getMenuInflater();
	    inflater.inflate(R.menu.optionmenuquotes, menu);
	    return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    // Handle item selection
        if (item.getItemId() == R.id.menu_exit) {
    		finish();
        }
        else if (item.getItemId() == R.id.menu_add_quote ) {
    		// Create new quote menu item
    		startActivityForResult(new Intent(this, CreateQuote.class), 5);
        }
        else if (item.getItemId() == R.id.menu_feedback) {
        	// Show feedback menu item
        	startActivity(new Intent(this, FeedbackActivity.class));
        }
        else if (item.getItemId() == R.id.menu_moreappsbydeveloper ) {
			Intent intent = new Intent(this, MoreAppsByDeveloperActivity.class);
			intent.putExtra("Application Store", getString(R.string.app_store) );
			startActivity(intent);
		}
        else if (item.getItemId() == R.id.menu_upgrade_pro ) {
			// Free application.
   			openProVersion();
		}
 		else if (item.getItemId() == R.id.menu_help ) {
			// Help!
			startActivity(new Intent(this, Help.class));
		}
		// If the app is unlicensed, retry the license check.
		else if (this.getPackageName().contains(".Pro") && !licensed && getString(R.string.app_store).equalsIgnoreCase("Android")) {
			checkLicense();
		}
		else if (item.getItemId() == R.id.menu_changebackground ) {
	    	// Customize preferences for background.			
	    	startActivityForResult(new Intent(this, BackgroundSelector.class), 1);
		}      				  
		else if (item.getItemId() == R.id.menu_search) {
			// Search quotes		
			startActivity(new Intent(this, Search.class));
		}
		else if (item.getItemId() == R.id.menu_backup_restore) {
			// Save and restore your settings
			startActivity(new Intent(this, BackupRestore.class));
		}
		else if (item.getItemId() == R.id.menu_rateme ) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			if (getString(R.string.app_store).equalsIgnoreCase("Amazon"))
				intent.setData(Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=" + this.getPackageName()));
			else
				intent.setData(Uri.parse("market://details?id="+ this.getPackageName()));
			// A missing handler for the rating intent is caught, and the user sees a toast instead
			// of a crash.
			try {
				startActivity(intent);
			}
			catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(this, "Cannot start rating, is web available?", Toast.LENGTH_LONG).show();
			}
		}
		else
			return super.onOptionsItemSelected(item);
	    return true;
	}		
	
	@Override
	public boolean onPrepareOptionsMenu(android.view.Menu menu) {
		super.onPrepareOptionsMenu(menu);

		// Remove "update to Pro" menu item when using Pro version.
		if(this.getPackageName().contains(".Pro") ) 
			menu.findItem(R.id.menu_upgrade_pro).setVisible(false);
		return true;
	}	
			
    /*
     * This method reads widget preferences and sets default values when
     * not specified. All values are then persisted so they can be used
     * by other activities and the activity when opened by widget.
     * Included data:
     *     +--> Available Categories
     *     +--> Available Authors
     */
    private void saveWidgetPrefs()
    {
      List<Author> authorList = new ArrayList<Author>();

      // If the activity was open by widget then load and save out every author and show flag
      if( appWidgetId != -1 ) {
    	  // Create a category list
    	  widgetCategories = new CategoryList( context );
    	  // Get the shared preferences for this widget
    	  SharedPreferences widgetSP = context.getSharedPreferences("QuotePreferences" + this.appWidgetId, Context.MODE_PRIVATE); 
    	  
    	  // Load category data for this widget id and store it in the category database
    	  CategoryDatabase categoryDatabase = new CategoryDatabase(this.context);
    	  for(int j = 0; j < widgetCategories.getCount(); j++) {
    		  // Default the category to true
        	  boolean showCategory = widgetSP.getBoolean("WPC" + widgetCategories.getCategory(j).getId(), true);
        	  categoryDatabase.setShown( widgetCategories.getCategory(j).getId(), showCategory );
    	  }

          // Get the shared preferences
          SharedPreferences authorsSP = context.getSharedPreferences("QuotePreferences", Context.MODE_PRIVATE);

          // Obtain an editor to manipulate the shared preferences
          SharedPreferences.Editor editor = authorsSP.edit();

          // Use a cursor; the load data function returns a list adapter (not what we need or want in this case)
          Cursor c = quoteDatabase.queryAuthors();
          // Author show flags are written under the key "WPA" plus the author name in the shared
          // QuotePreferences file.
          if (c != null) 
          {
              if (!c.moveToFirst())
              {
                  Log.e(TAG, "Quote Database Error - Cannot move cursor to first quote in setCursorToQuote");
              }
              else 
              {

            	  // Iterates through all authors
                  while (!c.isAfterLast())
                  {
                      Author author = quoteDatabase.readAuthor(c);

                      // Load data from selectable widget for this widget id
                      if( author != null )
                      {
                    	  // Default all authors so they show immediately from widget
                          boolean showAuthor = widgetSP.getBoolean("WPA" + author.getText(),true);
                          editor.putBoolean("WPA" + author.getText(), showAuthor);

                          // Set showAuthor and store in list object
                          author.setSelected( showAuthor );
                          authorList.add(author);
                      }

                      c.moveToNext();
                  }
              }
              // Close the cursor
              c.close();

              // Write the preferences
              editor.commit();
              categoryDatabase.commitChanges();
          }
            
          // Store the author show flags in the database
          if( authorList != null )
            	quoteDatabase.updateAuthorShow(authorList);
      }
      else
      {
          // Get the shared preferences
          SharedPreferences authorsSP =
        	  context.getSharedPreferences("QuotePreferences", Context.MODE_PRIVATE);

          // Obtain an editor to manipulate the shared preferences
          SharedPreferences.Editor editor = authorsSP.edit();

          // Get all of the authors
          Cursor c = quoteDatabase.queryAuthors();

          if (c != null)
          {
              if (!c.moveToFirst())
              {
                  Log.e(TAG, "Quote Database Error - Cannot move cursor to first quote in setCursorToQuote");
              }
              else
              {
                  // Iterates through all authors
                  while (!c.isAfterLast())
                  {
                      Author author = quoteDatabase.readAuthor(c);

                      if( author != null )
                      {
                          String key = "WPA" + author.getText();
                          editor.putBoolean(key, author.getSelected());
                          authorList.add( author );
                      }

                      c.moveToNext();
                  }
              }
              // Close the cursor
              c.close();
            }
          // Write the preferences
          editor.commit();
      }
    }


    /**
     * Reads the extras from the intent that started the activity.
     */
    private void readIntentExtras()
    {
      Bundle savedInstanceState = getIntent().getExtras();

      // Extras come from the launching intent rather than saved state. AppWidgetId defaults to -1
      // when it is absent, and that value marks a launch that did not come from a widget.
      if (savedInstanceState != null)
      {
          pendingQuote = savedInstanceState.getString("Quote");
          pendingAuthor = savedInstanceState.getString("Author");
          pendingShowFavorites = savedInstanceState.getInt("ShowFavorites");
          notWidgetLaunch = !savedInstanceState.getBoolean("IsWidget");
          appWidgetId = savedInstanceState.getInt("AppWidgetId", -1);
      }
    }

    /**
     * Set favorite button display based on current quote.
     */
	private void updateFavoriteButton() {
		// A value of 1 from getCurrentFavorite shows the filled star. Any other value shows the
		// empty one.
		if(quoteDatabase.getCurrentFavorite() == 1) {
			favoriteButton.setBackgroundResource(R.drawable.favorite_button_true);
		}
		else {
			favoriteButton.setBackgroundResource(R.drawable.favorite_button_false);
		}
	}
	
	/**
	 * Restores the displayed quote after the configuration has changed.
	 * @param savedInstanceState Saved state holding the quote and author.
	 */
	private void restoreQuote(Bundle savedInstanceState) {
		String quote = savedInstanceState.getString("Quote");
		String author = savedInstanceState.getString("Author");

		// Find the quote the cursor is curently using if set for restorage.
		if(quote != null && quote.length() > 0 )
			if(!quoteDatabase.moveToQuote(quote, author)) {
				// Quote not found and a quote was passed - display error message
        		Toast.makeText(this, "Quote Database Error - Cannot set cursor to quote passed in widget", Toast.LENGTH_LONG).show();
        		Log.e(TAG, "Quote Database Error - Cannot set cursor to quote passed in widget");
				finish();
			}
	}

	/** 
	 * Opens the Pro version prompt when user selects the option to upgrade.
	 * Will change to Amazon version for appropriate store.
	 */
	private void openProVersion() {
			String proversion = "";
			
			if(getString(R.string.app_store).equalsIgnoreCase("Amazon"))
				proversion = context.getString(R.string.url_amazon_pro);
			else
				proversion	=  context.getString(R.string.url_android_pro);
			
			// Display a webpage for the Pro version of the app
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(proversion));
			startActivity(i);	
	}
	
	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		// setIntent is called before readIntentExtras, which reads getIntent(), so the new widget
		// extras replace the old ones.
		setIntent(intent);

		// Read the intent extras
		readIntentExtras(); 

		// Save any new widget prefs
		saveWidgetPrefs();

		// Set the page based on the new data
		reloadQuotes();
	}			
			
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		
		// Only quote and author are saved. The mode and filters are already kept in settings.
		if(quoteDatabase != null) {
			// Save the quote and the quote author
			outState.putString("Quote", quoteDatabase.getCurrentQuoteText());
			outState.putString("Author", quoteDatabase.getCurrentAuthorName());
		}
	}   	
	
	@Override
	public void onStop() {
		super.onStop();

		if(settings != null) {
    		// Returning to main menu - update last activity.
			settings.setLastActivity(0);
			settings.saveLastActivity(context);
		}
		
		// The last quote, the author and the show mode are saved on every stop for later
		// restoring.
		if(quoteDatabase != null) {
			settings.setLastQuote(quoteDatabase.getCurrentQuoteText());
			settings.setLastAuthor(quoteDatabase.getCurrentAuthorName());
			settings.saveLastQuote(context);
			settings.saveLastAuthor(context);
			settings.saveShowFavorites(context);
		}
	}	

	
	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroy() {
	    super.onDestroy();
	    // close the database
	    if(quoteDatabase != null)
	    	quoteDatabase.close();
	    // The field is set to null after closing, so the null checks in the lifecycle callbacks
	    // skip the closed database.
	    quoteDatabase = null;
	    
	    if (licenseChecker != null) {
	    	licenseChecker.onDestroy();
	    }	    
	}

}
