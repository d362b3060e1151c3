package com.prilelor.newenergyandroid.ui.activity.pay

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.PaymentMethod
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import standin.backend.BackendStandIn

/**
 * The cashier for a site reservation (action type 3), paid by UnionPay: its billing stand-in answers unpaid and the
 * cashier says so; paid from a balance short of the sum, the server refuses and the cashier shows its reason.
 */
@RunWith(RobolectricTestRunner::class)
class CashierJobTest {

    @Test
    fun unionPayForAReservationStaysUnpaid() {
        val server = BackendStandIn().start()
        try {
            val home = ProgramStart.launch(server, "U1001").get()
            // as SharedPaymentActivity starts the cashier for a reservation order
            val cashier = Robolectric.buildActivity(CashierActivity::class.java, Intent(home, CashierActivity::class.java)
                .putExtra("BUNDLE_CHARGING_AMOUNT", 30.0).putExtra("BUNDLE_ORDER_CODE", "R1")
                .putExtra("BUNDLE_ACTION_TYPE", "3").putExtra("BUNDLE_CARRIER_ID", "C01")).setup().visible().get()
            @Suppress("UNCHECKED_CAST")
            val online = cashier.findViewById<RecyclerView>(R.id.rcListOnline).adapter as BaseQuickAdapter<PaymentMethod, *>
            assertTrue(ProgramStart.runUntil(20_000) { online.data.isNotEmpty() })
            // the generated placeholder layout gives the list no height, so the row's tap goes to the list's item listener
            online.getOnItemClickListener()!!.onItemClick(online, cashier.findViewById(R.id.rcListOnline), online.data.indexOfFirst { it.payWay == "8" })
            cashier.findViewById<View>(R.id.btnSubmit).performClick()
            assertTrue(ProgramStart.runUntil(20_000) { ShadowToast.getTextOfLatestToast() == "云闪付支付失败！" })
            val pay = server.state.getAsJsonArray("payOrders").single().asJsonObject
            assertEquals(listOf("R1", "8", "2"), listOf("mainOrderCode", "fundsFrom", "status").map { pay.get(it).asString })
            assertEquals(58.6, server.user("U1001")!!.get("balance").asDouble, 0.001)

            val short = Robolectric.buildActivity(CashierActivity::class.java, Intent(home, CashierActivity::class.java)
                .putExtra("BUNDLE_CHARGING_AMOUNT", 100.0).putExtra("BUNDLE_ORDER_CODE", "R2")
                .putExtra("BUNDLE_ACTION_TYPE", "3").putExtra("BUNDLE_CARRIER_ID", "C01")).setup().visible().get()
            @Suppress("UNCHECKED_CAST")
            val other = short.findViewById<RecyclerView>(R.id.rcListOther).adapter as BaseQuickAdapter<PaymentMethod, *>
            assertTrue(ProgramStart.runUntil(20_000) { other.data.isNotEmpty() })
            other.getOnItemClickListener()!!.onItemClick(other, short.findViewById(R.id.rcListOther), other.data.indexOfFirst { it.payWay == "0" })
            short.findViewById<View>(R.id.btnSubmit).performClick()
            assertTrue(ProgramStart.runUntil(20_000) { ShadowToast.getTextOfLatestToast() == "账户余额不足" })
            assertEquals(1, server.state.getAsJsonArray("payOrders").size())
        } finally {
            server.stop()
        }
    }
}
