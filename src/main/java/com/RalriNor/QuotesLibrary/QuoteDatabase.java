package com.RalriNor.QuotesLibrary;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;
import android.text.Html;
import android.util.Log;
import android.widget.Toast;

import com.RalriNor.quotes.Author;
import com.RalriNor.quotes.Category;
import com.RalriNor.quotes.CategoryList;
import com.RalriNor.quotes.MessageUtils;
import com.ipaulpro.afilechooser.utils.FileUtils;
import com.opencsv.CSVReader;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class QuoteDatabase {

	/** 
	 * The TAG identifies log messages related to this class.
	 */
	private static final String TAG = QuoteDatabase.class.getSimpleName();

	/**
	 * Database, table, column and asset names.
	 */
	private static final String DATABASE_NAME = "Quotes";
	private static final String TABLE_NEW_QUOTES = "tQ";
	private static final String TABLE_AUTHORS = "tA";
	private static final String TABLE_QUOTES_TO_CATEGORIES_MAP = "tQC";
	private static final String QUOTE_ID = "_id";
	private static final String QUOTE_TITLE = "title";
	private static final String QUOTE_STR = "q";
	private static final String QUOTE_STR_NO_HTML = "qNoHTML";
	private static final String QUOTE_AUTHOR_ID = "aId";
	private static final String QUOTE_FAVORITE = "favorite";
	private static final String USER_SELECTED = "uG";
	private static final String QUOTE_AUTHOR = "a";
	private static final String QUOTE_AUTHOR_SHOW = "auS";
	private static final String QUOTE_AUTHOR_SHOW_WIDGET = "auSW";
	private static final String QUOTE_CATEGORY_ID = "c_id";
	private static final String QUOTES_ASSET = "sql_dump_quotes.txt";
	private static final String QUOTES_TO_CATEGORY_MAP = "sql_dump_quotes_to_category_map.txt";
	private static final String AUTHORS = "sql_dump_authors.txt";

	/**
	 * The start of every quote query: the quote columns joined with their author's name.
	 */
	private static final String QUOTES_SELECT = "SELECT " + TABLE_NEW_QUOTES + "." + QUOTE_ID + ", " + TABLE_NEW_QUOTES + "." + QUOTE_STR + ", "
			+ TABLE_NEW_QUOTES + "." + QUOTE_STR_NO_HTML + ", " + TABLE_NEW_QUOTES + "." + QUOTE_AUTHOR_ID + ", " + TABLE_NEW_QUOTES + "." + QUOTE_FAVORITE + ", "
			+ TABLE_NEW_QUOTES + "." + USER_SELECTED + ", " + TABLE_AUTHORS + "." + QUOTE_AUTHOR + " FROM " + TABLE_NEW_QUOTES + " INNER JOIN " + TABLE_AUTHORS
			+ " ON " + TABLE_NEW_QUOTES + "." + QUOTE_AUTHOR_ID + "=" + TABLE_AUTHORS + "." + QUOTE_AUTHOR_ID;

	/** 
	 * The context records information about the current application.
	 */
	private final Context appContext;

	/** 
	 * The quoteOpenHelper allows the quote database to detect a missing database and receive initialization 
	 * from the database helper.
	 */
	private QuotesOpenHelper helper = null;

	/** 
	 * The db is the actual database.
	 */
	private SQLiteDatabase db = null;

	/** 
	 * Stores a reference to the database cursor.  To use the cursor for query, retrieval and update operations, 
	 * the calling program must place a cursor in this variable for quote engine methods to access.
	 */
	private Cursor cursor = null;

	/**
	 * Implements an open helper class with the SQLiteDatabase that handles creating, initializing, and if 
	 * necessary updating the database
	 */
	static class QuotesOpenHelper extends SQLiteOpenHelper {

		/**
		 * Stores the version number passed to the class.
		 */
		private final int version;

		/** 
		 * Stores a reference to the context of the activity using this helper.
		 */
		private final Context context;

		/**
		 *  The favoriteQuotes will hold the favorite quotes the user has selected for restoration after
		 *  moving to a new database.
		 */
		String [] favoriteQuotes;

		/** 
		 * The lineCount holds the number of lines in the file we parse for calculating progress updates.
		 */
		int		lineCount = 0;

		/** 
		 * The progress track the progress of the database creation process.
		 */
		int		progress = 0;

		/**
		 * The constructor method for the QuotesOpenHelper class performs any needed initialization of 
		 * the member variables.
		 */
		QuotesOpenHelper(Context context, final MainActivity.ProgressListener listener, int version){
			super(context, QuoteDatabase.DATABASE_NAME, null, version);	// All we do is inherit the constructor, 
			this.version = version;													//    but save the version number
			this.context = context;
		}	// end constructor

		/**
		 * The onUpgrade method does nothing, version changes are handled in prepareDatabase.
		 */
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion){
		}	// end onUpgrade

		/**
		 * The onCreate method is pretty worthless, since we don't handle it, but SQLiteOpenHelper includes the 
		 * method so we must include it.  Additional work must be done in the open method to check the DB 
		 * version.
		 */
		@Override
		public void onCreate(SQLiteDatabase db){
		}	// end onCreate

		/**
		 * The getDatabaseVersion method attempts to open up a database in order to get the database version.  It
		 * will return -1 if it fails, or the version number.
		 */
		public static int getDatabaseVersion(Context context){
			SQLiteDatabase temporaryDb = null;
			boolean failureDetected = false;
			
			String path = context.getDatabasePath(QuoteDatabase.DATABASE_NAME).getPath();
			try{
				temporaryDb = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);
			}catch(Exception e){
				Log.e(QuoteDatabase.TAG, "Error - Cannot get DB version, can't open DB");
				e.printStackTrace();
				failureDetected = true;
			}

			int version;
			if(failureDetected){
				version = -1;
			}else{
				version = temporaryDb.getVersion();
				temporaryDb.close();
			}

			return version;
		}	// End getDatabaseVersion
		
		/**
		 * The deleteOldDatabase method gets rid of the existing database, as a step to migrating to a new version of 
		 * the database.
		 */
		private void deleteOldDatabase(){
			if(!this.context.deleteDatabase(QuoteDatabase.DATABASE_NAME)){
				Log.e(QuoteDatabase.TAG, "ERROR can't delete the old DB");
				Toast.makeText(this.context, "Can't delete the old quotes - Try to close and re-open application.  If that doesn't work uninstall and then reinstall application", Toast.LENGTH_LONG).show();
			}
		}	// end deleteOldDatabase
	
		/**
		 * The saveFavorites method reads through the database storing favorites in an array for later retrieval.
		 */
		private void saveFavorites(Context context, int oldVersion){
			try{
				// Grab the favorites
				SQLiteDatabase rDb = getWritableDatabase();

				if(rDb != null){
					// Query the quotes
					Cursor favoritesCursor = rDb.query(TABLE_NEW_QUOTES, null, QUOTE_FAVORITE + "='1'", null, null, null, null);
					if(favoritesCursor != null){
						// Determine how many favorites we have to copy
						int numberOfFavorites = favoritesCursor.getCount();

						// Go ahead and create an array for later restoration
						if(numberOfFavorites != 0){
							favoriteQuotes = new String[numberOfFavorites];	
						}else{
							// No favorites, nothing to do
							favoritesCursor.close();
							rDb.close();
							return;
						}

						// Docs say move to first so we don't miss the first quote
						if(!favoritesCursor.moveToFirst()){
							Log.e(QuoteDatabase.TAG, "Quote Database Error - In save favorites, Cannot initialize favorites quotes");
							return;
						}else{
							// Determine what column we need based on the DB version
							int firstHtmlVersion = Integer.parseInt(context.getString(Resources2.Strings.first_html_db_version));
							int quoteColumnIndex = 0;
							if((oldVersion >= firstHtmlVersion) && (firstHtmlVersion != -1)){
								quoteColumnIndex = favoritesCursor.getColumnIndex(QUOTE_STR_NO_HTML);
								if(quoteColumnIndex == -1){
									Log.e(QuoteDatabase.TAG, "Quote Database Error - Cannot get quote no HTML column");
									return;
								}
							}else{
								quoteColumnIndex = favoritesCursor.getColumnIndex(QUOTE_STR);
								if(quoteColumnIndex == -1){
									Log.e(QuoteDatabase.TAG, "Quote Database Error - Cannot get quote column");
									return;
								}
							}

							// Loop through the quotes getting each favorite
							int counter = 0;
							while(!favoritesCursor.isAfterLast()){

								favoriteQuotes[counter] = new String();
								favoriteQuotes[counter] = favoritesCursor.getString(quoteColumnIndex);

								favoritesCursor.moveToNext();
								counter++;
							}
						}

						// Close and we are good
						favoritesCursor.close();
					}		
					rDb.close();
				}
			}catch(Exception e){
				Log.e(QuoteDatabase.TAG, "Quote Database Error - Cannot initialize quotes" + e);
			}
		}	// end saveFavorites

		/**
		 * The restoreFavorites method performs the work necessary to set the database favorite ratings.
		 */
		private void restoreFavorites(Context context, int oldVersion, int newVersion){
			// No favorites, nothing to do
			if((favoriteQuotes == null) || (favoriteQuotes.length == 0)){
				return;
			}

			try{
				// Grab the database 
				SQLiteDatabase rDb = getWritableDatabase();
				if(rDb != null){
					for(int i = 0; i < favoriteQuotes.length; i++){

						// Perform the update
						try{
							// Compile the SQLite statement to execute on the database
							SQLiteStatement insertSQLiteStatement = rDb.compileStatement("UPDATE " + TABLE_NEW_QUOTES + " SET " + QUOTE_FAVORITE + "='1' WHERE " + QUOTE_STR_NO_HTML + " = ?");
							insertSQLiteStatement.bindString(1, favoriteQuotes[i]);
							insertSQLiteStatement.execute();
						}catch(SQLException e){
							Log.e(QuoteDatabase.TAG, "DB cannot set favoritee ex=" + e);
						}
					}

					// Close and we are good
					rDb.close();
				}
			}catch(Exception e){
				Log.e(QuoteDatabase.TAG, "Quote Database Error - Cannot initialize quotes" + e);
			}
		}	// end restoreFavorites

        /**
         * The createDatabase method creates the infrastructure of the database and then populates it
         * with information from the asset file.
         */
        private void createDatabase(Context context, final MainActivity.ProgressListener listener){
            // Open the database
            SQLiteDatabase rDb = getWritableDatabase();
            boolean failureDetected = false;
            if(rDb != null){
                rDb.beginTransaction();
                // Create the android format database
                try{
                    rDb.execSQL("INSERT INTO \"android_metadata\" VALUES('en_US');");
                }catch(SQLException e){
                    Log.e(QuoteDatabase.TAG, "Execute SQL fails for creating values ex=" + e);
                    failureDetected = true;
                }

                // Create the quote info table
                try{
                    rDb.execSQL("CREATE TABLE " + TABLE_NEW_QUOTES + " (" + QUOTE_ID + " integer primary key, " + QUOTE_TITLE + " text, " + QUOTE_STR + " text not null, " + QUOTE_STR_NO_HTML + " text, " + QUOTE_AUTHOR_ID + " integer, " + QUOTE_FAVORITE + " boolean default FALSE, " + USER_SELECTED + " boolean default FALSE);");
                }catch(SQLException e){
                    Log.e(QuoteDatabase.TAG, "Error - Cannot create quotes table");
                    failureDetected = true;
                }

                // Create the quote to category map
                try{
                    rDb.execSQL("CREATE TABLE " + TABLE_QUOTES_TO_CATEGORIES_MAP + " (" + QUOTE_ID + " integer, " + QUOTE_CATEGORY_ID + " integer);");
                }catch(SQLException e){
                    Log.e(QuoteDatabase.TAG, "Error - Cannot create quote to cateogry table");
                    failureDetected = true;
                }

                // Create the author table
                try{
                    rDb.execSQL("CREATE TABLE " + TABLE_AUTHORS + " (" + QUOTE_AUTHOR_ID + " integer primary key, " + QUOTE_AUTHOR + " text," + QUOTE_AUTHOR_SHOW + " boolean default TRUE," + QUOTE_AUTHOR_SHOW_WIDGET + " boolean default TRUE);");
                }catch(SQLException e){
                    Log.e(QuoteDatabase.TAG, "Error - Cannot create author table");
                    failureDetected = true;
                }

                // Prepare for the copy of quotes
                if(!failureDetected){
                    // Work out the number of lines in the file so we can update the progress bar
                    countAssetLines(context);

                    // Update the progress listener if we have at least one line
                    if((listener != null) && (lineCount > 0)){
                        listener.setProgressMax(lineCount);
                    }
                }

                // Copy the quotes
                if(!failureDetected){
                    if(!copyQuotesFromAsset(context, listener, rDb)){
                        failureDetected = true;
                        Log.e(QuoteDatabase.TAG, "Error, can't populate quote database");
                    }
                }

                // Copy the categories
                if(!failureDetected){
                    if(!copyCategoryMap(context, listener, rDb)){
                        failureDetected = true;
                        Log.e(QuoteDatabase.TAG, "Error, can't populate quote to category database");
                    }
                }

                // Copy the authors
                if(!failureDetected){
                    if(!copyAuthors(context, listener, rDb)){
                        failureDetected = true;
                        Log.e(QuoteDatabase.TAG, "Error, can't populate author database");
                    }
                }

                // If all was good, then set to success
                if(!failureDetected){
                    rDb.setTransactionSuccessful();
                }
                rDb.endTransaction();

                // Close the DB
                rDb.close();
            }

            // Output error if one was detected
            if(failureDetected){
                Log.e(QuoteDatabase.TAG, "Can't Create Quotes - Try to close and re-open application.  If that doesn't work uninstall and then reinstall application");
            }
        }	// end createDatabase

        /**
         * The hasQuoteDatabase method checks to see if a quote database exists
         */
        public static boolean hasQuoteDatabase(Context context) {
            // Get the name of the application's databases
            String[] databases = context.databaseList();

            // Check to see if our database is in the list of databases
            return Arrays.asList(databases).contains(DATABASE_NAME);
        }	// end hasQuoteDatabase

		/**
		 * The countAssetLines method reads the asset file in order to work out the number of lines
		 */
		private void countAssetLines(Context context){
			InputStream 	inputStream = null;
			BufferedReader	inputbuffer = null;
			AssetManager 	mngr = context.getAssets();
			
			char[] buffer = new char[1024];
			int read;
			boolean needFinalLineCounted = false;
			
			// How many lines?
			lineCount = 0;
			progress = 0;
			try{
				inputStream = mngr.open(QUOTES_ASSET);
				inputbuffer = new BufferedReader(new InputStreamReader(inputStream, "UTF8"));
				
				// Read in the file buffer by buffer counting new lines
				while((read = inputbuffer.read(buffer)) != -1){
					// Count the new lines
					for(int i = 0; i < read; i++){
						if(buffer[i] == '\n'){
							lineCount++;
						}
					}

					// Set that we will need to count the last line if the file doesn't end with a new line
					if('\n' != buffer[read - 1]){
						needFinalLineCounted = true;
					}else{
						needFinalLineCounted = false;
					}
				}	// end processing lines

				// Count the last line if it might not end with a new line character
				if(needFinalLineCounted){
					lineCount++;
				}
				
				inputbuffer.close();
				inputStream.close();
			}catch(IOException e){
				Log.e(QuoteDatabase.TAG, "Can't open asset, DB creation fails, ex=" + e);
			}
			try{
				needFinalLineCounted = false;
				inputStream = mngr.open(QUOTES_TO_CATEGORY_MAP);
				inputbuffer = new BufferedReader(new InputStreamReader(inputStream, "UTF8"));
				
				// Read in the file buffer by buffer counting new lines
				while((read = inputbuffer.read(buffer)) != -1){
					// Count the new lines
					for(int i = 0; i < read; i++){
						if(buffer[i] == '\n'){
							lineCount++;
						}
					}

					// Set that we will need to count the last line if the file doesn't end with a new line
					if('\n' != buffer[read - 1]){
						needFinalLineCounted = true;
					}else{
						needFinalLineCounted = false;
					}
				}	// end processing lines

				// Count the last line if it might not end with a new line character
				if(needFinalLineCounted){
					lineCount++;
				}
				
				inputbuffer.close();
				inputStream.close();
			}catch(IOException e){
				Log.e(QuoteDatabase.TAG, "Can't open asset, DB creation fails, ex=" + e);
			}
			try{
				needFinalLineCounted = false;
				inputStream = mngr.open(AUTHORS);
				inputbuffer = new BufferedReader(new InputStreamReader(inputStream, "UTF8"));
				
				// Read in the file buffer by buffer counting new lines
				while((read = inputbuffer.read(buffer)) != -1){
					// Count the new lines
					for(int i = 0; i < read; i++){
						if(buffer[i] == '\n'){
							lineCount++;
						}
					}

					// Set that we will need to count the last line if the file doesn't end with a new line
					if('\n' != buffer[read - 1]){
						needFinalLineCounted = true;
					}else{
						needFinalLineCounted = false;
					}
				}	// end processing lines

				// Count the last line if it might not end with a new line character
				if(needFinalLineCounted){
					lineCount++;
				}
				
				inputbuffer.close();
				inputStream.close();
			}catch(IOException e){
				Log.e(QuoteDatabase.TAG, "Can't open asset, DB creation fails, ex=" + e);
			}
			
		}	// end countAssetLines

		/**
		 * The copyQuotesFromAsset method opens the asset file, reads it line by line, processes each line, 
		 * and stores the new quote in the quote database.
		 */
		private boolean copyQuotesFromAsset(Context context, final MainActivity.ProgressListener listener, SQLiteDatabase db){
			boolean failureDetected = false;
			AssetManager mngr = context.getAssets();
			BufferedReader inputbuffer = null;
			String quoteField = "";
			InputStream inputStream;

			// Open the asset
			try{
				inputStream = mngr.open(QUOTES_ASSET);
			}catch(IOException e){
				Log.e(QuoteDatabase.TAG, "Can't open asset, DB creation fails, ex=" + e);
				inputStream = null;
				failureDetected = true;
			}

			// Copy the quotes to the database in one long transaction 
			try{
				if(!failureDetected){
					inputbuffer  = new BufferedReader(new InputStreamReader(inputStream, "UTF8"));

					while((quoteField = inputbuffer.readLine()) != null){

						// Tell the interface how we are doing
						if((lineCount > 0) && (listener != null)){
							progress++;
							listener.setProgressValue(progress);
						}

						// Split the line up into its 3 pieces
						List<String> quoteStrings = Arrays.asList(quoteField.substring(0, quoteField.length()).split("\t"));
						if(quoteStrings.size() != 3){
							failureDetected = true;
							Log.e(QuoteDatabase.TAG, "Error - must be 3 items to create DB");
						}

						// Clean up the HTML quote - strip the HTML
						String htmlQuoteStr = Html.fromHtml(quoteStrings.get(1).replaceAll("\\r", "").replaceAll("\\n", "<br>").trim()).toString().replaceAll("\u00A0", "\n").replaceAll("\n", " ").replaceAll("  ", " ");

						// Execute the insert
						try{
							ContentValues cv = new ContentValues();
							cv.put(QUOTE_ID, quoteStrings.get(0));
							cv.put(QUOTE_STR, quoteStrings.get(1));
							cv.put(QUOTE_AUTHOR_ID, quoteStrings.get(2));
							cv.put(QUOTE_STR_NO_HTML, htmlQuoteStr);

							long result = db.insert(TABLE_NEW_QUOTES, null, cv);
							if(result == -1){
								failureDetected = true;
							}
						}catch(SQLException e){
							Log.e(QuoteDatabase.TAG, "Execute SQL fails for sql=" + quoteField + " ex=" + e);
							failureDetected = true;
						}
					} // end loop through quotes 
				}
			}catch(Exception e){
				Log.e(QuoteDatabase.TAG, "ERROR while copying the database");
				failureDetected = true;
			}finally{
				// Close the input stream off
				try{
					if(inputbuffer != null){
						inputbuffer.close();
					}
				}catch(Exception e){
					Log.e(QuoteDatabase.TAG, "ERROR while closing the input stream!");
					failureDetected = true;
				}
			}

			// Close out the inputstream
			if(failureDetected){
				Log.e(QuoteDatabase.TAG, "Can't Create Quotes - Try to close and re-open application.  If that doesn't work uninstall and then reinstall application");
			}
			try{
				if(inputStream != null){
					inputStream.close();
				}
			}catch(Exception e){
				Log.e(QuoteDatabase.TAG, "ERROR while closing the input stream!");
				failureDetected = true;
			}

			return !failureDetected;
		}	// end copyQuotesFromAsset
		
		/**
		 * The prepareDatabase method sets up the database schema and creates it if it does not exist.  
		 */
		synchronized void prepareDatabase(Context context, final MainActivity.ProgressListener listener){
			// If the application's quote database does not exist create it and populate it
			if(!hasQuoteDatabase(context)){
				// Create the database
				createDatabase(context, listener);
			}else{
				try{
					// Check the database to see what versions match
					int oldVersion = getDatabaseVersion(context);
					if(oldVersion != version){
						// Save off the existing favorites before deleting the existing database
						saveFavorites(context, oldVersion);

						// Get rid of the old quote database
						deleteOldDatabase();

						// Create the database if the delete was successful
						if(!hasQuoteDatabase(context)){
							// Create the database
							createDatabase(context, listener);

							// Migrate favorites to the new database
							restoreFavorites(context, oldVersion, version);
						}
					}
				}catch(SQLiteException e){
					Log.e(QuoteDatabase.TAG, "Cannot open database to determine if a newer version is available");
					Toast.makeText(this.context, "Quote DB Error - If you experience problems moving forward please try to exit and then run application again.", Toast.LENGTH_LONG).show();
				}
			}
		}	// end prepareDatabase

		/**
		 * The copyCategoryMap method reads in the asset file containing the quotes to categories map.
		 */
		boolean copyCategoryMap(Context context, final MainActivity.ProgressListener listener, SQLiteDatabase db){

			boolean status = false;
			boolean failureDetected = false;
			AssetManager mngr = context.getAssets();
			BufferedReader inputbuffer = null;
			String categoryField = "";
			InputStream inputStream;

			// Open the asset
			try{
				inputStream = mngr.open(QUOTES_TO_CATEGORY_MAP);
			}catch(IOException e){
				Log.e(QuoteDatabase.TAG, "Can't open authors file, DB creation fails, ex=" + e);
				inputStream = null;
				failureDetected = true;
			}

			// Copy the category map to the database in one long transaction 
			try{
				if(!failureDetected){
					inputbuffer = new BufferedReader(new InputStreamReader(inputStream, "UTF8"));

					while((categoryField = inputbuffer.readLine()) != null){

						// Tell the interface how we are doing
						if((lineCount > 0) && (listener != null)){
							progress++;
							listener.setProgressValue(progress);
						}

						// Execute the insert
						try{
							// Split the line up into its 2 pieces
							List<String> categoryStrings = Arrays.asList(categoryField.substring(0, categoryField.length()).split("\t"));
							if(categoryStrings.size() != 2){
								failureDetected = true;
								Log.e(QuoteDatabase.TAG, "Error - for quote to category map database there must be 2 items to create DB");
							}

							ContentValues cv = new ContentValues();
							cv.put(QUOTE_ID, categoryStrings.get(0));
							cv.put(QUOTE_CATEGORY_ID, categoryStrings.get(1));

							long result = db.insert(TABLE_QUOTES_TO_CATEGORIES_MAP, null, cv);
							if(result == -1){
								Log.e(QuoteDatabase.TAG, "ERROR - Inserting authors in application DB");
								return status;
							}
						}catch(SQLException e){
							Log.e(QuoteDatabase.TAG, "Execute SQL fails for sql=" + categoryField + " ex=" + e);
							failureDetected = true;
						}
					} // end loop through categories 
				}
			}catch(Exception e){
				Log.e(QuoteDatabase.TAG, "ERROR while copying the database");
				failureDetected = true;
			}finally{
				// Close the input stream off
				try{
					if(inputbuffer != null){
						inputbuffer.close();
					}
				}catch(Exception e){
					Log.e(QuoteDatabase.TAG, "ERROR while closing the input stream!");
					failureDetected = true;
				}
			}

			// Close out the inputstream
			if(failureDetected){
				Toast.makeText(this.context, "Can't Create Quote to Category - Try to close and re-open application.  If that doesn't work uninstall and then reinstall application", Toast.LENGTH_LONG).show();
			}
			try{
				if(inputStream != null){
					inputStream.close();
				}
			}catch(Exception e){
				Log.e(QuoteDatabase.TAG, "ERROR while closing the input stream!");
				failureDetected = true;
			}		

			return !failureDetected;
		}	// end copyCategoryMap

		/**
		 * The copyAuthors method reads from the asset file and enters authors into the author table.
		 */
		boolean copyAuthors(Context context, final MainActivity.ProgressListener listener, SQLiteDatabase db){
			boolean status = false;
			boolean failureDetected = false;
			AssetManager mngr = context.getAssets();
			BufferedReader inputbuffer = null;
			String authorField = "";
			InputStream inputStream;

			// Open the asset
			try{
				inputStream = mngr.open(AUTHORS);
			}catch(IOException e){
				Log.e(QuoteDatabase.TAG, "Can't open authors file, DB creation fails, ex=" + e);
				inputStream = null;
				failureDetected = true;
			}

			// Copy the authors to the database in one long transaction 
			try{
				if(!failureDetected){
					inputbuffer = new BufferedReader(new InputStreamReader(inputStream, "UTF8"));

					while((authorField = inputbuffer.readLine()) != null){

						// Tell the interface how we are doing
						if((lineCount > 0) && (listener != null)){
							progress++;
							listener.setProgressValue(progress);
						}

						// Execute the insert
						try{
							// Split the line up into its 2 pieces
							List<String> authorStrings = Arrays.asList(authorField.substring(0, authorField.length()).split("\t"));
							if(authorStrings.size() != 2){
								failureDetected = true;
								Log.e(QuoteDatabase.TAG, "Error - for author database there must be 2 items to create DB");
							}

							ContentValues cv = new ContentValues();
							cv.put(QUOTE_AUTHOR_ID, authorStrings.get(0));
							cv.put(QUOTE_AUTHOR, authorStrings.get(1));
							cv.put(QUOTE_AUTHOR_SHOW, true);
							cv.put(QUOTE_AUTHOR_SHOW_WIDGET, true);

							long result = db.insert(TABLE_AUTHORS, null, cv);
							if(result == -1){
								Log.e(QuoteDatabase.TAG, "ERROR - Inserting quotes to categories in application DB");
								return status;
							}
						}catch(SQLException e){
							Log.e(QuoteDatabase.TAG, "Execute SQL fails for sql=" + authorField + " ex=" + e);
							failureDetected = true;
						}
					} // end loop through authors 
				}
			}catch(Exception e){
				Log.e(QuoteDatabase.TAG, "ERROR while copying the database");
				failureDetected = true;
			}finally{
				// Close the input stream off
				try{
					if(inputbuffer != null){
						inputbuffer.close();
					}
				}catch(Exception e){
					Log.e(QuoteDatabase.TAG, "ERROR while closing the input stream!");
					failureDetected = true;
				}
			}

			// Close out the inputstream
			if(failureDetected){
				Toast.makeText(this.context, "Can't Create Author Table - Try to close and re-open application.  If that doesn't work uninstall and then reinstall application", Toast.LENGTH_LONG).show();
			}
			try{
				if(inputStream != null){
					inputStream.close();
				}
			}catch(Exception e){
				Log.e(QuoteDatabase.TAG, "ERROR while closing the input stream!");
				failureDetected = true;
			}		

			return !failureDetected;
		}	// end copyAuthors
		
	}	// end Inner class QuotesOpenHelper
	
	/**
	 * The constructor for the quote database only stores the context.
	 */
	public QuoteDatabase(Context context) {
		this.appContext = context;
	}	// end constructor

	/**
	 * The databaseExists method checks to see if the quote database exists.
	 */
	public static boolean databaseExists(Context context){
		return Arrays.asList(context.databaseList()).contains(DATABASE_NAME);
	}	// end databaseExists

	/**
	 * The open method allocates space for the database and gets a reference to the database.  This 
	 * routine gets called when the interface is run.
	 */
	public QuoteDatabase open(){
		
		// Look up the version of the database we should have
		int versionNum = Integer.parseInt(appContext.getString(Resources2.Strings.db_version));
		helper = new QuotesOpenHelper(appContext, null, versionNum);
		
		// Go ahead and make sure we are ready to go
		helper.prepareDatabase(appContext, null);
		
		// Open the write Database
		db = helper.getWritableDatabase();

		// return the actual object so we can close it off
		return this;
	}	// end open

	/**
	 * The close method releases any allocated data on the database. This routine gets called when 
	 * the interface is discontinued.
	 */
	public void close(){
		
		if(cursor != null){
			cursor.close();
		}
		cursor = null;
		
		if(db != null){
			db.close();
		}
		
		helper.close();
	}	// end close

	/** 
	 * The reloadQuote method updates the current quote.  This often gets called when the user changes 
	 * filters while a quote is being displayed.
	 */
	public void reloadQuote(int quoteFilter, int quoteOrder, Context context){
		// Remember where we are?
		int position;
		if(cursor == null){
			position = 0;
		}else{
			position = cursor.getPosition();
		}
		
		// Clean up what we have
		if(cursor != null){
			cursor.close();
		}
		cursor = null;

		// Read the quotes again
		if(!initQuoteEngine(true, quoteFilter, null, null, quoteOrder, context)){
			// Cleanup
			if((cursor != null) && (cursor.getCount() == 0)){
				Toast.makeText(appContext, "Sorry, there aren't any quotes to display. You may have filtered out all the quotes!", Toast.LENGTH_LONG).show();
				Log.e(QuoteDatabase.TAG, "Sorry, there aren't any quotes to display. You may have filtered out all the quotes!");
			}else{
				Toast.makeText(appContext, "Sorry, there was a problem reading the quotes from the database, try again!", Toast.LENGTH_LONG).show();
				Log.e(QuoteDatabase.TAG, "Sorry, there was a problem reading the quotes from the database, try again!");
			}
		}else{
			// Fix the position if there was one and error if there is an issue or we start over
			if(!cursor.moveToPosition(position) && !cursor.moveToFirst()){
				Log.e(QuoteDatabase.TAG, "Quote Database Error - Cannot set cursor to right position");
			}
		}
	}	// end reloadQuote

	/** 
	 * The toggleFavorite method allows the user to click on the quote, toggling it as being a 
	 * favorite.  This will update the database and requery the given cursor.
	 */
	public void toggleFavorite(Cursor quoteRow){
		if(quoteRow != null){
			
			// Grab the old star setting
			int bookmarkRating = quoteRow.getInt(quoteRow.getColumnIndex(QUOTE_FAVORITE));
			int quoteNum = quoteRow.getInt(quoteRow.getColumnIndex(QUOTE_ID));
						
			// Set the bookmark a little different
			if(bookmarkRating == 1){
				bookmarkRating = 0;
			}else{
				bookmarkRating = 1;
			}
			
			// Reverse the bookmark and update the DB
			db.execSQL("UPDATE " + QuoteDatabase.TABLE_NEW_QUOTES + " SET " + QuoteDatabase.QUOTE_FAVORITE + "='" + bookmarkRating + "' WHERE " + QuoteDatabase.QUOTE_ID + "='" + quoteNum + "'");

			// The requery leaves the cursor before the first row, so it goes back to the toggled row
			int position = quoteRow.getPosition();
			quoteRow.requery();
			quoteRow.moveToPosition(position);
		}
	}	// end toggleFavorite

	/**
	 * The readUserFlag method reads the user defined flag of the quote
	 */
	public boolean readUserFlag(Cursor quote){
		int columnNum;	// Returned
		boolean userFlag = false;
		
		// Grab the flag and return it as a boolean
		columnNum = quote.getColumnIndex(USER_SELECTED);
		if(columnNum == -1){
			Toast.makeText(appContext, "Sorry, can't read the user defined flag", Toast.LENGTH_LONG).show();
		}else{
			// Set flag if it's not zero
			if(quote.getInt(columnNum) != 0){
				userFlag = true;
			}
		}
		
		return userFlag;
	}	// end readUserFlag

	/**
	 * The getQuoteText method returns the quote string of the cursor row
	 */
	public String getQuoteText(Cursor quote){
		int columnNum;	// Returned
		String quoteString;
		
		columnNum = quote.getColumnIndex(QUOTE_STR);
		if(columnNum == -1){
			Toast.makeText(appContext, "Sorry, can't read the quote", Toast.LENGTH_LONG).show();
			quoteString = null;
		}else{
			quoteString = quote.getString(columnNum);
		}
		
		return quoteString;
	}	// end getQuoteText

    /**
     * The getQuoteId method returns the quote id of the selected quote
     */
    public long getQuoteId(Cursor quote){
        int columnNum;	// Returned
        long quoteId;

        columnNum = quote.getColumnIndex(QUOTE_ID);
        if(columnNum == -1){
            Toast.makeText(appContext, "Sorry, can't get quote id", Toast.LENGTH_LONG).show();
            quoteId = -1;
        }else{
            quoteId = quote.getLong(columnNum);
        }

        return quoteId;
    }	// end getQuoteId

	/**
	 * The getAuthorName method returns the author's name of the cursor row
	 */
	public String getAuthorName(Cursor quote){
		int columnNum;	// Returned
		String quoteAuthor;

		// Read the authors name from the cursor
		columnNum = quote.getColumnIndex(QUOTE_AUTHOR);
		if(columnNum == -1){
			Log.e(QuoteDatabase.TAG, "Quote Database Error - Cannot get Author column in getAuthor");
			quoteAuthor = null;
		}else{
			quoteAuthor = quote.getString(columnNum);
		}

		return quoteAuthor;
	}	// end getAuthorName

	/**
	 * The getQuoteAuthor method allows a user to grab an author from a quote that is set aside a 
	 * cursor.  The cursor is used to hold the internal position of the class so that the programmer doesn't 
	 * have to.
	 */
	public String getQuoteAuthor(Cursor quote){
		int columnNum;	// Returned
		String quoteAuthor;

		columnNum = quote.getColumnIndex(QUOTE_AUTHOR);
		if(columnNum == -1){
			Log.e(QuoteDatabase.TAG, "Sorry, can't read the author for this quote");
			Toast.makeText(appContext, "Sorry, can't read the author for this quote", Toast.LENGTH_LONG).show();
			quoteAuthor = null;
		}else{
			quoteAuthor = quote.getString(columnNum);
		}

		return quoteAuthor;
	}	// end getQuoteAuthor

	/**
	 * The getFavoriteFlag allows the controlling program to determine if the user has selected this as a favorite
	 * quote.  The query WHERE clause (cursor) needs to be included in the cursor
	 */
	public int getFavoriteFlag(Cursor quote){
		int columnNum;	// Returned
		int favoriteFlag = 0;

		columnNum = quote.getColumnIndex(QUOTE_FAVORITE);
		if(columnNum == -1){
			Toast.makeText(appContext, "Sorry, can't determine if this quote is one of your favorites", Toast.LENGTH_LONG).show();
		}else{
			favoriteFlag = quote.getInt(columnNum);
		}

		return favoriteFlag;
	}	// end getFavoriteFlag

	/**
	 * The isCurrentFavorite reads the user defined flag of the current quote.  The internal database 
	 * cursor holds the query results.
	 */
	public boolean isCurrentFavorite(){
		if(cursor == null){
			return false;
		}else{
			return readUserFlag(cursor);
		}
	}	// end isCurrentFavorite

	/**
	 * The getCurrentQuoteText hides the complexity of using a reference, returning the text to the 
	 * currently indexed quote.
	 */
	public String getCurrentQuoteText(){
		if(cursor == null){
			return null;
		}else{
			return getQuoteText(cursor);
		}
	}	// end getCurrentQuoteText

    /**
     * The getCurrentQuoteId returns the id of the current quote.
     */
    public long getCurrentQuoteId(){
        if(cursor == null){
            return -1;
        }else{
            return getQuoteId(cursor);
        }
    }	// end getCurrentQuoteId

	/** 
	 * The getCurrentAuthorName hides the complexity of using a reference, returning the name of the 
	 * author of the quote we are currently indexed to be displayed.
	 */
	public String getCurrentAuthorName(){
		if((cursor != null) && (cursor.getCount() != 0)){
			return getQuoteAuthor(cursor);
		}else{
			return null;
		}
	}	// end getCurrentAuthorName

	/**
	 * The getCurrentFavorite method allows the controlling program to determine if the user has as a 
	 * favorite, the quote we are currently indexed to display.
	 */
	public int getCurrentFavorite(){
		return getFavoriteFlag(cursor);
	}	// end getCurrentFavorite

    /**
     * The getCurrentAuthorId method allows the user to determine the author id of the current quote
     * being displayed.
     */
    public long getCurrentAuthorId(){
        if(cursor == null){
            return -1;
        }else{
            return getAuthorId(cursor);
        }
    }	// end getCurrentAuthorId

	/**
	 * The moveToRandomQuote method picks a quote and moves the cursor to that quote.
	 */
	public boolean moveToRandomQuote(){
		boolean isOk = false;
		if(cursor == null){
			return isOk;
		}

		// Get our list of quotes together
		Random rand = new Random();

		// Randomly select one from the list
		int position = cursor.getCount();
		if(position == 0){
			Toast.makeText(appContext, "Sorry, there aren't any quotes available, you may have to reinstall application", Toast.LENGTH_LONG).show();
		}else{
			// Move the cursor to a random position, if that fails go to first record
			if(!cursor.moveToPosition(rand.nextInt(position)) && !cursor.moveToFirst()){
				Log.e(QuoteDatabase.TAG, "Quote Database Error - Cannot get a random quote");
			}else{
				isOk = true;
			}
		}

		return isOk;
	}	// end moveToRandomQuote

	/**
	 * The moveToNext method goes to the next quote, either just increasing the cursor or if at the end, 
	 * moving to the first quote in the database
	 */
	public boolean moveToNext(){
		if(cursor == null){
			return false;
		}

		// Move forward in the cursor
		if(!cursor.moveToNext()){
			// Move to the beginning
			if(!cursor.moveToFirst()){
				Log.e(QuoteDatabase.TAG, "Quote Database Error - Cannot move to first quote");
				return false;
			}
		}else if(cursor.isAfterLast()){
			// Wrap around the cursor
			if(!cursor.moveToFirst()){
				Log.e(QuoteDatabase.TAG, "Quote Database Error - Cannot move to first quote");
				return false;
			}
		}
		
		return true;
	}	// end moveToNext

	/**
	 * The moveToPrevious method goes to the previous quote, either just decreasing the cursor index or if at the
	 * beginning, moving to the last quote.
	 */
	public boolean moveToPrevious(){
		if(cursor == null){
			return false;
		}

		// Move backward in the cursor
		if(!cursor.moveToPrevious()){
			// Move to the end
			if(!cursor.moveToLast()){
				Log.e(QuoteDatabase.TAG, "Quote Database Error - Cannot move to last quote");
				return false;
			}
		}else if(cursor.isBeforeFirst()){
			// Wrap around the cursor
			if(!cursor.moveToLast()){
				Log.e(QuoteDatabase.TAG, "Quote Database Error - Cannot move to last quote");
				return false;
			}
		}

		return true;
	}	// end moveToPrevious

	/**
	 * The swipe method moves to the next quote on a left swipe and to the previous quote otherwise.
	 */
	public boolean swipe(Quotes.SwipeDirection direction){
		if(direction == Quotes.SwipeDirection.LEFT){
			return moveToNext();
		}else{
			return moveToPrevious();
		}
	}	// end swipe

	/**
	 * The countUserQuotes method counts and returns the number of user quotes stored in our database
	 */
	public int countUserQuotes(){

		int nQuotes = 0;

		// Run the query
		try{
			Cursor countCursor = db.query(TABLE_NEW_QUOTES, null, USER_SELECTED + "='1'", null, null, null, null);
			if(countCursor != null){
				// Return the number of rows
				nQuotes = countCursor.getCount();
				countCursor.close();
			}else{
				Log.e(QuoteDatabase.TAG, "Error - Cannot get user created count");
			}
		}catch(Exception e){
			Log.e(QuoteDatabase.TAG, "Quote Database Error - Cannot get number of user created quotes");
			Toast.makeText(appContext, "6Sorry, having a problem with the database, try to exit and start application again.  If that doesn't work reinstall application.", Toast.LENGTH_LONG).show();
		}

		return nQuotes;
	}	// end countUserQuotes

	/**
	 * The countQuotesByAuthor method counts the number of quotes for a give author.
	 */
	public int countQuotesByAuthor(long authorId){
		int result = -1;
		
		String sql = "SELECT COUNT(*) FROM " + TABLE_NEW_QUOTES + " WHERE " + QUOTE_AUTHOR_ID + "='" + authorId + "'";
		Cursor cursor = db.rawQuery(sql, null);
		if(cursor != null && cursor.moveToFirst()){
		    result = cursor.getInt(0);
		}else{
			Log.e(QuoteDatabase.TAG, "Error - Cannot read number of quotes in getNQuotesUsingAuthor");
		}
		if(cursor != null){
		    cursor.close();
		}
		
		return result;
	}	// end countQuotesByAuthor

	/**
	 * The countFavorites method counts and returns the number of user favorites the user has selected
	 */
	public int countFavorites(){

		int nFavorites = 0;

		// Run the query
		try{
			Cursor countCursor = db.query(TABLE_NEW_QUOTES, null, QuoteDatabase.QUOTE_FAVORITE + "='1'", null, null, null, null);
			if(countCursor != null){
				// Return the number of rows
				nFavorites = countCursor.getCount();
				countCursor.close();
			}else{
				Log.e(QuoteDatabase.TAG, "Error - Cannot get favorite count");
			}
		}catch(Exception e){
			Log.e(QuoteDatabase.TAG, "Quote Database Error - Cannot initialize quotes");
			Toast.makeText(appContext, "5Sorry, having a problem with the database, try to exit and start application again.  If that doesn't work reinstall application.", Toast.LENGTH_LONG).show();
		}

		return nFavorites;
	}	// end countFavorites

	/**
	 * The countPossibleQuotes method lets the controlling program know how many quotes are available under
	 * the current filter settings.
	 */
	public int countPossibleQuotes(Boolean userSetFilters, int quoteFilter, List<Author> authors, List<Category> categories, Context context){
		int nQuotes = 0;

		// Build the query
		String queryString = "";
		
		// Apply quote filter, this should by far be the fastest, do first
		switch(quoteFilter){
		case 1:
			// Favorites
			queryString = queryString + " WHERE (" + TABLE_NEW_QUOTES + "." + QUOTE_FAVORITE + "='1')";
			break;
		case 2:
			queryString = queryString + " WHERE (" + TABLE_NEW_QUOTES + "." + USER_SELECTED + "='1')";
			break;
		default:
			// Display them all
			queryString = queryString + "";
		}	// end quote filter

		// Apply category filter from database
		queryString = buildCategoryWhereClause(userSetFilters, categories, context, queryString);	// Faster to go after quote

		// Deal with authors
		queryString = QUOTES_SELECT + buildAuthorWhereClause(userSetFilters, authors, context, queryString);	// Faster to go after quote

		// Run the query
		Cursor countCursor = db.rawQuery(queryString, null);
		if(countCursor == null){
			Log.e(QuoteDatabase.TAG, "Quote Database Error - Standard quote query fails in getPossibleNQuotes");
			Toast.makeText(appContext, "Sorry, having a problem with the database, try to exit and start application again.  If that doesn't work reinstall application.", Toast.LENGTH_LONG).show();
			nQuotes = -1;
		}else{
			// Count the Quotes
			nQuotes = countCursor.getCount();

			// Prepare for quote fetch
			countCursor.close();
		}

		return nQuotes;
	}	// end countPossibleQuotes

	/**
	 *  The setCursorToQuote method returns a cursor positioned on the given quote.
	 */
	public Cursor setCursorToQuote(String quote, String author, int quoteOrder, int quoteFilter, Context context){
		// Grab the possible quotes in a cursor
		Cursor standardCursor = buildQuoteCursor(true, quoteFilter, null, null, quoteOrder, context);

		// If OK proceed, else set the cursor to just any old quote, else to the right quote
		if(standardCursor != null){
			if(standardCursor.getCount() == 0){
				Log.e(QuoteDatabase.TAG, "Quote Database Warning - Cannot find any quotes to display, your filters may be filtering out all of the quotes");
				Toast.makeText(appContext, "Sorry, cannot find any quotes to display, your filters may be filtering out all of the quotes", Toast.LENGTH_LONG).show();
			}else{
				// Make sure we have a quote or a substitute
				if(!standardCursor.moveToFirst()){
					Log.e(QuoteDatabase.TAG, "Quote Database Error - Cannot move cursor to first quote in setCursorToQuote");
					return null;
				}else{
					// Now move to the actual quote
					if((quote == null) || (quote.length() == 0) || (author == null)){
						// Return the the first quote
					}else{
						// Search through the quotes looking for the quote and author
						while(!standardCursor.isAfterLast()){

							String quoteField = getQuoteText(standardCursor);
							String authorField = getQuoteAuthor(standardCursor);

							if(quote.equals(quoteField) && author.equals(authorField)){
								return standardCursor;
							}

							// Didn't match, loop
							standardCursor.moveToNext();
						}	// end loop through quotes

						// We failed, just go back to the first quote
						if(!standardCursor.moveToFirst()){
							Log.e(QuoteDatabase.TAG, "Quote Database Error - Cannot move cursor to first quote in setCursorToQuote");
							return null;
						}

					}	// end if we have quote and author
				} // end if we have at least 1 quote
			}
		}

        return standardCursor;
	}	// end setCursorToQuote

	/**
	 * The searchQuotes method searches all the quotes for text the user specifies.
	 */
	public Cursor searchQuotes(String query, boolean quotesFound, boolean authorsFound){

		// Query the database
		Cursor searchCursor = null;

		if(quotesFound && authorsFound){
			searchCursor = db.rawQuery(QUOTES_SELECT + " WHERE " + TABLE_NEW_QUOTES + "." + QUOTE_STR_NO_HTML + " LIKE '%" + query.replaceAll("'", "''") +
					"%' OR " + TABLE_AUTHORS + "." + QUOTE_AUTHOR + " LIKE '%" + query.replaceAll("'", "''") + "%'" + 
					" ORDER BY " + TABLE_NEW_QUOTES + "." + QUOTE_STR_NO_HTML + " COLLATE NOCASE ASC", null);
		}else if(quotesFound){
			searchCursor = db.rawQuery(QUOTES_SELECT + " WHERE " + TABLE_NEW_QUOTES + "." + QUOTE_STR_NO_HTML + " LIKE '%" + 
					query.replaceAll("'", "''") + "%'" + " ORDER BY " + TABLE_NEW_QUOTES + "." + QUOTE_STR_NO_HTML + 
					" COLLATE NOCASE ASC", null);
		}else{
			searchCursor = db.rawQuery(QUOTES_SELECT + " WHERE " + TABLE_AUTHORS + "." + QUOTE_AUTHOR + " LIKE '%" + query.replaceAll("'", "''") + 
					"%' ORDER BY " + TABLE_NEW_QUOTES + "." + QUOTE_STR_NO_HTML + " COLLATE NOCASE ASC", null);
		}

		if((searchCursor != null) && (searchCursor.getCount() != 0) && !searchCursor.moveToFirst()){
			Log.e(QuoteDatabase.TAG, "Quote Database Error - Cannot move cursor to first quote in searchQuotes");
			return null;
		}

		return searchCursor;
	}	// end searchQuotes

	/**
	 * The initQuoteEngine method opens the quote system for a quote to be read.  If there is an error,
	 * it will return false and log a message.  It's assumed the controlling program will figure out what 
	 * to do based on this failed return.
	 */
	public boolean initQuoteEngine(Boolean userSetFilters, int quoteFilter, List<Author> authors, List<Category> categories, int quoteOrder, Context context){

		// Clean up
		if(cursor != null){
			cursor.close();
		}

		cursor = buildQuoteCursor(userSetFilters, quoteFilter, authors, categories, quoteOrder, context);

		// If OK proceed
		if(cursor != null){
			// Make sure there's quotes to display
			int numQuotes = cursor.getCount();
			if(numQuotes == 0){
				Log.e(QuoteDatabase.TAG, "Quote Database Warning - Cannot find any quotes to display, your filters may be filtering out all of the quotes");
				return false;
			}else{
				// Move to a random cursor
			    if(quoteFilter == 0){
                    Random rand = new Random();
				    if(!cursor.moveToPosition(rand.nextInt(numQuotes)) && !cursor.moveToFirst()){
				        Log.e(QuoteDatabase.TAG, "Quote Database Error - Cannot move to a random nor the first quote in initQuoteEngine");
				        return false;
				    }
				}else if(!cursor.moveToFirst()){	// otherwise go to first
					Log.e(QuoteDatabase.TAG, "Quote Database Error - Cannot move to first quote in initQuoteEngine");
					Toast.makeText(appContext, "Sorry, having a problem with the database, try to exit and start application again.  If that doesn't work reinstall application.", Toast.LENGTH_LONG).show();
					return false;
				}
			}
		}

		return cursor != null;
	}	// end initQuoteEngine

	/**
	 * The buildQuoteCursor method retrieves a dynamic cursor which is a subset of the quotes
	 */
	private Cursor buildQuoteCursor(Boolean userSetFilters, int quoteFilter, List<Author> authors, List<Category> categories, int quoteOrder, Context context){
		// Query the database
		String queryString = "";
		
		// Apply user filter, known to have the fewest selected quotes, this should by far be the fastest, do first
		switch(quoteFilter){
		case 1:
			// Favorites
			queryString = queryString + " WHERE (" + TABLE_NEW_QUOTES + "." + QUOTE_FAVORITE + "='1')";
			break;
		case 2:
			queryString = queryString + " WHERE (" + TABLE_NEW_QUOTES + "." + USER_SELECTED + "='1')";
			break;
		default:
			// Display them all
			queryString = queryString + "";
		}	// end quote filter

		// Apply category filter from database
		queryString = buildCategoryWhereClause(userSetFilters, categories, context, queryString);	// Faster to go after quote

		// Deal with authors
		queryString = QUOTES_SELECT + buildAuthorWhereClause(userSetFilters, authors, context, queryString);	// Faster to go after quote

		// Add sort order
		switch(quoteOrder){
		case 1:
			// Alphabetical
			queryString += " ORDER BY " + QUOTE_STR_NO_HTML + " COLLATE NOCASE";
			break;
		}			
		
		// Run the query
		Cursor standardCursor = db.rawQuery(queryString, null);
		if(standardCursor == null){
			Log.e(QuoteDatabase.TAG, "Quote Database Error - Standard quote query fails");
			Toast.makeText(appContext, "Sorry, having a problem with the database, try to exit and start application again.  If that doesn't work reinstall application.", Toast.LENGTH_LONG).show();
			standardCursor = null;
		}
		
		return standardCursor;
	}	// end buildQuoteCursor

	/**
	 * The queryQuotes method returns a cursor on the first of the quotes for the quote filter and sort order.
	 */
	public Cursor queryQuotes(int quoteOrder, int quoteFilter, Context context){
		String queryString = QUOTES_SELECT
				+ (quoteFilter == 1 ? " WHERE (" + TABLE_NEW_QUOTES + "." + QUOTE_FAVORITE + "='1')" : quoteFilter == 2 ? " WHERE (" + TABLE_NEW_QUOTES + "." + USER_SELECTED + "='1')" : "")
				+ (quoteOrder == 1 ? " ORDER BY " + QUOTE_STR_NO_HTML + " COLLATE NOCASE" : "");

		// Run the query
		Cursor quotesCursor = db.rawQuery(queryString, null);
		if(quotesCursor == null){
			Log.e(QuoteDatabase.TAG, "Quote Database Error - Standard quote query fails");
			Toast.makeText(appContext, "Sorry, cannot read the quotes from the database, try to exit and start application again.  If that doesn't work reinstall application.", Toast.LENGTH_LONG).show();
			quotesCursor = null;
		}else if(quotesCursor.getCount() <= 0){
			Log.e(QuoteDatabase.TAG, "There are no quotes");
			Toast.makeText(appContext, "There are no quotes", Toast.LENGTH_LONG).show();
			quotesCursor = null;
		}else if(!quotesCursor.moveToFirst()){
			Log.e(QuoteDatabase.TAG, "Quote Database Error - Cannot move cursor to first quote in setCursorToQuote");
			Toast.makeText(appContext, "Cannot read the quotes from the database, try again.", Toast.LENGTH_LONG).show();
			quotesCursor = null;
		}

		return quotesCursor;
	}	// end queryQuotes

	/**
	 * The buildCategoryWhereClause method builds the category part of the where clause
	 */
	String buildCategoryWhereClause(Boolean userSetFilters, List<Category> categories, Context c, String queryString){
		// Build the WHERE clause
		CategoryList categoryList = new CategoryList(c);
		categoryList.loadCheckStates(c);

		// If we have categories to filter, handle their selection
		boolean isSelected = false;
		if(categoryList.getCount() != 0){
			// See if any categories are selected
			if(categories == null){
				if(userSetFilters){
					for(int i = 0; i < categoryList.getCount(); i++){
						if(categoryList.getCategory(i).getShown()){
							isSelected = true;
							break;
						}
					}
				}else{
					for(int i = 0; i < categoryList.getCount(); i++){
						if(categoryList.getCategory(i).getChecked()){
							isSelected = true;
							break;
						}
					}
				}
			}else{
				if(userSetFilters){
					for(int i = 0; i < categories.size(); i++){
						if(categories.get(i).getShown()){
							isSelected = true;
							break;
						}
					}	
				}else{
					for(int i = 0; i < categories.size(); i++){
						if(categories.get(i).getChecked()){
							isSelected = true;
							break;
						}
					}	
				}
			}
			
			// Build the filter, unless nothing has been selected
			if(!isSelected){
				if(queryString.length() == 0){
					queryString = " WHERE ";
				}else{
					queryString = queryString + " AND ";
				}
				queryString = queryString + "0";
			}else{	// category has something
				// Build the filter

                if(queryString.length() == 0){
					queryString = " WHERE ";
				}else{
					queryString = queryString + " AND ";
				}
				queryString = queryString + TABLE_NEW_QUOTES + "." + QUOTE_ID + " IN (SELECT " + TABLE_QUOTES_TO_CATEGORIES_MAP + "." + QUOTE_ID + " FROM " + TABLE_QUOTES_TO_CATEGORIES_MAP;
				queryString = queryString + " WHERE " + TABLE_QUOTES_TO_CATEGORIES_MAP + "." + QUOTE_CATEGORY_ID + " IN (";

				boolean firstObject = true;
				if(categories == null){
					// User category list
					for(int i = 0; i < categoryList.getCount(); i++){
						boolean isShow = false;
						if(userSetFilters){
							isShow = categoryList.getCategory(i).getShown();	
						}else{
							isShow = categoryList.getCategory(i).getChecked();
						}
						
						if(isShow){
							if(firstObject){
								firstObject = false;
							}else{
								queryString = queryString + ",";
							}
							queryString = queryString + categoryList.getCategory(i).getId();
						}
					}		
					queryString = queryString + ")";
				}else{
					// User passed category list
					for(int i = 0; i < categories.size(); i++){
						boolean isShow = false;
						if(userSetFilters){
							isShow = categories.get(i).getShown();	
						}else{
							isShow = categories.get(i).getChecked();
						}
						
						if(isShow){
							if(firstObject){
								firstObject = false;
							}else{
								queryString = queryString + ",";
							}
							queryString = queryString + categories.get(i).getId();
						}
					}		
					queryString = queryString + ")";
				}

				queryString = queryString + ")";
			}	// end build string based on selected categories
		}

		return queryString;
	}	// end buildCategoryWhereClause

    /**
     * The getCategoryIds method returns a list of quote category ids for the selected categories.  The method
     * has to account for the case where none of the categories found match any known categories, including the
     * default.
     */
    public List<Long> getCategoryIds(String [] quoteFields, CategoryList categoryList){
        List<Long> categoryIds = new ArrayList<Long>();

        if((categoryList == null) || (categoryList.getCount() == 0)){
            return null;
        }

        // Go through quoteFields one string at a time
        for(int i = 2; i < quoteFields.length; i++){

            // Find the category for the quote
            int index = categoryList.indexOfName(quoteFields[i].trim());
            if(index != -1){
                // Added the category id to the quote list of categories
                categoryIds.add((long) categoryList.getCategory(index).getId());
            }
        }

        // Check for no match case, and add the default category
        if((categoryIds == null) || (categoryIds.size() == 0)){
            long defaultGroup = categoryList.getUncategorizedId();
            if(defaultGroup == -1){
                categoryIds = null;
                return categoryIds;
            }

            categoryIds.add(defaultGroup);
        }


        return categoryIds;
    }	// end getCategoryIds

    /**
     * The insertQuote method inserts a user created quote, its author if new, and its category
     * mappings in one transaction.  Returns the new quote id or -1.
     */
    public long insertQuote(String quoteStr, String authorStr, List<Long> categoryIds){
        long quoteId = -1;
        long authorId;
        long result = -1;

        String quoteStrNoHTML;
        boolean opSuccess = true;

        // Set database to transaction mode so we can handle this as one
        db.beginTransaction();

        // Update the quote in the database all or nothing
        try{
            // Determine the author id, if it doesn't already exist we have to insert and get a new one
            authorId = findAuthorId(authorStr);
            if(authorId == -1){
                authorId = insertAuthor(authorStr);
                if(authorId == -1){
                    Log.e(QuoteDatabase.TAG, "Add quote, cannot add author, try again");
                    Toast.makeText(appContext, "Add quote, cannot add author, try again", Toast.LENGTH_LONG).show();
                    opSuccess = false;
                }
            }

            // Add the quote to the database
            if(opSuccess){

                // Convert line breaks and strip HTML
                quoteStrNoHTML = Html.fromHtml(quoteStr.replaceAll("\\r", "").replaceAll("\\n", "<br>").trim()).toString().replaceAll("\u00A0", "\n").replaceAll("\n", " ").replaceAll("  ", " ");

                // Execute the insert statement
                SQLiteStatement insertQuoteStatement = db.compileStatement("INSERT INTO " + QuoteDatabase.TABLE_NEW_QUOTES + " (" + QUOTE_STR + ", " + QUOTE_STR_NO_HTML + ", " + QUOTE_AUTHOR_ID + ", " + USER_SELECTED + ") VALUES (?, ?, ?, ?)");
                insertQuoteStatement.bindString(1, quoteStr);
                insertQuoteStatement.bindString(2, quoteStrNoHTML);
                insertQuoteStatement.bindLong(3, authorId);
                insertQuoteStatement.bindLong(4, 1);

                quoteId = insertQuoteStatement.executeInsert();
                if(quoteId != -1){
                    // Store the category for the quote we just inserted
                    for(int i = 0; i < categoryIds.size(); i++){
                        // Execute the insert SQL statement
                        result = insertCategoryMapping(quoteId, categoryIds.get(i));
                        if(result == -1){
                            Log.e(QuoteDatabase.TAG, "Add quote, cannot add category to quote mapping, try again");
                            Toast.makeText(appContext, "Add quote, cannot add category to quote mapping, try again", Toast.LENGTH_LONG).show();
                            opSuccess = false;
                        }
                    }	// end loop though categories
                }	// end if we add the quote

            }	// end if we add author

        }catch(Exception e){
            Log.e(QuoteDatabase.TAG, "Error - DB error during insert of user created quote");
            opSuccess = false;
        }

        // Update the transaction mode based on what we discover
        if(opSuccess){
            db.setTransactionSuccessful();
        }
        db.endTransaction();

        if(opSuccess){
            return quoteId;
        }else{
            return -1;
        }
    }    // end insertQuote

    /**
     * The updateQuote method allows the application to change an author and quote string in one transaction.
     * Returns true if the transaction succeeded (all updates occurred), false otherwise (nothing or
     * only some changes were made).
     */
    public boolean updateQuote(String quoteStr, long quoteId, String preUpdateAuthor, long preAuthorId, String
            postAuthor, List<Long> categoryIds){
        // Go through the pieces to create a new quote
        String quoteStrNoHTML;
        boolean opSuccess = true;

        // Set database to transaction mode so we can handle this as one
        db.beginTransaction();

        // Update the quote in the database all or nothing
        try{
            // If the author has changed we may have to delete the old author.
            if(preUpdateAuthor.compareTo(postAuthor) != 0){
                int nQuotes = countQuotesByAuthor(preAuthorId);

                // If this is a unique quote, we can delete
                if(nQuotes == -1){
                    // Can't determine the number of quotes
                    Log.e(QuoteDatabase.TAG, "Cannot determine whether author is already used, try again");
                    Toast.makeText(appContext, "Cannot determine whether author is already used, try again", Toast.LENGTH_LONG).show();
                    opSuccess = false;
                }else if(nQuotes == 1){
                    // If it's the only quote, we can delete the old author
                    if(!deleteAuthor(preAuthorId)){
                        Log.e(QuoteDatabase.TAG, "Cannot delete the old author, try again");
                        Toast.makeText(appContext, "Cannot delete the old author, try again", Toast.LENGTH_LONG).show();
                        opSuccess = false;
                    }
                }	// end delete the author if it was unique (we returned 1)
            }	// end change the author, possibly delete old

            // Author change or not we need to check if the author exists in the database already or not
            long authorId = findAuthorId(postAuthor);
            if(authorId == -1){
                authorId = insertAuthor(postAuthor);
                if(authorId == -1){
                    Log.e(QuoteDatabase.TAG, "Add quote, cannot add author, try again");
                    Toast.makeText(appContext, "Add quote, cannot add author, try again", Toast.LENGTH_LONG).show();
                    opSuccess = false;
                }
            }

            // Update the quote in the database
            if(opSuccess){

                // Convert line breaks and strip HTML
                quoteStrNoHTML = Html.fromHtml(quoteStr.replaceAll("\\r", "").replaceAll("\\n", "<br>").trim()).toString().replaceAll("\u00A0", "\n").replaceAll("\n", " ").replaceAll("  ", " ");

                // Execute the update statement
                String sql = "UPDATE " + QuoteDatabase.TABLE_NEW_QUOTES + " SET " + QUOTE_STR + "=?, " + QUOTE_STR_NO_HTML + "=?, " + QUOTE_AUTHOR_ID + "=?, " + USER_SELECTED + "=?  WHERE " + QUOTE_ID + "=" + quoteId;
                SQLiteStatement updateQuoteStatement = db.compileStatement(sql);
                updateQuoteStatement.bindString(1, quoteStr);
                updateQuoteStatement.bindString(2, quoteStrNoHTML);
                updateQuoteStatement.bindLong(3, authorId);
                updateQuoteStatement.bindLong(4, 1);

                long result = updateQuoteStatement.executeUpdateDelete();
                if(result != 1){
                    Log.e(QuoteDatabase.TAG, "Add quote, cannot add quote, try again");
                    Toast.makeText(appContext, "Add quote, cannot add quote, try again", Toast.LENGTH_LONG).show();
                    opSuccess = false;
                }else{
                    // Delete the old links
                    db.delete(TABLE_QUOTES_TO_CATEGORIES_MAP, QUOTE_ID + "=" + quoteId, null);

                    // Store the category for the quote we just updated
                    for(int i = 0; i < categoryIds.size(); i++){
                        // Execute the insert SQL statement
                        result = insertCategoryMapping(quoteId, categoryIds.get(i));
                        if(result == -1){
                            Log.e(QuoteDatabase.TAG, "Add quote, cannot add category to quote mapping, try again");
                            Toast.makeText(appContext, "Add quote, cannot add category to quote mapping, try again", Toast.LENGTH_LONG).show();
                            opSuccess = false;
                        }
                    }	// end loop though categories
                }	// end if we update the quote

            }	// end if we add author

        }catch(Exception e){
            Log.e(QuoteDatabase.TAG, "Error - DB error during insert of user created quote");
            opSuccess = false;
        }

        // Update the transaction mode based on what we discover
        if(opSuccess){
            db.setTransactionSuccessful();
        }
        db.endTransaction();

        return opSuccess;

    }    // End updateQuote

    /**
     * The insertCategoryMapping method stores the new quotes category info to the user
     * defined quote category mapping table.
     */
    public long insertCategoryMapping(long quoteId, long categoryId){
        ContentValues cv = new ContentValues();
        cv.put(QUOTE_ID, quoteId);
        cv.put(QUOTE_CATEGORY_ID, categoryId);

        long result = db.insert(TABLE_QUOTES_TO_CATEGORIES_MAP, null, cv);
        if(result == -1){
            Log.e(QuoteDatabase.TAG, "ERROR - Inserting category to quote map in " +
                    "application DB");
        }

        return result;
    }	// end insertCategoryMapping

	/**
	 * The updateFavorite method toggles the favorite flag for the current quote in the database
	 */
	public void updateFavorite(int quoteFilter, int quoteOrder, Context context){
		if(cursor != null){
			// Grab the old star setting
			int bookmarkRating = cursor.getInt(cursor.getColumnIndex(QUOTE_FAVORITE));
			int quoteNum = cursor.getInt(cursor.getColumnIndex(QUOTE_ID));
						
			// Set the bookmark a little different
			bookmarkRating = bookmarkRating == 1 ? 0 : 1;
			
			// Reverse the bookmark and update the DB
			try{
				db.execSQL("UPDATE " + QuoteDatabase.TABLE_NEW_QUOTES + " SET " + QuoteDatabase.QUOTE_FAVORITE + 
						"='" + bookmarkRating + "' WHERE " + QuoteDatabase.QUOTE_ID + "='" + quoteNum + "'");
			}catch(SQLException e){
				Log.e(QuoteDatabase.TAG, "excSQL fails in update favorites, e=" + e);
			}

			// Reload the quotes with the new setting
			reloadQuote(quoteFilter, quoteOrder, context);
		}
	}	// end updateFavorite

	/**
	 * The moveToQuote method moves the cursor to the requested quote, or to the first quote if it
	 * isn't found.  Returns false if the cursor can't be positioned.
	 */
	public boolean moveToQuote(String quote, String author){

		if(cursor != null){
			if(cursor.moveToFirst()){
				// Search the quotes for the quote we selected
				while(!cursor.isAfterLast()){
					String quoteField = getCurrentQuoteText();
					String authorField = getCurrentAuthorName();

					if(quote.equals(quoteField) && author.equals(authorField)){
						return true;
					}

					// Didn't match, loop
					cursor.moveToNext();
				}	// end loop through quotes

				// Didn't find a match, go back to the first quote
				if(!cursor.moveToFirst()){
					Log.e(QuoteDatabase.TAG, "Quote Database Error - Cannot move cursor to first quote in setCursorToQuote");
					return false;
				}
				return true;
			}
			Log.e(QuoteDatabase.TAG, "Quote Database Error - Cannot move cursor to first quote in setCursorToQuote");
		}

		return false;
	}	// end moveToQuote

	/**
	 * The findQuote method searches for the requested quote
	 */
	public int findQuote(String quote, String author){

		if(cursor == null){
			Log.e(QuoteDatabase.TAG, "Quote Database Error - Quote cursor is null");
		}else{
			// Make sure we have one quote
			if(!cursor.moveToFirst()){
				Log.e(QuoteDatabase.TAG, "Quote Database Error - Cannot move cursor to first quote in setCursorToQuote");
			}else{
				// Search the quotes for the quote we selected
				while(!cursor.isAfterLast()){
					String quoteField = getCurrentQuoteText();
					String authorField = getCurrentAuthorName();

					if(quote.equals(quoteField) && author.equals(authorField)){
						return 1;
					}

					// Didn't match, loop
					cursor.moveToNext();
				}	// end loop through quotes

				// Didn't find a match
				if(!cursor.moveToFirst()){
					Log.e(QuoteDatabase.TAG, "Quote Database Error - Cannot move cursor to first quote in setCursorToQuote");
				}else{
					return -1;
				}

			}	// end if we have at least 1 quote
		}	// end if we have a cursor

		return 0;
	}	// end findQuote

	/**
	 * The quoteExists method indicates if a quote is a duplicate to an existing quote in the database
	 * or not. Returns true if the quote is a duplicate and false otherwise.
	 */
	public boolean quoteExists(String newQuote, String newAuthor){

		String query = "SELECT " + TABLE_NEW_QUOTES + "." + QUOTE_ID + ", " + TABLE_NEW_QUOTES + "." + QUOTE_STR + 
				", " + TABLE_NEW_QUOTES + "." + QUOTE_FAVORITE + ", " + TABLE_AUTHORS + "." + QUOTE_AUTHOR + 
				" FROM " + TABLE_NEW_QUOTES + " INNER JOIN " + TABLE_AUTHORS + " ON " + TABLE_NEW_QUOTES + "." + 
				QUOTE_AUTHOR_ID + "=" + TABLE_AUTHORS + "." + QUOTE_AUTHOR_ID + "  WHERE LOWER(" + 
				TABLE_NEW_QUOTES + "." + QUOTE_STR + ") = '" + newQuote.toLowerCase().replaceAll("'", "''") + 
				"' AND LOWER(" + TABLE_AUTHORS + "." + QUOTE_AUTHOR + ") = '" + 
				newAuthor.toLowerCase().replaceAll("'", "''") + "'";

        Cursor cursor = db.rawQuery(query, null);

        if(cursor != null){
            if(cursor.getCount() != 0){
                // The user has already entered this quote
                cursor.close();
                return true;
            }else{
                // We didn't find the quote in the DB
                cursor.close();
                return false;
            }
        }else{
            // Something wrong with the quote search, just pretend there isn't a quote
        	Log.e(QuoteDatabase.TAG, "Quote Database Error - Cannot search for quote and author");
            return false;
        }
	}	// end quoteExists

	/**
	 * The importQuotesFromFile method imports a list of user quotes from a CSV file located on the 
	 * device.
	 */
	public ImportCounter importQuotesFromFile(Context context, Uri fileUri){
		// Open up the CSV file and import the quotes
		CSVReader reader = null;
		String nextLine[];
		boolean eof = false;
		boolean status = true;
		int nImported = 0;
		String fileLocation;

		// Grab the path to the file the user selected on the device
		MessageUtils.initialize(context);

		// Build up a set of errors
		ImportCounter importQuotesCounter = new ImportCounter();

		try{
			// Get the actual path from the uri we got back
			fileLocation = FileUtils.getPath(context, fileUri);
		}catch(URISyntaxException use){
			use.printStackTrace();
			MessageUtils.show("Error processing file selection, try again");
			return null;
		}
		if(fileLocation == null){
			MessageUtils.show("Error processing file selection, try again");
			return null;
		}
		
		MessageUtils.show("Adding user generated quotes from file: " + fileLocation);
		
		// Go through the quotes in the file and store them in the database
		db.beginTransaction();
		try {
			// Open the buffer to read the quotes file from
			reader = new CSVReader(new FileReader(new File(fileLocation)));	
			CategoryList categoryList = new CategoryList(context);

			// Keep reading quotes till we hit the end of the file (or an error condition)
			while(!eof && status){

				nextLine = reader.readNext();
				importQuotesCounter.nextLine();
				if(nextLine != null){

					// Make sure we have a quote and an author and deal with potential error case
					if(nextLine.length < 2){
						Log.e(QuoteDatabase.TAG, "Error on line " + importQuotesCounter.getLineNumber());
						MessageUtils.show("Line " + importQuotesCounter.getLineNumber() + " doesn't contain a quote and author, ignoring");
						importQuotesCounter.recordSkip();
						continue;
					}

					// Attempt to insert the quotes into the database, connecting to the right category
					int rc = insertQuoteLine(importQuotesCounter.getLineNumber(), context, nextLine, categoryList);
					if(rc == 0){
						status = false;
					}else if(rc == 1){
						importQuotesCounter.recordSkip();
					}else if(rc == 2){
						importQuotesCounter.recordDuplicate();
					}else if(rc == 3){
						nImported++;
					}

				}else{	// set end of file flag
					eof = true;
				}
			}	// end of file reading loop

		} catch (IOException e) {
			e.printStackTrace();
			Log.e(QuoteDatabase.TAG, "Issues with file, try again");
			MessageUtils.show("Issues with file, try again");
			status = false;
		}

		// Update the transaction mode based on what we discover
		if(status == true){
			db.setTransactionSuccessful();
		}
		db.endTransaction();

		// CleanUp
		if(reader != null){
			try {
				reader.close();
			} catch (IOException e) {
				e.printStackTrace();
				status = false;
			}
		}

		if(status){
			MessageUtils.show(nImported + " of " + (importQuotesCounter.getLineNumber() - 1) + " quotes from file were placed in application");
		}

		return importQuotesCounter;
	}	// end importQuotesFromFile

	/**
	 * The insertQuoteLine method inserts a user defined quote found on a line of the import file.  We will use 
	 * the categories assigned to the quote to parse the categories and build the category to quote mapping.
	 * 
	 * This method will return 0 if the insert failed, which ends the import, as a failed insert undoes
	 * the whole import's transaction, 1 if it's a bad line, 2 if the quote already exists, and 3 if
	 * the quote was inserted.
	 */
	public int insertQuoteLine(int lineNumber, Context context, String [] quoteFields, CategoryList categoryList){
		int returnCode = 3;

		// Read the quote and author from the line and make them safe
		String newQuote = quoteFields[0].trim();
		newQuote = CreateQuote.trimTrailingNewlines(newQuote).replaceAll("\\n", "<br>");
		String newAuthor = quoteFields[1].trim();
		newAuthor = CreateQuote.trimTrailingNewlines(newAuthor);

		// Verify we have only valid entries on the line
		if(newQuote == null || newQuote.length() == 0){
			MessageUtils.show("There is no quote on line number " + lineNumber + ", ignoring");
			return 1;
		}

		// Read the categories from the line if they are there
		List<Long> newCategoryIds = getCategoryIds(quoteFields, categoryList);

		if(newCategoryIds == null || newCategoryIds.size() == 0){
			MessageUtils.show("Issues with the categories on line number " + lineNumber + ", ignoring");
			return 1;
		}
		
		// A missing author is allowed, just set blank
		if(newAuthor == null || newAuthor.length() == 0){
			newAuthor = "";
		}

		// Determine if the quote is already in the database
		if(quoteExists(newQuote, newAuthor)){
			MessageUtils.show("Quote on line number " + lineNumber + " already exists, ignoring");
			returnCode = 2;
		}else{
			// Register the data in the database
			long quoteId = insertQuote(newQuote, newAuthor, newCategoryIds);

			if(quoteId  == -1){
				MessageUtils.show("Failed inserting quote on line number " + lineNumber);
				returnCode = 0;
			}
		}

		return returnCode;
	}	// end insertQuoteLine

    /**
     * The insertAuthor method allows us to insert a new author to the database and get the author
     * id to store in the quote database.
     */
    public long insertAuthor(String author){

        // Set up the statement
        String sql = "INSERT INTO " + TABLE_AUTHORS + " (" + QUOTE_AUTHOR + ", " + QUOTE_AUTHOR_SHOW + ", " + QUOTE_AUTHOR_SHOW_WIDGET + ") VALUES (?, ?, ?)";
        SQLiteStatement statement = db.compileStatement(sql);

        // Prepare the data and issue the query
        statement.bindString(1, author);
        statement.bindLong(2, 1);
        statement.bindLong(3, 1);
        long result = statement.executeInsert();

        return result;
    }

	/**
	 * The updateAuthorShow method updates the database for the new author filters.
	 */
	public void updateAuthorShow(List<Author> authors){

		// Check for empty
		if((authors == null) || (authors.size() == 0)){
			// Nothing to update
			return;
		}

		// Build the SQL statement
		String ids = "";
		String sql = "UPDATE " + TABLE_AUTHORS + " SET " + QUOTE_AUTHOR_SHOW + " = CASE " + QUOTE_AUTHOR_ID + " ";
		boolean firstObject = true;

		for(int i = 0; i < authors.size(); i++){
			// Add the next status
			sql = sql + " WHEN " + authors.get(i).getId() + " THEN ";
			if(authors.get(i).getSelected()){
				sql = sql + "1";
			}else{
				sql = sql + "0";
			}

			// Add the author id to the where clause
			if(firstObject){
				firstObject = false;
			}else{
				ids+= ", ";
			}
			ids+= authors.get(i).getId();
		}

		// Finish up the where clause
		sql = sql + " END WHERE " + QUOTE_AUTHOR_ID + " IN (" + ids + ")";

		// Now execute the SQL change the authors
		try{
			db.execSQL(sql);
		}catch(SQLException e){
			Log.e(QuoteDatabase.TAG, "ERROR - excSQL fails in update author show flag in updateAuthorShow, e=" + e);
		}

	}	// end updateAuthorShow

	/**
	 * The updateAuthorShowWidget method informs the author table of the user's widget author 
	 * selection changes.
	 */
	public void updateAuthorShowWidget(List<Author> authors){

		String ids = "";
		String sql = "UPDATE " + TABLE_AUTHORS + " SET " + QUOTE_AUTHOR_SHOW_WIDGET + " = CASE " + QUOTE_AUTHOR_ID + " ";
		boolean firstObject = true;

		// Build the SQL statement
		for(int i = 0; i < authors.size(); i++){
			// Add the next status
			sql = sql + " WHEN " + authors.get(i).getId() + " THEN ";
			if(authors.get(i).getShownInWidget()){
				sql = sql + "1";
			}else{
				sql = sql + "0";
			}

			// Add the author id to the where clause
			if(firstObject){
				firstObject = false;
			}else{
				ids+= ", ";
			}
			ids+= authors.get(i).getId();
		}

		// Finish up the where clause
		sql = sql + " END WHERE " + QUOTE_AUTHOR_ID + " IN (" + ids + ")";

		// Now execute the SQL change the authors
		try{
			db.execSQL(sql);
		}catch(SQLException e){
			Log.e(QuoteDatabase.TAG, "ERROR - excSQL fails in update author show flag in updateAuthorShowWidget, e=" + e);
		}
	}	// end updateAuthorShowWidget

    /**
     * The deleteQuoteRow method deletes the quote row with the given id.
     */
    public boolean deleteQuoteRow(long rowId){
        return db.delete(TABLE_NEW_QUOTES, QUOTE_ID + "=" + rowId, null) > 0;
    }	// end deleteQuoteRow

    /**
     * The deleteQuoteCategories method deletes the categories assigned to a quote.
     */
    public boolean deleteQuoteCategories(long quoteId){
        boolean result = false;

        String sql = "DELETE FROM " + TABLE_QUOTES_TO_CATEGORIES_MAP + " WHERE " + QUOTE_ID + "=" + quoteId;
        try{
           db.execSQL(sql);
           result = true;
        }catch(SQLException e){
            // Reported through the false result
        }

        return result;
    }	// end deleteQuoteCategories

    /**
     * The deleteQuote method deletes a user defined quote from the database,
     * but there are pieces that have to be deleted as well, all in one transaction,
     * which must all succeed.  The steps in order of priority are:
     *
     * 1.  If the author is not used by another quote, delete the author
     * 2.  Delete the category links for the quote.
     * 3.  Finally delete the quote data from the database.
     *
     * Return true if the quote was deleted, false otherwise.
     */
    public boolean deleteQuote(long quoteId, long authorId){
        boolean opSuccess = true;
        boolean result = false;

        db.beginTransaction();

        try{
            // Step 1, Verify the author has only one quote and we can delete
            int nQuotes = countQuotesByAuthor(authorId);
            // If this is a unique quote, we can delete
            if(nQuotes == -1){
                // Can't determine the number of quotes
                Log.e(QuoteDatabase.TAG, "Cannot determine whether author is already used, try " +
                        "again");
                Toast.makeText(appContext, "Cannot determine whether author is already used, try " +
                        "again", Toast.LENGTH_LONG).show();
                opSuccess = false;
            }else if(nQuotes == 1){
                // If it's the only quote, we can delete the author
                if(!deleteAuthor(authorId)){
                    Log.e(QuoteDatabase.TAG, "Cannot delete the author for this quote, try again");
                    Toast.makeText(appContext, "Cannot delete the author for this quote, try " +
                            "again", Toast.LENGTH_LONG).show();
                    opSuccess = false;
                }


            }

            if(opSuccess){
                // Step 2, Delete the category links
                if(!deleteQuoteCategories(quoteId)){
                    Log.e(QuoteDatabase.TAG, "Cannot delete the categories for this quote, try again");
                    Toast.makeText(appContext, "Cannot delete the categories for this quote, try again",
                            Toast.LENGTH_LONG).show();
                    opSuccess = false;
                }
            }

            if(opSuccess){
                // Step 3, Delete the quote
                if(!deleteQuoteRow(quoteId)){
                    Log.e(QuoteDatabase.TAG, "Cannot delete the quote, try again");
                    Toast.makeText(appContext, "Cannot delete the quote, try again", Toast
                            .LENGTH_LONG).show();
                }else{
                    result = true;
                }
            }

        }catch(Exception e){
            Log.e(QuoteDatabase.TAG, "Error - DB error during insert of user created quote");
        }

        // Update the transaction mode based on what we discover
        if(result){
            db.setTransactionSuccessful();
        }
        db.endTransaction();

        return result;
    }   // end deleteQuote

	/**
	 * The deleteAuthor method removes an old author from the author's database
	 */
	public boolean deleteAuthor(long authorId){
		return db.delete(TABLE_AUTHORS, QUOTE_AUTHOR_ID + "=" + authorId, null) > 0;
	}	// end deleteAuthor

	/**
	 * The findAuthorId method searches the author table for a given author returning the 
	 * author's id.
	 */
	public long findAuthorId(String authorName){

		Cursor result = null;
		long authorId;
		
		try{
			result = db.query(TABLE_AUTHORS, null, 
								QUOTE_AUTHOR + "='" + authorName.replaceAll("'", "''") + "'", 
								null, null, null, null);
			if(result != null){
				// Grab the first one
				if(result.moveToFirst()){
					Author author = readAuthor(result);
					result.close();
					
					if(author == null){
						return -1;
					}else{
						authorId = author.getId();
					}
				}else{
					result.close();
					authorId = -1;
				}
			}else{
				authorId = -1;
			}

		}catch(Exception e){
			Log.e(QuoteDatabase.TAG, "Quote Database Error - Cannot lookup author e=" + e);
			Toast.makeText(appContext, "Sorry, having a problem with the database, try to exit and start application again.  If that doesn't work reinstall application.", Toast.LENGTH_LONG).show();
			if(result != null){
				result.close();
			}
			authorId = -1;
		}

		return authorId;
	}	// end findAuthorId
	
	/**
	 * The buildAuthorWhereClause method builds the author part of the where clause, however if
	 * you have a list, build the clause from the list, otherwise build the clause from what's
	 * stored in the database, this gives a way to handle user selections in the GUI and use
	 * them before flushing the selected authors to the database.
	 */
	String buildAuthorWhereClause(Boolean userSetFilters, List<Author> authors, Context c, String queryString){
		// If we don't have a given list of authors, build from the database
		if(authors == null){
			try{
				Cursor authorsCursor = queryAuthors();
				if(authorsCursor != null){
					int authorIdCol = authorsCursor.getColumnIndex(QUOTE_AUTHOR_ID);
					if(authorIdCol == -1){
						Log.e(QuoteDatabase.TAG, "Quote Database Error - Cannot get Author id column in getAuthor");
						return queryString;
					}

					int showCol = authorsCursor.getColumnIndex(QUOTE_AUTHOR_SHOW);
					if(showCol == -1){
						Log.e(QuoteDatabase.TAG, "Quote Database Error - Cannot get Show column in getAuthor");
						return queryString;
					}

					int showWidgetCol = authorsCursor.getColumnIndex(QUOTE_AUTHOR_SHOW_WIDGET);
					if(showWidgetCol == -1){
						Log.e(QuoteDatabase.TAG, "Quote Database Error - Cannot get Show Widget column in getAuthor");
						return queryString;
					}

					// Verify we have at least one author selected, otherwise return nothing
					boolean isSelected = false;

					// Run to the end to tell cursor we are complete
					while(!authorsCursor.isAfterLast()){
						authorsCursor.moveToNext();
					}
					authorsCursor.moveToFirst();

					// Loop to see if we have a selected author
					while(!authorsCursor.isAfterLast()){
						// See if we have at least one author selected to show
						int tempSelect = 0;
						if(userSetFilters){
							tempSelect = authorsCursor.getInt(showCol);
						}else{
							tempSelect = authorsCursor.getInt(showWidgetCol);
						}
						
						if(tempSelect == 1){
							isSelected = true;
							break;
						}
						authorsCursor.moveToNext();
					}

					authorsCursor.moveToFirst();	// Rewind for next filter loop
					if(!isSelected){
						authorsCursor.close();
						// Nothing to display, nothing selected
						if(queryString.length() == 0){
							queryString = " WHERE ";
						}else{
							queryString = queryString + " AND ";
						}

						queryString = queryString + "0";
						return queryString;
					}else{
						// We have authors selected, add them to the where clause (loops through all again)

						if(queryString.length() == 0){
							queryString = " WHERE ";
						}else{
							queryString = queryString + " AND ";
						}
						queryString = queryString + "(";
						queryString = queryString + TABLE_NEW_QUOTES + "." + QUOTE_AUTHOR_ID + " IN (";

						boolean firstObject = true;
						while(!authorsCursor.isAfterLast()){

							// Determine the instance we should be using
							int tempShow = 0;
							if(userSetFilters){
								tempShow = authorsCursor.getInt(showCol);
							}else{
								tempShow = authorsCursor.getInt(showWidgetCol);	
							}
							
							if(tempShow == 1){
								if(firstObject){
									firstObject = false;
								}else{
									queryString = queryString + ",";
								}
								queryString = queryString + authorsCursor.getInt(authorIdCol);
							}
							authorsCursor.moveToNext();
						}	// end loop through authors
						queryString = queryString + "))";	// close the authors in the where clause
						authorsCursor.close();
						return queryString;
					}	// end we have an author selected
				}
			}catch(Exception e){
				Log.e(QuoteDatabase.TAG, "Quote Database Error - Cannot initialize quotes in buildAuthorWhereClause");
				Toast.makeText(appContext, "Sorry, having a problem with the database, try to exit and start application again.  If that doesn't work reinstall application.", Toast.LENGTH_LONG).show();
			}

		}else{
			// We have the author list of objects, check if we have a value

			boolean isSelected = false;
			for(int i = 0; i < authors.size(); i++){
				boolean isShow = false;
				if(userSetFilters){
					isShow = authors.get(i).getSelected();	
				}else{
					isShow = authors.get(i).getShownInWidget();
				}
				
				if(isShow){
					isSelected = true;
					break;
				}
			}

			if(!isSelected){
				// Nothing to display, nothing selected
				if(queryString.length() == 0){
					queryString = " WHERE ";
				}else{
					queryString = queryString + " AND ";
				}

				queryString = queryString + "0";
				return queryString;

			}else{
				// Add the choices to the WHERE clause

				if(queryString.length() == 0){
					queryString = " WHERE ";
				}else{
					queryString = queryString + " AND ";
				}

				queryString = queryString + "(";	// open the authors in the where clause
				
				queryString = queryString + TABLE_NEW_QUOTES + "." + QUOTE_AUTHOR_ID + " IN (";

				boolean firstObject = true;
				for(int i = 0; i < authors.size(); i++){

					// Determine the instance we should be using
					boolean isShow = false;
					if(userSetFilters){
						isShow = authors.get(i).getSelected();	
					}else{
						isShow = authors.get(i).getShownInWidget();	
					}
					
					if(isShow){
						if(firstObject){
							firstObject = false;
						}else{
							queryString = queryString + ",";
						}
						queryString = queryString + authors.get(i).getId();
					}
				}	// end for loop, through authors
				queryString = queryString + "))";	// close the authors in the where clause
			}	// end if we have one selected or not
		}	// end if we have a list of authors

		return queryString;
	}	// end buildAuthorWhereClause

	/**
	 * The queryAuthors method runs the embedded query against the author table and returns 
	 * a cursor of author data.
	 */
	public Cursor queryAuthors(){
		Cursor standardCursor = null;

		try{
			standardCursor = db.query(TABLE_AUTHORS, null, null, null, null, null, QUOTE_AUTHOR + " COLLATE NOCASE ASC");
			if(standardCursor == null){
				standardCursor = null;
			}else{
				// Make sure we have an author
				if(!standardCursor.moveToFirst()){
					Log.e(QuoteDatabase.TAG, "Quote Database Error - Cannot move cursor to first author in getCursorAuthor");
					standardCursor = null;
				}
			}
		}catch(Exception e){
			Log.e(QuoteDatabase.TAG, "Quote Database Error - Cannot query authors in getCursorAuthor");
			Toast.makeText(appContext, "Sorry, having a problem with the database, try to exit and start application again.  If that doesn't work reinstall application.", Toast.LENGTH_LONG).show();
			standardCursor = null;
		}

		return standardCursor;
	}	// end queryAuthors

	/**
	 * The resetAuthorFilters method sets all of the author filters to true, thus no filters are 
	 * applied.
	 */
	public void resetAuthorFilters(boolean fromUser){
		
		// Grab the author list and fill it with default values
		List<Author> authors = new ArrayList<Author>();
		
		try{
			Cursor authorDBCursor = queryAuthors();
			if(authorDBCursor != null){

				if(fromUser){
					// Grab the author list from the database storing the values
					while(!authorDBCursor.isAfterLast()){

						Author quoteData = readAuthor(authorDBCursor);
						if(quoteData != null){
							quoteData.setShownInWidget(true);
							quoteData.setSelected(true);
							
							authors.add(quoteData);
						}

						authorDBCursor.moveToNext();
					}	// end storing author list	
					
					// Update the database
					if(authors != null){
						updateAuthorShow(authors);
					}
				}else{
					// Grab the author list from the database storing the values
					while(!authorDBCursor.isAfterLast()){

						Author quoteData = readAuthor(authorDBCursor);
						if(quoteData != null){
							quoteData.setShownInWidget(true);
							
							authors.add(quoteData);
						}

						authorDBCursor.moveToNext();
					}	// end storing author list	
					
					// Update the database
					if(authors != null){
						updateAuthorShowWidget(authors);
					}
				}
				authorDBCursor.close();
			}
		}catch(Exception e){
			Log.e(QuoteDatabase.TAG, "Quote Database Error - Cannot reset author filters");
			Toast.makeText(appContext, "Sorry, having a problem resetting the author, try to exit and restart the application.", Toast.LENGTH_LONG).show();
		}
	}	// end resetAuthorFilters

	/**
	 * The getCategoryCursor method returns a cursor on the first row of the given category.
	 */
	public Cursor getCategoryCursor(long categoryId){
		Cursor standardCursor = null;

		try{
			String selectionClause = QUOTE_ID + "='" + categoryId + "'";
			standardCursor = db.query(TABLE_QUOTES_TO_CATEGORIES_MAP, null, selectionClause, null, null, null, QUOTE_CATEGORY_ID);
			if(standardCursor != null){
				// Make sure we have a category
				if(!standardCursor.moveToFirst()){
					Log.e(QuoteDatabase.TAG, "Quote Database Error - Cannot move cursor to first category in getCursorCategory");
					standardCursor = null;
				}
			}			
		}catch(Exception e){
			Log.e(QuoteDatabase.TAG, "Quote Database Error - Cannot query category in getCursorCategory");
			Toast.makeText(appContext, "Sorry, having a problem with the database, try to exit and start application again.  If that doesn't work reinstall application.", Toast.LENGTH_LONG).show();
			standardCursor = null;
		}

		return standardCursor;
	}	// end getCategoryCursor

	/**
	 * The getCategoryId method allows the caller to determine the category id of the selected 
	 * category.
	 */
	public long getCategoryId(Cursor category){
		int columnNum;	// Returned
		long catId;

		columnNum = category.getColumnIndex(QUOTE_CATEGORY_ID);
		if(columnNum == -1){
			Log.e(QuoteDatabase.TAG, "Quote Database Error - Cannot get Category id column in getCategory");
			catId = -1;
		}else{
			catId = category.getLong(columnNum);
		}

		return catId;
	}	// end getCategoryId

    /**
     * The getAuthorId method allows the caller to determine the author id of the selected
     * row.
     */
    public long getAuthorId(Cursor author){
        int columnNum;	// Returned
        long authorId;

        columnNum = author.getColumnIndex(QUOTE_AUTHOR_ID);
        if(columnNum == -1){
            Toast.makeText(appContext, "Sorry, can't get author id", Toast.LENGTH_LONG).show();
            authorId = -1;
        }else{
            authorId = author.getLong(columnNum);
        }

        return authorId;
    }	// end getAuthorId
	
	/**
	 * The readAuthor method allows the user to pass in a cursor row containing author information
	 * and get it formatted as an author.
	 */
	public Author readAuthor(Cursor authorCursor){
		Author author;
		int authorIdCol = authorCursor.getColumnIndex(QUOTE_AUTHOR_ID);
		if(authorIdCol == -1){
			Log.e(QuoteDatabase.TAG, "Quote Database Error - Cannot get Author id column in getAuthor");
			author = null;
		}else{
			int authorCol = authorCursor.getColumnIndex(QUOTE_AUTHOR);
			if(authorCol == -1){
				Log.e(QuoteDatabase.TAG, "Quote Database Error - Cannot get Author column in getAuthor");
				author = null;
			}else{
				int showCol = authorCursor.getColumnIndex(QUOTE_AUTHOR_SHOW);
				if(showCol == -1){
					Log.e(QuoteDatabase.TAG, "Quote Database Error - Cannot get author show column in getAuthor");
					author = null;
				}else{
					int showWidgetCol = authorCursor.getColumnIndex(QUOTE_AUTHOR_SHOW_WIDGET);
					if(showWidgetCol == -1){
						Log.e(QuoteDatabase.TAG, "Quote Database Error - Cannot get author show widget column in getAuthor");
						author = null;
					}else{
						// Set the author data
						int authorId = authorCursor.getInt(authorIdCol);
						String auth = authorCursor.getString(authorCol);
						boolean show, showWidget;
						int temp = authorCursor.getInt(showCol);
						if(temp == 1){
							show = true;
						}else{
							show = false;
						}
						temp = authorCursor.getInt(showWidgetCol);
						if(temp == 1){
							showWidget = true;
						}else{
							showWidget = false;
						}
						author = new Author(authorId, auth, show, showWidget, false);
					}
				}
			}
		}

		return author;
	}	// end readAuthor

	public QuoteCategoryLink readQuoteCategoryLink(Cursor quoteCategoryLinkCursor){
		QuoteCategoryLink quoteCategoryLink;
		int quoteCol = quoteCategoryLinkCursor.getColumnIndex(QUOTE_ID);
		if(quoteCol == -1){
			Log.e(QuoteDatabase.TAG, "Quote Database Error - Cannot get Quote id column in getAuthor");
			quoteCategoryLink = null;
		}else{
			int categoryCol = quoteCategoryLinkCursor.getColumnIndex(QUOTE_CATEGORY_ID);
			if(categoryCol == -1){
				Log.e(QuoteDatabase.TAG, "Quote Database Error - Cannot get Category column in getAuthor");
				quoteCategoryLink = null;
			}else{
				// Set the quote to category link data
				long quoteId = quoteCategoryLinkCursor.getLong(quoteCol);
				long categoryId = quoteCategoryLinkCursor.getLong(categoryCol);
				quoteCategoryLink = new QuoteCategoryLink(quoteId, categoryId);
			}
		}

		return quoteCategoryLink;
	}	// end readQuoteCategoryLink

	/**
	 * The ImportCounter class tracks the line number of an import and records the first few
	 * skipped and duplicate lines.
	 */
	class ImportCounter{
		int lineNumber = 0;
		int nSkipped = 0;
		int[] skippedLines = new int[5];
		int nSkippedLines = 0;
		int nDuplicates = 0;
		int[] duplicateLines = new int[5];
		int nDuplicateLines = 0;

		public ImportCounter(){
		}

		public int getSkippedLine(int index){
			return skippedLines[index];
		}

		public void nextLine(){
			lineNumber++;
		}

		public int getDuplicateLine(int index){
			return duplicateLines[index];
		}

		public void recordSkip(){
			if(nSkippedLines < 5){
				skippedLines[nSkippedLines++] = lineNumber;
			}
			nSkipped++;
		}

		public void recordDuplicate(){
			if(nDuplicateLines < 5){
				duplicateLines[nDuplicateLines++] = lineNumber;
			}
			nDuplicates++;
		}

		public int getDuplicateCount(){
			return nDuplicates;
		}

		public int getNumberDuplicateLines(){
			return nDuplicateLines;
		}

		public int getLineNumber(){
			return lineNumber;
		}

		public int getSkipCount(){
			return nSkipped;
		}

		public int getNumberSkippedLines(){
			return nSkippedLines;
		}
	}	// end class ImportCounter
	
	class QuoteCategoryLink{
		long quoteId;
		long categoryId;
		public QuoteCategoryLink(long quoteId, long categoryId){
			this.quoteId = quoteId;
			this.categoryId = categoryId;
		}
		public long getCategoryId() {
			return categoryId;
		}
	}

	/**
	 * The indexOfQuoteIdColumn method asks the given cursor to provide the column 
	 * index that matches the quote id.
	 */
	public int indexOfQuoteIdColumn(Cursor quoteCursor){
		int quoteIdColumn = quoteCursor.getColumnIndex(QUOTE_ID);

		return quoteIdColumn;
	}	// end indexOfQuoteIdColumn

	/**
	 * The indexOfQuoteNoHTMLColumn method asks the given cursor to provide the 
	 * column index that matches the quote string without HTML characters.
	 */
	public int indexOfQuoteNoHTMLColumn(Cursor quoteCursor){
		int quoteCol = quoteCursor.getColumnIndex(QUOTE_STR_NO_HTML);

		return quoteCol;
	}	// end indexOfQuoteNoHTMLColumn

	/**
	 * The indexOfQuoteColumn method asks the given cursor to provide the column
	 * index that matches the quote string.
	 */
	public int indexOfQuoteColumn(Cursor quoteCursor){
		return quoteCursor.getColumnIndex(QUOTE_STR);
	}	// end indexOfQuoteColumn

	/**
	 * The indexOfUserDefinedColumn method asks the given cursor to provide the column
	 * index that matches the user defined flag.
	 */
	public int indexOfUserDefinedColumn(Cursor quoteCursor){
		return quoteCursor.getColumnIndex(USER_SELECTED);
	}	// end indexOfUserDefinedColumn

	/**
	 * The indexOfAuthorColumn method asks the given cursor to provide the column 
	 * index that matches the author string.
	 */
	public int indexOfAuthorColumn(Cursor quoteCursor){
		int authorCol = quoteCursor.getColumnIndex(QUOTE_AUTHOR);

		return authorCol;
	}	// end indexOfAuthorColumn

	/**
	 * The indexOfFavoriteColumn method asks the given cursor to provide the 
	 * column index that matches the favorite flag.
	 */
	public int indexOfFavoriteColumn(Cursor quoteCursor){
		int userFlagCol = quoteCursor.getColumnIndex(QUOTE_FAVORITE);

		return userFlagCol;
	}	// end indexOfFavoriteColumn

	/**
	 * The indexOfCategoryIdColumn method asks the given cursor to provide the 
	 * column index that matches the category id.  Returns -1 if the column doesn't exist.
	 */
	public int indexOfCategoryIdColumn(Cursor quoteCursor){
		int categoryIdCol = quoteCursor.getColumnIndex(QUOTE_CATEGORY_ID);

		return categoryIdCol;
	}	// end indexOfCategoryIdColumn

	/**
	 * The indexOfAuthorIdColumn method asks the given cursor to provide the column 
	 * index that matches the author id.
	 */
	public int indexOfAuthorIdColumn(Cursor quoteCursor){
		int authorIdCol = quoteCursor.getColumnIndex(QUOTE_AUTHOR_ID);

		return authorIdCol;
	}	// end indexOfAuthorIdColumn

	/**
	 * The getCursorCount method returns the number of entries in the cursor or returns -1
	 * if the cursor doesn't exist.  This avoids having to expose the cursor directly.
	 */
	public int getCursorCount(){
		if(cursor == null){
			return -1;
		}else{
			return cursor.getCount();
		}
	}	// end getCursorCount

}	// end class QuoteDatabase
