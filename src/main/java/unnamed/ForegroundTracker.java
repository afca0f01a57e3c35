/*
 * Tracks the foreground state of one named source and hands reporting off to a background
 * executor. Both flags start from ActivityLifeObserver's current state, and onForeground and
 * onBackground then update only foreground. scheduleReport queues a ReportTask that calls the
 * subclass's doReport on the executor. Subclasses call report to post a StateEvent to EventManager
 * carrying the state, the current time, the name and a duration.
 */
package unnamed;

import com.bytedance.apm.core.ActivityLifeObserver;

public abstract class ForegroundTracker implements AppStateListener {
    private String name;
    boolean appForeground;
    boolean foreground;
    ForegroundTracker(String name) {
        this.name = name;
        appForeground = ActivityLifeObserver.getInstance().isForeground();
        foreground = ActivityLifeObserver.getInstance().isForeground();
    }

    @Override
    public final void scheduleReport() {
        // The value is read once here, so the task keeps the state as it was at scheduling even if
        // a lifecycle callback flips the field later.
        boolean foreground = this.foreground;
        BackgroundExecutor.getInstance().execute(new ReportTask(this,foreground));
    }

    @Override
    public final void onBackground() {
        foreground = false;
    }

    @Override
    public final void onForeground() {
        foreground = true;
    }

    protected abstract void doReport();

    final void report(boolean foreground, long duration) {
        StateEvent fgStateEvent = new StateEvent(foreground, System.currentTimeMillis(), name, duration);
        EventManager.getInstance().post(fgStateEvent);
    }
}
