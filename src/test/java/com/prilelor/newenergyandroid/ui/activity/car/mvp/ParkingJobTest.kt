package com.prilelor.newenergyandroid.ui.activity.car.mvp

import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.MonthlyRule
import com.prilelor.newenergyandroid.ui.activity.parking.ParkingMapActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

/**
 * Monthly parking: pick a lot (the signed-in user's first car is taken), and the lot's monthly plans and the car's card
 * show; the parking map opens with its lot list collapsed at the bottom.
 */
@RunWith(RobolectricTestRunner::class)
class ParkingJobTest {

    @Test
    fun monthlyPlansOfTheChosenLotShow() {
        val server = BackendStandIn().start()
        try {
            val home = ProgramStart.launch(server, "U1001").get()
            // no screen of the app starts the temporary query; it is started as an activity of the app
            val query = Robolectric.buildActivity(TemporaryQueriesActivity::class.java, Intent(home, TemporaryQueriesActivity::class.java)).setup().visible().get()
            val plate = query.findViewById<TextView>(R.id.txvPlateNumber)
            assertTrue(ProgramStart.runUntil(10_000) { plate.text.toString() == "闽A12345" })
            query.findViewById<View>(R.id.btnParkingLot).performClick()
            var picker: RelativeLayout? = null
            assertTrue(ProgramStart.runUntil(10_000) {
                picker = ProgramStart.shownDialogs().firstNotNullOfOrNull { it.findViewById<RelativeLayout>(R.id.rv_topbar) }
                picker != null
            })
            // the picker opens on the first city's first lot; confirm it
            picker!!.getChildAt(2).performClick()
            assertEquals("三坊七巷停车场", query.findViewById<TextView>(R.id.txvParkingLot).text.toString())

            query.findViewById<View>(R.id.btnSubmit).performClick()
            val month = Robolectric.buildActivity(MonthChargeActivity::class.java, shadowOf(query).nextStartedActivity).setup().visible().get()
            @Suppress("UNCHECKED_CAST")
            val plans = month.findViewById<RecyclerView>(R.id.rvMyCarList).adapter as BaseQuickAdapter<MonthlyRule, *>
            assertTrue(ProgramStart.runUntil(10_000) { plans.data.isNotEmpty() })
            assertEquals(listOf("月卡", "季卡"), plans.data.map { it.ruleName })
            assertEquals("2026-01-01 至 2026-12-31", month.findViewById<TextView>(R.id.txvTime).text.toString())

            // no screen of the app starts the parking map either
            val map = Robolectric.buildActivity(ParkingMapActivity::class.java, Intent(home, ParkingMapActivity::class.java)).setup().get()
            assertEquals(BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.from(map.findViewById<View>(R.id.bottomSheet)).state)
        } finally {
            server.stop()
        }
    }
}
