/*
 * Robolectric tests of the login-expired prompt, which clear the server's tokens so the next
 * request is answered 401. The first opens user info from the Mine tab and checks that a
 * personal-info request went out and that the user is signed out. It also checks that exactly one
 * prompt is shown. The second cancels the prompt and posts EVENT_TOKEN_OVERDUE again, expecting
 * one prompt to be showing. Dialogs are matched by the prompt text among
 * ProgramStart.shownDialogs.
 */
package com.prilelor.newenergyandroid.ui.base

import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.manager.UserManager
import com.prilelor.newenergyandroid.ui.activity.account.MyUserInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

/** The server no longer takes the stored token: the next request is answered 401, the app signs out and asks to log in again. */
@RunWith(RobolectricTestRunner::class)
class TokenOverdueJobTest {

    @Test
    fun expiredTokenSignsOutAndOffersLogin() {
        val server = BackendStandIn().start()
        try {
            val start = ProgramStart.launch(server, "U1001")
            val home = start.get()
            assertTrue(ProgramStart.runUntil(5_000) { !home.findViewById<View>(R.id.rlSplashLayout).isShown })
            home.findViewById<View>(R.id.i_mine).performClick()
            // The personal-info request must have gone out with the valid token, so that clearing
            // the tokens afterwards only affects later requests.
            assertTrue(ProgramStart.runUntil(10_000) { home.findViewById<View>(R.id.imvUserAvatar) != null && server.log.any { it.startsWith("GET /app/member/personal") } })
            server.tokens.clear() // the token has expired on the server
            // The log size marks where requests made after expiry begin, for the check below.
            val sent = server.log.size

            home.findViewById<View>(R.id.imvUserAvatar).performClick()
            // Started intents are pulled until the user-info screen's intent comes up; first
            // throws if it never does.
            val intent = generateSequence { shadowOf(home).nextStartedActivity }.first { it.component?.className == MyUserInfoActivity::class.java.name }
            // Home is paused as it would be beneath the new screen.
            start.pause()
            Robolectric.buildActivity(MyUserInfoActivity::class.java, intent).setup()
            assertTrue(ProgramStart.runUntil(10_000) {
                ProgramStart.shownDialogs().any { "你的登录信息已过期，请重新登录" in ProgramStart.visibleTexts(it.window!!.decorView) }
            })
            // Only entries logged after clearing count, so this is the user-info request that was
            // rejected.
            assertTrue(server.log.drop(sent).any { it.startsWith("GET /app/member/personal") })
            assertFalse(UserManager.isLogin())
            // However many requests fail with 401, exactly one prompt may be shown.
            assertEquals(1, ProgramStart.shownDialogs().count { "你的登录信息已过期，请重新登录" in ProgramStart.visibleTexts(it.window!!.decorView) })
        } finally {
            server.stop()
        }
    }

    @Test
    fun promptClosedWithBackComesBackOnTheNextExpiry() {
        val server = BackendStandIn().start()
        try {
            val start = ProgramStart.launch(server, "U1001")
            assertTrue(ProgramStart.runUntil(5_000) { !start.get().findViewById<View>(R.id.rlSplashLayout).isShown })
            start.pause()
            server.tokens.clear() // the token has expired on the server
            // No intent is given, so the screen is built from Robolectric's default one.
            Robolectric.buildActivity(MyUserInfoActivity::class.java).setup()
            fun prompts() = ProgramStart.shownDialogs().filter { "你的登录信息已过期，请重新登录" in ProgramStart.visibleTexts(it.window!!.decorView) }
            assertTrue(ProgramStart.runUntil(10_000) { prompts().size == 1 })
            val first = prompts().single()
            first.cancel() // the user closes it with Back (a later 401 of the screen's requests may show it again)
            // Cancelling dismisses the dialog, which is awaited before the event is posted.
            assertTrue(ProgramStart.runUntil(2_000) { !first.isShowing })
            LiveEventBus.get<Boolean>("EVENT_TOKEN_OVERDUE").post(true) // a later request is answered 401 again
            // The first prompt is no longer showing, so the one counted here was shown after the
            // new event.
            assertTrue(ProgramStart.runUntil(10_000) { prompts().size == 1 })
        } finally {
            server.stop()
        }
    }
}
