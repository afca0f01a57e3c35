package com.branevan.game.business.util;

/**
 * The channel fixed at build time; empty when the build fixes none, so that the stored or
 * packaged channel is used.
 */
public class ChannelConfig {
    private static final String CHANNEL = "";

    public static String getChannel() {
        return CHANNEL;
    }
}
