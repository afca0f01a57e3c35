package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a task after a first delay, then once every period, on the main thread.
 */
public class RepeatingTimer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable task;
    private long initialDelay;
    private long period;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            task.run();
            handler.postDelayed(this, period);
        }
    };

    public void schedule(Runnable task, long initialDelay, long period) {
        this.task = task;
        this.initialDelay = initialDelay;
        this.period = period;
        restart();
    }

    /** Runs the task now; the next run follows one period later. */
    public void fireNow() {
        handler.removeCallbacks(tick);
        tick.run();
    }

    /** Starts the count again from the first delay. */
    public void restart() {
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, initialDelay);
    }
}
