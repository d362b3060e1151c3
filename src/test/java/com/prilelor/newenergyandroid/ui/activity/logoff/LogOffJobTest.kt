package com.prilelor.newenergyandroid.ui.activity.logoff

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.manager.UserManager
import com.prilelor.newenergyandroid.ui.activity.account.AccoutSafeActivity
import com.prilelor.newenergyandroid.ui.activity.setting.SettingActivity
import com.prilelor.newenergyandroid.widget.InputCodeLayout
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

/** Mine → settings → account safety → log off: the check passes, the SMS code is typed, the account is gone and the app signed out. */
@RunWith(RobolectricTestRunner::class)
class LogOffJobTest {

    /** The intent [from] started for [target] (earlier ones are skipped). */
    private fun started(from: Activity, target: Class<*>): Intent =
        generateSequence { shadowOf(from).nextStartedActivity }.first { it.component?.className == target.name }

    /**
     * Builds and sets up the activity of class cls from the first intent that from started for it.
     */
    private fun <T : Activity> open(from: Activity, cls: Class<T>): T = Robolectric.buildActivity(cls, started(from, cls)).setup().get()

    @Test
    fun logOffFromAccountSafety() {
        val server = BackendStandIn().start()
        try {
            server.user("U1001")!!.addProperty("balance", 0) // the balance was refunded: nothing stands in the way
            val home = ProgramStart.launch(server, "U1001").get()
            assertTrue(ProgramStart.runUntil(5_000) { !home.findViewById<View>(R.id.rlSplashLayout).isShown }) // the splash is over
            home.findViewById<View>(R.id.i_mine).performClick()
            // The wait ends once the Mine tab's content, with its settings row, has been inflated.
            assertTrue(ProgramStart.runUntil(5_000) { home.findViewById<View>(R.id.rlSetting) != null })
            home.findViewById<View>(R.id.rlSetting).performClick()
            val settings = open(home, SettingActivity::class.java)
            settings.findViewById<View>(R.id.txvSettingAccountSafe).performClick()
            val safe = open(settings, AccoutSafeActivity::class.java)
            safe.findViewById<View>(R.id.rlLogOff).performClick()
            val logOff = open(safe, LogOffActivity::class.java)
            logOff.findViewById<View>(R.id.txvLogOff).performClick()
            // Tapping log off is expected to check the account with the server before starting the
            // verify screen.
            assertTrue(ProgramStart.runUntil(20_000) { shadowOf(logOff).peekNextStartedActivity() != null })
            val verify = open(logOff, LogOffVerifyActivity::class.java)
            val code = server.log.last { it.startsWith("validCode 13800000001 ") }.substringAfterLast(' ')
            (verify.findViewById<InputCodeLayout>(R.id.edtSmsCode).getChildAt(0) as EditText).setText(code)
            verify.findViewById<View>(R.id.txvLogOff).performClick()
            assertTrue(ProgramStart.runUntil(20_000) { !UserManager.isLogin() && shadowOf(verify).peekNextStartedActivity() != null })
            // started throws if no intent for the success screen is found, so this line also
            // serves as an assertion.
            started(verify, LogOffSuccessActivity::class.java)
            assertNull(server.user("U1001"))
            // No token may still map to the deleted user.
            assertFalse(server.tokens.containsValue("U1001"))
        } finally {
            server.stop()
        }
    }
}
