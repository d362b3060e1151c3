// Stand-in for the personal charging pile (a device) on the other end of Bluetooth: a plain peer for the
// FastBle stand-in's hook (com.clj.fastble.BlePeer). It answers the frames the program sends in the format
// BleDataConversion builds and parses: 2 (handshake), 1 (login), 1001 (pile info), 1005 (state),
// 1006 (charging info), 2003 (start/stop), 2007 (forbid), 2009 (settings), 1008/1007 (offline orders),
// 3000/3001/3002 (firmware upgrade: request, blocks, check; a checked image becomes the pile's version),
// 5002 (its log files, each in one package with its header), 1011 (the fault codes it holds),
// 2002 (Wi-Fi: a set, open 1, is answered after the pile's try, WIFI_TRY_MS later, keeping the SSID and password
// sent, result 0, or 4 without an SSID; a disconnect, open 0, drops them and is answered at once).
// Register it with BleManager.getInstance().peers.add(...).
package standin.pile

import android.os.Handler
import android.os.Looper
import com.clj.fastble.BlePeer
import com.prilelor.newenergyandroid.ble.CRC16
import com.prilelor.newenergyandroid.ble.HexUtils
import java.util.Calendar
import kotlin.concurrent.thread

class NicPileStandIn(
    override val mac: String,
    /** The pile code (snCode) the frames carry. */
    val pileCode: String,
    /** The login password as the program sends it after the pile code (hex bytes, spaces allowed). */
    private val passwd: String,
    override val name: String = pileCode,
) : BlePeer {

    /** The 1005 state byte as Utils.transformPileStateToServer reads it: 1 idle, 2 gun inserted, 4 charging, 5 ended (gun still in). */
    var state = 2
    var forbidden = false
    val settings = HashMap<Int, Int>()
    /** Offline orders kept on the pile: 263-byte order payloads as parseReceiveCMD1008Order reads them. */
    val offlineOrders = mutableListOf<String>()
    var chargeWay = 2
    /** The firmware version the pile reports (1001). */
    var version = "V02.00.00"
    /** The fault codes the pile holds, read over 1011. */
    val faults = mutableListOf<Int>()
    /** The pile's log files (name -> text), read over 5002. */
    val logFiles = linkedMapOf<String, String>()
    /** The Wi-Fi network the pile was given over 2002 (SSID to password), null once dropped. */
    var wifi: Pair<String, String>? = null
    /** The upgrade asked by 3000 (version, length, CRC) and the firmware blocks received since (3001). */
    private var upgrade: Triple<String, Int, String>? = null
    private val image = java.io.ByteArrayOutputStream()
    var chargeLength = 0
    private var startTime: Calendar? = null
    private var serial = 0

    override fun onWrite(data: ByteArray, notify: (ByteArray) -> Unit) {
        val t = HexUtils.formatHexString(data, true).split(" ")
        if (t.size < 12 || t[0] != "4e" || t[1] != "45") return
        val cmd = Integer.parseInt(t[9] + t[8], 16)
        val code = ascii(pileCode, 32)
        val reply: List<String>? = when (cmd) {
            2 -> code + ascii("standin", 16) + zeros(32)
            1 -> {
                val sent = t.subList(42, t.size - 2).joinToString("")
                code + listOf(if (sent.equals(passwd.replace(" ", ""), true)) "01" else "00") + zeros(3)
            }
            1001 -> code + ascii("V1.0", 10) + ascii(version, 10) + ascii("0200", 4) + le(state, 1)
            1005 -> code + zeros(3) + le(state, 1) + zeros(44)
            1006 -> chargingInfo(code)
            2003 -> {
                val start = t[86] == "01"
                val ok = if (start) state == 2 && !forbidden else state == 4
                if (ok && start) {
                    state = 4
                    chargeWay = Integer.parseInt(t[87], 16)
                    chargeLength = int(t.subList(88, 92))
                    startTime = Calendar.getInstance()
                } else if (ok) {
                    state = 5
                    startTime = null
                }
                code + zeros(44) + listOf(if (ok) "01" else "00", if (ok) "00" else if (start) "01" else "02") + zeros(2)
            }
            2007 -> {
                forbidden = t[42] == "01"
                code + listOf("01") + zeros(2)
            }
            2009 -> {
                val no = Integer.parseInt(t[46], 16)
                if (t[42] == "01") settings[no] = int(t.subList(48, t.size - 2))
                code + listOf(t[42], "01", "01", "00", t[46], "04", "00", "00") + le(settings[no] ?: 0, 4)
            }
            1008 -> orderPacket(int(t.subList(45, 47)), Integer.parseInt(t[47], 16))
            1007 -> {
                val count = Integer.parseInt(t[42], 16)
                (0 until count).forEach { i ->
                    val flow = t.subList(43 + 38 * i, 81 + 38 * i).joinToString(" ")
                    offlineOrders.removeAll { it.split(" ").subList(92, 130).joinToString(" ").equals(flow, true) }
                }
                code + listOf("00") + zeros(2)
            }
            3000 -> {
                val target = HexUtils.hexToAscii(t.subList(42, 52).joinToString("")).trim()
                upgrade = Triple(target, int(t.subList(56, 60)), t.subList(60, 62).joinToString(" "))
                image.reset()
                code + listOf("00", if (state == 4) "03" else "00") + zeros(14)
            }
            3001 -> {
                val size = int(t.subList(50, 54))
                val block = t.subList(54, 54 + size).joinToString(" ")
                val ok = upgrade != null && CRC16.getCRC(block).equals(t.subList(54 + size, 56 + size).joinToString(" "), true)
                if (ok) image.write(HexUtils.hexStringToBytes(block.replace(" ", "")))
                code + t.subList(46, 50) + listOf("00", if (ok) "00" else "01")
            }
            3002 -> {
                val u = upgrade
                val bytes = image.toByteArray()
                val result = when {
                    u == null || state == 4 -> "01"
                    bytes.size != u.second -> "02"
                    !CRC16.getCRC(bytes).equals(u.third, true) -> "03"
                    else -> "00"
                }
                if (result == "00") version = u!!.first
                upgrade = null
                code + listOf("00", result) + zeros(2)
            }
            5002 -> {
                val no = int(t.subList(44, 46))
                val file = logFiles.entries.elementAtOrNull(no - 1)
                val bytes = file?.value?.toByteArray() ?: ByteArray(0)
                if (file == null) le(logFiles.size, 2) + le(0, 2) + le(0, 2)
                else le(logFiles.size, 2) + le(1, 2) + le(1, 2) + le(bytes.size, 4) + le(no, 2) + zeros(32) +
                    ascii(file.key, 32) + bytes.map { "%02x".format(it.toInt() and 0xFF) }
            }
            1011 -> code + le(faults.size, 1) + faults.flatMap { le(it, 2) }
            2002 -> if (t[42] == "01") {
                // a set: the pile first tries the network it was given and answers after its try, from the main looper
                thread {
                    Thread.sleep(WIFI_TRY_MS)
                    Handler(Looper.getMainLooper()).post {
                        val ssid = text(t.subList(43, 75))
                        if (ssid.isNotEmpty()) wifi = ssid to text(t.subList(75, 107))
                        notify(frame(cmd, code + listOf(t[42], if (ssid.isNotEmpty()) "00" else "04") + zeros(2)))
                    }
                }
                null
            } else {
                wifi = null
                code + listOf(t[42], "00") + zeros(2)
            }
            else -> null
        }
        reply?.let { notify(frame(cmd, it)) }
    }

    private fun chargingInfo(code: List<String>): List<String> {
        val minutes = startTime?.let { ((System.currentTimeMillis() - it.timeInMillis) / 60000).toInt() } ?: 0
        val energy = minutes * 7000 / 60
        val t = startTime ?: Calendar.getInstance()
        return code + zeros(4) + le(state, 4) + le(220000, 4) + le(32000, 4) + le(0, 4) + le(0, 4) +
            le(0, 4) + le(0, 4) + le(35000, 4) + zeros(42) + le(7000, 4) + le(minutes, 4) + le(energy, 4) +
            zeros(14) + le(t.get(Calendar.YEAR), 2) + le(t.get(Calendar.MONTH) + 1, 1) +
            le(t.get(Calendar.DAY_OF_MONTH), 1) + le(t.get(Calendar.HOUR_OF_DAY), 1) + le(t.get(Calendar.MINUTE), 1) +
            le(t.get(Calendar.SECOND), 1) + le(chargeWay, 1) + le(chargeLength, 4)
    }

    /** Order [index] (1-based) in two packets; no orders: the "read complete" packet. */
    private fun orderPacket(index: Int, pkgIndex: Int): List<String> {
        if (offlineOrders.isEmpty() || index > offlineOrders.size) {
            return le(1, 1) + le(1, 1) + le(0, 2) + le(0, 4) + le(1, 4)
        }
        val order = offlineOrders[index - 1].split(" ")
        val half = order.size / 2
        return if (pkgIndex <= 1) {
            le(2, 1) + le(1, 1) + le(half, 2) + le(offlineOrders.size, 4) + le(index, 4) + order.subList(0, half)
        } else {
            le(2, 1) + le(2, 1) + le(order.size - half, 2) + order.subList(half, order.size)
        }
    }

    private fun frame(cmd: Int, data: List<String>): ByteArray {
        serial++
        val body = (listOf("4e", "45") + le(12 + data.size, 2) + listOf("05", "a0") + le(serial, 2) + le(cmd, 2) + data)
            .joinToString(" ")
        return HexUtils.hexStringToBytes((body + " " + CRC16.getCRC(body)).replace(" ", ""))
    }

    private fun le(value: Int, bytes: Int) = (0 until bytes).map { "%02x".format((value shr (8 * it)) and 0xFF) }

    private fun int(tokens: List<String>) = tokens.foldIndexed(0) { i, acc, b -> acc or (Integer.parseInt(b, 16) shl (8 * i)) }

    private fun zeros(n: Int) = List(n) { "00" }

    /** UTF-8 text of zero-padded bytes, as strToHexZero writes it. */
    private fun text(tokens: List<String>) =
        String(HexUtils.hexStringToBytes(tokens.joinToString("")).takeWhile { it.toInt() != 0 }.toByteArray())

    private fun ascii(text: String, bytes: Int) =
        (0 until bytes).map { if (it < text.length) "%02x".format(text[it].code and 0xFF) else "00" }

    private companion object {
        /** How long the pile tries a network it is given over 2002 before it answers, in real time like the worker's wait. */
        const val WIFI_TRY_MS = 3_000L
    }
}
