/*
 * Lets the user configure one home-screen widget instance and then applies the result. onCreate
 * reads the widget id from the launching intent and opens the quote database. It copies every
 * author's selected flag into the shared "QuotePreferences" file, loads the category list, and
 * binds spinners and buttons to an in-memory QuoteSettings. The four sub-screens return through
 * onActivityResult under request codes 1 to 4 and only change that in-memory state. Only the OK
 * button checks that the chosen filters still leave quotes and saves everything to settings, the
 * database and a per-widget preferences file, then refreshes the widget and returns RESULT_OK.
 */
package com.RalriNor.QuotesLibrary;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.PendingIntent.CanceledException;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import com.RalriNor.quotes.Author;

import java.util.ArrayList;
import java.util.List;

import yuku.ambilwarna.AmbilWarnaDialog;

public class ConfigureWidget extends Activity {

	private static final String TAG = ConfigureWidget.class.getSimpleName();	
	/**
	 * Holds this activity, set in onCreate, so the anonymous click handlers can build toasts and
	 * open preference files with it.
	 */
	Context context;
	
	/**
	 * Stays INVALID_APPWIDGET_ID when the launch intent carries no id; the OK handler then saves
	 * settings but skips the timer intent, RESULT_OK and finish().
	 */
	private int appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
	/**
	 * In-memory settings changed by the spinners, the color dialog and onActivityResult; they
	 * reach storage only through the save calls in the OK handler.
	 */
	QuoteSettings settings;
			
	//Widget Quotes
	List<Author> authors;
	com.RalriNor.quotes.CategoryList categories;
	com.RalriNor.quotes.CategoryDatabase categoryDatabase;
	/**
	 * Opened in onCreate and closed and nulled in onDestroy, so it is usable only between those
	 * two calls.
	 */
	com.RalriNor.QuotesLibrary.QuoteDatabase quoteDatabase = null;
		
	/**
	 * Spinner positions 0, 1 and 2 are stored as they are and any higher position falls back to 0.
	 * The OK handler treats 1 as favorites and 2 as user-created quotes.
	 */
	public class ShowQuotesSelectedListener implements OnItemSelectedListener 
	{
	    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) 
	    {	    	
	        // A spinner item was selected. 
	    	if (pos < 3) 
	    		settings.setWidgetShowFavorites(pos);
	    	else
	    		settings.setWidgetShowFavorites(0);
	    }

	    public void onNothingSelected(AdapterView<?> parent) 
	    {
	      // Do nothing.
	    }
	}
	
	/**
	 * Position 0 stores order 0 and every other position stores 1, so the setting holds only those
	 * two values.
	 */
	public class OrderSelectedListener implements OnItemSelectedListener 
	{
	    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) 
	    {	      
	        // A spinner item was selected. 
	    	if (pos == 0)
	    		settings.setWidgetQuoteOrder(0);
	    	else
	    		settings.setWidgetQuoteOrder(1);
	    }

	    public void onNothingSelected(AdapterView<?> parent) 
	    {
	      // Do nothing.
	    }
	}
	
	public class FontSizeSelectedListener implements OnItemSelectedListener 
	{
	    /**
	     * The setting stores the raw spinner index, e.g. the third entry of fontSizeSelector_array
	     * is saved as 2, and onCreate restores the spinner with setSelection on that same number.
	     */
	    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) 
	    {	      
	        // A spinner item was selected. 
	    	settings.setWidgetQuoteTextFontSize(pos);
	    }

	    public void onNothingSelected(AdapterView<?> parent) 
	    {
	      // Do nothing.
	    }
	}	
	
	public class FontStyleSelectedListener implements OnItemSelectedListener 
	{
	    /**
	     * Like font size, this stores the index into fontStyleSelector_array directly.
	     */
	    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) 
	    {	      
	    	settings.setWidgetQuoteTextFontStyle(pos);
	    }

	    public void onNothingSelected(AdapterView<?> parent) 
	    {
	      // Do nothing.
	    }
	}	
	
	// Initalize Author Preferences
	private boolean initAuthorPrefsFromDb() 
	{
		//Widget - Load Favorites Preferences for Authors
		authors = new ArrayList<Author>();
		// Rebuilds the author list from the database and writes each author's selected flag to
		// "QuotePreferences" under "WPA" plus the author text. A null cursor returns true with an
		// empty list. A cursor with no rows is logged and returns false. onCreate ignores the
		// return value.
		Cursor cursor = quoteDatabase.queryAuthors();
		if (cursor != null) 
		{
			if (cursor.moveToFirst()) 
			{
				SharedPreferences sharedPreferences = getSharedPreferences(
						"QuotePreferences",
						Activity.MODE_PRIVATE);
				SharedPreferences.Editor editor = sharedPreferences.edit();
	
				while (!cursor.isAfterLast()) 
				{
					Author author = quoteDatabase.readAuthor(cursor);
					// Rows that readAuthor cannot turn into an Author are skipped, so authors can
					// hold fewer entries than the cursor has rows.
					if (author != null) 
					{
						editor.putBoolean(
								"WPA"
										+ author.getText(), author.getSelected());
						authors.add(author);
					}
					cursor.moveToNext();
				}
	
				// commit() writes synchronously, so the "WPA" keys are already on disk when the
				// author filter screen (request 3) opens.
				editor.commit();
				cursor.close();
			} 
			else 
			{
				Log.e(TAG,
						"Quote Database Error - Cannot move cursor to first quote in initAuthorPrefFromDB");
				cursor.close();
				return false;
			}
		}
		return true;
	}

	// Init Categories
	private void initCategories() 
	{
		categories = new com.RalriNor.quotes.CategoryList(context);
		categories.loadCheckStates(this);
	}
	
	public PendingIntent createUpdateIntent(Context context, String Action, int appWidgetId)
	{
		Intent intent = new Intent(context, QuoteWidgetService.class);
    	intent.setAction(Action);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        intent.setData(Uri.withAppendedPath(Uri.parse("widget://widget/id/#"+Action+appWidgetId), String.valueOf(appWidgetId)));
        return PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
	}
	
	/**
	 * The dialog opens on the current text color. OK stores the picked color only in memory, where
	 * the OK button later persists it. Cancel leaves the setting unchanged.
	 */
	public void showColorPicker(Context context)
	{
		AmbilWarnaDialog.OnAmbilWarnaListener listener = new AmbilWarnaDialog.OnAmbilWarnaListener() 
		{
	        public void onCancel(AmbilWarnaDialog ambilWarnaDialog) {
	            
	        }

	        public void onOk(AmbilWarnaDialog ambilWarnaDialog, int color) {
	             settings.setWidgetQuoteTextColor(color);	            
	        }               
	    };
	    
		AmbilWarnaDialog dlg = new AmbilWarnaDialog(context, settings.getWidgetQuoteTextColor(), listener);
	    dlg.show(); 
	}
	
	/**
	 * Request codes match the four launches in onCreate, and results other than RESULT_OK are
	 * ignored. Code 1 falls back to frequency 30 and period 0 when the extras are missing. Code 3
	 * re-reads each author's "WPA" flag from "QuotePreferences" and treats a missing key as
	 * selected. Code 4 reloads each category's shown flag from the category database.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (requestCode == 1 && resultCode == RESULT_OK)
		{
			settings.setWidgetQuoteUpdateFrequency(data.getIntExtra("UpdateFrequency", 30) );
			settings.setWidgetQuoteTimePeriod(data.getIntExtra("UpdateTimePeriod", 0));
		}
		else if (requestCode == 2 && resultCode == RESULT_OK)
		{
			settings.setWidgetQuoteBackgroundId(data.getIntExtra("BackgroundID", 0));
		}
		else if (requestCode == 3 && resultCode == RESULT_OK)
		{
			SharedPreferences sharedPreferences = getSharedPreferences("QuotePreferences", Context.MODE_PRIVATE);
			for (int i = 0; i < authors.size(); i++)
			{
				authors.get(i).setSelected(sharedPreferences.getBoolean("WPA" + authors.get(i).getText(), true));
			}
		}
		else if (requestCode == 4 && resultCode == RESULT_OK)
		{
			for (int i = 0; i < categories.getCount(); i++)
			{
				com.RalriNor.quotes.Category category = categories.getCategory(i);
				category.setShown(categoryDatabase.isShownInWidget(category.getId()));
			}
		}
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
    {
            // Set the result to CANCELED.  This will cause the widget host to cancel
            // out of the widget placement if they press the back button.
        	super.onCreate(savedInstanceState);
            setContentView(com.RalriNor.QuotesLibrary.Resources2.Layout.configure_widget);
            context = this;
            
            settings = new QuoteSettings(this);
            quoteDatabase = new QuoteDatabase(this);
			quoteDatabase.open();
			
            // Get the widget id.  The intent should contain this.
            Bundle extras = getIntent().getExtras();
            if (extras != null)
            {
                    appWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
                    Intent resultValue = new Intent();
                    resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
                    // Setting RESULT_CANCELED with the id first means that leaving by back or
                    // Cancel makes the host abandon placing the widget.
                    setResult(RESULT_CANCELED, resultValue);
            }
            else
            {
                    // If they gave us an intent without the widget id, just bail.
                    finish();
            }      
            // Needs quoteDatabase.open() above to have run, because it queries authors straight
            // away.
            initAuthorPrefsFromDb();	
            
            //Widget  Quotes
            categoryDatabase = new com.RalriNor.quotes.CategoryDatabase(this);

            // categoryDatabase is created just above because onActivityResult code 4 and the OK
            // handler read and write through it.
            initCategories();
            
            //Spinners to set Font Size
            Spinner fontSizeSpin = (Spinner) findViewById(com.RalriNor.QuotesLibrary.Resources2.Id.widgetFontSizeSelector);
            ArrayAdapter<CharSequence> fontAdapter = ArrayAdapter.createFromResource(getApplicationContext(), 
            		com.RalriNor.QuotesLibrary.Resources2.Array.fontSizeSelector_array, android.R.layout.simple_spinner_item);         
            fontAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); 
            fontSizeSpin.setAdapter(fontAdapter);
            // The saved index is applied before the listener is attached. Any onItemSelected the
            // spinner fires for its initial position writes the same value back.
            fontSizeSpin.setSelection(settings.getWidgetQuoteTextFontSize());
            
            fontSizeSpin.setOnItemSelectedListener(new FontSizeSelectedListener());

            //Spinners to set Font Style like bold, etc..
            fontSizeSpin = (Spinner) findViewById(com.RalriNor.QuotesLibrary.Resources2.Id.widgetFontstyleSelector);
            // Reuses the font-size spinner and adapter variables for the style spinner.
            fontAdapter = ArrayAdapter.createFromResource(getApplicationContext(), 
            		com.RalriNor.QuotesLibrary.Resources2.Array.fontStyleSelector_array, android.R.layout.simple_spinner_item);         
            fontAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); 
            fontSizeSpin.setAdapter(fontAdapter);
            fontSizeSpin.setSelection(settings.getWidgetQuoteTextFontStyle());
            
            fontSizeSpin.setOnItemSelectedListener(new FontStyleSelectedListener());
                     
            //Spinners to change view between all, favorites, user quotes
            Spinner favSpin = (Spinner) findViewById(com.RalriNor.QuotesLibrary.Resources2.Id.widgetShowQuotesSelector);
            ArrayAdapter<CharSequence> favAdapter = ArrayAdapter.createFromResource(getApplicationContext(), 
            		com.RalriNor.QuotesLibrary.Resources2.Array.showQuotes_array, android.R.layout.simple_spinner_item);         
            favAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);            
            favSpin.setAdapter(favAdapter);                    
            // Any stored value above 1 is shown at position 2.
            if (settings.getWidgetShowFavorites() == 0)
            	favSpin.setSelection(0);
            else if (settings.getWidgetShowFavorites() == 1)
            	favSpin.setSelection(1);
            else 
            	favSpin.setSelection(2);
            	
            
            favSpin.setOnItemSelectedListener(new ShowQuotesSelectedListener());

            
            //Spinners to change order from new to old or random
            Spinner orderSpin = (Spinner) findViewById(com.RalriNor.QuotesLibrary.Resources2.Id.widgetShowQuotesOrder);
            ArrayAdapter<CharSequence> orderAdapter = ArrayAdapter.createFromResource(getApplicationContext(), 
            		com.RalriNor.QuotesLibrary.Resources2.Array.orderQuotes_array, android.R.layout.simple_spinner_item);         
            orderAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);            
            orderSpin.setAdapter(orderAdapter);                    
            // Any stored order other than 0 is shown at position 1, matching
            // OrderSelectedListener's two-value mapping.
            if (settings.getWidgetQuoteOrder() == 0)
            	orderSpin.setSelection(0);
            else
            	orderSpin.setSelection(1);
                        
            orderSpin.setOnItemSelectedListener(new OrderSelectedListener());
            
            
            
            
            //Ok Button
            Button okButton = (Button)findViewById(com.RalriNor.QuotesLibrary.Resources2.Id.okButton);
            okButton.setOnClickListener(new View.OnClickListener()
            {
                    public void onClick(View view)
                    {                          
                    	// If favorites are chosen but none exist, the mode is reset to 0 and saved
                    	// at once. The handler returns with the dialog still open so the user can
                    	// press OK again.
                    	if (settings.getWidgetShowFavorites() == 1)
                    	{
	                    	if (quoteDatabase.countFavorites() == 0)
	                    	{
	                    		settings.setWidgetShowFavorites(0);
	                    		settings.saveWidgetShowFavorites(context);
				    			Toast.makeText(context, "You've selected to view favorites, but there are no favorites.", Toast.LENGTH_LONG).show();
	                    		return;		
	                    	}
                    	}
                    	else if (settings.getWidgetShowFavorites() == 2)
                    	{
                    		if (quoteDatabase.countUserQuotes() == 0)
                    		{
                    			settings.setWidgetShowFavorites(0);
	                    		settings.saveWidgetShowFavorites(context);
				    			Toast.makeText(context, "You've selected to view user created quotes, but there aren't any.", Toast.LENGTH_LONG).show();
	                    		return;		  
                    		}
                    	}

                    	// Counts the quotes left after the mode, author and category filters. If
                    	// none remain, every author is reselected, every category is shown and the
                    	// count is repeated. If it is still zero, the activity finishes.
                    	if (quoteDatabase.countPossibleQuotes(false, settings.getWidgetShowFavorites(), authors, categories.getCategories(), context) <= 0)
                    	{
			    			Toast.makeText(ConfigureWidget.this, "When I apply your filters, there are no favorite quotes to display, resetting your filters (author and category).", Toast.LENGTH_LONG).show();
			    			
			    			//clear filter
			    			for (int i = 0; i < authors.size(); i++)
			    			{
			    				authors.get(i).setSelected(true);			    				
			    			}

			    			for (int i = 0; i < categories.getCount(); i++)
			    			{
			    				categories.getCategory(i).setShown(true);			    				
			    			}			    			
			
			    			if (quoteDatabase.countPossibleQuotes(false, settings.getWidgetShowFavorites(), authors, categories.getCategories(), context) <= 0)
			    			{
			    				Toast.makeText(ConfigureWidget.this, "There are no quotes to display, try to exit and re-enter application, may have to reinstall.", Toast.LENGTH_LONG).show();
			    				Log.e(TAG, "Error - After clearing all filters there are still no quotes to display");
			    				finish();
			    			}                    		
                    	}
                    	
                    	// Settings are saved before the author and category flags below are
                    	// written, and saveWidgetQuotePreferences later saves them again keyed by
                    	// this widget id.
                    	settings.saveWidgetPreferences(getApplicationContext());
                    	
                    	if (authors != null)
                     	   {
                     		   // Writes each author's selected flag to the database as the
                     		   // widget's author filter.
                     		   quoteDatabase.updateAuthorShowWidget(authors);
                     	   }
                        
                        if (categories != null)
                        {
                     	   //Save categories to database
                     	   for (int i = 0; i < categories.getCount(); i++)
                     	   {
                     		  categoryDatabase.setShownInWidget(categories.getCategory(i).getId(), categories.getCategory(i).getShown());
                     	   }
                        }                   	                   
                    	
                        settings.saveWidgetQuotePreferences(getApplicationContext(), appWidgetId);    
                        
                        // Each widget gets its own file, e.g. id 7 writes "QuotePreferences7". It
                        // holds "WPA" plus author text and "WPC" plus category id, e.g. "WPC3",
                        // recording that widget's filters apart from the shared file.
                        SharedPreferences pref = context.getSharedPreferences("QuotePreferences" + appWidgetId,
        						Activity.MODE_PRIVATE);
        				SharedPreferences.Editor editor = pref.edit();
                        if (authors != null)
                        {
	                     //Save author preferences
	            			for (int i = 0; i < authors.size(); i++)
	            			{
	            				editor.putBoolean("WPA"+authors.get(i).getText(), authors.get(i).getSelected());
	            			}
                        }
                        if (categories != null)
                        {
	                    	//save Category preferences
	            			for (int i = 0; i < categories.getCount(); i++)
	            			{
	            				editor.putBoolean("WPC"+categories.getCategory(i).getId(), categories.getCategory(i).getShown());	            				
	            			}
                        }
	            		editor.commit(); 
	            		
	                    // Only with a valid id does the handler send UPDATETIMER to
	                    // QuoteWidgetService, set RESULT_OK, push fresh views built by
	                    // QuoteWidgetProvider and notify lvWidget so its list reloads, and then
	                    // close.
	                    if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID)
                        {
                    		//Change the timer
                    		PendingIntent pendingIntent = createUpdateIntent(getApplicationContext(), "UPDATETIMER", appWidgetId);
                            try {
								// A cancelled PendingIntent is only printed. The result and the
								// widget refresh still go ahead.
								pendingIntent.send();
							} catch (CanceledException e) {
								e.printStackTrace();
							}                     		
                    		 
                            Intent resultValue = new Intent();
                            resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
                            setResult(RESULT_OK, resultValue);

                            AppWidgetManager mgr = AppWidgetManager.getInstance(getApplicationContext());                                                
							mgr.updateAppWidget(appWidgetId, QuoteWidgetProvider.createViews(getApplicationContext(), appWidgetId)); 
							mgr.notifyAppWidgetViewDataChanged(appWidgetId, com.RalriNor.QuotesLibrary.Resources2.Id.lvWidget);
                            
                    		finish();                                 
                        }
                    }
            });

            //Cancel Button
            Button cancelButton = (Button)findViewById(com.RalriNor.QuotesLibrary.Resources2.Id.cancelButton);
            cancelButton.setOnClickListener(new View.OnClickListener()
            {
                    public void onClick(View view)
                    {
                    	// Finishing keeps the RESULT_CANCELED set in onCreate, so the host drops a
                    	// widget that is still being placed.
                    	finish();
                    }
            });
            
            //Color Button
            Button colorButton = (Button)findViewById(com.RalriNor.QuotesLibrary.Resources2.Id.widgetColorButton);
            colorButton.setOnClickListener(new View.OnClickListener()
            {
                    public void onClick(View view)
                    {                          
                    	showColorPicker(view.getContext());
                    }
            });
            
            //Update Button
            Button updateButton = (Button)findViewById(com.RalriNor.QuotesLibrary.Resources2.Id.widgetUpdateFrequency);
            updateButton.setOnClickListener(new View.OnClickListener()
            {
                    public void onClick(View view)
                    {
                    	// Passes the current frequency and period in. The chosen values come back
                    	// as request 1 in onActivityResult.
                    	Intent editIntent = new Intent(view.getContext(), ConfigureWidgetUpdate.class);
                    	editIntent.putExtra("UpdateFrequency", settings.getWidgetQuoteUpdateFrequency());
                    	editIntent.putExtra("UpdateTimePeriod", settings.getWidgetQuoteTimePeriod());
                    	
						startActivityForResult(editIntent, 1);
                    }
            });

            //Background Button
            Button backgroundButton = (Button)findViewById(com.RalriNor.QuotesLibrary.Resources2.Id.widgetBackground);
            backgroundButton.setOnClickListener(new View.OnClickListener()
            {
                    public void onClick(View view)
                    {
                    	Intent editIntent = new Intent(view.getContext(), WidgetBackgroundSelector.class);
                    	editIntent.putExtra("BackgroundID", settings.getWidgetQuoteBackgroundId());
						// The picked background id comes back as request 2.
						startActivityForResult(editIntent, 2);
                    }
            });
            
            //Author Button
            Button authorButton = (Button)findViewById(com.RalriNor.QuotesLibrary.Resources2.Id.widgetAuthorButton);
            authorButton.setOnClickListener(new View.OnClickListener()
            {
                    public void onClick(View view)
                    {
                    	Intent authorActivity = new Intent(view.getContext(), FilterAuthor.class);
                    	// Sends "EFQW" as false. After the screen closes with RESULT_OK, request 3
                    	// reloads the author flags from "QuotePreferences".
                    	authorActivity.putExtra("EFQW", false);
                		startActivityForResult(authorActivity, 3);                    	
                    }
            });
            
            //Category Button
            Button categoryButton = (Button)findViewById(com.RalriNor.QuotesLibrary.Resources2.Id.widgetCategoryButton);
            categoryButton.setOnClickListener(new View.OnClickListener()
            {
                    public void onClick(View view)
                    {
                    	Intent categoryActivity = new Intent(view.getContext(), FilterCategory.class);
                    	categoryActivity.putExtra("EFQW", false);
                		// After RESULT_OK, request 4 reloads each category's shown flag from the
                		// category database.
                		startActivityForResult(categoryActivity, 4);                 	
                    }
            });
    }
 
	@Override
	public void onDestroy() {
		super.onDestroy();

		// The null check covers a second call after the field has been cleared. Nulling it drops
		// the closed database.
		if (quoteDatabase != null) {
			quoteDatabase.close();
		}
		quoteDatabase = null;
	}
}
