/*
 * Shows a list of every activity that accepts an ACTION_SEND with type text/plain, sorted by
 * display name. Tapping a row forwards the subject and text received in the starting intent to
 * that activity. A row whose label reads "facebook" instead shows a reminder dialog and then
 * starts ShareOnFacebook with the Facebook-specific values. A button copies the share text to the
 * clipboard. The fields are filled once in onCreate and read later by the click handlers.
 */
package com.RalriNor.ShareDataSocial;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

public class ShareDataSocial extends ListActivity {
	/**
	 * Null until onCreate builds it; onListItemClick reads targets from it by position.
	 */
	ResolveInfoAdapter adapter = null;
	
	/**
	 * These defaults survive only when the starting intent has no extras at all. If a bundle is
	 * present, getString returns null for any absent key and overwrites the default.
	 */
	String subject = "";
	String shareText = "";
	String facebookAppId = "";
	String facebookUrl;
	String facebookPicture;
	String facebookAppName;
	String facebookDescription;
	/**
	 * Kept so the dialog's OK callback, which runs after onListItemClick returns, can still get a
	 * Context from the tapped row.
	 */
	View selectedView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(com.RalriNor.ShareDataSocial.AppResources.LayoutIds.sharedatasocial);

		Bundle extra = getIntent().getExtras();
		if (extra != null) {
			// The app id, URL, picture, app name and description use plain string keys, so the
			// starting activity must use exactly these spellings. Subject and text use the standard
			// Intent keys.
			this.facebookAppId 	= extra.getString("facebookAppId");
			this.subject 		= extra.getString(Intent.EXTRA_SUBJECT);
			this.shareText 		= extra.getString(Intent.EXTRA_TEXT);
			this.facebookUrl   	= extra.getString("facebookURL");
			this.facebookPicture= extra.getString("facebookPicture");
			this.facebookAppName = extra.getString("appName");
			this.facebookDescription = extra.getString("facebookDescription");
		}
		final PackageManager pm = getPackageManager();
		
		// The query intent has no data Uri. The type alone selects the activities that can receive
		// plain-text sends, and flag 0 applies no extra filtering.
		Intent mainIntent = new Intent(Intent.ACTION_SEND, null);
		mainIntent.setType("text/plain");
		List<ResolveInfo> launchables = 
			pm.queryIntentActivities(mainIntent, 0);

		// DisplayNameComparator compares each entry's loaded label, so the list is alphabetical by
		// what the user sees rather than by package.
		Collections.sort(launchables,
			new ResolveInfo.DisplayNameComparator(pm));

		adapter = new ResolveInfoAdapter(pm, launchables);
		setListAdapter(adapter);
		
		// The cast and the listener call assume the layout contains this button; a null lookup
		// would throw here.
		final Button buttonCopyClipboard = (Button) findViewById(com.RalriNor.ShareDataSocial.AppResources.ViewIds.buttonCopyClipboard);
    	buttonCopyClipboard.setOnClickListener(new View.OnClickListener() { 
	  		public void onClick(View v) {
	  			copyToClipboard();
	  		}
	  	});		
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		selectedView = v;
		
		ResolveInfo launchable = adapter.getItem(position);
		ActivityInfo activity = launchable.activityInfo;
		ComponentName name = new ComponentName(activity.applicationInfo.packageName, activity.name);
		
		// The Facebook path is chosen by the visible label text, not by package name. Any target
		// whose label differs, for example a translated one, goes through the generic branch.
		TextView appName = (TextView) v.findViewById(com.RalriNor.ShareDataSocial.AppResources.ViewIds.label);
		String appSelected = appName.getText().toString();
		
  		// The comparison ignores case, so "Facebook" and "FACEBOOK" both match, but "Facebook
  		// Lite" does not.
  		if (appSelected.equalsIgnoreCase("facebook")) {
  			new AlertDialog.Builder(this).setTitle("Reminder")
  										 .setMessage(getString(com.RalriNor.ShareDataSocial.AppResources.StringIds.facebook_copy))
  										 .setIcon(android.R.drawable.ic_dialog_alert) 
											.setPositiveButton("OK", new DialogInterface.OnClickListener() {	
													public void onClick(DialogInterface dialog, int which) {
	  													Intent intent = new Intent(selectedView.getContext(), ShareOnFacebook.class);
	  			
	  													// Keys are renamed on the way: subject travels as
	  													// facebookName and shareText as facebookMessage,
	  													// which are the names ShareOnFacebook reads.
	  													intent.putExtra("facebookAppId", facebookAppId);
	  													intent.putExtra("facebookName", subject);
	  													intent.putExtra("facebookMessage", shareText);
	  													intent.putExtra("facebookURL", facebookUrl);
	  													intent.putExtra("facebookPicture", facebookPicture);
	  													intent.putExtra("appName", facebookAppName);
	  													intent.putExtra("facebookDescription", facebookDescription);
	  													
	  													startActivity(intent);
	  			
	  													// The chooser closes after the handoff, so going
	  													// back from the next screen does not return to it.
	  													finish();
											        } 
												}) 
											.show(); 
	  	
	  	} else {
	  		// Builds a fresh send intent rather than reusing the query one, carrying only subject
	  		// and text.
	  		Intent i = new Intent(Intent.ACTION_SEND);
	  		i.setType("text/plain");
	  		i.putExtra(Intent.EXTRA_SUBJECT, subject);
	  		i.putExtra(Intent.EXTRA_TEXT, shareText);
	  	
	  		// setFlags replaces any existing flags. NEW_TASK lets the target open in its own task,
	  		// and CLEAR_TOP removes activities above an existing instance of it.
	  		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
	  			 | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
	  			 | Intent.FLAG_ACTIVITY_CLEAR_TOP);
	  		// Naming the exact component sends the intent straight to the tapped app, with no
	  		// system chooser.
	  		i.setComponent(name);
	  		startActivity(i);
			
	  		finish();
	  	}
	}
  
	/**
	 * Supplies one row per resolved activity, showing its label and icon loaded through the
	 * PackageManager.
	 */
	class ResolveInfoAdapter extends ArrayAdapter<ResolveInfo> {
		private PackageManager packageManager = null;
		
		ResolveInfoAdapter(PackageManager packageManager,
						   List<ResolveInfo> apps) {
			super(ShareDataSocial.this, com.RalriNor.ShareDataSocial.AppResources.LayoutIds.sharedatasocial_row, apps);
			this.packageManager = packageManager;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled row is reused as is; a new one is inflated only when the list has none to
			// offer, and both are then rebound.
			if (convertView==null) {
				convertView = createView(parent);
			}
			
			bindView(position, convertView);
			return(convertView);
		}
		
		private View createView(ViewGroup parent) {
			// Passing false for attachToRoot lets the ListView attach the row itself while still
			// using the parent's layout params.
			return(getLayoutInflater()
				.inflate(com.RalriNor.ShareDataSocial.AppResources.LayoutIds.sharedatasocial_row, parent, false));
		}
		
		private void bindView(int position, View row) {
			TextView label = (TextView) row.findViewById(com.RalriNor.ShareDataSocial.AppResources.ViewIds.label);
			
			// The label and icon are loaded from the PackageManager on every bind, with no caching
			// between scrolls.
			label.setText(getItem(position).loadLabel(packageManager));	
			
			ImageView icon = (ImageView) row.findViewById(com.RalriNor.ShareDataSocial.AppResources.ViewIds.icon_image);

			icon.setImageDrawable(getItem(position).loadIcon(packageManager));
		}
	}
	
	private void copyToClipboard() {
        ClipboardManager clipboard = (ClipboardManager)ShareDataSocial.this.getSystemService(Context.CLIPBOARD_SERVICE);       
    	// Only the text is copied; the subject is not included.
    	clipboard.setText(shareText);
	}
}
