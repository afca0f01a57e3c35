/*
 * Builds a crash report of type CUSTOM_JAVA, adding to the base report a Header made from the
 * context after the base class has filled in its own header.
 */
package unnamed;

import android.content.Context;

import com.apm.insight.CrashType;
import com.apm.insight.entity.Header;

@Deprecated
class CustomJavaCrashReport extends CrashReportBase {

    CustomJavaCrashReport(Context ctx, ActivityTracker tracker, BatteryMonitor2 batteryMonitor) {
        super(CrashType.CUSTOM_JAVA, ctx, tracker, batteryMonitor);
    }

    @Override
    public com.apm.insight.entity.huren addHeaderToReport(com.apm.insight.entity.huren report) {
        // The base header goes on first; the Header calls below then run in this order before
        // laoying attaches it to the report.
        com.apm.insight.entity.huren r = super.addHeaderToReport(report);
        Header header = Header.huren(context);
        Header.leiting(header);
        Header.qishi(header);
        header.buxingzhe();
        header.tihu();
        header.lanwang();
        r.laoying(header);
        return r;
    }
}
