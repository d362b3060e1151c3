package com.prilelor.newenergyandroid.ble

/**
 * Hex text for the pile's BLE frames, in lowercase two-digit bytes ("4e 45 05 a0").
 */
object HexUtils {

    /** Each byte as two lowercase hex digits, separated by one space when [addSpace]. */
    @JvmStatic
    @JvmOverloads
    fun formatHexString(data: ByteArray?, addSpace: Boolean = false): String =
        data?.joinToString(if (addSpace) " " else "") { "%02x".format(it.toInt() and 0xFF) } ?: ""

    /** Hex digits without separators, such as "4e45" ("4E45" when not [toLowerCase]). */
    @JvmStatic
    @JvmOverloads
    fun encodeHexStr(data: ByteArray?, toLowerCase: Boolean = true): String =
        formatHexString(data, false).let { if (toLowerCase) it else it.uppercase() }

    /** "4e45" (either case) to its bytes; an odd last digit is ignored. */
    @JvmStatic
    fun hexStringToBytes(hex: String?): ByteArray {
        val s = hex ?: ""
        return ByteArray(s.length / 2) { s.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
    }

    /** The text of hex-coded ASCII bytes, "41420000" → "AB"; zero bytes (padding) are left out. */
    @JvmStatic
    fun hexToAscii(hex: String?): String =
        hexStringToBytes(hex).filter { it.toInt() != 0 }.map { (it.toInt() and 0xFF).toChar() }.joinToString("")

    /** A binary string as two hex digits per 8 bits, "10100010" → "a2". */
    @JvmStatic
    fun bin2Hex(bin: String): String =
        bin.chunked(8).joinToString("") { "%02x".format(it.toInt(2)) }
}
