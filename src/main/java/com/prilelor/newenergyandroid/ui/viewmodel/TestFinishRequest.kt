/*
 * Supplies the suspend request block for finishing a test, which calls the repository's testFinish
 * with the stored test order code and returns its KResponse unchanged.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.zhan.mvvm.bean.KResponse
import kotlinx.coroutines.CoroutineScope

class TestFinishRequest(private val viewModel: ChargingViewModel, private val testOrderCode: String) :
    suspend (CoroutineScope) -> KResponse<String> {
    override suspend fun invoke(scope: CoroutineScope): KResponse<String> {
        return viewModel.repository.testFinish(testOrderCode)
    }
}
