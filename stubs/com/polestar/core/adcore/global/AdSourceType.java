/*
 * Stand-in for the com.polestar.core ad framework's kinds of ad.
 */
package com.polestar.core.adcore.global;

public enum AdSourceType {
    SPLASH, REWARD_VIDEO, FULL_VIDEO, INTERACTION, FEED
}
