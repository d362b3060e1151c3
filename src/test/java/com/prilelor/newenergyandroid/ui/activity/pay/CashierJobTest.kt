package com.prilelor.newenergyandroid.ui.activity.pay

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.MeowBeanChargeOrderRefundDTO
import com.prilelor.newenergyandroid.model.MeowPaymentOrderItem
import com.prilelor.newenergyandroid.model.PaymentMethod
import com.prilelor.newenergyandroid.model.RechargeCardTradeMultiple
import com.prilelor.newenergyandroid.model.RechargeMeowTradeMultiple
import com.prilelor.newenergyandroid.ui.activity.charge.ChargeStartActivity
import com.prilelor.newenergyandroid.ui.activity.meow.MeowReChangeActivity
import com.prilelor.newenergyandroid.ui.activity.meow.MeowRechargeRecordActivity
import com.prilelor.newenergyandroid.ui.activity.meow.MeowRechargeResultActivity
import com.prilelor.newenergyandroid.ui.activity.meow.MeowRequestRefundActivity
import com.prilelor.newenergyandroid.ui.activity.meow.MeowTradeListActivity
import com.prilelor.newenergyandroid.ui.activity.rechargecard.MyBalanceActivity
import com.prilelor.newenergyandroid.ui.activity.rechargecard.ReChargeCardChangeActivity
import com.prilelor.newenergyandroid.ui.activity.rechargecard.RechargeCardTradeDetailActivity
import com.prilelor.newenergyandroid.ui.activity.rechargecard.RechargeCardTradeListActivity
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
import java.time.Duration

/**
 * The cashier of each order type, started as its screen starts it, pays from the balance: refused while the balance
 * is short of the amount (the server's reason shown), paid once it covers it (a recharge card's top-up from its tier, its trade's detail and the card's
 * principal and gift, or the coupon of a tier that gives one, a gift card order, once, meow beans, a test-scene charge's advance, a charge's advance
 * that starts it, also from the electronic wallet, as a test-scene charge's (refused while the wallet is short), a web page's mall and rent-power orders, once, for
 * the amounts they hold, a product list, its order kept only once paid); the meow-bean top-up's result shows its payment; the top-ups are listed (the
 * card's trades, the bean orders and flows) and the beans refunded; a charge order whose coupon can't be locked any more is handed back (code 10014).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class CashierJobTest {

    @Test
    fun eachOrderTypePaysFromTheBalanceAndIsRefusedPastIt() {
        val server = BackendStandIn().start()
        server.state.getAsJsonArray("users").add(server.user("U1001")!!.deepCopy().apply {
            addProperty("userId", "U9103"); addProperty("balance", 200.0); addProperty("meowBeans", 0.0)
            add("rechargeCards", JsonParser.parseString("""[{"cardId": "RC9103", "balance": 10.0,
                "tasks": [{"taskId": "T9103", "activityId": "A9103", "maxValue": "30", "couponAmount": "2", "rewardType": "2"},
                  {"taskId": "T9104", "activityId": "A9103", "maxValue": "50", "couponAmount": "7", "rewardType": "1", "taskCouponInfoList": [{"couponId":
                  "TC9104", "couponUsage": "卡充值赠7元券", "aucType": "1", "aucDeductAmount": "7", "aucThresholdAmount": "20", "couponNum": "1", "receiveEndDays": "15"}]}]}]"""))
            add("giftCardOrders", JsonParser.parseString("""[{"orderCode": "GO9103", "mainOrderCode": "MGO9103", "status": 1, "actualAmount": 50.0}]"""))
        })
        val user = server.user("U9103")!!
        try {
            val home = ProgramStart.launch(server, "U9103").get()
            // a recharge card's top-up (type 1) from its top-up screen on one of the card's tiers, the agreement ticked: first its tier of 30 yuan with 2 given
            fun topUp(tier: Int): Intent {
                val topUp = Robolectric.buildActivity(ReChargeCardChangeActivity::class.java, Intent(home, ReChargeCardChangeActivity::class.java)
                    .putExtra("BUNDLE_RECHARGE_CARD_ID", "C01").putExtra("BUNDLE_RECHARGE_CARD_NO", "RC9103")).setup().visible().get()
                val tiers = topUp.findViewById<RecyclerView>(R.id.rcList)
                assertTrue(ProgramStart.runUntil(20_000) { tiers.adapter!!.itemCount == 2 })
                (tiers.adapter as BaseQuickAdapter<*, *>).getOnItemClickListener()!!.onItemClick(tiers.adapter as BaseQuickAdapter<*, *>, tiers, tier)
                topUp.findViewById<View>(R.id.imvChoiceInvoice).performClick()
                assertTrue(ProgramStart.runUntil(5_000) { ProgramStart.shownDialogs().any { it.findViewById<View>(R.id.btnOk) != null } })
                ProgramStart.shownDialogs().last { it.findViewById<View>(R.id.btnOk) != null }.findViewById<View>(R.id.btnOk).performClick()
                shadowOf(topUp).clearNextStartedActivities()
                topUp.findViewById<View>(R.id.btnSubmit).performClick()
                assertTrue(ProgramStart.runUntil(20_000) { shadowOf(topUp).peekNextStartedActivity() != null })
                return shadowOf(topUp).nextStartedActivity
            }
            refusedThenPaid(server, user, Robolectric.buildActivity(CashierActivity::class.java, topUp(0)), "/pay/recharge/chargeCard")
            assertEquals(42.0, user.getAsJsonArray("rechargeCards")[0].asJsonObject.get("balance").asDouble, 0.001)
            assertEquals(170.0, user.get("balance").asDouble, 0.001)
            // the card's trade list shows the top-up (0 online recharge, 2 given)
            val cardTrades = Robolectric.buildActivity(RechargeCardTradeListActivity::class.java, Intent(home, RechargeCardTradeListActivity::class.java)
                .putExtra("BUNDLE_RECHARGE_CARD_ID", "RC9103")).setup().get()
            fun cardTraded() = (cardTrades.findViewById<RecyclerView>(R.id.rvTransRecord).adapter as BaseQuickAdapter<*, *>).data
                .mapNotNull { (it as RechargeCardTradeMultiple).content }.map { listOf(it.orderType, it.transactionsAmount, it.giftAmount) }
            assertTrue(ProgramStart.runUntil(20_000) { cardTraded().isNotEmpty() })
            assertEquals(listOf(listOf("0", 30.0, 2.0)), cardTraded())
            // its detail names the pay method, the payment's serial and the gift given as money; the card's balance splits principal and gift
            val card = user.getAsJsonArray("rechargeCards")[0].asJsonObject
            val tradeDetail = Robolectric.buildActivity(RechargeCardTradeDetailActivity::class.java, Intent(home, RechargeCardTradeDetailActivity::class.java)
                .putExtra("BUNDLE_RECHARGE_CARD_ORDER_CODE", card.getAsJsonArray("trades")[0].asJsonObject.get("orderCode").asString)
                .putExtra("BUNDLE_RECHARGE_CARD_ORDER_TYPE", "0")).setup().get()
            fun item(screen: Activity, id: Int) = screen.findViewById<TextView>(id).text.toString()
            val serial = server.state.getAsJsonArray("payOrders").last().asJsonObject.get("payOrderCode").asString
            assertTrue(ProgramStart.runUntil(20_000) { item(tradeDetail, R.id.txvItem5Right) == serial })
            assertEquals(listOf("账户余额", "赠送金额", "2.0元"), listOf(R.id.txvItem3Right, R.id.txvItem6Left, R.id.txvItem6Right).map { item(tradeDetail, it) })
            val cardBalance = Robolectric.buildActivity(MyBalanceActivity::class.java, Intent(home, MyBalanceActivity::class.java)
                .putExtra("BUNDLE_RECHARGE_CARD_ID", "RC9103")).setup().get()
            assertTrue(ProgramStart.runUntil(20_000) { item(cardBalance, R.id.txvAccount) == "42.0" })
            assertEquals(listOf("40.0", "2.0"), listOf(R.id.txvMoney, R.id.txvMoney2).map { item(cardBalance, it) })

            // a gift card order (type 10), as CardOrderDetailActivity starts it: paid, the order is done (2); paying it again is refused
            val gift = Intent(home, CashierActivity::class.java).putExtra("BUNDLE_ACTION_TYPE", "10").putExtra("BUNDLE_ORDER_CODE", "GO9103")
                .putExtra("BUNDLE_CHARGING_AMOUNT", 50.0).putExtra("BUNDLE_CARRIER_ID", "C01")
            refusedThenPaid(server, user, Robolectric.buildActivity(CashierActivity::class.java, gift), "/pay/park/immediatePayment")
            assertEquals(listOf("GO9103", "3"), server.state.getAsJsonArray("payOrders").last().asJsonObject.let { p ->
                listOf(p.get("mainOrderCode").asString, p.get("status").asString) })
            assertEquals(2, user.getAsJsonArray("giftCardOrders")[0].asJsonObject.get("status").asInt)
            val again = Robolectric.buildActivity(CashierActivity::class.java, gift).setup().visible().get()
            assertTrue(ProgramStart.runUntil(20_000) { again.findViewById<RecyclerView>(R.id.rcListOther).adapter!!.itemCount > 0 })
            again.findViewById<View>(R.id.btnSubmit).performClick()
            assertTrue(ProgramStart.runUntil(20_000) { ShadowToast.getTextOfLatestToast() == "订单已支付或已取消" })
            assertEquals(120.0, user.get("balance").asDouble, 0.001)

            // meow beans (type 7): the recharge screen makes the store order the cashier pays
            val meow = Robolectric.buildActivity(MeowReChangeActivity::class.java, Intent(home, MeowReChangeActivity::class.java)).setup().visible().get()
            val amounts = meow.findViewById<RecyclerView>(R.id.rcList)
            ProgramStart.runUntil(1_000) { false }
            (amounts.adapter as BaseQuickAdapter<*, *>).getOnItemClickListener()!!.onItemClick(amounts.adapter as BaseQuickAdapter<*, *>, amounts, 0)
            assertTrue(ProgramStart.runUntil(20_000) { meow.findViewById<TextView>(R.id.txvNeedPrice).text.toString() == "30" }) // the tier is taken 200 ms after the tap
            meow.findViewById<View>(R.id.btnSubmit).performClick()
            assertTrue(ProgramStart.runUntil(20_000) { shadowOf(meow).peekNextStartedActivity() != null })
            val cashier = refusedThenPaid(server, user, Robolectric.buildActivity(CashierActivity::class.java, shadowOf(meow).nextStartedActivity),
                "/storeValid/manualPay")
            val result = Robolectric.buildActivity(MeowRechargeResultActivity::class.java, shadowOf(cashier).nextStartedActivity).setup().get()
            assertTrue(ProgramStart.runUntil(20_000) { result.findViewById<TextView>(R.id.txvPayMethod).text.toString() == "账户余额" })
            assertEquals(listOf(30.0, 90.0), listOf("meowBeans", "balance").map { user.get(it).asDouble })
            // the top-up is listed as a bean order and a top-up flow, and the refund screen offers it and takes the beans back
            val bean = server.state.getAsJsonArray("storeOrders").last().asJsonObject.get("mainOrderCode").asString
            fun rows(activity: Activity, list: Int) = (activity.findViewById<RecyclerView>(list).adapter as BaseQuickAdapter<*, *>).data
            val beanOrders = Robolectric.buildActivity(MeowRechargeRecordActivity::class.java, Intent(home, MeowRechargeRecordActivity::class.java)).setup().get()
            assertTrue(ProgramStart.runUntil(20_000) { rows(beanOrders, R.id.rvList).map { (it as MeowPaymentOrderItem).orderCode } == listOf(bean) })
            val flows = Robolectric.buildActivity(MeowTradeListActivity::class.java, Intent(home, MeowTradeListActivity::class.java)).setup().get()
            assertTrue(ProgramStart.runUntil(20_000) { rows(flows, R.id.rvTransRecord).map { it as RechargeMeowTradeMultiple }
                .filter { it.itemType == RechargeMeowTradeMultiple.CONTENT }.map { it.content?.orderCode } == listOf(bean) })
            val refund = Robolectric.buildActivity(MeowRequestRefundActivity::class.java, Intent(home, MeowRequestRefundActivity::class.java)).setup().visible().get()
            assertTrue(ProgramStart.runUntil(20_000) { rows(refund, R.id.rcList).map { (it as MeowBeanChargeOrderRefundDTO).orderCode } == listOf(bean) })
            refund.findViewById<View>(R.id.btnSubmit).performClick()
            assertTrue(ProgramStart.runUntil(5_000) { ProgramStart.shownDialogs().any { it.findViewById<View>(R.id.btnOk) != null } })
            ProgramStart.shownDialogs().last { it.findViewById<View>(R.id.btnOk) != null }.findViewById<View>(R.id.btnOk).performClick()
            assertTrue(ProgramStart.runUntil(20_000) { user.get("meowBeans").asDouble == 0.0 })
            assertEquals(listOf(bean to 30.0), user.getAsJsonArray("meowRefunds").map { it.asJsonObject.let { r -> r.get("mainOrderCode").asString to r.get("refundAmount").asDouble } })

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

            // a test-scene charge (type 17): the advance its order holds
            server.state.getAsJsonArray("orders").add(JsonParser.parseString("""{"userId": "U9103", "mainOrderCode": "T9103", "orderCode": "T9103",
                "chargeStatus": "1", "advanceAmount": 30.0}"""))
            shadowOf(home).clearNextStartedActivities()
            val test = refusedThenPaid(server, user, Robolectric.buildActivity(CashierActivity::class.java, Intent(home, CashierActivity::class.java)
                .putExtra("BUNDLE_ACTION_TYPE", "17").putExtra("BUNDLE_ORDER_CODE", "T9103").putExtra("BUNDLE_CHARGING_AMOUNT", 30.0)),
                "/orderValid/professionalTest/manualPay")
            assertEquals(ChargeStartActivity::class.java.name, shadowOf(test).nextStartedActivity.component?.className)
            assertEquals(60.0, user.get("balance").asDouble, 0.001)

            // a charge order (type 0) paid from the balance or the electronic wallet (no pay app): its advance is paid and the charge starts
            user.addProperty("walletOpen", true); user.addProperty("wallet", 50.0)
            listOf("0" to "POST /order", "3" to "POST /pay/wallet/immediatePayment").forEachIndexed { i, (way, path) ->
                server.state.getAsJsonArray("orders").add(JsonParser.parseString("""{"userId": "U9103", "mainOrderCode": "C911$i", "orderCode": "C911$i", "chargeStatus": "1"}"""))
                val start = Robolectric.buildActivity(CashierActivity::class.java, Intent(home, CashierActivity::class.java)
                    .putExtra("BUNDLE_ACTION_TYPE", "0").putExtra("BUNDLE_ORDER_CODE", "C911$i").putExtra("BUNDLE_CHARGING_AMOUNT", 20.0)).setup().visible().get()
                val list = start.findViewById<RecyclerView>(if (way == "3") R.id.rcListOnline else R.id.rcListOther)
                @Suppress("UNCHECKED_CAST")
                val methods = list.adapter as BaseQuickAdapter<PaymentMethod, *>
                assertTrue(ProgramStart.runUntil(20_000) { methods.data.isNotEmpty() })
                methods.getOnItemClickListener()!!.onItemClick(methods, list, methods.data.indexOfFirst { it.payWay == way })
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                shadowOf(start).clearNextStartedActivities()
                start.findViewById<View>(R.id.btnSubmit).performClick()
                assertTrue(ProgramStart.runUntil(20_000) { path in server.log && shadowOf(start).peekNextStartedActivity() != null })
                assertEquals(ChargeStartActivity::class.java.name, shadowOf(start).nextStartedActivity.component?.className)
            }
            assertEquals(listOf(40.0, 30.0), listOf("balance", "wallet").map { user.get(it).asDouble })
            // a test-scene order (type 17) from the electronic wallet: refused while the wallet is short of its advance, then paid from it
            server.state.getAsJsonArray("orders").add(JsonParser.parseString("""{"userId": "U9103", "mainOrderCode": "T9104", "orderCode": "T9104",
                "chargeStatus": "1", "advanceAmount": 16.8}"""))
            val walletTest = Robolectric.buildActivity(CashierActivity::class.java, Intent(home, CashierActivity::class.java)
                .putExtra("BUNDLE_ACTION_TYPE", "17").putExtra("BUNDLE_ORDER_CODE", "T9104").putExtra("BUNDLE_CHARGING_AMOUNT", 16.8))
            val testCashier = walletTest.setup().visible().get()
            @Suppress("UNCHECKED_CAST")
            val online = testCashier.findViewById<RecyclerView>(R.id.rcListOnline).adapter as BaseQuickAdapter<PaymentMethod, *>
            assertTrue(ProgramStart.runUntil(20_000) { online.data.isNotEmpty() })
            online.getOnItemClickListener()!!.onItemClick(online, testCashier.findViewById(R.id.rcListOnline), online.data.indexOfFirst { it.payWay == "3" })
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            user.addProperty("wallet", 10.0)
            ShadowToast.reset()
            testCashier.findViewById<View>(R.id.btnSubmit).performClick()
            assertTrue(ProgramStart.runUntil(20_000) { ShadowToast.getTextOfLatestToast() == "电子钱包余额不足" })
            assertFalse(testCashier.isFinishing)
            user.addProperty("wallet", 30.0)
            testCashier.findViewById<View>(R.id.btnSubmit).performClick()
            assertTrue(ProgramStart.cashierPaid(walletTest))
            assertEquals(13.2, user.get("wallet").asDouble, 0.001)

            // a web page's mall order (type 9, the checkstand's actionType 8) and rent-power order (6, actionType 7): each paid for the amount
            // the order holds, not the page's; a mall order paid is refused a second time
            server.state.add("webOrders", JsonParser.parseString("""[{"orderNo": "MO9103", "userId": "U9103", "actionType": 8, "amount": 23.5},
                {"orderNo": "RO9103", "userId": "U9103", "actionType": 7, "amount": 5.0}]"""))
            val mall = Intent(home, CashierActivity::class.java).putExtra("BUNDLE_ACTION_TYPE", "9").putExtra("BUNDLE_ORDER_CODE", "MO9103")
                .putExtra("BUNDLE_CHARGING_AMOUNT", 10.0).putExtra("BUNDLE_ORDER_H5", """{"actionType": 8, "payAmount": 10.0, "orderNo": "MO9103", "ifDeduct": false}""")
            refusedThenPaid(server, user, Robolectric.buildActivity(CashierActivity::class.java, mall), "/order/points/mall/order/toPay")
            assertEquals(16.5, user.get("balance").asDouble, 0.001)
            val mallAgain = Robolectric.buildActivity(CashierActivity::class.java, mall).setup().visible().get()
            @Suppress("UNCHECKED_CAST")
            val mallMethods = mallAgain.findViewById<RecyclerView>(R.id.rcListOther).adapter as BaseQuickAdapter<PaymentMethod, *>
            assertTrue(ProgramStart.runUntil(20_000) { mallMethods.data.isNotEmpty() })
            mallMethods.getOnItemClickListener()!!.onItemClick(mallMethods, mallAgain.findViewById(R.id.rcListOther), mallMethods.data.indexOfFirst { it.payWay == "16" })
            mallAgain.findViewById<View>(R.id.btnSubmit).performClick()
            assertTrue(ProgramStart.runUntil(20_000) { ShadowToast.getTextOfLatestToast() == "订单已支付" })
            refusedThenPaid(server, user, Robolectric.buildActivity(CashierActivity::class.java, Intent(home, CashierActivity::class.java)
                .putExtra("BUNDLE_ACTION_TYPE", "6").putExtra("BUNDLE_ORDER_CODE", "RO9103").putExtra("BUNDLE_CHARGING_AMOUNT", 1.0)
                .putExtra("BUNDLE_ORDER_H5", """{"actionType": 7, "payAmount": 1.0, "orderNo": "RO9103", "ifDeduct": false}""")), "/app/payment/rent/immediatepay")
            assertEquals(11.5, user.get("balance").asDouble, 0.001)
            // a web page's product list (type 4, actionType 1): the refused payment leaves no order, the paid one its order
            refusedThenPaid(server, user, Robolectric.buildActivity(CashierActivity::class.java, Intent(home, CashierActivity::class.java)
                .putExtra("BUNDLE_ACTION_TYPE", "4").putExtra("BUNDLE_CHARGING_AMOUNT", 6.0).putExtra("BUNDLE_ORDER_H5", """{"actionType": 1, "payAmount": 6.0,
                "ifDeduct": false, "productList": [{"productId": "PR1", "productPrice": 6.0, "productType": 1, "productNum": 1, "productAmount": 6.0}]}""")),
                "/app/order/buyproduct")
            assertEquals(listOf(6.0), server.state.getAsJsonArray("productOrders").map { it.asJsonObject.get("amount").asDouble })
            assertEquals(5.5, user.get("balance").asDouble, 0.001)
            // the card's tier of 50 with a coupon given (rewardType 1): paid, the user holds the coupon its arrow promised, the card only the 50
            user.addProperty("balance", 60.0)
            val held = user.getAsJsonArray("coupons").size()
            refusedThenPaid(server, user, Robolectric.buildActivity(CashierActivity::class.java, topUp(1)), "/pay/recharge/chargeCard")
            assertEquals(listOf("卡充值赠7元券" to listOf(7.0, 20.0, 0.0)), user.getAsJsonArray("coupons").drop(held).map { it.asJsonObject.let { c ->
                c.get("couponName").asString to listOf("amount", "threshold", "status").map { n -> c.get(n).asDouble } } })
            assertEquals(listOf(92.0, 2.0), listOf("balance", "giftBalance").map { card.get(it).asDouble })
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
        val calls = server.log.count { it == "POST $path" }
        user.addProperty("balance", 1.0)
        ShadowToast.reset()
        cashier.findViewById<View>(R.id.btnSubmit).performClick()
        assertTrue(ProgramStart.runUntil(20_000) { server.log.count { it == "POST $path" } == calls + 1 })
        // the refusal is answered: the server's reason, not "HTTP 400 Bad Request"
        assertTrue(ProgramStart.runUntil(20_000) { ShadowToast.getTextOfLatestToast() == "账户余额不足" })
        assertFalse(cashier.isFinishing)
        assertEquals(paid, server.state.getAsJsonArray("payOrders")?.size() ?: 0)
        assertEquals(1.0, user.get("balance").asDouble, 0.001)

        user.addProperty("balance", balance)
        cashier.findViewById<View>(R.id.btnSubmit).performClick()
        assertTrue(ProgramStart.runUntil(20_000) { server.log.count { it == "POST $path" } == calls + 2 })
        assertTrue(ProgramStart.cashierPaid(screen)) // the balance pays at once (no pay app opens)
        return cashier
    }
}
