/*
 * Stand-in for QMUI's round button: its background and stroke colours (QMUI's resources cannot be compiled here;
 * see QMUIResHelper).
 */
package com.qmuiteam.qmui.widget.roundwidget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.Button;

public class QMUIRoundButton extends Button {
    private ColorStateList bgData;
    private ColorStateList strokeColors;

    public QMUIRoundButton(Context context) {
        super(context);
    }

    public void setBgData(ColorStateList colors) {
        bgData = colors;
        invalidate();
    }

    public ColorStateList getBgData() {
        return bgData;
    }

    public void setStrokeColors(ColorStateList colors) {
        strokeColors = colors;
        invalidate();
    }

    public ColorStateList getStrokeColors() {
        return strokeColors;
    }
}
