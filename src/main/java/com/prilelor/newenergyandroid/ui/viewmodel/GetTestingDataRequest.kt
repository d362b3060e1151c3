package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.OrderDetailRsp
import com.zhan.mvvm.bean.KResponse
import kotlinx.coroutines.CoroutineScope

/** Loads the testing data of a ZTest order; the scope argument is unused. */
class GetTestingDataRequest(
    private val viewModel: ChargingViewModel,
    private val mainOrderCode: String
) : suspend (CoroutineScope) -> KResponse<OrderDetailRsp> {
    override suspend fun invoke(scope: CoroutineScope): KResponse<OrderDetailRsp> {
        return viewModel.repository.getTestingData(mainOrderCode)
    }
}
