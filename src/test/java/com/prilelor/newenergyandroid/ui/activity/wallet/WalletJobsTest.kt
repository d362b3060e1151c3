/*
 * Robolectric tests of the wallet screens, each run against a freshly started BackendStandIn
 * server that is stopped in finally. The first seeds a user with both a balance and a recharge
 * card. It checks the Mine tab and the wallet before and after the e-wallet is offered, and then
 * the supported bank list. The second wraps the server's wallet-info route so that it always
 * reports status 3, and checks that the result screen is launched only once across a return to the
 * wallet. The third runs a one-click refund and reads the refund and zeroed balance back from the
 * server's user data.
 */
package com.prilelor.newenergyandroid.ui.activity.wallet

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import com.prilelor.newenergyandroid.AddedData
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

    /** A user to whom no e-wallet is offered sees the balance, not the recharge cards' total, on the Mine tab and only the old account in the wallet. */
    @Test
    fun walletLoadsItsBalanceAndListsSupportedBanks() {
        val server = BackendStandIn().start()
        // The balance of 77.5 differs from the card's 100.0, so seeing "77.5" proves that the
        // balance field is shown and not the card total.
        AddedData.user(server, "U9106", "13700009106", "余额车主").apply {
            addProperty("balance", 77.5)
            getAsJsonArray("rechargeCards").add(JsonParser.parseString("""{"cardId": "RC9106", "balance": 100.0}"""))
        }
        try {
            val home = ProgramStart.launch(server, "U9106").get()
            // The ongoing-orders request marks the home screen as loaded before the tab is
            // switched.
            assertTrue(ProgramStart.runUntil(20_000) { server.log.any { it.startsWith("GET /order/onGoing/list") } })
            home.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.i_mine
            // The safe calls yield the string "null" until the Mine layout is inflated, so the
            // condition stays false until the real amount appears.
            assertTrue(ProgramStart.runUntil(20_000) { home.findViewById<View>(R.id.rlWallet)?.findViewById<TextView>(R.id.txvCountContent)?.text.toString() == "77.5" })
            val wallet = Robolectric.buildActivity(MyWalletActivity::class.java, Intent(home, MyWalletActivity::class.java)).setup().get()
            assertTrue(ProgramStart.runUntil(20_000) { wallet.findViewById<TextView>(R.id.txvAmountOfMoneyOld).text.toString() == "77.5" })
            // The views' visibility values are compared in order: the old account visible, the
            // e-wallet layout gone.
            assertEquals(listOf(View.VISIBLE, View.GONE), listOf(R.id.rlOldAccountOld, R.id.rlEcLayout).map { wallet.findViewById<View>(it).visibility })
            // none of the e-wallet's views shows beside the old account
            assertTrue(listOf(R.id.LLFrozen, R.id.btnOpenPay, R.id.btnMore, R.id.btnRecharge, R.id.btnTransactionRecords, R.id.txvOpenElectronicWallet)
                .none { wallet.findViewById<View>(it).isShown })
            // the old account's amounts and 去充值 are inside the window, not pushed out of it by the header
            fun inWindow(screen: Activity, id: Int) = screen.findViewById<View>(id).let { it.isShown && it.getGlobalVisibleRect(Rect()) }
            // inWindow needs the view to be shown and getGlobalVisibleRect to return true, meaning
            // some part of it lies inside the visible window.
            assertTrue(listOf(R.id.txvAmountOfMoneyOld, R.id.txvBalanceOld, R.id.txvNonRefundableAmountOld, R.id.txvToRecharge).all { inWindow(wallet, it) })
            // once the e-wallet is offered, the wallet shows it as not opened, with its open button
            server.user("U9106")!!.apply { addProperty("walletOffered", true); addProperty("walletTips", "钱包维护中") }
            val offered = Robolectric.buildActivity(MyWalletActivity::class.java, Intent(home, MyWalletActivity::class.java)).setup().get()
            // The wallet status is fetched asynchronously, so the not-opened label is polled for
            // among the texts visible in the window.
            assertTrue(ProgramStart.runUntil(20_000) { "未开通" in ProgramStart.visibleTexts(offered.window.decorView) })
            // with the server's notice after its icon
            assertTrue(offered.findViewById<TextView>(R.id.txvStopWallet).run { isShown && text.endsWith("钱包维护中") })
            assertTrue(inWindow(offered, R.id.txvOpenElectronicWallet))

            // The bank list is built straight from an intent and is independent of the wallet
            // screens above.
            val banks = Robolectric.buildActivity(SupportedBankActivity::class.java, Intent(home, SupportedBankActivity::class.java)).setup().get()
            val adapter = banks.findViewById<RecyclerView>(R.id.rvList).adapter as BaseQuickAdapter<*, *>
            assertTrue(ProgramStart.runUntil(20_000) {
                // filterIsInstance skips any list items that are not banks before the short names
                // are checked.
                adapter.data.filterIsInstance<BankMultiple>().any { it.bank?.shortName == "招商银行" }
            })
        } finally {
            server.stop()
        }
    }

    /** A wallet at status 3 opens its result screen once; back from it, the wallet asks again (status 3 still) and stays. */
    @Test
    fun walletAtStatusThreeOpensItsResultOnce() {
        val server = BackendStandIn().start()
        AddedData.user(server, "U9107", "13700009107", "受理车主").addProperty("walletOffered", true)
        // The route key is the method plus the path, in the same form the server log entries start
        // with.
        val path = "GET /app/electronic/wallet/findUserWalletBalanceInfo"
        val route = server.routes.getValue(path)
        // The original handler still produces the response; its result must be a Map, and adding
        // the pair puts in or replaces status with 3.
        server.routes[path] = { call -> (route(call) as Map<*, *>) + ("status" to 3) }
        try {
            val home = ProgramStart.launch(server, "U9107").get()
            val wallet = Robolectric.buildActivity(MyWalletActivity::class.java, Intent(home, MyWalletActivity::class.java)).setup()
            // setup returns the controller, which is kept so the lifecycle can be replayed below.
            assertTrue(ProgramStart.runUntil(20_000) { shadowOf(wallet.get()).peekNextStartedActivity() != null })
            assertEquals(OpenResultActivity::class.java.name, shadowOf(wallet.get()).nextStartedActivity.component?.className)
            // Requests are counted before the return so the next wait can tell that the wallet
            // asked again.
            val asked = server.log.count { it.startsWith(path) }
            // This replays the lifecycle of coming back to the wallet from the screen it started.
            wallet.pause().stop().restart().start().resume()
            // The wait also requires the refresh indicator to stop, so the new response has been
            // handled before no second launch is asserted.
            assertTrue(ProgramStart.runUntil(20_000) { server.log.count { it.startsWith(path) } > asked && !wallet.get().binding.swipeRefreshLayout.isRefreshing })
            // The first launch was consumed by nextStartedActivity above, so null here means that
            // no second result screen was started.
            assertEquals(null, shadowOf(wallet.get()).nextStartedActivity)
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
            // The button is only enabled once the refund data has loaded, so the click waits for
            // that.
            assertTrue(ProgramStart.runUntil(20_000) { button.isEnabled })
            button.performClick()
            (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
            // The detail screen is started only after the server answers the refund request.
            assertTrue(ProgramStart.runUntil(20_000) { shadowOf(refund).peekNextStartedActivity() != null })
            assertEquals(RefundDetailActivity::class.java.name, shadowOf(refund).nextStartedActivity.component?.className)
            val user = server.user("U1001")!!
            // The server's user object shows the whole balance taken, with 58.60 recorded as a
            // two-decimal string in the first refund.
            assertEquals(0.0, user.get("balance").asDouble, 0.0)
            assertEquals("58.60", user.getAsJsonArray("refunds")[0].asJsonObject.get("amount").asString)
        } finally {
            server.stop()
        }
    }
}
