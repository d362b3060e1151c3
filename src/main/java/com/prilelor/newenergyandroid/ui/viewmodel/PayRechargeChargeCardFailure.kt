/*
 * Turns a failed recharge-card payment into a failure Resource on the view model's
 * immediatePaymentLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.google.gson.Gson
import com.prilelor.newenergyandroid.model.CommonErrorRsp
import com.prilelor.newenergyandroid.model.Resource

class PayRechargeChargeCardFailure(
    private val viewModel: PayListViewModel
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        val commonErrorRsp: CommonErrorRsp = viewModel.parseHttpExceptionCommon(error, false)
        // The parsed error object is turned into a JSON string with Gson, so observers must parse
        // it back into a CommonErrorRsp.
        viewModel.immediatePaymentLiveData.postValue(Resource.failure(Gson().toJson(commonErrorRsp)))
    }
}
