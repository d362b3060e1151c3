package com.prilelor.newenergyandroid.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Mainland resident identity card numbers (GB 11643-1999, 18 characters). */
object IDCard {

    private val weights = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
    private const val checkCodes = "10X98765432"

    /**
     * true for 17 digits plus a check character (digit or X) whose province code is in 11..82, whose
     * birth date exists and is not in the future, and whose check character matches the ISO 7064
     * MOD 11-2 sum.
     */
    fun IDCardValidate(idNo: String?): Boolean {
        val id = idNo?.trim()?.uppercase(Locale.ROOT) ?: return false
        if (!id.matches(Regex("\\d{17}[\\dX]"))) return false
        if (id.substring(0, 2).toInt() !in 11..82) return false
        val format = SimpleDateFormat("yyyyMMdd", Locale.ROOT).apply { isLenient = false }
        val birth = try {
            format.parse(id.substring(6, 14))
        } catch (e: ParseException) {
            return false
        }
        if (birth == null || birth.after(Date()) || id.substring(6, 10).toInt() < 1900) return false
        val sum = (0 until 17).sumOf { (id[it] - '0') * weights[it] }
        return checkCodes[sum % 11] == id[17]
    }
}
