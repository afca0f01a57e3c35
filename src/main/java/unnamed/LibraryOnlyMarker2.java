package unnamed;

import androidx.annotation.RestrictTo;

/**
 * 标识性interface，仅限库内使用
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
interface LibraryOnlyMarker2 {
}
