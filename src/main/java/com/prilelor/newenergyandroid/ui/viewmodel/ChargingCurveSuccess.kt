/*
 * Three success callbacks post a loaded charging curve to chargingCurveLiveData, one each for
 * ChargingViewModel, MyOrderDetailViewModel and PersonalPileViewModel. Only the ChargingViewModel
 * callback accepts a null list, and it posts that null through as is.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.ChargingCurveItem

class ChargingCurveSuccess(
    private val viewModel: ChargingViewModel
) : (
    List<ChargingCurveItem>?
    ) -> Unit {
    override fun invoke(list: List<ChargingCurveItem>?) {
        viewModel.chargingCurveLiveData.postValue(list)
    }
}

/**
 * 充电曲线详情
 */
class MyOrderDetailViewModelChargingCurveSuccess(private val viewModel: MyOrderDetailViewModel) : (List<ChargingCurveItem>) -> Unit {
    override fun invoke(result: List<ChargingCurveItem>) {
        viewModel.chargingCurveLiveData.postValue(result)
    }
}

/**
 * Same effect as the other two, but internal to the module and declared through Function1 with a
 * non-null list.
 */
internal class PersonalPileViewModelChargingCurveSuccess(private val viewModel: PersonalPileViewModel) : Function1<List<ChargingCurveItem>, Unit> {
    override fun invoke(list: List<ChargingCurveItem>) {
        viewModel.run {
            chargingCurveLiveData.postValue(list)
        }
    }
}
