/*
 * Stand-in for the com.polestar.core ad framework's frame of a native ad's media: an inner layout that the
 * ad's image or video goes into.
 */
package com.polestar.core.adcore.ad.view.media;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public class MediaViewLayout extends FrameLayout {
    private final RelativeLayout mediaViewLayout;

    public MediaViewLayout(Context context) {
        super(context);
        mediaViewLayout = new RelativeLayout(context);
        addView(mediaViewLayout, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public RelativeLayout getMediaViewLayout() {
        return mediaViewLayout;
    }
}
