package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

internal class GetGunConnectionListErrorHandler(
    private val viewModel: ChargeSelectionViewModel,
) : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        // Uses parseHttpException's default flag; the returned message becomes the failure
        // Resource.
        val message = viewModel.parseHttpException(p1)
        viewModel.getGunConnectionListLiveData.postValue(Resource.failure(message))
    }
}
