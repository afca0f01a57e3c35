/*
 * Stand-in for the Sigmob ad SDK's entry: the SDK token that a server-to-server bid sends (one per install).
 */
package com.sigmob.windad;

import java.util.UUID;

public class WindAds {
    private static final WindAds INSTANCE = new WindAds();
    private final String sdkToken = UUID.randomUUID().toString();

    public static WindAds sharedAds() {
        return INSTANCE;
    }

    public String getSDKToken() {
        return sdkToken;
    }
}
