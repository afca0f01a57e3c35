/*
 * Base for listeners that extend StateListener and implement ActivityLifecycleListener but do
 * nothing on the started, created, paused, stopped and destroyed callbacks. Each of these is final
 * with an empty body, so subclasses can react only through other members of the two supertypes.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

/**
 * Ignores these activity lifecycle events; subclasses cannot override them.
 */
public abstract class ActivityCallbacks extends StateListener implements ActivityLifecycleListener  {

    private volatile boolean released = false;

    @Override
    public final void onActivityStarted(final Activity activity) {

    }

    @Override
    public final void onActivityCreated(final Activity activity, final Bundle bundle) {

    }

    @Override
    public final void onActivityPaused(final Activity activity) {

    }

    @Override
    public final void onActivityStopped(final Activity activity) {

    }

    @Override
    public final void onActivityDestroyed(final Activity activity) {

    }

}
