/*
 * Posts a failure Resource built from parseHttpException's result to getTestOrderDetailLiveData
 * observers.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

fun ChargingViewModel.postTestOrderDetailFailure(error: Throwable) {
    getTestOrderDetailLiveData.postValue(Resource.failure(parseHttpException(error)))
}
