/*
 * Pins the station display rules in Utils, MapNaviUtils and Timestamp: distance and score text,
 * address cleanup, the GCJ02 and BD09 conversion and its round trip, open time slots, week cycles
 * and the open-time JSON. Expected strings that depend on resources are built from the app's own
 * string resources, so a changed format in those resources does not break the tests.
 */
package com.prilelor.newenergyandroid.utils

import org.robolectric.RuntimeEnvironment
import android.content.Context
import com.amap.api.maps.model.LatLng
import com.prilelor.newenergyandroid.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules the station jobs rest on: distances, scores, addresses, map datums and open times. */
@RunWith(RobolectricTestRunner::class)
class StationRulesTest {

    /**
     * The context is fetched from Robolectric on each read, so strings resolve against the app's
     * resources.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Test
    fun distanceUnderOneKilometreIsTruncatedMetres() {
        // Zero, NaN and null all show 0m. Below 1 the value is turned into whole metres with the
        // fraction cut (0.4567 gives 456m), and from 1 up label_station_distance formats it.
        assertEquals("0m", Utils.formatDistance(0.0))
        assertEquals("0m", Utils.formatDistance(Double.NaN))
        assertEquals("0m", Utils.formatDistance(null))
        assertEquals("456m", Utils.formatDistance(0.4567))
        assertEquals(context.getString(R.string.label_station_distance, 2.5), Utils.formatDistance(2.5))
    }

    @Test
    fun scoreZeroShowsFullMarks() {
        // A score of 0 shows as 5.0, the same as a missing score.
        assertEquals(context.getString(R.string.label_money_format_1, 5.0), Utils.formatStationScore(context, 0.0))
        assertEquals(context.getString(R.string.label_money_format_1, 4.8), Utils.formatStationScore(context, 4.8))
    }

    @Test
    fun noScoreShowsFullMarks() {
        assertEquals(context.getString(R.string.label_money_format_1, 5.0), Utils.formatStationScore(context, null))
    }

    @Test
    fun addressDropsSlashesOrStartsAtTheProvince() {
        assertEquals("鼓楼区南后街88号", Utils.formatStationAddress("鼓楼区南后街88号"))
        // With slashes, if the last part already starts with the first part it is used alone;
        // otherwise the parts are joined without slashes.
        assertEquals("福建省福州市鼓楼区", Utils.formatStationAddress("福建省/福州市/福建省福州市鼓楼区"))
        assertEquals("福建省福州市鼓楼区南后街", Utils.formatStationAddress("福建省/福州市/鼓楼区南后街"))
        assertEquals("福州市鼓楼区南后街", Utils.formatStationAddress("福州市/鼓楼区南后街"))
    }

    @Test
    fun baiduOffsetAndRoundTrip() {
        val gcj = LatLng(26.0866, 119.2968)
        // For Fuzhou, BD09 lies about 0.00623 degrees north and 0.00646 east of GCJ02. The way
        // back is only checked to within 1e-5 degrees.
        val bd = MapNaviUtils.GCJ02ToBD09(gcj)
        assertEquals(26.0928309, bd.latitude, 1e-6)
        assertEquals(119.3032627, bd.longitude, 1e-6)
        val back = MapNaviUtils.BD09ToGCJ02(bd)
        assertEquals(gcj.latitude, back.latitude, 1e-5)
        assertEquals(gcj.longitude, back.longitude, 1e-5)
    }

    @Test
    fun timeSlotIsClosedOpenUnlessEndCounts() {
        // The start is inclusive and the end exclusive unless equalsEndTime is set. Times with
        // seconds are accepted, so 07:59:59 falls just before 08:00, and an empty start gives
        // false.
        assertTrue(Timestamp.inTimeSlot("08:00", "08:00", "22:00"))
        assertFalse(Timestamp.inTimeSlot("07:59:59", "08:00", "22:00"))
        assertFalse(Timestamp.inTimeSlot("22:00", "08:00", "22:00"))
        assertTrue(Timestamp.inTimeSlot("22:00", "08:00", "22:00", equalsEndTime = true))
        assertFalse(Timestamp.inTimeSlot("12:00", "", "22:00"))
    }

    @Test
    fun overnightTimeSlotRunsPastMidnight() {
        // When the start is later than the end, the slot wraps past midnight: 23:00 and 07:59 are
        // inside, noon is not.
        assertTrue(Timestamp.inTimeSlot("23:00", "22:00", "08:00"))
        assertTrue(Timestamp.inTimeSlot("07:59", "22:00", "08:00"))
        assertFalse(Timestamp.inTimeSlot("12:00", "22:00", "08:00"))
    }

    @Test
    fun weekCyclesCollapseRunsOfThreeOrMore() {
        // Days are sorted first, and runs of three or more consecutive days collapse into a 至
        // range while shorter runs list each day. 7 maps to 周日 and sorts after 1.
        assertEquals("周一至周三,周五", Timestamp.convertWeekFromOpenCycle("5,1,2,3"))
        assertEquals("周一,周二", Timestamp.convertWeekFromOpenCycle("1,2"))
        assertEquals("周一,周日", Timestamp.convertWeekFromOpenCycle("7,1"))
    }

    @Test
    fun openTimesListFixedAndTemporaryHours() {
        // Null, an empty array and unparseable text all fall back to label_open_outside_no instead
        // of throwing.
        val closed = context.getString(R.string.label_open_outside_no)
        assertEquals(closed, Timestamp.openTimeToString(null))
        assertEquals(closed, Timestamp.openTimeToString("[]"))
        assertEquals(closed, Timestamp.openTimeToString("not json"))
        val json = """[{"type":"固定","date":["周一","周二","周三"],"startDate":"08:00","endDate":"22:00","openTypeShow":true},
            {"type":"临时","date":"2025-01-01","startDate":"09:00","endDate":"18:00","openTypeShow":true}]"""
        // A fixed entry's day list collapses like a week cycle, and a temporary entry shows its
        // date as given. Entries are joined by newlines, each showing its days or date, then
        // start-end.
        assertEquals("周一至周三 08:00-22:00\n2025-01-01 09:00-18:00", Timestamp.openTimeToString(json))
    }
}
