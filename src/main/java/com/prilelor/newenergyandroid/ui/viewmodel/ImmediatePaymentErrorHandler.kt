/*
 * Handles a failed immediate-payment request: the view model parses the exception, and the parsed
 * error is serialized with Gson and posted as a failure Resource on immediatePaymentLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.google.gson.Gson
import com.prilelor.newenergyandroid.model.Resource

internal class ImmediatePaymentErrorHandler(val viewModel: PayListViewModel) :
    (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        val commonErrorRsp = viewModel.parseHttpExceptionCommon(e, false)
        viewModel.immediatePaymentLiveData.postValue(Resource.failure(Gson().toJson(commonErrorRsp)))
    }

}
