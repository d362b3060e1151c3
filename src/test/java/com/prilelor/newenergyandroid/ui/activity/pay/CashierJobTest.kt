package com.prilelor.newenergyandroid.ui.activity.pay

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.PaymentMethod
import com.prilelor.newenergyandroid.ui.activity.meow.MeowReChangeActivity
import com.prilelor.newenergyandroid.ui.activity.meow.MeowRechargeResultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import standin.backend.BackendStandIn

/**
 * The cashier of each order type, started as its screen starts it, pays from the balance: refused while the balance
 * is short of the amount (the server's reason shown), paid once it covers it (a recharge card's top-up, a gift card order, meow beans);
 * a charge order whose coupon can't be locked any more is handed back (code 10014).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class CashierJobTest {

    @Test
    fun eachOrderTypePaysFromTheBalanceAndIsRefusedPastIt() {
        val server = BackendStandIn().start()
        server.state.getAsJsonArray("users").add(server.user("U1001")!!.deepCopy().apply {
            addProperty("userId", "U9103"); addProperty("balance", 200.0); addProperty("meowBeans", 0.0)
            add("rechargeCards", JsonParser.parseString("""[{"cardId": "RC9103", "balance": 10.0}]"""))
        })
        val user = server.user("U9103")!!
        try {
            val home = ProgramStart.launch(server, "U9103").get()
            // a recharge card's top-up (type 1), as ReChargeCardChangeActivity starts it: 30 yuan with 2 given
            refusedThenPaid(server, user, Robolectric.buildActivity(CashierActivity::class.java, Intent(home, CashierActivity::class.java)
                .putExtra("BUNDLE_ACTION_TYPE", "1").putExtra("BUNDLE_PAY_CHARGE_CARD",
                    """{"chargeCardNo": "RC9103", "platform": "4", "appId": "NE1001", "carrierId": "C01", "amount": "30", "giftAmount": "2"}""")),
                "/pay/recharge/chargeCard")
            assertEquals(42.0, user.getAsJsonArray("rechargeCards")[0].asJsonObject.get("balance").asDouble, 0.001)
            assertEquals(170.0, user.get("balance").asDouble, 0.001)

            // a gift card order (type 10), as CardOrderDetailActivity starts it
            refusedThenPaid(server, user, Robolectric.buildActivity(CashierActivity::class.java, Intent(home, CashierActivity::class.java)
                .putExtra("BUNDLE_ACTION_TYPE", "10").putExtra("BUNDLE_ORDER_CODE", "GO9103").putExtra("BUNDLE_CHARGING_AMOUNT", 50.0)
                .putExtra("BUNDLE_CARRIER_ID", "C01")), "/pay/park/immediatePayment")
            assertEquals(listOf("GO9103", "3"), server.state.getAsJsonArray("payOrders").last().asJsonObject.let { p ->
                listOf(p.get("mainOrderCode").asString, p.get("status").asString) })
            assertEquals(120.0, user.get("balance").asDouble, 0.001)

            // meow beans (type 7): the recharge screen makes the store order the cashier pays
            val meow = Robolectric.buildActivity(MeowReChangeActivity::class.java, Intent(home, MeowReChangeActivity::class.java)).setup().visible().get()
            val amounts = meow.findViewById<RecyclerView>(R.id.rcList)
            ProgramStart.runUntil(1_000) { false }
            (amounts.adapter as BaseQuickAdapter<*, *>).getOnItemClickListener()!!.onItemClick(amounts.adapter as BaseQuickAdapter<*, *>, amounts, 0)
            ProgramStart.runUntil(1_000) { false }
            meow.findViewById<View>(R.id.btnSubmit).performClick()
            assertTrue(ProgramStart.runUntil(20_000) { shadowOf(meow).peekNextStartedActivity() != null })
            val cashier = refusedThenPaid(server, user, Robolectric.buildActivity(CashierActivity::class.java, shadowOf(meow).nextStartedActivity),
                "/storeValid/manualPay")
            assertEquals(MeowRechargeResultActivity::class.java.name, shadowOf(cashier).nextStartedActivity.component?.className)
            assertEquals(listOf(30.0, 90.0), listOf("meowBeans", "balance").map { user.get(it).asDouble })

            // a charge order (type 0) paid by UnionPay whose coupon was used meanwhile: refused with code 10014, the cashier hands the
            // reason to the charge selection (EVENT_CASHIER) and closes
            server.state.getAsJsonArray("orders").add(JsonParser.parseString("""{"userId": "U9103", "mainOrderCode": "C9103", "couponId": "CP2"}"""))
            val events = mutableListOf<String>()
            LiveEventBus.get("EVENT_CASHIER", String::class.java).observeForever { events.add(it) }
            val charge = Robolectric.buildActivity(CashierActivity::class.java, Intent(home, CashierActivity::class.java)
                .putExtra("BUNDLE_ACTION_TYPE", "0").putExtra("BUNDLE_ORDER_CODE", "C9103").putExtra("BUNDLE_CHARGING_AMOUNT", 20.0)).setup().visible().get()
            @Suppress("UNCHECKED_CAST")
            val methods = charge.findViewById<RecyclerView>(R.id.rcListOnline).adapter as BaseQuickAdapter<PaymentMethod, *>
            assertTrue(ProgramStart.runUntil(20_000) { methods.data.isNotEmpty() })
            methods.getOnItemClickListener()!!.onItemClick(methods, charge.findViewById(R.id.rcListOnline), methods.data.indexOfFirst { it.payWay == "8" })
            charge.findViewById<View>(R.id.btnSubmit).performClick()
            assertTrue(ProgramStart.runUntil(20_000) { charge.isFinishing })
            assertEquals(listOf("优惠券锁定失败，请重新选择优惠券"), events)
            assertEquals(90.0, user.get("balance").asDouble, 0.001)
        } finally {
            server.stop()
        }
    }

    /** Chooses the balance and pays: refused (the cashier stays, nothing paid) while it is short, paid once it covers the amount. */
    private fun refusedThenPaid(server: BackendStandIn, user: JsonObject, screen: ActivityController<CashierActivity>, path: String): Activity {
        val cashier = screen.setup().visible().get()
        @Suppress("UNCHECKED_CAST")
        val other = cashier.findViewById<RecyclerView>(R.id.rcListOther).adapter as BaseQuickAdapter<PaymentMethod, *>
        assertTrue(ProgramStart.runUntil(20_000) { other.data.isNotEmpty() })
        other.getOnItemClickListener()!!.onItemClick(other, cashier.findViewById(R.id.rcListOther), other.data.indexOfFirst { it.payWay == "16" })
        val balance = user.get("balance").asDouble
        val paid = server.state.getAsJsonArray("payOrders")?.size() ?: 0
        user.addProperty("balance", 1.0)
        cashier.findViewById<View>(R.id.btnSubmit).performClick()
        assertTrue(ProgramStart.runUntil(20_000) { server.log.count { it == "POST $path" } == 1 })
        ProgramStart.runUntil(1_000) { false }
        assertFalse(cashier.isFinishing)
        assertEquals("账户余额不足", ShadowToast.getTextOfLatestToast()) // the server's reason, not "HTTP 400 Bad Request"
        assertEquals(paid, server.state.getAsJsonArray("payOrders")?.size() ?: 0)
        assertEquals(1.0, user.get("balance").asDouble, 0.001)

        user.addProperty("balance", balance)
        cashier.findViewById<View>(R.id.btnSubmit).performClick()
        assertTrue(ProgramStart.runUntil(20_000) { server.log.count { it == "POST $path" } == 2 })
        assertTrue(ProgramStart.cashierPaid(screen)) // the balance pays at once (no pay app opens)
        return cashier
    }
}
