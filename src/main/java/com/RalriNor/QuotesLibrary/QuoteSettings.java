/*
 * Keeps the quote app's user settings in memory and persists them in the SharedPreferences file
 * "QuotePreferences". The constructor loads every stored value, substituting defaults for missing
 * keys. It then derives layout sizes and a Typeface style from the stored font-size and font-face
 * indexes. Getters and setters change only the in-memory fields. The save methods write one key,
 * the widget group, or the main-screen group, each with a synchronous commit. Widget settings can
 * also go to a per-widget file whose name ends with the widget id.
 */
package com.RalriNor.QuotesLibrary;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;

public class QuoteSettings {
	/**
	 * Loaded from "NextReminderTime" with default 0. It is written back only by
	 * saveNextReminderTime; setNextReminderTime changes memory alone.
	 */
	long nextReminderTime = 0 ;
	boolean firstTimeAppRun = false;
	/**
	 * The initializer is always replaced in the constructor, by the stored value or by 3 when the
	 * key is absent.
	 */
	int interstitialCountQuote = 0;
	
	public int getInterstitialCountQuote() {
		return interstitialCountQuote;
	}
	
	public void setInterstitialCountQuote(int interstitialCountQuote) {
		this.interstitialCountQuote = interstitialCountQuote;
	}

	/**
	 * The constructor overwrites this with the stored value or 1, and does the same for counter.
	 */
	int interstitialNextPrevCount = 0;
	int counter = 0;

	/**
	 * Main-screen list and search preferences; each has its own save method, and several are also
	 * written together by saveAllSettings.
	 */
	boolean showEntireQuoteInList = false;
	int showFavorites = 0;
	int lastActivity = 0;
	String lastQuote = null;
	String lastAuthor = null;
	boolean searchByQuote = true;
	boolean searchByAuthor = true;
	int quoteOrder = 0;

	/**
	 * Widget appearance and behaviour values; the constructor replaces these initializers with
	 * values from the shared file. writeWidgetSettings writes all nine, and
	 * saveWidgetShowFavorites writes one.
	 */
	int widgetQuoteTextFontSize = 0;
	int widgetQuoteTextFontStyle = 0;
	int widgetShowFavorites = 0;
	int widgetQuoteBackgroundId = 0;
	int widgetQuoteUpdateFrequency = 0;
	int widgetQuoteTimePeriod = 0;
	int widgetQuoteOrder = 0;
	int widgetQuoteFontNameIndex = 1;
	/**
	 * Holds a color value, not an index, although it is loaded and saved under the key
	 * "WidgetQuoteTextColorIndex".
	 */
	int widgetQuoteTextColor = Color.WHITE;

	/**
	 * These fields have no initializer because the constructor assigns each of them.
	 */
	int quoteBackgroundIndex ;
	int quoteTextColor ;
	int quoteTextColorIndex ;
	int quoteTextFontSize ;
	int quoteTextFontName ;
	int quoteTextFontFace ;
	boolean randomBackground ;
	int randomBackgroundCount ;
	int randomBackgroundMax ;

	/**
	 * Derived layout values that are never stored; the compute methods fill them from
	 * quoteTextFontSize.
	 */
	int textSize ;
	int textPadding ;
	int textSpacing ;
	int margin ;
	/**
	 * Derived from quoteTextFontFace by computeFontStyle, and never stored.
	 */
	private int fontStyle = Typeface.NORMAL ;
	
	public QuoteSettings(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("QuotePreferences", Context.MODE_PRIVATE);
		// Java evaluates the default argument before the call, so the resource string is parsed on
		// every construction, even when the key exists. A non-integer string makes
		// Integer.parseInt throw NumberFormatException.
		quoteBackgroundIndex = prefs.getInt("QuoteBackgroundIndex", Integer.parseInt(context.getString(Resources2.Strings.font_default_index) ) );

		nextReminderTime = prefs.getLong("NextReminderTime", 0);

		// Both fields read the same key, so they start equal. The only write to that key is in
		// saveAllSettings, which stores quoteTextColorIndex.
		quoteTextColorIndex = prefs.getInt("QuoteTextColorIndex1", 0xFF000000);   //  black
		quoteTextColor = prefs.getInt("QuoteTextColorIndex1", 0xFF000000);   //  black
		quoteTextFontSize = prefs.getInt("QuoteTextFontSize", 2);
		// These four calls must follow the font-size read because each switches on
		// quoteTextFontSize. With the default 2 they yield spacing 17, margin 13, size 34 and
		// padding 26.
		computeTextSpacing();
		computeMargin();
		computeTextSize();
		computeTextPadding();
		
		quoteTextFontName = prefs.getInt("QuoteTextFontName", 1);
		quoteTextFontFace = prefs.getInt("QuoteTextFontFace", 0);
		// Must run after quoteTextFontFace is loaded on the line above; otherwise it would switch
		// on the field's default 0 and always yield NORMAL.
		computeFontStyle();

		widgetQuoteFontNameIndex = prefs.getInt("WidgetQuoteFontNameIndex", 1);
		widgetQuoteTextColor = prefs.getInt("WidgetQuoteTextColorIndex", Color.WHITE);
		widgetQuoteTextFontSize = prefs.getInt("WidgetQuoteTextFontSize", 1);
		widgetQuoteTextFontStyle = prefs.getInt("WidgetQuoteTextFontStyle", 0);

		widgetShowFavorites = prefs.getInt("WidgetShowFavorites1", 0);
		widgetQuoteBackgroundId = prefs.getInt("WidgetQuoteBackgroundId", 0);
		widgetQuoteUpdateFrequency = prefs.getInt("WidgetQuoteUpdateFrequency", 30);
		widgetQuoteTimePeriod = prefs.getInt("WidgetQuoteTimePeriod", 0);
		widgetQuoteOrder = prefs.getInt("WidgetQuoteOrder", 0);
		
		quoteOrder = prefs.getInt("QuoteOrder", 0);

		searchByQuote = prefs.getBoolean("QuoteSearchByQuote", true);
		searchByAuthor = prefs.getBoolean("QuoteSearchByAuthor", true);

		showEntireQuoteInList = prefs.getBoolean("QuoteShowEntireQuoteInList", false);

		lastActivity = prefs.getInt("LastActivity", 0);
		// The key spelling "LastQuogte" must match saveLastQuote exactly, or the stored quote is
		// never found. The field stays null when nothing was saved.
		lastQuote = prefs.getString("LastQuogte", null); ;
		lastAuthor = prefs.getString("LastAuthor",null); ;
		showFavorites = prefs.getInt("ShowFavorites1", 0);
		// Defaults to true, so a fresh install reports a first run until saveFirstTimeAppRun
		// stores false.
		firstTimeAppRun = prefs.getBoolean("FirstTimeAppRun", true);
		interstitialCountQuote = prefs.getInt("InterstitialCountQuote",3);		
		interstitialNextPrevCount = prefs.getInt("InterstitialNextPrevCount",1);		
	
		counter = prefs.getInt("Counter",1);
		randomBackground = prefs.getBoolean("QuoteRandomBackground", true);
		randomBackgroundCount = prefs.getInt("QuoteRandomBackgroundCount", 0);
		// Random background starts enabled, with the count at 0 and the max at 5 when nothing is
		// stored.
		randomBackgroundMax = prefs.getInt("QuoteRandomBackgroundMax", 5);

	}
	
	public int getQuoteTextFontFace() {
		return quoteTextFontFace;
	}

	/**
	 * Updates the index only; fontStyle keeps its old value until computeFontStyle runs again.
	 */
	void setQuoteTextFontFace(int quoteTextFontFace) {
		this.quoteTextFontFace = quoteTextFontFace;
	}

	public int getQuoteTextFontSize() {
		return quoteTextFontSize;
	}

	public int getQuoteTextColorIndex() {
		return quoteTextColorIndex;
	}

	public int getQuoteTextColor() {
		return quoteTextColor;
	}

	public boolean getRandomBackground() {
		return randomBackground;
	}

	public int getRandomBackgroundCount() {
		return randomBackgroundCount;
	}

	public int getRandomBackgroundMax() {
		return randomBackgroundMax;
	}

	public int getFontStyle() {
		return fontStyle;
	}

	/**
	 * Maps the font-size index to a text size. Java tries cases 0, 1, 3 and 4 before the default,
	 * even though default is written in the middle. So 2, and any other value such as -1 or 9,
	 * gives 34, while 3 gives 58.
	 */
	void computeTextSize() {
		switch (quoteTextFontSize) {
		case 0:
			textSize =  18;
			break;
		case 1:
			textSize =  28;
			break;
		default:
			textSize =  34 ;
			break;
		case 3:
			textSize =  58 ;
			break;
		case 4:
			textSize =  78 ;
			break;
		}


	}

	/**
	 * Same index mapping as computeTextSize. For example, 0 gives padding 10, 4 gives 70, and
	 * anything outside 0, 1, 3 and 4 gives 26.
	 */
	void computeTextPadding() {
		switch (quoteTextFontSize) {
		case 0:
			textPadding =  10 ;
			break;
		case 1:
			textPadding =  20 ;
			break;
		default:
			textPadding =  26 ;
			break;
		case 3:
			textPadding =  50 ;
			break;
		case 4:
			textPadding =  70 ;
			break;
		}
	}

	/**
	 * Line spacing for each size index. For example, 1 gives 15, and the fallback for 2 or an
	 * unknown index is 17.
	 */
	void computeTextSpacing() {
		switch (quoteTextFontSize) {
		case 0:
			textSpacing =  9 ;
			break;
		case 1:
			textSpacing =  15 ;
			break;
		default:
			textSpacing =  17 ;
			break;
		case 3:
			textSpacing =  29 ;
			break;
		case 4:
			textSpacing =  39 ;
			break;
		}
	}

	/**
	 * Margin for each size index: 5, 10, 13, 25 or 35. The value 13 covers 2 and every unlisted
	 * value.
	 */
	void computeMargin() {
		switch (quoteTextFontSize) {
		case 0:
			margin = 5;
			break;
		case 1:
			margin = 10;
			break;
		default:
			margin = 13;
			break;
		case 3:
			margin = 25;
			break;
		case 4:
			margin = 35;
			break;
		}
	}

	/**
	 * Maps the font-face index to a Typeface style constant. For example, 3 gives BOLD_ITALIC,
	 * while 0 or an unlisted value such as 7 gives NORMAL.
	 */
	void computeFontStyle() {
		switch (quoteTextFontFace) {
		default:  //normal
			fontStyle = Typeface.NORMAL ;
			break;
		case 1:  //italic
			fontStyle = Typeface.ITALIC ;
			break;
		case 2:  //bold
			fontStyle = Typeface.BOLD ;
			break;
		case 3:  //bold italic
			fontStyle = Typeface.BOLD_ITALIC ;
			break;
		}
	}

	/**
	 * Memory only; call saveNextReminderTime to persist the value.
	 */
	public void setNextReminderTime(long nextReminderTime) {
		this.nextReminderTime = nextReminderTime;
	}

	/**
	 * Each single-key save method opens the same file, puts one value and commits synchronously,
	 * leaving other keys untouched.
	 */
	public void saveInterstitialCountQuote(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("QuotePreferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("InterstitialCountQuote", interstitialCountQuote);
		editor.commit();
	}

	/**
	 * The file name has the widget id appended, so widget 7 writes to "QuotePreferences7". Mode 0
	 * is the value of Context.MODE_PRIVATE. The constructor never reads this per-widget file.
	 */
	void saveWidgetQuotePreferences(Context context, int appWidgetId) { 
		SharedPreferences prefsWidget = context.getSharedPreferences(
				"QuotePreferences" + appWidgetId, 0);
		SharedPreferences.Editor editor = prefsWidget.edit();

		writeWidgetSettings(editor);
		
		editor.commit();
	}

	/**
	 * Only stages the nine widget values and the flag "WidgetQuoteConfigured"=true in the editor.
	 * The caller must commit for anything to be written.
	 */
	void writeWidgetSettings(SharedPreferences.Editor editor) {		
		editor.putInt("WidgetQuoteFontNameIndex", widgetQuoteFontNameIndex);
		editor.putInt("WidgetQuoteTextColorIndex", widgetQuoteTextColor);
		editor.putInt("WidgetQuoteTextFontSize", widgetQuoteTextFontSize);
		editor.putInt("WidgetQuoteTextFontStyle", widgetQuoteTextFontStyle);
		editor.putInt("WidgetShowFavorites1", widgetShowFavorites);
		editor.putInt("WidgetQuoteUpdateFrequency", widgetQuoteUpdateFrequency);
		editor.putInt("WidgetQuoteBackgroundId", widgetQuoteBackgroundId);
		editor.putInt("WidgetQuoteTimePeriod", widgetQuoteTimePeriod);
		editor.putInt("WidgetQuoteOrder", widgetQuoteOrder);
		editor.putBoolean("WidgetQuoteConfigured", true);
	}

	/**
	 * Memory only; persist with saveLastQuote.
	 */
	public void setLastQuote(String lastQuote) {
		this.lastQuote = lastQuote;
	}

	public void setFirstTimeAppRun(boolean firstTimeAppRun) {
		this.firstTimeAppRun = firstTimeAppRun;
	}

	public int getInterstitialNextPrevCount() {
		return interstitialNextPrevCount;
	}

	public void setInterstitialNextPrevCount(int interstitialNextPrevCount) {
		this.interstitialNextPrevCount = interstitialNextPrevCount;
	}

	public void saveInterstitialNextPrevCount(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("QuotePreferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("InterstitialNextPrevCount", interstitialNextPrevCount);
		editor.commit();
	}

	public void setLastAuthor(String lastAuthor) {
		this.lastAuthor = lastAuthor;
	}

	public void setShowEntireQuoteInList(boolean showEntireQuoteInList) {
		this.showEntireQuoteInList = showEntireQuoteInList;
	}

	/**
	 * Memory only; saveCounter writes the value under "Counter".
	 */
	public void setCounter(int j) {
		this.counter = j;
	}

	public void saveCounter(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("QuotePreferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("Counter", counter);
		editor.commit();
	}

	public void setSearchByQuote(boolean searchByQuote) {
		this.searchByQuote = searchByQuote;
	}

	public boolean getFirstTimeAppRun() {
		return firstTimeAppRun;
	}

	public long getNextReminderTime() {
		return nextReminderTime;
	}

	/**
	 * Storing false here is what stops the constructor's default of true from applying on later
	 * runs.
	 */
	public void saveFirstTimeAppRun(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("QuotePreferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("FirstTimeAppRun", firstTimeAppRun);
		editor.commit();
	}

	public void setSearchByAuthor(boolean searchByAuthor) {
		this.searchByAuthor = searchByAuthor;
	}

	public void setQuoteTextFontName(int quoteTextFontName) {
		this.quoteTextFontName = quoteTextFontName;
	}

	public int getQuoteTextFontName() {
		return quoteTextFontName;
	}

	/**
	 * Uses putLong to match the getLong read in the constructor. Reading a long-typed key with
	 * getInt would throw ClassCastException.
	 */
	public void saveNextReminderTime(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("QuotePreferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putLong("NextReminderTime", nextReminderTime );
		editor.commit();
	}

	public void setRandomBackground(boolean randomBackground) {
		this.randomBackground = randomBackground;
	}

	public void setShowFavorites(int showFavorites) {
		this.showFavorites = showFavorites;
	}

	public String getLastQuote() {
		return lastQuote;
	}

	public void setQuoteOrder(int quoteOrder) {
		this.quoteOrder = quoteOrder;
	}

	public void saveLastQuote(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("QuotePreferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		// Same misspelled key the constructor reads. Passing a null lastQuote to putString removes
		// the key, so the next load yields null.
		editor.putString("LastQuogte", lastQuote);
		editor.commit();
	}

	public String getLastAuthor() {
		return lastAuthor;
	}

	public void setLastActivity(int lastActivity) {
		this.lastActivity = lastActivity;
	}

	public void saveLastAuthor(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("QuotePreferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("LastAuthor", lastAuthor);
		editor.commit();
	}

	public int getShowFavorites() {
		return showFavorites;
	}

	public void setWidgetQuoteOrder(int quoteWidgetOrder) {
		this.widgetQuoteOrder = quoteWidgetOrder;
	}

	public void saveShowFavorites(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("QuotePreferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("ShowFavorites1", showFavorites);
		editor.commit();
	}

	/**
	 * Memory only. An out-of-range index is later reset to 0 by getBackgroundResourceId, and
	 * saveQuoteBackgroundIndex or saveAllSettings persist it.
	 */
	public void setQuoteBackgroundIndex(int quoteBackgroundIndex) {
		this.quoteBackgroundIndex = quoteBackgroundIndex;
	}

	public void saveQuoteOrder(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("QuotePreferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("QuoteOrder", quoteOrder);
		editor.commit();
	}

	public boolean getShowEntireQuoteInList() {
		return showEntireQuoteInList;
	}

	public int getTextSpacing() {
		return textSpacing;
	}

	public void setWidgetQuoteTextColor(int color) {
		widgetQuoteTextColor = color;
	}

	/**
	 * Persists the flag read by the constructor with default false.
	 */
	public void saveShowEntireQuoteInList(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("QuotePreferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("QuoteShowEntireQuoteInList", showEntireQuoteInList);
		editor.commit();
	}

	public int getQuoteOrder() {
		return quoteOrder;
	}

	public void setWidgetQuoteTextFontSize(int quoteTextFontSize) {
		this.widgetQuoteTextFontSize = quoteTextFontSize;
	}

	public void saveSearchByQuote(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("QuotePreferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("QuoteSearchByQuote", searchByQuote);
		editor.commit();
	}

	public void setWidgetQuoteTextFontStyle(int quoteTextFontStyle) {
		this.widgetQuoteTextFontStyle = quoteTextFontStyle;
	}

	public void saveSearchByAuthor(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("QuotePreferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("QuoteSearchByAuthor", searchByAuthor);
		editor.commit();
	}

	public boolean getSearchByQuote() {
		return searchByQuote;
	}

	public void setWidgetShowFavorites(int showFavorites) {
		this.widgetShowFavorites = showFavorites;
	}

	public void saveLastActivity(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("QuotePreferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("LastActivity", lastActivity);
		editor.commit();
	}

	public boolean getSearchByAuthor() {
		return searchByAuthor;
	}

	public int getLastActivity() {
		return lastActivity;
	}

	public void setWidgetQuoteBackgroundId(int quoteBackgroundId) {
		this.widgetQuoteBackgroundId = quoteBackgroundId;
	}

	public void saveQuoteBackgroundIndex(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("QuotePreferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("QuoteBackgroundIndex", quoteBackgroundIndex);
		editor.commit();
	}

	public int getWidgetQuoteOrder() {
		return widgetQuoteOrder;
	}

	public void setWidgetQuoteUpdateFrequency(int quoteUpdateFrequency) {
		this.widgetQuoteUpdateFrequency = quoteUpdateFrequency;
	}

	public void saveWidgetShowFavorites(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("QuotePreferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("WidgetShowFavorites1", widgetShowFavorites);
		editor.commit();
	}

	public int getQuoteBackgroundIndex() {
		return quoteBackgroundIndex;
	}

	public void setWidgetQuoteTimePeriod(int quoteTimePeriod) {
		this.widgetQuoteTimePeriod = quoteTimePeriod;
	}

	/**
	 * Writes only the count, so the max and the random flag keep their stored values unless saved
	 * separately.
	 */
	public void saveRandomBackgroundCount(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("QuotePreferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("QuoteRandomBackgroundCount", randomBackgroundCount);
		editor.commit();
	}

	public int getWidgetQuoteTextColor() {
		return widgetQuoteTextColor;
	}
	
	/**
	 * Does not rerun the four layout compute methods. getTextSize, getTextPadding, getTextSpacing
	 * and getMargin keep their old values until those methods are called or a new instance is
	 * built from saved settings.
	 */
	public void setQuoteTextFontSize(int quoteTextFontSize) {
		this.quoteTextFontSize = quoteTextFontSize;
	}

	public void saveRandomBackgroundMax(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("QuotePreferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("QuoteRandomBackgroundMax", randomBackgroundMax);
		editor.commit();
	}

	public int getWidgetQuoteTextFontSize() {
		return widgetQuoteTextFontSize;
	}

	/**
	 * Despite the parameter name, this sets the index field, which saveAllSettings persists under
	 * "QuoteTextColorIndex1". It leaves quoteTextColor unchanged.
	 */
	public void setQuoteTextColorIndex(int quoteTextColor) {
		quoteTextColorIndex = quoteTextColor;
	}

	/**
	 * Writes the widget group into the shared "QuotePreferences" file, which is the copy the
	 * constructor loads. saveWidgetQuotePreferences writes to a per-widget file instead.
	 */
	void saveWidgetPreferences(Context context) {

		SharedPreferences prefs = context.getSharedPreferences("QuotePreferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		writeWidgetSettings(editor);
		editor.commit();

	}

	public int getWidgetQuoteTextFontStyle() {
		return widgetQuoteTextFontStyle;
	}

	public void setQuoteTextColor(int quoteTextColor) {
		this.quoteTextColor = quoteTextColor;
	}

	/**
	 * Writes all main-screen display and search settings in one commit. Widget values, the
	 * reminder time, the last quote, author and activity, favorites, counters and the first-run
	 * flag are not included.
	 */
	void saveAllSettings(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("QuotePreferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("QuoteBackgroundIndex", quoteBackgroundIndex);
		editor.putInt("QuoteTextColorIndex1", quoteTextColorIndex);
		editor.putInt("QuoteTextFontSize", quoteTextFontSize);
		editor.putInt("QuoteTextFontFace", quoteTextFontFace);
		editor.putInt("QuoteTextFontName", quoteTextFontName);

		editor.putInt("QuoteOrder", quoteOrder);
		editor.putBoolean("QuoteSearchByQuote", searchByQuote);
		editor.putBoolean("QuoteSearchByAuthor", searchByAuthor);
		editor.putBoolean("QuoteShowEntireQuoteInList", showEntireQuoteInList);
		editor.putBoolean("QuoteRandomBackground", randomBackground);
		editor.putInt("QuoteRandomBackgroundCount", randomBackgroundCount);
		editor.putInt("QuoteRandomBackgroundMax", randomBackgroundMax);

		editor.commit();

	}

	public int getWidgetShowFavorites() {
		return widgetShowFavorites;
	}
	
	/**
	 * Resolves the selected background to a drawable resource id by looking up the name at
	 * quoteBackgroundIndex in the backgrounds array.
	 */
	public int getBackgroundResourceId(Context context) {
		
		String backgroundImages[] = context.getResources().getStringArray(Resources2.Array.backgrounds_array);

		// Guards the array access. With an array of 10 names, an index of 12 or -1 becomes 0. The
		// correction changes only the field and is not persisted.
		if (quoteBackgroundIndex < 0 || quoteBackgroundIndex >= backgroundImages.length) {
			quoteBackgroundIndex = 0;
		}
		
		// getIdentifier returns 0 when no drawable has that name, so callers can receive 0 rather
		// than a valid id.
		int resourceId = context.getResources().getIdentifier(
				backgroundImages[quoteBackgroundIndex], "drawable",
				context.getPackageName());

		return resourceId;

	}

	/**
	 * Memory only; saveRandomBackgroundCount or saveAllSettings persist it.
	 */
	public void setRandomBackgroundCount(int i) {
		randomBackgroundCount = i;
	}

	public int getWidgetQuoteBackgroundId() {
		return widgetQuoteBackgroundId;
	}

	public void setRandomBackgroundMax(int randomBackgroundMax) {
		this.randomBackgroundMax = randomBackgroundMax;
	}

	public int getWidgetQuoteUpdateFrequency() {
		return widgetQuoteUpdateFrequency;
	}

	public int getWidgetQuoteTimePeriod() {
		return widgetQuoteTimePeriod;
	}

	/**
	 * Reflects quoteTextFontSize as of the last computeTextSize call, which is in the constructor
	 * unless called again.
	 */
	public int getTextSize() {
		return textSize;
	}

	public int getTextPadding() {
		return textPadding;
	}

	/**
	 * Margin derived from the font-size index, for example 13 for the default index 2.
	 */
	public int getMargin() {
		return margin;
	}


}
