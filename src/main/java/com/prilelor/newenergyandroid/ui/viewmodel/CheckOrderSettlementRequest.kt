/*
 * Keeps one order code and builds the suspend call that fetches that order's settlement detail
 * from the view model's repository when invoked later.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.OrderSettlementDetail
import com.zhan.mvvm.bean.KResponse
import kotlinx.coroutines.CoroutineScope

internal class CheckOrderSettlementRequest(
    private val viewModel: PaymentViewModel,
    private val orderCode: String
) : suspend (CoroutineScope) -> KResponse<OrderSettlementDetail> {
    override suspend fun invoke(scope: CoroutineScope): KResponse<OrderSettlementDetail> {
        return viewModel.repository.orderSettlementDetail(orderCode)
    }
}
