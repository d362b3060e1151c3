/*
 * Suspends two seconds, then re-requests orderPayFinish for the activity's orderCode.
 */
package com.prilelor.newenergyandroid.ui.activity.settlement

import kotlinx.coroutines.delay

internal suspend fun PaymentSuccessfulActivity.orderPayFinishAfterDelay() {
    delay(2000)
    paymentViewModel.orderPayFinish(orderCode)
}
