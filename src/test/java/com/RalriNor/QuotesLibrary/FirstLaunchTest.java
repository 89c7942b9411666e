/*
 * Checks that a first launch builds the database from the bundled assets and lands on Quotes
 * showing one of those quotes. The expected set comes from the second tab-separated field of each
 * line of sql_dump_quotes.txt, turned into plain text.
 */
package com.RalriNor.QuotesLibrary;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FirstLaunchTest {

    @Test
    public void firstLaunchBuildsTheDatabaseAndShowsAQuoteFromTheAssets() throws Exception {
        Activity screen = AppDriver.launch();

        assertTrue(screen instanceof Quotes);
        // Both quote text views are joined and trimmed, so the check passes whichever view holds
        // the quote.
        String shown = ((TextView) screen.findViewById(R.id.textQuote0)).getText().toString()
                + ((TextView) screen.findViewById(R.id.textQuote1)).getText().toString();
        List<String> assetQuotes = new ArrayList<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(screen.getAssets().open("sql_dump_quotes.txt"), "UTF-8"))) {
            for (String line; (line = in.readLine()) != null; ) {
                // The asset field can hold HTML such as <br>; fromHtml gives the plain text a
                // TextView would show.
                assetQuotes.add(android.text.Html.fromHtml(line.split("\t")[1]).toString());
            }
        }
        assertTrue("shown: " + shown, assetQuotes.contains(shown.trim()));
    }
}
