/*
 * Integer style ids that ThemeHelper passes to Context.setTheme, one for each of its three
 * choices.
 */
package com.RalriNor.theme;

public final class ThemeRes {

    public static final class Styles {
        public static final int MyTheme = 2131558578;
        public static final int MyThemeDark = 2131558579;
        public static final int MyThemeLight = 2131558580;
    }

}
