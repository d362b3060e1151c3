/*
 * Handles a failed H5 immediate-payment request in the same way as ImmediatePaymentErrorHandler,
 * posting the Gson-serialized parsed error to immediatePaymentLiveData, so one observer receives
 * failures from both flows.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.google.gson.Gson
import com.prilelor.newenergyandroid.model.Resource

internal class ImmediatePaymentH5ErrorHandler(val viewModel: PayListViewModel) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        val commonErrorRsp = viewModel.parseHttpExceptionCommon(e, false)
        viewModel.immediatePaymentLiveData.postValue(Resource.failure(Gson().toJson(commonErrorRsp)))
    }

}
