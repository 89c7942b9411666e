/*
 * Tests the BackupRestore screen writing own quotes to a CSV file on external storage and reading
 * them back. Each test first launches the app and opens BackupRestore from the options menu.
 * choose presses a button, drives the file chooser by hand and feeds its result back. ownQuotes
 * reads the database into "text|author|categoryId…" strings, so tests can compare what was stored
 * before and after.
 */
package com.RalriNor.QuotesLibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Environment;
import android.os.Looper;
import android.widget.ListView;

import com.ipaulpro.afilechooser.FileChooserActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BackupRestoreTest {

    /**
     * The main screen, whose quoteDatabase the tests insert own quotes into.
     */
    private Quotes quotes;
    private BackupRestore screen;

    @Before
    public void openBackupRestore() {
        quotes = (Quotes) AppDriver.launch();
        screen = (BackupRestore) AppDriver.start(AppDriver.pickMenuItem(quotes, R.id.menu_backup_restore)).get();
    }

    /** Presses a button of the screen, then picks the named row in the file chooser. */
    private void choose(int buttonId, String row) {
        // Permissions are granted before the click so the button goes straight to the file
        // chooser, not to the explanation dialog that refusedPermissionGivesItsMessage checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.findViewById(buttonId).performClick();
        Intent intent = AppDriver.nextStarted();
        assertEquals(FileChooserActivity.class.getName(), intent.getComponent().getClassName());
        FileChooserActivity chooser = (FileChooserActivity) AppDriver.start(intent).get();
        ListView list = chooser.getListView();
        // No break: a row that never matches is never clicked, and the isFinishing check below
        // then fails; a name that appears twice is clicked twice.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i).toString().equals(row)) {
                list.performItemClick(null, i, i);
            }
        }
        assertTrue(chooser.isFinishing());
        // Robolectric does not deliver results by itself, so the chooser's code and intent are
        // passed to the screen by hand.
        shadowOf(screen).receiveResult(intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        // Runs the work the result queued, such as the toast or summary dialog the tests then
        // read.
        AppDriver.idle();
    }

    private List<String> ownQuotes() {
        QuoteDatabase database = new QuoteDatabase(screen).open();
        List<String> found = new ArrayList<>();
        // The rows are read from the cursor's current position until it runs past the last row; a
        // null cursor gives an empty list.
        Cursor own = database.queryQuotes(1, 2, screen);
        while (own != null && !own.isAfterLast()) {
            // Example row: "Mine, with a comma|Me|1|3" for a quote linked to categories 1 and 3.
            StringBuilder line = new StringBuilder(database.getQuoteText(own) + "|" + database.getAuthorName(own));
            Cursor links = database.getCategoryCursor(database.getQuoteId(own));
            while (links != null && !links.isAfterLast()) {
                line.append("|").append(database.getCategoryId(links));
                links.moveToNext();
            }
            found.add(line.toString());
            own.moveToNext();
        }
        database.close();
        return found;
    }

    @Test
    public void backupWritesEveryOwnQuoteWithItsCategories() throws Exception {
        quotes.quoteDatabase.insertQuote("Mine, with a comma", "Me", Arrays.asList(1L, 3L));
        // Category 4 is written back as "Uncategorized", the empty author as "" and the <br> tag
        // stays as typed.
        quotes.quoteDatabase.insertQuote("Two<br>lines", "", Arrays.asList(4L));

        choose(R.id.bBackupUserDefined, "New file: quotes_backup.csv");

        List<String> lines = Files.readAllLines(new File(Environment.getExternalStorageDirectory(), "quotes_backup.csv").toPath(), StandardCharsets.UTF_8);
        // Every field is quoted, so the comma stays inside its field; category ids are written as
        // names after the author.
        assertEquals(Arrays.asList("\"Mine, with a comma\",\"Me\",\"Life\",\"Work\"", "\"Two<br>lines\",\"\",\"Uncategorized\""), lines);
        assertEquals("Backup succeeded, number of thoughts saved: 2", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void restoreAddsQuotesSkipsBadLinesAndCountsDuplicates() throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "mine.csv");
        Files.write(file.toPath(), Arrays.asList(
                "\"New thought\",\"Me\",\"Work\"",
                "\"A quote without author\"",
                "\"Well done is better than well said.\",\"Benjamin Franklin\"",
                "\"Unknown category\",\"Me\",\"Gardening\"",
                "\"\",\"Nobody\""), StandardCharsets.UTF_8);

        choose(R.id.bRestoreUserDefined, "mine.csv");

        assertEquals(Arrays.asList("New thought|Me|3", "Unknown category|Me|4"), ownQuotes());
        String summary = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        // Line numbers in the summary start at 1.
        assertEquals("Summary:\n5 lines read\n2 line(s) skipped because of errors including line number(s): 2, 5\n"
                + "1 line(s) skipped because quote and author already exists including line number(s): 3", summary);
    }

    @Test
    public void restoringABackupGivesBackTheSameQuotes() throws Exception {
        quotes.quoteDatabase.insertQuote("Kept across a backup", "Me", Arrays.asList(2L, 4L));
        choose(R.id.bBackupUserDefined, "New file: quotes_backup.csv");
        List<String> before = ownQuotes();
        QuoteDatabase database = new QuoteDatabase(screen).open();
        Cursor own = database.queryQuotes(1, 2, screen);
        // Removing the only own quote together with its author makes the restore rebuild both.
        database.deleteQuote(database.getQuoteId(own), database.getAuthorId(own));
        database.close();

        choose(R.id.bRestoreUserDefined, "quotes_backup.csv");
        // The comparison covers text, author and category ids in link order.
        assertEquals(before, ownQuotes());
    }

    @Test
    public void refusedPermissionGivesItsMessage() {
        screen.findViewById(R.id.bBackupUserDefined).performClick();
        AlertDialog explanation = ShadowAlertDialog.getLatestAlertDialog();
        explanation.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, AppDriver.nextStarted().getAction());
        // There is no real permission prompt to answer, so the denial is passed straight to the
        // callback.
        screen.onRequestPermissionsResult(101, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("Permission denied, cannot backup without this permission.", ShadowToast.getTextOfLatestToast());
        // After a refusal no activity is started, so the file chooser never opens.
        assertEquals(null, AppDriver.nextStarted());
    }
}
