/*
 * Runs a test-report purchase from end to end under Robolectric, against an in-process
 * BackendStandIn whose JSON state the test seeds first and reads back at the end. A finished test
 * order for one gun is added, and the user's wallet and coupons are adjusted in place. The scan
 * screen then leads to TestBuyActivity, whose submit opens CashierActivity. Payment fails once by
 * UnionPay, is refused once by e-wallet, and succeeds after the wallet balance is raised in the
 * shared state. The cashier's result is handed back to the buy screen by hand, and the server
 * state then shows the order bought, the wallet debited and the coupon spent.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.PaymentMethod
import com.prilelor.newenergyandroid.ui.activity.pay.CashierActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import standin.backend.BackendStandIn

/**
 * Buy a test report, from the program's start: the tested pile's code leads to the report's purchase, paid through the cashier by UnionPay,
 * which answers unpaid; then from the e-wallet, refused while short and paid once it covers it: the report is bought and its coupon used.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class TestBuyJobTest {

    /**
     * Each screen is built from the Intent that the previous screen started. Every asynchronous
     * step is polled with ProgramStart.runUntil until its condition holds, and the outcome is
     * asserted true, so a step that never completes fails the test instead of hanging it.
     */
    @Test
    fun aTestReportPaidByUnionPayStaysUnbought() {
        val server = BackendStandIn().start()
        // a finished battery test on the gun whose report is still to buy (test order status 6)
        server.state.getAsJsonArray("orders").add(JsonObject().apply {
            listOf("userId" to "U1001", "orderCode" to "C9", "mainOrderCode" to "C9", "gunCode" to "3501010020101", "stationId" to "S1002",
                "testOrderCode" to "T9", "testOrderStatus" to "6", "testPlanId" to "TP1", "testPlanName" to "国标电池安全检测", "carId" to "CAR1")
                .forEach { (k, v) -> addProperty(k, v) }
            addProperty("testPrice", 9.9)
        })
        // The user's JSON object is edited in place, and the backend reads the same object. A
        // later change to the wallet therefore takes effect on the very next submit, with no
        // reload.
        server.user("U1001")!!.apply {
            addProperty("walletOpen", true); addProperty("wallet", 4.0)
            // Gives the pre-existing first coupon status 1, the value read at the end as used.
            // This leaves CPR9 (amount 5.0, status 0) as the coupon picked for the report.
            getAsJsonArray("coupons")[0].asJsonObject.addProperty("status", 1)
            getAsJsonArray("coupons").add(JsonParser.parseString("""{"couponId":"CPR9","couponName":"检测报告5元券","aucType":1,"amount":5.0,"status":0,
                "validStartTime":"2024-01-01 00:00:00","validEndTime":"2099-12-31 23:59:59"}"""))
        }
        try {
            val scan = scanScreenFromHome(server)
            decoded(scan, "https://qr.example/charge?pileCode=35010100201&gunCode=3501010020101")
            // The activity that the scan screen starts next is built as TestBuyActivity, so the
            // decoded code must route this gun to the report purchase.
            val buy = Robolectric.buildActivity(TestBuyActivity::class.java, nextStarted(scan)!!).setup().get()
            // the plan's 9.9 less the user's 5 yuan coupon, picked for it
            assertTrue(ProgramStart.runUntil(10_000) { buy.findViewById<TextView>(R.id.txvNeedPrice).text.toString() == "4.9" })
            assertTrue(buy.findViewById<TextView>(R.id.txvTestPlan).text.startsWith("国标电池安全检测"))

            buy.findViewById<View>(R.id.btnCheckRequest).performClick()
            val toCashier = nextStarted(buy)!!
            // The cashier is asked to pay order "RBT9", not the test order code T9. The pay orders
            // checked below name this same code as their mainOrderCode.
            assertEquals(listOf("12", "RBT9"), listOf("BUNDLE_ACTION_TYPE", "BUNDLE_ORDER_CODE").map { toCashier.getStringExtra(it) })
            val screen = Robolectric.buildActivity(CashierActivity::class.java, toCashier).setup().visible()
            val cashier = screen.get()
            @Suppress("UNCHECKED_CAST")
            val online = cashier.findViewById<RecyclerView>(R.id.rcListOnline).adapter as BaseQuickAdapter<PaymentMethod, *>
            // The payment methods arrive from the backend, so the list stays empty until that
            // request completes.
            assertTrue(ProgramStart.runUntil(20_000) { online.data.isNotEmpty() })
            online.getOnItemClickListener()!!.onItemClick(online, cashier.findViewById(R.id.rcListOnline), online.data.indexOfFirst { it.payWay == "8" })
            cashier.findViewById<View>(R.id.btnSubmit).performClick()

            // UnionPay's billing stand-in answers unpaid: the cashier says so and the report stays unbought
            assertTrue(ProgramStart.runUntil(20_000) { ShadowToast.getTextOfLatestToast() == "云闪付支付失败！" })
            val pay = server.state.getAsJsonArray("payOrders").single().asJsonObject
            // The failed attempt still leaves exactly one pay order behind. Its amount is 9.9 −
            // 5.0 = 4.9, the discounted price.
            assertEquals(listOf("RBT9", "8", "2"), listOf("mainOrderCode", "fundsFrom", "status").map { pay.get(it).asString })
            assertEquals(4.9, pay.get("amount").asDouble, 0.001)
            assertEquals("6", server.state.getAsJsonArray("orders").last().asJsonObject.get("testOrderStatus").asString)

            // the e-wallet's 4.0 is short of 4.9: refused, no pay order left; with 30.0 it pays at once and the report is bought
            online.getOnItemClickListener()!!.onItemClick(online, cashier.findViewById(R.id.rcListOnline), online.data.indexOfFirst { it.payWay == "3" })
            cashier.findViewById<View>(R.id.btnSubmit).performClick()
            assertTrue(ProgramStart.runUntil(20_000) { ShadowToast.getTextOfLatestToast() == "电子钱包余额不足" })
            // The count is still 1, so the refused e-wallet attempt created no pay order.
            assertEquals(1, server.state.getAsJsonArray("payOrders").size())
            // The e-wallet stays selected, so raising the balance is enough. The same submit is
            // clicked again without picking the method a second time.
            server.user("U1001")!!.addProperty("wallet", 30.0)
            cashier.findViewById<View>(R.id.btnSubmit).performClick()
            // The wait needs both a second pay order and the cashier's payOrderCode naming it.
            // This ensures the cashier is following the successful order and not the failed first
            // one.
            assertTrue(ProgramStart.runUntil(20_000) { server.state.getAsJsonArray("payOrders").size() == 2 && cashier.payOrderCode ==
                server.state.getAsJsonArray("payOrders")[1].asJsonObject.get("payOrderCode").asString })
            screen.pause().resume()
            assertTrue(ProgramStart.runUntil(20_000) { cashier.isFinishing })
            // Separately built activity controllers are not linked. The cashier's result Intent is
            // therefore delivered to the buy screen under the original request Intent.
            shadowOf(buy).receiveResult(toCashier, Activity.RESULT_OK, shadowOf(cashier).resultIntent)
            assertTrue(ProgramStart.runUntil(20_000) { server.state.getAsJsonArray("orders").last().asJsonObject.get("testOrderStatus").asString == "5" })
            // 30.0 − 4.9 = 25.1, so the wallet paid the discounted price, not the plan's 9.9.
            assertEquals(25.1, server.user("U1001")!!.get("wallet").asDouble, 0.001)
            assertEquals(1, server.user("U1001")!!.getAsJsonArray("coupons").last().asJsonObject.get("status").asInt)
        } finally {
            // The server is stopped in finally, so a failed assertion still shuts it down.
            server.stop()
        }
    }
}
