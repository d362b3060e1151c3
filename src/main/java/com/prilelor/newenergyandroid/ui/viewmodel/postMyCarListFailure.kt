/*
 * Passes a car-list error to parseHttpException; no LiveData is posted here.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

fun ChargingViewModel.postMyCarListFailure(error: Throwable) {
    parseHttpException(error)
}
