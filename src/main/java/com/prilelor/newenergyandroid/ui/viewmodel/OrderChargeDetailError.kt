/*
 * Error callback routing any order charge-detail failure to parseHttpException.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

fun PersonalPileViewModel.orderChargeDetailError(): (Throwable) -> Unit = {
    parseHttpException(it)
}
