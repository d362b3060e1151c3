package com.prilelor.newenergyandroid.ui.fragment

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.MapView
import com.amap.api.maps.model.LatLng
import com.chad.library.adapter.base.BaseQuickAdapter
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.cluster.Cluster
import com.prilelor.newenergyandroid.model.StationItemNew
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.backend.BackendStandIn

/** Find stations on the map: the Map tab asks the stand-in for the map's stations and ClusterOverlay puts them on the map. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class MapTabJobTest {

    @Test
    fun mapTabMarksTheStandInStations() {
        val server = BackendStandIn().start()
        try {
            val activity = ProgramStart.launch(server, "U1001").get()
            assertTrue(ProgramStart.runUntil(20_000) { !activity.findViewById<View>(R.id.rlSplashLayout).isShown })   // the splash gives way to the home
            activity.findViewById<View>(R.id.i_station).performClick()
            assertTrue(ProgramStart.runUntil(20_000) { server.log.any { it.startsWith("POST /app/home/station/map/nearbyNew") } })

            // Each station of the stand-in's that lies in the map's visible region gets a marker (alone or in a cluster).
            // Under load a marker of an earlier pass (a wider region) may stay beside them: the overlay's passes run on
            // its own threads and its station logos load apart from them.
            val map = activity.findViewById<MapView>(R.id.mapView).map
            fun marked() = map.mapScreenMarkers.flatMap { (it.`object` as? Cluster)?.clusterItems.orEmpty() } // a marker gets its cluster just after it is added
                .map { (it as StationItemNew).stationId }.sorted()
            fun inView() = server.state.getAsJsonArray("stations").map { it.asJsonObject }
                .filter { map.projection.visibleRegion.latLngBounds.contains(LatLng(it.get("latitude").asDouble, it.get("longitude").asDouble)) }
                .map { it.get("stationId").asString }.sorted()
            assertTrue(ProgramStart.runUntil(20_000) { inView().isNotEmpty() && marked().containsAll(inView()) })
        } finally {
            server.stop()
        }
    }

    @Test
    fun mapListDistanceHandsNavigationToTheAmapWebPage() {
        val server = BackendStandIn().start()
        try {
            val activity = ProgramStart.launch(server, "U1001").get()
            assertTrue(ProgramStart.runUntil(20_000) { !activity.findViewById<View>(R.id.rlSplashLayout).isShown })   // the splash gives way to the home
            activity.findViewById<View>(R.id.i_station).performClick()
            // The list restarts (its rows cleared, a loading footer at position 0) each time the hot tags load again
            fun list() = activity.findViewById<RecyclerView>(R.id.rvStationList)
            fun row() = list()?.findViewHolderForAdapterPosition(0)?.takeIf { it.itemView.findViewById<View>(R.id.txvDistance) != null }
            assertTrue(ProgramStart.runUntil(20_000) { row() != null && (list().adapter as BaseQuickAdapter<*, *>).data.isNotEmpty() })
            val station = (list().adapter as BaseQuickAdapter<*, *>).data[0] as StationItemNew

            // The first station's distance label: with no map app installed, AMap's web navigation opens in a browser
            row()!!.itemView.findViewById<View>(R.id.txvDistance).performClick()
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, started.action)
            assertEquals("https://uri.amap.com/navigation?to=${station.longitude},${station.latitude}&mode=car&src=com.prilelor.chargemew",
                started.dataString)
        } finally {
            server.stop()
        }
    }
}
