/*
 * Posts the order data response to orderStatusLiveData, not to the orderDetailLiveData used by the
 * charge detail handlers.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.OrderDataRsp

internal class OrderDetailOnSuccess(
    private val viewModel: ChargingViewModel,
) : (OrderDataRsp) -> Unit {

    override fun invoke(rsp: OrderDataRsp): Unit {
        viewModel.orderStatusLiveData.postValue(rsp)
    }
    }
