/*
 * Tests the author and category filter screens, for both the app and the widget. Before each test
 * the app is launched to its Quotes screen. openFromMenu opens a filter screen through the
 * slide-in menu dialog. authorsShown walks the main screen's cursor to find which authors the
 * active filters leave. The counts in the tests come from the built-in quotes: 22 quotes, 8
 * authors and 3 by Seneca.
 */
package com.RalriNor.QuotesLibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ListView;

import com.RalriNor.quotes.CategoryDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class FilterTest {

    /**
     * Exact toast text shown whenever a filter choice would leave no quote to display.
     */
    private static final String NO_MATCH = "There are no quotes which match your filter settings.\n\nFilters include authors, categories, and favorites.";

    private Quotes quotes;

    @Before
    public void launch() {
        quotes = (Quotes) AppDriver.launch();
    }

    private Intent openFromMenu(int buttonId) {
        // The slide-in button shows a dialog whose buttons start the filter screens.
        quotes.findViewById(R.id.buttonSlideIn).performClick();
        ShadowDialog.getLatestDialog().findViewById(buttonId).performClick();
        return AppDriver.nextStarted();
    }

    private Set<String> authorsShown() {
        Set<String> authors = new HashSet<>();
        // Moves the shared cursor forward once per row it counts, so the main screen's position
        // changes.
        for (int i = 0; i < quotes.quoteDatabase.getCursorCount(); i++) {
            authors.add(quotes.quoteDatabase.getCurrentAuthorName());
            quotes.quoteDatabase.moveToNext();
        }
        return authors;
    }

    @Test
    public void authorFilterShowsOnlyTheTickedAuthorsQuotes() {
        Intent intent = openFromMenu(R.id.menuFilterAuthor);
        FilterAuthor filter = (FilterAuthor) AppDriver.start(intent).get();
        ListView list = filter.findViewById(R.id.list);
        assertEquals(8, list.getAdapter().getCount());

        // With nothing ticked, OK is refused with a toast.
        AppDriver.selectAll(filter, false);
        assertEquals(java.util.Collections.emptyList(), AppDriver.ticked(filter));
        filter.findViewById(R.id.okButton).performClick();
        assertEquals("You must select at least one author", ShadowToast.getTextOfLatestToast());
        AppDriver.selectAll(filter, true);
        assertEquals(8, AppDriver.ticked(filter).size());

        AppDriver.tick(filter, "Seneca");
        filter.findViewById(R.id.okButton).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        // The result is fed back by hand so Quotes reloads its cursor under the new filter.
        shadowOf(quotes).receiveResult(intent, Activity.RESULT_OK, new Intent());

        assertEquals(3, quotes.quoteDatabase.getCursorCount());
        assertEquals(java.util.Collections.singleton("Seneca"), authorsShown());
    }

    @Test
    public void authorTicksThatLeaveNoQuoteAreRefused() {
        // Marks one Confucius quote as a favourite and saves show-favorites mode 1, so only that
        // quote can match; ticking only Seneca then matches nothing.
        quotes.quoteDatabase.moveToQuote("Real knowledge is to know the extent of one's ignorance.", "Confucius");
        quotes.findViewById(R.id.buttonFavorite).performClick();
        quotes.settings.setShowFavorites(1);
        quotes.settings.saveShowFavorites(quotes);

        FilterAuthor filter = (FilterAuthor) AppDriver.start(openFromMenu(R.id.menuFilterAuthor)).get();
        AppDriver.tick(filter, "Seneca");
        filter.findViewById(R.id.okButton).performClick();
        assertEquals(NO_MATCH, ShadowToast.getTextOfLatestToast());
        // A refused choice leaves the screen open so the ticks can be changed.
        assertFalse(filter.isFinishing());
    }

    @Test
    public void categoryFilterShowsOnlyTheTickedCategorysQuotes() {
        Intent intent = openFromMenu(R.id.menuFilterCategory);
        FilterCategory filter = (FilterCategory) AppDriver.start(intent).get();
        AppDriver.selectAll(filter, true);
        // Rows come in this order; the other tests treat them as ids 1 to 4, so Life is 1 and
        // Uncategorized is 4.
        assertEquals(java.util.Arrays.asList("Life", "Wisdom", "Work", "Uncategorized"), AppDriver.ticked(filter));
        AppDriver.selectAll(filter, false);
        filter.findViewById(R.id.okButton).performClick();
        assertEquals("You must select at least one category", ShadowToast.getTextOfLatestToast());

        AppDriver.tick(filter, "Uncategorized");
        filter.findViewById(R.id.okButton).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        // The app flag for category 1 is cleared while its widget flag stays set, so the two
        // filters are stored apart.
        assertFalse(new CategoryDatabase(quotes).isShown(1));
        assertTrue(new CategoryDatabase(quotes).isShownInWidget(1));
        shadowOf(quotes).receiveResult(intent, Activity.RESULT_OK, new Intent());

        assertEquals(3, quotes.quoteDatabase.getCursorCount());
        // Three built-in quotes are uncategorized, by these three authors.
        assertEquals(new HashSet<>(java.util.Arrays.asList("Aristotle", "Mark Twain", "Lao Tzu")), authorsShown());
    }

    @Test
    public void widgetFiltersAreKeptApartFromTheAppsFilters() {
        // With EFQW set to false the screen writes the widget flags: the widget loses category 1
        // while the app keeps it.
        FilterCategory categoryFilter = (FilterCategory) AppDriver.start(new Intent(quotes, FilterCategory.class).putExtra("EFQW", false)).get();
        AppDriver.tick(categoryFilter, "Work");
        categoryFilter.findViewById(R.id.okButton).performClick();
        assertFalse(new CategoryDatabase(quotes).isShownInWidget(1));
        assertTrue(new CategoryDatabase(quotes).isShown(1));

        Intent authors = new Intent(quotes, FilterAuthor.class).putExtra("EFQW", false);
        FilterAuthor authorFilter = (FilterAuthor) AppDriver.start(authors).get();
        AppDriver.tick(authorFilter, "Marcus Aurelius");
        authorFilter.findViewById(R.id.okButton).performClick();
        // No Marcus Aurelius quote is left under the Work-only widget category filter, so this
        // tick is refused.
        assertEquals(NO_MATCH, ShadowToast.getTextOfLatestToast());
        AppDriver.tick(authorFilter, "Lao Tzu");
        authorFilter.findViewById(R.id.okButton).performClick();
        // Widget author ticks are stored in QuotePreferences as booleans keyed "WPA" plus the
        // author's name.
        SharedPreferences preferences = quotes.getSharedPreferences("QuotePreferences", 0);
        assertTrue(preferences.getBoolean("WPALao Tzu", false));
        assertFalse(preferences.getBoolean("WPASeneca", true));

        // Quotes reloads and still holds all 22 quotes, so the widget choices did not narrow the
        // app.
        quotes.onActivityResult(3, Activity.RESULT_OK, new Intent());
        assertEquals(22, quotes.quoteDatabase.getCursorCount());
    }

    @Test
    public void filtersThatLeaveNoQuoteAreResetWhenTheScreenLoads() {
        quotes.quoteDatabase.moveToQuote("Real knowledge is to know the extent of one's ignorance.", "Confucius");
        quotes.findViewById(R.id.buttonFavorite).performClick();
        // The Seneca filter is accepted here because favourites mode is not on yet; turning it on
        // afterwards skips the screen's check.
        FilterAuthor filter = (FilterAuthor) AppDriver.start(openFromMenu(R.id.menuFilterAuthor)).get();
        AppDriver.tick(filter, "Seneca");
        filter.findViewById(R.id.okButton).performClick();
        quotes.settings.setShowFavorites(1);
        quotes.settings.saveShowFavorites(quotes);

        // A freshly created Quotes finds no match, resets favourites mode to 0 and shows all 22
        // quotes again.
        Quotes again = (Quotes) AppDriver.start(new Intent(quotes, Quotes.class)).get();
        assertEquals("When I apply your filters, there are no quotes to display, resetting your filters1.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, again.settings.getShowFavorites());
        assertEquals(22, again.quoteDatabase.getCursorCount());
    }
}
