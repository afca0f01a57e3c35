/*
 * Sends an entity to the report builder for its crash type, creating each builder on first use and
 * caching it. BLOCK and CUSTOM_JAVA get their own subclasses and every other type gets a
 * CrashReportBase. All builders share the one Context and BatteryMonitor2 that the single instance
 * holds.
 */
package unnamed;

import android.content.Context;

import com.apm.insight.CrashType;

import java.util.EnumMap;
import java.util.Map;

/**
 * Assembles the body of a crash report through the report kind of its type.
 */
public final class CrashBodyAssembler {
    private static CrashBodyAssembler instance;
    private final Map<CrashType, CrashReportBase> reports = new EnumMap<>(CrashType.class);
    private final Context context;
    private final BatteryMonitor2 batteryMonitor;

    private CrashBodyAssembler(Context context) {
        this.context = context;
        this.batteryMonitor = new BatteryMonitor2(context);
    }

    public static synchronized CrashBodyAssembler getInstance() {
        if (instance == null) {
            // The instance is made on the first call, from the Context that
            // com.apm.insight.kaituozhe.qishiliuren returns.
            instance = new CrashBodyAssembler(com.apm.insight.kaituozhe.qishiliuren());
        }
        return instance;
    }

    public com.apm.insight.entity.huren assemble(CrashType type, com.apm.insight.entity.huren entity) {
        return report(type).assemble(entity);
    }

    /**
     * Synchronized so that two threads asking for the same new type cannot build and store two
     * reports for it.
     */
    private synchronized CrashReportBase report(CrashType type) {
        CrashReportBase report = reports.get(type);
        if (report == null) {
            ActivityTracker tracker = ActivityTracker.getInstance();
            if (type == CrashType.BLOCK) {
                report = new BlockCrashReporter(context, tracker, batteryMonitor);
            } else if (type == CrashType.CUSTOM_JAVA) {
                report = new CustomJavaCrashReport(context, tracker, batteryMonitor);
            } else {
                report = new CrashReportBase(type, context, tracker, batteryMonitor);
            }
            reports.put(type, report);
        }
        return report;
    }
}
