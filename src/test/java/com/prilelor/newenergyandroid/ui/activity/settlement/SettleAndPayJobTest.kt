package com.prilelor.newenergyandroid.ui.activity.settlement

import android.content.Intent
import com.google.gson.JsonObject
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.ui.activity.charge.ChargingActivity2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

/** A stopped charge, opened as the home opens a charge, goes to settlement; paying from the balance reaches the success screen. */
@RunWith(RobolectricTestRunner::class)
class SettleAndPayJobTest {

    @Test
    fun stoppedOrderIsPaidFromTheBalance() {
        val server = BackendStandIn().start()
        server.state.getAsJsonArray("orders").add(JsonObject().apply {
            listOf("userId" to "U1001", "orderCode" to "C2", "mainOrderCode" to "C2", "chargeStatus" to "3",
                "stationId" to "S1001", "stationName" to "三坊七巷充电站", "pileCode" to "35010100102",
                "gunCode" to "3501010010201", "chargeTime" to "00:30:00", "createTime" to "2026-01-01 10:00:00",
                "startTime" to "2026-01-01 10:00:00").forEach { addProperty(it.first, it.second) }
            addProperty("chargeQuantity", 3.5)
            addProperty("chargingAmount", 5.08)
            addProperty("chargeActualAmount", 5.08)
            addProperty("settleType", 1)
        })
        try {
            val home = ProgramStart.launch(server, "U1001").get()
            val charging = Robolectric.buildActivity(ChargingActivity2::class.java,
                Intent(home, ChargingActivity2::class.java).putExtra("BUNDLE_ORDER_CODE", "C2")).setup().get()
            assertTrue(ProgramStart.runUntil(20_000) { shadowOf(charging).peekNextStartedActivity() != null })
            val intent = shadowOf(charging).nextStartedActivity
            assertEquals(PaymentSettlementActivity::class.java.name, intent.component?.className)
            val settlement = Robolectric.buildActivity(PaymentSettlementActivity::class.java, intent).setup().get()
            assertTrue(ProgramStart.runUntil(20_000) { server.log.any { it.startsWith("POST /order/checkCoupon") } })
            ProgramStart.runUntil(1_000) { false }
            settlement.findViewById<android.view.View>(R.id.imvPayment).performClick()
            assertTrue(ProgramStart.runUntil(20_000) { shadowOf(settlement).peekNextStartedActivity() != null })
            assertEquals(PaymentSuccessfulActivity::class.java.name, shadowOf(settlement).nextStartedActivity.component?.className)
            assertEquals(53.52, server.user("U1001")!!.get("balance").asDouble, 0.001)
        } finally {
            server.stop()
        }
    }
}
