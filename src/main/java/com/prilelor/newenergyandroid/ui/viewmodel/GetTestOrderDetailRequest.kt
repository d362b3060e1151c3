package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.OrderDataRsp
import com.zhan.mvvm.bean.KResponse
import kotlinx.coroutines.CoroutineScope

/** Loads a test order by its main order code; the scope argument is unused. */
class GetTestOrderDetailRequest(
    private val viewModel: ChargingViewModel,
    private val mainOrderCode: String
) : suspend (CoroutineScope) -> KResponse<OrderDataRsp> {
    override suspend fun invoke(scope: CoroutineScope): KResponse<OrderDataRsp> {
        return viewModel.repository.getTestOrderDetail(mainOrderCode)
    }
}
