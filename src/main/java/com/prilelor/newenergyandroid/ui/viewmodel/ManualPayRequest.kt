/*
 * Suspending request body for manual payment. It forwards the ManualPayRO to the repository's
 * manualPay call and returns its KResponse unchanged, without using the coroutine scope.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.ManualPayRO
import com.prilelor.newenergyandroid.model.ManualPayRsp
import com.zhan.mvvm.bean.KResponse
import kotlinx.coroutines.CoroutineScope

internal class ManualPayRequest(val viewModel: PayListViewModel, val manualPayRO: ManualPayRO) :
    suspend (CoroutineScope) -> KResponse<ManualPayRsp> {
    override suspend fun invoke(scope: CoroutineScope): KResponse<ManualPayRsp> {
        return viewModel.repository.manualPay(manualPayRO)
    }

}
