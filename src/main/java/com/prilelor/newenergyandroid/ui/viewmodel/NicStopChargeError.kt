/*
 * Error callback that sends any NIC stop-charge failure to parseHttpException.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

fun PersonalPileViewModel.nicStopChargeError(): (Throwable) -> Unit = {
    parseHttpException(it)
}
