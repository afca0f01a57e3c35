/*
 * Tracks the device battery percentage. The constructor passes receiver registration as a Runnable
 * to another component. The registered receiver then recomputes the level on each battery-changed
 * broadcast, and getBatteryLevel reads that value. Until the first broadcast arrives the level
 * reads 0.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

class BatteryMonitor2 {


    private int batteryLevel;


    BatteryMonitor2(final Context context) {
        com.apm.insight.runtime.xiaoniu.huojian().laoying(new Runnable() {
            @Override
            public void run() {
                try {
                    registerBatteryReceiver(context);
                } catch (Throwable e) {
                    // A registration failure is reported under the NPTH_CATCH tag instead of
                    // escaping the runnable.
                    com.apm.insight.huojian.huren().leiting("NPTH_CATCH", e);
                }
            }
        });
    }


    private void registerBatteryReceiver(Context context) {
        BatteryReceiver receiver = new BatteryReceiver();
        IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // Battery-changed is a sticky broadcast, so the receiver gets the current state right
        // after registering.
        context.registerReceiver(receiver, filter);
    }

    private class BatteryReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            try {
                String action = intent.getAction();
                if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
                    // 获取当前电量
                    int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                    // 电量的总刻度
                    int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
                    // Scales the level to 0-100 in float before truncating; for example, level 45
                    // of scale 50 gives 90.
                    batteryLevel = (int) ((level * 100.0f) / scale);
                }
            } catch (Throwable e) {
            }
        }
    }

    /**
     * 电量
     */
    public int getBatteryLevel() {
        return batteryLevel;
    }
}
