package com.prilelor.newenergyandroid.ble

import android.view.View
import android.widget.TextView
import androidx.startup.InitializationProvider
import com.clj.fastble.BleManager
import com.google.gson.JsonParser
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.service.NoFeelingService
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.prilelor.newenergyandroid.utils.MyPermissionUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn
import standin.pile.NicPileStandIn

/** No-feel charging: when the app comes to the front, the saved pile is found, connected, signed in, polled, and the plugged-in gun starts charging (2003). */
@RunWith(RobolectricTestRunner::class)
class NoFeelChargeJobTest {

    @Test
    fun pluggedPileStartsChargingWhenTheAppComesToTheFront() {
        val server = BackendStandIn().start()
        val password = "31 32 33 34 35 36" + " 00".repeat(26)
        val pile = NicPileStandIn("AA:BB:CC:00:00:02", "NIC002", password)   // gun inserted
        try {
            BleManager.getInstance().peers.add(pile)
            server.user("U1001")!!.getAsJsonArray("personalPiles").add(JsonParser.parseString(
                """{"deviceId":"D2","deviceCode":"NIC002","snCode":"NIC002","deviceName":"我的桩","pileStatus":0,"toType":2,"isAdmin":1,
                   "macAddress":"AA:BB:CC:00:00:02","macPassword":"$password","powerType":1,"noFeeling":true,"hasNoFellAuthority":true}""").asJsonObject)
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app).grantPermissions(*MyPermissionUtils.ACCESS_LOCATION_BLUETOOTH.toTypedArray())
            Robolectric.setupContentProvider(InitializationProvider::class.java)   // the manifest's startup provider: WorkManager and ProcessLifecycleOwner
            val home = ProgramStart.launch(server, "U1001")
            assertTrue(ProgramStart.runUntil(20_000) { home.get().findViewById<View>(R.id.rlPersonalTopTab)?.isShown == true })
            home.get().findViewById<View>(R.id.rlPersonalTopTab).performClick()   // the pile home saves the no-feel list
            assertTrue(ProgramStart.runUntil(20_000) { home.get().findViewById<TextView>(R.id.txvDeviceTitle)?.text == "我的桩" })
            assertTrue(ProgramStart.runUntil(10_000) { MMKVHelper.getNoFeelingList().isNotEmpty() })

            home.pause().stop()
            ProgramStart.runUntil(1_500) { false }   // the app goes to the background
            home.start().resume()                     // and back to the front: AppBackgroundObserver starts no-feel charging
            // (the pile home has started the notice service for the pile before)
            val intent = generateSequence { shadowOf(app).nextStartedService }.first { it.component!!.className == NoFeelingService::class.java.name }
            val service = Robolectric.buildService(NoFeelingService::class.java, intent).create()
            try {
                assertTrue(ProgramStart.runUntil(40_000) { pile.state == 4 })
                assertEquals(2, pile.chargeWay)
            } finally {
                service.destroy()
            }
        } finally {
            BleManager.getInstance().peers.remove(pile)
            server.stop()
        }
    }
}
