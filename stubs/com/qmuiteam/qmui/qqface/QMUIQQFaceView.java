/*
 * Stand-in for QMUI's text view with emoji faces: the background of its "more" action (QMUI's resources cannot
 * be compiled here; see QMUIResHelper).
 */
package com.qmuiteam.qmui.qqface;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

public class QMUIQQFaceView extends View {
    private ColorStateList moreActionBgColor;

    public QMUIQQFaceView(Context context) {
        super(context);
    }

    public void setMoreActionBgColor(ColorStateList colors) {
        moreActionBgColor = colors;
        invalidate();
    }

    public ColorStateList getMoreActionBgColor() {
        return moreActionBgColor;
    }
}
