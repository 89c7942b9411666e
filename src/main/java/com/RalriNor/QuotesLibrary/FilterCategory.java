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
	com.RalriNor.categories.CategoryDatabase quoteDatabase;
	com.RalriNor.categories.CategoryList categoryStore;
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

		quoteDatabase = new com.RalriNor.categories.CategoryDatabase(this);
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
				for (int i = 0; i < categoryStore.size(); i++)
				{
					if (favoritesOnly ? categoryStore.get(i).isFavoriteSelected() : categoryStore.get(i).isUserSelected())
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
							for (int i = 0; i < categoryStore.size(); i++)
							{
								// Only rows the user touched are written back; untouched rows keep
								// their stored state.
								if (categoryStore.get(i).isChanged())
									quoteDatabase.setFavoriteState(categoryStore.get(i).getId(), categoryStore.get(i).isFavoriteSelected());
							}
						}
						else
						{
							for (int i = 0; i < categoryStore.size(); i++)
							{
								if (categoryStore.get(i).isChanged())
									quoteDatabase.setUserState(categoryStore.get(i).getId(), categoryStore.get(i).isUserSelected());
							}
						}

						// Selection changes are persisted in one save after all rows are updated.
						quoteDatabase.save();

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
				for (int i = 0; i < categoryStore.size(); i++)
				{
					// Rows already in the target state are skipped so they are not marked changed
					// and rewritten on save.
					if (categoryStore.get(i).isFavoriteSelected() == false)
					{
						categoryStore.get(i).setFavoriteSelected(true);
						categoryStore.get(i).setChanged(true);
					}
				}
			}
			else
			{
				for (int i = 0; i < categoryStore.size(); i++)
				{
					if (categoryStore.get(i).isUserSelected() == false)
					{
						categoryStore.get(i).setUserSelected(true);
						categoryStore.get(i).setChanged(true);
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
				for (int i = 0; i < categoryStore.size(); i++)
				{
					if (categoryStore.get(i).isFavoriteSelected() == true)
					{
						categoryStore.get(i).setFavoriteSelected(false);
						categoryStore.get(i).setChanged(true);
					}
				}
			}
			else
			{
				for (int i = 0; i < categoryStore.size(); i++)
				{
					if (categoryStore.get(i).isUserSelected() == true)
					{
						categoryStore.get(i).setUserSelected(false);
						categoryStore.get(i).setChanged(true);
					}
				}
			}

			adapter.notifyDataSetChanged();
		}
	}

	public class CategoryAdapter extends ArrayAdapter<com.RalriNor.categories.Category>
	{
		Context context;

		public CategoryAdapter(Context context, int resourceId, List<com.RalriNor.categories.Category> objects)
		{
			super(context, resourceId, objects);

			this.context = context;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			com.RalriNor.categories.Category category = getItem(position);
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
						com.RalriNor.categories.Category category = (com.RalriNor.categories.Category) checkBox.getTag();

						category.setChanged(true);

						if (favoritesOnly == true)
							category.setFavoriteSelected(checkBox.isChecked());
						else
							category.setUserSelected(checkBox.isChecked());

					}
				});
			}
			else
			{
				viewHolder = (ViewHolder) convertView.getTag();
			}

			viewHolder.checkBox.setText(category.getName());

			if (favoritesOnly == true)
				viewHolder.checkBox.setChecked(category.isFavoriteSelected());
			else
				viewHolder.checkBox.setChecked(category.isUserSelected());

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
		categoryStore = new com.RalriNor.categories.CategoryList(context);

		categoryStore.load(this);

		if (favoritesOnly == true)
			for (int i = 0; i < categoryStore.size(); i++)
			{
				com.RalriNor.categories.Category c1 = categoryStore.get(i);
				c1.setFavoriteSelected(quoteDatabase.getFavoriteState(c1.getId()));
			}
		else
			for (int i = 0; i < categoryStore.size(); i++)
			{
				com.RalriNor.categories.Category c1 = categoryStore.get(i);
				c1.setUserSelected(quoteDatabase.getUserState(c1.getId()));
			}
	}
}
