/*
 * Saves fetched system settings into MMKV, one entry per item keyed by bsCfgKey with bsCfgValue as
 * the value.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.SysSettingItem
import com.prilelor.newenergyandroid.utils.MMKVHelper

object SystemSettingsSaver : (List<SysSettingItem>?) -> Unit {

    override fun invoke(data: List<SysSettingItem>?) {
        // A null list saves nothing, and a duplicate key is written again, so the later item's
        // value is what remains.
        data?.forEach { item ->
            MMKVHelper.setSystemSettingItem(item.bsCfgKey, item.bsCfgValue)
        }
    }
}
