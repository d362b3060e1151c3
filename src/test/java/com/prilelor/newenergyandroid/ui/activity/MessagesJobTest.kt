package com.prilelor.newenergyandroid.ui.activity

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.MessageContent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.backend.BackendStandIn

/**
 * The message centre from the Mine tab lists the user's messages; one without a link asks for a newer app when tapped;
 * "all read" marks them read on the stand-in and the list shows it.
 */
@RunWith(RobolectricTestRunner::class)
class MessagesJobTest {

    @Test
    fun messageCentreListsMessagesAndMarksAllRead() {
        val server = BackendStandIn().start()
        try {
            server.user("U1001")!!.getAsJsonArray("messages").add(JsonParser.parseString("""{"id": "M29", "title": "新功能上线", "read": false}"""))
            val home = ProgramStart.launch(server, "U1001").get()
            ProgramStart.runUntil(20_000) { server.log.any { it.startsWith("GET /order/onGoing/list") } }
            home.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.i_mine
            ProgramStart.runUntil(1_000) { false }
            home.findViewById<View>(R.id.rlTitleMsg).performClick()
            val centre = Robolectric.buildActivity(MsgCenterActivity::class.java, shadowOf(home).nextStartedActivity).setup().visible().get()
            @Suppress("UNCHECKED_CAST")
            fun rows() = ((centre.findViewById<RecyclerView>(R.id.rvMsgList)?.adapter as? BaseQuickAdapter<MessageContent, *>)?.data).orEmpty()
            assertTrue(ProgramStart.runUntil(20_000) { rows().size == 3 })
            assertEquals(listOf("充电完成" to 2, "欢迎使用" to 1, "新功能上线" to 2), rows().map { it.bmTitle to it.bmStatus })
            centre.findViewById<RecyclerView>(R.id.rvMsgList).findViewHolderForAdapterPosition(2)!!.itemView.performClick()
            assertEquals("使用该功能，需更新APP版本", ShadowToast.getTextOfLatestToast())
            assertEquals(1, rows()[2].bmStatus)
            centre.findViewById<View>(R.id.txvHasSee).performClick()
            assertTrue(ProgramStart.runUntil(20_000) { rows().size == 3 && rows().all { it.bmStatus == 1 } })
            assertTrue(server.user("U1001")!!.getAsJsonArray("messages").all { it.asJsonObject.get("read").asBoolean })
        } finally {
            server.stop()
        }
    }
}
