/*
 * Turns a failed coupon-list call into a failure Resource. The message is parsed from the
 * throwable and posted to the coupon LiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

class CouponsOptimalListFailure(
    private val viewModel: PaymentViewModel
) : Function1<Throwable?, Unit> {
    override fun invoke(e: Throwable?) {
        val message = viewModel.parseHttpException(e, false)
        viewModel.couponsOptimalLLiveData.postValue(Resource.failure(message))
    }
}
