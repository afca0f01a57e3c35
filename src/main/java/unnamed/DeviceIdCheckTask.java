/*
 * Checks repeatedly for a device id and stops once kaituozhe.menglong().leiting() is true or a
 * usable id has been handed to huojian.
 */
package unnamed;

import android.os.Handler;
import android.text.TextUtils;

import com.apm.insight.kaituozhe;
import com.apm.insight.l.xiaoniu;

public class DeviceIdCheckTask extends RepeatingTask {

    DeviceIdCheckTask(Handler handler, long initDelay, long interval) {
        super(handler, initDelay, interval);
    }

    @Override
    public void run() {
        if (kaituozhe.menglong().leiting()) {
            xiaoniu.huren("[DeviceIdTask] did is done, stop check.");
            return;
        }
        String did = kaituozhe.huren().yongshi();
        // Empty and "0" both count as not yet available, and only this branch reschedules, so
        // passing a found id on ends the polling.
        if (TextUtils.isEmpty(did) || "0".equals(did)) {
            scheduleNext(getInterval());
            xiaoniu.huren("[DeviceIdTask] did is null, continue check.");
        } else {
            kaituozhe.menglong().huojian(did);
            xiaoniu.huren("[DeviceIdTask] did is " + did);
        }
    }
}
