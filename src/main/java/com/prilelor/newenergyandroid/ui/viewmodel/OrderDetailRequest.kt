package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.OrderDataRsp
import com.zhan.mvvm.bean.KResponse

/**
 * FileName: OrderDetailRequest
 */
internal class OrderDetailRequest(
    private val viewModel: ChargeSelectionViewModel,
    private val orderCode: String
) : KSuspendDataRequest<OrderDataRsp> {
    override suspend operator fun invoke(): KResponse<OrderDataRsp> {
        // Fetches order data by orderCode; the repository response is returned without change.
        return viewModel.repository.orderData(orderCode)
    }
}
