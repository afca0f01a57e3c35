package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.NonNull;

import com.qmuiteam.qmui.util.QMUIResHelper;

import org.jetbrains.annotations.NotNull;

abstract public class AttrHandler implements ThemeRuleHandler {
    @Override
    public final void handle(@NotNull ThemeTarget target, @NotNull View view,
                            @NotNull Resources.Theme theme, @NotNull String attr, int resId) {
        ColorStateList colorStateList = QMUIResHelper.getAttrColorStateList(view.getContext(), theme, resId);
        applyColorState(view, attr, colorStateList);
    }

    protected abstract void applyColorState(@NonNull View view,
                                            @NonNull String attr, ColorStateList colorStateList);
}
