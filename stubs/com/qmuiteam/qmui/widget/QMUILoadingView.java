/*
 * Stand-in for QMUI's loading spinner: its colour (QMUI's resources cannot be compiled here; see QMUIResHelper).
 */
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.view.View;

public class QMUILoadingView extends View {
    private int color;

    public QMUILoadingView(Context context) {
        super(context);
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    public int getColor() {
        return color;
    }
}
