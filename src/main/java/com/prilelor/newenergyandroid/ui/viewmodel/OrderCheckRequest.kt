package com.prilelor.newenergyandroid.ui.viewmodel

import com.zhan.mvvm.bean.KResponse

/**
 * FileName: OrderCheckRequest
 */
internal class OrderCheckRequest(
    private val viewModel: ChargeSelectionViewModel,
    private val mainOrderCode: String
) : KSuspendDataRequest<String> {
    override suspend operator fun invoke(): KResponse<String> {
        // Checks by main order code; the response is returned unchanged to the caller.
        return viewModel.repository.orderCheck(mainOrderCode)
    }
}
