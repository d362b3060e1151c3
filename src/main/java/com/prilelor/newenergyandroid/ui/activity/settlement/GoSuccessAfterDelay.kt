/*
 * Suspends the coroutine for 2000 ms, then calls goSuccess on the activity.
 */
package com.prilelor.newenergyandroid.ui.activity.settlement

import kotlinx.coroutines.delay

suspend fun PaymentSettlementActivity.goSuccessAfterDelay() {
    delay(2000)
    goSuccess()
}
