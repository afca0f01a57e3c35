/*
 * Stand-in for the com.polestar.core ad framework's anti-addiction API: the framework's server is
 * not to be had here. It answers with the guard on (lanwang, qishiliuren) in the mode that the
 * system property "polestar.antiAddiction.mode" names: 1 (the default), the play-time and
 * play-count check, or 2, the night and daily-limit rules.
 */
package com.polestar.core.support.api;

public class AntiAddictionAPI {
    public static final String MODE_PROPERTY = "polestar.antiAddiction.mode";
    private static final AntiAddictionAPI INSTANCE = new AntiAddictionAPI();

    public static AntiAddictionAPI a() {
        return INSTANCE;
    }

    public boolean lanwang() {
        return true;
    }

    public boolean qishiliuren() {
        return true;
    }

    public int menglong() {
        return Integer.getInteger(MODE_PROPERTY, 1);
    }
}
