/*
 * Posts the fetched order detail to orderDetailLiveData. postValue allows this to be called off
 * the main thread.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.OrderDetailRsp

internal class OrderChargeDetailOnSuccess(
    private val viewModel: ChargingViewModel,
) : (OrderDetailRsp) -> Unit {

    override fun invoke(rsp: OrderDetailRsp): Unit {
        viewModel.orderDetailLiveData.postValue(rsp)
    }
    }
