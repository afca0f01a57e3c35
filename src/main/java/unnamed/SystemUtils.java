package unnamed;

import android.content.ComponentName;
import android.content.Context;

import androidx.annotation.NonNull;

import java.io.File;
import java.math.BigDecimal;

public final class SystemUtils {

    // Cache the max heap size
    private static long cachedMaxMemory = -1;

    public static void enableComponent(Context context, Class<?> cls) {
        if(cls != null) {
            ComponentName that = new ComponentName(context, cls);
            context.getPackageManager().setComponentEnabledSetting(that, 1, 1);
        }
    }

    public static float getMemoryUsagePercent() {
        long max = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
        BigDecimal bigDecimal = new BigDecimal(max);
        if (cachedMaxMemory == -1) {
            cachedMaxMemory = Runtime.getRuntime().maxMemory();
        }
        return (float) bigDecimal.divide(new BigDecimal(cachedMaxMemory), 4, 4).doubleValue() * 100.0f;
    }

    public static boolean isDebuggable(Context context) {
        try {
            if ((context.getApplicationInfo().flags & 2) != 0) {
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    public static void deleteRecursively(@NonNull File file) {
        if(file != null) {
            if (file.exists()) {
                if (file.isDirectory()) {
                    for (File file2 : file.listFiles()) {
                        if (file2.isFile()) {
                            file2.delete();
                        } else if (file.isDirectory()) {
                            deleteRecursively(file2);
                        }
                    }
                }
                file.delete();
            }
        }
    }
}
