package unnamed;

import android.view.View;

/**
 * Tells of a view that a theme rule cannot apply to.
 */
public class ViewUtils {
    private static final String TAG = "ViewUtils";

    public static void reportUnsupportedView(View view, String attr) {
        Logger.warn(TAG, "theme attribute " + attr + " is not supported on " + view.getClass().getName());
    }
}
