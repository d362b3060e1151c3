/*
 * Wraps the error, as translated by parseHttpException, in a failure Resource for
 * getSctTestingDataLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

fun ChargingViewModel.postSctTestingDataFailure(error: Throwable) {
    getSctTestingDataLiveData.postValue(Resource.failure(parseHttpException(error)))
}
