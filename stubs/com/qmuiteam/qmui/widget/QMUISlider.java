/*
 * Stand-in for QMUI's slider: its bar colours and its thumb's border (QMUI's resources cannot be compiled here;
 * see QMUIResHelper).
 */
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Only keeps the colours; unlike QMUI's slider, which paints its bar in them, this stub draws
 * nothing.
 */
public class QMUISlider extends FrameLayout {
    private int barNormalColor;
    private int barProgressColor;

    public QMUISlider(Context context) {
        super(context);
    }

    public void setBarNormalColor(int color) {
        barNormalColor = color;
        invalidate();
    }

    public int getBarNormalColor() {
        return barNormalColor;
    }

    public void setBarProgressColor(int color) {
        barProgressColor = color;
        invalidate();
    }

    public int getBarProgressColor() {
        return barProgressColor;
    }

    public static class DefaultThumbView extends View {
        private int borderColor;

        public DefaultThumbView(Context context) {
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
}
