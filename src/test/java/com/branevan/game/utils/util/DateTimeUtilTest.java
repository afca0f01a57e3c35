/*
 * Unit tests that fix the output of DateTimeUtil: duration and clock formatting, month lengths,
 * the one-day check, parse failure, weekday indexing and the day-label lists. The label test
 * switches the default locale to the US one, which makes Sunday the first day of the week for both
 * the code and the check, and restores it in a finally block.
 */
package com.branevan.game.utils.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

public class DateTimeUtilTest {

    @Test
    public void formatsDurations() {
        // 125 s is 2 min 5 s, so it shows as minutes and seconds with no hour field. 3725 s is 1 h
        // 2 min 5 s, which adds an unpadded hour in front.
        assertEquals("02:05", DateTimeUtil.formatDurationFromSeconds(125));
        assertEquals("1:02:05", DateTimeUtil.formatDurationFromSeconds(3725));
        assertEquals("1时2分5秒", DateTimeUtil.formatDurationChinese(3725));
        assertEquals("00:00:59", DateTimeUtil.formatClockTime(59));
        // 1999 ms counts as one whole second, because the part below a second is dropped, not
        // rounded.
        assertEquals("00:01", DateTimeUtil.formatDurationFromMillis(1999));
    }

    @Test
    public void calendarRules() {
        assertEquals(29, DateTimeUtil.getDaysInMonthOfYear(2024, 2));
        assertEquals(28, DateTimeUtil.getDaysInMonthOfYear(2023, 2));
        assertTrue(DateTimeUtil.isOneDayPassedSince(System.currentTimeMillis() - 25 * 3600_000L));
        assertFalse(DateTimeUtil.isOneDayPassedSince(System.currentTimeMillis() - 3600_000L));
        // An unparsable string yields 0 rather than an exception.
        assertEquals(0, DateTimeUtil.parseDateToMillis("x"));
    }

    @Test
    public void weekdaysAndDayLabels() {
        // 2024-06-09 is a Sunday, 2024-06-10 a Monday.
        assertEquals(6, DateTimeUtil.getWeekdayIndex(new GregorianCalendar(2024, Calendar.JUNE, 9).getTime()));
        assertEquals(0, DateTimeUtil.getWeekdayIndex(new GregorianCalendar(2024, Calendar.JUNE, 10).getTime()));

        List<String> days = DateTimeUtil.getMonthDayLabels();
        assertEquals(Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_YEAR), days.size());
        // January fills indexes 0 to 30, so index 31 is the first of February.
        assertEquals("2/1", days.get(31));

        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.US);
        try {
            List<String> week = DateTimeUtil.getThisWeekDateLabels();
            Calendar sunday = Calendar.getInstance();
            sunday.add(Calendar.DATE, 1 - sunday.get(Calendar.DAY_OF_WEEK));
            assertEquals(new SimpleDateFormat("MM.dd").format(sunday.getTime()), week.get(0));
            assertTrue(week.contains(new SimpleDateFormat("MM.dd").format(new Date())));
        } finally {
            Locale.setDefault(locale);
        }
    }
}
