package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.OrderDetailRsp

/** Testing data is shown like the charge detail, through orderDetailLiveData. */
class GetTestingDataSuccess(private val viewModel: ChargingViewModel) : (OrderDetailRsp) -> Unit {
    override fun invoke(rsp: OrderDetailRsp) {
        viewModel.orderDetailLiveData.postValue(rsp)
    }
}
