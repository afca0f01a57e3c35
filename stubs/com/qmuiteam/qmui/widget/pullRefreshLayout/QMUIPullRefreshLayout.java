/*
 * Stand-in for QMUI's pull-to-refresh layout and its refresh spinner (QMUI's resources cannot be compiled here;
 * see QMUIResHelper).
 */
package com.qmuiteam.qmui.widget.pullRefreshLayout;

import android.content.Context;
import android.widget.ImageView;

public class QMUIPullRefreshLayout {

    public static class RefreshView extends ImageView {
        private int[] colorSchemeColors;

        public RefreshView(Context context) {
            super(context);
        }

        public void setColorSchemeColors(int... colors) {
            colorSchemeColors = colors;
            invalidate();
        }

        public int[] getColorSchemeColors() {
            return colorSchemeColors;
        }
    }
}
