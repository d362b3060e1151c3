package com.prilelor.newenergyandroid.utils

import com.prilelor.newenergyandroid.model.BaseBankRsp
import net.sourceforge.pinyin4j.PinyinHelper
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType

/** Orders banks by their short name's pinyin; "#" initials go last. */
class PinyinBankComparator : Comparator<BaseBankRsp> {

    override fun compare(o1: BaseBankRsp, o2: BaseBankRsp): Int = comparePinyin(o1.shortName, o2.shortName)

    /** The pinyin of [text] in lower case without tones; other characters are kept. */
    fun getPingYin(text: String?): String = toPinyin(text)
}

private val pinyinFormat = HanyuPinyinOutputFormat().apply {
    caseType = HanyuPinyinCaseType.LOWERCASE
    toneType = HanyuPinyinToneType.WITHOUT_TONE
}

internal fun toPinyin(text: String?): String = buildString {
    text?.forEach { c ->
        val pinyin = PinyinHelper.toHanyuPinyinStringArray(c, pinyinFormat)?.firstOrNull()
        append(pinyin ?: c.toString())
    }
}

/** Compares by pinyin; a name not starting with a letter sorts after the lettered ones. */
internal fun comparePinyin(a: String?, b: String?): Int {
    val pa = toPinyin(a)
    val pb = toPinyin(b)
    val la = pa.firstOrNull()?.isLetter() == true
    val lb = pb.firstOrNull()?.isLetter() == true
    if (la != lb) return if (la) -1 else 1
    return pa.compareTo(pb)
}
