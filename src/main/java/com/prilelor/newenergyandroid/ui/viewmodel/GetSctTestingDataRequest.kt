package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.ZTestSCDataRsp
import com.zhan.mvvm.bean.KResponse
import kotlinx.coroutines.CoroutineScope

/** Loads the safety test data of a test order; the scope argument is unused. */
class GetSctTestingDataRequest(
    private val viewModel: ChargingViewModel,
    private val testOrderCode: String
) : suspend (CoroutineScope) -> KResponse<ZTestSCDataRsp> {
    override suspend fun invoke(scope: CoroutineScope): KResponse<ZTestSCDataRsp> {
        return viewModel.repository.getSctTestingData(testOrderCode)
    }
}
