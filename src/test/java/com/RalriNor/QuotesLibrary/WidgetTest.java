/*
 * Robolectric tests of the home-screen quote widgets. addWidget creates a widget with the shadow
 * AppWidgetManager and opens ConfigureWidget on its id. Pressing OK saves settings to that
 * widget's own "QuotePreferences"+id file and queues intents for QuoteWidgetService. Robolectric
 * only records started services, so runServiceCommands feeds each queued intent to the single
 * service built in setUp. shownRow then renders row 0 through QuoteRemoteViewsFactory to read the
 * quote, the author and the text size. The tests cover saved settings, next/previous, the alarm
 * and its cancelling on delete, opening the app from a tap, per-widget settings and order, and
 * interval arithmetic.
 */
package com.RalriNor.QuotesLibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private AppWidgetManager manager;
    /**
     * One service instance handles every command in a test, and one test replaces it to check what
     * survives a restart.
     */
    private ServiceController<QuoteWidgetService> service;

    @Before
    public void setUp() {
        manager = AppWidgetManager.getInstance(app);
        // create() runs only onCreate; commands reach the service later through
        // runServiceCommands.
        service = Robolectric.buildService(QuoteWidgetService.class).create();
    }

    /** Adds a widget as the launcher does: the provider's widget, then its configure screen. */
    private ConfigureWidget addWidget(Class<? extends android.appwidget.AppWidgetProvider> provider) {
        // Gives a new widget id for the provider, with R.layout.widget as its view.
        int id = shadowOf(manager).createWidget(provider, R.layout.widget);
        Intent configure = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                .setClass(app, ConfigureWidget.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        return (ConfigureWidget) AppDriver.start(configure).get();
    }

    private static int widgetId(Activity configure) {
        // Returns -1 when the intent carries no widget id.
        return configure.getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
    }

    /** Runs every command that the app has sent to the widget service. */
    private void runServiceCommands() {
        Intent command;
        // Each call takes the next recorded start and returns null once none are left, so commands
        // queued while earlier ones run are handled in the same loop.
        while ((command = shadowOf(app).getNextStartedService()) != null) {
            service.get().onStartCommand(command, 0, 1);
        }
        AppDriver.idle();
    }

    private void send(String command, int id) throws Exception {
        // Sending the PendingIntent only records a service start, so runServiceCommands must
        // follow for the service to act on it; send() can throw CanceledException, hence throws
        // Exception.
        QuoteWidgetProvider.createCommandIntent(app, command, id).send();
        runServiceCommands();
    }

    /** What the widget's list row shows: quote and author, through the real factory. */
    private String[] shownRow(int id) {
        QuoteRemoteViewsFactory factory = new QuoteRemoteViewsFactory(app,
                new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        // Must run before getViewAt so that the factory has loaded the widget's current quote.
        factory.onDataSetChanged();
        // apply inflates the RemoteViews into a real view under a throwaway FrameLayout so its
        // TextViews can be read.
        android.view.View row = factory.getViewAt(0).apply(app, new FrameLayout(app));
        // Index 2 is the quote's text size in pixels as a float string, such as "26.0".
        return new String[] {
                ((TextView) row.findViewById(R.id.tv_widget_quote)).getText().toString(),
                ((TextView) row.findViewById(R.id.tv_widget_author)).getText().toString(),
                String.valueOf(((TextView) row.findViewById(R.id.tv_widget_quote)).getTextSize())};
    }

    /** Opens one of the configure screen's filter screens, ticks the rows named and presses OK. */
    private void filterWidget(ConfigureWidget configure, int buttonId, String... names) {
        configure.findViewById(buttonId).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        // The default is true, so a missing extra also fails: the filter screen must be told it
        // was opened from widget configuration.
        assertFalse(intent.getBooleanExtra("EFQW", true));
        Activity filter = AppDriver.start(intent).get();
        AppDriver.tick(filter, names);
        filter.findViewById(R.id.okButton).performClick();
        // Delivers RESULT_OK to the configure screen as if the filter screen had returned, with an
        // empty intent rather than the filter's own result.
        shadowOf(configure).receiveResult(intent, Activity.RESULT_OK, new Intent());
    }

    /** Opens the update-frequency screen, moves its bar to a number of hours if one is given, and presses OK. */
    private void chooseUpdateFrequency(ConfigureWidget configure, Integer hours) {
        configure.findViewById(R.id.widgetUpdateFrequency).performClick();
        Intent updateIntent = shadowOf(app).getNextStartedActivity();
        ConfigureWidgetUpdate update = (ConfigureWidgetUpdate) AppDriver.start(updateIntent).get();
        if (hours != null) {
            ((SeekBar) update.findViewById(R.id.widgetUpdateSeekBar)).setProgress(hours - 1);
            update.findViewById(R.id.widgetUpdateHours).performClick();
        }
        update.findViewById(R.id.okbutton).performClick();
        // Hands the update screen's own result intent back to the configure screen.
        shadowOf(configure).receiveResult(updateIntent, Activity.RESULT_OK, shadowOf(update).getResultIntent());
    }

    private SharedPreferences prefs(int id) {
        return app.getSharedPreferences("QuotePreferences" + id, Context.MODE_PRIVATE);
    }

    @Test
    public void configuringAWidgetSavesItsSettingsAndItShowsAQuote() throws Exception {
        ConfigureWidget configure = addWidget(QuoteWidgetProvider.class);
        int id = widgetId(configure);
        ((Spinner) configure.findViewById(R.id.widgetFontSizeSelector)).setSelection(3);
        ((Spinner) configure.findViewById(R.id.widgetFontstyleSelector)).setSelection(2);
        // Lets the spinners' posted selection callbacks run, so OK reads the chosen values.
        AppDriver.idle();
        configure.findViewById(R.id.okButton).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(configure).getResultCode());
        assertEquals(id, shadowOf(configure).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        assertTrue(prefs(id).getBoolean("WidgetQuoteConfigured", false));
        // The saved font size is the spinner position 3, while the widget shows the quote at 26.0.
        assertEquals(3, prefs(id).getInt("WidgetQuoteTextFontSize", -1));
        assertNotNull(shadowOf(manager).getViewFor(id).findViewById(R.id.lvWidget));

        // Runs the commands queued by OK so the factory finds a quote to show.
        runServiceCommands();
        String[] row = shownRow(id);
        assertFalse(row[0].isEmpty());
        assertEquals("26.0", row[2]);
    }

    @Test
    public void nextAndPreviousMoveThroughTheWidgetsQuotes() throws Exception {
        ConfigureWidget configure = addWidget(QuoteWidgetLarge.class);
        int id = widgetId(configure);
        configure.findViewById(R.id.okButton).performClick();
        runServiceCommands();
        String first = shownRow(id)[0];
        send("NEXTQUOTE", id);
        String second = shownRow(id)[0];
        assertNotEquals(first, second);
        // Previous after next returns to the first quote, so the widget keeps its place in one
        // sequence.
        send("PREVIOUSQUOTE", id);
        assertEquals(first, shownRow(id)[0]);
    }

    @Test
    public void theTimerRepeatsAtTheChosenIntervalAndDeletingCancelsIt() throws Exception {
        ConfigureWidget configure = addWidget(QuoteWidgetProvider.class);
        int id = widgetId(configure);
        chooseUpdateFrequency(configure, 3);
        // Reopening without moving the bar must keep the earlier 3-hour choice, as the interval
        // check below shows.
        chooseUpdateFrequency(configure, null);
        configure.findViewById(R.id.okButton).performClick();
        runServiceCommands();

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // 3 hours × 3600 s × 1000 ms = 10,800,000 ms between repeats.
        assertEquals(3 * 3600 * 1000L, alarm.interval);
        String before = shownRow(id)[0];
        // Firing the alarm's PendingIntent queues a service command, which shows a different
        // quote.
        alarm.operation.send();
        runServiceCommands();
        assertNotEquals(before, shownRow(id)[0]);

        new QuoteWidgetProvider().onDeleted(app, new int[] {id});
        // After onDeleted there is no alarm left and the widget's settings are cleared.
        assertNull(alarms.peekNextScheduledAlarm());
        assertFalse(prefs(id).contains("WidgetQuoteConfigured"));

        ConfigureWidget large = addWidget(QuoteWidgetLarge.class);
        large.findViewById(R.id.okButton).performClick();
        runServiceCommands();
        // The alarm from the first widget is already cancelled, so this one comes from the large
        // widget.
        assertNotNull(alarms.peekNextScheduledAlarm());
        new QuoteWidgetLarge().onDeleted(app, new int[] {widgetId(large)});
        assertNull(alarms.peekNextScheduledAlarm());
    }

    @Test
    public void tappingTheQuoteOpensTheAppOnItWithTheWidgetsFilters() throws Exception {
        ConfigureWidget configure = addWidget(QuoteWidgetProvider.class);
        int id = widgetId(configure);
        filterWidget(configure, R.id.widgetAuthorButton, "Seneca");
        filterWidget(configure, R.id.widgetCategoryButton, "Life");
        configure.findViewById(R.id.okButton).performClick();
        runServiceCommands();
        assertEquals("Seneca", shownRow(id)[1]);
        send("NEXTQUOTE", id);
        assertEquals("Seneca", shownRow(id)[1]);

        // Built by hand as the widget's tap would send it: action "UICOMMAND" with COMMAND
        // "STARTQUOTEAPP" and the widget's id.
        Intent tap = new Intent("UICOMMAND").setClass(app, QuoteWidgetService.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id).putExtra("COMMAND", "STARTQUOTEAPP");
        service.get().onStartCommand(tap, 0, 2);
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(Quotes.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getBooleanExtra("IsWidget", false));
        assertEquals(id, open.getIntExtra("AppWidgetId", -1));

        Quotes quotes = (Quotes) AppDriver.start(open).get();
        // The stored text may hold HTML such as "<br>", so it is converted to plain text before
        // being compared with the widget row.
        assertEquals(shownRow(id)[0], android.text.Html.fromHtml(quotes.quoteDatabase.getCurrentQuoteText()).toString());
        Set<String> shownAuthors = new HashSet<>();
        // Walks the whole cursor: only Seneca appears, and the count is 2, so the author and
        // category filters carried over from the widget to the app.
        for (int i = 0; i < quotes.quoteDatabase.getCursorCount(); i++) {
            shownAuthors.add(quotes.quoteDatabase.getCurrentAuthorName());
            quotes.quoteDatabase.moveToNext();
        }
        assertEquals(java.util.Collections.singleton("Seneca"), shownAuthors);
        assertEquals(2, quotes.quoteDatabase.getCursorCount());
    }

    @Test
    public void severalWidgetsKeepTheirOwnSettings() throws Exception {
        ConfigureWidget small = addWidget(QuoteWidgetProvider.class);
        ((Spinner) small.findViewById(R.id.widgetFontSizeSelector)).setSelection(0);
        AppDriver.idle();
        small.findViewById(R.id.okButton).performClick();
        ConfigureWidget large = addWidget(QuoteWidgetProvider.class);
        ((Spinner) large.findViewById(R.id.widgetFontSizeSelector)).setSelection(4);
        AppDriver.idle();
        large.findViewById(R.id.okButton).performClick();
        runServiceCommands();

        // Spinner position 0 gives 10.0 and position 4 gives 36.0; each widget reads its own
        // settings file.
        assertEquals("10.0", shownRow(widgetId(small))[2]);
        assertEquals("36.0", shownRow(widgetId(large))[2]);
    }

    /** Presses a widget's next button three times: it follows the database's order (1: alphabetical). */
    private void assertNextQuotesFollow(int id, int order) throws Exception {
        QuoteDatabase database = new QuoteDatabase(app).open();
        // The do-while reads the current row before moving, so this cursor must already be on its
        // first row and must not be empty.
        Cursor all = database.queryQuotes(order, 0, app);
        List<String> texts = new ArrayList<>();
        do {
            texts.add(android.text.Html.fromHtml(database.getQuoteText(all)).toString());
        } while (all.moveToNext());
        int at = texts.indexOf(shownRow(id)[0]);
        for (int step = 1; step <= 3; step++) {
            send("NEXTQUOTE", id);
            // The modulo wraps around: with at = size − 1, step 1 expects index 0, so next after
            // the last quote goes back to the first.
            assertEquals(texts.get((at + step) % texts.size()), shownRow(id)[0]);
        }
    }

    @Test
    public void eachWidgetKeepsItsOwnOrderWhenTheServiceStartsAgain() throws Exception {
        ConfigureWidget plain = addWidget(QuoteWidgetProvider.class);
        plain.findViewById(R.id.okButton).performClick();
        ConfigureWidget sorted = addWidget(QuoteWidgetProvider.class);
        ((Spinner) sorted.findViewById(R.id.widgetShowQuotesOrder)).setSelection(1);
        AppDriver.idle();
        sorted.findViewById(R.id.okButton).performClick();
        runServiceCommands();
        // The new service instance starts with no memory of the widgets, so the orders checked
        // next must come from their saved settings.
        service.destroy();
        service = Robolectric.buildService(QuoteWidgetService.class).create();

        assertNextQuotesFollow(widgetId(sorted), 1);
        assertNextQuotesFollow(widgetId(plain), 0);
    }

    @Test
    public void updateIntervalsFollowTheirPeriodAndAnInvalidIdIsNotAccepted() {
        QuoteWidgetService widgets = service.get();
        // Each case is {frequency, period, expected seconds}: 5 with period 0 gives 5×60 = 300, 2
        // with 1 gives 2×3600 = 7200, 1 with 2 gives 86400, and the unknown period 9 gives 60
        // whatever the frequency.
        int[][] cases = {{5, 0, 300}, {2, 1, 7200}, {1, 2, 86400}, {4, 9, 60}};
        for (int[] c : cases) {
            // commit writes synchronously, so getUpdateInterval sees the new values; id 77 needs
            // only a preferences file, not a widget.
            prefs(77).edit().putInt("WidgetQuoteUpdateFrequency", c[0]).putInt("WidgetQuoteTimePeriod", c[1]).commit();
            assertEquals(c[2], widgets.getUpdateInterval(77));
        }

        Intent configure = new Intent(app, ConfigureWidget.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        ConfigureWidget screen = (ConfigureWidget) AppDriver.start(configure).get();
        screen.findViewById(R.id.okButton).performClick();
        // With an invalid id, OK sets RESULT_CANCELED and the screen stays open.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        assertFalse(screen.isFinishing());
    }
}
