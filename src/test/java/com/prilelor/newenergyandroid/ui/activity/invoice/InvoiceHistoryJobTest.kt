package com.prilelor.newenergyandroid.ui.activity.invoice

import android.content.Intent
import android.view.View
import android.view.View.MeasureSpec
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.manager.ShortcutFuncManager
import com.prilelor.newenergyandroid.model.InvoiceHistory
import com.prilelor.newenergyandroid.ui.adapter.InvoiceOrderAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

/**
 * Invoices: from the invoice shortcut's order list, two of the user's paid orders are picked and an invoice is opened for them
 * to the default title; the "more" menu's history lists it, its detail shows the orders it covers and its file downloads.
 */
@RunWith(RobolectricTestRunner::class)
class InvoiceHistoryJobTest {

    @Test
    fun anInvoiceOpensForTwoPickedOrdersAndItsFileDownloads() {
        val server = BackendStandIn().start()
        // Three paid orders are seeded: C71 at 23.5, C72 at 10.0 and C73 at 6.0. The createTime
        // days come from the index, so i = 0..2 gives 2026-03-01 to 2026-03-03.
        listOf("C71" to 23.5, "C72" to 10.0, "C73" to 6.0).forEachIndexed { i, (code, amount) ->
            server.state.getAsJsonArray("orders").add(JsonObject().apply {
                listOf("userId" to "U1001", "orderCode" to code, "stationId" to "S1002", "stationName" to "五一广场超充站",
                    "createTime" to "2026-03-0${i + 1} 10:00:00").forEach { (k, v) -> addProperty(k, v) }
                addProperty("chargingAmount", amount); addProperty("paid", true)
            })
        }
        // A single title marked isDefault "1" is seeded, and the invoice form is then expected to
        // preselect its name.
        server.user("U1001")!!.add("invoiceTitles", JsonParser.parseString("""[{"id": "T71", "headType": "1", "isDefault": "1",
            "invoiceTitle": "福州某某科技有限公司", "taxId": "91350100MA12345678", "purchaserAddress": "", "purchaserBank": "",
            "purchaserBankAccount": "", "purchaserPhone": "", "remarks": "", "userEmail": "", "userId": "U1001", "userPhone": ""}]"""))
        try {
            val home = ProgramStart.launch(server, "U1001").get()
            // The shortcut is found by its funcName, and first throws if no shortcut has that
            // name.
            ShortcutFuncManager.switchToAct(home, ShortcutFuncManager.getShortcutFuncList().first { it.funcName == "发票" })
            val orders = Robolectric.buildActivity(InvoiceOrderListActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
            fun listed() = orders.findViewById<RecyclerView>(R.id.rvInvoiceOrder)?.adapter as? InvoiceOrderAdapter
            // The wait ends only when all three seeded orders are in the adapter, so the row
            // lookups below find every code.
            assertTrue(ProgramStart.runUntil(20_000) { listed()?.data?.size == 3 })
            // the generated placeholder layout gives the list no height, so the rows' choice taps go to the adapter's listener
            val choice = View(orders).apply { id = R.id.imvChoiceInvoice }
            // Each row index is looked up by orderCode, so the picks do not depend on the list's
            // order; C72 then C71 add up to 10.0 + 23.5 = 33.5.
            listOf("C72", "C71").forEach { code ->
                listed()!!.getOnItemChildClickListener()!!.onItemChildClick(listed()!!, choice, listed()!!.data.indexOfFirst { it.orderCode == code })
            }
            // the next button only tells that the feature is under maintenance: the check whose answer opens the form is asked as its observer expects
            orders.invoiceViewModel.invoiceCheckOrder(listed()!!.choiceOrder.map { it.orderCode!! })
            assertTrue(ProgramStart.runUntil(20_000) { shadowOf(orders).peekNextStartedActivity() != null })
            val add = Robolectric.buildActivity(AddElecInvoiceActivity::class.java, shadowOf(orders).nextStartedActivity).setup().get()
            // Amount and title are compared as one pair: 33.5 is shown as "33.5元" and the title
            // comes from the default T71.
            assertEquals("33.5元" to "福州某某科技有限公司", add.findViewById<TextView>(R.id.txvOrderAmount).text.toString() to
                add.findViewById<TextView>(R.id.txvInvoiceTitle).text.toString())
            add.findViewById<EditText>(R.id.edtUserPhone).setText("13800000001")
            add.findViewById<EditText>(R.id.edtUserEmail).setText("caiwu@example.com")
            add.findViewById<View>(R.id.btnSubmit).performClick()
            // The form finishing is taken as the submit having completed.
            assertTrue(ProgramStart.runUntil(20_000) { add.isFinishing })
            // single() also asserts that exactly one invoice was stored for the user.
            val invoice = server.user("U1001")!!.getAsJsonArray("invoices").single().asJsonObject
            assertEquals(setOf("C71", "C72"), invoice.getAsJsonArray("orderCodes").map { it.asString }.toSet())

            // The condition is never true, so this only lets 1.1 s of program time pass before the
            // next click.
            ProgramStart.runUntil(1_100) { false }
            shadowOf(orders).clickMenuItem(R.id.item_more)
            val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
            // The popup's content is measured and laid out by hand (up to 1000 by 1000); without a
            // layout the RecyclerView has no view holders, and findViewHolderForAdapterPosition
            // returns null.
            menu.measure(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(1000, MeasureSpec.AT_MOST))
            menu.layout(0, 0, menu.measuredWidth, menu.measuredHeight)
            // Menu row 0 is expected to start the invoice history.
            menu.findViewById<RecyclerView>(R.id.rvPopupList).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            // visible() attaches the activity's window, which a plain setup() does not do.
            val history = Robolectric.buildActivity(InvoiceHistoryActivity::class.java, shadowOf(orders).nextStartedActivity).setup().visible().get()

            @Suppress("UNCHECKED_CAST")
            fun issued() = history.findViewById<RecyclerView>(R.id.rvInvoiceHistory)?.adapter as? BaseQuickAdapter<InvoiceHistory, *>
            assertTrue(ProgramStart.runUntil(20_000) { issued()?.data?.isNotEmpty() == true })
            // The history must list exactly the invoice just issued, matched by the reqNo the
            // server assigned.
            assertEquals(listOf(invoice.get("reqNo").asString), issued()!!.data.map { it.reqNo })
            ProgramStart.runUntil(1_100) { false }
            // The first row is clicked through the adapter's item listener, after another 1.1 s
            // pause.
            issued()!!.getOnItemClickListener()!!.onItemClick(issued()!!, history.findViewById(R.id.rvInvoiceHistory), 0)

            val detail = Robolectric.buildActivity(InvoiceDetailActivity::class.java, shadowOf(history).nextStartedActivity).setup().get()
            assertEquals("开票成功", detail.findViewById<TextView>(R.id.txvInvoiceStatus).text.toString())
            val total = detail.findViewById<TextView>(R.id.txvTotalAmount)
            // The total is awaited rather than read at once; it must come to 23.5 + 10.0 =
            // "33.5元".
            assertTrue(ProgramStart.runUntil(10_000) { total.text.toString() == "33.5元" })
            // The first menu item is expected to show a dialog fragment tagged "downloadInvoice".
            shadowOf(detail).clickMenuItem(R.id.common_first)
            assertTrue(ProgramStart.runUntil(10_000) { detail.supportFragmentManager.findFragmentByTag("downloadInvoice") != null })
            ((detail.supportFragmentManager.findFragmentByTag("downloadInvoice") as DialogFragment).dialog as MaterialDialog)
                .getActionButton(WhichButton.POSITIVE).performClick()
            // The viewer intent's data must be the fixed prefix, then the invoiceNo the server
            // stored, then ".pdf".
            assertEquals("https://fapiao.invalid/035001" + invoice.get("invoiceNo").asString + ".pdf",
                shadowOf(detail).nextStartedActivity.dataString)
        } finally {
            server.stop()
        }
    }

    /** An invoice over two orders of 10.1元 and 20.2元: its detail shows the total 30.3元. */
    @Test
    fun anInvoiceDetailTotalsItsOrdersToTheCent() {
        val server = BackendStandIn().start()
        // 10.1 + 20.2 as plain doubles gives 30.299999999999997, so a detail that sums these
        // without rounding would not show "30.3元".
        listOf("C81" to 10.1, "C82" to 20.2).forEach { (code, amount) ->
            server.state.getAsJsonArray("orders").add(JsonObject().apply {
                listOf("userId" to "U1001", "orderCode" to code, "stationId" to "S1002", "stationName" to "五一广场超充站",
                    "createTime" to "2026-03-01 10:00:00").forEach { (k, v) -> addProperty(k, v) }
                addProperty("chargingAmount", amount); addProperty("paid", true)
            })
        }
        // The same JSON is stored for the user and passed whole, as a string, in the
        // BUNDLE_INVOICE extra.
        val invoice = JsonParser.parseString("""{"reqNo": "INV81", "status": "1", "headType": "2", "invoiceTitle": "张三",
            "totalAmount": 30.3, "createTime": "2026-03-02 10:00:00", "orderCodes": ["C81", "C82"]}""").asJsonObject
        server.user("U1001")!!.add("invoices", JsonArray().apply { add(invoice) })
        try {
            val home = ProgramStart.launch(server, "U1001").get()
            val detail = Robolectric.buildActivity(InvoiceDetailActivity::class.java,
                Intent(home, InvoiceDetailActivity::class.java).putExtra("BUNDLE_INVOICE", invoice.toString())).setup().get()
            val total = detail.findViewById<TextView>(R.id.txvTotalAmount)
            // The wait is only for any text; the exact value is then checked on its own, so a
            // wrong total fails with its value shown.
            assertTrue(ProgramStart.runUntil(10_000) { total.text.isNotEmpty() })
            assertEquals("30.3元", total.text.toString())
        } finally {
            server.stop()
        }
    }

    /** Invoice history, made again (screen turned), still lists the user's invoice. */
    @Test
    fun theHistoryListsTheInvoiceAgainWhenTheScreenTurns() {
        val server = BackendStandIn().start()
        // A single invoice, INV91, is seeded with no orders.
        server.user("U1001")!!.add("invoices", JsonParser.parseString("""[{"reqNo": "INV91", "status": "1", "headType": "2",
            "invoiceTitle": "张三", "totalAmount": 10.0, "createTime": "2026-03-02 10:00:00", "orderCodes": []}]"""))
        try {
            val home = ProgramStart.launch(server, "U1001").get()
            // The controller is kept, not its activity, so that recreate() can be called on it
            // later.
            val history = Robolectric.buildActivity(InvoiceHistoryActivity::class.java, Intent(home, InvoiceHistoryActivity::class.java)).setup().visible()
            @Suppress("UNCHECKED_CAST")
            fun issued() = (history.get().findViewById<RecyclerView>(R.id.rvInvoiceHistory)?.adapter as? BaseQuickAdapter<InvoiceHistory, *>)?.data?.map { it.reqNo }
            assertTrue(ProgramStart.runUntil(20_000) { issued() == listOf("INV91") })
            // recreate() tears the activity down and builds it again, as a configuration change
            // does.
            history.recreate()
            // The list must fill again in the new instance with the same single reqNo.
            assertTrue(ProgramStart.runUntil(20_000) { issued() == listOf("INV91") })
        } finally {
            server.stop()
        }
    }
}
