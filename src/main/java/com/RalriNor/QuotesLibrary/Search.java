/*
 * Runs a live search over the quote database and shows the matches in a list whose rows can be
 * opened, shared, favorited, edited or deleted. Every search path (typing, the keyboard's done
 * key, tapping the field, the quote/author toggles, the expand button and reloads after edits or
 * deletes) calls loadQuotes, which queries quoteDatabase, records column indexes in fields and
 * installs a new QuoteAdapter. QuoteAdapter and the dialog and menu handlers share the outer
 * fields (column indexes, cursor, selectedPosition, pending values). quoteDatabase is opened in
 * onCreate and must stay open until onDestroy closes it.
 */
package com.RalriNor.QuotesLibrary;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.RalriNor.ShareDataSocial.ShareDataSocial;
import com.google.android.gms.ads.AdView;

public class Search extends ListActivity 
{
	private final static String TAG = Search.class.getSimpleName();
	EditText searchField;
	/**
	 * Row cursor last taken from the adapter by openQuote or handleContextAction; toggleFavorite
	 * moves it and puts it back where it was.
	 */
	Cursor cursor;
	Context context;
	QuoteSettings preferences;
	/**
	 * Row view from the most recent long press, kept so toggleFavorite can update that row's star
	 * image after the context menu is used.
	 */
	View longClickedView;
	/**
	 * Holder of whichever row QuoteAdapter.getView is filling right now; it is overwritten for
	 * each row and is only meaningful inside that call.
	 */
	ViewHolder viewHolder;
	/**
	 * The adapter installed by the last successful loadQuotes; the expand/collapse listener reads
	 * the first visible row from it.
	 */
	ListAdapter listAdapter;
	/**
	 * Column indexes found in the current search cursor by loadQuotes; any read through them is
	 * valid only after loadQuotes has returned true at least once.
	 */
	int quoteIdColumn;
	int quoteColumn;
	int authorColumn;
	int authorIdColumn;
	int favoriteColumn;
	int userDefinedColumn;
	/**
	 * List position of the row acted on last; the delete handlers move the list selection from it
	 * after a reload.
	 */
	int selectedPosition;
	AdManager adManager;
	// Variables used to temporarily save quote/author.  Used in Quote/Author Edit
	// and Delete because those are picked from a dialog after the click
	String pendingQuote;
	String pendingAuthor;
	long pendingQuoteId;
	long pendingAuthorId;
	boolean pendingUserCreated;
	
	//Holds quote ID and author ID
	long selectedQuoteId;
	long selectedAuthorId;
	/**
	 * Opened in onCreate and closed and set to null in onDestroy, so every call through it assumes
	 * the activity is between those two callbacks.
	 */
	private QuoteDatabase quoteDatabase = null;
	
	/**
	 * Shows the collapse image while whole quotes are shown in the list and the expand image while
	 * they are cut short, so the button always offers the opposite mode.
	 */
	private void updateExpandCollapseButton()
	{
		Button button = (Button) findViewById(R.id.buttonExpandCollapse);
		
		if (preferences.getShowEntireQuoteInList())
			button.setBackgroundResource(R.drawable.collapse_button);
		else
			button.setBackgroundResource(R.drawable.expand_button);
	}
	
	/**
	 * listItemId is a list position; the adapter's getItem returns the shared cursor already moved
	 * to that row, and the quote text and author read from it are handed to the Quotes activity.
	 */
	private void openQuote(int listItemId) 
	{
		// Stores the row cursor in the field as well, so later calls such as toggleFavorite start
		// from this row.
		cursor = (Cursor) this.getListAdapter().getItem(listItemId);
		String currentQuote = cursor.getString(quoteColumn);
		String currentAuthor = cursor.getString(authorColumn);
		int favoriteFlag = cursor.getInt(favoriteColumn);
		int userDefinedFlag = cursor.getInt(userDefinedColumn);
		
		// If Show Favorites and quote isn't a favorite, switch to showing all quotes
		if (preferences.getShowFavorites() == 1 && favoriteFlag == 0)
		{
			preferences.setShowFavorites(0);
			preferences.saveShowFavorites(context);
		}
		// If Show User Defined Quotes and quote isn't user defined, switch to showing all quotes
		else if (preferences.getShowFavorites() == 2 && userDefinedFlag == 0)
		{
			preferences.setShowFavorites(0);
			preferences.saveShowFavorites(context);
		}
		
			
		// Passes the filter mode as it stands after the checks above, so the mode handed on always
		// includes the chosen quote: a non-favorite under mode 1, or a non-user quote under mode
		// 2, drops the mode to 0.
		Intent i = new Intent(this, Quotes.class);
		//Add extra to bundle
		i.putExtra("Quote", currentQuote);
		i.putExtra("Author", currentAuthor);
		i.putExtra("ShowFavorites", preferences.getShowFavorites());
		startActivity(i);
		// Closes the search screen, so going back from the opened quote skips this list.
		finish();	
	}	
	
	/**
	 * Flips the favorite flag of row pos in the database and swaps the star on the long-pressed
	 * row; longClickedView must already be set by the long-click listener in onCreate.
	 */
	private void toggleFavorite(int pos, String quote, String author)
	{
		// Remembers where the shared cursor was, because the adapter reads rows through the same
		// cursor and moving it here would otherwise shift later reads.
		int originalCursorLocation = cursor.getPosition();
		
		// Since long press triggered this, need to work with the cursor corresponding to the selection
		if (cursor.moveToPosition(pos))
		{
			//Toggles favorite in database
			quoteDatabase.toggleFavorite(cursor);

			// The favorite image is looked up inside the long-pressed row rather than through the
			// list, since that row is the one on screen.
			ImageView imageView = (ImageView) longClickedView.findViewById(R.id.quoteFavoriteImage);

			// Toggle Favorite
			if (quoteDatabase.getFavoriteFlag(cursor) == 1)
				imageView.setImageResource(R.drawable.star_button_normal_60);
			else
				imageView.setImageResource(R.drawable.star_button_select_60);
		} 
		else
			Toast.makeText(this, "Whoa! For some reason I can't toggle the favorite", Toast.LENGTH_LONG).show();
		// Move back to the original position
		cursor.moveToPosition(originalCursorLocation);
	}


	/**
	 * Returns false without touching the list when the query returns null or any of the six
	 * columns is missing (index -1); on success it replaces the adapter and, if quote and author
	 * are given, selects the last row that matches both exactly.
	 */
	private boolean loadQuotes(String quote, String author, String searchTerms)
	{
		boolean quotesLoaded = false;
		
		// Search quotes using the saved search options
		Cursor cursor = quoteDatabase.searchQuotes(searchTerms, preferences.getSearchByQuote(), preferences.getSearchByAuthor());

		if (cursor != null)
		{
			// Each lookup is nested, so the first missing column stops the chain and leaves later
			// column fields with their earlier values.
			quoteIdColumn = quoteDatabase.indexOfQuoteIdColumn(cursor);
			if (quoteIdColumn != -1)
			{
				quoteColumn = quoteDatabase.indexOfQuoteColumn(cursor);
				if (quoteColumn != -1)
				{
					//determine which column has our text
					authorColumn = quoteDatabase.indexOfAuthorColumn(cursor);
					if (authorColumn != -1)
					{
						authorIdColumn = quoteDatabase.indexOfAuthorIdColumn(cursor);
						if (authorIdColumn != -1)
						{
							favoriteColumn = quoteDatabase.indexOfFavoriteColumn(cursor);
							if (favoriteColumn != -1)
							{
								userDefinedColumn = quoteDatabase.indexOfUserDefinedColumn(cursor);
								if (userDefinedColumn != -1)
								{
									// -1 means no row to select; it stays -1 for an empty result
									// or when no row matches.
									int quotePosition =-1;
									
									// If cursor count is zero then leave QuotePosition set to -1
									if (cursor.getCount() != 0)
									{
										// Rewinds before the scan because the cursor comes
										// straight from the query with its position not yet set to
										// a row.
										if (cursor.moveToFirst() == false)
										{
											Log.e(TAG, "Quote Database Error - Cannot move cursor to first quote in setCursorToQuote");
											return quotesLoaded;
										}
										
										boolean getQuotePosition = false;
										
										// Validate incoming arguments
										if (quote != null && quote.length() != 0 && author != null)
											getQuotePosition = true;	
										
										// This could be a very lengthy operation (if cursor has a long list of quotes) still need it
										// though because I need to set the view to a previous position
										while (cursor.isAfterLast() == false) 
										{
											if (getQuotePosition == true)
											{
												// Later matches overwrite earlier ones, so with
												// equal rows at positions 2 and 7 the selection
												// becomes 7.
												if (quote.equals(quoteDatabase.getQuoteText(cursor)) && author.equals(quoteDatabase.getQuoteAuthor(cursor)))
													quotePosition = cursor.getPosition();
											}
											cursor.moveToNext();
										}

										// The scan leaves the cursor past the last row, so it is
										// rewound before the adapter starts reading it.
										if (cursor.moveToFirst() == false)
										{
											Log.e(TAG, "Quote Database Error - Cannot move cursor to first quote in setCursorToQuote");
											return quotesLoaded;
										}
										
										//Let the activity manage the cursor for us
										startManagingCursor(cursor);
		
									}
									else // Cursor didn't return any results so don't manage it
										quotePosition = -1;
									
									//Now create a array adapter and set it to display
									String[] fields = new String[] {"q", "a"};
									// Each field name is bound to the view id at the same index,
									// the first field to R.id.Quote and the second to R.id.Author.
									int[] views = new int[] {R.id.Quote, R.id.Author};
									// A new adapter is made every time, so rows are inflated again
									// and pick up current preference values such as the line
									// limit.
									ListAdapter adapter = new QuoteAdapter(this, R.layout.quotelist_row, cursor, fields, views);
									this.setListAdapter(adapter);
									// Example: after editing the quote at row 12, loadQuotes finds
									// it at 12 and the list scrolls to select it.
									if (quotePosition!=-1)
										this.getListView().setSelection(quotePosition);
									
									// Kept so the expand/collapse listener can read rows from the
									// adapter currently shown.
									listAdapter = this.getListAdapter();
									quotesLoaded = true;
								}
							}
						}
					}
				}
			}
		}
		return quotesLoaded;
	}
	
    /**
     * Handles a context menu choice; menuItemPosition holds the menu item's id and listItemId the
     * long-pressed list position, and the row's text, ids and user flag are read before the choice
     * is dispatched.
     */
    public void handleContextAction(int menuItemPosition, int listItemId)
    {
		// Moves the shared cursor to the pressed row and stores it, which toggleFavorite and the
		// delete dialog rely on.
		cursor = (Cursor) this.getListAdapter().getItem(listItemId);
		selectedPosition = listItemId;
		
		String quote = cursor.getString(quoteColumn);
		String author = cursor.getString(authorColumn);
		
		selectedQuoteId = cursor.getLong(quoteIdColumn);
		selectedAuthorId = cursor.getLong(authorIdColumn);
		
		// Only rows whose user-defined column equals 1 count as user created; edit and delete
		// refuse any other row with a toast.
		boolean userCreated = false;
		if (cursor.getInt(userDefinedColumn) == 1)
			userCreated = true;
		
		
		// Share builds an intent for the ShareDataSocial activity, with its extras filled in by
		// ShareIntentHelper from the quote and author.
		if (menuItemPosition == R.id.menu_share)
		{
			Intent intent = new Intent(context, ShareDataSocial.class);
			ShareIntentHelper.putShareExtras(quote, author, intent, context);

			startActivity(intent);

		}
		else if (menuItemPosition == R.id.menu_show)
			openQuote(listItemId);	
		else if (menuItemPosition == R.id.menu_delete)
		{
			// Deleting asks for confirmation first; the ids the OK listener uses are the fields
			// set above, so they must not change while the dialog is open.
			if (userCreated)
			{
				new AlertDialog.Builder(this)
				.setTitle("Reminder").setMessage(R.string.delete_quote)
	    		.setIcon(android.R.drawable.ic_dialog_alert)
	    		.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() 
	    		{
					public void onClick(DialogInterface dialog, int whichButton) 
					{
						// After the delete the list is reloaded with the current search text;
						// passing no quote means loadQuotes selects nothing itself.
						quoteDatabase.deleteQuote(selectedQuoteId, selectedAuthorId);
						String searchTerm = ((EditText) findViewById(R.id.searchEditText)).getText().toString();
						if (loadQuotes(null, null, searchTerm) == false)
						{
							Toast.makeText(Search.this, "Whoa! For some reason I can't get the list of quotes!  Try to exit (Menu->Exit) and restart app.  If that doesn't work you may have to reinstall me.", Toast.LENGTH_LONG).show();
							Search.this.finish();
						}
						else
						{
							//Update our cursor position
							selectedPosition--;
							// The selection moves back one row after a delete, kept at 0 or above:
							// deleting row 0 gives -1, which becomes 0, and deleting row 4 selects
							// row 3.
							if (selectedPosition <0)
								selectedPosition = 0;
							
							// The bound check covers a list that has become shorter than the saved
							// position, for example after deleting the only remaining row.
							if (selectedPosition < getListView().getCount())
								getListView().setSelection(selectedPosition);
						}
					}
	    		})
	    		.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() 
	    		{
					public void onClick(DialogInterface dialog, int whichButton) 
					{
						/* User clicked cancel */
						dialog.cancel();
					}
	    		})
	    		.show();
			}
			else
				Toast.makeText(this, "You can only delete quotes you've created", Toast.LENGTH_LONG).show();
		}
		else if (menuItemPosition == R.id.menu_edit)
		{
			if (userCreated)
			{
				Intent intent = new Intent(this, CreateQuote.class);
				
				intent.putExtra("QuoteId", selectedQuoteId);
				intent.putExtra("AuthorId", selectedAuthorId);
				intent.putExtra("Quote", quote);
				intent.putExtra("Author", author);
				// Request code 5 is the one onActivityResult checks before reloading the list with
				// the edited quote.
				startActivityForResult(intent, 5);
			}
			else
				Toast.makeText(this, "You can only edit quotes you've created", Toast.LENGTH_LONG).show();
		}
		else if (menuItemPosition == R.id.menu_favorite)
			toggleFavorite(selectedPosition, quote, author);
    	
    }
    
    /**
     * Same confirmation and reload as the delete branch of handleContextAction, used from the
     * edit/delete dialog of user-created quotes.
     */
    public void confirmDeleteQuote(boolean userCreated, long quoteId, long authorId)
    {
		if (userCreated)
		{
			// The ids go into fields because the OK listener runs later and reads them from there.
			selectedQuoteId = quoteId;
			selectedAuthorId = authorId;
			new AlertDialog.Builder(this)
			.setTitle("Reminder").setMessage(R.string.delete_quote)
    		.setIcon(android.R.drawable.ic_dialog_alert)
    		.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() 
    		{
				public void onClick(DialogInterface dialog, int whichButton) 
				{
					quoteDatabase.deleteQuote(selectedQuoteId, selectedAuthorId);
					String searchTerm = ((EditText) findViewById(R.id.searchEditText)).getText().toString();
					if (loadQuotes(null, null, searchTerm) == false)
					{
						Toast.makeText(Search.this, "Whoa! For some reason I can't get the list of quotes!  Try to exit (Menu->Exit) and restart app.  If that doesn't work you may have to reinstall me.", Toast.LENGTH_LONG).show();
						Search.this.finish();
					}
					else
					{
						//Update our cursor position
						selectedPosition--;
						if (selectedPosition <0)
							selectedPosition = 0;
						
						if (selectedPosition < getListView().getCount())
							getListView().setSelection(selectedPosition);
					}
				}
    		})
    		.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() 
    		{
				public void onClick(DialogInterface dialog, int whichButton) 
				{
					/* User clicked cancel */
					dialog.cancel();
				}
    		})
    		.show();
		}
		else
			Toast.makeText(this, "You can only delete quotes you've created", Toast.LENGTH_LONG).show();
    }
    
    // TODO: THIS NEEDS TO WORK THE SAME WAY AS DELETE.  SO THINK ABOUT A DIALOG TO VERIFY INSTEAD OF JUST DIRECTLY TO THE
    // EDITING ACTIVITY
    public void editQuote(boolean userCreated, String quote, long quoteId, String author, long authorId)
    {
		// Starts CreateQuote with the existing ids and text so it can edit in place, with request
		// code 5 so the result triggers a reload.
		if (userCreated)
		{
			Intent intent = new Intent(this, CreateQuote.class);
			
			intent.putExtra("QuoteId", quoteId);
			intent.putExtra("AuthorId", authorId);
			intent.putExtra("Quote", quote);
			intent.putExtra("Author", author);
			startActivityForResult(intent, 5);
		}
		else
			Toast.makeText(this, "You can only edit quotes you've created", Toast.LENGTH_LONG).show();
    }
    
    // Reload the list after a quote was edited, keeping the edited quote selected
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) 
    {
      // Only an OK result from the edit request (code 5) reloads; the returned quote and author
      // let loadQuotes select the edited row under the current search text.
      if (resultCode == RESULT_OK && requestCode == 5) 
      {
    	String quote = data.getStringExtra("Quote");
    	String author = data.getStringExtra("Author");
    	String searchTerm = ((EditText) findViewById(R.id.searchEditText)).getText().toString();
      	
      	if (loadQuotes(quote, author, searchTerm) == false)
    		Toast.makeText(this, "Whoa! For some reason I can't get the list of quotes!  Try to exit (Menu->Exit) and restart app.  If that doesn't work you may have to reinstall me.", Toast.LENGTH_LONG).show();
      }
    }
    
	/**
	 * Updates the search-by-author option from the toggle, refusing to let both search options be
	 * off at once.
	 */
	public void onAuthorToggleClicked(View myView)
	{
		// Is the toggle on?
		boolean authorOn = ((ToggleButton) myView).isChecked();

		if (authorOn) 
			preferences.setSearchByAuthor(true);
		else
			preferences.setSearchByAuthor(false);
	
		// Don't allow both options to be false
		if (preferences.getSearchByQuote() == false && preferences.getSearchByAuthor() == false)
		{
			// Turning author off while quote is already off is undone: the flag and the button are
			// set back on, and nothing is saved or reloaded.
			preferences.setSearchByAuthor(true);
			((ToggleButton) findViewById(R.id.authorToggleButton)).setChecked(preferences.getSearchByAuthor());
			Toast.makeText(Search.this, "Sorry, can't perform this action.  Must select at least one search option (Quote and/or Author).", Toast.LENGTH_LONG).show();
		}
		else
		{
			// Saves the option only after it passed the check, then searches again so the list
			// reflects the new option.
			preferences.saveSearchByAuthor(context);
			String searchTerm = ((EditText) findViewById(R.id.searchEditText)).getText().toString();
			boolean quotesLoaded = loadQuotes(null,null, searchTerm);
			if (quotesLoaded == false)
				Toast.makeText(Search.this, "Whoa! For some reason I can't get the list of quotes!  Try to exit (Menu->Exit) and restart app.  If that doesn't work you may have to reinstall me.", Toast.LENGTH_LONG).show();

		}
	}
	
    @Override
    public boolean onContextItemSelected(MenuItem item)
    {
    	//  get selected menu item       
    	AdapterView.AdapterContextMenuInfo menuInfo;
		// getMenuInfo is cast to the list adapter's menu info; any other type is logged and false
		// is returned, leaving the item unhandled.
		try
		{
			menuInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
		}
		catch (ClassCastException ex)
		{
			Log.e(TAG, "Bad menu", ex);
			return false;
		}
    	
    	// The menu item's id and the list position of the pressed row go to handleContextAction.
    	handleContextAction(item.getItemId(), menuInfo.position);
    	return true;
    	
    }
 
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
   
        // FREE VERSION
        if (this.getPackageName().contains(".Pro") == false)
        	setContentView(R.layout.search);
        // PRO VERSION
        else
        	setContentView(R.layout.search_pro);

        // context is this activity and is used by preference saving, ads and the adapter's color
        // lookup.
        context = this;
  			
		//app preferences
        preferences = new QuoteSettings(this);

		//Set background
        ImageView backgroundImage = (ImageView) findViewById(R.id.mainLayout);

        backgroundImage.setImageResource(preferences.getBackgroundResourceId(context));

        updateExpandCollapseButton();
         
        searchField = (EditText) findViewById(R.id.searchEditText);
        
        // Restore the saved search options for quotes and authors
        ToggleButton quoteButton = (ToggleButton) findViewById(R.id.quoteToggleButton);
        quoteButton.setChecked(preferences.getSearchByQuote());
        ToggleButton authorButton = (ToggleButton) findViewById(R.id.authorToggleButton);
        authorButton.setChecked(preferences.getSearchByAuthor());
        
		// Ads are only shown in the free version
	  	if (this.getPackageName().contains(".Pro") == false)
	  	{
	        AdView adView = (AdView) findViewById(R.id.adViewAdMob);
	        // Ads are shown only when the show_ads string resource equals "true"; otherwise the ad
	        // view is hidden.
	        if(context.getString(R.string.show_ads).equals("true"))
	        {
	        	TextView tvLoading = (TextView) findViewById(R.id.tvLoading);
	     		adView.setVisibility(View.VISIBLE);
	        	adManager = new AdManager(context, adView, preferences, tvLoading);
	        	
	        	// The counter is checked before it is incremented, so the check sees the value
	        	// from before this screen opened.
	        	adManager.checkPrimaryCounter();
	        	adManager.incrementPrimaryCounter();
	        }
			else
				adView.setVisibility(View.GONE);
	  	}
	  	
        // quoteDatabase starts as null for a new activity instance, so this close runs only if a
        // database was opened earlier in the same instance.
        if(quoteDatabase!=null)
        	quoteDatabase.close();
        
       quoteDatabase = new QuoteDatabase(this);
       quoteDatabase.open();
        
	   // Registering the list makes a long press open the menu built in onCreateContextMenu.
	   registerForContextMenu(this.getListView());

       //Handle button click
       Button button = (Button) findViewById(R.id.buttonExpandCollapse);
       // Flips and saves the show-entire-quote option and updates the button image.
       button.setOnClickListener(new View.OnClickListener() 
       {
           public void onClick(View v)
           {
        	   boolean current =  preferences.getShowEntireQuoteInList();
        	   preferences.setShowEntireQuoteInList(!current);
        	   preferences.saveShowEntireQuoteInList(context);
        	   updateExpandCollapseButton();
        	   
        	   // Reload the list, keeping the first visible quote selected
        	   if (getListView().getLastVisiblePosition() >= 0)
        	   {
        		   // getLastVisiblePosition is -1 when no rows are shown, so an empty list skips
        		   // the reload; otherwise the first visible row is kept selected by passing its
        		   // text to loadQuotes.
        		   Cursor cursorQuote = (Cursor) listAdapter.getItem(getListView().getFirstVisiblePosition());
        		   String quote = cursorQuote.getString(quoteColumn);
        		   String author = cursorQuote.getString(authorColumn);
        		   String searchTerm = ((EditText) findViewById(R.id.searchEditText)).getText().toString();
        		   if (loadQuotes(quote, author, searchTerm) == false)
        			   Toast.makeText(Search.this, "Whoa! For some reason I can't get the list of quotes!  Try to exit (Menu->Exit) and restart app.  If that doesn't work you may have to reinstall me.", Toast.LENGTH_LONG).show();
        	   }
           }
       });
       
       // Check specifically that the user was finished typing (clicked done on the keyboard)
       searchField.setOnEditorActionListener(new TextView.OnEditorActionListener(){

   		@Override
   		public boolean onEditorAction(TextView view, int actionId, KeyEvent event) 
   		{
   			// Only the done action is consumed; other editor actions return false so the system
   			// handles them.
   			boolean wasConsumed = false;
   		    // handle done event from virtual keyboard
   		    if ( actionId == EditorInfo.IME_ACTION_DONE)
   		    {
   		    	String searchTerm = ((EditText) findViewById(R.id.searchEditText)).getText().toString();
   	        	boolean quotesLoaded = loadQuotes(null, null, searchTerm);
   	        	if (quotesLoaded == false)
   	        		Toast.makeText(Search.this, "Whoa! For some reason I can't get the list of quotes!  Try to exit (Menu->Exit) and restart app.  If that doesn't work you may have to reinstall me.", Toast.LENGTH_LONG).show();
   	        	 
   	        	// Hides the on-screen keyboard once the search has run.
   	        	InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
				wasConsumed = true;
   		    }  
				return wasConsumed;
   			}
       		});

       // Tapping the search field runs the search again with the text already present.
       searchField.setOnClickListener(new EditText.OnClickListener() 
       {
           public void onClick(View v)
           {
        	   
        	   String searchTerm = ((EditText) findViewById(R.id.searchEditText)).getText().toString();
        	   boolean quotesLoaded = loadQuotes(null, null, searchTerm);
        	   if (quotesLoaded == false)
        		   Toast.makeText(Search.this, "Whoa! For some reason I can't get the list of quotes!  Try to exit (Menu->Exit) and restart app.  If that doesn't work you may have to reinstall me.", Toast.LENGTH_LONG).show();
        	   
           }
       });
       
        // Search again every time the text changes
        TextWatcher watcher = new TextWatcher() 
        {   
        	@Override
        	public void afterTextChanged(Editable s) {      		
        	}

        	@Override
        	public void beforeTextChanged(CharSequence s, int start, int count,
        			int after) {      		
        	}

        	@Override
        	public void onTextChanged(CharSequence s, int start, int before,
        			int count) {
        		// Runs on every character change, so each keystroke performs a full query and a
        		// full cursor pass in loadQuotes.
        		String searchTerm = ((EditText) findViewById(R.id.searchEditText)).getText().toString();
        		boolean quotesLoaded = loadQuotes(null, null, searchTerm);
        		
        		if (quotesLoaded == false)
        			Toast.makeText(Search.this, "Whoa! For some reason I can't get the list of quotes!  Try to exit (Menu->Exit) and restart app.  If that doesn't work you may have to reinstall me.", Toast.LENGTH_LONG).show();
        	}
        };
        
        searchField.addTextChangedListener(watcher);

        //Store item for context menu
        this.getListView().setOnItemLongClickListener(new ListView.OnItemLongClickListener()
        {
        	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) 
        	{
        		longClickedView = view;
        		// Returning false leaves the long press unconsumed, so the registered context menu
        		// still opens after the row view is stored.
        		return false;
        	}
        	
        });
    }
    
    /**
     * Builds the long-press menu for a list row from the menuquotelist resource; the choice
     * arrives in onContextItemSelected.
     */
    @Override
    //Context menu is shown after long click
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo)
    {
        super.onCreateContextMenu(menu, v, menuInfo);
        MenuInflater inflater = getMenuInflater();
        //Fill the menu with items defined in the menuquotelist.xml file
        inflater.inflate(R.menu.menuquotelist, menu);
        menu.setHeaderTitle("What do you want to do with this quote?");
        
    }

    
    /**
     * A tap on a row opens that quote through openQuote, which also closes this screen.
     */
    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) 
    {
        super.onListItemClick(l, v, position, id);
        openQuote(position); 
    }

    /**
     * Closes the database opened in onCreate and clears the reference so no later call uses a
     * closed database.
     */
    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        //close the database
        if (quoteDatabase != null)
            quoteDatabase.close();
        quoteDatabase = null;
    }
        
	/**
	 * Same rule as onAuthorToggleClicked for the search-by-quote option: turning it off while
	 * author is already off is undone, and nothing is saved or reloaded.
	 */
	public void onQuoteToggleClicked(View myView)
	{
		// Is the toggle on?
		boolean quoteOn = ((ToggleButton) myView).isChecked();

		if (quoteOn) 
			preferences.setSearchByQuote(true);
		else
			preferences.setSearchByQuote(false);
	
		// Don't allow both options to be false
		if (preferences.getSearchByQuote() == false && preferences.getSearchByAuthor() == false)
		{
			preferences.setSearchByQuote(true);
			((ToggleButton) findViewById(R.id.quoteToggleButton)).setChecked(preferences.getSearchByQuote());
			Toast.makeText(Search.this, "Sorry, can't perform this action.  Must select at least one search option (Quote and/or Author).", Toast.LENGTH_LONG).show();
		}
		else
		{
			preferences.saveSearchByQuote(context);
			String searchTerm = ((EditText) findViewById(R.id.searchEditText)).getText().toString();
			boolean quotesLoaded = loadQuotes(null,null, searchTerm);
			if (quotesLoaded == false)
				Toast.makeText(Search.this, "Whoa! For some reason I can't get the list of quotes!  Try to exit (Menu->Exit) and restart app.  If that doesn't work you may have to reinstall me.", Toast.LENGTH_LONG).show();
		}
	}
    
	/**
	 * Reloads preferences on each resume so setting changes made elsewhere reach the background
	 * here and any rows the adapter inflates later.
	 */
	@Override
	public void onResume()
	{
		super.onResume();
		
		// Update background
		preferences = new QuoteSettings(this);
        ImageView backgroundImage = (ImageView) findViewById(R.id.mainLayout);

        backgroundImage.setImageResource(preferences.getBackgroundResourceId(context));
	}
	
	/**
	 * Inner cursor adapter that styles rows from the outer preferences and wires the favorite star
	 * and the user-defined icon on each row; it reads and writes the outer column indexes,
	 * viewHolder, selectedPosition and pending fields.
	 */
	public class QuoteAdapter extends SimpleCursorAdapter 
	{
		private final Context context;
		private final int layoutResourceId;
		/**
		 * The cursor this adapter was built with; getView and both click listeners move it to the
		 * row they need.
		 */
		private final Cursor cursor;
		private final LayoutInflater viewInflater;

		public QuoteAdapter(Context context, int layoutResourceId, Cursor cursor, String[] fields, int[] views) 
		{
			super(context, layoutResourceId, cursor, fields, views);

			this.context = context;
			this.layoutResourceId = layoutResourceId;
			this.cursor = cursor;
			viewInflater = LayoutInflater.from(this.context);
		}
		
		// Lets the user pick to edit or delete a user created quote
	    private void showEditDeleteDialog(boolean userCreated, String quote, long quoteId, String author, long authorId)
	    {
			CharSequence[] items = {"Edit", "Delete"};
			// Values are copied into the outer pending fields because the dialog's choice is
			// handled after this method has returned.
			pendingQuote = quote;
			pendingQuoteId = quoteId;
			pendingAuthor = author;
			pendingAuthorId = authorId;
			pendingUserCreated = userCreated;

			AlertDialog.Builder builder = new AlertDialog.Builder(Search.this.context);
			builder.setTitle(R.string.user_defined_title)
					.setItems(items, new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int which) 
				{
					// Item 0 is Edit and item 1 is Delete, matching the order of items above.
					if (which == 0)
						Search.this.editQuote(pendingUserCreated, pendingQuote, pendingQuoteId, pendingAuthor, pendingAuthorId);
					else
						Search.this.confirmDeleteQuote(pendingUserCreated, pendingQuoteId, pendingAuthorId);
				}

			});
			AlertDialog alert = builder.create();
			alert.show();
	    }
		
		/**
		 * Moves the adapter's cursor to position and fills the row from it; if the move fails,
		 * convertView is returned without changes.
		 */
		public View getView(int position, View convertView, ViewGroup parent) 
		{
			View row = convertView;

			if (this.cursor.moveToPosition(position)== true)
			{
				// Colors, sizes, typeface and line limit are set only when a row is inflated;
				// reused rows keep the style they were created with.
				if (row == null)   
				{
				    row = viewInflater.inflate(layoutResourceId, null);
					viewHolder = new ViewHolder();
					viewHolder.quoteView = (TextView) row.findViewById(R.id.Quote);
					viewHolder.authorView = (TextView) row.findViewById(R.id.Author);
					
					// With a random background, the text color comes from the color string in
					// text_colors_array at the background index, parsed by Color.parseColor.
					if (preferences.getRandomBackground())
					{
						String[] colors = Search.this.context.getResources().getStringArray(R.array.text_colors_array);

						viewHolder.quoteView.setTextColor(Color.parseColor(colors[preferences.getQuoteBackgroundIndex()]));
						viewHolder.authorView.setTextColor(Color.parseColor(colors[preferences.getQuoteBackgroundIndex()]));
					}
					else
					{
						viewHolder.quoteView.setTextColor(preferences.getQuoteTextColorIndex());
						viewHolder.authorView.setTextColor(preferences.getQuoteTextColor());
					}
					
					viewHolder.quoteView.setTextSize(preferences.getTextSpacing());
				    viewHolder.authorView.setTextSize(preferences.getMargin());
	
				    viewHolder.quoteView.setTypeface(null, preferences.getFontStyle());
				    viewHolder.authorView.setTypeface(null, preferences.getFontStyle());
   
				    viewHolder.favoriteImage = (ImageView) row.findViewById(R.id.quoteFavoriteImage);
				    viewHolder.userDefinedImage = (ImageView) row.findViewById(R.id.quoteUserDefined);
			        // 50 lines with no ellipsis for whole quotes; otherwise two lines ending in an
			        // ellipsis.
			        if (preferences.getShowEntireQuoteInList())
			        {
			        	viewHolder.quoteView.setMaxLines(50);
			        	viewHolder.quoteView.setEllipsize(null);
			        }
			        else
			        {
			        	viewHolder.quoteView.setMaxLines(2);
			        	viewHolder.quoteView.setEllipsize(TextUtils.TruncateAt.END);
			        }
			        // The holder is stored in the row so a reused row skips the findViewById
			        // lookups.
			        row.setTag(viewHolder);
				}
				else
					viewHolder = (ViewHolder) row.getTag();
				
				String quoteText, authorText;

				quoteText = cursor.getString(quoteColumn);
				authorText = cursor.getString(authorColumn);

				viewHolder.quoteView.setText(Html.fromHtml(quoteText));
				viewHolder.authorView.setText(authorText);

				
				//Tagging our image so we know which one to change
				viewHolder.favoriteImage.setTag(position);
				viewHolder.userDefinedImage.setTag(position);

				
					//Should we set the check mark?
					if (quoteDatabase.getFavoriteFlag(cursor) == 1)
						viewHolder.favoriteImage.setImageResource(R.drawable.star_button_normal_60);
					else
						viewHolder.favoriteImage.setImageResource(R.drawable.star_button_select_60);
					
					// The user-defined icon is shown only for user-created rows; elsewhere it is
					// removed from layout.
					if (quoteDatabase.readUserFlag(cursor))
						viewHolder.userDefinedImage.setVisibility(View.VISIBLE);
					else
						viewHolder.userDefinedImage.setVisibility(View.GONE);
					
							
					// Listeners are set again on every bind, and the row position is read from the
					// image's tag, so a reused row acts on the row it now shows.
					viewHolder.favoriteImage.setOnClickListener(new View.OnClickListener() 
					   {
						   public void onClick(View v)
						   {
							   // Restores the cursor position afterwards, because getView and
							   // other reads share this cursor.
							   int originalCursorLocation = cursor.getPosition();
							   
							 int pos = ((Integer) v.getTag()).intValue();  

							   if (cursor.moveToPosition(pos))
							   {
								   quoteDatabase.toggleFavorite(cursor);

									// findViewById on the clicked image finds the image itself,
									// since a view's lookup matches its own id.
									ImageView imageView = (ImageView) v.findViewById(R.id.quoteFavoriteImage);

									// Toggle Favorite
									if (quoteDatabase.getFavoriteFlag(cursor) == 1)
										imageView.setImageResource(R.drawable.star_button_normal_60);
									else
										imageView.setImageResource(R.drawable.star_button_select_60);
							   }
							   else
								   Toast.makeText(Search.this, "Whoa! For some reason I can't toggle the favorite", Toast.LENGTH_LONG).show();
							   
								//Reset the cursor to original location
								cursor.moveToPosition(originalCursorLocation);

						   }
					   });
					
				
					// Tapping the user-defined icon opens the Edit/Delete dialog for that row, and
					// selectedPosition records it so a delete can move the selection afterwards.
					viewHolder.userDefinedImage.setOnClickListener(new View.OnClickListener() 
					   {
						   public void onClick(View v)
						   {
							   int pos = ((Integer) v.getTag()).intValue(); 
							   
							   selectedPosition = pos;
							   if (cursor.moveToPosition(pos))
							   {
									// User can only edit or delete quotes they've created...AND the function can only get called from a user created quote
								   if (quoteDatabase.readUserFlag(cursor))
											showEditDeleteDialog(quoteDatabase.readUserFlag(cursor), quoteDatabase.getQuoteText(cursor), quoteDatabase.getQuoteId(cursor), quoteDatabase.getQuoteAuthor(cursor), quoteDatabase.getAuthorId(cursor));
								   else
									   Toast.makeText(Search.this, "Must be a user created quote", Toast.LENGTH_LONG).show();
							   }
							   else
								   Toast.makeText(Search.this, "Whoa! For some reason I can't perform this function, try again", Toast.LENGTH_LONG).show();
						   }
					   });
			}
			// Can return null only when convertView was null and the cursor could not move to
			// position.
			return row;
		}
	}
	
    /**
     * Per-row cache of the two text views and two images, stored in the row's tag by
     * QuoteAdapter.getView.
     */
    private final class ViewHolder
    {
        public TextView quoteView;
        public TextView authorView;
        public ImageView favoriteImage;
        public ImageView userDefinedImage;
    }

}
