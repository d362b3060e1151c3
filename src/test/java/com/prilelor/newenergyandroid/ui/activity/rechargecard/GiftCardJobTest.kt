/*
 * Exercises two gift-card flows against a BackendStandIn server that each test starts and stops.
 * Sending: the first card's gift button in MyGiftCardsActivity opens SendTypeDialog, whose phone
 * option leads to SendByPhoneActivity. Confirming there leads to CardPaySuccessfulActivity, and
 * the server's JSON then shows the card's status on both accounts. Orders: two orders are seeded
 * into U1001's JSON before launch. CardOrderListActivity deletes the top one and cancels the
 * other, and each step is confirmed in a dialog. Afterwards the server keeps only the cancelled
 * order.
 */
package com.prilelor.newenergyandroid.ui.activity.rechargecard

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonParser
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

/** Gift cards: a card from my gift cards sent by phone moves to the friend, and the success screen names the phone; gift card orders are deleted and cancelled. */
@RunWith(RobolectricTestRunner::class)
class GiftCardJobTest {

    @Test
    fun aGiftCardSentByPhoneMovesToTheFriend() {
        // The server is stopped in finally, so it stops even when an assertion fails.
        val server = BackendStandIn().start()
        try {
            val home = ProgramStart.launch(server, "U1001").get()
            val cards = Robolectric.buildActivity(MyGiftCardsActivity::class.java, Intent(home, MyGiftCardsActivity::class.java)).setup().get()
            // The first view holder exists only once the list has data and has been laid out,
            // which the wait below relies on.
            val list = cards.findViewById<RecyclerView>(R.id.rvToUsedList)
            assertTrue(ProgramStart.runUntil(20_000) { list.findViewHolderForAdapterPosition(0) != null })
            list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btnGift).performClick()
            // This short wait lets SendTypeDialog be committed before it is looked up by tag.
            ProgramStart.runUntil(1_000) { false }
            (cards.supportFragmentManager.findFragmentByTag("SendTypeDialog") as DialogFragment).requireView().findViewById<View>(R.id.btnPhone).performClick()

            // The phone option was clicked in a dialog hosted by the cards screen, so the started
            // intent is on that activity's shadow.
            val send = Robolectric.buildActivity(SendByPhoneActivity::class.java, shadowOf(cards).nextStartedActivity).setup().get()
            send.findViewById<EditText>(R.id.editPhone).setText("13900000003")
            send.findViewById<View>(R.id.btnCard).performClick()
            // The confirmation dialog's btnOk is in its window, reached through dialog!!.
            assertTrue(ProgramStart.runUntil(20_000) { send.supportFragmentManager.findFragmentByTag("CommonDialog") != null })
            (send.supportFragmentManager.findFragmentByTag("CommonDialog") as DialogFragment).dialog!!.findViewById<View>(R.id.btnOk).performClick()
            assertTrue(ProgramStart.runUntil(20_000) { shadowOf(send).peekNextStartedActivity() != null })

            val done = Robolectric.buildActivity(CardPaySuccessfulActivity::class.java, shadowOf(send).nextStartedActivity).setup().get()
            // The success screen shows the phone exactly as typed, unmasked.
            assertEquals("13900000003", done.findViewById<TextView>(R.id.txvPhone).text.toString())
            // Reads the status of every gift card in a user's server-side JSON, in list order.
            val status = { id: String -> server.user(id)!!.getAsJsonArray("giftCards").map { it.asJsonObject.get("status").asInt } }
            // The sender's list must hold one card with status 2 and U1002's list one card with
            // status 1. Pairing them reports both lists in a single failure.
            assertEquals(listOf(2) to listOf(1), status("U1001") to status("U1002"))
        } finally {
            server.stop()
        }
    }

    @Test
    fun aGiftCardOrderIsDeletedAndAnotherCancelledFromTheOrderList() {
        val server = BackendStandIn().start()
        // Seeded before the app launches, so the first order request already returns both orders:
        // GO2 with status 2, then GO1 with status 1.
        server.user("U1001")!!.add("giftCardOrders", JsonParser.parseString("""[
            {"orderCode": "GO2", "mainOrderCode": "MGO2", "status": 2, "actualAmount": 30.0, "goodsQuantity": "1", "createTime": "2026-12-02 10:00:00"},
            {"orderCode": "GO1", "mainOrderCode": "MGO1", "status": 1, "actualAmount": 45.0, "goodsQuantity": "1", "createTime": "2026-12-01 10:00:00"}]"""))
        try {
            val home = ProgramStart.launch(server, "U1001").get()
            // visible() attaches the activity's window. The isShown checks below need that, since
            // a detached view does not report itself shown.
            val orders = Robolectric.buildActivity(CardOrderListActivity::class.java, Intent(home, CardOrderListActivity::class.java)).setup().visible().get()
            val list = orders.findViewById<RecyclerView>(R.id.rvList)
            // Re-reads position 0 on each call because the top row is rebound after every change.
            val row = { list.findViewHolderForAdapterPosition(0)?.itemView }
            // the paid order first (the newest), deleted; then the unpaid one, cancelled: each confirmed in the dialog
            for ((button, done) in listOf(R.id.btnDelete to "待支付", R.id.btnCancel to "已取消")) {
                // The button may only appear once the row is bound, so the check waits for it.
                assertTrue(ProgramStart.runUntil(20_000) { row()?.findViewById<View>(button)?.isShown == true })
                row()!!.findViewById<View>(button).performClick()
                // Dialogs are found by having a btnOk rather than by tag. last picks the most
                // recently shown one.
                assertTrue(ProgramStart.runUntil(5_000) { ProgramStart.shownDialogs().any { it.findViewById<View>(R.id.btnOk) != null } })
                ProgramStart.shownDialogs().last { it.findViewById<View>(R.id.btnOk) != null }.findViewById<View>(R.id.btnOk).performClick()
                // The size is 1 after both steps: the delete removes one of two orders, and the
                // cancelled order stays listed with its new status.
                assertTrue(ProgramStart.runUntil(20_000) { (list.adapter as BaseQuickAdapter<*, *>).data.size == 1 && row()?.findViewById<TextView>(R.id.txvStatus)?.text?.toString() == done })
            }
            // The server must keep only GO1, now with status 3. GO2 is gone from its JSON.
            assertEquals(listOf("GO1" to 3), server.user("U1001")!!.getAsJsonArray("giftCardOrders").map { it.asJsonObject.let { o ->
                o.get("orderCode").asString to o.get("status").asInt } })
        } finally {
            server.stop()
        }
    }
}
