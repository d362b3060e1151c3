/*
 * Runs two Robolectric tests of a personal pile's charge and occupation orders against a test
 * server seeded with JSON. The first opens the personal tab, lists the charge orders and opens
 * one's detail. It then filters to shared orders, switches to the occupation tab, opens an
 * occupation order and deletes it, checking the requests in server.log. The second opens an
 * occupation order's detail straight from an intent carrying the order code. It moves the order to
 * finished through NicOccupyChangeStateDialog after a custom amount was picked, then checks the
 * status the server stored.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.order

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonParser
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.PersonalPileOrder
import com.prilelor.newenergyandroid.ui.dialog.NicOccupyChangeStateDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

/** NIC orders: from the personal pile home, the charge orders entry lists the pile's orders; one opens its detail; the filter keeps the shared ones. */
@RunWith(RobolectricTestRunner::class)
class NicOrderJobTest {

    @Test
    fun orderListOpensDetail() {
        // Each test starts its own server and stops it in finally, even when an assertion fails.
        val server = BackendStandIn().start()
        try {
            val user = server.user("U1001")!!
            // dated two days and one day back: the list asks for the last months
            val day = java.time.LocalDate.now().minusDays(2)
            // The pile holds one occupation order, OC1 with status 2, whose mainOrderCode is the
            // charge order NO1. The deviceCode NIC001 ties the charge orders below to this pile.
            user.getAsJsonArray("personalPiles").add(JsonParser.parseString(
                """{"deviceId":"D1","deviceCode":"NIC001","snCode":"NIC001","deviceName":"我的桩","pileStatus":0,"toType":2,"isAdmin":1,
                   "occupyOrders":[{"mainOrderCode":"NO1","orderCode":"OC1","time":"$day 22:00:00","status":2}]}"""
            ).asJsonObject)
            // This is one finished charge order that is not shared (isPersonalShare 0). Its
            // chargeTime of 7200 s matches the two hours from 20:00 to 22:00.
            user.add("nicOrders", JsonParser.parseString(
                """[{"orderCode":"NO1","deviceCode":"NIC001","chargeStatus":2,"chargeStartWay":1,"createTime":"$day 20:00:00",
                   "chargeElectric":12.5,"isPersonalShare":0,"userAccount":"13800000001","startChargeTime":"$day 20:00:00",
                   "endChargeTime":"$day 22:00:00","chargeTime":7200,"deviceChargeType":1,"startSource":1,"startWay":1}]"""))
            val activity = ProgramStart.launch(server, "U1001").get()
            // The personal top tab shows only once the user's piles have loaded.
            assertTrue(ProgramStart.runUntil(20_000) { activity.findViewById<View>(R.id.rlPersonalTopTab)?.isShown == true })
            val tab = activity.findViewById<View>(R.id.rlPersonalTopTab)
            tab.performClick()
            assertTrue(ProgramStart.runUntil(20_000) { activity.findViewById<TextView>(R.id.txvDeviceTitle)?.text == "我的桩" })

            activity.findViewById<View>(R.id.llFuncChargeOrder).performClick()
            val app = shadowOf(RuntimeEnvironment.getApplication())
            // Robolectric does not start activities by itself, so the intent recorded by the click
            // is built into a set-up activity here.
            val orders = Robolectric.buildActivity(NicOrderActivity::class.java, app.nextStartedActivity).setup().get()
            // the first order, below the header, laid out on screen (not 0 px high)
            fun row(list: RecyclerView) = list.findViewHolderForAdapterPosition((list.adapter as BaseQuickAdapter<*, *>).headerLayoutCount)
                ?.itemView?.takeIf { it.isShown && it.height > 0 }
            val list = orders.findViewById<RecyclerView>(R.id.rvOrderList)
            assertTrue(ProgramStart.runUntil(20_000) { row(list) != null })
            row(list)!!.performClick()

            val next = shadowOf(orders).nextStartedActivity
            // The click must start the charge order detail and not some other screen.
            assertEquals(NicOrderDetailActivity::class.java.name, next.component!!.className)
            val detail = Robolectric.buildActivity(NicOrderDetailActivity::class.java, next).setup().get()
            // The account text appearing shows that the detail's data request has returned.
            assertTrue(ProgramStart.runUntil(10_000) { detail.findViewById<TextView>(R.id.txvUserAccount).text == "13800000001" })
            // The request must carry orderCode NO1, the order of the clicked row.
            assertTrue(server.log.any { it.startsWith("GET /app/personal/pile/charge/device/personal/order/detail?orderCode=NO1") })

            // the filter, set to shared orders, lists the pile's shared order only
            user.getAsJsonArray("nicOrders").add(JsonParser.parseString(
                """{"orderCode":"NO2","deviceCode":"NIC001","chargeStatus":2,"chargeStartWay":1,"createTime":"${day.plusDays(1)} 20:00:00","isPersonalShare":1}"""))
            // NO2 is added after the first load, so only the filter's fresh query can list it. It
            // is dated one day later, still before today, and isPersonalShare 1 makes it the only
            // shared order.
            shadowOf(orders).clickMenuItem(R.id.item_screen)
            // The share radio is chosen before OK, so the query runs with the shared choice.
            listOf(R.id.rbQueryShareOrder, R.id.btnQueryOK).forEach { orders.findViewById<View>(it).performClick() }
            @Suppress("UNCHECKED_CAST")
            fun listed() = (list.adapter as BaseQuickAdapter<PersonalPileOrder, *>).data.map { it.orderCode }
            // Only NO2 may remain, because NO1 is not shared.
            assertTrue(ProgramStart.runUntil(20_000) { listed() == listOf("NO2") })

            // the occupation orders tab lists the pile's occupation order; it opens its detail
            orders.findViewById<View>(R.id.llOccupyOrder).performClick()
            val occupied = orders.findViewById<RecyclerView>(R.id.rvOccupyOrderList)
            // Also waiting for the charge list to be hidden confirms the tab switch. row() applies
            // the same header offset to this list.
            assertTrue(ProgramStart.runUntil(20_000) { row(occupied) != null && !list.isShown })
            row(occupied)!!.performClick()
            val occupyDetail = shadowOf(orders).nextStartedActivity
            assertEquals(NicOccupyOrderDetailActivity::class.java.name, occupyDetail.component!!.className)
            // The intent carries the occupation order code OC1 under BUNDLE_ORDER_CODE, not the
            // main order code NO1.
            assertEquals("OC1", occupyDetail.getStringExtra("BUNDLE_ORDER_CODE"))
            // its delete button deletes that occupation order
            row(occupied)!!.findViewById<View>(R.id.txvOrderDel).performClick()
            // The delete asks for confirmation, and the last MaterialDialog shown is that prompt.
            ProgramStart.shownDialogs().filterIsInstance<MaterialDialog>().last().getActionButton(WhichButton.POSITIVE).performClick()
            assertTrue(ProgramStart.runUntil(10_000) { server.log.any { it.startsWith("DELETE /order?") } })
            // After waiting for any DELETE, this checks that the latest one carries exactly OC1.
            assertEquals("DELETE /order?orderCode=OC1", server.log.last { it.startsWith("DELETE /order?") })
        } finally {
            server.stop()
        }
    }

    @Test
    fun occupyOrderFinishedAfterCustomAmountPicked() {
        val server = BackendStandIn().start()
        try {
            // still occupying, no amount yet
            val order = JsonParser.parseString("""{"mainOrderCode":"NO1","orderCode":"OC1","time":"2026-01-04 22:00:00","status":1}""").asJsonObject
            // The order JSON above becomes the pile's only occupation order, with status 1.
            server.user("U1001")!!.getAsJsonArray("personalPiles").add(JsonParser.parseString(
                """{"deviceId":"D1","deviceCode":"NIC001","snCode":"NIC001","deviceName":"我的桩","pileStatus":0,"toType":2,"isAdmin":1,"occupyOrders":[$order]}""").asJsonObject)
            // The app is launched as U1001 first. The detail screen is then built straight from an
            // intent, skipping the lists.
            ProgramStart.launch(server, "U1001").get()
            val detail = Robolectric.buildActivity(NicOccupyOrderDetailActivity::class.java, Intent(RuntimeEnvironment.getApplication(),
                NicOccupyOrderDetailActivity::class.java).putExtra("BUNDLE_ORDER_CODE", "OC1")).setup().get()
            // This is the text shown for status 1.
            assertTrue(ProgramStart.runUntil(10_000) { detail.findViewById<TextView>(R.id.txvOrderState).text == "占位中" })
            detail.findViewById<View>(R.id.txvUpdateOrderState).performClick()
            // Looks the dialog up by its fragment tag on each call; it returns null until the
            // dialog is shown.
            fun change() = detail.supportFragmentManager.findFragmentByTag("NicOccupyChangeStateDialog") as NicOccupyChangeStateDialog?
            assertTrue(ProgramStart.runUntil(5_000) { change()?.dialog?.isShowing == true })
            val dialog = change()!!
            // the owner first picks a custom amount, then changes the order to finished instead
            dialog.dialog!!.findViewById<View>(R.id.llCustomAmount).performClick()
            // The state row opens a popup window, and the finish choice lives in that popup's
            // content view, not in the dialog.
            dialog.dialog!!.findViewById<View>(R.id.txvOrderState).performClick()
            dialog.popupWindow!!.contentView.findViewById<View>(R.id.txvToFinish).performClick()
            // Confirming must send the finished state even though a custom amount was picked
            // first.
            dialog.dialog!!.findViewById<View>(R.id.txvChangeOk).performClick()
            assertTrue(ProgramStart.runUntil(10_000) { server.log.any { it.startsWith("POST /app/personal/pile/order/occupy/order/updateStatus") } })
            // 4 is the stored status for a finished order. last() is the pile added above, the
            // user's last one.
            assertEquals(4, server.user("U1001")!!.getAsJsonArray("personalPiles").last().asJsonObject
                .getAsJsonArray("occupyOrders")[0].asJsonObject.get("status").asInt)
        } finally {
            server.stop()
        }
    }
}
