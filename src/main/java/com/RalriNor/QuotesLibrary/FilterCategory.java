/*
 * Lets the user choose which quote categories are included, in one of two modes set by the "EFQW"
 * extra. In the app mode it edits each Category's shown flag and saves it with setShown; in the
 * widget mode it edits the checked flag and saves it with setShownInWidget. onCreate opens the
 * quote database, reads the favorites setting for the mode, loads the saved category state and
 * binds it to a list of checkboxes. Checkbox clicks and the radio buttons change the in-memory
 * Category objects and mark them changed. Nothing reaches the category database until OK passes
 * its checks.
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

import java.util.List;

public class FilterCategory extends Activity
{
	/**
	 * Opened in onCreate and closed in onDestroy; used only to count the quotes that match before
	 * saving.
	 */
	QuoteDatabase quoteDatabase = null;
	QuoteSettings settings;
	Context context;
	/**
	 * True means the app's own quote filter, false the widget's; it stays true when the activity
	 * starts with no extras.
	 */
	boolean fromQuote = true;
	int filterSetting;
	com.RalriNor.quotes.CategoryDatabase categoryDatabase;
	com.RalriNor.quotes.CategoryList categories;
	CategoryAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.filter_category);

		context = this;

		quoteDatabase = new QuoteDatabase(this);
		quoteDatabase.open();
		settings = new QuoteSettings(context);

		Bundle extras = getIntent().getExtras();

		if (extras != null)
		{
			// If extras exist but lack this key, getBoolean returns false, so the screen edits the
			// widget filter.
			fromQuote = extras.getBoolean("EFQW");
		}

		// The favorites setting for the active mode goes to countPossibleQuotes, so the check uses
		// the same filter that will apply after saving.
		if (fromQuote == true)
			filterSetting = settings.getShowFavorites();
		else
			filterSetting = settings.getWidgetShowFavorites();

		categoryDatabase = new com.RalriNor.quotes.CategoryDatabase(this);
		// Must follow creation of categoryDatabase, because loadCategories reads each category's
		// saved state from it.
		loadCategories();

		ListView listView = (ListView) findViewById(R.id.list);

		// The adapter holds the same Category objects the OK handler reads, so checkbox edits are
		// what get validated and saved.
		adapter = new CategoryAdapter(this, R.layout.filter_category_row, categories.getCategories());
		listView.setAdapter(adapter);

		Button okButton = (Button) findViewById(R.id.okButton);
		okButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				boolean categorySelected = false;

				// Stops at the first category selected in the active mode; if none is selected,
				// saving is refused with a toast.
				for (int i = 0; i < categories.getCount(); i++)
				{
					if (fromQuote ? categories.getCategory(i).getShown() : categories.getCategory(i).getChecked())
					{
						categorySelected = true;
						break;
					}
				}

				if (categorySelected == true)
				{
					QuoteSettings settings = new QuoteSettings(context);

					// Counts quotes against the unsaved selection and filterSetting; a selection
					// that matches no quote is rejected and the screen stays open.
					if (quoteDatabase.countPossibleQuotes(fromQuote, filterSetting, null, categories.getCategories(), context) > 0)
					{
						if (fromQuote == true)
						{
							for (int i = 0; i < categories.getCount(); i++)
							{
								// Only categories marked changed are written, so untouched rows
								// make no database call.
								if (categories.getCategory(i).getChanged())
									categoryDatabase.setShown(categories.getCategory(i).getId(), categories.getCategory(i).getShown());
							}
						}
						else
						{
							for (int i = 0; i < categories.getCount(); i++)
							{
								if (categories.getCategory(i).getChanged())
									categoryDatabase.setShownInWidget(categories.getCategory(i).getId(), categories.getCategory(i).getChecked());
							}
						}

						categoryDatabase.commitChanges();

						Intent data = new Intent();
						// The caller gets RESULT_OK only after a successful save; Cancel and Back
						// leave the default RESULT_CANCELED.
						setResult(RESULT_OK, data);

						FilterCategory.this.finish();

					}
					else
						Toast.makeText(getApplicationContext(), "There are no quotes which match your filter settings.\n\nFilters include authors, categories, and favorites.", Toast.LENGTH_LONG).show();
				}
				else
					Toast.makeText(getApplicationContext(), "You must select at least one category", Toast.LENGTH_LONG).show();
			}
		});

		Button cancelButton = (Button) findViewById(R.id.cancelButton);
		cancelButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Closes without writing, so the edited Category objects are dropped with the
				// activity.
				FilterCategory.this.finish();
			}
		});
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();

		if (quoteDatabase != null)
			quoteDatabase.close();

		quoteDatabase = null;
	}

	/**
	 * The selectAll id turns every category on, and any other view id turns every category off.
	 * Only categories whose flag actually flips are marked changed: with 3 of 5 already on,
	 * select-all marks 2. notifyDataSetChanged then redraws the checkboxes from the new flags.
	 */
	public void onRadioButtonClicked(View view)
	{
		if (view.getId() == R.id.selectAll)
		{
			if (fromQuote == true)
			{
				for (int i = 0; i < categories.getCount(); i++)
				{
					if (categories.getCategory(i).getShown() == false)
					{
						categories.getCategory(i).setShown(true);
						categories.getCategory(i).setChanged(true);
					}
				}
			}
			else
			{
				for (int i = 0; i < categories.getCount(); i++)
				{
					if (categories.getCategory(i).getChecked() == false)
					{
						categories.getCategory(i).setChecked(true);
						categories.getCategory(i).setChanged(true);
					}
				}
			}

			adapter.notifyDataSetChanged();
		}
		else
		{
			if (fromQuote == true)
			{
				for (int i = 0; i < categories.getCount(); i++)
				{
					if (categories.getCategory(i).getShown() == true)
					{
						categories.getCategory(i).setShown(false);
						categories.getCategory(i).setChanged(true);
					}
				}
			}
			else
			{
				for (int i = 0; i < categories.getCount(); i++)
				{
					if (categories.getCategory(i).getChecked() == true)
					{
						categories.getCategory(i).setChecked(false);
						categories.getCategory(i).setChanged(true);
					}
				}
			}

			adapter.notifyDataSetChanged();
		}
	}

	public class CategoryAdapter extends ArrayAdapter<com.RalriNor.quotes.Category>
	{
		Context context;

		public CategoryAdapter(Context context, int resourceId, List<com.RalriNor.quotes.Category> objects)
		{
			super(context, resourceId, objects);

			this.context = context;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			com.RalriNor.quotes.Category category = getItem(position);
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			ViewHolder viewHolder;

			if (convertView == null)
			{
				convertView = inflater.inflate(R.layout.filter_category_row, null);

				viewHolder = new ViewHolder();
				viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.cb);

				convertView.setTag(viewHolder);

				// The listener is attached once per inflated row and reads the category from the
				// checkbox tag at click time, so a recycled row updates the category it shows now.
				viewHolder.checkBox.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						CheckBox checkBox = (CheckBox) v;
						com.RalriNor.quotes.Category category = (com.RalriNor.quotes.Category) checkBox.getTag();

						// The category is marked changed even if the user toggles back to its
						// first value; saving then writes that same value again.
						category.setChanged(true);

						if (fromQuote == true)
							category.setShown(checkBox.isChecked());
						else
							category.setChecked(checkBox.isChecked());

					}
				});
			}
			else
			{
				viewHolder = (ViewHolder) convertView.getTag();
			}

			viewHolder.checkBox.setText(category.getName());

			// setChecked does not fire the click listener, so redrawing a row never marks a
			// category changed.
			if (fromQuote == true)
				viewHolder.checkBox.setChecked(category.getShown());
			else
				viewHolder.checkBox.setChecked(category.getChecked());

			// The tag is refreshed on every bind; without this, clicks on a recycled row would
			// edit the category it showed earlier.
			viewHolder.checkBox.setTag(category);

			return convertView;
		}

		private class ViewHolder
		{
			public CheckBox checkBox;
		}
	}

	/**
	 * Builds the list, then overwrites each category's flag for the active mode with the value
	 * stored in the category database, so the screen opens showing the saved filter. The other
	 * mode's flag keeps whatever loadCheckStates set.
	 */
	private void loadCategories()
	{
		categories = new com.RalriNor.quotes.CategoryList(context);

		categories.loadCheckStates(this);

		if (fromQuote == true)
			for (int i = 0; i < categories.getCount(); i++)
			{
				com.RalriNor.quotes.Category category = categories.getCategory(i);
				category.setShown(categoryDatabase.isShown(category.getId()));
			}
		else
			for (int i = 0; i < categories.getCount(); i++)
			{
				com.RalriNor.quotes.Category category = categories.getCategory(i);
				category.setChecked(categoryDatabase.isShownInWidget(category.getId()));
			}
	}
}
