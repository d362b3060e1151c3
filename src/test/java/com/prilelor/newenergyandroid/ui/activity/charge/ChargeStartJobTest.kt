package com.prilelor.newenergyandroid.ui.activity.charge

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.backend.BackendStandIn

/**
 * Configure and start a charge, from the program's start: the scanned pile's selection lists the user's usable coupons and
 * takes a prepaid amount from its grid, then starts a charge that goes on charging.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class ChargeStartJobTest {

    @Test
    fun configuredChargeStartsAndIsCharging() {
        val server = BackendStandIn().start()
        try {
            server.user("U1001")!!.getAsJsonArray("coupons").add(JsonParser.parseString(
                """{"couponId": "CP29", "couponName": "周末充电立减6元", "aucType": 1, "amount": 6.0, "status": 0, "validEndTime": "2099-12-31 23:59:59"}"""))
            server.state.getAsJsonArray("stations")[1].asJsonObject.addProperty("minPaymentAmount", 60.0)
            val scan = scanScreenFromHome(server)
            decoded(scan, "https://qr.example/charge?pileCode=35010100201&gunCode=3501010020101")
            val selection = Robolectric.buildActivity(ChargeSelectionActivity2::class.java, nextStarted(scan)!!).setup().get()
            val station = selection.findViewById<TextView>(R.id.txvStationName)
            assertTrue(ProgramStart.runUntil(10_000) { station.text.toString() == "五一广场超充站" })
            assertEquals("桩号：35010100201", selection.findViewById<TextView>(R.id.txvPileCode).text.toString())

            // The coupon row lists the usable coupons
            assertTrue(ProgramStart.runUntil(20_000) { selection.findViewById<View>(R.id.rlCoupons).isShown && selection.choiceCar != null }) // and the default car is chosen
            selection.findViewById<View>(R.id.rlCoupons).performClick()
            ProgramStart.runUntil(1_000) { false }
            val coupons = selection.supportFragmentManager.findFragmentByTag("canShowCoupons") as DialogFragment
            assertTrue("周末充电立减6元" in ProgramStart.visibleTexts(coupons.dialog!!.window!!.decorView))
            coupons.dismiss()

            // The prepaid amount screen draws its amounts; one tapped fills the amount
            selection.findViewById<View>(R.id.rlPrepaid).performClick()
            val advance = Robolectric.buildActivity(AdvanceAmountActivity::class.java, nextStarted(selection)!!).setup().visible().get()
            val amounts = advance.findViewById<RecyclerView>(R.id.rvChargingModeSublist)
            assertTrue(ProgramStart.runUntil(5_000) { amounts.findViewHolderForAdapterPosition(1) != null })
            amounts.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            assertEquals("50", advance.findViewById<EditText>(R.id.edtCustomContent).text.toString())
            // below the station's least prepaid amount (60), the screen keeps it
            advance.findViewById<View>(R.id.txvSubmit).performClick()
            ProgramStart.runUntil(1_000) { false }
            assertFalse(advance.isFinishing)

            selection.findViewById<View>(R.id.btnToCharge).performClick()
            val start = nextStarted(selection)!!
            assertEquals(ChargeStartActivity::class.java.name, start.component?.className)
            val order = server.state.getAsJsonArray("orders").last().asJsonObject
            assertEquals(start.getStringExtra("BUNDLE_ORDER_CODE"), order.get("orderCode").asString)
            assertEquals("3501010020101", order.get("gunCode").asString)

            // The start screen polls the order until it charges, then opens the charging screen
            val waiting = Robolectric.buildActivity(ChargeStartActivity::class.java, start).setup().get()
            val charging = nextStarted(waiting)!!
            assertEquals(ChargingActivity2::class.java.name, charging.component?.className)
            assertEquals(order.get("orderCode").asString, charging.getStringExtra("BUNDLE_ORDER_CODE"))
            // charged with the default car: its plate shows
            val screen = Robolectric.buildActivity(ChargingActivity2::class.java, charging).setup().get()
            assertTrue(ProgramStart.runUntil(10_000) { screen.findViewById<TextView>(R.id.txvBindCar).text.toString() == "闽A12345" })
        } finally {
            server.stop()
        }
    }
}
