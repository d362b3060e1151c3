package com.prilelor.newenergyandroid.ui.activity.station

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.TestReport
import com.prilelor.newenergyandroid.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn
import java.time.LocalDate

/** Mine → battery-test report list (last three months) → date filter "last month": the request carries that range, one report left. */
@RunWith(RobolectricTestRunner::class)
class TestReportFilterJobTest {

    @Test
    fun theDateFilterAsksForTheChosenRange() {
        val server = BackendStandIn().start()
        // JsonObject.add replaces any testReports the user already had with this array, so only
        // the two reports below exist.
        val reports = JsonArray().also { server.user("U1001")!!.add("testReports", it) }
        // TR1 lies inside the last month and TR2 lies outside it, while both are expected in the
        // unfiltered list.
        listOf("TR1" to LocalDate.now(), "TR2" to LocalDate.now().minusMonths(2)).forEach { (code, day) ->
            reports.add(JsonObject().apply { addProperty("chargeOrderCode", code); addProperty("orderStartTime", "$day 10:00:00"); addProperty("testResult", "1") })
        }
        val bodies = mutableListOf<JsonObject>()
        val route = server.routes.getValue("POST /app/test/order/page")
        // The wrapper records call.json and then hands the call to the original route, so the
        // answers stay unchanged; getValue throws if that route is not registered.
        server.routes["POST /app/test/order/page"] = { call -> bodies.add(call.json); route(call) }
        try {
            val home = ProgramStart.launch(server, "U1001").get()
            // Waits until the splash layout is no longer shown before tapping the Mine tab.
            assertTrue(ProgramStart.runUntil(5_000) { !home.findViewById<View>(R.id.rlSplashLayout).isShown })
            home.findViewById<View>(R.id.i_mine).performClick()
            assertTrue(ProgramStart.runUntil(5_000) { home.findViewById<View>(R.id.rlTransactionRecord) != null })
            // Opens the report list by posting the event directly.
            LiveEventBus.get("EVENT_TEST_ORDER", Boolean::class.java).post(true)
            var intent: android.content.Intent? = null
            // Each poll takes the next started intent off the queue and keeps it, and the wait
            // ends once the intent targets the report list.
            assertTrue(ProgramStart.runUntil(5_000) { intent = shadowOf(home).nextStartedActivity; intent?.component?.className == TestReportListActivity::class.java.name })
            val list = Robolectric.buildActivity(TestReportListActivity::class.java, intent).setup().get()
            @Suppress("UNCHECKED_CAST")
            val rows = list.findViewById<RecyclerView>(R.id.pileList).adapter as BaseQuickAdapter<TestReport, *>
            assertTrue(ProgramStart.runUntil(20_000) { rows.data.size == 2 })

            list.findViewById<View>(R.id.btnTime).performClick()
            list.findViewById<View>(R.id.rbQueryOneMonth).performClick()
            list.findViewById<View>(R.id.btnQueryOK).performClick()
            val month = Utils.getNearlyMonthRange(1)
            assertTrue(ProgramStart.runUntil(20_000) { rows.data.map { it.chargeOrderCode } == listOf("TR1") })
            // Only the last request body is checked, because it is the one sent after OK was
            // tapped.
            assertEquals(listOf(month["startDate"], month["endDate"]), listOf("orderStartTime", "orderEndTime").map { bodies.last().get(it).asString })
            assertEquals(View.GONE, list.findViewById<View>(R.id.frlScreenDialog).visibility)
            assertTrue(list.findViewById<TextView>(R.id.txvTime).text.contains(month["startDate"]!!))
        } finally {
            server.stop()
        }
    }
}
