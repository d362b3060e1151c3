/*
 * Serializes a received CityRO list to a JSON string with Gson and stores it through
 * MMKVHelper.setCityTreeData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.prilelor.newenergyandroid.model.CityRO
import com.prilelor.newenergyandroid.utils.MMKVHelper
import java.lang.reflect.Type

internal object CityTreeSuccess : Function1<List<CityRO>, Unit> {
    override fun invoke(it: List<CityRO>) {
        // The TypeToken subclass keeps the generic list type, which erasure would otherwise hide
        // from Gson.
        val cityListType: Type = object : TypeToken<List<CityRO?>?>() {}.type
        val cityTreeData = Gson().toJson(it,cityListType)
        MMKVHelper.setCityTreeData(cityTreeData)
    }
}
