/*
 * Robolectric tests of the main Quotes screen, launched anew through AppDriver before each test.
 * They step through quotes with buttons and synthetic flings and toggle favourites. They switch
 * display and sort modes from the slide-in menu and check which activity or store link each menu
 * entry starts. They also follow the free edition's interstitial and upgrade reminder. Helper
 * clicks idle the main looper so posted work finishes before the shown text, cursor or settings
 * are read.
 */
package com.RalriNor.QuotesLibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QuoteScreenTest {

    private Quotes quotes;

    @Before
    public void launch() {
        quotes = (Quotes) AppDriver.launch();
    }

    /**
     * The quote is split across two text views; joined, they give the displayed text, which is
     * rendered HTML and can differ from the raw database text.
     */
    private String shownQuote() {
        return ((TextView) quotes.findViewById(R.id.textQuote0)).getText().toString()
                + ((TextView) quotes.findViewById(R.id.textQuote1)).getText().toString();
    }

    private void click(int id) {
        quotes.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Menu entries live on the returned dialog, not on the activity.
     */
    private Dialog openSlideInMenu() {
        click(R.id.buttonSlideIn);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void nextAndPreviousWalkThroughEveryQuoteAndWrapAround() {
        // Clicking next count times over the 22 quotes must land back on the first, and a HashSet
        // of count entries proves no quote repeated. Previous from the first then shows the one
        // before it, seen.get(count - 2).
        int count = quotes.quoteDatabase.getCursorCount();
        assertEquals(22, count);
        String first = shownQuote();
        List<String> seen = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            click(R.id.buttonNext);
            seen.add(shownQuote());
        }
        assertEquals("wraps around to the first quote", first, seen.get(count - 1));
        assertEquals(count, new java.util.HashSet<>(seen).size());
        click(R.id.buttonPrevious);
        assertEquals(seen.get(count - 2), shownQuote());
    }

    /** Flings a finger across the quote from one x to another, through the screen's touch events. */
    private void fling(float fromX, float toX) {
        // All events share one down time. Moves come 20 ms apart at y 300, stepping from fromX to
        // toX in fifths: 400 to 100 gives x 340, 280, 220 and 160, then the up event at 100 after
        // 100 ms.
        long down = SystemClock.uptimeMillis();
        quotes.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, 300, 0));
        for (int step = 1; step < 5; step++) {
            quotes.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 20, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * step / 5, 300, 0));
        }
        quotes.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, toX, 300, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void flingsMoveLikeTheButtons() {
        String first = shownQuote();
        // A right-to-left fling moves to another quote and the reverse fling returns to the first.
        fling(400, 100);
        String next = shownQuote();
        assertNotEquals(first, next);
        fling(100, 400);
        assertEquals(first, shownQuote());
    }

    @Test
    public void randomQuoteEntryShowsTheQuoteItMovedTo() {
        Dialog menu = openSlideInMenu();
        menu.findViewById(R.id.menuSelectRandomQuote).performClick();
        // The database text is rendered from HTML before comparing with the view, and the menu
        // must have closed.
        assertEquals(android.text.Html.fromHtml(quotes.quoteDatabase.getCurrentQuoteText()).toString(), shownQuote());
        assertTrue(!menu.isShowing());
    }

    @Test
    public void starMarksTheQuoteAsFavouriteAndItStaysAfterARestart() {
        String quote = quotes.quoteDatabase.getCurrentQuoteText();
        // The star flags the current quote without moving off it; a second QuoteDatabase on the
        // same file confirms the flag was stored.
        click(R.id.buttonFavorite);
        assertEquals(1, quotes.quoteDatabase.getCurrentFavorite());
        assertEquals(quote, quotes.quoteDatabase.getCurrentQuoteText());

        QuoteDatabase reopened = new QuoteDatabase(quotes).open();
        assertEquals(1, reopened.countFavorites());
        reopened.close();
    }

    @Test
    public void removingTheLastFavouriteInFavouritesModeSwitchesBackToAllQuotes() {
        // Favourites mode narrows the cursor to the single starred quote. Unstarring it leaves
        // nothing, so the screen falls back to mode 0 and 22 quotes.
        click(R.id.buttonFavorite);
        Dialog menu = openSlideInMenu();
        menu.findViewById(R.id.menuViewFavorite).performClick();
        assertEquals(1, quotes.settings.getShowFavorites());
        assertEquals(1, quotes.quoteDatabase.getCursorCount());

        click(R.id.buttonFavorite);
        assertEquals(0, quotes.settings.getShowFavorites());
        assertEquals(22, quotes.quoteDatabase.getCursorCount());
    }

    @Test
    public void favouritesAndOwnQuotesModesRefuseWhenThereAreNone() {
        // With no favourites or own quotes, each mode shows its toast instead and the mode stays
        // 0.
        openSlideInMenu().findViewById(R.id.menuViewFavorite).performClick();
        assertEquals("There are no favorites to show.  Use 'star' button to add a favorite.\n\n", ShadowToast.getTextOfLatestToast());
        openSlideInMenu().findViewById(R.id.menuViewUserDefined).performClick();
        assertEquals("There are no user created quotes to show.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, quotes.settings.getShowFavorites());
    }

    @Test
    public void alphabeticalOrderKeepsTheCurrentQuoteAndSortsTheRest() {
        String current = quotes.quoteDatabase.getCurrentQuoteText();
        openSlideInMenu().findViewById(R.id.menuSortAlpha).performClick();
        assertEquals(1, quotes.settings.getQuoteOrder());
        assertEquals(current, quotes.quoteDatabase.getCurrentQuoteText());

        quotes.quoteDatabase.moveToQuote("A journey of a thousand miles begins with a single step.", "Lao Tzu");
        quotes.quoteDatabase.moveToNext();
        assertEquals("An investment in knowledge pays the best interest.", quotes.quoteDatabase.getCurrentQuoteText());
    }

    @Test
    public void slideInMenuOpensListFiltersCustomizeAndSearch() {
        // The list receives the current quote, and the author filter gets EFQW set to true.
        openSlideInMenu().findViewById(R.id.menuViewList).performClick();
        Intent list = AppDriver.nextStarted();
        assertEquals(QuoteList.class.getName(), list.getComponent().getClassName());
        assertEquals(quotes.quoteDatabase.getCurrentQuoteText(), list.getStringExtra("Quote"));

        openSlideInMenu().findViewById(R.id.menuFilterAuthor).performClick();
        Intent authors = AppDriver.nextStarted();
        assertEquals(FilterAuthor.class.getName(), authors.getComponent().getClassName());
        assertTrue(authors.getBooleanExtra("EFQW", false));
        openSlideInMenu().findViewById(R.id.menuFilterCategory).performClick();
        assertEquals(FilterCategory.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
        openSlideInMenu().findViewById(R.id.menuCustomize).performClick();
        assertEquals(BackgroundSelector.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
        openSlideInMenu().findViewById(R.id.menuSearch).performClick();
        assertEquals(Search.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
        // The upgrade entry opens the store address from resources as data, not a component.
        openSlideInMenu().findViewById(R.id.menuUpgradePro).performClick();
        assertEquals(quotes.getString(R.string.url_android_pro), AppDriver.nextStarted().getDataString());
    }

    @Test
    public void optionsMenuOpensEachScreen() {
        // Items and expected screens pair by index. Store entries and exit are checked afterwards
        // because they start a data URI or finish instead of naming a component.
        int[][] items = {
                {R.id.menu_add_quote}, {R.id.menu_feedback}, {R.id.menu_moreappsbydeveloper}, {R.id.menu_help},
                {R.id.menu_changebackground}, {R.id.menu_search}, {R.id.menu_backup_restore}};
        String[] screens = {CreateQuote.class.getName(), "com.RalriNor.Feedback.FeedbackActivity",
                "com.RalriNor.MoreAppsByDeveloper.MoreAppsByDeveloperActivity", Help.class.getName(),
                BackgroundSelector.class.getName(), Search.class.getName(), BackupRestore.class.getName()};
        for (int i = 0; i < items.length; i++) {
            quotes.onOptionsItemSelected(new RoboMenuItem(items[i][0]));
            assertEquals(screens[i], AppDriver.nextStarted().getComponent().getClassName());
        }
        quotes.onOptionsItemSelected(new RoboMenuItem(R.id.menu_upgrade_pro));
        assertEquals("market://details?id=com.RalriNor.QuotesLibrary.Pro", AppDriver.nextStarted().getDataString());
        quotes.onOptionsItemSelected(new RoboMenuItem(R.id.menu_rateme));
        assertEquals("market://details?id=com.RalriNor.QuotesLibrary", AppDriver.nextStarted().getDataString());
        quotes.onOptionsItemSelected(new RoboMenuItem(R.id.menu_exit));
        assertTrue(quotes.isFinishing());
    }

    @Test
    public void freeEditionShowsAnInterstitialEveryFortiethStepAndRemindsOfTheUpgradeEveryTwoWeeks() {
        // On launch the free edition schedules the next upgrade reminder two weeks ahead, allowing
        // a minute's slack, and shows a dialog.
        long reminder = quotes.settings.getNextReminderTime();
        long twoWeeks = 14L * 24 * 60 * 60 * 1000;
        assertTrue(Math.abs(reminder - System.currentTimeMillis() - twoWeeks) < 60_000);
        assertNotNull(ShadowDialog.getLatestDialog());

        View loading = quotes.findViewById(R.id.tvLoading);
        int steps = 0;
        // Stepping stops when the loading view appears or after 40 steps. Asserting exactly 40
        // shows it appears on the fortieth step and not before.
        while (loading.getVisibility() != View.VISIBLE && steps < 40) {
            click(R.id.buttonNext);
            steps++;
        }
        assertEquals(40, steps);
        // After 200 ms of looper time the loading view is hidden again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.GONE, loading.getVisibility());
    }

    @Test
    public void rotationKeepsTheQuoteAndLeavingSavesIt() {
        // Built apart from AppDriver so its controller can recreate the activity. The quote
        // survives recreation, and stopping saves it with last activity 0 for this screen, against
        // 1 for the list.
        ActivityController<Quotes> controller = Robolectric.buildActivity(Quotes.class,
                new Intent(RuntimeEnvironment.getApplication(), Quotes.class)).setup();
        Quotes screen = controller.get();
        screen.findViewById(R.id.buttonNext).performClick();
        String quote = screen.quoteDatabase.getCurrentQuoteText();
        controller.recreate();
        assertEquals(quote, controller.get().quoteDatabase.getCurrentQuoteText());

        controller.pause().stop();
        QuoteSettings saved = new QuoteSettings(screen);
        assertEquals(quote, saved.getLastQuote());
        assertEquals(0, saved.getLastActivity());
    }
}
