/*
 * Lets the user choose which categories a quote belongs to, starting from per-category flags kept
 * in CategoryDatabase and writing the chosen state back into them. The "IsEdit" extra picks which
 * flag pair is used: the edited flag for an existing quote, or the quote-added flag for a new one.
 * The list, the select-all and deselect-all radio buttons and the OK handler all share the same
 * Category objects held in categories. On OK, every category's state is staged and committed, and
 * the result carries no extras, so the caller learns the selection by reading those database flags
 * again.
 */
package com.RalriNor.QuotesLibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Toast;

import com.RalriNor.quotes.Category;
import com.RalriNor.quotes.CategoryDatabase;
import com.RalriNor.quotes.CategoryList;

import java.util.List;

public class CreateCategories extends Activity {
	
	CategoryDatabase categoryDatabase;
	Context context;
	CategoryList categories;
	CategoryAdapter adapter;
	/**
	 * Stays false when the intent has no extras, so the screen then reads and writes the
	 * quote-added flags.
	 */
	boolean isEdit = false;
	long quoteId;
	
	QuoteDatabase quoteDatabase = null;

	/**
	 * Rebuilds the list from scratch and seeds each checkbox from the flag for the current mode,
	 * so reopening the screen shows what was last committed.
	 */
	private void loadCategories()
	{
		categories = new CategoryList(context);
		if (isEdit) {
			for (int i = 0; i < categories.getCount(); i++) {
				Category c = categories.getCategory(i);
				categories.getCategory(i).setChecked(categoryDatabase.isEdited(c.getId()));
			}
		} else {
			for (int i = 0; i < categories.getCount(); i++) {
				Category c = categories.getCategory(i);
				categories.getCategory(i).setChecked(categoryDatabase.isQuoteAdded(c.getId()));
			}
		}
	}
	
	 /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Resources2.Layout.filter_category);
        
        context = this;
       
        quoteDatabase = new QuoteDatabase(this);
        quoteDatabase.open();
        
        Bundle extras = getIntent().getExtras();
    	if(extras != null)
    	{
    		isEdit = extras.getBoolean("IsEdit");
    		quoteId = extras.getLong("QuoteId");
    	}

        categoryDatabase = new CategoryDatabase(this);
        
        // Must come after the extras are read, because isEdit decides which flag seeds the boxes,
        // and before the adapter is built, because the adapter wraps this list.
        loadCategories();
        
        ListView listview = (ListView) findViewById(Resources2.Id.list);
        
      	// The adapter holds the same Category objects as categories, so checkbox clicks change
      	// exactly what the OK handler later reads.
      	adapter = new CategoryAdapter(this, Resources2.Layout.filter_category_row, categories.getCategories());
      	
      	listview.setAdapter(adapter);
      
      	
      	Button okButton = (Button) this.findViewById(Resources2.Id.okButton);
         
        okButton.setOnClickListener(new View.OnClickListener() {    	
        	
        	public void onClick(View view) {
        		
        		// For example, with three categories all unchecked, ok stays false, a toast is
        		// shown, nothing is written and the activity stays open.
        		boolean ok = false;
        		for (int i = 0; i <categories.getCount(); i++)
        		{
        			if( categories.getCategory(i).getChecked() ) {
        				ok = true;
        				break;	
        			}
        		}
        		
        		if ( !ok ){	
        			Toast.makeText(getApplicationContext(),
            				"You must select at least one category",
            				Toast.LENGTH_LONG).show();
        		} else 	{
        			
        			if (isEdit) {
            			for (int i = 0; i <categories.getCount(); i++)	{
                		    // Every category is staged, not only the changed ones, so a category
                		    // the user unticked has its flag cleared as well.
                		    categoryDatabase.stageEdited(categories.getCategory(i).getId(),categories.getCategory(i).getChecked() );
                		}
        			} else {
            			for (int i = 0; i <categories.getCount(); i++)	{
                		    categoryDatabase.stageQuoteAdded(categories.getCategory(i).getId(), categories.getCategory(i).getChecked());
                		}
        			}
            		
            		// Runs once, after all stage calls; the caller's result handler then rereads
            		// isEdited or isQuoteAdded for each category.
            		categoryDatabase.commitChanges();
            		
            		Intent data = new Intent();                 
                	setResult(RESULT_OK, data);
                	finish();
            	}	
            }
        });
        
        Button cancelButton = (Button) this.findViewById(Resources2.Id.cancelButton);
         
        cancelButton.setOnClickListener(new View.OnClickListener() {    	
        
        	public void onClick(View view) {
        		// Cancel does no staging and sets no RESULT_OK, so the flags keep their previous
        		// values and the caller skips its reload.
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
     * Any view other than selectAll takes the deselect branch. Only categories whose state
     * actually flips are marked changed.
     */
    public void onRadioButtonClicked(View view) {
      
    	// Which radio button was clicked?
        if (view.getId() == Resources2.Id.selectAll) {
        	// Select all categories
        	for (int i = 0; i <categories.getCount(); i++)
            {
                if ( !categories.getCategory(i).getChecked() )
                {
                	categories.getCategory(i).setChecked(true); 
                    categories.getCategory(i).setChanged(true);
                }
            }
         
    		// Refresh the category list
        	adapter.notifyDataSetChanged();
        
        
        } else {
        	// Deselect all categories
        	for (int i = 0; i <categories.getCount(); i++)
            {
                if ( categories.getCategory(i).getChecked() )
                {
                	categories.getCategory(i).setChecked(false); 
                    categories.getCategory(i).setChanged(true);
                }
            }
     
        	//refresh the category list
        	adapter.notifyDataSetChanged();
        }
    }
	
	
	public class CategoryAdapter extends ArrayAdapter<Category> {

        Context context; 

        public CategoryAdapter(Context context, int textViewResourceId,   
        List<Category> objects) {
            super(context, textViewResourceId, objects);
            this.context = context;
            
        }
        
        private class ViewHolder {
            public CheckBox checkBox;
        }

        /**
         * Row views are recycled, so the click listener is attached only when a row is first
         * inflated. The checkbox tag is re-pointed on every bind, so a reused row's listener
         * updates the category it now shows.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
       
        	ViewHolder holder = null;
            Category rowItem = getItem(position);
            
            LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            
            if (convertView == null) {
            	 
                convertView = mInflater.inflate(Resources2.Layout.filter_category_row, null);
                holder = new ViewHolder();
                holder.checkBox = (CheckBox) convertView.findViewById(Resources2.Id.cb);
                convertView.setTag(holder);
         
                
                // Stores the check box state in its category when clicked
                View.OnClickListener handler = new View.OnClickListener() {

                    public void onClick(View v) {

                    	// Cast the view to a checkbox and pull the cat
                        CheckBox cb = (CheckBox) v ;
                        // Reads the tag set at the end of getView on each bind, never a category
                        // captured when the row was created.
                        Category cat = (Category) cb.getTag();
                        
                        cat.setChanged(true);
                        cat.setChecked(cb.isChecked());
                      
                    }
                };
                //Assign onClick listener to each checkbox
                holder.checkBox.setOnClickListener(handler);
                
            
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

           
            holder.checkBox.setText(rowItem.getName());
            // A programmatic setChecked does not fire the OnClickListener, so binding a row never
            // marks its category as changed.
            holder.checkBox.setChecked(rowItem.getChecked());

            //The click handler reads the row item from the checkbox tag
            holder.checkBox.setTag(rowItem);
            
            return convertView;
            
        }
        
      
    }
}
