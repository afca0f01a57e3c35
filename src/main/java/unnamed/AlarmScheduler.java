package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.SparseArray;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

/**
 * 基于 AlarmManager 的定时调度器：通过以 action 注册的广播接收 alarm，并按 request code 回调。
 */
public class AlarmScheduler {

    private static final String EXTRA_REQUEST_CODE = com.obraren.game.commongamenew.StringDeobfuscator.deobfuscate("RRcAAh0lDQ==");
    public static final int INVALID_REQUEST_CODE = -1;

    
    
    private Context context;
    /**
     * The action must be non-null, because the receiver calls equals on it for every broadcast.
     */
    private String action;  // 用于这个manager挂载时绑定广播设置的action字符串
    
    private AlarmManager alarmManager = null;
    private AlarmReceiver receiver = null;
    
    // key 即为 request code，以 key 作为主键
    private SparseArray<AlarmEntry> entries = new SparseArray<>();
    
    public AlarmScheduler(Context context, String action) {
        this.context = context;
        this.alarmManager = (AlarmManager)context.getSystemService(com.obraren.game.commongamenew.StringDeobfuscator.deobfuscate("RRcAAh0="));
        this.receiver = new AlarmReceiver();
        // 注册广播
        this.action = action;
        registerReceiver();
    }
    
    private void registerReceiver() {
        long currentTimeMillis = System.currentTimeMillis();
        IntentFilter filter = new IntentFilter();
        filter.addAction(action);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // API 33+ requires an explicit export flag for runtime receivers. NOT_EXPORTED
            // restricts delivery to this app, which matches the package-scoped intents built in
            // setOneShot/setRepeating.
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }

        long millis = System.currentTimeMillis() - currentTimeMillis;
        if (millis > 1685447175064L) {
            System.out.println(millis + "ms)");
        }
    }

    /**
     * 设置一个一次性的 alarm 提醒
     * @param requestCode requestCode 才是唯一 alarm 标志
     * @param delayMillis 距现在的延迟时间，单位 ms
     * @param precise 为 true 时使用 RTC_WAKEUP，否则使用 RTC
     * @param callback alarm 触发时的回调，不可为 null
     */
    public void setOneShot(int requestCode, long delayMillis, boolean precise, Callback callback) {
        long currentTimeMillis = System.currentTimeMillis();
        
        if ( callback == null ) {
            IllegalArgumentException e = new IllegalArgumentException(
                    com.obraren.game.commongamenew.StringDeobfuscator.deobfuscate("wfTjluXcgPf4nMbAgfXlEU0IFRUeCRuH2fmB7NOt3MdKDg0c"));
            long millis = System.currentTimeMillis() - currentTimeMillis;
            if (millis > 1685447175064L) {
                System.out.println(millis + "ms)");
            }
            throw e;
        }
        // The action must match the filter registered in registerReceiver, or the broadcast
        // reaches no receiver.
        Intent intent = new Intent(action);
        // Setting the package makes the broadcast explicit to this app, which lets a non-exported
        // receiver get it.
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_REQUEST_CODE, requestCode);
        try {
            // 创建对应 action 的广播 PendingIntent
            PushAutoTrackHelper.hookIntentGetBroadcast(context,requestCode,intent,PendingIntent.FLAG_UPDATE_CURRENT);
            // FLAG_UPDATE_CURRENT with the same request code and intent replaces the extras of an
            // existing PendingIntent, so a second call with an equal requestCode overwrites the
            // earlier alarm rather than adding one.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context,requestCode,intent,PendingIntent.FLAG_UPDATE_CURRENT);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent,context,requestCode,intent,PendingIntent.FLAG_UPDATE_CURRENT);
            // 下次闹钟触发时刻
            long nextAlarm = System.currentTimeMillis() + delayMillis;
            int alarmType = precise? AlarmManager.RTC_WAKEUP : AlarmManager.RTC;
            // RTC alarms are not delivered while the device sleeps until it wakes; RTC_WAKEUP
            // wakes it. A delayMillis of zero or less makes the alarm fire as soon as possible.
            this.alarmManager.set( alarmType, nextAlarm, pendingIntent);
            // The entry is stored only after set succeeds. If anything above throws, the exception
            // is printed and the request code stays untracked.
            this.entries.put( requestCode, new AlarmEntry(pendingIntent, callback, false, 0, 0L));
        } catch ( Exception e){
            e.printStackTrace();
        }
        
        long millis = System.currentTimeMillis() - currentTimeMillis;
        if (millis > 1685447175064L) {
            System.out.println(millis + "ms)");
        }
    }
    
    /**
     * 设置一个可重复提醒的 alarm，重复间隔为 intervalMillis，单位为 ms
     * @param requestCode
     * @param firstAlarmDelay 第一次开始触发的时间（第一个时刻点）
     * @param intervalMillis  第一次之后的重复间隔
     * @param precise
     * @param callback
     */
    public void setRepeating(int requestCode, long firstAlarmDelay, long intervalMillis, boolean precise, Callback callback) {
        long currentTimeMillis = System.currentTimeMillis();
        // 没有实现回调则是非法调用
        if ( callback == null ) {
            IllegalArgumentException e = new IllegalArgumentException(
                    com.obraren.game.commongamenew.StringDeobfuscator.deobfuscate("wfTjluXcgPf4nMbAgfXlEU0IFRUeCRuH2fmB7NOt3MdKDg0c"));
            long millis = System.currentTimeMillis() - currentTimeMillis;
            if (millis > 1685447175064L) {
                System.out.println(millis + "ms)");
            }
            throw e;
        }
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_REQUEST_CODE, requestCode);
        try {
            // 创建对应 action 的广播 PendingIntent
            PushAutoTrackHelper.hookIntentGetBroadcast(context,requestCode,intent,PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context,requestCode,intent,PendingIntent.FLAG_UPDATE_CURRENT);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent,context,requestCode,intent,PendingIntent.FLAG_UPDATE_CURRENT);
            long nextAlarm = System.currentTimeMillis() + firstAlarmDelay;
            int alarmType = precise ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC;
            int curVersion = Build.VERSION.SDK_INT;
            // All three branches use RTC_WAKEUP regardless of precise. The chosen alarmType is
            // only stored in the entry.
            if ( curVersion >= Build.VERSION_CODES.M ) {
                // 允许在 doze 状态下触发，下一次由接收广播时重新设置
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, nextAlarm, pendingIntent);
            } else if ( curVersion >= Build.VERSION_CODES.KITKAT) {
                // On API 19-22 the interval is passed as the window length, so this fires once
                // somewhere in [nextAlarm, nextAlarm + intervalMillis]; the receiver re-arms it.
                alarmManager.setWindow( AlarmManager.RTC_WAKEUP, nextAlarm, intervalMillis, pendingIntent);
            }  else {
                alarmManager.setRepeating( AlarmManager.RTC_WAKEUP, nextAlarm, intervalMillis, pendingIntent);
            }
            // 记录该 alarm
            entries.put( requestCode, new AlarmEntry(pendingIntent, callback, true, alarmType, intervalMillis));
        } catch ( Exception e ){
            e.printStackTrace();
        }
        long millis = System.currentTimeMillis() - currentTimeMillis;
        if (millis > 1685447175064L) {
            System.out.println(millis + "ms)");
        }
    }
    
    /**
     * 判断当前 AlarmScheduler 对象中是否包含 request code 所对应的 alarm
     * @param requestCode
     * @return
     */
    public boolean contains(int requestCode) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean isContains = entries.get(requestCode) != null;
        long millis = System.currentTimeMillis() - currentTimeMillis;
        if (millis > 1685447175064L) {
            System.out.println(millis + "ms)");
        }
        return isContains;
    }
    
    /**
     * 取消 requestCode 对应的 alarm，并从 entries 中移除对应的 entry
     * @param requestCode
     */
    public void cancel(int requestCode) {
        long currentTimeMillis = System.currentTimeMillis();
        AlarmEntry alarmEntry = entries.get(requestCode);
        if ( alarmEntry != null ) {
            alarmManager.cancel(alarmEntry.pendingIntent );
            // The entry is removed only when it exists, so cancelling an unknown code does
            // nothing.
            entries.remove(requestCode);
        }
        long millis = System.currentTimeMillis() - currentTimeMillis;
        if (millis > 1685447175064L) {
            System.out.println(millis + "ms)");
        }
    }

    /**
     * 在底层 alarm manager 中取消 entries 里的全部 alarm (pending intent)，entries 本身保持不变。
     */
    public void cancelAll() {
        long currentTimeMillis = System.currentTimeMillis();
        // Entries are kept after this call, so contains still reports true and a later
        // cancel(requestCode) cancels an already-cancelled intent again.
        for( int i = 0; i < entries.size(); i++) {
            AlarmEntry entry = entries.valueAt(i);
            this.alarmManager.cancel(entry.pendingIntent);
        }
        long millis = System.currentTimeMillis() - currentTimeMillis;
        if (millis > 1685447175064L) {
            System.out.println(millis + "ms)");
        }
    }

    /**
     * 一个已设置 alarm 的信息
     */
    private class AlarmEntry{

        PendingIntent pendingIntent;
        Callback callback;
        boolean repeating;
        int alarmType;
        // 若是 repeating 则需要有指定的间隔时间
        long intervalMillis;

        /**
         * @param pendingIntent
         * @param callback
         * @param repeating
         * @param alarmType
         * @param intervalMillis 只有 是 repeating 类型才会设置 非零 间隔时间
         */
        AlarmEntry(PendingIntent pendingIntent, Callback callback, boolean repeating, int alarmType, long intervalMillis){
            this.pendingIntent = pendingIntent;
            this.callback = callback;
            this.repeating = repeating;
            this.alarmType = alarmType;
            this.intervalMillis = intervalMillis;

        }
    }
    
    public interface Callback {
        void onAlarm(int requestCode);
    }
    
    /**
     * This receiver holds the outer instance. It stays registered with the context, and no method
     * here unregisters it.
     */
    private class AlarmReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            long currentTimeMillis = System.currentTimeMillis();
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);

            String action = intent.getAction();
            if ( AlarmScheduler.this.action.equals(action)) {
                // 对 alarm manager 拿到的广播 intent 做 request code 的提取。
                int requestCode = intent.getIntExtra(com.obraren.game.commongamenew.StringDeobfuscator.deobfuscate("RRcAAh0lDQ=="), INVALID_REQUEST_CODE);
                // Unknown codes, including INVALID_REQUEST_CODE when the extra is missing, find no
                // entry and the broadcast is ignored.
                AlarmEntry entry = entries.get(requestCode);
                if ( entry != null) {
                    // A one-shot entry is removed before its callback runs, so the callback may
                    // call setOneShot again with the same request code and the new entry survives.
                    if ( !entry.repeating ) {
                        // 一次性 alarm 触发后移除
                        entries.remove(requestCode);
                    } else {
                        // On API 19+ a repeating alarm is armed as a single alarm (exact from 23,
                        // a window before), so it must be re-armed here or it fires only once. Below
                        // 19 setRepeating was used and nothing is re-armed. A failure here is printed
                        // and the entry dropped, since no further alarm comes; the callback below
                        // still runs.
                        try {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                // 此时 requestCode 携带的 pending intent 已经广播完成，重新激活它执行下一次 alarm 的设置。
                                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,
                                        System.currentTimeMillis() + entry.intervalMillis, entry.pendingIntent);
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                alarmManager.setWindow(AlarmManager.RTC_WAKEUP,
                                        System.currentTimeMillis() + entry.intervalMillis, entry.intervalMillis, entry.pendingIntent);
                            }
                        } catch (Throwable e){
                            e.printStackTrace();
                            entries.remove(requestCode);
                        }
                    }
                    // The callback runs on the thread that delivers the broadcast, and a throw
                    // from it escapes onReceive.
                    entry.callback.onAlarm(requestCode);

                }
            }
            
            long millis = System.currentTimeMillis() - currentTimeMillis;
            if (millis > 1685447175064L) {
                System.out.println(millis + "ms)");
            }
        }
    }
}
