/*
 * Reads the theme choice string stored under "preferences_my_theme" in the default shared
 * preferences and applies the matching style to a context. "1" picks the light style and "2" the
 * dark one; anything else, including the default "0" when nothing is stored, picks the base style.
 */
package com.RalriNor.theme;

import android.content.Context;
import android.preference.PreferenceManager;

public final class ThemeHelper {

    public static String getThemeKey() {
        return "preferences_my_theme";
    }

    public static String getSavedTheme(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(getThemeKey(), "0");
    }

    public static void applyTheme(Context context, String savedTheme) {
        if (savedTheme.equals("1")) {
            context.setTheme(ThemeRes.Styles.MyThemeLight);
        } else if (savedTheme.equals("2")) {
            context.setTheme(ThemeRes.Styles.MyThemeDark);
        } else {
            context.setTheme(ThemeRes.Styles.MyTheme);
        }
    }

    public static void applySavedTheme(Context context) {
        applyTheme(context, getSavedTheme(context));
    }

}
