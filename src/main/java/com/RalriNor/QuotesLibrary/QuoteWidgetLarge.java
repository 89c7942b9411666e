/*
 * Widget provider whose widgets show quotes in a list backed by QuoteWidgetService, with previous
 * and next buttons. Each widget has its own SharedPreferences file named "QuotePreferences" plus
 * the widget id. loadPreferences copies that file into static fields shared by all widgets, so
 * buildRemoteViews must call it before reading backgroundResId. The lifecycle callbacks reach the
 * service through PendingIntents from createServiceIntent. Enabling sends UPDATETIMER for each
 * widget; deleting sends DELETEWIDGET, cancels alarms and clears preferences; disabling stops the
 * service.
 */
package com.RalriNor.QuotesLibrary;

import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.PendingIntent.CanceledException;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.widget.RemoteViews;

public class QuoteWidgetLarge extends AppWidgetProvider
{
	/**
	 * Static, so the values from the latest loadPreferences call are seen for every widget in the
	 * process until the next load.
	 */
	static String savedQuote = null, savedAuthor = null;
	static int textStyle = 0, fontNameIndex = 0, showFavorites = 0, textColor = Color.BLACK;
	static float textSize = 14;
	static boolean enabled = false;
	static int serviceCount = 0;
	static int defaultTimer = 60;
	static int backgroundResId = 0;

	/**
	 * With request code 0 and FLAG_UPDATE_CURRENT, the same action and widget id give back the
	 * same PendingIntent with its extras refreshed.
	 */
	public static PendingIntent createServiceIntent(Context context, String action, int widgetId)
	{
		Intent svcIntent = new Intent(context, QuoteWidgetService.class);
		svcIntent.setAction(action);
		svcIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
		// A distinct data URI keeps pending intents of different widgets and actions apart
		svcIntent.setData(Uri.withAppendedPath(Uri.parse("widget://widget/id/#" + action + widgetId), String.valueOf(widgetId)));
		PendingIntent pendingIntent = PendingIntent.getService(context, 0, svcIntent, PendingIntent.FLAG_UPDATE_CURRENT);

		return pendingIntent;
	}

	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	static RemoteViews buildRemoteViews(Context context, int widgetId)
	{
		RemoteViews rv;

		Intent svcIntent = new Intent(context, QuoteWidgetService.class);
		svcIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
		// Putting the intent's own URI in its data makes the adapter intent differ for each widget
		// id, since extras alone do not tell intents apart.
		svcIntent.setData(Uri.parse(svcIntent.toUri(Intent.URI_INTENT_SCHEME)));

		rv = new RemoteViews(context.getPackageName(), R.layout.widget);

		loadPreferences(context, widgetId);

		rv.setOnClickPendingIntent(R.id.widgetpreviousbutton, QuoteWidgetProvider.createCommandIntent(context, "PREVIOUSQUOTE", widgetId));
		rv.setOnClickPendingIntent(R.id.widgetnextbutton, QuoteWidgetProvider.createCommandIntent(context, "NEXTQUOTE", widgetId));
		rv.setInt(R.id.widgetRelativeLayout, "setBackgroundResource", backgroundResId);

		// The two-argument setRemoteAdapter exists from API 14; older releases use the form that
		// takes the widget id.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
			rv.setRemoteAdapter(R.id.lvWidget, svcIntent);
		else
			rv.setRemoteAdapter(widgetId, R.id.lvWidget, svcIntent);

		rv.setEmptyView(R.id.lvWidget, R.id.lvWidgetEmptyView);

		svcIntent = new Intent(context, QuoteWidgetService.class);
		svcIntent.setAction("UICOMMAND");
		svcIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
		// List item clicks fill in this template, so every item click reaches the service as a
		// UICOMMAND for this widget.
		svcIntent.setData(Uri.withAppendedPath(Uri.parse("widget://widget/id/#UICOMMAND" + widgetId), String.valueOf(widgetId)));
		PendingIntent pendingIntent = PendingIntent.getService(context, 0, svcIntent, PendingIntent.FLAG_UPDATE_CURRENT);

		rv.setPendingIntentTemplate(R.id.lvWidget, pendingIntent);

		return rv;
	}

	public static void loadPreferences(Context context, int appWidgetId)
	{
		SharedPreferences sp;

		// One preference file per widget: for example, widget 7 reads QuotePreferences7.
		sp = context.getSharedPreferences("QuotePreferences" + appWidgetId, Context.MODE_MULTI_PROCESS);

		savedQuote = sp.getString("SAVED QUOTE", null);
		savedAuthor = sp.getString("SAVED AUTHOR", null);
		serviceCount = sp.getInt("SERVICE COUNT", 0);
		fontNameIndex = sp.getInt("WidgetQuoteFontNameIndex", 0);
		int textSizeIndex = sp.getInt("WidgetQuoteTextFontSize", 1);
		int textStyleIndex = sp.getInt("WidgetQuoteTextFontStyle", 0);
		showFavorites = sp.getInt("WidgetShowFavorites1", 0);
		int backgroundId = sp.getInt("WidgetQuoteBackgroundId", 0);
		String[] backgrounds = context.getResources().getStringArray(R.array.widget_backgrounds_array);
		// A stored index outside the backgrounds array falls back to index 0.
		if ((backgroundId < 0) || (backgroundId >= backgrounds.length))
			backgroundId = 0;
		backgroundResId = context.getResources().getIdentifier(backgrounds[backgroundId], "drawable", context.getPackageName());

		textColor = sp.getInt("WidgetQuoteTextColorIndex", Color.BLACK);

		// Style index 1 gives italic, 2 bold and 3 bold italic; any other index, including the
		// default 0, gives normal.
		switch (textStyleIndex)
		{
		default:
			textStyle = Typeface.NORMAL;
			break;

		case 1:
			textStyle = Typeface.ITALIC;
			break;

		case 2:
			textStyle = Typeface.BOLD;
			break;

		case 3:
			textStyle = Typeface.BOLD_ITALIC;
			break;
		}

		// Size index 0, 2, 3 and 4 give 10, 20, 26 and 36; any other index, including the default
		// 1, gives 14.
		switch (textSizeIndex)
		{
		case 0:
			textSize = 10;
			break;

		default:
			textSize = 14;
			break;

		case 2:
			textSize = 20;
			break;

		case 3:
			textSize = 26;
			break;

		case 4:
			textSize = 36;
			break;
		}

		return;
	}

	@Override
	public void onDeleted(Context context, int[] appWidgetIds)
	{
		super.onDeleted(context, appWidgetIds);

		for (int appWidgetId : appWidgetIds)
		{
			// The same action and id rebuild an equal PendingIntent, so an alarm cancel matches one
			// set with it.
			PendingIntent pendingIntent = createServiceIntent(context, "DELETEWIDGET", appWidgetId);

			try
			{
				// Tells the service the widget is gone before its alarms and preferences are
				// removed.
				pendingIntent.send();
			}
			catch (CanceledException e)
			{
				e.printStackTrace();
			}

			AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
			alarmManager.cancel(pendingIntent);
			// The repeating update alarm was set with the UPDATETIMER intent
			alarmManager.cancel(createServiceIntent(context, "UPDATETIMER", appWidgetId));

			// Clears and commits this widget's preference file, removing its saved quote and style
			// settings.
			SharedPreferences sp = context.getSharedPreferences("QuotePreferences" + appWidgetId, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sp.edit();

			editor.clear();
			editor.commit();
		}
	}

	@Override
	public void onDisabled(Context context)
	{
		context.stopService(new Intent(context, QuoteWidgetService.class));

		super.onDisabled(context);
	}

	@Override
	public void onEnabled(Context context)
	{
		AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
		ComponentName componentName = new ComponentName(context, QuoteWidgetLarge.class);
		// Only widgets of this provider class are started.
		int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);

		for (int i = 0; i < appWidgetIds.length; i++)
		{
			PendingIntent pendingIntent = createServiceIntent(context, "UPDATETIMER", appWidgetIds[i]);

			try
			{
				pendingIntent.send();
			}
			catch (CanceledException e)
			{
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds)
	{
		super.onUpdate(context, appWidgetManager, appWidgetIds);

		for (int i = 0; i < appWidgetIds.length; ++i)
		{
			// Rebuilds each widget's views from its current preferences and pushes them to the
			// widget.
			RemoteViews rv = buildRemoteViews(context, appWidgetIds[i]);

			appWidgetManager.updateAppWidget(appWidgetIds[i], rv);
		}
	}
}
