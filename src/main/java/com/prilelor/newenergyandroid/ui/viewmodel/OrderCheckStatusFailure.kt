/*
 * Sends a failed order status check to the shared HTTP error parser.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

fun TestBuyViewModel.orderCheckStatusFailure(): (Throwable) -> Unit = { throwable ->
    parseHttpExceptionCommon(throwable)
}
