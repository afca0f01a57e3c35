/*
 * Builds crash reports of type BLOCK. assemble adds common info and a further library step on top
 * of the base entity. The overrides turn off logcat and all-thread collection and ask for the
 * report to be uploaded immediately.
 */
package unnamed;

import android.content.Context;

import com.apm.insight.CrashType;

public class BlockCrashReporter extends CrashReportBase {
    BlockCrashReporter(Context context, ActivityTracker activityTracker, BatteryMonitor2 batteryMonitor) {
        super(CrashType.BLOCK, context, activityTracker, batteryMonitor);
    }

    @Override
    public com.apm.insight.entity.huren assemble(com.apm.insight.entity.huren entity) {
        // The base class fills the entity first, so fillCommonInfo and the following step add to
        // what it produced.
        entity = super.assemble(entity);
        fillCommonInfo(entity);
        com.apm.insight.l.qishiliuren.huren(entity, null, context);
        return entity;
    }

    @Override
    protected boolean shouldCollectLogcat() {
        return false;
    }

    @Override
    protected boolean shouldCollectAllThreads() {
        return false;
    }

    @Override
    protected boolean shouldUploadImmediately() {
        return true;
    }
}
