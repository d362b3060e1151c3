/*
 * Runs an end-to-end Robolectric test of offline charging orders on a Bluetooth personal pile. A
 * hex order record is queued on the pile, the home is opened connected, and the test waits for the
 * BleGetOrderWorker jobs to finish. It then checks the home's last-charge link, reads the offline
 * orders into local MMKV storage through the offline orders screen, opens a row's detail, and
 * uploads the orders, checking the server's user record. Helpers build the record, accept
 * MaterialDialog confirmations and check the detail screen.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.order

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.ui.activity.nic.NicPileHome
import com.prilelor.newenergyandroid.utils.MMKVHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

/** NIC offline orders: the orders screen's offline entry reads the pile's offline orders over Bluetooth, then uploads them to the cloud; an offline order's detail opens from a row and from the home's last-charge link. */
@RunWith(RobolectricTestRunner::class)
class NicOfflineOrderJobTest {

    /**
     * Builds one record of 263 space-separated hex bytes, all "00" except the fields written
     * below. The pile code goes at offset 0; 'P' has code 0x50, so byte 0 becomes "50". The flow
     * code starts at offset 92, and two 6-byte time fields sit at offsets 152 and 160. A flow code
     * must stay within 60 characters or it runs into the first time field.
     */
    private fun order(flow: String) = MutableList(263) { "00" }.apply {
        "PILE001".forEachIndexed { i, c -> this[i] = "%02x".format(c.code) }
        flow.forEachIndexed { i, c -> this[92 + i] = "%02x".format(c.code) }
        // started 2024-05-06 08:30, ended 10:45
        listOf(152 to "e8 07 05 06 08 1e", 160 to "e8 07 05 06 0a 2d").forEach { (at, time) -> time.split(" ").forEachIndexed { i, b -> this[at + i] = b } }
    }.joinToString(" ")

    /**
     * Presses the positive button of the last shown MaterialDialog, which is the most recent one.
     * Fails if none appears within 5 s.
     */
    private fun confirm() {
        assertTrue(ProgramStart.runUntil(5_000) { ProgramStart.shownDialogs().any { it is MaterialDialog } })
        (ProgramStart.shownDialogs().last { it is MaterialDialog } as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
    }

    /** The offline order detail [from] opened shows the order's day and times. */
    private fun detailShown(from: Activity) {
        // Builds the detail activity from the intent that [from] started last. nextStartedActivity
        // consumes that intent, so each call needs a fresh click beforehand.
        val detail = Robolectric.buildActivity(NicOfflineOrderDetailActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        // The three strings are the formatted day and the start and end times of the record built
        // by order().
        assertTrue(ProgramStart.runUntil(5_000) { ProgramStart.visibleTexts(detail.window.decorView).containsAll(listOf("05月06日", "08:30", "10:45")) })
    }

    @Test
    fun offlineOrdersReadAndUploaded() {
        // Each test starts its own server and stops it in finally, even when an assertion fails.
        val server = BackendStandIn().start()
        try {
            val nic = NicPileHome(server)
            nic.pile.offlineOrders += order("FLOW0001")   // charged while the phone was away
            val home = nic.openConnected()
            val work = WorkManager.getInstance(RuntimeEnvironment.getApplication())
            // Connecting schedules BleGetOrderWorker work, and the later steps assume every tagged
            // job has finished. all{} is true on an empty list, so this also passes when nothing
            // was enqueued.
            assertTrue(ProgramStart.runUntil(20_000) { work.getWorkInfosByTag("BleGetOrderWorker").get().all { it.state.isFinished } })
            // the connect's read of the pile's last order links it on the home
            val lastCharge = home.findViewById<TextView>(R.id.txvChargeDetail)
            assertTrue(ProgramStart.runUntil(10_000) { lastCharge.isShown && lastCharge.text == "上次充电详情" })
            lastCharge.performClick()
            detailShown(home)

            home.findViewById<View>(R.id.llFuncChargeOrder).performClick()
            // The orders screen and then its offline screen are each built from the intent the
            // previous click started.
            val orders = Robolectric.buildActivity(NicOrderActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
            orders.findViewById<View>(R.id.txvOfflineOrder).performClick()
            val offline = Robolectric.buildActivity(NicOfflineOrderActivity::class.java, shadowOf(orders).nextStartedActivity).setup().get()
            offline.findViewById<View>(R.id.txvGetOrder).performClick()
            // The read asks for confirmation first, and the pile's orders are read only after the
            // positive button.
            confirm()
            // Data stored under D1, the detail's deviceId, marks the end of the Bluetooth read.
            // The 30 s limit covers the transfer.
            assertTrue(ProgramStart.runUntil(30_000) { MMKVHelper.getNicOfflineOrderList("D1").isNotEmpty() })
            val rows = offline.findViewById<RecyclerView>(R.id.rvOrderList)
            // Exactly one row is expected, matching the single queued record.
            assertTrue(ProgramStart.runUntil(5_000) { rows.childCount == 1 })
            rows.getChildAt(0).performClick()
            detailShown(offline)

            // Waits out the one-second tap guard after the row click, before tapping upload.
            ProgramStart.runUntil(1_500) { false }
            offline.findViewById<View>(R.id.txvUploadOrder).performClick()
            confirm()
            // The array may be absent until the first upload, so ?. lets the wait keep polling
            // instead of failing.
            assertTrue(ProgramStart.runUntil(10_000) { server.user("U1001")!!.getAsJsonArray("nicOfflineOrders")?.size() == 1 })
            // The uploaded localFlowCode must be the flow code written into the record at offset
            // 92.
            assertEquals("FLOW0001", server.user("U1001")!!.getAsJsonArray("nicOfflineOrders")[0].asJsonObject.get("localFlowCode").asString)
        } finally {
            server.stop()
        }
    }
}
