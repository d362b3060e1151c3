package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.AvailableCouponRsp
import com.prilelor.newenergyandroid.model.ChooseCouponRO
import com.zhan.mvvm.bean.KResponse
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend block listing coupons for one order; each invocation builds a fresh ChooseCouponRO from
 * orderCode.
 */
internal class ChooseCouponRequest(private val viewModel: PaymentViewModel, private val orderCode: String) :
    suspend (CoroutineScope) -> KResponse<AvailableCouponRsp> {
    override suspend fun invoke(p1: CoroutineScope): KResponse<AvailableCouponRsp> {
        // Only the order code is set; the remaining fields keep their defaults
        return viewModel.repository.chooseCoupon(ChooseCouponRO(orderCode))
    }
}
