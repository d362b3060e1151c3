package com.prilelor.newenergyandroid.ui.activity.rechargecard

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

/** Gift cards: a card from my gift cards sent by phone moves to the friend, and the success screen names the phone. */
@RunWith(RobolectricTestRunner::class)
class GiftCardJobTest {

    @Test
    fun aGiftCardSentByPhoneMovesToTheFriend() {
        val server = BackendStandIn().start()
        try {
            val home = ProgramStart.launch(server, "U1001").get()
            val cards = Robolectric.buildActivity(MyGiftCardsActivity::class.java, Intent(home, MyGiftCardsActivity::class.java)).setup().get()
            val list = cards.findViewById<RecyclerView>(R.id.rvToUsedList)
            assertTrue(ProgramStart.runUntil(20_000) { list.findViewHolderForAdapterPosition(0) != null })
            list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btnGift).performClick()
            ProgramStart.runUntil(1_000) { false }
            (cards.supportFragmentManager.findFragmentByTag("SendTypeDialog") as DialogFragment).requireView().findViewById<View>(R.id.btnPhone).performClick()

            val send = Robolectric.buildActivity(SendByPhoneActivity::class.java, shadowOf(cards).nextStartedActivity).setup().get()
            send.findViewById<EditText>(R.id.editPhone).setText("13900000003")
            send.findViewById<View>(R.id.btnCard).performClick()
            assertTrue(ProgramStart.runUntil(20_000) { send.supportFragmentManager.findFragmentByTag("CommonDialog") != null })
            (send.supportFragmentManager.findFragmentByTag("CommonDialog") as DialogFragment).dialog!!.findViewById<View>(R.id.btnOk).performClick()
            assertTrue(ProgramStart.runUntil(20_000) { shadowOf(send).peekNextStartedActivity() != null })

            val done = Robolectric.buildActivity(CardPaySuccessfulActivity::class.java, shadowOf(send).nextStartedActivity).setup().get()
            assertEquals("13900000003", done.findViewById<TextView>(R.id.txvPhone).text.toString())
            val status = { id: String -> server.user(id)!!.getAsJsonArray("giftCards").map { it.asJsonObject.get("status").asInt } }
            assertEquals(listOf(2) to listOf(1), status("U1001") to status("U1002"))
        } finally {
            server.stop()
        }
    }
}
