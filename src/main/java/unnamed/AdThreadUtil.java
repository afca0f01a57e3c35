package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread, or on the background thread.
 */
public class AdThreadUtil {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    public static void execute(Runnable runnable) {
        BackgroundExecutor.getInstance().execute(runnable);
    }
}
