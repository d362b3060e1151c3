/*
 * Handles a failed orderIndividualPile start by posting the parsed message as a failure on
 * chargeLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

class StartChargeNicFailure(
    private val viewModel: PayListViewModel
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        val errorMsg = viewModel.parseHttpException(error)
        // This matches StartChargeFailure, so both start paths report their errors to a single
        // observer.
        viewModel.chargeLiveData.postValue(Resource.failure(errorMsg))
    }
}
