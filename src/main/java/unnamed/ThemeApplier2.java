/*
 * Applies a resource id to a target under a theme, optionally with a map from attribute names to
 * integers.
 */
package unnamed;

import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.SimpleArrayMap;

public interface ThemeApplier2 {
    void apply(@NonNull ThemeTarget target, int resId, @NonNull Resources.Theme theme, @Nullable SimpleArrayMap<String, Integer> attrMap);
}
