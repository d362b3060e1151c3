/*
 * Supplies the suspend request block for stopping a test, which calls the repository's testStop
 * with the test order code given at construction and returns the KResponse carrying a TestStopRsp.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.TestStopRsp
import com.zhan.mvvm.bean.KResponse
import kotlinx.coroutines.CoroutineScope

class TestStopRequest(
    private val viewModel: ChargingViewModel,
    private val testOrderCode: String
): suspend (CoroutineScope) -> KResponse<TestStopRsp> {
    override suspend fun invoke(scope: CoroutineScope): KResponse<TestStopRsp> {
        return viewModel.repository.testStop(testOrderCode)
    }

}
