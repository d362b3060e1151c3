package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

internal class GetTestCompanyListErrorHandler(
    private val viewModel: ChargeSelectionViewModel,
) : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        // Called with false, as in DischargeStartErrorHandler; the message fills the failure
        // Resource.
        val message = viewModel.parseHttpException(p1, false)
        viewModel.testCompanyLiveData.postValue(Resource.failure(message))
    }
}
