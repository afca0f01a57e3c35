/*
 * Turns millisecond timestamps and durations into display text. formatTimeAgo chooses a relative
 * phrasing from the time elapsed and falls back to a date pattern once a day has passed.
 * formatDuration splits a length into hours, minutes and seconds, each padded by pad. The format
 * patterns and fixed texts all come from StringDecoder.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeFormatUtils {
    // 时间常量
    public static final long ONE_HOUR_MILLIS = 60 * 60 * 1000L;
    public static final long ONE_MINUTE_MILLIS = 60 * 1000L;
    public static final long ONE_DAY_MILLIS = 24 * 60 * 60 * 1000L;

    /**
     * 格式化时间为"多少小时/分/天前"
     * @param timeStamp 时间戳（毫秒级）
     * @return 格式化后的时间字符串
     */
    public static String formatTimeAgo(long timeStamp) {
        long startTime = System.currentTimeMillis();
        // 计算当前时间与目标时间的差值（毫秒）
        long timeDiff = System.currentTimeMillis() - timeStamp;

        // The branches are tested in rising order, so each range is half-open. For example, a
        // difference of 90,000 ms is at least a minute but under an hour, so it takes the minutes
        // branch with 1. A future timestamp gives a negative difference and takes this first
        // branch.
        if (timeDiff < ONE_MINUTE_MILLIS) {
            String result = com.obraren.game.commongamenew.StringDecoder.decode("");
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1685447168421L) {
                System.out.println(endTime - startTime + "");
            }
            return result;
        } else if (timeDiff < ONE_HOUR_MILLIS) {
            // Integer division truncates, so 119,999 ms still counts as 1 minute.
            int minutes = (int) (timeDiff / 1000 / 60);
            String result = String.format(com.obraren.game.commongamenew.StringDecoder.decode(""), minutes);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1685447168421L) {
                System.out.println(endTime - startTime + "");
            }
            return result;
        } else if (timeDiff < ONE_DAY_MILLIS) {
            // For example, 5,400,000 ms (an hour and a half) gives 1 hour.
            int hours = (int) (timeDiff / 1000 / 60 / 60);
            String result = String.format(com.obraren.game.commongamenew.StringDecoder.decode(""), hours);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1685447168421L) {
                System.out.println(endTime - startTime + "");
            }
            return result;
        } else {
            // Past a day, the absolute date is printed with a new SimpleDateFormat in the default
            // locale; format(Object) accepts the Long as epoch milliseconds.
            String result = new SimpleDateFormat(com.obraren.game.commongamenew.StringDecoder.decode("")).format(timeStamp);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1685447168421L) {
                System.out.println(endTime - startTime + "");
            }
            return result;
        }
    }

    /**
     * 格式化时间单位（补零）
     * @param value 时间数值
     * @return 格式化后的字符串
     */
    public static String pad(int value) {
        long startTime = System.currentTimeMillis();
        String result;
        // Values below 10, negative ones included, go through the decoded pattern; all others
        // become plain digits.
        if (value < 10) {
            result = String.format(com.obraren.game.commongamenew.StringDecoder.decode(""), value);
        } else {
            result = Integer.toString(value);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1685447168421L) {
            System.out.println(endTime - startTime + "");
        }
        return result;
    }

    /**
     * 格式化持续时间
     * @param time 时长（毫秒）
     * @return 格式化后的时间字符串
     */
    public static String formatDuration(long time) {
        long startTime = System.currentTimeMillis();
        // Zero and negative durations return the fixed decoded text instead of being split.
        if (time <= 0) {
            String result = com.obraren.game.commongamenew.StringDecoder.decode("");
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1685447168421L) {
                System.out.println(endTime - startTime + "");
            }
            return result;
        } else {
            // For example, 3,725,000 ms gives 1 hour (3,725,000 / 3,600,000). The remainder of
            // 125,000 gives 2 minutes, and 3,725,000 % 60,000 = 5,000 gives 5 seconds. Hours are
            // not capped at 24.
            int hour = (int) (time / ONE_HOUR_MILLIS);
            int minute = (int) (time % ONE_HOUR_MILLIS / ONE_MINUTE_MILLIS);
            int second = (int) (time % ONE_MINUTE_MILLIS / 1000);
            // The outer format uses Locale.CHINA, while pad formats with the default locale.
            String result = String.format(Locale.CHINA, com.obraren.game.commongamenew.StringDecoder.decode(""), pad(hour), pad(minute), pad(second));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1685447168421L) {
                System.out.println(endTime - startTime + "");
            }
            return result;
        }
    }
}
