/*
 * Posts a failed card-list request to chargingCardListLiveData as Resource.failure, built from
 * whatever parseHttpException returns for the throwable.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

data class RechargeCardListViewModelChargingCardListFailure(
    private val viewModel: RechargeCardListViewModel
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        viewModel.chargingCardListLiveData.postValue(
            Resource.failure(
                viewModel.parseHttpException(
                    it
                )
            )
        )
    }
}
