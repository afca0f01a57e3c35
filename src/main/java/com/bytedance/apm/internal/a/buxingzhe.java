package com.bytedance.apm.internal.a;

import com.bytedance.apm.core.ActivityLifeObserver;

/**
 * The APM's view of the app's pages.
 */
public final class buxingzhe {
    private static final buxingzhe INSTANCE = new buxingzhe();

    public static buxingzhe huren() {
        return INSTANCE;
    }

    /** The page on top now. */
    public Page jueshi() {
        return new Page(ActivityLifeObserver.getInstance().getTopActivityClassName());
    }

    public static final class Page {
        /** The class name of the activity on top, or null. */
        public final String laoying;

        Page(String laoying) {
            this.laoying = laoying;
        }
    }
}
