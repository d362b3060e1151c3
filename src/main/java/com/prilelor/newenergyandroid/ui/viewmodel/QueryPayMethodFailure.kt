/*
 * Reports a failed payment-method query as a failure Resource on payMethodLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

class QueryPayMethodFailure(
    private val viewModel: PayListViewModel
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        val errorMsg = viewModel.parseHttpException(error, false)
        // Only a message string is kept here, not a structured error object like the recharge
        // failure keeps.
        viewModel.payMethodLiveData.postValue(Resource.failure(errorMsg))
    }
}
