/*
 * Reads keys from slardar.properties in the application's assets, loading the file into a shared
 * Properties on the first lookup and reusing it afterwards.
 */
package com.bytedance.apm6.config.core;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.InputStream;
import java.util.Properties;

import unnamed.AppContext;

public final class SlardarConfig {
    private static Properties properties;
    
    static synchronized Object getProperty(final String key) {
        final Context context = AppContext.getContext();
        // Any load error is swallowed, but properties is already non-null, so a failed or partial
        // load is never retried.
        if (SlardarConfig.properties == null) {
            properties = new Properties();
            try {
                final AssetManager assets = context.getApplicationContext().getAssets();
                try (InputStream in = assets.open("slardar.properties")) {
                    properties.load(in);
                }
            }
            catch (Throwable t) {
            }
        }
        try {
            if (properties.containsKey(key)) {
                return properties.get(key);
            }
        }
        catch (Exception ex) {}
        // A missing key and a lookup error both give null.
        return null;
    }
    
}
