package unnamed;

import android.text.TextUtils;

import com.bytedance.apm.core.ActivityLifeObserver;

import org.json.JSONObject;

public final class BatteryTemperatureReporter extends BaseMonitor {

    public BatteryTemperatureReporter() {
        BatteryStats.Tracker.getInstance().start();
    }

    @Override
    public final void onCollect() {
        super.onCollect();

        if (!collectEnabled) {
            return;
        }

        if (isBackground && !collectInBackground) {
            // 后台且不允许后台采集时不上报
        } else {
            //获取当前activity的名字
            ActivityLifeObserver observer = ActivityLifeObserver.getInstance();
            String cname = observer.getTopActivityClassName();
            final String scene = TextUtils.isEmpty(cname) ? "null" : cname;
            TaskExecutor.getInstance().post(new Runnable() {
                @Override
                public final void run() {
                    try {
                        JSONObject custom;
                        custom = new JSONObject();
                        custom.put("battery_temperature", (double) BatteryStats.Tracker.getInstance().temperature);
                        custom.put("capacity_all", DeviceInfo2.getBatteryCapacity());
                        custom.put("capacity_pct", (double) BatteryStats.Tracker.getInstance().capacityPercent);
                        JSONObject filters = new JSONObject();
                        filters.put("scene", scene);
                        filters.put("is_front", !isBackground);
                        EventSender.send(new ReportEvent("temperature", "", custom, filters, null));
                        LogUtils.debug("ApmInsight", "temperature");
                    } catch (Exception ignored) {
                    }
                }
            });
        }
    }
}
