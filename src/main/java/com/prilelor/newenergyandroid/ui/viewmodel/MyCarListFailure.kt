package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

/**
 * FileName: MyCarListFailure
 */
internal class MyCarListFailure(
    private val viewModel: ChargeSelectionViewModel
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // The parsed result is discarded, and the posted failure carries a fixed message instead.
        viewModel.parseHttpException(e)
        viewModel.carListLiveData.postValue(
            Resource.failure("")
        )
    }
}
