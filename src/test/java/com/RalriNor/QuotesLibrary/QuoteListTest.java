/*
 * Robolectric tests of the QuoteList screen, reached the way a user reaches it. Each test launches
 * the quote screen, opens the slide-in menu, picks the list entry and starts the activity that
 * entry asked for. The tests then drive the list through its adapter, row views, long-press
 * actions, slide-in menu and options menu. They check the shared database and settings and the
 * intents captured by AppDriver.
 */
package com.RalriNor.QuotesLibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class QuoteListTest {

    private Quotes quotes;
    private ActivityController<QuoteList> controller;
    private QuoteList list;

    @Before
    public void openListFromTheQuoteScreen() {
        quotes = (Quotes) AppDriver.launch();
        quotes.findViewById(R.id.buttonSlideIn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.menuViewList).performClick();
        controller = AppDriver.start(AppDriver.nextStarted());
        list = controller.get();
    }

    /**
     * Builds a fresh row view from the adapter instead of a laid-out child, so rows exist even
     * when the list was never measured; each call makes a new view.
     */
    private View row(int position) {
        return list.getListAdapter().getView(position, null, list.getListView());
    }

    /**
     * Adapter items are cursors moved to the row, so the text is read from column q, the same
     * column the database tests query.
     */
    private String quoteAt(int position) {
        Cursor cursor = (Cursor) list.getListAdapter().getItem(position);
        return cursor.getString(cursor.getColumnIndex("q"));
    }

    /**
     * Exact-text linear search; a miss throws with the sought quote as the message.
     */
    private int positionOf(String quote) {
        for (int i = 0; i < list.getListAdapter().getCount(); i++) {
            if (quoteAt(i).equals(quote)) {
                return i;
            }
        }
        throw new AssertionError(quote);
    }

    /**
     * Calls the context-action handler directly instead of opening a context menu, then idles the
     * main looper so posted work such as list reloads finishes before assertions.
     */
    private void longPressAction(int menuId, int position) {
        list.onQuoteContextAction(menuId, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listOpensOnTheShownQuoteWithTheLooksOfTheSettings() {
        ListView listView = list.getListView();
        assertEquals(22, listView.getCount());
        String shown = quotes.quoteDatabase.getCurrentQuoteText();
        // Measuring and laying out at 480 by 800 gives the list real visible positions, needed to
        // check it scrolled to the quote shown on the launching screen.
        listView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        listView.layout(0, 0, 480, 800);
        int position = positionOf(shown);
        assertTrue(listView.getFirstVisiblePosition() <= position && position <= listView.getLastVisiblePosition());

        TextView quote = row(0).findViewById(R.id.Quote);
        assertEquals(quoteAt(0), quote.getText().toString());
        // Row text size must equal the text spacing setting, within 0.01 for float rounding.
        assertEquals(list.preferences.getTextSpacing(), quote.getTextSize(), 0.01f);
        assertEquals(Typeface.NORMAL, quote.getTypeface().getStyle());
        assertEquals(View.GONE, row(0).findViewById(R.id.quoteUserDefined).getVisibility());
    }

    @Test
    public void expandCollapseTogglesWholeQuotesAndIsRemembered() {
        // Collapsed rows show 2 lines and expanded rows 50. The setting is read through a new
        // QuoteSettings so the check goes through stored preferences.
        assertEquals(2, ((TextView) row(0).findViewById(R.id.Quote)).getMaxLines());
        list.findViewById(R.id.buttonExpandCollapse).performClick();
        assertEquals(50, ((TextView) row(0).findViewById(R.id.Quote)).getMaxLines());
        assertTrue(new QuoteSettings(list).getShowEntireQuoteInList());
        list.findViewById(R.id.buttonExpandCollapse).performClick();
        assertFalse(new QuoteSettings(list).getShowEntireQuoteInList());
    }

    @Test
    public void tappingARowOpensThatQuote() {
        ListView listView = list.getListView();
        // Tapping a row starts Quotes with that row's text in the Quote extra and finishes the
        // list.
        listView.performItemClick(row(3), 3, 3);
        Intent intent = AppDriver.nextStarted();
        assertEquals(Quotes.class.getName(), intent.getComponent().getClassName());
        assertEquals(quoteAt(3), intent.getStringExtra("Quote"));
        assertTrue(list.isFinishing());
    }

    @Test
    public void rowStarTogglesTheFavouriteAndFavouritesModeDropsTheRow() {
        ImageView star = row(2).findViewById(R.id.quoteFavoriteImage);
        star.performClick();
        // The star writes to the database, checked both by total count and by the flag on the
        // cursor at row 2.
        assertEquals(1, list.database.countFavorites());
        assertEquals(1, list.database.getFavoriteFlag((Cursor) list.getListAdapter().getItem(2)));

        // Clears earlier dialogs so getLatestDialog returns the slide-in menu opened next.
        ShadowDialog.reset();
        list.findViewById(R.id.buttonSlideIn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.menuViewFavorite).performClick();
        assertEquals(1, list.getListView().getCount());

        // Unstarring the only favourite in favourites mode leaves nothing to show, so the setting
        // returns to 0 and the list to all 22 quotes.
        row(0).findViewById(R.id.quoteFavoriteImage).performClick();
        assertEquals(0, list.preferences.getShowFavorites());
        assertEquals(22, list.getListView().getCount());
    }

    @Test
    public void longPressFavouriteRemovesOnlyThatRowInFavouritesMode() {
        // Two favourites are set straight in the database, so after one is removed by long press
        // one row remains and favourites mode stays on.
        list.database.toggleFavorite((Cursor) list.getListAdapter().getItem(0));
        list.database.toggleFavorite((Cursor) list.getListAdapter().getItem(1));
        list.findViewById(R.id.buttonSlideIn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.menuViewFavorite).performClick();
        assertEquals(2, list.getListView().getCount());

        // selectedView is set to the acted-on row before the action runs.
        list.selectedView = row(0);
        longPressAction(R.id.menu_favorite, 0);
        assertEquals(1, list.preferences.getShowFavorites());
        assertEquals(1, list.getListView().getCount());
    }

    @Test
    public void longPressShareShowAndOwnQuoteRules() {
        // Bundled quotes can be favourited and shared, but edit and delete refuse them with a
        // toast. Only a quote the user inserted opens CreateQuote with its id and can be deleted
        // after confirming.
        list.selectedView = row(0);
        longPressAction(R.id.menu_favorite, 0);
        assertEquals(1, list.database.countFavorites());

        longPressAction(R.id.menu_share, 0);
        Intent share = AppDriver.nextStarted();
        assertEquals("com.RalriNor.ShareDataSocial.ShareDataSocial", share.getComponent().getClassName());

        longPressAction(R.id.menu_edit, 0);
        assertEquals("You can only edit quotes you've created", ShadowToast.getTextOfLatestToast());
        longPressAction(R.id.menu_delete, 0);
        assertEquals("You can only delete quotes you've created", ShadowToast.getTextOfLatestToast());

        long id = list.database.insertQuote("My own words", "Me", Arrays.asList(4L));
        assertTrue(id > 0);
        // Delivers an OK result for request code 5 carrying the new quote; afterwards the list
        // must contain it with the user-defined marker visible.
        list.onActivityResult(5, Activity.RESULT_OK, new Intent().putExtra("Quote", "My own words").putExtra("Author", "Me"));
        int own = positionOf("My own words");
        assertEquals(View.VISIBLE, row(own).findViewById(R.id.quoteUserDefined).getVisibility());
        longPressAction(R.id.menu_edit, own);
        Intent edit = AppDriver.nextStarted();
        assertEquals(CreateQuote.class.getName(), edit.getComponent().getClassName());
        assertEquals(id, edit.getLongExtra("QuoteId", -1));

        longPressAction(R.id.menu_delete, own);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the delete and reload started by the positive button finish, leaving the 22
        // bundled quotes and no user quotes.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(22, list.getListView().getCount());
        assertEquals(0, list.database.countUserQuotes());

        // Show starts Quotes on the pressed row's quote.
        longPressAction(R.id.menu_show, 1);
        assertEquals(quoteAt(1), AppDriver.nextStarted().getStringExtra("Quote"));
    }

    @Test
    public void exitReturnsExitApplicationAndTheQuoteScreenCloses() {
        // Exit finishes the list with RESULT_OK and an EXIT_APPLICATION extra. Feeding that result
        // back to the quote screen makes it finish too.
        list.onOptionsItemSelected(new RoboMenuItem(R.id.menu_exit));
        assertTrue(list.isFinishing());
        Intent result = shadowOf(list).getResultIntent();
        assertTrue(result.getBooleanExtra("EXIT_APPLICATION", false));
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());

        shadowOf(quotes).receiveResult(new Intent(quotes, QuoteList.class), Activity.RESULT_OK, result);
        assertTrue(quotes.isFinishing());
    }

    @Test
    public void slideInMenuViewsAsQuotesAndSortsAlphabetically() {
        list.findViewById(R.id.buttonSlideIn).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        menu.findViewById(R.id.menuSortAlpha).performClick();
        // Sorting from the slide-in menu reorders the list in place, while the normal-view entry
        // leaves by starting Quotes.
        assertEquals("A journey of a thousand miles begins with a single step.", quoteAt(0));

        list.findViewById(R.id.buttonSlideIn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.menuViewNormal).performClick();
        Intent intent = AppDriver.nextStarted();
        assertEquals(Quotes.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void leavingSavesTheListAsLastScreenAndTheAppReopensIt() {
        // Stopping saves the first visible row's quote as the last quote, with last activity 1 for
        // the list screen.
        String first = quoteAt(list.getListView().getFirstVisiblePosition());
        controller.pause().stop();
        QuoteSettings saved = new QuoteSettings(list);
        assertEquals(1, saved.getLastActivity());
        assertEquals(first, saved.getLastQuote());

        // A fresh MainActivity reads those saved settings and starts the list again on the saved
        // quote.
        org.robolectric.Robolectric.buildActivity(MainActivity.class).setup();
        Intent next = AppDriver.awaitStartedActivity();
        assertEquals(QuoteList.class.getName(), next.getComponent().getClassName());
        assertEquals(first, next.getStringExtra("Quote"));
    }
}
