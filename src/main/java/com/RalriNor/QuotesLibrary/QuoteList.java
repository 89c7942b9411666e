package com.RalriNor.QuotesLibrary;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.RalriNor.quotes.CategoryList;
import com.RalriNor.Feedback.FeedbackActivity;
import com.RalriNor.MoreAppsByDeveloper.MoreAppsByDeveloperActivity;
import com.RalriNor.ShareDataSocial.ShareDataSocial;
import com.google.android.gms.ads.AdView;
import com.google.android.vending.licensing.AESObfuscator;
import com.google.android.vending.licensing.LicenseChecker;
import com.google.android.vending.licensing.LicenseCheckerCallback;
import com.google.android.vending.licensing.ServerManagedPolicy;

import java.util.Random;

/**
 * List screen for quotes. In a ".Pro" package from the "Android" store, most actions first call
 * checkLicense until licensed becomes true. The free package shows ads and a periodic upgrade
 * reminder instead. View modes are 0 (all), 1 (favorites) and 2 (user-created); quote order is 0
 * (none) or 1 (A-Z).
 */
public class QuoteList extends ListActivity {

	private static final String TAG = QuoteList.class.getSimpleName();

	// One of the values used in determining licensing policy
	private boolean licensed = false;

	// for the alert dialog that's shown when we're met with a licensing problem
	private Handler handler;
	private LicenseCheckerCallback licenseCallback;
	private LicenseChecker licenseChecker = null;

	// used to pass to QuoteList in the case we're coming from a quote view
	String pendingQuote = null;
	String pendingAuthor = null;
	ViewHolder viewHolder;
	QuoteSettings preferences;
	Context context;
	QuoteDatabase database = null;
	Cursor cursor;
	ListAdapter listAdapter;
	private boolean showReminder = true;

	int idColumn;
	int quoteColumn;
	int authorColumn;
	int authorIdColumn;
	int favoriteColumn;
	int userDefinedColumn;
	View selectedView;
	int selectedPosition;
	AdManager adManager;
	long deleteQuoteId;
	long deleteAuthorId;
	String selectedQuote;
	String selectedAuthor;
	long selectedQuoteId;
	long selectedAuthorId;
	boolean selectedUserDefined;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Change layout based on application package (free vs pro)
		if (this.getPackageName().contains(".Pro")) {
			setContentView(Resources2.Layout.quotelist_pro);
		} else {
			setContentView(Resources2.Layout.quotelist);
		}

		context = this;

		// If this is the pro app then check the licensing server
		if (this.getPackageName().contains(".Pro")) {
			// Licensing is only set up for the "Android" store. Amazon pro builds never create
			// licenseChecker and are not gated.
			if (!licensed && getString(Resources2.Strings.app_store).equalsIgnoreCase("Android")) {
				// Construct the LicenseCheckerCallback. The library calls this
				// when done.
				handler = new Handler();
				String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
				licenseCallback = new LicenseCallback();

				String licensing_policy_tag = getString(Resources2.Strings.c)
						+ getString(Resources2.Strings.a)
						+ getString(Resources2.Strings.b);
				String[] salt_array = getApplicationContext().getResources().getStringArray(Resources2.Array.pepper);
				// Each salt entry is parsed as a decimal int and narrowed to a byte, so values
				// above 127 wrap (for example "200" becomes -56). A non-numeric entry throws
				// NumberFormatException and ends onCreate.
				byte[] salt = new byte[salt_array.length];
				for (int i = 0; i < salt_array.length; i++) {
					salt[i] = (byte) Integer.parseInt(salt_array[i]);
				}

				// The policy's stored license data is keyed by the salt, the package name and
				// ANDROID_ID, so it only reads back on the same device and package.
				licenseChecker = new LicenseChecker(
						this,
						// Instantiate the Policy that determines app access
						// based on the library's response
						new ServerManagedPolicy(this, new AESObfuscator(salt,
								getPackageName(), deviceId)), licensing_policy_tag
				);

				// Try to use more data here. ANDROID_ID is a single point of
				// attack.
				checkLicense();
			}
		}

		preferences = new QuoteSettings(this);

		final ImageView bg = (ImageView) findViewById(Resources2.Id.quoteListImage);
		bg.setImageResource(preferences.getBackgroundResourceId(context));

		// Must come after preferences is assigned above, because it reads the expand preference.
		updateExpandButton();

		// Start the free or lite ad support only if this is the free
		// application package
		if (!this.getPackageName().contains(".Pro")) {

			// Don't show AdMob if my preference to show ads is false
			final AdView adView = (AdView) findViewById(Resources2.Id.adViewAdMob);
			if (!getString(Resources2.Strings.show_ads).equals("true")) {
				adView.setVisibility(View.GONE);
			} else {
				TextView ad_text = (TextView) findViewById(Resources2.Id.tvLoading);
				adView.setVisibility(View.VISIBLE);
				adManager = new AdManager(context, adView, preferences, ad_text);
			}
		}

		// Get pending quote and author from Bundle if it exists (for example
		// user could have pressed back button
		// on a quote and came back here
		final Bundle extras = getIntent().getExtras();
		if (extras != null) {
			pendingQuote = extras.getString("Quote");
			pendingAuthor = extras.getString("Author");
		}

		// Close the old database if still open
		if (database != null) {
			database.close();
		}

		// initialize db
		database = new QuoteDatabase(this);
		// To improve speed be careful to open and close the database at
		// appropriate times
		database.open();

		if (!reloadQuotes(pendingQuote, pendingAuthor, preferences.getShowFavorites())) {
			Toast.makeText(
					QuoteList.this,
					"Whoa! For some reason I can't get the list of quotes!  Try to exit (Menu->Exit) and restart app.  If that doesn't work you may have to reinstall me.",
					Toast.LENGTH_LONG).show();
			finish();
		}

		registerForContextMenu(getListView());

		if (!this.getPackageName().contains(".Pro")) {
			long cTime = System.currentTimeMillis();
			// showReminder keeps the first-run flag from creation time. On the first answer the
			// listeners only clear that flag. On later answers "No" shows an interstitial.
			showReminder = preferences.getFirstTimeAppRun();
			long nextTime = preferences.getNextReminderTime();
			// A nextTime of 0 means no reminder has ever been scheduled. The reminder shows on the
			// first run and then at most once every 14 days.
			if (nextTime == 0 || cTime >= nextTime) {
				// Update next reminder message can be shown
				preferences.setNextReminderTime(cTime + (14 * 24 * 60 * 60 * 1000));
				preferences.saveNextReminderTime(context);

				new AlertDialog.Builder(this).setTitle("Reminder")
						.setMessage(getString(Resources2.Strings.reminder_pro))
						.setIcon(android.R.drawable.ic_dialog_alert)
						.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
								if (showReminder) {
									preferences.setFirstTimeAppRun(false);
									preferences.saveFirstTimeAppRun(context);
								}
								openProStore();
								// Ad not shown if they choose to upgrade
							}
						}).setNegativeButton("No", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
								if (showReminder) {
									preferences.setFirstTimeAppRun(false);
									preferences.saveFirstTimeAppRun(context);
								} else if (adManager != null) {
									// If they've already responded to the new
									// reminder message show ad
									adManager.showInterstitialIfEnabled();
								}
							}
						}).show();
			} else if (adManager != null) {
				// When no reminder is shown, the ad manager checks its counter. The counter is
				// incremented on every creation either way.
				adManager.checkPrimaryCounter();
			}
			if (adManager != null)
				adManager.incrementPrimaryCounter();
		}

		// Returning false lets the context menu open after the long click. selectedView is kept so
		// removeFavorite can update that row's star.
		getListView().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View v, int position, long id) {
				// If this is the pro app then check the licensing server
				if (getPackageName().contains(".Pro") && !licensed
						&& getString(Resources2.Strings.app_store).equalsIgnoreCase("Android")) {
					checkLicense();
				} else {
					selectedView = v;
				}
				// we want to show context menu on long click
				return false;
			}
		});

		// if expand/collapse button pressed...
		final Button expandButton = (Button) findViewById(Resources2.Id.buttonExpandCollapse);
		expandButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				String quote = null;
				String author = null;
				// If this is the pro app then check the licensing server
				if (getPackageName().contains(".Pro") && !licensed
						&& getString(Resources2.Strings.app_store).equalsIgnoreCase("Android")) {
					checkLicense();
				} else {

					// Toggle preference
					boolean new_value = !preferences.getShowEntireQuoteInList();
					preferences.setShowEntireQuoteInList(new_value);
					preferences.saveShowEntireQuoteInList(context);

					updateExpandButton();

					// If in favorites mode and click expand/collapse don't
					// jump to first favorite, jump to currently highlighted
					// quote
					// if on first run will have count 0 because list hasn't
					// loaded
					if (getListView().getCount() > 0) {
						Cursor cursor = (Cursor) listAdapter.getItem(getListView().getFirstVisiblePosition());
						quote = cursor.getString(quoteColumn);
						author = cursor.getString(authorColumn);
					}

					// reload quotes
					if (!reloadQuotes(quote, author, preferences.getShowFavorites())) {
						Toast.makeText(
								QuoteList.this,
								"Whoa! For some reason I can't get the list of quotes!  Try to exit (Menu->Exit) and restart app.  If that doesn't work you may have to reinstall me.",
								Toast.LENGTH_LONG).show();
						finish();
					}
				}
			}
		});

		// if slide out button pressed...
		final Button buttonSlideline = (Button) findViewById(Resources2.Id.buttonSlideIn);
		buttonSlideline.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// If this is the pro app then check the licensing server
				if (getPackageName().contains(".Pro") && !licensed
						&& getString(Resources2.Strings.app_store).equalsIgnoreCase("Android")) {
					checkLicense();
				} else {

					// Must be called before setContentView or "requestWindowFeature()any feature must be requested before setting content view"
					final Dialog dialog = new Dialog(context);
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

					dialog.setContentView(Resources2.Layout.custom_menu);
					// The animation and gravity are set on the window attributes after
					// setContentView, so the menu slides in at the top right.
					dialog.getWindow().getAttributes().windowAnimations = Resources2.Style.DialogAnimation;
					dialog.getWindow().getAttributes().gravity = Gravity.TOP | Gravity.RIGHT;
					
					// Hide checkmarks we don't need in our slide out menu (will show after selecting option also)
					dialog.findViewById(Resources2.Id.menuViewNormalCheckmark).setVisibility(View.INVISIBLE);
					if (preferences.getQuoteOrder() == 0) {
						dialog.findViewById(Resources2.Id.menuSortAlphaCheckmark).setVisibility(View.INVISIBLE);
					} else {
						dialog.findViewById(Resources2.Id.menuSortNoneCheckmark).setVisibility(View.INVISIBLE);
					}
					if (preferences.getShowFavorites() == 0) {
						dialog.findViewById(Resources2.Id.menuViewFavoriteCheckmark).setVisibility(View.INVISIBLE);
						dialog.findViewById(Resources2.Id.menuViewUserDefinedCheckmark).setVisibility(View.INVISIBLE);
					} else if (preferences.getShowFavorites() == 1) {
						dialog.findViewById(Resources2.Id.menuViewAllCheckmark).setVisibility(View.INVISIBLE);
						dialog.findViewById(Resources2.Id.menuViewUserDefinedCheckmark).setVisibility(View.INVISIBLE);
					} else { // user defined mode
						dialog.findViewById(Resources2.Id.menuViewAllCheckmark).setVisibility(View.INVISIBLE);
						dialog.findViewById(Resources2.Id.menuViewFavoriteCheckmark).setVisibility(View.INVISIBLE);
					}

					// View As Quotes
					final Button viewQuotesButton = (Button) dialog.findViewById(Resources2.Id.menuViewNormal);
					viewQuotesButton.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							String quote = null;
							String author = null;
							// If in favorites mode and click expand/collapse
							// don't jump to first favorite, jump to currently
							// highlighted quote
							// if on first run will have count 0 because list
							// hasn't loaded
							if (getListView().getCount() > 0) {
								Cursor cursor = (Cursor) listAdapter.getItem(getListView().getFirstVisiblePosition());
								quote = cursor.getString(quoteColumn);
								author = cursor.getString(authorColumn);
							} else {
								// The list is empty, so switch back to all
								// quotes mode rather than showing an empty
								// list; don't know which quote/author to
								// switch to
								preferences.setShowFavorites(0);
								preferences.saveShowFavorites(context);
							}
							dialog.dismiss();
							// Go to View Quotes Activity
							final Intent intent = new Intent(QuoteList.this.context, Quotes.class);
							intent.putExtra("Quote", quote);
							intent.putExtra("Author", author);
							intent.putExtra("ShowFavorites", preferences.getShowFavorites());
							startActivity(intent);
							finish();
						}
					});

					// View As List
					final Button viewListButton = (Button) dialog.findViewById(Resources2.Id.menuViewList);
					viewListButton.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							dialog.dismiss();
						}
					});

					// Filter Author
					final Button filterAuthor = (Button) dialog.findViewById(Resources2.Id.menuFilterAuthor);
					filterAuthor.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							final Intent intent = new Intent(v.getContext(), FilterAuthor.class);
							// Request codes: 1 background, 3 author filter, 4 category filter, 5
							// create/edit. onActivityResult reloads the list for 3, 4 and 5.
							startActivityForResult(intent, 3);
							dialog.dismiss();
						}
					});

					// Filter Category
					final Button filterCategory = (Button) dialog.findViewById(Resources2.Id.menuFilterCategory);
					filterCategory.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							final Intent intent = new Intent(v.getContext(), FilterCategory.class);
							startActivityForResult(intent, 4);
							dialog.dismiss();
						}
					});

					// Sort None
					final Button sortNone = (Button) dialog.findViewById(Resources2.Id.menuSortNone);
					sortNone.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							String quote = null;
							String author = null;
							dialog.dismiss();
							// If it's the same order do nothing
							if (preferences.getQuoteOrder() != 0) {
								preferences.setQuoteOrder(0);
								preferences.saveQuoteOrder(context);

								if (getListView().getCount() > 0) {
									Cursor cursor = (Cursor) listAdapter.getItem(getListView().getFirstVisiblePosition());
									quote = cursor.getString(quoteColumn);
									author = cursor.getString(authorColumn);
								}

								// reload quotes
								if (!reloadQuotes(quote, author, preferences.getShowFavorites())) {
									Toast.makeText(
											QuoteList.this,
											"Whoa! For some reason I can't get the list of quotes!  Try to exit (Menu->Exit) and restart app.  If that doesn't work you may have to reinstall me.",
											Toast.LENGTH_LONG).show();
									finish();
								}
							}
						}
					});

					// Sort A-Z
					final Button sortAlpha = (Button) dialog.findViewById(Resources2.Id.menuSortAlpha);
					sortAlpha.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							String quote = null;
							String author = null;
							// If it's the same order do nothing
							if (preferences.getQuoteOrder() != 1) {
								preferences.setQuoteOrder(1);
								preferences.saveQuoteOrder(context);

								dialog.dismiss();

								if (getListView().getCount() > 0) {
									Cursor cursor = (Cursor) listAdapter.getItem(getListView().getFirstVisiblePosition());
									quote = cursor.getString(quoteColumn);
									author = cursor.getString(authorColumn);
								}

								// reload quotes
								if (!reloadQuotes(quote, author, preferences.getShowFavorites())) {
									Toast.makeText(
											QuoteList.this,
											"Whoa! For some reason I can't get the list of quotes!  Try to exit (Menu->Exit) and restart app.  If that doesn't work you may have to reinstall me.",
											Toast.LENGTH_LONG).show();
									finish();
								}
							}
						}
					});

					// View User-Defined
					final Button viewUserDefined = (Button) dialog.findViewById(Resources2.Id.menuViewUserDefined);
					viewUserDefined.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							String quote = null;
							String author = null;

							dialog.dismiss();

							// If already in list mode and click button do
							// nothing
							if (preferences.getShowFavorites() != 2) {
								// Switches only when user-created quotes exist. If the filters
								// would hide all of them, the filters are reset first so the new
								// mode is not empty.
								if (database.countUserQuotes() != 0) {
									// If already resetting filters don't show
									// same nag message twice
									if (database.countPossibleQuotes(true, 2, null, null,
											context) <= 0) {
										Toast.makeText(
												QuoteList.this,
												"When I apply your filters, there are no user created quotes to display, resetting your filters (author and category).",
												Toast.LENGTH_LONG).show();
										database.resetAuthorFilters(true);
										CategoryList.setCategoriesEnabled(true, context);

										// if after clearing filters there are
										// no quotes to show something is wrong
										// (should never happen)
										if (database.countPossibleQuotes(true, 2, null, null,
												context) <= 0) {
											Toast.makeText(
													QuoteList.this,
													"There are no quotes to display, try to exit and re-enter application, may have to reinstall.",
													Toast.LENGTH_LONG).show();
											Log.e(TAG, "Error - After clearing all filters there are still no quotes to display");
											finish();
										}
									}

									// Switch to user created quotes
									preferences.setShowFavorites(2);
									preferences.saveShowFavorites(context);

									if (getListView().getCount() > 0) {
										Cursor cursor = (Cursor) listAdapter.getItem(getListView().getFirstVisiblePosition());
										quote = cursor.getString(quoteColumn);
										author = cursor.getString(authorColumn);
									}
									// reload quotes
									if (!reloadQuotes(quote, author, preferences.getShowFavorites())) {
										Toast.makeText(
												QuoteList.this,
												"Whoa! For some reason I can't get the list of quotes!  Try to exit (Menu->Exit) and restart app.  If that doesn't work you may have to reinstall me.",
												Toast.LENGTH_LONG).show();
										finish();
									}
								} else {
									Toast.makeText(QuoteList.this.context, "There are no user created quotes to show.",
											Toast.LENGTH_LONG).show();
								}
							}
						}
					});

					// View Favorites
					final Button viewFavorites = (Button) dialog.findViewById(Resources2.Id.menuViewFavorite);
					viewFavorites.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							String quote = null;
							String author = null;

							dialog.dismiss();

							// If already in list mode and click button do
							// nothing
							if (preferences.getShowFavorites() != 1) {
								// Same rule as for user-created quotes: switch only when favorites
								// exist, and reset filters that would hide them all.
								if (database.countFavorites() != 0) {
									// If already resetting filters don't show
									// same nag message twice
									if (database.countPossibleQuotes(true, 1, null, null, context) <= 0) {
										Toast.makeText(
												QuoteList.this,
												"When I apply your filters, there are no favorite quotes to display, resetting your filters (author and category).",
												Toast.LENGTH_LONG).show();
										database.resetAuthorFilters(true);
										CategoryList.setCategoriesEnabled(true, context);

										// if after clearing filters there are
										// no quotes to show something is wrong
										// (should never happen)
										if (database.countPossibleQuotes(true, 1, null, null,
												context) <= 0) {
											Toast.makeText(
													QuoteList.this,
													"There are no quotes to display, try to exit and re-enter application, may have to reinstall.",
													Toast.LENGTH_LONG).show();
											Log.e(TAG, "Error - After clearing all filters there are still no quotes to display");
											finish();
										}
									}

									// Switch to favorites
									preferences.setShowFavorites(1);
									preferences.saveShowFavorites(context);

									if (getListView().getCount() > 0) {
										Cursor cursor = (Cursor) listAdapter.getItem(getListView().getFirstVisiblePosition());
										quote = cursor.getString(quoteColumn);
										author = cursor.getString(authorColumn);
									}
									// reload quotes
									if (!reloadQuotes(quote, author, preferences.getShowFavorites())) {
										Toast.makeText(
												QuoteList.this,
												"Whoa! For some reason I can't get the list of quotes!  Try to exit (Menu->Exit) and restart app.  If that doesn't work you may have to reinstall me.",
												Toast.LENGTH_LONG).show();
										finish();
									}
								} else {
									Toast.makeText(QuoteList.this.context,
											"There are no favorites to show.  Use 'star' button to add a favorite.",
											Toast.LENGTH_LONG).show();
								}
							}
						}
					});

					// View All
					final Button viewAll = (Button) dialog.findViewById(Resources2.Id.menuViewAll);
					viewAll.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							String quote = null;
							String author = null;
							dialog.dismiss();

							// If already in quotes mode and click button do
							// nothing
							if (preferences.getShowFavorites() != 0) {
								// Switch to normal mode
								preferences.setShowFavorites(0);
								preferences.saveShowFavorites(context);

								if (getListView().getCount() > 0) {
									Cursor cursor = (Cursor) listAdapter.getItem(getListView().getFirstVisiblePosition());
									quote = cursor.getString(quoteColumn);
									author = cursor.getString(authorColumn);
								}
								// reload quotes
								if (!reloadQuotes(quote, author, preferences.getShowFavorites())) {
									Toast.makeText(
											QuoteList.this,
											"Whoa! For some reason I can't get the list of quotes!  Try to exit (Menu->Exit) and restart app.  If that doesn't work you may have to reinstall me.",
											Toast.LENGTH_LONG).show();
									finish();
								}
							}
						}
					});

					// Scroll To Random List Position
					final Button listRandom = (Button) dialog.findViewById(Resources2.Id.menuSelectRandomQuote);
					listRandom.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							if (getListView().getCount() > 0) {
								final Random generator = new Random();
								// nextInt(count) returns 0..count-1, which is always a valid row.
								// The count > 0 guard is needed because nextInt(0) throws
								// IllegalArgumentException.
								getListView().setSelection(generator.nextInt(getListView().getCount()));
							}
							dialog.dismiss();
						}
					});

					// Customize Background
					final Button menuCustomize = (Button) dialog.findViewById(Resources2.Id.menuCustomize);
					menuCustomize.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							final Intent intent = new Intent(QuoteList.this.context, BackgroundSelector.class);
							startActivityForResult(intent, 1);
							dialog.dismiss();
						}
					});

					// Upgrade Pro
					final Button proButton = (Button) dialog.findViewById(Resources2.Id.menuUpgradePro);
					// Hide button if upgraded to pro
					if (getPackageName().contains(".Pro") && licensed
							&& getString(Resources2.Strings.app_store).equalsIgnoreCase("Android")) {
						proButton.setVisibility(View.INVISIBLE);
						// For Amazon app we don't use the licensing server
					} else if (getPackageName().contains(".Pro")
							&& getString(Resources2.Strings.app_store).equalsIgnoreCase("Amazon")) {
						proButton.setVisibility(View.INVISIBLE);
					} else {
						proButton.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								openProStore();
								dialog.dismiss();
							}
						});
					}

					// Search
					final Button searchButton = (Button) dialog.findViewById(Resources2.Id.menuSearch);
					searchButton.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							final Intent intent = new Intent(QuoteList.this.context, Search.class);
							startActivity(intent);
							dialog.dismiss();
						}
					});

					// Dismiss menu
					final Button dismiss = (Button) dialog.findViewById(Resources2.Id.menuDismiss);
					dismiss.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							dialog.dismiss();
						}
					});

					dialog.show();
				}
			}
		});
	}

	private void openQuote(int position) {

		String quote;
		String author;

		cursor = (Cursor) getListAdapter().getItem(position);
		quote = cursor.getString(quoteColumn);
		author = cursor.getString(authorColumn);

		// Go to view quote activity
		final Intent intent = new Intent(this, Quotes.class);
		intent.putExtra("Quote", quote);
		intent.putExtra("Author", author);
		intent.putExtra("ShowFavorites", preferences.getShowFavorites());
		startActivity(intent);
		finish();
	}

	/**
	 * Toggles the favorite flag of the row at position. In all-quotes or user-created mode the
	 * star is updated in place and the cursor is put back on its old row. In favorites mode the
	 * list is reloaded, centred on a neighbouring favorite. Example with 5 favorites: favorites--
	 * gives 4; removing row 4 (the last) selects row 3, and removing row 2 selects row 3.
	 */
	private void removeFavorite(int position, String quote, String author) {
		int rowId = cursor.getPosition();

		// Only want to toggle favorite button if displaying all quotes or
		// user-defined
		if (preferences.getShowFavorites() == 0
				|| preferences.getShowFavorites() == 2) {

			// toggle current quote as favorite, updates database
			if (cursor.moveToPosition(position)) {
				database.toggleFavorite(cursor);
				ImageView star = (ImageView) selectedView.findViewById(Resources2.Id.quoteFavoriteImage);
				if (database.getFavoriteFlag(cursor) == 1) {
					star.setImageResource(Resources2.Drawable.star_button_normal_60);
				} else {
					star.setImageResource(Resources2.Drawable.star_button_select_60);
				}
			} else {
				Toast.makeText(this, "Whoa! For some reason I can't toggle the favorite", Toast.LENGTH_LONG)
						.show();
			}
			// return to same row so current row quote is still current
			cursor.moveToPosition(rowId);
		} else {

			// toggle current quote as favorite, updates database
			if (cursor.moveToPosition(position)) {
				database.toggleFavorite(cursor);
				int newposition = position;
				int favorites = cursor.getCount();
				if (favorites == 0) {
					AlertDialog.Builder alertMessageBox = new AlertDialog.Builder(this);
					alertMessageBox.setMessage("There are no more favorites to display.  Switching back to displaying quotes.");
					/* Add OK Button to listener */
					alertMessageBox.setPositiveButton("OK", null);
					/* Show the messagebox */
					alertMessageBox.show();
					// Switch to regular mode
					preferences.setShowFavorites(0);
					preferences.saveShowFavorites(context);
					// reload quotes
					// Don't know which quote/author to switch to because empty
					// list
					if (!reloadQuotes(null, null, preferences.getShowFavorites())) {
						Toast.makeText(
								QuoteList.this,
								"Whoa! For some reason I can't get the list of quotes!  Try to exit (Menu->Exit) and restart app.  If that doesn't work you may have to reinstall me.",
								Toast.LENGTH_LONG).show();
						finish();
					}
				} else {
					// The neighbour is the next row, or the previous one when the removed row is
					// the last. It is clamped to 0 for a single-row list.
					favorites--;
					if (position == favorites) {
						newposition = position - 1;
					} else {
						newposition = position + 1;
					}
					if (newposition < 0) {
						newposition = 0;
					}
					quote = null;
					author = null;
					if (cursor.moveToPosition(newposition)) {
						quote = cursor.getString(quoteColumn);
						author = cursor.getString(authorColumn);
					}
					// reload quotes
					if (!reloadQuotes(quote, author, preferences.getShowFavorites())) {
						Toast.makeText(
								QuoteList.this,
								"Whoa! For some reason I can't get the list of quotes!  Try to exit (Menu->Exit) and restart app.  If that doesn't work you may have to reinstall me.",
								Toast.LENGTH_LONG).show();
						finish();
					}
				}
			}
		}
	}

	/**
	 * Posting to handler, which was created on the UI thread in onCreate, makes showDialog run on
	 * the UI thread even if the licensing library calls back from another thread. Id 1 gives the
	 * retry dialog and 0 the buy dialog, matching onCreateDialog.
	 */
	private void showLicenseDialog(final boolean retry) {
		handler.post(new Runnable() {
			public void run() {
				showDialog(retry ? 1 : 0);
			}
		});
	}

	// Reloads the list of quotes, returns false if the quote cursor is bad
	private boolean reloadQuotes(String quote, String author, int favorite) {
		// make sure if in favorites mode that there are favorites to display
		if (favorite == 1) {
			if (database.countFavorites() == 0) {
				Toast.makeText(QuoteList.this,
						"Quote mode is set to favorites, but there aren't any favorites to display.  Switching back to normal view.",
						Toast.LENGTH_LONG).show();
				preferences.setShowFavorites(0);
				preferences.saveShowFavorites(context);
				favorite = 0;
			}
		} else if (favorite == 2) {
			if (database.countUserQuotes() == 0) {
				Toast.makeText(QuoteList.this,
						"Quote mode is set to user created quotes, but there aren't any to display.  Switching back to normal view.",
						Toast.LENGTH_LONG).show();
				favorite = 0;
				preferences.setShowFavorites(0);
				preferences.saveShowFavorites(context);
			}
		}

		// If filters are preventing any quotes from being displayed reset them
		if (database.countPossibleQuotes(true, favorite, null, null, context) <= 0) {
			Toast.makeText(QuoteList.this,
					"When I apply your filters, there are no favorite quotes to display, resetting your filters (author and category).",
					Toast.LENGTH_LONG).show();

			clearFilters();
			// clearFilters resets the mode to 0, so the local favorite is read again to match what
			// was saved.
			favorite = preferences.getShowFavorites();

			// if after clearing filters there are no quotes to show something
			// is wrong (should never happen)
			if (database.countPossibleQuotes(true, preferences.getShowFavorites(), null, null, context) <= 0) {
				Toast.makeText(
						QuoteList.this,
						"There are no quotes to display, try to exit and re-enter application, may have to reinstall.",
						Toast.LENGTH_LONG).show();
				Log.e(TAG, "Error - After clearing all filters there are still no quotes to display");
				finish();
			}
		}

		// If at least one non-filtered quote exists, stay in current settings
		// with new quotes
		Cursor cursor = database.setCursorToQuote(quote, author, preferences.getQuoteOrder(), favorite, context);

		// Make sure database columns are good read the column numbers
		if (cursor == null) {
			return false;
		}
		idColumn = database.indexOfQuoteIdColumn(cursor);
		if (idColumn == -1) {
			return false;
		}
		quoteColumn = database.indexOfQuoteColumn(cursor);
		if (quoteColumn == -1) {
			return false;
		}
		authorColumn = database.indexOfAuthorColumn(cursor);
		if (authorColumn == -1) {
			return false;
		}
		authorIdColumn = database.indexOfAuthorIdColumn(cursor);
		if (authorIdColumn == -1) {
			return false;
		}
		favoriteColumn = database.indexOfFavoriteColumn(cursor);
		if (favoriteColumn == -1) {
			return false;
		}
		userDefinedColumn = database.indexOfUserDefinedColumn(cursor);
		if (userDefinedColumn == -1) {
			return false;
		}

		// A managed cursor follows the activity lifecycle and is closed with it, so it is not
		// closed here.
		this.startManagingCursor(cursor);

		// These names must match the cursor's column names. Each entry in from is bound to the
		// view id at the same index in to.
		String[] from = new String[] { "q", "a" };
		int[] to = new int[] { Resources2.Id.Quote, Resources2.Id.Author };

		setListAdapter(new QuoteAdapter(this, Resources2.Layout.quotelist_row, cursor, from, to));

		// setCursorToQuote leaves the cursor on the matching row. -1 means before the first row,
		// and then the list keeps its default position.
		int position = cursor.getPosition();
		if (position != -1) {
			getListView().setSelection(position);
		}
		// listAdapter is cached because the button listeners read rows from it to remember the
		// first visible quote.
		listAdapter = getListAdapter();

		return true;
	}

	private class LicenseCallback implements LicenseCheckerCallback {
		@Override
		public void allow(int reason) {
			// The isFinishing checks keep license results from changing state once the activity is
			// going away.
			if (!isFinishing()) {
				// Should allow user access.
				licensed = true;
			}
		}

		@Override
		public void dontAllow(int reason) {
			if (!isFinishing()) {
				// Should not allow access. In most cases, the app should assume
				// the user has access unless it encounters this. If it does,
				// the
				// app should inform the user of their unlicensed ways
				// and then either shut down the app or limit the user to a
				// restricted set of features.
				// In this example, we show a dialog that takes the user to
				// Market.
				// If the reason for the lack of license is that the service is
				// unavailable or there is another problem, we display a
				// retry button on the dialog and a different message.
				// 291 shows the dialog with the retry button
				showLicenseDialog(reason == 291);
				licensed = false;
			}
		}

		@Override
		public void applicationError(int reason) {
			licensed = true; // let's let 'em have it
			if (!isFinishing()) {
				Log.e("", "\n\n\n\n\nIn Application error of license check\n\n\n\n\n");
			}
		}
	}

	/**
	 * The result arrives later through LicenseCallback, which sets licensed. The tap that
	 * triggered the check does nothing else, so the user has to repeat it. licenseChecker is only
	 * created in onCreate for a ".Pro" package whose app_store is "Android", and every caller
	 * checks those same conditions first, so it is non-null here.
	 */
	private void checkLicense() {
		// The library calls licenseCallback when completed
		licenseChecker.checkAccess(licenseCallback);
	}

	private void openProStore() {
		String url;
		if (getString(Resources2.Strings.app_store).equalsIgnoreCase("Amazon")) {
			url = context.getString(Resources2.Strings.url_amazon_pro);
		} else {
			url = context.getString(Resources2.Strings.url_android_pro);
		}
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(url));
		startActivity(i);
	}

	private void updateExpandButton() {
		final Button expandButton = (Button) findViewById(Resources2.Id.buttonExpandCollapse);
		if (preferences.getShowEntireQuoteInList()) {
			expandButton.setBackgroundResource(Resources2.Drawable.collapse_button);
		} else {
			expandButton.setBackgroundResource(Resources2.Drawable.expand_button);
		}
	}

	private void resetViewMode() {
		// Switch to regular mode
		preferences.setShowFavorites(0);
		preferences.saveShowFavorites(context);
	}

	private void clearFilters() {
		// Reset favorites to regular mode
		resetViewMode();

		// Reset author filters
		database.resetAuthorFilters(true);

		// Reset category filters
		CategoryList.setCategoriesEnabled(true, context);
	}

	/**
	 * selectedId is the list position. The shared cursor field is left on that row, and all fields
	 * are read before dispatching.
	 */
	public void onQuoteContextAction(int menuId, int selectedId) {

		cursor = (Cursor) getListAdapter().getItem(selectedId);
		selectedPosition = selectedId;
		String quote = cursor.getString(quoteColumn);
		String author = cursor.getString(authorColumn);
		long quoteId = cursor.getLong(idColumn);
		long authorId = cursor.getLong(authorIdColumn);
		boolean userDefined;
		// A value of 1 in the user-defined column marks a quote the user created.
		if (cursor.getInt(userDefinedColumn) == 1) {
			userDefined = true;
		} else {
			userDefined = false;
		}

		if (menuId == Resources2.Id.menu_share) {
			Intent shareIntent = new Intent(context, ShareDataSocial.class);
			ShareIntentHelper.putShareExtras(quote, author, shareIntent, context);
			startActivity(shareIntent);
		} else if (menuId == Resources2.Id.menu_show) {
			// Go to view quote activity
			final Intent intent = new Intent(this, Quotes.class);
			intent.putExtra("Quote", quote);
			intent.putExtra("Author", author);
			intent.putExtra("ShowFavorites", preferences.getShowFavorites());
			startActivity(intent);
			finish();
		} else if (menuId == Resources2.Id.menu_delete) {
			confirmDelete(userDefined, quoteId, authorId);
		} else if (menuId == Resources2.Id.menu_edit) {
			editUserQuote(userDefined, quote, quoteId, author, authorId);
		} else if (menuId == Resources2.Id.menu_favorite) {
			removeFavorite(selectedId, quote, author);
		}
	}

	public void confirmDelete(boolean udf, long quoteId, long authorId) {
		if (udf) {
			// The ids are kept in fields because the OK listener runs later. A second
			// confirmDelete before the user answers replaces them.
			deleteQuoteId = quoteId;
			deleteAuthorId = authorId;

			new AlertDialog.Builder(this).setTitle("Reminder")
					.setMessage(Resources2.Strings.delete_quote).setIcon(android.R.drawable.ic_dialog_alert)
					.setPositiveButton(getString(Resources2.Strings.ok), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {

							database.deleteQuote(deleteQuoteId, deleteAuthorId);

							// reload quotes
							String quote = null;
							String author = null;
							if (!reloadQuotes(quote, author, preferences.getShowFavorites())) {
								Toast.makeText(
										QuoteList.this,
										"Whoa! For some reason I can't get the list of quotes!  Try to exit (Menu->Exit) and restart app.  If that doesn't work you may have to reinstall me.",
										Toast.LENGTH_LONG).show();
								finish();
							} else {
								// Select the row before the deleted quote
								selectedPosition--;
								if (selectedPosition < 0) {
									selectedPosition = 0;
								}
								if (selectedPosition < QuoteList.this.getListView().getCount()) {
									QuoteList.this.getListView().setSelection(selectedPosition);
								}
							}
						}
					})
					.setNegativeButton(getString(Resources2.Strings.cancel), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							/* User clicked cancel */
							dialog.cancel();
						}
					}).show();

		} else {
			Toast.makeText(this, "You can only delete quotes you've created", Toast.LENGTH_LONG).show();
		}
	}

	public void editUserQuote(boolean udf, String quote, long quoteId, String author, long authorId) {
		if (udf) {
			final Intent intent = new Intent(this, CreateQuote.class);
			intent.putExtra("QuoteId", quoteId);
			intent.putExtra("AuthorId", authorId);
			intent.putExtra("Quote", quote);
			intent.putExtra("Author", author);
			startActivityForResult(intent, 5);
		} else {
			Toast.makeText(this, "You can only edit quotes you've created", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK is handled. Cancelled results cause no reload.
		switch (resultCode) {
		case RESULT_OK:
			switch (requestCode) {
			case 1: // change background
				break;

			case 2: // exit application
				// For request codes 2 and 5, data must be non-null when RESULT_OK is returned.
				boolean exit = data.getBooleanExtra("EXIT_APPLICATION", false);
				if (exit) {
					finish();
				}

				break;

			case 5: { // create or edit quote
				pendingQuote = data.getStringExtra("Quote");
				pendingAuthor = data.getStringExtra("Author");

				// Reload quotes to display quote just created
				// or edited
				if (!reloadQuotes(pendingQuote, pendingAuthor, preferences.getShowFavorites())) {
					Toast.makeText(
							QuoteList.this,
							"Whoa! For some reason I can't get the list of quotes!  Try to exit (Menu->Exit) and restart app.  If that doesn't work you may have to reinstall me.",
							Toast.LENGTH_LONG).show();
					finish();
				}
				// Clearing these keeps later filter reloads (codes 3 and 4) from jumping back to
				// the quote just created or edited.
				pendingQuote = null;
				pendingAuthor = null;
				break;
			}

			case 3: // filter author
			case 4: { // filter category
				// Reload quotes to account for filter changes
				// Don't go to first quote favorite if I'm viewing normal
				// quotes
				if (!reloadQuotes(pendingQuote, pendingAuthor, preferences.getShowFavorites())) {
					Toast.makeText(
							QuoteList.this,
							"Whoa! For some reason I can't get the list of quotes!  Try to exit (Menu->Exit) and restart app.  If that doesn't work you may have to reinstall me.",
							Toast.LENGTH_LONG).show();
					finish();
				}
				break;
			}

			default:
				break;
			}
			break;
		}
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		AdapterView.AdapterContextMenuInfo info;
		// Retrieve the info about the selected item
		try {
			// The menu info is an AdapterContextMenuInfo only for menus registered on the list.
			// Any other type is logged and the item is not handled.
			info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
		} catch (ClassCastException e) {
			Log.e(TAG, "Bad menu", e);
			return false;
		}

		onQuoteContextAction(item.getItemId(), info.position);
		return true;
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {

		super.onCreateContextMenu(menu, v, menuInfo);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(Resources2.Menu.menuquotelist, menu);
		menu.setHeaderTitle("What do you want to do with this quote?");
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// showDialog builds a dialog only the first time each id is used, so there are at most two
		// variants: 1 for retry and 0 for buy. mRetry keeps the choice made for this id.
		final boolean retry = id == 1;
		return new AlertDialog.Builder(this).setTitle(Resources2.Strings.unlicensed_dialog_title)
				.setMessage(retry ? Resources2.Strings.unlicensed_dialog_retry_body : Resources2.Strings.unlicensed_dialog_body)
				.setPositiveButton(retry ? Resources2.Strings.retry_button : Resources2.Strings.buy_button, new DialogInterface.OnClickListener() {
					boolean mRetry = retry;

					public void onClick(DialogInterface dialog, int which) {
						if (mRetry) {
							QuoteList.this.checkLicense();
						} else {
							Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://market.android.com/details?id="
									+ getPackageName()));
							startActivity(marketIntent);
							// Choosing buy opens the store page and ends this activity.
							finish();
						}
					}
				}).setNegativeButton(Resources2.Strings.quit_button, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				}).create();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(Resources2.Menu.optionmenuquotes, menu);
		return true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Close the database
		if (database != null) {
			database.close();
		}
		database = null;

		if (licenseChecker != null) {
			// Lets the licensing library release its service connection.
			licenseChecker.onDestroy();
		}
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);

		// If this is the pro app then check the licensing server
		if (getPackageName().contains(".Pro") && !licensed
				&& getString(Resources2.Strings.app_store).equalsIgnoreCase("Android")) {
			checkLicense();
		} else {
			openQuote(position);
		}

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		if (item.getItemId() == Resources2.Id.menu_exit) {
			final Intent quoteIntent = new Intent();
			// The caller gets RESULT_OK with EXIT_APPLICATION set. This class handles that same
			// extra under request code 2.
			quoteIntent.putExtra("EXIT_APPLICATION", true);
			setResult(RESULT_OK, quoteIntent);
			finish();
		} else if (item.getItemId() == Resources2.Id.menu_add_quote) {
			final Intent intent = new Intent(this, CreateQuote.class);
			startActivityForResult(intent, 5);
		} else if (item.getItemId() == Resources2.Id.menu_feedback) {
			final Intent intent = new Intent(this, FeedbackActivity.class);
			startActivity(intent);
		} else if (item.getItemId() == Resources2.Id.menu_upgrade_pro) { // Only show upgrade option if this is the free version
			openProStore();
		} else if (item.getItemId() == Resources2.Id.menu_help) {
			final Intent intent = new Intent(this, Help.class);
			startActivity(intent);
		} else if (item.getItemId() == Resources2.Id.menu_moreappsbydeveloper) {
			final Intent intent = new Intent(this, MoreAppsByDeveloperActivity.class);
			intent.putExtra("Application Store", getString(Resources2.Strings.app_store));
			startActivity(intent);
		} else if (getPackageName().contains(".Pro") && !licensed
				&& getString(Resources2.Strings.app_store).equalsIgnoreCase("Android")) {
			checkLicense();
		} else if (item.getItemId() == Resources2.Id.menu_changebackground) {
			final Intent intent = new Intent(this, BackgroundSelector.class);
			startActivityForResult(intent, 1);
		} else if (item.getItemId() == Resources2.Id.menu_search) {
			final Intent intent = new Intent(this, Search.class);
			startActivity(intent);
		} else if (item.getItemId() == Resources2.Id.menu_backup_restore) {
			final Intent intent = new Intent(this, BackupRestore.class);
			startActivity(intent);
		} else if (item.getItemId() == Resources2.Id.menu_rateme) {
			final Intent intent = new Intent(Intent.ACTION_VIEW);
			if (getString(Resources2.Strings.app_store).equalsIgnoreCase("Amazon")) {
				intent.setData(Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=" + this.getPackageName()));
			} else {
				intent.setData(Uri.parse("market://details?id=" + this.getPackageName()));
			}
			startActivity(intent);
		} else {
			return super.onOptionsItemSelected(item);
		}
		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		// If pro then remove option to upgrade
		if (this.getPackageName().contains(".Pro")) {
			menu.findItem(Resources2.Id.menu_upgrade_pro).setVisible(false);
		}
		return true;
	}

	@Override
	public void onResume() {
		super.onResume();

		// in case user has changed background image, reload it
		preferences = new QuoteSettings(this);
		final ImageView bg = (ImageView) findViewById(Resources2.Id.quoteListImage);
		bg.setImageResource(preferences.getBackgroundResourceId(context));
	}

	@Override
	public void onStop() {
		super.onStop();

		// save current state for next startup: activity, quote, author,
		// favorites setting
		preferences.setLastActivity(1);
		preferences.saveLastActivity(context);
		String quote = null;
		String author = null;
		if (getListView().getCount() > 0) {
			Cursor cursor = (Cursor) getListAdapter().getItem(getListView().getFirstVisiblePosition());
			quote = cursor.getString(quoteColumn);
			author = cursor.getString(authorColumn);
		}
		preferences.setLastQuote(quote);
		preferences.setLastAuthor(author);
		preferences.saveLastQuote(context);
		preferences.saveLastAuthor(context);
		preferences.saveShowFavorites(context);
	}

	/**
	 * Holds the row's child views in the row's tag so recycled rows skip findViewById.
	 */
	private final class ViewHolder {
		public TextView quoteView;
		public TextView authorView;
		public ImageView favoriteView;
		public ImageView userDefinedView;
	}

	/**
	 * Binds every row itself in getView. It keeps its own reference to the cursor it was given and
	 * moves it per row, so the shared cursor's position changes with each bind.
	 */
	public class QuoteAdapter extends SimpleCursorAdapter {
		private final Context context;
		private final int layoutRes;
		private final Cursor cursor;
		private final LayoutInflater inflater;

		public QuoteAdapter(Context context, int layout, Cursor cursor, String[] from, int[] to) {
			super(context, layout, cursor, from, to);
			this.context = context;
			this.layoutRes = layout;
			this.cursor = cursor;
			this.inflater = LayoutInflater.from(this.context);
		}

		private void showEditDeleteDialog(boolean udf, String quote, long quoteId, String author, long authorId) {
			final CharSequence[] items = { "Edit", "Delete" };
			// Kept in outer fields because the dialog's item listener runs after this method
			// returns.
			selectedQuote = quote;
			selectedQuoteId = quoteId;
			selectedAuthor = author;
			selectedAuthorId = authorId;
			selectedUserDefined = udf;

			AlertDialog.Builder builder = new AlertDialog.Builder(QuoteList.this.context);
			builder.setTitle(Resources2.Strings.user_defined_title).setItems(items, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int item) {
					if (item == 0) {
						editUserQuote(selectedUserDefined, selectedQuote, selectedQuoteId, selectedAuthor, selectedAuthorId);
					} else {
						confirmDelete(selectedUserDefined, selectedQuoteId, selectedAuthorId);
					}
				}
			});
			AlertDialog alert = builder.create();
			alert.show();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			if (this.cursor.moveToPosition(position)) {
				if (convertView == null) {
					convertView = this.inflater.inflate(this.layoutRes, null);

					// well set up the ViewHolder
					viewHolder = new ViewHolder();
					viewHolder.quoteView = (TextView) convertView.findViewById(Resources2.Id.Quote);
					viewHolder.authorView = (TextView) convertView.findViewById(Resources2.Id.Author);
					viewHolder.favoriteView = (ImageView) convertView.findViewById(Resources2.Id.quoteFavoriteImage);
					viewHolder.userDefinedView = (ImageView) convertView.findViewById(Resources2.Id.quoteUserDefined);

					// store the holder with the view.
					convertView.setTag(viewHolder);
				} else {
					// we've just avoided calling findViewById() on resource
					// every time just use the viewHolder
					viewHolder = (ViewHolder) convertView.getTag();
				}

				// Set data to display, starting at row that was passed in
				// parameter
				String quote = this.cursor.getString(quoteColumn);
				String author = this.cursor.getString(authorColumn);

				viewHolder.quoteView.setText(Html.fromHtml(quote));
				viewHolder.authorView.setText(author);
				final int font_index = preferences.getQuoteTextFontName();
				String font;

				String[] font_types = QuoteList.this.context.getResources().getStringArray(Resources2.Array.fontName_array);
				// font_index must be a valid index into fontName_array. "default" uses the system
				// typeface. Any other entry is an asset path loaded on every bind.
				font = font_types[font_index];
				if (font.equalsIgnoreCase("default")) {
					viewHolder.quoteView.setTypeface(null, preferences.getFontStyle());
					viewHolder.authorView.setTypeface(null, preferences.getFontStyle());
				} else {
					Typeface tf = Typeface.createFromAsset(getAssets(), font_types[font_index]);
					viewHolder.quoteView.setTypeface(tf, preferences.getFontStyle());
					viewHolder.authorView.setTypeface(tf, preferences.getFontStyle());
				}
				if (preferences.getRandomBackground()) {
					final String[] text_colors = QuoteList.this.context.getResources().getStringArray(Resources2.Array.text_colors_array);
					final int index = preferences.getQuoteBackgroundIndex();
					// index must be inside text_colors_array, and each entry must be a format
					// Color.parseColor accepts, or it throws IllegalArgumentException.
					viewHolder.quoteView.setTextColor(Color.parseColor(text_colors[index]));
					viewHolder.authorView.setTextColor(Color.parseColor(text_colors[index]));
				} else {
					viewHolder.quoteView.setTextColor(preferences.getQuoteTextColorIndex());
					viewHolder.authorView.setTextColor(preferences.getQuoteTextColor());
				}
				viewHolder.quoteView.setTextSize(preferences.getTextSpacing());
				viewHolder.authorView.setTextSize(preferences.getMargin());
				if (preferences.getShowEntireQuoteInList()) {
					// Expanded rows allow up to 50 lines with no ellipsis. Collapsed rows show 2
					// lines ending in an ellipsis.
					viewHolder.quoteView.setMaxLines(50);
					viewHolder.quoteView.setEllipsize(null);
				} else {
					viewHolder.quoteView.setMaxLines(2);
					viewHolder.quoteView.setEllipsize(TextUtils.TruncateAt.END);
				}

				// Save favorite view for later use
				viewHolder.favoriteView.setTag(position);
				// Save user defined view for later use
				viewHolder.userDefinedView.setTag(position);

				// if current quote is a favorite, show star as "orange"
				if (database.getFavoriteFlag(cursor) == 1) {
					viewHolder.favoriteView.setImageResource(Resources2.Drawable.star_button_normal_60);
				} else {
					viewHolder.favoriteView.setImageResource(Resources2.Drawable.star_button_select_60);
				}

				// if current quote is user defined, show the 'person' icon
				if (database.readUserFlag(cursor)) {
					viewHolder.userDefinedView.setVisibility(View.VISIBLE);
				} else {
					viewHolder.userDefinedView.setVisibility(View.GONE);
				}

				viewHolder.favoriteView.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						// Only want to toggle favorite button if displaying all
						// quotes or user-defined
						if (preferences.getShowFavorites() == 0
								|| preferences.getShowFavorites() == 2) {
							int integerPostion = (Integer) v.getTag();

							// toggle current quote as favorite, updates
							// database
							if (cursor.moveToPosition(integerPostion)) {
								// Get ImageView as a star for changing state to
								// "checked"
								ImageView star = (ImageView) v.findViewById(Resources2.Id.quoteFavoriteImage);
								if (database.getFavoriteFlag(cursor) == 1) {
									star.setImageResource(Resources2.Drawable.star_button_normal_60);
								} else {
									star.setImageResource(Resources2.Drawable.star_button_select_60);
								}
								database.toggleFavorite(cursor);
							} else {
								Toast.makeText(QuoteList.this, "Whoa! For some reason I can't toggle the favorite",
										Toast.LENGTH_LONG).show();
							}
						} else if (preferences.getShowFavorites() == 1) {

							// Favorites mode follows the same rule as removeFavorite: toggle, then
							// reload centred on a neighbouring favorite.
							int integerPostion = (Integer) v.getTag();

							// toggle current quote as favorite, updates
							// database
							if (cursor.moveToPosition(integerPostion)) {
								database.toggleFavorite(cursor);
								int newposition = integerPostion;
								int favorites = cursor.getCount();
								if (favorites == 0) {
									AlertDialog.Builder alertMessageBox = new AlertDialog.Builder(QuoteList.this);
									alertMessageBox.setMessage("There are no more favorites to display.  Switching back to displaying quotes.");
									/* Add OK Button to listener */
									alertMessageBox.setPositiveButton("OK", null);
									/* Show the messagebox */
									alertMessageBox.show();
									// Switch to regular mode
									preferences.setShowFavorites(0);
									preferences.saveShowFavorites(QuoteList.this.context);
									// reload quotes
									// Don't know which quote/author to switch
									// to because empty list
									if (!reloadQuotes(null, null, preferences.getShowFavorites())) {
										Toast.makeText(
												QuoteList.this,
												"Whoa! For some reason I can't get the list of quotes!  Try to exit (Menu->Exit) and restart app.  If that doesn't work you may have to reinstall me.",
												Toast.LENGTH_LONG).show();
										finish();
									}
								} else {
									favorites--;
									if (integerPostion == favorites) {
										newposition = integerPostion - 1;
									} else {
										newposition = integerPostion + 1;
									}
									if (newposition < 0) {
										newposition = 0;
									}
									String quote = null;
									String author = null;
									if (cursor.moveToPosition(newposition)) {
										quote = cursor.getString(quoteColumn);
										author = cursor.getString(authorColumn);
									}
									// reload quotes
									if (!reloadQuotes(quote, author, preferences.getShowFavorites())) {
										Toast.makeText(
												QuoteList.this,
												"Whoa! For some reason I can't get the list of quotes!  Try to exit (Menu->Exit) and restart app.  If that doesn't work you may have to reinstall me.",
												Toast.LENGTH_LONG).show();
										finish();
									}
								}
							}
						}
					}
				});

				viewHolder.userDefinedView.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						// If this is the pro app then check the licensing
						// server
						if (getPackageName().contains(".Pro") && !licensed
								&& getString(Resources2.Strings.app_store).equalsIgnoreCase("Android")) {
							checkLicense();

						} else {

							int integerPostion = (Integer) v.getTag();

							// Recorded so that a delete chosen from the dialog can reselect the
							// row before it.
							selectedPosition = integerPostion;

							if (cursor.moveToPosition(integerPostion)) {
								if (database.readUserFlag(cursor)) {
									// Do I want to edit or delete this quote?
									showEditDeleteDialog(database.readUserFlag(cursor),
											database.getQuoteText(cursor), database.getQuoteId(cursor),
											database.getQuoteAuthor(cursor), database.getAuthorId(cursor));
								} else {
									Toast.makeText(QuoteList.this, "Must be a user created quote", Toast.LENGTH_LONG)
											.show();
								}
							} else {
								Toast.makeText(QuoteList.this, "Whoa! For some reason I can't toggle the favorite",
										Toast.LENGTH_LONG).show();
							}
						}
					}
				});
			}
			return convertView;
		}
	}
}
