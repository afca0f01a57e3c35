package unnamed;

import android.content.Context;

/**
 * The application context that the monitors and device helpers read; the Application sets it.
 */
public class AppContext {
    private static Context context;

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    /** Whether the app is a debug build. */
    public static boolean isDebug() {
        return context != null && SystemUtils.isDebuggable(context);
    }

    /** Whether the monitors run: once the Application has handed its context. */
    public static boolean isMonitorEnabled() {
        return context != null;
    }
}
