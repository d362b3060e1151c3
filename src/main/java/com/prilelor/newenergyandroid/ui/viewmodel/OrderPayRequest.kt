/*
 * Suspend request block for the pay step that sends the OrderSettlementRO given at construction to
 * repository.orderSettlement and returns the resulting KResponse of OrderSettlement unchanged. It
 * does not use the coroutine scope it is passed.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.OrderSettlement
import com.prilelor.newenergyandroid.model.OrderSettlementRO
import com.zhan.mvvm.bean.KResponse
import kotlinx.coroutines.CoroutineScope

internal class OrderPayRequest(
    private val viewModel: PaymentViewModel,
    private val ro: OrderSettlementRO
) : suspend (CoroutineScope) -> KResponse<OrderSettlement> {
    override suspend fun invoke(scope: CoroutineScope): KResponse<OrderSettlement> {
        return viewModel.repository.orderSettlement(ro)
    }
}
