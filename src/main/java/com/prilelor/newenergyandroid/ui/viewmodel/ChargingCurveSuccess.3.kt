package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.ChargingCurveItem

internal class ChargingCurveSuccess(private val viewModel: PersonalPileViewModel) : Function1<List<ChargingCurveItem>, Unit> {
    override fun invoke(list: List<ChargingCurveItem>) {
        viewModel.run {
            // The list is posted as given, with no Resource wrapper or sorting.
            chargingCurveLiveData.postValue(list)
        }
    }
}
