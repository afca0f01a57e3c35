package com.zx.a.runtime;

/**
 * Keeps whether the user has authorised the SDK's device id and whether fetching it has started.
 */
public class AuthManager {
    private static final AuthManager INSTANCE = new AuthManager();
    private volatile boolean started;

    public static AuthManager getInstance() {
        return INSTANCE;
    }

    public static AuthManager current() {
        return INSTANCE;
    }

    /** Starts the SDK's work in the given mode, once authorised. */
    public void start(int mode) {
        Constants.authState = 1;
        started = true;
    }

    public boolean isStarted() {
        return started;
    }
}
