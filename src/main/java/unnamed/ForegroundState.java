package unnamed;

import com.bytedance.apm.core.ActivityLifeObserver;

/**
 * The activity that keeps the app in the foreground.
 */
public final class ForegroundState {
    /** The class name of the activity on top while the app is in the foreground, else null. */
    public static String current() {
        ActivityLifeObserver observer = ActivityLifeObserver.getInstance();
        return observer.isForeground() ? observer.getTopActivityClassName() : null;
    }
}
