package com.prilelor.newenergyandroid.utils

/** Finds emoji (and other characters outside the basic plane or in the symbol blocks) in input text. */
object EmojiFilter {

    fun containsEmoji(source: String?): Boolean =
        source?.codePoints()?.anyMatch { isEmoji(it) } == true

    private fun isEmoji(codePoint: Int): Boolean =
        codePoint > 0xFFFF ||
                codePoint in 0x2600..0x27BF ||
                codePoint in 0x2B00..0x2BFF ||
                codePoint in 0xFE00..0xFE0F ||
                codePoint == 0x200D || codePoint == 0x20E3
}
