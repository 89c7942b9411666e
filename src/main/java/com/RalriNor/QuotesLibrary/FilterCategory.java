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

/**
 * Lets the user pick which categories feed either the main quote filter or the widget filter,
 * depending on the "EFQW" extra.
 */
public class FilterCategory extends Activity
{
	QuoteDatabase loader = null;
	QuoteSettings settings;
	Context context;
	/**
	 * Stays true when the activity starts without extras, so the main-list selection is edited by
	 * default.
	 */
	boolean favoritesOnly = true;
	int filterCount;
	com.RalriNor.quotes.CategoryDatabase quoteDatabase;
	com.RalriNor.quotes.CategoryList categoryStore;
	CategoryAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.filter_category);

		context = this;

		loader = new QuoteDatabase(this);
		loader.open();
		settings = new QuoteSettings(context);

		Bundle extras = getIntent().getExtras();

		if (extras != null)
		{
			// A missing key reads as false, switching to the widget selection when extras exist
			// but lack "EFQW".
			favoritesOnly = extras.getBoolean("EFQW");
		}

		// The favorites setting that goes with the chosen selection is passed to
		// countPossibleQuotes so the match check uses the same filter.
		if (favoritesOnly == true)
			filterCount = settings.getShowFavorites();
		else
			filterCount = settings.getWidgetShowFavorites();

		quoteDatabase = new com.RalriNor.quotes.CategoryDatabase(this);
		// Must follow creation of quoteDatabase, because loadCategories reads each category's
		// saved state from it.
		loadCategories();

		ListView listView = (ListView) findViewById(R.id.list);

		adapter = new CategoryAdapter(this, R.layout.filter_category_row, categoryStore.getCategories());
		listView.setAdapter(adapter);

		Button okButton = (Button) findViewById(R.id.okButton);
		okButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				boolean categorySelected = false;

				// At least one category must be ticked in the active selection before anything is
				// saved.
				for (int i = 0; i < categoryStore.getCount(); i++)
				{
					if (favoritesOnly ? categoryStore.getCategory(i).getExpanded() : categoryStore.getCategory(i).getChecked())
					{
						categorySelected = true;
						break;
					}
				}

				if (categorySelected == true)
				{
					QuoteSettings settings = new QuoteSettings(context);

					// Checks the proposed selection in memory first, so a filter that would match
					// no quotes is never written.
					if (loader.countPossibleQuotes(favoritesOnly, filterCount, null, categoryStore.getCategories(), context) > 0)
					{
						if (favoritesOnly == true)
						{
							for (int i = 0; i < categoryStore.getCount(); i++)
							{
								// Only rows the user touched are written back; untouched rows keep
								// their stored state.
								if (categoryStore.getCategory(i).getEnabled())
									quoteDatabase.setQuoteChecked(categoryStore.getCategory(i).getId(), categoryStore.getCategory(i).getExpanded());
							}
						}
						else
						{
							for (int i = 0; i < categoryStore.getCount(); i++)
							{
								if (categoryStore.getCategory(i).getEnabled())
									quoteDatabase.setWishlisted(categoryStore.getCategory(i).getId(), categoryStore.getCategory(i).getChecked());
							}
						}

						// Selection changes are persisted in one save after all rows are updated.
						quoteDatabase.commitChanges();

						Intent data = new Intent();
						// Callers can tell a saved change from cancel, which finishes without
						// setting RESULT_OK.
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
				FilterCategory.this.finish();
			}
		});
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();

		// Null check covers a destroy that follows an onCreate which failed before the database
		// was opened.
		if (loader != null)
			loader.close();

		loader = null;
	}

	/**
	 * Handles the select-all and clear-all radio buttons; any view other than selectAll clears.
	 */
	public void onRadioButtonClicked(View view)
	{
		if (view.getId() == R.id.selectAll)
		{
			if (favoritesOnly == true)
			{
				for (int i = 0; i < categoryStore.getCount(); i++)
				{
					// Rows already in the target state are skipped so they are not marked changed
					// and rewritten on save.
					if (categoryStore.getCategory(i).getExpanded() == false)
					{
						categoryStore.getCategory(i).setExpanded(true);
						categoryStore.getCategory(i).setEnabled(true);
					}
				}
			}
			else
			{
				for (int i = 0; i < categoryStore.getCount(); i++)
				{
					if (categoryStore.getCategory(i).getChecked() == false)
					{
						categoryStore.getCategory(i).setChecked(true);
						categoryStore.getCategory(i).setEnabled(true);
					}
				}
			}

			// Refreshes visible checkboxes, since the model changed without any row being clicked.
			adapter.notifyDataSetChanged();
		}
		else
		{
			if (favoritesOnly == true)
			{
				for (int i = 0; i < categoryStore.getCount(); i++)
				{
					if (categoryStore.getCategory(i).getExpanded() == true)
					{
						categoryStore.getCategory(i).setExpanded(false);
						categoryStore.getCategory(i).setEnabled(true);
					}
				}
			}
			else
			{
				for (int i = 0; i < categoryStore.getCount(); i++)
				{
					if (categoryStore.getCategory(i).getChecked() == true)
					{
						categoryStore.getCategory(i).setChecked(false);
						categoryStore.getCategory(i).setEnabled(true);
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

				// The listener is attached once per inflated row; it finds its category through
				// the checkbox tag, which getView resets on each reuse.
				viewHolder.checkBox.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						CheckBox checkBox = (CheckBox) v;
						com.RalriNor.quotes.Category category = (com.RalriNor.quotes.Category) checkBox.getTag();

						category.setEnabled(true);

						if (favoritesOnly == true)
							category.setExpanded(checkBox.isChecked());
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

			if (favoritesOnly == true)
				viewHolder.checkBox.setChecked(category.getExpanded());
			else
				viewHolder.checkBox.setChecked(category.getChecked());

			// Must be reset every bind, because recycled rows would otherwise update the category
			// they showed before.
			viewHolder.checkBox.setTag(category);

			return convertView;
		}

		private class ViewHolder
		{
			public CheckBox checkBox;
		}
	}

	/**
	 * Builds the category list and applies the stored state for the active selection only; the
	 * other flag stays as loaded.
	 */
	private void loadCategories()
	{
		categoryStore = new com.RalriNor.quotes.CategoryList(context);

		categoryStore.loadCheckStates(this);

		if (favoritesOnly == true)
			for (int i = 0; i < categoryStore.getCount(); i++)
			{
				com.RalriNor.quotes.Category c1 = categoryStore.getCategory(i);
				c1.setExpanded(quoteDatabase.isQuoteChecked(c1.getId()));
			}
		else
			for (int i = 0; i < categoryStore.getCount(); i++)
			{
				com.RalriNor.quotes.Category c1 = categoryStore.getCategory(i);
				c1.setChecked(quoteDatabase.isWishlisted(c1.getId()));
			}
	}
}
