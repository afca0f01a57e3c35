/*
 * Tracks the app's activities as an Application lifecycle callback and passes each lifecycle step
 * on to the registered juejin observers. It keeps the class name of the last resumed activity and
 * counts activities that have started and not yet stopped. When that count goes from 0 to 1, each
 * AppStateListener is told the app is in the foreground; when it goes from 1 to 0, each is told
 * the app is in the background, and both notices are followed by scheduleReport. One shared
 * instance is used, and init must run with the Application before any callback arrives.
 */
package com.bytedance.apm.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.bytedance.services.apm.api.juejin;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.AppStateListener;

/**
 * Follows the app's activities: the one on top, and whether the app is in the foreground.
 */
public class ActivityLifeObserver implements Application.ActivityLifecycleCallbacks {
    private static final ActivityLifeObserver INSTANCE = new ActivityLifeObserver();
    /**
     * Volatile because other threads read it through getTopActivityClassName; it is set on resume
     * and not cleared on pause, so it names the last resumed activity.
     */
    private volatile String topActivityClassName;
    private int startedCount;
    /**
     * Copy-on-write lists let the callbacks iterate while observers or listeners are added from
     * another thread.
     */
    private final List<juejin> observers = new CopyOnWriteArrayList<>();
    private final List<AppStateListener> stateListeners = new CopyOnWriteArrayList<>();

    public static ActivityLifeObserver getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        // Unregistering first means a second init does not register the callbacks twice.
        application.unregisterActivityLifecycleCallbacks(this);
        application.registerActivityLifecycleCallbacks(this);
    }

    /** Tells the observer of each activity's life cycle from now on. */
    public void register(juejin observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    /** Tells the listener each time the app comes to the foreground or goes to the background, then has it report. */
    public void addAppStateListener(AppStateListener listener) {
        if (!stateListeners.contains(listener)) {
            stateListeners.add(listener);
        }
    }

    public String getTopActivityClassName() {
        return topActivityClassName;
    }

    public synchronized boolean isForeground() {
        return startedCount > 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        for (juejin observer : observers) {
            observer.a(activity, savedInstanceState);
        }
    }

    @Override
    public synchronized void onActivityStarted(Activity activity) {
        // Example: A starts (0 to 1, foreground reported), B starts (2), A stops (1), B stops (0,
        // background reported).
        if (startedCount++ == 0) {
            for (AppStateListener listener : stateListeners) {
                listener.onForeground();
                listener.scheduleReport();
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        topActivityClassName = activity.getClass().getName();
        for (juejin observer : observers) {
            observer.a(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        for (juejin observer : observers) {
            observer.b(activity);
        }
    }

    @Override
    public synchronized void onActivityStopped(Activity activity) {
        // The guard keeps the count at 0 when a stop arrives with no matching start, for example
        // for an activity started before init.
        if (startedCount > 0 && --startedCount == 0) {
            for (AppStateListener listener : stateListeners) {
                listener.onBackground();
                listener.scheduleReport();
            }
        }
        // Observers hear the stop after any background notice has gone out.
        for (juejin observer : observers) {
            observer.c(activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        for (juejin observer : observers) {
            observer.d(activity);
        }
    }
}
