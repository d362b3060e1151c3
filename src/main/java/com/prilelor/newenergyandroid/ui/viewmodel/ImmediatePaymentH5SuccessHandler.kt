/*
 * Handles a successful H5 immediate-payment request: the returned payment result is wrapped in a
 * success Resource and posted to immediatePaymentLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.ImmediatePaymentBackRO
import com.prilelor.newenergyandroid.model.Resource

internal class ImmediatePaymentH5SuccessHandler(val viewModel: PayListViewModel) :
    (ImmediatePaymentBackRO) -> Unit {
    override fun invoke(immediatePaymentRsp: ImmediatePaymentBackRO) {
        viewModel.immediatePaymentLiveData.postValue(Resource.success(immediatePaymentRsp))
    }
}
