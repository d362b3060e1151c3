/*
 * Shares a station from its detail screen against a BackendStandIn server started and stopped
 * within the test. It launches as U1001 and waits for Home's station list. It opens the first
 * station through the list's click listener and builds StationDetailActivity from the recorded
 * intent. Once the detail's view model holds station data, it picks the "more" menu item, taps
 * share in ShareStationDialog, then WeChat friends in ShareDialog, and expects the notice toast.
 */
package com.prilelor.newenergyandroid.ui.activity.setting

import android.view.View
import androidx.fragment.app.DialogFragment
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.R
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.prilelor.newenergyandroid.ui.activity.station.StationDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import standin.backend.BackendStandIn

/** Sharing a station (its own class: a second program start in one JVM finds no Home list). */
@RunWith(RobolectricTestRunner::class)
class ShareStationJobTest {

    /** A station's detail → "more" → share → WeChat friends: ShareStationDialog hands over to ShareDialog, whose notice shows. */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xhdpi")
    fun sharingAStationWithoutWechatShowsTheNotice() {
        // The server is stopped in finally even if an assertion fails.
        val server = BackendStandIn().start()
        try {
            val home = ProgramStart.launch(server, "U1001").get()
            // Item 0 can only be clicked once Home's station list has entries.
            assertTrue(ProgramStart.runUntil(20_000) { ProgramStart.homeStations(home).isNotEmpty() })
            val list = home.findViewById<RecyclerView>(R.id.rvIndexList)
            val adapter = list.adapter as BaseQuickAdapter<*, *>
            // Calls the adapter's listener directly with position 0, skipping touch handling.
            adapter.getOnItemClickListener()!!.onItemClick(adapter, list, 0)
            val detail = Robolectric.buildActivity(StationDetailActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
            // Waits until the detail's view model holds station data before the menu is used.
            assertTrue(ProgramStart.runUntil(20_000) { detail.stationDetailViewModel.stationLiveData.value?.data != null })
            // The short waits in this test let each dialog be shown and committed before it is
            // looked up by tag.
            ProgramStart.runUntil(1_000) { false }
            // clickMenuItem delivers item_more to the activity as a selected options item.
            shadowOf(detail).clickMenuItem(R.id.item_more)
            ProgramStart.runUntil(1_000) { false }
            val sheet = detail.supportFragmentManager.findFragmentByTag("ShareStationDialog") as DialogFragment
            // The sheet's share row is in its dialog window, reached through dialog!!.
            sheet.dialog!!.findViewById<View>(R.id.txvShare).performClick()
            ProgramStart.runUntil(1_000) { false }
            // ShareDialog is looked up on the detail activity's fragment manager, where it must
            // have been added.
            val dialog = detail.supportFragmentManager.findFragmentByTag("ShareDialog") as DialogFragment
            dialog.requireView().findViewById<View>(R.id.txvWechatFriends).performClick()
            // With no WeChat app installed under Robolectric, the latest toast must be
            // ShareDialog's notice.
            assertEquals("您还没有安装微信，请先安装微信客户端", ShadowToast.getTextOfLatestToast())
        } finally {
            server.stop()
        }
    }
}
