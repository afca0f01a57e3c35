package unnamed;

import android.content.Context;

import com.apm.insight.CrashType;

/**
 * The body of a crash report of one kind: its type, the activity summary and the battery level, and what the
 * kind adds (header, common facts).
 */
public class CrashReportBase {
    protected final CrashType crashType;
    protected final Context context;
    private final ActivityTracker activityTracker;
    private final BatteryMonitor2 batteryMonitor;

    public CrashReportBase(CrashType crashType, Context context, ActivityTracker activityTracker, BatteryMonitor2 batteryMonitor) {
        this.crashType = crashType;
        this.context = context;
        this.activityTracker = activityTracker;
        this.batteryMonitor = batteryMonitor;
    }

    public com.apm.insight.entity.huren assemble(com.apm.insight.entity.huren entity) {
        entity = addHeaderToReport(entity);
        entity.machi("crash_type", crashType.name());
        entity.machi("is_upload_now", shouldUploadImmediately());
        entity.machi("with_logcat", shouldCollectLogcat());
        entity.machi("with_all_threads", shouldCollectAllThreads());
        return entity;
    }

    public com.apm.insight.entity.huren addHeaderToReport(com.apm.insight.entity.huren report) {
        return report;
    }

    /** The facts every report of the app carries: the activities and the battery. */
    protected void fillCommonInfo(com.apm.insight.entity.huren entity) {
        if (activityTracker != null) {
            entity.machi("activity_trace", activityTracker.getSummary());
            entity.machi("activity_track", activityTracker.getEventsJson());
        }
        if (batteryMonitor != null) {
            entity.machi("battery", batteryMonitor.getBatteryLevel());
        }
    }

    protected boolean shouldCollectLogcat() {
        return true;
    }

    protected boolean shouldCollectAllThreads() {
        return true;
    }

    protected boolean shouldUploadImmediately() {
        return false;
    }
}
