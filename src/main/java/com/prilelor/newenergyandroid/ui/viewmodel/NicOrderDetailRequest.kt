/*
 * Fetches an order's NIC charge detail by order code through repository.orderChargeDetailNic,
 * returning the wrapped KResponse unchanged.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.OrderDetailRsp
import com.zhan.mvvm.bean.KResponse

suspend fun PersonalPileViewModel.nicOrderDetailRequest(orderCode: String): KResponse<OrderDetailRsp> {
    return repository.orderChargeDetailNic(orderCode)
}
