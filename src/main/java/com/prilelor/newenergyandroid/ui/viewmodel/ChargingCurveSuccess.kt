package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.ChargingCurveItem

class ChargingCurveSuccess(
    private val viewModel: ChargingViewModel
) : (
    List<ChargingCurveItem>?
    ) -> Unit {
    override fun invoke(list: List<ChargingCurveItem>?) {
        // Posted unfiltered; a null list reaches observers as null.
        viewModel.chargingCurveLiveData.postValue(list)
    }
}
