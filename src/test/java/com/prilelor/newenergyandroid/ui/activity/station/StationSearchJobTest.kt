/*
 * Drives the Home search box into StationSearchActivity, searches for "万达", and checks that a
 * station result opens that station's detail and a place result opens StationMapActivity with the
 * place's name. It then checks that clearing the word shows the history and that the history's
 * word searches again, that stopping the page stores the word in MMKVHelper.searchWords, and that
 * the map built from the place's intent lists the place's own station first. One search activity
 * controller is kept through pause, stop, start and resume, so the same page is used again at the
 * end to empty the history.
 */
package com.prilelor.newenergyandroid.ui.activity.station

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.SearchResultMultiple
import com.prilelor.newenergyandroid.model.StationItemNew
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.prilelor.newenergyandroid.widget.EditTextWithDel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.backend.BackendStandIn

/** Home search box → station search: a word finds a place, the place opens the map of stations around it; the word stays in the history. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class StationSearchJobTest {

    /**
     * Takes intents off the shadow's queue until one targets the given class, dropping any intent
     * before it; when the queue runs out the sequence ends and first throws.
     */
    private fun started(from: Activity, target: Class<*>): Intent =
        generateSequence { shadowOf(from).nextStartedActivity }.first { it.component?.className == target.name }

    @Test
    fun searchedPlaceOpensTheMapOfStationsAroundIt() {
        val server = BackendStandIn().start()
        try {
            val home = ProgramStart.launch(server, "U1001").get()
            assertTrue(ProgramStart.runUntil(20_000) { ProgramStart.homeStations(home).isNotEmpty() })
            // The Home list must not already start with the Wanda station, so that the map's first
            // row later shows the map centred on the picked place.
            assertNotEquals("仓山万达广场充电站", ProgramStart.homeStations(home).first())
            home.findViewById<View>(R.id.rlSearch).performClick()
            val search = Robolectric.buildActivity(StationSearchActivity::class.java, started(home, StationSearchActivity::class.java)).setup()
            search.get().findViewById<EditTextWithDel>(R.id.edtSearchWord).setText("万达")
            search.get().findViewById<View>(R.id.txvSearch).performClick()

            val results = search.get().findViewById<RecyclerView>(R.id.rvSearchResult)
            @Suppress("UNCHECKED_CAST")
            val adapter = results.adapter as BaseQuickAdapter<SearchResultMultiple, *>
            // The rows are laid out on screen (not 0 px high) and a tap on one opens it
            fun row(list: RecyclerView, at: Int) = list.findViewHolderForAdapterPosition(at)?.itemView?.takeIf { it.isShown && it.height > 0 }
            // Finds the first result of the given type and scrolls to it, so its view holder
            // exists before it is read.
            fun row(type: Int) = adapter.data.indexOfFirst { it.itemType == type }.let { results.scrollToPosition(it); row(results, it) }   // scrolled to
            assertTrue(ProgramStart.runUntil(20_000) { row(SearchResultMultiple.AMAP) != null && row(SearchResultMultiple.STATION) != null })
            row(SearchResultMultiple.STATION)!!.performClick()
            // The station result is expected to open station S1003's detail.
            assertEquals("S1003", started(search.get(), StationDetailActivity::class.java).getStringExtra("BUNDLE_STATION_ID"))
            assertTrue(ProgramStart.runUntil(20_000) { row(SearchResultMultiple.AMAP) != null })
            row(SearchResultMultiple.AMAP)!!.performClick()
            val mapIntent = started(search.get(), StationMapActivity::class.java)
            // The place result passes the place's name as the query word of the map page.
            assertEquals("仓山万达广场充电站", mapIntent.getStringExtra("BUNDLE_QUERY_WORD"))
            assertTrue(server.log.any { it.startsWith("POST /app/map/key/getMapPromptSearch") })

            // Clearing the word shows the history; its word searches again
            search.get().findViewById<EditTextWithDel>(R.id.edtSearchWord).setText("")
            val history = search.get().findViewById<RecyclerView>(R.id.rvSearchHistory)
            // Clearing the word hides the results and shows at least one history row.
            assertTrue(ProgramStart.runUntil(20_000) { row(history, 0) != null && !results.isShown })
            row(history, 0)!!.performClick()
            assertTrue(ProgramStart.runUntil(20_000) { results.isShown && search.get().findViewById<EditTextWithDel>(R.id.edtSearchWord).text.toString() == "万达" })

            // The word is expected in the stored history only after the page has been paused and
            // stopped, and it must be the first of the comma-separated words.
            search.pause().stop()
            assertEquals("万达", MMKVHelper.searchWords.split(",").first())

            fun nearbyAsked() = server.log.count { it.startsWith("POST /app/home/station/nearbylistNew") }
            // Counts the nearby-station requests made so far, so that the map's own request can be
            // told apart.
            val askedBefore = nearbyAsked()
            val map = Robolectric.buildActivity(StationMapActivity::class.java, mapIntent).setup().get()
            val list = map.findViewById<RecyclerView>(R.id.rvStationList)
            fun shown() = (list.adapter as BaseQuickAdapter<*, *>).data.filterIsInstance<StationItemNew>().map { it.stationName }
            assertTrue(ProgramStart.runUntil(20_000) { shown().isNotEmpty() })
            // Around the picked place: its own station comes first (the home list, around the Fuzhou centre, starts elsewhere)
            assertEquals("仓山万达广场充电站", shown().first())
            assertTrue(nearbyAsked() > askedBefore)

            // Back on the search page the history's clear button has a size and empties the history
            search.start().resume()
            // After the page resumes, the word is cleared again so that the history and its clear
            // button show.
            search.get().findViewById<EditTextWithDel>(R.id.edtSearchWord).setText("")
            val clear = search.get().findViewById<View>(R.id.imvDeleteWords)
            // The clear button must be shown with a height, and a history row must exist, before
            // it is tapped.
            assertTrue(ProgramStart.runUntil(20_000) { clear.isShown && clear.height > 0 && row(history, 0) != null })
            clear.performClick()
            // Both the history list and the stored words must end up empty.
            assertTrue(ProgramStart.runUntil(20_000) { (history.adapter as BaseQuickAdapter<*, *>).data.isEmpty() && MMKVHelper.searchWords.isEmpty() })
        } finally {
            server.stop()
        }
    }
}
