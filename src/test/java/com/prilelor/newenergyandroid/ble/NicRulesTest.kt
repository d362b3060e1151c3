/*
 * Checks the rules the personal-pile jobs rely on: parsing the 1006 charging-info frame and 1008
 * order packets, building the 1007 confirmation, mapping pile states, validating device names,
 * MMKVHelper's per-device offline-order list, and NoFeelChargeManager's unwrapping of a
 * one-fragment 1000 message. Frames are built token by token with le, ascii and put in lists of
 * zero tokens, so each offset a test writes is the offset the parser reads.
 */
package com.prilelor.newenergyandroid.ble

import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.prilelor.newenergyandroid.ble.obs.Observer
import com.prilelor.newenergyandroid.ble.obs.ObserverManager
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.prilelor.newenergyandroid.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules the personal-pile jobs rest on: BLE frames 1006/1007/1008, pile states, pile names, the offline-order queue. */
@RunWith(RobolectricTestRunner::class)
class NicRulesTest {

    /**
     * Little-endian hex tokens of value in the given number of bytes: le(220000, 4) gives 60 5b 03
     * 00.
     */
    private fun le(value: Int, bytes: Int) = (0 until bytes).map { "%02x".format((value shr (8 * it)) and 0xFF) }

    /**
     * Char codes of text as tokens, padded with "00" or cut to exactly bytes tokens.
     */
    private fun ascii(text: String, bytes: Int) = (0 until bytes).map { if (it < text.length) "%02x".format(text[it].code) else "00" }

    /** A frame as the pile sends it: start, length, info, serial, command (low byte first), data, CRC. */
    private fun frame(cmd: Int, data: List<String>): String {
        // The length counts the whole frame: 10 header tokens, the data and 2 CRC tokens.
        val head = listOf("4e", "45") + le(12 + data.size, 2) + listOf("05", "a0", "01", "00") + le(cmd, 2)
        val body = (head + data).joinToString(" ")
        return body + " " + CRC16.getCRC(body)
    }

    /**
     * Overwrites tokens starting at index at; the list must already be long enough, or the set
     * throws.
     */
    private fun put(tokens: MutableList<String>, at: Int, values: List<String>) =
        values.forEachIndexed { i, v -> tokens[at + i] = v }

    @Test
    fun cmd1006ChargingInfo() {
        // Tokens are indexed as frame positions, so data starts at 10, and only tokens 10 to 157
        // become the frame's data.
        val t = MutableList(160) { "00" }
        put(t, 10, ascii("PILE001", 32))
        put(t, 46, le(2, 4))          // pile state
        put(t, 50, le(220000, 4))     // voltage A
        put(t, 58, le(221000, 4))     // voltage B
        put(t, 66, le(222000, 4))     // voltage C
        put(t, 54, le(16000, 4))      // current A
        put(t, 62, le(15000, 4))      // current B
        put(t, 70, le(14000, 4))      // current C
        put(t, 74, le(35000, 4))      // temperature
        put(t, 120, le(3500, 4))      // power
        put(t, 124, le(30, 4))        // remaining time
        put(t, 128, le(12345, 4))     // energy
        // The start time is the year in two bytes, then month, day, hour, minute and second in one
        // byte each, read back as the yyyy-MM-dd HH:mm:ss string asserted below.
        put(t, 146, le(2026, 2) + le(12, 1) + le(17, 1) + le(9, 1) + le(5, 1) + le(7, 1))
        put(t, 153, le(2, 1))         // charge way: full
        put(t, 154, le(120, 4))       // charge length
        val info = BleDataConversion.parseReceiveCMD1006(frame(1006, t.subList(10, 158)))!!

        assertEquals("PILE001", info.snCode)
        assertEquals(2, info.pileState)
        // Voltages, currents, temperature, power and energy are all sent as thousandths: 220000
        // gives 220.0, 16000 gives 16.0, 3500 gives 3.5, and 12345 gives 12.345.
        assertEquals(220.0, info.voltageA, 1e-9)
        assertEquals(221.0, info.voltageB, 1e-9)
        assertEquals(222.0, info.voltageC, 1e-9)
        assertEquals(16.0, info.currentA, 1e-9)
        assertEquals(15.0, info.currentB, 1e-9)
        assertEquals(14.0, info.currentC, 1e-9)
        assertEquals(35.0, info.temperature, 1e-9)
        assertEquals(3.5, info.power, 1e-9)
        assertEquals(12.345, info.chargeQuantity, 1e-9)
        assertEquals("2026-12-17 09:05:07", info.startTime)
        assertEquals(2, info.chargeWay)
        assertEquals(120, info.chargeLength)
        // chargeLength comes from token 154, while chargeTime is the remaining-time field at 124.
        assertEquals(30, info.chargeTime)
        // Too short, or a broken CRC: nothing.
        assertNull(BleDataConversion.parseReceiveCMD1006(frame(1006, t.subList(10, 100))))
        val broken = frame(1006, t.subList(10, 158)).split(" ").toMutableList().also { it[50] = "ff" }
        assertNull(BleDataConversion.parseReceiveCMD1006(broken.joinToString(" ")))
    }

    @Test
    fun cmd1008PacketAndOrder() {
        // Packet header: total 3 and number 1 in one byte each, length 5 in two bytes, and order
        // total and order number in four bytes each. The rest is the order data, joined with
        // spaces.
        val packet = BleDataConversion.parseReceiveCMD1008(
            frame(1008, le(3, 1) + le(1, 1) + le(5, 2) + le(100, 4) + le(200, 4) + listOf("aa", "bb"))
        )!!
        assertEquals(3, packet.pkgTotal)
        assertEquals(1, packet.pkgNo)
        assertEquals(5, packet.pkgLength)
        assertEquals(100, packet.orderTotal)
        assertEquals(200, packet.orderNo)
        assertEquals("aa bb", packet.orderBleData)

        // A bare 263-token order record with no frame header, so offsets count from its start.
        val o = MutableList(263) { "00" }
        put(o, 0, ascii("PILE001", 32))
        put(o, 32, le(1, 4))
        put(o, 92, ascii("FLOW0001", 38))
        put(o, 147, le(12, 4))                                  // 12 → type 1
        put(o, 152, le(2026, 2) + le(12, 1) + le(16, 1) + le(22, 1) + le(0, 1) + le(0, 1))
        put(o, 160, le(2026, 2) + le(12, 1) + le(17, 1) + le(6, 1) + le(30, 1) + le(0, 1))
        put(o, 179, ascii("V1", 10))
        put(o, 197, le(20500, 4))                               // point 0
        put(o, 257, le(3, 4))                                   // minutes
        put(o, 262, le(1, 1))                                   // 1 → 2
        val order = BleDataConversion.parseReceiveCMD1008Order(o.joinToString(" "))
        assertEquals("PILE001", order.pileCode)
        assertEquals("1", order.gunCode)
        assertEquals("FLOW0001", order.localFlowCode)
        assertEquals(1, order.chargeStatus)
        assertEquals("2026-12-16 22:00:00", order.startTime)
        assertEquals("2026-12-17 06:30:00", order.endTime)
        assertEquals("V1", order.billingVersion)
        // realElectric at 197 is in thousandths: 20500 gives 20.5.
        assertEquals(20.5, order.realElectric, 1e-9)
        // castTime is in seconds, so the 3 minutes at 257 become 180.
        assertEquals(180L, order.castTime)
        // startWay is mapped from 1 to 2, and powerType comes out 7 though no token was set for
        // it.
        assertEquals(2, order.startWay)
        assertEquals(7, order.powerType)
    }

    @Test
    fun cmd1007ConfirmsOrders() {
        val code = ascii("FLOW0001", 38).joinToString(" ")
        val sent = BleDataConversion.createSendCMD1007("PILE001", listOf(code))
        val tokens = sent.split(" ")
        assertEquals(1007, BleDataConversion.parseBleDataCMD(sent))
        // 83 tokens: 10 header, 32 pile code, a count of 01 for the one code, 38 code tokens and 2
        // CRC. The length field 53 00 is 0x53, which is 83.
        assertEquals(83, tokens.size)
        assertEquals(listOf("53", "00"), tokens.subList(2, 4))
        assertEquals("PILE001", HexUtils.hexToAscii(tokens.subList(10, 42).joinToString("")))
        assertEquals("01", tokens[42])
        assertEquals(code, tokens.subList(43, 81).joinToString(" "))
    }

    @Test
    fun pileStateToServer() {
        // Each pile state maps to a server state; 9 and -5, outside 0 to 8, fall back to 0.
        val expected = mapOf(0 to 0, 1 to 8, 2 to 6, 3 to 6, 4 to 1, 5 to 7, 6 to 2, 7 to -1, 8 to -100, 9 to 0, -5 to 0)
        expected.forEach { (ble, server) -> assertEquals("state $ble", server, Utils.transformPileStateToServer(ble)) }
    }

    @Test
    fun deviceName() {
        // Names of up to 50 characters pass, with a hyphen and non-Latin characters allowed. 51
        // characters, an empty name, a space or an underscore fail.
        assertTrue(Utils.checkDeviceName("我的桩-01"))
        assertTrue(Utils.checkDeviceName("a".repeat(50)))
        assertFalse(Utils.checkDeviceName("a".repeat(51)))
        assertFalse(Utils.checkDeviceName(""))
        assertFalse(Utils.checkDeviceName("pile 1"))
        assertFalse(Utils.checkDeviceName("pile_1"))
    }

    @Test
    fun offlineOrderQueue() {
        // Only the pile code and flow code are set, so the two orders differ only in their flow
        // code.
        val o = MutableList(263) { "00" }
        put(o, 0, ascii("PILE001", 32))
        put(o, 92, ascii("FLOW0001", 38))
        val first = BleDataConversion.parseReceiveCMD1008Order(o.joinToString(" "))
        put(o, 92, ascii("FLOW0002", 38))
        val second = BleDataConversion.parseReceiveCMD1008Order(o.joinToString(" "))

        // Lists are kept per device id. dev-1's list keeps its order, dev-2 stays empty, and
        // saving an empty list clears dev-1.
        assertTrue(MMKVHelper.getNicOfflineOrderList("dev-1").isEmpty())
        MMKVHelper.setNicOfflineOrderList("dev-1", listOf(first, second))
        assertEquals(listOf("FLOW0001", "FLOW0002"), MMKVHelper.getNicOfflineOrderList("dev-1").map { it.localFlowCode })
        assertTrue("per device", MMKVHelper.getNicOfflineOrderList("dev-2").isEmpty())
        MMKVHelper.setNicOfflineOrderList("dev-1", emptyList())
        assertTrue(MMKVHelper.getNicOfflineOrderList("dev-1").isEmpty())
    }

    @Test
    fun cmd1000OfOneFragmentIsDispatched() {
        // a short 1005 state frame the pile sends as a 1000 message of one fragment (index 1 of 1)
        val state = frame(1005, ascii("PILE001", 32) + le(0, 3) + le(2, 1) + le(0, 44))
        // The whole inner 1005 frame of 92 tokens becomes the 1000 payload.
        val inner = state.split(" ")
        // Payload: the inner command low byte first, fragment index 1 and total 1, the inner
        // length in two bytes and again in one, then the inner tokens.
        val split = frame(1000, le(1005, 2) + le(1, 1) + le(1, 1) + le(inner.size, 2) + le(inner.size, 1) + inner)
        val got = mutableListOf<String>()
        // Records every notifyData; the other callbacks do nothing.
        val observer = object : Observer {
            override fun writeData(byteArray: ByteArray?) {}
            override fun notifyData(byteArray: ByteArray?) { got += HexUtils.formatHexString(byteArray, true) }
            override fun disConnected(bleDevice: BleDevice) {}
            override fun writeFailureObserver(exception: BleException) {}
            override fun connectedSuccess() {}
            override fun connectedFail(message: String) {}
        }
        // The observer is registered on the shared instance, so finally removes it even when
        // handling throws.
        ObserverManager.getInstance().addObserver(observer)
        try {
            NoFeelChargeManager.handleNotifyCMD1000(split)
        } finally {
            ObserverManager.getInstance().deleteObserver(observer)
        }
        // The inner frame reaches observers once, byte for byte. Case is ignored because
        // formatHexString writes lower case while the CRC tokens are upper case.
        assertEquals(listOf(state.lowercase()), got.map { it.lowercase() })
    }
}
