package com.prilelor.newenergyandroid.ui.viewmodel

/** As for the charge detail, null marks the failed load. */
class GetTestingDataException(private val viewModel: ChargingViewModel) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        viewModel.parseHttpException(p1)
        viewModel.orderDetailLiveData.postValue(null)
    }
}
