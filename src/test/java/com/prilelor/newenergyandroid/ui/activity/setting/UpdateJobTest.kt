/*
 * Runs the about-page update check end to end under Robolectric against a BackendStandIn server,
 * reaching the about page from the Mine tab through settings. The server's latest version is set
 * one minor step above the installed one, and the upgrade-info route is wrapped with two latches
 * so the test can inspect the page while the answer is held back. The test then releases the
 * answer, opens the upgrade dialog and checks its title. Finally it sets the server to the
 * installed version and opens a fresh about page.
 */
package com.prilelor.newenergyandroid.ui.activity.setting

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.utils.BuglyHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Mine → settings → about: the stand-in knows a newer version, so the check says so and "check for updates" opens the upgrade
 * dialog; once the installed version is the newest, the page says it is. Until the check answers it says neither.
 */
@RunWith(RobolectricTestRunner::class)
class UpdateJobTest {

    /**
     * Drains the activity's queue of started intents until one targets the class, so earlier
     * intents are consumed; if the queue empties first, the sequence ends at null and first throws
     * NoSuchElementException.
     */
    private fun started(from: Activity, target: Class<*>): Intent =
        generateSequence { shadowOf(from).nextStartedActivity }.first { it.component?.className == target.name }

    @Test
    fun aboutUsOffersTheNewerVersion() {
        val server = BackendStandIn().start()
        try {
            // Needs a version name with at least two numeric dot-separated parts: "2.3.1" gives
            // [2, 3, 1] and so a newer "2.4.0".
            val mine = BuglyHelper.getVersionName().split(".").map { it.toInt() }
            val newer = "${mine[0]}.${mine[1] + 1}.0"
            server.state.getAsJsonObject("app").addProperty("latestVersion", newer)
            val home = ProgramStart.launch(server).get()
            assertTrue(ProgramStart.runUntil(5_000) { !home.findViewById<View>(R.id.rlSplashLayout).isShown })
            home.findViewById<View>(R.id.i_mine).performClick()
            assertTrue(ProgramStart.runUntil(5_000) { home.findViewById<View>(R.id.rlSetting) != null })
            home.findViewById<View>(R.id.rlSetting).performClick()
            val settings = Robolectric.buildActivity(SettingActivity::class.java, started(home, SettingActivity::class.java)).setup().get()
            // the about page's check is held unanswered: meanwhile the page says neither word
            val answer = server.routes.getValue("POST /openApi/ota/upgrade/info")
            val asked = CountDownLatch(1)
            val release = CountDownLatch(1)
            // The original handler is read before the route is replaced, so the wrapper forwards
            // to it instead of calling itself; the 20 s cap keeps a failed run from holding the
            // server thread forever.
            server.routes["POST /openApi/ota/upgrade/info"] = { asked.countDown(); release.await(20, TimeUnit.SECONDS); answer(it) }
            settings.findViewById<View>(R.id.txvAboutUs).performClick()
            val about = Robolectric.buildActivity(AboutUsActivity::class.java, started(settings, AboutUsActivity::class.java)).setup().get()
            // Waiting for the request to arrive makes the next assertion check the pending state,
            // not the page before it asked.
            assertTrue(ProgramStart.runUntil(10_000) { asked.count == 0L })
            assertTrue(ProgramStart.visibleTexts(about.window.decorView).none { it == "发现新版本" || it == "已是最新版本" })
            release.countDown()
            assertTrue(ProgramStart.runUntil(10_000) { about.findViewById<View>(R.id.txvNewestVersionName).isShown })
            assertTrue("已是最新版本" !in ProgramStart.visibleTexts(about.window.decorView))

            about.findViewById<View>(R.id.txvNewestVersion).performClick()
            assertTrue(ProgramStart.runUntil(10_000) {
                (about.supportFragmentManager.findFragmentByTag("updateDialog") as? DialogFragment)?.dialog?.isShowing == true
            })
            val dialog = (about.supportFragmentManager.findFragmentByTag("updateDialog") as DialogFragment).dialog!!
            assertEquals("V$newer", dialog.findViewById<TextView>(R.id.beta_title).text.toString())
            assertTrue(server.log.count { it.startsWith("POST /openApi/ota/upgrade/info") } >= 2)

            // with the installed version the newest, the page says so
            server.state.getAsJsonObject("app").addProperty("latestVersion", BuglyHelper.getVersionName())
            // A new activity from the same intent makes a fresh check that reads the changed
            // state; the route is still wrapped, but release is already at zero so it answers at
            // once.
            val current = Robolectric.buildActivity(AboutUsActivity::class.java, about.intent).setup().get()
            assertTrue(ProgramStart.runUntil(10_000) { current.findViewById<View>(R.id.txvNewestTitle).isShown })
            assertTrue("发现新版本" !in ProgramStart.visibleTexts(current.window.decorView))
        } finally {
            // Stopping in finally frees the server even when an assertion fails.
            server.stop()
        }
    }
}
