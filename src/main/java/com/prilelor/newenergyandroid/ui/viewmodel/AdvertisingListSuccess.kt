/*
 * Posts the response's advertising list, while a null response posts nothing and observers keep
 * the earlier value.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.AdDataRsp

class AdvertisingListSuccess(
    private val viewModel: ChargingViewModel
) : (
    AdDataRsp?
    ) -> Unit {
    override fun invoke(rsp: AdDataRsp?) {
        if (rsp != null) viewModel.adListLiveData.postValue(rsp.advAdvertisingList)
    }
}
