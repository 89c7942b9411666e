/*
 * Robolectric tests of the search screen, which AppDriver opens through the quote screen's search
 * menu item before each test. typeAndList is the shared step: it types the terms, drains the main
 * looper, and reads column "q" from every cursor row the list adapter holds. The tests use it to
 * check matching and sort order, the quote/author toggles and their saved settings, the tap and
 * long-press actions on results, and the expand/collapse button.
 */
package com.RalriNor.QuotesLibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private Quotes quotes;
    private Search search;

    @Before
    public void openSearchFromTheQuoteScreen() {
        quotes = (Quotes) AppDriver.launch();
        search = (Search) AppDriver.start(AppDriver.pickMenuItem(quotes, R.id.menu_search)).get();
    }

    private List<String> typeAndList(String terms) {
        ((EditText) search.findViewById(R.id.searchEditText)).setText(terms);
        // Runs whatever the text change posted to the main looper, so the adapter holds the
        // results for these terms before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> found = new ArrayList<>();
        for (int i = 0; i < search.getListAdapter().getCount(); i++) {
            Cursor row = (Cursor) search.getListAdapter().getItem(i);
            found.add(row.getString(row.getColumnIndex("q")));
        }
        return found;
    }

    @Test
    public void typingListsMatchingTextsAndAuthorsSortedByText() {
        // Upper-case "KNOWLEDGE" still finds lower-case text, so matching ignores case, and the
        // two hits come back in alphabetical order of their text.
        assertEquals(Arrays.asList("An investment in knowledge pays the best interest.",
                "Real knowledge is to know the extent of one's ignorance."), typeAndList("KNOWLEDGE"));
        // The stored text has "<br>" where the typed terms have a space, and the test still
        // expects a match, with the row keeping the tag.
        assertEquals(Arrays.asList("It is not that we have a short time to live,<br>but that we waste a lot of it."),
                typeAndList("live, but"));
        assertEquals(Arrays.asList("Real knowledge is to know the extent of one's ignorance."), typeAndList("one's"));
        assertEquals(new ArrayList<String>(), typeAndList("no such words"));
        // The next test shows these three results stay when quote search is off, so they match on
        // the author.
        assertEquals(3, typeAndList("twain").size());
    }

    @Test
    public void togglesNarrowTheSearchAndAreRemembered() {
        ToggleButton quotesToggle = search.findViewById(R.id.quoteToggleButton);
        ToggleButton authorsToggle = search.findViewById(R.id.authorToggleButton);
        // Runs one search with both options on before any toggle changes.
        typeAndList("twain");

        // Turns quote search off: "twain" keeps its three author matches, and "knowledge", which
        // matches only quote text, drops to none.
        quotesToggle.performClick();
        assertEquals(3, typeAndList("twain").size());
        assertEquals(0, typeAndList("knowledge").size());

        // Turning authors off as well would leave no option, so the screen refuses with a toast
        // and leaves the toggle checked.
        authorsToggle.performClick();
        assertEquals("Sorry, can't perform this action.  Must select at least one search option (Quote and/or Author).", ShadowToast.getTextOfLatestToast());
        assertTrue(authorsToggle.isChecked());

        // Quotes back on, then authors off: "twain" now finds nothing and "knowledge" finds both
        // texts, and a fresh QuoteSettings reads the saved choice.
        quotesToggle.performClick();
        authorsToggle.performClick();
        assertEquals(0, typeAndList("twain").size());
        assertEquals(2, typeAndList("knowledge").size());
        QuoteSettings saved = new QuoteSettings(search);
        assertTrue(saved.getSearchByQuote());
        assertEquals(false, saved.getSearchByAuthor());
    }

    @Test
    public void tappingAResultOpensItAndTheLongPressMenuActs() {
        typeAndList("knowledge");
        // Position 1 is the second sorted result, "Real knowledge…", which is passed to Quotes as
        // the "Quote" extra.
        search.getListView().performItemClick(null, 1, 1);
        Intent open = AppDriver.nextStarted();
        assertEquals(Quotes.class.getName(), open.getComponent().getClassName());
        assertEquals("Real knowledge is to know the extent of one's ignorance.", open.getStringExtra("Quote"));

        search.handleContextAction(R.id.menu_share, 0);
        assertEquals("com.RalriNor.ShareDataSocial.ShareDataSocial", AppDriver.nextStarted().getComponent().getClassName());
        // The results at this point are built-in quotes, so edit and delete are refused with a
        // toast instead of opening a screen.
        search.handleContextAction(R.id.menu_edit, 0);
        assertEquals("You can only edit quotes you've created", ShadowToast.getTextOfLatestToast());
        search.handleContextAction(R.id.menu_delete, 0);
        assertEquals("You can only delete quotes you've created", ShadowToast.getTextOfLatestToast());

        // No real long press happened, so the row view that one would have recorded is set by hand
        // before the favorite action.
        search.longClickedView = search.getListAdapter().getView(0, null, search.getListView());
        search.handleContextAction(R.id.menu_favorite, 0);
        QuoteDatabase database = new QuoteDatabase(search).open();
        assertEquals(1, database.countFavorites());

        database.insertQuote("Knowledge of my own", "Me", Arrays.asList(4L));
        // After this result the test expects the list to hold the new quote, and sorted by text it
        // sits at position 1, between "An investment…" and "Real knowledge…", so edit at 1 opens
        // CreateQuote.
        search.onActivityResult(5, Activity.RESULT_OK, new Intent().putExtra("Quote", "Knowledge of my own").putExtra("Author", "Me"));
        search.handleContextAction(R.id.menu_edit, 1);
        assertEquals(CreateQuote.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
    }

    @Test
    public void expandCollapseShowsWholeQuotes() {
        typeAndList("knowledge");
        search.findViewById(R.id.buttonExpandCollapse).performClick();
        assertTrue(new QuoteSettings(search).getShowEntireQuoteInList());
        TextView quote = search.getListAdapter().getView(0, null, search.getListView()).findViewById(R.id.Quote);
        // With whole quotes shown, the row's quote view allows 50 lines.
        assertEquals(50, quote.getMaxLines());
    }
}
