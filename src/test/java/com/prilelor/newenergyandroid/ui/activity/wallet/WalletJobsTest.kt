package com.prilelor.newenergyandroid.ui.activity.wallet

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.BankMultiple
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.backend.BackendStandIn

/** The wallet jobs against the stand-in: the wallet asks for its balance, the supported banks list by letter. */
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
}
