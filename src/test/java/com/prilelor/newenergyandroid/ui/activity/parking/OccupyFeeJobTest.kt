package com.prilelor.newenergyandroid.ui.activity.parking

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.PaymentMethod
import com.prilelor.newenergyandroid.ui.activity.charge.ChargingListActivity
import com.prilelor.newenergyandroid.ui.activity.charge.decoded
import com.prilelor.newenergyandroid.ui.activity.charge.nextStarted
import com.prilelor.newenergyandroid.ui.activity.charge.scanScreenFromHome
import com.prilelor.newenergyandroid.ui.activity.order.MyUrgingOrderActivity
import com.prilelor.newenergyandroid.ui.activity.pay.CashierActivity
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

/** Occupation fee: scanning a pile with an unpaid occupation order leads to its fee, paid from the balance at the cashier. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class OccupyFeeJobTest {

    @Test
    fun occupationFeeIsShownAndPaid() {
        val server = BackendStandIn().start()
        server.state.add("occupyOrders", JsonArray().apply { add(JsonObject().apply {
            listOf("orderCode" to "Z1", "mainOrderCode" to "MZ1", "userId" to "U1001", "stationId" to "S1002",
                "pileCode" to "35010100201", "gunCode" to "3501010020101", "occupyStartTime" to "2026-01-02 10:00:00",
                "occupyEndTime" to "2026-01-02 10:45:00").forEach { addProperty(it.first, it.second) }
            // With 15 free minutes, 0.5 per 1-minute unit and a cap of 20, the fee is (45 − 15) ×
            // 0.5 = 15, which stays under the cap.
            addProperty("freeMinutes", 15); addProperty("occupyPrice", 0.5); addProperty("priceTime", 1); addProperty("capAmount", 20.0)
        }) })
        try {
            val scan = scanScreenFromHome(server)
            // the unpaid occupation order is among the ongoing orders, shown as one (businessType 4) with its fee so far
            val ongoing = Robolectric.buildActivity(ChargingListActivity::class.java).setup().visible()
            val rows = ongoing.get().findViewById<RecyclerView>(R.id.rvChargingList)
            assertTrue(ProgramStart.runUntil(10_000) { rows.findViewById<TextView>(R.id.txvRealElectric)?.text?.toString() == "15.0元" })
            ongoing.pause().stop().destroy()
            // The scanned payload names the same pile and gun as the seeded order.
            decoded(scan, "https://qr.example/charge?pileCode=35010100201&gunCode=3501010020101")
            assertTrue(ProgramStart.runUntil(10_000) { ProgramStart.shownDialogs().isNotEmpty() })
            // The last shown dialog is the one the scan opened. Its OK starts the settlement
            // screen, whose intent nextStarted returns.
            ProgramStart.shownDialogs().last().findViewById<TextView>(R.id.btnOk).performClick()
            val settlement = Robolectric.buildActivity(ParkSpaceSettlementActivity::class.java, nextStarted(scan)!!).setup().visible().get()
            // 45 minutes parked, 15 free, 0.5 yuan a minute: 15 yuan
            val amount = settlement.findViewById<TextView>(R.id.txvActualAmount)
            assertTrue(ProgramStart.runUntil(10_000) { amount.text.toString() == "15.0元" })
            assertEquals("五一广场超充站", settlement.findViewById<TextView>(R.id.txvStationName).text.toString())

            // Alipay's app answers nothing: closing the cashier's waiting screen frees the fee screen of its progress dialog
            settlement.findViewById<TextView>(R.id.txvOrderPayment).performClick()
            // viaApp is kept so that the cancelled result can later be delivered against this same
            // intent.
            val viaApp = nextStarted(settlement)!!
            val appScreen = Robolectric.buildActivity(CashierActivity::class.java, viaApp).setup().visible()
            val appCashier = appScreen.get()
            @Suppress("UNCHECKED_CAST")
            val online = appCashier.findViewById<RecyclerView>(R.id.rcListOnline).adapter as BaseQuickAdapter<PaymentMethod, *>
            assertTrue(ProgramStart.runUntil(20_000) { online.data.isNotEmpty() })
            // Chooses the first online method with payWay 2 through the adapter's own click
            // listener, as a tap on that row would.
            online.getOnItemClickListener()!!.onItemClick(online, appCashier.findViewById(R.id.rcListOnline), online.data.indexOfFirst { it.payWay == "2" })
            appCashier.findViewById<TextView>(R.id.btnSubmit).performClick()
            val app = shadowOf(RuntimeEnvironment.getApplication())
            // The waiting screen is a popup window, so it is found through the application's
            // shadow rather than through the cashier's views.
            assertTrue(ProgramStart.runUntil(10_000) { app.latestPopupWindow?.isShowing == true })
            app.latestPopupWindow.contentView.findViewById<View>(R.id.loadingClose).performClick()
            // Closing the popup finishes the cashier at once.
            assertTrue(appCashier.isFinishing)
            appScreen.pause().stop().destroy()
            // Hands the settlement screen the cancelled result that its cashier returned, with no
            // data.
            shadowOf(settlement).receiveResult(viaApp, Activity.RESULT_CANCELED, null)
            assertTrue(ProgramStart.runUntil(2_000) { ProgramStart.shownDialogs().none { it.findViewById<View>(R.id.container) != null } })

            settlement.findViewById<TextView>(R.id.txvOrderPayment).performClick()
            val pay = nextStarted(settlement)!!
            // The settlement screen starts this cashier with action type 11.
            assertEquals("11", pay.getStringExtra("BUNDLE_ACTION_TYPE"))
            val cashierScreen = Robolectric.buildActivity(CashierActivity::class.java, pay).setup().visible()
            val cashier = cashierScreen.get()
            @Suppress("UNCHECKED_CAST")
            val other = cashier.findViewById<RecyclerView>(R.id.rcListOther).adapter as BaseQuickAdapter<PaymentMethod, *>
            assertTrue(ProgramStart.runUntil(20_000) { other.data.isNotEmpty() })
            // payWay 16 is chosen the same way as the pay-app method above.
            other.getOnItemClickListener()!!.onItemClick(other, cashier.findViewById(R.id.rcListOther), other.data.indexOfFirst { it.payWay == "16" })
            cashier.findViewById<TextView>(R.id.btnSubmit).performClick()
            // Waits for the pay request itself before the cashier is brought back to front.
            assertTrue(ProgramStart.runUntil(10_000) { server.log.any { it.startsWith("POST /pay/payment/userUnified") } })
            // the balance pays at once (paySource 3 opens no pay app); the cashier polls the status when it is back in front
            cashierScreen.pause().resume()
            assertTrue(ProgramStart.runUntil(20_000) { cashier.isFinishing })
            // The cashier's own result intent goes back as RESULT_OK, after which the settlement
            // screen starts the success screen checked next.
            shadowOf(settlement).receiveResult(pay, Activity.RESULT_OK, shadowOf(cashier).resultIntent)
            val done = nextStarted(settlement)!!
            assertEquals(OccupySettlementSuccessActivity::class.java.name, done.component?.className)
            Robolectric.buildActivity(OccupySettlementSuccessActivity::class.java, done).setup()
            assertEquals(43.6, server.user("U1001")!!.get("balance").asDouble, 0.001)
        } finally {
            server.stop()
        }
    }

    /** My occupation orders: the "to pay" tab, empty at first, shows the order that comes later on a refresh, with no empty note left over it. */
    @Test
    fun anEmptyTabShowsTheOrderThatComesLater() {
        val server = BackendStandIn().start()
        try {
            val home = ProgramStart.launch(server, "U1001").get()
            val screen = Robolectric.buildActivity(MyUrgingOrderActivity::class.java, Intent(home, MyUrgingOrderActivity::class.java)).setup().visible()
            // Passing false skips the smooth scroll, so the third tab is current at once.
            screen.get().findViewById<ViewPager2>(R.id.vpOrderPager).setCurrentItem(2, false)
            // Only the resumed fragment whose KEY_TAB_NAME argument is "2" counts. Pages that
            // ViewPager2 keeps alongside it are not resumed.
            fun page() = screen.get().supportFragmentManager.fragments.firstOrNull { it.isResumed && it.arguments?.getString("KEY_TAB_NAME") == "2" }?.view
            assertTrue(ProgramStart.runUntil(20_000) { page()?.findViewById<View>(R.id.empty)?.visibility == View.VISIBLE })
            // The order is added only after the empty note shows, so it is the refresh below that
            // must bring it in.
            server.state.add("occupyOrders", JsonParser.parseString("""[{"orderCode": "Z2", "mainOrderCode": "MZ2", "userId": "U1001", "stationId": "S1002",
                "occupyStartTime": "2026-01-02 10:00:00", "occupyEndTime": "2026-01-02 10:45:00", "freeMinutes": 15, "occupyPrice": 0.5, "priceTime": 1, "capAmount": 20.0}]"""))
            screen.pause().resume()
            assertTrue(ProgramStart.runUntil(20_000) { (page()!!.findViewById<RecyclerView>(R.id.rvOrderList).adapter as BaseQuickAdapter<*, *>).data.size == 1 })
            // Once a row is listed, the empty note must be hidden.
            assertEquals(View.GONE, page()!!.findViewById<View>(R.id.empty).visibility)
        } finally {
            server.stop()
        }
    }
}
