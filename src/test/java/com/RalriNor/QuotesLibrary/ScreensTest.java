/*
 * Robolectric tests of the screens reached from the quote screen: sharing to other apps, the
 * social sharing flow, help, the developer's app catalogue, feedback and themes. Each test
 * launches Quotes, opens a screen through a button or menu item and starts the intent AppDriver
 * captured. It then drives that activity and checks the intents it starts, clipboard text and
 * theme. Share targets are faked by registering resolve entries with Robolectric's package manager
 * before the share button is pressed.
 */
package com.RalriNor.QuotesLibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.RalriNor.Feedback.FeedbackActivity;
import com.RalriNor.MoreAppsByDeveloper.MoreAppsByDeveloperActivity;
import com.RalriNor.ShareDataSocial.ShareDataSocial;
import com.RalriNor.ShareDataSocial.ShareOnFacebook;
import com.RalriNor.theme.ThemeHelper;
import com.RalriNor.theme.ThemeRes;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private Quotes quotes;

    @Before
    public void launch() {
        quotes = (Quotes) AppDriver.launch();
    }

    /**
     * Registers a fake ACTION_SEND text/plain handler. The package is the label with spaces
     * removed, so "Alpha Mail" becomes org.example.AlphaMail, which the send test expects.
     */
    private static void installShareTarget(String label) {
        ResolveInfo info = new ResolveInfo();
        info.nonLocalizedLabel = label;
        info.activityInfo = new ActivityInfo();
        info.activityInfo.name = "Share";
        info.activityInfo.packageName = "org.example." + label.replace(" ", "");
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = info.activityInfo.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), info);
    }

    /**
     * Targets are registered out of alphabetical order so the share list proves it sorts by label;
     * the share button's intent is then started as a real activity.
     */
    private ShareDataSocial openShare() {
        installShareTarget("Zeta Notes");
        installShareTarget("Facebook");
        installShareTarget("Alpha Mail");
        quotes.findViewById(R.id.buttonShare).performClick();
        return (ShareDataSocial) AppDriver.start(AppDriver.nextStarted()).get();
    }

    private static List<String> labels(ListView list) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            labels.add(((TextView) row(list, i).findViewById(com.RalriNor.ShareDataSocial.AppResources.ViewIds.label)).getText().toString());
        }
        return labels;
    }

    private static View row(ListView list, int i) {
        return list.getAdapter().getView(i, null, list);
    }

    @Test
    public void shareSendsTheQuoteToTheChosenAppAndCopiesIt() throws Exception {
        // Expected text is the rendered quote, a blank line, two dashes and the author; both the
        // clipboard and the send intent carry it.
        String text = android.text.Html.fromHtml(quotes.quoteDatabase.getCurrentQuoteText()) + "\n\n--" + quotes.quoteDatabase.getCurrentAuthorName();
        ShareDataSocial share = openShare();
        ListView list = share.getListView();
        assertEquals(Arrays.asList("Alpha Mail", "Facebook", "Zeta Notes"), labels(list));

        share.findViewById(com.RalriNor.ShareDataSocial.AppResources.ViewIds.buttonCopyClipboard).performClick();
        ClipboardManager clipboard = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text, clipboard.getText().toString());

        // Row 0 is the alphabetically first target, so the send goes to its package and must still
        // match a text/plain send filter.
        list.performItemClick(row(list, 0), 0, 0);
        Intent sent = AppDriver.nextStarted();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("org.example.AlphaMail", sent.getComponent().getPackageName());
        assertEquals("Quotes Library", sent.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(text, sent.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(new android.content.IntentFilter(Intent.ACTION_SEND, "text/plain").match(share.getContentResolver(), sent, false, "share") >= 0);
    }

    @Test
    public void facebookGetsTheReminderThenTheCopiedMessageAndTheLink() {
        ShareDataSocial share = openShare();
        ListView list = share.getListView();
        // Row 1 is the social target once sorted. It first shows a reminder; only after the
        // positive button and an idle does the dedicated share screen start with its description
        // extra.
        list.performItemClick(row(list, 1), 1, 1);
        AlertDialog reminder = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(share.getString(R.string.facebook_copy), shadowOf(reminder).getMessage().toString());
        reminder.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
        Intent facebook = AppDriver.nextStarted();
        assertEquals(ShareOnFacebook.class.getName(), facebook.getComponent().getClassName());
        assertEquals(share.getString(R.string.facebook_available_on), facebook.getStringExtra("facebookDescription"));

        // Starting that screen copies the message extra to the clipboard and opens a chooser whose
        // wrapped intent shares the app's store address.
        ShareOnFacebook screen = (ShareOnFacebook) AppDriver.start(facebook).get();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(facebook.getStringExtra("facebookMessage"), clipboard.getText().toString());
        Intent chooser = AppDriver.nextStarted();
        Intent link = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(screen.getString(R.string.url_android), link.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Quotes Library", link.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void helpListsTheAttributionsAndOpensTheirAddresses() {
        // The second help row is the font attribution, and tapping it opens its web address.
        Help help = (Help) AppDriver.start(AppDriver.pickMenuItem(quotes, R.id.menu_help)).get();
        ListView list = help.findViewById(R.id.list);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Font: DejaVu fonts", ((TextView) row(list, 1).findViewById(R.id.tv)).getText().toString());
        list.performItemClick(row(list, 1), 1, 1);
        assertEquals("https://dejavu-fonts.github.io/", AppDriver.nextStarted().getDataString());
    }

    private MoreAppsByDeveloperActivity openMoreApps(Intent intent) {
        return (MoreAppsByDeveloperActivity) AppDriver.start(intent).get();
    }

    /**
     * The catalogue's first child holds the cards, one per app.
     */
    private static ViewGroup cards(Activity screen) {
        ViewGroup list = screen.findViewById(com.RalriNor.MoreAppsByDeveloper.AppResources.IdResources.rvMoreApps);
        return (ViewGroup) list.getChildAt(0);
    }

    @Test
    public void moreAppsListsEveryAppWithProButtonsOnlyWhereThereIsAProLink() {
        // With the default store, 29 cards show and 21 have a pro button. The first card has none
        // and the second has one, and the free and pro buttons open store links for their apps.
        MoreAppsByDeveloperActivity screen = openMoreApps(AppDriver.pickMenuItem(quotes, R.id.menu_moreappsbydeveloper));
        ViewGroup cards = cards(screen);
        assertEquals(29, cards.getChildCount());
        View first = cards.getChildAt(0);
        assertEquals(screen.getString(R.string.title_bizviz_auto), ((TextView) first.findViewById(R.id.applicationName)).getText().toString());
        assertEquals(View.GONE, first.findViewById(R.id.buttonPro).getVisibility());
        View second = cards.getChildAt(1);
        assertEquals(View.VISIBLE, second.findViewById(R.id.buttonPro).getVisibility());
        int proButtons = 0;
        for (int i = 0; i < cards.getChildCount(); i++) {
            proButtons += cards.getChildAt(i).findViewById(R.id.buttonPro).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        assertEquals(21, proButtons);

        first.findViewById(R.id.buttonFree).performClick();
        assertEquals("market://details?id=com.exampledev.BizVizAuto", AppDriver.nextStarted().getDataString());
        second.findViewById(R.id.buttonPro).performClick();
        assertEquals("market://details?id=com.ExampleDev_DrawNamesFromHat.DrawNames.Pro", AppDriver.nextStarted().getDataString());

        // The store extra switches links to the other store's web form for the same package.
        MoreAppsByDeveloperActivity amazon = openMoreApps(new Intent(quotes, MoreAppsByDeveloperActivity.class)
                .putExtra("Application Store", "Amazon"));
        cards(amazon).getChildAt(0).findViewById(R.id.buttonFree).performClick();
        assertEquals("http://www.amazon.com/gp/mas/dl/android?p=com.exampledev.BizVizAuto", AppDriver.nextStarted().getDataString());
    }

    @Test
    public void feedbackMailsTheFormToTheDeveloper() {
        // Fills every field, with spinner position 2 giving the suggestion type, then sends. The
        // chooser's wrapped intent must carry the developer address, a fixed subject and a body
        // with each entered value and Yes for the response box.
        FeedbackActivity feedback = (FeedbackActivity) AppDriver.start(AppDriver.pickMenuItem(quotes, R.id.menu_feedback)).get();
        ((android.widget.Spinner) feedback.findViewById(R.id.FeedbackType)).setSelection(2);
        ((EditText) feedback.findViewById(R.id.FeedbackBody)).setText("More quotes, please");
        ((EditText) feedback.findViewById(R.id.FeedbackUserName)).setText("Ada");
        ((CheckBox) feedback.findViewById(R.id.FeedbackResponse)).setChecked(true);
        feedback.findViewById(R.id.ButtonSendFeedback).performClick();

        Intent mail = AppDriver.nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals(Arrays.asList("feedback@ralrinor.example"), Arrays.asList(mail.getStringArrayExtra(Intent.EXTRA_EMAIL)));
        assertEquals("Quotes Library Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body, body.contains("Suggestion") && body.contains("More quotes, please") && body.contains("Ada") && body.contains("Yes"));
    }

    @Test
    public void themeIsAppliedOnlyWhenAskedFor() {
        // Saves theme value 2 in default preferences. Only an activity started with
        // IsUserDefinedThemeSupported applies it, giving the dark theme, read back through
        // getThemeResId by reflection.
        android.preference.PreferenceManager.getDefaultSharedPreferences(quotes).edit().putString(ThemeHelper.getThemeKey(), "2").commit();
        MoreAppsByDeveloperActivity themed = openMoreApps(new Intent(quotes, MoreAppsByDeveloperActivity.class)
                .putExtra("IsUserDefinedThemeSupported", true));
        assertEquals(ThemeRes.Styles.MyThemeDark, (int) ReflectionHelpers.callInstanceMethod(themed, "getThemeResId"));

        // applyTheme maps 1 to light and 0 to the default, and the unknown value 7 falls back to
        // the default.
        String[] saved = {"1", "0", "7"};
        int[] themes = {ThemeRes.Styles.MyThemeLight, ThemeRes.Styles.MyTheme, ThemeRes.Styles.MyTheme};
        for (int i = 0; i < saved.length; i++) {
            ThemeHelper.applyTheme(quotes, saved[i]);
            assertEquals(themes[i], (int) ReflectionHelpers.callInstanceMethod(quotes, "getThemeResId"));
        }

        // Without the flag the saved dark value is ignored and the catalogue keeps the default
        // theme.
        MoreAppsByDeveloperActivity plain = openMoreApps(new Intent(quotes, MoreAppsByDeveloperActivity.class)
                .putExtra("Application Store", "Android"));
        assertNotNull(plain);
        assertEquals(ThemeRes.Styles.MyTheme, (int) ReflectionHelpers.callInstanceMethod(plain, "getThemeResId"));
    }
}
