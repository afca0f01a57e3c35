/*
 * Passes main-thread dispatch events from LooperMonitor into MainThreadMonitor. At each dispatch
 * start it clears the scene, records start times and notifies listeners. At each end it re-posts
 * the frame callback and queues a FrameNotifier when a frame was captured, then records end times
 * and notifies listeners with all four timestamps.
 */
package unnamed;

import android.os.Build;
import android.os.SystemClock;

public final class MainThreadFlagHolder extends FlagHolder {
    final MainThreadMonitor monitor;

    public MainThreadFlagHolder(MainThreadMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public final boolean isActive() {
        return this.monitor.active;
    }

    @Override
    public final void dispatchStart(String message) {
        super.dispatchStart(message);
        this.monitor.scene = null;
        this.monitor.timestamps[0] = SystemClock.uptimeMillis();
        this.monitor.timestamps[2] = SystemClock.currentThreadTimeMillis();

        for (int i = 0; i < this.monitor.listeners.size(); ++i) {
            StateListener listener = this.monitor.listeners.get(i);
            // Start events go only to listeners whose dispatchBegan is false; end events go only
            // to those where it is true.
            if (!listener.dispatchBegan) {
                listener.onDispatchStart(message);
            }
        }

    }

    @Override
    public final void dispatchEnd() {
        super.dispatchEnd();
        // Read before it is cleared below so listeners still learn whether this dispatch saw a
        // frame.
        boolean captured = this.monitor.frameCaptured;
        if (this.monitor.enabled && captured) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                // The frame callback is used up once it runs, so it must be inserted again to
                // catch the next frame.
                this.monitor.postFrameCallback(this.monitor.frameCallback);
            }

            this.monitor.frameCaptured = false;
            long uptimeMillis = SystemClock.uptimeMillis();
            BackgroundExecutor.getInstance().execute(new FrameNotifier(monitor, uptimeMillis));
        }

        this.monitor.timestamps[1] = SystemClock.uptimeMillis();
        this.monitor.timestamps[3] = SystemClock.currentThreadTimeMillis();

        for (int i = 0; i < this.monitor.listeners.size(); ++i) {
            StateListener listener = this.monitor.listeners.get(i);
            if (listener.dispatchBegan) {
                // Arguments are start uptime, start thread time, end uptime and end thread time,
                // taken from slots 0, 2, 1 and 3.
                listener.onDispatchEnd(this.monitor.timestamps[0], this.monitor.timestamps[2], this.monitor.timestamps[1], this.monitor.timestamps[3], captured);
            }
        }

    }
}
