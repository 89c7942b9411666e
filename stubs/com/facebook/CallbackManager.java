// Stand-in for the social network's callback manager: nothing is signed in, no result is kept.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new CallbackManager() {
                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    // Always false here; the real manager returns true for a request code it
                    // handled.
                    return false;
                }
            };
        }
    }
}
