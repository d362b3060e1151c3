/*
 * Robolectric tests of topping up an opened e-wallet; each marks U1001's wallet open with a bound
 * card and reads the server's user object afterwards. The first reaches the top-up screen through
 * the 钱包 shortcut and the wallet's recharge button. It checks the first offer's coupon sheet,
 * submits a typed 100, and checks the wallet amount, the granted coupon and the result screen. The
 * second builds the top-up screen directly and submits an amount above the cap followed by a
 * trailing point. Both expect three list entries and use the one at position 2 for a custom
 * amount.
 */
package com.prilelor.newenergyandroid.ui.activity.wallet

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.manager.ShortcutFuncManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

/** Top up the opened e-wallet from the bound bank card: the 100 offer's coupon sheet, then a typed 100 is accepted. */
@RunWith(RobolectricTestRunner::class)
class WalletTopUpJobTest {

    @Test
    fun toppingUpMovesTheAmountIntoTheWallet() {
        val server = BackendStandIn().start()
        try {
            // This same object is read after submitting, so whatever the server writes to the user
            // shows up in it.
            val user = server.user("U1001")!!.apply {
                addProperty("walletOpen", true)
                add("walletBank", JsonObject().apply { addProperty("bankName", "招商银行"); addProperty("bankNo", "6225880012345678") })
            }
            val home = ProgramStart.launch(server, "U1001").get()
            // first throws if no shortcut named 钱包 exists; the wallet screen comes from the intent
            // the shortcut starts.
            ShortcutFuncManager.switchToAct(home, ShortcutFuncManager.getShortcutFuncList().first { it.funcName == "钱包" })
            val wallet = Robolectric.buildActivity(MyWalletActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
            // The available-amount label is filled only once the wallet data has arrived, so it
            // marks the screen as loaded.
            assertTrue(ProgramStart.runUntil(20_000) { wallet.findViewById<TextView>(R.id.txvAvailableAmount).text.startsWith("可用金额") })
            wallet.findViewById<View>(R.id.btnRecharge).performClick()
            assertTrue(ProgramStart.runUntil(20_000) { shadowOf(wallet).peekNextStartedActivity() != null })
            val topUp = Robolectric.buildActivity(ReChangeActivity::class.java, shadowOf(wallet).nextStartedActivity).setup().get()
            val list = topUp.findViewById<RecyclerView>(R.id.rcList)
            // Besides the count, a bound holder at position 2 means the list has been laid out,
            // which the clicks by position below need.
            assertTrue(ProgramStart.runUntil(20_000) { list.adapter!!.itemCount == 3 && list.findViewHolderForAdapterPosition(2) != null })

            // The 100 offer's coupons sheet shows its gift coupon
            list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btnCoupons).performClick()
            // A condition that is never true just lets queued work run for one second; the result
            // is ignored.
            ProgramStart.runUntil(1_000) { false }
            // The sheet is found by its fragment tag; its dialog exists only once the fragment is
            // showing, hence the !!.
            val sheet = (topUp.supportFragmentManager.findFragmentByTag("ReChangeCouponsDialog") as DialogFragment).dialog!!
            assertTrue(ProgramStart.runUntil(5_000) { "充值赠5元券" in ProgramStart.visibleTexts(sheet.window!!.decorView) })
            sheet.findViewById<View>(R.id.imvCloseDialog).performClick()

            // Custom amount: type 100, confirm
            list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
            topUp.findViewById<EditText>(R.id.editNumber).setText("100")
            // Idling here lets the typed text be handled before the submit click reads it.
            ProgramStart.runUntil(1_000) { false }
            topUp.findViewById<View>(R.id.btnSubmit).performClick()
            // The top-up screen finishing is the sign that the server accepted the request.
            assertTrue(ProgramStart.runUntil(20_000) { topUp.isFinishing })
            assertEquals(100.0, user.get("wallet").asDouble, 0.0)
            assertTrue(user.getAsJsonArray("coupons").any { it.asJsonObject.get("couponName").asString == "充值赠5元券" })

            // The result screen is built from the intent the top-up screen started as it finished.
            val result = Robolectric.buildActivity(OpenResultActivity::class.java, shadowOf(topUp).nextStartedActivity).setup().get()
            assertEquals("充值受理成功", result.findViewById<TextView>(R.id.txvContent).text.toString())
        } finally {
            server.stop()
        }
    }

    @Test
    fun anAmountAboveTheCapTypedWithATrailingPointIsCapped() {
        val server = BackendStandIn().start()
        try {
            val user = server.user("U1001")!!.apply {
                addProperty("walletOpen", true)
                add("walletBank", JsonObject().apply { addProperty("bankName", "招商银行"); addProperty("bankNo", "6225880012345678") })
            }
            val home = ProgramStart.launch(server, "U1001").get()
            val topUp = Robolectric.buildActivity(ReChangeActivity::class.java, android.content.Intent(home, ReChangeActivity::class.java)).setup().get()
            val list = topUp.findViewById<RecyclerView>(R.id.rcList)
            assertTrue(ProgramStart.runUntil(20_000) { list.adapter!!.itemCount == 3 && list.findViewHolderForAdapterPosition(2) != null })
            list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
            // 200000 is above the 100000 cap; the point typed after it must not let it through
            topUp.findViewById<EditText>(R.id.editNumber).setText("200000.")
            // Idling here gives the input handling time to act on the trailing point before the
            // submit click.
            ProgramStart.runUntil(1_000) { false }
            topUp.findViewById<View>(R.id.btnSubmit).performClick()
            assertTrue(ProgramStart.runUntil(20_000) { topUp.isFinishing })
            // The server received exactly the 100000 cap and not the typed 200000.
            assertEquals(100000.0, user.get("wallet").asDouble, 0.0)
        } finally {
            server.stop()
        }
    }
}
