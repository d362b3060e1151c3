/*
 * Two WeChat paths against the test server. The first seeds a user with a unionid and an auth code
 * that resolves to it, taps the WeChat button on LoginActivity with no WeChat app, checks the
 * notice dialog and that nothing mentioning wx was logged since the tap, then posts a WeiXin
 * result on the EVENT_WECHAT_LOGIN bus, which signs that user in through the third-party login
 * call. The second builds LoginBindMobileActivity directly with a redis key and checks that a
 * leading space in the phone is dropped before the code is sent.
 */
package com.prilelor.newenergyandroid.ui.activity.account

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.JsonParser
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.AddedData
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.manager.UserManager
import com.prilelor.newenergyandroid.model.WeiXin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.backend.BackendStandIn

/**
 * Login screen → WeChat log-in with no WeChat app on the device: the app's "not installed" notice shows and nothing is
 * sent. Then the WeChat app's answer (the auth code WXEntryActivity posts) for an account bound to a user of the
 * test's own signs that user in.
 */
@RunWith(RobolectricTestRunner::class)
class WechatLoginJobTest {

    @Test
    fun wechatNotInstalled() {
        val server = BackendStandIn()
        // wxUnionid ties the user to the WeChat account that the auth code added below resolves
        // to.
        AddedData.user(server, "U9006", "13700009006", "微信车主").addProperty("wxUnionid", "wx-u9006")
        server.state.add("wechatAuths", JsonParser.parseString("""{"WXCODE6": {"unionid": "wx-u9006", "nickname": "微信车主"}}"""))
        server.start()
        try {
            val home = ProgramStart.launch(server).get()
            assertTrue(ProgramStart.runUntil(5_000) { !home.findViewById<View>(R.id.rlSplashLayout).isShown })
            home.findViewById<View>(R.id.i_mine).performClick()
            assertTrue(ProgramStart.runUntil(5_000) { home.findViewById<View>(R.id.txvUsername) != null })
            home.findViewById<View>(R.id.txvUsername).performClick()
            // last picks the newest LoginActivity intent among all the home screen started.
            val intent = generateSequence { shadowOf(home).nextStartedActivity }.last { it.component?.className == LoginActivity::class.java.name }
            val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
            // Marks the log position so the check below sees only requests made after the tap.
            val before = server.log.size
            login.findViewById<View>(R.id.imvWechatLogin).performClick()
            // Runs the loop for half a second so the click can show its dialog.
            ProgramStart.runUntil(500) { false }
            val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
            assertTrue(dialog.isShowing)
            assertEquals("您还未安装微信", dialog.findViewById<TextView>(com.afollestad.materialdialogs.R.id.md_text_message).text.toString())
            // Matched in lower case, so any logged request containing wx or WX fails the test.
            assertTrue(server.log.drop(before).none { "wx" in it.lowercase() }) // no WeChat authorisation was asked for
            dialog.dismiss()

            // Posts what WXEntryActivity posts after WeChat answers, carrying the seeded code,
            // which the login screen exchanges for a token.
            LiveEventBus.get("EVENT_WECHAT_LOGIN", WeiXin::class.java).post(WeiXin(1, 0, "WXCODE6"))
            assertTrue(ProgramStart.runUntil(20_000) { UserManager.isLogin() && server.log.any { it.startsWith("GET /app/member/personal") } })
            assertEquals("U9006", server.tokens[UserManager.loginRsp!!.access_token])
            assertTrue(server.log.any { it == "POST /oauth/thirdParty/login" })
        } finally {
            server.stop()
        }
    }

    /** A WeChat account with no phone yet: the bind screen takes a pasted number with a space before it and sends its code. */
    @Test
    fun bindPhoneTakesAPastedNumber() {
        val server = BackendStandIn().start()
        try {
            val home = ProgramStart.launch(server).get()
            val bind = Robolectric.buildActivity(LoginBindMobileActivity::class.java,
                Intent(home, LoginBindMobileActivity::class.java).putExtra("BUNDLE_REDIS_KEY", "RK9006")).setup().get()
            // The leading space must be gone both from the next screen's BUNDLE_PHONE and from the
            // number the code was sent to.
            bind.findViewById<EditText>(R.id.edtPhone).setText(" 13700009006")
            bind.findViewById<View>(R.id.btnLogin).performClick()
            assertTrue(ProgramStart.runUntil(20_000) { shadowOf(bind).peekNextStartedActivity() != null })
            assertEquals("13700009006", shadowOf(bind).nextStartedActivity.getStringExtra("BUNDLE_PHONE"))
            // The code request itself is seen in the server's validCode log line for the trimmed
            // number.
            assertTrue(server.log.any { it.startsWith("validCode 13700009006 ") })
        } finally {
            server.stop()
        }
    }
}
