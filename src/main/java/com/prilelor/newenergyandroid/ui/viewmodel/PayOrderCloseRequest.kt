/*
 * Suspending request body that passes testCouponId straight to the repository's payOrderClose call
 * and returns the resulting string response.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.zhan.mvvm.bean.KResponse
import kotlinx.coroutines.CoroutineScope

internal class PayOrderCloseRequest(val viewModel: PayListViewModel, val testCouponId: String) :
    suspend (CoroutineScope) -> KResponse<String> {
    override suspend fun invoke(scope: CoroutineScope): KResponse<String> {
        return viewModel.repository.payOrderClose(testCouponId)
    }

}
