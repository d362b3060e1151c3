/*
 * Handles a failed individual-pile charge start exactly like StartChargeErrorHandler: the parsed
 * HTTP error message is posted as a failure on chargeLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

class StartChargeNicErrorHandler(
    private val viewModel: ChargeSelectionViewModel
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        val errorMsg = viewModel.parseHttpException(e)
        viewModel.chargeLiveData.postValue(Resource.failure(errorMsg))
    }
}
