/*
 * Logger that forwards to a delegate built by LogFactory and judges loggability from a boolean
 * debug key read from properties files named after the app's package. The constructor loads the
 * key once; loadProperties can be called again with another key to reload. The bundled asset sets
 * debugEnabled, while three file-system locations, read in order, set externalDebugEnabled.
 */
package com.zx.a.runtime;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 读取于导入的properties文件获取SDK的属性封装
 */
public class PropertiesLogger implements Logger {
    /**
     * True when any of the three file-system properties files enables the key.
     */
    public boolean externalDebugEnabled;
    public LogDelegate delegate;
    public Context appContext;
    /**
     * Comes only from the properties file bundled in the app's assets.
     */
    public boolean debugEnabled;
    /**
     * Default key, replaced by whatever loadProperties is given.
     */
    public String propertyKey = "sdk.debug";

    public PropertiesLogger(Context context, LogDelegate delegate) {
        this.appContext = context.getApplicationContext();
        this.delegate = LogFactory.create(delegate);
        loadProperties(propertyKey);
    }

    @Override
    public void log(int priority, String tag, String message, Throwable throwable) {
        int level = priority;
        // the high nibble carries a category; only the low nibble is the level
        if ((level & 0xF0) != 0) {
            level &= 0x0F;
        }
        // For example priority 0x23 reaches the delegate as 3, while 6 passes unchanged; log
        // itself does not consult isLoggable.
        delegate.log(level, tag, message, throwable);
    }

    /**
     * Each file is optional: a missing or unreadable file is silently skipped, and on a reload the
     * flag it would set keeps its previous value.
     */
    public void loadProperties(String key) {
        this.propertyKey = key;

        InputStream inputStream = null;
        try {
            inputStream = appContext.getAssets().open(appContext.getPackageName() + ".properties");
            Properties debugProperties = new Properties();
            debugProperties.load(inputStream);
            // A missing key or any value other than "true" (case ignored) yields false.
            debugEnabled = Boolean.parseBoolean(debugProperties.getProperty(propertyKey, "false"));
        } catch (Throwable t) {
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }
        }

        try {
            // The directory is a relative path, resolved against the process's working directory.
            inputStream = new FileInputStream(new File("sdcard/libs", appContext.getPackageName() + ".properties"));
            Properties debugProperties = new Properties();
            debugProperties.load(inputStream);
            // This first file-system source assigns rather than ORs, so it can switch the flag off
            // on a reload.
            externalDebugEnabled = Boolean.parseBoolean(debugProperties.getProperty(propertyKey, "false"));
        } catch (Throwable t) {
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }
        }

        try {
            // getExternalFilesDir can return null when external storage is unavailable; the
            // resulting exception is caught and the file skipped.
            inputStream = new FileInputStream(appContext.getExternalFilesDir(null).getAbsolutePath() +
                    "/" + appContext.getPackageName() + ".properties");
            Properties debugProperties = new Properties();
            debugProperties.load(inputStream);
            // ORed with the earlier value so any one file enabling the key keeps it on.
            externalDebugEnabled = externalDebugEnabled
                    || Boolean.parseBoolean(debugProperties.getProperty(propertyKey, "false"));
        } catch (Throwable t) {
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }
        }

        try {
            inputStream = new FileInputStream(appContext.getFilesDir().getAbsolutePath() +
                         "/" + appContext.getPackageName() + ".properties");
            Properties debugProperties = new Properties();
            debugProperties.load(inputStream);
            externalDebugEnabled = externalDebugEnabled
                    || Boolean.parseBoolean(debugProperties.getProperty(propertyKey, "false"));
        } catch (Throwable t) {
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }
        }
    }

    @Override
    public boolean isLoggable(int level, String tag) {
        // Only the category nibble matters and the tag is ignored: 0x03 and 0x23 follow the flags,
        // while 0x13 is never loggable.
        switch ((level & 0xF0)) {
            case 0:
            case 32:
                return debugEnabled || externalDebugEnabled;
            default:
                return false;
        }
    }
}
