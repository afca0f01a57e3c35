/*
 * Contract for a string-keyed bitmap cache supporting lookup, insertion, removal, full clearing
 * and key listing.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Collection;

public interface BitmapCache {
    /**@return null means miss*/
    Bitmap get(String key);
    boolean put(String key, Bitmap bitmap);
    Bitmap remove(String key);
    void clear();
    Collection<String> keys();
}
