package com.RalriNor.QuotesLibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.CheckBox;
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

    private static final String NO_MATCH = "There are no quotes which match your filter settings.\n\nFilters include authors, categories, and favorites.";

    private Quotes quotes;

    @Before
    public void launch() {
        quotes = (Quotes) AppDriver.launch();
    }

    private Intent openFromMenu(int buttonId) {
        quotes.findViewById(R.id.buttonSlideIn).performClick();
        ShadowDialog.getLatestDialog().findViewById(buttonId).performClick();
        return AppDriver.nextStarted();
    }

    /** Ticks exactly the rows named, through the list's own check boxes. */
    private static void tick(Activity screen, String... names) {
        ListView list = screen.findViewById(R.id.list);
        Set<String> wanted = new HashSet<>(java.util.Arrays.asList(names));
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            CheckBox box = (CheckBox) list.getAdapter().getView(i, null, list).findViewById(R.id.cb);
            if (box.isChecked() != wanted.contains(box.getText().toString())) {
                box.performClick();
            }
        }
    }

    private Set<String> authorsShown() {
        Set<String> authors = new HashSet<>();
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

        filter.onRadioButtonClicked(filter.findViewById(R.id.okButton));
        filter.findViewById(R.id.okButton).performClick();
        assertEquals("You must select at least one author", ShadowToast.getTextOfLatestToast());
        filter.onRadioButtonClicked(filter.findViewById(R.id.selectAll));
        assertTrue(filter.authors.get(0).getSelected());

        tick(filter, "Seneca");
        filter.findViewById(R.id.okButton).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        shadowOf(quotes).receiveResult(intent, Activity.RESULT_OK, new Intent());

        assertEquals(3, quotes.quoteDatabase.getCursorCount());
        assertEquals(java.util.Collections.singleton("Seneca"), authorsShown());
    }

    @Test
    public void authorTicksThatLeaveNoQuoteAreRefused() {
        quotes.quoteDatabase.moveToQuote("Real knowledge is to know the extent of one's ignorance.", "Confucius");
        quotes.findViewById(R.id.buttonFavorite).performClick();
        quotes.settings.setShowFavorites(1);
        quotes.settings.saveShowFavorites(quotes);

        FilterAuthor filter = (FilterAuthor) AppDriver.start(openFromMenu(R.id.menuFilterAuthor)).get();
        tick(filter, "Seneca");
        filter.findViewById(R.id.okButton).performClick();
        assertEquals(NO_MATCH, ShadowToast.getTextOfLatestToast());
        assertFalse(filter.isFinishing());
    }

    @Test
    public void categoryFilterShowsOnlyTheTickedCategorysQuotes() {
        Intent intent = openFromMenu(R.id.menuFilterCategory);
        FilterCategory filter = (FilterCategory) AppDriver.start(intent).get();
        tick(filter);
        filter.findViewById(R.id.okButton).performClick();
        assertEquals("You must select at least one category", ShadowToast.getTextOfLatestToast());

        tick(filter, "Uncategorized");
        filter.findViewById(R.id.okButton).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        assertFalse(new CategoryDatabase(quotes).isQuoteChecked(1));
        assertTrue(new CategoryDatabase(quotes).isWishlisted(1));
        shadowOf(quotes).receiveResult(intent, Activity.RESULT_OK, new Intent());

        assertEquals(3, quotes.quoteDatabase.getCursorCount());
        assertEquals(new HashSet<>(java.util.Arrays.asList("Aristotle", "Mark Twain", "Lao Tzu")), authorsShown());
    }

    @Test
    public void widgetFiltersAreKeptApartFromTheAppsFilters() {
        Intent authors = new Intent(quotes, FilterAuthor.class).putExtra("EFQW", false);
        FilterAuthor authorFilter = (FilterAuthor) AppDriver.start(authors).get();
        tick(authorFilter, "Lao Tzu");
        authorFilter.findViewById(R.id.okButton).performClick();
        SharedPreferences preferences = quotes.getSharedPreferences("QuotePreferences", 0);
        assertTrue(preferences.getBoolean("WPALao Tzu", false));
        assertFalse(preferences.getBoolean("WPASeneca", true));

        FilterCategory categoryFilter = (FilterCategory) AppDriver.start(new Intent(quotes, FilterCategory.class).putExtra("EFQW", false)).get();
        tick(categoryFilter, "Work");
        categoryFilter.findViewById(R.id.okButton).performClick();
        assertFalse(new CategoryDatabase(quotes).isWishlisted(1));
        assertTrue(new CategoryDatabase(quotes).isQuoteChecked(1));

        quotes.onActivityResult(3, Activity.RESULT_OK, new Intent());
        assertEquals(22, quotes.quoteDatabase.getCursorCount());
    }

    @Test
    public void filtersThatLeaveNoQuoteAreResetWhenTheScreenLoads() {
        quotes.quoteDatabase.moveToQuote("Real knowledge is to know the extent of one's ignorance.", "Confucius");
        quotes.findViewById(R.id.buttonFavorite).performClick();
        FilterAuthor filter = (FilterAuthor) AppDriver.start(openFromMenu(R.id.menuFilterAuthor)).get();
        tick(filter, "Seneca");
        filter.findViewById(R.id.okButton).performClick();
        quotes.settings.setShowFavorites(1);
        quotes.settings.saveShowFavorites(quotes);

        Quotes again = (Quotes) AppDriver.start(new Intent(quotes, Quotes.class)).get();
        assertEquals("When I apply your filters, there are no quotes to display, resetting your filters1.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, again.settings.getShowFavorites());
        assertEquals(22, again.quoteDatabase.getCursorCount());
    }
}
