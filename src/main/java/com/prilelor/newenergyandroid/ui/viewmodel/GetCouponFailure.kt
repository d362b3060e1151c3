/*
 * Reports a failed coupon request as a failure Resource on getCouponLiveData, which
 * GetCouponSuccess also feeds.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

private class GetCouponFailure(private val model: TestBuyViewModel) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        model.getCouponLiveData.postValue(Resource.failure(model.parseHttpException(e, false)))
    }
}
