/*
 * Parses a failed pay-method query with toasts off and posts the message as a failure on
 * payMethodLiveData, which its success handler also feeds.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

internal class QueryPayMethodErrorHandler(
    private val viewModel: ChargeSelectionViewModel,
) : (Throwable) -> Unit {
    override fun invoke(th: Throwable) {
        val errMsg = viewModel.parseHttpException(
            th,
            isShowToast = false
        )
        viewModel.payMethodLiveData.postValue(Resource.failure(errMsg))
    }
}
