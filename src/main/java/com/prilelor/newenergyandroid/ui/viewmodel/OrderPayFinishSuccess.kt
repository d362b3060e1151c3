/*
 * Success callback that wraps the pay-finish response in a success Resource, even when the
 * response is null, and posts it on orderPayFinishLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.OrderPayFinishRsp
import com.prilelor.newenergyandroid.model.Resource

internal class OrderPayFinishSuccess(private val viewModel: PaymentViewModel) :
    (OrderPayFinishRsp?) -> Unit {
    override fun invoke(rsp: OrderPayFinishRsp?) {
        viewModel.orderPayFinishLiveData.postValue(Resource.success(rsp))

    }

}
