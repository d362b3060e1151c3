package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.OrderDataRsp
import com.prilelor.newenergyandroid.model.Resource

class OrderDetailSuccess(private val model:MyOrderDetailViewModel) :(OrderDataRsp)->Unit {
    override fun invoke(it: OrderDataRsp) {
        // Resource wrapping lets orderLiveData carry both success and failure.
        model.orderLiveData.postValue(Resource.success(it))
    }
}
