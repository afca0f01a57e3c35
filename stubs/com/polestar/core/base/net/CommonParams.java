/*
 * Stand-in for the com.polestar.core ad framework's common request parameters: the app, its channel and the device.
 */
package com.polestar.core.base.net;

import android.content.Context;
import android.os.Build;

import com.polestar.core.adcore.core.AdCoreConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonParams {
    public static JSONObject build(Context context) {
        JSONObject params = new JSONObject();
        try {
            params.put("package", context.getPackageName());
            params.put("channel", AdCoreConfig.getChannel());
            params.put("os_version", Build.VERSION.RELEASE);
            params.put("device_model", Build.MODEL);
        } catch (JSONException ignored) {
        }
        return params;
    }
}
