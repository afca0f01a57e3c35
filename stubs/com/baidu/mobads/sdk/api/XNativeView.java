/*
 * Stand-in for the Baidu ad SDK's video view of a feed ad, with its progress bar.
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class XNativeView extends FrameLayout {
    private final ProgressBar progressBar;
    private NativeResponse nativeItem;

    public XNativeView(Context context) {
        super(context);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
    }

    public void setShowProgress(boolean show) {
        progressBar.setVisibility(show ? VISIBLE : GONE);
    }

    public void setProgressBarColor(int color) {
        progressBar.setProgressTintList(android.content.res.ColorStateList.valueOf(color));
    }

    public void setProgressBackgroundColor(int color) {
        progressBar.setProgressBackgroundTintList(android.content.res.ColorStateList.valueOf(color));
    }

    public void setProgressHeightInDp(int dp) {
        int px = Math.round(dp * getResources().getDisplayMetrics().density);
        progressBar.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, px));
    }

    public void setNativeItem(NativeResponse item) {
        nativeItem = item;
    }

    /** Shows the item's video, with the progress bar under it. */
    public void render() {
        removeAllViews();
        // This stub shows only the title as text, where the SDK plays the item's video.
        TextView video = new TextView(getContext());
        video.setText(nativeItem.getTitle());
        addView(video);
        addView(progressBar);
    }
}
