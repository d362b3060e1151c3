/*
 * Posts a failed coupon check as a failure Resource, parsing the Throwable with one argument,
 * unlike the join and choose-coupon handlers.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

internal class CheckCouponFailure(private val viewModel: PaymentViewModel) :
    (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        val failure = viewModel.parseHttpException(it)
        viewModel.checkCouponLiveData.postValue(Resource.failure(failure))
    }
}
