/*
 * Creates a non-null NoMoreDataFooter from a Context and ConfigBundle.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface ChannelFactory {
    @NonNull
    NoMoreDataFooter create(@NonNull Context context, @NonNull ConfigBundle configBundle);
}
