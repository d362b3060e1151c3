package com.prilelor.newenergyandroid.ui.activity.charge

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonParser
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.PaymentMethod
import com.prilelor.newenergyandroid.ui.activity.pay.CashierActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.backend.BackendStandIn
import java.time.Duration

/**
 * Configure and start a charge, from the program's start: the scanned pile's selection lists the user's usable coupons and
 * takes a prepaid amount (its grid's, refused below the station's least, then one typed), whose advance the cashier
 * then takes from the balance before the charge starts and goes on charging.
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
            server.user("U1001")!!.addProperty("balance", 100.0)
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
            val toAdvance = nextStarted(selection)!!
            val advance = Robolectric.buildActivity(AdvanceAmountActivity::class.java, toAdvance).setup().visible().get()
            val amounts = advance.findViewById<RecyclerView>(R.id.rvChargingModeSublist)
            assertTrue(ProgramStart.runUntil(5_000) { amounts.findViewHolderForAdapterPosition(1) != null })
            amounts.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            assertEquals("50", advance.findViewById<EditText>(R.id.edtCustomContent).text.toString())
            // below the station's least prepaid amount (60), the screen keeps it
            advance.findViewById<View>(R.id.txvSubmit).performClick()
            ProgramStart.runUntil(1_000) { false }
            assertFalse(advance.isFinishing)
            // 60 typed is taken back to the selection as the advance to prepay
            advance.findViewById<EditText>(R.id.edtCustomContent).setText("60")
            ProgramStart.runUntil(1_600) { false } // the submit button takes taps again 1.5 s after one
            advance.findViewById<View>(R.id.txvSubmit).performClick()
            assertTrue(advance.isFinishing)
            shadowOf(selection).receiveResult(toAdvance, Activity.RESULT_OK, shadowOf(advance).resultIntent)
            assertTrue(ProgramStart.runUntil(5_000) { selection.findViewById<TextView>(R.id.txvNeedPrice).text.toString() == "60.0" })

            // An advance is due first: the order waits at the cashier, not yet charging
            selection.findViewById<View>(R.id.btnToCharge).performClick()
            val pay = nextStarted(selection)!!
            assertEquals(CashierActivity::class.java.name, pay.component?.className)
            val order = server.state.getAsJsonArray("orders").last().asJsonObject
            assertEquals(listOf(order.get("orderCode").asString, "0"), listOf("BUNDLE_ORDER_CODE", "BUNDLE_ACTION_TYPE").map { pay.getStringExtra(it) })
            assertEquals(listOf("3501010020101", "false"), listOf("gunCode", "ongoing").map { order.get(it).asString })
            // paid there from the balance, it starts
            val cashier = Robolectric.buildActivity(CashierActivity::class.java, pay).setup().visible().get()
            val other = cashier.findViewById<RecyclerView>(R.id.rcListOther)
            @Suppress("UNCHECKED_CAST")
            val methods = other.adapter as BaseQuickAdapter<PaymentMethod, *>
            assertTrue(ProgramStart.runUntil(20_000) { methods.data.isNotEmpty() })
            methods.getOnItemClickListener()!!.onItemClick(methods, other, methods.data.indexOfFirst { it.payWay == "0" })
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            cashier.findViewById<View>(R.id.btnSubmit).performClick()
            val start = nextStarted(cashier)!!
            assertEquals(ChargeStartActivity::class.java.name, start.component?.className)
            assertEquals(listOf(40.0, 60.0), listOf(server.user("U1001")!!.get("balance").asDouble, order.get("advanceAmount").asDouble))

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
