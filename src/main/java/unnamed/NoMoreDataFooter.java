/*
 * RefreshComponent extension with a boolean-returning no-more-data setter limited to library and
 * subclass use.
 */
package unnamed;

import androidx.annotation.RestrictTo;

public interface NoMoreDataFooter extends RefreshComponent {
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    boolean setNoMoreData(boolean noMoreData);
}
