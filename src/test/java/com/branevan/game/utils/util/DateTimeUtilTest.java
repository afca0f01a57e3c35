package com.branevan.game.utils.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DateTimeUtilTest {

    @Test
    public void formatsDurations() {
        assertEquals("02:05", DateTimeUtil.formatDurationFromSeconds(125));
        assertEquals("1:02:05", DateTimeUtil.formatDurationFromSeconds(3725));
        assertEquals("1时2分5秒", DateTimeUtil.formatDurationChinese(3725));
        assertEquals("00:00:59", DateTimeUtil.formatClockTime(59));
        assertEquals("00:01", DateTimeUtil.formatDurationFromMillis(1999));
    }

    @Test
    public void calendarRules() {
        assertEquals(29, DateTimeUtil.getDaysInMonthOfYear(2024, 2));
        assertEquals(28, DateTimeUtil.getDaysInMonthOfYear(2023, 2));
        assertTrue(DateTimeUtil.isOneDayPassedSince(System.currentTimeMillis() - 25 * 3600_000L));
        assertFalse(DateTimeUtil.isOneDayPassedSince(System.currentTimeMillis() - 3600_000L));
        assertEquals(0, DateTimeUtil.parseDateToMillis("x"));
    }
}
