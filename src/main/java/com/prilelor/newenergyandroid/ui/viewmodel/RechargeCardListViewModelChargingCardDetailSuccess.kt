/*
 * Posts a fetched card detail straight to chargingCardDetailRspLiveData without wrapping it,
 * unlike the other success handlers here, which use Resource.success.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.CharingCardDetail

data class RechargeCardListViewModelChargingCardDetailSuccess(
    private val viewModel: RechargeCardListViewModel
) : (CharingCardDetail) -> Unit {
    override fun invoke(it: CharingCardDetail) {
        viewModel.chargingCardDetailRspLiveData.postValue(it)
    }
}
