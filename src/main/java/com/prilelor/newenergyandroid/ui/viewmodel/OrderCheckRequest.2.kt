package com.prilelor.newenergyandroid.ui.viewmodel

import com.zhan.mvvm.bean.KResponse

import kotlinx.coroutines.CoroutineScope

internal class OrderCheckRequest(
    private val viewModel: ChargingViewModel,
    private val mainOrderCode: String,
) : suspend (CoroutineScope) -> KResponse<String> {

    /**
     * The main order code is sent to the repository exactly as given.
     */
    override suspend fun invoke(scope: CoroutineScope): KResponse<String> {
        return viewModel.repository.orderCheck(mainOrderCode)
    }
    }
