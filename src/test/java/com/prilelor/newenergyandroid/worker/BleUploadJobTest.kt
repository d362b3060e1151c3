package com.prilelor.newenergyandroid.worker

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.google.gson.JsonParser
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.model.NicForbid
import com.prilelor.newenergyandroid.utils.MMKVHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.backend.BackendStandIn

/** Offline sync: a forbid queued while offline is replayed to the cloud by BleUploadWorker when home comes to the front, then deleted. */
@RunWith(RobolectricTestRunner::class)
class BleUploadJobTest {

    @Test
    fun queuedForbidIsSentThenDeleted() {
        val server = BackendStandIn().start()
        try {
            val pile = JsonParser.parseString("""{"deviceId":"D1","deviceCode":"NIC001","snCode":"NIC001","deviceName":"我的桩","isForbid":1}""").asJsonObject
            server.user("U1001")!!.getAsJsonArray("personalPiles").add(pile)
            // The phone is online: its network validated (WorkManager's CONNECTED constraint asks for that)
            val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
            shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
                shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            })
            val home = ProgramStart.launch(server, "U1001")
            assertTrue(ProgramStart.runUntil(20_000) { server.log.contains("GET /order/onGoing/list") })   // home shown and refreshed
            MMKVHelper.setNicForbid(NicForbid("D1", 0, 1, 1_700_000_000_000L))   // as DeviceMainViewModel keeps it with no network

            home.pause().resume()   // home to the front again: CommonNaviViewModel.doBleUploadWorker enqueues the worker
            assertTrue(ProgramStart.runUntil(20_000) { MMKVHelper.getNicForbidList().isEmpty() })
            assertTrue(server.log.contains("PUT /app/personal/pile/set/device/isForbid?deviceId=D1&isForbid=0&isBluetoothOperator=1&createTime=1700000000000"))
            assertEquals(0, pile.get("isForbid").asInt)   // forbidden, as the app reads 0
        } finally {
            server.stop()
        }
    }
}
