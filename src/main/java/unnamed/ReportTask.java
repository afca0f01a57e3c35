/*
 * Runnable queued by ForegroundTracker.scheduleReport. It holds the owner and the foreground value
 * read at scheduling, and run only calls owner.doReport.
 */
package unnamed;

final class ReportTask implements Runnable {
    final ForegroundTracker owner;
    final boolean foreground;
    ReportTask(ForegroundTracker owner, boolean foreground) {
        this.owner = owner;
        this.foreground = foreground;
    }

    @Override
    public final void run() {
        owner.doReport();
    }
}
