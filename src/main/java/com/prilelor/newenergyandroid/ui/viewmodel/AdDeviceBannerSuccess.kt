/*
 * Posts the response's ad list to the device banner LiveData, or an empty list when the response,
 * its list, or both are null or empty.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.AdDataRsp

internal class AdDeviceBannerSuccess(private val model: CommonNaviViewModel) {
    operator fun invoke(rsp: AdDataRsp?) {
        if (rsp?.advAdvertisingList != null && rsp.advAdvertisingList.isNotEmpty()) {
            model.adDeviceListLiveData.postValue(rsp.advAdvertisingList)
        } else {
            model.adDeviceListLiveData.postValue(emptyList())
        }
    }
}
