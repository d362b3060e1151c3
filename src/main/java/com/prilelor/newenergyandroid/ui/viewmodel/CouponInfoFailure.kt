/*
 * Reports a failed coupon-info request as a failure Resource on the model's coupon-info LiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

private class CouponInfoFailure(private val model: TestBuyViewModel) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        val msg = model.parseHttpException(e, false)
        // postValue lets this run from a background thread.
        model.getCouponInfoLiveData.postValue(Resource.failure(msg))
    }
}
