package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.OrderDataRsp
import com.prilelor.newenergyandroid.model.Resource

class OrderDetailSuccess(private val viewModel: OrderListViewModel) : (OrderDataRsp) -> Unit {
    override fun invoke(rsp: OrderDataRsp) {
        // Shares orderLiveData with OrderDetailFailure, which posts the failure counterpart.
        viewModel.orderLiveData.postValue(Resource.success(rsp))
    }
}
