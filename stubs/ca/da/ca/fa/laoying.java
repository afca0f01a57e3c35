/*
 * Stand-in for the AppLog analytics SDK's config manager (obfuscated name "laoying"): its local store juejin, its
 * server settings laoying (session_interval), its feature settings huojian (J(): play sessions on), gongniu_2 (sessions
 * left to the SDK) and the app id kaituozhe().
 */
package ca.da.ca.fa;

import android.content.Context;
import android.content.SharedPreferences;

public class laoying {
    public final SharedPreferences juejin;
    public final SharedPreferences laoying;
    public final Features huojian = new Features();
    public boolean gongniu_2;
    private final String appId;

    public laoying(Context context, String appId) {
        this.appId = appId;
        this.juejin = context.getSharedPreferences("applog_local_" + appId, Context.MODE_PRIVATE);
        this.laoying = context.getSharedPreferences("applog_settings_" + appId, Context.MODE_PRIVATE);
    }

    /** Counts a foreground launch. */
    public void buxingzhe() {
        juejin.edit().putInt("launch_count", juejin.getInt("launch_count", 0) + 1).apply();
    }

    public String kaituozhe() {
        return appId;
    }

    public static class Features {
        public boolean J() {
            return true;
        }
    }
}
