/*
 * Contract for styling a View against a non-null Resources.Theme, driven by an int request value.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.NonNull;

public interface ThemeApplier {
    void apply(View view, int tintRequest, @NonNull Resources.Theme theme);
}
