package unnamed;

import android.text.TextUtils;

import com.bytedance.apm.core.ActivityLifeObserver;

import org.json.JSONObject;

public final class BatteryTemperatureReporter extends BaseMonitor {

    public BatteryTemperatureReporter() {
        BatteryMonitor.SingletonHolder.getInstance().start();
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
            String topActivity = observer.getTopActivityClassName();
            final String scene = TextUtils.isEmpty(topActivity) ? "null" : topActivity;
            BackgroundExecutor.getInstance().execute(new Runnable() {
                @Override
                public final void run() {
                    try {
                        JSONObject custom = new JSONObject();
                        custom.put("battery_temperature", (double) BatteryMonitor.SingletonHolder.getInstance().temperature);
                        custom.put("capacity_all", DeviceInfo2.getBatteryCapacity());
                        custom.put("capacity_pct", (double) BatteryMonitor.SingletonHolder.getInstance().percent);
                        JSONObject filters = new JSONObject();
                        filters.put("scene", scene);
                        filters.put("is_front", !isBackground);
                        EventManager.getInstance().post(new ReportEvent("temperature", "", custom, filters, null));
                        Logger.debug("ApmInsight", "temperature");
                    } catch (Exception ignored) {
                    }
                }
            });
        }
    }
}
