/*
 * Seeds a user, a station and an ongoing order into the server's state before start(), then checks
 * the home and the message centre against that data. The home's charging bubble is polled until
 * its energy text matches the order, and the started-services queue is drained to find
 * NoticeService. Selecting the mine tab and tapping rlTitleMsg starts MsgCenterActivity, which the
 * test builds from the recorded intent. The list rows are read straight from the
 * BaseQuickAdapter's data, and row taps go through the adapter's click listener rather than
 * through views.
 */
package com.prilelor.newenergyandroid.ui.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import com.prilelor.newenergyandroid.AddedData
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.MessageContent
import com.prilelor.newenergyandroid.service.NoticeService
import com.prilelor.newenergyandroid.ui.activity.rechargecard.MyGiftCardsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.backend.BackendStandIn

/**
 * Messages and notifications of a user of the test's own: the home shows the charge under way in its bubble and the
 * charging notice starts; the message centre lists the messages, a gift-card message opens the gift cards, one without
 * a link asks for a newer app when tapped, and
 * "all read" marks them read on the stand-in and the list shows it.
 */
@RunWith(RobolectricTestRunner::class)
class MessagesJobTest {

    @Test
    fun messageCentreListsMessagesAndMarksAllRead() {
        val server = BackendStandIn()
        // All seeding happens on the unstarted server, so these records are in place before the
        // app's first request.
        val station = AddedData.station(server, "S9003", "上渡充电站", 26.0571, 119.3012)
        AddedData.user(server, "U9003", "13700009003", "上渡车主").getAsJsonArray("messages").apply {
            add(JsonParser.parseString("""{"id": "M91", "title": "礼品卡到账", "sendTime": "2026-01-03 09:00:00", "read": false, "link": {"businessType": 22}}"""))
            add(JsonParser.parseString("""{"id": "M92", "title": "开始充电", "sendTime": "2026-01-03 08:00:00", "read": true, "orderCode": "C9003"}"""))
            add(JsonParser.parseString("""{"id": "M93", "title": "新功能上线", "sendTime": "2026-01-03 07:00:00", "read": false}"""))
        }
        server.state.getAsJsonArray("orders").add(JsonParser.parseString("""{"userId": "U9003", "orderCode": "C9003", "mainOrderCode": "C9003",
            "ongoing": true, "chargeStatus": "2", "stationId": "S9003", "stationName": "上渡充电站", "pileCode": "S900301", "gunCode": "S90030101",
            "chargeQuantity": 1.5, "chargeTime": "00:15:00", "soc": 35, "chargingAmount": 1.8, "createTime": "2026-01-03 08:00:00"}"""))
        // Sets the first gun of the station's first pile to charging, in line with the ongoing
        // order on S9003.
        station.getAsJsonArray("piles")[0].asJsonObject.getAsJsonArray("guns")[0].asJsonObject.addProperty("status", "charging")
        server.start()
        try {
            val home = ProgramStart.launch(server, "U9003").get()
            // The charge under way: the home's bubble shows what it charged, and the charging notice gets the order
            val energy = home.findViewById<TextView>(R.id.txvValue1)
            // The order's chargeQuantity 1.5 must appear as the text "1.5". The bubble is filled
            // asynchronously, so the value is polled for.
            assertTrue(ProgramStart.runUntil(20_000) { energy.text.toString() == "1.5" })
            // Station name, chargeTime and soc are taken from the order as they stand. Soc 35
            // shows as "35", with no unit.
            assertEquals(listOf("上渡充电站", "00:15:00", "35"), listOf(R.id.txvCharging, R.id.txvValue2, R.id.txvValue3).map { home.findViewById<TextView>(it).text.toString() })
            val app = RuntimeEnvironment.getApplication()
            // generateSequence pulls started services until the queue gives null, so any() scans
            // each service started so far and stops at the first NoticeService intent.
            assertTrue(generateSequence { shadowOf(app).nextStartedService }.any { it.component?.className == NoticeService::class.java.name })
            assertEquals("A枪", NoticeService.chargingOrder?.gunName)

            home.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.i_mine
            // The condition is never true, so runUntil simply waits its full second before the
            // tap.
            ProgramStart.runUntil(1_000) { false }
            home.findViewById<View>(R.id.rlTitleMsg).performClick()
            val centre = Robolectric.buildActivity(MsgCenterActivity::class.java, shadowOf(home).nextStartedActivity).setup().visible().get()
            val list = centre.findViewById<RecyclerView>(R.id.rvMsgList)
            @Suppress("UNCHECKED_CAST")
            fun rows() = ((list?.adapter as? BaseQuickAdapter<MessageContent, *>)?.data).orEmpty()
            assertTrue(ProgramStart.runUntil(20_000) { rows().size == 3 })
            // The read flags map onto bmStatus: read true gives 1 and read false gives 2. The rows
            // keep the seeded order, which is also newest first by sendTime.
            assertEquals(listOf("礼品卡到账" to 2, "开始充电" to 1, "新功能上线" to 2), rows().map { it.bmTitle to it.bmStatus })
            val adapter = list.adapter as BaseQuickAdapter<*, *>
            // Row 0 is M91, whose link carries businessType 22; tapping it must start
            // MyGiftCardsActivity.
            adapter.getOnItemClickListener()!!.onItemClick(adapter, list, 0)
            assertEquals(MyGiftCardsActivity::class.java.name, shadowOf(centre).nextStartedActivity.component?.className)
            ProgramStart.runUntil(200) { false }
            // Row 2 is M93, which has no link. The tap shows the update toast, and the very next
            // line already sees the row as read (bmStatus 1) without polling.
            adapter.getOnItemClickListener()!!.onItemClick(adapter, list, 2)
            assertEquals("使用该功能，需更新APP版本", ShadowToast.getTextOfLatestToast())
            assertEquals(1, rows()[2].bmStatus)

            centre.findViewById<View>(R.id.txvHasSee).performClick()
            // The server side is checked first: every message of U9003 must be read. Then the list
            // must still hold three rows, all with bmStatus 1.
            assertTrue(ProgramStart.runUntil(20_000) { server.user("U9003")!!.getAsJsonArray("messages").all { it.asJsonObject.get("read").asBoolean } })
            assertTrue(ProgramStart.runUntil(20_000) { rows().size == 3 && rows().all { it.bmStatus == 1 } })
        } finally {
            server.stop()
        }
    }
}
