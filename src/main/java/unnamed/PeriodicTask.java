package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * Work that an engine runs again and again on its worker thread: every interval after a success, after the
 * retry intervals in turn after a failure, until it is stopped or no longer enabled.
 */
public abstract class PeriodicTask implements Runnable {
    private static Handler worker;
    protected final EngineContext engine;
    private int failures;
    private volatile boolean stopped;

    public PeriodicTask(EngineContext engine) {
        this.engine = engine;
    }

    public abstract String getName();

    public abstract boolean isEnabled();

    public abstract long getInterval();

    public abstract long[] getRetryIntervals();

    /** Does the work once; false when it failed. */
    public abstract boolean doWork();

    private static synchronized Handler worker() {
        if (worker == null) {
            HandlerThread thread = new HandlerThread("applog-periodic");
            thread.start();
            worker = new Handler(thread.getLooper());
        }
        return worker;
    }

    public void start() {
        stopped = false;
        worker().post(this);
    }

    public void stop() {
        stopped = true;
        worker().removeCallbacks(this);
    }

    @Override
    public void run() {
        if (stopped || !isEnabled()) {
            return;
        }
        long delay;
        if (doWork()) {
            failures = 0;
            delay = getInterval();
        } else {
            long[] retries = getRetryIntervals();
            delay = retries[Math.min(failures++, retries.length - 1)];
        }
        if (!stopped) {
            worker().postDelayed(this, delay);
        }
    }
}
