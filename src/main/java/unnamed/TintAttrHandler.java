/*
 * Applies a tint color-state list to a view, choosing the tinting call by the view's type and
 * reporting views that no branch handles.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.core.widget.CompoundButtonCompat;
import androidx.core.widget.ImageViewCompat;

import com.qmuiteam.qmui.widget.QMUILoadingView;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

import org.jetbrains.annotations.NotNull;

public class TintAttrHandler extends AttrHandler {

    @Override
    protected void applyColorState(@NotNull View view, @NotNull String attrName, ColorStateList color) {
        // A null color leaves the view unchanged.
        if (color == null) {
            return;
        }
        // The QMUI loading and refresh views take a single color, so they get only the list's
        // default color and lose its state-dependent colors.
        if (view instanceof QMUILoadingView) {
            ((QMUILoadingView) view).setColor(color.getDefaultColor());
        } else if (view instanceof QMUIPullRefreshLayout.RefreshView) {
            ((QMUIPullRefreshLayout.RefreshView) view).setColorSchemeColors(color.getDefaultColor());
        } else if (view instanceof ImageView) {
            // The compat helpers apply the full state list to images and button drawables.
            ImageViewCompat.setImageTintList((ImageView) view, color);
        } else if (view instanceof CompoundButton) {
            CompoundButtonCompat.setButtonTintList((CompoundButton) view, color);
        } else {
            // Any other view type is reported with the attribute name and left untinted.
            ViewUtils.reportUnsupportedView(view, attrName);
        }
    }
}
