/*
 * Stand-in for Material's app bar: it scrolls away by an offset, from 0 (shown) to minus its total scroll range
 * (gone), and tells its listeners each offset. Material's resources cannot be compiled here (see TextInputLayout).
 */
package com.google.android.material.appbar;

import android.content.Context;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class AppBarLayout extends LinearLayout {
    private final List<OnOffsetChangedListener> listeners = new ArrayList<>();

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    public AppBarLayout(Context context) {
        super(context);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        listeners.add(listener);
    }

    public int getTotalScrollRange() {
        return getHeight();
    }

    /** Scrolls the bar to this offset. */
    public void setOffset(int verticalOffset) {
        for (OnOffsetChangedListener listener : listeners) {
            listener.onOffsetChanged(this, verticalOffset);
        }
    }
}
