/*
 * Sets down, as input and expected pairs, how the Utils and Timestamp helpers format numbers,
 * lists, weekdays, durations and dates, and how they compare versions, dates and time slots. No
 * server or screen is involved: each check calls a static helper and compares its result, so a
 * changed helper shows up here as a changed pair.
 */
package com.prilelor.newenergyandroid.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Utils' and Timestamp's formatting and checks that the screens show and decide by. */
@RunWith(RobolectricTestRunner::class)
class FormatRulesTest {

    @Test
    fun versionsCompareSegmentBySegment() {
        // Segments compare as numbers, so 10 beats 9 even though "1" sorts before "9" as text.
        assertTrue(Utils.versionCompare("1.10", "1.9") > 0)
        assertTrue(Utils.versionCompare("2.3.1", "2.3.2") < 0)
        assertEquals(0, Utils.versionCompare("3.0.5", "3.0.5"))
        // When all shared segments are equal, the version with fewer segments counts as smaller,
        // so 1.2 is less than 1.2.0.
        assertTrue(Utils.versionCompare("1.2", "1.2.0") < 0)
        assertTrue(Utils.versionCompare("10.0", "9.9.9") > 0)
    }

    @Test
    fun numbersTrimmedAndTruncated() {
        assertEquals("12.5", Utils.subZeroAndDot("12.500"))
        assertEquals("12", Utils.subZeroAndDot("12.000"))
        assertEquals("100", Utils.subZeroAndDot("100"))
        assertEquals("5", Utils.replaceDoubleZero(5.0))
        assertEquals("0.25", Utils.replaceDoubleZero(0.25))
        // floatWithFour truncates rather than rounds: 1.23459 gives 1.2345, and -1.23459 gives
        // -1.2345.
        assertEquals("1.2345", Utils.floatWithFour(1.23459))
        assertEquals("-1.2345", Utils.floatWithFour(-1.23459))
        assertEquals("2.0000", Utils.floatWithFour(2.0))
        // numFormat rounds to two decimals, so 1234.567 gives 1234.57, and it drops a whole
        // number's fraction.
        assertEquals("1234.57", Utils.numFormat(1234.567))
        assertEquals("3", Utils.numFormat(3.0))
    }

    @Test
    fun aWholeNumberOfGroupsHasNoEmptyGroupAfter() {
        // Six items in groups of three give exactly two groups, with no empty third group.
        assertEquals(listOf(listOf(1, 2, 3), listOf(4, 5, 6)), Utils.fixedGrouping((1..6).toList(), 3))
    }

    @Test
    fun listsAndPlaceholders() {
        // The remainder forms a short last group; an empty list or a group size of 0 gives null.
        assertEquals(listOf(listOf(1, 2, 3), listOf(4, 5, 6), listOf(7)), Utils.fixedGrouping((1..7).toList(), 3))
        assertNull(Utils.fixedGrouping(emptyList<Int>(), 3))
        assertNull(Utils.fixedGrouping(listOf(1), 0))
        // Only the last occurrence is removed.
        assertEquals("a-bc", Utils.removeLastSubstring("a-b-c", "-"))
        assertEquals("abc", Utils.removeLastSubstring("abc", "-"))
        // A single 0 is not accepted; at least two zeros are needed.
        assertTrue(Utils.isAllZeros("000"))
        assertFalse(Utils.isAllZeros("0"))
        assertFalse(Utils.isAllZeros("010"))
        assertFalse(Utils.isAllZeros(null))
        assertTrue(Utils.checkTimeStr("00:12:00"))
        // An all-zero time, placeholder dashes and the text "null" are all refused.
        listOf(null, "", "00:00:00", "--:--:--", "0", "null").forEach { assertFalse("'$it'", Utils.checkTimeStr(it)) }
    }

    @Test
    fun serviceWeekdays() {
        // Day n sets position n-1 of eight characters: 1, 3 and 7 give 1 at indexes 0, 2 and 6,
        // and the eighth character stays 0.
        assertEquals("10100010", Utils.appointmentCycleTimeToBin("1,3,7"))
        assertEquals("00000000", Utils.appointmentCycleTimeToBin(""))
        // Days are sorted ascending and 7 reads 周日; 9 is ignored and "null" gives an empty string.
        assertEquals("周一,周三,周日", Utils.appointmentCycleTimeToText("7,3,1"))
        assertEquals("周一,周三", Utils.appointmentCycleTimeToText("3,1,9"))
        assertEquals("", Utils.appointmentCycleTimeToText("null"))
    }

    @Test
    fun durationsFormatted() {
        assertEquals("00小时00分", Timestamp.formatDateTimeToHM(0L))
        // Input is in seconds and leftover seconds are dropped: 3700 s is 1 h 1 m 40 s, giving
        // 01小时01分. Hours are not folded into days, so 90061 s gives 25小时01分.
        assertEquals("01小时01分", Timestamp.formatDateTimeToHM(3700L))
        assertEquals("25小时01分", Timestamp.formatDateTimeToHM(90061))
        // A negative input gives 00:00, and hours are dropped: 3725 s is 1 h 2 m 5 s, giving
        // 02:05.
        assertEquals("00:00", Timestamp.formatDateTimeToMS(-5L))
        assertEquals("02:05", Timestamp.formatDateTimeToMS(3725))
        // Zero units are left out, and a lone hour count is written with 小时; 0 gives 0秒.
        assertEquals("2小时", Timestamp.formatDateTime(7200L))
        assertEquals("5分", Timestamp.formatDateTime(300L))
        assertEquals("1时1分1秒", Timestamp.formatDateTime(3661L))
        assertEquals("1天1时1分1秒", Timestamp.formatDateTime(90061L))
        assertEquals("0秒", Timestamp.formatDateTime(0L))
        // A string with two parts becomes hours and minutes in words, while one with three parts
        // comes back unchanged.
        assertEquals("2小时30分钟", Timestamp.formatDateTime("2:30"))
        assertEquals("2:30:00", Timestamp.formatDateTime("2:30:00"))
        assertEquals("08:05", Timestamp.formatTime("8:5"))
        assertEquals("08:05:03", Timestamp.formatTime("8:5:3", true))
    }

    @Test
    fun datesParsedAndCompared() {
        assertEquals("2024-03-05", Timestamp.formatDate("20240305"))
        assertEquals("", Timestamp.formatDate("null"))
        assertEquals("", Timestamp.formatDate("2024"))
        // betweenDays counts whole days, so the 1st 00:00 to the 3rd 23:00 gives 2; the reverse
        // order gives a negative count.
        assertEquals(2L, Timestamp.betweenDays("2024-03-01 00:00", "2024-03-03 23:00", "yyyy-MM-dd HH:mm"))
        assertEquals(-1L, Timestamp.betweenDays("2024-03-02", "2024-03-01", "yyyy-MM-dd"))
        // 1709568000000 ms is 2024-03-04 16:00 UTC, which is the given midnight read at UTC+8. A
        // null input gives 0.
        assertEquals(1709568000000L, Timestamp.timeToStamp("2024-03-05 00:00:00"))
        assertEquals(0L, Timestamp.timeToStamp(null))
        // The day of the month has no leading zero, and today's date reads 今日 instead of a
        // weekday.
        assertEquals("5", Timestamp.getSubDay("2024-03-05"))
        assertEquals("15", Timestamp.getSubDay("2024-03-15"))
        assertEquals("周二", Timestamp.getWeekOfDate("2024-03-05"))
        assertEquals("周日", Timestamp.getWeekOfDate("2024-03-10"))
        assertEquals("今日", Timestamp.getWeekOfDate(Timestamp.currentTimeYMD()))
        // The comparison is strict unless equalsTrue is set, and an empty date gives false.
        assertTrue(Timestamp.isDateOneBigger("2024-03-06", "2024-03-05"))
        assertFalse(Timestamp.isDateOneBigger("2024-03-05", "2024-03-05"))
        assertTrue(Timestamp.isDateOneBigger("2024-03-05", "2024-03-05", equalsTrue = true))
        assertFalse(Timestamp.isDateOneBigger("", "2024-03-05"))
        // The month argument is zero-based: 0 becomes 01.
        assertEquals("2024-01-05", Timestamp.formatDateWithLeadingZeros(2024, 0, 5))
    }

    @Test
    fun timeSlotOpenAtBothEnds() {
        // Both ends are excluded, and a time with seconds just inside an end is accepted; an empty
        // start gives false.
        assertFalse(Timestamp.inTimeSlotBetween("08:00", "08:00", "12:00"))
        assertTrue(Timestamp.inTimeSlotBetween("08:00:01", "08:00", "12:00"))
        assertTrue(Timestamp.inTimeSlotBetween("11:59:59", "08:00:00", "12:00:00"))
        assertFalse(Timestamp.inTimeSlotBetween("12:00", "08:00", "12:00"))
        assertFalse(Timestamp.inTimeSlotBetween("09:00", "", "12:00"))
    }
}
