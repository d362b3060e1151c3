/*
 * Runs one Robolectric test of the personal pile's diagnostics, with two log files, two fault
 * codes and a SIM card seeded on the pile and its detail. It opens the traffic screen both from
 * the home and from a bare intent. It runs the self-check from the doctor screen and waits for the
 * server to record one fault zip and an upload request. It then opens the fault query and checks
 * each fault code against the cloud's descriptions, where only one code has a description.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.tool

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonParser
import com.prilelor.newenergyandroid.model.NicFaultCode
import com.prilelor.newenergyandroid.ui.activity.charge.nextStarted
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.ui.activity.nic.NicPileHome
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

/**
 * Diagnostics: the pile home's traffic entry shows the pile's SIM card; the doctor's self-check reads the pile's log files over
 * Bluetooth (5002), zips them and uploads the zip for the pile; its fault query lists the faults the pile holds (1011) with
 * the cloud's fault descriptions.
 */
@RunWith(RobolectricTestRunner::class)
class NicSelfCheckJobTest {

    @Test
    fun trafficShowsAndSelfCheckUploadsAndFaultQueryLists() {
        val server = BackendStandIn().start()
        try {
            val nic = NicPileHome(server)
            // Two log files give the self-check something to read and zip.
            nic.pile.logFiles["fault.log"] = "E01 leakage 2026-12-01\n"
            nic.pile.logFiles["run.log"] = "boot ok\n"
            // There are two faults: 2305 has a cloud description below, while 77 has none.
            nic.pile.faults += listOf(2305, 77)
            // isSimCard 1 together with the simCard object gives the traffic entry a card to show.
            nic.detail.addProperty("isSimCard", 1)
            nic.detail.add("simCard", JsonParser.parseString("""{"iccid":"89860012345678901234","simStatusName":"正常","totalFlow":"500MB","usedFlow":"120MB","leftFlow":"380MB"}"""))
            // Fault descriptions live in the server's shared state, keyed by factoryCode as a
            // string.
            server.state.add("nicFaultCodes", JsonParser.parseString("""[{"factoryCode":"2305","content":"枪头温度过高","csuggest":"待枪头冷却后再充电"}]"""))
            val home = nic.openConnected()
            home.findViewById<View>(R.id.llFuncFlow).performClick()
            val traffic = Robolectric.buildActivity(NicTrafficActivity::class.java, nextStarted(home)).setup().get()
            // The SIM number shown must be the detail's iccid.
            assertEquals("89860012345678901234", traffic.findViewById<TextView>(R.id.txvSimNo).text.toString())
            // a SIM card the cloud gives without its flow values shows the page with empty amounts
            val bare = Robolectric.buildActivity(NicTrafficActivity::class.java, Intent(home, NicTrafficActivity::class.java)
                .putExtra("BUNDLE_SIM_INFO", """{"iccid":"89860012345678901234","simStatusName":"正常"}""")).setup().get()
            // With no flow values, the used amount shows only its unit.
            assertEquals("MB", bare.findViewById<TextView>(R.id.txvUsedFlow).text.toString())
            // Waits out the one-second tap guard before tapping the doctor entry.
            ProgramStart.runUntil(1_500) { false }
            home.findViewById<View>(R.id.llFuncDoctor).performClick()
            val doctor = Robolectric.buildActivity(NicDoctorActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
            doctor.findViewById<View>(R.id.txvSelfChecking).performClick()
            val check = Robolectric.buildActivity(DeviceSelfCheckingActivity::class.java, shadowOf(doctor).nextStartedActivity).setup().get()
            check.findViewById<View>(R.id.txvStartChecking).performClick()

            // faultZips on the detail must hold one entry. The 30 s limit covers reading both
            // files over Bluetooth, zipping them and uploading.
            assertTrue(ProgramStart.runUntil(30_000) { nic.detail.getAsJsonArray("faultZips")?.size() == 1 })
            // The zip goes to the attachment upload endpoint with source faulttool.
            assertTrue(server.log.contains("POST /app/attachment/upload/obs?source=faulttool"))

            doctor.findViewById<View>(R.id.txvFaultQuery).performClick()
            val faults = Robolectric.buildActivity(NicFaultQueryActivity::class.java, nextStarted(doctor)).setup().get()
            // Reads the rows from the adapter data, cast to NicFaultCode, in list order.
            val rows = (faults.findViewById<RecyclerView>(R.id.rvFaultQuery).adapter as BaseQuickAdapter<*, *>).data.map { it as NicFaultCode }
            // Each fault pairs with its cloud content, and a code with no description shows "-".
            // The order follows the pile's list, 2305 then 77.
            assertEquals(listOf("2305" to "枪头温度过高", "77" to "-"), rows.map { it.factoryCode to it.content })
        } finally {
            server.stop()
        }
    }
}
