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
import standin.backend.BackendStandIn

/** Diagnostics: the doctor's self-check reads the pile's log files over Bluetooth (5002), zips them and uploads the zip for the pile. */
@RunWith(RobolectricTestRunner::class)
class NicSelfCheckJobTest {

    @Test
    fun logFilesAreReadZippedAndUploaded() {
        val server = BackendStandIn().start()
        try {
            val nic = NicPileHome(server)
            nic.pile.logFiles["fault.log"] = "E01 leakage 2026-12-01\n"
            nic.pile.logFiles["run.log"] = "boot ok\n"
            val home = nic.openConnected()
            home.findViewById<View>(R.id.llFuncDoctor).performClick()
            val doctor = Robolectric.buildActivity(NicDoctorActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
            doctor.findViewById<View>(R.id.txvSelfChecking).performClick()
            val check = Robolectric.buildActivity(DeviceSelfCheckingActivity::class.java, shadowOf(doctor).nextStartedActivity).setup().get()
            check.findViewById<View>(R.id.txvStartChecking).performClick()

            assertTrue(ProgramStart.runUntil(30_000) { nic.detail.getAsJsonArray("faultZips")?.size() == 1 })
            assertTrue(server.log.contains("POST /app/attachment/upload/obs?source=faulttool"))
        } finally {
            server.stop()
        }
    }
}
