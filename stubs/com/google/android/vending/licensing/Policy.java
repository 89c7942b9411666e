// Stand-in for the licence library's policy interface: the refusal codes that the app reads.
package com.google.android.vending.licensing;

public interface Policy {

    /**
     * These values differ from the real library's constants.
     */
    int NOT_LICENSED = 1;
    int RETRY = 2;
}
