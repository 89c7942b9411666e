/*
 * Backs up the user's quotes to a CSV file and restores quotes from one, once storage permission
 * is in place. Each button sets isBackupMode and calls requestStoragePermission, which either
 * launches a file chooser at once or asks for read or write permission. onRequestPermissionsResult
 * launches the same chooser once that permission is granted. Both choosers come back through
 * onActivityResult with request code 7890, where isBackupMode alone decides whether the chosen
 * file is written by writeQuotesToFile or imported through QuoteDatabase. Outcomes are reported
 * through MessageUtils, toasts or a summary dialog.
 */
package com.RalriNor.QuotesLibrary;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.RalriNor.quotes.CategoryList;
import com.RalriNor.quotes.MessageUtils;
import com.ipaulpro.afilechooser.FileChooserActivity;
import com.opencsv.CSVWriter;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.URISyntaxException;
import java.util.ArrayList;

@TargetApi(23)
public class BackupRestore extends Activity implements DialogInterface.OnCancelListener {
     
    private static final String TAG = BackupRestore.class.getSimpleName();

    /**
     * Set by a button handler just before the permission and chooser flow starts, and read again
     * when the chooser returns, so it carries the mode across both asynchronous steps.
     */
    boolean isBackupMode = false;
    
    File selectedFile = null;
    
    /**
     * These codes are compile-time constants, which lets onRequestPermissionsResult use them as
     * switch labels to tell a read request from a write request.
     */
    private final int readPermissionRequestCode = 100;
    private final int writePermissionRequestCode = 101;
    
    /**
     * Backup checks WRITE_EXTERNAL_STORAGE and restore checks READ_EXTERNAL_STORAGE. Below API 23
     * the chooser is launched straight away, as it is on 23 and above when the permission is
     * already granted. Otherwise a request is made, and the chooser is launched later from
     * onRequestPermissionsResult.
     */
    @TargetApi(23)
	private void requestStoragePermission() 
	{
    	if(isBackupMode)
        {
    		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) 
    		{
    			if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) 
    			{
	    			// When shouldShowRequestPermissionRationale returns false, the explanation
	    			// dialog comes first and the request is sent only if the user presses OK; when
	    			// it returns true, the request is sent directly.
	    			if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
	                    // Explain to the user why the permission is needed
	                	showPermissionDialog(
	                            "Backup requires write permission. " +
	                            "It appears that this has been turned off in Android. " +
	                            "To turn on permission, go to Android application manager, select this application, and then turn on storage permission.",
	                            new DialogInterface.OnClickListener() {
	                                @TargetApi(23)
	                                @Override
	                                public void onClick(DialogInterface dialog, int which) 
	                                {
	                                	requestPermissions(
	                                			new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
	                                            writePermissionRequestCode);
	                                }
	                            });
	                    
	                } 
	                else 
	                {
	                    
	                	requestPermissions(
	                    			new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
	                                writePermissionRequestCode);
	                }
    			}
    			else
    			{
    				launchBackupChooser();
    			}
	        }
    		else
    		{
    			launchBackupChooser();
    		}
        }
        else
    	{   
    		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) 
    		{
	            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
	                != PackageManager.PERMISSION_GRANTED) 
	            {
	
	                if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
	                    // Explain to the user why the permission is needed
	                    showPermissionDialog(
	                            "Restore requires read permission. " +
	                            "It appears that this has been turned off in Android. " +
	                            "To turn on permission, go to Android application manager, select this application, and then turn on storage permission.",
	                            new DialogInterface.OnClickListener() {
	                                @Override
	                                public void onClick(DialogInterface dialog, int which) 
	                                {
	                                	requestPermissions(
	                                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
	                                            readPermissionRequestCode);
	                                }
	                            });
	                    
	                } 
	                else 
	                {
	
	                    // We can request the permission.
	                	requestPermissions(
	                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
	                            readPermissionRequestCode);
	                }
	            }
	            else
        		{
	            	launchRestoreChooser();
        		}
    		}
    		else
    		{
    			launchRestoreChooser();
    		}
    	}
	}
    
    /**
     * Writes one CSV row per quote from queryQuotes(1, 2, context): the quote text, the author,
     * then the name of each of its categories. A quote whose category cursor is null gets a row of
     * just text and author. Failing to resolve the path, open the file, get the quotes cursor or
     * close the writer ends with "Backup failed".
     */
    private void writeQuotesToFile(Uri uri)
    {
    	MessageUtils.initialize(this);
    	
    	String filePath = null; 
    	
        try
        {
        	// Uses the context field, so this method works only after onCreate has set it.
        	filePath = com.ipaulpro.afilechooser.utils.FileUtils.getPath(context, uri);
        }
        catch (URISyntaxException e)
        {
            e.printStackTrace();
            
            MessageUtils.show("Error processing file selection, try again");
            
            return;
        }
        
        File backupFile = new File(filePath);
        
        // A file that does not exist yet passes this check, and FileWriter below creates it.
        if(backupFile.exists() && !backupFile.canWrite())
        {
        	MessageUtils.show("Selected file is not writable by this application, try another file");
        	
        	return;
        }
        
        MessageUtils.show("Writing user generated quotes to file: " + filePath);

        int numberOfSavedQuotes = 0;
        boolean failed = false;
        
        // Open writer.
        CSVWriter writer = null;
        
        // Load the quotes from the database and write them to the file.
        QuoteDatabase quoteDatabase = new QuoteDatabase(context);
        quoteDatabase.open();
        Cursor cursor = null;
        
        Cursor quotesCursor = quoteDatabase.queryQuotes(1, 2, context); 
        
        if (quotesCursor != null)
        {
        	// The count is taken before anything is written and appears in the success message
        	// only if nothing fails afterwards.
        	numberOfSavedQuotes = quotesCursor.getCount();
        	
        	try
            {
                writer = new CSVWriter(new FileWriter(backupFile));
            }
            catch (IOException e)
            {
                e.printStackTrace();
                
                MessageUtils.show("Error creating or opening file for writing, try again");
                
                failed = true;
            }
        	
        	if(!failed)
        	{
	        	CategoryList categories = new CategoryList(context);
	        	
		        // The loop starts from the cursor's current row without moving to the first one,
		        // so it relies on queryQuotes returning a cursor already on its first row; each
		        // category cursor is read the same way.
		        while(!quotesCursor.isAfterLast()) 
		        {
		        	String[] saveQuote;
		        	
		        	cursor = quoteDatabase.getCategoryCursor(quoteDatabase.getQuoteId(quotesCursor)); 
		        	
		        	if (cursor != null)
		        	{
			        	// Two slots for text and author plus one per category row; a count of 3
			        	// gives 5 fields, with category names at indices 2 to 4.
			        	int resultLength = cursor.getCount() + 2;
			        	
			        	saveQuote = new String[resultLength];
			        	saveQuote[0] = quoteDatabase.getQuoteText(quotesCursor);
			        	saveQuote[1] = quoteDatabase.getAuthorName(quotesCursor);
			        	
			        	int index = 2;
			        	while(!cursor.isAfterLast()) 
			        	{
			        		// Category ids are turned into names through CategoryList, so the file
			        		// holds names rather than ids.
			        		saveQuote[index++] = categories.getNameById(quoteDatabase.getCategoryId(cursor));
			        		
			        		cursor.moveToNext();
			        	}
			        	cursor.close();
		        	}
		        	else
		        	{
			        	saveQuote = new String[2];
			        	
			        	saveQuote[0] = quoteDatabase.getQuoteText(quotesCursor);
			        	saveQuote[1] = quoteDatabase.getAuthorName(quotesCursor);
		        	}
		        	
		        	// writer is non-null here, because this loop runs only when opening the file
		        	// did not set failed.
		        	writer.writeNext(saveQuote);
		        	
		        	quotesCursor.moveToNext();
		        }
	        }
        }
        else
        {
        	failed = true;
        }
        
        // Cleanup runs on every path after the quotes query, whether or not writing failed.
        if(quotesCursor != null)
        {
        	quotesCursor.close();
        }
        
        if (cursor != null)
        {
        	cursor.close();
        }
        
        if (quoteDatabase != null)
        {
        	quoteDatabase.close();
        }
        
        if (writer != null)
        {
        	try
            {
            	// Closing the writer flushes buffered rows to the file, so a failure here fails
            	// the backup.
            	writer.close();
            }
            catch (IOException e)
            {
                e.printStackTrace();
                failed = true;
            }
        }
        
        if (failed)
        {
        	MessageUtils.show("Backup failed");
        }
        else
        {
        	MessageUtils.show("Backup succeeded, number of thoughts saved: " + numberOfSavedQuotes);
        }
    }
    
    /**
     * Shows a dialog with the specified message. When "OK" is clicked, handle the click event in
     * listener.
     * @param message The message to show in the dialog.
     * @param listener The listener for the click event.
     */
    private void showPermissionDialog(String message, DialogInterface.OnClickListener listener) 
    {
        // Cancel has no listener, so it only dismisses the dialog and no permission request is
        // sent.
        new AlertDialog.Builder(this)
                        .setMessage(message)
                        .setPositiveButton("OK", listener)
                        .setNegativeButton("Cancel", null)
                        .create()
                        .show();
    }

    
    Context context;
    
    QuoteSettings preferences;    
    
    private static final ArrayList<String> allowedExtensions = new ArrayList<String>();
    
    static
    {
        // Allowed extension types, only csv.
        allowedExtensions.add(".csv");
    }

	/**
	 * Backup and restore open the same chooser in folder-select mode, differing only in the
	 * FileOperation extra. Both use request code 7890, so onActivityResult cannot tell them apart
	 * by code and relies on isBackupMode.
	 */
	private void launchBackupChooser() 
	{
		Intent intent = new Intent(context, FileChooserActivity.class);
	       
	    intent.putExtra("com.ipaulpro.afilechooser.EXTRA_SELECT_FOLDER", true);
	    intent.putExtra("FileOperation", "BACKUP");
	    startActivityForResult(intent, 7890);
	}

	private void launchRestoreChooser() 
	{
		Intent intent = new Intent(context, FileChooserActivity.class);
	       
	    intent.putExtra("com.ipaulpro.afilechooser.EXTRA_SELECT_FOLDER", true);
	    intent.putExtra("FileOperation", "RESTORE");
	    startActivityForResult(intent, 7890);
	}
	
    /**
     * Other request codes, and any result other than RESULT_OK, are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) 
    {
        switch (requestCode) 
        {
	        case 7890:
	            if (resultCode == Activity.RESULT_OK) 
	            {
	            	if (isBackupMode)
	            	{
	            		writeQuotesToFile(data.getData());
	            	}
	            	else
	            	{
	            		// Restore opens its own database instance and closes it after reporting,
	            		// whether or not a summary was shown.
	            		QuoteDatabase quoteDatabase = new QuoteDatabase(context);
	                    quoteDatabase.open();
	            		
	            		final Uri uri = data.getData();
	            		
	            		// Import the quotes from the selected file
	            		QuoteDatabase.ImportCounter importCounter = quoteDatabase.importQuotesFromFile(context, uri);
	            		
	            		// Report...
	            		if (importCounter != null && (importCounter.getSkipCount() != 0 || importCounter.getDuplicateCount() != 0))
	            		{
	            			// Reports getLineNumber minus one as the lines read, so a counter at
	            			// 11 yields "10 lines read".
	            			String message = "Summary:\n" + (importCounter.getLineNumber() - 1) +" lines read\n";
	            			
		            		if(importCounter.getSkipCount() != 0)
		            		{
		            			message = message + importCounter.getSkipCount() +" line(s) skipped because of errors including line number(s): ";
		            			
		            			// Only the stored skipped line numbers are listed, and there may
		            			// be fewer of them than getSkipCount reports.
		            			for (int i = 0; i < importCounter.getNumberSkippedLines(); i++)
		            			{
		            				if (i != 0)
		            					message += ", ";
		            				
		            				message += importCounter.getSkippedLine(i);
		            			}
		            			
		            			message += "\n";
		            		}
		            		
		            		// This section comes last, so unlike the skipped-lines section it ends
		            		// without a newline.
		            		if(importCounter.getDuplicateCount() != 0)
		            		{
		            			message = message + importCounter.getDuplicateCount() +" line(s) skipped because quote and author already exists including line number(s): ";
		            			
		            			for (int i = 0; i < importCounter.getNumberDuplicateLines(); i++)
		            			{
		            				if (i != 0)
		            					message += ", ";
		            				
		            				message += importCounter.getDuplicateLine(i);
		            			}
		            		}
		            		
		            		AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		            		alertDialog.setTitle(getString(R.string.app_name));
		            		alertDialog.setMessage(message);
		            		
		            		// Ok listener.
		            		DialogInterface.OnClickListener onYesListener = new DialogInterface.OnClickListener() 
		            	    {
		            	    	@Override
		            			public void onClick(DialogInterface dialog, int which) 
		            			{
		            	    		// Nothing to do here.
		            			}
		            	    };
		                    
		            	    // The OK button only dismisses the dialog.
		            	    alertDialog.setButton(getString(R.string.ok), onYesListener);
		                    
		                    alertDialog.show();
	            		}
	            		
	            		quoteDatabase.close();
	            	}
	            }
                break;
            }
    }
    
    /**
     * Finishes the activity when any dialog that uses this activity as its cancel listener is
     * cancelled.
     */
    @Override
    public void onCancel(DialogInterface dialog) 
    {
        finish();
    }
    
    
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.backup_restore);
        
        this.context = this;
        
        preferences = new QuoteSettings(this);
        
        // Both buttons only set the mode and start the permission flow; all file work happens
        // after the chooser returns.
        Button backupButton = (Button) findViewById(R.id.bBackupUserDefined);
        backupButton.setOnClickListener(new View.OnClickListener() 
        {
            @Override
            public void onClick(View v) 
            {
            	isBackupMode = true;
            	
            	requestStoragePermission();
            }
        }); 
        
        Button restoreButton = (Button) findViewById(R.id.bRestoreUserDefined);
        restoreButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) 
            {
            	isBackupMode = false;
            	
            	requestStoragePermission();
            }
        });
        
    }

	/**
	 * A grant at index 0 launches the matching chooser, a denial shows a toast naming the blocked
	 * operation, and a null or empty array shows a generic error toast. Codes other than the two
	 * above go to the superclass.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, 
			int[] grantResults) 
	{
		switch (requestCode) 
		{
		
			case readPermissionRequestCode: 
			{
		
				// We request only one permission.
		
		        // If request is cancelled, the result arrays are empty.
		        if (grantResults == null || grantResults.length == 0) 
		        {
		            Toast.makeText(this, com.ipaulpro.afilechooser.R.string.unknown_error, Toast.LENGTH_LONG).show();
		        } 
		        else 
		        {
			        if (grantResults[0] == PackageManager.PERMISSION_GRANTED)
			        {
			
			            // permission was granted, yay!
			            launchRestoreChooser();
			
			        } 
			        else 
			        {
			
			            // permission denied, boo!
			            Toast.makeText(this, "Permission denied, cannot restore without this permission.", Toast.LENGTH_LONG).show();
			        }
		        }
			}
			break;
			
			case writePermissionRequestCode: 
			{
				// We request only one permission.
			
				// If request is cancelled, the result arrays are empty.
				if (grantResults == null || grantResults.length == 0) 
				{
					Toast.makeText(this, com.ipaulpro.afilechooser.R.string.unknown_error, Toast.LENGTH_LONG).show();
				} 
				else 
				{
					if (grantResults[0] == PackageManager.PERMISSION_GRANTED)
					{
				
					    // permission was granted, yay!
						launchBackupChooser();
					} 
					else 
					{
				
					    // permission denied, boo!
						Toast.makeText(this, "Permission denied, cannot backup without this permission.", Toast.LENGTH_LONG).show();
					}
				}
			}
			break;
			
			default:
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
			break;
		}
	}
}
