/*
 * Posts a non-empty ad list to the home banner LiveData; a null response, a null list or an empty
 * list posts an empty list.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.AdDataRsp

internal class AdHomeBannerSuccess(private val model: CommonNaviViewModel) {
    operator fun invoke(rsp: AdDataRsp?) {
        if (rsp?.advAdvertisingList != null && rsp.advAdvertisingList.isNotEmpty()) {
            model.adListLiveData.postValue(rsp.advAdvertisingList)
        } else {
            model.adListLiveData.postValue(emptyList())
        }
    }
}
