/*
 * Stand-in for the com.polestar.core ad framework's bidding switches, which its server sends; here both
 * are off, as before any config arrives.
 */
package com.polestar.core.adcore.ad.loader.config;

public class BiddingConfig {
    private static final BiddingConfig INSTANCE = new BiddingConfig();
    private boolean primeRitEnabled;
    private boolean skipAdmPriceReplace;

    public static BiddingConfig getInstance() {
        return INSTANCE;
    }

    public boolean isPrimeRitEnabled() {
        return primeRitEnabled;
    }

    public boolean isSkipAdmPriceReplace() {
        return skipAdmPriceReplace;
    }
}
