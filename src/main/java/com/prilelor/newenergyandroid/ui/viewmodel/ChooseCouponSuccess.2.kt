package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.AvailableCouponRsp
import com.prilelor.newenergyandroid.model.Resource

internal class ChooseCouponSuccess(private val viewModel: PaymentViewModel) :
    (AvailableCouponRsp) -> Unit {
    override fun invoke(result: AvailableCouponRsp) {
        // Results land in couponsLiveData, not a choose-specific field, wrapped as success.
        viewModel.couponsLiveData.postValue(Resource.success(result))
    }
}
