package com.prilelor.newenergyandroid.ble

import android.content.Intent
import com.google.gson.JsonParser
import com.prilelor.newenergyandroid.Environments
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.model.LoginRsp
import com.prilelor.newenergyandroid.ui.activity.nic.charge.NicChargeSelectionActivity
import com.prilelor.newenergyandroid.ui.activity.nic.charge.NicChargingActivity
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.prilelor.newenergyandroid.utils.navigateNicChargeSelectionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

/** NIC charging: the personal pile's charge selection starts a charge online and opens the charging screen. */
@RunWith(RobolectricTestRunner::class)
class NicChargeJobTest {

    @Test
    fun startChargeOnlineOpensChargingScreen() {
        val server = BackendStandIn().start()
        try {
            val app = RuntimeEnvironment.getApplication()
            server.user("U1001")!!.getAsJsonArray("personalPiles").add(JsonParser.parseString(
                """{"deviceId":"D1","deviceCode":"NIC001","snCode":"NIC001","deviceName":"我的桩","pileStatus":1,"toType":2}"""
            ).asJsonObject)
            Environments.updateAppUrl(4, server.hostPort)
            val token = server.issueToken("U1001")
            MMKVHelper.setTokenInfo(LoginRsp(token.get("access_token").asString, token.get("token_type").asString))

            navigateNicChargeSelectionActivity(app, "D1", "NIC001", "NIC001", null)
            val intent: Intent = shadowOf(app).nextStartedActivity
            val activity = Robolectric.buildActivity(NicChargeSelectionActivity::class.java, intent).setup().get()
            assertTrue(ProgramStart.runUntil(10_000) { activity.binding.txvDeviceName.text.toString() == "我的桩" })

            activity.binding.txvStartCharge.performClick()
            var started: Intent? = null
            assertTrue(ProgramStart.runUntil(10_000) { shadowOf(activity).nextStartedActivity?.also { started = it } != null })
            assertEquals(NicChargingActivity::class.java.name, started!!.component!!.className)
            assertTrue(started!!.getStringExtra("BUNDLE_ORDER_CODE")!!.startsWith("NICNIC001"))
            val pile = server.user("U1001")!!.getAsJsonArray("personalPiles")[0].asJsonObject
            assertEquals(2, pile.get("pileStatus").asInt)
        } finally {
            server.stop()
        }
    }
}
