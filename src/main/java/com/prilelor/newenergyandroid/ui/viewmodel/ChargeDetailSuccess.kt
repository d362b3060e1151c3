/*
 * Success callback that posts the fetched order detail response unchanged to orderDetailLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.OrderDetailRsp

class ChargeDetailSuccess(private val model:MyOrderDetailViewModel) :(OrderDetailRsp)-> Unit {
    override fun invoke(it: OrderDetailRsp) {
        model.orderDetailLiveData.postValue(it)
    }
}
