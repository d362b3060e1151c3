/*
 * Handles a failed charge start: the view model's HTTP error parser builds the message, which is
 * posted as a failure Resource on chargeLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

class StartChargeErrorHandler(
    private val viewModel: ChargeSelectionViewModel
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        val errorMsg = viewModel.parseHttpException(e)
        viewModel.chargeLiveData.postValue(Resource.failure(errorMsg))
    }
}
