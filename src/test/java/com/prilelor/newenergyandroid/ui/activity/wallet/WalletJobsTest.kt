package com.prilelor.newenergyandroid.ui.activity.wallet

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.BankMultiple
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.backend.BackendStandIn

/** The wallet jobs against the stand-in: the wallet asks for its balance, the supported banks list by letter; a one-click refund. */
@RunWith(RobolectricTestRunner::class)
class WalletJobsTest {

    @Test
    fun walletLoadsItsBalanceAndListsSupportedBanks() {
        val server = BackendStandIn().start()
        try {
            val home = ProgramStart.launch(server, "U1001").get()
            Robolectric.buildActivity(MyWalletActivity::class.java, Intent(home, MyWalletActivity::class.java)).setup()
            assertTrue(ProgramStart.runUntil(20_000) { server.log.any { it.startsWith("GET /app/electronic/wallet/findUserWalletBalanceInfo") } })

            val banks = Robolectric.buildActivity(SupportedBankActivity::class.java, Intent(home, SupportedBankActivity::class.java)).setup().get()
            val adapter = banks.findViewById<RecyclerView>(R.id.rvList).adapter as BaseQuickAdapter<*, *>
            assertTrue(ProgramStart.runUntil(20_000) {
                adapter.data.filterIsInstance<BankMultiple>().any { it.bank?.shortName == "招商银行" }
            })
        } finally {
            server.stop()
        }
    }

    @Test
    fun oneClickRefundReturnsTheBalanceAndOpensTheDetail() {
        val server = BackendStandIn().start()
        try {
            val home = ProgramStart.launch(server, "U1001").get()
            val refund = Robolectric.buildActivity(RefundActivity::class.java, Intent(home, RefundActivity::class.java)).setup().get()
            val button = refund.findViewById<android.view.View>(R.id.txvOneClickRefund)
            assertTrue(ProgramStart.runUntil(20_000) { button.isEnabled })
            button.performClick()
            (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
            assertTrue(ProgramStart.runUntil(20_000) { shadowOf(refund).peekNextStartedActivity() != null })
            assertEquals(RefundDetailActivity::class.java.name, shadowOf(refund).nextStartedActivity.component?.className)
            val user = server.user("U1001")!!
            assertEquals(0.0, user.get("balance").asDouble, 0.0)
            assertEquals("58.60", user.getAsJsonArray("refunds")[0].asJsonObject.get("amount").asString)
        } finally {
            server.stop()
        }
    }
}
