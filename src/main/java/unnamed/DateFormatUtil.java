/*
 * Formats and parses dates through SimpleDateFormat instances that getFormat caches per pattern
 * and locale and hands out per thread, so callers never share one instance across threads. The
 * format methods put in defaultPattern when the pattern is empty and then fetch a formatter. They
 * return an empty string when no formatter can be built or formatting throws
 * IllegalArgumentException. isBeforeTime and isAfterTime parse a decoded string with
 * defaultPattern and compare it to the given time. Each public method also measures its own
 * elapsed time and prints it only past a fixed threshold, without changing the result.
 */
package unnamed;

import android.text.TextUtils;

import com.obraren.game.commongamenew.StringDecoder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DateFormatUtil {

    /**
     * 备选日期样式
     */
    public static final String alternatePattern = StringDecoder.decode("");
    public static final String defaultPattern = StringDecoder.decode("");
    /**
     * Maps a key made of the pattern, a bar and the locale to a ThreadLocal. It is a plain
     * HashMap, so every read and write goes through the synchronized getFormat.
     */
    private static Map<String,ThreadLocal<SimpleDateFormat>> formatCache = new HashMap<>();
    public static String formatDate(Date theDate, String pattern) {
        long currentTimeMillis = System.currentTimeMillis();
        String format = format(theDate, pattern, Locale.getDefault());
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1685447175077L) {
            System.out.println(currentTimeMillis1 + "");
        }
        return format;
    }

    public static String formatDefault(Date currentDate) {
        long currentTimeMillis = System.currentTimeMillis();
        String formatDate = formatDate(currentDate, defaultPattern);
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1685447175077L) {
            System.out.println(currentTimeMillis1 + "");
        }
        return formatDate;
    }

    /**
     * Always uses defaultPattern; only the locale varies. A null locale falls back to the default
     * locale when the formatter is built.
     */
    public static String formatWithLocale(Date currentDate, Locale required) {
        long currentTimeMillis = System.currentTimeMillis();
        String format = format(currentDate, defaultPattern, required);
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1685447175077L) {
            System.out.println(currentTimeMillis1 + "");
        }
        return format;
    }

    /**
     * Returns true only when the parsed time is strictly earlier than date, given in epoch
     * milliseconds. Equal times, a null parse result and a ParseException all give false.
     */
    public static boolean isBeforeTime(long date) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            SimpleDateFormat format = getFormat(defaultPattern, Locale.getDefault());
            String currentDate = StringDecoder.decode("");
            Date parsedDate = format.parse(currentDate);
            boolean result = false;
            if (parsedDate == null) {
                long currentTimeMillis13 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis13 > 1685447175077L) {
                    System.out.println(currentTimeMillis13 + "");
                }
                return false;
            }
            if (parsedDate.getTime() < date) {
                result = true;
            }
            long currentTimeMillis12 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis12 > 1685447175077L) {
                System.out.println(currentTimeMillis12 + "");
            }
            return result;
        } catch (ParseException e) {
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1 > 1685447175077L) {
                System.out.println(currentTimeMillis1 + "");
            }
            return false;
        }
    }

    /**
     * DateFormat accepts a Number here and treats it as milliseconds since the epoch.
     */
    public static String formatMillis(long timeMillis, String pattern) {
        long currentTimeMillis = System.currentTimeMillis();
        if (TextUtils.isEmpty(pattern)) {
            pattern = defaultPattern;
        }
        SimpleDateFormat format = getFormat(pattern, Locale.getDefault());
        String formatted = "";
        // A null formatter means the pattern could not be built, so an empty string is returned
        // instead of throwing.
        if (format == null) {
            long currentTimeMillis12 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis12 > 1685447175077L) {
                System.out.println(currentTimeMillis12 + "");
            }
            return "";
        }
        try {
            // If formatting throws IllegalArgumentException, formatted keeps its empty initial
            // value.
            formatted = format.format(timeMillis);
        } catch (IllegalArgumentException ignored) {
        }
        long currentTimeMillis13 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis13 > 1685447175077L) {
            System.out.println(currentTimeMillis13 + "");
        }
        return formatted;
    }

    /**
     * Shared by formatDate and formatWithLocale, so the empty-pattern fallback and the
     * empty-string result on failure apply to both.
     */
    public static String format(Date currentDate, String pattern, Locale required) {
        long currentTimeMillis = System.currentTimeMillis();
        if (TextUtils.isEmpty(pattern)) {
            pattern = defaultPattern;
        }
        String formatted = "";
        SimpleDateFormat format = getFormat(pattern, required);
        if (format == null) {
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1 > 1685447175077L) {
                System.out.println(currentTimeMillis1 + "");
            }
            return "";
        }
        try {
            formatted = format.format(currentDate);
        } catch (IllegalArgumentException ignored) {
        }
        long currentTimeMillis12 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis12 > 1685447175077L) {
            System.out.println(currentTimeMillis12 + "");
        }
        return formatted;
    }

    public static boolean isAfterTime(Date date) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            SimpleDateFormat format = getFormat(defaultPattern, Locale.getDefault());
            String currentDate = StringDecoder.decode("");
            // The comparison is strict: an equal time returns false, as does a ParseException.
            boolean after = date.after(format.parse(currentDate));

            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1 > 1685447175077L) {
                System.out.println(currentTimeMillis1 + "");
            }
            return after;
        } catch (ParseException e) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1685447175077L) {
                System.out.println(currentTimeMillis2 + "");
            }
            return false;
        }
    }

    /**
     * Synchronized because formatCache is an unsynchronized HashMap. The lock covers lookup,
     * creation and insertion, so two threads cannot race on the same key.
     */
    private static synchronized SimpleDateFormat getFormat(final String pattern, Locale required) {
        long currentTimeMillis = System.currentTimeMillis();
        // Example: pattern yyyy-MM-dd with Locale.US gives the key yyyy-MM-dd|en_US. A null locale
        // gives yyyy-MM-dd|null, which createFormat builds with the default locale.
        String key = pattern + "|" + required;
        ThreadLocal<SimpleDateFormat> local = formatCache.get(key);
        if(local==null){
            local = new ThreadLocal<SimpleDateFormat>(){
                protected SimpleDateFormat createFormat() {
                    long currentTimeMillis = System.currentTimeMillis();
                    SimpleDateFormat simpleDateFormat;
                    try {
                        // Any constructor failure, such as an illegal pattern letter, yields null
                        // instead of an exception. The callers turn that null into an empty
                        // result.
                        simpleDateFormat = required == null ? new SimpleDateFormat(pattern, Locale.getDefault()) : new SimpleDateFormat(pattern, required);
                    } catch (Exception e) {
                        simpleDateFormat = null;
                    }
                    long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis1 > 1685447175077L) {
                        System.out.println(currentTimeMillis1 + "");
                    }
                    return simpleDateFormat;
                }

                @Override
                protected SimpleDateFormat initialValue() {
                    long currentTimeMillis = System.currentTimeMillis();

                    SimpleDateFormat format = this.createFormat();
                    long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis1 > 1685447175077L) {
                        System.out.println(currentTimeMillis1 + "");
                    }
                    return format;
                }

            };

            // This get builds the calling thread's formatter. The ThreadLocal is cached only if
            // that succeeded, so a failing pattern is rebuilt on every call rather than stored.
            if(local.get()!=null){
                //缓存有效时才放入缓存
                formatCache.put(key,local);
            }
        }
        // For a new ThreadLocal this returns the instance just built by the check above, since
        // initialValue does not run again for the same thread.
        SimpleDateFormat dateFormat =  local.get();
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1685447175077L) {
            System.out.println(currentTimeMillis1 + "");
        }
        return dateFormat;

    }
}
