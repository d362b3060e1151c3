package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.OrderDetailRsp
import com.zhan.mvvm.bean.KResponse

/**
 * Calls the same repository method as nicOrderDetailRequest, but feeds orderDetailLiveData.
 */
suspend fun PersonalPileViewModel.orderChargeDetailRequest(orderCode: String): KResponse<OrderDetailRsp> {
    return repository.orderChargeDetailNic(orderCode)
}
