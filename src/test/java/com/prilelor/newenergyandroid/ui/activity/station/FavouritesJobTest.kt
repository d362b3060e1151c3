/*
 * Covers the favourite-stations screen under Robolectric: stations and a user are added to a
 * BackendStandIn server's state before it starts. The user's favourites array is held as a live
 * reference, so the server-side removal can be watched directly. The first test reaches the screen
 * through the Mine tab, then checks the listed ids, one row's price texts and a removal. The
 * second loads 12 favourites across two pages and runs the screen through pause, stop, start and
 * resume. It then checks that the reload shows only the first page, not an appended or duplicated
 * list.
 */
package com.prilelor.newenergyandroid.ui.activity.station

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.prilelor.newenergyandroid.AddedData
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.StationItemNew
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

/** Mine → my favourites: the user's favourite stations (one added to the state) are listed; removing one drops it there and on screen. */
@RunWith(RobolectricTestRunner::class)
class FavouritesJobTest {

    /** The intent [from] started for [target] (earlier ones are skipped). */
    private fun started(from: Activity, target: Class<*>): Intent =
        generateSequence { shadowOf(from).nextStartedActivity }.first { it.component?.className == target.name }

    @Test
    fun favouritesListedAndOneRemoved() {
        // The data is added before start(), so the server answers with it from its first request.
        val server = BackendStandIn()
        AddedData.station(server, "S9001", "闽江公园充电站", 26.0512, 119.3301)
        // The user favours the new S9001 and S1003, which is not added here and so must already be
        // in the server's state.
        AddedData.user(server, "U9001", "13700009001", "江滨车主").getAsJsonArray("favorites").apply { add("S9001"); add("S1003") }
        server.start()
        try {
            val home = ProgramStart.launch(server, "U9001").get()
            assertTrue(ProgramStart.runUntil(5_000) { !home.findViewById<View>(R.id.rlSplashLayout).isShown }) // the splash is over
            home.findViewById<View>(R.id.i_mine).performClick()
            assertTrue(ProgramStart.runUntil(5_000) { home.findViewById<View>(R.id.rlCollection) != null })
            home.findViewById<View>(R.id.rlCollection).performClick()
            val screen = Robolectric.buildActivity(MyStationCollectActivity::class.java, started(home, MyStationCollectActivity::class.java))
                .setup().get()
            val list = screen.findViewById<RecyclerView>(R.id.rvMyCarList)
            // Only StationItemNew entries count as stations; the adapter's data may hold other
            // types.
            fun shown() = (list.adapter as BaseQuickAdapter<*, *>).data.filterIsInstance<StationItemNew>().map { it.stationId }
            val favourites = server.user("U9001")!!.getAsJsonArray("favorites")
            assertTrue(ProgramStart.runUntil(20_000) { shown().isNotEmpty() })
            // Sorted because the order of the two rows is not asserted.
            assertEquals(listOf("S1003", "S9001"), shown().sorted())
            // its other original price is the struck original price, the unit once
            val priced = list.findViewHolderForAdapterPosition(shown().indexOf("S9001"))!!.itemView
            assertEquals(priced.findViewById<TextView>(R.id.txvOriginalPrice).text.toString(), priced.findViewById<TextView>(R.id.txvOtherOriginalPrice).text.toString())

            // The added station's row: its delete (behind the swipe menu)
            list.findViewHolderForAdapterPosition(shown().indexOf("S9001"))!!.itemView.findViewById<View>(R.id.rlDelStation).performClick()
            // Removal is checked first on the server, through the live favourites array, then on
            // screen.
            assertTrue(ProgramStart.runUntil(20_000) { favourites.map { it.asString } == listOf("S1003") })
            assertTrue(ProgramStart.runUntil(20_000) { shown() == listOf("S1003") })
            assertTrue(server.log.any { it == "GET /app/home/station/uncollect/S9001" })
        } finally {
            server.stop()
        }
    }

    /** Back on my favourites after their second page was loaded, the list is loaded again from its first page. */
    @Test
    fun favouritesListedOnceOnComingBack() {
        val server = BackendStandIn()
        val favourites = AddedData.user(server, "U9002", "13700009002", "收藏车主").getAsJsonArray("favorites")
        // Twelve ids, S9201 to S9212, from the two-digit zero-padded format.
        val ids = (1..12).map { "S92%02d".format(it) }
        // Each station's latitude is shifted by a thousandth so no two share a position.
        ids.forEachIndexed { i, id -> AddedData.station(server, id, "收藏站${i + 1}", 26.05 + i / 1000.0, 119.33); favourites.add(id) }
        server.start()
        try {
            val home = ProgramStart.launch(server, "U9002").get()
            assertTrue(ProgramStart.runUntil(5_000) { !home.findViewById<View>(R.id.rlSplashLayout).isShown }) // the splash is over
            home.findViewById<View>(R.id.i_mine).performClick()
            assertTrue(ProgramStart.runUntil(5_000) { home.findViewById<View>(R.id.rlCollection) != null })
            home.findViewById<View>(R.id.rlCollection).performClick()
            val screen = Robolectric.buildActivity(MyStationCollectActivity::class.java, started(home, MyStationCollectActivity::class.java)).setup()
            val adapter = screen.get().findViewById<RecyclerView>(R.id.rvMyCarList).adapter as BaseQuickAdapter<*, *>
            fun shown() = adapter.data.filterIsInstance<StationItemNew>().map { it.stationId }
            // At least 10 rows means the first page has loaded; its first 10 ids are kept to
            // compare after coming back.
            assertTrue(ProgramStart.runUntil(20_000) { shown().size >= 10 })
            val firstPage = shown().take(10)
            // Load-more is triggered only when the second page has not already arrived.
            if (shown().size < 12) adapter.loadMoreModule.loadMoreToLoading()   // the second page
            assertTrue(ProgramStart.runUntil(20_000) { shown().size == 12 })

            // away and back: the list is loaded again
            fun asked() = server.log.count { it.startsWith("POST /app/home/station/nearbylistNew") }
            val before = asked()
            // The lifecycle steps stand for leaving the screen and returning to it.
            screen.pause().stop().start().resume()
            val refresh = screen.get().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
            // A new nearby-list request and a finished refresh together mark the reload as done.
            assertTrue(ProgramStart.runUntil(20_000) { asked() > before && !refresh.isRefreshing })
            // After the reload the list holds the first page's 10 ids again, not the 12 loaded
            // before.
            assertEquals(firstPage, shown())
        } finally {
            server.stop()
        }
    }
}
