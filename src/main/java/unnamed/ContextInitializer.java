/*
 * Contract for setting up a component from an Android Context and a ConfigBundle, both required to
 * be non-null.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface ContextInitializer {

    void initialize(@NonNull Context context, @NonNull ConfigBundle configBundle);

}
