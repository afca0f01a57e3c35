/*
 * Stand-in for the Baidu ad SDK's template ("express") feed ad: render makes its view; on screen it is
 * exposed; a click on it is a click.
 */
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class ExpressResponse extends BaiduAd {
    private final Context context;
    private ExpressInteractionListener listener;
    private View view;

    public interface ExpressInteractionListener {
        void onAdRenderSuccess(View view, float width, float height);

        void onAdRenderFail(View view, String msg, int code);

        void onAdExposed();

        void onAdClick();

        void onAdUnionClick();
    }

    ExpressResponse(Context context, String adPlaceId) {
        super(adPlaceId);
        this.context = context;
    }

    public void setInteractionListener(ExpressInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        TextView ad = new TextView(context);
        ad.setText("Ad " + adPlaceId);
        ad.setOnClickListener(v -> listener.onAdClick());
        ad.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                listener.onAdExposed();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        view = ad;
        // Size is 0 by 0 in this stub; the SDK reports the rendered view's width and height.
        main.post(() -> listener.onAdRenderSuccess(ad, 0, 0));
    }

    public boolean isAdAvailable() {
        return view != null;
    }

    public View getExpressAdView() {
        return view;
    }

    /** The template of the ad. */
    public int getStyleType() {
        // Fixed 0 in this stub; the SDK gives each ad's template type.
        return 0;
    }

    public void bindInteractionActivity(Activity activity) {
    }
}
