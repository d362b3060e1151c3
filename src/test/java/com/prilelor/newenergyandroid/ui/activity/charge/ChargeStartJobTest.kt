package com.prilelor.newenergyandroid.ui.activity.charge

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonParser
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.manager.MyLocationManager
import com.prilelor.newenergyandroid.model.CouponItem
import com.prilelor.newenergyandroid.model.PaymentMethod
import com.prilelor.newenergyandroid.ui.activity.coupon.AvailableCouponPaymentActivity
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
 * then takes from the balance before the charge starts and goes on charging. A coupon chosen for a test (one deducted many times:
 * what is left of it) takes its share off the test's price, the cashier asks the rest; the order holds it there and lets it go on backing out; a time-billing station's charge, with a second gun picked, goes through its notice and the cashier to charging on both guns.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class ChargeStartJobTest {

    @Test
    fun configuredChargeStartsAndIsCharging() {
        MyLocationManager.lastTimeLocationTime = 0L // a started program has no location fix yet (the other tests' stays in the JVM)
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
            // a lone decimal point typed is cleared, not read as an amount
            advance.findViewById<EditText>(R.id.edtCustomContent).setText(".")
            assertEquals("", advance.findViewById<EditText>(R.id.edtCustomContent).text.toString())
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

    @Test
    fun backingOutOfTheCashierUnlocksTheChosenCoupon() {
        val server = BackendStandIn()
        server.state.getAsJsonArray("stations").add(server.state.getAsJsonArray("stations")[1].deepCopy().asJsonObject.apply {
            addProperty("stationId", "S9001"); addProperty("stationName", "闽侯电池检测站")
            add("piles", JsonParser.parseString("""[{"pileId":"P9","pileCode":"35900100001","pileName":"检测桩","type":"fast","power":120,
                "guns":[{"gunCode":"3590010000101","gunName":"A枪","status":"free"}]}]"""))
            add("testPlans", JsonParser.parseString("""[{"planId":"TP9","planName":"电池安全检测","planItemCount":"8","deviceTestPrice":9.9,"testOriginalPrice":9.9}]"""))
        })
        server.user("U1001")!!.getAsJsonArray("coupons").add(JsonParser.parseString(
            """{"couponId": "CP31", "couponName": "检测满5减5元", "aucType": 1, "amount": 5.0, "threshold": 5.0, "deductMany": true, "deducted": 2.0,
                "status": 0, "validEndTime": "2099-12-31 23:59:59"}"""))
        MyLocationManager.lastTimeLocationTime = 0L // a started program has no location fix yet (the other tests' stays in the JVM)
        server.start()
        try {
            val scan = scanScreenFromHome(server)
            decoded(scan, "https://qr.example/charge?pileCode=35900100001&gunCode=3590010000101&customScene=1003")
            val selection = Robolectric.buildActivity(ChargeSelectionActivity2::class.java, nextStarted(scan)!!).setup().get()
            val sheet = { ProgramStart.shownDialogs().firstOrNull { it.findViewById<View>(R.id.rvTestList) != null } }
            assertTrue(ProgramStart.runUntil(10_000) { sheet() != null && selection.choiceCar != null })
            sheet()!!.findViewById<View>(R.id.txvTestChoice).performClick()

            // The plan's coupon button opens the picker; the added coupon is chosen there
            assertTrue(ProgramStart.runUntil(10_000) { selection.findViewById<View>(R.id.btnCoupons).isShown })
            selection.findViewById<View>(R.id.btnCoupons).performClick()
            val toPick = nextStarted(selection)!!
            val picker = Robolectric.buildActivity(AvailableCouponPaymentActivity::class.java, toPick).setup().visible().get()
            val list = picker.findViewById<RecyclerView>(R.id.rvAvailableList)
            @Suppress("UNCHECKED_CAST")
            val coupons = list.adapter as BaseQuickAdapter<CouponItem, *>
            assertTrue(ProgramStart.runUntil(20_000) { coupons.data.any { it.aucId == "CP31" } })
            val at = coupons.data.indexOfFirst { it.aucId == "CP31" }
            assertTrue(ProgramStart.runUntil(5_000) { list.findViewHolderForAdapterPosition(at) != null })
            list.findViewHolderForAdapterPosition(at)!!.itemView.findViewById<View>(R.id.btnSelected).performClick()
            assertEquals("3.0", picker.findViewById<TextView>(R.id.txvUseAccount).text.toString()) // the 3 left of it, off the plan's 9.9
            picker.findViewById<View>(R.id.btnChoose).performClick()
            shadowOf(selection).receiveResult(toPick, Activity.RESULT_OK, shadowOf(picker).resultIntent)

            // The order made for the test holds (locks) the coupon while at the cashier
            selection.findViewById<View>(R.id.btnToCharge).performClick()
            assertTrue(ProgramStart.runUntil(10_000) { ProgramStart.shownDialogs().any { "继续检测" in ProgramStart.visibleTexts(it.window!!.decorView) } })
            ProgramStart.shownDialogs().last().findViewById<TextView>(R.id.btnOk).performClick()
            val pay = nextStarted(selection)!!
            assertEquals(CashierActivity::class.java.name, pay.component?.className)
            val order = server.state.getAsJsonArray("orders").last().asJsonObject
            assertEquals(listOf(pay.getStringExtra("BUNDLE_ORDER_CODE"), "CP31"), listOf("orderCode", "couponId").map { order.get(it)?.asString })
            assertEquals(listOf(6.9, 6.9), listOf(pay.getDoubleExtra("BUNDLE_CHARGING_AMOUNT", 0.0), order.get("advanceAmount").asDouble))
            // backing out of the cashier unpaid lets it go
            val cashier = Robolectric.buildActivity(CashierActivity::class.java, pay).setup().visible().get()
            cashier.onBackPressedDispatcher.onBackPressed()
            assertTrue(cashier.isFinishing)
            assertTrue(ProgramStart.runUntil(20_000) { order.get("couponId") == null })
        } finally {
            server.stop()
        }
    }

    @Test
    fun timeBilledChargeStartsAfterTheCashier() {
        val server = BackendStandIn()
        server.state.getAsJsonArray("stations").add(server.state.getAsJsonArray("stations")[1].deepCopy().asJsonObject.apply {
            addProperty("stationId", "S9002"); addProperty("stationName", "闽侯计时充电站"); addProperty("pricePlanType", 2)
            add("piles", JsonParser.parseString("""[{"pileId":"P8","pileCode":"35900200001","pileName":"计时桩","type":"fast","power":120,"dualGuns":true,
                "guns":[{"gunCode":"3590020000101","gunName":"A枪","status":"free"},{"gunCode":"3590020000102","gunName":"B枪","status":"free"}]}]"""))
        })
        server.user("U1001")!!.addProperty("balance", 100.0)
        MyLocationManager.lastTimeLocationTime = 0L // a started program has no location fix yet (the other tests' stays in the JVM)
        server.start()
        try {
            val scan = scanScreenFromHome(server)
            decoded(scan, "https://qr.example/charge?pileCode=35900200001&gunCode=3590020000101")
            val selection = Robolectric.buildActivity(ChargeSelectionActivity2::class.java, nextStarted(scan)!!).setup().get()
            assertTrue(ProgramStart.runUntil(20_000) { selection.findViewById<View>(R.id.llSelectMenu).isShown && selection.choiceCar != null })
            // two guns: switched on, the pile's other free gun is picked as the second
            selection.findViewById<View>(R.id.switchDoubleGun).performClick()
            val second = selection.findViewById<TextView>(R.id.selectGun)
            assertTrue(ProgramStart.runUntil(10_000) { second.isShown })
            second.performClick()
            ProgramStart.shownDialogs().last().findViewById<ViewGroup>(R.id.rv_topbar).getChildAt(2).performClick()
            assertEquals("计时桩-B枪", second.text.toString())

            // A time-billing station's charge goes to the cashier through its notice
            selection.findViewById<View>(R.id.btnToCharge).performClick()
            assertTrue(ProgramStart.runUntil(20_000) { ProgramStart.shownDialogs().any { "前往支付" in ProgramStart.visibleTexts(it.window!!.decorView) } })
            ProgramStart.shownDialogs().last().findViewById<TextView>(R.id.btnOk).performClick()
            val pay = nextStarted(selection)!!
            assertEquals(CashierActivity::class.java.name, pay.component?.className)
            val order = server.state.getAsJsonArray("orders").last().asJsonObject
            assertEquals(listOf(pay.getStringExtra("BUNDLE_ORDER_CODE"), "false"), listOf("orderCode", "ongoing").map { order.get(it).asString })
            // paid there from the balance, it starts and goes on charging
            val cashier = Robolectric.buildActivity(CashierActivity::class.java, pay).setup().visible()
            val other = cashier.get().findViewById<RecyclerView>(R.id.rcListOther)
            @Suppress("UNCHECKED_CAST")
            val methods = other.adapter as BaseQuickAdapter<PaymentMethod, *>
            assertTrue(ProgramStart.runUntil(20_000) { methods.data.isNotEmpty() })
            methods.getOnItemClickListener()!!.onItemClick(methods, other, methods.data.indexOfFirst { it.payWay == "0" })
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            cashier.get().findViewById<View>(R.id.btnSubmit).performClick()
            val start = nextStarted(cashier.get())!!
            assertEquals(ChargeStartActivity::class.java.name, start.component?.className)
            // the advance is the chosen minutes (5 by default) at the station's price, 1.58
            assertEquals(listOf(7.9, 92.1), listOf(order.get("advanceAmount").asDouble, server.user("U1001")!!.get("balance").asDouble))
            val charging = nextStarted(Robolectric.buildActivity(ChargeStartActivity::class.java, start).setup().get())!!
            assertEquals(listOf(ChargingActivity2::class.java.name, order.get("orderCode").asString), listOf(charging.component?.className, charging.getStringExtra("BUNDLE_ORDER_CODE")))
            assertEquals(listOf("true", "2"), listOf("ongoing", "chargeStatus").map { order.get(it).asString }) // charging
            val gun2 = server.state.getAsJsonArray("stations").last().asJsonObject.getAsJsonArray("piles")[0].asJsonObject.getAsJsonArray("guns")[1].asJsonObject
            assertEquals(listOf("3590020000102", "charging"), listOf(order.get("secondGunCode")?.asString, gun2.get("status").asString)) // with the second gun too
        } finally {
            server.stop()
        }
    }
}
