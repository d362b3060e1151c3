/*
 * Posts the car list stably sorted ascending by defaultCar, or null when result is null.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.MyCar

fun ChargingViewModel.postMyCarList(result: List<MyCar>?) {
    val sortedList = result?.sortedBy { it.defaultCar }
    carListLiveData.postValue(sortedList?.toMutableList())
}
