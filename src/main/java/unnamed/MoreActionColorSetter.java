/*
 * Applies a color state list as the more-action background color of a QMUIQQFaceView. Any other
 * view type is reported as unsupported for the given attribute name instead.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.view.View;

import com.qmuiteam.qmui.qqface.QMUIQQFaceView;

import org.jetbrains.annotations.NotNull;

public class MoreActionColorSetter extends AttrHandler {
    @Override
    protected void applyColorState(@NotNull View view, @NotNull String attrName, ColorStateList colorStateList) {
        if (view instanceof QMUIQQFaceView) {
            ((QMUIQQFaceView) view).setMoreActionBgColor(colorStateList);
        } else {
            ViewUtils.reportUnsupportedView(view, attrName);
        }
    }
}
