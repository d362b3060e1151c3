/*
 * Drives the password log-in from app start against the test server: the Mine tab opens
 * LoginActivity, which is switched to password mode. A wrong password gets the server's error
 * toast. Then the first step's route is swapped so it needs no SMS code, and the test waits for
 * the second step to be sent and the progress dialog to close before putting the route back. With
 * the right password the first step asks for a code, one AccoutLoginPasswdValidActivity starts,
 * and the code the server logged signs the user in.
 */
package com.prilelor.newenergyandroid.ui.activity.account

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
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

/** Log in with phone and password from the program's start: a wrong password refused; the right one asks for an SMS code, which signs in. */
@RunWith(RobolectricTestRunner::class)
class PasswordLoginJobTest {

    /**
     * Drains every intent [from] has started so far and keeps those for [target]; since draining
     * consumes them, later checks see only intents started afterwards.
     */
    private fun startedAll(from: Activity, target: Class<*>): List<Intent> =
        generateSequence { shadowOf(from).nextStartedActivity }.filter { it.component?.className == target.name }.toList()

    @Test
    fun logInWithPhoneAndPassword() {
        val server = BackendStandIn().start()
        try {
            val home = ProgramStart.launch(server).get()
            assertTrue(ProgramStart.runUntil(5_000) { !home.findViewById<View>(R.id.rlSplashLayout).isShown })
            home.findViewById<View>(R.id.i_mine).performClick()
            assertTrue(ProgramStart.runUntil(5_000) { home.findViewById<View>(R.id.txvUsername) != null })
            home.findViewById<View>(R.id.txvUsername).performClick()
            // The newest LoginActivity intent is used if the home screen started more than one.
            val login: Activity = Robolectric.buildActivity(LoginActivity::class.java, startedAll(home, LoginActivity::class.java).last()).setup().get()
            login.findViewById<View>(R.id.txvLoginType).performClick() // password mode
            login.findViewById<EditText>(R.id.edtPhone).setText("13800000001")
            login.findViewById<View>(R.id.imvCheckAgreement).performClick()
            login.findViewById<EditText>(R.id.edtPasswd).setText("wrong-pass")
            login.findViewById<View>(R.id.btnLogin).performClick()
            assertTrue(ProgramStart.runUntil(20_000) { ShadowToast.getTextOfLatestToast() == "账号或密码错误" })
            // no SMS code needed, and step two refused: the progress dialog closes
            val step1 = server.routes.getValue("POST /oauth/password/login/IsNeedSendValidCode")
            server.routes["POST /oauth/password/login/IsNeedSendValidCode"] = { mapOf("isNeedSendValidCode" to false, "redisKey" to "gone") }
            login.findViewById<View>(R.id.btnLogin).performClick()
            // Passes once the password-login request is logged and no shown dialog still holds the
            // progress view R.id.container.
            assertTrue(ProgramStart.runUntil(3_000) { "POST /oauth/password/login" in server.log && ProgramStart.shownDialogs().none { it.findViewById<View>(R.id.container) != null } })
            server.routes["POST /oauth/password/login/IsNeedSendValidCode"] = step1

            login.findViewById<EditText>(R.id.edtPasswd).setText("abc12345")
            login.findViewById<View>(R.id.btnLogin).performClick()
            // Three first-step calls in all: the wrong password, the swapped-route attempt and
            // this one.
            assertTrue(ProgramStart.runUntil(20_000) { server.log.count { it.startsWith("POST /oauth/password/login/IsNeedSendValidCode") } == 3 })
            assertTrue(ProgramStart.runUntil(20_000) { shadowOf(login).peekNextStartedActivity() != null })
            // Runs the loop for a full second with a condition that never holds, so a late
            // duplicate answer would start a second screen and single() below would fail.
            ProgramStart.runUntil(1_000) { false } // let any further answer arrive
            val valid = startedAll(login, AccoutLoginPasswdValidActivity::class.java).single() // one screen, with the server's key
            val verify = Robolectric.buildActivity(AccoutLoginPasswdValidActivity::class.java, valid).setup().get()
            // The server logs each sent code as "validCode", the phone and the code, so the code
            // is the last space-separated word.
            assertTrue(ProgramStart.runUntil(20_000) { server.log.any { it.startsWith("validCode 13800000001 ") } })
            val code = server.log.last { it.startsWith("validCode 13800000001 ") }.substringAfterLast(' ')
            assertFalse(UserManager.isLogin())

            (verify.findViewById<InputCodeLayout>(R.id.edtSmsCode).getChildAt(0) as EditText).setText(code)
            assertTrue(ProgramStart.runUntil(20_000) { UserManager.isLogin() && server.log.any { it.startsWith("GET /app/member/personal") } })
            // The test server maps each access token it issued to a user id, which ties the stored
            // token to U1001.
            assertEquals("U1001", server.tokens[UserManager.loginRsp!!.access_token])
        } finally {
            server.stop()
        }
    }
}
