package unnamed;

import android.app.Application;

/**
 * A listener of the activities' life cycle, registered on the Application.
 */
public interface ActivityLifecycleListener extends Application.ActivityLifecycleCallbacks {
}
