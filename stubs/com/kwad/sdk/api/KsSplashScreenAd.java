/*
 * Stand-in for the Kuaishou (KS) splash ad: its view shows and counts down 5 s; "Skip" skips it, a click on
 * it is a click.
 */
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class KsSplashScreenAd extends KsAd {
    static final long SHOW_MS = 5000;

    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String msg);

        void onAdShowEnd();

        void onAdShowStart();

        void onSkippedAd();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogCancel();
    }

    KsSplashScreenAd(KsScene scene) {
        super(scene);
    }

    public View getView(Context context, SplashScreenAdInteractionListener listener) {
        LinearLayout view = new LinearLayout(context);
        Runnable end = listener::onAdShowEnd;
        view.addView(label(context, "Ad " + scene.getPosId(), v -> listener.onAdClicked()));
        view.addView(label(context, "Skip", v -> {
            view.removeCallbacks(end);
            listener.onSkippedAd();
        }));
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                listener.onAdShowStart();
                view.postDelayed(end, SHOW_MS);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                view.removeCallbacks(end);
            }
        });
        return view;
    }
}
