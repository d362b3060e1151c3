package com.prilelor.newenergyandroid.ui.activity.setting

import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.backend.BackendStandIn

/** Settings → About us → share the app (the sheet names its items) → WeChat friends: with no WeChat app installed, ShareDialog's own notice shows. */
@RunWith(RobolectricTestRunner::class)
class ShareJobTest {

    @Test
    fun sharingWithoutWechatShowsTheNotice() {
        val server = BackendStandIn().start()
        try {
            val home = ProgramStart.launch(server, "U1001").get()
            val settings = Robolectric.buildActivity(SettingActivity::class.java, Intent(home, SettingActivity::class.java)).setup().get()
            settings.findViewById<View>(R.id.txvAboutUs).performClick()
            val about = Robolectric.buildActivity(AboutUsActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
            about.findViewById<View>(R.id.txvShareApp).performClick()
            ProgramStart.runUntil(1_000) { false }
            val dialog = about.supportFragmentManager.findFragmentByTag("ShareDialog") as DialogFragment
            assertTrue(ProgramStart.visibleTexts(dialog.requireView()).containsAll(listOf("微信好友", "朋友圈", "取消")))
            dialog.requireView().findViewById<View>(R.id.txvWechatFriends).performClick()
            assertEquals("您还没有安装微信，请先安装微信客户端", ShadowToast.getTextOfLatestToast())
        } finally {
            server.stop()
        }
    }
}
