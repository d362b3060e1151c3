/*
 * Opens the top-up screen from the home shortcut list, picks the third amount, chooses Alipay and
 * submits. It then checks that the failed payment leaves one unpaid order and an unchanged balance
 * on the BackendStandIn user.
 */
package com.prilelor.newenergyandroid.ui.activity.wallet

import android.view.View
import android.widget.TextView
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.backend.BackendStandIn

/** Balance top-up from the "充值" shortcut: the stand-in keeps the order unpaid, Alipay (billing stand-in) answers failed. */
@RunWith(RobolectricTestRunner::class)
class BalanceRechargeJobTest {

    @Test
    fun balanceTopUpStaysUnpaidAndSaysSo() {
        val server = BackendStandIn().start()
        try {
            val home = ProgramStart.launch(server, "U1001").get()
            // The shortcut is found by its funcName; switchToAct starts the screen from home, and
            // that intent is read back on the next line.
            ShortcutFuncManager.switchToAct(home, ShortcutFuncManager.getShortcutFuncList().first { it.funcName == "充值" })
            val recharge = Robolectric.buildActivity(RechargeActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
            val moneys = recharge.findViewById<RecyclerView>(R.id.rvMoneyList)
            assertTrue(ProgramStart.runUntil(20_000) {
                // Waits for both the starting balance of 58.6 and a laid-out holder at position 2,
                // since the click below needs that item's view.
                recharge.findViewById<TextView>(R.id.txvAccountOfMoney).text.toString().toDoubleOrNull() == 58.6 &&
                    moneys.findViewHolderForAdapterPosition(2) != null
            })

            // Position 2 is the amount that the order check below expects to be 100.0.
            moneys.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
            recharge.findViewById<View>(R.id.rlPayMethodAlipay).performClick()
            recharge.findViewById<View>(R.id.btnRecharge).performClick()
            assertTrue(ProgramStart.runUntil(20_000) { ShadowToast.getTextOfLatestToast() == "支付失败" })
            val user = server.user("U1001")!!
            // single() fails unless exactly one recharge order was created.
            val order = user.getAsJsonArray("rechargeOrders").single().asJsonObject
            assertEquals(100.0, order.get("amount").asDouble, 0.0)
            assertEquals(2, order.get("fundsFrom").asInt)
            assertEquals("unpaid", order.get("status").asString)
            // Still 58.6, because the order stays unpaid and nothing was credited.
            assertEquals(58.6, user.get("balance").asDouble, 0.0)
        } finally {
            server.stop()
        }
    }
}
