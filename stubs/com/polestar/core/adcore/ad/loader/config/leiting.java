/*
 * Stand-in for the com.polestar.core ad framework's bidding configuration (its obfuscated name
 * "leiting"), as its server would send it: none here, so the defaults apply.
 */
package com.polestar.core.adcore.ad.loader.config;

public class leiting {
    private static final leiting INSTANCE = new leiting();
    private int biddingMode = -1;

    public static leiting buxingzhe() {
        return INSTANCE;
    }

    /** Whether the lowest-eCPM rule is on. */
    public static boolean kaierteren() {
        return false;
    }

    /** The lowest eCPM; none set. */
    public static Double qishi() {
        return null;
    }

    /** The bidding mode that the server's config gives: 1 is server to server; -1 before any config arrives. */
    public int jueshi() {
        return biddingMode;
    }

    public void setBiddingMode(int biddingMode) {
        this.biddingMode = biddingMode;
    }

    /** The name of the bidding strategy. */
    public String tihu() {
        return "";
    }
}
