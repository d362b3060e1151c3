package com.prilelor.newenergyandroid.ui.activity.meow

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import com.king.zxing.util.CodeUtils
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.GreenFindUserIntegralRecord
import com.prilelor.newenergyandroid.model.MeowIntegral
import com.prilelor.newenergyandroid.model.MeowPoints
import com.prilelor.newenergyandroid.model.MyFriend
import com.prilelor.newenergyandroid.model.RechargeMeowTradeMultiple
import com.prilelor.newenergyandroid.ui.activity.account.MeowIntegralActivity
import com.prilelor.newenergyandroid.ui.activity.green.GreenHomeActivity
import com.prilelor.newenergyandroid.ui.activity.green.GreenMyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.backend.BackendStandIn

/**
 * From the Mine tab: the meow wallet's trades, the points records and the meow points (income and spending apart) list the
 * user's; the payment code is a QR code of "99" + the encrypted payload; the invitations list the invited friends.
 * A green-electricity bubble tapped adds its points, and my green records list it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MeowJobsTest {

    /**
     * Returns an empty list when the view is missing or its adapter is not a BaseQuickAdapter, so
     * the waits can poll before the list exists.
     */
    private fun data(activity: android.app.Activity, list: Int) =
        (activity.findViewById<RecyclerView>(list)?.adapter as? BaseQuickAdapter<*, *>)?.data.orEmpty()

    @Test
    fun meowTradesAndPointsListAndThePaymentCodeDecodes() {
        val server = BackendStandIn().start()
        val user = server.user("U1001")!!
        // MB71 is a recharge on 2026-03-02 and MB72 a spend on 2026-03-05.
        user.add("meowTrades", JsonParser.parseString("""[
            {"orderCode": "MB71", "busiType": 1, "busiTypeName": "充值", "createTime": "2026-03-02 10:00:00", "beanNum": 30.0, "getBeanNum": 30.0},
            {"orderCode": "MB72", "busiType": 2, "busiTypeName": "消费", "createTime": "2026-03-05 18:30:00", "beanNum": -6.5, "lostBeanNum": 6.5}]"""))
        user.add("integralRecords", JsonParser.parseString("""[{"id": "IR71", "integral": 50, "changeType": 1, "changeTypeStr": "签到",
            "changeTypeName": "签到", "createTime": "2026-03-01 09:00:00", "tradeType": 1}]"""))
        // paymentType 1 marks the income record and 2 the spending record, so each record should
        // land in a different list.
        user.add("pointRecords", JsonParser.parseString("""[{"changeTypeName": "邀请好友", "paymentType": 1, "integral": "20", "createTime": "2026-03-03 10:00:00"},
            {"changeTypeName": "兑换", "paymentType": 2, "integral": "-8", "createTime": "2026-03-04 10:00:00"}]"""))
        try {
            val home = ProgramStart.launch(server, "U1001").get()
            // The home screen's ongoing-order request appearing in the server log is taken as a
            // sign that home has started up.
            assertTrue(ProgramStart.runUntil(20_000) { server.log.any { it.startsWith("GET /order/onGoing/list") } })
            // The Mine tab is selected through the bottom navigation, then 1 s of program time is
            // let pass for it to show.
            home.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.i_mine
            ProgramStart.runUntil(1_000) { false }

            home.findViewById<View>(R.id.btnMWallet).performClick()
            val wallet = Robolectric.buildActivity(MeowBalanceActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
            wallet.findViewById<View>(R.id.btnTransRecord).performClick()
            val trades = Robolectric.buildActivity(MeowTradeListActivity::class.java, shadowOf(wallet).nextStartedActivity).setup().get()
            // The trade list mixes kinds of items; only CONTENT items carry trades, so only their
            // order codes are compared.
            fun traded() = data(trades, R.id.rvTransRecord).map { it as RechargeMeowTradeMultiple }
            .filter { it.itemType == RechargeMeowTradeMultiple.CONTENT }.map { it.content?.orderCode }
            assertTrue(ProgramStart.runUntil(20_000) { traded().isNotEmpty() })
            // Newest first: MB72 from March 5 comes before MB71 from March 2.
            assertEquals(listOf("MB72", "MB71"), traded())

            ProgramStart.runUntil(1_100) { false }
            home.findViewById<View>(R.id.rlIntegral).performClick()
            val points = Robolectric.buildActivity(MeowIntegralActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
            assertTrue(ProgramStart.runUntil(20_000) { data(points, R.id.rvPointIncomeList).isNotEmpty() })
            assertEquals(listOf("IR71"), data(points, R.id.rvPointIncomeList).map { (it as MeowIntegral).id })

            ProgramStart.runUntil(1_100) { false }
            home.findViewById<View>(R.id.btnMCode).performClick()
            val code = Robolectric.buildActivity(MeowCodeActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
            val image = code.findViewById<ImageView>(R.id.imvQRCode)
            // the layout's placeholder is a bitmap too: wait for the code's own to decode
            fun text() = (image.drawable as? BitmapDrawable)?.let { CodeUtils.parseCode(it.bitmap) }.orEmpty()
            assertTrue(ProgramStart.runUntil(20_000) { text().isNotEmpty() })
            // The decoded text is passed as the failure message; it must start with "99" and be
            // longer than 100 characters.
            assertTrue(text(), text().startsWith("99") && text().length > 100)

            ProgramStart.runUntil(1_100) { false }
            home.findViewById<View>(R.id.txvMeow).performClick()
            val meowPoints = Robolectric.buildActivity(MeowPointsActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
            // Both lists are awaited before either is compared.
            assertTrue(ProgramStart.runUntil(20_000) { listOf(R.id.rvPointIncomeList, R.id.rvPointOutcomeList).all { data(meowPoints, it).isNotEmpty() } })
            // The paymentType 1 record goes to the income list and the paymentType 2 record to the
            // spending list.
            assertEquals(listOf("邀请好友"), data(meowPoints, R.id.rvPointIncomeList).map { (it as MeowPoints).changeTypeName })
            assertEquals(listOf("兑换"), data(meowPoints, R.id.rvPointOutcomeList).map { (it as MeowPoints).changeTypeName })
        } finally {
            server.stop()
        }
    }

    @Test
    fun invitedFriendsAreListedWithTheirCount() {
        val server = BackendStandIn().start()
        server.user("U1001")!!.add("friends", JsonParser.parseString("""[{"headPic": "", "name": "新朋友71", "createTime": "2026-03-03 12:00:00"}]"""))
        try {
            val home = ProgramStart.launch(server, "U1001").get()
            assertTrue(ProgramStart.runUntil(20_000) { server.log.any { it.startsWith("GET /order/onGoing/list") } })
            home.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.i_mine
            ProgramStart.runUntil(1_000) { false }
            home.findViewById<View>(R.id.rlMyFriend).performClick()
            val friends = Robolectric.buildActivity(MyFriendActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
            assertTrue(ProgramStart.runUntil(20_000) { data(friends, R.id.rvMyFriend).isNotEmpty() })
            // The friend's seeded name is expected in beInvitedUserName.
            assertEquals(listOf("新朋友71"), data(friends, R.id.rvMyFriend).map { (it as MyFriend).beInvitedUserName })
            // The count shown matches the single seeded friend.
            assertEquals("1", friends.findViewById<android.widget.TextView>(R.id.txvNumber).text.toString())
        } finally {
            server.stop()
        }
    }

    @Test
    fun greenHomeReceivesABubbleAndMyRecordsListIt() {
        val server = BackendStandIn().start()
        // The user starts with 7 points and one bubble worth 9 points whose surplusSeconds is "0".
        server.user("U1001")!!.add("green", JsonParser.parseString("""{"totalIntegral": 7,
            "bubbles": [{"id": "GB71", "integral": "9", "type": "1", "typeName": "充电", "surplusSeconds": "0", "expireDate": "2099-12-31"}],
            "records": [{"id": "GR71", "integral": "7", "receiveTime": "2026-02-01 08:00:00", "type": "2", "typeName": "光伏"}]}"""))
        try {
            val home = ProgramStart.launch(server, "U1001").get()
            val green = Robolectric.buildActivity(GreenHomeActivity::class.java, Intent(home, GreenHomeActivity::class.java)).setup().get()
            val bubble = green.findViewById<View>(R.id.llPao1)
            // The first bubble view must be shown and tagged with the seeded bubble's id, so the
            // tap below collects that bubble.
            assertTrue(ProgramStart.runUntil(20_000) { bubble.visibility == View.VISIBLE && bubble.tag == "GB71" })
            bubble.performClick()
            assertTrue(ProgramStart.runUntil(20_000) {
                // After the tap the server total must be 7 + 9 = 16.
                server.user("U1001")!!.getAsJsonObject("green").get("totalIntegral").asInt == 16
            })

            ProgramStart.runUntil(1_100) { false }
            green.findViewById<View>(R.id.rlTopLeft).performClick()
            val mine = Robolectric.buildActivity(GreenMyActivity::class.java, shadowOf(green).nextStartedActivity).setup().get()
            // My records must now hold two entries: the seeded one plus the one just collected.
            assertTrue(ProgramStart.runUntil(20_000) { data(mine, R.id.rcList).size == 2 })
            // The new 9-point record comes before the older 7-point record.
            assertEquals(listOf("9", "7"), data(mine, R.id.rcList).map { (it as GreenFindUserIntegralRecord).integral })
        } finally {
            server.stop()
        }
    }
}
