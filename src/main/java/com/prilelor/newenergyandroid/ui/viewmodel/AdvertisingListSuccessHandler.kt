/*
 * Publishes the advertising list from a successful response to the view model. A null response and
 * a null list are handled alike: both post an empty list, so observers never receive null from
 * this handler.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.AdDataRsp

class AdvertisingListSuccessHandler(
    private val viewModel: DeviceMainViewModel
) : Function1<AdDataRsp?, Unit> {

    override fun invoke(advertisingList: AdDataRsp?) {
        val dataList = advertisingList?.advAdvertisingList
        if (dataList != null) {
            // postValue lets this callback run off the main thread.
            viewModel.adListLiveData.postValue(dataList)
        } else {
            viewModel.adListLiveData.postValue(emptyList())
        }
    }
}
