/*
 * Supplies the single row shown in a home-screen widget's collection view, filled with the quote
 * and author saved for that widget. Each getViewAt call builds the row layout and has
 * populateViews reload the widget's preferences into the fields and apply text size, color and
 * HTML-formatted text. It then attaches a fill-in intent whose COMMAND extra asks to start the
 * app. The widget id read from the launching intent in the constructor selects which preference
 * file is read.
 */
package com.RalriNor.QuotesLibrary;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

public class QuoteRemoteViewsFactory implements RemoteViewsService.RemoteViewsFactory {

    /**
     * Widget id from the launching intent; it is appended to "QuotePreferences" to name the
     * preference file this factory reads.
     */
    private int appWidgetId;
    private Context context = null;
    int textStyle = 0;
    int fontIndex = 0;
    float textSize = 14;
    int backgroundRes = 0;
    int showFavorites = 0;
    int textColor = Color.BLACK;
    boolean enabled = false;
    /**
     * Display settings below start at these defaults and are overwritten by each loadPreferences
     * call.
     */
    int refreshMinutes = 60;

    int serviceCount = 0;

    public QuoteRemoteViewsFactory(Context context, Intent intent) {
        this.context = context;
        // Falls back to INVALID_APPWIDGET_ID when the intent carries no id, and that value is then
        // used in the preference file name.
        appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID);

    }

    /**
     * Reads the saved quote, author and display settings for one widget into the fields, mapping
     * stored indexes to concrete values; populateViews calls it before every render, so each row
     * reflects the latest saved settings.
     */
    public void loadPreferences(Context context, int mAppWidgetId) {
        // Load the quote and the widget display settings from preferences
        SharedPreferences sharedPreferences = context.getSharedPreferences("QuotePreferences" +
                mAppWidgetId, Context.MODE_MULTI_PROCESS);
        quoteText = sharedPreferences.getString("SAVED QUOTE", null);
        authorText = sharedPreferences.getString("SAVED AUTHOR", null);
        serviceCount = sharedPreferences.getInt("SERVICE COUNT", 0);
        fontIndex = sharedPreferences.getInt("WidgetQuoteFontNameIndex", 0);
        int fontSizeIndex = sharedPreferences.getInt("WidgetQuoteTextFontSize", 1);
        int textStyleIndex = sharedPreferences.getInt("WidgetQuoteTextFontStyle", 0);
        showFavorites = sharedPreferences.getInt("WidgetShowFavorites1", 0);
        int backgroundType = sharedPreferences.getInt("WidgetQuoteBackgroundId", 0);
        String[] resourceIds = context.getResources()
                .getStringArray(Resources2.Array.widget_backgrounds_array);

        // in case the backgrounds change from one version to the next
        if (backgroundType < 0 || backgroundType >= resourceIds.length) {
            backgroundType = 0;
        }

        backgroundRes = context.getResources().getIdentifier(resourceIds[backgroundType], "drawable",
                context.getPackageName());

        // The stored value is used directly as a color int, with black when nothing is saved.
        textColor = sharedPreferences.getInt("WidgetQuoteTextColorIndex", Color.BLACK);

        // Index 0 and any unknown index give NORMAL; 1 to 3 give italic, bold and bold italic.
        switch (textStyleIndex) {
            case 0:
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
        // Size indexes 0 to 4 map to 10, 14, 20, 26 and 36; unknown values and the default index 1
        // both give 14.
        switch (fontSizeIndex) {
            case 0:
                textSize = 10;
                break;
            case 1:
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
    }

    String quoteText = null;
    String authorText = null;

    void populateViews(RemoteViews row) {
        loadPreferences(context, appWidgetId);

        // With no saved quote the row keeps the text and style defined in its layout.
        if (quoteText != null ){
            row.setFloat(Resources2.Id.tv_widget_quote, "setTextSize", textSize);
            row.setFloat(Resources2.Id.tv_widget_author, "setTextSize", textSize);

            row.setTextColor(Resources2.Id.tv_widget_quote, textColor);
            row.setTextColor(Resources2.Id.tv_widget_author, textColor);

            // Html.fromHtml lets the saved quote and author carry HTML markup into the widget
            // text.
            row.setTextViewText(Resources2.Id.tv_widget_quote, Html.fromHtml(quoteText));
            row.setTextViewText(Resources2.Id.tv_widget_author, Html.fromHtml(authorText));

        }
    }

    // Builds the single row. Clicking the "Quote" or "Author" field
    // takes the user to the main activity.
    @Override
    public RemoteViews getViewAt(int position) {
        RemoteViews row = new RemoteViews(context.getPackageName(),
                Resources2.Layout.widget_list_row);

        populateViews(row);

        // Extras will be set in this method
        Bundle extras = new Bundle();
        // The COMMAND extra travels with the click so the receiver can tell this click should
        // start the quote app.
        extras.putString("COMMAND", "STARTQUOTEAPP");

        // Define the fill in intent.
        Intent fillInIntent = new Intent();
        fillInIntent.putExtras(extras);
        // Both the quote and the author field send the same fill-in intent, which is merged into
        // the collection's click template.
        row.setOnClickFillInIntent(Resources2.Id.tv_widget_quote, fillInIntent);
        row.setOnClickFillInIntent(Resources2.Id.tv_widget_author, fillInIntent);

        return row;
    }

    /* The following are required by the RemoteViewsFactory class */
    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * Call populateViews()
     */
    @Override
    public void onDataSetChanged() {
        // Rerenders a throwaway row only so populateViews reloads the saved quote and settings
        // when the widget data is notified as changed.
        RemoteViews row = new RemoteViews(context.getPackageName(),
                Resources2.Layout.widget_list_row);

        populateViews(row);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Called when your factory is first constructed. The same factory may be
     * shared across multiple RemoteViewAdapters depending on the intent passed.
     */
    @Override
    public void onCreate() {

    }

    @Override
    public RemoteViews getLoadingView() {
        // Returning null lets the system show its default loading view.
        return null;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public int getCount() {
        // The collection always has exactly one row, so getViewAt is only asked for position 0.
        return 1;
    }
}
