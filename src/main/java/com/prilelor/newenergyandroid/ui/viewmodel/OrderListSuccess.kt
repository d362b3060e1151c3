package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.OrderPageRsp
import com.prilelor.newenergyandroid.model.Resource

class OrderListSuccess(private val viewModel: OrderListViewModel) : (OrderPageRsp) -> Unit {
    override fun invoke(rsp: OrderPageRsp) {
        // Posted from a background thread, observers receive it later on the main thread.
        viewModel.orderListLiveData.postValue(Resource.success(rsp))
    }
}
