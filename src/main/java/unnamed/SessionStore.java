/*
 * Keeps one process-wide SessionStore over a named PreferenceStore and exposes typed reads and
 * writes for a fixed set of keys: three strings, an int, a flag, a last-visit timestamp, a visit
 * count, a running counter and a per-day counter. The writers overwrite values directly, so a read
 * reflects the last put on that key. clear and resetCounters reset two disjoint groups of keys,
 * except that both zero the timestamp. Every method times its own body and prints the elapsed
 * milliseconds only when that exceeds a fixed constant.
 */
package unnamed;

import android.text.TextUtils;

import com.polestar.core.adcore.core.AdCoreConfig;
import com.obraren.game.commongamenew.StringDecoder;

import java.util.Calendar;

/**
 * Singleton wrapper around a PreferenceStore holding string, int, flag,
 * timestamp and counter values.
 */
@SuppressWarnings("unused")
public class SessionStore {
    /**
     * Created on the first getInstance call and returned unchanged afterwards.
     */
    private static SessionStore instance;
    // underlying preference store
    private PreferenceStore store;
    private static boolean initialized;

    private SessionStore() {
        // The store file name comes from Keys.storeName, so every instance reads and writes the
        // same preference file.
        this.store = new PreferenceStore(AdCoreConfig.getContext(), Keys.storeName);
    }

    public static SessionStore getInstance() {
        long startMs=System.currentTimeMillis();if (instance == null) {
            instance = new SessionStore();
        }
        SessionStore sessionStore= instance;
        long cost = System.currentTimeMillis()-startMs;
        // The elapsed time is printed only past this fixed threshold; the same guard follows each
        // method below.
        if (cost> 1685447175269L) System.out.println(cost+"ms)");
        return sessionStore;
    }

    public boolean isTimestampSet() {
        // Any nonzero value counts, so a negative timestamp is reported as set here but not by
        // hasTimestamp.
        long startMs=System.currentTimeMillis();boolean timestampSet= this.store.getLong(Keys.timestampKey)!=0L;
        long cost = System.currentTimeMillis()-startMs;
        if (cost> 1685447175269L) System.out.println(cost+"ms)");
        return timestampSet;
    }


    public void setIntValue(int value) {
        long startMs=System.currentTimeMillis();store.putInt(Keys.intKey, value);
        long cost = System.currentTimeMillis()-startMs;
        if (cost> 1685447175269L) System.out.println(cost+"ms)");
    }

    public void clear() {
        long startMs=System.currentTimeMillis();store.putString(Keys.secondKey, "");
        // Writing -1 rather than removing the key makes hasIntValue return false; removing the
        // flag makes isFlagSet return false. The visit count and running counter are left as they
        // were.
        store.putInt(Keys.intKey, -1);
        store.putString(Keys.firstKey, "");
        store.putString(Keys.thirdKey, "");
        store.putLong(Keys.timestampKey, 0);
        store.remove(Keys.flagKey);
        long cost = System.currentTimeMillis()-startMs;
        if (cost> 1685447175269L) System.out.println(cost+"ms)");
    }

    public void resetCounters() {
        // Only the timestamp and the two counts are cleared; the three strings, the int and the
        // flag keep their values.
        long startMs=System.currentTimeMillis();store.putLong(Keys.timestampKey, 0);
        store.putInt(Keys.visitCountKey, 0);
        store.putLong(Keys.counterKey, 0);
        long cost = System.currentTimeMillis()-startMs;
        if (cost> 1685447175269L) System.out.println(cost+"ms)");
    }

    public String getThird() {
        long startMs=System.currentTimeMillis();String third = store.getString(Keys.thirdKey);
        long cost = System.currentTimeMillis()-startMs;
        if (cost> 1685447175269L) System.out.println(cost+"ms)");
        return third;
    }

    public boolean hasTimestamp() {
        long startMs=System.currentTimeMillis();boolean timestampPositive= store.getLong(Keys.timestampKey)>0L;
        long cost = System.currentTimeMillis()-startMs;
        if (cost> 1685447175269L) System.out.println(cost+"ms)");
        return timestampPositive;
    }

    public long addToCounter(int value) {
        // Read, add, write back and return the new total, e.g. stored 5 with value 3 stores and
        // returns 8; a negative value lowers the total.
        long startMs=System.currentTimeMillis();long counter = store.getLong(Keys.counterKey);
        counter += value;
        store.putLong(Keys.counterKey, counter);
        long cost = System.currentTimeMillis()-startMs;
        if (cost> 1685447175269L) System.out.println(cost+"ms)");
        return counter;
    }

    public int getIntValue() {
        long startMs=System.currentTimeMillis();int intValue = store.getInt(Keys.intKey);
        long cost = System.currentTimeMillis()-startMs;
        if (cost> 1685447175269L) System.out.println(cost+"ms)");
        return intValue;
    }

    public void saveConfig(String first, String second, String third, int intValue, boolean flag){
        long startMs=System.currentTimeMillis();store.putString(Keys.firstKey, first);
        store.putString(Keys.secondKey, second);
        store.putString(Keys.thirdKey, third);
        store.putInt(Keys.intKey, intValue);
        store.putBoolean(Keys.flagKey, flag);
        long cost = System.currentTimeMillis()-startMs;
        if (cost> 1685447175269L) System.out.println(cost+"ms)");
    }

    public String getFirst() {
        long startMs=System.currentTimeMillis();String first = store.getString(Keys.firstKey);
        long cost = System.currentTimeMillis()-startMs;
        if (cost> 1685447175269L) System.out.println(cost+"ms)");
        return first;
    }

    public boolean hasIntValue() {
        // Both the -1 written by clear or resetIntValue and a stored 0 make this false.
        long startMs=System.currentTimeMillis();boolean intValuePositive= store.getInt(Keys.intKey)>0;
        long cost = System.currentTimeMillis()-startMs;
        if (cost> 1685447175269L) System.out.println(cost+"ms)");
        return intValuePositive;
    }

    public void resetIntValue() {
        long startMs=System.currentTimeMillis();store.putInt(Keys.intKey, -1);
        long cost = System.currentTimeMillis()-startMs;
        if (cost> 1685447175269L) System.out.println(cost+"ms)");
    }

    public int getDayCount() {
        long startMs=System.currentTimeMillis();int dayCount = store.getInt(Keys.visitCountKey);
        long cost = System.currentTimeMillis()-startMs;
        if (cost> 1685447175269L) System.out.println(cost+"ms)");
        return dayCount;
    }

    // stored as "<day of year><separator><count>"; the count restarts on a new day
    public long addDailyCount(int value) {
        // Only the day of the year is kept, so the same day number in another year still counts as
        // the same day.
        long startMs=System.currentTimeMillis();final Calendar calendar = Calendar.getInstance();
        final int day = calendar.get(Calendar.DAY_OF_YEAR);
        String stored = store.getString(Keys.dailyKey);
        if (TextUtils.isEmpty(stored)) {
            // With nothing stored yet, value becomes the first count for today.
            store.putString(Keys.dailyKey, day + StringDecoder.decode("") + value);
            long cost = System.currentTimeMillis()-startMs;
            if (cost> 1685447175269L) System.out.println(cost+"ms)");
            return value;
        } else {
            String[] parts = stored.split(StringDecoder.decode(""));
            long count = value;
            int storedDay = day;
            // storedDay and count start at today and value, so a failed parse keeps whichever of
            // them was not overwritten. If both fail, the same-day branch then doubles value, e.g.
            // value 3 gives 6.
            try {
                storedDay = Integer.parseInt(parts[0]);
                count = Long.parseLong(parts[1]);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Stored day 100 with count 4 and value 2 gives 6 on day 100 and restarts at 2 on day
            // 101.
            if (day == storedDay) {
                count += value;
            } else {
                count = value;
            }
            store.putString(Keys.dailyKey, day + StringDecoder.decode("") + count);
            long cost = System.currentTimeMillis()-startMs;
            if (cost> 1685447175269L) System.out.println(cost+"ms)");
            return count;
        }
    }

    public boolean hasSecond() {
        long startMs=System.currentTimeMillis();boolean secondSet= !TextUtils.isEmpty(store.getString(Keys.secondKey));
        long cost = System.currentTimeMillis()-startMs;
        if (cost> 1685447175269L) System.out.println(cost+"ms)");
        return secondSet;
    }

    public boolean isFlagSet() {
        // The contains check makes a missing key read false, whatever default getBoolean would
        // return.
        long startMs=System.currentTimeMillis();boolean flagSet= store.contains(Keys.flagKey) && store.getBoolean(Keys.flagKey);
        long cost = System.currentTimeMillis()-startMs;
        if (cost> 1685447175269L) System.out.println(cost+"ms)");
        return flagSet;
    }

    public void recordVisit() {
        // Stamps the current time and raises the visit count by one through getDayCount. The count
        // grows on every call and is reset only by resetCounters.
        long startMs=System.currentTimeMillis();store.putLong(Keys.timestampKey, System.currentTimeMillis());
        final int dayCount = this.getDayCount();
        store.putInt(Keys.visitCountKey, dayCount +1);
        long cost = System.currentTimeMillis()-startMs;
        if (cost> 1685447175269L) System.out.println(cost+"ms)");
    }

    public String getSecond() {
        long startMs=System.currentTimeMillis();String second = store.getString(Keys.secondKey);
        long cost = System.currentTimeMillis()-startMs;
        if (cost> 1685447175269L) System.out.println(cost+"ms)");
        return second;
    }

    // preference file name and keys
    private static final class Keys {
        /**
         * Each key is decoded once, when Keys is first loaded, and reused for every later read and
         * write.
         */
        private static final String storeName = StringDecoder.decode("");
        private static final String timestampKey = StringDecoder.decode("");
        private static final String counterKey = StringDecoder.decode("");
        private static final String secondKey = StringDecoder.decode("");
        private static final String intKey = StringDecoder.decode("");
        private static final String firstKey = StringDecoder.decode("");
        private static final String thirdKey = StringDecoder.decode("");
        private static final String visitCountKey = StringDecoder.decode("");
        private static final String dailyKey = StringDecoder.decode("");
        public static final String flagKey = StringDecoder.decode("");
    }
}
