package com.prilelor.newenergyandroid.ui.viewmodel

import com.zhan.mvvm.bean.KResponse
import kotlinx.coroutines.CoroutineScope

internal class OrderCheckRequest(val viewModel: PayListViewModel, val mainOrderCode: String) :
    suspend CoroutineScope.() -> KResponse<String> {
    override suspend fun CoroutineScope.invoke(): KResponse<String> {
        // Only the call itself matters, because both handlers discard its outcome.
        return viewModel.repository.orderCheck(mainOrderCode)
    }
}
