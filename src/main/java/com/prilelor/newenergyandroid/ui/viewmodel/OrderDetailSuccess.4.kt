package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.OrderDataRsp

internal class OrderDetailSuccess(private val viewModel: PaymentViewModel) :
    (OrderDataRsp?) -> Unit {
    override fun invoke(rsp: OrderDataRsp?) {
        // Posts even a null response, so observers must handle a missing order.
        viewModel.orderStatusLiveData.postValue(rsp)

    }

}
