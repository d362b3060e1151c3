package com.prilelor.newenergyandroid.ui.viewmodel

class DischargeProcessError(
    private val viewModel: ChargingViewModel
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        viewModel.parseHttpException(it)
        // Null marks failure, so observers can't tell it from a null success body.
        viewModel.dischargeProcessLiveData.postValue(null)
    }
}
