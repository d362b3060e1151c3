package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

internal class ChooseCouponFailure(private val viewModel: PaymentViewModel) :
    (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // Passes false, like ActivityJoinTaskFailure; other failure handlers use the default.
        val failure = viewModel.parseHttpException(it, false)
        viewModel.couponsLiveData.postValue(Resource.failure(failure))
    }
}
