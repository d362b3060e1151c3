/*
 * Builds and parses the text frames exchanged with a charging pile over BLE, where every frame is
 * a string of space-separated hex byte pairs. An outgoing frame holds, in order: the start marker,
 * a two-byte length, a two-byte info field, a two-byte serial number, a two-byte command code, the
 * command's data area, and a CRC16 computed over all the preceding text. The create functions
 * assemble the data area and then either call createSendCMD or repeat its steps inline. The parse
 * functions first check the start marker and CRC with isBleDataTrue and read the command through
 * parseBleDataCMD. They then pick fields by fixed token indices and fall back to a sentinel
 * (false, -1, null, an empty list or a status text) when the frame is invalid, carries another
 * command or is too short. The only mutable state is the serial counter, so every build consumes
 * the next number in call order.
 */
package com.prilelor.newenergyandroid.ble

import android.util.Log
import com.prilelor.newenergyandroid.ble.data.BleChargingInfo
import com.prilelor.newenergyandroid.ble.data.BleFile
import com.prilelor.newenergyandroid.ble.data.BleOrder
import com.prilelor.newenergyandroid.ble.data.BlePileInfo
import com.prilelor.newenergyandroid.ble.data.BleSplitData
import com.prilelor.newenergyandroid.ble.data.BleSplitReceiveData
import com.prilelor.newenergyandroid.ble.data.BleTLV
import com.prilelor.newenergyandroid.model.NicOfflineOrder
import com.prilelor.newenergyandroid.model.TimeInterval
import java.util.Calendar
import java.util.Locale

/**
 * All offsets below count space-separated tokens: tokens 0–1 are the start marker, 2–3 the length,
 * 4–5 the info field, 6–7 the serial number, 8–9 the command, and token 10 is the first data byte.
 */
object BleDataConversion {
    /**
     * Kept in lower case because isBleDataTrue compares it with startsWith, which is
     * case-sensitive, so a received frame must begin with exactly this text.
     */
    private val startArea = "4e 45"

    /**
     * Increments before encoding, so with the initial value of 1049 the first frame built carries
     * 1050; every builder call advances the shared counter exactly once.
     */
    private fun getSerialumberArea(): String {
        serialumber++
        return intToTwoByte(serialumber)
    }

    /**
     * Shared by every builder in this object. intToTwoByte keeps only the low 16 bits, so once the
     * counter passes 0xFFFF the encoded field starts again from 0x0000 while the Int keeps
     * growing.
     */
    private var serialumber: Int = 1049 //总包序号，0x00~0xFFFF

    /**
     * The frame length is the number of data tokens plus 12: ten header bytes and two CRC bytes.
     * Example: a 40-byte data area gives 52, encoded low byte first. The count relies on single
     * spaces; a double or trailing space adds an empty token and inflates the length by one.
     */
    private fun getLengthArea(dataArea: String): String {
        return intToTwoByte(12 + dataArea.split(" ").size)
    }

    /**
     * Selects one of two info-field values; createSendCMD1000 is the only caller here that passes
     * false, for the reply frame it builds.
     */
    private fun getInfoArea(isActiveSend: Boolean = true): String {
        return if (isActiveSend) {
            "05 20"
        } else {
            "05 a0"
        }
    }

    /**
     * CMD：1 请求校验命令
     */
    fun createSendCMD1(pileCode: String, passwd: String): String {
        val infoArea = getInfoArea()
        val serialumberArea = getSerialumberArea()
        val cmdArea = intToTwoByte(1)
        val dataArea = String.format(
            "%s %s",
            strToHexZero(pileCode, 32), passwd
        )
        // The fixed 76 equals 12 + 32 pile-code bytes + 32, so passwd is expected to already be 32
        // space-separated hex bytes; any other size makes the length field disagree with the
        // actual frame.
        val lengthArea = intToTwoByte(76)
        val dataStr = String.format(
            "%s %s %s %s %s %s",
            startArea, lengthArea, infoArea, serialumberArea, cmdArea, dataArea
        )
        // The CRC is computed over the hex text and appended after one space; isBleDataTrue later
        // strips exactly that space plus five characters, so the CRC has to render as two hex
        // pairs.
        val crc = CRC16.getCRC(dataStr)

        return String.format("%s %s", dataStr, crc)
    }

    /**
     * Token 42 is the first byte after the 32-byte pile code that starts at token 10; a value of 1
     * means true, while any other value, a short frame or an invalid frame gives false.
     */
    fun parseReceiveCMD1(bleData: String): Boolean {
        if (isBleDataTrue(bleData)) {
            //判断数据有效性
            val cmd = parseBleDataCMD(bleData)
            if (cmd == 1) {
                val dataList = bleData.split(" ")
                if (dataList.size < 46) {
                    return false
                }
                // twoByteToInt applied to a single token just parses that one byte, e.g. "01" → 1.
                return twoByteToInt(dataList[42]) == 1
            }
        }
        return false
    }

    /**
     * CMD：2 AB驱动服务回复校验
     */
    fun createSendCMD2(pileCode: String, randomStr: String, other: String): String {
        val infoArea = getInfoArea()
        val serialumberArea = getSerialumberArea()
        val cmdArea = intToTwoByte(2)
        // The data area is 32 pile-code bytes, randomStr zero-padded to 16 bytes and 32 zero
        // bytes: 80 tokens, so the computed length is 92.
        val dataArea = String.format(
            "%s %s %s",
            strToHexZero(pileCode, 32),
            strToHexZero(randomStr, 16),
            "00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 " +
                    "00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00"
        )
        val lengthArea = intToTwoByte(12 + dataArea.split(" ").size)
        val dataStr = String.format(
            "%s %s %s %s %s %s",
            startArea, lengthArea, infoArea, serialumberArea, cmdArea, dataArea
        )
        val crc = CRC16.getCRC(dataStr)

        return String.format("%s %s", dataStr, crc)
    }

    fun parseReceiveCMD2(bleData: String): Boolean {
        if (isBleDataTrue(bleData)) {
            //判断数据有效性
            val cmd = parseBleDataCMD(bleData)
            if (cmd == 2) {
                val dataList = bleData.split(" ")
                // Only the command and the size are checked, so any valid command-2 frame with at
                // least 92 tokens counts as success; no reply field is read.
                if (dataList.size >= 92) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * CMD：1001 获取枪信息
     */
    fun createSendCMD1001(pileCode: String): String {
        val infoArea = getInfoArea()
        val serialumberArea = getSerialumberArea()
        val cmdArea = intToTwoByte(1001)
        // generateCurrentTimeHex contributes eight bytes, so the data area is 40 tokens and the
        // length field becomes 52.
        val dataArea = String.format(
            "%s %s",
            strToHexZero(pileCode, 32), generateCurrentTimeHex()
        )
        val lengthArea = intToTwoByte(12 + dataArea.split(" ").size)
        val dataStr = String.format(
            "%s %s %s %s %s %s",
            startArea, lengthArea, infoArea, serialumberArea, cmdArea, dataArea
        )
        val crc = CRC16.getCRC(dataStr)

        return String.format("%s %s", dataStr, crc)
    }

    fun parseReceiveCMD1001(bleData: String): String? {
        if (isBleDataTrue(bleData)) {
            //判断数据有效性
            val cmd = parseBleDataCMD(bleData)
            if (cmd == 1001) {
                val dataList = bleData.split(" ")
                // The 64-token minimum covers the ten-byte field at 52–61 plus room for the CRC;
                // the slice is 52..61 inclusive, decoded as ASCII, and trim removes surrounding
                // whitespace.
                if (dataList.size < 64) {
                    return null
                }
                return HexUtils.hexToAscii(dataList.slice(52..61).joinToString("")).trim()
            }
        }
        return null
    }

    fun parseReceiveCMD1001All(bleData: String): BlePileInfo? {
        if (isBleDataTrue(bleData)) {
            //判断数据有效性
            val cmd = parseBleDataCMD(bleData)
            if (cmd == 1001) {
                val dataList = bleData.split(" ")
                // Unlike parseReceiveCMD1001 there is no minimum size here: parseBleData returns
                // "00" for any field past the end of the list, so a short frame still yields a
                // BlePileInfo with placeholder fields.
                val pileCode = HexUtils.hexToAscii(parseBleData(dataList, 10, 32))
                val protocolVersion =
                    HexUtils.hexToAscii(parseBleData(dataList, 42, 10)).trim()
                val deviceVersion =
                    HexUtils.hexToAscii(parseBleData(dataList, 52, 10)).trim()
                // A frame of 64 tokens or fewer gives "" and 0 for the last two fields; longer
                // frames decode tokens 62–65 as ASCII and token 66 as the gun status.
                return if (dataList.size <= 64) {
                    BlePileInfo(pileCode, protocolVersion, deviceVersion, "", 0)
                } else {
                    val deviceVersionStr =
                        HexUtils.hexToAscii(parseBleData(dataList, 62, 4)).trim()
                    val gunStatus = hex16ToInt(parseBleData(dataList, 66, 1))
                    BlePileInfo(pileCode, protocolVersion, deviceVersion, deviceVersionStr, gunStatus)
                }
            }
        }
        return null
    }

    /**
     * CMD：1008 订单补发
     */
    fun createSendCM1008(pileCode: String, orderType: Int, orderIndex: Int, pkgIndex: Int): String {
        val infoArea = getInfoArea()
        val serialumberArea = getSerialumberArea()
        val cmdArea = intToTwoByte(1008)
        // Data area: pile code (32 bytes), orderType (1 byte), two zero bytes, orderIndex (2
        // bytes) and pkgIndex (1 byte), 38 tokens in all, giving a length of 50.
        val dataArea = String.format(
            "%s %s %s %s %s",
            strToHexZero(pileCode, 32),
            HexUtils.formatHexString(ByteUtil.int2BytesB(orderType, 1), true),
            "00 00",
            HexUtils.formatHexString(ByteUtil.int2BytesB(orderIndex, 2), true),
            HexUtils.formatHexString(ByteUtil.int2BytesB(pkgIndex, 1), true)
        )
        val lengthArea = intToTwoByte(12 + dataArea.split(" ").size)
        val dataStr = String.format(
            "%s %s %s %s %s %s",
            startArea, lengthArea, infoArea, serialumberArea, cmdArea, dataArea
        )
        val crc = CRC16.getCRC(dataStr)

        return String.format("%s %s", dataStr, crc)
    }

    fun parseReceiveCMD1008(bleData: String): BleOrder? {
        if (isBleDataTrue(bleData)) {
            //判断数据有效性
            val cmd = parseBleDataCMD(bleData)
            if (cmd == 1008) {
                val dataList = bleData.split(" ")
                // Reply layout: token 10 holds the package total, token 11 the order type and
                // tokens 12–13 the data total; the type decides whether a start/end pair comes
                // before the payload.
                val pkgTotal = hex16ToInt(parseBleData(dataList, 10, 1))
                val orderType = hex16ToInt(parseBleData(dataList, 11, 1))
                val dataTotal = hex16ToInt(parseBleData(dataList, 12, 2))
                // start and end stay -1 unless orderType is 1, so the result shows which form
                // arrived.
                var start = -1
                var end = -1
                val dataStr: String
                if (orderType == 1) {
                    if (dataList.size < 24) {
                        return null
                    }
                    start = hex16ToInt(parseBleData(dataList, 14, 4))
                    end = hex16ToInt(parseBleData(dataList, 18, 4))
                    // Taking the sublist up to size - 2 drops the two CRC tokens, so dataStr is
                    // the raw payload with its spaces kept; parseReceiveCMD1008Order expects this
                    // kind of header-less text, indexed from 0.
                    dataStr = dataList.subList(22, dataList.size - 2).joinToString(" ")
                } else {
                    if (dataList.size < 16) {
                        return null
                    }
                    dataStr = dataList.subList(14, dataList.size - 2).joinToString(" ")
                }
                return BleOrder(
                    pkgTotal,
                    orderType,
                    dataTotal,
                    start,
                    end,
                    dataStr
                )
            }
        }
        return null
    }

    /**
     * Takes a bare order record rather than a frame: there is no start-marker, CRC or command
     * check, and token 0 is the first pile-code byte. Every field is cut with parseBleData, so a
     * record shorter than some offset yields "00" for that field instead of throwing.
     */
    fun parseReceiveCMD1008Order(bleData: String): NicOfflineOrder {
        val dataList = bleData.split(" ")
        val pileCode = HexUtils.hexToAscii(parseBleData(dataList, 0, 32))
        val gunCode = hex16ToInt(parseBleData(dataList, 32, 4)).toString()
        // The 38 bytes starting at token 92 are kept twice, decoded as ASCII in netFlowNo and as
        // raw hex in netFlowNoHex, and both go into the result.
        val netFlowNoHex = parseBleData(dataList, 92, 38)
        val netFlowNo =
            HexUtils.hexToAscii(netFlowNoHex)
        // The four-byte code at 147 is remapped: 10 → 3, 11 → 2, 12 → 1 and any other value → 0.
        val orderType = when (hex16ToInt(parseBleData(dataList, 147, 4))) {
            10 -> {
                3
            }
            11 -> {
                2
            }
            12 -> {
                1
            }
            else -> {
                0
            }

        }
        //启动时间
        val startUpYear = hex16ToInt(parseBleData(dataList, 152, 2))
        val startUpMonth = hex16ToInt(parseBleData(dataList, 154, 1))
        val startUpDay = hex16ToInt(parseBleData(dataList, 155, 1))
        val startUpHour = hex16ToInt(parseBleData(dataList, 156, 1))
        val startUpMinute = hex16ToInt(parseBleData(dataList, 157, 1))
        val startUpSecond = hex16ToInt(parseBleData(dataList, 158, 1))
        // The year comes from two bytes and the other parts from one byte each. Every part but the
        // year is zero-padded to two digits, so year 2024, month 3, day 5, 14:07:09 becomes
        // "2024-03-05 14:07:09".
        val startUpTime = "${startUpYear}-${String.format("%02d", startUpMonth)}-${
            String.format("%02d", startUpDay)
        } ${
            String.format("%02d", startUpHour)
        }:${
            String.format("%02d", startUpMinute)
        }:${String.format("%02d", startUpSecond)}"

        //停止时间
        val endYear = hex16ToInt(parseBleData(dataList, 160, 2))
        val endMonth = hex16ToInt(parseBleData(dataList, 162, 1))
        val endDay = hex16ToInt(parseBleData(dataList, 163, 1))
        val endHour = hex16ToInt(parseBleData(dataList, 164, 1))
        val endMinute = hex16ToInt(parseBleData(dataList, 165, 1))
        val endSecond = hex16ToInt(parseBleData(dataList, 166, 1))
        // Same format as the start time, read from 160–166.
        val endTime = "${endYear}-${String.format("%02d", endMonth)}-${
            String.format("%02d", endDay)
        } ${
            String.format("%02d", endHour)
        }:${
            String.format("%02d", endMinute)
        }:${String.format("%02d", endSecond)}"

        // The four-byte values at 167 and 171 are passed through as plain integers alongside the
        // formatted times.
        val startTimeStamp = hex16ToInt(parseBleData(dataList, 167, 4))
        val endTimeStamp = hex16ToInt(parseBleData(dataList, 171, 4))
        val timeScheme = hex16ToInt(parseBleData(dataList, 175, 4))
        val currentBillingVersion = HexUtils.hexToAscii(parseBleData(dataList, 179, 10))
        // Fifteen four-byte values at 197, 201 … 253 (step 4) are divided by 1000 into doubles, so
        // a raw 5000 becomes 5.0.
        val point0 = hex16ToInt(parseBleData(dataList, 197, 4)).toDouble() / 1000
        val point1 = hex16ToInt(parseBleData(dataList, 201, 4)).toDouble() / 1000
        val point2 = hex16ToInt(parseBleData(dataList, 205, 4)).toDouble() / 1000
        val point3 = hex16ToInt(parseBleData(dataList, 209, 4)).toDouble() / 1000
        val point4 = hex16ToInt(parseBleData(dataList, 213, 4)).toDouble() / 1000
        val point5 = hex16ToInt(parseBleData(dataList, 217, 4)).toDouble() / 1000
        val point6 = hex16ToInt(parseBleData(dataList, 221, 4)).toDouble() / 1000
        val point7 = hex16ToInt(parseBleData(dataList, 225, 4)).toDouble() / 1000
        val point8 = hex16ToInt(parseBleData(dataList, 229, 4)).toDouble() / 1000
        val point9 = hex16ToInt(parseBleData(dataList, 233, 4)).toDouble() / 1000
        val point10 = hex16ToInt(parseBleData(dataList, 237, 4)).toDouble() / 1000
        val point11 = hex16ToInt(parseBleData(dataList, 241, 4)).toDouble() / 1000
        val point12 = hex16ToInt(parseBleData(dataList, 245, 4)).toDouble() / 1000
        val point13 = hex16ToInt(parseBleData(dataList, 249, 4)).toDouble() / 1000
        val point14 = hex16ToInt(parseBleData(dataList, 253, 4)).toDouble() / 1000
        // The four-byte value at 257 is multiplied by 60L, making the product a Long, e.g. 90 →
        // 5400; the single byte at 261 is passed on unscaled.
        val chargeTime = hex16ToInt(parseBleData(dataList, 257, 4)) * 60L
        val chargeTimeMiddle = hex16ToInt(parseBleData(dataList, 261, 1))

        // The status byte at 262 is remapped: 1 → 2, 2 → 1, 3 → 8, 4 and 6 → 0, 5 → 7, and any
        // other value → 1.
        val status = when (hex16ToInt(parseBleData(dataList, 262, 1))) {
            1 -> {
                2
            }
            2 -> {
                1
            }
            3 -> {
                8
            }
            4 -> 0
            5 -> {
                7
            }
            6 -> 0
            else -> {
                1
            }
        }
        // The arguments are positional, so their order must match NicOfflineOrder's constructor
        // exactly. The point values are not passed in index order, and the 7 and "android"
        // arguments are fixed by this method.
        return NicOfflineOrder(
            currentBillingVersion,
            chargeTimeMiddle,
            chargeTime,
            orderType,
            point10,
            point4,
            point14,
            endTimeStamp,
            endTime,
            timeScheme,
            point9,
            point3,
            point13,
            gunCode,
            netFlowNo,
            point8,
            point2,
            point12,
            pileCode,
            7,
            point0,
            point6,
            startTimeStamp,
            startUpTime,
            status,
            point7,
            point1,
            point11,
            point5,
            netFlowNoHex, "android"
        )
    }

    /**
     * CMD：1006 获取充电信息
     */
    fun createSendCM1006(pileCode: String): String {
        val infoArea = getInfoArea()
        val serialumberArea = getSerialumberArea()
        val cmdArea = intToTwoByte(1006)
        // Same data area as command 1001, the pile code plus eight time bytes: 40 tokens, length
        // 52.
        val dataArea = String.format(
            "%s %s",
            strToHexZero(pileCode, 32), generateCurrentTimeHex()
        )
        val lengthArea = intToTwoByte(12 + dataArea.split(" ").size)
        val dataStr = String.format(
            "%s %s %s %s %s %s",
            startArea, lengthArea, infoArea, serialumberArea, cmdArea, dataArea
        )
        val crc = CRC16.getCRC(dataStr)

        return String.format("%s %s", dataStr, crc)
    }

    fun parseReceiveCMD1006(bleData: String): BleChargingInfo? {
        if (isBleDataTrue(bleData)) {
            //判断数据有效性
            val cmd = parseBleDataCMD(bleData)
            if (cmd == 1006) {
                val dataList = bleData.split(" ")
                // At least 160 tokens are needed so that the last field read (154–157) and the two
                // CRC tokens fit.
                if (dataList.size < 160) {
                    return null
                }
                // Most four-byte readings are divided by 1000 into doubles. The offsets do not
                // follow the field order: currentA comes from 58, currentB from 66 and currentC
                // from 54. The value at 124 is kept as a raw Int.
                val code = HexUtils.hexToAscii(parseBleData(dataList, 10, 32))
                val gunStatus = hex16ToInt(parseBleData(dataList, 46, 4))
                val voltage = hex16ToInt(parseBleData(dataList, 50, 4)).toDouble() / 1000
                val currentA = hex16ToInt(parseBleData(dataList, 58, 4)).toDouble() / 1000
                val currentB = hex16ToInt(parseBleData(dataList, 66, 4)).toDouble() / 1000
                val currentC = hex16ToInt(parseBleData(dataList, 54, 4)).toDouble() / 1000
                val socketTempA = hex16ToInt(parseBleData(dataList, 62, 4)).toDouble() / 1000
                val socketTempB = hex16ToInt(parseBleData(dataList, 70, 4)).toDouble() / 1000
                val socketTempC = hex16ToInt(parseBleData(dataList, 74, 4)).toDouble() / 1000
                val powerSupplyCabinetPower =
                    hex16ToInt(parseBleData(dataList, 120, 4)).toDouble() / 1000
                val energy = hex16ToInt(parseBleData(dataList, 128, 4)).toDouble() / 1000
                val socketTempF = hex16ToInt(parseBleData(dataList, 124, 4))

                // The system time at 146–152 uses a two-byte year plus five single bytes,
                // formatted like the times of the offline order record.
                val year = hex16ToInt(parseBleData(dataList, 146, 2))
                val month = hex16ToInt(parseBleData(dataList, 148, 1))
                val day = hex16ToInt(parseBleData(dataList, 149, 1))
                val hour = hex16ToInt(parseBleData(dataList, 150, 1))
                val minute = hex16ToInt(parseBleData(dataList, 151, 1))
                val second = hex16ToInt(parseBleData(dataList, 152, 1))
                val systemTime = "${year}-${String.format("%02d", month)}-${
                    String.format("%02d", day)
                } ${
                    String.format("%02d", hour)
                }:${
                    String.format("%02d", minute)
                }:${
                    String.format("%02d", second)
                }"
                // The single byte at 153 is kept as the insulation code, and the four bytes at
                // 154–157 are the soc value.
                val insulationCode = hex16ToInt(parseBleData(dataList, 153, 1))
                val soc = hex16ToInt(parseBleData(dataList, 154, 4))

                return BleChargingInfo(
                    code, gunStatus, voltage, currentA, currentB, currentC, socketTempA, socketTempB,
                    socketTempC, powerSupplyCabinetPower, energy, systemTime, insulationCode, soc, socketTempF
                )
            }
        }
        return null
    }

    /**
     * CMD：1007 下发桩离线订单数据
     */
    fun createSendCMD1007(pileCode: String, orderCodeList: List<String>): String {
        val infoArea = getInfoArea()
        val serialumberArea = getSerialumberArea()
        val cmdArea = intToTwoByte(1007)

        // Each code is appended verbatim followed by a space, and the result is trimmed, so every
        // entry must already be space-separated hex text.
        val orderAreaBuilder = StringBuffer()
        orderCodeList.forEach { one ->
            orderAreaBuilder.append(one).append(" ")
        }

        val dataArea = String.format(
            "%s %s %s",
            strToHexZero(pileCode, 32),
            HexUtils.formatHexString(ByteUtil.int2BytesB(orderCodeList.size, 1), true),
            orderAreaBuilder.toString().trim()
        )
        // The length is fixed at 45 + 38 per code (12 header/CRC bytes, 32 pile-code bytes and 1
        // count byte), so each code has to be exactly 38 bytes; three codes give 159.
        val lengthArea = intToTwoByte(orderCodeList.size * 38 + 45)
        val dataStr = String.format(
            "%s %s %s %s %s %s",
            startArea, lengthArea, infoArea, serialumberArea, cmdArea, dataArea
        )
        val crc = CRC16.getCRC(dataStr)

        return String.format("%s %s", dataStr, crc)
    }

    /**
     * Returns the byte at 42, the first after the pile code, or -1 when the frame is invalid,
     * carries another command or is shorter than 45 tokens.
     */
    fun parseReceiveCMD1007(bleData: String): Int {
        if (isBleDataTrue(bleData)) {
            //判断数据有效性
            val cmd = parseBleDataCMD(bleData)
            if (cmd == 1007) {
                val dataList = bleData.split(" ")
                if (dataList.size < 45) {
                    return -1
                }
                return twoByteToInt(dataList[42])
            }
        }
        return -1
    }

    /**
     * CMD：1009 A,B | A,C相序设置
     */
    fun createSendCMD1009(pileCode: String): String {
        val infoArea = getInfoArea()
        val serialumberArea = getSerialumberArea()
        val cmdArea = intToTwoByte(1009)
        val dataArea = String.format(
            "%s %s",
            strToHexZero(pileCode, 32), generateCurrentTimeHex()
        )
        // getLengthArea counts the 40 data tokens, giving 52, the same as command 1001.
        val lengthArea = getLengthArea(dataArea)
        val dataStr = String.format(
            "%s %s %s %s %s %s",
            startArea, lengthArea, infoArea, serialumberArea, cmdArea, dataArea
        )
        val crc = CRC16.getCRC(dataStr)

        return String.format("%s %s", dataStr, crc)
    }

    fun parseReceiveCMD1009(bleData: String): Boolean {
        if (isBleDataTrue(bleData)) {
            //判断数据有效性
            val cmd = parseBleDataCMD(bleData)
            if (cmd == 1009) {
                val dataList = bleData.split(" ")
                if (dataList.size < 45) {
                    return false
                }
                return twoByteToInt(dataList[42]) == 1
            }
        }
        return false
    }

    /**
     * CMD：1010 三相相序设置
     */
    fun createSendCMD1010(pileCode: String): String {
        // Same pile-code-plus-time data area as 1009; createSendCMD adds the header, the serial
        // number and the CRC.
        val dataArea = String.format(
            "%s %s",
            strToHexZero(pileCode, 32), generateCurrentTimeHex()
        )
        return createSendCMD(1010, dataArea)
    }

    fun parseReceiveCMD1010(bleData: String): String {
        if (isBleDataTrue(bleData)) {
            //判断数据有效性
            val cmd = parseBleDataCMD(bleData)
            if (cmd == 1010) {
                val dataList = bleData.split(" ")
                if (dataList.size < 45) {
                    return "蓝牙解析失败"
                }
                // The byte at 42 selects a status text: 0 means the three-phase order is correct,
                // 1 the phases are wired wrongly, 2 single phase was set, and other values give an
                // unknown state. An invalid or short frame gives the parse-failure text.
                return when (twoByteToInt(dataList[42])) {
                    0 -> {
                        "三相相序正确"
                    }
                    1 -> {
                        "三相相序接错"
                    }
                    2 -> {
                        "设置了单相电"
                    }

                    else -> {
                        "未知状态"
                    }
                }
            }
        }
        return "蓝牙解析失败"
    }

    /**
     * CMD：2001 WIFI IP端口域名设置
     */
    fun createSendCMD2001(
        pileCode: String,
        ip: String,
        port: String,
        domain: String
    ): String {
        val infoArea = getInfoArea()
        val serialumberArea = getSerialumberArea()
        val cmdArea = intToTwoByte(2001)
        val ipList = ip.split(".")
        // The port goes through intToTwoByte, low byte first, so 8080 (0x1F90) → 90 1F. The domain
        // is zero-padded to 128 bytes, and a longer domain makes strToHexZero throw.
        val dataArea = String.format(
            "%s %s %s %s",
            strToHexZero(pileCode, 32),
            "${
                HexUtils.formatHexString(
                    ByteUtil.int2BytesB(ipList[0].toInt(), 1),
                    true
                )
            } ${
                HexUtils.formatHexString(
                    ByteUtil.int2BytesB(ipList[1].toInt(), 1),
                    true
                )
            } ${
                HexUtils.formatHexString(
                    ByteUtil.int2BytesB(ipList[2].toInt(), 1),
                    true
                )
            } ${HexUtils.formatHexString(ByteUtil.int2BytesB(ipList[3].toInt(), 1), true)}",
            intToTwoByte(port.toInt()),
            strToHexZero(domain, 128)
        )

        // 32 + 4 + 2 + 128 = 166 data tokens, giving a length of 178.
        val lengthArea = getLengthArea(dataArea)
        val dataStr = String.format(
            "%s %s %s %s %s %s",
            startArea, lengthArea, infoArea, serialumberArea, cmdArea, dataArea
        )
        val crc = CRC16.getCRC(dataStr)

        return String.format("%s %s", dataStr, crc)
    }

    fun parseReceiveCMD2001(bleData: String): Boolean {
        if (isBleDataTrue(bleData)) {
            //判断数据有效性
            val cmd = parseBleDataCMD(bleData)
            if (cmd == 2001) {
                val dataList = bleData.split(" ")
                if (dataList.size < 45) {
                    return false
                }
                return twoByteToInt(dataList[42]) == 1
            }
        }
        return false
    }

    /**
     * CMD：2002 WIFI账号密码设置
     */
    fun createSendCMD2002(
        pileCode: String,
        open: Int,
        ssid: String,
        passwd: String
    ): String {
        val infoArea = getInfoArea()
        val serialumberArea = getSerialumberArea()
        val cmdArea = intToTwoByte(2002)
        // Any open value other than 1 is sent as 00.
        val openHex = if (open == 1) {
            "01"
        } else {
            "00"
        }
        // The SSID and the password are each zero-padded to 32 bytes, and either one longer than
        // 32 UTF-8 bytes makes strToHexZero throw. The data area is 97 tokens, giving a length of
        // 109.
        val dataArea = String.format(
            "%s %s %s %s",
            strToHexZero(pileCode, 32),
            openHex,
            strToHexZero(ssid, 32),
            strToHexZero(passwd, 32)
        )
        val lengthArea = getLengthArea(dataArea)
        val dataStr = String.format(
            "%s %s %s %s %s %s",
            startArea, lengthArea, infoArea, serialumberArea, cmdArea, dataArea
        )
        val crc = CRC16.getCRC(dataStr)
        return String.format("%s %s", dataStr, crc)
    }

    fun parseReceiveCMD2002(bleData: String): Int {
        if (isBleDataTrue(bleData)) {
            //判断数据有效性
            val cmd = parseBleDataCMD(bleData)
            if (cmd == 2002) {
                val dataList = bleData.split(" ")
                if (dataList.size < 46) {
                    // 5 is this parser's failure value; otherwise the byte at 43, the second after
                    // the pile code, is returned as is, so a reply byte of 5 reads the same as a
                    // failed parse.
                    return 5
                }
                return twoByteToInt(dataList[43])
            }
        }
        return 5
    }

    /**
     * CMD：2003 启动充电
     */
    fun createSendCMD2003(
        pileCode: String,
        startUp: Int,
        chargeWay: Int,
        parameter: Int
    ): String {
        val infoArea = getInfoArea()
        val serialumberArea = getSerialumberArea()
        val cmdArea = intToTwoByte(2003)
        val startHex = if (startUp == 1) {
            "01"
        } else {
            "00"
        }
        // The four-byte gun field always carries 1, whatever the caller passes.
        val gunArea = HexUtils.formatHexString(ByteUtil.int2BytesB(1, 4), true)
        val unusedArea =
            "00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00"
        // Order: pile code, gun field, a run of zero bytes, the start flag (01 only when startUp
        // is 1), chargeWay as one byte and parameter as four bytes.
        val dataArea = String.format(
            "%s %s %s %s %s %s",
            strToHexZero(pileCode, 32),
            gunArea,
            unusedArea,
            startHex,
            HexUtils.formatHexString(ByteUtil.int2BytesB(chargeWay, 1), true),
            HexUtils.formatHexString(ByteUtil.int2BytesB(parameter, 4), true)
        )
        val lengthArea = getLengthArea(dataArea)
        val dataStr = String.format(
            "%s %s %s %s %s %s",
            startArea, lengthArea, infoArea, serialumberArea, cmdArea, dataArea
        )
        val crc = CRC16.getCRC(dataStr)
        return String.format("%s %s", dataStr, crc)
    }

    fun parseReceiveCMD2003(bleData: String): Boolean {
        if (isBleDataTrue(bleData)) {
            //判断数据有效性
            val cmd = parseBleDataCMD(bleData)
            if (cmd == 2003) {
                val dataList = bleData.split(" ")
                // Success means the byte at 86 equals 1; frames under 90 tokens give false.
                if (dataList.size < 90) {
                    return false
                }
                return twoByteToInt(dataList[86]) == 1
            }
        }
        return false
    }

    fun parseReceiveCMD2003StarCharge(bleData: String): Pair<Boolean, String> {
        if (isBleDataTrue(bleData)) {
            //判断数据有效性
            val cmd = parseBleDataCMD(bleData)
            if (cmd == 2003) {
                val dataList = bleData.split(" ")
                if (dataList.size < 90) {
                    return Pair(false, "启动失败")
                }
                val isSuccess = twoByteToInt(dataList[86])
                // The byte at 87 is a reason code: 0 success, 1 re-plug the gun, 2 not charging, 3
                // invalid scheduled start mode, 4 invalid energy, 5 invalid duration, 6 no billing
                // rule, 7 invalid amount, and any other value an empty text.
                val message = when (twoByteToInt(dataList[87])) {
                    0 -> "成功"
                    1 -> "请将充电枪重新拔插后，进行此操作"
                    2 -> "未处在充电中状态"
                    3 -> "预约启动方式不合法"
                    4 -> "充电电量不合法"
                    5 -> "充电时长不合法"
                    6 -> "无计费规则"
                    7 -> "充电金额不合法"
                    else -> ""
                }
                // The Boolean comes only from byte 86, so a false result can still carry the
                // success text when byte 87 is 0.
                return if (isSuccess == 1) Pair(true, message) else Pair(false, message)
            }
        }
        return Pair(false, "启动失败")
    }

    /**
     * CMD：2004 峰谷平电价设置
     */
    fun createSendCMD2004(
        pileCode: String,
        version: String,
        timeIntervalList: List<TimeInterval>
    ): String {
        val infoArea = getInfoArea()
        val serialumberArea = getSerialumberArea()
        val cmdArea = intToTwoByte(2004)
        val timeIntervalBuilder = StringBuilder()
        // Each interval becomes five bytes: hour (2), minute (2) and periodType - 1 (1). For
        // example, "08:30" with periodType 2 gives hour 8, minute 30 and type 1.
        timeIntervalList.forEach { it ->
            val splitList = it.beginTime?.split(":")
            // A null beginTime sends 00:00. A beginTime without ':' throws at get(1), and
            // non-numeric parts throw NumberFormatException.
            val hour = splitList?.get(0)?.toInt() ?: 0
            val hourStr = HexUtils.formatHexString(ByteUtil.int2BytesB(hour, 2), true)
            val minute = splitList?.get(1)?.toInt() ?: 0
            val minuteStr = HexUtils.formatHexString(ByteUtil.int2BytesB(minute, 2), true)
            val typeStr =
                HexUtils.formatHexString(ByteUtil.int2BytesB(it.periodType - 1, 1), true)
            timeIntervalBuilder.append("$hourStr $minuteStr $typeStr")
            timeIntervalBuilder.append(" ")
        }
        // After the pile code and the 10-byte version come ten four-byte zero groups, then the
        // interval count as one byte and the intervals, so n intervals make 83 + 5n data tokens.
        val dataArea = String.format(
            "%s %s %s %s %s %s %s %s %s %s %s %s %s %s",
            strToHexZero(pileCode, 32),
            strToHexZero(version, 10),
            "00 00 00 00",
            "00 00 00 00",
            "00 00 00 00",
            "00 00 00 00",
            "00 00 00 00",
            "00 00 00 00",
            "00 00 00 00",
            "00 00 00 00",
            "00 00 00 00",
            "00 00 00 00",
            HexUtils.formatHexString(ByteUtil.int2BytesB(timeIntervalList.size, 1), true),
            timeIntervalBuilder.toString().trim()
        ).trim()
        // The trim on dataArea matters when the list is empty: the last format slot is then blank,
        // and its trailing space would add an empty token, raising the length by one. With three
        // intervals the length is 12 + 98 = 110.
        val lengthArea = getLengthArea(dataArea)
        val dataStr = String.format(
            "%s %s %s %s %s %s",
            startArea, lengthArea, infoArea, serialumberArea, cmdArea, dataArea
        ).trim()
        val crc = CRC16.getCRC(dataStr).trim()
        return String.format("%s %s", dataStr, crc)
    }

    fun parseReceiveCMD2004(bleData: String): String {
        if (isBleDataTrue(bleData)) {
            //判断数据有效性
            val cmd = parseBleDataCMD(bleData)
            if (cmd == 2004) {
                val dataList = bleData.split(" ")
                if (dataList.size < 55) {
                    return "设置失败"
                }
                // The byte at 42 gives 0 for an invalid segment count or start time and 1 for
                // success; other values give an empty text, and frames under 55 tokens give the
                // failure text.
                return when (twoByteToInt(dataList[42])) {
                    0 -> "段数或起始时间不合法"
                    1 -> "设置成功"
                    else -> ""
                }
            }
        }
        return "设置失败"
    }

    /**
     * CMD：2005 烧录电量或时间定额充电策略设置
     */
    fun createSendCMD2005(
        pileCode: String,
        cycle: String,
        chargeStrategy: Int,
        time: String,
        length: Int
    ): String {
        val infoArea = getInfoArea()
        val serialumberArea = getSerialumberArea()
        val cmdArea = intToTwoByte(2005)
        // chargeStrategy becomes one byte, while cycle is inserted verbatim and must already be
        // hex tokens.
        val typeArea = HexUtils.formatHexString(ByteUtil.int2BytesB(chargeStrategy, 1))
        val timeList = time.split(":")
        // time must be "HH:mm"; each part is encoded with intToTwoByte, low byte first, so "07:30"
        // → 07 00 1E 00. A missing ':' throws IndexOutOfBoundsException.
        val timeArea = String.format(
            "%s %s",
            intToTwoByte(timeList[0].toInt()),
            intToTwoByte(timeList[1].toInt())
        )
        val valueArea = HexUtils.formatHexString(ByteUtil.int2BytesB(length, 4), true)
        val dataArea = String.format(
            "%s %s %s %s %s",
            strToHexZero(pileCode, 32),
            cycle,
            typeArea,
            timeArea,
            valueArea
        )
        val lengthArea = getLengthArea(dataArea)
        val dataStr = String.format(
            "%s %s %s %s %s %s",
            startArea, lengthArea, infoArea, serialumberArea, cmdArea, dataArea
        )
        val crc = CRC16.getCRC(dataStr)
        return String.format("%s %s", dataStr, crc)
    }

    fun parseReceiveCMD2005(bleData: String): String {
        if (isBleDataTrue(bleData)) {
            //判断数据有效性
            val cmd = parseBleDataCMD(bleData)
            if (cmd == 2005) {
                val dataList = bleData.split(" ")
                if (dataList.size < 47) {
                    return "设置失败"
                }
                // The byte at 44 selects the text. The return inside the else branch leaves the
                // function at once with the same failure text used for invalid frames.
                return when (twoByteToInt(dataList[44])) {
                    0 -> "设置成功"
                    1 -> "桩体非空闲状态"
                    2 -> "预约启动方式不合法"
                    3 -> "预约起始时间不合法"
                    4 -> "充电电量不合法"
                    5 -> "充电时长不合法"
                    else -> return "设置失败"
                }
            }
        }
        return "设置失败"
    }

    /**
     * CMD：2007 直流枪桩启停
     */
    fun createSendCMD2007(
        pileCode: String,
        disable: Boolean
    ): String {
        val infoArea = getInfoArea()
        val serialumberArea = getSerialumberArea()
        val cmdArea = intToTwoByte(2007)
        val startHex = if (disable) {
            "01"
        } else {
            "00"
        }
        val dataArea = String.format(
            "%s %s",
            strToHexZero(pileCode, 32),
            startHex
        )
        // The fixed 45 is 12 + 32 pile-code bytes + 1 flag byte; disable = true sends 01.
        val lengthArea = intToTwoByte(45)
        val dataStr = String.format(
            "%s %s %s %s %s %s",
            startArea, lengthArea, infoArea, serialumberArea, cmdArea, dataArea
        )
        val crc = CRC16.getCRC(dataStr)
        return String.format("%s %s", dataStr, crc)
    }

    fun parseReceiveCMD2007(bleData: String): Boolean {
        if (isBleDataTrue(bleData)) {
            //判断数据有效性
            val cmd = parseBleDataCMD(bleData)
            if (cmd == 2007) {
                val dataList = bleData.split(" ")
                if (dataList.size < 45) {
                    return false
                }
                return twoByteToInt(dataList[42]) == 1
            }
        }
        return false
    }

    /**
     * CMD：3000 请求升级命令
     */
    fun createSendCMD3000(
        pileCode: String,
        version: String,
        batchNo: String,
        fileLength: Int,
        fileCRC: String,
        firmwareLength: Int,
        firmwareCRC: String,
        model: String,
        blockSize: Int
    ): String {
        val infoArea = getInfoArea()
        val serialumberArea = getSerialumberArea()
        val cmdArea = intToTwoByte(3000)
        // model takes 16 bytes: all zeros when empty, otherwise zero-padded, and a model longer
        // than 16 bytes throws.
        val unusedAreaContinuing = if (model.isEmpty()) {
            "00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00"
        } else {
            strToHexZero(model, 16)
        }
        // fileCRC and firmwareCRC are inserted verbatim as hex text. getLengthArea counts their
        // tokens, so the length stays consistent whatever size they have.
        val dataArea = String.format(
            "%s %s %s %s %s %s %s %s %s",
            strToHexZero(pileCode, 32),
            strToHexZero(version, 10),
            strToHexZero(batchNo, 4),
            HexUtils.formatHexString(ByteUtil.int2BytesB(fileLength, 4), true),
            fileCRC,
            HexUtils.formatHexString(ByteUtil.int2BytesB(firmwareLength, 4), true), firmwareCRC,
            unusedAreaContinuing,
            HexUtils.formatHexString(ByteUtil.int2BytesB(blockSize, 2), true)
        )
        val lengthArea = getLengthArea(dataArea)
        val dataStr = String.format(
            "%s %s %s %s %s %s",
            startArea, lengthArea, infoArea, serialumberArea, cmdArea, dataArea
        )
        val crc = CRC16.getCRC(dataStr)
        return String.format("%s %s", dataStr, crc)
    }

    /**
     * Builds the same frame as createSendCMD3000 except that the last field is a single 01 byte
     * instead of the two-byte blockSize, so the length is one less.
     */
    fun createSendCMD3000HMS(
        pileCode: String,
        version: String,
        batchNo: String,
        fileLength: Int,
        fileCRC: String,
        firmwareLength: Int,
        firmwareCRC: String,
        model: String
    ): String {
        val infoArea = getInfoArea()
        val serialumberArea = getSerialumberArea()
        val cmdArea = intToTwoByte(3000)
        val unusedAreaContinuing = if (model.isEmpty()) {
            "00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00"
        } else {
            strToHexZero(model, 16)
        }
        val dataArea = String.format(
            "%s %s %s %s %s %s %s %s %s",
            strToHexZero(pileCode, 32),
            strToHexZero(version, 10),
            strToHexZero(batchNo, 4),
            HexUtils.formatHexString(ByteUtil.int2BytesB(fileLength, 4), true),
            fileCRC,
            HexUtils.formatHexString(ByteUtil.int2BytesB(firmwareLength, 4), true),
            firmwareCRC,
            unusedAreaContinuing,
            "01"
        )
        val lengthArea = getLengthArea(dataArea)
        val dataStr = String.format(
            "%s %s %s %s %s %s",
            startArea, lengthArea, infoArea, serialumberArea, cmdArea, dataArea
        )
        val crc = CRC16.getCRC(dataStr)
        return String.format("%s %s", dataStr, crc)
    }

    fun parseReceiveCMD3000(bleData: String): String {
        if (isBleDataTrue(bleData)) {
            //判断数据有效性
            val cmd = parseBleDataCMD(bleData)
            if (cmd == 3000) {
                val dataList = bleData.split(" ")
                if (dataList.size < 60) {
                    return "不可以升级"
                }
                // Token 43 selects the text: 0 upgrade allowed, 1 firmware version mismatch, 2 not
                // enough memory, 3 pile not idle, 4 firmware write error, 7 restart the upgrade,
                // and 8 BLE upgrade in progress so the platform upgrade failed. Other values give
                // "".
                return when (twoByteToInt(dataList[43])) {
                    0 -> "可以升级"
                    1 -> "固件版本不匹配，请联系客服处理"
                    2 -> "桩体内存不足"
                    3 -> "桩体在非空闲状态"
                    4 -> "固件写入出错"
                    7 -> "重新开始升级流程"
                    8 -> "蓝牙已开启升级，平台升级失败"
                    else -> ""
                }
            }
        }
        return "不可以升级"
    }

    /**
     * CMD：3001 ABMS固件烧录命令
     */
    fun createSendCMD3001(
        pileCode: String,
        blockTotal: Int,
        blockNum: Int,
        blockData: ByteArray
    ): String {
        val infoArea = getInfoArea()
        val serialumberArea = getSerialumberArea()
        val cmdArea = intToTwoByte(3001)
        // Per block: pile code; blockTotal, blockNum and block size as four bytes each; the block
        // bytes; then a CRC16 of the block's own hex text as an inner check inside the data area.
        val dataArea = String.format(
            "%s %s %s %s %s %s",
            strToHexZero(pileCode, 32),
            HexUtils.formatHexString(ByteUtil.int2BytesB(blockTotal, 4), true),
            HexUtils.formatHexString(ByteUtil.int2BytesB(blockNum, 4), true),
            HexUtils.formatHexString(ByteUtil.int2BytesB(blockData.size, 4), true),
            HexUtils.formatHexString(blockData, true),
            CRC16.getCRC(HexUtils.formatHexString(blockData, true))
        )
        // 58 = 12 + 32 + 12 + 2 inner CRC bytes, so a 512-byte block gives a length of 570.
        val lengthArea = intToTwoByte(58 + blockData.size)
        val dataStr = String.format(
            "%s %s %s %s %s %s",
            startArea, lengthArea, infoArea, serialumberArea, cmdArea, dataArea
        )
        val crc = CRC16.getCRC(dataStr)
        return String.format("%s %s", dataStr, crc)
    }

    fun parseReceiveCMD3001(bleData: String): String {
        if (isBleDataTrue(bleData)) {
            //判断数据有效性
            val cmd = parseBleDataCMD(bleData)
            if (cmd == 3001) {
                val dataList = bleData.split(" ")
                // Only replies of exactly 50 or 53 tokens are accepted. In both, the result is the
                // third-last token, just before the CRC: index 47 of 50 or 50 of 53.
                if (dataList.size != 50 && dataList.size != 53) {
                    return "写入失败"
                }
                return when (if (dataList.size == 50) twoByteToInt(
                    dataList[47]
                )
                else twoByteToInt(dataList[50])) {
                    0 -> "写入成功"
                    1 -> "固件校验失败"
                    2 -> "桩体拒绝升级"
                    3 -> "升级异常"
                    else -> ""
                }
            }
        }
        return "写入失败"
    }

    /**
     * CMD：3004 AB驱动固件烧录命令
     */
    fun createSendCMD3004(
        pileCode: String,
        blockTotal: Int,
        blockNum: Int,
        blockData: ByteArray
    ): String {
        val infoArea = getInfoArea()
        val serialumberArea = getSerialumberArea()
        val cmdArea = intToTwoByte(3004)
        // This frame carries no pile code; the block counters and the block size take two bytes
        // each instead of four.
        val dataArea = String.format(
            "%s %s %s %s %s",
            HexUtils.formatHexString(ByteUtil.int2BytesB(blockTotal, 2), true),
            HexUtils.formatHexString(ByteUtil.int2BytesB(blockNum, 2), true),
            HexUtils.formatHexString(ByteUtil.int2BytesB(blockData.size, 2), true),
            HexUtils.formatHexString(blockData, true),
            CRC16.getCRC(HexUtils.formatHexString(blockData, true))
        )
        // 20 = 12 + 6 counter bytes + 2 inner CRC bytes, so a 256-byte block gives 276.
        val lengthArea = intToTwoByte(20 + blockData.size)
        val dataStr = String.format(
            "%s %s %s %s %s %s",
            startArea, lengthArea, infoArea, serialumberArea, cmdArea, dataArea
        )
        val crc = CRC16.getCRC(dataStr)
        return String.format("%s %s", dataStr, crc)
    }

    fun parseReceiveCMD3004(bleData: String): String {
        if (isBleDataTrue(bleData)) {
            //判断数据有效性
            val cmd = parseBleDataCMD(bleData)
            if (cmd == 3004) {
                val dataList = bleData.split(" ")
                // Only a reply of exactly 16 tokens is read; the result at 13 is the byte just
                // before the CRC.
                if (dataList.size != 16) {
                    return "写入失败"
                }
                return when (twoByteToInt(dataList[13])) {
                    0 -> "写入成功"
                    1 -> "固件校验失败"
                    2 -> "桩体拒绝升级"
                    3 -> "升级异常"
                    else -> ""
                }
            }
        }
        return "写入失败"
    }

    /**
     * CMD：3002 检查固件
     */
    fun createSendCM3002(
        pileCode: String
    ): String {
        val infoArea = getInfoArea()
        val serialumberArea = getSerialumberArea()
        val cmdArea = intToTwoByte(3002)
        val dataArea = String.format(
            "%s %s",
            strToHexZero(pileCode, 32),
            generateCurrentTimeHex()
        )
        // 52 = 12 + 32 pile-code bytes + 8 time bytes.
        val lengthArea = intToTwoByte(52)
        val dataStr = String.format(
            "%s %s %s %s %s %s",
            startArea, lengthArea, infoArea, serialumberArea, cmdArea, dataArea
        )
        val crc = CRC16.getCRC(dataStr)
        return String.format("%s %s", dataStr, crc)
    }

    fun parseReceiveCMD3002(bleData: String): String {
        if (isBleDataTrue(bleData)) {
            //判断数据有效性
            val cmd = parseBleDataCMD(bleData)
            if (cmd == 3002) {
                val dataList = bleData.split(" ")
                if (dataList.size < 46) {
                    return "数据异常"
                }
                // Token 43 selects the text: 0 upgrade allowed, 1 pile not idle, 2 wrong package
                // length, 3 firmware check failed; other values give "".
                return when (twoByteToInt(dataList[43])) {
                    0 -> "可以升级"
                    1 -> "桩体在非空闲状态"
                    2 -> "升级包长度不对"
                    3 -> "固件校验失败"
                    else -> ""
                }
            }
        }
        return "数据异常"
    }

    /**
     * CMD：1005 获取电表信息
     */
    fun createSendCMD1005(pileCode: String): String {
        val infoArea = getInfoArea()
        val serialumberArea = getSerialumberArea()
        val cmdArea = intToTwoByte(1005)
        val dataArea = String.format(
            "%s %s",
            strToHexZero(pileCode, 32), generateCurrentTimeHex()
        )
        val lengthArea = intToTwoByte(12 + dataArea.split(" ").size)
        val dataStr = String.format(
            "%s %s %s %s %s %s",
            startArea, lengthArea, infoArea, serialumberArea, cmdArea, dataArea
        )
        val crc = CRC16.getCRC(dataStr)
        return String.format("%s %s", dataStr, crc)
    }

    fun parseReceiveCMD1005(bleData: String): Int {
        if (isBleDataTrue(bleData)) {
            //判断数据有效性
            val cmd = parseBleDataCMD(bleData)
            if (cmd == 1005) {
                val dataList = bleData.split(" ")
                if (dataList.size < 90) {
                    return -1
                }
                // Returns the byte at 45, the fourth after the pile code, and needs at least 90
                // tokens; -1 otherwise.
                return twoByteToInt(dataList[45])
            }
        }
        return -1
    }

    /**
     * CMD：2008 充电器Wi-Fi配对解绑控制
     */
    fun createSendCMD2008(pileCode: String): String {
        // Pile code, 01, 00, then twelve zero bytes: 46 tokens, giving a length of 58.
        val dataArea = String.format(
            "%s %s %s %s %s",
            strToHexZero(pileCode, 32),
            "01",
            "00",
            "00 00 00 00",
            "00 00 00 00 00 00 00 00"
        )
        return createSendCMD(2008, dataArea)
    }

    fun parseReceiveCMD2008(bleData: String): String {
        if (isBleDataTrue(bleData)) {
            //判断数据有效性
            val cmd = parseBleDataCMD(bleData)
            if (cmd == 2008) {
                val dataList = bleData.split(" ")
                if (dataList.size < 45) {
                    return "操作失败"
                }
                // 1 means success and 0 means the pile is not idle; any other value, a short frame
                // or an invalid frame gives the failure text.
                return when (twoByteToInt(dataList[42])) {
                    1 -> "操作成功"
                    0 -> "桩体非空闲"
                    else -> "操作失败"
                }
            }
        }
        return "操作失败"
    }

    fun createSendCMD2012(
        pileCode: String,
        switchValue: Int,
        chargeStrategy: Int,
        startTime: Int,
        length: Int
    ): String {
        // switchValue and chargeStrategy take one byte each, startTime and length four bytes each:
        // 42 tokens, giving a length of 54.
        val dataArea = String.format(
            "%s %s %s %s %s",
            strToHexZero(pileCode, 32),
            HexUtils.formatHexString(ByteUtil.int2BytesB(switchValue, 1), true),
            HexUtils.formatHexString(ByteUtil.int2BytesB(chargeStrategy, 1), true),
            HexUtils.formatHexString(ByteUtil.int2BytesB(startTime, 4), true),
            HexUtils.formatHexString(ByteUtil.int2BytesB(length, 4), true),
        )
        return createSendCMD(2012, dataArea)
    }

    fun parseReceiveCMD2012(bleData: String): String {
        if (isBleDataTrue(bleData)) {
            //判断数据有效性
            val cmd = parseBleDataCMD(bleData)
            if (cmd == 2012) {
                val dataList = bleData.split(" ")
                if (dataList.size < 47) {
                    return "设置失败"
                }
                // Same codes at token 44 as command 2005, plus 6 for an invalid amount.
                return when (twoByteToInt(dataList[44])) {
                    0 -> "设置成功"
                    1 -> "桩体非空闲状态"
                    2 -> "预约启动方式不合法"
                    3 -> "预约起始时间不合法"
                    4 -> "充电电量不合法"
                    5 -> "充电时长不合法"
                    6 -> "充电金额不合法"
                    else -> return "设置失败"
                }
            }
        }
        return "设置失败"
    }

    /**
     * CMD：999 分包指令
     */
    fun createSendCMD999(
        pileCode: String,
        cmd: Int,
        pkgIndex: Int,
        pkgTotal: Int,
        dataTotal: Int,
        data: String
    ): String {
        // Sub-package data area: the wrapped command code (two bytes, low first), the package
        // index, the package total, the total data length (two bytes), the number of tokens in
        // data (one byte), then data. Because "".split(" ") yields one element, empty data still
        // counts as 1. Twenty data tokens give 27 tokens and a length of 39.
        val dataArea = String.format(
            "%s %s %s %s %s %s",
            intToTwoByte(cmd),
            HexUtils.formatHexString(ByteUtil.int2BytesB(pkgIndex, 1), true),
            HexUtils.formatHexString(ByteUtil.int2BytesB(pkgTotal, 1), true),
            HexUtils.formatHexString(ByteUtil.int2BytesB(dataTotal, 2), true),
            HexUtils.formatHexString(ByteUtil.int2BytesB(data.split(" ").size, 1), true),
            data
        )
        return createSendCMD(999, dataArea)
    }

    fun parseReceiveCMD999(bleData: String): BleSplitReceiveData? {
        if (isBleDataTrue(bleData)) {
            //判断数据有效性
            val cmd = parseBleDataCMD(bleData)
            if (cmd == 999) {
                val dataList = bleData.split(" ")
                // Fields 10–14 are read, so at least 15 tokens plus the two CRC tokens are
                // required.
                if (dataList.size < 17) {
                    return null
                }
                // gunCode is always empty here.
                val gunCode = ""
                val dataTotal = hex16ToInt(parseBleData(dataList, 10, 2))
                val dataTotalLengthReceived = hex16ToInt(parseBleData(dataList, 12, 1))
                val packageTotal = hex16ToInt(parseBleData(dataList, 13, 1))
                val packageReceiving = hex16ToInt(parseBleData(dataList, 14, 1))
                return BleSplitReceiveData(
                    gunCode, dataTotal, dataTotalLengthReceived, packageTotal, packageReceiving
                )
            }
        }
        return null
    }

    /**
     * CMD：1000 数据接收方返回[999]指令应答
     */
    fun createSendCMD1000(
        pileCode: String,
        cmd: Int,
        currentSerialNumber: Int,
        result: Int,
        parameter: Int
    ): String {
        // Passing false selects the reply value of the info field. The command code takes two
        // bytes, and the serial number, result and parameter one byte each: 5 tokens, giving a
        // length of 17.
        val infoArea = getInfoArea(false)
        val serialumberArea = getSerialumberArea()
        val cmdArea = intToTwoByte(1000)
        val dataArea = String.format(
            "%s %s %s %s",
            intToTwoByte(cmd),
            HexUtils.formatHexString(ByteUtil.int2BytesB(currentSerialNumber, 1), true),
            HexUtils.formatHexString(ByteUtil.int2BytesB(result, 1), true),
            HexUtils.formatHexString(ByteUtil.int2BytesB(parameter, 1), true)
        )
        val lengthArea = getLengthArea(dataArea)
        val dataStr = String.format(
            "%s %s %s %s %s %s",
            startArea, lengthArea, infoArea, serialumberArea, cmdArea, dataArea
        )
        val crc = CRC16.getCRC(dataStr)
        return String.format("%s %s", dataStr, crc)
    }

    /**
     * No minimum size is checked; parseBleData returns "00" for any field past the end of the
     * frame.
     */
    fun parseReceiveCMD1000(bleData: String): BleSplitData? {
        if (isBleDataTrue(bleData)) {
            //判断数据有效性
            val cmd = parseBleDataCMD(bleData)
            if (cmd == 1000) {
                val dataList = bleData.split(" ")
                val gunCode = ""
                val dataTotal = hex16ToInt(parseBleData(dataList, 10, 2))
                val dataTotalLengthReceived = hex16ToInt(parseBleData(dataList, 12, 1))
                val packageTotal = hex16ToInt(parseBleData(dataList, 13, 1))
                // Here the package index takes two bytes (14–15), so the result sits at 16. The
                // payload runs from 17 to just before the CRC: it is empty for a 19-token frame,
                // and shorter frames give a negative count, so it becomes "00".
                val packageReceiving = hex16ToInt(parseBleData(dataList, 14, 2))
                val receiveResult = hex16ToInt(parseBleData(dataList, 16, 1))
                val usefulInfo = parseBleData(dataList, 17, dataList.size - 17 - 2)
                return BleSplitData(
                    gunCode, dataTotal, dataTotalLengthReceived, packageTotal, packageReceiving,
                    receiveResult, usefulInfo
                )
            }
        }
        return null
    }

    /**
     * CMD：2009 设置参数
     */
    fun createSendCMD2009Setting49(
        pileCode: String,
        switchValue: Int
    ): String {
        // Each public 2009 setting builder sends its Int as a four-byte value under a fixed
        // setting number (49 here); the private builder below adds the framing.
        val valueHex = HexUtils.formatHexString(ByteUtil.int2BytesB(switchValue, 4), true)
        return createSendCMD2009Setting(pileCode, 49, valueHex)
    }

    fun createSendCMD2009Setting23(
        pileCode: String,
        maxCurrent: Int
    ): String {
        val valueHex = HexUtils.formatHexString(ByteUtil.int2BytesB(maxCurrent, 4), true)
        return createSendCMD2009Setting(pileCode, 23, valueHex)
    }

    fun createSendCMD2009Setting30(
        pileCode: String,
        switchValue: Int
    ): String {
        val valueHex = HexUtils.formatHexString(ByteUtil.int2BytesB(switchValue, 4), true)
        return createSendCMD2009Setting(pileCode, 30, valueHex)
    }

    fun createSendCMD2009Setting46(
        pileCode: String,
        value: Int
    ): String {
        val valueHex = HexUtils.formatHexString(ByteUtil.int2BytesB(value, 4), true)
        return createSendCMD2009Setting(pileCode, 46, valueHex)
    }

    fun createSendCMD2009Setting47(
        pileCode: String,
        value: Int
    ): String {
        val valueHex = HexUtils.formatHexString(ByteUtil.int2BytesB(value, 4), true)
        return createSendCMD2009Setting(pileCode, 47, valueHex)
    }

    fun createSendCMD2009Setting48(
        pileCode: String,
        value: Int
    ): String {
        val valueHex = HexUtils.formatHexString(ByteUtil.int2BytesB(value, 4), true)
        return createSendCMD2009Setting(pileCode, 48, valueHex)
    }

    fun createSendCMD2009Setting29(
        pileCode: String,
        value: Int
    ): String {
        val valueHex = HexUtils.formatHexString(ByteUtil.int2BytesB(value, 4), true)
        return createSendCMD2009Setting(pileCode, 29, valueHex)
    }

    fun createSendCMD2009Setting34(
        pileCode: String,
        value: Int
    ): String {
        val valueHex = HexUtils.formatHexString(ByteUtil.int2BytesB(value, 4), true)
        return createSendCMD2009Setting(pileCode, 34, valueHex)
    }

    private fun createSendCMD2009Setting(
        pileCode: String,
        settingNo: Int,
        settingValue: String
    ): String {
        // valueStr is the setting number, the value's byte count and the value itself, so a
        // four-byte value gives 6 tokens.
        val valueStr = String.format(
            "%s %s %s",
            HexUtils.formatHexString(ByteUtil.int2BytesB(settingNo, 1), true),
            HexUtils.formatHexString(ByteUtil.int2BytesB(settingValue.split(" ").size, 1), true),
            settingValue
        )
        // Data area: pile code, 01 (the query builder sends 00 in this slot), 01, the two-byte
        // length of valueStr, then valueStr. Setting 23 gives 32 + 1 + 1 + 2 + 6 = 42 tokens and a
        // length of 54.
        val dataArea = String.format(
            "%s %s %s %s %s",
            strToHexZero(pileCode, 32),
            "01",
            "01",
            HexUtils.formatHexString(ByteUtil.int2BytesB(valueStr.split(" ").size, 2), true),
            valueStr
        )

        return createSendCMD(2009, dataArea)
    }

    fun parseReceiveCMD2009Setting(bleData: String): Int {
        if (isBleDataTrue(bleData)) {
            //判断数据有效性
            val cmd = parseBleDataCMD(bleData)
            if (cmd == 2009) {
                val dataList = bleData.split(" ")
                // Returns the byte at 44; frames of 44 tokens or fewer give -1.
                if (dataList.size <= 44) {
                    return -1
                }
                return twoByteToInt(dataList[44])
            }
        }
        return -1
    }

    /**
     * CMD：2009 查询参数
     */
    fun createSendCMD2009Query(
        pileCode: String,
        queryNo: Int
    ): String {
        // The query carries only the item number, so valueStr is one token, the length field is 1
        // and the data area is 37 tokens (length 49).
        val valueStr = HexUtils.formatHexString(ByteUtil.int2BytesB(queryNo, 1), true)
        val dataArea = String.format(
            "%s %s %s %s %s",
            strToHexZero(pileCode, 32),
            "00",
            "01",
            HexUtils.formatHexString(ByteUtil.int2BytesB(valueStr.split(" ").size, 2), true),
            valueStr
        )

        return createSendCMD(2009, dataArea)
    }

    fun parseReceiveCMD2009Query(
        bleData: String,
        length: Int = 4
    ): Pair<Int, Int> {
        if (isBleDataTrue(bleData)) {
            //判断数据有效性
            val cmd = parseBleDataCMD(bleData)
            if (cmd == 2009) {
                val dataList = bleData.split(" ")
                if (dataList.size <= 44) {
                    return Pair(-1, 0)
                }
                // The first element is byte 44. The value is read only when that byte equals 1,
                // taking `length` bytes from token 50 (4 by default); otherwise it is 0. Invalid
                // frames give (-1, 0).
                val success = twoByteToInt(dataList[44]) //固定的
                val value = if (success == 1) {
                    hex16ToInt(parseBleData(dataList, 50, length))
                } else {
                    0
                }
                return Pair(success, value)
            }
        }
        return Pair(-1, 0)
    }

    /**
     * CMD：2009 查询参数，id和length是变动的
     */
    fun parseReceiveCMD2009QueryTlv(bleData: String): BleTLV? {
        if (isBleDataTrue(bleData)) {
            //判断数据有效性
            val cmd = parseBleDataCMD(bleData)
            if (cmd == 2009) {
                val dataList = bleData.split(" ")
                // The result byte is at 42 and the item count at 44. When the result is 0, the
                // two-byte length at 46–47, the id at 48 and the type at 49 are read; otherwise
                // the length is 0 and the remaining three fields are null.
                val operationResult = hex16ToInt(parseBleData(dataList, 42, 1))
                val itemNum = hex16ToInt(parseBleData(dataList, 44, 1))
                val length = if (operationResult == 0) {
                    hex16ToInt(parseBleData(dataList, 46, 2))
                } else {
                    0
                }
                val listId = if (operationResult == 0) {
                    hex16ToInt(parseBleData(dataList, 48, 1))
                } else {
                    null
                }
                val listValueTypeName = if (operationResult == 0) {
                    hex16ToInt(parseBleData(dataList, 49, 1))
                } else {
                    null
                }
                val listValue = if (operationResult == 0) {
                    // The length covers the id and type bytes, so the value spans length - 2 bytes
                    // from token 50. A length below 2 gives parseBleData a negative count, and the
                    // value is then decoded from "00".
                    hex16ToInt(parseBleData(dataList, 50, length - 2))
                } else {
                    null
                }
                val result = BleTLV(
                    operationResult,
                    itemNum,
                    length,
                    listId,
                    listValueTypeName,
                    listValue
                )
                return result
            }
        }
        return null
    }

    /**
     * CMD：1011 查询电量插值
     */
    fun createSendCMD1011(pileCode: String): String {
        // Pile code plus eight zero bytes: 40 tokens, giving a length of 52.
        val dataArea = String.format(
            "%s %s",
            strToHexZero(pileCode, 32), "00 00 00 00 00 00 00 00"
        )
        return createSendCMD(1011, dataArea)
    }

    fun parseReceiveCMD1011(bleData: String): ArrayList<Int> {
        val result = ArrayList<Int>()
        if (isBleDataTrue(bleData)) {
            //判断数据有效性
            val cmd = parseBleDataCMD(bleData)
            if (cmd == 1011) {
                val dataList = bleData.split(" ")
                // The count byte at 42 is capped at 5, and each value takes two bytes from 43 in
                // steps of 2 (43–44, 45–46 … 51–52). A count of 7 yields 5 values; an invalid
                // frame or another command yields an empty list.
                val count = hex16ToInt(parseBleData(dataList, 42, 1))
                val realCount = if (count > 5) {
                    5
                } else {
                    count
                }
                for (index in 0 until realCount) {
                    val valueHex = hex16ToInt(parseBleData(dataList, 43 + index * 2, 2))
                    result.add(valueHex)
                }
                return result
            }
        }
        return result
    }

    /**
     * CMD：5002 BLE传输APN桩端文件协议
     */
    fun createSendCMD5002(pileCode: String, fileIndex: Int, pkgIndex: Int): String {
        // Pile code, FF FF, fileIndex and pkgIndex as two bytes each (low first), then four zero
        // bytes: 40 tokens, giving a length of 52.
        val dataArea = String.format(
            "%s %s %s %s %s",
            strToHexZero(pileCode, 32),
            "FF FF",
            intToTwoByte(fileIndex),
            intToTwoByte(pkgIndex),
            "00 00 00 00"
        )
        return createSendCMD(5002, dataArea)
    }

    fun parseReceiveCMD5002(bleData: String): BleFile? {
        // Logs the full frame text before any validation.
        Log.i("数据", bleData.length.toString() + ";文件数据：" + bleData)
        if (isBleDataTrue(bleData)) {
            //判断数据有效性
            val cmd = parseBleDataCMD(bleData)
            if (cmd == 5002) {
                val dataList = bleData.split(" ")

                var fileLength = 0
                var fileType = 0
                var fileName = ""

                // Tokens 10–11 hold the file count, 12–13 the page total and 14–15 the page index.
                val count = hex16ToInt(parseBleData(dataList, 10, 2))
                val pageTotal = hex16ToInt(parseBleData(dataList, 12, 2))
                val pageIndex = hex16ToInt(parseBleData(dataList, 14, 2))
                // Header fields are read only when pageTotal is 1: the file length at 16–19, the
                // file type at 20–21 and a 32-byte name at 54–85. Tokens 22–53 are not read.
                if (pageTotal == 1) {
                    fileLength = hex16ToInt(parseBleData(dataList, 16, 4))
                    fileType = hex16ToInt(parseBleData(dataList, 20, 2))
                    fileName = HexUtils.hexToAscii(parseBleData(dataList, 54, 32))
                }
                // The payload starts at 86 when the header is present and at 16 otherwise, and
                // runs to just before the CRC. A frame shorter than its header gives a negative
                // count, so the payload becomes "00".
                val fileData = if (pageTotal == 1) { //4字节长度 2字节DMS类型 32字节名称
                    parseBleData(dataList, 86, dataList.size - 88)
                } else {
                    parseBleData(dataList, 16, dataList.size - 18)
                }

                // Field mapping: pkgLength receives the file length, fileTotal the count and
                // fileNo the file type.
                return BleFile(
                    pkgTotal = pageTotal,
                    pkgNo = pageIndex,
                    pkgLength = fileLength,
                    fileTotal = count,
                    fileNo = fileType,
                    fileName = fileName,
                    fileData = fileData
                )
            }
        }
        return null
    }

    /**
     * Shared assembly: consumes one serial number, derives the length from the data area's token
     * count and appends the CRC, so dataAreaHex must be single-space-separated hex pairs.
     */
    private fun createSendCMD(cmd: Int, dataAreaHex: String): String {
        val infoArea = getInfoArea()
        val serialumberArea = getSerialumberArea()
        val cmdArea = intToTwoByte(cmd)
        val lengthArea = getLengthArea(dataAreaHex)
        val dataStr = String.format(
            "%s %s %s %s %s %s",
            startArea, lengthArea, infoArea, serialumberArea, cmdArea, dataAreaHex
        )
        val crc = CRC16.getCRC(dataStr)
        return String.format("%s %s", dataStr, crc)
    }

    /**
     * Checks validity itself so it can be called on its own, and returns -1 for an invalid frame
     * or one with fewer than 10 tokens.
     */
    fun parseBleDataCMD(bleData: String): Int {
        if (!isBleDataTrue(bleData)) {
            return -1
        }
        val bleDataList = bleData.split(" ")
        if (bleDataList.size < 10) {
            return -1
        }
        //CMD是两个字节的，需要结合起来解析
        val hexCMD = "" + bleDataList[9] + bleDataList[8]
        // The command is stored low byte first at 8–9, so token 9 is placed before token 8: "e9
        // 03" → "03e9" → 1001.
        return twoByteToInt(hexCMD)
    }

    fun parseBleDataVersionInt(bleData: String): Int {
        if (!isBleDataTrue(bleData)) {
            return -1
        }
        val bleDataList = bleData.split(" ")
        if (bleDataList.size < 6) {
            return -1
        }
        // Token 4 is the first byte of the info field; for frames made by these builders it is 05,
        // which gives 5.
        return twoByteToInt(bleDataList[4])
    }

    private fun getDataAreaFromBleData(bleData: String) {
    }

    /**
     * Turns the concatenated hex into bytes and lets ByteUtil.byteToInteger combine them; hiLo is
     * passed through unchanged, -1 by default.
     */
    private fun hex16ToInt(hexStr: String, hiLo: Int = -1): Int {
        return ByteUtil.byteToInteger(HexUtils.hexStringToBytes(hexStr), hiLo)
    }

    /**
     * 校验起始区及CRC
     */
    private fun isBleDataTrue(bleData: String): Boolean {
        // Fewer than six characters cannot hold the separator and a five-character CRC.
        if (bleData.length < 6 || !bleData.startsWith(startArea)) {
            return false
        }
        // The last six characters are a space plus the CRC text "xx xx": the content excludes all
        // six, and the CRC is taken as the final five.
        val contentStr = bleData.substring(0, bleData.length - 6)
        val crcStr = bleData.substring(bleData.length - 5, bleData.length)
        val currentCrc = CRC16.getCRC(contentStr)
        // The CRC comparison ignores case, unlike the start-marker check above.
        return crcStr.uppercase(Locale.ROOT) == currentCrc.uppercase(Locale.ROOT)
    }

    private fun parseBleData(
        dataList: List<String>,
        startIndex: Int,
        realLength: Int
    ): String {
        // Returns "00" instead of throwing when the range is negative or runs past the list;
        // tokens are joined without spaces so the result can be parsed as one hex number.
        return if (startIndex < 0 || realLength < 0 || dataList.size < startIndex + realLength) {
            "00"
        } else {
            dataList.subList(startIndex, startIndex + realLength).joinToString("")
        }
    }

    /**
     * 字符串数据转0填充（UTF-8编码）
     */
    fun strToHexZero(dataStr: String, length: Int): String {
        // Kotlin's toByteArray encodes as UTF-8, so non-ASCII characters take several bytes. Input
        // longer than length bytes throws ArrayIndexOutOfBoundsException. Example: ("AB", 4) → 41
        // 42 00 00.
        val dataBytes = dataStr.toByteArray()
        val result = ByteArray(length)
        for (i in dataBytes.indices) {
            result[i] = dataBytes[i]
        }
        for (i in dataBytes.size until length) {
            result[i] = 0x00
        }
        // Uppercased, so text built here matches other hex in case-insensitive comparisons such as
        // isHexContainsSnCode.
        return HexUtils.formatHexString(result, true).uppercase(Locale.ROOT)
    }

    /**
     * Low byte first: 1001 = 0x03E9 → E9 03. Only bits 0–15 survive, so 65537 encodes like 1.
     */
    private fun intToTwoByte(value: Int): String {
        //低字节-高字节
        val hexCMD = HexUtils.formatHexString(
            byteArrayOf(
                (value and 0xFF).toByte(),
                (value shr 8).toByte()
            ), true
        )
        return hexCMD
    }

    /**
     * Parses the whole string as one big-endian hex number; callers pass either a single token or
     * the reversed pair built in parseBleDataCMD. Non-hex text throws NumberFormatException.
     */
    private fun twoByteToInt(hexCMD: String): Int {
        //低字节在后，高字节在前
        return hexCMD.toInt(16)
    }

    /**
     * Eight bytes in total: a leading 00, the year (2 bytes), then month, day, hour, minute and
     * second, read from the default Calendar.
     */
    fun generateCurrentTimeHex(): String {
        val now = Calendar.getInstance()
        val year = now.get(Calendar.YEAR) //年
        // Calendar months are 0-based, so the +1 gives 1–12.
        val month = now.get(Calendar.MONTH) + 1 //月
        val date = now.get(Calendar.DAY_OF_MONTH) //日
        val hour = now.get(Calendar.HOUR_OF_DAY) //时
        val minute = now.get(Calendar.MINUTE) //分
        val second = now.get(Calendar.SECOND) //秒
        val timeHex = String.format(
            "%s %s %s %s %s %s %s",
            "00",
            HexUtils.formatHexString(ByteUtil.int2BytesB(year, 2), true),
            HexUtils.formatHexString(ByteUtil.int2BytesB(month, 1), true),
            HexUtils.formatHexString(ByteUtil.int2BytesB(date, 1), true),
            HexUtils.formatHexString(ByteUtil.int2BytesB(hour, 1), true),
            HexUtils.formatHexString(ByteUtil.int2BytesB(minute, 1), true),
            HexUtils.formatHexString(ByteUtil.int2BytesB(second, 1), true)
        )
        return timeHex
    }

    /**
     * Pads snCode to 32 bytes exactly as the builders do, then searches case-insensitively. hex
     * must use the same single-space layout, and an snCode longer than 32 bytes throws.
     */
    fun isHexContainsSnCode(hex: String, snCode: String): Boolean {
        val snHex = strToHexZero(snCode, 32)
        return hex.contains(snHex, true)
    }
}
