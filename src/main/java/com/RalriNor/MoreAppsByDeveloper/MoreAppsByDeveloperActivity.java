/*
 * Reads two launch extras to choose a store link prefix and optionally apply a saved theme, then
 * builds five parallel lists describing the listed apps and hands them to AppListAdapter, which
 * shows one card per index in a vertical RecyclerView. The order of steps matters: the store flag
 * is set before populateApps reads it, the theme step comes before super.onCreate and
 * setContentView, and the lists are filled before the adapter receives them. Each link is the
 * chosen prefix plus a package name, and an empty pro link tells the adapter to hide that row's
 * pro button.
 */
package com.RalriNor.MoreAppsByDeveloper;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.RalriNor.theme.ThemeHelper;

import java.util.ArrayList;
import java.util.HashMap;

/*************************************************************************
 * [MoreAppsByDeveloperActivity] - This activity gives the user the capability to view
 * all the applications developed by the developer, and go directly to the application download
 * location. This activity will set the application store to be either Amazon or Google
 * Play and the rest of the logic will follow.
 *************************************************************************/
public class MoreAppsByDeveloperActivity extends Activity {

    ArrayList<HashMap<String, String>> entries;
    /**
     * Parallel with descriptions, iconIds, freeLinks and proLinks: populateApps appends exactly
     * one item to each per app, so index i in every list describes the same app.
     */
    ArrayList<String> titles;
    ArrayList<String> descriptions;
    ArrayList<Integer> iconIds;
    ArrayList<String> freeLinks;
    /**
     * Holds "" for apps without a pro version and never null, because the adapter calls equals on
     * each entry.
     */
    ArrayList<String> proLinks;

    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    private RecyclerView.LayoutManager layoutManager;

    boolean amazonStore = false;

    /*************************************************************************
     * This method applies the theme, sets up the layout and fills the list of apps
     * @param savedInstanceState: Bundle - state of the activity from an orientation change
     *************************************************************************/
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Bundle parameters and setting theme
        Bundle extras = getIntent().getExtras();
        // A launch without extras skips both checks, keeping the default prefix and the current
        // theme; getBoolean returns false for a missing key, so the saved theme is applied only
        // when the extra is explicitly true.
        if (extras != null) {
            // Extras without "Application Store" keep the default prefix; the match is
            // case-insensitive, so "amazon" also counts.
            if ("Amazon".equalsIgnoreCase(extras.getString("Application Store"))) {
                // Must be set before populateApps runs, because the prefix is chosen from this
                // flag once per call.
                amazonStore = true;
            }

            // Check to see if the theme should be user-defined and apply it
            if (extras.getBoolean("IsUserDefinedThemeSupported") == true)
                ThemeHelper.applySavedTheme(this);
        }

        // Runs after the theme step, so any theme applied to this activity is in place before the
        // framework and setContentView build the views, which take their styling when inflated.
        super.onCreate(savedInstanceState);
        // The inflated layout must contain the rvMoreApps RecyclerView looked up below.
        setContentView(AppResources.LayoutResources.more_apps);
        // Set heading title
        setTitle(AppResources.StringResources.title_text);

        // Populate app lists
        populateApps();

        // Only valid after setContentView; before it there is no view hierarchy and findViewById
        // returns null.
        recyclerView = (RecyclerView) findViewById(AppResources.IdResources.rvMoreApps);
        // Declares that the RecyclerView's own size does not depend on its contents, so item
        // changes need not trigger re-measuring the list itself.
        recyclerView.setHasFixedSize(true);
        // Stacks the cards vertically, one per row.
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter keeps these list references rather than copies, so populateApps must already
        // have filled them; in this activity that gives 29 rows.
        adapter = new AppListAdapter(this, titles, descriptions, iconIds, freeLinks, proLinks);
        // Attaching the adapter is what makes RecyclerView request holders and bind rows on its
        // next layout pass.
        recyclerView.setAdapter(adapter);
    }

    // Builds the titles, descriptions, icons and store links for every listed app
    private void populateApps()
    {
        // Every link built below starts with this prefix, so a row's free and pro links always
        // point at the same store.
        String baseUrl;

        if (amazonStore) {
            // With this prefix, the Go There free link becomes this string followed directly by
            // its package name, with no separator added.
            baseUrl = "http://www.amazon.com/gp/mas/dl/android?p=";
        } else {
            baseUrl = "market://details?id=";
        }

        entries = new ArrayList<HashMap<String, String>>();

        // Fresh lists on each call, so running populateApps again replaces the rows instead of
        // appending duplicates.
        titles = new ArrayList<String>();
        descriptions = new ArrayList<String>();
        iconIds = new ArrayList<Integer>();
        freeLinks = new ArrayList<String>();
        proLinks = new ArrayList<String>();

        // BizViz Auto
        titles.add(getString(AppResources.StringResources.title_bizviz_auto));
        // Each block adds to all five lists in the same order; leaving out or doubling one add
        // shifts every later index, so titles would pair with the wrong descriptions, icons or
        // links.
        descriptions.add(getString(AppResources.StringResources.desc_bizvizauto));
        iconIds.add(AppResources.DrawableResources.bizvizauto72);
        freeLinks.add(baseUrl + "com.exampledev.BizVizAuto");
        // An empty string marks no pro version, so the adapter hides the pro button on row 0.
        proLinks.add("");

        // Draw Names From A Hat
        titles.add(getString(AppResources.StringResources.title_draw_names));
        // getString resolves against the current configuration, so titles and descriptions follow
        // the device language where the resources provide translations.
        descriptions.add(getString(AppResources.StringResources.desc_draw_names));
        iconIds.add(AppResources.DrawableResources.drawnamesfromahat72);
        freeLinks.add(baseUrl + "com.ExampleDev_DrawNamesFromHat.DrawNames");
        // A non-empty pro link, so row 1 shows its pro button, and a click opens this URI.
        proLinks.add(baseUrl + "com.ExampleDev_DrawNamesFromHat.DrawNames.Pro");

        // Go There
        titles.add(getString(AppResources.StringResources.title_go_there));
        descriptions.add(getString(AppResources.StringResources.desc_go_there));
        iconIds.add(AppResources.DrawableResources.gothere72);
        freeLinks.add(baseUrl + "com.exampledev.GoThere");
        // Row 2 has no pro version; the pro button is hidden for it.
        proLinks.add("");

        // Invoice Auto
        titles.add(getString(AppResources.StringResources.title_invoice_auto));
        descriptions.add(getString(AppResources.StringResources.desc_invoice_auto));
        iconIds.add(AppResources.DrawableResources.invoiceauto72);
        freeLinks.add(baseUrl + "com.exampledev.InvoiceAuto");
        proLinks.add("");

        // Lotto-Tastic
        titles.add(getString(AppResources.StringResources.title_lotto_tastic));
        descriptions.add(getString(AppResources.StringResources.desc_lotto_tastic));
        iconIds.add(AppResources.DrawableResources.lotto_loot72);
        freeLinks.add(baseUrl + "com.exampledev.LottoLoot");
        proLinks.add("");

        // My Thoughts
        titles.add(getString(AppResources.StringResources.title_mythoughts));
        descriptions.add(getString(AppResources.StringResources.desc_mythoughts));
        iconIds.add(AppResources.DrawableResources.mythoughts72);
        freeLinks.add(baseUrl + "com.exampledev.myThoughts");
        proLinks.add("");

        // Seek
        titles.add(getString(AppResources.StringResources.title_seek));
        descriptions.add(getString(AppResources.StringResources.desc_seek));
        iconIds.add(AppResources.DrawableResources.seek72);
        freeLinks.add(baseUrl + "com.exampledev.seek");
        proLinks.add("");

        // Stop Light
        titles.add(getString(AppResources.StringResources.title_stoplight));
        descriptions.add(getString(AppResources.StringResources.desc_stoplight));
        iconIds.add(AppResources.DrawableResources.stoplight72);
        freeLinks.add(baseUrl + "com.exampledev.StopLight");
        proLinks.add("");

        // Red Card
        titles.add(getString(AppResources.StringResources.title_red_card));
        descriptions.add(getString(AppResources.StringResources.desc_red_card));
        iconIds.add(AppResources.DrawableResources.redcard72);
        freeLinks.add(baseUrl + "com.exampledev.redcard");
        proLinks.add("");

        // Wheel of Decision
        titles.add(getString(AppResources.StringResources.title_wheel_decision));
        descriptions.add(getString(AppResources.StringResources.desc_wheel_decision));
        iconIds.add(AppResources.DrawableResources.wheel72);
        freeLinks.add(baseUrl + "com.exampledev.WheelOfDecision");
        // Row 9 is the first entry in list order with both links set; the list order here is the
        // order the cards appear on screen.
        proLinks.add(baseUrl + "com.exampledev.WheelOfDecision.Pro");

        // Athletes Quotes
        titles.add(getString(AppResources.StringResources.title_athletes_quotes));
        descriptions.add(getString(AppResources.StringResources.desc_quotes_athletes));
        iconIds.add(AppResources.DrawableResources.athletes72);
        freeLinks.add(baseUrl + "com.exampledev.QuotesAthletes");
        // The quotes entries that follow each supply a pro link, so their cards show both buttons.
        proLinks.add(baseUrl + "com.exampledev.QuotesAthletes.Pro");

        // Buddha Quotes
        titles.add(getString(AppResources.StringResources.title_buddha_quotes));
        descriptions.add(getString(AppResources.StringResources.desc_quotes_buddha));
        iconIds.add(AppResources.DrawableResources.buddha72);
        freeLinks.add(baseUrl + "com.exampledev.QuotesBuddha");
        proLinks.add(baseUrl + "com.exampledev.QuotesBuddha.Pro");

        // Chinese Sayings
        titles.add(getString(AppResources.StringResources.title_chinese_sayings));
        descriptions.add(getString(AppResources.StringResources.desc_quotes_chinese));
        iconIds.add(AppResources.DrawableResources.chinese72);
        freeLinks.add(baseUrl + "com.Quotes.ChineseSayings");
        // Package names are used exactly as written after the prefix; nothing here checks them or
        // changes their case.
        proLinks.add(baseUrl + "com.Quotes.ChineseSayings.Pro");

        // Confucius Quotes
        titles.add(getString(AppResources.StringResources.title_confucius_quotes));
        descriptions.add(getString(AppResources.StringResources.desc_quotes_confucius));
        iconIds.add(AppResources.DrawableResources.confucius72);
        freeLinks.add(baseUrl + "com.Quotes.ConfuciusQuotes");
        proLinks.add(baseUrl + "com.Quotes.ConfuciusQuotes.Pro");

        // Fitness Quotes
        titles.add(getString(AppResources.StringResources.title_fitness_quotes));
        descriptions.add(getString(AppResources.StringResources.desc_fitness_quotes));
        iconIds.add(AppResources.DrawableResources.fitness72);
        freeLinks.add(baseUrl + "com.exampledev.QuotesFitness");
        proLinks.add(baseUrl + "com.exampledev.QuotesFitness.Pro");

        // Funny-Sexy Quotes
        titles.add(getString(AppResources.StringResources.title_funny_sexy_quotes));
        descriptions.add(getString(AppResources.StringResources.desc_quotes_sexy));
        iconIds.add(AppResources.DrawableResources.funnysexy72);
        freeLinks.add(baseUrl + "com.Quotes.FunnySexy");
        proLinks.add(baseUrl + "com.Quotes.FunnySexy.Pro");

        // Gandhi Quotes
        titles.add(getString(AppResources.StringResources.title_gandhi));
        descriptions.add(getString(AppResources.StringResources.desc_quotes_gandhi));
        iconIds.add(AppResources.DrawableResources.gandhi72);
        freeLinks.add(baseUrl + "com.exampledev.QuotesGandhi");
        proLinks.add(baseUrl + "com.exampledev.QuotesGandhi.Pro");

        // Happiness Quotes
        titles.add(getString(AppResources.StringResources.title_happiness_quotes));
        descriptions.add(getString(AppResources.StringResources.desc_quotes_happiness));
        iconIds.add(AppResources.DrawableResources.happiness72);
        freeLinks.add(baseUrl + "com.Quotes.Happiness");
        // Icons are stored as raw drawable ids and resolved only when the adapter binds the row.
        proLinks.add(baseUrl + "com.Quotes.Happiness.Pro");

        // India Quotes
        titles.add(getString(AppResources.StringResources.title_india_quotes));
        descriptions.add(getString(AppResources.StringResources.desc_quotes_india));
        iconIds.add(AppResources.DrawableResources.india72);
        freeLinks.add(baseUrl + "com.exampledev.QuotesIndia");
        proLinks.add(baseUrl + "com.exampledev.QuotesIndia.Pro");

        // Inspirational Quotes
        titles.add(getString(AppResources.StringResources.title_inspirational_quotes));
        descriptions.add(getString(AppResources.StringResources.desc_quotes_inspirational));
        iconIds.add(AppResources.DrawableResources.inspirational72);
        freeLinks.add(baseUrl + "com.Quotes.Inspirational");
        proLinks.add(baseUrl + "com.Quotes.Inspirational.Pro");

        // Leadership Quotes
        titles.add(getString(AppResources.StringResources.title_leadership_quotes));
        descriptions.add(getString(AppResources.StringResources.desc_quotes_leadership));
        iconIds.add(AppResources.DrawableResources.leadership72);
        freeLinks.add(baseUrl + "com.Quotes.Leadership");
        proLinks.add(baseUrl + "com.Quotes.Leadership.Pro");

        // Life Quotes
        titles.add(getString(AppResources.StringResources.title_life_quotes));
        descriptions.add(getString(AppResources.StringResources.desc_quotes_life));
        iconIds.add(AppResources.DrawableResources.life72);
        freeLinks.add(baseUrl + "com.exampledev.QuotesLife");
        proLinks.add(baseUrl + "com.exampledev.QuotesLife.Pro");

        // Military Quotes
        titles.add(getString(AppResources.StringResources.title_military_quotes));
        descriptions.add(getString(AppResources.StringResources.desc_quotes_military));
        iconIds.add(AppResources.DrawableResources.military72);
        freeLinks.add(baseUrl + "com.Quotes.MilitaryQuotes");
        proLinks.add(baseUrl + "com.Quotes.MilitaryQuotes.Pro");

        // Motivational Quotes
        titles.add(getString(AppResources.StringResources.title_motivational_quotes));
        descriptions.add(getString(AppResources.StringResources.desc_quotes_motivational));
        iconIds.add(AppResources.DrawableResources.motivational72);
        freeLinks.add(baseUrl + "com.Quotes.Motivational");
        proLinks.add(baseUrl + "com.Quotes.Motivational.Pro");

        // Parenting Quotes
        titles.add(getString(AppResources.StringResources.title_parenting_quotes));
        descriptions.add(getString(AppResources.StringResources.desc_quotes_parenting));
        iconIds.add(AppResources.DrawableResources.parenting72);
        freeLinks.add(baseUrl + "com.Quotes.ParentingQuotes");
        proLinks.add(baseUrl + "com.Quotes.Parenting.Pro");

        // Positive Quotes
        titles.add(getString(AppResources.StringResources.title_positive));
        descriptions.add(getString(AppResources.StringResources.desc_quotes_positive));
        iconIds.add(AppResources.DrawableResources.positive72);
        freeLinks.add(baseUrl + "com.exampledev.QuotesPositiveThinking");
        proLinks.add(baseUrl + "com.exampledev.QuotesPositiveThinking.Pro");

        // Self-Improvement Quotes
        titles.add(getString(AppResources.StringResources.title_self_improvement_quotes));
        descriptions.add(getString(AppResources.StringResources.desc_quotes_improvement));
        iconIds.add(AppResources.DrawableResources.selfimprovement72);
        freeLinks.add(baseUrl + "com.exampledev.QuotesSelfImprovement");
        proLinks.add(baseUrl + "com.Quotes.SelfImprovement.Pro");

        // Sports Quotes
        titles.add(getString(AppResources.StringResources.title_sports_quotes));
        descriptions.add(getString(AppResources.StringResources.desc_quotes_sports));
        iconIds.add(AppResources.DrawableResources.sports72);
        freeLinks.add(baseUrl + "com.Quotes.Sports");
        proLinks.add(baseUrl + "com.Quotes.Sports.Pro");

        // Weight Loss Quotes
        titles.add(getString(AppResources.StringResources.title_weight_loss_quotes));
        descriptions.add(getString(AppResources.StringResources.desc_weight_loss_quotes));
        iconIds.add(AppResources.DrawableResources.weightloss72);
        freeLinks.add(baseUrl + "com.exampledev.QuotesWeightLoss");
        // The last of the 29 entries, so this app appears at the bottom of the list and its index
        // is 28 in all five lists.
        proLinks.add(baseUrl + "com.exampledev.QuotesWeightLoss.Pro");
    }
}
