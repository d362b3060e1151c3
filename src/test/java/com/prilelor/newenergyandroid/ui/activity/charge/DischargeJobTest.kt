package com.prilelor.newenergyandroid.ui.activity.charge

import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.backend.BackendStandIn

/**
 * V2G discharge, from a scanned V2G pile: discharge the car from 70 % down to the 50 % set; the discharging screen shows the set
 * SOC and the pile's voltage, current and power, and the result what it gave back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class DischargeJobTest {

    @Test
    fun dischargeToTheSetSocSucceeds() {
        val server = BackendStandIn().start()
        try {
            val scan = scanScreenFromHome(server)
            decoded(scan, "https://qr.example/charge?pileCode=35010100101&gunCode=3501010010101")
            val selection = Robolectric.buildActivity(ChargeSelectionActivity2::class.java, nextStarted(scan)!!).setup().get()
            val station = selection.findViewById<TextView>(R.id.txvStationName)
            assertTrue(ProgramStart.runUntil(10_000) { station.text.toString() == "三坊七巷充电站" })
            selection.findViewById<View>(R.id.rlDischarge).performClick()
            // the default car (asked on resume, then its default) is chosen before the tap, or the order goes without it
            assertTrue(ProgramStart.runUntil(20_000) { server.log.any { it.startsWith("GET /orderValid/discharge/selectPage") } && selection.choiceCar != null })
            selection.findViewById<SeekBar>(R.id.seekBar).progress = 50 // the user sets the SOC to stop at
            selection.findViewById<View>(R.id.btnDischarge).performClick()

            val start = nextStarted(selection)!!
            assertEquals(ChargeStartActivity::class.java.name, start.component?.className)
            val order = server.state.getAsJsonArray("dischargeOrders").single().asJsonObject
            assertEquals(listOf("CAR1", "50"), listOf(order.get("carId").asString, order.get("targetSoc").asString))
            // the start screen polls the discharge until the set SOC is reached
            val waiting = Robolectric.buildActivity(ChargeStartActivity::class.java, start).setup().get()
            val discharging = Robolectric.buildActivity(ChargingActivity2::class.java, nextStarted(waiting)!!).setup().get()
            assertTrue(ProgramStart.runUntil(10_000) { discharging.findViewById<TextView>(R.id.txvNoSoc).text.toString() == "充至50%自动停止" })
            assertEquals(listOf("750.0", "160.0", "120.0"), listOf(R.id.txvChargingVoltage, R.id.txvChargingCurrent, R.id.txvChargingPower)
                .map { discharging.findViewById<TextView>(it).text.toString() })
            val done = nextStarted(discharging)!!
            assertEquals(DischargeSuccessfulActivity::class.java.name, done.component?.className)
            val result = Robolectric.buildActivity(DischargeSuccessfulActivity::class.java, done).setup().get()
            // 20 % of a 60 kWh battery
            val energy = result.findViewById<TextView>(R.id.txvChargeQuantity)
            assertTrue(ProgramStart.runUntil(10_000) { energy.text.toString() == "12.0" })
            assertEquals("达到设定SOC", result.findViewById<TextView>(R.id.txvDischargeReason).text.toString())
        } finally {
            server.stop()
        }
    }
}
