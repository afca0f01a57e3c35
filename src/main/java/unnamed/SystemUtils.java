/*
 * Android helpers for enabling a manifest component, reading heap use as a percentage, checking
 * the debuggable flag and deleting a file tree.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

public final class SystemUtils {

    // Cache the max heap size
    private static long cachedMaxMemory = -1;

    /**
     * Does nothing for a null class; DONT_KILL_APP asks the package manager to enable the
     * component without stopping the app.
     */
    public static void enableComponent(Context context, Class<?> cls) {
        if(cls != null) {
            ComponentName component = new ComponentName(context, cls);
            context.getPackageManager().setComponentEnabledSetting(component, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        }
    }

    /**
     * Used heap is total minus free. It is divided by the maximum heap to four decimal places,
     * rounding half up, then scaled by 100. So 50 MB used of a 200 MB limit gives 0.2500 and then
     * 25.0, and 1 of 3 gives 0.3333 and then 33.33.
     */
    public static float getMemoryUsagePercent() {
        long usedMemory = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
        BigDecimal bigDecimal = new BigDecimal(usedMemory);
        // The value -1 marks the maximum as not yet fetched, so maxMemory is read once and reused.
        if (cachedMaxMemory == -1) {
            cachedMaxMemory = Runtime.getRuntime().maxMemory();
        }
        return (float) bigDecimal.divide(new BigDecimal(cachedMaxMemory), 4, RoundingMode.HALF_UP).doubleValue() * 100.0f;
    }

    /**
     * Any exception while reading the application info is treated as not debuggable.
     */
    public static boolean isDebuggable(Context context) {
        try {
            if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Deletes children before the parent, because File.delete fails on a non-empty directory; a
     * path that does not exist is skipped.
     */
    public static void deleteRecursively(@NonNull File file) {
        if(file != null) {
            if (file.exists()) {
                if (file.isDirectory()) {
                    for (File child : file.listFiles()) {
                        if (child.isFile()) {
                            child.delete();
                        } else if (file.isDirectory()) {
                            deleteRecursively(child);
                        }
                    }
                }
                file.delete();
            }
        }
    }
}
