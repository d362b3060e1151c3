package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.AvailableCouponRsp
import com.prilelor.newenergyandroid.model.Resource

/**
 * Posts with postValue, so this can run off the main thread; back-to-back posts deliver only the
 * last value.
 */
private class ChooseCouponSuccess(
    private val model: TestBuyViewModel
) : (AvailableCouponRsp) -> Unit {
    override fun invoke(rsp: AvailableCouponRsp) {
        model.couponsLiveData.postValue(Resource.success(rsp))
    }
}
