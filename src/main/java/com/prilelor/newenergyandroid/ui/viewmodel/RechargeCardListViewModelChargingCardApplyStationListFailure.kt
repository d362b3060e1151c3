/*
 * Passes a failed station-list request's throwable to parseHttpException and posts the result,
 * wrapped by Resource.failure, to stationListLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

data class RechargeCardListViewModelChargingCardApplyStationListFailure(
    private val viewModel: RechargeCardListViewModel
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        viewModel.stationListLiveData.postValue(
            Resource.failure(
                viewModel.parseHttpException(
                    it
                )
            )
        )
    }
}
