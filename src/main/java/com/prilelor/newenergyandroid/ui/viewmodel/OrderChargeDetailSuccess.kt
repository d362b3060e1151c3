/*
 * Posts each charge-detail response to orderDetailLiveData, callable from background threads.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.OrderDetailRsp

fun PersonalPileViewModel.orderChargeDetailSuccess(): (OrderDetailRsp) -> Unit = {
    orderDetailLiveData.postValue(it)
}
