/*
 * Picking a city moves the home to it. The test taps the home's city label and builds the choice
 * screen from the intent it started. It picks a province and then a city through the adapters'
 * click listeners and waits for the choice to finish. It then checks the request log and
 * MMKVHelper.selectCity, and after restarting the home, its station list and label.
 */
package com.prilelor.newenergyandroid.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.CityRO
import com.prilelor.newenergyandroid.utils.MMKVHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.backend.BackendStandIn

/** Home city label → city choice: the picked city's centre comes from the stand-in, the city is kept and the home lists its stations. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class CityChoiceJobTest {

    /**
     * Drains the recorded activity starts until one targets target; if the queue empties first,
     * first throws.
     */
    private fun started(from: Activity, target: Class<*>): Intent =
        generateSequence { shadowOf(from).nextStartedActivity }.first { it.component?.className == target.name }

    @Suppress("UNCHECKED_CAST")
    private fun Activity.pick(listId: Int, name: String) {
        val list = findViewById<RecyclerView>(listId)
        val adapter = list.adapter as BaseQuickAdapter<CityRO, *>
        assertTrue(ProgramStart.runUntil(20_000) { adapter.data.any { it.name == name } })
        adapter.getOnItemClickListener()!!.onItemClick(adapter, list, adapter.data.indexOfFirst { it.name == name })
    }

    @Test
    fun pickedCityMovesTheHomeToIt() {
        val server = BackendStandIn().start()
        try {
            val controller = ProgramStart.launch(server, "U1001")
            val home = controller.get()
            assertTrue(ProgramStart.runUntil(20_000) { ProgramStart.homeStations(home).isNotEmpty() })
            home.findViewById<View>(R.id.txvCurrentCity).performClick()
            val choice = Robolectric.buildActivity(CityChoiceActivity::class.java, started(home, CityChoiceActivity::class.java)).setup().get()
            assertTrue(ProgramStart.runUntil(20_000) { server.log.any { it.startsWith("GET /app/area/tree") } })
            choice.pick(R.id.rvProvinceList, "福建省")
            choice.pick(R.id.rvCityList, "厦门市")
            // Picking the city is enough to make the choice screen finish.
            assertTrue(ProgramStart.runUntil(20_000) { choice.isFinishing })
            assertTrue(server.log.any { it.startsWith("POST /app/map/key/getCityCenter") })
            assertEquals("厦门市", MMKVHelper.selectCity?.cityName)
            assertEquals(24.489, MMKVHelper.selectCity!!.latitude!!.toDouble(), 0.001) // the centre the stand-in gave

            // A full stop and restart, so the home goes through start and resume again with the
            // kept city.
            controller.pause().stop().restart().start().resume()
            assertTrue(ProgramStart.runUntil(20_000) { ProgramStart.homeStations(home).firstOrNull() == "厦门软件园充电站" })
            assertTrue(ProgramStart.runUntil(5_000) { home.findViewById<TextView>(R.id.txvCurrentCity).text.contains("厦门") })
        } finally {
            server.stop()
        }
    }
}
