/*
 * Covers two refund paths reached through the wallet's old-account menu. The first adds a
 * non-refundable recharge, refunds part of another recharge, and follows the result to the record
 * list and its detail, checking the texts shown and the balance the server keeps. The second makes
 * the refund history route fail and checks that the record screen shows its empty view. Both tests
 * step from screen to screen through next, so each step relies on the click before it having
 * started exactly that screen.
 */
package com.prilelor.newenergyandroid.ui.activity.wallet

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonParser
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.manager.ShortcutFuncManager
import com.prilelor.newenergyandroid.model.RefundDTO
import com.prilelor.newenergyandroid.model.RefundRecord
import com.prilelor.newenergyandroid.widget.EditTextWithDel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.backend.BackendStandIn

/** Custom refund: wallet → old account menu → refund → custom refund of part of one recharge → its record and the record's detail. */
@RunWith(RobolectricTestRunner::class)
class CustomRefundJobTest {

    /**
     * Builds the activity of type T from the intent that from last started. nextStartedActivity
     * consumes that intent, so two calls on the same activity get different intents.
     */
    private inline fun <reified T : Activity> next(from: Activity): T =
        Robolectric.buildActivity(T::class.java, shadowOf(from).nextStartedActivity).setup().get()

    @Test
    fun partOfARechargeIsRefundedAndListedInTheRecords() {
        val server = BackendStandIn().start()
        // a recharge of 20 more that can't go back (refundable false): it counts as not refundable, and no custom refund offers it
        server.user("U1001")!!.apply {
            // 78.6 is the 58.6 balance the other wallet test expects for U1001, plus this extra
            // 20.0 recharge.
            addProperty("balance", 78.6)
            addProperty("walletOffered", true)
            getAsJsonArray("recharges").add(JsonParser.parseString("""{"id": "CZ9", "type": 1, "rechargeAmount": 20.0, "refundedAmount": 0.0,
                "rechargeTime": "2024-07-01 08:00:00", "refundable": false, "reason": "赠送金额不支持退款"}"""))
        }
        try {
            val home = ProgramStart.launch(server, "U1001").get()
            ShortcutFuncManager.switchToAct(home, ShortcutFuncManager.getShortcutFuncList().first { it.funcName == "钱包" })
            val wallet = next<MyWalletActivity>(home)
            wallet.findViewById<View>(R.id.rlOldAccount).performClick()
            // The menu dialog fragment appears asynchronously, so this waits for its view before
            // pressing btnValue3.
            assertTrue(ProgramStart.runUntil(5_000) { wallet.supportFragmentManager.findFragmentByTag("MyWalletDialog")?.view != null })
            wallet.supportFragmentManager.findFragmentByTag("MyWalletDialog")!!.requireView().findViewById<View>(R.id.btnValue3).performClick()
            val refund = next<RefundActivity>(wallet)
            // "20.0元" is the CZ9 recharge, counted as not refundable.
            assertTrue(ProgramStart.runUntil(20_000) { refund.findViewById<TextView>(R.id.txvNonRefundableAmount).text.toString() == "20.0元" })
            refund.findViewById<View>(R.id.txvRefundCustom).performClick()

            val custom = next<RefundCustomActivity>(refund)
            val rv = custom.findViewById<RecyclerView>(R.id.rvRefundableList)
            @Suppress("UNCHECKED_CAST") val recharges = rv.adapter as BaseQuickAdapter<RefundDTO, *>
            // Two refundable entries are expected, and CZ9 is not among them.
            assertTrue(ProgramStart.runUntil(20_000) { recharges.data.size == 2 })
            // The entry is chosen by its refundableAmount "8.60" rather than by position, and its
            // click listener is called directly.
            recharges.getOnItemClickListener()!!.onItemClick(recharges, rv, recharges.data.indexOfFirst { it.refundableAmount == "8.60" })
            val detail = next<RefundCustomDetailActivity>(custom)
            assertTrue(ProgramStart.runUntil(20_000) { detail.findViewById<TextView>(R.id.txvOrderCode).text == "CZ202406010001" })
            // Refunds 5.6 of the 8.60 that entry allows.
            detail.findViewById<EditTextWithDel>(R.id.edtInputMoney).getEditText().setText("5.6")
            detail.findViewById<View>(R.id.txvRefundTo).performClick()
            (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
            // The detail screen finishes after the confirm dialog's positive button has been
            // pressed and the refund is through.
            assertTrue(ProgramStart.runUntil(20_000) { detail.isFinishing })

            val done = next<RefundDetailActivity>(detail)
            done.findViewById<View>(R.id.txvRefundRecord).performClick()
            val records = next<RefundRecordActivity>(done)
            val list = records.findViewById<RecyclerView>(R.id.rvRefundRecord)
            @Suppress("UNCHECKED_CAST") val items = list.adapter as BaseQuickAdapter<RefundRecord, *>
            assertTrue(ProgramStart.runUntil(20_000) { items.data.size == 1 })
            // Opens the only record through the adapter's click listener.
            items.getOnItemClickListener()!!.onItemClick(items, list, 0)
            val record = next<RefundRecordDetailActivity>(records)
            // The amount is shown with two decimals, so the 5.6 entered appears as "5.60".
            assertEquals(listOf("5.60", "支付宝", "退款中"), listOf(R.id.txvAccountOfMoney, R.id.txvRefundMethod, R.id.txvRefundStatus)
                .map { record.findViewById<TextView>(it).text.toString() })
            // 78.6 − 5.6 = 73.0; the 0.001 delta allows for floating-point error.
            assertEquals(73.0, server.user("U1001")!!.get("balance").asDouble, 0.001)
        } finally {
            server.stop()
        }
    }

    /** The records page when the record list fails: no invented records, the empty view instead. */
    @Test
    fun aFailedRecordListShowsNoRecords() {
        val server = BackendStandIn().start()
        server.user("U1001")!!.addProperty("walletOffered", true)
        // The route is keyed by method and path and throws a 500 ApiError on every call.
        server.routes["GET /pay/transaction/refund/history"] = { throw BackendStandIn.ApiError(500, "服务异常") }
        try {
            val home = ProgramStart.launch(server, "U1001").get()
            ShortcutFuncManager.switchToAct(home, ShortcutFuncManager.getShortcutFuncList().first { it.funcName == "钱包" })
            val wallet = next<MyWalletActivity>(home)
            wallet.findViewById<View>(R.id.rlOldAccount).performClick()
            assertTrue(ProgramStart.runUntil(5_000) { wallet.supportFragmentManager.findFragmentByTag("MyWalletDialog")?.view != null })
            wallet.supportFragmentManager.findFragmentByTag("MyWalletDialog")!!.requireView().findViewById<View>(R.id.btnValue3).performClick()
            val refund = next<RefundActivity>(wallet)
            // Reaches the record screen through the refund screen's menu item instead of the
            // custom refund path.
            shadowOf(refund).clickMenuItem(R.id.refund)
            val records = next<RefundRecordActivity>(refund)
            @Suppress("UNCHECKED_CAST") val items = records.findViewById<RecyclerView>(R.id.rvRefundRecord).adapter as BaseQuickAdapter<RefundRecord, *>
            // Waits until the adapter's empty layout exists with its title view; the next line
            // checks that no records were added.
            assertTrue(ProgramStart.runUntil(20_000) { items.emptyLayout?.findViewById<View>(R.id.txvEmptyTitle) != null })
            assertEquals(0, items.data.size)
        } finally {
            server.stop()
        }
    }
}
