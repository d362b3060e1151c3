package com.prilelor.newenergyandroid.ui.activity.station

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.backend.BackendStandIn

/** The station jobs from the program's start: the Home list finds stations, a station opens its detail, favourite on and off. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class StationJobsTest {

    private fun texts(view: View): List<String> = when (view) {
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    @Test
    fun homeStationOpensItsDetailFromTheStandIn() {
        val server = BackendStandIn().start()
        try {
            val home = ProgramStart.launch(server, "U1001").get()
            assertTrue(ProgramStart.runUntil(20_000) { ProgramStart.homeStations(home).isNotEmpty() })
            val nearest = ProgramStart.homeStations(home).first()

            // The list's own item click, as a tap on the first station row.
            val list = home.findViewById<RecyclerView>(R.id.rvIndexList)
            val adapter = list.adapter as BaseQuickAdapter<*, *>
            adapter.getOnItemClickListener()!!.onItemClick(adapter, list, 0)
            val started = shadowOf(home).nextStartedActivity
            assertEquals(StationDetailActivity::class.java.name, started.component?.className)

            val detail: Activity = Robolectric.buildActivity(StationDetailActivity::class.java, started).setup().get()
            assertTrue("the detail shows $nearest",
                ProgramStart.runUntil(20_000) { nearest in texts(detail.window.decorView) })
            assertTrue(server.log.any { it.startsWith("POST /app/home/station/detailNew") })

            // Favourite toggled twice from the detail's "more" menu: on then off (or off then on)
            val favourites = server.user("U1001")!!.getAsJsonArray("favorites")
            fun isFavourite() = favourites.any { it.asString == started.getStringExtra("BUNDLE_STATION_ID") }
            val before = isFavourite()
            for (on in listOf(!before, before)) {
                shadowOf(detail).clickMenuItem(R.id.item_more)
                ProgramStart.runUntil(1_000) { false }
                val sheet = (detail as FragmentActivity).supportFragmentManager.findFragmentByTag("ShareStationDialog") as DialogFragment
                sheet.dialog!!.findViewById<View>(R.id.txvFav).performClick()
                assertTrue(ProgramStart.runUntil(10_000) { isFavourite() == on })
            }
        } finally {
            server.stop()
        }
    }
}
