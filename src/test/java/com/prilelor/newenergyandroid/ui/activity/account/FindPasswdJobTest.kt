/*
 * Walks the find-password journey from the login screen and checks its error paths by swapping two
 * server routes. server.routes maps "METHOD path" keys to handlers. The test saves a handler,
 * installs one that throws BackendStandIn.ApiError, taps, then puts the saved one back. A progress
 * dialog is recognised as a shown dialog holding R.id.container, and the rule dialog as one
 * holding R.id.txvIKwon. The new password is finally used for a password log-in on the same
 * LoginActivity.
 */
package com.prilelor.newenergyandroid.ui.activity.account

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.widget.InputCodeLayout
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

/**
 * Login screen → find password: the SMS code the server logged is typed, a new password is set (an all-digit one is refused
 * with a dialog stating the rule), and the password log-in takes it.
 */
@RunWith(RobolectricTestRunner::class)
class FindPasswdJobTest {

    private fun started(from: Activity, target: Class<*>): Intent =
        generateSequence { shadowOf(from).nextStartedActivity }.first { it.component?.className == target.name }

    private fun <T : Activity> open(from: Activity, cls: Class<T>): T = Robolectric.buildActivity(cls, started(from, cls)).setup().get()

    @Test
    fun findPasswordThenLogIn() {
        val server = BackendStandIn().start()
        try {
            val home = ProgramStart.launch(server).get()
            assertTrue(ProgramStart.runUntil(5_000) { !home.findViewById<View>(R.id.rlSplashLayout).isShown })
            home.findViewById<View>(R.id.i_mine).performClick()
            assertTrue(ProgramStart.runUntil(5_000) { home.findViewById<View>(R.id.txvUsername) != null })
            home.findViewById<View>(R.id.txvUsername).performClick()
            val login = open(home, LoginActivity::class.java)
            login.findViewById<View>(R.id.txvFindPasswd).performClick()
            val find = open(login, AccoutFindPasswdActivity::class.java)
            find.findViewById<EditText>(R.id.edtPhone).setText("13800000001")
            // a refused send closes the progress dialog, so the user can try again
            val send = server.routes.getValue("POST /oauth/send/validCode2")
            // The replacement throws ApiError with status 400, so the app receives an error
            // response for the send.
            server.routes["POST /oauth/send/validCode2"] = { throw BackendStandIn.ApiError(400, "发送过于频繁") }
            find.findViewById<View>(R.id.btnGetCode).performClick()
            // Both parts must hold. Checking the log alone could pass before the app had handled
            // the error and closed its progress dialog.
            assertTrue(ProgramStart.runUntil(10_000) { server.log.any { it.startsWith("POST /oauth/send/validCode2") } && ProgramStart.shownDialogs().none { it.findViewById<View>(R.id.container) != null } })
            server.routes["POST /oauth/send/validCode2"] = send
            find.findViewById<View>(R.id.btnGetCode).performClick()
            // With the saved handler back, the second send succeeds and starts the verify screen.
            assertTrue(ProgramStart.runUntil(20_000) { shadowOf(find).peekNextStartedActivity() != null })
            val verify = open(find, LoginVerifyActivity::class.java)
            // Uses the last code logged for this phone, taking the text after the final space.
            val code = server.log.last { it.startsWith("validCode 13800000001 ") }.substringAfterLast(' ')
            (verify.findViewById<InputCodeLayout>(R.id.edtSmsCode).getChildAt(0) as EditText).setText(code)
            assertTrue(ProgramStart.runUntil(20_000) { shadowOf(verify).peekNextStartedActivity() != null })
            val set = open(verify, AccoutFindPasswdSetActivity::class.java)
            // an all-digit password is refused with a dialog that states the rule
            set.findViewById<EditText>(R.id.edtNewPasswd).setText("12345678")
            set.findViewById<View>(R.id.btnSavePassword).performClick()
            // The rule dialog appears asynchronously, so it is polled for.
            assertTrue(ProgramStart.runUntil(5_000) { ProgramStart.shownDialogs().any { it.findViewById<View>(R.id.txvIKwon) != null } })
            val rule = ProgramStart.shownDialogs().first { it.findViewById<View>(R.id.txvIKwon) != null }
            assertTrue(ProgramStart.visibleTexts(rule.window!!.decorView).any { "6-32位字母和数字" in it })
            // The rule dialog is dismissed before the valid password is typed.
            rule.findViewById<View>(R.id.txvIKwon).performClick()
            set.findViewById<EditText>(R.id.edtNewPasswd).setText("newpass99")
            // a refused reset closes the progress dialog too, and the screen stays
            val reset = server.routes.getValue("POST /oauth/findBackPassword")
            server.routes["POST /oauth/findBackPassword"] = { throw BackendStandIn.ApiError(400, "验证码已失效") }
            set.findViewById<View>(R.id.btnSavePassword).performClick()
            assertTrue(ProgramStart.runUntil(10_000) { server.log.any { it.startsWith("POST /oauth/findBackPassword") } && ProgramStart.shownDialogs().none { it.findViewById<View>(R.id.container) != null } })
            // The screen is checked right after the progress dialog closes; it must not be
            // finishing after a refused reset.
            assertTrue(!set.isFinishing)
            server.routes["POST /oauth/findBackPassword"] = reset
            set.findViewById<View>(R.id.btnSavePassword).performClick()
            // With the saved handler back, the reset succeeds and the screen finishes.
            assertTrue(ProgramStart.runUntil(20_000) { set.isFinishing })

            login.findViewById<View>(R.id.txvLoginType).performClick() // password mode
            login.findViewById<EditText>(R.id.edtPhone).setText("13800000001")
            // The agreement tick is set before the password log-in is tried.
            login.findViewById<View>(R.id.imvCheckAgreement).performClick()
            login.findViewById<EditText>(R.id.edtPasswd).setText("newpass99")
            login.findViewById<View>(R.id.btnLogin).performClick()
            // Success here is the start of AccoutLoginPasswdValidActivity; the test does not
            // continue past that screen.
            assertTrue(ProgramStart.runUntil(20_000) { shadowOf(login).peekNextStartedActivity()?.component?.className == AccoutLoginPasswdValidActivity::class.java.name })
        } finally {
            server.stop()
        }
    }
}
