package com.prilelor.newenergyandroid.ui.activity.station

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.tencent.mmkv.MMKV
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.backend.BackendStandIn

/** Station detail coupons from the program's start: the detail offers the station's unpicked coupons, the user picks them up. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class StationCouponsJobTest {

    /** The coupon offer, open when the detail is made again (turned), closes itself and the detail stays. */
    @Test
    fun couponOfferClosesWhenTheScreenTurns() {
        val server = BackendStandIn().start()
        fun showingsAnew() = MMKV.defaultMMKV().removeValueForKey("CouponsAll") // the offer shows three times a day
        try {
            val home = ProgramStart.launch(server, "U1001").get().also { showingsAnew() }
            val screen = Robolectric.buildActivity(StationDetailActivity::class.java,
                Intent(home, StationDetailActivity::class.java).putExtra("BUNDLE_STATION_ID", "S1003")).setup().visible()
            fun offer() = screen.get().supportFragmentManager.findFragmentByTag("NewCouponsDialog") as DialogFragment?
            assertTrue(ProgramStart.runUntil(20_000) { offer() != null })
            screen.recreate()
            // each offer now open answers "not now": the one the system made again, its listener gone, has closed itself
            screen.get().supportFragmentManager.fragments.filter { it.tag == "NewCouponsDialog" }
                .forEach { (it as DialogFragment).dialog!!.findViewById<View>(R.id.btnCancel).performClick() }
            assertFalse(screen.get().isFinishing)
        } finally {
            server.stop()
            showingsAnew()
        }
    }

    @Test
    fun detailPicksUpTheStationsCoupons() {
        val server = BackendStandIn().start()
        try {
            val home = ProgramStart.launch(server, "U1001").get()
            val name = "仓山万达广场充电站"
            assertTrue(ProgramStart.runUntil(20_000) { name in ProgramStart.homeStations(home) })

            // The station's row tapped in the Home list opens its detail.
            val list = home.findViewById<RecyclerView>(R.id.rvIndexList)
            val adapter = list.adapter as BaseQuickAdapter<*, *>
            adapter.getOnItemClickListener()!!.onItemClick(adapter, list, ProgramStart.homeStations(home).indexOf(name))
            val started = shadowOf(home).nextStartedActivity
            val detail = Robolectric.buildActivity(StationDetailActivity::class.java, started).setup().get() as FragmentActivity
            val couponCount = detail.findViewById<TextView>(R.id.txvCouponUse)

            // The detail offers the coupons of the station's activities the user has not picked up yet; not now.
            fun offer() = detail.supportFragmentManager.findFragmentByTag("NewCouponsDialog") as DialogFragment?
            assertTrue(ProgramStart.runUntil(20_000) { offer() != null })
            assertEquals("1张", couponCount.text.toString())
            val first = offer()!!
            // each coupon row gives its validity in the app's date form
            val row = first.dialog!!.findViewById<RecyclerView>(R.id.rlList).getChildAt(0)
            assertEquals("2024.01.01 ~ 2099.12.31", row.findViewById<TextView>(R.id.txvValidTime).text.toString())
            first.dialog!!.findViewById<View>(R.id.btnCancel).performClick()
            fun held() = server.user("U1001")!!.getAsJsonArray("coupons").map { it.asJsonObject.get("couponId").asString }

            // One activity's row: its detail dialog, "get" picks up that activity's coupon.
            val acts = detail.findViewById<RecyclerView>(R.id.rvStationAct)
            val actAdapter = acts.adapter as BaseQuickAdapter<*, *>
            actAdapter.getOnItemClickListener()!!.onItemClick(actAdapter, acts, 1)
            assertTrue(ProgramStart.runUntil(10_000) { detail.supportFragmentManager.findFragmentByTag("StationActDetailDialog") != null })
            (detail.supportFragmentManager.findFragmentByTag("StationActDetailDialog") as DialogFragment)
                .dialog!!.findViewById<View>(R.id.imvActivityBtn).performClick()
            assertTrue(ProgramStart.runUntil(10_000) { "SC3" in held() })

            // The reloaded detail offers the rest; OK picks them up, the stand-in user holds them and the detail counts them.
            assertTrue(ProgramStart.runUntil(10_000) { offer().let { it != null && it !== first } })
            offer()!!.dialog!!.findViewById<View>(R.id.btnOk).performClick()
            assertTrue(ProgramStart.runUntil(10_000) { held().containsAll(listOf("SC1", "SC2")) })
            assertTrue(server.log.any { it.startsWith("POST /app/activity/all/getUserStationNotGetCoupon") })
            assertTrue(ProgramStart.runUntil(10_000) { couponCount.text.toString() == "4张" })
        } finally {
            server.stop()
        }
    }
}
