package unnamed;

import android.content.res.Resources;
import android.view.View;

/**
 * Applies one theme attribute to a view when a theme is applied to its target.
 */
public interface ThemeRuleHandler {
    void handle(ThemeTarget target, View view, Resources.Theme theme, String attr, int resId);
}
