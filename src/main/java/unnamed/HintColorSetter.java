/*
 * Applies a color-state attribute as the hint color on text views and text input layouts. A
 * QMUISlider gets only the default color, as its bar progress color.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.qmuiteam.qmui.widget.QMUISlider;

import org.jetbrains.annotations.NotNull;

public class HintColorSetter extends AttrHandler{

    @Override
    protected void applyColorState(@NotNull View v, @NotNull String attr, ColorStateList color) {
        if (v instanceof TextView){
            ((TextView)v).setHintTextColor(color);
        } else if (v instanceof TextInputLayout){
            ((TextInputLayout)v).setHintTextColor(color);
        } else if (v instanceof QMUISlider){
            ((QMUISlider)v).setBarProgressColor(color.getDefaultColor());
        } else {
            // Any other view is left unchanged and reported together with the attribute name.
            ViewUtils.reportUnsupportedView(v, attr);
        }
    }
}
