/*
 * Publishes a fetched GetCouponsDetail as a success Resource. Because it is a function type, an
 * instance can be passed wherever that callback is expected.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.GetCouponsDetail
import com.prilelor.newenergyandroid.model.Resource

private class CouponInfoSuccess(private val model: TestBuyViewModel) : (GetCouponsDetail) -> Unit {
    override fun invoke(info: GetCouponsDetail) {
        model.getCouponInfoLiveData.postValue(Resource.success(info))
    }
}
