/*
 * Stand-in for QMUI's view helper (QMUI's resources cannot be compiled here; see QMUIResHelper).
 */
package com.qmuiteam.qmui.util;

import android.graphics.drawable.Drawable;
import android.view.View;

public class QMUIViewHelper {
    /** Sets the background and keeps the view's padding as it was. */
    public static void setBackgroundKeepingPadding(View view, Drawable drawable) {
        int left = view.getPaddingLeft();
        int top = view.getPaddingTop();
        int right = view.getPaddingRight();
        int bottom = view.getPaddingBottom();
        view.setBackground(drawable);
        view.setPadding(left, top, right, bottom);
    }
}
