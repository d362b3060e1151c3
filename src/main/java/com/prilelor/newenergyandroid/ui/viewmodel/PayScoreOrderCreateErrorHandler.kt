/*
 * Reports a failed pay-score order creation on userSourcePaymentLiveData, parsing the error
 * without a toast.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.google.gson.Gson
import com.prilelor.newenergyandroid.model.Resource

internal class PayScoreOrderCreateErrorHandler(
    private val viewModel: ChargeSelectionViewModel
) : (Throwable) -> Unit {
    override fun invoke(th: Throwable) {
        val errRsp = viewModel.parseHttpExceptionCommon(
            th,
            isShowToast = false
        )
        // The parsed error object is serialized to JSON so all its fields travel as one string
        // inside the failure.
        viewModel.userSourcePaymentLiveData.postValue(Resource.failure(Gson().toJson(errRsp)))
    }
}
