/*
 * Posts the station list to stationListLiveData wrapped in Resource.success; postValue lets this
 * run off the main thread, and the value reaches observers on the main thread.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.ChargingCardStationRsp
import com.prilelor.newenergyandroid.model.Resource

data class RechargeCardListViewModelChargingCardApplyStationListSuccess(
    private val viewModel: RechargeCardListViewModel
) : (List<ChargingCardStationRsp>) -> Unit {
    override fun invoke(it: List<ChargingCardStationRsp>) {
        viewModel.stationListLiveData.postValue(Resource.success(it))
    }
}
