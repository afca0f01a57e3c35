/*
 * Stand-in for the Meishu ad SDK's feed ad: built from the request; its view, once on screen, reports the
 * exposure.
 */
package com.meishu.sdk.core.ad.recycler;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class RecyclerAdData {
    private final String posId;
    private final RecyclerAdListener listener;
    private final Data data;

    /** The advertiser and the source of the ad. */
    public static class Data {
        private final String aderId;
        private final String fromId;

        Data(String aderId, String fromId) {
            this.aderId = aderId;
            this.fromId = fromId;
        }

        public String getAderId() {
            return aderId;
        }

        public String getFromId() {
            return fromId;
        }
    }

    RecyclerAdData(String posId, RecyclerAdListener listener) {
        this.posId = posId;
        this.listener = listener;
        this.data = new Data("ader-" + posId, "meishu");
    }

    /** 1: image; 2: video. */
    public int getAdPatternType() {
        return 1;
    }

    public Data getData() {
        return data;
    }

    /** The ad's view, as the SDK renders it. */
    public View getAdView(Context context) {
        TextView view = new TextView(context);
        view.setText("Ad " + posId);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                listener.onAdExposure();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return view;
    }

    public void destroy() {
    }
}
