package com.bytedance.apm.util;

import android.content.Context;

import java.io.File;

/**
 * The app's folder on external storage, or null when there is none.
 */
public class StorageUtils {

    public static File getExternalFilesDir(Context context) {
        return context == null ? null : context.getExternalFilesDir(null);
    }
}
