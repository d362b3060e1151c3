/*
 * Turns a failed order request's throwable into a message, with toasts off, and publishes it as a
 * failure on orderLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

internal class OrderDetailErrorHandler(
    private val viewModel: ChargeSelectionViewModel
) : (Throwable) -> Unit {
    override fun invoke(th: Throwable) {
        val errMsg = viewModel.parseHttpException(th, false)
        // setValue must run on the main thread, unlike the postValue used elsewhere.
        viewModel.orderLiveData.setValue(Resource.failure(errMsg))
    }
}
