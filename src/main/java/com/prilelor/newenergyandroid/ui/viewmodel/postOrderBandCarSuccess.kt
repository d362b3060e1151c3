/*
 * Publishes the bound car itself to orderBandCarLiveData after a successful bind.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.MyCar

fun ChargingViewModel.postOrderBandCarSuccess(carInfo: MyCar, result: String) {
    orderBandCarLiveData.postValue(carInfo)
}
