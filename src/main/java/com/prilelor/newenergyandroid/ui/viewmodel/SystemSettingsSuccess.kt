/*
 * Saves each returned system setting's key and value through MMKVHelper; a null list saves
 * nothing.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.SysSettingItem
import com.prilelor.newenergyandroid.utils.MMKVHelper

val systemSettingsSuccess: (MutableList<SysSettingItem>?) -> Unit = { list ->
    list?.forEach {
        MMKVHelper.setSystemSettingItem(it.bsCfgKey, it.bsCfgValue)
    }
}
