/*
 * Runs on the background executor after a captured frame and gives each listener the top
 * activity's class name, frameTimeMs and the uptime fixed at queue time.
 */
package unnamed;

import com.bytedance.apm.core.ActivityLifeObserver;

import java.util.Iterator;

final class FrameNotifier implements Runnable {
    final MainThreadMonitor monitor;
    final long uptimeMillis;

    FrameNotifier(MainThreadMonitor monitor, long uptimeMillis) {
        this.monitor = monitor;
        this.uptimeMillis = uptimeMillis;
    }

    @Override
    public final void run() {
        Iterator<StateListener> iterator = this.monitor.listeners.iterator();
        while (iterator.hasNext()) {
            StateListener listener = iterator.next();
            // frameTimeMs is read when this runs, so a newer frame may already have replaced it.
            listener.onFrame(ActivityLifeObserver.getInstance().getTopActivityClassName(), this.monitor.frameTimeMs, this.uptimeMillis);
        }
    }
}
