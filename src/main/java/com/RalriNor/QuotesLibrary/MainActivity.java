/*
 * Startup screen that makes sure the bundled quote database is installed at the expected version,
 * then forwards to the screen used last. If the database is missing or its stored version differs
 * from db_version, DatabaseInitTask builds it in the background behind a progress dialog that
 * cannot be cancelled, then calls openNextScreen. Otherwise openNextScreen runs at once.
 */
package com.RalriNor.QuotesLibrary;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;

public class MainActivity extends Activity
{
	QuoteSettings settings;
	private DatabaseInitTask initTask = null;
	Context context;
	ProgressDialog progressDialog = null;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.main_activity);

		context = this;
		// db_version must be an integer string, or parseInt throws.
		int dbVersion = Integer.parseInt(getString(R.string.db_version));

		// Build the database when it is missing or its version differs from the bundled one
		if (QuoteDatabase.databaseExists(this) == false)
		{
			initTask = new DatabaseInitTask(dbVersion);
			initTask.execute(new String[0]);
		}
		else if (QuoteDatabase.QuotesOpenHelper.getDatabaseVersion(this) != dbVersion)
		{
			initTask = new DatabaseInitTask(dbVersion);
			initTask.execute(new String[0]);
		}
		else
			openNextScreen();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
	}

	void openNextScreen()
	{
		settings = new QuoteSettings(this);
		Intent intent;

		// A value of 0 reopens the single-quote screen and any other value opens the list screen;
		// both get the last quote, author and favorites setting as extras.
		if (settings.getLastActivity() == 0)
			intent = new Intent(this, Quotes.class);
		else
			intent = new Intent(this, QuoteList.class);

		intent.putExtra("Quote", settings.getLastQuote());
		intent.putExtra("Author", settings.getLastAuthor());
		intent.putExtra("ShowFavorites", settings.getShowFavorites());
		startActivity(intent);
		// Removes this screen from the back stack, so Back does not return to it.
		finish();
	}

	@Override
	protected void onDestroy()
	{
		// Dismissed here so the dialog does not outlive the activity.
		if (progressDialog != null)
			progressDialog.dismiss();

		super.onDestroy();
	}

	/**
	 * Receives the progress of the database build.
	 */
	public interface ProgressListener
	{
		void setProgressMax(int maxValue);

		void setProgressValue(int value);
	}

	/**
	 * The task is passed to the open helper as its ProgressListener, and the helper reports build
	 * progress through it.
	 */
	public class DatabaseInitTask extends AsyncTask<Object, Void, String> implements ProgressListener
	{
		float progressScale;
		int dbVersion;

		public DatabaseInitTask(int dbVersion)
		{
			this.dbVersion = dbVersion;
		}

		protected String prepareDatabase(String... params)
		{
			QuoteDatabase.QuotesOpenHelper.getDatabaseVersion(MainActivity.this);

			QuoteDatabase.QuotesOpenHelper helper = new QuoteDatabase.QuotesOpenHelper(MainActivity.this, this, dbVersion);

			helper.prepareDatabase(MainActivity.this, this);

			return null;
		}

		public void setProgressMax(int maxValue)
		{
			if (progressDialog != null)
			{
				// The dialog shows percent; raw progress values are divided by this scale
				progressDialog.setMax(100);
				// Example: a maxValue of 5000 gives a scale of 50, so a value of 2500 shows as 50.
				// A maxValue of 0 or below gives a scale under 0.001, which is replaced by 5, so
				// setProgressValue never divides by zero.
				progressScale = (float) (maxValue / 100.0);

				if (progressScale < 0.001)
					progressScale = 5;
			}
		}

		protected void finishLoading(String result)
		{
			super.onPostExecute(result);

			if (progressDialog != null)
				progressDialog.dismiss();

			openNextScreen();
		}

		public void setProgressValue(int value)
		{
			if (progressDialog != null)
			{
				float calc = (float) value / progressScale;

				progressDialog.setProgress((int) calc);
			}
		}

		@Override
		protected String doInBackground(Object... params)
		{
			// execute passes a String[], which becomes the params array itself, so the cast holds.
			return prepareDatabase((String[]) params);
		}

		@Override
		protected void onPostExecute(String result)
		{
			finishLoading(result);
		}

		@Override
		protected void onPreExecute()
		{
			progressDialog = new ProgressDialog(context);
			progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			progressDialog.setCancelable(false);

			// API 13 and above show a determinate bar; older releases show an indeterminate one.
			if (Build.VERSION.SDK_INT > 12)
				progressDialog.setIndeterminate(false);
			else
				progressDialog.setIndeterminate(true);

			progressDialog.setMessage(getString(R.string.init_db_message));
			progressDialog.show();
		}
	}
}
