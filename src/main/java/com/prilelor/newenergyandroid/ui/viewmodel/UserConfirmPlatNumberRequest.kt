/*
 * Supplies the suspend request block for the plate-number confirmation, which calls the
 * repository's userConfirmPlatNumber with the stored order code and returns its KResponse
 * unchanged.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.zhan.mvvm.bean.KResponse
import kotlinx.coroutines.CoroutineScope

class UserConfirmPlatNumberRequest(
    private val viewModel: ChargingViewModel,
    private val orderCode: String
) :
    suspend (CoroutineScope) -> KResponse<String> {
    override suspend fun invoke(scope: CoroutineScope): KResponse<String> {
        return viewModel.repository.userConfirmPlatNumber(orderCode)
    }
}
