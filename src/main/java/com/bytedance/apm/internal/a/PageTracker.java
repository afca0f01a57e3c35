package com.bytedance.apm.internal.a;

import com.bytedance.apm.core.ActivityLifeObserver;

/**
 * The APM's view of the app's pages.
 */
public final class PageTracker {
    private static final PageTracker INSTANCE = new PageTracker();

    public static PageTracker getInstance() {
        return INSTANCE;
    }

    /** The page on top now. */
    public Page getTopPage() {
        return new Page(ActivityLifeObserver.getInstance().getTopActivityClassName());
    }

    public static final class Page {
        /** The class name of the activity on top, or null. */
        public final String activityClassName;

        Page(String activityClassName) {
            this.activityClassName = activityClassName;
        }
    }
}
