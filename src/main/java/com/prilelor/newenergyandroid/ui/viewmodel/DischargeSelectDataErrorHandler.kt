package com.prilelor.newenergyandroid.ui.viewmodel

internal class DischargeSelectDataErrorHandler(
    private val viewModel: ChargeSelectionViewModel,
) : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        viewModel.parseHttpException(p1)
        // Failure posts null, so observers of this LiveData must handle a null response.
        viewModel.dischargeSelectLiveData.postValue(null)
    }
}
