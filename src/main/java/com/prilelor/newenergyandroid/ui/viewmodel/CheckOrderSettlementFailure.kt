/*
 * Posts a failed order-settlement check to checkOrderSettlementLiveData as a failure Resource,
 * after parsing the Throwable with a single argument.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

internal class CheckOrderSettlementFailure(
    private val viewModel: PaymentViewModel
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        val failure = viewModel.parseHttpException(it)
        viewModel.checkOrderSettlementLiveData.postValue(Resource.failure(failure))
    }
}
