/*
 * Handles a failed user payment: parseHttpExceptionCommon builds a common error response, which is
 * serialized to JSON and posted as a failure on userPaymentLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.google.gson.Gson
import com.prilelor.newenergyandroid.model.CommonErrorRsp
import com.prilelor.newenergyandroid.model.Resource

class UserPaymentErrorHandler(
    private val viewModel: ChargeSelectionViewModel
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        val rsp = viewModel.parseHttpExceptionCommon(e, false)
        // The failure message is therefore a JSON string of the error response rather than plain
        // text.
        viewModel.userPaymentLiveData.postValue(Resource.failure(Gson().toJson(rsp)))
    }
}
