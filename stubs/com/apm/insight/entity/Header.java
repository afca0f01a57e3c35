/*
 * Stand-in for the APMInsight crash SDK's report header: the app, device, system, process and locale facts.
 */
package com.apm.insight.entity;

import android.content.Context;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

public class Header {
    private final JSONObject json = new JSONObject();
    private final Context context;

    private Header(Context context) {
        this.context = context;
    }

    public static Header huren(Context context) {
        Header header = new Header(context);
        header.put("package", context.getPackageName());
        return header;
    }

    /** The device. */
    public static void leiting(Header header) {
        header.put("device_brand", Build.BRAND);
        header.put("device_model", Build.MODEL);
    }

    /** The system. */
    public static void qishi(Header header) {
        header.put("os", "Android");
        header.put("os_api", Build.VERSION.SDK_INT);
    }

    /** The app's version. */
    public void buxingzhe() {
        try {
            put("app_version", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (Exception e) {
            put("app_version", "");
        }
    }

    /** The process. */
    public void tihu() {
        put("pid", android.os.Process.myPid());
    }

    /** The locale. */
    public void lanwang() {
        put("language", Locale.getDefault().getLanguage());
    }

    JSONObject json() {
        return json;
    }

    private void put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
            // a null key is left out
        }
    }
}
