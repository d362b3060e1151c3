package com.prilelor.newenergyandroid.ui.activity.station

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.backend.BackendStandIn
import standin.backend.BackendStandIn.Companion.distanceKm
import standin.backend.BackendStandIn.Companion.lat
import standin.backend.BackendStandIn.Companion.lng
import standin.backend.BackendStandIn.Companion.str

/** Station detail → nearby services → convenience stores: the places the stand-in finds around that station are listed. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class StationNearbyJobTest {

    @Test
    fun nearbyShopsOfAStation() {
        val server = BackendStandIn().start()
        try {
            val home = ProgramStart.launch(server, "U1001").get()
            assertTrue(ProgramStart.runUntil(20_000) { ProgramStart.homeStations(home).isNotEmpty() })
            val name = ProgramStart.homeStations(home).first()
            val list = home.findViewById<RecyclerView>(R.id.rvIndexList)
            val adapter = list.adapter as BaseQuickAdapter<*, *>
            adapter.getOnItemClickListener()!!.onItemClick(adapter, list, 0)
            val toDetail = shadowOf(home).nextStartedActivity
            val detail = Robolectric.buildActivity(StationDetailActivity::class.java, toDetail).setup().get()
            val stationId = toDetail.getStringExtra("BUNDLE_STATION_ID")
            assertTrue(ProgramStart.runUntil(20_000) { name in ProgramStart.visibleTexts(detail.window.decorView) })

            // the detail's button and the page it opens name nearby services, not stations
            assertTrue("周边服务" in ProgramStart.texts(detail.findViewById(R.id.llStationDetailService)) { it.hint })
            detail.findViewById<View>(R.id.llStationDetailService).performClick()
            val nearby = Robolectric.buildActivity(StationNearbyActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
            assertTrue("周边服务" in ProgramStart.visibleTexts(nearby.window.decorView))
            // The first load (the food tab's) is answered before the user taps another tab, or its late answer replaces the shops
            assertTrue(ProgramStart.runUntil(20_000) { nearby.stationNearbyViewModel.poiListLiveData.value != null })
            // The five category tabs show their words in the window
            assertTrue(ProgramStart.visibleTexts(nearby.window.decorView).containsAll(listOf("汽车维修", "餐饮服务", "酒店", "便利店", "公共厕所")))
            nearby.findViewById<View>(R.id.txvNearbyShop).performClick()
            assertTrue(ProgramStart.runUntil(20_000) { server.log.count { it == "POST /app/map/key/getMapPeripheryPoi" } == 2 })

            // The seeded stations within 5 km of this station that list a convenience store nearby, nearest first
            val stations = server.state.getAsJsonArray("stations").map { it.asJsonObject }
            val at = stations.first { it.str("stationId") == stationId }.let { it.lat to it.lng }
            val expected = stations.filter { "便利店" in it.str("nearby").split(",") && distanceKm(at, it.lat to it.lng) <= 5.0 }
                .sortedBy { distanceKm(at, it.lat to it.lng) }.map { it.str("stationName") + "便利店" }
            assertTrue(expected.isNotEmpty())
            val rows = nearby.findViewById<RecyclerView>(R.id.rvNearbyService)
            fun shown() = (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.txvNearTitle).text.toString() }
            assertTrue(ProgramStart.runUntil(20_000) { shown() == expected })
        } finally {
            server.stop()
        }
    }
}
