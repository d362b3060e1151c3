/*
 * Handles a fetched no-feeling list. It rewrites MAC addresses for one protocol, caches the list,
 * and starts no-feeling charging when needed. The list is cached even when it is empty or null.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.ble.NoFeelChargeManager
import com.prilelor.newenergyandroid.model.NoFeeling
import com.prilelor.newenergyandroid.model.ProtocolType
import com.prilelor.newenergyandroid.service.NoFeelingService
import com.prilelor.newenergyandroid.utils.MMKVHelper

object NoFeelingListHandler : (List<NoFeeling>?) -> Unit {
    override fun invoke(list: List<NoFeeling>?) {
        val list2 = ArrayList<NoFeeling>()
        list?.forEach {
            //HMS_UNPACK 协议的 mac 地址按段倒序
            if (it.protocolType != null && it.protocolType == ProtocolType.PT_HMS_UNPACK.value) {
                // Items are changed in place, so the caller's objects change too; for example,
                // "AA:BB:CC" becomes "CC:BB:AA".
                val sn = it.macAddress.split(":").toMutableList()
                sn.reverse()
                it.macAddress = sn.joinToString(":")
            }
            list2.add(it)
        }
        MMKVHelper.setNoFeelingList(list2)
        // Charging starts only for a non-empty list, and only when the service is not already
        // running, so a running service is not started twice.
        if( !list.isNullOrEmpty() && !NoFeelingService.isServiceRunning()) {
            NoFeelChargeManager.startNoFeelingCharge()
        }
    }
}
