/*
 * Switches to the main dispatcher to apply a fetched service list, then saves that list and sets
 * MyIndexFirst to false.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.ServiceDataRsp
import com.prilelor.newenergyandroid.utils.MMKVHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun PersonalIndexViewModel.applyServiceListOnMain(
    list: List<ServiceDataRsp>,
) = withContext(Dispatchers.Main) {
    // An empty list loads the default data, but the empty list is still saved below.
    if (list.isEmpty()) {
        getDefaultData()
    } else {
        convertServiceList(list)
    }
    MMKVHelper.setMyIndexList(list)
    MMKVHelper.setMyIndexFirst(false)
}
