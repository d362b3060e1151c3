/*
 * Drives two push and notice flows against BackendStandIn, whose JSON state the test edits before
 * and while the app runs. The first test opens a push through JPushReceiver. It then checks that a
 * charging screen started with no extras still routes to the order the push named. The second
 * moves one order through its bill states, reading NoticeService's foreground notification after
 * each change; each change is followed by a pause and resume of the home before the test waits.
 * Both tests stop the server in finally.
 */
package com.prilelor.newenergyandroid.jiguang

import android.app.Notification
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import cn.jpush.android.api.NotificationMessage
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.service.NoticeService
import com.prilelor.newenergyandroid.ui.activity.charge.ChargeSelectionActivity2
import com.prilelor.newenergyandroid.ui.activity.charge.ChargingActivity2
import com.prilelor.newenergyandroid.ui.activity.order.MyOrderDetailActivity
import com.prilelor.newenergyandroid.ui.activity.settlement.PaymentGoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

/** Opening a push about a paid charge: the receiver keeps its extras, the charging screen it opens reads them and routes to the order's detail. */
@RunWith(RobolectricTestRunner::class)
class PushJobTest {

    @Test
    fun openedPushLeadsToTheOrderItNames() {
        val server = BackendStandIn().start()
        server.state.getAsJsonArray("orders").add(JsonObject().apply {
            listOf("userId" to "U1001", "orderCode" to "C4", "mainOrderCode" to "C4", "chargeStatus" to "3",
                "stationId" to "S1001", "stationName" to "三坊七巷充电站", "createTime" to "2026-01-03 10:00:00")
                .forEach { addProperty(it.first, it.second) }
            addProperty("chargingAmount", 5.08)
            addProperty("paid", true)
        })
        try {
            // get() gives the home activity itself, which the receiver then takes as its context.
            val home = ProgramStart.launch(server, "U1001").get()
            // Only the extras JSON is filled in, and it names order C4.
            JPushReceiver().onNotifyMessageOpened(home, NotificationMessage().apply { notificationExtras = """{"orderCode":"C4"}""" })
            // This intent carries no order code, so the route checked below can come only from
            // what the receiver kept.
            val charging = Robolectric.buildActivity(ChargingActivity2::class.java, Intent(home, ChargingActivity2::class.java)).setup().get()
            assertTrue(ProgramStart.runUntil(20_000) { shadowOf(charging).peekNextStartedActivity() != null })
            val next = shadowOf(charging).nextStartedActivity
            assertEquals(MyOrderDetailActivity::class.java.name, next.component?.className)
            assertEquals("C4", next.getStringExtra("BUNDLE_ORDER_CODE"))
        } finally {
            server.stop()
        }
    }

    /**
     * A stopped charge to be paid after is notified from the home as its state goes: 计费中 until its bill is out, then 待支付 while
     * its pay-score payment is pending, which the notice opens (and the charge selection, naming it as unpaid); paid, the next charge's gun turns to a fault with the plug in: ended
     * on the fault, the notice asks to unplug.
     */
    @Test
    fun aStoppedChargeIsNotifiedAsItsBillGoes() {
        val server = BackendStandIn().start()
        val order = JsonObject().apply {
            listOf("userId" to "U1001", "orderCode" to "C5", "mainOrderCode" to "C5", "chargeStatus" to "3",
                "stationId" to "S1001", "stationName" to "三坊七巷充电站", "createTime" to "2026-01-03 10:00:00")
                .forEach { addProperty(it.first, it.second) }
            addProperty("chargingAmount", 5.08)
            addProperty("settleType", 1)
            addProperty("paymentMethod", 9)   // started with WeChat pay-score
        }
        server.state.getAsJsonArray("orders").add(order)
        // A new service is created for each read, so the notification matches the current state;
        // it is torn down at once so the next read starts fresh.
        fun notice(): Notification {
            val service = Robolectric.buildService(NoticeService::class.java).create().get()
            return shadowOf(service).lastForegroundNotification.also { service.onDestroy() }
        }
        fun title() = notice().extras.getCharSequence(Notification.EXTRA_TITLE).toString()
        try {
            val home = ProgramStart.launch(server, "U1001")
            // NoticeService.chargingOrder is read straight from the class, so the wait ends as
            // soon as it holds C5.
            assertTrue(ProgramStart.runUntil(20_000) { NoticeService.chargingOrder?.mainOrderCode == "C5" })
            // The title is also the failure message, so a wrong state shows up in the report.
            assertTrue(title(), title().startsWith("计费中"))
            // An actual amount together with a pay order in status 2 is the state that the pending
            // title below goes with.
            order.addProperty("chargeActualAmount", 5.08)
            server.state.add("payOrders", JsonParser.parseString("""[{"payOrderCode": "P5", "mainOrderCode": "C5", "status": "2", "fundsFrom": "9"}]"""))
            home.pause().resume()
            assertTrue(ProgramStart.runUntil(20_000) { NoticeService.chargingOrder?.orderStatus == 3 })
            assertTrue(title(), title().startsWith("待支付"))
            // While payment is pending, the notice opens the payment screen.
            assertEquals(PaymentGoActivity::class.java.name, shadowOf(notice().contentIntent).savedIntent.component?.className)
            // a free gun's charge selection names it: its amount to pay, and its dialog's 去支付 opens its payment
            val selection = Robolectric.buildActivity(ChargeSelectionActivity2::class.java, Intent(home.get(), ChargeSelectionActivity2::class.java)
                .putExtra("BUNDLE_PILE_CODE", "35010100201").putExtra("BUNDLE_GUN_CODE", "3501010020101")).setup().get()
            // A lambda, so each call looks the dialog up again by tag once it has been shown.
            val dialog = { selection.supportFragmentManager.findFragmentByTag("CommonDialog") as DialogFragment? }
            assertTrue(ProgramStart.runUntil(20_000) { dialog() != null })
            assertTrue(selection.findViewById<View>(R.id.laterAuthorizationAmount).isShown)
            assertEquals("微信支付分待支付5.08元", selection.findViewById<TextView>(R.id.txvAuthorizationAmount).text.toString())
            // Pressing the dialog's OK button is what starts the payment screen checked next.
            dialog()!!.dialog!!.findViewById<View>(R.id.btnOk).performClick()
            val pay = shadowOf(selection).nextStartedActivity
            assertEquals(listOf(PaymentGoActivity::class.java.name, "C5"), listOf(pay.component?.className, pay.getStringExtra("BUNDLE_ORDER_CODE")))
            // Status 3 marks the pay order paid, which takes C5 out of the pending state.
            server.state.getAsJsonArray("payOrders")[0].asJsonObject.addProperty("status", "3")
            // A new ongoing order C6, on its own pile and gun, becomes the charging order.
            server.state.getAsJsonArray("orders").add(JsonParser.parseString("""{"userId": "U1001", "orderCode": "C6", "mainOrderCode": "C6",
                "ongoing": true, "chargeStatus": "2", "stationId": "S1001", "stationName": "三坊七巷充电站", "pileCode": "35010100101",
                "gunCode": "3501010010101", "createTime": "2026-01-03 11:00:00"}"""))
            // The first gun of the first station's first pile is set plugged and faulted; its
            // fault name appears in the title.
            server.state.getAsJsonArray("stations")[0].asJsonObject.getAsJsonArray("piles")[0].asJsonObject.getAsJsonArray("guns")[0].asJsonObject
                .apply { addProperty("plugged", true); addProperty("status", "fault"); addProperty("faultName", "急停按钮被按下") }
            home.pause().resume()
            assertTrue(ProgramStart.runUntil(20_000) { NoticeService.chargingOrder?.orderStatus == 4 })
            // The fault name is put in brackets inside the ended title.
            assertEquals("充电已结束（急停按钮被按下），请拔枪", title())
        } finally {
            server.stop()
        }
    }
}
