/*
 * Stand-in for the Sigmob ad SDK's self-render native ad, as its native loader hands it over.
 */
package com.sigmob.windad.natives;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sigmob.windad.WindAdError;

import java.util.List;

public interface WindNativeAdData {
    interface NativeADMediaListener {
        void onVideoLoad();

        void onVideoError(WindAdError error);

        void onVideoStart();

        void onVideoPause();

        void onVideoResume();

        void onVideoCompleted();
    }

    String getTitle();

    String getDesc();

    String getIconUrl();

    String getCTAText();

    /** 1: video; 2 and 3: image. */
    int getAdPatternType();

    void bindViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, View dislikeView,
                                NativeADEventListener listener);

    void bindImageViews(List<ImageView> imageViews, int placeholder);

    void bindMediaView(ViewGroup mediaLayout, NativeADMediaListener listener);

    void destroy();
}
