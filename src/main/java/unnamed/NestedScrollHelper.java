/*
 * When the given view is a CoordinatorLayout, turns off nested scrolling on the host's renderer
 * and forwards each direct AppBarLayout child's offset changes to a ToggleListener as two flags.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class NestedScrollHelper {

    private static void addOffsetListenerToAppBars(ViewGroup parent, final ToggleListener listener) {
        int childCount = parent.getChildCount();
        for (int i = childCount - 1; i >= 0; i--) {
            View child = parent.getChildAt(i);
            if (child instanceof AppBarLayout) {
                ((AppBarLayout) child).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                    @Override
                    public void onOffsetChanged(AppBarLayout appBarLayout, int offsetY) {
                        // The first flag is set when the offset is 0 or more, meaning fully
                        // expanded. The second is set when offset plus total scroll range is 0 or
                        // less, so a range of 200 with an offset of -200 means fully collapsed.
                        listener.onToggle(offsetY >= 0, offsetY + appBarLayout.getTotalScrollRange() <= 0);
                    }
                });
            }
        }
    }

    public static void install(View view, CoordinatorHost coordinatorHost, ToggleListener listener) {
        try {
            if (view instanceof CoordinatorLayout) {
                coordinatorHost.getRenderer().setEnableNestedScroll(false);
                addOffsetListenerToAppBars((ViewGroup) view, listener);
            }
        } catch (Throwable ignored) {
        }
    }
}
