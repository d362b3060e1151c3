/*
 * Posts a failure Resource carrying the parsed error message to the deduction LiveData when the
 * deduction-info call fails.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

class MDDeductionInfoFailure(
    private val viewModel: PaymentViewModel
) : Function1<Throwable?, Unit> {
    override fun invoke(e: Throwable?) {
        val message = viewModel.parseHttpException(e, false)
        viewModel.deductionInfoLiveData.postValue(Resource.failure(message))
    }
}
