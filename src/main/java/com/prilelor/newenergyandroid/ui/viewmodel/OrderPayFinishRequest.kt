/*
 * Suspend request block for the pay-finish call that returns the KResponse from
 * repository.orderPayFinish for the order code given at construction. It does not use the
 * coroutine scope it is passed.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.OrderPayFinishRsp
import com.zhan.mvvm.bean.KResponse
import kotlinx.coroutines.CoroutineScope

internal class OrderPayFinishRequest(
    private val viewModel: PaymentViewModel,
    private val orderCode: String
) : suspend (CoroutineScope) -> KResponse<OrderPayFinishRsp> {
    override suspend fun invoke(scope: CoroutineScope): KResponse<OrderPayFinishRsp> {
        return viewModel.repository.orderPayFinish(orderCode)
    }
}
