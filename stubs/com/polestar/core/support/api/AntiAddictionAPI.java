/*
 * Stand-in for the com.polestar.core ad framework's anti-addiction API: the framework's server is
 * not to be had here. It answers with the guard on: enabled (lanwang, qishiliuren) in mode 1, the
 * play-time and play-count check.
 */
package com.polestar.core.support.api;

public class AntiAddictionAPI {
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
        return 1;
    }
}
