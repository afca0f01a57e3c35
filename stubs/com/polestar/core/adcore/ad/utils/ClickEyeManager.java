/*
 * Stand-in for the com.polestar.core ad framework's "click-eye" helper: after a splash ad it shrinks the
 * splash view away and then lets the ad show its small window.
 */
package com.polestar.core.adcore.ad.utils;

import android.view.View;
import android.view.ViewGroup;

public class ClickEyeManager {
    private static final ClickEyeManager INSTANCE = new ClickEyeManager();
    private Object ad;
    private View splashView;
    private boolean animating;
    private boolean readyToShow;

    public interface AnimationCallback {
        void onAnimationEnd();

        void onAnimationStateChanged(int state);
    }

    public static ClickEyeManager getInstance() {
        return INSTANCE;
    }

    public void bind(Object ad, View splashView, View decorView) {
        this.ad = ad;
        this.splashView = splashView;
    }

    public boolean isAnimating() {
        return animating;
    }

    public void setReadyToShow(boolean readyToShow) {
        this.readyToShow = readyToShow;
    }

    /** Shrinks the splash view; the callback hears when it is done. */
    public void startAnimation(View view, ViewGroup container, AnimationCallback callback) {
        animating = true;
        callback.onAnimationStateChanged(1);
        view.animate().scaleX(0.3f).scaleY(0.3f).setDuration(300).withEndAction(() -> {
            animating = false;
            callback.onAnimationStateChanged(2);
            callback.onAnimationEnd();
        }).start();
    }

    public void release() {
        ad = null;
        splashView = null;
        animating = false;
        readyToShow = false;
    }
}
