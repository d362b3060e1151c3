package com.prilelor.newenergyandroid.ui.activity.account

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.manager.UserManager
import com.prilelor.newenergyandroid.widget.InputCodeLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.backend.BackendStandIn

/** Log in from the program's start (Mine tab): phone → SMS code (logged by the stand-in) → a wrong code refused → the right one signs in. */
@RunWith(RobolectricTestRunner::class)
class LoginJobTest {

    /** The latest intent [from] started for [target] (earlier ones, e.g. the home tabs, are skipped). */
    private fun started(from: Activity, target: Class<*>): Intent =
        generateSequence { shadowOf(from).nextStartedActivity }.first { it.component?.className == target.name }

    @Test
    fun logInWithPhoneAndSmsCode() {
        val server = BackendStandIn().start()
        try {
            val home = ProgramStart.launch(server).get()
            assertFalse(UserManager.isLogin())
            assertTrue(ProgramStart.runUntil(5_000) { !home.findViewById<View>(R.id.rlSplashLayout).isShown }) // the splash is over
            home.findViewById<View>(R.id.i_mine).performClick()
            assertTrue(ProgramStart.runUntil(5_000) { home.findViewById<View>(R.id.txvUsername) != null })
            home.findViewById<View>(R.id.txvUsername).performClick() // not signed in: the log-in screen
            val login: Activity = Robolectric.buildActivity(LoginActivity::class.java, started(home, LoginActivity::class.java)).setup().get()
            login.findViewById<EditText>(R.id.edtPhone).setText("13800000001")
            login.findViewById<View>(R.id.imvCheckAgreement).performClick()
            login.findViewById<View>(R.id.btnLogin).performClick()
            assertTrue(ProgramStart.runUntil(20_000) { server.log.any { it.startsWith("validCode 13800000001 ") } })
            val code = server.log.last { it.startsWith("validCode 13800000001 ") }.substringAfterLast(' ')

            assertTrue(ProgramStart.runUntil(20_000) { shadowOf(login).peekNextStartedActivity() != null })
            val verify = Robolectric.buildActivity(LoginVerifyActivity::class.java, started(login, LoginVerifyActivity::class.java)).setup().get()
            val entry = verify.findViewById<InputCodeLayout>(R.id.edtSmsCode).getChildAt(0) as EditText
            entry.setText(if (code == "000000") "111111" else "000000")
            assertTrue(ProgramStart.runUntil(20_000) { ShadowToast.getTextOfLatestToast() == "验证码错误或已失效" })
            assertFalse(UserManager.isLogin())

            entry.setText(code)
            // Signed in: the token is stored, personal info is loaded and JPush is bound (then EVENT_LOGIN_SUCCESS).
            assertTrue(ProgramStart.runUntil(20_000) {
                UserManager.isLogin() && server.log.any { it.startsWith("POST /app/member/personal/bind/jpush") }
            })
            assertTrue(server.log.any { it.startsWith("GET /app/member/personal") })
            assertEquals("U1001", server.tokens[UserManager.loginRsp!!.access_token])
            // The Mine tab shows the user.
            assertTrue(ProgramStart.runUntil(20_000) { home.findViewById<TextView>(R.id.txvUsername).text.toString() == "福州车主" })
        } finally {
            server.stop()
        }
    }
}
