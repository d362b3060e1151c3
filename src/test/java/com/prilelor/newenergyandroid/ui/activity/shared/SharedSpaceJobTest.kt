package com.prilelor.newenergyandroid.ui.activity.shared

import android.content.Intent
import android.widget.TextView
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
import standin.backend.BackendStandIn

/** A shared site lists its spaces; tapping one opens the space with its price, hours and reservations. */
@RunWith(RobolectricTestRunner::class)
class SharedSpaceJobTest {

    @Test
    fun sharedSiteOpensASpace() {
        val server = BackendStandIn().start()
        try {
            val home = ProgramStart.launch(server, "U1001").get()
            val site = Robolectric.buildActivity(SharedHomeActivity::class.java,
                Intent(home, SharedHomeActivity::class.java).putExtra("BUNDLE_STATION_ID", "SS1")).setup().visible().get()
            val spaces = site.findViewById<RecyclerView>(R.id.rvList)
            val adapter = spaces.adapter as BaseQuickAdapter<*, *>
            assertTrue(ProgramStart.runUntil(20_000) { adapter.data.isNotEmpty() })
            assertEquals("三坊七巷共享空间", site.findViewById<TextView>(R.id.txvName).text.toString())
            ProgramStart.runUntil(1_200) { false } // a user's tap comes later than the app's fast-click guard (1 s)
            // the row's tap, as the list hands it to its item listener
            adapter.getOnItemClickListener()!!.onItemClick(adapter, spaces, 0)
            val intent = shadowOf(site).nextStartedActivity
            assertEquals(SharedItemActivity::class.java.name, intent.component?.className)
            val space = Robolectric.buildActivity(SharedItemActivity::class.java, intent).setup().visible().get()
            val name = space.findViewById<TextView>(R.id.txvName)
            assertTrue(ProgramStart.runUntil(20_000) { name.text.toString() == "会议室A" })
            assertEquals("可容纳8人，含投影", space.findViewById<TextView>(R.id.txvContent).text.toString())
            assertEquals(1, space.findViewById<RecyclerView>(R.id.rvList).adapter?.itemCount)
        } finally {
            server.stop()
        }
    }
}
