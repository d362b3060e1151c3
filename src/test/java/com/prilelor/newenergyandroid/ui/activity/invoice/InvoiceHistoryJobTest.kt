package com.prilelor.newenergyandroid.ui.activity.invoice

import android.view.View.MeasureSpec
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.manager.ShortcutFuncManager
import com.prilelor.newenergyandroid.model.InvoiceHistory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

/** Invoice history: from the invoice shortcut's "more" menu, the user's issued invoice is listed and its detail shows the orders it covers. */
@RunWith(RobolectricTestRunner::class)
class InvoiceHistoryJobTest {

    @Test
    fun anIssuedInvoiceIsListedWithItsOrders() {
        val server = BackendStandIn().start()
        // two paid charges, invoiced together to a company title
        listOf("C7" to 23.5, "C8" to 10.0).forEach { (code, amount) ->
            server.state.getAsJsonArray("orders").add(JsonObject().apply {
                addProperty("userId", "U1001"); addProperty("orderCode", code); addProperty("amount", amount)
            })
        }
        server.user("U1001")!!.add("invoices", JsonArray().apply {
            add(JsonObject().apply {
                listOf("reqNo" to "R7", "status" to "1", "headType" to "1", "invoiceTitle" to "福州某某科技有限公司",
                    "taxId" to "91350100MA12345678", "createTime" to "2026-12-01 10:00:00").forEach { (k, v) -> addProperty(k, v) }
                add("orderCodes", JsonArray().apply { add("C7"); add("C8") })
                addProperty("totalAmount", 33.5)
            })
        })
        try {
            val home = ProgramStart.launch(server, "U1001").get()
            ShortcutFuncManager.switchToAct(home, ShortcutFuncManager.getShortcutFuncList().first { it.funcName == "发票" })
            val orders = Robolectric.buildActivity(InvoiceOrderListActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
            shadowOf(orders).clickMenuItem(R.id.item_more)
            val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
            menu.measure(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(1000, MeasureSpec.AT_MOST))
            menu.layout(0, 0, menu.measuredWidth, menu.measuredHeight)
            menu.findViewById<RecyclerView>(R.id.rvPopupList).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            val history = Robolectric.buildActivity(InvoiceHistoryActivity::class.java, shadowOf(orders).nextStartedActivity).setup().visible().get()

            @Suppress("UNCHECKED_CAST")
            fun listed() = history.findViewById<RecyclerView>(R.id.rvInvoiceHistory)?.adapter as? BaseQuickAdapter<InvoiceHistory, *>
            assertTrue(ProgramStart.runUntil(20_000) { listed()?.data?.isNotEmpty() == true })
            assertEquals(listOf("R7"), listed()!!.data.map { it.reqNo })
            ProgramStart.runUntil(1_100) { false } // the user looks before tapping (a tap within 1 s of the last is dropped as a double tap)
            // the generated placeholder layout gives the list no height, so the row's tap goes to the list's item listener
            listed()!!.getOnItemClickListener()!!.onItemClick(listed()!!, history.findViewById(R.id.rvInvoiceHistory), 0)

            val detail = Robolectric.buildActivity(InvoiceDetailActivity::class.java, shadowOf(history).nextStartedActivity).setup().get()
            assertEquals("开票成功", detail.findViewById<TextView>(R.id.txvInvoiceStatus).text.toString())
            assertEquals("福州某某科技有限公司", detail.findViewById<TextView>(R.id.txvInvoiceTitle).text.toString())
            val total = detail.findViewById<TextView>(R.id.txvTotalAmount)
            assertTrue(ProgramStart.runUntil(10_000) { total.text.toString() == "33.5元" })
        } finally {
            server.stop()
        }
    }
}
