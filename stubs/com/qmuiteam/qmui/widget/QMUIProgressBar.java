/*
 * Stand-in for QMUI's progress bar (QMUI's resources cannot be compiled here; see QMUIResHelper).
 */
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.view.View;

public class QMUIProgressBar extends View {
    public QMUIProgressBar(Context context) {
        super(context);
    }
}
