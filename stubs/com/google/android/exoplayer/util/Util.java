// Small working replacement for the player library's utilities: the device's SDK level.
package com.google.android.exoplayer.util;

import android.os.Build;

public final class Util {

    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private Util() {
    }
}
