/*
 * Reports a failed scan-start request on userPaymentLiveData: the error is parsed without a toast,
 * and the whole parsed object is JSON-encoded into the failure.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.google.gson.Gson
import com.prilelor.newenergyandroid.model.Resource

internal class ScanStartTestErrorHandler(
    private val viewModel: ChargeSelectionViewModel
) : (Throwable) -> Unit {

    override fun invoke(th: Throwable) {
        val errRsp = viewModel.parseHttpExceptionCommon(
            th,
            isShowToast = false
        )
        viewModel.userPaymentLiveData.postValue(Resource.failure(Gson().toJson(errRsp)))
    }

}
