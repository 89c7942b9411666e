package com.RalriNor.QuotesLibrary;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Helper routines for managing the interstitialAd.
 *
 */
public class AdManager {
    private static final String TAG = AdManager.class.getSimpleName();

    AdView adView;
    Context context;
    private InterstitialAd interstitialAd = null; // Only non-null if actively used
    TextView adLoadingView;
    QuoteSettings counters;

    /**
     * @param loadingView - a loading circle to show when waiting for an interstitial to load
     */
    public AdManager(Context context, AdView adView, QuoteSettings quoteSettings, TextView loadingView) {
        this.context = context;
        this.adView = adView;
        this.counters = quoteSettings;
        this.adLoadingView = loadingView;

        // Load the banner ad right away
        loadBannerAd();
    }

    /**
     * Loads the banner ad based on the view provided at construction and other preferences.
     */
    private void loadBannerAd(){
        // Create an ad request.
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        // Optionally populate the ad request builder.
        adRequestBuilder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("6A19D0C5B64F6554B2DF8EF412B905B5")
                .addTestDevice("C27667B41B0EEC71109CDE91476956E3")
                .addTestDevice("53514CD91D3EA6E38EEF79F58A15A5A6");


        // Start loading the ad.
        adView.loadAd(adRequestBuilder.build());
    }

    /**
     * Both countdowns restart at 1 after an interstitial, so neither reaches 0 again until it
     * wraps around.
     */
    private void resetCounters(){
        counters.setCounter(1); // update countdown to show ad
        counters.saveCounter(context);
        counters.setInterstitialNextPrevCount(1);
        counters.saveInterstitialNextPrevCount(context);
    }

    /**
     * Builds a fresh InterstitialAd on each call and shows it as soon as it loads. The loading
     * view stays visible until the load succeeds or fails.
     */
    private void loadInterstitialAd(){
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getString(Resources2.Strings.admob_interstitial_publisher_id));

        // Create an ad request.
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        // Optionally populate the ad request builder.
        adRequestBuilder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("6A19D0C5B64F6554B2DF8EF412B905B5")
                .addTestDevice("C27667B41B0EEC71109CDE91476956E3")
                .addTestDevice("53514CD91D3EA6E38EEF79F58A15A5A6");

        // Start loading the ad.
        interstitialAd.loadAd(adRequestBuilder.build());

        // Show a loading icon until the ad is ready
        adLoadingView.setVisibility(View.VISIBLE);

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                Log.e(TAG, "Error - Load of interstitial ad failed");
                adLoadingView.setVisibility(View.GONE);
            }


            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The ad is shown straight from onAdLoaded, so each load leads to exactly one
                // show.
                interstitialAd.show();
                // hide the loading icon shortly after the ad is shown
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        adLoadingView.setVisibility(View.GONE);
                    }
                }, 200);

            }
        });
    }

    /**
     * Fires when the quote counter has wrapped to 0, which incrementPrimaryCounter does every 4
     * steps.
     */
    public void checkPrimaryCounter() {
        if( counters.getInterstitialCountQuote() == 0 ){
            // Ads go as primary loading and reset on quotes, secondary affects next/previous
            showInterstitialIfEnabled();
            resetCounters();
        }
    }

    public void checkSecondaryCounter(){
        if( counters.getInterstitialNextPrevCount() == 0 ){
            // Ads go as primary loading and reset on quotes, secondary affects next/previous
            showInterstitialIfEnabled();
            resetCounters();
        }
    }

    public void incrementSecondaryCounter(){
        // Wraps at 40. Starting from the reset value 1, it reaches 0 after 39 increments.
        int value = (counters.getInterstitialNextPrevCount()+1)%40;
        counters.setInterstitialNextPrevCount(value);
        counters.saveInterstitialNextPrevCount(context);
    }

    public void incrementPrimaryCounter() {
        // Wraps at 4. Starting from the reset value 1, it reaches 0 after 3 increments.
        int value = (counters.getInterstitialCountQuote()+1)%4;
        counters.setInterstitialCountQuote(value);
        counters.saveInterstitialCountQuote(context);
    }


    /**
     * Both string resources must equal exactly "true"; any other value suppresses the
     * interstitial.
     */
    public void showInterstitialIfEnabled(){
        if ( context.getString(Resources2.Strings.show_ads).equals("true")) {
            if (context.getString(Resources2.Strings.show_interstitial).equals("true")) {
                loadInterstitialAd();
            }
        }
    }
}
