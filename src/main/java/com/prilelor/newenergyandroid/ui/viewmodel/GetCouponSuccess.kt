/*
 * Publishes the string from a successful coupon request as a success Resource on
 * getCouponLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

private class GetCouponSuccess(private val model: TestBuyViewModel) : (String) -> Unit {
    override fun invoke(str: String) {
        model.getCouponLiveData.postValue(Resource.success(str))
    }
}
