/*
 * Builds and reads the byte frames exchanged with a charging pile over BLE, written as strings of
 * space-separated hex bytes. Each createSend method puts together, in order, the start code, a
 * two-byte length, the fixed info area, the rolling serial from getSerialumberArea, the command
 * code (low byte first), a data area and a CRC16 computed over everything before it. Each
 * parseReceive method first lets isBleDataTrue check the start code and the CRC. It then matches
 * the command through parseBleDataCMD, usually requires an exact token count, and reads fields at
 * absolute token offsets. The serial counter is the one piece of mutable state, and every frame
 * built advances it once. parseReceiveCMD1008 extracts an order payload, and
 * parseReceiveCMD1008Order then decodes that payload.
 */
package com.prilelor.newenergyandroid.ble

import com.prilelor.newenergyandroid.ble.data.BleChargingInfo
import com.prilelor.newenergyandroid.ble.data.BleOrder
import com.prilelor.newenergyandroid.ble.data.BleSplitData
import com.prilelor.newenergyandroid.model.NicOfflineOrder
import com.prilelor.newenergyandroid.model.TimeInterval
import java.util.Calendar

object BleDataConversion11 {

    /**
     * Rolling frame serial shared by every create method. getSerialumberArea increments it before
     * encoding, so the first frame carries 1050 (0x041A, sent as 1A 04). Only the low 16 bits of
     * the counter ever reach the wire.
     */
    private var serialumber = 1049
    /**
     * Start code placed at the head of every outgoing frame. isBleDataTrue matches incoming frames
     * against this exact lowercase text, so a frame that begins with uppercase "4E 45" is
     * rejected.
     */
    private const val startArea = "4e 45"


    //--------------------------------------------------CMD1 0x01--------------------------------------------------
    /**
     * 构造发送数据   充电桩识别指令
     * CM 1:0X01 PileCode:充电桩编码(32, 不足填0) PASSWD:密码
     * @return stringValue：发送app数据
     */
    fun createSendCMD1(pileCode: String, passwd: String): String {
        // The step order matters: the CRC is taken over the joined length, info, serial, command
        // and data text, so all of them must be final before getCRC runs. Calling
        // getSerialumberArea here advances the shared serial once per built frame.
        val infoArea = getInfoArea()
        val serialumberArea = getSerialumberArea()
        // Command 1 becomes bytes 01 00, which parseBleDataCMD turns back into 1 by swapping
        // tokens 8 and 9.
        val cMDArea = intToTwoByte(1)
        // passwd is inserted verbatim, so it must already be space-separated hex. The fixed length
        // 76 = 10 header + 32 pile code + 32 password + 2 CRC bytes holds only when passwd is
        // exactly 32 tokens.
        val dataArea = "${strToHexZero(pileCode, 32)} $passwd"
        val lengthArea = intToTwoByte(76)
        val crcArea = CRC16.getCRC("$startArea $lengthArea $infoArea $serialumberArea $cMDArea $dataArea")
        val stringValue = "$startArea $lengthArea $infoArea $serialumberArea $cMDArea $dataArea $crcArea"
        return stringValue
    }

    fun parseReceiveCMD1(bleData: String): Boolean {
        // Both checks must pass: a valid start code and CRC, then command 1. Otherwise the reply
        // counts as a failed identification.
        if (isBleDataTrue(bleData)&&parseBleDataCMD(bleData) == 1) {
            val dataList =  bleData.split(" ")
            // 46 tokens = 10 header + 32 pile code + 2 data + 2 CRC. Any other size is treated as
            // failure rather than read.
            if (dataList.size != 46){
                return false
            }
            // Token 42 is the first byte after the echoed pile code, and only the value 01 counts
            // as success.
            return twoByteToInt(dataList[42])  ==  1
        } else
          return false
    }
    //--------------------------------------------------CMD1 0x01--------------------------------------------------
    //--------------------------------------------------CMD2 0x02--------------------------------------------------
    /**
     * 构造发送数据   充电桩随机算法指令
     * CM 2:0X02 PileCode:充电桩编码(32, 不足填0) Random:充电桩随机字符串(16, 不足填0) Other:预留(32, 填0)
     * @return stringValue：发送app数据
     */
    fun createSendCMD2(pileCode: String, randomStr: String,other:String): String {
        val infoArea = getInfoArea()
        val serialumberArea = getSerialumberArea()
        val cMDArea = intToTwoByte(2)
        // 92 tokens = 10 header + 32 pile code + 16 random bytes + 32 zero bytes + 2 CRC. A
        // randomStr whose UTF-8 form is longer than 16 bytes makes strToHexZero index past its
        // array.
        val dataArea = "${strToHexZero(pileCode, 32)} ${strToHexZero(randomStr, 16)} 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00"
        val lengthArea = intToTwoByte(92)
        val crcArea = CRC16.getCRC("$startArea $lengthArea $infoArea $serialumberArea $cMDArea $dataArea")
        val stringValue = "$startArea $lengthArea $infoArea $serialumberArea $cMDArea $dataArea $crcArea"
        return stringValue
    }

    fun parseReceiveCMD2(bleData: String): Boolean {
        if (isBleDataTrue(bleData)&&parseBleDataCMD(bleData) == 2) {
            val dataList =  bleData.split(" ")
            // Only the command and the size are checked here. No payload byte is read, so any
            // 92-token command-2 frame with a valid CRC yields true.
            if (dataList.size != 92){
                return false
            }
            return true
        } else
            return false
    }
    //--------------------------------------------------CMD2 0x02--------------------------------------------------
    //--------------------------------------------------CMD1000 0x03E8--------------------------------------------------
    /**
     * 构造发送数据   校验用户发送到充电桩的充值流水号
     * CM 1000:0x03E8 PileCode:充电桩编码(32, 不足填0) CMD:指令(2)
     * AppSerial:手机流水(1)  Result:结果(1) Parameter:参数(1)
     * @return stringValue：发送app数据
     */
    fun createSendCMD1000(pileCode: String,cmd: Int,currentSerialNumber: Int,result: Int,parameter: Int): String {
        val infoArea = getInfoArea()
        val serialumberArea = getSerialumberArea()
        val cMDArea = intToTwoByte(1000)
        // cmd is written as two bytes low-first through intToTwoByte, while the serial, result and
        // parameter are each written as a single byte.
        val dataArea = "${strToHexZero(pileCode, 32)} ${intToTwoByte(cmd)} ${HexUtils.formatHexString(ByteUtil.int2BytesB(currentSerialNumber, 1), true)} ${HexUtils.formatHexString(ByteUtil.int2BytesB(result, 1), true)} ${HexUtils.formatHexString(ByteUtil.int2BytesB(parameter, 1), true)}"
        // The data area here has 32 + 2 + 1 + 1 + 1 = 37 tokens, so the length field becomes 49.
        val lengthArea = getLengthArea(dataArea)
        val crcArea = CRC16.getCRC("$startArea $lengthArea $infoArea $serialumberArea $cMDArea $dataArea")
        val stringValue = "$startArea $lengthArea $infoArea $serialumberArea $cMDArea $dataArea $crcArea"
        return stringValue
    }
    /**
     * 解析接收的数据   校验用户发送到充电桩的充值流水号
     * SN:充电桩ID(数字字母组合,不足32字节用0补齐)(32)   PullSerail:拉取流水号(2)  pkgtotal:数据包总数(1)
     * Fromindex:从索引位置开始(1)  ReSend:1 需要重发   0 不需要重发(2)
     */
    fun parseReceiveCMD1000(bleData: String): BleSplitData? {
        // There is no size check. parseBleData returns "00" for a span that runs past the frame,
        // so a short frame gives placeholder values instead of throwing.
        if (isBleDataTrue(bleData)&&parseBleDataCMD(bleData) == 1000) {
            val dataList =  bleData.split(" ")
            // Offsets: tokens 10..41 are the pile code (decoded as ASCII), 42-43 the pull serial,
            // 44 the package total, 45 the start index, 46-47 the resend flag and 48 the data id.
            val sn = HexUtils.hexToAscii(parseBleData(dataList,10,32))
            val pullSerail = hex16ToInt(parseBleData(dataList,42,2))
            val pkgtotal = hex16ToInt(parseBleData(dataList,44,1))
            val fromindex = hex16ToInt(parseBleData(dataList,45,1))
            val reSend = hex16ToInt(parseBleData(dataList,46,2))

            val dataIDS = hex16ToInt(parseBleData(dataList,48,1))
            // name stays as joined hex. It starts at token 49 and spans size-52 tokens, so it
            // stops three tokens before the end: both CRC tokens and the byte before them are left
            // out. A 60-token frame, for example, gives tokens 49..56.
            val name = parseBleData(dataList,49,dataList.size - 52)

            return BleSplitData(sn,pullSerail,pkgtotal,fromindex,reSend,dataIDS,name)
        } else
            return null
    }
    //--------------------------------------------------CMD1000 0x03E8--------------------------------------------------
    //--------------------------------------------------CMD1001 0x03E9--------------------------------------------------
    /**
     * 构造发送数据   为充电桩设置充值码
     * CM 1001:0X03E9 PileCode:充电桩编码(32, 不足填0) nowTime:当前时间(8)
     * @return stringValue：发送app数据
     */
    fun createSendCMD1001(pileCode: String): String {
        val infoArea = getInfoArea()
        val serialumberArea = getSerialumberArea()
        val cMDArea = intToTwoByte(1001)
        // The data area is the pile code plus the 8-token timestamp, so the length is fixed at 52
        // = 10 + 32 + 8 + 2. Commands 1005, 1006 and 3002 build the same layout.
        val dataArea = "${strToHexZero(pileCode, 32)} ${generateCurrentTimeHex()}"
        val lengthArea = intToTwoByte(52)
        val crcArea = CRC16.getCRC("$startArea $lengthArea $infoArea $serialumberArea $cMDArea $dataArea")
        val stringValue = "$startArea $lengthArea $infoArea $serialumberArea $cMDArea $dataArea $crcArea"
        return stringValue
    }
    fun parseReceiveCMD1001(bleData: String): String? {
        if (isBleDataTrue(bleData)&&parseBleDataCMD(bleData) == 1001) {
            val dataList =  bleData.split(" ")
            // 64 tokens = 10 header + 32 pile code + 20 data + 2 CRC.
            if (dataList.size != 64){
                return null
            }
            // The top-up code is read from tokens 52..61 (ten bytes), tokens 42..51 are skipped,
            // and the decoded text is trimmed of surrounding whitespace.
            val topUpStr = dataList.slice(52..61)
            val str = topUpStr.joinToString("")
            val value = HexUtils.hexToAscii(str)
            return value.trim()
        } else
            return null
    }
    //--------------------------------------------------CMD1001 0x03E9--------------------------------------------------
    //--------------------------------------------------CMD1008 0x03F0--------------------------------------------------
    /**
     * 构造发送数据   脱机写入订单
     * CM 1008:0X03F0 PileCode:充电桩编码(32, 不足填0) type:订单类型(1) reserved:保留(2)
     * @return stringValue：发送app数据
     */
    fun createSendCM1008(pileCode: String,orderType: Int,orderIndex: Int,pkgIndex: Int): String {
        val infoArea = getInfoArea()
        val serialumberArea = getSerialumberArea()
        val cMDArea = intToTwoByte(1008)
        // 38 data tokens: 32 pile code + 1 type + 2 zero reserved + 2 order index + 1 package
        // index. That gives the fixed length 50 = 10 + 38 + 2.
        val dataArea = "${strToHexZero(pileCode, 32)} ${HexUtils.formatHexString(ByteUtil.int2BytesB(orderType, 1), true)} 00 00 ${HexUtils.formatHexString(ByteUtil.int2BytesB(orderIndex, 2), true)} ${HexUtils.formatHexString(ByteUtil.int2BytesB(pkgIndex, 1), true)}"
        val lengthArea = intToTwoByte(50)
        val crcArea = CRC16.getCRC("$startArea $lengthArea $infoArea $serialumberArea $cMDArea $dataArea")
        val stringValue = "$startArea $lengthArea $infoArea $serialumberArea $cMDArea $dataArea $crcArea"
        return stringValue
    }
    /**
     * Type:订单类型(1) countLen:订单的数量(1) IndexNo:订单包号(2)
     * countLen 为 1 时带 UnitLen(4) UnitIndex(4)，其后为订单数据，最后 2 字节为 CRC16
     */
    fun parseReceiveCMD1008(bleData: String): BleOrder? {
        if (isBleDataTrue(bleData)&&parseBleDataCMD(bleData) == 1008) {
            val dataList =  bleData.split(" ")
            // Unlike the other replies, this payload has no pile code echo: type sits directly at
            // token 10, count at 11 and the package number at 12-13.
            val type = hex16ToInt(parseBleData(dataList,10,1))
            val countLen = hex16ToInt(parseBleData(dataList,11,1))
            val indexNo = hex16ToInt(parseBleData(dataList,12,2))
            var unitLen = -1
            var unitIndex = -1
            val data: String
            // When the count is 1, eight extra tokens follow (unitLen 14-17, unitIndex 18-21) and
            // the order data starts at 22; otherwise it starts at 14. The data always stops before
            // the two CRC tokens. It is re-joined with spaces so parseReceiveCMD1008Order can
            // split it again. subList throws if the frame is shorter than its start offset plus 2.
            if (countLen == 1){
                unitLen = hex16ToInt(parseBleData(dataList,14,4))
                unitIndex = hex16ToInt(parseBleData(dataList,18,4))
                data = dataList.subList(22,dataList.size - 2).joinToString(" ")
            }else{
                data = dataList.subList(14,dataList.size - 2).joinToString(" ")
                unitLen = -1
                unitIndex = -1
            }
            return BleOrder(type,countLen,indexNo,unitLen,unitIndex,data)
        } else
            return null
    }



    /**
     * Decodes the order payload returned by parseReceiveCMD1008, not a whole frame. There is no
     * start-code or CRC check, offsets count from 0, and any field past the end reads as "00".
     */
    fun parseReceiveCMD1008Order(bleData: String): NicOfflineOrder? {
        val dataList =  bleData.split(" ")
        val code = HexUtils.hexToAscii(parseBleData(dataList,0,32))
        // The 4-byte serial number is decoded to an Int and stored as decimal text.
        val serialNumber = hex16ToInt(parseBleData(dataList,32,4)).toString()
        // The 38-byte local flow code at tokens 92..129 is kept twice: as hex joined without
        // spaces, and as decoded ASCII.
        val localflowCodeHex = parseBleData(dataList,92,38)
        val localflowCode = HexUtils.hexToAscii(localflowCodeHex)
        // The 4-byte status at tokens 147..150 is remapped: 10 becomes 3, 11 becomes 2, 12 becomes
        // 1, and anything else becomes 0.
        val chargeStatus =
            when(hex16ToInt(parseBleData(dataList,147,4))){
                10-> 3
                11-> 2
                12-> 1
                else->0
            }
        // Start time: a 2-byte year at 152, then one byte each for month, day, hour, minute and
        // second at 154..158. Each part after the year is zero-padded, so month 3 prints as "03".
        // Token 151 is not read.
        val startYear = hex16ToInt(parseBleData(dataList,152,2))
        val startMonth = hex16ToInt(parseBleData(dataList,154,1))
        val startDay = hex16ToInt(parseBleData(dataList,155,1))
        val startHour = hex16ToInt(parseBleData(dataList,156,1))
        val startMinute = hex16ToInt(parseBleData(dataList,157,1))
        val startSecond = hex16ToInt(parseBleData(dataList,158,1))
        val startChargeTime = "$startYear-${String.format("%02d",startMonth)}-${String.format("%02d",startDay)} ${String.format("%02d",startHour)}:${String.format("%02d",startMinute)}:${String.format("%02d",startSecond)}"
        // The end time uses the same layout at tokens 160..166. Token 159 is not read.
        val endYear = hex16ToInt(parseBleData(dataList,160,2))
        val endMonth = hex16ToInt(parseBleData(dataList,162,1))
        val endDay = hex16ToInt(parseBleData(dataList,163,1))
        val endHour = hex16ToInt(parseBleData(dataList,164,1))
        val endMinute = hex16ToInt(parseBleData(dataList,165,1))
        val endSecond = hex16ToInt(parseBleData(dataList,166,1))
        val endChargeTime = "$endYear-${String.format("%02d",endMonth)}-${String.format("%02d",endDay)} ${String.format("%02d",endHour)}:${String.format("%02d",endMinute)}:${String.format("%02d",endSecond)}"
        // The three energy values are consecutive 4-byte integers at 167, 171 and 175, passed on
        // without scaling.
        val startElectricity = hex16ToInt(parseBleData(dataList,167,4))
        val endElectricity = hex16ToInt(parseBleData(dataList,171,4))
        val totalElectricity = hex16ToInt(parseBleData(dataList,175,4))

        // The billing version is ten ASCII bytes at 179..188. Tokens 189..196 are not read.
        val billingVersion = HexUtils.hexToAscii(parseBleData(dataList,179,10))
        // Fifteen 4-byte prices and fees follow back to back from 197 to 252 (the last spans
        // 253..256). Each is divided by 1000.0, so a raw 1500 becomes 1.5.
        val sharpPrice = hex16ToInt(parseBleData(dataList,197,4)) / 1000.0
        val highPrice = hex16ToInt(parseBleData(dataList,201,4)) / 1000.0
        val peakPrice = hex16ToInt(parseBleData(dataList,205,4)) / 1000.0
        val flatPrice = hex16ToInt(parseBleData(dataList,209,4)) / 1000.0
        val valleyPrice = hex16ToInt(parseBleData(dataList,213,4)) / 1000.0
        val servicePrice = hex16ToInt(parseBleData(dataList,217,4)) / 1000.0
        val highHoldPrice = hex16ToInt(parseBleData(dataList,221,4)) / 1000.0
        val peakHoldPrice = hex16ToInt(parseBleData(dataList,225,4)) / 1000.0
        val flatHoldPrice = hex16ToInt(parseBleData(dataList,229,4)) / 1000.0
        val valleyHoldPrice = hex16ToInt(parseBleData(dataList,233,4)) / 1000.0
        val subsidyPrice = hex16ToInt(parseBleData(dataList,237,4)) / 1000.0
        val selectedPrice = hex16ToInt(parseBleData(dataList,241,4)) / 1000.0
        val taxFee = hex16ToInt(parseBleData(dataList,245,4)) / 1000.0
        val electricFee = hex16ToInt(parseBleData(dataList,249,4)) / 1000.0
        val stationFee = hex16ToInt(parseBleData(dataList,253,4)) / 1000.0
        // The 4-byte value is multiplied by 60 as a Long, so a raw 45 becomes 2700.
        val costTime = hex16ToInt(parseBleData(dataList,257,4)) * 60L
        val startMethod =  hex16ToInt(parseBleData(dataList,261,1))
        val orderType =  hex16ToInt(parseBleData(dataList,262,1))
        // Order type remap: 1 becomes 2, 3 becomes 8, 4 and 6 become 0, 5 becomes 7, and every
        // other value, 2 included, becomes 1.
        val type =
            when(orderType){
                1-> 2
                3-> 8
                4, 6-> 0
                5-> 7
                else-> 1
            }

        // All arguments are positional and many share a type, so their order must match
        // NicOfflineOrder's parameter list exactly; a swap would still compile. The 7 and
        // "android" are passed as fixed values.
        return NicOfflineOrder(billingVersion,startMethod,costTime,chargeStatus,subsidyPrice,valleyPrice,stationFee,endElectricity,endChargeTime,totalElectricity,valleyHoldPrice,flatPrice,electricFee,serialNumber,localflowCode,flatHoldPrice,peakPrice,taxFee,code,7,sharpPrice,highHoldPrice,startElectricity,startChargeTime,type,peakHoldPrice,highPrice,selectedPrice,servicePrice,localflowCodeHex,"android")
    }



    //--------------------------------------------------CMD1008 0x03F0--------------------------------------------------

    //--------------------------------------------------CMD1006 0x03EE--------------------------------------------------
    /**
     * 构造发送数据   拉取充电过程数据
     * CM 1006:0X03EE PileCode:充电桩编码(32, 不足填0) nowTime:当前时间(8)
     * @return stringValue：发送app数据
     */
    fun createSendCM1006(pileCode: String): String {
        val infoArea = getInfoArea()
        val serialumberArea = getSerialumberArea()
        val cMDArea = intToTwoByte(1006)
        // Same pile-code-plus-timestamp layout as command 1001, fixed length 52.
        val dataArea = "${strToHexZero(pileCode, 32)} ${generateCurrentTimeHex()}"
        val lengthArea = intToTwoByte(52)
        val crcArea = CRC16.getCRC("$startArea $lengthArea $infoArea $serialumberArea $cMDArea $dataArea")
        val stringValue = "$startArea $lengthArea $infoArea $serialumberArea $cMDArea $dataArea $crcArea"
        return stringValue
    }
    fun parseReceiveCMD1006(bleData: String): BleChargingInfo? {
        if (isBleDataTrue(bleData)&&parseBleDataCMD(bleData) == 1006) {
            val dataList =  bleData.split(" ")
            // A live-data reply must be exactly 160 tokens, or null is returned.
            if (dataList.size != 160){
                return null
            }
            val pileCodeHex = parseBleData(dataList,10,32)
            val pileCode = HexUtils.hexToAscii(pileCodeHex)
            // The reads are not in offset order. Sharp current/voltage sit at 50/54, flat at
            // 58/62, peak at 66/70 and power at 74. These, plus the values at 120 and 128, are
            // divided by 1000.0; lastLevel and the value at 124 stay raw.
            val lastLevel = hex16ToInt(parseBleData(dataList,46,4))
            val sharpCurrent = hex16ToInt(parseBleData(dataList,50,4)) / 1000.0
            val peakCurrent = hex16ToInt(parseBleData(dataList,66,4)) / 1000.0
            val flatCurrent = hex16ToInt(parseBleData(dataList,58,4)) / 1000.0
            val sharpVoltage = hex16ToInt(parseBleData(dataList,54,4)) / 1000.0
            val peakVoltage = hex16ToInt(parseBleData(dataList,70,4)) / 1000.0
            val flatVoltage = hex16ToInt(parseBleData(dataList,62,4)) / 1000.0
            val sharpPower = hex16ToInt(parseBleData(dataList,74,4)) / 1000.0
            val adVoltage = hex16ToInt(parseBleData(dataList,120,4)) / 1000.0
            val oddCurrent = hex16ToInt(parseBleData(dataList,128,4)) / 1000.0
            val temperature = hex16ToInt(parseBleData(dataList,124,4))
            // The time text starts with the 2-byte field at 146. It is followed by the single
            // bytes at 148..152, each zero-padded, joined as "a-b-c d:e:f" in the order read here.
            val d = hex16ToInt(parseBleData(dataList,146,2))
            val m = hex16ToInt(parseBleData(dataList,148,1))
            val y = hex16ToInt(parseBleData(dataList,149,1))
            val h = hex16ToInt(parseBleData(dataList,150,1))
            val min = hex16ToInt(parseBleData(dataList,151,1))
            val s = hex16ToInt(parseBleData(dataList,152,1))
            val time = "$d-${String.format("%02d",m)}-${String.format("%02d",y)} ${String.format("%02d",h)}:${String.format("%02d",min)}:${String.format("%02d",s)}"
            // The work mode is at 153 and the 4-byte charging time at 154..157. Tokens after 157,
            // up to the CRC, are not read.
            val workMode = hex16ToInt(parseBleData(dataList,153,1))
            val chargerTime = hex16ToInt(parseBleData(dataList,154,4))
            return BleChargingInfo(pileCode,lastLevel,sharpCurrent,flatCurrent,peakCurrent,sharpVoltage,flatVoltage,peakVoltage,sharpPower,adVoltage,oddCurrent,time,workMode,chargerTime,temperature)
        } else
            return null
    }
    //--------------------------------------------------CMD1007 0x03EF--------------------------------------------------
    /**
     * 构造发送数据   接收订单完成确认与删除订单
     * CMD 1007:0X03EF PileCode:充电桩编码(32, 不足填0) OrderCodeCount:待处理的订单数(1) OrderCodeList:订单完成列表(38*OrderCodeCount)
     * @return stringValue：发送app数据
     */
    fun createSendCMD1007(pileCode: String,orderCodeList: List<String>): String {
        val infoArea = getInfoArea()
        val serialumberArea = getSerialumberArea()
        val cMDArea = intToTwoByte(1007)
        // Each entry is appended followed by a space, and the trailing space is trimmed later.
        // Entries must therefore already be space-separated hex.
        val stringBuffer = StringBuffer()
        orderCodeList.forEach {
            stringBuffer.append(it)
            stringBuffer.append(" ")
        }
        // The entry count goes out as a single byte ahead of the joined order codes.
        val dataArea = "${strToHexZero(pileCode, 32)} ${HexUtils.formatHexString(ByteUtil.int2BytesB(orderCodeList.size, 1), true)} ${stringBuffer.toString().trim()}"
        // The length is 45 + 38n, where 45 = 10 header + 32 pile code + 1 count + 2 CRC; two codes
        // give 121. It is computed from the count, not from the content, so every code must be
        // exactly 38 tokens.
        val lengthArea = intToTwoByte(45 + (orderCodeList.size * 38))
        val crcArea = CRC16.getCRC("$startArea $lengthArea $infoArea $serialumberArea $cMDArea $dataArea")
        val stringValue = "$startArea $lengthArea $infoArea $serialumberArea $cMDArea $dataArea $crcArea"
        return stringValue
    }
    /**
     * 解析接收的数据   接收订单完成确认与删除订单
     * OrderCodeDelResult:订单删除结果(1) 0：失败 1：成功
     */
    fun parseReceiveCMD1007(bleData: String): Int {
        if (isBleDataTrue(bleData)&&parseBleDataCMD(bleData) == 1007) {
            val dataList =  bleData.split(" ")
            // 45 tokens = 10 + 32 + 1 result + 2 CRC. The result byte is returned raw, and -1
            // marks a frame that does not match.
            if (dataList.size != 45){
                return -1
            }
            return twoByteToInt(dataList[42])
        } else
            return -1
    }
     //--------------------------------------------------CMD2001 0x07D1--------------------------------------------------
    /**
     * 构造发送数据   设置充电桩 NTP服务器配置
     * CM 2001:0X07D1 PileCode:充电桩编码(32, 不足填0) TimeServeriP:NTP服务器IP(4) TimeServerport:NTP端口号(2)  TimeServerDomain:NTP服务器域名(128, 不足填0)
     * @return stringValue：发送app数据
     */
    fun createSendCMD2001(pileCode: String,ip: String,port: String,domain: String): String {
        val infoArea = getInfoArea()
        val serialumberArea = getSerialumberArea()
        val cMDArea = intToTwoByte(2001)
        // ip must be four dot-separated decimal parts. Fewer parts throw an index exception, and
        // non-numeric parts throw NumberFormatException.
        val ips = ip.split(".")
        val data3 = HexUtils.formatHexString(ByteUtil.int2BytesB(ips[0].toInt(), 1), true)
        val data4 = HexUtils.formatHexString(ByteUtil.int2BytesB(ips[1].toInt(), 1), true)
        val data5 = HexUtils.formatHexString(ByteUtil.int2BytesB(ips[2].toInt(), 1), true)
        val data6 = HexUtils.formatHexString(ByteUtil.int2BytesB(ips[3].toInt(), 1), true)
        // The port is written as two bytes low-first, and the domain is zero-padded to 128 bytes.
        val ipPortData = "${intToTwoByte(port.toInt())} ${strToHexZero(domain,128)}"
        val dataArea = "${strToHexZero(pileCode, 32)} $data3 $data4 $data5 $data6 $ipPortData"
        // 32 + 4 + 2 + 128 = 166 data tokens, so the length is 178.
        val lengthArea = getLengthArea(dataArea)
        val crcArea = CRC16.getCRC("$startArea $lengthArea $infoArea $serialumberArea $cMDArea $dataArea")
        val stringValue = "$startArea $lengthArea $infoArea $serialumberArea $cMDArea $dataArea $crcArea"
        return stringValue
    }
    /**
     * 解析接收的数据   设置充电桩 NTP服务器配置
     */
    fun parseReceiveCMD2001(bleData: String): Boolean {
        if (isBleDataTrue(bleData)&&parseBleDataCMD(bleData) == 2001) {
            val dataList =  bleData.split(" ")
            // A 45-token reply; only result byte 01 at token 42 counts as success.
            if (dataList.size != 45){
                return false
            }
            return twoByteToInt(dataList[42]) == 1
        } else
            return false
    }
    //--------------------------------------------------CMD2001 0x07D1--------------------------------------------------
    //--------------------------------------------------CMD2002 0x07D2--------------------------------------------------
    /**
     * 构造发送数据   设置充电桩 WiFi名称密码
     * CM 2002:0X07D2 PileCode:充电桩编码(32, 不足填0) Open:开启(1)  WifiName:WiFi名称(32, 不足填0)  WifiPass:WiFi密码(32, 不足填0)
     * @return stringValue：发送app数据
     */
    fun createSendCMD2002(pileCode: String,open: Int,ssid: String,passwd: String): String {
        val infoArea = getInfoArea()
        val serialumberArea = getSerialumberArea()
        val cMDArea = intToTwoByte(2002)
        // Only open == 1 encodes 01; every other value encodes 00.
        val data4 = if (open == 1){"01"}else{"00"}
        val dataArea = "${strToHexZero(pileCode, 32)} $data4 ${strToHexZero(ssid, 32)} ${strToHexZero(passwd, 32)}"
        // 32 + 1 + 32 + 32 = 97 data tokens, so the length is 109.
        val lengthArea = getLengthArea(dataArea)
        val crcArea = CRC16.getCRC("$startArea $lengthArea $infoArea $serialumberArea $cMDArea $dataArea")
        val stringValue = "$startArea $lengthArea $infoArea $serialumberArea $cMDArea $dataArea $crcArea"
        return stringValue
    }
    /**
     * 解析接收的数据   设置充电桩 WiFi名称密码
     */
    fun parseReceiveCMD2002(bleData: String): Int {
        if (isBleDataTrue(bleData)&&parseBleDataCMD(bleData) == 2002) {
            val dataList =  bleData.split(" ")
            // The result at token 43 is returned raw, and 5 is returned when the frame does not
            // match.
            if (dataList.size != 46){
                return 5
            }
            return twoByteToInt(dataList[43])
        } else
            return 5
    }
    //--------------------------------------------------CMD2002 0x07D2--------------------------------------------------
    //--------------------------------------------------CMD2003 0x07D3--------------------------------------------------
    /**
     * 构造发送数据   远程启动充电
     * CM 2003:0X07D3 PileCode:充电桩编码(32, 不足填0) 固定值 1(4) 预留(40) startUp:启动充电(1)  chargeWay:充电方式(1) parameter:充电方式对应的参数(4) 其后为固定填充
     * @return stringValue：发送app数据
     */
    fun createSendCMD2003(pileCode: String,startUp: Int,chargeWay: Int,parameter: Int): String {
        val infoArea = getInfoArea()
        val serialumberArea = getSerialumberArea()
        val cMDArea = intToTwoByte(2003)
        // As with open, only startUp == 1 encodes 01.
        val data4 = if (startUp == 1){"01"}else{"00"}
        // Layout: pile code, the constant 1 as 4 bytes, 40 zero reserved bytes, the start flag,
        // the charge way (1 byte), its parameter (4 bytes), then fixed filler beginning 00 01.
        val dataArea = "${strToHexZero(pileCode,32)} ${HexUtils.formatHexString(ByteUtil.int2BytesB(1, 4), true)} 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 $data4 ${HexUtils.formatHexString(ByteUtil.int2BytesB(chargeWay, 1), true)} ${HexUtils.formatHexString(ByteUtil.int2BytesB(parameter, 4), true)} 00 01 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00"
        // The length comes from counting tokens, so any edit to the fixed filler flows into the
        // length and the CRC automatically.
        val lengthArea = getLengthArea(dataArea)
        val crcArea = CRC16.getCRC("$startArea $lengthArea $infoArea $serialumberArea $cMDArea $dataArea")
        val stringValue = "$startArea $lengthArea $infoArea $serialumberArea $cMDArea $dataArea $crcArea"
        return stringValue
    }
    /**
     * 解析接收的数据   远程启动充电
     */
    fun parseReceiveCMD2003(bleData: String): Boolean {
        if (isBleDataTrue(bleData)&&parseBleDataCMD(bleData) == 2003) {
            val dataList =  bleData.split(" ")
            // A 90-token reply; success is token 86 equal to 01.
            if (dataList.size != 90){
                return false
            }
            return twoByteToInt(dataList[86]) == 1
        } else
            return false
    }
    //--------------------------------------------------CMD2003 0x07D3--------------------------------------------------
    //--------------------------------------------------CMD2004 0x07D4--------------------------------------------------
    /**
     * 构造发送数据   设备计费信息下发
     * CM 2004:0X07D4 PileCode:充电桩编码(32, 不足填0) version:版本号(10)  reserved:预留(40)
     * timePeriodNum:时间段数目(1)  timePeriodList:时间段详情
     * 每个时间段: beginHour:起始时间中的 时(2)  beginMinute:起始时间中的 分(2)  periodType - 1:时间段等级(1)
     * @return stringValue：发送app数据
     */
    fun createSendCMD2004(pileCode: String,version: String,timeIntervalList: List<TimeInterval>): String {
        val infoArea = getInfoArea()
        val serialumberArea = getSerialumberArea()
        val cMDArea = intToTwoByte(2004)
        val stringBuffer = StringBuilder()
        timeIntervalList.forEach {
            // beginTime is split on ':' into hour and minute. A null beginTime encodes as 0:00. A
            // non-null value without a colon throws, because get(1) indexes past the list.
            val timeList = it.beginTime?.split(":")
            val hour = timeList?.get(0)?.toInt() ?: 0
            val data1 = HexUtils.formatHexString(ByteUtil.int2BytesB(hour, 2), true)
            val minute = timeList?.get(1)?.toInt() ?: 0
            val data2 = HexUtils.formatHexString(ByteUtil.int2BytesB(minute, 2), true)
            // periodType goes out reduced by one, so type 1 is sent as 00.
            val data3 = HexUtils.formatHexString(ByteUtil.int2BytesB(it.periodType - 1, 1), true)

            // Each interval adds 5 tokens: 2 for the hour, 2 for the minute, 1 for the type.
            stringBuffer.append("$data1 $data2 $data3")
            stringBuffer.append(" ")
        }

        val data1 = strToHexZero(pileCode, 32)
        val data2 = strToHexZero(version, 10)
        // A single byte carries the number of intervals.
        val num = HexUtils.formatHexString(ByteUtil.int2BytesB(timeIntervalList.size, 1), true)


        // Data is 32 pile code + 10 version + 40 reserved + 1 count + 5 per interval. Three
        // intervals, for example, give 98 tokens and a length of 110.
        val dataArea = "$data1 $data2 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 $num ${stringBuffer.toString().trim()}"
        val lengthArea = getLengthArea(dataArea)
        val crcArea = CRC16.getCRC("$startArea $lengthArea $infoArea $serialumberArea $cMDArea $dataArea")
        val stringValue = "$startArea $lengthArea $infoArea $serialumberArea $cMDArea $dataArea $crcArea"
        return stringValue
    }
    /**
     * 解析接收的数据   设备计费信息下发
     */
    fun parseReceiveCMD2004(bleData: String): String {
        if (isBleDataTrue(bleData)&&parseBleDataCMD(bleData) == 2004) {
            val dataList =  bleData.split(" ")
            // A 55-token reply; token 42 maps 1 to success and 0 to invalid segments, and any
            // other value yields an empty string.
            if (dataList.size != 55){
                return "设置失败"
            }
            return when(twoByteToInt(dataList[42])){
                1-> "设置成功"
                0-> "段数或起始时间不合法"
                else-> ""
            }
        } else
            return "设置失败"
    }
    //--------------------------------------------------CMD2005 0x07D5--------------------------------------------------
    /**
     * 构造发送数据   发送或取消全局预约充电信息
     * CM 2005:0X07D5 PileCode:充电桩编码(32, 不足填0) cycle:周期  strategy:预约便启动的方式(1) ADD:起始时间(4) powerOrTime:电量 或时长(4)
     * @return stringValue：发送app数据
     */
    fun createSendCMD2005(pileCode: String,cycle:String,chargeStrategy: Int,time:String ,length: Int): String {
        val infoArea = getInfoArea()
        val serialumberArea = getSerialumberArea()
        val cMDArea = intToTwoByte(2005)
        val data4 = HexUtils.formatHexString(ByteUtil.int2BytesB(chargeStrategy, 1))
        val timeList = time.split(":")
        // time is "H:mm". The hour and minute each become two bytes low-first, so "7:30" encodes
        // as 07 00 1E 00.
        val data5 ="${intToTwoByte(timeList[0].toInt())} ${intToTwoByte(timeList[1].toInt())}"
        val data6 = HexUtils.formatHexString(ByteUtil.int2BytesB(length, 4), true)
        // cycle is inserted verbatim, so it must already be hex tokens. Its token count feeds
        // straight into getLengthArea.
        val dataArea = "${strToHexZero(pileCode, 32)} $cycle $data4 $data5 $data6"
        val lengthArea = getLengthArea(dataArea)
        val crcArea = CRC16.getCRC("$startArea $lengthArea $infoArea $serialumberArea $cMDArea $dataArea")
        val stringValue = "$startArea $lengthArea $infoArea $serialumberArea $cMDArea $dataArea $crcArea"
        return stringValue
    }
    /**
     * 解析接收的数据   发送或取消全局预约充电信息
     */
    fun parseReceiveCMD2005(bleData: String): String {
        if (isBleDataTrue(bleData)&&parseBleDataCMD(bleData) == 2005) {
            val dataList =  bleData.split(" ")
            // A 47-token reply; the code at token 44 maps 0 to success and 1..5 to specific
            // rejections, and anything else reads as failure.
            if (dataList.size != 47){
                return "设置失败"
            }
            return when(twoByteToInt(dataList[44])){
                0-> "设置成功"
                1-> "桩体非空闲状态"
                2-> "预约启动方式不合法"
                3-> "预约起始时间不合法"
                4-> "充电电量不合法"
                5-> "充电时长不合法"
                else-> "设置失败"
            }
        } else
            return "设置失败"
    }
    //--------------------------------------------------CMD2007 0x07D7--------------------------------------------------
    /**
     * 构造发送数据   设备禁用
     * CM 2007:0X07D7 PileCode:充电桩编码(32, 不足填0) disable:禁用(1)
     * @return stringValue：发送app数据
     */
    fun createSendCMD2007(pileCode: String,disable:Boolean): String {
        val infoArea = getInfoArea()
        val serialumberArea = getSerialumberArea()
        val cMDArea = intToTwoByte(2007)
        // disable true encodes 01; false encodes 00.
        val data4 = if (disable) {"01"}else{"00"}
        val dataArea = "${strToHexZero(pileCode, 32)} $data4"
        // 45 = 10 header + 32 pile code + 1 flag + 2 CRC.
        val lengthArea = intToTwoByte(45)
        val crcArea = CRC16.getCRC("$startArea $lengthArea $infoArea $serialumberArea $cMDArea $dataArea")
        val stringValue = "$startArea $lengthArea $infoArea $serialumberArea $cMDArea $dataArea $crcArea"
        return stringValue
    }
    /**
     * 解析接收的数据   设备禁用
     */
    fun parseReceiveCMD2007(bleData: String): Boolean {
        if (isBleDataTrue(bleData)&&parseBleDataCMD(bleData) == 2007) {
            val dataList =  bleData.split(" ")
            if (dataList.size != 45){
                return false
            }
            return twoByteToInt(dataList[42]) == 1
        } else
            return false
    }
    //--------------------------------------------------CMD2007 0x07D7--------------------------------------------------
    //--------------------------------------------------CMD2008 0x07D8--------------------------------------------------
    /**
     * 构造发送数据   复位充电桩
     * CM 2008:0X07D8 PileCode:充电桩编码(32, 不足填0) 固定值 01(1)  mode:终端恢复方式(1) data:(8)
     * @return stringValue：发送app数据
     */
    fun createSendCMD2008(pileCode: String,mode:Int,mode2Params:Int,mode3Params:Long): String {
        val infoArea = getInfoArea()
        val serialumberArea = getSerialumberArea()
        val cMDArea = intToTwoByte(2008)
        // data5 is always 8 tokens. Mode 2 writes the 4-byte parameter through int2BytesA plus
        // four zeros. Mode 3 writes the timestamp for mode3Params, where 0 means the current time.
        // Any other mode writes eight zeros.
        val data5 = when(mode){
              2->  {"${HexUtils.formatHexString(ByteUtil.int2BytesA(mode2Params, 4), true)} 00 00 00 00"}
              3-> {generateCurrentTimeHex(mode3Params)}
            else->{"00 00 00 00 00 00 00 00"}
        }
        val data4 = HexUtils.formatHexString(ByteUtil.int2BytesA(mode, 1), true)
        // 32 pile code + fixed 01 + mode byte + 8 = 42 data tokens, so the length is 54.
        val dataArea = "${strToHexZero(pileCode, 32)} 01 $data4 $data5"
        val lengthArea = getLengthArea(dataArea)
        val crcArea = CRC16.getCRC("$startArea $lengthArea $infoArea $serialumberArea $cMDArea $dataArea")
        val stringValue = "$startArea $lengthArea $infoArea $serialumberArea $cMDArea $dataArea $crcArea"
        return stringValue
    }
    /**
     * 解析接收的数据   复位充电桩
     */
    fun parseReceiveCMD2008(bleData: String): Int {
        if (isBleDataTrue(bleData)&&parseBleDataCMD(bleData) == 2008) {
            val dataList =  bleData.split(" ")
            // The result at token 42 is returned raw, and 2 is returned for a frame that does not
            // match.
            if (dataList.size != 45){
                return 2
            }
            return twoByteToInt(dataList[42])
        } else
            return 2
    }
    //--------------------------------------------------CMD2008 0x07D8--------------------------------------------------
    //--------------------------------------------------CMD3000 0x0BB8--------------------------------------------------
    /**
     * 开始更新桩包信息
     */
    fun createSendCMD3000(pileCode: String,version: String,batchNo: String,fileLength:Int,fileCRC:String,firmwareLength:Int,firmwareCRC:String): String {
        val infoArea = getInfoArea()
        val serialumberArea = getSerialumberArea()
        val cMDArea = intToTwoByte(3000)

        val data1 = strToHexZero(pileCode, 32)
        val data2 = strToHexZero(version, 10)
        val data3 = strToHexZero(batchNo, 4)
        val data4 = HexUtils.formatHexString(ByteUtil.int2BytesB(fileLength, 4), true)
        val data6 = HexUtils.formatHexString(ByteUtil.int2BytesB(firmwareLength, 4), true)

        // fileCRC and firmwareCRC are inserted verbatim. The fixed length 70 = 10 + 32 + 10 + 4 +
        // 4 + 2 + 4 + 2 + 2 holds only if each is exactly two hex tokens.
        val dataArea = "$data1 $data2 $data3 $data4 $fileCRC $data6 $firmwareCRC"
        val lengthArea = intToTwoByte(70)
        val crcArea = CRC16.getCRC("$startArea $lengthArea $infoArea $serialumberArea $cMDArea $dataArea")
        val stringValue = "$startArea $lengthArea $infoArea $serialumberArea $cMDArea $dataArea $crcArea"
        return stringValue
    }
    /**
     * This overload takes both CRCs as Int and writes each as 2 bytes, so the fixed length 70
     * always matches its data area.
     */
    fun createSendCMD3000(pileCode: String,version: String,batchNo: String,fileLength:Int,fileCRC:Int,firmwareLength:Int,firmwareCRC:Int): String {
        val infoArea = getInfoArea()
        val serialumberArea = getSerialumberArea()
        val cMDArea = intToTwoByte(3000)

        val data1 = strToHexZero(pileCode, 32)
        val data2 = strToHexZero(version, 10)
        val data3 = strToHexZero(batchNo, 4)
        val data4 = HexUtils.formatHexString(ByteUtil.int2BytesB(fileLength, 4), true)
        val data5 = HexUtils.formatHexString(ByteUtil.int2BytesB(fileCRC, 2), true)
        val data6 = HexUtils.formatHexString(ByteUtil.int2BytesB(firmwareLength, 4), true)
        val data7 = HexUtils.formatHexString(ByteUtil.int2BytesB(firmwareCRC, 2), true)

        val dataArea = "$data1 $data2 $data3 $data4 $data5 $data6 $data7"
        val lengthArea = intToTwoByte(70)
        val crcArea = CRC16.getCRC("$startArea $lengthArea $infoArea $serialumberArea $cMDArea $dataArea")
        val stringValue = "$startArea $lengthArea $infoArea $serialumberArea $cMDArea $dataArea $crcArea"
        return stringValue
    }
    /**
     * 解析接收的数据   开始更新桩包信息
     */
    fun parseReceiveCMD3000(bleData: String): String {
        if (isBleDataTrue(bleData)&&parseBleDataCMD(bleData) == 3000) {
            val dataList =  bleData.split(" ")
            // A 60-token reply; token 43 maps the status codes, an unlisted code gives an empty
            // string, and a mismatched frame gives the "cannot upgrade" text.
            if (dataList.size != 60){
                return "不可以升级"
            }
            return when(twoByteToInt(dataList[43])){
                0-> "可以升级"
                1-> "要升级的版本与当前版本一样"
                2-> "桩体内存不足"
                3-> "桩体在非空闲状态"
                4-> "固件写入出错"
                7-> "重新开始升级流程"
                8-> "蓝牙已开启升级，平台升级失败"
                else-> ""
            }
        } else
            return "不可以升级"
    }
    //--------------------------------------------------CMD3000 0x0BB8--------------------------------------------------
    //--------------------------------------------------CMD3001 0x0BB9--------------------------------------------------
    /**
     * 创建一个发送命令
     */
    fun createSendCMD3001(pileCode: String, blockTotal: Int, blockNum: Int, blockData: ByteArray): String {
        val infoArea = getInfoArea()
        val serialumberArea = getSerialumberArea()
        val cMDArea = intToTwoByte(3001)

        val data1 = strToHexZero(pileCode, 32)
        val data2 = HexUtils.formatHexString(ByteUtil.int2BytesB(blockTotal, 4), true)
        val data3 = HexUtils.formatHexString(ByteUtil.int2BytesB(blockNum, 4), true)
        val data4 = HexUtils.formatHexString(ByteUtil.int2BytesB(blockData.size, 4), true)
        val data5 = HexUtils.formatHexString(blockData, true)
        // The inner CRC16 covers only the block's hex bytes and is placed right after them. The
        // outer frame CRC then covers it as well.
        val dataCRCF = CRC16.getCRC(data5)

        val dataArea = "$data1 $data2 $data3 $data4 $data5 $dataCRCF"
        // 10 header + 32 pile code + 4 + 4 + 4 + n block bytes + 2 inner CRC + 2 frame CRC = n +
        // 58, so a 256-byte block gives 314. intToTwoByte keeps only the low 16 bits, so totals
        // over 65535 do not fit.
        val lengthArea = blockData.size + 58
        val lengthAreas = intToTwoByte(lengthArea)
        val crcArea = CRC16.getCRC("$startArea $lengthAreas $infoArea $serialumberArea $cMDArea $dataArea")
        val stringValue = "$startArea $lengthAreas $infoArea $serialumberArea $cMDArea $dataArea $crcArea"
        return stringValue
    }
    /**
     * 解析接收的数据   写入升级数据块
     */
    fun parseReceiveCMD3001(bleData: String): String {
        if (isBleDataTrue(bleData)&&parseBleDataCMD(bleData) == 3001) {
            val dataList =  bleData.split(" ")
            // Two reply sizes are accepted, 50 or 53 tokens. Any other size reads as a write
            // failure.
            if (dataList.size != 50&&dataList.size != 53){
                return "写入失败"
            }

            // In both sizes the status is the last byte before the two CRC tokens: token 47 of 50,
            // or token 50 of 53.
            return when(if (dataList.size == 50){  twoByteToInt(dataList[47])}else{ twoByteToInt(dataList[50])}){
                0-> "写入成功"
                1-> "固件校验失败"
                2-> "桩体拒绝升级"
                3-> "升级异常"
                else-> ""
            }
        } else
            return "写入失败"
    }
    //--------------------------------------------------CMD3001 0x0BB9--------------------------------------------------
    //--------------------------------------------------CMD3002 0x0BBA--------------------------------------------------
    /**
     * 构造发送数据   拉取充电桩信息
     * CM 3002:0X0BBA PileCode:充电桩编码(32, 不足填0) nowTime:当前时间(8)
     * @return stringValue：发送app数据
     */
    fun createSendCM3002(pileCode: String): String {
        val infoArea = getInfoArea()
        val serialumberArea = getSerialumberArea()
        val cMDArea = intToTwoByte(3002)
        val dataArea = "${strToHexZero(pileCode, 32)} ${generateCurrentTimeHex()}"
        val lengthArea = intToTwoByte(52)
        val crcArea = CRC16.getCRC("$startArea $lengthArea $infoArea $serialumberArea $cMDArea $dataArea")
        val stringValue = "$startArea $lengthArea $infoArea $serialumberArea $cMDArea $dataArea $crcArea"
        return stringValue
    }
    /**
     * 解析接收的数据   拉取充电桩信息
     */
    fun parseReceiveCMD3002(bleData: String): String {
        if (isBleDataTrue(bleData)&&parseBleDataCMD(bleData) == 3002) {
            val dataList =  bleData.split(" ")
            // A 46-token reply; token 43 maps the upgrade-readiness codes, and an unlisted code
            // gives an empty string.
            if (dataList.size != 46){
                return "数据异常"
            }
            return when(twoByteToInt(dataList[43])){
                0-> "可以升级"
                1-> "桩体在非空闲状态"
                2-> "升级包长度不对"
                3-> "固件校验失败"
                else-> ""
            }
        } else
            return "数据异常"
    }
    //--------------------------------------------------CMD3002 0x0BBA--------------------------------------------------
    //--------------------------------------------------CMD1005 0x03ED--------------------------------------------------
    /**
     * 构造发送数据   发送流水号到充电桩
     * CM 1005:0X03ED PileCode:充电桩编码(32, 不足填0) nowTime:当前时间(8)
     * @return stringValue：发送app数据
     */
    fun createSendCMD1005(pileCode: String): String {
        val infoArea = getInfoArea()
        val serialumberArea = getSerialumberArea()
        val cMDArea = intToTwoByte(1005)
        val dataArea = "${strToHexZero(pileCode, 32)} ${generateCurrentTimeHex()}"
        val lengthArea = intToTwoByte(52)
        val crcArea = CRC16.getCRC("$startArea $lengthArea $infoArea $serialumberArea $cMDArea $dataArea")
        val stringValue = "$startArea $lengthArea $infoArea $serialumberArea $cMDArea $dataArea $crcArea"
        return stringValue
    }
    /**
     * 解析接收的数据   发送流水号到充电桩
     */
    fun parseReceiveCMD1005(bleData: String): Int {
        if (isBleDataTrue(bleData)&&parseBleDataCMD(bleData) == 1005) {
            val dataList =  bleData.split(" ")
            // A 90-token reply; token 45 is returned raw, and -1 marks a frame that does not
            // match.
            if (dataList.size != 90){
                return -1
            }

            return  twoByteToInt(dataList[45])
        } else
            return -1
    }
    //--------------------------------------------------CMD1005 0x03ED--------------------------------------------------
  /************************************** 基础**************************************/
    // 帧格式: StartArea:起始码(2) Size:长度(2)  Info:预留区(2)  Mark:标识区(2)  CMD:业务指令(2)   Data:数据(1~N)   CRC:校验 CRC16(2)  如上字段均为HEX格式
    /**
     * 解析业务指令 CMD（第 8、9 字节，低位在前）
     */
    fun parseBleDataCMD(bleData: String):Int {
        // Returns -1 when the start code or CRC fails or there are fewer than 10 tokens. Otherwise
        // tokens 9 and 8 are joined high byte first, so "E8 03" becomes "03E8", which is 1000.
        return if (!isBleDataTrue(bleData)){
            -1
        }else{
            val dataList =  bleData.split(" ")
            if (dataList.size < 10){
                -1
            }else{
                val data1 = dataList[9]
                val data2 = dataList[8]
                twoByteToInt("$data1$data2")
            }
        }
    }
    /**
     * Returns token 4, the first byte of the info area, parsed as hex. It returns -1 for an
     * invalid frame or one with fewer than 6 tokens.
     */
    fun parseBleDataVersionInt(bleData: String):Int {
        return if (!isBleDataTrue(bleData)){
            -1
        }else{
            val dataList =  bleData.split(" ")
            if (dataList.size < 6){
                -1
            }else{
                val data1 = dataList[4]
                twoByteToInt(data1)
            }
        }
    }
/***************************************************************************************************************************/
    /**
     * 校验起始码和 CRC
     */
    private fun isBleDataTrue(bleData: String): Boolean {
        if (!bleData.startsWith("4e 45")){
            return false
        }
        // 校验crc
        val data1 = bleData.substring(0, bleData.length - 6) // 不要后面的校验
        val datas = bleData.substring(bleData.length - 5, bleData.length)
        val crcCode = CRC16.getCRC(data1)
        if (datas.uppercase() == crcCode.uppercase()){
            return true
        }else{
            return false
        }
    }
    /**
     * Copies the UTF-8 bytes into a zeroed array of the given length, so the output is always that
     * many uppercase tokens: "AB" with 4 gives 41 42 00 00. The encoded text must not exceed
     * length bytes, and a multibyte character counts as several bytes.
     */
    fun strToHexZero(dataStr: String, length: Int): String {
        val bss = dataStr.toByteArray()
        val bs = ByteArray(length)
        for (i in bss.indices) {
            bs[i] = bss[i]
        }
        for (i in bss.size until length) {
            bs[i] = 0
        }
        return HexUtils.formatHexString(bs, true).uppercase()
    }

    /**
     * Produces 8 tokens: a leading 00, a 2-byte year, then month (+1 because Calendar.MONTH starts
     * at 0), day, 24-hour hour, minute and second. timeMill 0 keeps the calendar at the current
     * device time; any other value is used as epoch milliseconds.
     */
    private fun generateCurrentTimeHex(timeMill: Long =  0):String {
        val calendar = Calendar.getInstance()
        if (timeMill != 0L){
            calendar.setTimeInMillis(timeMill)
        }
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)
        val second = calendar.get(Calendar.SECOND)
        val data2 = HexUtils.formatHexString(ByteUtil.int2BytesB(year, 2), true)
        val data3 = HexUtils.formatHexString(ByteUtil.int2BytesB(month, 1), true)
        val data4 = HexUtils.formatHexString(ByteUtil.int2BytesB(day, 1), true)
        val data5 = HexUtils.formatHexString(ByteUtil.int2BytesB(hour, 1), true)
        val data6 = HexUtils.formatHexString(ByteUtil.int2BytesB(minute, 1), true)
        val data7 = HexUtils.formatHexString(ByteUtil.int2BytesB(second, 1), true)
        return "${"00"} $data2 $data3 $data4 $data5 $data6 $data7"
    }
    /**
     * 获取长度区域 Size:长度(2) 数据区字节数 + 12（帧头 10 字节与 CRC 2 字节）
     * @return
     */
    private fun getLengthArea(dataArea: String):String {
        // Counts space-separated tokens, so every piece of the data area must be one byte per
        // token; a doubled space would add an empty token. The +12 covers the 10-byte header and
        // the 2-byte CRC.
        val length = dataArea.split(" ").size + 12
       return intToTwoByte(length)
    }
    private fun getDataAreaFromBleData(bleData: String) {
    }
    /**
     * 获取预留区 Info:预留区 05 20(2)
     * @return
     */
     private fun getInfoArea():String{
       // Fixed info area sent in every frame; parseBleDataVersionInt reads token 4, its first
       // byte, from replies.
       return "05 20"
    }
    /**
     * 获取标识区 Mark:标识区(2) 流水号
     * @return
     */
     private fun getSerialumberArea():String{
        // Increments before encoding, so no two frames built in a row share a serial until the
        // 16-bit field wraps back past 65535.
        serialumber ++
        return intToTwoByte(serialumber)
    }

    /**
     * 16进制字符串转 int
     */
    private fun hex16ToInt(hexStr: String,hiLo:Int = -1): Int {
        // hiLo is passed straight to ByteUtil.byteToInteger; every call in this object uses the
        // default -1.
        return ByteUtil.byteToInteger(HexUtils.hexStringToBytes(hexStr),hiLo)
    }
    /**
     * 解析蓝牙数据
     */
    private fun parseBleData(list: List<String>,startLen: Int,dataLen:Int): String {
        // Returns the single token "00" when the requested span runs past the list, instead of
        // throwing.
        if (list.size < startLen || list.size < startLen + dataLen){
            return "00"
        }
        val strSubList =  list.subList(startLen,startLen + dataLen)
        // Joins the tokens without spaces, so ["03", "E8"] becomes "03E8", ready for hex decoding.
        return strSubList.joinToString("")
    }
    /**
     * 整型转2字节的16进制  低位在前 高位在后
     */
    private fun intToTwoByte(value: Int): String {
        // The low byte goes first, so 1000 (0x03E8) becomes E8 03. Bits above 16 are dropped, and
        // a negative value keeps only its low 16 bits.
        return HexUtils.formatHexString(byteArrayOf((value and 0xff).toByte(), (value ushr 8).toByte()), true)
    }
    /**
     * 16进制字符串转 整型
     */
    private fun twoByteToInt(hexStr: String): Int {
        // Parses hex text of any length: a single token such as "01", or the joined command pair.
        // Non-hex text throws NumberFormatException.
        return hexStr.toInt(radix = 16)
    }

    /**
     * 是否包含 SN
     */
    fun isHexContainsSnCode(hex: String,snCode: String): Boolean {
        // Pads the SN exactly as outgoing frames do and searches case-insensitively, so hex must
        // use the same spaced-token form to match.
        val snHex = strToHexZero(snCode, 32)
        return hex.contains(snHex,true)
    }
}
