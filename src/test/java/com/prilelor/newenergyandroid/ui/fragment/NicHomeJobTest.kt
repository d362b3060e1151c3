package com.prilelor.newenergyandroid.ui.fragment

import android.view.View
import android.widget.TextView
import com.google.gson.JsonParser
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.backend.BackendStandIn

/** Personal pile home: the Home tab's "personal pile" top tab opens DeviceMainFragment on the user's pile from the cloud. */
@RunWith(RobolectricTestRunner::class)
class NicHomeJobTest {

    @Test
    fun personalTopTabShowsThePile() {
        val server = BackendStandIn().start()
        try {
            server.user("U1001")!!.getAsJsonArray("personalPiles").add(JsonParser.parseString(
                """{"deviceId":"D1","deviceCode":"NIC001","snCode":"NIC001","deviceName":"我的桩","pileStatus":0,"toType":2}"""
            ).asJsonObject)
            val activity = ProgramStart.launch(server, "U1001").get()
            assertTrue(ProgramStart.runUntil(20_000) { activity.findViewById<View>(R.id.rlPersonalTopTab)?.isShown == true })
            activity.findViewById<View>(R.id.rlPersonalTopTab).performClick()
            assertTrue(ProgramStart.runUntil(20_000) {
                activity.findViewById<TextView>(R.id.txvDeviceTitle)?.takeIf { it.isShown }?.text == "我的桩"
            })
            assertTrue(server.log.any { it.startsWith("GET /app/personalPile/manager/main?deviceId=D1") })
        } finally {
            server.stop()
        }
    }
}
