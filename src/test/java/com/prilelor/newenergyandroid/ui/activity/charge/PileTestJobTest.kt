package com.prilelor.newenergyandroid.ui.activity.charge

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.jpush.android.api.NotificationMessage
import com.prilelor.newenergyandroid.ProgramStart
import com.google.gson.JsonParser
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.jiguang.JPushReceiver
import com.prilelor.newenergyandroid.manager.MyLocationManager
import com.prilelor.newenergyandroid.ui.activity.order.MyOrderDetailActivity
import com.prilelor.newenergyandroid.ui.activity.order.ZTestOrderActivity
import com.prilelor.newenergyandroid.ui.activity.pay.CashierActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.backend.BackendStandIn

/**
 * Pile test, from the program's start: a scanned test code (customScene=1003) opens the selection in test mode, the station's
 * plan is chosen, its price is paid at the cashier from the balance and the test starts; the test charge hands over to the
 * safety test, which fails (the car's battery has a fault) or passes (a sound battery) once sent to the instrument, and the
 * result page shows the order's result, and it and the test-order list what was paid and the coupon's discount; then polling stops.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class PileTestJobTest {

    @Test
    fun scannedTestCodeStartsABatteryTest() = batteryTest(fault = true)

    @Test
    fun aSoundBatteryPassesTheTest() = batteryTest(fault = false)

    /** The testing screen opened from the test's push, which names the order, ends on the result the same. */
    @Test
    fun aTestOpenedFromItsPushEnds() = batteryTest(fault = false, push = true)

    private fun batteryTest(fault: Boolean, push: Boolean = false) {
        val server = BackendStandIn()
        server.state.getAsJsonArray("stations").add(server.state.getAsJsonArray("stations")[1].deepCopy().asJsonObject.apply {
            addProperty("stationId", "S9001"); addProperty("stationName", "闽侯电池检测站")
            add("piles", JsonParser.parseString("""[{"pileId":"P9","pileCode":"35900100001","pileName":"检测桩","type":"fast","power":120,
                "guns":[{"gunCode":"3590010000101","gunName":"A枪","status":"free"}]}]"""))
            add("testPlans", JsonParser.parseString("""[{"planId":"TP9","planName":"电池安全检测","planItemCount":"8","deviceTestPrice":9.9,"testOriginalPrice":9.9}]"""))
        })
        server.user("U1001")!!.getAsJsonArray("cars")[0].asJsonObject.addProperty("batteryFault", fault)
        val coupons = server.user("U1001")!!.getAsJsonArray("coupons")
        coupons[0].asJsonObject.addProperty("status", 1)
        coupons.add(JsonParser.parseString("""{"couponId":"CPT9","couponName":"电池检测5元券","aucType":1,"amount":5.0,"status":0,
            "validStartTime":"2024-01-01 00:00:00","validEndTime":"2099-12-31 23:59:59"}"""))
        MyLocationManager.lastTimeLocationTime = 0L // a started program has no location fix yet (the other test's stays in the JVM)
        server.start()
        try {
            val scan = scanScreenFromHome(server)
            decoded(scan, "https://qr.example/charge?pileCode=35900100001&gunCode=3590010000101&customScene=1003")
            val intent = nextStarted(scan)!!
            assertEquals("1003", intent.getStringExtra("BUNDLE_CUSTOM_SCENE"))
            val selection = Robolectric.buildActivity(ChargeSelectionActivity2::class.java, intent).setup().get()

            // The test-plan sheet opens by itself with the pile's one plan chosen; its confirm button takes it
            assertTrue(ProgramStart.runUntil(10_000) { testSheet() != null && selection.choiceCar != null })
            // a user confirms after the sheet's coupon count is in (a second answer arriving with the first would be dropped)
            assertTrue(ProgramStart.runUntil(10_000) { selection.findViewById<TextView>(R.id.txvTestCouponsNum).text.matches(Regex("\\d+张可用")) })
            testSheet()!!.findViewById<View>(R.id.txvTestChoice).performClick()
            assertTrue(ProgramStart.runUntil(10_000) { server.log.any { it.startsWith("GET /orderValid/professionalTest/test/choose") && "testDiscount=true" in it } })
            assertTrue(ProgramStart.runUntil(10_000) { server.log.any { it.startsWith("GET /orderValid/test/customEquity/items") } })
            assertTrue(ProgramStart.runUntil(10_000) { selection.findViewById<TextView>(R.id.txvTestCoupons).text.startsWith("-") })

            selection.findViewById<View>(R.id.btnToCharge).performClick()
            assertTrue(ProgramStart.runUntil(10_000) { ProgramStart.shownDialogs().any { "继续检测" in ProgramStart.visibleTexts(it.window!!.decorView) } })
            ProgramStart.shownDialogs().last().findViewById<TextView>(R.id.btnOk).performClick()
            // the plan's price, less the user's 5 yuan coupon the selection picks for it, is due first: the cashier of a test scene (17)
            // pays the 4.9 left from the balance, the coupon is used, and the test charge starts
            val pay = nextStarted(selection)!!
            assertEquals(listOf(CashierActivity::class.java.name, "17"), listOf(pay.component?.className, pay.getStringExtra("BUNDLE_ACTION_TYPE")))
            val order = server.state.getAsJsonArray("orders").last().asJsonObject
            assertEquals(pay.getStringExtra("BUNDLE_ORDER_CODE"), order.get("orderCode").asString)
            assertEquals(listOf("3590010000101", "TP9", "CAR1"), listOf("gunCode", "testPlanId", "carId").map { order.get(it).asString })
            val screen = Robolectric.buildActivity(CashierActivity::class.java, pay).setup().visible()
            assertTrue(ProgramStart.runUntil(20_000) { screen.get().findViewById<RecyclerView>(R.id.rcListOther).adapter!!.itemCount > 0 })
            screen.get().findViewById<View>(R.id.btnSubmit).performClick()
            assertTrue(ProgramStart.cashierPaid(screen))
            assertEquals(53.7, server.user("U1001")!!.get("balance").asDouble, 0.001)
            assertEquals(1, coupons.last().asJsonObject.get("status").asInt)
            val start = nextStarted(screen.get())!!
            assertEquals(ChargeStartActivity::class.java.name, start.component?.className)

            // the test charge runs, then hands over to the safety test
            val charging = nextStarted(Robolectric.buildActivity(ChargeStartActivity::class.java, start).setup().get())!!
            val safety = nextStarted(Robolectric.buildActivity(ChargingActivity2::class.java, charging).setup().get())!!
            assertEquals(ZTestActivity::class.java.name, safety.component?.className)
            val zTest = Robolectric.buildActivity(ZTestActivity::class.java, safety).setup().get()
            zTest.findViewById<View>(R.id.txvStart).performClick()
            val sent = nextStarted(zTest)
            if (push) JPushReceiver().onNotifyMessageOpened(zTest, NotificationMessage().apply { notificationExtras = """{"orderCode":"${order.get("orderCode").asString}"}""" })
            val testing = Robolectric.buildActivity(ZTestingActivity::class.java, if (push) Intent(zTest, ZTestingActivity::class.java) else sent).setup().get()
            val result = nextStarted(testing)!!
            val test = server.user("U1001")!!.getAsJsonArray("testOrders").single().asJsonObject
            assertEquals(listOf(result.getStringExtra("BUNDLE_TEST_CODE"), if (fault) "failed" else "passed", "9.9"), listOf("testOrderCode", "status", "amount").map { test.get(it).asString })
            val detail = Robolectric.buildActivity(MyOrderDetailActivity::class.java, result).setup().get()
            assertTrue(ProgramStart.runUntil(20_000) { detail.findViewById<TextView>(R.id.txvTestResultLab).text == if (fault) "失败" else "成功" })
            assertEquals(listOf("电池安全检测") + if (fault) listOf("0", "8", "检测失败") else listOf("8", "0", "全部检测项通过"),
                listOf(R.id.txvZTestName, R.id.txvSuccessCount, R.id.txvFailuresCount, R.id.txvZTestSuccess).map { detail.findViewById<TextView>(it).text.toString() })
            // what was paid, what the coupon took off and the test's minutes
            assertEquals(listOf("4.9元", "(已优惠5.0元)", "2分钟"),
                listOf(R.id.txvActualCost, R.id.txvOrderDiscountAmount, R.id.txvTestingTime).map { detail.findViewById<TextView>(it).text.toString() })
            // the test's result shows, the charge's own block not
            assertEquals(listOf(true, true, false), listOf(R.id.txvZTestName, R.id.txvTestResultLab, R.id.txvElectric).map { detail.findViewById<View>(it).isShown })
            // the test-order list shows it too: what was paid, and the coupon's 5.0 off
            val list = Robolectric.buildActivity(ZTestOrderActivity::class.java).setup().visible().get()
            assertTrue(ProgramStart.runUntil(20_000) { ProgramStart.visibleTexts(list.window.decorView).containsAll(listOf("4.9元", "已优惠5.0元")) })
            val polls = { server.log.count { "getSctTestingData" in it } }
            val seen = polls()
            ProgramStart.runUntil(6_000) { false }
            assertEquals(seen, polls())
        } finally {
            server.stop()
        }
    }

    private fun testSheet() = ProgramStart.shownDialogs().firstOrNull { it.findViewById<View>(R.id.rvTestList) != null }
}
