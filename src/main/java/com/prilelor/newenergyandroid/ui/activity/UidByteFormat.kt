/*
 * Formats one byte as two uppercase hex digits, so 10 gives "0A" and -1 gives "FF".
 */
package com.prilelor.newenergyandroid.ui.activity

object UidByteFormat: (Byte) -> CharSequence {
    override fun invoke(it: Byte): CharSequence {
        return String.format("%02X", it)
    }
}
