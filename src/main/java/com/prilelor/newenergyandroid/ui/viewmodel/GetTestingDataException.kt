package com.prilelor.newenergyandroid.ui.viewmodel

/** As for the charge detail, null marks the failed load. */
class GetTestingDataException(private val viewModel: ChargingViewModel) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        viewModel.parseHttpException(e)
        viewModel.orderDetailLiveData.postValue(null)
    }
}
