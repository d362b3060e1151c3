/*
 * Posts a failure Resource with the parsed error message to chargeLiveData when starting a charge
 * fails.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

class StartChargeFailure(
    private val viewModel: PayListViewModel
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // Relies on parseHttpException's default second argument, unlike the pay-method failure,
        // which passes false.
        val errorMsg = viewModel.parseHttpException(error)
        viewModel.chargeLiveData.postValue(Resource.failure(errorMsg))
    }
}
