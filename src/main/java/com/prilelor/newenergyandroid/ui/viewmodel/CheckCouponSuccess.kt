/*
 * Posts a successful coupon check's OrderSettlement as a success Resource on the same LiveData
 * that CheckCouponFailure writes failures to.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.OrderSettlement
import com.prilelor.newenergyandroid.model.Resource

internal class CheckCouponSuccess(private val viewModel: PaymentViewModel) :
    (OrderSettlement) -> Unit {
    override fun invoke(result: OrderSettlement) {
        viewModel.checkCouponLiveData.postValue(Resource.success(result))
    }
}
