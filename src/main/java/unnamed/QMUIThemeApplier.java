/*
 * Applies a theme attribute to a view, choosing the setter by view type. Round buttons get a color
 * state list as background data, progress bars get a background color, and sliders get their
 * normal bar color. Any other view gets a background drawable, with its padding kept.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;

import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.qmuiteam.qmui.widget.QMUISlider;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import org.jetbrains.annotations.NotNull;

public class QMUIThemeApplier implements ThemeRuleHandler {

    @Override
    public void handle(@NotNull ThemeTarget viewTarget, @NotNull View view,
                     @NotNull Resources.Theme theme, @NotNull String name, int colorId) {
        // The instanceof checks run in order and the first match wins, so a view matching several
        // types gets only the first setter.
        if (view instanceof QMUIRoundButton) {
            ((QMUIRoundButton) view).setBgData(com.qmuiteam.qmui.util.QMUIResHelper.getAttrColorStateList(view.getContext(), theme, colorId));
        } else if (view instanceof QMUIProgressBar) {
            view.setBackgroundColor(com.qmuiteam.qmui.util.QMUIResHelper.getAttrColor(theme, colorId));
        } else if (view instanceof QMUISlider) {
            ((QMUISlider) view).setBarNormalColor(com.qmuiteam.qmui.util.QMUIResHelper.getAttrColor(theme, colorId));
        } else {
            // The fallback resolves colorId as a drawable attribute rather than a color, and keeps
            // the view's padding, which replacing a background can otherwise reset.
            com.qmuiteam.qmui.util.QMUIViewHelper.setBackgroundKeepingPadding(view, com.qmuiteam.qmui.util.QMUIResHelper.getAttrDrawable(view.getContext(), theme, colorId));
        }
    }

}
