/*
 * Suspend request block that fetches the payment status for the stored order code through
 * repository.orderPayStatus and returns the KResponse of String as received, without using its
 * scope.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.zhan.mvvm.bean.KResponse
import kotlinx.coroutines.CoroutineScope

internal class OrderPayStatusRequest(
    private val viewModel: PaymentViewModel,
    private val orderCode: String
) : suspend (CoroutineScope) -> KResponse<String> {
    override suspend fun invoke(scope: CoroutineScope): KResponse<String> {
        return viewModel.repository.orderPayStatus(orderCode)
    }
}
