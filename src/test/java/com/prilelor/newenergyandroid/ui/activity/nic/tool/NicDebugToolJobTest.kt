/*
 * Runs one Robolectric test of the pile's debug tool. With the pile home connected, it opens
 * NicDebugToolActivity, taps the phase row and confirms the switch dialog. It then waits for the
 * pile's setting 29 to become 1 and for the Bluetooth success toast.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.tool

import android.view.View
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.ui.activity.nic.NicPileHome
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.backend.BackendStandIn

/** Diagnostics: the pile's debug tool reads its phase setting over Bluetooth (2009 query no. 29) and switches it. */
@RunWith(RobolectricTestRunner::class)
class NicDebugToolJobTest {

    @Test
    fun debugToolSwitchesThePhase() {
        // The server is stopped in finally, even when an assertion fails.
        val server = BackendStandIn().start()
        try {
            val nic = NicPileHome(server)
            val home = nic.openConnected()
            home.findViewById<View>(R.id.llFuncDebugTool).performClick()
            val tool = Robolectric.buildActivity(NicDebugToolActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
            tool.findViewById<View>(R.id.llFuncPhaseElectricity).performClick()   // the pile answers: single phase (0)
            nic.confirmDialog()                                                     // "单相电切三相电"

            // Setting 29 goes from 0, the value the pile reports, to 1 after the switch.
            assertTrue(ProgramStart.runUntil(10_000) { nic.pile.settings[29] == 1 })
            // Compares against the app's own string resource, so the check follows whatever text
            // that resource holds.
            assertTrue(ProgramStart.runUntil(5_000) { ShadowToast.getTextOfLatestToast() == tool.getString(R.string.toast_ble_success) })
        } finally {
            server.stop()
        }
    }
}
