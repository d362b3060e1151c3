/*
 * Handles a failed coupon listing by parsing the Throwable with false and posting the result as a
 * failure Resource to couponsLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

internal class ChooseCouponFailure(private val viewModel: PaymentViewModel) :
    (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        val failure = viewModel.parseHttpException(it, false)
        viewModel.couponsLiveData.postValue(Resource.failure(failure))
    }
}

/**
 * Does the same for TestBuyViewModel, posting to that model's couponsLiveData; because it is
 * private, only code in this file can use it.
 */
private class TestBuyViewModelChooseCouponFailure(
    private val model: TestBuyViewModel
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        val message = model.parseHttpException(e, false)
        model.couponsLiveData.postValue(Resource.failure(message))
    }
}
