/*
 * Pins down Utils' coupon type names and two card screens running against a BackendStandIn server.
 * The family screen is checked with a card whose family list is already at FAMILY_NUMBER_LIMIT.
 * The exchange flow goes from ExchangeCodeActivity to ExchangeActivity. The server's state is
 * edited directly to set up each case. The outcome is read from the screens, from the server's
 * request log and from the balances the server holds.
 */
package com.prilelor.newenergyandroid.utils

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.ChargingCardRsp
import com.prilelor.newenergyandroid.ui.activity.rechargecard.ExchangeActivity
import com.prilelor.newenergyandroid.ui.activity.rechargecard.ExchangeCodeActivity
import com.prilelor.newenergyandroid.ui.activity.rechargecard.FamilyListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn
import standin.backend.FAMILY_NUMBER_LIMIT
import java.time.Duration

/** The rules the coupon and card screens rest on: the names of coupon types, the family-number limit, the exchange-code check and exchange. */
@RunWith(RobolectricTestRunner::class)
class CardRulesTest {

    @Test
    fun couponTypesHaveTheirNames() {
        // Types 1, 2 and 4 have fixed names.
        assertEquals("充电服务费抵用券", Utils.getCouponTypeStr(1))
        assertEquals("充电电费抵用券", Utils.getCouponTypeStr(2))
        assertEquals("停车抵用券", Utils.getCouponTypeStr(4))
    }

    @Test
    fun newCouponTypesNameTheirSourceAndTimeSlot() {
        // With type 1 the source name is used, and the time-slot suffix is added only when the
        // flag is true.
        assertEquals("新人礼包 | 时段券", Utils.getCouponTypeStrNew(1, "新人礼包", true))
        assertEquals("新人礼包", Utils.getCouponTypeStrNew(1, "新人礼包", false))
        // Type 2 has a fixed name whatever the source, and an unknown type such as 9 falls back to
        // 其他.
        assertEquals("商城优惠券", Utils.getCouponTypeStrNew(2, "新人礼包", true))
        assertEquals("其他", Utils.getCouponTypeStrNew(9, "", false))
    }

    @Test
    fun aCardWithAllItsFamilyNumbersAddsNoMore() {
        val server = BackendStandIn().start()
        try {
            val home = ProgramStart.launch(server, "U1001").get()
            // After launch, the first card's family list is filled with exactly
            // FAMILY_NUMBER_LIMIT entries, ids F0 upward, so the family screen built next loads a
            // full list.
            server.user("U1001")!!.getAsJsonArray("rechargeCards")[0].asJsonObject.add("family", JsonArray().apply {
                repeat(FAMILY_NUMBER_LIMIT) { add(JsonObject().apply { addProperty("id", "F$it"); addProperty("phone", "1390000000$it") }) }
            })
            val family = Robolectric.buildActivity(FamilyListActivity::class.java, Intent(home, FamilyListActivity::class.java)
                .putExtra("BUNDLE_RECHARGE_CARD_NO", "RC1").putExtra("BUNDLE_RECHARGE_CARD_ID", "RC1")).setup().get()
            val label = family.findViewById<TextView>(R.id.txvLabLimit)
            val list = family.findViewById<RecyclerView>(R.id.rvList).adapter as BaseQuickAdapter<*, *>
            // The screen is ready once its label names the limit and its adapter holds that many
            // rows.
            assertTrue(ProgramStart.runUntil(20_000) { label.text == "最多可以添加${FAMILY_NUMBER_LIMIT}个亲情号" && list.data.size == FAMILY_NUMBER_LIMIT })
            val add = family.findViewById<TextView>(R.id.btnAdd)
            val text = add.text.toString()
            // Tapping add with the list full leaves the button text unchanged after the looper
            // idles, and no FamilyShareDialog fragment is opened.
            add.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(text, add.text.toString())
            assertTrue(family.supportFragmentManager.fragments.none { it.javaClass.simpleName == "FamilyShareDialog" })
        } finally {
            server.stop()
        }
    }

    @Test
    fun exchangeCodeMustBeGivenAndKnownBeforeTheExchange() {
        val server = BackendStandIn().start()
        // my second card, of carrier C01, and a gift card of that carrier to exchange onto it
        server.user("U1001")!!.getAsJsonArray("rechargeCards").add(JsonParser.parseString("""{"cardId": "RCX2", "carrierId": "C01", "balance": 0.0}"""))
        // The gift card belongs to carrier C01, the same carrier as the card RCX2 added for the
        // user just above, and carries both the exchange code and the safe code the test enters
        // later.
        server.state.add("giftCards", JsonParser.parseString("""[{"giftCardDetailId": "GDX2", "exchangeCode": "8888000099990000", "safeCode": "4321",
            "denomination": 25.0, "used": false, "carrierId": "C01"}]"""))
        try {
            val home = ProgramStart.launch(server, "U1001").get()
            // The card is passed as a ChargingCardRsp object under BUNDLE_RECHARGE_CARD_ID, not as
            // a plain id string.
            val card = ChargingCardRsp(chargingCardNo = "RCX2", carrierId = "C01", carrieUserChargingCardId = "RCX2")
            val screen = Robolectric.buildActivity(ExchangeCodeActivity::class.java,
                Intent(home, ExchangeCodeActivity::class.java).putExtra("BUNDLE_RECHARGE_CARD_ID", card)).setup().get()
            val code = screen.findViewById<EditText>(R.id.editCode)
            val next = screen.findViewById<View>(R.id.txvNextStep)
            // Counts the lookup requests in the server log, so each step can show how many lookups
            // the screen sent.
            val asked = { server.log.count { it.startsWith("GET /app/giftcardDetail/getGiftCardByExchangeCode") } }
            // Advances the main looper two seconds so that delayed work and dialogs can appear.
            val later = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) }

            // With an empty code, the next step sends no lookup at all.
            next.performClick()
            later()
            assertEquals(0, asked())

            // An unknown code sends exactly one lookup and opens no next screen; the dialog must
            // show the server's own refusal text.
            code.setText("0000000000000000")
            next.performClick()
            assertTrue(ProgramStart.runUntil(20_000) { asked() == 1 })
            later()
            assertNull(shadowOf(screen).peekNextStartedActivity())
            // the server's reason for refusing the code, not "HTTP 400 Bad Request"
            assertTrue(ProgramStart.shownDialogs().any { "兑换码无效或已使用" in ProgramStart.visibleTexts(it.window!!.decorView) })

            // A known code leads to a started ExchangeActivity, which is built from the recorded
            // intent.
            code.setText("8888000099990000")
            next.performClick()
            assertTrue(ProgramStart.runUntil(20_000) { shadowOf(screen).peekNextStartedActivity() != null })
            val exchange = Robolectric.buildActivity(ExchangeActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
            // with the safe code, the value goes onto my card of the gift card's carrier
            exchange.findViewById<EditText>(R.id.editCode).setText("4321")
            exchange.findViewById<View>(R.id.btnOk).performClick()
            val balances = { server.user("U1001")!!.getAsJsonArray("rechargeCards").map { it.asJsonObject.get("balance").asDouble } }
            // Only the second card receives the 25.0 face value, going from 0.0 to 25.0, while the
            // first card stays at 100.0.
            assertTrue(ProgramStart.runUntil(20_000) { balances() == listOf(100.0, 25.0) })
        } finally {
            server.stop()
        }
    }
}
