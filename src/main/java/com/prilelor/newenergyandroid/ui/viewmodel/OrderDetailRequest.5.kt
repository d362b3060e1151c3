package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.OrderDataRsp
import com.zhan.mvvm.bean.KResponse
import kotlinx.coroutines.CoroutineScope

internal class OrderDetailRequest(
    private val viewModel: PaymentViewModel,
    private val orderCode: String
) : suspend (CoroutineScope) -> KResponse<OrderDataRsp> {
    /**
     * Fetches order data for orderCode through the view model's repository; the scope argument is
     * unused.
     */
    override suspend fun invoke(scope: CoroutineScope): KResponse<OrderDataRsp> {
        return viewModel.repository.orderData(orderCode)
    }
}
