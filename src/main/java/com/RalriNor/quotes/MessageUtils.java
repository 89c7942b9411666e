/*
 * Shows long toasts through one static instance. show does nothing until initialize supplies a
 * context, and each initialize call replaces the instance.
 */
package com.RalriNor.quotes;

import android.content.Context;
import android.widget.Toast;

public class MessageUtils {
    private static MessageUtils instance = null;

    private Context context;
    private Toast toast;

    private MessageUtils(Context context) {
        this.context = context;
    }

    public static void initialize(Context context) {
        instance = new MessageUtils(context);
    }

    public static void show(String message) {
        if (instance != null) {
            if (instance.toast != null) {
                // Cancelling the previous toast makes a new message replace the one on screen
                // instead of waiting behind it.
                instance.toast.cancel();
            }
            instance.toast = Toast.makeText(instance.context, message, Toast.LENGTH_LONG);
            instance.toast.show();
        }
    }

}
