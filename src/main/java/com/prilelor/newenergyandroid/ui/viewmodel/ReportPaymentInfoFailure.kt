/*
 * Sends a failed payment info submission to the general HTTP exception parser.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

fun TestBuyViewModel.reportPaymentInfoFailure(): (Throwable) -> Unit = { throwable ->
    parseHttpException(throwable)
}
