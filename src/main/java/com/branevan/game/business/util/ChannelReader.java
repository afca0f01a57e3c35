/*
 * Gives the manifest meta-data CHANNEL string of the app's own package. It falls back to
 * defaultChannel when there is no meta-data, when the value is absent or empty, or when the
 * package lookup fails.
 */
package com.branevan.game.business.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * Reads the channel that the package carries in its manifest meta-data "CHANNEL".
 */
public class ChannelReader {
    private static final String META_CHANNEL = "CHANNEL";

    public static String readChannel(Context context, String defaultChannel) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            // Bundle.getString gives null for a value that is not a string, such as a purely
            // numeric channel, which then falls back to defaultChannel.
            String channel = meta == null ? null : meta.getString(META_CHANNEL);
            return TextUtils.isEmpty(channel) ? defaultChannel : channel;
        } catch (PackageManager.NameNotFoundException e) {
            return defaultChannel;
        }
    }
}
