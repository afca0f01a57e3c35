/*
 * Stand-in for the com.polestar.core ad framework's storage paths: the image cache under the app's cache folder.
 */
package com.polestar.core.base.common.storage;

import com.polestar.core.base.AppContextHolder;

import java.io.File;

public class StoragePaths {
    public static final String IMAGE_CACHE_DIR =
            new File(AppContextHolder.getContext().getCacheDir(), "polestar/image_cache").getPath();
}
