/*
 * Tests creating, editing and deleting the user's own quotes through CreateQuote and
 * CreateCategories, and how they are stored. Helpers open CreateQuote from the options menu, type
 * into its two fields, and run the category picker. The picker's result goes back to CreateQuote
 * by hand. categoriesOf turns a quote's category links into names through CategoryList. This lets
 * the tests check both the stored rows and what the screens show.
 */
package com.RalriNor.QuotesLibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.RalriNor.quotes.CategoryDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OwnQuotesTest {

    private Quotes quotes;

    @Before
    public void launch() {
        quotes = (Quotes) AppDriver.launch();
    }

    private CreateQuote openCreateQuote() {
        return (CreateQuote) AppDriver.start(AppDriver.pickMenuItem(quotes, R.id.menu_add_quote)).get();
    }

    private static void type(CreateQuote screen, String quote, String author) {
        ((EditText) screen.findViewById(R.id.etQuote)).setText(quote);
        ((EditText) screen.findViewById(R.id.etAuthor)).setText(author);
    }

    /** Opens CreateCategories from the screen, ticks exactly the named categories and presses OK. */
    private static void pickCategories(CreateQuote screen, String... names) {
        // Each picker run ticks exactly the named rows, so earlier ticks are cleared.
        screen.findViewById(R.id.bCategories).performClick();
        Intent intent = AppDriver.nextStarted();
        CreateCategories categories = (CreateCategories) AppDriver.start(intent).get();
        AppDriver.tick(categories, names);
        categories.findViewById(R.id.okButton).performClick();
        assertTrue(categories.isFinishing());
        shadowOf(screen).receiveResult(intent, shadowOf(categories).getResultCode(), shadowOf(categories).getResultIntent());
    }

    /**
     * Names follow the order of the quote's link rows; a null cursor gives an empty list.
     */
    private static List<String> categoriesOf(QuoteDatabase database, long quoteId, Activity context) {
        List<String> names = new ArrayList<>();
        Cursor links = database.getCategoryCursor(quoteId);
        com.RalriNor.quotes.CategoryList list = new com.RalriNor.quotes.CategoryList(context);
        while (links != null && !links.isAfterLast()) {
            names.add(list.getNameById(database.readQuoteCategoryLink(links).getCategoryId()));
            links.moveToNext();
        }
        return names;
    }

    private String lastDialogMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void addedQuoteIsStoredAsOwnQuoteWithItsCategoriesAndShown() {
        CreateQuote screen = openCreateQuote();
        // Trailing newlines are dropped: the stored and returned quote is "Small steps every
        // day.".
        type(screen, "Small steps every day.\n\n", "Me");
        pickCategories(screen, "Life", "Work");
        screen.findViewById(R.id.buttonOK).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals("Small steps every day.", result.getStringExtra("Quote"));

        shadowOf(quotes).receiveResult(new Intent(quotes, CreateQuote.class), Activity.RESULT_OK, result);
        assertEquals("Small steps every day.", quotes.quoteDatabase.getCurrentQuoteText());
        // The user flag read from the quote's row marks it as an own quote.
        assertTrue(quotes.quoteDatabase.readUserFlag(quotes.quoteDatabase.setCursorToQuote("Small steps every day.", "Me", 0, 2, quotes)));
        assertEquals(Arrays.asList("Life", "Work"), categoriesOf(quotes.quoteDatabase, quotes.quoteDatabase.getCurrentQuoteId(), quotes));

        // The user-defined view sets show-favorites mode 2, and only this one own quote is shown.
        quotes.findViewById(R.id.buttonSlideIn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.menuViewUserDefined).performClick();
        assertEquals(2, quotes.settings.getShowFavorites());
        assertEquals(1, quotes.quoteDatabase.getCursorCount());
    }

    @Test
    public void emptyAndDuplicateQuotesAreRefusedAndAnEmptyAuthorIsKept() {
        CreateQuote screen = openCreateQuote();
        // A quote of only whitespace is refused with a dialog and the screen stays open.
        type(screen, "  \n", "Me");
        screen.findViewById(R.id.buttonOK).performClick();
        assertEquals("Enter a quote to continue", lastDialogMessage());
        assertFalse(screen.isFinishing());

        // The duplicate check ignores case in both quote and author.
        type(screen, "WELL DONE IS BETTER THAN WELL SAID.", "benjamin franklin");
        screen.findViewById(R.id.buttonOK).performClick();
        assertEquals("This quote already exists", lastDialogMessage());
        assertFalse(screen.isFinishing());

        // The inner newline becomes <br> and the trailing one is dropped; the empty author is kept
        // as "", and with no category picked the quote falls back to Uncategorized.
        type(screen, "First line\nsecond line\n", "");
        screen.findViewById(R.id.buttonOK).performClick();
        assertTrue(screen.isFinishing());
        QuoteDatabase database = new QuoteDatabase(screen).open();
        Cursor own = database.queryQuotes(0, 2, screen);
        assertEquals(1, own.getCount());
        assertEquals("First line<br>second line", database.getQuoteText(own));
        assertEquals("", database.getQuoteAuthor(own));
        assertEquals(Arrays.asList("Uncategorized"), categoriesOf(database, database.getQuoteId(own), screen));
    }

    @Test
    public void categoryPickerStartsOnUncategorizedRefusesNoneAndKeepsNewAndEditApart() {
        CreateQuote screen = openCreateQuote();
        screen.findViewById(R.id.bCategories).performClick();
        Intent intent = AppDriver.nextStarted();
        // A new quote opens the picker with IsEdit false.
        assertFalse(intent.getBooleanExtra("IsEdit", true));
        CreateCategories categories = (CreateCategories) AppDriver.start(intent).get();
        // A new quote starts with only Uncategorized ticked.
        assertEquals(Arrays.asList("Uncategorized"), AppDriver.ticked(categories));

        AppDriver.selectAll(categories, true);
        assertEquals(4, AppDriver.ticked(categories).size());
        AppDriver.selectAll(categories, false);
        categories.findViewById(R.id.okButton).performClick();
        assertEquals("You must select at least one category", ShadowToast.getTextOfLatestToast());
        assertFalse(categories.isFinishing());

        CategoryDatabase store = new CategoryDatabase(screen);
        // The edit flag for category 1 is set first, to check that a new-quote picker leaves it
        // untouched.
        store.setEdited(1, true);
        AppDriver.tick(categories, "Wisdom");
        categories.findViewById(R.id.okButton).performClick();
        // A new-quote picker writes the quote-added flags: Wisdom, id 2, is set and Life, id 1, is
        // not.
        assertTrue(store.isQuoteAdded(2));
        assertFalse(store.isQuoteAdded(1));
        assertTrue(store.isEdited(1));
    }

    private long addOwnQuote(String quote, String author, Long... categoryIds) {
        return quotes.quoteDatabase.insertQuote(quote, author, Arrays.asList(categoryIds));
    }

    @Test
    public void editingUpdatesQuoteAuthorAndCategoriesAndDropsTheUnusedAuthor() {
        long id = addOwnQuote("Old words", "Old Me", 1L);
        long authorId = quotes.quoteDatabase.findAuthorId("Old Me");
        // The QuoteId, AuthorId, Quote and Author extras open the screen in edit mode with its
        // fields and ticks filled in.
        Intent intent = new Intent(quotes, CreateQuote.class).putExtra("QuoteId", id).putExtra("AuthorId", authorId)
                .putExtra("Quote", "Old words").putExtra("Author", "Old Me");
        CreateQuote screen = (CreateQuote) AppDriver.start(intent).get();
        assertEquals("Old words", ((TextView) screen.findViewById(R.id.etQuote)).getText().toString());
        // Index 0 is Life, the quote's stored category; index 2, Work, is not ticked.
        assertTrue(screen.categories.getCategory(0).getChecked());
        assertFalse(screen.categories.getCategory(2).getChecked());

        type(screen, "New words", "New Me");
        pickCategories(screen, "Work");
        screen.findViewById(R.id.buttonOK).performClick();
        assertTrue(screen.isFinishing());

        QuoteDatabase database = new QuoteDatabase(quotes).open();
        Cursor own = database.queryQuotes(0, 2, quotes);
        assertEquals("New words", database.getQuoteText(own));
        assertEquals("New Me", database.getQuoteAuthor(own));
        assertEquals(Arrays.asList("Work"), categoriesOf(database, id, quotes));
        // The old author has no quote left, so it is removed and findAuthorId returns -1.
        assertEquals(-1, database.findAuthorId("Old Me"));
    }

    @Test
    public void deletingAnOwnQuoteRemovesItsLinksAndUnusedAuthorThenShowsTheNextQuote() {
        // Lonely Author has one quote and Shared Author has two, to check when an author row is
        // dropped.
        addOwnQuote("Mine to delete", "Lonely Author", 2L);
        addOwnQuote("Mine to keep", "Shared Author", 2L);
        addOwnQuote("Mine to delete too", "Shared Author", 3L);
        // A result with Quote and Author extras moves the main screen onto that quote, so the
        // delete below acts on it.
        quotes.onActivityResult(5, Activity.RESULT_OK, new Intent().putExtra("Quote", "Mine to delete").putExtra("Author", "Lonely Author"));
        long deletedId = quotes.quoteDatabase.getCurrentQuoteId();

        quotes.findViewById(R.id.buttonUserDefined).performClick();
        AppDriver.idle();
        // Picks item 1 of the list dialog, then confirms with the positive button of the next
        // dialog.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();

        assertEquals(-1, quotes.quoteDatabase.findAuthorId("Lonely Author"));
        // With the links gone, the category cursor for the deleted quote is null.
        assertNull(quotes.quoteDatabase.getCategoryCursor(deletedId));
        assertEquals(2, quotes.quoteDatabase.countUserQuotes());
        // After a delete the main screen moves off the removed quote.
        assertFalse("Mine to delete".equals(quotes.quoteDatabase.getCurrentQuoteText()));

        quotes.quoteDatabase.moveToQuote("Mine to delete too", "Shared Author");
        quotes.quoteDatabase.deleteQuote(quotes.quoteDatabase.getCurrentQuoteId(), quotes.quoteDatabase.getCurrentAuthorId());
        // Shared Author still has a quote, so deleting its other one keeps the author row.
        assertTrue(quotes.quoteDatabase.findAuthorId("Shared Author") != -1);
    }
}
