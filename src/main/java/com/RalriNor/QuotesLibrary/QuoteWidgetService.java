/*
 * Runs the widget commands sent by QuoteWidgetProvider and supplies each widget's list adapter.
 * onStartCommand reads the widget id and keeps one WidgetEntry per widget, holding its open
 * QuoteDatabase and whether its repeating alarm is set. It opens that database the first time a
 * configured widget sends a command, then loads the widget's settings and filters. NEXTQUOTE,
 * PREVIOUSQUOTE and UPDATETIMER move the current quote, persist it in the widget's preferences and
 * tell the list to refresh; UICOMMAND can open the main app. The fields appWidgetId, database and
 * widgetIndex are set per command and read by loadPreferences and applyFilters, so those methods
 * must run only after onStartCommand has set them.
 */
package com.RalriNor.QuotesLibrary;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.widget.RemoteViewsService;
import android.widget.Toast;

import com.RalriNor.quotes.Author;
import com.RalriNor.quotes.CategoryList;

import java.util.ArrayList;
import java.util.List;

/**
 * This <code>QuoteWidgetService</code> class extends <code>RemoteViewsService</code>
 * and is used to respond to commands from the <code>QuoteWidgetProvider</code> class
 * which is built on top of AppWidgetProvider.  The onStartCommand will process user input.
 */

public class QuoteWidgetService extends RemoteViewsService
{

	/**
	 * Copy of the stored SERVICE COUNT, incremented each time this service opens a database for a
	 * widget.
	 */
	int serviceCount = 0;
	
	String savedQuote = null; // Although these two save however the current quotes/author are displayed
	String savedAuthor = null; 
	
	// These fields are filled from preferences, the set of quotes selected to display
	List<Author>authors;
	CategoryList categories;

	/**
	 * These mirror the provider's display settings and are refilled by loadPreferences for the
	 * current appWidgetId.
	 */
	int textStyle = 0;
	int fontNameIndex = 0;
	float textSize = 14.0f;
	int backgroundResId = 0;
	int showFavorites = 0;
	int textColor = Color.BLACK;
	boolean configured = false;
	int refreshInterval = 60;
		
	/**
	 * Widget id of the command being handled; loadPreferences, applyFilters and clearShowFavorites
	 * all read preferences through it.
	 */
	int appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
	
    /**
     * Database of the widget currently being handled, taken from its WidgetEntry;
     * loadAuthorsFromDatabase and applyFilters both read it.
     */
    QuoteDatabase database  = null;
    
    int widgetIndex = -1; // This holds the index in entries for the widget we are currently processing, this is where you get the database
    
    /**
     * Per-widget record whose database is null until the widget sends a command while configured.
     * It becomes null again after STOPWIDGET.
     */
    class WidgetEntry
    {
    	int widgetId;
    	QuoteDatabase database;
    	// whether the repeating update alarm has been started for this widget
    	boolean updating;

    	public WidgetEntry(int _widgetId, QuoteDatabase _database, boolean _updating)
    	{
    		widgetId = _widgetId;
    		database = _database;
    		updating = _updating;
    	}
    	   
       	public int getWidgetId()
       	{
       		return widgetId;
       	}
       	public void setDatabase(QuoteDatabase _database)
       	{
       		this.database = _database;
       	}
    	       	
       	public void setUpdating(boolean _updating)
       	{
       		updating = _updating;
       	}

       	public QuoteDatabase getDatabase()
       	{
       		return database;
       	}

       	public boolean isUpdating()
       	{
       		return updating;
       	}
    }
     
    /**
     * Holds at most one entry per widget id, since onStartCommand adds one only when
     * findEntryIndex finds none.
     */
    ArrayList<WidgetEntry>entries = new ArrayList<WidgetEntry>();

    /**
     * Turns off show favorites and saves that to preferences
     */
    private void clearShowFavorites()
    {
        // Writing the same key that loadPreferences reads keeps this change across the next
        // reload.
        showFavorites = 0;
     	
     	// Save these favorites to preferences from our current settings
     	SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("QuotePreferences" + appWidgetId, MODE_MULTI_PROCESS);
 	    SharedPreferences.Editor editor = sharedPreferences.edit();
 	    
 	    editor.putInt("WidgetShowFavorites1", showFavorites);
 	    editor.commit();
    }
        
    private void resetFilters()
    {    	    	
        // Author and category flags change only in memory, and loadPreferences later restores them
        // from the WPA and WPC keys. Only the cleared show-favorites value is persisted.
        clearShowFavorites();
       	// Initialize to show quotes for all authors and categories
        if (authors != null)
        {
	        for (int i = 0; i < authors.size(); i++)
	        	authors.get(i).setShownInWidget(true);
        }
        if (categories != null)
        {
	       	for (int i = 0; i < categories.getCount(); i++) 
        		categories.getCategory(i).setChecked(true);
        }
    }

    /**
     * Returns the refresh period in seconds from two stored values. Frequency 3 with period 1
     * (hours) gives 10800, and the defaults give 60. An unknown period keeps 60 whatever the
     * frequency.
     */
    public int getUpdateInterval(int appWidgetId)
    {
		SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("QuotePreferences" + appWidgetId, MODE_MULTI_PROCESS);
	    int updateFrequency = sharedPreferences.getInt("WidgetQuoteUpdateFrequency", 1);
	    int timePeriod = sharedPreferences.getInt("WidgetQuoteTimePeriod", 0);
	    
	    int answer = 60;
	    if (timePeriod == 0)  // Minutes
	    	answer = 60 * updateFrequency;
	    else if (timePeriod == 1) // Hours
	    	answer = 3600 * updateFrequency;
	    else if (timePeriod == 2) // Days
	    	answer = 86400 * updateFrequency;

	    return(answer);
    }

	@SuppressWarnings("deprecation")	
	public void loadPreferences()
    {
    	// Reads the file of the current appWidgetId, so that field must be set first. The database
    	// field must also be open, because loadAuthorsFromDatabase queries it.
    	Resources res = getApplicationContext().getResources();
		
	    SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("QuotePreferences" + appWidgetId,
				MODE_MULTI_PROCESS);
	    savedQuote = sharedPreferences.getString("SAVED QUOTE",  null);
	    savedAuthor = sharedPreferences.getString("SAVED AUTHOR",  null);	    
	    serviceCount = sharedPreferences.getInt("SERVICE COUNT", 0);
	    
		fontNameIndex = sharedPreferences.getInt("WidgetQuoteFontNameIndex", 0);
		int fontSizeIndex = sharedPreferences.getInt("WidgetQuoteTextFontSize", 1);
		int fontStyleIndex = sharedPreferences.getInt("WidgetQuoteTextFontStyle", 0);
		showFavorites = sharedPreferences.getInt("WidgetShowFavorites1", 0);
	    int background_id = sharedPreferences.getInt("WidgetQuoteBackgroundId", 0);
	    // Same fallback as the provider: an out-of-range background index becomes entry 0.
	    if (background_id < 0 || background_id >= res.getStringArray(Resources2.Array.widget_backgrounds_array).length)
	    	background_id = 0; // could have been deleted so if default again
	    String backgroundName = getApplicationContext().getResources().getStringArray(Resources2.Array.widget_backgrounds_array)[background_id];
		backgroundResId = getApplicationContext().getResources().getIdentifier(backgroundName, "drawable", getApplicationContext().getPackageName());
	    textColor = sharedPreferences.getInt("WidgetQuoteTextColorIndex", Color.BLACK);
		switch (fontStyleIndex)
		{
			case 0: // Normal
				textStyle = Typeface.NORMAL;
			break;
			
			case 1: // Italic
				textStyle = Typeface.ITALIC;
			break;
			
			case 2: // Bold
				textStyle = Typeface.BOLD;
			break;
			
			case 3: // Bold Italic
				textStyle = Typeface.BOLD_ITALIC;
			break;
			
			default: // Unknown index, just use normal
				textStyle = Typeface.NORMAL;
			break;
		}
		
		// For example, a stored 2 gives 20.0f; anything outside 0 to 4 gives 14.0f.
		switch (fontSizeIndex)
		{
			case 0: // Small
				textSize = 10.0f;
			break;
			
			case 1: // Medium
				textSize = 14.0f;
			break;
			
			case 2: // Large
				textSize = 20.0f;
			break;
			
			case 3: // XLarge
				textSize = 26.0f;
			break;
						
			case 4: // XXLarge
				textSize = 36.0f;
			break;
			
			default: // Unknown index, just use medium
				textSize = 14.0f;
			break;
		}
		
		/*   Now restore list of the user's filtered settings */
	    authors = new ArrayList<Author>();
	 	// Authors are rebuilt from the database on each call. Each author is then shown unless its
	 	// key, "WPA" plus the author text, is false; a missing key means shown.
	 	loadAuthorsFromDatabase();
	    if (authors != null)
	    {
	    	for (int i = 0; i < authors.size(); i++)
	    	{
	    		boolean selected = sharedPreferences.getBoolean("WPA" + (authors.get(i).getText()), true);
	    		authors.get(i).setShownInWidget(selected);
	    	}
     	}
	    
	   	// Categories are reloaded the same way, keyed by "WPC" plus the category id, with missing
	   	// keys meaning checked.
	   	categories = new CategoryList(getApplicationContext());
    	for (int i = 0; i < categories.getCount(); i++) 
    	{
    		boolean selected = sharedPreferences.getBoolean("WPC" + (categories.getCategory(i).getId()), true);
    		categories.getCategory(i).setChecked(selected);
    	}
    }
        
	/**
	 * Stores the quote and author in the given widget's file; commit writes synchronously, before
	 * the callers notify the list.
	 */
	void saveQuote(int appWidgetId,  String savedQuote, String savedAuthor)
	{		
		SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("QuotePreferences" + appWidgetId, MODE_MULTI_PROCESS);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		
		editor.putString("SAVED QUOTE", savedQuote);
		editor.putString("SAVED AUTHOR", savedAuthor);
 	    
 	    editor.commit();				
	}
	
    /**
     * Linear search that returns the first matching position, or -1 when no entry has that id.
     */
    public int findEntryIndex(int widgetId)
    {
    	int answer = -1;
    	
    	for(int i = 0, size = entries.size(); i < size ; i++)
    	{
    		if (entries.get(i).getWidgetId() == widgetId)
    			return(i);    		
    	}    
    	
    	return(answer);
    }
     
   /* This loads just our authors from a sorted by authors cursor from the database and places into
    * the class authors field.
    */
    public boolean loadAuthorsFromDatabase()
    {
    	// A null cursor returns true with no authors added, while an empty cursor returns false.
    	// Rows that readAuthor turns into null are skipped.
    	Cursor c = database.queryAuthors();
    	if (c != null)
    	{
			// An empty cursor returns false.
			if (!c.moveToFirst())
			{
				Log.e("QUOTEWIDGET", "Quote Database Error - Cannot move cursor to first quote in widget getAuthorDataFromDB");
				c.close();
			    return(false); // Cursor must be empty, there are no authors in database to load
			}
			else
			{
		    	while (!c.isAfterLast()) 
		    	{
		    		Author author = database.readAuthor(c); 
		    		if (author != null)
		    			authors.add(author);
			        c.moveToNext();
		    	}
				c.close();
			}
    	}
    	return(true);
    }
    
    /**
     * Checks that the chosen source still has quotes, falls back step by step, then sets up the
     * quote engine. Modes 1 and 2 (favorites and user quotes, per their messages) drop back to 0
     * when their count is zero. If the filters still leave nothing, every author and category is
     * re-enabled and the count is retried once; a second failure is only reported.
     */
    public void applyFilters()
    {
	    SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("QuotePreferences" + appWidgetId, MODE_MULTI_PROCESS);    
		// Stays false in every call below.
		boolean showOnlyLongQuotes = false;
		if(showFavorites == 1)
		{
		    if (database.countFavorites() == 0)
		    {
		    	Toast.makeText(this, "There are no favorites to display.  Switching back to displaying quotes.",
		    			Toast.LENGTH_LONG).show();
		    	Log.e("QUOTEWIDGET", "There are no favorites to display.  Switching back to displaying quotes.");
		    	clearShowFavorites();
		    }
		}
		else if(showFavorites == 2)
		{
		    if (database.countUserQuotes() == 0)
		    {
		    	Toast.makeText(this, "There are no user created quotes to display.  Switching back to displaying quotes.",
		    			Toast.LENGTH_LONG).show();
		    	Log.e("QUOTEWIDGET", "There are no user created quotes to display.  Switching back to displaying quotes.");
		    	clearShowFavorites();
		    }
		}
	    if( database.countPossibleQuotes(showOnlyLongQuotes, showFavorites, authors, categories.getCategories(), this) <= 0)
		{
			Toast.makeText(this, "When I apply your filters, there are no quotes to display, resetting your filters.",
					Toast.LENGTH_LONG).show();
			Log.e("QUOTEWIDGET", "When I apply your filters, there are no quotes to display, resetting your filters.");
			resetFilters();
			// Try again
		    if( database.countPossibleQuotes(showOnlyLongQuotes, showFavorites, authors, categories.getCategories(), this) <= 0)
		    {
		    	Toast.makeText(this, "There are no quotes to display, try to exit and re-enter application, may have to reinstall.",
		    			Toast.LENGTH_LONG).show();
		    	Log.e("QUOTEWIDGET", "Error - After clearing all filters there are still no quotes to display");
		    }
		}
	    
	    // Order preference, default 0, passed to initQuoteEngine for sorting; afterwards a
	    // non-empty saved quote repositions the engine on it.
	    int order = sharedPreferences.getInt("WidgetQuoteOrder", 0);
	    
	    // This filters quotes in the database with what we found out above and sorts them by order preference.
	    if (!database.initQuoteEngine(showOnlyLongQuotes, showFavorites, authors, categories.getCategories(), order, this))
	    {
			Toast.makeText(this, "Quote Database Error - Cannot initialize database", Toast.LENGTH_LONG).show();
			Log.e("QUOTEWIDGET", "Quote Database Error - Cannot initialize database");
	    }
	   	else if (savedQuote != null && savedQuote.length() != 0)
	    {
	    	// Move the current position to the saved quote and author.
	    	database.moveToQuote(savedQuote, savedAuthor);
	    }

    }
    
	@Override
	public void onCreate()
	{		
	}

	@Override
	public void onDestroy()
	{		
		super.onDestroy();
		// Closes every widget database still held when the system destroys the service.
		for (int i = 0; i < entries.size(); i++)
		{
			QuoteDatabase d = entries.get(i).getDatabase();
    		if (d != null)
    		{
        		d.close();
    		}
		}
	}
	
    @Override
    public RemoteViewsService.RemoteViewsFactory onGetViewFactory(Intent intent)
    {
        // Each call builds a new factory from the adapter intent, whose data carries the widget id
        // set in createViews.
        return new QuoteRemoteViewsFactory(getApplicationContext(), intent);
    }
    
    
    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {   
   	   	Bundle extras;
        
        super.onStartCommand(intent, flags, startId);
        // START_STICKY restarts can deliver a null intent, which this check absorbs.
        if (intent == null)
        {
        	Log.e("QUOTEWIDGET", "ERROR - intent is null in on start quote widget service");
        	return(START_STICKY);
        }
        
        String command = intent.getAction();        
        if (command == null)
        {
        	Log.e("QUOTEWIDGET", "ERROR - command is null in on start quote widget service");
        	return(START_STICKY);
        }
        
        extras = intent.getExtras();     
    	if (extras == null)
    	{
    		Log.e("QUOTEWIDGET", "ERROR - Must pass appWidgetId to quote widget service");
    	}
    	else
    	{
        	// getInt gives 0 when the extra is absent.
        	appWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID);
	    	String customCommand = extras.getString("COMMAND");  // hold info we might need.
	    	// DELETEWIDGET closes and forgets the entry, so a later command for that id starts
	    	// from scratch.
	    	if (command.equals("DELETEWIDGET"))
	    	{
		        widgetIndex = findEntryIndex(appWidgetId);
		        if (widgetIndex != -1)
		        {
		        	database = entries.get(widgetIndex).getDatabase();
		    		if (database != null)
		    		{
			    		database.close();
		    		}
		    		entries.remove(widgetIndex);
			    }	    		
	    	}
	    	else if (command.equals("STOPWIDGET"))
	    	{
	    		// Close the database of every widget
	    		for (int i = 0; i < entries.size(); i++)
	    		{
		    		// STOPWIDGET keeps the entries but drops their databases, so the next command
		    		// for each widget reopens and refilters it.
		    		database = entries.get(i).getDatabase();
		    		if (database != null)
		    		{
			    		database.close();
		    		}
		    		entries.get(i).setDatabase(null);
	    		}				    		
	    	}
	    	else
	    	{
		        widgetIndex = findEntryIndex(appWidgetId);
		        if (widgetIndex == -1)
		        {
		        	// Add it to list, probably new
		        	entries.add(new WidgetEntry(appWidgetId, null, false)); // false not updating yet, flag to say it needs to be updated
		        	// The new entry is last, so this lookup returns its position.
		        	widgetIndex = findEntryIndex(appWidgetId);
		        }									        

	        	database = entries.get(widgetIndex).getDatabase();
	        	
				// Don't let the first quote load unless the user has finalized their settings on the widget.
			    SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("QuotePreferences" + appWidgetId, MODE_MULTI_PROCESS);
			    // Returns before any database work while the widget is not configured. The entry
			    // added above keeps a null database, so a later command can open it.
			    if (!sharedPreferences.getBoolean("WidgetQuoteConfigured", false))
			    {
			    	return(START_STICKY);
			    }
			    
	        	// True on the first configured command, after STOPWIDGET, or after an earlier
	        	// failed open.
	        	if (database == null)
				{
			        // Now we get the first quote to display
			        database = new QuoteDatabase(this);
			        try
					{
						database.open();
					} catch (SQLiteException e)
					{
						Log.e("QUOTEWIDGET", "Error - Widget, Cannot open Database at this time");
						e.printStackTrace();
						database = null;
						// The entry still holds null, so the next command retries the open.
						return(START_STICKY);
					}
		
				    // Order matters here: loadPreferences needs the open database to read authors,
				    // and applyFilters needs the loaded settings and authors.
				    loadPreferences();
					applyFilters();
				    entries.get(widgetIndex).setDatabase(database);
				    // save this number of services into preferences
			    	serviceCount += 1;
		    		SharedPreferences sp = getApplicationContext().getSharedPreferences("QuotePreferences" + appWidgetId, MODE_MULTI_PROCESS);
				    SharedPreferences.Editor ed = sp.edit();
				    ed.putInt("SERVICE COUNT", serviceCount);
				    ed.commit();    
				}
				else
				{
					// does not have to be created but the settings may have changed
			    	loadPreferences();				    		
				}

				// Each move is saved as SAVED QUOTE and SAVED AUTHOR, so a reopened database
				// returns to it through applyFilters. The list is then notified so its factory
				// reloads.
				if (command.equals("NEXTQUOTE"))
				{
			       	database.moveToNext();
					saveQuote(appWidgetId, database.getCurrentQuoteText(), database.getCurrentAuthorName());
					AppWidgetManager.getInstance(getApplicationContext()).notifyAppWidgetViewDataChanged(appWidgetId, Resources2.Id.lvWidget);
				}
				else if (command.equals("PREVIOUSQUOTE"))
				{
			        database.moveToPrevious();
					saveQuote(appWidgetId, database.getCurrentQuoteText(), database.getCurrentAuthorName());
					AppWidgetManager.getInstance(getApplicationContext()).notifyAppWidgetViewDataChanged(appWidgetId, Resources2.Id.lvWidget);
				}
				else if (command.equals("UICOMMAND") && customCommand != null && customCommand.equals("STARTQUOTEAPP"))	    	
				{
					// Start Quotes App (main view)
					Intent launchApp = new Intent();
					// FLAG_ACTIVITY_NEW_TASK is required to start an activity from a service
					// context.
					launchApp.setAction(Intent.ACTION_MAIN);
					launchApp.addCategory(Intent.CATEGORY_LAUNCHER);
					launchApp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);						
					launchApp.putExtra("Quote", savedQuote);  // Could be updated from our last widget view
					launchApp.putExtra("Author", savedAuthor);  
					launchApp.putExtra("ShowFavorites", showFavorites);
					launchApp.putExtra("IsWidget", true);					
					launchApp.putExtra("AppWidgetId", appWidgetId);
					
					launchApp.setComponent(new ComponentName(this, Quotes.class));
					startActivity(launchApp);
				}
				else if (command.equals("UPDATETIMER"))
				{
					// Save this into savedQuote/savedAuthor
					database.moveToNext();
					saveQuote(appWidgetId, database.getCurrentQuoteText(), database.getCurrentAuthorName());
					AppWidgetManager.getInstance(getApplicationContext()).notifyAppWidgetViewDataChanged(appWidgetId, Resources2.Id.lvWidget);
					// Only the first UPDATETIMER for an entry schedules the alarm; later ones,
					// including those the alarm fires, just advance the quote.
					if (entries.get(widgetIndex).isUpdating() == false)
					{
				    	//  Set the repeating alarm timer for this appwidgetid the first time
						entries.get(widgetIndex).setUpdating(true);
				    	PendingIntent intentAlarm = QuoteWidgetProvider.createCommandIntent(getApplicationContext(), "UPDATETIMER", appWidgetId);	
				    	AlarmManager alarm = (AlarmManager)getApplicationContext().getSystemService(ALARM_SERVICE);
				    	int frequency = getUpdateInterval(appWidgetId);
				    	// ELAPSED_REALTIME does not wake the device. The first trigger is now, and
				    	// the period is the seconds value times 1000; for example, 3600 s gives
				    	// 3,600,000 ms.
				    	alarm.setRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime(), 1000*frequency, intentAlarm);
						try
						{
							// This send comes back through onStartCommand as another UPDATETIMER;
							// because updating is already true, it only advances the quote.
							intentAlarm.send();
						} catch (PendingIntent.CanceledException e)
						{
							e.printStackTrace();
						}
					}
				}
	    	}
    	}
	    		
		// START_STICKY asks the system to recreate the service after it is killed, delivering a
		// null intent that the first check handles.
		return(START_STICKY);
    }	
}
