/*
 * Pins the money and time formatting in Utils and Timestamp with fixed inputs and no Android state
 * beyond the Robolectric runner.
 */
package com.prilelor.newenergyandroid.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules that charging, settling and paying rest on: yuan and fen, and the charging times shown. */
@RunWith(RobolectricTestRunner::class)
class PaymentRulesTest {

    @Test
    fun fenToYuanDropsFractionsOfACent() {
        // The result has two decimals with the rest cut, not rounded: 12.349 gives 12.34, and
        // whole numbers keep .00.
        assertEquals("12.34", Utils.changeF2Y(12.349))
        assertEquals("12.00", Utils.changeF2Y(12.0))
        assertEquals("0.00", Utils.changeF2Y(0.0))
    }

    @Test
    fun yuanToFenTruncates() {
        // 12.349 times 100 is 1234.9, which becomes 1234.
        assertEquals(1234, Utils.changeY2F(12.349))
        assertEquals(50, Utils.changeY2F(0.5))
    }

    @Test
    fun secondsAsHoursMinutesSecondsDoNotWrapAtADay() {
        assertEquals("00:00:00", Timestamp.formatDateTimeToHMS(0))
        assertEquals("00:00:59", Timestamp.formatDateTimeToHMS(59))
        // 90061 seconds is 25 hours, 1 minute and 1 second; hours are not reduced modulo 24.
        assertEquals("25:01:01", Timestamp.formatDateTimeToHMS(90061))
    }

    @Test
    fun chargingTimeShownInHoursAndMinutesAtLeastOneMinute() {
        assertEquals("2小时5分钟", Timestamp.getShowTime("02:05:00"))
        assertEquals("12分钟", Timestamp.getShowTime("00:12:00"))
        assertEquals("1分钟", Timestamp.getShowTime("00:00:30"))
        assertEquals("--", Timestamp.getShowTime("00:00:00"))
        // A bare number of seconds with no colons is read too: 45 shows as 1 minute.
        assertEquals("1分钟", Timestamp.getShowTime("45"))
    }

    @Test
    fun occupyTimeKeepsShortFormsAsTheyAre() {
        assertEquals("1小时30分钟", Timestamp.getShowTimeOccupyTime("01:30:00"))
        assertEquals("1分钟", Timestamp.getShowTimeOccupyTime("00:00:10"))
        // Unlike getShowTime, a string with no colons comes back unchanged, and --:--:-- shows as
        // --.
        assertEquals("45", Timestamp.getShowTimeOccupyTime("45"))
        assertEquals("--", Timestamp.getShowTimeOccupyTime("--:--:--"))
    }
}
