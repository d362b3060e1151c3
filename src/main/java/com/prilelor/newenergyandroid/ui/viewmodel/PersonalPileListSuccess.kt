/*
 * Normalizes a fetched pile list, posts it as a success and stores it in MMKVHelper, where the
 * error handler reads it back as a fallback.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.PersonalPile
import com.prilelor.newenergyandroid.model.ProtocolType
import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.utils.MMKVHelper

private class PersonalPileListSuccess(
    private val viewModel: OrderListViewModel
) : (List<PersonalPile>?) -> Unit {
    override fun invoke(list: List<PersonalPile>?) {
        val newList = ArrayList<PersonalPile>()

        // A null list yields an empty list, which is still posted and cached, replacing any
        // earlier cache.
        list?.forEach {
            if (it.protocolType == ProtocolType.PT_HMS_UNPACK.value) {
                // 该协议的MAC地址字节序相反，需倒序
                val macAddressBuffList = it.macAddress.split(":").toMutableList()
                macAddressBuffList.reverse()
                val macAddress1 = macAddressBuffList.joinToString(":")
                // The pile object is changed in place, so the caller's list holds the reversed
                // address as well.
                it.macAddress = macAddress1
                newList.add(it)
            } else {
                newList.add(it)
            }
        }
        //正常返回
        viewModel.pileListLiveData.postValue(Resource.success(newList))

        //数据存到了本地
        MMKVHelper.nicList = newList
    }
}
