/*
 * Suspends 300 ms, then calls showCouponsDialog with data and false.
 */
package com.prilelor.newenergyandroid.ui.activity.settlement

import com.prilelor.newenergyandroid.model.ActivityJoinTaskRO
import kotlinx.coroutines.delay

internal suspend fun PaymentSuccessfulActivity.showCouponsDialogDelayed(data: ActivityJoinTaskRO) {
    delay(300)
    showCouponsDialog(data, false)
}
