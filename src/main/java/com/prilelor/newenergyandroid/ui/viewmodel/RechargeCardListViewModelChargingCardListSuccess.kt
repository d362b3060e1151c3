/*
 * Posts the card list for a station to chargingCardListLiveData as Resource.success; an empty list
 * is posted the same way as any other.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.ChargingCardRsp
import com.prilelor.newenergyandroid.model.Resource

data class RechargeCardListViewModelChargingCardListSuccess(
    private val viewModel: RechargeCardListViewModel
) : (List<ChargingCardRsp>) -> Unit {
    override fun invoke(it: List<ChargingCardRsp>) {
        viewModel.chargingCardListLiveData.postValue(Resource.success(it))
    }
}
