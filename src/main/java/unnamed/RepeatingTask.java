package unnamed;

import android.os.Handler;

/**
 * A task run on a handler: first after its initial delay, again whenever it schedules its next run.
 */
public abstract class RepeatingTask implements Runnable {
    private final Handler handler;
    private final long initDelay;
    private final long interval;

    protected RepeatingTask(Handler handler, long initDelay, long interval) {
        this.handler = handler;
        this.initDelay = initDelay;
        this.interval = interval;
    }

    public void execute() {
        handler.postDelayed(this, initDelay);
    }

    protected void scheduleNext(long delay) {
        handler.postDelayed(this, delay);
    }

    public long getInterval() {
        return interval;
    }
}
