package com.prilelor.newenergyandroid.utils

import com.prilelor.newenergyandroid.model.CityRO

/** Orders cities by the pinyin of their names. */
class PinyinComparator : Comparator<CityRO> {
    override fun compare(o1: CityRO, o2: CityRO): Int = comparePinyin(o1.name, o2.name)
}
