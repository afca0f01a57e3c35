/*
 * Builds a JSON object with this app's package name, version name and version code, read from the
 * package manager through the context that AppContext holds.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;

import org.json.JSONObject;

/**
 * The app that sends statistics events: its package and version.
 */
public final class AppInfoProvider {
    public static JSONObject get() {
        JSONObject json = new JSONObject();
        Context context = AppContext.getContext();
        // Any exception is swallowed. If the lookup fails, the object comes back empty instead of
        // throwing.
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            json.put("package_name", context.getPackageName());
            json.put("version_name", info.versionName);
            json.put("version_code", info.versionCode);
        } catch (Exception ignored) {
        }
        return json;
    }
}
