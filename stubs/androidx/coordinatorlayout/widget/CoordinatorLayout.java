/*
 * Stand-in for androidx's CoordinatorLayout, as a plain FrameLayout. The real AAR is served, but its views need
 * androidx.core's resources, which Debian's aapt cannot compile (they use attributes of Android 12).
 */
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class CoordinatorLayout extends FrameLayout {
    public CoordinatorLayout(Context context) {
        super(context);
    }
}
