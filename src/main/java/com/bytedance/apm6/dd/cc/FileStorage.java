package com.bytedance.apm6.dd.cc;

import java.io.File;

import unnamed.AppContext;

/**
 * The folder where the APM keeps its files, under the app's files folder.
 */
public final class FileStorage {
    public static File getDirectory() {
        File dir = new File(AppContext.getContext().getFilesDir(), "apm6");
        dir.mkdirs();
        return dir;
    }
}
