package com.prilelor.newenergyandroid.ui.activity.order

import android.graphics.Rect
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import com.prilelor.newenergyandroid.AddedData
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.OrderPageDTOS
import com.prilelor.newenergyandroid.ui.activity.settlement.PaymentSettlementActivity
import com.prilelor.newenergyandroid.ui.activity.settlement.PaymentSuccessfulActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.backend.BackendStandIn
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * "My orders" from the Mine tab lists the user's orders; a paid one is evaluated once, then neither its row nor its detail offers 去评价;
 * a parking order's detail shows its stay and reduction, one charged with insurance and two guns shows them; the list's header sums what
 * the orders of each kind done within its dates cost; the 待支付 tab lists the ended orders not paid, the 已完成 tab the paid ones; one whose
 * advance the e-wallet paid, settled from there, names the e-wallet on the success page and its detail, with what went back, its amount by
 * the station's period and 保险 dialling the station.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class OrdersJobTest {

    private val TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

    @Test
    fun aPaidOrderIsEvaluatedOnce() {
        val server = BackendStandIn().start()
        server.state.getAsJsonArray("users").add(server.user("U1001")!!.deepCopy().apply { addProperty("userId", "U9102") })
        server.state.getAsJsonArray("orders").add(JsonParser.parseString("""{"userId": "U9102", "orderCode": "C9102", "mainOrderCode": "C9102",
            "chargeStatus": "3", "stationId": "S1003", "stationName": "仓山万达广场充电站", "pileCode": "35010100301", "gunCode": "3501010030101",
            "chargeTime": "00:30:00", "createTime": "2026-01-04 10:00:00", "startTime": "2026-01-04 10:00:00", "chargeQuantity": 3.5,
            "chargingAmount": 3.68, "paid": true}"""))
        // the unpaid one, at a station of its own, had its advance and insurance paid from the e-wallet
        AddedData.station(server, "S9102", "鼓楼测试充电站", 26.08, 119.30)
        server.state.getAsJsonArray("orders").add(JsonParser.parseString("""{"userId": "U9102", "orderCode": "C9102U", "mainOrderCode": "C9102U",
            "chargeStatus": "3", "stationId": "S9102", "stationName": "鼓楼测试充电站", "createTime": "2026-01-02 10:00:00", "startTime": "2026-01-02 10:00:00",
            "chargeQuantity": 4.0, "chargingAmount": 4.8, "advanceAmount": 10.0, "insurancePrice": 1.0, "advancePayOrder": "P9102A"}"""))
        server.state.add("payOrders", JsonParser.parseString("""[{"payOrderCode": "P9102A", "mainOrderCode": "C9102U", "userId": "U9102",
            "amount": 11.0, "fundsFrom": "3", "status": "3"}]"""))
        server.state.getAsJsonArray("orders").add(JsonParser.parseString("""{"userId": "U9102", "orderCode": "C9104", "mainOrderCode": "C9104",
            "chargeStatus": "3", "stationId": "S1001", "stationName": "三坊七巷充电站", "pileCode": "35010100101", "gunCode": "3501010010101",
            "secondGunCode": "3501010010102", "insurancePrice": 3.0, "createTime": "2026-01-01 10:00:00", "startTime": "2026-01-01 10:00:00",
            "chargingAmount": 20.0, "paid": true}"""))
        server.state.getAsJsonArray("orders").add(JsonParser.parseString("""{"userId": "U9102", "type": 3, "orderCode": "P9102", "mainOrderCode": "P9102",
            "stationId": "S1003", "stationName": "仓山万达广场充电站", "plateNumber": "闽A9102P", "createTime": "2026-01-03 10:00:00",
            "startTime": "2026-01-03 10:00:00", "endTime": "2026-01-03 12:30:00", "chargingAmount": 10.0, "payAmount": 6.0, "paid": true}"""))
        server.state.add("parkRecords", JsonParser.parseString("""[{"orderCode": "P9102", "carNo": "闽A9102P", "stationId": "S1003",
            "resultStatus": "10000", "resultMsg": "已减免停车费2小时", "reductionTime": 7200}]"""))
        try {
            val home = ProgramStart.launch(server, "U9102").get()
            ProgramStart.runUntil(20_000) { server.log.any { it.startsWith("GET /order/onGoing/list") } }
            home.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.i_mine
            ProgramStart.runUntil(1_000) { false }
            home.findViewById<View>(R.id.rlChargeOrder).performClick()
            val ordersScreen = Robolectric.buildActivity(MyOrderActivity::class.java, shadowOf(home).nextStartedActivity).setup().visible()
            val orders = ordersScreen.get()
            var list: RecyclerView? = null
            fun row(): View? = list?.let { l -> l.findViewHolderForAdapterPosition((l.adapter as BaseQuickAdapter<*, *>).headerLayoutCount)?.itemView }
            assertTrue(ProgramStart.runUntil(20_000) {
                list = orders.findViewById(R.id.rvOrderList)
                row()?.findViewById<View>(R.id.txvOrderEv)?.visibility == View.VISIBLE
            })
            row()!!.findViewById<View>(R.id.txvOrderEv).performClick()
            val evaluate = Robolectric.buildActivity(OrderEvaluateActivity::class.java, shadowOf(orders).nextStartedActivity).setup().visible().get()
            evaluate.findViewById<EditText>(R.id.edtRemark).setText("充电很快")
            evaluate.findViewById<View>(R.id.btnSubmitScore).performClick()
            assertTrue(ProgramStart.runUntil(20_000) { evaluate.isFinishing })
            assertEquals("充电很快", server.state.getAsJsonArray("orders").first { it.asJsonObject.get("orderCode").asString == "C9102" }
                .asJsonObject.getAsJsonObject("review").get("content").asString)

            // back on the list it reloads: the row no longer offers 去评价, nor does the order's detail
            ordersScreen.pause().resume()
            assertTrue(ProgramStart.runUntil(20_000) { row()?.findViewById<View>(R.id.txvOrderEv)?.visibility == View.GONE })
            ProgramStart.runUntil(1_200) { false } // a user's tap comes later than the app's fast-click guard (1 s)
            row()!!.performClick()
            val intent = shadowOf(orders).nextStartedActivity
            assertEquals(MyOrderDetailActivity::class.java.name, intent.component?.className)
            val detail = Robolectric.buildActivity(MyOrderDetailActivity::class.java, intent).setup().visible().get()
            assertTrue(ProgramStart.runUntil(20_000) { "仓山万达广场充电站" in ProgramStart.visibleTexts(detail.window.decorView) })
            assertEquals(View.GONE, detail.findViewById<View>(R.id.txvEvaluate).visibility)
            // a plain charge shows no insurance, test or gun-switch views
            assertTrue(listOf(R.id.titleXin, R.id.txvInsurancePrice, R.id.btnInsurance, R.id.txvTestResult, R.id.txvCheckTest, R.id.txvGun1, R.id.txvGun2, R.id.imvDualGuns)
                .none { detail.findViewById<View>(it).isShown })
            // no reduction was asked for the charge: its detail shows no parking block
            assertTrue(ProgramStart.runUntil(20_000) { detail.findViewById<View>(R.id.llParking).visibility == View.GONE })

            // the parking order (the second row) opens its detail: the stay and the reduction its park record took
            ProgramStart.runUntil(1_200) { false }
            list!!.findViewHolderForAdapterPosition((list!!.adapter as BaseQuickAdapter<*, *>).headerLayoutCount + 1)!!.itemView.performClick()
            val park = Robolectric.buildActivity(ParkingOrderDetailActivity::class.java, shadowOf(orders).nextStartedActivity).setup().visible().get()
            assertTrue(ProgramStart.runUntil(20_000) { park.findViewById<TextView>(R.id.txvPlateNumber).text.toString() == "闽A9102P" })
            assertEquals(listOf("150分钟", "120分钟", "减免成功"), listOf(R.id.txvParkTime, R.id.txvDiscountTime, R.id.txvBreaksResult)
                .map { park.findViewById<TextView>(it).text.toString() })
            // the order charged with insurance and two guns (the fourth row): its detail shows the insurance and the switch between its guns
            ProgramStart.runUntil(1_200) { false }
            val fourth = (list!!.adapter as BaseQuickAdapter<*, *>).headerLayoutCount + 3
            list!!.scrollToPosition(fourth)
            assertTrue(ProgramStart.runUntil(5_000) { list!!.findViewHolderForAdapterPosition(fourth) != null })
            list!!.findViewHolderForAdapterPosition(fourth)!!.itemView.performClick()
            val both = Robolectric.buildActivity(MyOrderDetailActivity::class.java, shadowOf(orders).nextStartedActivity).setup().visible().get()
            assertTrue(ProgramStart.runUntil(20_000) { both.findViewById<TextView>(R.id.txvGun2).text.toString() == "B枪" })
            assertTrue(listOf(R.id.titleXin, R.id.txvInsurancePrice, R.id.btnInsurance, R.id.txvGun1, R.id.txvGun2, R.id.imvDualGuns)
                .all { both.findViewById<View>(it).isShown })
            // the header sums the done orders of the page's three months: a shared space paid today counts, the January charge not
            val now = LocalDateTime.now()
            server.state.getAsJsonArray("orders").add(JsonParser.parseString("""{"userId": "U9102", "orderCode": "SO9102", "mainOrderCode": "SO9102",
                "type": 8, "siteName": "共享空间", "spaceName": "会议室", "createTime": "${TIME.format(now)}", "startTime": "${TIME.format(now.plusDays(1))}",
                "endTime": "${TIME.format(now.plusDays(1).plusHours(1))}", "payAmount": 30.0, "slots": []}"""))
            server.state.getAsJsonArray("payOrders").add(JsonParser.parseString("""{"payOrderCode": "P9102", "mainOrderCode": "SO9102", "status": "3"}"""))
            ordersScreen.pause().resume()
            assertTrue(ProgramStart.runUntil(20_000) { list?.findViewById<TextView>(R.id.txvThisMonthInfo)?.text.toString() == "充电0.0度，消费30元" })

            // each tab lists its own orders: 待支付 the ended charge not paid, 已完成 the paid ones, newest first
            fun tab(i: Int): List<String>? = (orders.supportFragmentManager.findFragmentByTag("f$i")?.view?.findViewById<RecyclerView>(R.id.rvOrderList)
                ?.adapter as? BaseQuickAdapter<*, *>)?.data?.map { (it as OrderPageDTOS).orderCode }
            orders.findViewById<ViewPager2>(R.id.vpOrderPager).currentItem = 2
            assertTrue(ProgramStart.runUntil(20_000) { tab(2) == listOf("C9102U") })
            orders.findViewById<ViewPager2>(R.id.vpOrderPager).currentItem = 3
            assertTrue(ProgramStart.runUntil(20_000) { tab(3) == listOf("SO9102", "C9102", "P9102", "C9104") })

            // the unpaid one settled from its tab: the success page names the e-wallet and shows what went back there
            orders.findViewById<ViewPager2>(R.id.vpOrderPager).currentItem = 2
            val unpaid = orders.supportFragmentManager.findFragmentByTag("f2")!!.requireView().findViewById<RecyclerView>(R.id.rvOrderList)
            assertTrue(ProgramStart.runUntil(5_000) { unpaid.findViewHolderForAdapterPosition((unpaid.adapter as BaseQuickAdapter<*, *>).headerLayoutCount) != null })
            unpaid.findViewHolderForAdapterPosition((unpaid.adapter as BaseQuickAdapter<*, *>).headerLayoutCount)!!.itemView.findViewById<View>(R.id.txvOrderSettle).performClick()
            val settlement = Robolectric.buildActivity(PaymentSettlementActivity::class.java, shadowOf(orders).nextStartedActivity).setup().visible().get()
            assertTrue(ProgramStart.runUntil(20_000) { settlement.findViewById<View>(R.id.llBottomPayment).visibility == View.VISIBLE })
            settlement.findViewById<View>(R.id.imvPayment).performClick()
            assertTrue(ProgramStart.runUntil(20_000) { shadowOf(settlement).peekNextStartedActivity() != null })
            val paid = Robolectric.buildActivity(PaymentSuccessfulActivity::class.java, shadowOf(settlement).nextStartedActivity).setup().visible().get()
            assertTrue(ProgramStart.runUntil(20_000) { paid.findViewById<TextView>(R.id.txvPaymentMethod).text.toString() == "电子钱包" })
            assertTrue(paid.findViewById<View>(R.id.rlRefundAmount).isShown)
            // its detail names the e-wallet and what went back too, breaks the amount down by the station's period and 保险 dials the station
            paid.findViewById<View>(R.id.txvChargeOrderDetail).performClick()
            val unpaidDetail = Robolectric.buildActivity(MyOrderDetailActivity::class.java, shadowOf(paid).nextStartedActivity).setup().visible().get()
            assertTrue(ProgramStart.runUntil(20_000) { unpaidDetail.findViewById<TextView>(R.id.txvPaymentMethod).text.toString() == "电子钱包" })
            unpaidDetail.findViewById<View>(R.id.txvActualCost).performClick()
            val breakdown = unpaidDetail.findViewById<TextView>(R.id.txvOrderAmountDetail)
            ProgramStart.runUntil(500) { false }
            breakdown.requestRectangleOnScreen(Rect(0, 0, breakdown.width, breakdown.height), true) // scrolled to it
            assertTrue(unpaidDetail.findViewById<View>(R.id.rlReturnAmount).isShown) // what went back to the e-wallet
            assertTrue("00:00-24:00 4.0度：电费2.80元，服务费2.00元" in ProgramStart.visibleTexts(unpaidDetail.window.decorView))
            unpaidDetail.findViewById<View>(R.id.btnInsurance).performClick()
            assertEquals("tel:0591-88000000", shadowOf(unpaidDetail).nextStartedActivity.dataString)
        } finally {
            server.stop()
        }
    }

    @Test
    fun anOtherOrderInTheChargesRowShowsItsOwnType() {
        val server = BackendStandIn().start()
        AddedData.user(server, "U9104", "13900009104", "其他车主")
        val orders = server.state.getAsJsonArray("orders")
        orders.add(JsonParser.parseString("""{"userId": "U9104", "orderCode": "C9104C", "mainOrderCode": "C9104C", "chargeStatus": "3",
            "stationId": "S1003", "stationName": "仓山万达广场充电站", "createTime": "2026-01-04 10:00:00", "chargingAmount": 3.68, "paid": true}"""))
        try {
            val home = ProgramStart.launch(server, "U9104").get()
            ProgramStart.runUntil(20_000) { server.log.any { it.startsWith("GET /order/onGoing/list") } }
            home.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.i_mine
            ProgramStart.runUntil(1_000) { false }
            home.findViewById<View>(R.id.rlChargeOrder).performClick()
            val screen = Robolectric.buildActivity(MyOrderActivity::class.java, shadowOf(home).nextStartedActivity).setup().visible()
            fun type(): String? = screen.get().findViewById<RecyclerView>(R.id.rvOrderList)?.let { l ->
                l.findViewHolderForAdapterPosition((l.adapter as BaseQuickAdapter<*, *>).headerLayoutCount)?.itemView?.findViewById<TextView>(R.id.txvOrderType)?.text?.toString() }
            assertTrue(ProgramStart.runUntil(20_000) { type() == "充电订单" })
            // a newer order of another kind (type 5) takes the first row on the next load
            orders.add(JsonParser.parseString("""{"userId": "U9104", "type": 5, "orderCode": "O9104", "mainOrderCode": "O9104",
                "stationId": "S1003", "stationName": "仓山万达广场充电站", "createTime": "2026-01-05 10:00:00", "chargingAmount": 1.0, "paid": true}"""))
            screen.pause().resume()
            assertTrue(ProgramStart.runUntil(20_000) { type() == "其他" })
        } finally {
            server.stop()
        }
    }

    @Test
    fun aUserWithNoOrdersSeesTheDateRange() {
        val server = BackendStandIn().start()
        AddedData.user(server, "U9103", "13900009103", "新用户")
        try {
            val home = ProgramStart.launch(server, "U9103").get()
            ProgramStart.runUntil(20_000) { server.log.any { it.startsWith("GET /order/onGoing/list") } }
            home.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.i_mine
            ProgramStart.runUntil(1_000) { false }
            home.findViewById<View>(R.id.rlChargeOrder).performClick()
            val orders = Robolectric.buildActivity(MyOrderActivity::class.java, shadowOf(home).nextStartedActivity).setup().visible().get()
            assertTrue(ProgramStart.runUntil(20_000) { ProgramStart.visibleTexts(orders.window.decorView).any { "至" in it } })
            // the charge type filtered, the panel opened again and confirmed as it shows keeps filtering charges
            listOf(R.id.txvMenuScreen, R.id.rbQueryCharge, R.id.btnQueryOK, R.id.txvMenuScreen, R.id.btnQueryOK).forEach {
                orders.findViewById<View>(it).performClick()
                ProgramStart.runUntil(200) { false }
            }
            assertEquals("1", orders.orderPageRO.type)
        } finally {
            server.stop()
        }
    }
}
