/*
 * Reports the error through parseHttpException, then posts null so orderDetailLiveData observers
 * see no detail.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

fun ChargingViewModel.postTestingDataFailure(error: Throwable) {
    parseHttpException(error)
    orderDetailLiveData.postValue(null)
}
