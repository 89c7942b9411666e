// Stand-in for the licence library's server-managed policy: no server is asked; the checker
// refuses every check.
package com.google.android.vending.licensing;

import android.content.Context;

public class ServerManagedPolicy implements Policy {

    public ServerManagedPolicy(Context context, AESObfuscator obfuscator) {
    }
}
