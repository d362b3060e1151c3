package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

class MDDeductionInfoFailure(
    private val viewModel: PaymentViewModel
) : Function1<Throwable?, Unit> {
    /**
     * Errors land on deductionInfoLiveData as failure, carrying the parsed message.
     */
    override fun invoke(p1: Throwable?) {
        val message = viewModel.parseHttpException(p1, false)
        viewModel.deductionInfoLiveData.postValue(Resource.failure(message))
    }
}
