/*
 * Fetches park-order detail for an order code by passing it straight to the view model's
 * repository.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.ParkOrderRsp
import com.zhan.mvvm.bean.KResponse

suspend fun MyOrderDetailViewModel.parkOrderDetailRequest(orderCode: String): KResponse<ParkOrderRsp> {
    return repository.parkOrderData(orderCode)
}
