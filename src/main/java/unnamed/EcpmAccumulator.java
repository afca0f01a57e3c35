/*
 * Keeps a per-day running total of ad eCPM values and a derived ARPU figure, saved as JSON in an
 * MMKV store so they survive restarts. onAdShow sends the loader's position id and eCPM through
 * recordEcpm and notifyEcpm into accumulate. Under the write lock, accumulate resets the totals
 * when the cached day is not today, adds the new eCPM and recomputes ARPU. It tells the listener
 * when the stored date is today and ARPU changed, then saves the state. The single instance is
 * built lazily by the holder class, and its constructor restores the saved totals.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.polestar.core.adcore.ad.loader.AdLoader;
import com.tencent.mmkv.MMKV;
import com.obraren.game.commongamenew.StringDecoder;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class EcpmAccumulator implements AdRequester {
    private static final String TAG = StringDecoder.decode("");
    private static final String DAY_KEY = StringDecoder.decode("");
    private static final String LAST_DATE_KEY = StringDecoder.decode("");
    private static final String STATS_KEY = StringDecoder.decode("");
    /**
     * Held as a write lock for the whole of accumulate, so the counter, both totals and cacheDay
     * change together.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Day values are produced by this one formatter, so two timestamps on the same day compare
     * equal as strings.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault());
    /**
     * Day the current totals belong to; an empty value makes isSameDay false and forces a reset on
     * the next accumulate.
     */
    private String cacheDay;
    private int showCount = 0;
    /**
     * 累积eCPM
     */
    private BigDecimal accumulativeEcpm;
    /**
     * arpu
     */
    private BigDecimal accumulativeArpu;
    /**
     * One store holds both the serialized stats and the last-recorded-day key.
     */
    private final MMKV prefs = com.polestar.core.base.utils.laoying.huojian(StringDecoder.decode(""));

    /**
     * Returns false for null or empty input; otherwise true only when day equals today's date
     * formatted the same way.
     */
    private boolean isSameDay(String day) {
        long tmpTimes = System.currentTimeMillis();
        if (TextUtils.isEmpty(day)) {
            long elapsed = System.currentTimeMillis() - tmpTimes;
            if (elapsed > 1685447174997L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        boolean tmp =  day.equals(dateFormat.format(Long.valueOf(System.currentTimeMillis())));
        long elapsed = System.currentTimeMillis() - tmpTimes;
        if (elapsed > 1685447174997L) {
            System.out.println(elapsed + "");
        }
        return tmp;
    }


    /**
     * Restores the saved totals when stored JSON parses to a record; the saved amounts must be
     * valid decimal text because they go straight into new BigDecimal.
     */
    private EcpmAccumulator() {
        //初始化配置
        String json = prefs.getString(STATS_KEY, null);
        if (!TextUtils.isEmpty(json)) {
            StatsRecord record = JSON.parseObject(json, StatsRecord.class);
            if (record != null) {
                showCount = record.showCount;
                accumulativeEcpm = new BigDecimal(record.accumulativeEcpm);
                accumulativeArpu = new BigDecimal(record.accumulativeArpu);
                cacheDay = record.cacheDayArpu;
            }
        }
        // Ensures both totals are non-null when nothing was saved or the record was missing, so
        // accumulate can call add and compareTo on them.
        if (accumulativeEcpm == null) {
            accumulativeEcpm = new BigDecimal(0);
        }
        if (accumulativeArpu == null) {
            accumulativeArpu = new BigDecimal(0);
        }
    }

    /**
     * On the first call, when the key is empty, it stores today's date and returns true;
     * afterwards it only reports whether the stored date equals today and leaves the key
     * unchanged.
     */
    private boolean checkAndMarkDay() {
        long tmpTimes = System.currentTimeMillis();
        String lastRecordDay = prefs.getString(LAST_DATE_KEY, null);
        if (TextUtils.isEmpty(lastRecordDay)) {
            prefs.putString(LAST_DATE_KEY, dateFormat.format(Long.valueOf(System.currentTimeMillis())));
            long elapsed = System.currentTimeMillis() - tmpTimes;
            if (elapsed > 1685447174997L) {
                System.out.println(elapsed + "");
            }
            return true;
        }
        boolean tmp =  lastRecordDay.equals(dateFormat.format(Long.valueOf(System.currentTimeMillis())));
        long elapsed = System.currentTimeMillis() - tmpTimes;
        if (elapsed > 1685447174997L) {
            System.out.println(elapsed + "");
        }
        return tmp;
    }

    /**
     * notifyEcpm calls the callback at once on this thread, so accumulate has finished before this
     * method returns.
     */
    private void recordEcpm(String positionId, double ecpm, AdRequester.ArpuListener listener) {
        long tmpTimes = System.currentTimeMillis();
        notifyEcpm(ecpm, tmpEcpm -> {
            accumulate(positionId, listener, tmpEcpm);
        });
        long elapsed = System.currentTimeMillis() - tmpTimes;
        if (elapsed > 1685447174997L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Takes positionId only for logging; the eCPM is added to the totals for the current day.
     */
    private void accumulate(String positionId, AdRequester.ArpuListener listener, BigDecimal ecpm) {
        long tmpTimes = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            Logger.debug(TAG, StringDecoder.decode("") + positionId);
            Logger.debug(TAG, StringDecoder.decode("") + ecpm);
            // A new day or a fresh install, when cacheDay is empty, clears the counter and both
            // totals before this show is counted.
            if (!isSameDay(cacheDay)) {
                showCount = 0;
                accumulativeEcpm = new BigDecimal(0);
                accumulativeArpu = new BigDecimal(0);
                cacheDay = dateFormat.format(Long.valueOf(System.currentTimeMillis()));
            }
            Logger.debug(TAG, StringDecoder.decode("") + showCount);
            Logger.debug(TAG, StringDecoder.decode("") + accumulativeEcpm.toString());
            Logger.debug(TAG, StringDecoder.decode("") + accumulativeArpu.toString());
            showCount++;
            accumulativeEcpm = accumulativeEcpm.add(ecpm);
            Logger.debug(TAG, StringDecoder.decode("") + showCount);
            Logger.debug(TAG, StringDecoder.decode("") + accumulativeEcpm.toString());
            //保留3位，向上取值，计算总arpu值
            BigDecimal arpu = accumulativeEcpm
                    .multiply(BigDecimal.valueOf(100L))
                    .divide(BigDecimal.valueOf(1000L), 3, RoundingMode.UP);
            Logger.debug(TAG, StringDecoder.decode("") + arpu.toString());
            //记录日期为当天且arpu值有变化时，回调通知更新
            if (checkAndMarkDay()) {
                Logger.debug(TAG, StringDecoder.decode(""));
                // compareTo ignores scale, so 1.25 and 1.250 count as unchanged and no callback
                // fires.
                if (arpu.compareTo(accumulativeArpu) != 0) {
                    Logger.debug(TAG, StringDecoder.decode(""));
                    if (listener != null) {
                        listener.onArpuChanged(arpu.toString());
                    }
                }
            } else {
                Logger.debug(TAG, StringDecoder.decode(""));
            }
            Logger.debug(TAG, StringDecoder.decode(""));
            // The new ARPU is kept whether or not the listener was told, so the next comparison
            // uses this value.
            accumulativeArpu = arpu;
            cacheDay = dateFormat.format(Long.valueOf(System.currentTimeMillis()));
            //存储状态
            String stats = StatsRecord.serialize(showCount, accumulativeEcpm.toString(), accumulativeArpu.toString(), cacheDay);
            prefs.putString(STATS_KEY, stats);
        } finally {
            // Unlocking in finally releases the lock even if logging, the listener or saving
            // throws.
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - tmpTimes;
            if (elapsed > 1685447174997L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * The holder class is initialised on first access, and JVM class initialisation makes sure the
     * constructor runs once.
     */
    public static EcpmAccumulator getInstance() {
        long tmpTimes = System.currentTimeMillis();
        EcpmAccumulator tmp =  InstanceHolder.INSTANCE;
        long elapsed = System.currentTimeMillis() - tmpTimes;
        if (elapsed > 1685447174997L) {
            System.out.println(elapsed + "");
        }
        return tmp;
    }

    /**
     * Stores nothing; the listener that is used is the one passed to each onAdShow call.
     */
    @Override
    public void setArpuListener(AdRequester.ArpuListener listener) {
        long tmpTimes = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - tmpTimes;
        if (elapsed > 1685447174997L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public int getPriority() {
        long tmpTimes = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - tmpTimes;
        if (elapsed > 1685447174997L) {
            System.out.println(elapsed + "");
        }
        // Fixed priority of 10 for this requester.
        return 10;
    }

    @Override
    public void onAdShow(AdLoader loader, AdRequester.ArpuListener listener) {
        long tmpTimes = System.currentTimeMillis();

        // A null loader records nothing and leaves every total unchanged.
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - tmpTimes;
            if (elapsed > 1685447174997L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        recordEcpm(loader.getPositionId(), loader.getEcpm(), listener);
        long elapsed = System.currentTimeMillis() - tmpTimes;
        if (elapsed > 1685447174997L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * BigDecimal.valueOf uses the double's canonical string, so 0.1 becomes exactly 0.1 and not
     * its long binary expansion.
     */
    public void notifyEcpm(double ecpm, EcpmCallback listener) {
        long tmpTimes = System.currentTimeMillis();
        listener.onEcpm(BigDecimal.valueOf(ecpm));
        long elapsed = System.currentTimeMillis() - tmpTimes;
        if (elapsed > 1685447174997L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Receives the converted eCPM; recordEcpm uses it to run accumulate.
     */
    public interface EcpmCallback {
        void onEcpm(BigDecimal ecpm);
    }

    /**
     * Returns the ARPU saved by the latest accumulate, or the restored or zero value before any
     * show.
     */
    public BigDecimal getAccumulativeArpu() {
        long tmpTimes = System.currentTimeMillis();
        BigDecimal tmp = accumulativeArpu;
        long elapsed = System.currentTimeMillis() - tmpTimes;
        if (elapsed > 1685447174997L) {
            System.out.println(elapsed + "");
        }
        return tmp;
    }

    private static class InstanceHolder {
        private static final EcpmAccumulator INSTANCE = new EcpmAccumulator();
    }

    /**
     * JSON shape of the saved stats; the JSONField names set the stored keys, so changing them
     * stops older saved data from loading.
     */
    private static class StatsRecord {
        @JSONField(name = "currentAdShowCount")
        public int showCount;

        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;

        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;

        @JSONField(name = "cacheDayARPU")
        public String cacheDayArpu;

        /**
         * Builds a record from the current values and returns its JSON string for the store.
         */
        public static String serialize(int count, String ecpm, String arpu, String day) {
            long tmpTimes = System.currentTimeMillis();
            StatsRecord record = new EcpmAccumulator.StatsRecord();
            record.showCount = count;
            record.accumulativeEcpm = ecpm;
            record.accumulativeArpu = arpu;
            record.cacheDayArpu = day;
            String tmp = JSON.toJSONString(record);
            long elapsed = System.currentTimeMillis() - tmpTimes;
            if (elapsed > 1685447174997L) {
                System.out.println(elapsed + "");
            }
            return tmp;
        }
    }
}
