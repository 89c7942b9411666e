package com.RalriNor.QuotesLibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.RalriNor.quotes.CategoryDatabase;
import com.RalriNor.quotes.CategoryList;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * The CreateQuote activity allows user to create a new quote or edit an existing one.
 * 
 * There are:  
 * edittext for quote.
 * edittext for author.
 * An empty author field is stored as an empty author.
 * button to choose categories.
 * 
 */
public class CreateQuote extends Activity {
	
	EditText quoteInput;
	EditText authorInput;
	QuoteSettings filterSettings;
	CategoryDatabase categoryDatabase;
	CategoryList categories;
	Context context;
	String quote;
	String author;
	long quoteId;
	long authorId;
	AdManager adManager;
	
	private QuoteDatabase quoteDatabase = null;
	
	private final int requestCode = 1;
	
	/**
	 * Removes trailing line breaks; returns null if the text holds only line breaks.
	 */
	public static String trimTrailingNewlines(String s) {
		if (!s.equals("") && s != null) {
			int i;
			// When the loop ends, i points at the last character that is not a newline, or is -1
			// if every character is a newline.
			for (i = s.length() - 1; i >= 0 && s.charAt(i) == '\n'; i--) {}
			if (i < 0) {
				s = null;
			} else {
				i++;
				s = s.substring(0, i);
			}
		}
		return s;
	}
	
    /**
	 * This is called by the framework when the activity should be created.
	 */
    @Override
	 public void onCreate(Bundle savedInstanceState) {
		 
		super.onCreate(savedInstanceState);

		// Let system know which resource has our UI layout 
		setContentView(Resources2.Layout.create_quote);

		// Keep context for use later
		context = this;
		
		// Get references to the quote and author edit boxes
		quoteInput = (EditText) findViewById(Resources2.Id.etQuote);
		authorInput = (EditText) findViewById(Resources2.Id.etAuthor);
		
		//close out QuoteDatabase if its already opened
		if (quoteDatabase != null) {
			quoteDatabase.close();
		}
		
		// Open Quote Database
		quoteDatabase = new QuoteDatabase(this);
		quoteDatabase.open();
		
		// Get parameters passed to this activity
		Bundle extras = getIntent().getExtras();
		if(extras != null) {
			quoteId = extras.getLong("QuoteId");
			authorId = extras.getLong("AuthorId");
			quote =  extras.getString("Quote");
			author =  extras.getString("Author");
			
			// Editing needs a valid quote id and quote text
			if(quoteId == -1 || quote == null || quote.length() == 0) {
				// Inform the user
				Toast.makeText(this, "Must supply a quote to edit", Toast.LENGTH_LONG).show();
				finish();
				return;
			}
			// An empty author string is accepted here; only a missing one is rejected.
			if(author == null) {
				Toast.makeText(this, "Must supply an author to edit", Toast.LENGTH_LONG).show();
				finish();
				return;
			}
			
			// isEdit must be set before loadCategories runs, because that method chooses between
			// the edit and new-quote selections.
			isEdit = true;
			quoteInput.setText(quote);
			authorInput.setText(author);
		} 
		
		filterSettings = new QuoteSettings(this);
		categoryDatabase = new CategoryDatabase(this);
		// loadCategories uses quoteDatabase in edit mode, so the database must already be open at
		// this point.
		loadCategories();
		
		// Pro version doesn't show ads
		if(!this.getPackageName().contains(".Pro")) {
			
			// Check if ads should be shown
			TextView tvLoading = (TextView) findViewById(Resources2.Id.tvLoading);
			
			AdView adView = (AdView)this.findViewById(Resources2.Id.adViewAdMob);
			// Ads are shown only when the show_ads string resource is exactly "true".
			if(!getString(Resources2.Strings.show_ads).equals("true")) {		
				// Ads are turned off
				adView.setVisibility(View.GONE);
			} else {
				// Show ads
				adView.setVisibility(View.VISIBLE);
			
				adManager = new AdManager(context,adView,filterSettings,tvLoading);
				adManager.checkPrimaryCounter(); 
				adManager.incrementPrimaryCounter();
				
			}
		}
		
		Button categoriesButton = (Button) this.findViewById(Resources2.Id.bCategories);
        
		categoriesButton.setOnClickListener(new View.OnClickListener() {    	
         	
         	public void onClick(View view) {      	
         	
         		// Start CreateCategories activity for result
                Intent i = new Intent(view.getContext(), CreateCategories.class);
                // CreateCategories uses these extras to choose the same selection set this
                // activity seeded.
                i.putExtra("IsEdit", isEdit);
     			i.putExtra("QuoteId", quoteId);
                startActivityForResult(i, requestCode);
         	               
                
         	}
        });

		// OK button: fired when user has completed the creating of the quote
		Button okButton = (Button) this.findViewById(Resources2.Id.buttonOK);
		okButton.setOnClickListener(new View.OnClickListener() {
																
			public void onClick(View view) {
				// First check that we have a valid quote
				String q = quoteInput.getText().toString().trim();
				String a = authorInput.getText().toString().trim();

				// trim() never returns null, so this branch always runs.
				if(q != null) {
					
					// Remove any trailing line breaks in the quote
	        		q = trimTrailingNewlines(q);
	        		
	        		// Replace remaining new lines with HTML breaks
	        		q = q.replaceAll("\\n", "<br>");
	        		
	        		a = trimTrailingNewlines(a);
				}
				
				// Continue onward if we have a valid quote length
				if(q != null && q.length() != 0) {
					
					List<Long> catList = new ArrayList<Long>(); 
					
					// With no categories listed, the quote goes into the default category. If no
					// default exists (-1), the save is aborted.
					if (categories.getCount() == 0) {
						
						long catId = categories.getUncategorizedId();
						
						if (catId == -1) {
						
	                		// No categories listed and no default category found, prompt
							AlertDialog alertDialog = new AlertDialog.Builder(context).create();
							alertDialog.setTitle("Add Quote");
							alertDialog.setButton(getString(Resources2.Strings.ok), new DialogInterface.OnClickListener() {
							      public void onClick(DialogInterface dialog, int which) {
							    	  return;
						  } });

							alertDialog.setMessage("Cannot find a default category, there must be at least one category to proceed");
							alertDialog.show();
							return;
							
						} else {
							
							catList.add(catId);
							
						}	
							
					} else {
						
						// This may produce an empty catList if nothing is ticked; CreateCategories
						// normally prevents that state.
						for(int i = 0; i < categories.getCount(); i++) {
							if (categories.getCategory(i).getChecked()) {
								catList.add((long) categories.getCategory(i).getId());
							} 
						} 			
						
					}
					
					
					// Assume an author was not specified
					if(a == null || a.length() == 0) {
						a = "";
					}
					
					// If our database is closed, open it
	        		if (quoteDatabase == null) {
	        			quoteDatabase = new QuoteDatabase(context);
	        			quoteDatabase.open();
	        		}
					
	        		// If in edit mode then edit the quote
	        		if(isEdit) {
						// The original author and its id are passed together with the new author
						// text a, so the author link can be updated.
						if( !quoteDatabase.updateQuote(q, quoteId, author, authorId, a, catList) ) {
							// Editing the quote failed
							AlertDialog alertDialog = new AlertDialog.Builder(context).create();
							alertDialog.setTitle("Edit Quote");
							alertDialog.setButton(getString(Resources2.Strings.ok), new DialogInterface.OnClickListener() {
							      public void onClick(DialogInterface dialog, int which) {
							    	  return;
								} });
							alertDialog.setMessage(
									"Error editing quote, try again");
							alertDialog.show();
						}
						else {
							// Return the quote to the caller
							Intent data = new Intent();
							data.putExtra("Quote", q);
							data.putExtra("Author", a);
							setResult(RESULT_OK, data);
							finish();
						}
	        		}	
	        		// Otherwise we're creating a new quote
	        		else {
						// Create the quote if it isn't already in the Quotes database
						if( !quoteDatabase.quoteExists(q, a) ) {
							if( quoteDatabase.insertQuote(q, a, catList) == -1 ) {
								AlertDialog alertDialog = new AlertDialog.Builder(context).create();
								alertDialog.setTitle("Add Quote");
								alertDialog.setButton(getString(Resources2.Strings.ok), new DialogInterface.OnClickListener() {
								      public void onClick(DialogInterface dialog, int which) {
								    	  return;
							} });
								alertDialog.setMessage(
										"Enter a quote to continue");
								alertDialog.show();								
							}
							else {
								// Return the quote to the caller
								Intent data = new Intent();
								data.putExtra("Quote", q);
								data.putExtra("Author", a);
								setResult(RESULT_OK, data);
								finish();
							}
						}				
						else {
							// The user has already added this quote
							AlertDialog alertDialog = new AlertDialog.Builder(context).create();
							alertDialog.setTitle("Add Quote");
							alertDialog.setButton(getString(Resources2.Strings.ok), new DialogInterface.OnClickListener() {
							      public void onClick(DialogInterface dialog, int which) {
							    	  return;
						  } });
							alertDialog.setMessage(
									"This quote already exists");
							alertDialog.show();
						}
	        		}
				} else {
					// Show an alert dialog that will let the user know we can't create a quote with an empty quote
					AlertDialog alertDialog = new AlertDialog.Builder(context).create();
					alertDialog.setTitle("Add Quote");
					alertDialog.setButton(getString(Resources2.Strings.ok), new DialogInterface.OnClickListener() {
					      public void onClick(DialogInterface dialog, int which) {
					    	  return;
				} });
					alertDialog.setMessage(
							"Enter a quote to continue");
					alertDialog.show();
				} 
				
				// Close the database if not null
				if (quoteDatabase != null) {
					quoteDatabase.close();
					quoteDatabase = null;
				}
			}
		});
		
		// CANCEL button: Fired when user wants to cancel the creation of quote
		Button cancelButton = (Button) this.findViewById(Resources2.Id.buttonCancel);
		cancelButton.setOnClickListener(new View.OnClickListener() {         	
			public void onClick(View view) {
				finish();                            
				}});
		
		
		
      
     
     }
   
    /**
     * Read by loadCategories and the click listeners; true only after the edit extras have been
     * validated.
     */
    boolean isEdit = false;
    
    /**
     * Ticks the category and records it in the edit selection set. Only the first category with a
     * matching id is changed.
     */
    public void selectCategory(long catId)
    {
    	for (int i = 0; i <categories.getCount(); i++){
    		if ( categories.getCategory(i).getId()  == catId ) {
    			categories.getCategory(i).setChecked(true);
    			categoryDatabase.setEdited(categories.getCategory(i).getId(),true);
   				break;
    		} 
   		}
    }
    
    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Reloads the ticks that CreateCategories saved. A cancelled pick leaves the current ticks
		// untouched.
		if (( resultCode == RESULT_OK ) && (requestCode == 1)) 
		{
			if (isEdit)
			{
				for (int i = 0; i <categories.getCount(); i++)
				{
    		    	categories.getCategory(i).setChecked(categoryDatabase.isEdited(categories.getCategory(i).getId()));
				}
			} else 
			{
				for (int i = 0; i <categories.getCount(); i++)
				{
					categories.getCategory(i).setChecked(categoryDatabase.isQuoteAdded(categories.getCategory(i).getId()));
				}
			}
		}
	}

    /**
	 * Called by the framework when a configuration changes.
	 */
     @Override
	 public void onConfigurationChanged (Configuration newConfig) {
		// Call the superclass
		super.onConfigurationChanged(newConfig);
	}   

     @Override
     protected void onDestroy() {
     	super.onDestroy();
     	
     	//close the database
     	if (quoteDatabase != null) {
     		quoteDatabase.close();
     	}
         quoteDatabase = null;
     }
     
     /**
      * Resets the stored selection each time the screen opens. In edit mode, every category is
      * cleared and then the quote's saved links are re-ticked. For a new quote, only
      * "uncategorized" is pre-ticked.
      */
     private void loadCategories()
     {
    		categories = new CategoryList(context);
    		
    		if (isEdit)
    		{
    			for (int i = 0; i <categories.getCount(); i++)
    			{
   		    		// Clears the stale edit selection before re-ticking from the quote's saved
   		    		// links.
   		    		categoryDatabase.setEdited(categories.getCategory(i).getId(),false);
    			}
    			
    			Cursor c = quoteDatabase.getCategoryCursor(quoteId);
        		if (c != null) {
        			// The cursor is walked without calling moveToFirst, so this relies on
        			// getCategoryCursor returning it already positioned.
        			while(c.isAfterLast() == false) {
        				QuoteDatabase.QuoteCategoryLink qcl = quoteDatabase.readQuoteCategoryLink(c);
        				if(qcl != null) {
        					selectCategory(qcl.getCategoryId());
        				}
        	        	c.moveToNext();
        	        }
        	        
        	        c.close();        
        		}
    			
    		} else
    		{
    			for (int i = 0; i <categories.getCount(); i++)
    			{
    				if (categories.getCategory(i).getName().equalsIgnoreCase("uncategorized"))
    				{	
   						categories.getCategory(i).setChecked(true);
    				} 	else 
    				{
    					categories.getCategory(i).setChecked(false);
    				}
   		    		categoryDatabase.setQuoteAdded(categories.getCategory(i).getId(),categories.getCategory(i).getChecked());
    			}
   			}
    	}

    
}
