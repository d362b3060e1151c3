/*
 * Waits two seconds without blocking the thread, then calls goCharging with mainOrderCode.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import kotlinx.coroutines.delay

suspend fun ChargeSelectionActivity2.delayedGoCharging() {
  delay(2000)
  goCharging(mainOrderCode)
}
