package com.prilelor.newenergyandroid.ui.activity.invoice

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.View.MeasureSpec
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.google.gson.JsonParser
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.manager.ShortcutFuncManager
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
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.atomic.AtomicBoolean

/** Invoices: the invoice shortcut's order list, filtered to today, keeps today's order; through its "more" menu to the titles, a company title is added and another deleted from its swiped row. */
@RunWith(RobolectricTestRunner::class)
class InvoiceJobTest {

    @Test
    fun aCompanyInvoiceTitleIsAddedFromTheInvoiceScreens() {
        val server = BackendStandIn().start()
        // C75 has a fixed past date and C76 has the current time, formatted in the same pattern as
        // the other createTime values.
        listOf("C75" to "2026-03-01 10:00:00", "C76" to LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))).forEach { (code, time) ->
            server.state.getAsJsonArray("orders").add(JsonParser.parseString("""{"userId": "U1001", "orderCode": "$code", "stationId": "S1002",
                "stationName": "五一广场超充站", "createTime": "$time", "chargingAmount": 9.0, "paid": true}"""))
        }
        // Two titles are seeded: a personal one (T71, headType "2") and a default company one
        // (T72, headType "1").
        server.user("U1001")!!.add("invoiceTitles", JsonParser.parseString("""[{"id": "T71", "headType": "2", "invoiceTitle": "林小榕", "isDefault": "0"},
            {"id": "T72", "headType": "1", "invoiceTitle": "榕城绿能物流有限公司", "taxId": "91350100MA7654321X", "isDefault": "1"}]"""))
        try {
            val home = ProgramStart.launch(server, "U1001").get()
            ShortcutFuncManager.switchToAct(home, ShortcutFuncManager.getShortcutFuncList().first { it.funcName == "发票" })
            val orders = Robolectric.buildActivity(InvoiceOrderListActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
            // the filter, from today to today, keeps today's order
            fun listed() = (orders.findViewById<RecyclerView>(R.id.rvInvoiceOrder).adapter as InvoiceOrderAdapter).data.map { it.orderCode }
            // Before filtering, both seeded orders are listed.
            assertTrue(ProgramStart.runUntil(20_000) { listed().size == 2 })
            // The item_screen menu item is expected to show the date-range filter views.
            shadowOf(orders).clickMenuItem(R.id.item_screen)
            listOf(R.id.txvQueryStarTime, R.id.txvQueryEndTime).forEach {
                orders.findViewById<View>(it).performClick()
                // Each tap opens a date dialog, which is accepted with the date it shows; the
                // newest MaterialDialog shown is the one just opened.
                ProgramStart.shownDialogs().filterIsInstance<MaterialDialog>().last().getActionButton(WhichButton.POSITIVE).performClick()
            }
            orders.findViewById<View>(R.id.btnQueryOK).performClick()
            // After the query, only C76 may remain, which holds when both ends of the range are
            // the current day.
            assertTrue(ProgramStart.runUntil(20_000) { listed() == listOf("C76") })

            shadowOf(orders).clickMenuItem(R.id.item_more)
            val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
            menu.measure(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(1000, MeasureSpec.AT_MOST))
            menu.layout(0, 0, menu.measuredWidth, menu.measuredHeight)
            // In this popup, row 1 is expected to start the title screen.
            menu.findViewById<RecyclerView>(R.id.rvPopupList).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            // The controller is kept so that the screen can later be paused and resumed.
            val titles = Robolectric.buildActivity(MyInvoiceTitleActivity::class.java, shadowOf(orders).nextStartedActivity).setup()

            shadowOf(titles.get()).clickMenuItem(R.id.add)
            val add = Robolectric.buildActivity(AddInvoiceTitleActivity::class.java, shadowOf(titles.get()).nextStartedActivity).setup().get()
            add.findViewById<EditText>(R.id.edtCompanyName).setText("福州某某科技有限公司")
            add.findViewById<EditText>(R.id.edtTaxId).setText("91350100MA12345678")
            // Saving is expected to send the name and tax id entered above and then finish the add
            // screen.
            add.findViewById<View>(R.id.btnSaveTitle).performClick()

            assertTrue(ProgramStart.runUntil(20_000) { add.isFinishing })
            // single with a predicate fails unless exactly one stored title has the new name.
            val title = server.user("U1001")!!.getAsJsonArray("invoiceTitles").map { it.asJsonObject }.single { it.get("invoiceTitle").asString == "福州某某科技有限公司" }
            assertEquals("91350100MA12345678", title.get("taxId").asString)

            // a title deleted from its swiped row's menu goes; the row left open comes up closed with a title that stays
            titles.pause().resume()
            val names = listOf("榕城绿能物流有限公司", "福州某某科技有限公司")
            assertTrue(ProgramStart.runUntil(20_000) { ProgramStart.visibleTexts(titles.get().window.decorView).containsAll(names + "林小榕") })
            val list = titles.get().findViewById<RecyclerView>(R.id.rvInvoiceTitle)
            val row = list.findViewHolderForAdapterPosition(0)!!.itemView
            // A leftward swipe on the first row: down at x 300, moves to 200 and 20, and up at 20,
            // all at y 20, for 280 px of travel.
            listOf(MotionEvent.ACTION_DOWN to 300f, MotionEvent.ACTION_MOVE to 200f, MotionEvent.ACTION_MOVE to 20f, MotionEvent.ACTION_UP to 20f)
                .forEach { (action, x) -> row.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 20f, 0)) }
            // The wait ends once the delete icon has any area on screen, which shows the swipe
            // opened the row.
            assertTrue(ProgramStart.runUntil(2_000) { row.findViewById<View>(R.id.imvDelTitle).getGlobalVisibleRect(Rect()) })
            // The delete area must carry the "删除抬头" hint among its texts.
            assertTrue("删除抬头" in ProgramStart.texts(row.findViewById(R.id.rlDelStation)) { it.hint })
            row.findViewById<View>(R.id.imvDelTitle).performClick()
            // Deleting the swiped row takes the list from three titles to two.
            assertTrue(ProgramStart.runUntil(20_000) { list.adapter!!.itemCount == 2 })
            // Both company names still being shown means the removed row was the personal title
            // 林小榕.
            assertTrue(ProgramStart.runUntil(20_000) { ProgramStart.visibleTexts(titles.get().window.decorView).containsAll(names) })
        } finally {
            server.stop()
        }
    }

    @Test
    fun aNextPageOfInvoiceOrdersThatFailedLoadsWhenAskedAgain() {
        // Twelve orders are seeded, C10 to C21, one per day from 2026-03-10 to 2026-03-21.
        val server = BackendStandIn().start()
        (10..21).forEach { n ->
            server.state.getAsJsonArray("orders").add(JsonParser.parseString("""{"userId": "U1001", "orderCode": "C$n", "stationId": "S1002",
                "stationName": "五一广场超充站", "createTime": "2026-03-$n 10:00:00", "chargingAmount": 9.0, "paid": true}"""))
        }
        // the second page fails once
        val page = server.routes.getValue("POST /app/invoice/search/order/page")
        val failing = AtomicBoolean(true)
        // A pageNum above 0 is any page after the first (pageNum is read as 0 when absent).
        // getAndSet(false) clears the flag on the first such call, so only one request fails, with
        // a 500.
        server.routes["POST /app/invoice/search/order/page"] = { call ->
            if (call.int("pageNum", 0) > 0 && failing.getAndSet(false)) throw BackendStandIn.ApiError(500, "服务繁忙") else page(call)
        }
        try {
            val home = ProgramStart.launch(server, "U1001").get()
            ShortcutFuncManager.switchToAct(home, ShortcutFuncManager.getShortcutFuncList().first { it.funcName == "发票" })
            val orders = Robolectric.buildActivity(InvoiceOrderListActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
            val adapter = orders.findViewById<RecyclerView>(R.id.rvInvoiceOrder).adapter as InvoiceOrderAdapter
            // The first page shows 10 of the 12 orders.
            assertTrue(ProgramStart.runUntil(20_000) { adapter.data.size == 10 })
            // If no next-page request has hit the failure yet, load-more is started by hand to
            // trigger it.
            if (failing.get()) adapter.loadMoreModule.loadMoreToLoading()
            assertTrue(ProgramStart.runUntil(20_000) { adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.Fail })
            // asked again, the second page comes, not the third
            adapter.loadMoreModule.loadMoreToLoading()
            // 10 + 2 = 12 means the failed second page was fetched again; a request for the third
            // page would add nothing and leave 10.
            assertTrue(ProgramStart.runUntil(20_000) { adapter.data.size == 12 })
        } finally {
            server.stop()
        }
    }
}
