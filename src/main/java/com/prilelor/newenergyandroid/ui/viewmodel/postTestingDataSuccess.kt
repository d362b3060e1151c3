/*
 * Posts the testing-data response unchanged; on failure, orderDetailLiveData receives null
 * instead.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.OrderDetailRsp

fun ChargingViewModel.postTestingDataSuccess(result: OrderDetailRsp) {
    orderDetailLiveData.postValue(result)
}
