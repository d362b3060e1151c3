/*
 * Error callback that passes any NIC order-detail failure to parseHttpException.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

fun PersonalPileViewModel.nicOrderDetailError(): (Throwable) -> Unit = {
    parseHttpException(it)
}
