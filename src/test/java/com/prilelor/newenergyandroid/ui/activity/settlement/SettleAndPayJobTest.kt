package com.prilelor.newenergyandroid.ui.activity.settlement

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonParser
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.ui.activity.charge.ChargingActivity2
import com.prilelor.newenergyandroid.ui.activity.coupon.AvailableCouponPaymentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.backend.BackendStandIn

/**
 * A stopped charge, opened as the home opens a charge, goes to settlement: its fees split into electricity and service
 * at the station's prices; the coupon chosen there (one deducted many times: its row shows what it has taken off, and it takes
 * off what is left) comes off and is used; only it shows its deduction; the rest is paid from the advance prepaid from the e-wallet
 * (with the insurance, which stays paid), what is left of which goes back to the wallet. The payment's success shows the station's charge task, whose step reached gives its coupon.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class SettleAndPayJobTest {

    /** The success page's first plate binding (绑定车牌号, no plate on the order) reads the user's cars; with none it opens adding one. */
    @Test
    fun firstPlateBindingWithoutACarOpensAddingOne() {
        val server = BackendStandIn().start()
        server.state.getAsJsonArray("users").add(server.user("U1001")!!.deepCopy().apply { addProperty("userId", "U9102"); add("cars", com.google.gson.JsonArray()) })
        server.state.getAsJsonArray("orders").add(JsonParser.parseString("""{"userId": "U9102", "orderCode": "C9102", "mainOrderCode": "C9102",
            "chargeStatus": "4", "stationName": "鼓山充电站", "chargeTime": "00:20:00", "chargeQuantity": 4.0, "chargingAmount": 6.2, "paid": true}"""))
        try {
            val home = ProgramStart.launch(server, "U9102").get()
            val paid = Robolectric.buildActivity(PaymentSuccessfulActivity::class.java,
                Intent(home, PaymentSuccessfulActivity::class.java).putExtra("BUNDLE_ORDER_CODE", "C9102")).setup().get()
            assertTrue(ProgramStart.runUntil(20_000) { server.log.any { it.startsWith("GET /order/pay/finish/page") } })
            ProgramStart.runUntil(1_000) { false }
            paid.findViewById<View>(R.id.addPlateNumber).performClick()
            assertTrue(ProgramStart.runUntil(20_000) {
                shadowOf(paid).peekNextStartedActivity()?.component?.className == com.prilelor.newenergyandroid.ui.activity.car.AddCarActivity::class.java.name
            })
        } finally {
            server.stop()
        }
    }

    @Test
    fun stoppedOrderIsPaidWithACouponFromTheBalance() {
        val server = BackendStandIn().start()
        server.state.getAsJsonArray("stations").add(JsonParser.parseString("""{"stationId": "S9101", "stationName": "鼓山充电站",
            "latitude": 26.07, "longitude": 119.38, "tags": [], "params": {},
            "prices": [{"start": "00:00", "end": "24:00", "electricity": 1.12, "service": 0.43}], "piles": []}"""))
        server.state.getAsJsonArray("stationActivities").add(JsonParser.parseString("""{"id": "A9101", "name": "充电任务", "stationIds": ["S9101"],
            "subType": 1, "subTypeName": "充电任务", "endTime": "2099-12-31 23:59:59", "coupons": [], "taskSteps": [
            {"kwh": 5, "coupons": [{"couponId": "TK1", "couponName": "任务3元券", "aucType": 1, "amount": 3.0, "threshold": 0.0}]},
            {"kwh": 20, "coupons": [{"couponId": "TK2", "couponName": "任务8元券", "aucType": 1, "amount": 8.0, "threshold": 0.0}]}]}"""))
        server.state.getAsJsonArray("users").add(server.user("U1001")!!.deepCopy().apply {
            addProperty("userId", "U9101"); addProperty("balance", 20.0); addProperty("wallet", 1.0)
            add("coupons", JsonParser.parseString("""[{"couponId": "K1", "couponName": "满10减8", "aucType": 1, "amount": 8.0, "threshold": 10.0, "status": 0, "deductMany": true, "deducted": 3.0},
                {"couponId": "K2", "couponName": "满50服务费8折", "aucType": 2, "discount": 8.0, "threshold": 50.0, "status": 0}]"""))
        })
        server.state.getAsJsonArray("orders").add(JsonParser.parseString("""{"userId": "U9101", "orderCode": "C9101", "mainOrderCode": "C9101",
            "chargeStatus": "3", "stationId": "S9101", "stationName": "鼓山充电站", "pileCode": "P9", "gunCode": "G9", "chargeTime": "00:40:00",
            "createTime": "2026-01-03 10:00:00", "startTime": "2026-01-03 10:00:00", "chargeQuantity": 7.5, "chargingAmount": 11.63, "chargeActualAmount": 11.63, "settleType": 1,
            "advanceAmount": 10.0, "insurancePrice": 2.0, "advancePayOrder": "P9101"}"""))
        server.state.add("payOrders", JsonParser.parseString("""[{"payOrderCode": "P9101", "mainOrderCode": "C9101", "userId": "U9101",
            "amount": 12.0, "fundsFrom": "3", "status": "3"}]"""))
        try {
            val home = ProgramStart.launch(server, "U9101").get()
            val charging = Robolectric.buildActivity(ChargingActivity2::class.java,
                Intent(home, ChargingActivity2::class.java).putExtra("BUNDLE_ORDER_CODE", "C9101")).setup().get()
            assertTrue(ProgramStart.runUntil(20_000) { shadowOf(charging).peekNextStartedActivity() != null })
            val intent = shadowOf(charging).nextStartedActivity
            assertEquals(PaymentSettlementActivity::class.java.name, intent.component?.className)
            val settlement = Robolectric.buildActivity(PaymentSettlementActivity::class.java, intent).setup().visible().get()
            val coupons = settlement.findViewById<RecyclerView>(R.id.rvCouponList)
            val couponRows = coupons.adapter as BaseQuickAdapter<*, *>
            assertTrue(ProgramStart.runUntil(20_000) { settlement.findViewById<View>(R.id.llBottomPayment).visibility == View.VISIBLE && couponRows.data.isNotEmpty() })
            ProgramStart.runUntil(1_000) { false }

            // the amount's breakdown: 7.5 kWh at 1.12 + 0.43
            settlement.findViewById<View>(R.id.rlOrderAmount).performClick()
            val details = Robolectric.buildActivity(OrderSettlementDetailsActivity::class.java,
                shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
            assertEquals(listOf("8.4元", "3.23元"), listOf(R.id.txvElectricityFee, R.id.txvServiceFee).map { details.findViewById<TextView>(it).text.toString() })

            ProgramStart.runUntil(200) { false }
            // the coupon row opens the chooser: the 8 yuan coupon, 3 of it deducted before, takes the 5 left off; the other is short of its threshold
            couponRows.getOnItemClickListener()!!.onItemClick(couponRows, row(coupons, 0), 0)
            val choose = shadowOf(settlement).nextStartedActivity
            val chooser = Robolectric.buildActivity(AvailableCouponPaymentActivity::class.java, choose).setup().visible().get()
            val available = chooser.findViewById<RecyclerView>(R.id.rvAvailableList)
            val availableRows = available.adapter as BaseQuickAdapter<*, *>
            assertTrue(ProgramStart.runUntil(20_000) { availableRows.data.size == 1 })
            availableRows.getOnItemChildClickListener()!!.onItemChildClick(availableRows, row(available, 0).findViewById(R.id.btnSelected), 0)
            assertEquals("5.0", chooser.findViewById<TextView>(R.id.txvUseAccount).text.toString())
            // only the chosen one, deducted many times, shows what it has taken off and what is left
            fun deduction(row: View) = listOf(R.id.txvHasDeductAmount, R.id.txvAvailableAmount).map { row.findViewById<TextView>(it) }
                .filter { v -> generateSequence<View>(v) { it.parent as? View }.all { it.visibility == View.VISIBLE } }.map { it.text.toString() }
            assertEquals(listOf("已抵扣：3.0元", "剩余可抵扣：5.0元"), deduction(row(available, 0)))
            assertEquals(listOf<String>(), deduction(row(chooser.findViewById(R.id.rvUnAvailableList), 0)))
            chooser.findViewById<View>(R.id.btnChoose).performClick()
            shadowOf(settlement).receiveResult(choose, Activity.RESULT_OK, shadowOf(chooser).resultIntent)
            assertTrue(ProgramStart.runUntil(20_000) { settlement.findViewById<TextView>(R.id.txvActualAmount).text.toString() == "6.63" })
            assertEquals("3.37", settlement.findViewById<TextView>(R.id.txvPreRefundAmount).text.toString())

            settlement.findViewById<View>(R.id.imvPayment).performClick()
            assertTrue(ProgramStart.runUntil(20_000) { shadowOf(settlement).peekNextStartedActivity() != null })
            val paid = Robolectric.buildActivity(PaymentSuccessfulActivity::class.java, shadowOf(settlement).nextStartedActivity).setup().get()
            val user = server.user("U9101")!!
            // the 10 prepaid (12 with the 2 of insurance, which stays paid) pays the 6.63; the 3.37 left goes back to the wallet, the balance is untouched
            assertEquals(listOf(20.0, 4.37), listOf("balance", "wallet").map { user.get(it).asDouble })
            assertEquals(listOf(1, 0), user.getAsJsonArray("coupons").take(2).map { it.asJsonObject.get("status").asInt })
            assertEquals(8.0, user.getAsJsonArray("coupons")[0].asJsonObject.get("deducted").asDouble, 0.001)
            // the station's charge task: the 7.5 kWh reach its 5 kWh step, whose coupon is given; 12.5 kWh are left to the next
            assertTrue(ProgramStart.runUntil(20_000) { paid.findViewById<TextView>(R.id.txvStepEnd).text.toString() == "20.00" })
            assertEquals(listOf("K1", "K2", "TK1"), user.getAsJsonArray("coupons").map { it.asJsonObject.get("couponId").asString })
        } finally {
            server.stop()
        }
    }

    /** The row [position] of [list] as its adapter binds it (the placeholder layouts may give a list no height); its tap goes to the list's listener. */
    private fun row(list: RecyclerView, position: Int): View {
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return adapter.createViewHolder(list, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }.itemView
    }
}
