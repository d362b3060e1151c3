package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.MyCar

/** The bound car is the one sent, so it is posted as is; the reply string is not read. */
internal class OrderBandCarOnSuccess(
    private val viewModel: ChargingViewModel,
    private val car: MyCar,
) : (String?) -> Unit {
    override fun invoke(result: String?) {
        viewModel.orderBandCarLiveData.postValue(car)
    }
}
