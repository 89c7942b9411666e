package com.RalriNor.QuotesLibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Toast;

import com.RalriNor.quotes.Author;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user tick which authors pass the filter. The choices are saved to the database for the
 * main quote filter, or to preferences for the widget filter (EFQW false).
 */
public class FilterAuthor extends Activity {
	
	private static final String logTag = Quotes.class.getSimpleName();

	List<Author> authors;
	AuthorAdapter adapter;
	Context context;
	int filterSetting;
	QuoteSettings filterSettings;
	boolean fromQuote = true;
	SharedPreferences preferences;
	QuoteDatabase quoteDatabase = null;
	
    /**
     * Adds every author from the database, using the checked state the database holds. It returns
     * false only when the cursor has no rows.
     */
    public boolean loadAuthors(Context context) {
    	
    	Cursor cursor = quoteDatabase.queryAuthors();
    	if(cursor != null) {
	        if(cursor.moveToFirst() == false)
	        {
	        	// We shouldn't be here, this should be the first quote retrieved for this cursor.
	        	// But just to be safe log the error and get out 
	        	Log.e(logTag, "Quote Database Error - Cannot move cursor to first quote in setCursorToQuote");
	        	cursor.close();
	        	return false;
	        }
	        
	        while(cursor.isAfterLast() == false) {
	        	Author a = quoteDatabase.readAuthor(cursor);
	        	if(a != null) {
	        		authors.add(a);
	        	}
	        	cursor.moveToNext();
	        }
	        
          cursor.close();
    	}
        return true;
    }
    
    /**
     * Like loadAuthors, but the checked state comes from preferences under the key "WPA" + name.
     * Authors with no stored key default to checked.
     */
    public boolean loadAuthorsFromPreferences(Context context) {
    	
    	boolean result = true;
    	Cursor cursor = quoteDatabase.queryAuthors();
    	if(cursor != null) {
	        if(cursor.moveToFirst() == false)
	        {
	        	result = false;
	        	// We shouldn't be here, this should be the first quote retrieved for this cursor.
	        	// But just to be safe log the error and get out 
	        	Log.e(logTag, "Quote Database Error - Cannot move cursor to first quote in setCursorToQuote");	        	
	        	cursor.close();
	        } else {
	        	while(cursor.isAfterLast() == false) {
	        		Author a = quoteDatabase.readAuthor(cursor);
	        		if(a != null) {
	        			a.setSelected(preferences.getBoolean("WPA"+a.getText(), true));
	        			authors.add(a);
	        		}
	        		cursor.moveToNext();
	        	}
	        
	        	cursor.close();
	        }
    	}
        return result;
    }
    
    
	 @Override
	 public void onCreate(Bundle savedInstanceState) {
		 
		super.onCreate(savedInstanceState);
		
		context = this;
		
		setContentView(Resources2.Layout.filter_author);
		
		// Get the sharedpreferences
		preferences = getSharedPreferences("QuotePreferences", MODE_PRIVATE);

		filterSettings = new QuoteSettings(context);
	
		quoteDatabase = new QuoteDatabase(this);
        quoteDatabase.open();
        
        
     // Grab parameters passed into this activity
    	Bundle extras = getIntent().getExtras();
    	if(extras != null)
    	{
     		// Defaults to true when the key is absent, so the database-backed filter is used.
     		fromQuote = extras.getBoolean("EFQW");            
    	}
		
		authors = new ArrayList<Author>();
		
		// If we are filtering and saving, load everything from the database (fromQuote == true)
		// If we are filtering and there is no save, then choose from the preferences
		if(fromQuote) {
			loadAuthors(this);
		} else {
			loadAuthorsFromPreferences(this);			
		}
	
		
		// Choosing the filter setting by fromQuote keeps the quote count consistent with the
		// filter being edited.
		filterSetting = fromQuote ? filterSettings.getShowFavorites() : filterSettings.getWidgetShowFavorites();
		
		
		ListView listview = (ListView) findViewById(Resources2.Id.list);
		
      	adapter = new AuthorAdapter(this, Resources2.Layout.filter_author_row, authors);
      	
      	listview.setAdapter(adapter);
      
      	Button okButton = (Button) this.findViewById(Resources2.Id.okButton);
         
      	okButton.setOnClickListener(new View.OnClickListener() {    	
            	
            	public void onClick(View view) {
            		
            		boolean ok = false;
            		// At least one author must be ticked before anything is saved.
            		for (int i = 0; i < authors.size(); i++)
            		{
            			if( authors.get(i).getSelected() ) {
            				ok = true;
            				break;	
            			}
            		}
            		
            		if ( !ok ) {	
            			Toast.makeText(getApplicationContext(),
                				"You must select at least one author",
                				Toast.LENGTH_LONG).show();
            		} else 	{
            			
            			// The selection is rejected if it would leave no matching quotes. This
            			// prevents saving a filter that shows nothing. The widget's count reads each
            			// author's widget flag and the widget's categories, so the ticks go there first.
            			if (!fromQuote) {
            				for (int i = 0; i < authors.size(); i++)
            					authors.get(i).setShownInWidget(authors.get(i).getSelected());
            			}
            			long numQuotes = quoteDatabase.countPossibleQuotes(fromQuote,filterSetting, authors,null,context);
            			
            			
                	if(numQuotes > 0)
                	{
                		
                		if(fromQuote) {
                			// store the checkbox changes in the database
                			quoteDatabase.updateAuthorShow(authors);
                		} else {                		
                    		// store the checkbox changes in the preferences
                    		SharedPreferences.Editor ed = preferences.edit();
                    		for (int i = 0; i < authors.size(); i++) {
                    			// These keys must match the ones read in
                    			// loadAuthorsFromPreferences.
                    			ed.putBoolean("WPA"+authors.get(i).getText(), authors.get(i).getSelected());
                    		}
                    		// commit() writes synchronously, so the values are stored before
                    		// finish returns control to the caller.
                    		ed.commit();
                		}
     		
                		Intent data = new Intent();                 
                		setResult(RESULT_OK, data);
                		finish();
                		
                	} else {
                		Toast.makeText(getApplicationContext(),
                			"There are no quotes which match your filter settings.\n\nFilters include authors, categories, and favorites.",
                			Toast.LENGTH_LONG).show();
                		
                	}
            	}	
            }
        });
        
        Button cancelButton = (Button) this.findViewById(Resources2.Id.cancelButton);
        
        cancelButton.setOnClickListener(new View.OnClickListener() {    	
         	
         	public void onClick(View view) {
         		finish();                            
             }
        });
        
	}

	
	@Override
    public void onDestroy() {
        super.onDestroy();
        
        //close the database
        if (quoteDatabase != null) {
            quoteDatabase.close();
        }
        quoteDatabase = null;
    }

    /**
     * Select-all / deselect-all for the author list. Only authors whose state flips are marked as
     * changed.
     */
    public void onRadioButtonClicked(View view) {
      
    	// Which radio button was clicked?
        if (view.getId() == Resources2.Id.selectAll) {
        	// Select all authors
        	for (int i = 0; i < authors.size(); i++)
            {
                if ( !authors.get(i).getSelected() )
                {
                	authors.get(i).setSelected(true); 
                    authors.get(i).setChanged(true);
                }
            }
         
    		// Refresh the author list
        	adapter.notifyDataSetChanged();
        
        
        } else {
        	// Deselect all authors
        	for (int i = 0; i < authors.size(); i++)
            {
                if ( authors.get(i).getSelected() )
                {
                	authors.get(i).setSelected(false); 
                    authors.get(i).setChanged(true);
                }
            }
     
        	//refresh the author list
        	adapter.notifyDataSetChanged();
        }
    }
	
	
	public class AuthorAdapter extends ArrayAdapter<Author> {

        Context context; 

        public AuthorAdapter(Context context, int textViewResourceId,   
        List<Author> objects) {
            super(context, textViewResourceId, objects);
            this.context = context;
            
        }
        
        private class ViewHolder {
            public CheckBox checkBox;
        }

        /**
         * Rows are recycled. The click handler is bound once per inflated view and locates its
         * Author through the checkbox tag, which is reset on every bind.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
       
        	ViewHolder holder = null;
            Author rowItem = getItem(position);
            
            LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            
            if (convertView == null) {
            	 
                convertView = mInflater.inflate(Resources2.Layout.filter_author_row, null);
                holder = new ViewHolder();
                holder.checkBox = (CheckBox) convertView.findViewById(Resources2.Id.cb);
                convertView.setTag(holder);
         
                
                // Stores the check box state in its author when clicked
                View.OnClickListener handler = new View.OnClickListener() {

                    public void onClick(View v) {

                    	// Cast the view to a checkbox and pull the author
                        CheckBox cb = (CheckBox) v ;
                        Author a = (Author) cb.getTag();
                        
                        a.setChanged(true);
                        
                        a.setSelected(cb.isChecked());

                    }
                };
                //Assign onClick listener to each checkbox
                holder.checkBox.setOnClickListener(handler);
                
            
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

           
            holder.checkBox.setText(rowItem.getText());
            // Must be set from the model on every bind. A recycled view would otherwise show the
            // previous author's state.
            holder.checkBox.setChecked(rowItem.getSelected());

            //The click handler reads the row item from the checkbox tag
            holder.checkBox.setTag(rowItem);
            
            return convertView;
            
        }
        
      
    }
}
