package com.prilelor.newenergyandroid.ui.activity.rechargecard

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.ui.activity.iccard.MyICCardListActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.backend.BackendStandIn

/** The card jobs against the stand-in: my recharge cards load, a bound IC card is listed. */
@RunWith(RobolectricTestRunner::class)
class CardJobsTest {

    @Test
    fun rechargeCardsLoadAndIcCardsList() {
        val server = BackendStandIn().start()
        try {
            val home = ProgramStart.launch(server, "U1001").get()
            Robolectric.buildActivity(MyRechargeCardActivity::class.java, Intent(home, MyRechargeCardActivity::class.java)).setup()
            assertTrue(ProgramStart.runUntil(20_000) { server.log.any { it.startsWith("GET /app/carrier/charging/card/list") } })

            server.routes["POST /app/icCard/bind"]!!(
                BackendStandIn.Call("POST", "/app/icCard/bind", emptyMap(), """{"cardNo":"12345678","password":"123456"}""", "U1001", server)
            )
            val list = Robolectric.buildActivity(MyICCardListActivity::class.java, Intent(home, MyICCardListActivity::class.java)).setup().get()
            val adapter = list.findViewById<RecyclerView>(R.id.rvICCardList).adapter as BaseQuickAdapter<*, *>
            assertTrue(ProgramStart.runUntil(20_000) { adapter.data.size == 1 })
        } finally {
            server.stop()
        }
    }
}
