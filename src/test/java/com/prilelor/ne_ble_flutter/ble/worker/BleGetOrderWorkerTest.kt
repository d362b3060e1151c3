package com.prilelor.ne_ble_flutter.ble.worker

import androidx.startup.AppInitializer
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkManagerInitializer
import androidx.work.workDataOf
import com.clj.fastble.BleManager
import com.google.gson.JsonParser
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.ble.NicBleManager
import com.prilelor.newenergyandroid.ble.data.BleBasicParam
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.pile.NicPileStandIn

/** The plugin's BleGetOrderWorker, run by WorkManager after the connect as the README shows, reads the stand-in pile's offline orders over Bluetooth in turn and returns each as JSON. */
@RunWith(RobolectricTestRunner::class)
class BleGetOrderWorkerTest {

    private fun ascii(text: String, bytes: Int) = (0 until bytes).map { if (it < text.length) "%02x".format(text[it].code) else "00" }

    private fun order(flow: String) = MutableList(263) { "00" }.apply {
        ascii("PILE001", 32).forEachIndexed { i, v -> this[i] = v }
        ascii(flow, 38).forEachIndexed { i, v -> this[92 + i] = v }
    }.joinToString(" ")

    @Test
    fun readsEachOfflineOrderInTurnAsJson() {
        val app = RuntimeEnvironment.getApplication()
        val pile = NicPileStandIn("AA:BB:CC:00:00:01", "PILE001", "31 32 33 34 35 36" + " 00".repeat(26))
        pile.offlineOrders += listOf(order("FLOW0001"), order("FLOW0002"))
        BleManager.getInstance().peers.add(pile)
        AppInitializer.getInstance(app).initializeComponent(WorkManagerInitializer::class.java)   // as the manifest's startup provider does
        val work = WorkManager.getInstance(app)
        fun finished(infos: () -> List<WorkInfo>) = ProgramStart.runUntil(30_000) { infos().all { it.state.isFinished } }
        // As the README's example does: the pile's scan rule, the connect (which signs in and reads the last orders), and once
        // both have finished, each order in turn, the next once the last read has finished.
        NicBleManager.initScanRule(BleBasicParam("D1", "PILE001", "AA:BB:CC:00:00:01", "31 32 33 34 35 36" + " 00".repeat(26),
            1, null, protocolType = 0, mainFlag = null, readFlag = null, writeFlag = null))
        val connect = OneTimeWorkRequest.Builder(BleConnectWorker::class.java).setInputData(workDataOf("BUNDLE_SN_CODE" to "PILE001",
            "BUNDLE_DEVICE_ID" to "D1", "BUNDLE_BLE_MAC" to "AA:BB:CC:00:00:01", "BUNDLE_IS_NO_FEELING" to false)).build()
        work.enqueue(connect)
        assertTrue(finished { listOf(work.getWorkInfoById(connect.id).get()) + work.getWorkInfosByTag("BleGetOrderWorker").get() })
        assertEquals(1, work.getWorkInfoById(connect.id).get().outputData.getInt("BUNDLE_BLE_CONNECT_RESULT", 0))

        for (index in 1..2) {
            val request = OneTimeWorkRequest.Builder(BleGetOrderWorker::class.java).setInputData(workDataOf("BUNDLE_SN_CODE" to "PILE001",
                "BUNDLE_BLE_GET_ORDER_TYPE" to 0, "BUNDLE_BLE_GET_ORDER_INDEX" to index)).build()
            work.enqueue(request)
            assertTrue(finished { listOf(work.getWorkInfoById(request.id).get()) })
            val info = work.getWorkInfoById(request.id).get()
            assertEquals(WorkInfo.State.SUCCEEDED, info.state)
            assertEquals(2, info.outputData.getInt("BUNDLE_BLE_GET_ORDER_TOTAL", 0))
            assertEquals(index, info.outputData.getInt("BUNDLE_BLE_GET_ORDER_INDEX", 0))   // plus one: the next order
            val json = JsonParser.parseString(info.outputData.getString("BUNDLE_BLE_GET_ORDER_INFO")).asJsonObject
            assertEquals("FLOW000$index", json.get("localFlowCode").asString)
            assertEquals("PILE001", json.get("pileCode").asString)
        }
    }
}
