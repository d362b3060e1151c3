/*
 * Plain JVM tests of the byte helpers the pile's BLE frames use: CRC16 on strings and arrays,
 * ByteUtil's byte orders and splitting, HexUtils' conversions, and BleDataConversion's frame
 * builders and parsers. Replies from the pile are assembled by reply, which lays out the header
 * tokens, appends the data tokens and ends with the CRC16 of everything before it. Each parser
 * therefore receives a frame whose length field and checksum agree, unless a test breaks one on
 * purpose.
 */
package com.prilelor.newenergyandroid.ble

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The byte rules the pile's BLE frames rest on: CRC16, ByteUtil, HexUtils, and frames built and parsed by BleDataConversion. */
class BleFrameRulesTest {

    /**
     * Lets bytes be written as Ints; values above 127, such as 0xff, wrap to negative bytes
     * through toByte.
     */
    private fun bytes(vararg v: Int) = ByteArray(v.size) { v[it].toByte() }

    /**
     * Hex tokens of the char codes of text, padded with "00" to exactly n tokens; text longer than
     * n is cut off.
     */
    private fun ascii(text: String, n: Int) = (0 until n).map { if (it < text.length) "%02x".format(text[it].code) else "00" }

    /** A frame as the pile answers: start, length, info, serial, command (low byte first), data, CRC. */
    private fun reply(cmd: Int, data: List<String>): String {
        // The length counts every token: ten header tokens, the data and two CRC tokens, hence 12
        // plus the data size. It is written low byte first, so 38 data tokens give 50, written
        // "32" "00".
        val len = 12 + data.size
        val body = (listOf("4e", "45", "%02x".format(len and 0xFF), "%02x".format(len shr 8), "05", "a0", "07", "00",
            "%02x".format(cmd and 0xFF), "%02x".format(cmd shr 8)) + data).joinToString(" ")
        // getCRC returns its two bytes as space-separated hex, so appending it keeps the frame one
        // list of tokens.
        return body + " " + CRC16.getCRC(body)
    }

    @Test
    fun crc16ModbusLowByteFirst() {
        // Expected values computed once outside the project (CRC-16/MODBUS: poly 0xA001 reflected, init 0xFFFF).
        assertEquals("37 4B", CRC16.getCRC("123456789".toByteArray()))
        // The same six bytes give the same CRC with and without spaces, so the string form ignores
        // separators.
        assertEquals("84 0A", CRC16.getCRC("01 03 00 00 00 01"))
        assertEquals("84 0A", CRC16.getCRC("010300000001"))
        assertEquals("70 38", CRC16.getCRC(bytes(0xff, 0x80, 0x00, 0x7f)))
        assertEquals("E9 08", CRC16.getCRC("4e 45 0c 00 05 20 01 00 01 00 00 00"))
        // Empty input leaves the register at its initial 0xFFFF.
        assertEquals("FF FF", CRC16.getCRC(ByteArray(0)))
        // An odd-length hex string raises nothing and yields "0000", with no space, unlike the
        // normal two-token form.
        assertEquals("0000", CRC16.getCRC("4e 4"))
    }

    @Test
    fun byteUtilOrdersAndSplits() {
        // int2BytesA writes the high byte first and int2BytesB the low byte first: 0x123456 in
        // three bytes gives 12 34 56 and 56 34 12.
        assertArrayEquals(bytes(0x12, 0x34, 0x56), ByteUtil.int2BytesA(0x123456, 3))
        assertArrayEquals(bytes(0x56, 0x34, 0x12), ByteUtil.int2BytesB(0x123456, 3))
        // -1 keeps only its low bytes, so both come out 0xff.
        assertArrayEquals(bytes(0xff, 0xff), ByteUtil.int2BytesB(-1, 2))
        assertArrayEquals(bytes(0x34, 0x12), ByteUtil.integerToBytes(0x1234, 2, ByteUtil.LOW_FRONT))
        // HIGH_FRONT puts zero-filled unused high bytes ahead of the value.
        assertArrayEquals(bytes(0x00, 0x00, 0x12, 0x34), ByteUtil.integerToBytes(0x1234, 4, ByteUtil.HIGH_FRONT))
        assertEquals(0x1234, ByteUtil.byteToInteger(bytes(0x12, 0x34), ByteUtil.HIGH_FRONT))
        assertEquals(0x3412, ByteUtil.byteToInteger(bytes(0x12, 0x34), ByteUtil.LOW_FRONT))
        assertEquals(200, ByteUtil.byteToInteger(bytes(0xc8), ByteUtil.LOW_FRONT))
        assertEquals(220000, ByteUtil.byteToInteger(ByteUtil.int2BytesB(220000, 4), ByteUtil.LOW_FRONT))
        // A zero length must raise IllegalArgumentException; reaching the throw means it was
        // accepted.
        try {
            ByteUtil.int2BytesA(1, 0); throw AssertionError("length 0 accepted")
        } catch (e: IllegalArgumentException) {
        }

        // Ten bytes in chunks of four give 4, 4 and a last chunk of 2 holding bytes 8 and 9. An
        // exact multiple gives no empty tail chunk, and empty input gives no chunks.
        val parts = ByteUtil.splitBytes(ByteArray(10) { it.toByte() }, 4)
        assertEquals(listOf(4, 4, 2), parts.map { it.size })
        assertArrayEquals(bytes(8, 9), parts[2])
        assertEquals(1, ByteUtil.splitBytes(ByteArray(4), 4).size)
        assertEquals(0, ByteUtil.splitBytes(ByteArray(0), 4).size)
    }

    @Test
    fun hexUtilsConversions() {
        assertEquals("4e 45 05 a0", HexUtils.formatHexString(bytes(0x4e, 0x45, 0x05, 0xa0), true))
        assertEquals("00ff", HexUtils.formatHexString(bytes(0, 0xff)))
        // A null array gives an empty string rather than an exception.
        assertEquals("", HexUtils.formatHexString(null, true))
        assertEquals("4e45", HexUtils.encodeHexStr(bytes(0x4e, 0x45)))
        assertEquals("4E45", HexUtils.encodeHexStr(bytes(0x4e, 0x45), false))
        assertArrayEquals(bytes(0x4e, 0x45, 0xff), HexUtils.hexStringToBytes("4E45ff"))
        // An odd-length string drops its last nibble: "abc" gives the single byte 0xab.
        assertArrayEquals(bytes(0xab), HexUtils.hexStringToBytes("abc"))
        assertEquals(0, HexUtils.hexStringToBytes(null).size)
        // Zero bytes are dropped, so a zero-padded field comes back as its bare text.
        assertEquals("AB", HexUtils.hexToAscii("41420000"))
        // Each group of four bits becomes one hex digit: 1010 0010 gives a2.
        assertEquals("a2", HexUtils.bin2Hex("10100010"))
        assertEquals("ff01", HexUtils.bin2Hex("1111111100000001"))
    }

    @Test
    fun checkRequestBuiltAndReplyParsed() {
        // A 32-byte password made of tokens 00 to 1f.
        val passwd = List(32) { "%02x".format(it) }.joinToString(" ")
        val sent = BleDataConversion.createSendCMD1("PILE001", passwd)
        val t = sent.split(" ")
        // 76 tokens: 10 header, 32 pile code, 32 password and 2 CRC. The length field 4c 00 is the
        // same 76.
        assertEquals(76, t.size)
        assertEquals(listOf("4e", "45", "4c", "00", "05", "20"), t.subList(0, 6))
        assertEquals(1, BleDataConversion.parseBleDataCMD(sent))
        assertEquals("PILE001", HexUtils.hexToAscii(t.subList(10, 42).joinToString("")))
        assertEquals(passwd, t.subList(42, 74).joinToString(" "))
        assertEquals(CRC16.getCRC(t.subList(0, 74).joinToString(" ")), t.subList(74, 76).joinToString(" "))
        // Each frame takes the next serial number.
        val next = BleDataConversion.createSendCMD1("PILE001", passwd).split(" ")
        // Tokens 6 and 7 hold the serial, low byte first; two calls in a row differ by one.
        assertEquals(ByteUtil.byteToInteger(HexUtils.hexStringToBytes(t[6] + t[7]), ByteUtil.LOW_FRONT) + 1,
            ByteUtil.byteToInteger(HexUtils.hexStringToBytes(next[6] + next[7]), ByteUtil.LOW_FRONT))

        // A positive reply is the 32-byte pile code, a result byte 01 and three zero bytes; the
        // same frame with 00 there reads as false.
        val ok = ascii("PILE001", 32) + "01" + List(3) { "00" }
        assertTrue(BleDataConversion.parseReceiveCMD1(reply(1, ok)))
        assertFalse(BleDataConversion.parseReceiveCMD1(reply(1, ascii("PILE001", 32) + List(4) { "00" })))
        assertFalse("other command", BleDataConversion.parseReceiveCMD1(reply(2, ok)))
        assertFalse("short", BleDataConversion.parseReceiveCMD1(reply(1, ascii("PILE001", 32) + "01")))
        // Token 42 is the result byte. Changing it after the CRC was computed breaks the checksum,
        // so the parser must refuse the frame, and parseBleDataCMD returns -1.
        val broken = reply(1, ok).split(" ").toMutableList().also { it[42] = "02" }.joinToString(" ")
        assertFalse("bad CRC", BleDataConversion.parseReceiveCMD1(broken))
        assertEquals(-1, BleDataConversion.parseBleDataCMD(broken))
        // The start bytes only match in lower case.
        assertEquals("upper-case start", -1, BleDataConversion.parseBleDataCMD(reply(1, ok).replaceFirst("4e 45", "4E 45")))
    }

    @Test
    fun pileInfoParsed() {
        // Pile info data: a 32-byte code, a 10-byte hardware version and a 10-byte software
        // version.
        val base = ascii("PILE001", 32) + ascii("P1.2", 10) + ascii("V3.4.5", 10)
        assertEquals("V3.4.5", BleDataConversion.parseReceiveCMD1001(reply(1001, base)))
        // One token short gives null, and so does a frame carrying another command.
        assertEquals(null, BleDataConversion.parseReceiveCMD1001(reply(1001, base.dropLast(1))))
        assertEquals(null, BleDataConversion.parseReceiveCMD1001(reply(1006, base)))
        // Without the trailing batch and seat fields, the full parse still succeeds, with an empty
        // batch and seat 0.
        val short = BleDataConversion.parseReceiveCMD1001All(reply(1001, base))!!
        assertEquals(listOf("PILE001", "P1.2", "V3.4.5", "", "0"),
            listOf(short.pileCode, short.hardwareVersion, short.softwareVersion, short.batch, short.conversionSeat.toString()))
        val full = BleDataConversion.parseReceiveCMD1001All(reply(1001, base + ascii("B7", 4) + "03"))!!
        assertEquals("B7", full.batch)
        assertEquals(3, full.conversionSeat)

        val request = BleDataConversion.createSendCMD1001("PILE001").split(" ")
        // The request carries the pile code plus 8 more data tokens. Its command 1001 is written
        // low byte first as e9 03 in tokens 8 and 9.
        assertEquals(12 + 32 + 8, request.size)
        assertEquals(listOf("e9", "03"), request.subList(8, 10))
        assertEquals("00", request[42])
    }

    @Test
    fun settingWrittenAndAnswerRead() {
        val t = BleDataConversion.createSendCMD2009Setting34("PILE001", 0x01020304).split(" ")
        assertEquals(2009, BleDataConversion.parseBleDataCMD(t.joinToString(" ")))
        assertEquals(12 + 32 + 4 + 6, t.size)
        // After the pile code come 01 01, then a length of 06 00 covering the six tokens that
        // follow: setting 0x22 (34), a 04, and the value 0x01020304 written low byte first as 04
        // 03 02 01.
        assertEquals(listOf("01", "01", "06", "00", "22", "04", "04", "03", "02", "01"), t.subList(42, 52))
        val q = BleDataConversion.createSendCMD2009Query("PILE001", 34).split(" ")
        // A query of setting 34 starts its data with 00 where the write has 01.
        assertEquals(listOf("00", "01", "01", "00", "22"), q.subList(42, 47))

        val head = ascii("PILE001", 32) + listOf("00", "00")
        // The token pair after the pile code and two zero tokens sets the result: 01 00 gives 1,
        // and 00 00 gives 0.
        assertEquals(1, BleDataConversion.parseReceiveCMD2009Setting(reply(2009, head + listOf("01", "00"))))
        assertEquals(0, BleDataConversion.parseReceiveCMD2009Setting(reply(2009, head + listOf("00", "00"))))
        val answer = head + listOf("01", "00", "06", "00", "22", "04", "e8", "03", "00", "00")
        // The query answer yields (result, value), where e8 03 00 00 read low byte first is 1000.
        // The extra argument 2 does not change this answer.
        assertEquals(Pair(1, 1000), BleDataConversion.parseReceiveCMD2009Query(reply(2009, answer)))
        assertEquals(Pair(1, 1000), BleDataConversion.parseReceiveCMD2009Query(reply(2009, answer), 2))
        // A zero result gives (0, 0) even though value tokens e8 03 follow.
        assertEquals(Pair(0, 0), BleDataConversion.parseReceiveCMD2009Query(reply(2009, head + listOf("00", "00", "00", "00", "00", "00", "e8", "03"))))
        // With nothing after the pile code there is no result to read, so the answer is (-1, 0).
        assertEquals(Pair(-1, 0), BleDataConversion.parseReceiveCMD2009Query(reply(2009, ascii("PILE001", 32))))
    }

    @Test
    fun pileCodeFieldIsZeroPaddedUtf8() {
        // The UTF-8 bytes are written in upper-case hex and zero-padded to n bytes; a three-byte
        // character fills three of the four.
        assertEquals("41 42 00 00", BleDataConversion.strToHexZero("AB", 4))
        assertEquals("E6 A1 A9 00", BleDataConversion.strToHexZero("桩", 4))
        val field = ascii("PILE001", 32).joinToString(" ")
        // The code must match its whole zero-padded 32-byte field, so a prefix of it does not.
        assertTrue(BleDataConversion.isHexContainsSnCode("aa $field bb", "PILE001"))
        assertFalse(BleDataConversion.isHexContainsSnCode("aa $field bb", "PILE00"))
    }
}
