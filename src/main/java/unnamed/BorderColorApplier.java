/*
 * Applies a color state list as a border or stroke color, choosing the setter by the view's
 * runtime type. Round buttons receive the whole list, the other three handled kinds get only its
 * default color, and any other view goes to ViewUtils.reportUnsupportedView with the attribute
 * name.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.view.View;

import com.qmuiteam.qmui.layout.IQMUILayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUISlider;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import org.jetbrains.annotations.NotNull;

public class BorderColorApplier extends AttrHandler {
    @Override
    protected void applyColorState(@NotNull View view, @NotNull String attrName, ColorStateList colors) {
        // A null list leaves the view unchanged and reports nothing, not even for unsupported
        // views.
        if (colors == null) {
            return;
        }
        // The first matching branch wins, so a view matching several of these types takes the
        // earliest setter.
        if (view instanceof IQMUILayout) {
            ((IQMUILayout) view).setBorderColor(colors.getDefaultColor());
        } else if (view instanceof QMUIRadiusImageView) {
            ((QMUIRadiusImageView) view).setBorderColor(colors.getDefaultColor());
        } else if (view instanceof QMUIRoundButton) {
            ((QMUIRoundButton) view).setStrokeColors(colors);
        } else if (view instanceof QMUISlider.DefaultThumbView) {
            ((QMUISlider.DefaultThumbView) view).setBorderColor(colors.getDefaultColor());
        } else {
            ViewUtils.reportUnsupportedView(view, attrName);
        }
    }
}
