/*
 * Builds and maintains the home-screen quote widgets. Each widget's RemoteViews wires its previous
 * and next buttons and its list-row clicks to pending intents aimed at QuoteWidgetService, and
 * binds its list to that service's adapter. Lifecycle callbacks forward DELETEWIDGET and
 * UPDATETIMER commands to the same service. When a widget is removed, its alarms are cancelled and
 * its preferences are wiped, and the service is stopped when the last widget goes. Display
 * settings come from a per-widget preferences file named "QuotePreferences" plus the widget id and
 * are copied into static fields, so those fields hold whichever widget was loaded last.
 */
package com.RalriNor.QuotesLibrary;

import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.widget.RemoteViews;

/**
 * This <code>QuoteWidgetProvider</code> class extends <code>AppWidgetProvider</code>
 * and is used to create, update, and delete our Quote Widgets.
 */

public class QuoteWidgetProvider extends AppWidgetProvider
{
	public QuoteWidgetProvider()
	{
		super();
	}
	
	/**
	 * Static display settings shared by every widget; loadPreferences overwrites them, so read
	 * them only right after loading the widget you mean.
	 */
	static int textStyle = 0;
	static int fontNameIndex = 0;
	static float textSize = 14.0f;
	static int backgroundResId = 0;
	static int showFavorites = 0;
	static int textColor = Color.BLACK;
	static boolean configured = false;
	static int refreshInterval = 60;
	static int serviceCount = 0;	
	static String savedQuote = null;
	static String savedAuthor = null;
	
	/**
	 * The data URI embeds both command and widget id, so pending intents stay distinct per button
	 * and per widget even though every request code is 0. FLAG_UPDATE_CURRENT refreshes the extras
	 * of a matching one. Equal inputs rebuild an equal intent, which lets onDeleted cancel an
	 * alarm that was set elsewhere.
	 */
	public static PendingIntent createCommandIntent(Context context, String command, int appWidgetId)
	{
		Intent intent = new Intent(context, QuoteWidgetService.class);
		PendingIntent pendingIntent;
    	intent.setAction(command);
    	intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        intent.setData(Uri.withAppendedPath(
                Uri.parse("widget://widget/id/#" + command + appWidgetId),String.valueOf(appWidgetId)));
    	pendingIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    	return pendingIntent;
	}
	
    @TargetApi(14) @SuppressWarnings("deprecation")
	static RemoteViews createViews(Context context, int appWidgetId)
    {
		RemoteViews views;
		int currentapiVersion = android.os.Build.VERSION.SDK_INT;

        Intent intent = new Intent(context, QuoteWidgetService.class);
    	intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId); 
    	// Using the intent's own URI form as its data makes the adapter intent differ by widget
    	// id, so the system keeps a separate list factory per widget instead of sharing one.
    	intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
		views = new RemoteViews(context.getPackageName(), Resources2.Layout.widget);
		// Must run before the background is set, because it fills backgroundResId.
		QuoteWidgetProvider.loadPreferences(context, appWidgetId);
		views.setOnClickPendingIntent(Resources2.Id.widgetpreviousbutton, QuoteWidgetProvider.createCommandIntent(context, "PREVIOUSQUOTE", appWidgetId));
		views.setOnClickPendingIntent(Resources2.Id.widgetnextbutton, QuoteWidgetProvider.createCommandIntent(context, "NEXTQUOTE", appWidgetId));
		views.setInt(Resources2.Id.widgetRelativeLayout, "setBackgroundResource", backgroundResId);
		// API 14 and later use the two-argument setRemoteAdapter; older versions also take the
		// widget id.
		if (currentapiVersion >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) // API 14
	    {
			views.setRemoteAdapter(Resources2.Id.lvWidget, intent);
	    }
		else
		{		
			views.setRemoteAdapter(appWidgetId, Resources2.Id.lvWidget, intent);
		}
		// lvWidgetEmptyView is shown while the adapter has no rows.
		views.setEmptyView(Resources2.Id.lvWidget, Resources2.Id.lvWidgetEmptyView); 
		Intent loadApp = new Intent(context, QuoteWidgetService.class);
		loadApp.setAction("UICOMMAND");
		loadApp.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
	    loadApp.setData(Uri.withAppendedPath(
	                Uri.parse("widget://widget/id/#" + "UICOMMAND" + appWidgetId),String.valueOf(appWidgetId)));
	    final PendingIntent loadActivity = PendingIntent.getService(context, 0, loadApp,PendingIntent.FLAG_UPDATE_CURRENT);
    	// Template for clicks on list rows. The system merges each row's fill-in intent into this
    	// UICOMMAND intent, and the service opens the app only when the merged extras carry
    	// COMMAND equal to STARTQUOTEAPP.
    	views.setPendingIntentTemplate(Resources2.Id.lvWidget,loadActivity);
		return views;	    	
    }
        
	// Loads the display settings of this widget from its preferences.
    @SuppressWarnings("deprecation")
	public static void loadPreferences(Context context, int appWidgetId)
    {
    	// Missing keys fall back to defaults: medium size (index 1), normal style, black text, the
    	// first background and favorites off.
    	Resources res = context.getResources();
		
	    SharedPreferences sharedPreferences = context.getSharedPreferences("QuotePreferences" + appWidgetId,
				Context.MODE_MULTI_PROCESS);
	    QuoteWidgetProvider.savedQuote = sharedPreferences.getString("SAVED QUOTE",  null);
	    QuoteWidgetProvider.savedAuthor = sharedPreferences.getString("SAVED AUTHOR",  null);
	    QuoteWidgetProvider.serviceCount = sharedPreferences.getInt("SERVICE COUNT", 0);
 
		QuoteWidgetProvider.fontNameIndex = sharedPreferences.getInt("WidgetQuoteFontNameIndex", 0);
		int fontSizeIndex = sharedPreferences.getInt("WidgetQuoteTextFontSize", 1);
		int fontStyleIndex = sharedPreferences.getInt("WidgetQuoteTextFontStyle", 0);
		QuoteWidgetProvider.showFavorites = sharedPreferences.getInt("WidgetShowFavorites1", 0);
		int background_id = sharedPreferences.getInt("WidgetQuoteBackgroundId", 0);
	    // An index outside the backgrounds array falls back to entry 0. For example, 5 falls back
	    // when only 4 names remain. The name is then resolved to a drawable id in this package,
	    // and getIdentifier yields 0 if no such drawable exists.
	    if (background_id < 0 || background_id >= res.getStringArray(Resources2.Array.widget_backgrounds_array).length)
	    	background_id = 0; // could have been deleted so if default again
		String backgroundName = context.getResources().getStringArray(Resources2.Array.widget_backgrounds_array)[background_id];
		QuoteWidgetProvider.backgroundResId = context.getResources().getIdentifier(backgroundName, "drawable", context.getPackageName());
	    // The stored value is used directly as the colour, despite the key name.
	    QuoteWidgetProvider.textColor = sharedPreferences.getInt("WidgetQuoteTextColorIndex", Color.BLACK);
		switch (fontStyleIndex)
		{
			case 0: // Normal
				QuoteWidgetProvider.textStyle = Typeface.NORMAL;
			break;
			
			case 1: // Italic
				QuoteWidgetProvider.textStyle = Typeface.ITALIC;
			break;
			
			case 2: // Bold
				QuoteWidgetProvider.textStyle = Typeface.BOLD;
			break;
			
			case 3: // Bold Italic
				QuoteWidgetProvider.textStyle = Typeface.BOLD_ITALIC;
			break;
			
			default: // Unknown index, just use normal
				QuoteWidgetProvider.textStyle = Typeface.NORMAL;
			break;
		}
		
		// The index maps to a text size; for example, a stored 3 gives 26.0f, and any value
		// outside 0 to 4 gives the medium 14.0f.
		switch (fontSizeIndex)
		{
			case 0: // Small
				QuoteWidgetProvider.textSize = 10.0f;
			break;
			
			case 1: // Medium
				QuoteWidgetProvider.textSize = 14.0f;
			break;
			
			case 2: // Large
				QuoteWidgetProvider.textSize = 20.0f;
			break;
			
			case 3: // XLarge
				QuoteWidgetProvider.textSize = 26.0f;
			break;
						
			case 4: // XXLarge
				QuoteWidgetProvider.textSize = 36.0f;
			break;
			
			default: // Unknown index, just use medium
				QuoteWidgetProvider.textSize = 14.0f;
			break;
		}		
    }

    @Override
    public void onDeleted(Context context, final int[] appWidgetIds)
    {
        super.onDeleted(context, appWidgetIds);

        // For each removed widget, the service is told to drop that widget's database, the alarms
        // matching its DELETEWIDGET and UPDATETIMER intents are cancelled, and its preferences
        // file is emptied.
        for (final int appWidgetId : appWidgetIds)
        {
            PendingIntent intent;

			intent =  QuoteWidgetProvider.createCommandIntent(context, "DELETEWIDGET", appWidgetId);		
        	try
			{
				intent.send();
			} catch (PendingIntent.CanceledException e)
			{
				e.printStackTrace();
			}

        	AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
	        // AlarmManager.cancel matches by intent equality, which is why rebuilding the intent
	        // with createCommandIntent is enough to find the alarm.
	        manager.cancel(intent);      
	        // The repeating update alarm was set with the UPDATETIMER intent
	        manager.cancel(QuoteWidgetProvider.createCommandIntent(context, "UPDATETIMER", appWidgetId));
            
			// Clear preferences for this widget, we are no longer using
	        SharedPreferences prefs = context.getSharedPreferences("QuotePreferences" + appWidgetId, Context.MODE_PRIVATE);
	        SharedPreferences.Editor editor = prefs.edit();
	        editor.clear();
	        // commit writes synchronously, so this widget's file is empty before the next id in
	        // the array is handled.
	        editor.commit();			        
        }
    }
    
    @Override
    public void onDisabled(Context context)
    {
        // Runs when the last widget instance is removed; stopping the service triggers its
        // onDestroy, which closes any databases still open.
        context.stopService(new Intent(context, QuoteWidgetService.class));

        super.onDisabled(context);
    }
        
    @Override
    /* Asks the widget service to start the update timer of every existing widget */
    public void onEnabled(Context context)
    {
    	PendingIntent intent;
    	
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName appWidgetComponent = new ComponentName(context, QuoteWidgetProvider.class);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(appWidgetComponent);
        for (int i = 0; i < appWidgetIds.length; i++) 
        {
			// Each send reaches the service as UPDATETIMER, which returns early for a widget not
			// yet marked configured.
			intent =  QuoteWidgetProvider.createCommandIntent(context, "UPDATETIMER", appWidgetIds[i]);
        	try
			{
				intent.send();
			} catch (PendingIntent.CanceledException e)
			{
				e.printStackTrace();
			}
        }    	
    }
    
    /**The system calls this method to update each appwidget.  The views are rebuilt
     *  from the settings saved in the preferences of each widget.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds)
    {  
    	RemoteViews views;
    	
    	super.onUpdate(context, appWidgetManager, appWidgetIds);
        for (int i = 0; i < appWidgetIds.length; i++) 
        {
        	// createViews rereads that widget's settings, so changed preferences appear on the
        	// next update.
        	views = createViews(context, appWidgetIds[i]);
            appWidgetManager.updateAppWidget(appWidgetIds[i], views);
        }
    }
}
