/*
 * Stand-in for QMUI's resource helper. QMUI is served only as an AAR whose resources (with those of appcompat and
 * material that it builds on) Debian's aapt cannot compile, so the library is stood in for: values of theme
 * attributes, read from the theme.
 */
package com.qmuiteam.qmui.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

public class QMUIResHelper {
    public static ColorStateList getAttrColorStateList(Context context, Resources.Theme theme, int attr) {
        TypedValue value = new TypedValue();
        if (!theme.resolveAttribute(attr, value, true)) {
            return null;
        }
        if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return ColorStateList.valueOf(value.data);
        }
        return context.getResources().getColorStateList(value.resourceId, theme);
    }

    public static int getAttrColor(Resources.Theme theme, int attr) {
        TypedValue value = new TypedValue();
        return theme.resolveAttribute(attr, value, true) ? value.data : 0;
    }

    public static float getAttrFloatValue(Resources.Theme theme, int attr) {
        TypedValue value = new TypedValue();
        return theme.resolveAttribute(attr, value, true) ? value.getFloat() : 0;
    }

    public static Drawable getAttrDrawable(Context context, Resources.Theme theme, int attr) {
        TypedValue value = new TypedValue();
        if (!theme.resolveAttribute(attr, value, true)) {
            return null;
        }
        if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return new android.graphics.drawable.ColorDrawable(value.data);
        }
        return context.getResources().getDrawable(value.resourceId, theme);
    }
}
