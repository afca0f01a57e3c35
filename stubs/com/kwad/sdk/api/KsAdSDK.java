/*
 * Stand-in for the Kuaishou (KS) ad SDK's entry: its load manager, and the price its ads are filled at.
 */
package com.kwad.sdk.api;

public class KsAdSDK {
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();
    private static int ecpm;

    /** The setting of the price (eCPM, in cents) that ads are filled at; 0, no price, until set. */
    public static void setEcpm(int cents) {
        ecpm = cents;
    }

    static int getEcpm() {
        return ecpm;
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
