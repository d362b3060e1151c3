/*
 * Forwards the payment request unchanged to the repository's occupyImmediatePayment and returns
 * its result.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.ImmediatePaymentRO

internal suspend fun TestBuyViewModel.requestImmediatePayment(immediatePaymentRO: ImmediatePaymentRO) =
    repository.occupyImmediatePayment(immediatePaymentRO)
