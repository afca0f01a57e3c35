/*
 * Static helpers that turn timestamps, date strings and calendar fields into display strings, day
 * and week numbers, and range or interval checks. Nearly every method builds a fresh Calendar or
 * SimpleDateFormat in the default time zone and locale, so results follow the device settings and
 * no state is shared between calls. The FormatTimeType patterns feed the formatting methods, and
 * several helpers take the current time from getCurrentTimeMillis. Month arguments are 1 to 12 and
 * are converted to Calendar's 0-based months inside each method.
 */
package com.branevan.game.utils.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

public class DateTimeUtil {

    /**
     * Named SimpleDateFormat patterns passed to the formatting methods; the _zh entries use
     * Chinese unit characters between fields, and the other entries use digits with dash, slash,
     * dot or colon separators.
     */
    public enum FormatTimeType {
        /**
         * 中文时间格式
         */
        yyyyMMddHHmm_zh("yyyy年MM月dd日 HH:mm"),
        yyyyMMddHHmmss_zh("yyyy年MM月dd日 HH:mm:ss"),
        yyyyMMdd_zh("yyyy年MM月dd日"),
        yyyyMM_zh("yyyy年MM月"),
        MMddHHmm_zh("MM月dd日 HH:mm"),
        MMdd_zh("MM月dd日"),
        HHmmss_zh("HH时mm分ss秒"),
        mmss_zh("mm分ss秒"),
        /**
         * 英文时间格式
         */
        yyyyMMddHHmmss_en("yyyy-MM-dd HH:mm:ss"),
        yyyyMMddHHmmssNotLine_en("yyyyMMddHHmmss"),
        yyyyMMddHHmm_en("yyyy-MM-dd HH:mm"),
        yyyyMMdd_en("yyyy-MM-dd"),
        yyyyMMdd_dot("yyyy.MM.dd"),
        yyyyMMdd_diagonal("yyyy/MM/dd"),
        MMddHHmm_en("MM-dd HH:mm"),
        MMdd_en("MM-dd"),
        HHmmss_en("HH:mm:ss"),
        HHmm_en("HH:mm"),
        YY_MM("yy.MM"),
        mmss_en("mm:ss"),
        mmss_s_en("m:ss.S"),
        ss_S("ss.S"),
        s_S("s.S");

        /**
         * The pattern handed to SimpleDateFormat; it is set once by the constructor and exposed
         * through getFormateString.
         */
        String formateString;

        FormatTimeType(String formateString) {
            this.formateString = formateString;
        }

        public String getFormateString() {
            return formateString;
        }
    }

    /**
     * 格式化表示一个持续时间，用时、分、秒表示
     *
     * @param second 秒
     * @return 格式化后的string
     */
    public static String formatDurationChinese(long second) {
        // Splits the seconds into whole hours, leftover minutes and leftover seconds, e.g. 3725
        // gives 1, 2 and 5, rendered as 1时2分5秒.
        StringBuilder sb = new StringBuilder();
        int hours = (int) (second / 3600);
        int minute = (int) ((second - hours * 3600) / 60);
        int secondRemained = (int) (second - hours * 3600 - minute * 60);
        // The hour part appears only when it is positive, so 59 seconds renders as 0分59秒 with no
        // hour part.
        if (hours > 0) {
            sb.append(hours);
            sb.append("时");
        }
        // For non-negative input both the minute and second parts are always written, even when
        // they are zero.
        if (minute >= 0) {
            sb.append(minute);
            sb.append("分");
        }
        if (secondRemained >= 0) {
            sb.append(secondRemained);
            sb.append("秒");
        }
        return sb.toString();
    }

    /**
     * 格式化表示一个持续时间，用 ：来分割
     *
     * @param second 秒
     * @return 格式化后的string
     */
    public static String formatDurationFromSeconds(long second) {
        // Uses the same hour, minute and second split as formatDurationChinese, but joins the
        // parts with colons.
        StringBuilder sb = new StringBuilder();
        int hours = (int) (second / 3600);
        int minute = (int) ((second - hours * 3600) / 60);
        int secondRemained = (int) (second - hours * 3600 - minute * 60);
        // Hours are written unpadded and only when positive, so 3725 gives 1:02:05 and 65 gives
        // 01:05.
        if (hours > 0) {
            sb.append(hours);
            sb.append(":");
        }
        if (minute >= 0) {
            // Pads minutes and seconds below 10 with a leading zero so each takes two digits.
            if (minute < 10) {
                sb.append("0");
                sb.append(minute);
                sb.append(":");
            } else {
                sb.append(minute);
                sb.append(":");
            }
        }
        if (secondRemained >= 0) {
            if (secondRemained < 10) {
                sb.append("0");
                sb.append(secondRemained);
            } else {
                sb.append(secondRemained);
            }
        }
        return sb.toString();
    }

    /**
     * 格式化表示一个持续时间，用 ：来分割
     *
     * @param millisecond 毫秒
     * @return 格式化后的string
     */
    public static String formatDurationFromMillis(long millisecond) {
        // Integer division drops the sub-second remainder, so 1999 ms formats the same as 1000 ms,
        // giving 00:01.
        long second = millisecond / 1000;
        return formatDurationFromSeconds(second);
    }

    /**
     * 包含时分秒
     *
     * @param second 秒
     * @return 格式化后
     */
    public static String formatClockTime(long second) {
        // Unlike formatDurationFromSeconds, the hour field is always written and padded to two
        // digits, so 3725 gives 01:02:05 and 59 gives 00:00:59; hours of 100 or more print in
        // full.
        StringBuilder sb = new StringBuilder();
        int hours = (int) (second / 3600);
        int minute = (int) ((second - hours * 3600) / 60);
        int secondRemained = (int) (second - hours * 3600 - minute * 60);
        if (hours >= 0) {
            if (hours < 10) {
                sb.append("0");
                sb.append(hours);
                sb.append(":");
            } else {
                sb.append(hours);
                sb.append(":");
            }
        }
        if (minute >= 0) {
            if (minute < 10) {
                sb.append("0");
                sb.append(minute);
                sb.append(":");
            } else {
                sb.append(minute);
                sb.append(":");
            }
        }
        if (secondRemained >= 0) {
            if (secondRemained < 10) {
                sb.append("0");
                sb.append(secondRemained);
            } else {
                sb.append(secondRemained);
            }
        }

        return sb.toString();
    }

    /**
     * 时间戳转日期格式,可按不同时间格式类型转换
     *
     * @param milliseconds 时间戳，长度不足13位的，会当作秒自动转换为毫秒
     * @param formatType   需要转换的时间格式
     * @return 格式化后的日期
     */
    public static String formatTimestamp(long milliseconds, FormatTimeType formatType) {

        // Counts decimal digits to guess the unit: fewer than 13 digits is taken as seconds and
        // multiplied by 1000, so 1600000000 (10 digits) becomes 1600000000000 ms, while a 13-digit
        // millisecond value is used unchanged.
        String strMilliseconds = String.valueOf(milliseconds);
        long finalMilliseconds = 0L;
        if (strMilliseconds.length() < 13) {
            finalMilliseconds = milliseconds * 1000;
        } else {
            finalMilliseconds = milliseconds;
        }
        // Formats in the default time zone, so the same instant can produce different text on
        // devices set to different zones.
        SimpleDateFormat formatter = new SimpleDateFormat(formatType.getFormateString());
        Date date = new Date(finalMilliseconds);
        return formatter.format(date);
    }

    /**
     * 将yyyy-MM-dd日期格式化为需要的格式
     *
     * @param date       yyyy-MM-dd格式日期
     * @param formatType 需要格式化的类型
     * @return 格式化后数据
     */
    public static String reformatDate(String date, FormatTimeType formatType) throws ParseException {
        // The input must match yyyy-MM-dd; otherwise parse throws ParseException, which the method
        // passes on to the caller.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date d = sdf.parse(date);
        return new SimpleDateFormat(formatType.getFormateString()).format(d);
    }

    /**
     * 将yyyy-MM-dd HH:mm日期格式化为需要的格式
     *
     * @param date       yyyy-MM-dd HH:mm格式日期
     * @param formatType 需要格式化的类型
     * @return 格式化后数据
     */
    public static String reformatDateTime(String date, FormatTimeType formatType) throws ParseException {
        // Same as reformatDate, but the input must also carry a HH:mm time.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date d = sdf.parse(date);
        return new SimpleDateFormat(formatType.getFormateString()).format(d);
    }

    /**
     * 给定年月日，返回日期加星期
     *
     * @return [MM月dd日, 周X]
     */
    public static String[] getDateAndWeekdayLabel(int year, int month, int day) {
        String[] strings = new String[2];
        // Calendar.set keeps the current time of day and takes a 0-based month, which is why one
        // is subtracted from month.
        Calendar c = Calendar.getInstance();
        c.set(year, month - 1, day);
        long millis = c.getTimeInMillis();
        SimpleDateFormat sdf = new SimpleDateFormat(FormatTimeType.MMdd_zh.getFormateString());
        strings[0] = sdf.format(new Date(millis));
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so subtracting one maps Sunday to case
        // 0 and Saturday to case 6.
        switch ((c.get(Calendar.DAY_OF_WEEK) - 1)) {
            case 0:
                strings[1] = "周日";
                break;
            case 1:
                strings[1] = "周一";
                break;
            case 2:
                strings[1] = "周二";
                break;
            case 3:
                strings[1] = "周三";
                break;
            case 4:
                strings[1] = "周四";
                break;
            case 5:
                strings[1] = "周五";
                break;
            case 6:
                strings[1] = "周六";
                break;
            default:
                strings[1] = "周六";
                break;
        }
        return strings;
    }

    /**
     * 给定时间戳的毫秒数，返回星期
     *
     * @param datetime 时间戳的毫秒数
     * @return 星期
     */
    public static String getChineseWeekdayName(long datetime) {
        // Uses the same Sunday = 0 mapping as getDateAndWeekdayLabel, applied to an
        // epoch-millisecond timestamp in the default time zone.
        Calendar c = Calendar.getInstance();
        Date date = new Date(datetime);
        c.setTime(date);
        String weekday = "";
        switch ((c.get(Calendar.DAY_OF_WEEK) - 1)) {
            case 0:
                weekday = "周日";
                break;
            case 1:
                weekday = "周一";
                break;
            case 2:
                weekday = "周二";
                break;
            case 3:
                weekday = "周三";
                break;
            case 4:
                weekday = "周四";
                break;
            case 5:
                weekday = "周五";
                break;
            case 6:
                weekday = "周六";
                break;
            default:
                weekday = "周六";
                break;
        }
        return weekday;
    }

    /**
     * Parses a yyyy-MM-dd HH:mm string and returns its weekday label using the same Sunday = 0
     * mapping; a string that does not match throws ParseException to the caller.
     */
    public static String getChineseWeekdayNameFromString(String datetime) throws ParseException {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = formatter.parse(datetime);
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        String weekday = "";
        switch ((c.get(Calendar.DAY_OF_WEEK) - 1)) {
            case 0:
                weekday = "周日";
                break;
            case 1:
                weekday = "周一";
                break;
            case 2:
                weekday = "周二";
                break;
            case 3:
                weekday = "周三";
                break;
            case 4:
                weekday = "周四";
                break;
            case 5:
                weekday = "周五";
                break;
            case 6:
                weekday = "周六";
                break;
            default:
                weekday = "周六";
                break;
        }
        return weekday;
    }

    /**
     * 月份转天
     *
     * @param month 1-12
     * @return 该月份的总天数
     */
    public static int getDaysInMonth(int month) {
        // Works on the current year, so the result for February depends on whether the current
        // year is a leap year.
        Calendar c = Calendar.getInstance();
        // 设置月份
        c.set(Calendar.MONTH, month - 1);
        // Rolling the date back by one from day 1 wraps to the last day of the same month without
        // changing the month, so the resulting day number is the month's length, e.g. 29 for
        // February in a leap year. Both fields are set before any read, so the calendar resolves
        // them together and today's day of month cannot push the date into the next month.
        c.set(Calendar.DATE, 1);
        //把日期回滚一天,正数往后推,负数往前移动
        c.roll(Calendar.DATE, -1);
        return c.get(Calendar.DATE);
    }

    /**
     * 获取某年某月的天数
     *
     * @param year  比如2021
     * @param month 比如6月
     * @return 该年月的天数
     */
    public static int getDaysInMonthOfYear(int year, int month) {
        // Same roll-back-from-day-1 approach as getDaysInMonth, but with an explicit year, so
        // getDaysInMonthOfYear(2021, 2) gives 28.
        Calendar c = Calendar.getInstance();
        // 设置年份
        c.set(Calendar.YEAR, year);
        // 设置月份
        c.set(Calendar.MONTH, month - 1);
        // 设置日历中月份的第一天
        c.set(Calendar.DATE, 1);
        // 获取月份的最后一天的日期
        //把日期回滚一天,正数往后推,负数往前移动
        c.roll(Calendar.DATE, -1);
        return c.get(Calendar.DATE);
    }

    /**
     * Below 10000 ms the value is formatted as the two-digit seconds field of a Date, e.g. 7000
     * becomes 07; from 10000 ms on it is whole seconds by integer division, e.g. 12345 becomes 12.
     */
    public static String formatElapsedSeconds(long millis) throws ParseException {
        String seconds = null;
        if (millis < 10 * 1000) {
            seconds = new SimpleDateFormat("ss").format(new Date(millis));
        } else {
            seconds = (millis / 1000) + "";
        }
        return seconds;
    }

    /**
     * 获得当前月份天数
     */
    public static int getDaysInCurrentMonth() {
        // Applies the same roll-back-from-day-1 calculation to the current month.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DATE, 1);
        //把日期回滚一天,正数往后推,负数往前移动
        c.roll(Calendar.DATE, -1);
        return c.get(Calendar.DATE);
    }

    /**
     * 获得当前系统年份
     */
    public static int getCurrentYear() {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(System.currentTimeMillis());
        int currentYear = c.get(Calendar.YEAR);
        return currentYear;
    }

    /**
     * 获得当前系统月份，1-12月
     */
    public static int getCurrentMonth() {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(System.currentTimeMillis());
        // Calendar.MONTH is 0-based, so one is added to report months 1 to 12.
        int currentMonth = c.get(Calendar.MONTH) + 1;
        return currentMonth;
    }

    /**
     * 获得当前月份为，第几天
     */
    public static int getCurrentDay() {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(System.currentTimeMillis());
        int currentDay = c.get(Calendar.DAY_OF_MONTH);
        return currentDay;
    }

    /**
     * 获取当前系统毫秒数（1970到现在为止的毫秒数）
     */
    public static long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * 获取当前系统时间
     */
    public static String getNowDateTime() {
        // A current-time millisecond value has 13 digits, so formatTimestamp uses it unchanged and
        // does not scale it.
        return formatTimestamp(getCurrentTimeMillis(), FormatTimeType.yyyyMMddHHmmss_en);
    }

    /**
     * 获取中文格式当前系统时间
     */
    public static String getNowDateTimeChinese() {
        return formatTimestamp(getCurrentTimeMillis(), FormatTimeType.yyyyMMddHHmmss_zh);
    }


    /**
     * 按时间远近格式化：今天为HH:mm，今年为MM-dd HH:mm，其余为yyyy-MM-dd
     */
    public static String formatDateTimeSmart(long millis) {
        // Zero or negative timestamps return null rather than a formatted string.
        if (millis <= 0) {
            return null;
        }
        String time = null;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        long now = getCurrentTimeMillis();
        Calendar calendarNow = Calendar.getInstance();
        calendarNow.setTimeInMillis(now);
        Date date = new Date(millis);
        SimpleDateFormat simpleDateFormat = null;
        try {
            // Picks the pattern by how close the time is to now: HH:mm when year, month and day
            // all match, MM-dd HH:mm for another day in the same year, and yyyy-MM-dd for any
            // other year. Any exception during formatting is printed and null is returned.
            if (calendar.get(Calendar.YEAR) == calendarNow.get(Calendar.YEAR)) {
                if (calendar.get(Calendar.MONTH) == calendarNow.get(Calendar.MONTH)
                        && calendar.get(Calendar.DAY_OF_MONTH) == calendarNow.get(Calendar.DAY_OF_MONTH)) {
                    simpleDateFormat = new SimpleDateFormat(FormatTimeType.HHmm_en.getFormateString());
                } else {
                    simpleDateFormat = new SimpleDateFormat(FormatTimeType.MMddHHmm_en.getFormateString());
                }
            } else {
                simpleDateFormat = new SimpleDateFormat(FormatTimeType.yyyyMMdd_en.getFormateString());
            }
            time = simpleDateFormat.format(date);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
        return time;
    }

    /**
     * 给定毫秒值，返回 [年, 月, 一年中的第几周, 日]
     *
     * @param millis 毫秒值
     * @return 年、月、周、日
     */
    public static int[] getDateParts(long millis) {
        // Fills the array in the order year, month (1 to 12), week of year, day of month, all in
        // the default time zone.
        int[] parts = new int[4];
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int weekOfYear = c.get(Calendar.WEEK_OF_YEAR);
        // In late December WEEK_OF_YEAR can already report week 1 of the next year; adding 52
        // keeps such dates after the year's earlier weeks, e.g. a December day reported as week 1
        // becomes week 53. The week rules come from the default locale.
        if (month >= 11 && weekOfYear <= 1) {
            weekOfYear += 52;
        }
        int day = c.get(Calendar.DAY_OF_MONTH);
        parts[0] = year;
        parts[1] = month;
        parts[2] = weekOfYear;
        parts[3] = day;
        return parts;
    }

    /**
     * 判断毫秒值对应的时间是否是今天
     */
    public static boolean isToday(long millisenconds) {
        boolean isTodayTime = false;
        // Zero or negative timestamps are never treated as today.
        if (millisenconds <= 0) {
            return false;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millisenconds);
        long now = getCurrentTimeMillis();

        Calendar calendarNow = Calendar.getInstance();
        calendarNow.setTimeInMillis(now);
        // Compares year, month and day of month in the default time zone, so the result does not
        // depend on how many hours apart the two times are.
        if (calendar.get(Calendar.YEAR) == calendarNow.get(Calendar.YEAR)
                && calendar.get(Calendar.MONTH) == calendarNow.get(Calendar.MONTH)
                && calendar.get(Calendar.DAY_OF_MONTH) == calendarNow.get(Calendar.DAY_OF_MONTH)) {
            isTodayTime = true;
        }
        return isTodayTime;
    }

    /**
     * 判断给定时间与当前时间是否为同一年的同一天
     */
    private static boolean isSameDay(long date) {
        // Pattern D is the day of the year and y the year, so two times match only when both parts
        // print the same.
        SimpleDateFormat sdf = new SimpleDateFormat("D, y");
        return sdf.format(date).equals(sdf.format(System.currentTimeMillis()));
    }

    /**
     * 判断给定时间与当前时间是否为同一年的同一周
     */
    private static boolean isSameWeek(long date) {
        // Pattern w is the week of the year under the default locale's week rules, combined with
        // the year.
        SimpleDateFormat sdf = new SimpleDateFormat("w, y");
        return sdf.format(date).equals(sdf.format(System.currentTimeMillis()));
    }

    /**
     * 判断给定时间与当前时间是否为同一年
     */
    private static boolean isSameYear(long date) {
        // Compares only the printed year of the given time and of now.
        SimpleDateFormat sdf = new SimpleDateFormat("y");
        return sdf.format(date).equals(sdf.format(System.currentTimeMillis()));
    }

    /**
     * 判断给定时间是否是昨天
     */
    private static boolean isYesterday(long date) {
        // Pattern yD writes the year followed by the unpadded day of the year; both strings are
        // parsed as integers and the given day's number plus one is compared with today's.
        SimpleDateFormat sdf = new SimpleDateFormat("yD");
        return Integer.parseInt(sdf.format(date)) + 1
                == Integer.parseInt(sdf.format(System.currentTimeMillis()));
    }

    /**
     * 根据时间戳来判断是否是在3天内
     */
    public static boolean isWithinThreeDays(long createTime) {
        // A zero or negative creation time counts as within three days.
        if (createTime <= 0) {
            return true;
        }
        long now = getCurrentTimeMillis();
        long certStartTime = now - createTime;
        // 259200000 ms is 3 × 86400000, so three full days; both bounds are strict, and a time in
        // the future gives a negative difference and returns false.
        return (certStartTime > 0 && certStartTime < (259200000));
    }

    /**
     * 根据时间戳来判断是否是在30天内
     */
    public static boolean isWithin30Days(long uploadQiniuTime) {
        // Unlike isWithinThreeDays, a zero or negative time returns false here.
        if (uploadQiniuTime <= 0) {
            return false;
        }
        long now = getCurrentTimeMillis();
        long certStartTime = now - uploadQiniuTime;
        // 30 × 86400000L is computed as a long, giving 2592000000 ms, a value above
        // Integer.MAX_VALUE.
        return (certStartTime > 0 && certStartTime < (30 * 86400000L));
    }

    /**
     * 计算当前时间减去之前某个时间的差值 是否超过一天
     */
    public static boolean isOneDayPassedSince(long firstOpenTime) {
        // Zero or negative times never count as a day passed.
        if (firstOpenTime <= 0) {
            return false;
        }
        long now = getCurrentTimeMillis();
        long timePassed = now - firstOpenTime;
        // 86400000 ms is 24 hours; the comparison is strict, so a difference of exactly 24 hours
        // returns false.
        return (timePassed > 0 && timePassed > (86400000));
    }

    /**
     * 判定当前时间是否在给定时间区间
     *
     * @param startTime yyyy-MM-dd
     * @param endTime   yyyy-MM-dd
     * @return 是否在给定时间区间
     */
    public static boolean isNowInDateRange(String startTime, String endTime) {
        boolean isIn = false;
        // A null or empty bound returns false without parsing.
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            return isIn;
        } else {
            try {
                Calendar calendar = Calendar.getInstance();
                // Both bounds parse to midnight at the start of their day in the default time
                // zone, so the end date counts only at its first millisecond and later times that
                // day fall outside. A parse failure is printed and leaves the result false.
                SimpleDateFormat df = new SimpleDateFormat(FormatTimeType.yyyyMMdd_en.getFormateString());
                calendar.setTime(df.parse(startTime));
                long startDate = calendar.getTimeInMillis();
                calendar.setTime(df.parse(endTime));
                long endDate = calendar.getTimeInMillis();
                long nowDate = getCurrentTimeMillis();
                if (nowDate >= startDate && nowDate <= endDate) {
                    isIn = true;
                }
            } catch (ParseException parseException) {
                parseException.printStackTrace();
            }
        }
        return isIn;
    }

    /**
     * 判定当前时间是否在给定时间区间
     *
     * @param startTime yyyy-MM-dd HH:mm:ss
     * @param endTime   yyyy-MM-dd HH:mm:ss
     * @return 是否在给定时间区间
     */
    public static boolean isNowInDateTimeRange(String startTime, String endTime) {
        boolean isIn = false;
        // As in isNowInDateRange, a null or empty bound returns false.
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            return isIn;
        } else {
            // A bound that fails to parse comes back as 0, so an unparseable start leaves no lower
            // limit and an unparseable end makes the check false.
            long startDate = parseDateTimeToMillis(startTime);
            long endDate = parseDateTimeToMillis(endTime);
            long nowDate = getCurrentTimeMillis();
            if (nowDate >= startDate && nowDate <= endDate) {
                isIn = true;
            }
        }
        return isIn;
    }

    /**
     * yyyy-MM-dd HH:mm:ss 格式转化为时间毫秒值
     *
     * @param dateTime yyyy-MM-dd HH:mm:ss 格式时间
     * @return 毫秒值
     */
    public static long parseDateTimeToMillis(String dateTime) {

        // A null or empty string yields the current time, not zero.
        if (TextUtils.isEmpty(dateTime)) {
            return getCurrentTimeMillis();
        }
        try {
            // The Calendar step returns the parsed Date's instant unchanged; on a string that does
            // not match yyyy-MM-dd HH:mm:ss the exception is printed and 0 is returned.
            SimpleDateFormat df = new SimpleDateFormat(FormatTimeType.yyyyMMddHHmmss_en.getFormateString());
            Date date = df.parse(dateTime);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            return calendar.getTimeInMillis();
        } catch (ParseException parseException) {
            parseException.printStackTrace();
            return 0l;
        }
    }

    /**
     * yyyy-MM-dd 格式转化为时间毫秒值
     *
     * @param dateTime yyyy-MM-dd 格式时间
     * @return 毫秒值
     */
    public static long parseDateToMillis(String dateTime) {
        try {
            // Gives midnight at the start of the day in the default time zone; a string that does
            // not match yyyy-MM-dd prints the exception and returns 0.
            SimpleDateFormat df = new SimpleDateFormat(FormatTimeType.yyyyMMdd_en.getFormateString());
            Date date = df.parse(dateTime);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            return calendar.getTimeInMillis();
        } catch (ParseException parseException) {
            parseException.printStackTrace();
            return 0l;
        }
    }

    /**
     * 计算当前时间减去之前某个时间是否超过5秒的间隔
     *
     * @param lastTime 需要判定的时间（毫秒值）
     * @return true 超过间隔时间 false 未超过间隔时间
     */
    public static boolean isIntervalExpired(long lastTime) {
        boolean isExpired = true;
        // A zero or negative last time always counts as expired.
        if (lastTime <= 0) {
            return isExpired;
        }
        long now = getCurrentTimeMillis();
        long timePassed = now - lastTime;
        // Only a time between just after lastTime and 5000 ms after it counts as not expired; a
        // lastTime in the future gives a negative difference and so counts as expired.
        isExpired = !(timePassed > 0 && timePassed <= (5 * 1000));
        return isExpired;
    }

    /**
     * 计算当前年份的总天数
     *
     * @return dayCount
     */
    public int getDaysInCurrentYear() {
        // Gregorian leap rule: divisible by 4 and not by 100, or divisible by 400, so 2000 has 366
        // days and 1900 has 365.
        int dayCount = 365;
        int year = Calendar.getInstance().get(Calendar.YEAR);
        if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) {
            ++dayCount;
        }
        return dayCount;
    }

    /**
     * 格式化给定时间
     *
     * @param millis     毫秒值
     * @param formatType 格式类型
     */
    public static String formatMillisWithPattern(long millis, FormatTimeType formatType) {
        // Unlike formatTimestamp, the value is always treated as milliseconds and is never scaled.
        SimpleDateFormat formatter = new SimpleDateFormat(formatType.getFormateString());
        Date date = new Date(millis);
        return formatter.format(date);
    }

    /**
     * 给定年月日，返回当年对应日期的毫秒值
     *
     * @param year  年
     * @param month 月
     * @param day   日
     * @return 毫秒值
     */
    public static long getMillisOfDate(int year, int month, int day) {
        // Starts from the current instant, so the result keeps the current hour, minute, second
        // and millisecond. Out-of-range days roll over leniently, e.g. month 2 and day 30 in a
        // non-leap year lands on March 2.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(System.currentTimeMillis());
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month - 1);
        c.set(Calendar.DAY_OF_MONTH, day);
        return c.getTimeInMillis();
    }

    /**
     * 获得该月的天数
     *
     * @param month 月份
     * @return 天数
     */
    public static List<String> getDayNumberLabels(int month) {
        // Finds the month length in the current year with the same roll-back-from-day-1 method,
        // then lists the day numbers from 1 to that length as strings.
        List<String> daysInMonth = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        int m = month;
        m = m - 1; // 月份是从0开始的,所以需要减一
        c.set(Calendar.MONTH, m);
        c.set(Calendar.DATE, 1);
        c.roll(Calendar.DATE, -1);
        int date = c.get(Calendar.DATE);
        for (int i = 1; i <= date; i++) {
            daysInMonth.add(String.valueOf(i));
        }
        return daysInMonth;
    }

    /**
     * 给定年月日，返回该日期是月份的第几天
     *
     * @param year  年
     * @param month 月
     * @param day   日
     * @return 月份的第几天
     */
    public static int getDayOfMonth(int year, int month, int day) {
        // A lenient calendar normalises out-of-range input, so an overflowing day such as 30 for
        // February in a non-leap year returns 2 and not 30.
        Calendar c = Calendar.getInstance();
        c.set(year, month - 1, day);
        return c.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 列出一年中每一天，返回格式 1/12
     *
     * @return 比如 1/1 到 12/31
     */
    public static List<String> getMonthDayLabels() {
        List<String> monthDays = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            // Day of month is set to 1 before the month so that the current day, e.g. the 31st,
            // cannot carry a short month into the next one. getActualMaximum then gives the month
            // length in the current year, so the list has 365 or 366 labels.
            Calendar calendar = Calendar.getInstance(Locale.CHINA);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.MONTH, i);
            int month = calendar.get(Calendar.MONTH) + 1;
            int daysOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int j = 1; j <= daysOfMonth; j++) {
                monthDays.add(String.valueOf(month).concat("/").concat(String.valueOf(j)));
            }
        }
        return monthDays;
    }

    /**
     * 列出当前月份的每一天，返回格式 1/12
     *
     * @return 比如 当前月份的天数
     */
    public static List<String> getCurrentMonthDayLabels() {
        List<String> days = new ArrayList<>();
        // Lists the current month's days as month/day labels, e.g. 2/1 to 2/28 or 2/29, depending
        // on the current year.
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        int month = calendar.get(Calendar.MONTH) + 1;
        int daysOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int j = 1; j <= daysOfMonth; j++) {
            days.add(String.valueOf(month).concat("/").concat(String.valueOf(j)));
        }
        return days;
    }

    /**
     * 从今天往前推 weekday-1 天开始，返回连续7天的日期
     *
     * @return MM.dd 格式的日期
     */
    public static List<String> getWeekDateLabelsFromDay(int weekday) {
        List<String> dates = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        // The first label is weekday - 1 days before today; weekday 1 starts today, weekday 3
        // starts two days back, and each of the seven steps moves one day forward by setting the
        // day of the year.
        int currentDayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
        int fromDayOfYear = currentDayOfYear - (weekday - 1);
        for (int i = 0; i < 7; i++) {
            calendar.set(Calendar.DAY_OF_YEAR, fromDayOfYear);
            Date date = calendar.getTime();
            SimpleDateFormat format1 = new SimpleDateFormat("MM.dd");
            dates.add(format1.format(date));
            fromDayOfYear++;
        }
        return dates;
    }

    /**
     * 获得当前周的日期，从周日到周六的日期
     */
    public static List<String> getThisWeekDateLabels() {
        List<String> weekdayLabels = new ArrayList<>();
        SimpleDateFormat sdf = new SimpleDateFormat("MM.dd");
        Calendar calendar = Calendar.getInstance();

        // DAY_OF_WEEK counts Sunday as 1, so going back that many days lands on the Saturday
        // before this week's Sunday; the loop adds a day before each read, giving Sunday to
        // Saturday. On a Wednesday (4), it goes back four days to Saturday, then lists Sunday to
        // Saturday.
        int weekday = calendar.get(Calendar.DAY_OF_WEEK);
        calendar.add(Calendar.DATE, -weekday);

        for (int i = 1; i <= 7; i++) {
            calendar.add(Calendar.DATE, 1);
            Date date = calendar.getTime();
            weekdayLabels.add(sdf.format(date));
        }
        return weekdayLabels;
    }

    /**
     * 获得今天是一年中的第几天
     */
    public static int getDayOfYear() {
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        return calendar.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * 给定毫秒值，返回是一年中的第几天
     *
     * @param millis 毫秒值
     * @return 第几天
     */
    public static int getDayOfYearFromMillis(long millis) {
        // Returns 1 to 365 or 366 for the given instant in the default time zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * 获得最近X天的日期
     *
     * @param step 和今天相差的天数
     * @return 今天往前推{step}天对应的日期，使用格式 MM.dd 格式
     */
    public static String getDateLabelBeforeDays(int step) {
        Calendar calendar = Calendar.getInstance();
        // A day number below 1 is normalised by the lenient calendar into the previous year, e.g.
        // day 2 minus 5 gives late December.
        int currentDayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
        currentDayOfYear = currentDayOfYear - step;
        calendar.set(Calendar.DAY_OF_YEAR, currentDayOfYear);
        Date date = calendar.getTime();
        SimpleDateFormat format1 = new SimpleDateFormat("MM.dd");
        return format1.format(date);
    }

    /**
     * 获得之后X天的日期
     *
     * @param step 和今天相差的天数
     * @return 今天往后推{step}天对应的日期，使用格式 MM.dd 格式
     */
    public static String getFutureDateLabel(int step) {
        Calendar calendar = Calendar.getInstance();
        // A day number past the end of the year is normalised by the lenient calendar into the
        // next year.
        int currentDayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
        currentDayOfYear = currentDayOfYear + step;
        calendar.set(Calendar.DAY_OF_YEAR, currentDayOfYear);
        Date date = calendar.getTime();
        SimpleDateFormat format1 = new SimpleDateFormat("MM.dd");
        return format1.format(date);
    }

    /**
     * 返回月份标签
     *
     * @return 比如 1月-12月
     */
    public static List<String> getMonthLabels() {
        List<String> monthDays = new ArrayList<>();
        // Produces twelve labels, from 1月 through 12月.
        for (int i = 1; i <= 12; i++) {
            monthDays.add(String.valueOf(i).concat("月"));
        }
        return monthDays;
    }

    /**
     * 格式化某年某月的最后一天
     *
     * @param year           年
     * @param month          月，1-12
     * @param formatTimeType 格式类型
     * @return 格式化后的日期
     */
    public static String formatLastDayOfMonth(int year, int month, FormatTimeType formatTimeType) {
        Calendar calendar = Calendar.getInstance();
        // Calendar months are 0-based, so passing the 1-based month as the month index points to
        // the following month, and day 0 means the day before its first, which is the last day of
        // the requested month. For example, month 2 resolves to the end of February.
        calendar.set(year, month, 0);
        long millis = calendar.getTimeInMillis();
        SimpleDateFormat sdf = new SimpleDateFormat(formatTimeType.getFormateString());
        return sdf.format(new Date(millis));
    }

    /**
     * 返回当前年份每一周的标签
     *
     * @return 比如 1周
     */
    public static List<String> getWeekNumberLabels() {
        // getLastWeekOfYear is evaluated again on every loop check; its result is the number of
        // week labels, 52 or 53.
        List<String> weekDays = new ArrayList<>();
        // 获取年最后一天所在周的周数即为当前年一共有多少周
        for (int i = 1; i <= getLastWeekOfYear(); i++) {
            weekDays.add(String.valueOf(i).concat("周"));
        }
        return weekDays;
    }


    /**
     * 给定时间是一年中的第几周，通过：年月日
     *
     * @param year  年
     * @param month 月
     * @param day   日
     * @return 返回周数
     */
    public static int getWeekOfYear(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        // Weeks start on Monday, but the minimum number of days in week 1 still comes from the
        // default locale.
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.set(year, month - 1, day);
        int weekOfYear = c.get(Calendar.WEEK_OF_YEAR);

        // Same late-December correction as getDateParts: a November or December date reported as
        // week 1 of the next year gets 52 added.
        if (month >= 11 && weekOfYear <= 1) {
            weekOfYear += 52;
        }
        return weekOfYear;
    }

    /**
     * 给定时间属于一年中的第几周 通过 毫秒值
     *
     * @param millis 毫秒值
     * @return 第几周
     */
    public static int getWeekOfYearFromMillis(long millis) {
        // Same calculation as getWeekOfYear, but reads the month from an epoch-millisecond value.
        int weekOfYear = 1;
        Calendar c = Calendar.getInstance();
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.setTimeInMillis(millis);
        int month = c.get(Calendar.MONTH) + 1;
        weekOfYear = c.get(Calendar.WEEK_OF_YEAR);
        if (month >= 11 && weekOfYear <= 1) {
            weekOfYear += 52;
        }
        return weekOfYear;
    }

    /**
     * 考虑跨年的一年中的第几周
     *
     * @param dt 时间
     * @return 返回周
     */
    public static int getWeekOfYearFromDate(Date dt) {
        // With Monday as the first day and a 7-day minimum, week 1 starts on the year's first
        // Monday; days before it belong to the previous year's last week, so a date never reports
        // week 1 in late December.
        Calendar cld = new GregorianCalendar();
        cld.setFirstDayOfWeek(Calendar.MONDAY);// 设置周一为一周开始日期
        cld.setMinimalDaysInFirstWeek(7);// 设置第一周最少天数，不足七天，按七天算
        cld.setTime(dt);
        return cld.get(Calendar.WEEK_OF_YEAR);
    }

    /**
     * 获取给定日期是一年的第多少天
     *
     * @param year  年
     * @param month 月
     * @param day   日
     * @return 第多少天
     */
    public static int getDayOfYearFromDate(int year, int month, int day) {
        // A lenient calendar normalises overflowing day or month values before the day of the year
        // is read.
        Calendar c = Calendar.getInstance();
        c.set(year, month - 1, day);
        return c.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * 获取给定时间是星期几
     *
     * @param dateTime 日期
     * @return 星期几
     */
    public static int getWeekdayIndex(Date dateTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dateTime);
        // DAY_OF_WEEK gives Sunday = 1 through Saturday = 7; subtracting two maps Monday to 0 and
        // Saturday to 5, and Sunday's -1 wraps to 6, giving a Monday-first index.
        int result = (calendar.get(Calendar.DAY_OF_WEEK) - 1) - 1;
        if (result < 0) {
            result = (7 - 1);
        }
        return result;
    }

    /**
     * 获取当前时间是月份的第几天
     *
     * @param year 年
     * @param date 一年中的第几天
     * @return 属于月份的第几天
     */
    public static int getDayOfMonthFromDayOfYear(int year, int date) {
        // Day-of-year values beyond the year's length roll over leniently; day 60 gives 29 in a
        // leap year (February 29) and 1 otherwise (March 1).
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.DAY_OF_YEAR, date);
        return c.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 年的最后一周
     *
     * @return 最后一天所在第几周
     */
    public static int getLastWeekOfYear() {
        Calendar cld = new GregorianCalendar();
        // Month 11 is December in Calendar's 0-based months; the last second of December 31 of the
        // current year is passed to the 7-day-minimum week rules, so the result is that year's
        // week count.
        cld.set(cld.get(Calendar.YEAR), 11, 31, 23, 59, 59);
        return getWeekOfYearFromDate(cld.getTime());
    }

    /**
     * 获取当前月份
     *
     * @return 0-11代表1月-12月
     */
    public static int getCurrentMonthIndex() {
        // Returns Calendar's 0-based month, unlike getCurrentMonth, which adds one.
        return Calendar.getInstance().get(Calendar.MONTH);
    }

    /**
     * 获取当前日
     *
     * @return 一个月的第 几天
     */
    public static int getCurrentDayOfMonth() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 获取当前日期一年后的时间
     *
     * @return 一年后的时间
     */
    public static String getNextYearDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Only the year is raised; under the lenient default calendar, February 29 becomes March 1
        // of the following year.
        calendar.set(Calendar.YEAR, (calendar.get(Calendar.YEAR) + 1));
        return new SimpleDateFormat(FormatTimeType.yyyyMMdd_en.getFormateString()).format(calendar.getTime());
    }

}
