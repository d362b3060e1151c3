/*
 * Four ways to run the repository's orderCheck for a mainOrderCode, each returning the
 * KResponse<String> unchanged. The ChargeSelectionViewModel variant is a KSuspendDataRequest
 * taking no arguments; the ChargingViewModel and PayListViewModel variants are suspend functions
 * of a CoroutineScope that do not use the scope; TestBuyViewModel gets an extension function
 * instead.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.zhan.mvvm.bean.KResponse
import kotlinx.coroutines.CoroutineScope

/**
 * FileName: OrderCheckRequest
 */
internal class ChargeSelectionViewModelOrderCheckRequest(
    private val viewModel: ChargeSelectionViewModel,
    private val mainOrderCode: String
) : KSuspendDataRequest<String> {
    override suspend operator fun invoke(): KResponse<String> {
        return viewModel.repository.orderCheck(mainOrderCode)
    }
}

internal class OrderCheckRequest(
    private val viewModel: ChargingViewModel,
    private val mainOrderCode: String,
) : suspend (CoroutineScope) -> KResponse<String> {

    override suspend fun invoke(scope: CoroutineScope): KResponse<String> {
        return viewModel.repository.orderCheck(mainOrderCode)
    }
    }

/**
 * Its properties are public, unlike those of the other request classes here.
 */
internal class PayListViewModelOrderCheckRequest(val viewModel: PayListViewModel, val mainOrderCode: String) :
    suspend (CoroutineScope) -> KResponse<String> {
    override suspend fun invoke(scope: CoroutineScope): KResponse<String> {
        return viewModel.repository.orderCheck(mainOrderCode)
    }
}

//检查订单
suspend fun TestBuyViewModel.requestOrderCheck(mainOrderCode: String): KResponse<String> {
    return repository.orderCheck(mainOrderCode)
}
