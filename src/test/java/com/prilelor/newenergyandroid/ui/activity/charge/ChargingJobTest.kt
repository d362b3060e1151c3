package com.prilelor.newenergyandroid.ui.activity.charge

import android.app.Notification
import android.content.Intent
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.service.NoticeService
import com.prilelor.newenergyandroid.ui.activity.settlement.PaymentSettlementActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

/** The home's charging bubble opens the charge being watched; its figures rise as it is polled, its title switches between its two guns, each with its own readings,
 *  the camera's plate is put to the user, its curve opens; stopping it leads to settling,
 *  and with the car's plug still in the gun the home's notice asks to unplug or charge again; the plug pulled, the order is to settle.
 *  A one-gun charge's screen tells the time left to a full battery from its SOC. */
@RunWith(RobolectricTestRunner::class)
class ChargingJobTest {

    @Test
    fun watchChargingRisesThenStopLeadsToSettlement() {
        val server = BackendStandIn().start()
        server.state.getAsJsonArray("orders").add(JsonObject().apply {
            listOf("userId" to "U1001", "orderCode" to "C1", "mainOrderCode" to "C1", "chargeStatus" to "2",
                "stationId" to "S1001", "stationName" to "三坊七巷充电站", "pileCode" to "35010100101",
                "gunCode" to "3501010010102", "secondGunCode" to "3501010019901", "createTime" to "2026-01-01 10:00:00", "startTime" to "2026-01-01 10:00:00")
                .forEach { addProperty(it.first, it.second) }
            addProperty("ongoing", true)
            addProperty("power", 120.0)
            addProperty("price", 1.45)
            addProperty("cameraPlateNumber", "闽A66666")
        })
        // the pile's own voltage and gun temperature
        server.state.getAsJsonArray("stations")[0].asJsonObject.getAsJsonArray("piles")[0].asJsonObject.apply {
            addProperty("voltage", 500); addProperty("temperature", 38.5)
        }
        // the second gun, charging along on a pile of its own at 400 V
        server.state.getAsJsonArray("stations")[0].asJsonObject.getAsJsonArray("piles").add(JsonParser.parseString("""{"pileId": "P9201", "pileCode": "35010100199",
            "pileName": "3号直流桩", "type": "fast", "power": 120, "voltage": 400, "guns": [{"gunCode": "3501010019901", "gunName": "A枪", "status": "charging"}]}"""))
        val gun = server.state.getAsJsonArray("stations")[0].asJsonObject.getAsJsonArray("piles")[0].asJsonObject.getAsJsonArray("guns")[1].asJsonObject
        gun.addProperty("plugged", true)
        try {
            val start = ProgramStart.launch(server, "U1001")
            val home = start.get()
            val bubble = home.findViewById<android.view.View>(R.id.rlChargingTips)
            // the bubble opens the charge once the ongoing list is answered (it shows the charge's station)
            assertTrue(ProgramStart.runUntil(20_000) { home.findViewById<TextView>(R.id.txvCharging).text.toString() == "三坊七巷充电站" })
            bubble.performClick()
            val intent = shadowOf(home).nextStartedActivity
            assertEquals(ChargingActivity2::class.java.name, intent.component?.className)
            val charging = Robolectric.buildActivity(ChargingActivity2::class.java, intent).setup().get()
            val quantity = charging.findViewById<TextView>(R.id.txvChargeQuantity)
            val seen = mutableListOf<String>()
            assertTrue(ProgramStart.runUntil(30_000) {
                quantity.text.toString().let { if (seen.lastOrNull() != it) seen += it }
                seen.size >= 3
            })
            // 120 kW at the pile's 500 V: 240 A
            val readings = { listOf(R.id.txvChargingVoltage, R.id.txvChargingCurrent).map { charging.findViewById<TextView>(it).text.toString() } }
            ProgramStart.runUntil(20_000) { readings() == listOf("500.0", "240.0") }
            assertEquals(listOf("500.0", "240.0"), readings())
            // the title switches between the two guns (each with half the 120 kW, at its own pile's voltage)
            assertTrue(charging.findViewById<android.view.View>(R.id.txvDualGuns).isShown)
            for ((row, gunReadings) in listOf(1 to listOf("3号直流桩-A枪", "400.0", "150.0", "60.0"), 0 to listOf("1号直流桩-B枪", "500.0", "120.0", "60.0"))) {
                charging.findViewById<TextView>(R.id.txvStationName).performClick()
                val picker = ProgramStart.shownDialogs().last { it.findViewById<android.view.View>(R.id.rv_topbar) != null }
                (picker.findViewById<ViewGroup>(R.id.optionspicker).getChildAt(0) as NumberPicker).value = row
                picker.findViewById<ViewGroup>(R.id.rv_topbar).getChildAt(2).performClick()
                assertEquals(gunReadings, listOf(R.id.txvStationName, R.id.txvChargingVoltage, R.id.txvChargingCurrent, R.id.txvChargingPower)
                    .map { charging.findViewById<TextView>(it).text.toString() })
            }
            // the plate the station's camera read is put to the user once: the order keeps that it was
            assertTrue(ProgramStart.runUntil(20_000) { server.state.getAsJsonArray("orders").last().asJsonObject.get("userConfirmPlatNumber")?.asInt == 1 })
            // the power button opens the charge's curve
            charging.findViewById<android.view.View>(R.id.btnChargingPower).performClick()
            val chart = Robolectric.buildActivity(ChargeChartActivity::class.java, shadowOf(charging).nextStartedActivity).setup().get()
            fun ys(id: Int) = chart.findViewById<com.github.mikephil.charting.charts.LineChart>(id).data?.dataSets.orEmpty().flatMap { s -> s.entries.map { it.y } }
            // its points: SOC, the gun's temperature and power; the pile's voltage and current
            assertTrue(ProgramStart.runUntil(20_000) {
                chart.findViewById<com.github.mikephil.charting.charts.LineChart>(R.id.mpLineChart).data?.dataSets?.any { it.entries.size > 1 } == true &&
                    38.5f in ys(R.id.mpLineChart) && ys(R.id.mpLineChart2).toSet() == setOf(500f, 240f) })
            charging.findViewById<TextView>(R.id.txvStopCharge).performClick()
            ProgramStart.runUntil(1_000) { false }
            ProgramStart.shownDialogs().last().findViewById<TextView>(R.id.btnOk).performClick()
            val next = ProgramStart.runUntil(30_000) { shadowOf(charging).peekNextStartedActivity() != null }
            assertTrue(seen.toString(), next)
            assertEquals(PaymentSettlementActivity::class.java.name, shadowOf(charging).nextStartedActivity.component?.className)
            assertTrue(server.log.any { it == "GET /order/stop/charge?orderCode=C1" })
            start.pause().resume()
            assertTrue(ProgramStart.runUntil(20_000) { NoticeService.chargingOrder?.orderStatus == 4 })
            fun title() = Robolectric.buildService(NoticeService::class.java).create().get().let { service ->
                shadowOf(service).lastForegroundNotification.extras.getCharSequence(Notification.EXTRA_TITLE).toString().also { service.onDestroy() } }
            assertEquals("充电已结束（-），请拔枪或点击再次启动充电", title())
            // the pile reports the plug out: the ended order turns to be settled
            gun.addProperty("plugged", false)
            start.pause().resume()
            assertTrue(ProgramStart.runUntil(20_000) { NoticeService.chargingOrder?.orderStatus == 2 })
            assertTrue(title(), title().startsWith("待结算"))
            // a one-gun charge from 50 %: one per cent a minute to full
            val single = JsonObject().apply {
                listOf("userId" to "U1001", "orderCode" to "C2", "mainOrderCode" to "C2", "gunCode" to "3501010010101").forEach { addProperty(it.first, it.second) }
                addProperty("ongoing", true); addProperty("startSoc", 50)
            }
            server.state.getAsJsonArray("orders").add(single)
            val one = Robolectric.buildActivity(ChargingActivity2::class.java, Intent(home, ChargingActivity2::class.java).putExtra("BUNDLE_ORDER_CODE", "C2")).setup().get()
            val time = { one.findViewById<TextView>(R.id.txvTimeStr).text.toString() }
            val timeShown = ProgramStart.runUntil(20_000) { time().endsWith("，预计充满还需${100 - (single.get("soc")?.asInt ?: 0)}分钟") }
            assertTrue(time(), timeShown)
        } finally {
            server.stop()
        }
    }
}
