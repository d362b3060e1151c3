/*
 * Holds the generic type List<AdSaveItem> so that Gson can deserialize a list of AdSaveItem.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import com.google.gson.reflect.TypeToken
import com.prilelor.newenergyandroid.model.AdSaveItem

class ChargingActivity2ShowAdDialogType internal constructor() : TypeToken<List<AdSaveItem>>()
