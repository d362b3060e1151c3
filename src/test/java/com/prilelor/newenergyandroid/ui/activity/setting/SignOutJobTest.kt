/*
 * Signs out end to end against a BackendStandIn server. It launches as U1001 and checks the user
 * starts logged in. It waits for the splash to go, then goes through the Mine tab to
 * SettingActivity and taps log out. The MaterialDialog's positive button confirms, then the test
 * waits until the server has logged the logout DELETE and UserManager reports no login. Last, the
 * server's token map must hold no token for U1001.
 */
package com.prilelor.newenergyandroid.ui.activity.setting

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.manager.UserManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.backend.BackendStandIn

/** Mine → settings → log out → confirm: the stand-in ends the token and the app signs out. */
@RunWith(RobolectricTestRunner::class)
class SignOutJobTest {

    @Test
    fun signOutFromSettings() {
        // The server is stopped in finally even when an assertion fails.
        val server = BackendStandIn().start()
        try {
            val home = ProgramStart.launch(server, "U1001").get()
            // Guards the premise: a logged-in user is needed for the later change to mean
            // anything.
            assertTrue(UserManager.isLogin())
            assertTrue(ProgramStart.runUntil(5_000) { !home.findViewById<View>(R.id.rlSplashLayout).isShown }) // the splash is over
            // Clicks the Mine tab's view by its id.
            home.findViewById<View>(R.id.i_mine).performClick()
            // rlSetting can be found only once the Mine screen's views are in the hierarchy;
            // before that findViewById returns null.
            assertTrue(ProgramStart.runUntil(5_000) { home.findViewById<View>(R.id.rlSetting) != null })
            home.findViewById<View>(R.id.rlSetting).performClick()
            // Skips any other starts queued since launch until the SettingActivity intent appears;
            // if it never does, first throws.
            val intent = generateSequence { shadowOf(home).nextStartedActivity }.first { it.component?.className == SettingActivity::class.java.name }
            val settings = Robolectric.buildActivity(SettingActivity::class.java, intent).setup().get()
            // Log out opens a MaterialDialog, which the next line takes as the latest dialog and
            // confirms.
            settings.findViewById<View>(R.id.txvLogOut).performClick()
            (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
            // Both must hold in the same poll: the server saw the logout DELETE and the app no
            // longer reports a login.
            assertTrue(ProgramStart.runUntil(20_000) { server.log.any { it.startsWith("DELETE /oauth/logout/") } && !UserManager.isLogin() })
            // The server's token map has user ids as values, so no remaining token may belong to
            // U1001.
            assertFalse(server.tokens.containsValue("U1001"))
        } finally {
            server.stop()
        }
    }
}
