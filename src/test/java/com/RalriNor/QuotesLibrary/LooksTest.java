/*
 * Tests the BackgroundSelector screen: background grid, font spinners, colour picker, cancel, and
 * the random background that changes after a count of quotes. Setup launches the app and opens the
 * selector from the options menu. It keeps the request intent so pressOkAndReturn can hand the
 * selector's result back to Quotes, which then applies the saved settings.
 */
package com.RalriNor.QuotesLibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LooksTest {

    private Quotes quotes;
    /**
     * The intent that opened the selector, reused when passing its result back to Quotes.
     */
    private Intent intent;
    private BackgroundSelector selector;

    @Before
    public void openCustomize() {
        quotes = (Quotes) AppDriver.launch();
        intent = AppDriver.pickMenuItem(quotes, R.id.menu_changebackground);
        selector = (BackgroundSelector) AppDriver.start(intent).get();
    }

    private void pressOkAndReturn() {
        selector.findViewById(R.id.okButtonBackgroundSelector).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(selector).getResultCode());
        shadowOf(quotes).receiveResult(intent, Activity.RESULT_OK, shadowOf(selector).getResultIntent());
    }

    private void select(int spinnerId, int position) {
        Spinner spinner = selector.findViewById(spinnerId);
        spinner.setSelection(position);
        // Idling runs the spinner's posted selection callback, which stores the choice.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int shownResource(ImageView view) {
        // Gives the resource id the drawable was created from, so the shown background can be
        // compared with R.drawable ids.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void chosenBackgroundIsShownBehindTheQuotes() {
        GridView grid = selector.findViewById(R.id.backgroundGridView);
        assertEquals(3, grid.getAdapter().getCount());
        // Clicking grid item 2 also turns the random background toggle off.
        grid.performItemClick(grid.getAdapter().getView(2, null, grid), 2, 2);
        assertFalse(((ToggleButton) selector.findViewById(R.id.toggleButtonRandomBackground)).isChecked());
        pressOkAndReturn();

        assertEquals(R.drawable.background_blue, shownResource(quotes.findViewById(R.id.mainBackground0)));
        QuoteSettings saved = new QuoteSettings(quotes);
        assertEquals(2, saved.getQuoteBackgroundIndex());
        assertFalse(saved.getRandomBackground());
    }

    @Test
    public void fontNameSizeAndStyleAreSavedAndApplied() {
        select(R.id.fontNameSelector, 0);
        // Size position 4 shows as 78 px text, and style position 2 gives a bold typeface.
        select(R.id.fontSizeSelector, 4);
        select(R.id.fontFaceSelector, 2);
        pressOkAndReturn();

        TextView quote = quotes.findViewById(R.id.textQuote0);
        assertEquals(78, quote.getTextSize(), 0.01f);
        assertEquals(Typeface.BOLD, quote.getTypeface().getStyle());
        QuoteSettings saved = new QuoteSettings(quotes);
        assertEquals(0, saved.getQuoteTextFontName());
        assertEquals(Typeface.BOLD, saved.getFontStyle());
    }

    @Test
    public void colourPickerOkSetsTheColourAndCancelKeepsIt() {
        // The first press only gives the reminder about the automatic background; once the toggle
        // is flipped, the same button opens the picker.
        selector.findViewById(R.id.buttonColorPicker).performClick();
        assertEquals(selector.getString(R.string.reminder_auto_background),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        selector.findViewById(R.id.toggleButtonRandomBackground).performClick();
        // A pending colour is written straight into the preferences so the picker's buttons can be
        // checked against it.
        selector.preferences.setQuoteTextColorIndex(0xFF3366CC);
        selector.findViewById(R.id.buttonColorPicker).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        picker.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Cancel restores the earlier colour.
        assertNotEquals(0xFF3366CC, selector.preferences.getQuoteTextColor());

        selector.findViewById(R.id.buttonColorPicker).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0xFF3366CC, selector.preferences.getQuoteTextColor());
        pressOkAndReturn();
        assertEquals(0xFF3366CC, ((TextView) quotes.findViewById(R.id.textQuote0)).getCurrentTextColor());
    }

    @Test
    public void cancelKeepsTheOldSettings() {
        select(R.id.fontSizeSelector, 0);
        selector.findViewById(R.id.cancelButtonBackgroundSelector).performClick();
        assertTrue(selector.isFinishing());
        // The font size stays at the saved 2, and no result intent means Quotes gets nothing to
        // apply.
        assertEquals(2, new QuoteSettings(quotes).getQuoteTextFontSize());
        assertNull(shadowOf(selector).getResultIntent());
    }

    @Test
    public void randomBackgroundChangesAfterItsCountOfQuotes() {
        selector.findViewById(R.id.cancelButtonBackgroundSelector).performClick();
        QuoteSettings settings = quotes.settings;
        // With count 0 and max 2, two Next presses only raise the count to 2 and the background
        // stays; the third press resets the count to 0, draws a new max from 5 to 11 and flips the
        // background.
        settings.setRandomBackgroundCount(0);
        settings.setRandomBackgroundMax(2);
        int flips = ((android.widget.ViewFlipper) quotes.findViewById(R.id.viewFlipperBackground)).getDisplayedChild();
        quotes.findViewById(R.id.buttonNext).performClick();
        quotes.findViewById(R.id.buttonNext).performClick();
        assertEquals(2, settings.getRandomBackgroundCount());
        assertEquals(flips, ((android.widget.ViewFlipper) quotes.findViewById(R.id.viewFlipperBackground)).getDisplayedChild());

        quotes.findViewById(R.id.buttonNext).performClick();
        assertEquals(0, settings.getRandomBackgroundCount());
        assertTrue(settings.getRandomBackgroundMax() >= 5 && settings.getRandomBackgroundMax() <= 11);
        assertNotEquals(flips, ((android.widget.ViewFlipper) quotes.findViewById(R.id.viewFlipperBackground)).getDisplayedChild());
    }
}
