/*
 * Keeps the latest battery readings in public fields that a receiver for the battery-changed
 * broadcast overwrites on each delivery. One shared instance comes from SingletonHolder, and
 * start() registers the receiver with the application context once. Until the first broadcast
 * arrives, every reading holds its Java default of zero.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public final class BatteryMonitor {

  private boolean registered;
  private BroadcastReceiver receiver;
  private IntentFilter filter;

  public float
      temperature,
      percent;

  int plugged;

  public int status;

  private BatteryMonitor() {
    receiver = new BroadcastReceiver() {
      @Override public final void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        if (intent == null) {
          return;
        }
        // The temperature extra is in tenths of a degree Celsius, so 312 becomes 31.2.
        temperature = (float) intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10.0F;
        status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
        plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
        final int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        final int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // Level is scaled against scale with float division: level 45 and scale 50 give 90.0.
        percent = ((float) (level * 100) / scale);
        Logger.debug("robin_battery", "percent:" + percent + " level:" + level + " scale:" + scale);
      }
    };
    filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
  }

  /**
   * Synchronized so that two concurrent calls cannot both pass the registered check and register
   * twice.
   */
  public final synchronized void start() {
    if (registered) {
      return;
    }
    try {
      // The flag is set before registering, so a registration that throws still counts as done and
      // later calls return early.
      registered = true;
      AppContext.getContext().registerReceiver(receiver, filter);
    } catch (Exception e) {
    }
  }

  public static final class SingletonHolder {
    private static final BatteryMonitor INSTANCE = new BatteryMonitor();

    public static BatteryMonitor getInstance() {
      return INSTANCE;
    }
  }
}
