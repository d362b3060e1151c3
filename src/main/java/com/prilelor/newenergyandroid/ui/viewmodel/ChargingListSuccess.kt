package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.ChargingOrder

class ChargingListSuccess(
    private val viewModel: ChargingViewModel
) : (
    List<ChargingOrder>?
    ) -> Unit {
    override fun invoke(list: List<ChargingOrder>?) {
        // Highest soc first; ties keep their received order. Null posts null.
        val sorted = list?.sortedByDescending { it.soc }
        viewModel.chargingListLiveData.postValue(sorted)
    }
}
