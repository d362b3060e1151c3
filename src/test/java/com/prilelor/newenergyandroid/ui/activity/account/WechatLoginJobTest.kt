package com.prilelor.newenergyandroid.ui.activity.account

import android.view.View
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.backend.BackendStandIn

/** Login screen → WeChat log-in with no WeChat app on the device: the app's "not installed" notice shows and nothing is sent. */
@RunWith(RobolectricTestRunner::class)
class WechatLoginJobTest {

    @Test
    fun wechatNotInstalled() {
        val server = BackendStandIn().start()
        try {
            val home = ProgramStart.launch(server).get()
            assertTrue(ProgramStart.runUntil(5_000) { !home.findViewById<View>(R.id.rlSplashLayout).isShown })
            home.findViewById<View>(R.id.i_mine).performClick()
            assertTrue(ProgramStart.runUntil(5_000) { home.findViewById<View>(R.id.txvUsername) != null })
            home.findViewById<View>(R.id.txvUsername).performClick()
            val intent = generateSequence { shadowOf(home).nextStartedActivity }.last { it.component?.className == LoginActivity::class.java.name }
            val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
            val before = server.log.size
            login.findViewById<View>(R.id.imvWechatLogin).performClick()
            ProgramStart.runUntil(500) { false }
            val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
            assertTrue(dialog.isShowing)
            assertEquals("您还未安装微信", dialog.findViewById<TextView>(com.afollestad.materialdialogs.R.id.md_text_message).text.toString())
            assertTrue(server.log.drop(before).none { "wx" in it.lowercase() }) // no WeChat authorisation was asked for
        } finally {
            server.stop()
        }
    }
}
