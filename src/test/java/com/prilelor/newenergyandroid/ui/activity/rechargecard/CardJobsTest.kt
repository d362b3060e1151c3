/*
 * Robolectric tests drive the recharge card, IC card and coupon screens against a BackendStandIn
 * whose JSON state each test seeds and later reads back. Each test seeds users, cards, coupons or
 * stations, starts the server, and signs a user in through ProgramStart.launch. It then builds
 * each next screen from the intent the previous activity started, found with shadowOf.
 * ProgramStart.runUntil polls for each result, which is checked on the views, on the server's
 * request log or on its state. Every test stops the server in a finally block, so a failed
 * assertion still shuts it down.
 */
package com.prilelor.newenergyandroid.ui.activity.rechargecard

import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import com.prilelor.newenergyandroid.AddedData
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.ChargingCardRsp
import com.prilelor.newenergyandroid.model.ChargingCardStationRsp
import com.prilelor.newenergyandroid.model.CouponItem
import com.prilelor.newenergyandroid.model.RechargeCardTradeMultiple
import com.prilelor.newenergyandroid.ui.activity.coupon.MyCardTicketActivity
import com.prilelor.newenergyandroid.ui.activity.coupon.SendByPhoneCouponsActivity
import com.prilelor.newenergyandroid.ui.activity.iccard.AddICCardActivity
import com.prilelor.newenergyandroid.ui.activity.iccard.MyICCardListActivity
import com.youth.banner.Banner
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

/**
 * The card jobs against the stand-in: my recharge cards load and one opens its detail and its trades (filtered to the last month's refunds; a filter
 * finding nothing offers 筛选 again), a card trade's detail shows, an IC card added is listed and one held deleted; my coupons show what was deducted
 * only for one deducted many times; a coupon given by phone moves to the friend; a family member signs in and sees the card shared with them
 * with the limit set for them, its trades and its stations.
 */
@RunWith(RobolectricTestRunner::class)
class CardJobsTest {

    /**
     * Covers the card list, one card's detail, balance and filtered trades, a trade's detail, and
     * adding then deleting an IC card, all for user U1001 on one server.
     */
    @Test
    fun rechargeCardsLoadAndAnAddedIcCardIsListed() {
        val server = BackendStandIn()
        // CT9012 and CT9013 carry the current time, so they fall inside any last-month filter,
        // while CT9011 keeps its fixed time.
        val now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
        // This IC card is the first row of the IC list later, so deleting position 0 removes it
        // and leaves only the card added in the test.
        server.user("U1001")!!.getAsJsonArray("icCards").add(JsonParser.parseString(
            """{"balance": 20.0, "cardId": "IC87654321", "cardNo": "87654321", "bindPhoneId": "B87654321", "show": true}"""))
        // The assertions below pair these trades with the filters: refunds find CT9013, recharges
        // find CT9012, and CT9011 is the consume trade opened with order type 1.
        server.user("U1001")!!.getAsJsonArray("rechargeCards").add(JsonParser.parseString("""{"cardId": "RC9011", "carrierId": "C09", "balance": 30.0,
            "trades": [{"orderCode": "CT9011", "orderType": "1", "orderTime": "2026-01-05 09:00:00", "transactionsAmount": 12.0, "balance": 30.0, "name": "江滨充电站"},
                {"orderCode": "CT9012", "orderType": "0", "orderTime": "$now", "transactionsAmount": 5.0, "balance": 35.0},
                {"orderCode": "CT9013", "orderType": "6", "orderTime": "$now", "transactionsAmount": 5.0, "balance": 30.0, "name": "退款"}]}"""))
        // The state is seeded before start here, while the other tests start first and change the
        // state afterwards.
        server.start()
        try {
            val home = ProgramStart.launch(server, "U1001").get()
            val cards = Robolectric.buildActivity(MyRechargeCardActivity::class.java, Intent(home, MyRechargeCardActivity::class.java)).setup().visible().get()
            // The card list request showing up in the log means the screen has asked the server
            // before its rows are checked.
            assertTrue(ProgramStart.runUntil(20_000) { server.log.any { it.startsWith("GET /app/carrier/charging/card/list") } })
            // a card's row opens it alone; its detail button opens its detail from the stand-in
            val rows = cards.findViewById<RecyclerView>(R.id.rvList)
            val listed = rows.adapter as BaseQuickAdapter<*, *>
            // Two rows are expected, so U1001's state holds one card besides RC9011.
            assertTrue(ProgramStart.runUntil(20_000) { listed.data.size == 2 })
            // two cards: their rows in the window, the one-card view's controls not shown
            assertTrue(ProgramStart.runUntil(5_000) { rows.findViewHolderForAdapterPosition(1)?.itemView?.let { it.isShown && it.getGlobalVisibleRect(Rect()) } == true })
            assertEquals(listOf(false, false), listOf(R.id.btnRecord, R.id.bannerCard).map { cards.findViewById<View>(it).isShown })
            // The item click listener is called directly with RC9011's index, since the card
            // number the app reads is the cardId seeded above.
            listed.getOnItemClickListener()!!.onItemClick(listed, rows, listed.data.indexOfFirst { (it as ChargingCardRsp).chargingCardNo == "RC9011" })
            // The row click starts MyRechargeCardActivity again, this time for that single card.
            val card = Robolectric.buildActivity(MyRechargeCardActivity::class.java, shadowOf(cards).nextStartedActivity).setup().get()
            assertTrue(ProgramStart.runUntil(20_000) { card.currentItem?.chargingCardNo == "RC9011" })
            // The condition never holds, so this only lets 1,100 ms pass before the click; its
            // result is ignored.
            ProgramStart.runUntil(1_100) { false }
            card.findViewById<View>(R.id.btnDetail).performClick()
            val detail = Robolectric.buildActivity(RechargeCardDetailActivity::class.java, shadowOf(card).nextStartedActivity).setup().get()
            assertTrue(ProgramStart.runUntil(20_000) { detail.findViewById<TextView>(R.id.txvStatus).text.toString() == "在用" })
            // The log keeps the full query string, so the detail request must name exactly RC9011.
            assertTrue(server.log.any { it == "GET /app/carrier/charging/card/detail?chargingCardNo=RC9011" })
            // its balance: for the user's own card (the master card) 记录 shows in the window, below the header
            ProgramStart.runUntil(1_100) { false }
            card.findViewById<View>(R.id.btnCode).performClick()
            val balance = Robolectric.buildActivity(MyBalanceActivity::class.java, shadowOf(card).nextStartedActivity).setup().get()
            // Being shown and having a visible rect together mean 记录 lies inside the window and is
            // not just marked visible.
            assertTrue(ProgramStart.runUntil(20_000) { balance.findViewById<View>(R.id.btnRecord).let { it.isShown && it.getGlobalVisibleRect(Rect()) } })
            // its trade record, filtered to the last month's refunds
            card.findViewById<View>(R.id.btnRecord).performClick()
            val trades = Robolectric.buildActivity(RechargeCardTradeListActivity::class.java, shadowOf(card).nextStartedActivity).setup().get()
            @Suppress("UNCHECKED_CAST")
            fun traded() = (trades.findViewById<RecyclerView>(R.id.rvTransRecord).adapter as BaseQuickAdapter<RechargeCardTradeMultiple, *>).data
                .mapNotNull { it.content?.orderCode }
            assertTrue(ProgramStart.runUntil(20_000) { traded().size == 3 })
            // The clicks must come in this order: open the filter, pick refunds and one month,
            // then confirm.
            listOf(R.id.txvMenuScreen, R.id.rbQueryRefund, R.id.rbQueryOneMonth, R.id.btnQueryOK).forEach { trades.findViewById<View>(it).performClick() }
            assertTrue(ProgramStart.runUntil(20_000) { traded() == listOf("CT9013") })
            // the last month's consumes are none: the empty list says so and its 筛选 opens the filter, where recharges find one
            listOf(R.id.txvMenuScreen, R.id.rbQueryConsume, R.id.btnQueryOK).forEach { trades.findViewById<View>(it).performClick() }
            // Read as a lambda so that each poll sees the adapter's current empty layout.
            val empty = { (trades.findViewById<RecyclerView>(R.id.rvTransRecord).adapter as BaseQuickAdapter<*, *>).emptyLayout }
            // Null unless the 筛选 view exists in the empty layout and is shown.
            val screen = { empty()?.findViewById<TextView>(R.id.txvQueryMore)?.takeIf { it.isShown } }
            assertTrue(ProgramStart.runUntil(20_000) { traded().isEmpty() && screen()?.hint?.toString() == "筛选" && "暂无数据" in ProgramStart.visibleTexts(empty()!!) })
            screen()!!.performClick()
            // Checked right after the click, with no polling, so opening the filter panel must
            // happen at once.
            assertEquals(View.VISIBLE, trades.findViewById<View>(R.id.frlScreenDialog).visibility)
            listOf(R.id.rbQueryRecharge, R.id.btnQueryOK).forEach { trades.findViewById<View>(it).performClick() }
            // Recharges with the kept month leave only CT9012.
            assertTrue(ProgramStart.runUntil(20_000) { traded() == listOf("CT9012") })
            // a consume trade's row opens its detail: the card and the station it paid at
            val trade = Robolectric.buildActivity(RechargeCardTradeDetailActivity::class.java, Intent(home, RechargeCardTradeDetailActivity::class.java)
                .putExtra("BUNDLE_RECHARGE_CARD_ORDER_CODE", "CT9011").putExtra("BUNDLE_RECHARGE_CARD_ORDER_TYPE", "1")).setup().get()
            // Row 6 holds the station name seeded on CT9011, and row 3 the card it was paid with.
            assertTrue(ProgramStart.runUntil(20_000) { trade.findViewById<TextView>(R.id.txvItem6Right).text.toString() == "江滨充电站" })
            assertEquals("RC9011", trade.findViewById<TextView>(R.id.txvItem3Right).text.toString())

            // As MyICCardListActivity's add button opens it: on success it goes on to the card list.
            val add = Robolectric.buildActivity(AddICCardActivity::class.java,
                Intent(home, AddICCardActivity::class.java).putExtra("BUNDLE_IC_ADD_NEW", true)).setup().get()
            add.findViewById<EditText>(R.id.edtICCardNO).setText("12345678")
            add.findViewById<EditText>(R.id.edtICCardPasswd).setText("123456")
            add.findViewById<View>(R.id.txvICCardSubmit).performClick()
            // The next screen is only read once the add has finished and started it.
            assertTrue(ProgramStart.runUntil(20_000) { shadowOf(add).peekNextStartedActivity() != null })
            val list = Robolectric.buildActivity(MyICCardListActivity::class.java, shadowOf(add).nextStartedActivity).setup().get()
            val adapter = list.findViewById<RecyclerView>(R.id.rvICCardList).adapter as BaseQuickAdapter<*, *>
            // The seeded IC card and the newly added 12345678 give two rows.
            assertTrue(ProgramStart.runUntil(20_000) { adapter.data.size == 2 })
            // deleting the card the state held: it leaves the state and the list
            adapter.getOnItemChildClickListener()!!.onItemChildClick(adapter, list.findViewById(R.id.rvICCardList), 0)
            assertTrue(ProgramStart.runUntil(20_000) { adapter.data.size == 1 })
            // The server's state, not only the list, must have lost the deleted card.
            assertEquals(listOf("12345678"), server.user("U1001")!!.getAsJsonArray("icCards").map { it.asJsonObject.get("cardNo").asString })
        } finally {
            server.stop()
        }
    }

    /**
     * Covers how deductions show on coupon rows and sending a transferable coupon to another user
     * by phone.
     */
    @Test
    fun aCouponSentByPhoneMovesToTheFriend() {
        // The state is changed after start, so the requests made afterwards see these users and
        // coupons.
        val server = BackendStandIn().start()
        // The friend's phone is the number typed into the send page below.
        server.state.getAsJsonArray("users").add(JsonParser.parseString("""{"userId": "U7001", "phone": "13700000007"}"""))
        server.user("U1001")!!.getAsJsonArray("coupons").add(JsonParser.parseString(
            """{"couponId": "CP77", "couponName": "好友8元券", "aucType": 1, "amount": 8.0, "status": 0, "transferable": true,
                "validEndTime": "2099-12-31 23:59:59"}"""))
        // CP78 is worth 10.0 with 2.0 deducted, so its row must show 2.0 deducted and 10.0 − 2.0 =
        // 8.0 left.
        server.user("U1001")!!.getAsJsonArray("coupons").add(JsonParser.parseString(
            """{"couponId": "CP78", "couponName": "累计10元券", "aucType": 1, "amount": 10.0, "status": 0, "deductMany": true, "deducted": 2.0}"""))
        try {
            val home = ProgramStart.launch(server, "U1001").get()
            // The ongoing order request marks the home screen as loaded before switching to the
            // mine tab.
            assertTrue(ProgramStart.runUntil(20_000) { server.log.any { it.startsWith("GET /order/onGoing/list") } })
            home.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.i_mine
            ProgramStart.runUntil(1_000) { false }
            home.findViewById<View>(R.id.rlMyCoupon).performClick()
            val tickets = Robolectric.buildActivity(MyCardTicketActivity::class.java, shadowOf(home).nextStartedActivity).setup().visible().get()
            val list = { tickets.findViewById<RecyclerView>(R.id.rvCardTicket) }
            // Coupons are identified by aucId, which carries the couponId seeded above.
            fun shown() = (list()?.adapter as? BaseQuickAdapter<*, *>)?.data.orEmpty().map { (it as CouponItem).aucId }
            // CP77's row must have a laid-out view holder, as its send button is clicked from it
            // below.
            assertTrue(ProgramStart.runUntil(20_000) { "CP77" in shown() && list()!!.findViewHolderForAdapterPosition(shown().indexOf("CP77")) != null })
            // a row shows what was deducted and what is left only for a coupon deducted many times (rows bound as the list binds them)
            @Suppress("UNCHECKED_CAST")
            val rows = list()!!.adapter as BaseQuickAdapter<*, BaseViewHolder>
            // A fresh view holder is created and bound for the given position, so a row can be
            // checked whether or not it is on screen.
            fun deduction(id: String) = rows.createViewHolder(list()!!, rows.getItemViewType(shown().indexOf(id))).also { rows.bindViewHolder(it, shown().indexOf(id)) }
                .itemView.let { row -> listOf(R.id.txvHasDeductAmount, R.id.txvAvailableAmount).map { row.findViewById<TextView>(it) } }
                .filter { v -> generateSequence<View>(v) { it.parent as? View }.all { it.visibility == View.VISIBLE } }.map { it.text.toString() }
            assertEquals(listOf<String>(), deduction("CP77"))
            assertEquals(listOf("已抵扣：2.0元", "剩余可抵扣：8.0元"), deduction("CP78"))
            list()!!.findViewHolderForAdapterPosition(shown().indexOf("CP77"))!!.itemView.findViewById<View>(R.id.txvSend).performClick()
            ProgramStart.runUntil(1_000) { false }
            (tickets.supportFragmentManager.findFragmentByTag("SendTypeDialog") as DialogFragment).requireView().findViewById<View>(R.id.btnPhone).performClick()

            val send = Robolectric.buildActivity(SendByPhoneCouponsActivity::class.java, shadowOf(tickets).nextStartedActivity).setup().get()
            // its send page shows no deduction either
            assertTrue(generateSequence(send.findViewById<View>(R.id.txvHasDeductAmount)) { it.parent as? View }.any { it.visibility != View.VISIBLE })
            send.findViewById<EditText>(R.id.editPhone).setText("13700000007")
            // the confirmation's 取消 sends nothing, 确认 sends it
            val sent = { server.log.count { it.startsWith("POST /app/member/coupon/giveCouponByPhone") } }
            // Each pass opens the confirmation again: 取消 must leave the count at 0, then 确认 must
            // raise it to exactly 1.
            for ((button, count) in listOf(R.id.btnCancel to 0, R.id.btnOk to 1)) {
                send.findViewById<View>(R.id.btnCard).performClick()
                assertTrue(ProgramStart.runUntil(20_000) { ProgramStart.shownDialogs().any { it.findViewById<View>(button) != null } })
                // The last matching dialog is used, since earlier dialogs may still be listed.
                ProgramStart.shownDialogs().last { it.findViewById<View>(button) != null }.findViewById<View>(button).performClick()
                assertTrue(ProgramStart.runUntil(20_000) { sent() >= count })
                // Waits up to 5 s for any extra request, so that the exact count checked next also
                // rules out duplicates.
                ProgramStart.runUntil(5_000) { sent() > count }
                assertEquals(count, sent())
            }
            assertTrue(ProgramStart.runUntil(20_000) { send.isFinishing })
            val coupons = { id: String -> server.user(id)!!.getAsJsonArray("coupons").map { it.asJsonObject.get("couponId").asString } }
            // CP77 must have left U1001's coupons and reached U7001's.
            assertEquals(false to true, ("CP77" in coupons("U1001")) to ("CP77" in coupons("U7001")))
        } finally {
            server.stop()
        }
    }

    /** My coupons, made again (screen turned), keeps each tab's own list: its pages ask again for the unused, used and expired ones. */
    @Test
    fun couponTabsKeepTheirListsWhenTheScreenTurns() {
        // The server is started before the user signs in and the coupon screen is opened.
        val server = BackendStandIn().start()
        try {
            val home = ProgramStart.launch(server, "U1001").get()
            // The controller is kept without get() so that recreate can be called on it.
            val tickets = Robolectric.buildActivity(MyCardTicketActivity::class.java, Intent(home, MyCardTicketActivity::class.java)).setup().visible()
            // Collects the couponStatus values the coupon requests asked for, one per tab.
            fun asked() = server.log.filter { it.startsWith("GET /app/member/coupon/new?") }.map { it.substringAfter("couponStatus=").substringBefore("&") }.toSet()
            assertTrue(ProgramStart.runUntil(20_000) { asked() == setOf("0", "1", "2") })
            // The log is cleared so that the second check only sees requests made after the
            // recreate.
            server.log.clear()
            tickets.recreate()
            assertTrue(ProgramStart.runUntil(20_000) { asked() == setOf("0", "1", "2") })
        } finally {
            server.stop()
        }
    }

    /**
     * Covers a family member signed in as U9402 who sees the card that U9401 shares with them.
     */
    @Test
    fun aFamilyMemberSeesTheSharedCardWithTheLimitSetForThem() {
        val server = BackendStandIn().start()
        // The family entry's phone is U9402's number, with a limit of 150.0 of which 20.0 is used;
        // both values appear on the balance page.
        AddedData.user(server, "U9401", "13900009401", "持卡人").getAsJsonArray("rechargeCards").add(JsonParser.parseString("""{"cardId": "RC9401",
            "carrierId": "C09", "balance": 80.0, "family": [{"id": "F9401", "userPhone": "13900009402", "userNickname": "家人", "ifLimit": true,
            "creditLineTotalAmount": "150.0", "consumptionAmount": 20.0}], "trades": [{"orderCode": "CT9401", "orderType": "1",
            "orderTime": "2026-02-03 10:00:00", "transactionsAmount": 7.5, "balance": 80.0, "name": "亲情电站"}]}"""))
        AddedData.user(server, "U9402", "13900009402", "家人")
        // The station's name matches the trade's name and is expected in the card's station list.
        AddedData.station(server, "S9401", "亲情电站", 26.08, 119.30)
        try {
            val home = ProgramStart.launch(server, "U9402").get()
            // the family member's cards: the shared one, with their limit and no family numbers
            val cards = Robolectric.buildActivity(MyRechargeCardActivity::class.java, Intent(home, MyRechargeCardActivity::class.java)).setup().visible().get()
            assertTrue(ProgramStart.runUntil(20_000) { cards.currentItem?.chargingCardNo == "RC9401" })
            // The member sees the limit button, but not the family button.
            assertEquals(listOf(View.VISIBLE, View.GONE), listOf(R.id.btnLimit, R.id.btnFamily).map { cards.findViewById<View>(it).visibility })
            // one card: the one-card view's controls in the window, no list
            assertTrue(ProgramStart.runUntil(5_000) { listOf(R.id.btnRecord, R.id.btnStation).all { cards.findViewById<View>(it).let { v -> v.isShown && v.getGlobalVisibleRect(Rect()) } } })
            assertEquals(false, cards.findViewById<View>(R.id.rvList).isShown)
            // its banner opens the card's balance: the member's branch (the limit set for them and what they used), not the holder's
            val pages = cards.findViewById<Banner<*, *>>(R.id.bannerCard).viewPager2.getChildAt(0) as RecyclerView
            pages.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            val balance = Robolectric.buildActivity(MyBalanceActivity::class.java, shadowOf(cards).nextStartedActivity).setup().visible().get()
            assertTrue(ProgramStart.runUntil(20_000) { balance.findViewById<TextView>(R.id.txvAccount).text.toString() == "80.0" })
            assertEquals(listOf("150.0", "20.0"), listOf(R.id.txvCreditLineTotalAmount, R.id.txvConsumptionAmount).map { balance.findViewById<TextView>(it).text.toString() })
            // rlLayout, the member's branch, is visible and rlMasterLayout, the holder's, is gone.
            assertEquals(listOf(View.VISIBLE, View.GONE), listOf(R.id.rlLayout, R.id.rlMasterLayout).map { balance.findViewById<View>(it).visibility })
            // the shared card's 记录 lists its charge, its 电站 the carrier's station
            cards.findViewById<View>(R.id.btnRecord).performClick()
            val trades = Robolectric.buildActivity(RechargeCardTradeListActivity::class.java, shadowOf(cards).nextStartedActivity).setup().visible().get()
            assertTrue(ProgramStart.runUntil(20_000) { (trades.findViewById<RecyclerView>(R.id.rvTransRecord).adapter as BaseQuickAdapter<*, *>).data
                .mapNotNull { (it as RechargeCardTradeMultiple).content?.transactionsAmount } == listOf(7.5) })
            // its row opens the trade's detail
            val tradeList = trades.findViewById<RecyclerView>(R.id.rvTransRecord)
            // The first entry with content is a trade row, so its view holder is the one clicked.
            tradeList.findViewHolderForAdapterPosition((tradeList.adapter as BaseQuickAdapter<*, *>).data.indexOfFirst { (it as RechargeCardTradeMultiple).content != null })!!.itemView.performClick()
            val trade = Robolectric.buildActivity(RechargeCardTradeDetailActivity::class.java, shadowOf(trades).nextStartedActivity).setup().get()
            assertTrue(ProgramStart.runUntil(20_000) { trade.findViewById<TextView>(R.id.txvItem3Right).text.toString() == "RC9401" })
            cards.findViewById<View>(R.id.btnStation).performClick()
            val stations = Robolectric.buildActivity(RechargeCardStationListActivity::class.java, shadowOf(cards).nextStartedActivity).setup().get()
            assertTrue(ProgramStart.runUntil(20_000) { (stations.findViewById<RecyclerView>(R.id.rvList).adapter as BaseQuickAdapter<*, *>).data
                .map { (it as ChargingCardStationRsp).stationName } == listOf("亲情电站") })
        } finally {
            server.stop()
        }
    }

    /** A user without cards sees the empty card page: the list asks for the cards on offer and shows their add button. */
    @Test
    fun aUserWithoutCardsIsOfferedOne() {
        val server = BackendStandIn().start()
        // Nothing is added to U9403's cards, so the card list stays empty.
        AddedData.user(server, "U9403", "13900009403", "新用户")
        try {
            val home = ProgramStart.launch(server, "U9403").get()
            val cards = Robolectric.buildActivity(MyRechargeCardActivity::class.java, Intent(home, MyRechargeCardActivity::class.java)).setup().visible().get()
            // The add button is looked up in the adapter's empty layout, not in the list's rows.
            assertTrue(ProgramStart.runUntil(20_000) {
                (cards.findViewById<RecyclerView>(R.id.rvList).adapter as BaseQuickAdapter<*, *>).emptyLayout?.findViewById<View>(R.id.txvAddCard)?.visibility == View.VISIBLE
            })
        } finally {
            server.stop()
        }
    }
}
