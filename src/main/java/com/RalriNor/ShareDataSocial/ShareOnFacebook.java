/*
 * Receives the Facebook values from the chooser, puts the message on the clipboard and opens the
 * Facebook ShareDialog with a link share. The link content carries the title, URL and optional
 * description, but not the message or the picture. The dialog's result arrives in
 * onActivityResult, which passes it to callbackManager and then closes the activity.
 */
package com.RalriNor.ShareDataSocial;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.widget.Toast;

import com.facebook.CallbackManager;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

public class ShareOnFacebook extends Activity {
	Context context;
	ShareDialog shareDialog;	
	CallbackManager callbackManager;
	String url = "";
	String name = "";
	String message = "";
	String description = "";
	String appName = "";
	
	/**
	 * Depends on onCreate having created callbackManager. The activity finishes after any result,
	 * so each instance runs at most one share.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		callbackManager.onActivityResult(requestCode, resultCode, data);
		finish();
	}
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(com.RalriNor.ShareDataSocial.AppResources.LayoutIds.shareonfacebook);
		
		context = this;
		
		if (getIntent() != null) {
			url = getIntent().getStringExtra("facebookURL");
			name = getIntent().getStringExtra("facebookName");
			message = getIntent().getStringExtra("facebookMessage");;
			description = getIntent().getStringExtra("facebookDescription");
			appName = getIntent().getStringExtra("appName");
			
			String facebookPicture = getIntent().getStringExtra("facebookPicture");
			// The picture is not added to the shared content; when it is present, only a toast is
			// shown.
			if (facebookPicture != null) {
				Toast toast = Toast.makeText(this, com.RalriNor.ShareDataSocial.AppResources.StringIds.share_picture, Toast.LENGTH_LONG); 
				toast.show();
			}
		}
		
    	ClipboardManager clipboard = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);       
    	clipboard.setText(message);
   	
		callbackManager = CallbackManager.Factory.create();
		shareDialog = new ShareDialog(this);

		// If the dialog cannot show link content, nothing is displayed and the activity stays open
		// on its layout.
		if (ShareDialog.canShow(ShareLinkContent.class)) {
			ShareLinkContent linkContent = null;
			// Only a description of exactly one space counts as absent. An empty string or other
			// whitespace is still passed through as the description.
			if ((description != null) && !description.equals(" ")) {
				linkContent = new ShareLinkContent.Builder()
					.setContentTitle(appName)
					.setContentUrl(Uri.parse(url))
					.setContentDescription(description)
					.build();
			} else {
				linkContent = new ShareLinkContent.Builder()
					.setContentTitle(appName)
					.setContentUrl(Uri.parse(url))
					.build();
			}
				
			shareDialog.show(linkContent);
		}
	}	
}
