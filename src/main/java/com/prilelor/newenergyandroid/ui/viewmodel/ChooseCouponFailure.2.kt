package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

private class ChooseCouponFailure(
    private val model: TestBuyViewModel
) : (e: Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // The parsed message goes to the same couponsLiveData as success results.
        val message = model.parseHttpException(e, false)
        model.couponsLiveData.postValue(Resource.failure(message))
    }
}
