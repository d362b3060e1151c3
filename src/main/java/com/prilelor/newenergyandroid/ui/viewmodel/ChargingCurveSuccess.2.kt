package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.ChargingCurveItem

/**
 * 充电曲线详情
 */
class ChargingCurveSuccess(private val viewModel: MyOrderDetailViewModel) : (List<ChargingCurveItem>) -> Unit {
    override fun invoke(result: List<ChargingCurveItem>) {
        // The list is posted unchanged, so an empty list still counts as success.
        viewModel.chargingCurveLiveData.postValue(result)
    }
}
