/*
 * Walks a shared-space reservation through its chain of screens under Robolectric against a
 * BackendStandIn server seeded with one site, one space priced at 40 and a user with a balance of
 * 100. Screens don't start each other here: each step takes the intent its predecessor queued via
 * shadowOf(...).nextStartedActivity and builds the next activity by hand. Results come back the
 * same way, since the cashier's result intent is handed to the payment screen with receiveResult.
 * The second test seeds an unpaid order and checks only that its detail's action starts the
 * cashier with that order's code.
 */
package com.prilelor.newenergyandroid.ui.activity.shared

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.PaymentMethod
import com.prilelor.newenergyandroid.model.SharedTimeItemRsp
import com.prilelor.newenergyandroid.ui.activity.order.MyOrderActivity
import com.prilelor.newenergyandroid.ui.activity.pay.CashierActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.backend.BackendStandIn
import java.time.LocalDate

/**
 * A shared-space reservation: the site lists its spaces, a space opens, two hours of tomorrow are chosen, the order is
 * paid from the balance at the cashier, the success screen shows what was paid and My orders opens the order's detail.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class SharedSpaceJobTest {

    @Test
    fun aSpaceIsReservedPaidAndShownInTheOrders() {
        val server = BackendStandIn().start()
        // The site's carrierId C09 must reach the time selection; that is checked at the intent
        // the space screen starts.
        server.state.getAsJsonArray("sharedSites").add(JsonParser.parseString("""{"id": "SS9", "code": "SS9", "name": "鼓山共享空间",
            "address": "晋安区鼓山镇1号", "businessTimeInfo": "08:00-22:00", "phone": "0591-87000099", "carrierId": "C09",
            "latitude": 26.06, "longitude": 119.37, "stationIds": [], "spaces": [{"id": "SP9", "code": "SP9", "name": "茶室", "price": 40.0,
            "businessHour": "08:00-22:00", "remark": "可容纳4人", "suggestMin": "2", "suggestMax": "4", "reservations": []}]}"""))
        // Copies the existing user U1001 under a new id with a balance of 100, so the 80 paid
        // leaves 20.
        server.state.getAsJsonArray("users").add(server.user("U1001")!!.deepCopy().apply { addProperty("userId", "U9105"); addProperty("balance", 100.0) })
        try {
            val home = ProgramStart.launch(server, "U9105").get()
            val site = Robolectric.buildActivity(SharedHomeActivity::class.java,
                Intent(home, SharedHomeActivity::class.java).putExtra("BUNDLE_STATION_ID", "SS9")).setup().visible().get()
            val spaces = site.findViewById<RecyclerView>(R.id.rvList)
            val adapter = spaces.adapter as BaseQuickAdapter<*, *>
            assertTrue(ProgramStart.runUntil(20_000) { adapter.data.isNotEmpty() })
            assertEquals("鼓山共享空间", site.findViewById<TextView>(R.id.txvName).text.toString())
            ProgramStart.runUntil(1_200) { false } // a user's tap comes later than the app's fast-click guard (1 s)
            // Calling the adapter's listener directly skips layout and touch handling; position 0
            // is the only space.
            adapter.getOnItemClickListener()!!.onItemClick(adapter, spaces, 0)
            val space = Robolectric.buildActivity(SharedItemActivity::class.java, shadowOf(site).nextStartedActivity).setup().visible().get()
            assertTrue(ProgramStart.runUntil(20_000) { space.findViewById<TextView>(R.id.txvName).text.toString() == "茶室" })
            space.findViewById<View>(R.id.imvPayment).performClick()
            val choose = shadowOf(space).nextStartedActivity
            assertEquals("C09", choose.getStringExtra("BUNDLE_CARRIER_ID"))

            // tomorrow, 10:00 to 12:00
            val time = Robolectric.buildActivity(SelectTimeActivity::class.java, choose).setup().visible().get()
            // The first day entry is taken as today, so position 1 should be tomorrow; the slot
            // ids checked below confirm which day loaded.
            val days = time.findViewById<RecyclerView>(R.id.rcList).adapter as BaseQuickAdapter<*, *>
            assertTrue(ProgramStart.runUntil(20_000) { days.data.size > 1 })
            days.getOnItemClickListener()!!.onItemClick(days, time.findViewById(R.id.rcList), 1)
            @Suppress("UNCHECKED_CAST")
            val slots = time.findViewById<RecyclerView>(R.id.rvList).adapter as BaseQuickAdapter<SharedTimeItemRsp, *>
            val tomorrow = LocalDate.now().plusDays(1)
            // LocalDate's string form is ISO (for example 2026-01-04), and it is matched against
            // the slot ids.
            assertTrue(ProgramStart.runUntil(20_000) { slots.data.firstOrNull()?.id?.contains("$tomorrow") == true })
            // Each time is looked up by startTime; an absent time would give index -1 to the
            // listener.
            listOf("10:00", "11:00").forEach { t ->
                slots.getOnItemClickListener()!!.onItemClick(slots, time.findViewById(R.id.rvList), slots.data.indexOfFirst { it.startTime == t })
            }
            time.findViewById<View>(R.id.imvPayment).performClick()
            val payment = Robolectric.buildActivity(SharedPaymentActivity::class.java, shadowOf(time).nextStartedActivity).setup().visible().get()
            assertTrue(ProgramStart.runUntil(20_000) { payment.findViewById<TextView>(R.id.txvName).text.toString() == "鼓山共享空间" })
            payment.findViewById<View>(R.id.imvPayment).performClick()
            assertTrue(ProgramStart.runUntil(20_000) { shadowOf(payment).peekNextStartedActivity() != null })
            val pay = shadowOf(payment).nextStartedActivity
            val cashierScreen = Robolectric.buildActivity(CashierActivity::class.java, pay).setup().visible()
            val cashier = cashierScreen.get()
            @Suppress("UNCHECKED_CAST")
            val other = cashier.findViewById<RecyclerView>(R.id.rcListOther).adapter as BaseQuickAdapter<PaymentMethod, *>
            assertTrue(ProgramStart.runUntil(20_000) { other.data.isNotEmpty() })
            // Selects the other-methods entry whose payWay is "16"; the order rests on
            // indexOfFirst finding it.
            other.getOnItemClickListener()!!.onItemClick(other, cashier.findViewById(R.id.rcListOther), other.data.indexOfFirst { it.payWay == "16" })
            cashier.findViewById<View>(R.id.btnSubmit).performClick()
            assertTrue(ProgramStart.runUntil(20_000) { server.log.any { it == "POST /pay/payment/immediatePayment" } })
            // The immediatePayment request alone is not enough; the cashier screen must also
            // report the payment done before its result is passed back.
            assertTrue(ProgramStart.cashierPaid(cashierScreen))
            // Hands the cashier's result intent back to the payment screen, which then starts the
            // success screen read next.
            shadowOf(payment).receiveResult(pay, Activity.RESULT_OK, shadowOf(cashier).resultIntent)
            val success = Robolectric.buildActivity(SharePaySuccessfulActivity::class.java, shadowOf(payment).nextStartedActivity).setup().get()
            // Two one-hour slots at 40 each give 80.
            assertEquals("80元", success.findViewById<TextView>(R.id.txvResult).text.toString())
            // Balance 100 minus 80 leaves 20 in the server's user record.
            assertEquals(20.0, server.user("U9105")!!.get("balance").asDouble, 0.001)

            // My orders lists the reservation; it opens its detail, paid and not begun (refundable)
            home.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.i_mine
            // An always-false predicate only lets the looper run for 1 s, here for the Mine tab to
            // settle before its order row is tapped.
            ProgramStart.runUntil(1_000) { false }
            home.findViewById<View>(R.id.rlChargeOrder).performClick()
            val orders = Robolectric.buildActivity(MyOrderActivity::class.java, shadowOf(home).nextStartedActivity).setup().visible().get()
            // Held in a var so the wait's lambda can look the list up again on each pass until it
            // has rows.
            var list: RecyclerView? = null
            assertTrue(ProgramStart.runUntil(20_000) { list = orders.findViewById(R.id.rvOrderList); list!!.childCount > 1 })
            ProgramStart.runUntil(1_200) { false }
            // Header views take the first adapter positions, so the first order row sits at
            // headerLayoutCount.
            list!!.findViewHolderForAdapterPosition((list!!.adapter as BaseQuickAdapter<*, *>).headerLayoutCount)!!.itemView.performClick()
            val detail = Robolectric.buildActivity(ShareOrderDetailActivity::class.java, shadowOf(orders).nextStartedActivity).setup().visible().get()
            assertTrue(ProgramStart.runUntil(20_000) { detail.findViewById<TextView>(R.id.txvRoomName).text.toString() == "茶室" })
            // 80.0元 is the stored amount as a double, and the refund action shows because the
            // booked time has not begun.
            assertEquals(listOf("鼓山共享空间", "80.0元", "退款"),
                listOf(R.id.txvStationName, R.id.txvActualCost, R.id.btnAction).map { detail.findViewById<TextView>(it).text.toString() })
        } finally {
            server.stop()
        }
    }

    /** An order awaiting payment is paid from its detail: the "支付" button opens the cashier for this order. */
    @Test
    fun anUnpaidOrderOpensTheCashierFromItsDetail() {
        val server = BackendStandIn().start()
        // The current time in Asia/Shanghai, in the format the order's createTime uses.
        val now = java.time.LocalDateTime.now(java.time.ZoneId.of("Asia/Shanghai")).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
        // Type 8 with no paid flag and a date in 2099 gives an unpaid, unbegun shared-space order.
        server.state.getAsJsonArray("orders").add(JsonParser.parseString("""{"userId": "U1001", "orderCode": "SO91", "mainOrderCode": "SO91", "type": 8,
            "siteName": "鼓山共享空间", "spaceName": "茶室", "carrierId": "C09", "reserveDate": "2099-01-01", "createTime": "$now",
            "startTime": "2099-01-01 10:00:00", "endTime": "2099-01-01 11:00:00", "payAmount": 40.0, "slots": ["10:00-11:00"]}"""))
        try {
            val home = ProgramStart.launch(server, "U1001").get()
            val detail = Robolectric.buildActivity(ShareOrderDetailActivity::class.java,
                Intent(home, ShareOrderDetailActivity::class.java).putExtra("BUNDLE_ORDER_CODE", "SO91")).setup().visible().get()
            // The button's text turning to "支付" shows the detail has loaded as unpaid before it is
            // tapped.
            assertTrue(ProgramStart.runUntil(20_000) { detail.findViewById<TextView>(R.id.btnAction).text.toString() == "支付" })
            detail.findViewById<View>(R.id.btnAction).performClick()
            assertEquals("SO91", shadowOf(detail).nextStartedActivity?.getStringExtra("BUNDLE_ORDER_CODE"))
        } finally {
            server.stop()
        }
    }
}
