/*
 * Error callback routing failures of the no-order-code charging lookup to parseHttpException.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

fun PersonalPileViewModel.orderChargingNicNoOrderCodeError(): (Throwable) -> Unit = {
    parseHttpException(it)
}
