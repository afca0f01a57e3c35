/*
 * Theme rule handler for float attributes. handle resolves the resource id against the theme to a
 * float via QMUIResHelper, then passes it with the attribute name to the subclass's
 * applyFloatAttr. The themeTarget argument is not used.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.NonNull;

import org.jetbrains.annotations.NotNull;

/**
 * 将主题中的float属性值应用到View
 */
public abstract class ThemeAttrHandler implements ThemeRuleHandler {


    @Override
    public final void handle(@NotNull ThemeTarget themeTarget,
                             @NotNull View view,
                             @NotNull Resources.Theme theme,
                             @NotNull String attr,
                             int resId) {
        float attrVal = com.qmuiteam.qmui.util.QMUIResHelper.getAttrFloatValue(theme, resId);
        applyFloatAttr(view, attr, attrVal);
    }

    /**
     * Subclasses decide how the float applies to the view for the given attribute name.
     */
    protected abstract void applyFloatAttr(@NonNull View view, @NonNull String attr, float attrVal);

}
