/*
 * Fills a share Intent with the app name as subject, the quote followed by a blank line and an
 * optional "--author" signature as text, and extras for a social sharing target including a store
 * link. The link is chosen from string resources by store and by edition. The two methods differ
 * only in the quote's type and in that the Spanned variant also adds description and app-name
 * extras.
 */
package com.RalriNor.QuotesLibrary;

import android.content.Context;
import android.content.Intent;
import android.text.Spanned;

public class ShareIntentHelper {
    public static void putShareExtrasForSpanned(Spanned quote, String author, Intent i, Context context) {
        i.putExtra(Intent.EXTRA_SUBJECT, context.getString(Resources2.Strings.app_name));
        // Concatenation turns the Spanned into its plain text, so styling spans are not carried
        // into EXTRA_TEXT; for quote "Be kind" and author "Anon" the text is "Be kind\n\n--Anon".
        String text = quote + "\n\n";
        // A null author leaves the quote with only the trailing blank line and no signature.
        if (author != null) text += "--" + author;
        i.putExtra("facebookAppId", context.getString(Resources2.Strings.facebook_app_id));
        i.putExtra(Intent.EXTRA_TEXT, text);
        i.putExtra("facebookDescription", context.getString(Resources2.Strings.facebook_available_on));
            i.putExtra("appName", context.getString(Resources2.Strings.app_name));
            // The app_store resource is compared case-insensitively with the store name, and a
            // package name containing ".Pro" picks the pro link, giving four possible URLs.
            if (context.getString(Resources2.Strings.app_store).equalsIgnoreCase("Amazon")) {
                if (context.getPackageName().contains(".Pro")) {
                    i.putExtra("facebookURL", context.getString(Resources2.Strings.url_amazon_pro));
                } else {
                    i.putExtra("facebookURL", context.getString(Resources2.Strings.url_amazon));
                }
            } else {
                if (context.getPackageName().contains(".Pro")) {
                    i.putExtra("facebookURL", context.getString(Resources2.Strings.url_android_pro));
                } else {
                    i.putExtra("facebookURL", context.getString(Resources2.Strings.url_android));
                }
            }

    }
    /**
     * Same subject, text and store-link logic as the Spanned variant, for a plain String quote,
     * without the description and app-name extras.
     */
    public static void putShareExtras(String quote, String author, Intent i, Context context) {
        // add Facebook extras
        i.putExtra("facebookAppId", context.getString(Resources2.Strings.facebook_app_id));
        i.putExtra(Intent.EXTRA_SUBJECT, context.getString(Resources2.Strings.app_name));
        String text = quote + "\n\n";
        if (author != null) text += "--" + author;
        i.putExtra(Intent.EXTRA_TEXT, text);
        if (context.getString(Resources2.Strings.app_store).equalsIgnoreCase("Amazon")) {
            if (context.getPackageName().contains(".Pro")) {
                i.putExtra("facebookURL", context.getString(Resources2.Strings.url_amazon_pro));
            } else {
                i.putExtra("facebookURL", context.getString(Resources2.Strings.url_amazon));
            }
        } else {
            if (context.getPackageName().contains(".Pro")) {
                i.putExtra("facebookURL", context.getString(Resources2.Strings.url_android_pro));
            } else {
                i.putExtra("facebookURL", context.getString(Resources2.Strings.url_android));
            }
        }
    }
}
