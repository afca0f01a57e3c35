/*
 * Stand-in for Material's text input layout: its hint colour. Material is served only as an AAR whose resources
 * Debian's aapt cannot compile, so its views cannot be made here.
 */
package com.google.android.material.textfield;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
    private ColorStateList hintTextColor;

    public TextInputLayout(Context context) {
        super(context);
    }

    public void setHintTextColor(ColorStateList colors) {
        hintTextColor = colors;
    }

    public ColorStateList getHintTextColor() {
        return hintTextColor;
    }
}
