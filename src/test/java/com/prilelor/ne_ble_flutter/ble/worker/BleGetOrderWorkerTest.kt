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

/** The plugin's BleGetOrderWorker, run by WorkManager, reads an offline order of the stand-in pile over Bluetooth and returns it as JSON. */
@RunWith(RobolectricTestRunner::class)
class BleGetOrderWorkerTest {

    private fun ascii(text: String, bytes: Int) = (0 until bytes).map { if (it < text.length) "%02x".format(text[it].code) else "00" }

    private fun order(flow: String) = MutableList(263) { "00" }.apply {
        ascii("PILE001", 32).forEachIndexed { i, v -> this[i] = v }
        ascii(flow, 38).forEachIndexed { i, v -> this[92 + i] = v }
    }.joinToString(" ")

    @Test
    fun returnsTheOfflineOrderAsJson() {
        val app = RuntimeEnvironment.getApplication()
        val pile = NicPileStandIn("AA:BB:CC:00:00:01", "PILE001", "31 32 33 34 35 36" + " 00".repeat(26))
        BleManager.getInstance().peers.add(pile)
        AppInitializer.getInstance(app).initializeComponent(WorkManagerInitializer::class.java)   // as the manifest's startup provider does
        val work = WorkManager.getInstance(app)
        // As the personal pile home does: the pile's scan rule, then scan and connect (which signs in and reads the last orders).
        NicBleManager.initScanRule(BleBasicParam("D1", "PILE001", "AA:BB:CC:00:00:01", "31 32 33 34 35 36" + " 00".repeat(26),
            1, null, protocolType = 0, mainFlag = null, readFlag = null, writeFlag = null))
        NicBleManager.startScan()
        assertTrue(ProgramStart.runUntil(20_000) {
            NicBleManager.isConnected() && work.getWorkInfosByTag("BleGetOrderWorker").get().let { it.isNotEmpty() && it.all { w -> w.state.isFinished } }
        })
        pile.offlineOrders += listOf(order("FLOW0001"), order("FLOW0002"))

        val request = OneTimeWorkRequest.Builder(BleGetOrderWorker::class.java)
            .setInputData(workDataOf("BUNDLE_SN_CODE" to "PILE001", "BUNDLE_BLE_GET_ORDER_INDEX" to 1)).build()
        work.enqueue(request)
        var info: WorkInfo? = null
        assertTrue(ProgramStart.runUntil(30_000) { work.getWorkInfoById(request.id).get().also { info = it }.state.isFinished })
        assertEquals(WorkInfo.State.SUCCEEDED, info!!.state)
        assertEquals(2, info!!.outputData.getInt("BUNDLE_BLE_GET_ORDER_TOTAL", 0))
        assertEquals(1, info!!.outputData.getInt("BUNDLE_BLE_GET_ORDER_INDEX", 0))
        val json = JsonParser.parseString(info!!.outputData.getString("BUNDLE_BLE_GET_ORDER_INFO")).asJsonObject
        assertEquals("FLOW0001", json.get("localFlowCode").asString)
        assertEquals("PILE001", json.get("pileCode").asString)
    }
}
