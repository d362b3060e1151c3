/*
 * Saves the received NoFeeling entries through MMKVHelper, first reversing the MAC address of
 * PT_HMS_UNPACK entries, then starts no-feeling charging when entries exist and the service is not
 * running.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.ble.NoFeelChargeManager
import com.prilelor.newenergyandroid.model.NoFeeling
import com.prilelor.newenergyandroid.model.ProtocolType
import com.prilelor.newenergyandroid.service.NoFeelingService
import com.prilelor.newenergyandroid.utils.MMKVHelper

object NoFeelingListSuccess : (List<NoFeeling>?) -> Unit {
    override fun invoke(data: List<NoFeeling>?) {
        val list = ArrayList<NoFeeling>()
        data?.forEach {
            if (it.protocolType == ProtocolType.PT_HMS_UNPACK.value) {
                // reverse the byte order of the MAC address for this protocol type
                val mac = it.macAddress.split(":").toMutableList()
                mac.reverse()
                // The entry is changed in place, so the caller's list also sees the new value; for
                // example AA:BB:CC becomes CC:BB:AA.
                it.macAddress = mac.joinToString(":")
            }
            list.add(it)
        }
        MMKVHelper.setNoFeelingList(list)
        // A null or empty list still saves an empty list but never starts charging.
        if (data != null && data.isNotEmpty() && !NoFeelingService.isServiceRunning()) {
            NoFeelChargeManager.startNoFeelingCharge()
        }
    }
}
