/*
 * Posts the no-order-code charging response to noOrderCodeChargingLiveData, and rapid posts keep
 * only the latest.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.OrderNicChargingNoOrderCodeRsp

fun PersonalPileViewModel.orderChargingNicNoOrderCodeSuccess(): (OrderNicChargingNoOrderCodeRsp) -> Unit = {
    noOrderCodeChargingLiveData.postValue(it)
}
