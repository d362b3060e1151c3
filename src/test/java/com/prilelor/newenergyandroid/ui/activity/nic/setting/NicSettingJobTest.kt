package com.prilelor.newenergyandroid.ui.activity.nic.setting

import android.view.View
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.ui.activity.nic.NicPileHome
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.backend.BackendStandIn

/** Pile settings: on the personal pile home with Bluetooth connected, trickle charging turned on reaches the pile (2009 no. 48) and the cloud. */
@RunWith(RobolectricTestRunner::class)
class NicSettingJobTest {

    @Test
    fun trickleChargingReachesPileAndCloud() {
        val server = BackendStandIn().start()
        try {
            val nic = NicPileHome(server)
            val home = nic.openConnected()
            home.findViewById<View>(R.id.llFuncTrickleCharge).performClick()
            nic.confirmDialog()

            assertTrue(ProgramStart.runUntil(10_000) { nic.detail.get("trickleCharging")?.asBoolean == true })
            assertEquals(1, nic.pile.settings[48])
            assertTrue(server.log.contains("PUT /app/personal/pile/set/basic/set"))
        } finally {
            server.stop()
        }
    }
}
