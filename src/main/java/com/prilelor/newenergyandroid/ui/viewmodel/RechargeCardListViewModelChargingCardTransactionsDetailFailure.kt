/*
 * Posts a failed transaction-detail request to transactionsLiveData as Resource.failure, calling
 * parseHttpException with an extra false argument, unlike the other failure handlers.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

data class RechargeCardListViewModelChargingCardTransactionsDetailFailure(
    private val viewModel: RechargeCardListViewModel
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        viewModel.transactionsLiveData.postValue(Resource.failure(viewModel.parseHttpException(it, false)))
    }
}
