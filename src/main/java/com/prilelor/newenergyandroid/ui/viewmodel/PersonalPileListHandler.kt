/*
 * Success callback for the pile list. It reverses MAC segments for HMS_UNPACK piles, posts the
 * list as a success, and then caches it so the error fallback can reuse it.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.PersonalPile
import com.prilelor.newenergyandroid.model.ProtocolType
import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.utils.MMKVHelper

class PersonalPileListHandler(private val model: CommonNaviViewModel) : (List<PersonalPile>?) -> Unit {
    override fun invoke(list: List<PersonalPile>?) {
        val list2 = ArrayList<PersonalPile>()
        // A null list becomes an empty success and overwrites the cache with an empty list, so a
        // later error then posts a failure.
        list?.forEach {
            //HMS_UNPACK 协议的 mac 地址按段倒序
            if (it.protocolType != null && it.protocolType == ProtocolType.PT_HMS_UNPACK.value) {
                val sn = it.macAddress.split(":").toMutableList()
                sn.reverse()
                it.macAddress = sn.joinToString(":")
            }
            list2.add(it)
        }
        model.pileListLiveData.postValue(Resource.success(list2))
        MMKVHelper.setNicList(list2)
    }
}
