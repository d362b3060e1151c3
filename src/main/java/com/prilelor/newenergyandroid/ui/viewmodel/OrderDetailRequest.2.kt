package com.prilelor.newenergyandroid.ui.viewmodel

import com.zhan.mvvm.bean.KResponse
import com.prilelor.newenergyandroid.model.OrderDataRsp

import kotlinx.coroutines.CoroutineScope

internal class OrderDetailRequest(
    private val viewModel: ChargingViewModel,
    private val orderCode: String,
) : suspend (CoroutineScope) -> KResponse<OrderDataRsp> {

    /**
     * OrderDetailOnSuccess posts this result to orderStatusLiveData, not orderDetailLiveData.
     */
    override suspend fun invoke(scope: CoroutineScope): KResponse<OrderDataRsp> {
        return viewModel.repository.orderData(orderCode)
    }
    }
