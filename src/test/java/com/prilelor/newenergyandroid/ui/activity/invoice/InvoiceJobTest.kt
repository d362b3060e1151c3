package com.prilelor.newenergyandroid.ui.activity.invoice

import android.view.View
import android.view.View.MeasureSpec
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.manager.ShortcutFuncManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

/** Invoices: from the invoice shortcut's order list, through its "more" menu to the titles, a company title is added. */
@RunWith(RobolectricTestRunner::class)
class InvoiceJobTest {

    @Test
    fun aCompanyInvoiceTitleIsAddedFromTheInvoiceScreens() {
        val server = BackendStandIn().start()
        try {
            val home = ProgramStart.launch(server, "U1001").get()
            ShortcutFuncManager.switchToAct(home, ShortcutFuncManager.getShortcutFuncList().first { it.funcName == "发票" })
            val orders = Robolectric.buildActivity(InvoiceOrderListActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
            shadowOf(orders).clickMenuItem(R.id.item_more)
            val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
            menu.measure(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(1000, MeasureSpec.AT_MOST))
            menu.layout(0, 0, menu.measuredWidth, menu.measuredHeight)
            menu.findViewById<RecyclerView>(R.id.rvPopupList).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            val titles = Robolectric.buildActivity(MyInvoiceTitleActivity::class.java, shadowOf(orders).nextStartedActivity).setup()

            shadowOf(titles.get()).clickMenuItem(R.id.add)
            val add = Robolectric.buildActivity(AddInvoiceTitleActivity::class.java, shadowOf(titles.get()).nextStartedActivity).setup().get()
            add.findViewById<EditText>(R.id.edtCompanyName).setText("福州某某科技有限公司")
            add.findViewById<EditText>(R.id.edtTaxId).setText("91350100MA12345678")
            add.findViewById<View>(R.id.btnSaveTitle).performClick()

            assertTrue(ProgramStart.runUntil(20_000) { add.isFinishing })
            val title = server.user("U1001")!!.getAsJsonArray("invoiceTitles").single().asJsonObject
            assertEquals("福州某某科技有限公司", title.get("invoiceTitle").asString)
            assertEquals("91350100MA12345678", title.get("taxId").asString)
        } finally {
            server.stop()
        }
    }
}
