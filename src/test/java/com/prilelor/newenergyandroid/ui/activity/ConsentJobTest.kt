/*
 * Drives the first-run consent flow from launch to the home screen. ProgramStart.launch starts the
 * app against a started BackendStandIn with firstRun set. The test then finds the dialog tagged
 * "agreement" in the home's fragment manager, taps its txvAgreement view, and polls with
 * ProgramStart.runUntil until the splash layout is no longer shown. Each test starts its own
 * server and stops it in finally, so a failed assertion never leaves it running.
 */
package com.prilelor.newenergyandroid.ui.activity

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.ui.dialog.AgreementDialog
import com.prilelor.newenergyandroid.utils.MMKVHelper
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.backend.BackendStandIn

/** First run: the consent dialog holds the splash; agreeing lets it pass to the home and records the first run as done. */
@RunWith(RobolectricTestRunner::class)
class ConsentJobTest {

    /** The consent dialog open when the home is made again (turned): the one the system made closes itself, agreeing passes. */
    @Test
    fun agreementAfterTheScreenTurnsLetsTheSplashPass() {
        val server = BackendStandIn().start()
        try {
            // recreate() runs before any tap, so the fragments searched below are the ones present
            // after the activity has been rebuilt.
            val screen = ProgramStart.launch(server, firstRun = true).also { it.recreate() }
            val home = screen.get() as FragmentActivity
            // Every fragment tagged "agreement" is cast and tapped, so the cast fails if a
            // fragment of another type carries that tag.
            home.supportFragmentManager.fragments.filter { it.tag == "agreement" }
                .forEach { (it as AgreementDialog).dialog!!.findViewById<View>(R.id.txvAgreement).performClick() }
            assertTrue(ProgramStart.runUntil(5_000) { !home.findViewById<View>(R.id.rlSplashLayout).isShown })
        } finally {
            server.stop()
        }
    }

    @Test
    fun firstRunAgreementLetsTheSplashPass() {
        val server = BackendStandIn().start()
        try {
            val home = ProgramStart.launch(server, firstRun = true).get() as FragmentActivity
            val agreement = home.supportFragmentManager.findFragmentByTag("agreement") as AgreementDialog
            assertTrue(agreement.dialog!!.isShowing)
            // The two-second poll must come back false, meaning the splash is still shown. The
            // first-run flag also stays true until the tap.
            assertFalse(ProgramStart.runUntil(2_000) { !home.findViewById<View>(R.id.rlSplashLayout).isShown }) // held
            assertTrue(MMKVHelper.getAppFirstRun())

            agreement.dialog!!.findViewById<View>(R.id.txvAgreement).performClick()
            assertTrue(ProgramStart.runUntil(5_000) { !home.findViewById<View>(R.id.rlSplashLayout).isShown })
            assertFalse(MMKVHelper.getAppFirstRun())
            // The expected names come from the server's own seed state, so the check follows
            // whatever stations it was started with. containsAll lets the home list more entries
            // than these.
            val seedNames = server.state.getAsJsonArray("stations").map { it.asJsonObject.get("stationName").asString }
            assertTrue(ProgramStart.runUntil(20_000) { ProgramStart.homeStations(home).containsAll(seedNames) })
        } finally {
            server.stop()
        }
    }
}
