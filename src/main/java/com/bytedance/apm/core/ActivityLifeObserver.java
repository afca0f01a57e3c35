package com.bytedance.apm.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Follows the app's activities: the one on top, and whether the app is in the foreground.
 */
public class ActivityLifeObserver implements Application.ActivityLifecycleCallbacks {
    private static final ActivityLifeObserver INSTANCE = new ActivityLifeObserver();
    private volatile String topActivityClassName;
    private int startedCount;

    public static ActivityLifeObserver getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        application.unregisterActivityLifecycleCallbacks(this);
        application.registerActivityLifecycleCallbacks(this);
    }

    public String getTopActivityClassName() {
        return topActivityClassName;
    }

    public synchronized boolean isForeground() {
        return startedCount > 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public synchronized void onActivityStarted(Activity activity) {
        startedCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        topActivityClassName = activity.getClass().getName();
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public synchronized void onActivityStopped(Activity activity) {
        startedCount = Math.max(0, startedCount - 1);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
