/*
 * Robolectric tests of the e-wallet trade list, reached through openTrades (home, then the 钱包
 * shortcut, then the wallet's trade records button). The tests seed walletTrades on the server
 * user as JSON. The first checks the listed amounts, opens the withdrawal, refund and consume
 * details, then filters to last month's refunds. The second shows an empty result offering the
 * filter again, where widening the range finds the trades. Rows are EWalletTradeMultiple items: a
 * month header at position 0 followed by trades newest first, and only trade rows have content.
 */
package com.prilelor.newenergyandroid.ui.activity.wallet

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonParser
import com.prilelor.newenergyandroid.AddedData
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.manager.ShortcutFuncManager
import com.prilelor.newenergyandroid.model.EWalletTradeMultiple
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** The e-wallet's trades from the wallet screen: the stand-in's flows are listed, the withdrawal, refund and consume rows open their details;
 * the filter keeps the last month's refunds; a filter finding nothing offers 筛选 again. */
@RunWith(RobolectricTestRunner::class)
class WalletTradesJobTest {

    @Test
    fun tradeListShowsTheWalletFlowsAndOpensOne() {
        val server = BackendStandIn().start()
        try {
            // Four trades of types 1, 2, 6 and 4, each with its own detail field; all fall in one
            // month, so a single header precedes them.
            server.user("U1001")!!.apply {
                addProperty("walletOpen", true); addProperty("wallet", 30.0)
                add("walletTrades", JsonParser.parseString("""[
                    {"flowId": "WF1", "type": 1, "amount": 66.6, "walletBalance": 66.6, "busiCode": "WB1", "tradeCode": "WT1",
                     "time": "2026-12-01 10:00:00", "rechargeType": "银行卡充值"},
                    {"flowId": "WF3", "type": 2, "amount": 25.0, "walletBalance": 25.0, "busiCode": "WB3", "tradeCode": "WT3",
                     "time": "2026-12-01 12:00:00", "consumeType": "充电消费"},
                    {"flowId": "WF4", "type": 6, "amount": 25.0, "walletBalance": 50.0, "busiCode": "WB4", "tradeCode": "WT4",
                     "time": "2026-12-01 15:00:00", "refundType": "原路退回"},
                    {"flowId": "WF2", "type": 4, "amount": 20.0, "walletBalance": 30.0, "busiCode": "WB2", "tradeCode": "WT2",
                     "time": "2026-12-02 09:30:00", "bankInfo": "招商银行（5678）"}]"""))
            }
            val trades = openTrades(server, "U1001")
            val list = trades.findViewById<RecyclerView>(R.id.rvTransRecord)
            assertTrue(ProgramStart.runUntil(20_000) {
                // Amounts and balances are shown with two decimals and a sign: the withdrawal of
                // 20.0 as "- 20.00", the recharge of 66.6 as "+ 66.60".
                ProgramStart.visibleTexts(list).containsAll(listOf("提现", "- 20.00", "余额：30.00", "充值", "+ 66.60", "余额：66.60"))
            })

            // The newest row (after the month header) is the withdrawal
            list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            // Clicking a trade starts its detail screen, and the intent carries the flow id; WF2
            // has the latest time, so it is the withdrawal.
            val started = shadowOf(trades).nextStartedActivity
            assertEquals("WF2", started.getStringExtra("BUNDLE_FLOW_ID"))
            val detail = Robolectric.buildActivity(EWalletTradeDetailActivity::class.java, started).setup().get()
            assertTrue(ProgramStart.runUntil(20_000) {
                ProgramStart.visibleTexts(detail.window.decorView).containsAll(listOf("提现详情", "招商银行（5678）", "WB2", "WT2"))
            })

            // Below it the refund, then the consume row, each opening its own detail
            listOf(2 to listOf("退款详情", "原路退回"), 3 to listOf("消费详情", "充电消费")).forEach { (row, shown) ->
                list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
                // Each click's intent is consumed in turn, so every detail screen is built from
                // the row just clicked.
                val other = Robolectric.buildActivity(EWalletTradeDetailActivity::class.java, shadowOf(trades).nextStartedActivity).setup().get()
                assertTrue(ProgramStart.runUntil(20_000) { ProgramStart.visibleTexts(other.window.decorView).containsAll(shown) })
            }

            // The filter: refunds of the last month (one refunded today) only
            val now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
            // WF5 is added after the list has loaded, so it can only appear through the filter's
            // fresh request.
            server.user("U1001")!!.getAsJsonArray("walletTrades").add(JsonParser.parseString(
                """{"flowId": "WF5", "type": 6, "amount": 8.0, "walletBalance": 38.0, "busiCode": "WB5", "tradeCode": "WT5", "time": "$now"}"""))
            // The order matters: open the panel, pick the refund type, pick last month, then
            // confirm.
            listOf(R.id.txvMenuScreen, R.id.rbRefund, R.id.rbQueryOneMonth, R.id.btnQueryOK).forEach { trades.findViewById<View>(it).performClick() }
            @Suppress("UNCHECKED_CAST")
            fun listed() = (list.adapter as BaseQuickAdapter<EWalletTradeMultiple, *>).data.mapNotNull { it.content }
            assertTrue(ProgramStart.runUntil(20_000) { listed().any { it.flowId == "WF5" } })
            // Every listed trade must have type 6, the type of the refunds WF4 and WF5.
            assertEquals(setOf(6), listed().map { it.type }.toSet())
        } finally {
            server.stop()
        }
    }

    /** Consumes of the last month find nothing: the empty list says so and its 筛选 opens the filter, where the last three months find the user's two. */
    @Test
    fun anEmptyFilterOffersTheFilterAgain() {
        val server = BackendStandIn().start()
        // Forty-five days back lies outside the last-month range but within three months, which is
        // what the two filters here rely on.
        val before = LocalDateTime.now().minusDays(45).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
        AddedData.user(server, "U9601", "13900009601", "钱包用户").apply {
            addProperty("walletOpen", true); addProperty("wallet", 40.0)
            add("walletTrades", JsonParser.parseString("""[
                {"flowId": "WF61", "type": 2, "amount": 12.0, "walletBalance": 48.0, "busiCode": "WB61", "tradeCode": "WT61", "time": "$before"},
                {"flowId": "WF62", "type": 2, "amount": 8.0, "walletBalance": 40.0, "busiCode": "WB62", "tradeCode": "WT62", "time": "$before"}]"""))
        }
        try {
            val trades = openTrades(server, "U9601")
            @Suppress("UNCHECKED_CAST")
            val adapter = trades.findViewById<RecyclerView>(R.id.rvTransRecord).adapter as BaseQuickAdapter<EWalletTradeMultiple, *>
            // Headers have no content, so only trade flow ids are collected.
            fun listed() = adapter.data.mapNotNull { it.content?.flowId }.toSet()
            assertTrue(ProgramStart.runUntil(20_000) { listed() == setOf("WF61", "WF62") })
            // Both seeded trades are consumes from 45 days ago, so last month's consumes find
            // nothing.
            listOf(R.id.txvMenuScreen, R.id.rbQueryConsume, R.id.rbQueryOneMonth, R.id.btnQueryOK).forEach { trades.findViewById<View>(it).performClick() }
            // This returns the empty layout's filter text only while it is shown, and null
            // otherwise, so the checks below fail until it appears.
            val screen = { adapter.emptyLayout?.findViewById<TextView>(R.id.txvQueryMore)?.takeIf { it.isShown } }
            // The filter text is checked as the view's hint, not its text.
            assertTrue(ProgramStart.runUntil(20_000) { listed().isEmpty() && screen()?.hint?.toString() == "筛选" && "暂无数据" in ProgramStart.visibleTexts(adapter.emptyLayout!!) })
            screen()!!.performClick()
            // The filter panel shows again once the empty list's filter text is tapped.
            assertEquals(View.VISIBLE, trades.findViewById<View>(R.id.frlScreenDialog).visibility)
            // Only the range is changed; the consume type chosen before is still selected, and the
            // three-month range covers both trades.
            listOf(R.id.rbQueryThreeMonth, R.id.btnQueryOK).forEach { trades.findViewById<View>(it).performClick() }
            assertTrue(ProgramStart.runUntil(20_000) { listed() == setOf("WF61", "WF62") })
        } finally {
            server.stop()
        }
    }

    /** The user's home → the 钱包 shortcut → 交易记录. */
    private fun openTrades(server: BackendStandIn, userId: String): EWalletTradeListActivity {
        // Each step builds the next screen from the intent the previous one started, consuming it;
        // first throws if no 钱包 shortcut exists.
        val home = ProgramStart.launch(server, userId).get()
        ShortcutFuncManager.switchToAct(home, ShortcutFuncManager.getShortcutFuncList().first { it.funcName == "钱包" })
        val wallet = Robolectric.buildActivity(MyWalletActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        wallet.findViewById<View>(R.id.btnTransactionRecords).performClick()
        return Robolectric.buildActivity(EWalletTradeListActivity::class.java, shadowOf(wallet).nextStartedActivity).setup().get()
    }
}
