/*
 * Gson TypeToken for List<MyPoiItem>, used to deserialize a stored list of that model.
 */
package com.prilelor.newenergyandroid.utils

import com.google.gson.reflect.TypeToken
import com.prilelor.newenergyandroid.model.MyPoiItem

class MapHistoryListType : TypeToken<List<MyPoiItem>>()
