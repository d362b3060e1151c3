package com.prilelor.newenergyandroid.jiguang

import android.app.Notification
import android.content.Intent
import cn.jpush.android.api.NotificationMessage
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.service.NoticeService
import com.prilelor.newenergyandroid.ui.activity.charge.ChargingActivity2
import com.prilelor.newenergyandroid.ui.activity.order.MyOrderDetailActivity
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
            val home = ProgramStart.launch(server, "U1001").get()
            JPushReceiver().onNotifyMessageOpened(home, NotificationMessage().apply { notificationExtras = """{"orderCode":"C4"}""" })
            val charging = Robolectric.buildActivity(ChargingActivity2::class.java, Intent(home, ChargingActivity2::class.java)).setup().get()
            assertTrue(ProgramStart.runUntil(20_000) { shadowOf(charging).peekNextStartedActivity() != null })
            val next = shadowOf(charging).nextStartedActivity
            assertEquals(MyOrderDetailActivity::class.java.name, next.component?.className)
            assertEquals("C4", next.getStringExtra("BUNDLE_ORDER_CODE"))
        } finally {
            server.stop()
        }
    }

    /** A stopped charge to be paid after is notified from the home as its state goes: 计费中 until its bill is out, then 待支付 while a payment is pending. */
    @Test
    fun aStoppedChargeIsNotifiedAsItsBillGoes() {
        val server = BackendStandIn().start()
        val order = JsonObject().apply {
            listOf("userId" to "U1001", "orderCode" to "C5", "mainOrderCode" to "C5", "chargeStatus" to "3",
                "stationId" to "S1001", "stationName" to "三坊七巷充电站", "createTime" to "2026-01-03 10:00:00")
                .forEach { addProperty(it.first, it.second) }
            addProperty("chargingAmount", 5.08)
            addProperty("settleType", 1)
        }
        server.state.getAsJsonArray("orders").add(order)
        fun title(): String {
            val service = Robolectric.buildService(NoticeService::class.java).create().get()
            return shadowOf(service).lastForegroundNotification?.extras?.getCharSequence(Notification.EXTRA_TITLE).toString().also { service.onDestroy() }
        }
        try {
            val home = ProgramStart.launch(server, "U1001")
            assertTrue(ProgramStart.runUntil(20_000) { NoticeService.chargingOrder?.mainOrderCode == "C5" })
            assertTrue(title(), title().startsWith("计费中"))
            order.addProperty("chargeActualAmount", 5.08)
            server.state.add("payOrders", JsonParser.parseString("""[{"payOrderCode": "P5", "mainOrderCode": "C5", "status": "2"}]"""))
            home.pause().resume()
            assertTrue(ProgramStart.runUntil(20_000) { NoticeService.chargingOrder?.orderStatus == 3 })
            assertTrue(title(), title().startsWith("待支付"))
        } finally {
            server.stop()
        }
    }
}
