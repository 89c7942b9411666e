/*
 * Robolectric tests of QuoteDatabase against the app's real SQLite file. One test checks that
 * preparing the database under a higher version rebuilds the quote table, keeps the favourite flag
 * and drops user-created quotes. The other checks that clearing the widget author filter makes
 * every quote countable again. Each test first prepares version 1 through QuotesOpenHelper, then
 * opens a QuoteDatabase, and closes it before reading the file directly or ending.
 */
package com.RalriNor.QuotesLibrary;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QuoteDatabaseTest {

    /**
     * The Robolectric application; getDatabasePath on it resolves the "Quotes" file that
     * QuotesOpenHelper prepares and that the first test reopens directly.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aNewDatabaseVersionRebuildsTheQuotesAndKeepsTheFavourites() {
        new QuoteDatabase.QuotesOpenHelper(context, null, 1).prepareDatabase(context, null);
        QuoteDatabase database = new QuoteDatabase(context).open();
        // Loads the quote cursor so getCurrentQuoteText has a row. That quote is then flagged 1
        // and an own quote is added, giving the rebuild one favourite to keep and one user quote
        // to drop.
        database.initQuoteEngine(true, 0, null, null, 1, context);
        String favourite = database.getCurrentQuoteText();
        database.updateFavorite(0, 1, context);
        database.insertQuote("An own quote", "Me", java.util.Arrays.asList(4L));
        database.close();

        // Preparing again with version 2 triggers the rebuild. The checks below open the file
        // read-only, outside QuoteDatabase, so they see the stored rows as they are.
        new QuoteDatabase.QuotesOpenHelper(context, null, 2).prepareDatabase(context, null);

        assertEquals(2, QuoteDatabase.QuotesOpenHelper.getDatabaseVersion(context));
        SQLiteDatabase rebuilt = SQLiteDatabase.openDatabase(context.getDatabasePath("Quotes").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        Cursor favourites = rebuilt.rawQuery("SELECT q FROM tQ WHERE favorite='1'", null);
        assertEquals(1, favourites.getCount());
        favourites.moveToFirst();
        assertEquals(favourite, favourites.getString(0));
        assertEquals(0, rebuilt.rawQuery("SELECT q FROM tQ WHERE uG='1'", null).getCount());
        // 22 is the bundled quote count the other tests also assert, so the own quote is gone and
        // no bundled quote was lost.
        assertEquals(22, rebuilt.rawQuery("SELECT q FROM tQ", null).getCount());
        rebuilt.close();
    }

    @Test
    public void resettingTheWidgetsAuthorFilterShowsEveryAuthorAgain() {
        new QuoteDatabase.QuotesOpenHelper(context, null, 1).prepareDatabase(context, null);
        QuoteDatabase database = new QuoteDatabase(context).open();
        java.util.List<com.RalriNor.quotes.Author> authors = new java.util.ArrayList<>();
        Cursor cursor = database.queryAuthors();
        // Relies on queryAuthors returning a cursor already on its first row, since readAuthor
        // runs before the first moveToNext.
        do {
            // Only the id is carried over; the other fields are fixed for every author, and with
            // them stored the widget count below drops to 0.
            authors.add(new com.RalriNor.quotes.Author(database.readAuthor(cursor).getId(), "", true, false, false));
        } while (cursor.moveToNext());
        database.updateAuthorShowWidget(authors);
        assertEquals(0, database.countPossibleQuotes(false, 0, null, null, context));

        // Clearing the filter set above brings the same count back to all 22 quotes.
        database.resetAuthorFilters(false);
        assertEquals(22, database.countPossibleQuotes(false, 0, null, null, context));
        database.close();
    }
}
