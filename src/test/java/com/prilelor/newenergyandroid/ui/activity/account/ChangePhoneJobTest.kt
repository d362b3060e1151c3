/*
 * Tests the change-phone flow against a BackendStandIn: the old phone's SMS check, then a new
 * number and its code, with the result read from the server's user record. SMS codes come from the
 * server log. code() takes the last "validCode <phone> <code>" entry and keeps the text after its
 * last space. typeCode writes into the first child EditText of the InputCodeLayout. open() here
 * builds and sets up each screen without making it visible.
 */
package com.prilelor.newenergyandroid.ui.activity.account

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.ui.activity.setting.SettingActivity
import com.prilelor.newenergyandroid.widget.InputCodeLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

/** Account safety → change phone: the old phone's SMS code, then the new phone's, and the account has the new phone. */
@RunWith(RobolectricTestRunner::class)
class ChangePhoneJobTest {

    /**
     * Intents of other classes are consumed on the way, and first() throws if none matches.
     */
    private fun started(from: Activity, target: Class<*>): Intent =
        generateSequence { shadowOf(from).nextStartedActivity }.first { it.component?.className == target.name }

    private fun <T : Activity> open(from: Activity, cls: Class<T>): T = Robolectric.buildActivity(cls, started(from, cls)).setup().get()

    private fun typeCode(screen: Activity, code: String) =
        (screen.findViewById<InputCodeLayout>(R.id.edtSmsCode).getChildAt(0) as EditText).setText(code)

    /**
     * For a log line "validCode 13800000001 123456" this yields "123456". last() picks the most
     * recent send when there are several.
     */
    private fun BackendStandIn.code(phone: String) = log.last { it.startsWith("validCode $phone ") }.substringAfterLast(' ')

    /** The number is edited while its code is being sent: the verify screen checks the number the code went to. */
    @Test
    fun verifyGetsTheNumberTheCodeWentTo() {
        val server = BackendStandIn().start()
        try {
            val home = ProgramStart.launch(server, "U1001").get()
            // The screen is built straight from an intent, skipping the safety screens, because
            // only its sending step is under test.
            val view = Robolectric.buildActivity(ChangePhoneViewActivity::class.java, Intent(home, ChangePhoneViewActivity::class.java)).setup().get()
            view.findViewById<EditText>(R.id.edtPhone).setText("13900000009")
            view.findViewById<View>(R.id.btnLogin).performClick()
            // The field changes after the tap but before the send completes. The intent must still
            // carry 13900000009.
            view.findViewById<EditText>(R.id.edtPhone).setText("13900000008")
            assertTrue(ProgramStart.runUntil(20_000) { shadowOf(view).peekNextStartedActivity() != null })
            assertEquals("13900000009", started(view, LoginVerifyActivity::class.java).getStringExtra("BUNDLE_PHONE"))
        } finally {
            server.stop()
        }
    }

    @Test
    fun changePhone() {
        val server = BackendStandIn().start()
        try {
            val home = ProgramStart.launch(server, "U1001").get()
            assertTrue(ProgramStart.runUntil(5_000) { !home.findViewById<View>(R.id.rlSplashLayout).isShown })
            home.findViewById<View>(R.id.i_mine).performClick()
            assertTrue(ProgramStart.runUntil(5_000) { home.findViewById<View>(R.id.rlSetting) != null })
            home.findViewById<View>(R.id.rlSetting).performClick()
            val settings = open(home, SettingActivity::class.java)
            settings.findViewById<View>(R.id.txvSettingAccountSafe).performClick()
            val safe = open(settings, AccoutSafeActivity::class.java)
            safe.findViewById<View>(R.id.txvCurrentPhone).performClick()
            val decide = open(safe, ChangePhoneDecideActivity::class.java)
            ProgramStart.runUntil(1_200) { false } // a user's tap comes later than the fast-click guard
            decide.findViewById<View>(R.id.btnChangePhone).performClick()
            val oldVerify = open(decide, AccoutSmsVerifyActivity::class.java)
            // The code request is asynchronous, so the log is polled before code() reads it.
            assertTrue(ProgramStart.runUntil(20_000) { server.log.any { it.startsWith("validCode 13800000001 ") } })
            typeCode(oldVerify, server.code("13800000001"))
            // No submit button is pressed, so entering the code alone must move on. peek leaves
            // the intent queued for open().
            assertTrue(ProgramStart.runUntil(20_000) { shadowOf(oldVerify).peekNextStartedActivity() != null })
            val view = open(oldVerify, ChangePhoneViewActivity::class.java)
            view.findViewById<EditText>(R.id.edtPhone).setText("13900000009")
            view.findViewById<View>(R.id.btnLogin).performClick()
            assertTrue(ProgramStart.runUntil(20_000) { shadowOf(view).peekNextStartedActivity() != null })
            val newVerify = open(view, LoginVerifyActivity::class.java)
            typeCode(newVerify, server.code("13900000009"))
            assertTrue(ProgramStart.runUntil(20_000) { shadowOf(newVerify).peekNextStartedActivity() != null })
            // started() throws if AccoutSafeActivity was never started, so this line is itself the
            // check.
            started(newVerify, AccoutSafeActivity::class.java)
            assertEquals("13900000009", server.user("U1001")!!.get("phone").asString)
        } finally {
            server.stop()
        }
    }
}
