/*
 * Checks the byte rules behind the pile's settings, upgrade and log jobs, and MMKVHelper's
 * per-device forbid queue. The helpers le and ascii spell expected fields as lowercase hex tokens.
 * frame builds an incoming frame the way the pile does. sent checks the header, length, command
 * and CRC of an outgoing frame before the test compares its data. In each outgoing frame the
 * 32-byte pile code fills tokens 10 to 41, so every command's own data is checked from token 42
 * on.
 */
package com.prilelor.newenergyandroid.ble

import com.prilelor.newenergyandroid.model.NicForbid
import com.prilelor.newenergyandroid.model.TimeInterval
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.prilelor.newenergyandroid.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules the pile settings, upgrade and sync jobs rest on: cycles, versions, frames 2004/2005/2009/3000/3001/5002, the queues. */
@RunWith(RobolectricTestRunner::class)
class NicSettingRulesTest {

    /**
     * Gives the bytes low byte first as two-digit lowercase hex, e.g. le(30, 2) is ["1e", "00"];
     * bits above the byte count are dropped.
     */
    private fun le(value: Int, bytes: Int) = (0 until bytes).map { "%02x".format((value shr (8 * it)) and 0xFF) }

    /**
     * One hex token per character code, padded with "00" up to bytes and cut if text is longer,
     * e.g. ascii("V1", 4) is ["56", "31", "00", "00"].
     */
    private fun ascii(text: String, bytes: Int) = (0 until bytes).map { if (it < text.length) "%02x".format(text[it].code) else "00" }

    /** A frame as the pile sends it: start, length, info, serial, command (low byte first), data, CRC. */
    private fun frame(cmd: Int, data: List<String>): String {
        // The length field counts every token including the two CRC tokens: 2 start, 2 length, 4
        // info and serial, 2 command and 2 CRC make the 12, so three data bytes give 15.
        val body = (listOf("4e", "45") + le(12 + data.size, 2) + listOf("05", "a0", "01", "00") + le(cmd, 2) + data).joinToString(" ")
        return body + " " + CRC16.getCRC(body)
    }

    /** Checks start, length, command and CRC of a frame the program sends, and gives its tokens. */
    private fun sent(frame: String, cmd: Int): List<String> {
        val t = frame.split(" ")
        assertEquals(listOf("4e", "45"), t.subList(0, 2))
        assertEquals(le(t.size, 2), t.subList(2, 4))
        assertEquals(cmd, BleDataConversion.parseBleDataCMD(frame))
        // The CRC covers every token before the last two, the start bytes included.
        assertEquals(CRC16.getCRC(t.subList(0, t.size - 2).joinToString(" ")), t.subList(t.size - 2, t.size).joinToString(" "))
        assertEquals("PILE001", HexUtils.hexToAscii(t.subList(10, 42).joinToString("")))
        return t
    }

    @Test
    fun cycleAndVersionRules() {
        // Day n sets character n-1, so days 1, 3 and 7 light positions 0, 2 and 6, and the eighth
        // character stays 0.
        assertEquals("10100010", Utils.appointmentCycleTimeToBin("1,3,7"))
        assertEquals("00000000", Utils.appointmentCycleTimeToBin(""))
        // The text comes out in day order whatever the input order, and a day outside 1 to 7, such
        // as 9, is dropped.
        assertEquals("周一,周三,周日", Utils.appointmentCycleTimeToText("7,3,1"))
        assertEquals("", Utils.appointmentCycleTimeToText("null"))
        assertEquals("周二", Utils.appointmentCycleTimeToText("2,9"))

        // Parts compare as numbers, so 10 beats 9; an extra zero part counts as newer, and a
        // leading V is accepted.
        assertTrue(Utils.versionCompare("1.10", "1.9") > 0)
        assertTrue(Utils.versionCompare("1.2", "1.2.0") < 0)
        assertTrue(Utils.versionCompare("V2.0.1", "V2.0.2") < 0)
        assertEquals(0, Utils.versionCompare("V02.00.00", "V02.00.00"))
    }

    @Test
    fun priceAndTimingFrames() {
        val t2004 = sent(BleDataConversion.createSendCMD2004("PILE001", "V1",
            listOf(TimeInterval("08:30", periodType = 2), TimeInterval("22:00", periodType = 4))), 2004)
        // After the pile code come the 10-byte price version and 40 zero bytes, and token 92
        // counts the intervals.
        assertEquals(ascii("V1", 10), t2004.subList(42, 52))
        assertEquals(List(40) { "00" }, t2004.subList(52, 92))
        assertEquals("02", t2004[92])
        // Each interval sends its hour and minute as two bytes each and a one-byte type equal to
        // periodType minus 1, so types 2 and 4 go out as 1 and 3.
        assertEquals(le(8, 2) + le(30, 2) + le(1, 1) + le(22, 2) + le(0, 2) + le(3, 1), t2004.subList(93, 103))
        // 93 tokens before the intervals, 10 for the two intervals and 2 for the CRC make 105.
        assertEquals(105, t2004.size)

        // Days 1 and 2 give "11000000", which bin2Hex turns into the one byte c0.
        val cycle = HexUtils.bin2Hex(Utils.appointmentCycleTimeToBin("1,2"))    // as TimingSettingActivity sends a weekly cycle
        val t2005 = sent(BleDataConversion.createSendCMD2005("PILE001", cycle, 1, "07:05", 120), 2005)
        assertEquals("c0", t2005[42].lowercase())
        // Next come the 1 argument, the hour and minute of "07:05" as two bytes each, and 120 as
        // four bytes.
        assertEquals(listOf("01") + le(7, 2) + le(5, 2) + le(120, 4), t2005.subList(43, 52))
    }

    @Test
    fun settingFrames() {
        val set = sent(BleDataConversion.createSendCMD2009Setting49("PILE001", 1), 2009)
        // A setting starts with 01 where a query starts with 00; le(6, 2) matches the one-byte
        // setting number 0x31, the length 04 and the four-byte value that follow.
        assertEquals(listOf("01", "01") + le(6, 2) + listOf("31", "04") + le(1, 4), set.subList(42, 52))
        assertEquals(le(23, 1) + listOf("04") + le(32, 4), sent(BleDataConversion.createSendCMD2009Setting23("PILE001", 32), 2009).subList(46, 52))
        assertEquals(listOf("00", "01") + le(1, 2) + le(30, 1), sent(BleDataConversion.createSendCMD2009Query("PILE001", 30), 2009).subList(42, 47))

        // After the pile code, data index 34 holds the flag that is cleared below, index 36 holds
        // setting 30 and index 40 holds the four-byte value 16.
        val reply = ascii("PILE001", 32) + listOf("00", "01", "01", "00", "1e", "04", "00", "00") + le(16, 4)
        assertEquals(Pair(1, 16), BleDataConversion.parseReceiveCMD2009Query(frame(2009, reply)))
        val refused = reply.toMutableList().also { it[34] = "00" }
        // With the flag at 0 the value is reported as 0, although its bytes still hold 16.
        assertEquals(Pair(0, 0), BleDataConversion.parseReceiveCMD2009Query(frame(2009, refused)))
        // A frame of any other command gives -1.
        assertEquals(Pair(-1, 0), BleDataConversion.parseReceiveCMD2009Query(frame(2007, reply)))
    }

    @Test
    fun upgradeFrames() {
        val t3000 = sent(BleDataConversion.createSendCMD3000("PILE001", "V2.0.1", "B1", 4096, "12 34", 4000, "56 78", "", 512), 3000)
        assertEquals(ascii("V2.0.1", 10) + ascii("B1", 4) + le(4096, 4) + listOf("12", "34") + le(4000, 4) + listOf("56", "78"),
            t3000.subList(42, 68).map { it.lowercase() })
        // The empty argument becomes 16 zero bytes, and 512 fills the last two-byte field.
        assertEquals(List(16) { "00" } + le(512, 2), t3000.subList(68, 86))

        val block = byteArrayOf(1, 2, 3)
        val t3001 = sent(BleDataConversion.createSendCMD3001("PILE001", 9, 2, block), 3001)
        // The 9 and 2 arguments go out as four-byte fields, followed by the block length 3 and its
        // bytes; a CRC16 over the block alone follows, and then the frame's own CRC, giving 61
        // tokens.
        assertEquals(le(9, 4) + le(2, 4) + le(3, 4) + listOf("01", "02", "03"), t3001.subList(42, 57))
        assertEquals(CRC16.getCRC("01 02 03").split(" "), t3001.subList(57, 59))
        assertEquals(61, t3001.size)
    }

    @Test
    fun logFileFrame() {
        // A first package has no pile code: it holds file total 2, package total 1, package number
        // 1, length 3 and file number 5, then 32 zero bytes, a 32-byte name and the 3 data bytes.
        val single = le(2, 2) + le(1, 2) + le(1, 2) + le(3, 4) + le(5, 2) + List(32) { "00" } + ascii("log1.txt", 32) + listOf("61", "62", "63")
        val file = BleDataConversion.parseReceiveCMD5002(frame(5002, single))!!
        assertEquals(listOf(2, 1, 1, 3, 5), listOf(file.fileTotal, file.pkgTotal, file.pkgNo, file.pkgLength, file.fileNo))
        assertEquals("log1.txt", file.fileName)
        assertEquals("616263", file.fileData)

        // A package numbered 2 carries only the three counts before its bytes, so pkgLength stays
        // 0 and the rest becomes fileData.
        val part = BleDataConversion.parseReceiveCMD5002(frame(5002, le(2, 2) + le(3, 2) + le(2, 2) + listOf("aa", "bb")))!!
        assertEquals(listOf(3, 2, 0), listOf(part.pkgTotal, part.pkgNo, part.pkgLength))
        assertEquals("aabb", part.fileData)
        assertNull(BleDataConversion.parseReceiveCMD5002(frame(5001, single)))
    }

    @Test
    fun perDeviceQueueKeepsTheLatest() {
        MMKVHelper.setNicForbid(NicForbid("D1", 1, 1, 100L))
        // A second entry for the same device replaces the first, so only the 200L entry is left.
        MMKVHelper.setNicForbid(NicForbid("D1", 0, 1, 200L))
        assertEquals(listOf(NicForbid("D1", 0, 1, 200L)), MMKVHelper.getNicForbidList())
        MMKVHelper.delNicForbid(NicForbid("D1", 0, 1, 200L))
        assertTrue(MMKVHelper.getNicForbidList().isEmpty())
        assertNull(MMKVHelper.getNicForbid("D1"))
    }

    @Test
    fun anotherDeviceIsQueuedBesideTheFirst() {
        MMKVHelper.setNicForbid(NicForbid("D1", 1, 1, 100L))
        // Entries of different devices stay side by side, and each is found by its own id.
        MMKVHelper.setNicForbid(NicForbid("D2", 0, 1, 200L))
        assertEquals(NicForbid("D2", 0, 1, 200L), MMKVHelper.getNicForbid("D2"))
        assertEquals(2, MMKVHelper.getNicForbidList().size)
    }
}
