/*
 * Loads order detail from a view model's HttpRepository, either as a suspend function of a
 * CoroutineScope for any MyBaseViewModel<HttpRepository> or through orderDetailRequest for
 * MyOrderDetailViewModel.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.model.OrderDataRsp
import com.zhan.mvvm.bean.KResponse
import kotlinx.coroutines.CoroutineScope

internal class OrderDetailRequest(
    private val viewModel: MyBaseViewModel<HttpRepository>,
    private val orderCode: String,
) : suspend (CoroutineScope) -> KResponse<OrderDataRsp> {

    override suspend fun invoke(scope: CoroutineScope): KResponse<OrderDataRsp> {
        return viewModel.repository.orderData(orderCode)
    }
    }

/**
 * A null or empty testOrderCode calls orderData; any other value calls getTestOrderDetail, which
 * still receives orderCode, not testOrderCode.
 */
suspend fun orderDetailRequest(testOrderCode:String?,model:MyOrderDetailViewModel,orderCode:String) =
     if (testOrderCode.isNullOrEmpty()){
         model.repository.orderData(orderCode)
     }else{
         model.repository.getTestOrderDetail(orderCode)
     }
