/*
 * Wraps an order-settlement request object in a suspend call that checks a coupon through the view
 * model's repository and returns the raw KResponse.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.OrderSettlement
import com.prilelor.newenergyandroid.model.OrderSettlementRO
import com.zhan.mvvm.bean.KResponse
import kotlinx.coroutines.CoroutineScope

internal class CheckCouponRequest(
    private val viewModel: PaymentViewModel,
    private val ro: OrderSettlementRO
) : suspend (CoroutineScope) -> KResponse<OrderSettlement> {
    /**
     * The scope is not used, and any exception from the repository reaches whoever invokes this.
     */
    override suspend fun invoke(scope: CoroutineScope): KResponse<OrderSettlement> {
        return viewModel.repository.checkCoupon(ro)
    }
}
