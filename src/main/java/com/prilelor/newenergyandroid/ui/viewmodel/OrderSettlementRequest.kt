/*
 * Suspend request block that loads the settlement detail for the order code given at construction
 * through repository.orderSettlementDetail. It returns that KResponse unchanged and does not use
 * the coroutine scope it is passed.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.OrderSettlementDetail
import com.zhan.mvvm.bean.KResponse
import kotlinx.coroutines.CoroutineScope

internal class OrderSettlementRequest(
    private val viewModel: PaymentViewModel,
    private val orderCode: String
) : suspend (CoroutineScope) -> KResponse<OrderSettlementDetail> {
    override suspend fun invoke(scope: CoroutineScope): KResponse<OrderSettlementDetail> {
        return viewModel.repository.orderSettlementDetail(orderCode)
    }
}
