/*
 * A Robolectric test that withdraws the whole e-wallet amount of 30.0 to U1001's bound card. A raw
 * touch is sent to the submit button before the data arrives. The test then waits for the bank
 * line and an enabled button, submits, and checks that the server's wallet is 0.0.
 */
package com.prilelor.newenergyandroid.ui.activity.wallet

import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.R
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.backend.BackendStandIn

/** Withdraw from an opened wallet: the whole withdrawable amount goes to the bound bank card and the wallet is empty. */
@RunWith(RobolectricTestRunner::class)
class WithdrawJobTest {

    @Test
    fun withdrawingEmptiesTheOpenedWallet() {
        val server = BackendStandIn().start()
        try {
            server.user("U1001")!!.apply {
                addProperty("walletOpen", true); addProperty("wallet", 30.0)
                add("walletBank", JsonObject().apply { addProperty("bankName", "招商银行"); addProperty("bankNo", "6225880012345678") })
            }
            val home = ProgramStart.launch(server, "U1001").get()
            val withdraw = Robolectric.buildActivity(WithdrawalActivity::class.java, Intent(home, WithdrawalActivity::class.java)).setup().get()
            // a tap before the wallet's amount has come does nothing
            listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { withdraw.findViewById<View>(R.id.btnSubmit).dispatchTouchEvent(MotionEvent.obtain(0, 0, it, 1f, 1f, 0)) }
            assertTrue(ProgramStart.runUntil(20_000) {
                // The bank line shows the bank name with the last four digits of the card number,
                // 5678 from 6225880012345678.
                withdraw.findViewById<TextView>(R.id.txvBankInfo).text.toString() == "招商银行（5678）" &&
                    withdraw.findViewById<View>(R.id.btnSubmit).isEnabled
            })
            withdraw.findViewById<View>(R.id.btnSubmit).performClick()
            // The screen finishing marks the withdrawal as accepted by the server.
            assertTrue(ProgramStart.runUntil(20_000) { withdraw.isFinishing })
            assertEquals(0.0, server.user("U1001")!!.get("wallet").asDouble, 0.0)
        } finally {
            server.stop()
        }
    }
}
