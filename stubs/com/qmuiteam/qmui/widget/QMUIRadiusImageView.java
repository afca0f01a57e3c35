/*
 * Stand-in for QMUI's rounded image view with a border (QMUI's resources cannot be compiled here; see
 * QMUIResHelper).
 */
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.widget.ImageView;

public class QMUIRadiusImageView extends ImageView {
    private int borderColor;

    public QMUIRadiusImageView(Context context) {
        super(context);
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        invalidate();
    }

    public int getBorderColor() {
        return borderColor;
    }
}
